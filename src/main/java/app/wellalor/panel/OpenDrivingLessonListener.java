/*
 * Opens the CarNews screen when clicked, passing as string extras a fixed title, group "1035",
 * news type "1037" and a "notimage" value of "true".
 */
package app.wellalor.panel;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.CarNews;

public class OpenDrivingLessonListener implements View.OnClickListener {

    public final WellaLorFragment owner;

    public OpenDrivingLessonListener(WellaLorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.getContext(), CarNews.class);
        intent.putExtra("title", "آموزش نرم افزار استادکار");
        intent.putExtra("IDGroup", "1035");
        intent.putExtra("typeNews", "1037");
        intent.putExtra("notimage", "true");
        owner.startActivity(intent);
    }
}
