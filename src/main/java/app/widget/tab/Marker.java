package app.widget.tab;

/**
 * Empty marker interface.
 */
public interface Marker {
}
