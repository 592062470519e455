/*
 * Binds Chat's etComment field and routes btnSendComment clicks to a SendButtonClickListener built
 * from this binding and the target. ButterKnife's required lookups throw when either view is
 * missing from the layout.
 */
package lorrirex.org.template.Activitys.Chat;

import android.view.View;
import android.widget.EditText;

import app.chats.load.SendButtonClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yoozcar.app.R;

public class Chat_ViewBinding implements Unbinder {

    public Chat_ViewBinding(Chat target, View source) {
        target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
        Utils.findRequiredView(source, R.id.btnSendComment, "method 'click_btnSendComment'").setOnClickListener(new SendButtonClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
