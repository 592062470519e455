package app.callbacks;

import com.yoozcar.app.R;

/**
 * Attribute arrays for obtainStyledAttributes. Callers read the values by index, so each array
 * keeps aapt's sorted order of its declare-styleable.
 */
public class Styleables {
    /**
     * adjustViewBounds 0, aspectRatio 1, autoFocus 2, facing 3, flash 4 (res/values/data.xml).
     */
    public static final int[] CameraView = R.styleable.CameraView;
}
