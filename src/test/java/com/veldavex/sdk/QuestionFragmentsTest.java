/*
 * Shows each survey question fragment in a Robolectric FragmentActivity and reads back its Answer.
 * It checks that every fragment keeps its own question, even after later newInstance calls and
 * activity recreation. The switch kind checks its first option, multi-select answers with the
 * checked values, and input answers with trimmed text and uses a number field when asked. An
 * unchecked multi-select or an empty input gives an invalid answer.
 */
package com.veldavex.sdk;

import static org.junit.Assert.*;

import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.veldavex.sdk.models.Answer;
import com.veldavex.sdk.models.Question;
import com.veldavex.sdk.ui.activity.surveys.questions.BaseQuestionFragment;
import com.veldavex.sdk.ui.activity.surveys.questions.InputQuestionFragment;
import com.veldavex.sdk.ui.activity.surveys.questions.MultiSelectQuestionFragment;
import com.veldavex.sdk.ui.activity.surveys.questions.SwitchQuestionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuestionFragmentsTest {
    /**
     * A question with two options, Cat with value c and Dog with value d, shared by the tests
     * below.
     */
    private final Question question = new Gson().fromJson("{\"id\":\"q1\",\"type\":\"single\",\"text\":\"Pets?\","
            + "\"options\":[{\"text\":\"Cat\",\"value\":\"c\"},{\"text\":\"Dog\",\"value\":\"d\"}]}", Question.class);

    /**
     * Each call builds a fresh activity. commitNow attaches the fragment at once, so its view
     * exists and getAnswer can read it before this returns.
     */
    private BaseQuestionFragment show(BaseQuestionFragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void eachFragmentKeepsItsOwnQuestionAlsoWhenRecreated() {
        Question other = new Gson().fromJson("{\"id\":\"q2\",\"options\":[]}", Question.class);
        BaseQuestionFragment[] made = {SwitchQuestionFragment.newInstance(question),
                MultiSelectQuestionFragment.newInstance(question), InputQuestionFragment.newInstance(question, false)};
        // Making fragments for another question after the first three checks that a new instance
        // does not change the question of one made earlier.
        SwitchQuestionFragment.newInstance(other);
        MultiSelectQuestionFragment.newInstance(other);
        InputQuestionFragment.newInstance(other, false);
        for (BaseQuestionFragment fragment : made) assertEquals("q1", show(fragment).getAnswer().id);

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SwitchQuestionFragment.newInstance(question)).commitNow();
        SwitchQuestionFragment.newInstance(other);
        // Recreate destroys the activity and builds it again, and the fragment manager brings the
        // fragment back from saved state. The newInstance call for q2 made just before must not
        // leak into the restored fragment.
        controller.recreate();
        BaseQuestionFragment restored = (BaseQuestionFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("q1", restored.getAnswer().id);
    }

    @Test
    public void switchQuestionChecksAndAnswersTheFirstOption() {
        BaseQuestionFragment fragment = show(SwitchQuestionFragment.newInstance(question));
        RadioGroup group = (RadioGroup) fragment.getView().findViewById(R.id.radio_group);
        assertEquals("Dog", ((RadioButton) group.getChildAt(1)).getText().toString());
        // The first option starts checked, so the answer is valid before any tap.
        assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
        Answer answer = fragment.getAnswer();
        assertEquals("q1", answer.id);
        assertEquals("c", answer.value);
        assertTrue(answer.valid);
    }

    @Test
    public void multiSelectGivesTheCheckedValues() {
        BaseQuestionFragment fragment = show(MultiSelectQuestionFragment.newInstance(question));
        LinearLayout boxes = (LinearLayout) fragment.getView().findViewById(R.id.checkbox_layout);
        assertFalse("none checked is invalid", fragment.getAnswer().valid);
        ((CheckBox) boxes.getChildAt(1)).setChecked(true);
        Answer answer = fragment.getAnswer();
        assertEquals(Arrays.asList("d"), answer.values);
        assertTrue(answer.valid);
    }

    @Test
    public void inputGivesTheTrimmedTextAndNumbersGetANumberField() {
        BaseQuestionFragment fragment = show(InputQuestionFragment.newInstance(question, false));
        EditText edit = (EditText) fragment.getView().findViewById(R.id.input_answer_edit);
        assertFalse("an empty field is invalid", fragment.getAnswer().valid);
        // Surrounding spaces are set on purpose to show that they are trimmed from the answer
        // value.
        edit.setText("  tabby ");
        assertEquals("tabby", fragment.getAnswer().value);
        assertTrue(fragment.getAnswer().valid);

        // With true as the second argument, the edit field takes numbers only.
        fragment = show(InputQuestionFragment.newInstance(question, true));
        edit = (EditText) fragment.getView().findViewById(R.id.input_answer_edit);
        assertEquals(InputType.TYPE_CLASS_NUMBER, edit.getInputType());
    }
}
