package app.ui.questions;

import android.view.View;

import lorrirex.org.template.Activitys.Questions.AllQuestions;

/**
 * Switches AllQuestions between picking one sign and ticking several.
 */
public class ModeToggleListener implements View.OnClickListener {

    public final AllQuestions questions;

    public ModeToggleListener(AllQuestions questions) {
        this.questions = questions;
    }

    @Override
    public void onClick(View v) {
        questions.toggleMode();
    }
}
