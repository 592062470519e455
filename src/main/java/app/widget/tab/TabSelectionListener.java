/*
 * Callback for a tab position that becomes selected or unselected.
 */
package app.widget.tab;

public interface TabSelectionListener {
    void onSelected(int position);
    void onUnselected(int position);
}
