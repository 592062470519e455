/*
 * Handles a row pick in the GetCategory list.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;

import lorrirex.org.template.Activitys.GetCategory;
import lorrirex.org.template.Activitys.Questions.AllQuestions;

import app.events.ui.ItemListAdapter;

public class CategorySelectListener implements ItemListAdapter.ItemSelectListener {
    public final GetCategory category;

    public CategorySelectListener(GetCategory getCategory) {
        this.category=getCategory;
    }

    @Override
    public void onItemSelected(String code, String title, int cnt) {
        // Code "-1" opens AllQuestions and keeps GetCategory open. GetCategory is finished later
        // by CategoryPickCallback when a question category is chosen.
        if (code.equals("-1")) {
            category.startActivity(new Intent(category, AllQuestions.class));
            AllQuestions.categoryCallback=new CategoryPickCallback(this);
        } else {
            GetCategory.OnCategorySelectedListener listener=GetCategory.listener;
            // The static listener is optional. The activity result is set whether or not a
            // listener exists.
            if (listener!=null){
                listener.onCategorySelected(code,title,cnt);
            }
            Intent i = new Intent();
            i.putExtra("title", title);
            i.putExtra("id", code);
            category.setResult(Activity.RESULT_OK, i);
            category.finish();
        }
    }
}
