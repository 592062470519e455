/*
 * Shows a TapTargetView highlight on one view of the activity, found by resource id, and reports
 * the user's tap through the given ResultCallback. A "1" flag is stored in a private preferences
 * file under a key derived from the id. Any later call with the same id returns at once, without
 * showing anything or calling the callback. The duration argument becomes the target circle radius
 * and falls back to 60 when it is zero. The guide is styled with app colors and an asset font, and
 * its tap goes through ResultForwarder.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import app.callback.ResultCallback;

import lorrirex.org.template.App;

import com.yoozcar.app.R;
import app.util.LogHelper;

public class GuideDisplay {

    public static String cipherAlgorithm = "DESede";

    public static void showGuide(Activity activity, int duration, int id, String title, String description, final ResultCallback callback) {

        // Only zero is replaced by 60; negative or other values pass to targetRadius unchanged.
        if(duration == 0) duration = 60;
        Context context = App.appContext;

        // The guide for a view is shown only once; a stored "1" marks it as seen
        String guideFlag = LogHelper.concat(String.valueOf(id), "");
        SharedPreferences sp = context.getSharedPreferences("guidap_p_1", Context.MODE_PRIVATE);
        String guideCode = sp.getString(guideFlag, "");
        if (guideCode.equals("1")) {
            return;
        }
        guideFlag = LogHelper.concat(String.valueOf(id), "");
        SharedPreferences.Editor editor = context.getSharedPreferences("guidap_p_1", Context.MODE_PRIVATE).edit();
        editor.putString(guideFlag, "1");
        // The flag is committed synchronously before the guide is displayed, so the id counts as
        // seen even if showing it later fails.
        editor.commit();

       Typeface font = Typeface.createFromAsset(activity
                .getAssets(), "fonts/fa.ttf");

        // The id must belong to a view in this activity's current layout.
        View view = activity.findViewById(id);

        com.getkeepsafe.taptargetview.TapTarget tapTarget = com.getkeepsafe.taptargetview.TapTarget.forView(view, title, description);
        tapTarget.outerCircleColor(R.color.colorAccent);
        tapTarget.outerCircleAlpha(0.96f);
        tapTarget.targetCircleColor(R.color.white);
        tapTarget.titleTextSize(20);
        tapTarget.titleTextColor(R.color.white);
        tapTarget.descriptionTextSize(15);
        tapTarget.descriptionTextColor(R.color.colorAccent);
        tapTarget.textColor(R.color.black);
        tapTarget.textTypeface(font);
        tapTarget.dimColor(R.color.black);
        tapTarget.drawShadow(true);
        // Because the guide is not cancelable, it closes only through the target tap that
        // ResultForwarder handles.
        tapTarget.cancelable(false);
        tapTarget.tintTarget(false);
        tapTarget.transparentTarget(true);
        tapTarget.targetRadius(duration);

        com.getkeepsafe.taptargetview.TapTargetView.showFor(activity, tapTarget, new ResultForwarder(callback));
    }
}
