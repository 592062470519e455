package app.launch;

import androidx.fragment.app.Fragment;

import lorrirex.org.template.MyFirebaseMessagingService;

/**
 * A screen part that follows the pushes while it is shown: it sets itself as
 * MyFirebaseMessagingService.activityListener, and each push's title and body reach it on the
 * UI thread of its fragment's activity through StatusUpdater.
 */
public interface RequestViewHolder extends MyFirebaseMessagingService.ActivityListener {

    Fragment getOwner();

    void updateStatus(String title, String body);
}
