/*
 * Starts an online payment for the adapter's invoice after installing a fresh DialogHelper, which
 * the response handlers use for their messages.
 */
package app.events.ui;

import android.view.View;

import app.ui.dialog.DialogHelper;

public class PayOnlineClickListener implements View.OnClickListener {

    final FactorAdapter owner;

    public PayOnlineClickListener(FactorAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        owner.paymentManager = new DialogHelper(owner.context);
        owner.payOnline(owner.title);
    }
};
