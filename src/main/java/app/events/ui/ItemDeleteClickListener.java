/*
 * Deletes one suggestion string from an edit field's history when a row's delete button in
 * StringListAdapter is tapped.
 */
package app.events.ui;

import android.view.View;

import app.ui.customviews.listeners.EditTextHolder;

public class ItemDeleteClickListener implements View.OnClickListener {

    final StringListAdapter adapter;
    final int position;

    public ItemDeleteClickListener(StringListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens without a listener. When one is set it must be an EditTextHolder, whose
        // editText owns the history; the adapter's own list is not touched here.
        StringListAdapter.SelectionListener listener = adapter.listener;
        if (listener != null) {
            String item = adapter.getItem(position);
            EditTextHolder holder = (EditTextHolder) listener;
            holder.editText.removeFromHistory(item);
        }
    }
}
