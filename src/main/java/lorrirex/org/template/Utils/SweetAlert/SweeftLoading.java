/*
 * Inflates alert_body into itself, finds its six child views, gives the texts and both buttons the
 * asset font fonts/fa.ttf, and starts in the normal type. changeAlertType switches only the
 * spinner and the mark icon. Titles, content and buttons change only through their own setters, so
 * going from loading to error means setting the type and the texts separately. The confirm
 * button's click goes to a SweeftLoadingConfirmListener built with this view. The callback kept in
 * confirmClickListener is set through setConfirmClickListener. The nested interfaces give the one
 * onRetry callback other names.
 */
package lorrirex.org.template.Utils.SweetAlert;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.customviews.listeners.SweeftLoadingConfirmListener;

import com.yoozcar.app.R;

/**
 * In-screen panel in the SweetAlert manner: one view that shows loading, an error with a retry
 * button, a success or a warning, switched in place by changeAlertType.
 */
public class SweeftLoading extends LinearLayout {

    /**
     * Type codes for changeAlertType. Only 1, 2 and 3 show an icon, and only 5 shows the spinner;
     * any other code hides both.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    /**
     * Holds the last type given to changeAlertType; assigning it directly does not change the
     * views.
     */
    public int alertType = NORMAL_TYPE;
    public ProgressBar progressView;
    public TextView iconView;
    public TextView titleText;
    public TextView contentText;
    public Button confirmButton;
    public Button cancelButton;
    public ConfirmClickListener confirmClickListener;

    public SweeftLoading(Context context) {
        super(context);
        initViews(context);
    }

    public SweeftLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SweeftLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor runs this once. The alert_body layout must hold all six ids; otherwise
     * findViewById returns null and the setTypeface calls below throw.
     */
    public final void initViews(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // With attachToRoot true, the layout's children go straight under this LinearLayout, so
        // the findViewById calls below find them on this view.
        LayoutInflater.from(context).inflate(R.layout.alert_body, this, true);
        progressView = findViewById(R.id.alert_progress);
        iconView = findViewById(R.id.alert_icon);
        titleText = findViewById(R.id.alert_title);
        contentText = findViewById(R.id.alert_content);
        confirmButton = findViewById(R.id.alert_confirm);
        cancelButton = findViewById(R.id.alert_cancel);

        // A new Typeface is read from the assets for every panel built.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fa.ttf");
        titleText.setTypeface(font);
        contentText.setTypeface(font);
        confirmButton.setTypeface(font);
        cancelButton.setTypeface(font);
        confirmButton.setOnClickListener(new SweeftLoadingConfirmListener(this));
        // Starting in the normal type hides the spinner and the icon, whatever the layout shows by
        // default.
        changeAlertType(NORMAL_TYPE);
    }

    public void setAlertType(int alertType) {
        changeAlertType(alertType);
    }

    /**
     * Progress shows the spinner; error, success and warning show their mark; normal shows
     * neither. Texts and buttons are left as they are.
     */
    public void changeAlertType(int alertType) {
        this.alertType = alertType;
        // The spinner is set before the switch. For PROGRESS_TYPE the default branch below hides
        // the icon while the spinner shows.
        progressView.setVisibility(alertType == PROGRESS_TYPE ? VISIBLE : GONE);
        switch (alertType) {
            case ERROR_TYPE:
                iconView.setText("✕");
                iconView.setBackgroundResource(R.drawable.alert_icon_error);
                iconView.setVisibility(VISIBLE);
                break;
            case SUCCESS_TYPE:
                iconView.setText("✓");
                iconView.setBackgroundResource(R.drawable.alert_icon_success);
                iconView.setVisibility(VISIBLE);
                break;
            case WARNING_TYPE:
                iconView.setText("!");
                iconView.setBackgroundResource(R.drawable.alert_icon_warning);
                iconView.setVisibility(VISIBLE);
                break;
            // NORMAL_TYPE, PROGRESS_TYPE and any code not listed above end here.
            default:
                iconView.setVisibility(GONE);
                break;
        }
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    /**
     * An empty text hides the content line, so a cleared panel shows the title alone.
     */
    public void setContentText(String text) {
        contentText.setText(text);
        // A null text also hides the line.
        contentText.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void showConfirmButton(boolean show) {
        confirmButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void showCancelButton(boolean show) {
        cancelButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Same as showConfirmButton, under a setter-style name.
     */
    public void setConfirmButtonVisible(boolean visible) {
        showConfirmButton(visible);
    }

    public void setCancelButtonVisible(boolean visible) {
        showCancelButton(visible);
    }

    public void setConfirmClickListener(ConfirmClickListener listener) {
        confirmClickListener = listener;
    }

    /**
     * What the confirm (retry) button runs.
     */
    public interface ConfirmClickListener {
        void onRetry();
    }

    /**
     * OnRetry and RetryCallback add nothing, so their implementers still write onRetry.
     */
    public interface OnRetry extends ConfirmClickListener {
    }

    public interface RetryCallback extends ConfirmClickListener {
    }

    /**
     * A confirm action under its own name; the retry button runs it.
     */
    public interface OnConfirmListener extends ConfirmClickListener {
        void onConfirm();

        /**
         * This default routes onRetry to onConfirm, so an OnConfirmListener needs only onConfirm.
         */
        @Override
        default void onRetry() {
            onConfirm();
        }
    }

    public interface ActionListener extends ConfirmClickListener {
        void onAction();

        @Override
        default void onRetry() {
            onAction();
        }
    }

    /**
     * CancelListener answers onRetry too. If passed as the confirm listener, its onCancel runs
     * when confirm is pressed.
     */
    public interface CancelListener extends ConfirmClickListener {
        void onCancel();

        @Override
        default void onRetry() {
            onCancel();
        }
    }
}
