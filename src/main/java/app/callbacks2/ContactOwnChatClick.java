/*
 * Click handler that only shows a fixed toast. No chat is opened, and the ShowDetailsContact
 * argument is not kept.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.ShowDetailsContact;
import lorrirex.org.template.App;

public class ContactOwnChatClick implements View.OnClickListener {
    public ContactOwnChatClick(ShowDetailsContact showDetailsContact) {
    }

    @Override
    public void onClick(View v) {
        App.showFontToast(App.appContext, "این استادکار خود شما هستید، نمیتوانید شروع چت کنید");
    }
}
