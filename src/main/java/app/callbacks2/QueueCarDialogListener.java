/*
 * When a queued car record is picked, shows a two-item Persian dialog. The items are register
 * factor and show details. The choice goes through ItemSelectListener to a DialogChoiceListener
 * holding the record's fields.
 */
package app.callbacks2;

import android.graphics.Typeface;

import lorrirex.org.template.Activitys.QueueCars;
import lorrirex.org.template.App;

import com.yoozcar.app.R;

import app.list.EventGroupFragment;
import app.ui.callbacks.ItemSelectListener;

public class QueueCarDialogListener implements EventGroupFragment.ListResultListener {
    public final QueueCars cars;

    public QueueCarDialogListener(QueueCars queueCars) {
        this.cars=queueCars;
    }

    @Override
    public void onResult(int idg, String plate, int year, int color, int carType, String dateTime, String createTime, long workmanId) {
        final String[] langs = {"ثبت فاکتور", "نمایش جزئیات"};
        // Only idg, plate, year, color and carType are kept. DialogChoiceListener.onAction sends 0
        // to the factor form and any other id to details.
        DialogChoiceListener target=new DialogChoiceListener(this,idg,plate,year,color,carType);
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(App.appContext);
        // The dialog is built on the application context with the fa.ttf font from assets for both
        // title and content.
        Typeface tfFA = Typeface.createFromAsset(App.appContext.getAssets(), "fonts/fa.ttf");
        builder.typeface(tfFA, tfFA);
        com.afollestad.materialdialogs.GravityEnum center = com.afollestad.materialdialogs.GravityEnum.CENTER;
        builder.titleGravity(center);
        builder.contentGravity(center);
        builder.itemsGravity(center);
        builder.title(R.string.title_selection);
        builder.items(langs);
        builder.itemsCallback(new ItemSelectListener(target));
        builder.show();
    }
}
