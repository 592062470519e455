/*
 * Shows a read-only summary of a cancelled event. parseData turns key=value text into a
 * Data_Event_sub. onCreate runs when the dialog is first shown: it fills in car name, colour,
 * year, plate, person, time and cancel reason from that data, then wires the close button to
 * CancelClickListener. For most fields a zero or empty value falls back to a second field. The
 * colour, plate and names chosen this way are written back into eventData. The car name is read
 * from tbl_Cars through DatabaseHelper.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import lorrirex.org.template.datas.Data_Event_sub;

import app.persiancalendar.util.DatabaseHelper;

import common.util.TextFormatter;

import com.yoozcar.app.R;

public class CancelEventDialog extends Dialog {

    public TextView nameText, detailsText;
    public TextView timeText;
    public TextView productText, colorText, carNameText;
    public TextView
            plateLeftText, plateCenterText, plateRightText, plateCityText;

    public View plateMeliView, plateFreeView;


    /**
     * Must be set, normally by parseData, before the dialog is first shown, because onCreate
     * dereferences it without a null check.
     */
    public Data_Event_sub eventData;


    /**
     * Outer "[{" and "}]" become plain braces first, so a one-element list gives a single object.
     * Each CRLF-separated line has every "=" turned into quote-colon-quote, and lines are joined
     * with quote-comma-space-quote; lines "a=1" and "b=2" give a":"1", "b":"2. Gson then maps the
     * text onto Data_Event_sub, replacing any earlier eventData.
     */
    public void parseData(String data) {

        String parsedData = data.replace("[{", "{");

        parsedData = parsedData.replace("}]", "}");

        String[] keys = parsedData.split("\\r\\n");

        String json = "";


        for (int i = 0; i < keys.length; i++) {
            json += keys[i].replace("=", "\":\"");
            json += i < keys.length - 1 ? "\", \"" : "";
        }


        eventData = new com.google.gson.Gson().fromJson(json, Data_Event_sub.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        View rootView = View.inflate(getContext(), R.layout.dialog_event_cancel_workman, null);

        setContentView(rootView);


        plateMeliView = rootView.findViewById(R.id.viewPelakMeli);
        plateFreeView = rootView.findViewById(R.id.viewPelakFree);

        productText = rootView.findViewById(R.id.txtProductCar);
        TextView weightText = rootView.findViewById(R.id.txtWeightCar);
        colorText = rootView.findViewById(R.id.txtColorCar);
        carNameText = rootView.findViewById(R.id.txtCarName);

        plateLeftText = rootView.findViewById(R.id.etP_left);
        plateCenterText = rootView.findViewById(R.id.etP_center);
        plateRightText = rootView.findViewById(R.id.etP_right);
        plateCityText = rootView.findViewById(R.id.etP_city);

        nameText = rootView.findViewById(R.id.txtName);
        timeText = rootView.findViewById(R.id.txtTime);
        TextView requestText = rootView.findViewById(R.id.txtCountRequest);
        detailsText = rootView.findViewById(R.id.txtDetils);

        plateFreeView.setVisibility(View.GONE);
        plateMeliView.setVisibility(View.GONE);


        // A zero car_typ falls back to typeCar; for example, car_typ 0 with typeCar 12 looks up id
        // 12.
        String carType = "" + (eventData.car_typ == 0 ? eventData.typeCar : eventData.car_typ);
        DatabaseHelper db = new DatabaseHelper(getContext());
        db.addParam("@id", carType);
        Cursor cursor = db.query("select txtFa,Root from tbl_Cars where id=@id");
        db.clearParams();
        String carName;
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            // the parent row holds the brand name shown before the model name
            db.addParam("@id", cursor.getString(cursor.getColumnIndex("Root")));
            carName = db.queryString("select txtFa from tbl_Cars where id=@id") + " "
                    + cursor.getString(cursor.getColumnIndex("txtFa"));
        } else {
            carName = "";
        }
        // queryString closed the connection it opened; the query's own, which db no longer holds,
        // is closed through its cursor.
        cursor.close();
        ((SQLiteCursor) cursor).getDatabase().close();
        carNameText.setText(carName);


        // A zero car_typ_clr is replaced by typeColor and kept in eventData. The result indexes
        // R.array.carColor directly, so it must be a valid position in that array.
        eventData.car_typ_clr = eventData.car_typ_clr == 0 ? eventData.typeColor : eventData.car_typ_clr;

        colorText.setText(getContext().getResources().getStringArray(R.array.carColor)[eventData.car_typ_clr]);
        // A zero car_year falls back to productionYear before its digits are localized.
        productText.setText(TextFormatter.localizeDigits((eventData.car_year == 0 ? eventData.productionYear : eventData.car_year) + ""));


        // An empty car_no falls back to NO, and the choice is stored back into eventData.
        eventData.car_no = (eventData.car_no.equals("") ? eventData.NO : eventData.car_no);
        // A value with "#" is a four-part plate: "12#B#345#67" fills left 12, center B, right 345
        // and city 67, so at least four parts are needed. Any other value goes to the free-form
        // plate, with localized digits in etP_FREE and unchanged in etP_FREE2.
        if (eventData.car_no.contains("#")) {
            plateMeliView.setVisibility(View.VISIBLE);
            String[] plate = eventData.car_no.split("#");
            plateLeftText.setText(TextFormatter.localizeDigits(plate[0]));
            plateCenterText.setText(TextFormatter.localizeDigits(plate[1]));
            plateRightText.setText(TextFormatter.localizeDigits(plate[2]));
            plateCityText.setText(TextFormatter.localizeDigits(plate[3]));
        } else {
            plateFreeView.setVisibility(View.VISIBLE);
            TextView multitPelak = findViewById(R.id.etP_FREE);
            multitPelak.setText(TextFormatter.localizeDigits(eventData.car_no));
            TextView singleText = findViewById(R.id.etP_FREE2);
            singleText.setText(eventData.car_no);
        }

        // An empty first name falls back to Name_ and an empty last name to Family; both are
        // stored back.
        eventData.n = eventData.n.equals("") ? eventData.Name_ : eventData.n;
        eventData.f = eventData.f.equals("") ? eventData.Family : eventData.f;


        nameText.setText((eventData.n + " ") + eventData.f);

        try {
            // Time is passed as decimal text through the mask "####/##/## ##:##" and then digit
            // localization. Any exception from either call shows "-" instead.
            timeText.setText(TextFormatter.localizeDigits(TextFormatter.applyMask("" + eventData.Time, "####/##/## ##:##")));
        } catch (Exception ex) {
            timeText.setText("-");
        }
        try {
            String[] strings = getContext().getResources().getStringArray(R.array.cancelArray);
            // reason is 1-based, so reason 1 shows the first cancelArray entry. Zero, a negative
            // or a too-large value throws, and the catch shows the fixed default reason instead.
            detailsText.setText("دلیل لغو: " + strings[eventData.reason - 1]);
        } catch (Exception ex) {
            detailsText.setText("دلیل لغو: دلایل شخصی");
        }

        View closeButton = rootView.findViewById(R.id.btnCancel);

        // The close button only cancels this dialog.
        closeButton.setOnClickListener(new CancelClickListener(this));

    }

    public CancelEventDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
