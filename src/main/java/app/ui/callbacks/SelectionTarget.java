package app.ui.callbacks;

/**
 * Marker type with no members. ItemSelectListener casts it to DialogChoiceListener.
 */
public interface SelectionTarget {
}
