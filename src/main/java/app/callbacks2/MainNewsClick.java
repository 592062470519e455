/*
 * Opens NewsContent from mainActive with the fixed "id" extra "30288". NewsOpenClick sends the
 * same id from Login.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.NewsContent;
import lorrirex.org.template.Activitys.mainActive;

public class MainNewsClick implements View.OnClickListener {
    public final mainActive activity;

    public MainNewsClick(mainActive activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent myIntent = new Intent(activity, NewsContent.class);
        myIntent.putExtra("id", "30288");
        activity.startActivity(myIntent);
    }
}
