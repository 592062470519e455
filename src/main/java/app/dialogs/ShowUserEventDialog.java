/*
 * Shows a user's event with the same layout fields as the cancel dialog, but without fallbacks.
 * parseData builds eventData from key=value text. onCreate runs on first show and fills car name,
 * colour, year, plate, name and time straight from car_typ, car_typ_clr, car_year, car_no, n and
 * f. The close button cancels the dialog through CloseClickListener. The cancel-request button
 * sends a cancel for this event through CancelRequestClickListener, which reads eventData again.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import lorrirex.org.template.datas.Data_Event_sub;

import app.persiancalendar.util.DatabaseHelper;

import common.util.TextFormatter;

import com.yoozcar.app.R;

public class ShowUserEventDialog extends Dialog {

    public TextView nameText;
    public TextView timeText;
    public TextView productText, colorText, carNameText;
    public TextView
            plateLeftText, plateCenterText, plateRightText, plateCityText;

    public View plateMeliView, plateFreeView;

    /**
     * Read only in onCreate, so it must be set before the dialog is first shown; true hides the
     * viewBtns button group.
     */
    public boolean hideButtons = false;

    /**
     * Must be set before first show, because onCreate and CancelRequestClickListener both
     * dereference it without a null check.
     */
    public Data_Event_sub eventData;
    public TextView detailsText;


    /**
     * The brackets "[{" and "}]" are reduced to braces. Then each CRLF line has every "=" turned
     * into quote-colon-quote, and lines are joined with quote-comma-space-quote; "a=1" and "b=2"
     * give a":"1", "b":"2. Gson maps the result onto Data_Event_sub.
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


        View rootView = View.inflate(getContext(), R.layout.dialog_event_show_user, null);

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

        if (hideButtons)
            rootView.findViewById(R.id.viewBtns).setVisibility(View.GONE);

        // car_typ is used as is, with no fallback; a zero value simply looks up id 0 and an
        // unmatched id leaves the name empty.
        String carType = "" + eventData.car_typ;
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
        carNameText.setText(carName);


        // car_typ_clr indexes R.array.carColor directly, so it must be a valid position in that
        // array.
        colorText.setText(getContext().getResources().getStringArray(R.array.carColor)[eventData.car_typ_clr]);
        productText.setText(TextFormatter.localizeDigits(eventData.car_year + ""));


        // A "#" value is a four-part plate, so "12#B#345#67" fills left 12, center B, right 345
        // and city 67. Other values go to the free-form plate, localized in etP_FREE and unchanged
        // in etP_FREE2.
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


        // n and f are joined with one space, even when either is empty.
        nameText.setText((eventData.n + " ") + eventData.f);

        try {
            // Any exception from masking or localizing Time shows "-" instead.
            timeText.setText(TextFormatter.localizeDigits(TextFormatter.applyMask("" + this.eventData.Time, "####/##/## ##:##")));
        } catch (Exception ex) {
            timeText.setText("-");
        }

        // This dialog shows no cancel reason, so the details line is hidden.
        detailsText.setVisibility(View.GONE);

        View closeButton = rootView.findViewById(R.id.btnCancel);

        closeButton.setOnClickListener(new CloseClickListener(this));


        View cancelButton = rootView.findViewById(R.id.btnCancelRequest);

        // Pressing this sends the cancel request; the dialog itself is not closed here.
        cancelButton.setOnClickListener(new CancelRequestClickListener(this));
    }

    public ShowUserEventDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

}
