/*
 * When a service row is tapped, this shows a list dialog of the editRemove items, with a centred
 * title and a font loaded from the app's assets. The chosen item goes to ServiceMenuListener,
 * which receives this listener so it can reach the adapter and the tapped service.
 */
package app.events.ui;

import android.graphics.Typeface;
import android.view.View;

import lorrirex.org.template.datas.DataService;

import com.yoozcar.app.R;

public class ServiceMenuClickListener implements View.OnClickListener {

    public final ServiceAdapter page;
    public final DataService service;

    public ServiceMenuClickListener(ServiceAdapter page, DataService data) {
        this.page = page;
        service = data;
    }

    @Override
    public void onClick(View v) {
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder (page.activity);
        builder.title ("انتخاب کنید");
        // The same typeface from assets, fonts/fa.ttf, is given as both the medium and the regular font.
        Typeface typeface = Typeface.createFromAsset (
                page.activity.getAssets (), "fonts/" + "fa" + ".ttf");
        builder.typeface (typeface, typeface);
        builder.titleGravity (com.afollestad.materialdialogs.GravityEnum.CENTER);

        // Items and content are aligned to the end edge, which sits on the right in right-to-left
        // layouts.
        builder.itemsGravity (com.afollestad.materialdialogs.GravityEnum.END);
        builder.contentGravity (com.afollestad.materialdialogs.GravityEnum.END);

        builder.items (R.array.editRemove);

        builder.itemsCallback (new ServiceMenuListener (this));
        builder.show ();
    }

}
