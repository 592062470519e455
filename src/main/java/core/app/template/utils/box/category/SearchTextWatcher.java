package core.app.template.utils.box.category;

import android.text.Editable;
import android.text.TextWatcher;

import lorrirex.org.template.Utils.box.CategoryActivty.CategoryActivity;

/**
 * Lists the rows whose title holds the typed text; an empty box goes back to the top rows.
 */
public class SearchTextWatcher implements TextWatcher {
    public final CategoryActivity activity;

    public SearchTextWatcher(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.loadItems(s.toString());
        activity.adapter.notifyDataSetChanged();
    }
}
