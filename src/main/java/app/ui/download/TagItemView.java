/*
 * A LinearLayout that inflates item_tag into itself. It shows one title through setText, which
 * sets the text as given, with no prefix.
 */
package app.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yoozcar.app.R;

public class TagItemView extends LinearLayout {


    public TextView titleView;

    public TagItemView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.item_tag, this, true);


        titleView = findViewById(R.id.txtTitle);


    }


    public void setText(String title) {
        titleView.setText(title);
    }


}
