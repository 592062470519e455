/*
 * Stand-in for Fabric's io.fabric.sdk.android.Fabric (served by no registry here). With no
 * Fabric server to report to, starting the kits does nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
        // The kits report nowhere, so there is nothing to start.
    }
}
