/*
 * Shares an app download message through a chooser of apps that accept plain text.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.mainActive;
import lorrirex.org.template.App;

import com.yoozcar.app.R;

public class MainActiveShareClick implements View.OnClickListener {
    public final mainActive activity;

    public MainActiveShareClick(mainActive activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The link is the configured server host plus /app.apk. The shared text joins a name, the
        // slogan string, an instruction line and that link, separated by newlines.
        final String url = App.serverHost + "/app.apk";
        String description = "نمونه" +
                "\n" + activity.context.getResources().getString(R.string.slogan) +
                "\n" + "جهت دانلود اپلیکیشن روی لینک زیر کلیک کنید" +
                "\n" + url;


        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, description);
        // createChooser shows the picker every time instead of using a remembered default app.
        activity.startActivity(Intent.createChooser(intent, "اشتراک گذاری"));
    }
}
