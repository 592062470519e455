package app.utils.helpers.adapter;

import android.view.View;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;

/**
 * Slide change of the home slider: the incoming slide fades in while the outgoing one keeps full
 * opacity, so a slide swiped back into view is never left faded.
 */
public class SliderAnimation implements BaseAnimationInterface {

    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
        current.animate().cancel();
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        next.setAlpha(0.3f);
    }

    @Override
    public void onCurrentItemDisappear(View view) {
        view.setAlpha(1f);
    }

    @Override
    public void onNextItemAppear(View view) {
        view.animate().alpha(1f).setDuration(600).start();
    }
}
