package app.ui.callbacks;

/**
 * Gets the index of the choice picked in a list dialog. ItemSelectListener casts it to
 * DialogChoiceListener.
 */
public interface SelectionTarget {
    void onAction(int id);
}
