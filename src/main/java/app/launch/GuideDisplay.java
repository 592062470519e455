package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import app.callback.ResultCallback;

import lorrirex.org.template.App;

import com.yoozcar.app.R;
import com.android.tools.r8.GeneratedOutlineSupport;

public class GuideDisplay {

    public static String cipherAlgorithm = "DESede";

    /**
     * A duration of 0 falls back to 60; any other value, negative included, is used as given.
     */
    public static void showGuide(Activity activity, int duration, int id, String title, String description, final ResultCallback callback) {

        if(duration == 0) duration = 60;
        Context context = App.appContext;

        // The guide for a view is shown only once; a stored "1" marks it as seen
        String guideFlag = GeneratedOutlineSupport.a(id, "");
        SharedPreferences sp = (context.getSharedPreferences("guidap_p_1", 0));
        String guideCode = sp.getString(guideFlag, "");
        if (guideCode.equals("1")) {
            return;
        }
        guideFlag = GeneratedOutlineSupport.a(id, "");
        SharedPreferences.Editor editor = context.getSharedPreferences("guidap_p_1", 0).edit();
        editor.putString(guideFlag, "1");
        // commit() writes synchronously, so a second call for the same id right after this one
        // already returns early.
        editor.commit();

       Typeface x = Typeface.createFromAsset(activity
                .getAssets(), "fonts/fa.ttf");

        View view = activity.findViewById(id);

        e.k.a.d_2 tapTarget = new e.k.a.t(view, title, description);
        tapTarget.i = R.color.colorAccent;
        tapTarget.c = 0.96f;
        tapTarget.j = R.color.white;
        tapTarget.u_2 = 20;
        tapTarget.l = R.color.white;
        tapTarget.v = 15;
        tapTarget.m = R.color.colorAccent;
        tapTarget.l = R.color.black;
        tapTarget.m = R.color.black;
        // Both typeface fields get this same asset font.
        if (x == null) {
            throw new IllegalArgumentException("Cannot use a null typeface");
        }
        tapTarget.g = x;
        tapTarget.h = x;
        tapTarget.k = R.color.black;
        tapTarget.w = true;
        tapTarget.x = false;
        tapTarget.y = false;
        tapTarget.z = true;
        tapTarget.d = duration;

        e.k.a.r.a(activity, tapTarget, new ResultForwarder(callback));
    }
}
