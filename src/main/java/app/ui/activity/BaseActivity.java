/*
 * Base activity that records itself in the static App fields (appContext, currentActivity,
 * currentView) when it sets a View as content or resumes. Helpers such as showSnackbar read those
 * fields, so they reach the foreground screen's content view. Snackbar and toast text are both
 * restyled with a font loaded from the app's assets.
 */
package app.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import lorrirex.org.template.App;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.yoozcar.app.R;

/**
 * Base screen that publishes itself into the App globals, so code holding App.currentView or
 * App.currentActivity reaches the foreground activity.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        // Only this View overload publishes the globals; the layout-id overload above just
        // inflates, so those screens rely on onResume to publish them.
        App.appContext = this;
        App.currentActivity = this;
        App.currentView = getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming publishes the globals again, so they point back at this screen after another
        // activity had replaced them.
        App.appContext = this;
        App.currentActivity = this;
        App.currentView = getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void showSnackbar(String message){
        // Anchored on App.currentView, so the snackbar appears on whichever activity last resumed
        // or set a View, not necessarily this one.
        Snackbar snackbar = Snackbar.make(App.currentView, message, Snackbar.LENGTH_SHORT);
        TextView tvHeader = snackbar.getView().findViewById(R.id.snackbar_text);
        Typeface font = Typeface.createFromAsset(App.appContext.getAssets(), "fonts/fa.ttf");
        tvHeader.setTypeface(font);
        snackbar.show();
    }

    public void showToast(String message){
        Toast toast= Toast.makeText(this,message, Toast.LENGTH_LONG);

        LinearLayout ly = (LinearLayout) toast.getView();
        TextView tvMessage = (TextView) ly.getChildAt(0);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fa.ttf");
        tvMessage.setTypeface(font);

        toast.show();
    }
}
