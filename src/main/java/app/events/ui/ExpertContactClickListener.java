/*
 * Opens the ShowDetailsContact screen when an expert row is tapped. It passes the expert's
 * imgPersonnel under the extra key "id" and starts the activity from the owning adapter's context.
 */
package app.events.ui;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.ShowDetailsContact;
import lorrirex.org.template.datas.DataGetSearchExpert;

public class ExpertContactClickListener implements View.OnClickListener {

    public final ExpertAdapter owner;
    public final DataGetSearchExpert expert;

    public ExpertContactClickListener(ExpertAdapter owner, DataGetSearchExpert expert) {
        this.owner = owner;
        this.expert = expert;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(owner.context, ShowDetailsContact.class);
        intent.putExtra("id", expert.imgPersonnel);
        owner.context.startActivity(intent);
    }
}
