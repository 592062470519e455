/*
 * After the camera fragment captures a photo, sends the saved file to the CropImage screen with
 * crop settings and waits for the result under the activity's cropRequestCode.
 */
package app.feed.ui;

import android.content.Intent;

import lorrirex.org.template.Activitys.sendPost.MainShowPickerInsta;
import lorrirex.org.template.Utils.SelectImage.crop.CropImage;
import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.photo.CapturePhotoFragment;

import java.io.File;

public class PhotoCaptureCallback implements CapturePhotoFragment.OnPhotoCapturedListener {
    public final MainShowPickerInsta activity;

    @Override
    public void onPhotoCaptured(File file) {
        // The path comes from the activity's photo-capture holder, not from the file argument.
        File photoFile = MainShowPickerInsta.getPhotoCapture(this.activity).photoFile;
        Intent intent = new Intent(this.activity, CropImage.class);
        intent.putExtra("image-path", photoFile.getPath());
        intent.putExtra("scale", true);
        // aspectX and aspectY of 1 give a 1:1 ratio, so the crop is square; scale and saveFile are
        // both passed as true.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("saveFile", true);
        this.activity.startActivityForResult(intent, MainShowPickerInsta.cropRequestCode);
    }

    public PhotoCaptureCallback(MainShowPickerInsta mainShowPickerInsta) {
        this.activity = mainShowPickerInsta;
    }
}
