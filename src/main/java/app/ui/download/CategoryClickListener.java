/*
 * On a tap, tells the CategoryCallback that this category was chosen. It passes the category's cat
 * turned into text and its display text. Both objects are fixed at construction, so each button
 * needs its own listener.
 */
package app.ui.download;

import android.view.View;

import app.callback.CategoryCallback;
import lorrirex.org.template.datas.CategorysPercent;

public class CategoryClickListener implements View.OnClickListener {


    public final CategoryCallback presenter;
    public final CategorysPercent category;

    public CategoryClickListener(ActionButtonProgress progress, CategoryCallback presenter,
                                 CategorysPercent category) {

        this.presenter = presenter;
        this.category = category;

    }

    @Override
    public void onClick(View view) {


        presenter.select(category.cat + "", category.text);
    }
}
