/*
 * Lists vehicle services in a RecyclerView, one row per DataService with a brand title, kilometre
 * readings, a reminder date and a settings button. Rows alternate between two grey backgrounds.
 * visitCount chooses between a visit date with the distance view hidden and a next-reminder date
 * with it shown. deleteService sends a delete_service request and hands the reply to
 * DeleteServiceCallback, which reports through messenger and callback, so both must be set before
 * any delete.
 */
package app.events.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.DataService;

import app.ui.dialog.DialogHelper;
import app.net.upload.ApiClient;

import common.util.TextFormatter;

import com.yoozcar.app.R;

import app.util.LogHelper;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter {

    class ServiceHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView timeText;
        public TextView kmNowText;
        public TextView kmFutureText;
        public TextView kmNextText;
        public View settingButton;
        public View rootView;
        public View distanceView;

        public ServiceHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txtTitle);
            timeText = view.findViewById(R.id.txtTime);
            kmNowText = view.findViewById(R.id.txtKmNow);
            kmFutureText = view.findViewById(R.id.txtKmFuture);
            kmNextText = view.findViewById(R.id.txtKmNext);
            settingButton = view.findViewById(R.id.btnSetting);
            rootView = view.findViewById(R.id.root);
            distanceView = view.findViewById(R.id.viewDistance);
        }
    }

    public Activity activity;
    /**
     * Passed to the success dialog after a delete succeeds.
     */
    public DialogHelper.ConfirmCallback callback;
    public ArrayList<DataService> services;
    /**
     * At 5 or more, every row switches to the visit-date label and hides the distance view.
     */
    public int visitCount = 0;
    public String filter = "";

    public ServiceAdapter(Activity activity) {
        this.activity = activity;
        this.services = new ArrayList<>();
    }

    /**
     * Must be set from outside, because the constructor leaves it null while deleteService and
     * DeleteServiceCallback both use it.
     */
    public DialogHelper messenger;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceHolder(LogHelper.inflate(parent, R.layout.item_services, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ServiceHolder holder = (ServiceHolder) viewHolder;

        DataService service = services.get(position);
        holder.titleText.setText(service.NameBrand);

        ServiceMenuClickListener clickListener = new ServiceMenuClickListener(this, service);
        holder.settingButton.setOnClickListener(clickListener);

        // Data_other is shown in kmFutureText. An empty value leaves the field blank, and a value
        // that does not parse as a long is shown as given with localized digits.
        if (service.Data_other.equals("")) {
            holder.kmFutureText.setText("");
        } else {
            try {
                String formatted = TextFormatter.localizeDigits(TextFormatter.formatPrice(Long.parseLong(service.Data_other)));
                holder.kmFutureText.setText(formatted + " کیلومتر");
            } catch (Exception ex) {
                String formatted2 = TextFormatter.localizeDigits(service.Data_other);
                holder.kmFutureText.setText(formatted2 + " کیلومتر");
            }
        }

        // A reading of exactly "0" leaves the field blank. Other readings go through
        // normalizeDigits before parsing, then formatPrice and localizeDigits.
        if (service.Now_Km.equals("0")) {
            holder.kmNowText.setText("");
        } else {
            try {
                long km = Long.parseLong(TextFormatter.normalizeDigits(service.Now_Km));
                String formatted = TextFormatter.localizeDigits(TextFormatter.formatPrice(km));
                holder.kmNowText.setText(formatted + " کیلومتر");
            } catch (Exception ex) {
                // A reading that is no number is shown as given.
                String km2 = service.Now_Km;
                String formatted2 = TextFormatter.localizeDigits(km2 + " کیلومتر");
                holder.kmNowText.setText(formatted2);
            }
        }

        // The next reading is the current reading plus Data_other, e.g. Now_Km 45000 and
        // Data_other 5000 give 50000, which is then formatted.
        if (service.Now_Km.equals("0")) {
            holder.kmNextText.setText("");
        } else {
            try {
                long nowKm = Long.parseLong(TextFormatter.normalizeDigits(service.Now_Km));
                long nextKm = Long.parseLong(TextFormatter.normalizeDigits(service.Data_other));
                long total = nowKm + nextKm;
                String formatted = TextFormatter.localizeDigits(TextFormatter.formatPrice(total));
                holder.kmNextText.setText(formatted + " کیلومتر");
            } catch (Exception ex) {
                // Without two numbers (an empty Data_other, say) there is no next reading to show.
                holder.kmNextText.setText("");
            }
        }

        // Even positions get #FAFAFA and odd positions get #EEEEEE, so row 0 is lighter than row
        // 1.
        String color = position % 2 == 0 ? "#FAFAFA" : "#EEEEEE";
        holder.rootView.setBackgroundColor(Color.parseColor(color));

        if (visitCount >= 5) {
            holder.distanceView.setVisibility(View.GONE);
            TextView timeText = holder.timeText;
            StringBuilder timeBuilder = new StringBuilder();
            timeBuilder.append("تاریخ مراجعه : ");
            String dateStr = service.Tiem_Reminder;
            // Tiem_Reminder is masked as year/month/day before its digits are localized.
            String formatted3 = TextFormatter.applyMask(dateStr, "####/##/##");
            timeBuilder.append(TextFormatter.localizeDigits(formatted3));
            timeText.setText(timeBuilder.toString());
        } else {
            holder.distanceView.setVisibility(View.VISIBLE);
            TextView timeText = holder.timeText;
            StringBuilder timeBuilder = new StringBuilder();
            timeBuilder.append("تاریخ یادآوری سرویس بعدی : ");
            String dateStr = service.Tiem_Reminder;
            String formatted3 = TextFormatter.applyMask(dateStr, "####/##/##");
            timeBuilder.append(TextFormatter.localizeDigits(formatted3));
            timeText.setText(timeBuilder.toString());
        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public final void deleteService(int id) 
    {
        ApiClient client = new ApiClient(activity);
        // The loading dialog receives the client before the request is sent. The id travels as
        // text, e.g. id 12 is sent as "12".
        messenger.showLoading(client);
        client.request("delete_service", "" + id, new DeleteServiceCallback(this, id));
    }
}
