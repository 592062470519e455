/*
 * Stand-in for Fabric's io.fabric.sdk.android.Kit (served by no registry here): the type of the
 * kits given to Fabric.with, such as Crashlytics.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
