/*
 * Callback that hands one string result back to the caller.
 */
package app.callback;

public interface ResultCallback {
	public void onResult(String result);
}
