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

    /**
     * backgroundColor 0, distance 1, height 2, orientation 3, text 4, textColor 5, textSize 6,
     * visual 7 (res/values/uibase.xml; ids fixed in public.xml).
     */
    public static final int[] LabelView = R.styleable.LabelView;

    /**
     * The cv_* view attributes, index order in res/values/uibase.xml (ids fixed in public.xml).
     */
    public static final int[] cvs = R.styleable.cvs;
}
