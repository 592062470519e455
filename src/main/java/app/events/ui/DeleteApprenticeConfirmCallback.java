/*
 * Answers the apprentice-delete confirmation. The first action gives the owner adapter a fresh
 * DialogHelper and then has it delete by the apprentice's userID; the second action does nothing.
 */
package app.events.ui;

import app.ui.callbacks.ActionCallback;
import app.ui.dialog.DialogHelper;

public class DeleteApprenticeConfirmCallback implements ActionCallback {
    public final DeleteConfirmListener outer;

    public DeleteApprenticeConfirmCallback(DeleteConfirmListener outer) {
        this.outer = outer;
    }

    @Override
    public void onFirstAction() {
        outer.owner.dialogManager = new DialogHelper(outer.owner.context);
        outer.owner.deleteApprentice(outer.apprentice.userID);
    }

    @Override
    public void onSecondAction() {

    }
}
