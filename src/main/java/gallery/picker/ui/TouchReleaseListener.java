/*
 * Called by TouchEffectListener when a finger lifts, before the spring target returns to 0.
 */
package gallery.picker.ui;

public interface TouchReleaseListener {
    void onRelease();
}
