/*
 * Stores a cv_edittext as a StringListAdapter.SelectionListener; its only member is the stored
 * field, set once in the constructor.
 */
package app.ui.customviews.listeners;

import lorrirex.org.template.Utils.CustomViews.cv_edittext;

import app.events.ui.StringListAdapter;

public class EditTextHolder implements StringListAdapter.SelectionListener {

    public final cv_edittext editText;

    public EditTextHolder(cv_edittext editText) {
        this.editText = editText;
    }

}
