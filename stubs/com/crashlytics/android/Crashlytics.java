/*
 * Stand-in for com.crashlytics.sdk.android:crashlytics Crashlytics (served by no registry here).
 * Crash reports have nowhere to go, so logging and reporting do nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void log(String msg) {
        // No report server: the message is dropped.
    }

    public static void logException(Throwable throwable) {
        // No report server: the exception is dropped.
    }
}
