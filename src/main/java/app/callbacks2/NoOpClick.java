package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.mainActive;

/**
 * Click listener that does nothing. The mainActive constructor argument is not kept.
 */
public class NoOpClick implements View.OnClickListener {
    public NoOpClick(mainActive mainActive) {
    }

    @Override
    public void onClick(View v) {
    }
}
