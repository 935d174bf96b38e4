/*
 * Shows a single-choice survey question as a radio group with one button per option, with the
 * first button preselected, and returns the chosen option's value. onCreateView restores the
 * Question from the arguments and creates the Answer. onViewCreated sets the text and builds the
 * buttons in option order, so the button at index i maps to option i. getAnswer stores the checked
 * option's value and marks the answer valid unconditionally.
 */
package com.veldavex.sdk.ui.activity.surveys.questions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veldavex.sdk.R;
import com.veldavex.sdk.models.Answer;
import com.veldavex.sdk.models.Question;
import com.veldavex.sdk.utils.DisplayUtils;

public class SwitchQuestionFragment extends BaseQuestionFragment {


    public static String SWITCH_QUESTION_KEY = "switch_question_key";
    Question question;
    private Answer answer;
    private RadioGroup radioGroup;
    /**
     * Container passed to onCreateView, used as the inflation root for each radio button without
     * attaching it.
     */
    private ViewGroup parentView;

    public static SwitchQuestionFragment newInstance(Question question) {
        SwitchQuestionFragment switchQuestionFragment = new SwitchQuestionFragment();
        Bundle args = new Bundle();
        args.putString(SWITCH_QUESTION_KEY, question.getText());
        args.putSerializable(QUESTION_KEY, question);

        switchQuestionFragment.setArguments(args);
        return switchQuestionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        question = (Question) getArguments().getSerializable(QUESTION_KEY);
        answer = new Answer(question.getId(), question.getType());
        parentView = parent;

        return inflater.inflate(R.layout.ot_switch_fragment, parent, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView questionTxt = (TextView) view.findViewById(R.id.switch_question_txt);
        questionTxt.setText(question.getText());

        addRadioButtons(view);

    }

    private void addRadioButtons(View view) {

        //Set margins for radio Buttons in pixels
        int margin = DisplayUtils.dpToPx(getActivity(), 5);

        //Get the radio group reference
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);

        //Create radio buttons for each of them
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < question.getOptions().size(); i++) {
            // Inflated unattached so that radioGroup.addView below places it at index i, matching
            // option i.
            RadioButton radioButton = (RadioButton) layoutInflater.inflate(R.layout.ot_radio_button, parentView, false);
            radioButton.setText(question.getOptions().get(i).getText());

            //Initialize radio Button Margins
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, margin, 0, 0);
            radioButton.setLayoutParams(layoutParams);

            radioGroup.addView(radioButton);
        }

        //Make the first button to the checked
        if (question.getOptions().size() > 0) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
            radioButton.setChecked(true);
        }

    }


    @Override
    public Answer getAnswer() {

        //Store the value of the checked radio button
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            if (radioButton.isChecked()) {
                answer.setValue(question.getOptions().get(i).getValue());
            }
        }
        // Set without a check; the preselected first button is what supplies a value in the usual
        // case.
        answer.setValid(true);

        return answer;
    }


}
