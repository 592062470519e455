/*
 * Category callback that opens the chosen category on the AllQuestions screen held by its
 * ShowPercentClickListener, passing the id and text unchanged.
 */
package app.ui.questions;

import app.callback.CategoryCallback;

public class ForwardListener implements CategoryCallback {

    public final ShowPercentClickListener percentClickListener;

    public ForwardListener(ShowPercentClickListener percentClickListener) {
        this.percentClickListener = percentClickListener;
    }

    @Override
    public void select(String id, String text) {
        percentClickListener.questions.showCategory(id, text);
    }

}
