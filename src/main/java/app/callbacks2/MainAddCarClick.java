package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.Activitys.mainActive;

public class MainAddCarClick implements View.OnClickListener {
    public final mainActive activity;

    public MainAddCarClick(mainActive activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(activity, AddCar.class);
        activity.startActivity(myIntent);
        // startActivity only queues the launch, so the drawer closes right away, not after
        // AddCar returns.
        activity.closeDrawerWithoutAnimation();
    }
}
