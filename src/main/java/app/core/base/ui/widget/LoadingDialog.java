package app.core.base.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

/**
 * Full-screen alert dialog in the SweetAlert manner: a dimmed overlay with one card whose type
 * (0 normal, 1 error, 2 success, 3 warning, 5 progress), texts and two buttons are set in place.
 * Closing plays the exit animations first; the window goes when the card's animation ends.
 */
public class LoadingDialog extends Dialog {

    public View backgroundView;
    public SweeftLoading dialogView;
    public Animation dialogExitAnimation;
    public Animation backgroundExitAnimation;
    public boolean isClosing = false;
    /**
     * Set by disMiss: the window closes through cancel() when true, through dismiss() otherwise.
     */
    public boolean closeFromCancel = false;
    public int alertType;
    public DialogButtonListener confirmListener;
    public DialogButtonListener cancelListener;

    public LoadingDialog(Context context, int alertType) {
        super(context, R.style.LoadingDialogTheme);
        setContentView(R.layout.loading_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backgroundView = findViewById(R.id.alert_overlay);
        dialogView = findViewById(R.id.alert_card);
        dialogExitAnimation = AnimationUtils.loadAnimation(context, R.anim.alert_modal_out);
        backgroundExitAnimation = AnimationUtils.loadAnimation(context, R.anim.alert_overlay_out);
        dialogExitAnimation.setAnimationListener(new LoadingDialogExitListener(this));
        dialogView.confirmButton.setOnClickListener(new LoadingDialogConfirmClick(this));
        dialogView.cancelButton.setOnClickListener(new LoadingDialogCancelClick(this));
        dialogView.showCancelButton(false);
        changeAlertType(alertType, false);
    }

    /**
     * Switches the card to another alert type; with animate the new mark grows in.
     */
    public void changeAlertType(int alertType, boolean animate) {
        // A closing dialog given new content (a message after dismiss) stays: show() calls the close off.
        if (isClosing)
            show();
        this.alertType = alertType;
        dialogView.changeAlertType(alertType);
        // A progress card has nothing to confirm.
        dialogView.showConfirmButton(alertType != SweeftLoading.PROGRESS_TYPE);
        if (animate && dialogView.iconView.getVisibility() == View.VISIBLE)
            dialogView.iconView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alert_icon_in));
    }

    /**
     * Shows or hides the content line under the title.
     */
    public void showContentText(boolean show) {
        dialogView.contentText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void enableCancel(boolean enable) {
        dialogView.showCancelButton(enable);
    }

    public void setTxtTitle(String title) {
        dialogView.setTitleText(title);
    }

    public void setTxtContent(String content) {
        dialogView.setContentText(content);
    }

    public void setTxtAccept(String text) {
        dialogView.setConfirmText(text);
    }

    public void setTxtCancel(String text) {
        dialogView.cancelButton.setText(text);
    }

    public void setTitleText(String title) {
        setTxtTitle(title);
    }

    public void setContentText(String content) {
        setTxtContent(content);
    }

    public void setConfirmText(String text) {
        setTxtAccept(text);
    }

    @Override
    public void setTitle(CharSequence title) {
        setTxtTitle(String.valueOf(title));
    }

    public void setMessage(String message) {
        setTxtContent(message);
    }

    public void setButton(String text) {
        setTxtAccept(text);
    }

    /**
     * A dialog reused after disMiss still holds the end state of its exit animations, so they
     * are cleared before it shows again.
     */
    @Override
    public void show() {
        dialogView.clearAnimation();
        backgroundView.clearAnimation();
        isClosing = false;
        super.show();
    }

    /**
     * Plays the exit animations; the window closes when they end (see LoadingDialogExitListener).
     */
    public void disMiss(boolean fromCancel) {
        closeFromCancel = fromCancel;
        isClosing = true;
        dialogView.startAnimation(dialogExitAnimation);
        backgroundView.startAnimation(backgroundExitAnimation);
    }

    public void dismissDialog(boolean fromCancel) {
        disMiss(fromCancel);
    }

    /**
     * Called when the exit animation ends; nothing is closed when the dialog was shown again meanwhile.
     */
    public void closeWindow() {
        if (!isClosing)
            return;
        isClosing = false;
        if (closeFromCancel)
            cancel();
        else
            dismiss();
    }

    /**
     * What a button of the dialog runs; it gets the dialog so it can close it.
     */
    public interface DialogButtonListener {
        void onClick(LoadingDialog loadingDialog);
    }
}
