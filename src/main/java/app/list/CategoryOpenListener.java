/*
 * Click handler for the "more" button that opens the full category list and registers a
 * CategoryCallback tied to the same fragment.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.GetCategory;

public class CategoryOpenListener implements View.OnClickListener {

    public final MainTabFragment fragment;

    public CategoryOpenListener(MainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), GetCategory.class);
        fragment.getActivity().startActivity(intent);

        // GetCategory reports the choice through this static listener, so it replaces any earlier
        // one.
        GetCategory.listener = new CategoryCallback(CategoryOpenListener.this);
    }
}
