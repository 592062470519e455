/*
 * Set as AllQuestions.categoryCallback when the question-list entry is picked in GetCategory. A
 * selection there is forwarded to the static GetCategory listener, then the category screen is
 * closed.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.GetCategory;

import app.callback.CategoryCallback;

public class CategoryPickCallback implements CategoryCallback {
    public final CategorySelectListener owner;

    public CategoryPickCallback(CategorySelectListener categorySelectListener) {
        this.owner=categorySelectListener;
    }

    @Override
    public void select(String id, String title) {
        GetCategory.OnCategorySelectedListener listener=GetCategory.listener;
        if (listener!=null){
            // The count is always reported as 0 here. Unlike the direct pick path, no activity
            // result is set before finishing.
            listener.onCategorySelected(id,title,0);
        }
        owner.category.finish();
    }
}
