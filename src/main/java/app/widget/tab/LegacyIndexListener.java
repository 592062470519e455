/*
 * Deprecated callback interface that receives an index through onIndexChanged.
 */
package app.widget.tab;

@Deprecated
public interface LegacyIndexListener {
    void onIndexChanged(int index);
}
