/*
 * Submits the suggestion form only after topic, department and details each validate, checked in
 * that order and stopping at the first field that fails.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.Suggestions;

public class SuggestionsSubmitListener implements View.OnClickListener {

    public final Suggestions suggestions;

    public SuggestionsSubmitListener(Suggestions suggestions) {
        this.suggestions=suggestions;
    }

    @Override
    public void onClick(View v) {
        if(!suggestions.topicField.validate())
            return;
        if(!suggestions.departmentField.validate())
            return;
        if(!suggestions.detailsField.validate())
            return;
        Suggestions.submit(suggestions);
    }
}
