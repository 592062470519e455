/*
 * Handles taps on clickable spans in Browser's rich text by showing the span's action string as a
 * toast.
 */
package app.callbacks2;

import android.text.TextUtils;

import lorrirex.org.template.Activitys.Browser;

public class BrowserActionCallback implements io.square1.richtextlib.ui.RichContentView.OnSpanClickedObserver {
    public final Browser browser;

    public BrowserActionCallback(Browser browser) {
        this.browser = browser;
    }

    @Override
    public boolean onSpanClicked(io.square1.richtextlib.spans.ClickableSpan action) {
        String actionText = action.getAction();
        // A null or empty action still shows a toast with placeholder text. Returning true reports
        // the click as handled.
        if (TextUtils.isEmpty(actionText)) {
            actionText = " no action";
        }
        browser.showToast(actionText);
        return true;
    }
}
