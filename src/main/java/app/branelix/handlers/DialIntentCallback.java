/*
 * Builds a call intent for the USSD payment code and stores it on the activity as dialIntent
 * instead of starting it, then asks for the dial permission. For selected 12 and token 34 the URI
 * is tel:*733*3*3*12*34 followed by the encoded '#'.
 */
package app.branelix.handlers;

import android.content.Intent;
import android.net.Uri;

import app.callback.CategoryCallback;

import lorrirex.org.template.Activitys.branelix.ContentBranelix;

public class DialIntentCallback implements CategoryCallback {
    public final ContentBranelix activity;

    public DialIntentCallback(ContentBranelix activity) {
        this.activity = activity;
    }

    @Override
    public void select(String selected, String token) {
        // USSD payment request; the trailing '#' has to be encoded in a tel: URI
        activity.dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:*733*3*3*" + selected + "*" + token + Uri.encode("#")));
        activity.requestDialPermission();
    }
}
