/*
 * Dismiss button for the introduction dialog. It stores showIntroduce as true in the PrefsHelper's
 * named preferences file, then cancels the dialog. The mainActive argument is not kept.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import lorrirex.org.template.Activitys.mainActive;
import app.persiancalendar.util.PrefsHelper;

public class IntroDismissClick implements View.OnClickListener {
    public final Dialog dialog;
    public final PrefsHelper prefsHolder;

    public IntroDismissClick(mainActive context, PrefsHelper prefsHolder, Dialog dialog) {
        this.prefsHolder = prefsHolder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Remember that the introduction has been shown
        Boolean shown = true;
        SharedPreferences.Editor editor = prefsHolder.context
                .getSharedPreferences(prefsHolder.prefsName, Context.MODE_PRIVATE).edit();
        editor.putBoolean("showIntroduce", shown);
        // commit writes synchronously, so the flag is saved before the dialog closes.
        editor.commit();
        // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
        dialog.cancel();
    }
}
