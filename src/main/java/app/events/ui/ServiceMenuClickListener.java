package app.events.ui;

import android.graphics.Typeface;
import android.view.View;

import lorrirex.org.template.datas.DataService;

import com.yoozcar.app.R;

/**
 * Opens the edit/remove menu for one service.
 */
public class ServiceMenuClickListener implements View.OnClickListener {

    public final ServiceAdapter page;
    public final DataService service;

    public ServiceMenuClickListener(ServiceAdapter page, DataService data) {
        this.page = page;
        service = data;
    }

    @Override
    public void onClick(View v) {
        e.a.a.h_2.a_2 builder = new e.a.a.h_2.a_2 (page.activity);
        builder.b_4 = "انتخاب کنید";
        // The same typeface from assets, fonts/fa.ttf, is given to both S and T.
        builder.S = builder.T = Typeface.createFromAsset (
                page.activity.getAssets (), "fonts/" + "fa" + ".ttf");
        builder.c = e.a.a.d_2.CENTER;

        builder.f = e.a.a.d_2.END;
        builder.d = e.a.a.d_2.END;

        // The entry order here decides which position ServiceMenuListener treats as edit and which
        // as remove.
        builder.a (R.array.editRemove);

        builder.E = new ServiceMenuListener (this);
        builder.G = null;
        builder.b ();
    }

}
