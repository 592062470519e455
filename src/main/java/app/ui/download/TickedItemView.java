/*
 * A LinearLayout that inflates item_ticked into itself. It keeps the inflated root and its text
 * view. setText shows the given text unchanged.
 */
package app.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yoozcar.app.R;

public class TickedItemView extends LinearLayout {
    public TextView textView;
    public View rootView;

    public TickedItemView(Context context) {
        super(context);

        rootView = LayoutInflater.from(context).inflate(R.layout.item_ticked, this, true);
        textView = rootView.findViewById(R.id.tv);
    }

    public void setText(String text) {
        textView.setText(text);
    }

}
