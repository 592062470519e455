/*
 * Click handler that starts the Suggestions activity from the main screen with an Intent that
 * carries no extras.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Suggestions;
import lorrirex.org.template.Activitys.mainActive;

public class SuggestionsClick implements View.OnClickListener {
    public final mainActive host;

    public SuggestionsClick(mainActive host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startActivity(new Intent(host, Suggestions.class));
    }
}
