package com.veldavex.sdk.ui.activity.surveys.questions;

import android.support.v4.app.Fragment;

import com.veldavex.sdk.models.Answer;

/**
 * A fragment that shows one question and gives back the user's answer.
 */
public abstract class BaseQuestionFragment extends Fragment {

    public static String QUESTION_KEY = "question_key";

    /**
     * Each subclass builds the Answer from its own current input.
     */
    public abstract Answer getAnswer();
}
