/*
 * Stand-in for firebase-iid's InstanceIdResult (Firebase is not served by any registry here):
 * the result of FirebaseInstanceId.getInstanceId().
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
