/*
 * Starts the MainShowPickerInsta activity from the owning fragment when clicked, with no extras;
 * the fragment's context is the intent's source.
 */
package app.wellalor.panel;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.sendPost.MainShowPickerInsta;

public class OpenInstaPickerListener implements View.OnClickListener {

    public final WellaLorFragment owner;

    public OpenInstaPickerListener(WellaLorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent0 = new Intent(owner.getContext(), MainShowPickerInsta.class);
        owner.startActivity(intent0);
    }
}
