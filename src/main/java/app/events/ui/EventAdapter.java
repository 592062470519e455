/*
 * Renders events in a RecyclerView, choosing one of three row layouts from each event's numeric
 * type. The same type indexes eventInfos for the row's title text and background colour. Request
 * rows parse the event's json_action into a data object that supplies the sender name, images, car
 * and plate. Every row shows its DateCrate masked as a date and time with localized digits. Taps
 * go to listener objects that receive this adapter and the event.
 */
package app.events.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.Data_Adapter_Event;
import lorrirex.org.template.datas.Data_Event;
import lorrirex.org.template.datas.Data_For_WELLALOR;
import lorrirex.org.template.datas.Data_INFO_Events;

import app.persiancalendar.util.DatabaseHelper;

import common.util.TextFormatter;

import com.yoozcar.app.R;

import app.util.LogHelper;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Plain row holder for every type outside the two request groups, and the only holder with a
     * cancel button.
     */
    class EventHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View cardView;
        public TextView timeText;
        public View detailsButton;
        public View cancelButton;

        public EventHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txtTitle);
            cardView = view.findViewById(R.id.cardview);
            timeText = view.findViewById(R.id.txtTime);
            detailsButton = view.findViewById(R.id.btnShowDetails);
            cancelButton = view.findViewById(R.id.btnCancel);
        }
    }

    /**
     * Holder for types 7, 1 and 6, which adds a sender name and two images, one of a location and
     * one of the person.
     */
    class RequestWellalorHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View cardView;
        public TextView timeText;
        public View detailsButton;
        public TextView nameText;
        public ImageView locationImage;
        public ImageView personalImage;

        public RequestWellalorHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txtTitle);
            cardView = view.findViewById(R.id.cardview);
            timeText = view.findViewById(R.id.txtTime);
            detailsButton = view.findViewById(R.id.btnShowDetails);
            locationImage = view.findViewById(R.id.imgLocation);
            personalImage = view.findViewById(R.id.imgPersonal);
            nameText = view.findViewById(R.id.txtName);
        }
    }

    /**
     * Holder for types 5, 10, 9 and 11. The national and free plate layouts are alternatives, and
     * each bind makes exactly one of them visible.
     */
    class RequestCustomerHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View cardView;
        public TextView timeText;
        public View detailsButton;
        public TextView nameText;
        public TextView detailsText;
        public View pelakMeliLayout;
        public View pelakFreeLayout;
        public TextView leftText;
        public TextView centerText;
        public TextView rightText;
        public TextView cityText;
        public TextView freeText;
        public TextView free2Text;

        public RequestCustomerHolder(View view) {
            super(view);
            pelakMeliLayout = view.findViewById(R.id.viewPelakMeli);
            pelakFreeLayout = view.findViewById(R.id.viewPelakFree);
            leftText = view.findViewById(R.id.etP_left);
            centerText = view.findViewById(R.id.etP_center);
            rightText = view.findViewById(R.id.etP_right);
            cityText = view.findViewById(R.id.etP_city);
            titleText = view.findViewById(R.id.txtTitle);
            cardView = view.findViewById(R.id.cardview);
            timeText = view.findViewById(R.id.txtTime);
            detailsButton = view.findViewById(R.id.btnShowDetails);
            freeText = view.findViewById(R.id.etP_FREE);
            free2Text = view.findViewById(R.id.etP_FREE2);
            nameText = view.findViewById(R.id.txtName);
            detailsText = view.findViewById(R.id.txtDetils);
        }
    }

    public Context context;
    public ArrayList<Data_Event> events;
    /**
     * The constructor leaves this null, so it must be assigned before the first bind or the lookup
     * by type throws.
     */
    public ArrayList<Data_INFO_Events> eventInfos;
    /**
     * When true, type 4 rows hide their cancel button.
     */
    public boolean isShowingDetails = false;

    public EventAdapter(Context context) {
        this.context = context;
        // Starts empty, so the list shows no rows until events is filled or replaced.
        this.events = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int pos) {
        // The event type doubles as the view type, so onCreateViewHolder and onBindViewHolder must
        // use the same type groupings or the casts in binding fail.
        return events.get(pos).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) 
    {
        // Types 7, 1 and 6 use the wellalor layout, and 5, 10, 9 and 11 use the customer layout.
        // Every other code, including 4, gets the plain event layout.
        if (viewType == 7 || viewType == 1 || viewType == 6) {
            return new RequestWellalorHolder(LogHelper.inflate(parent, R.layout.item_event_request_wellalor, parent, false));
        } else if (viewType == 5 || viewType == 10 || viewType == 9 || viewType == 11) {
            return new RequestCustomerHolder(LogHelper.inflate(parent, R.layout.item_event_request_customer, parent, false));
        } else {
            return new EventHolder(LogHelper.inflate(parent, R.layout.item_event, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) 
    {
        // Branching on the holder's own view type keeps each cast below matched to the holder
        // class built in onCreateViewHolder.
        int viewType = holder.getItemViewType();

        if (viewType == 7 || viewType == 1 || viewType == 6)
        {
            RequestWellalorHolder ostadHolder = (RequestWellalorHolder) holder;

            Data_Event event = events.get(position);
            // eventInfos is indexed by the type code itself, e.g. type 7 reads eventInfos.get(7),
            // so the list needs at least eight entries for that type.
            Data_INFO_Events info = eventInfos.get(event.type);

            ostadHolder.titleText.setText(info.text);
            // info.color must be a colour string that Color.parseColor accepts, such as "#RRGGBB",
            // or the call throws.
            ostadHolder.cardView.setBackgroundColor(Color.parseColor(info.color));

            // Turns a one-element JSON array into its object, e.g. [{"wr_name":"A"}] becomes
            // {"wr_name":"A"}, so Gson can read a single object. replace acts on every occurrence
            // in the text, not only the outer brackets.
            String jsonWork = event.json_action.replace("[{", "{").replace("}]", "}");
            Gson parser = new Gson();
            Data_Adapter_Event adapterEvent = parser.fromJson(jsonWork, Data_Adapter_Event.class);

            TextView nameText = ostadHolder.nameText;
            // The prefix and first name are built here. The family name is passed to
            // LogHelper.setText separately, together with the target view.
            StringBuilder nameBuilder = LogHelper.builder("از طرف ").append(adapterEvent.wr_name).append(" ");
            LogHelper.setText(nameBuilder, adapterEvent.wr_fml, nameText);

            Picasso locationLoader = Picasso.with(context);
            // Each image request starts from a base upload URL plus a file name from the JSON. The
            // location image uses App.uploadIcon45Url and the personal image uses
            // App.uploadIcon80Url.
            LogHelper.buildImageRequest(new StringBuilder().append(App.uploadIcon45Url), adapterEvent.wr_img_l, locationLoader)
                    .into(ostadHolder.locationImage, null);

            Picasso personalLoader = Picasso.with(context);
            LogHelper.buildImageRequest(new StringBuilder().append(App.uploadIcon80Url), adapterEvent.wr_img, personalLoader)
                    .into(ostadHolder.personalImage, null);

            String dateStr = event.DateCrate;
            // The mask lays the digits of DateCrate out as year/month/day hour:minute before the
            // digits are localized.
            String formatted = TextFormatter.applyMask(dateStr, "####/##/## ##:##");
            TextView timeText = ostadHolder.timeText;
            String localized = TextFormatter.localizeDigits(formatted);
            timeText.setText(localized);

            View detailsBtn;
            int visibility;
            int eventType = event.type;
            // The details button is shown (0 is View.VISIBLE) for types 6, 5, 9, 1, 10 and 7, and
            // gone (8 is View.GONE) otherwise. Every type that reaches this branch is in that
            // list, so here the button always shows.
            if (eventType != 6 && eventType != 5 && eventType != 9 && eventType != 1 && eventType != 10 && eventType != 7) {
                detailsBtn = ostadHolder.detailsButton;
                visibility = 8;
            } else {
                detailsBtn = ostadHolder.detailsButton;
                visibility = 0;
            }
            detailsBtn.setVisibility(visibility);
            // Rows in this group use EventQuickActionListener, while customer rows and plain rows
            // each get their own listener class.
            ostadHolder.detailsButton.setOnClickListener(new EventQuickActionListener(this, event));

            return;
        }

        if (viewType == 5 || viewType == 10 || viewType == 9 || viewType == 11)
        {
            RequestCustomerHolder customerHolder = (RequestCustomerHolder) holder;

            Data_Event event = events.get(position);
            Data_INFO_Events info = eventInfos.get(event.type);

            customerHolder.titleText.setText(info.text);
            customerHolder.cardView.setBackgroundColor(Color.parseColor(info.color));

            String jsonWork = event.json_action.replace("[{", "{").replace("}]", "}");
            Gson parser = new Gson();
            // The same bracket stripping as above, but the payload is read as Data_For_WELLALOR
            // for the customer layout.
            Data_For_WELLALOR expertInfo = parser.fromJson(jsonWork, Data_For_WELLALOR.class);

            // Payloads may carry the name in Name_ and Family or in n and f. When Name_ is null,
            // both name fields are taken from n and f.
            if (expertInfo.Name_ == null) {
                expertInfo.Name_ = expertInfo.n;
                expertInfo.Family = expertInfo.f;
            }
            // car_typ is used when typeCar is null.
            if (expertInfo.typeCar == null) {
                expertInfo.typeCar = expertInfo.car_typ;
            }

            TextView nameText = customerHolder.nameText;
            StringBuilder nameBuilder = LogHelper.builder("از طرف ").append(expertInfo.Name_).append(" ");
            LogHelper.setText(nameBuilder, expertInfo.Family, nameText);

            TextView colorText = customerHolder.detailsText;
            StringBuilder colorBuilder = LogHelper.builder("خودرو: ");

            String carDesc = "";
            // Turns the car type into the text bound as @id. A null typeCar here becomes the text
            // "null".
            String carId = expertInfo.typeCar + "";
            DatabaseHelper db = new DatabaseHelper(context);
            db.addParam("@id", carId);
            // Reads the model's txtFa and its Root id. Root is then looked up in the same table,
            // so the result reads as "<root txtFa> <model txtFa>".
            Cursor carCursor = db.query("select txtFa,Root from tbl_Cars where id=@id");
            // queryString opens a connection of its own, so the cursor's is kept to be closed.
            SQLiteDatabase carDb = db.database;
            // Params are cleared so that the @id added for the Root lookup is the only one bound.
            db.clearParams();

            // With no matching car row, carDesc stays empty and only the colour follows the car
            // label.
            if (carCursor.getCount() > 0) {
                carCursor.moveToPosition(0);
                String rootId = carCursor.getString(carCursor.getColumnIndex("Root"));
                db.addParam("@id", rootId);
                String rootName = db.queryString("select txtFa from tbl_Cars where id=@id");
                carDesc = rootName + " " + carCursor.getString(carCursor.getColumnIndex("txtFa"));
            }
            // Both the cursor and the database it came from are closed whether or not a row was
            // found, because this lookup runs on every bind.
            carCursor.close();
            carDb.close();
            // typeColor indexes the carColor string array directly, so a value outside the array's
            // bounds throws.
            LogHelper.setText(colorBuilder.append(carDesc).append("       رنگ: "),
                    context.getResources().getStringArray(R.array.carColor)[expertInfo.typeColor], colorText);

            TextView nameText2 = customerHolder.nameText;
            StringBuilder nameBuilder2 = LogHelper.builder("از طرف ").append(expertInfo.Name_).append(" ");
            LogHelper.setText(nameBuilder2, expertInfo.Family, nameText2);

            // NO is used when car_no is null.
            if (expertInfo.car_no == null) {
                expertInfo.car_no = expertInfo.NO;
            }

            // A "#" marks a plate split into four parts filled left, centre, right and city in
            // that order, e.g. "12#x#345#67" gives 12, x, 345 and 67. With fewer than four parts,
            // the missing index throws.
            if (expertInfo.car_no.indexOf("#") != -1) 
            {
                customerHolder.pelakMeliLayout.setVisibility(View.VISIBLE);
                customerHolder.pelakFreeLayout.setVisibility(View.GONE);
                String[] plateParts = expertInfo.car_no.split("#");
                customerHolder.leftText.setText(TextFormatter.localizeDigits(plateParts[0]));
                customerHolder.centerText.setText(TextFormatter.localizeDigits(plateParts[1]));
                customerHolder.rightText.setText(TextFormatter.localizeDigits(plateParts[2]));
                TextView cityText = customerHolder.cityText;
                cityText.setText(TextFormatter.localizeDigits(plateParts[3]));
            } 
            else 
            {
                customerHolder.pelakFreeLayout.setVisibility(View.VISIBLE);
                customerHolder.pelakMeliLayout.setVisibility(View.GONE);
                // A plate without "#" is shown in two views, one with localized digits and one
                // exactly as stored.
                customerHolder.freeText.setText(TextFormatter.localizeDigits(expertInfo.car_no));
                TextView free2Text = customerHolder.free2Text;
                free2Text.setText(expertInfo.car_no);
            }

            String dateStr = event.DateCrate;
            String formatted = TextFormatter.applyMask(dateStr, "####/##/## ##:##");
            TextView timeText = customerHolder.timeText;
            String localized = TextFormatter.localizeDigits(formatted);
            timeText.setText(localized);

            View detailsBtn;
            int visibility;
            int eventType = event.type;
            // The same visibility rule as in the wellalor branch. Here types 5, 10 and 9 show the
            // button and type 11 hides it.
            if (eventType != 6 && eventType != 5 && eventType != 9 && eventType != 1 && eventType != 10 && eventType != 7) {
                detailsBtn = customerHolder.detailsButton;
                visibility = 8;
            } else {
                detailsBtn = customerHolder.detailsButton;
                visibility = 0;
            }
            detailsBtn.setVisibility(visibility);
            customerHolder.detailsButton.setOnClickListener(new EventActionClickListener(this, event));

            return;
        }

        // Only types outside both request groups reach here, so this cast matches the EventHolder
        // created for them.
        EventHolder eventHolder = (EventHolder) holder;
        Data_Event event = events.get(position);
        Data_INFO_Events info = eventInfos.get(event.type);

        eventHolder.titleText.setText(info.text);
        eventHolder.cardView.setBackgroundColor(Color.parseColor(info.color));

        int eventType2 = event.type;
        View cancelBtn;
        int cancelVisibility;
        // Only type 4 rows offer cancel, and only while isShowingDetails is false.
        if (eventType2 == 4 && !isShowingDetails) {
            cancelBtn = eventHolder.cancelButton;
            cancelVisibility = 0;
        } else {
            cancelBtn = eventHolder.cancelButton;
            cancelVisibility = 8;
        }
        cancelBtn.setVisibility(cancelVisibility);

        eventHolder.cancelButton.setOnClickListener(new EventCancelClickListener(this, event));

        String dateStr = event.DateCrate;
        String formatted = TextFormatter.applyMask(dateStr, "####/##/## ##:##");
        TextView timeText = eventHolder.timeText;
        String localized = TextFormatter.localizeDigits(formatted);
        timeText.setText(localized);

        View detailsBtn2;
        int visibility2;
        int eventType3 = event.type;
        // No type that reaches this branch is in the list, so on plain rows the details button is
        // always gone.
        if (eventType3 != 6 && eventType3 != 5 && eventType3 != 9 && eventType3 != 1 && eventType3 != 10 && eventType3 != 7) {
            detailsBtn2 = eventHolder.detailsButton;
            visibility2 = 8;
        } else {
            detailsBtn2 = eventHolder.detailsButton;
            visibility2 = 0;
        }
        detailsBtn2.setVisibility(visibility2);

        eventHolder.detailsButton.setOnClickListener(new EventDetailsClickListener(this, event));
    }

    @Override
    public int getItemCount() {
        // The row count follows events alone; eventInfos serves only as a lookup by type.
        return events.size();
    }
}
