/*
 * Binds event groups to RecyclerView rows. Each row shows a plate number in one of two layouts, a
 * car name looked up in the local tbl_Cars table, two dates, and a status that picks the row's
 * label, icon and colors. Rows with status 7 get a rate button whose click opens
 * RateDialogLauncher's dialog. Saving goes through submitRate, which posts an add_rate request and
 * passes the reply to RateRequestCallback. The shared notifier shows loading, warnings and retries
 * for that request, and context supplies resources and the database on every bind.
 */
package app.events.ui;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.persiancalendar.util.DatabaseHelper;
import app.ui.dialog.DialogHelper;
import app.net.upload.ApiClient;
import common.util.TextFormatter;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_ripButton;
import lorrirex.org.template.datas.Data_Event_Group;

import com.yoozcar.app.R;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

public class EventGroupAdapter extends RecyclerView.Adapter {
    /**
     * Rows to show, read by index when binding; the constructor leaves it empty, so callers fill
     * it and notify the adapter.
     */
    public ArrayList<Data_Event_Group> groups;
    public GroupListener listener;
    public Context context;
    /**
     * Client of the latest rate request; submitRate replaces it on every call, retries included.
     */
    public ApiClient rateApi;
    /**
     * Used by submitRate and RateRequestCallback for loading, warnings and results; the
     * constructor does not set it, so it must be assigned before any rate is submitted.
     */
    public DialogHelper notifier;

    @Override
    public int getItemCount() {
        return groups.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder x, final int i) {
        GroupViewHolder holder = (GroupViewHolder) x;
        Data_Event_Group item = this.groups.get(i);
        // Each branch below sets both visibility and listeners, since a recycled holder keeps
        // whatever the previous row left on it.
        holder.itemView.setOnClickListener(new EventClickListener(this, item));
        // A plate containing '#' is split into four parts for the fixed layout, so it needs at
        // least four '#'-separated pieces; for example '12#A#345#67' gives left 12, center A,
        // right 345 and city 67. Any other value is shown whole in the free view.
        if (item.NO.contains("#")) {
            holder.pelakMeliView.setVisibility(View.VISIBLE);
            holder.pelakFreeView.setVisibility(View.GONE);
            String[] p = item.NO.split("#");
            holder.leftText.setText(TextFormatter.localizeDigits(p[0]));
            holder.centerText.setText(TextFormatter.localizeDigits(p[1]));
            holder.rightText.setText(TextFormatter.localizeDigits(p[2]));
            holder.cityText.setText(TextFormatter.localizeDigits(p[3]));
        } else {
            holder.pelakFreeView.setVisibility(View.VISIBLE);
            holder.pelakMeliView.setVisibility(View.GONE);
            holder.freeText.setText(TextFormatter.localizeDigits(item.NO));
        }
        // tColor indexes the carColor string array, so it must lie within that array's range.
        holder.detailsText.setText(new StringBuilder().append("   رنگ: ").append(this.context.getResources().getStringArray(R.array.carColor)[item.tColor]).toString());
        Context context = this.context;
        String str = item.tCar + "";
        // tCar is bound to @id as text; the first query reads the car's own name (txtFa) and the
        // id of its parent (Root).
        DatabaseHelper mydb = new DatabaseHelper(context);
        mydb.addParam("@id", str);
        Cursor c = mydb.query("select txtFa,Root from tbl_Cars where id=@id");
        // queryString opens a connection of its own, so the cursor's is kept to be closed.
        SQLiteDatabase carDb = mydb.database;
        // Params are cleared so the second query binds only the Root id.
        mydb.clearParams();
        String carName = "";
        // With no matching row the car name stays empty.
        if (c.getCount() > 0) {
            // the car name is its parent entry's name followed by its own
            c.moveToPosition(0);
            mydb.addParam("@id", c.getString(c.getColumnIndex("Root")));
            // For a row named B whose Root points at a row named A, the text becomes 'A B'.
            carName = new StringBuilder().append(mydb.queryString("select txtFa from tbl_Cars where id=@id")).append(" ").append(c.getString(c.getColumnIndex("txtFa"))).toString();
        }
        c.close();
        carDb.close();
        holder.carNameText.setText(carName);
        // The status code drives five parallel switches: label, icon, bar color, icon color and
        // text color. Codes 1 to 9 and 255 have their own cases and anything else falls to
        // default, so a new code needs a case in all five to look consistent.
        switch (Integer.valueOf(new StringBuilder().append(item.status).append("").toString()).intValue()) {
            case 1:
                holder.statusText.setText("درخواست تایید شد");
                break;
            case 2:
                holder.statusText.setText("درخواست تغیر زمان صادر شد");
                break;
            case 3:
                holder.statusText.setText("هیچ نوبتی داده نشد");
                break;
            case 4:
                holder.statusText.setText("درخواست زمان پذیرفته شد");
                break;
            case 5:
                holder.statusText.setText("کاربر درخواست را لغو کرد");
                break;
            case 6:
                holder.statusText.setText("استادکار درخواست را لغو کرد");
                break;
            case 7:
                holder.statusText.setText("فاکتور صدور شده");
                break;
            case 8:
                holder.statusText.setText("نظر با موفقیت انجام شد");
                break;
            case 9:
                holder.statusText.setText("ناموفق");
                break;
            case 255:
                holder.statusText.setText("درانتظار");
                break;
            default:
                holder.statusText.setText("وضعیت نامعلوم");
                break;
        }
        // Statuses 5, 6 and 9 share one icon; unknown codes get a plain circle.
        switch (Integer.valueOf(new StringBuilder().append(item.status).append("").toString()).intValue()) {
            case 1:
                holder.typeIcon.setIcon(MaterialDrawableBuilder.IconValue.CHECK_CIRCLE);
                break;
            case 2:
                holder.typeIcon.setIcon(MaterialDrawableBuilder.IconValue.CLOCK_START);
                break;
            case 3:
                holder.typeIcon.setIcon(MaterialDrawableBuilder.IconValue.CLIPBOARD_ALERT);
                break;
            case 4:
                holder.typeIcon.setIcon(MaterialDrawableBuilder.IconValue.ALARM_CHECK);
                break;
            case 5:
            case 6:
            case 9:
                holder.typeIcon.setIcon(MaterialDrawableBuilder.IconValue.CLOSE_CIRCLE);
                break;
            case 7:
                holder.typeIcon.setIcon(MaterialDrawableBuilder.IconValue.CLIPBOARD_CHECK_OUTLINE);
                break;
            case 8:
                holder.typeIcon.setIcon(MaterialDrawableBuilder.IconValue.CHECKBOX_MARKED_CIRCLE_OUTLINE);
                break;
            case 255:
                holder.typeIcon.setIcon(MaterialDrawableBuilder.IconValue.CLOCK_FAST);
                break;
            default:
                holder.typeIcon.setIcon(MaterialDrawableBuilder.IconValue.CIRCLE);
                break;
        }
        // Bar, icon and text use the same color for a given code: 1 and 4 share one, 3, 5, 6 and 9
        // share another, and 255 uses the same color as an unknown code.
        switch (Integer.valueOf(new StringBuilder().append(item.status).append("").toString()).intValue()) {
            case 1:
            case 4:
                holder.stateView.setBackgroundColor(Color.parseColor("#558B2F"));
                break;
            case 2:
                holder.stateView.setBackgroundColor(Color.parseColor("#00695C"));
                break;
            case 3:
            case 5:
            case 6:
            case 9:
                holder.stateView.setBackgroundColor(Color.parseColor("#D84315"));
                break;
            case 7:
                holder.stateView.setBackgroundColor(Color.parseColor("#1565C0"));
                break;
            case 8:
                holder.stateView.setBackgroundColor(Color.parseColor("#1B5E20"));
                break;
            case 255:
                holder.stateView.setBackgroundColor(Color.parseColor("#F9A825"));
                break;
            default:
                holder.stateView.setBackgroundColor(Color.parseColor("#F9A825"));
                break;
        }
        switch (Integer.valueOf(new StringBuilder().append(item.status).append("").toString()).intValue()) {
            case 1:
            case 4:
                holder.typeIcon.setColor(Color.parseColor("#558B2F"));
                break;
            case 2:
                holder.typeIcon.setColor(Color.parseColor("#00695C"));
                break;
            case 3:
            case 5:
            case 6:
            case 9:
                holder.typeIcon.setColor(Color.parseColor("#D84315"));
                break;
            case 7:
                holder.typeIcon.setColor(Color.parseColor("#1565C0"));
                break;
            case 8:
                holder.typeIcon.setColor(Color.parseColor("#1B5E20"));
                break;
            case 255:
                holder.typeIcon.setColor(Color.parseColor("#F9A825"));
                break;
            default:
                holder.typeIcon.setColor(Color.parseColor("#F9A825"));
                break;
        }
        switch (Integer.valueOf(new StringBuilder().append(item.status).append("").toString()).intValue()) {
            case 1:
            case 4:
                holder.statusText.setTextColor(Color.parseColor("#558B2F"));
                break;
            case 2:
                holder.statusText.setTextColor(Color.parseColor("#00695C"));
                break;
            case 3:
            case 5:
            case 6:
            case 9:
                holder.statusText.setTextColor(Color.parseColor("#D84315"));
                break;
            case 7:
                holder.statusText.setTextColor(Color.parseColor("#1565C0"));
                break;
            case 8:
                holder.statusText.setTextColor(Color.parseColor("#1B5E20"));
                break;
            case 255:
                holder.statusText.setTextColor(Color.parseColor("#F9A825"));
                break;
            default:
                holder.statusText.setTextColor(Color.parseColor("#F9A825"));
                break;
        }
        // cTime and dateTime are passed through digit masks before their digits are localized; the
        // second mask has extra text between the date and the time.
        holder.dateText.setText(TextFormatter.localizeDigits(TextFormatter.applyMask(item.cTime, "####/##/## ##:##")));
        holder.repairDateText.setText(new StringBuilder().append("نوبت : ").append(TextFormatter.localizeDigits(TextFormatter.applyMask(item.dateTime, "####/##/## ساعت ##:##"))).toString());
        // Compares the row's idWrkm with the signed-in user: a different user gets the received
        // icon in red, the same user the made icon in blue.
        if (item.idWrkm != App.currentUser.userID) {
            holder.whoIcon.setIcon(MaterialDrawableBuilder.IconValue.CALL_RECEIVED);
            holder.whoIcon.setColor(this.context.getResources().getColor(R.color.m_red));
        } else {
            holder.whoIcon.setIcon(MaterialDrawableBuilder.IconValue.CALL_MADE);
            holder.whoIcon.setColor(this.context.getResources().getColor(R.color.m_blue));
        }
        // Only status 7 rows show the rate button; every other status hides it with GONE and a
        // no-op listener.
        if (item.status == 7) {
            holder.rateButton.setVisibility(View.VISIBLE);
            // An already-rated row gets a disabled button whose label depends on whether the
            // current user is idWrkm. It returns early, so no dialog launcher is attached.
            if (item.is_rate == 1) {
                holder.rateButton.setEnabled(false);
                if (item.idWrkm != App.currentUser.userID) {
                    holder.rateButton.setText("نظر من ثبت شد");
                } else {
                    holder.rateButton.setText("نظر برای من ثبت شد");
                }
                holder.rateButton.setOnClickListener(new EmptyClickListener(this));
                return;
            }
            // For an unrated row, only a user other than idWrkm sees an enabled button; for idWrkm
            // it is INVISIBLE, which keeps its space, and disabled.
            if (App.currentUser.userID != item.idWrkm) {
                holder.rateButton.setVisibility(View.VISIBLE);
                holder.rateButton.setText("ثبت نظر");
                holder.rateButton.setEnabled(true);
            } else {
                holder.rateButton.setVisibility(View.INVISIBLE);
                holder.rateButton.setText("نظر ثبت نشده");
                holder.rateButton.setEnabled(false);
            }
            // The launcher is attached in both unrated cases and keeps the item, holder and
            // position for the dialog.
            holder.rateButton.setOnClickListener(new RateDialogLauncher(this, item, holder, i));
            return;
        }
        holder.rateButton.setVisibility(View.GONE);
        holder.rateButton.setOnClickListener(new NoOpClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType.
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_group2, parent, false));
    }

    public EventGroupAdapter(Context context) {
        this.groups = new ArrayList();
        this.context = context;
    }

    /**
     * Sends str as the add_rate payload with a new ApiClient and shows loading tied to that
     * client. It passes dlg, str and callback to RateRequestCallback, so a retry can resend the
     * same payload and a success can run callback and close dlg.
     */
    public final void submitRate(Dialog dlg, String str, View.OnClickListener callback) {
        this.rateApi = new ApiClient(this.context);
        this.notifier.showLoading(this.rateApi);
        this.rateApi.request("add_rate", str, new RateRequestCallback(this, callback, dlg, str));
    }

    public interface GroupListener {
    }

    /**
     * Looks up each row's views once, when the holder is created; the layout must contain every id
     * used here, and btnRate must be a cv_ripButton.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView carNameText;
        public TextView centerText;
        public TextView cityText;
        public TextView dateText;
        public TextView detailsText;
        public TextView freeText;
        public TextView leftText;
        public View pelakFreeView;
        public View pelakMeliView;
        public TextView repairDateText;
        public cv_ripButton rateButton;
        public TextView rightText;
        public TextView statusText;
        public View stateView;
        public MaterialIconView typeIcon;
        public MaterialIconView whoIcon;

        public GroupViewHolder(View itemView) {
            super(itemView);
            this.pelakMeliView = itemView.findViewById(R.id.viewPelakMeli);
            this.pelakFreeView = itemView.findViewById(R.id.viewPelakFree);
            this.whoIcon = itemView.findViewById(R.id.icWhoes);
            this.carNameText = itemView.findViewById(R.id.txtCarName);
            this.leftText = itemView.findViewById(R.id.etP_left);
            this.centerText = itemView.findViewById(R.id.etP_center);
            this.rightText = itemView.findViewById(R.id.etP_right);
            this.cityText = itemView.findViewById(R.id.etP_city);
            this.freeText = itemView.findViewById(R.id.etP_FREE);
            this.stateView = itemView.findViewById(R.id.viewState);
            this.detailsText = itemView.findViewById(R.id.txtDetils);
            this.statusText = itemView.findViewById(R.id.txtStatus);
            this.dateText = itemView.findViewById(R.id.txtDate);
            this.repairDateText = itemView.findViewById(R.id.txtDateRepire);
            this.typeIcon = itemView.findViewById(R.id.iconType);
            this.rateButton = (cv_ripButton) itemView.findViewById(R.id.btnRate);
        }
    }
}
