package app.callbacks2;

import android.text.TextUtils;

import lorrirex.org.template.Activitys.Browser;

public class BrowserActionCallback implements f.b.b.b.g_2.a_2 {
    public final Browser browser;

    public BrowserActionCallback(Browser browser) {
        this.browser = browser;
    }

    @Override
    public boolean a(f.b.b.a.a_2 action) {
        String actionText = action.a();
        // Null or empty action text is replaced by " no action", leading space included. Always
        // returns true.
        if (TextUtils.isEmpty(actionText)) {
            actionText = " no action";
        }
        browser.showToast(actionText);
        return true;
    }
}
