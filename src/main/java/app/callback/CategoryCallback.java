package app.callback;

/**
 * Gets a picked category: its id and its text.
 */
public interface CategoryCallback {
    void select(String id, String text);
}
