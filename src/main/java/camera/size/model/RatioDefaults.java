/*
 * Holds the 4:3 default, taken from the AspectRatio cache through of.
 */
package camera.size.model;

public interface RatioDefaults {
    AspectRatio DEFAULT_RATIO = AspectRatio.of(4, 3);
}
