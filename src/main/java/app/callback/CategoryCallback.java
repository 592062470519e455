package app.callback;

/**
 * A pick of two strings, id (or code) first and its text second: a category from the
 * troubleshooting screen, or a fine's bill and payment ids for the USSD payment.
 */
public interface CategoryCallback {
    void select(String id, String text);
}
