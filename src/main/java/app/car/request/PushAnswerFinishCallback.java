/*
 * Result callback given to CancelRequester by PushAnswerCancelListener; it ignores the result
 * string and finishes the owning activity.
 */
package app.car.request;

import app.callback.ResultCallback;

public class PushAnswerFinishCallback implements ResultCallback
{
    public final PushAnswerCancelListener owner;
    
    public PushAnswerFinishCallback(PushAnswerCancelListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResult(String str) {
        this.owner.owner.finish();
    }
}
