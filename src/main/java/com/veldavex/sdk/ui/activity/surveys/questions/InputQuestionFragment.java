/*
 * Shows one free-text or numeric survey question and builds its Answer from the typed text.
 * newInstance packs the Question and a numeric flag into the fragment arguments. onCreateView
 * restores the Question and creates an empty Answer, and onViewCreated sets the input type and the
 * question text. getAnswer hides the keyboard, stores the trimmed input, and marks the answer
 * valid when that input is non-empty; it uses answerEdit from onViewCreated, so it must run only
 * after the view exists.
 */
package com.veldavex.sdk.ui.activity.surveys.questions;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.veldavex.sdk.R;
import com.veldavex.sdk.models.Answer;
import com.veldavex.sdk.models.Question;

public class InputQuestionFragment extends BaseQuestionFragment {

    public static String INPUT_QUESTION_KEY = "input_question_key";
    public static String IS_NUMERIC_KEY = "input_question_key";
    Question question;
    private EditText answerEdit;
    private Answer answer;

    public static InputQuestionFragment newInstance(Question question, boolean isNumeric) {
        InputQuestionFragment inputQuestionFragment = new InputQuestionFragment();
        Bundle args = new Bundle();
        args.putString(INPUT_QUESTION_KEY, question.getText());
        args.putSerializable(QUESTION_KEY, question);
        args.putBoolean(IS_NUMERIC_KEY, isNumeric);
        inputQuestionFragment.setArguments(args);
        return inputQuestionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        question = (Question) getArguments().getSerializable(QUESTION_KEY);
        // A new Answer is made on each view creation, carrying the question's id and type;
        // getAnswer fills and returns this same object.
        answer = new Answer(question.getId(), question.getType());
        //Inflate the view to show on the screen;
        return inflater.inflate(R.layout.ot_input_fragment, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        boolean isNumeric = getArguments().getBoolean(IS_NUMERIC_KEY);
        TextView questionTxt = (TextView) view.findViewById(R.id.input_question_txt);
        answerEdit = (EditText) view.findViewById(R.id.input_answer_edit);

        // The numeric class only changes the keyboard offered; getAnswer still stores the input as
        // a string.
        if (isNumeric)
            answerEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        else answerEdit.setInputType(InputType.TYPE_CLASS_TEXT);

        questionTxt.setText(question.getText());

    }

    @Override
    public Answer getAnswer() {

        //Hide keyboard
        View view = getActivity().getCurrentFocus();
        // getCurrentFocus returns null when no view holds focus, and then there is no keyboard
        // window to close.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Trimmed, so input made only of spaces becomes empty and is not marked valid.
        String input = answerEdit.getText().toString().trim();
        answer.setValue(input);

        //Check validity of the field
        if (!input.isEmpty()) {
            answer.setValid(true);
        }

        return answer;
    }
}
