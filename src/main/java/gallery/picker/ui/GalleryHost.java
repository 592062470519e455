/*
 * Empty type for the scroll state's host, which the scroll listener casts to
 * GalleryPickerFragment.
 */
package gallery.picker.ui;

public interface GalleryHost {
}
