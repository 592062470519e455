/*
 * Back-arrow click for MyCity. It calls the activity's onBackPressed, so it acts like the system
 * back key.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.MyCity;

public class CityBackClick implements View.OnClickListener {
    public final MyCity city;

    public CityBackClick(MyCity city) {
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        city.onBackPressed();
    }
}
