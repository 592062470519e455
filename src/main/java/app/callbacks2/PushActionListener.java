/*
 * Handles the OK button of a push message screen by routing on the message's Action_btn_ok value.
 * Some values are exact names, others a prefix followed by a separator and an argument. Unknown
 * values open the home loading screen.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import lorrirex.org.template.Activitys.CarNews;
import lorrirex.org.template.Activitys.FirstPageLoading;
import lorrirex.org.template.Activitys.IntroduceApprentice;
import lorrirex.org.template.Activitys.NewsContent;
import lorrirex.org.template.Activitys.PushMessageView;
import lorrirex.org.template.Activitys.ShowDetailsContact;

public class PushActionListener implements View.OnClickListener {
    public final PushMessageView view;

    public PushActionListener(PushMessageView pushMessageView) {
        this.view=pushMessageView;
    }

    @Override
    public void onClick(View view1) {
        // The push screen is finished first, so every branch, including "show_profile", closes it.
        view.finish();
        // "show_factor" opens the report through the screen's reportLauncher instead of starting
        // an intent.
        if (view.message.Action_btn_ok.equals("show_factor")) {
            view.reportLauncher.openReport();
        } else {
            Intent intent =null;
            if (view.message.Action_btn_ok.equals("show_home")) {
                intent = new Intent(view, FirstPageLoading.class);
            } else if (view.message.Action_btn_ok.equals("show_profile")) {
                // "show_profile" starts nothing.
                return;
            } else if (view.message.Action_btn_ok.equals("show_news")) {
                intent = new Intent(view, CarNews.class);
                intent.putExtra("title", "خبر خودرو");
                intent.putExtra("IDGroup", "1");
                intent.putExtra("typeNews", "");
            } else if (view.message.Action_btn_ok.startsWith("show_article")) {
                intent = new Intent(view, NewsContent.class);
                intent.putExtra("id", view.message.Action_btn_ok.replace("show_article###", ""));
            } else if (view.message.Action_btn_ok.startsWith("show_worker")) {
                intent = new Intent(view, ShowDetailsContact.class);
                // Workers use a single "#" separator, unlike the "###" of articles and URLs.
                intent.putExtra("id", view.message.Action_btn_ok.replace("show_worker#", ""));
            } else if (view.message.Action_btn_ok.startsWith("show_url")) {
                // The rest of the value is opened as a URI with ACTION_VIEW by whatever app
                // handles it.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(view.message.Action_btn_ok.replace("show_url###", "")));
            } else if (view.message.Action_btn_ok.equals("show_apprentice")) {
                intent = new Intent(view, IntroduceApprentice.class);
            }else {
                intent = new Intent(view, FirstPageLoading.class);
            }
            view.startActivity(intent);
        }
    }
}
