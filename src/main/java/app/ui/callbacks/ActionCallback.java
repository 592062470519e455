/*
 * Two-button callback; FirstActionListener and SecondActionListener each invoke one method.
 */
package app.ui.callbacks;

public interface ActionCallback {
    void onFirstAction();

    void onSecondAction();
}
