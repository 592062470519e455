/*
 * Opens ShowDetailsContact for a worker row, passing the row's imgPersonnel value as the "id"
 * extra. It uses the adapter's context, which is read when the click happens.
 */
package app.events.ui;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.ShowDetailsContact;
import lorrirex.org.template.datas.DataWorker_mainCustomerTab;

public class ContactClickListener implements View.OnClickListener {
    public final DataWorker_mainCustomerTab tab;
    public final WorkerAdapter outer;

    public ContactClickListener(WorkerAdapter outer, DataWorker_mainCustomerTab tab) {
        this.outer = outer;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(outer.context, ShowDetailsContact.class);
        intent.putExtra("id", tab.imgPersonnel);
        outer.context.startActivity(intent);
    }
}
