/*
 * A LinearLayout that inflates cv_action_button_progress into itself. It finds the arc progress
 * bar, title text, card and share button once, in the constructor, and keeps them as public
 * fields. Callers then fill and wire them directly.
 */
package app.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import lorrirex.org.template.Utils.progress.ArcProgress;

import com.yoozcar.app.R;

public class ActionButtonProgress extends LinearLayout {

    public ArcProgress progressBar;
    public View shareButton;
    public CardView cardView;
    public TextView titleText;

    public ActionButtonProgress(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.cv_action_button_progress, this, true);

        progressBar = findViewById(R.id.progressbar);
        titleText = findViewById(R.id.txt);
        cardView = findViewById(R.id.cv);
        shareButton = findViewById(R.id.btnShareApp);
    }
}
