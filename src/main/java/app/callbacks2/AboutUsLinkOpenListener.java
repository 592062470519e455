/*
 * Opens a tapped about-us link with an ACTION_VIEW intent, or shows a toast when the span has no
 * action; every click is reported as handled.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.util.LogHelper;
import lorrirex.org.template.Activitys.AboutUs;

public class AboutUsLinkOpenListener implements io.square1.richtextlib.ui.RichContentView.OnSpanClickedObserver {
    public final AboutUs activity;

    public AboutUsLinkOpenListener(AboutUs activity) {
        this.activity=activity;
    }

    @Override
    public boolean onSpanClicked(io.square1.richtextlib.spans.ClickableSpan linkMatch) {
        String action = linkMatch.getAction();
        if (TextUtils.isEmpty(action))
            action = " no action";
        // The test reads the span's action again instead of the local copy, so an empty action
        // goes to the toast rather than to the " no action" fill-in.
        if (!TextUtils.isEmpty(linkMatch.getAction())) {
            if (!action.startsWith("http://") && !action.startsWith("https://"))
                action = LogHelper.concat("http://", action);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(action));
            activity.startActivity(i);
        } else
            activity.showToast("لینکی پیدا نشد");
        return true;
    }
}
