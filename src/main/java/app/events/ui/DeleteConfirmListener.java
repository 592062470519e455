/*
 * Handles the remove button on an apprentice row of ApprenticeListAdapter by opening a
 * confirmation dialog in the owner's context. DeleteApprenticeConfirmCallback receives this
 * listener, so it can reach both the owner adapter and the apprentice when the user confirms.
 */
package app.events.ui;

import android.view.View;

import lorrirex.org.template.datas.Data_Get_Apprentice;

import common.util.TextFormatter;

public class DeleteConfirmListener implements View.OnClickListener {
    public final ApprenticeListAdapter owner;
    public final Data_Get_Apprentice apprentice;

    public DeleteConfirmListener(ApprenticeListAdapter owner, Data_Get_Apprentice apprentice) {
        this.owner = owner;
        this.apprentice = apprentice;
    }

    @Override
    public void onClick(View view) {
        // The click itself deletes nothing. Deletion runs only from
        // DeleteApprenticeConfirmCallback.onFirstAction.
        TextFormatter.confirm(
                owner.context,
                "آیا اطمینان از حذف این شاگرد دارید؟",
                new DeleteApprenticeConfirmCallback(this)
        );
    }
}
