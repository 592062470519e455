/*
 * Result callback attached by PushChangeCancelListener; it ignores the result text and finishes
 * the PushChangeTimeRequest activity.
 */
package app.car.request;

import app.callback.ResultCallback;

public class PushChangeFinishCallback implements ResultCallback
{
    public final PushChangeCancelListener owner;
    
    public PushChangeFinishCallback(PushChangeCancelListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResult(String str) {
        this.owner.owner.finish();
    }
}
