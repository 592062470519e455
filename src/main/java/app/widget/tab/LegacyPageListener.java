/*
 * Deprecated callback interface that receives a page position through onPageChanged.
 */
package app.widget.tab;

@Deprecated
public interface LegacyPageListener {
    void onPageChanged(int position);
}
