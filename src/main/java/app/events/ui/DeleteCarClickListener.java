/*
 * Handles the remove button on a car row. It builds a display name for the car from the local
 * tbl_Cars table, then asks the user to confirm, handing DeleteCarConfirmCallback the listener and
 * the car. When the adapter's deleteCallback is null, the click does nothing.
 */
package app.events.ui;

import android.database.Cursor;
import android.view.View;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.datas.IntroduceCar;

import app.car.request.AddCarActivityListener;
import app.car.request.DeleteCarConfirmCallback;
import app.persiancalendar.util.DatabaseHelper;

import common.util.TextFormatter;

public class DeleteCarClickListener implements View.OnClickListener {
    public final CarListAdapter outer;
    public final IntroduceCar car;

    public DeleteCarClickListener(CarListAdapter outer, IntroduceCar car) {
        this.outer = outer;
        this.car = car;
    }

    @Override
    public void onClick(View v) {
        if (outer.deleteCallback != null) {
            AddCarActivityListener listener = (AddCarActivityListener) outer.deleteCallback;
            AddCar activity = listener.activity;

            String carName = "";
            // The name is built as the parent row's txtFa, a space, then the car's own txtFa. The
            // car's row supplies Root, which is then looked up as an id. If no row matches
            // typeCar, carName stays empty and the prompt still appears.
            DatabaseHelper db = new DatabaseHelper(listener.activity);
            db.addParam("@id", car.typeCar);
            Cursor dt = db.query("select txtFa,Root from tbl_Cars where id=@id");
            db.clearParams();
            if (dt.getCount() > 0) {
                dt.moveToPosition(0);
                db.addParam("@id", dt.getString(dt.getColumnIndex("Root")));
                carName = db.queryString("select txtFa from tbl_Cars where id=@id") + " " + dt.getString(dt.getColumnIndex("txtFa"));
            }
            dt.close();

            TextFormatter.confirm(
                    activity,
                    "آیا تمایل به حذف خودرو " + carName + " دارید؟",
                    new DeleteCarConfirmCallback(listener, car)
            );
        }
    }
}
