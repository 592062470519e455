/*
 * Result callback that ignores the returned string and reloads the apprentice list of the held
 * IntroduceApprentice screen whenever a result arrives.
 */
package app.callbacks2;

import app.callback.ResultCallback;
import lorrirex.org.template.Activitys.IntroduceApprentice;

public class ApprenticeRefreshListener implements ResultCallback {
    public final IntroduceApprentice host;

    public ApprenticeRefreshListener(IntroduceApprentice host) {
        this.host = host;
    }

    @Override
    public void onResult(String result) {
        IntroduceApprentice.reloadApprentices(host);
    }
}
