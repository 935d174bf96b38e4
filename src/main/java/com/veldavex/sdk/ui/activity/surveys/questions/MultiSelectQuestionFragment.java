/*
 * Shows a survey question as a list of check boxes, one per option, and returns the values of the
 * checked options as the answer. onCreateView reads the Question from the fragment arguments and
 * keeps the container used for inflating the boxes. onViewCreated adds the boxes in option order.
 * getAnswer relies on that order, since the child at position i of the check box layout stands for
 * option i, and it marks the answer valid when at least one box is checked.
 */
package com.veldavex.sdk.ui.activity.surveys.questions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavex.sdk.R;
import com.veldavex.sdk.models.Answer;
import com.veldavex.sdk.models.Question;
import com.veldavex.sdk.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectQuestionFragment extends BaseQuestionFragment {


    Question question;
    public static String MULTI_QUESTION_KEY = "multi_question_key";
    private Answer answer;
    private LinearLayout checkboxLayout;
    /**
     * Container passed to onCreateView, kept only as the root for inflating each check box without
     * attaching it.
     */
    private ViewGroup parentView;

    public static MultiSelectQuestionFragment newInstance(Question question) {
        MultiSelectQuestionFragment multiSelectQuestionFragment = new MultiSelectQuestionFragment();
        Bundle args = new Bundle();
        args.putString(MULTI_QUESTION_KEY, question.getText());
        args.putSerializable(QUESTION_KEY, question);

        multiSelectQuestionFragment.setArguments(args);
        return multiSelectQuestionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        question = (Question) getArguments().getSerializable(QUESTION_KEY);
        answer = new Answer(question.getId(), question.getType());
        parentView = parent;
        //Inflate the view to show on the screen;
        return inflater.inflate(R.layout.ot_multiselect_fragment, parent, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        checkboxLayout = (LinearLayout) view.findViewById(R.id.checkbox_layout);
        TextView questionTxt = (TextView) view.findViewById(R.id.multiselect_question_txt);
        questionTxt.setText(question.getText());

        addCheckBoxes(view);

    }


    private void addCheckBoxes(View view) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // One margin value, from DisplayUtils for 5 dp, is applied to every box.
        int margin = DisplayUtils.dpToPx(getActivity(), 5);
        for (int i = 0; i < question.getOptions().size(); i++) {
            // Each box is inflated unattached and then added to checkboxLayout, so its child index
            // there equals its option index.
            CheckBox checkBox = (CheckBox) layoutInflater.inflate(R.layout.ot_checkbox, parentView, false);
            checkBox.setText(question.getOptions().get(i).getText());

            //Intialize checkbox margins
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Top margin only, which spaces each box below the one before it.
            layoutParams.setMargins(0, margin, 0, 0);
            checkBox.setLayoutParams(layoutParams);

            checkboxLayout.addView(checkBox);
        }
    }

    @Override
    public Answer getAnswer() {
        List<String> checkedBoxes = new ArrayList<>();
        // Assumes checkboxLayout holds only the boxes added in addCheckBoxes; any other child
        // would break both the cast and the option index.
        for (int i = 0; i < checkboxLayout.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) checkboxLayout.getChildAt(i);
            if (checkBox.isChecked()) {
                // Records the option's value rather than its displayed text; checking boxes 0 and
                // 2 yields the values of options 0 and 2, in that order.
                checkedBoxes.add(question.getOptions().get(i).getValue());
            }
        }
        answer.setValues(checkedBoxes);
        //Further validation to check whether the answer is valid
        if (checkedBoxes.size() > 0)
            answer.setValid(true);

        return answer;
    }
}
