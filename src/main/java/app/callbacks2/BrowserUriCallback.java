package app.callbacks2;

import android.net.Uri;
import android.util.Log;

import lorrirex.org.template.Activitys.Browser;

public class BrowserUriCallback implements f.b.b.a.t {
    /**
     * Only logs the received URI; the browser argument is ignored.
     */
    public BrowserUriCallback(Browser browser) {
    }

    @Override
    public void a(f.b.b.a.g_2 view, Uri uri) {
        Log.i("JJJJ", "" + uri.toString());
    }
}
