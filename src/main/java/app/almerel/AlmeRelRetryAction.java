package app.almerel;

import app.ui.dialog.DialogHelper;

public class AlmeRelRetryAction implements DialogHelper.ConfirmCallback {
    public final AlmeRelPointsResponseHandler handler;

    public AlmeRelRetryAction(AlmeRelPointsResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        // This retry calls fetchData, not loadData as AlmeRelRetryListener does.
        handler.degree.fetchData();
    }
}
