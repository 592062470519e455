package app.car.request;

import app.callback.ResultCallback;

/**
 * Finishes the push answer screen whatever string comes back.
 */
public class PushAnswerFinishCallback implements ResultCallback
{
    public final PushAnswerSendListener owner;
    
    public PushAnswerFinishCallback(PushAnswerSendListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResult(String str) {
        this.owner.owner.finish();
    }
}
