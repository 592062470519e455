/*
 * Submit button handler that validates the phone field and then submits the apprentice.
 */
package app.callbacks2;

import android.view.View;

import app.ui.dialog.DialogHelper;
import lorrirex.org.template.Activitys.IntroduceApprentice;

public class ApprenticeSubmitClick implements View.OnClickListener {
    public final IntroduceApprentice host;

    public ApprenticeSubmitClick(IntroduceApprentice host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (!host.phoneInput.validate())
            return;
        // This is set before submitting because the response handler shows all its dialogs through
        // host.connection.
        host.connection = new DialogHelper(host);
        IntroduceApprentice.submitApprentice(host);
    }
}
