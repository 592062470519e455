/*
 * Retry callback for a failed chat load; it calls loadChats again with the failed handler's
 * request type, so a page or a reload is repeated as it was.
 */
package app.chats.load;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class RetryListener implements SweeftLoading.RetryCallback {
    public final ChatLoadResponseHandler handler;

    public RetryListener(ChatLoadResponseHandler handler2) {
        this.handler = handler2;
    }

    @Override
    public void onRetry() {
        this.handler.chat.loadChats(this.handler.requestType);
    }
}
