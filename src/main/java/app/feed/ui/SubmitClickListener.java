package app.feed.ui;

import android.view.View;

import lorrirex.org.template.Activitys.sendPost.AddEdit_Post;

import b.u.JalaliMath;

/**
 * Checks the text length, then sends the post or uploads its image first.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final AddEdit_Post activity;

    public SubmitClickListener(AddEdit_Post host) {
        activity = host;
    }

    @Override
    public final void onClick(View v) {
        // Only more than 1000 characters is rejected; exactly 1000 passes.
        if(activity.getDetailsEditText().getText().toString().length()>1000)
        {
            activity.getDialogHelper().showWarning("تعداد کارکترهای متن بایست کمتر از 1000 کارکتر باشد");
        }
        else
        {
            // Depending on isImageId for the current image name, the post is sent with that name or the
            // image is uploaded first.
            if (JalaliMath.isImageId(activity.getImageName())) {
                AddEdit_Post.sendPost(activity, activity.getImageName());
            } else {

                activity.uploadImage();
            }
        }
    }
}
