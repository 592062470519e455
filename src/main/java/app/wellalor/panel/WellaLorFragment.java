/*
 * Builds the main panel screen. onCreateView inflates the layout, shows the work-active state from
 * App.currentUser, schedules a repeating Alarm broadcast and wires each button to its listener. It
 * then parses the static rawData into the static panel once and fills the profile through
 * bindProfile. The bio and discount dialogs call updateProfile, which, like requestActiveState,
 * needs presenter assigned first and sends its request through a new ApiClient.
 */
package app.wellalor.panel;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;

import lorrirex.org.template.Activitys.Alarm;
import lorrirex.org.template.Activitys.ChooiseReport;
import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataWellaLorPanel;

import androidx.fragment.app.Fragment;
import common.util.TextFormatter;

import com.yoozcar.app.R;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

public class WellaLorFragment extends Fragment {
    /**
     * The panel is parsed in onCreateView only while it is null, so later instances reuse the
     * first parse until something else resets it.
     */
    public static DataWellaLorPanel panel = null;
    /**
     * Holds the raw JSON for the panel, expected as one object, optionally wrapped in a
     * one-element array.
     */
    public static String rawData = "";
    public View rootView = null;
    public View activeButton;
    public ImageView stateImage;
    /**
     * Must be assigned before updateProfile or requestActiveState, which call showLoading on it
     * without a null check.
     */
    public DialogHelper presenter;
    public ApiClient api;

    public final void openReports() {
        Intent intent = new Intent(getContext(), ChooiseReport.class);
        intent.putExtra("type", "1000");
        intent.putExtra("isMe", "1");
        startActivity(intent);
        // Set after startActivity, which only queues the launch, so ChooiseReport finds the
        // listener when it starts; each call replaces the static value.
        ChooiseReport.listener = new ReportChooserListener(this);
    }

    /**
     * Requires panel to be non-null, which onCreateView ensures before it calls this.
     */
    public final void bindProfile() {
        TextView txtshowOff = rootView.findViewById(R.id.txtshowOff);
        TextView txtBio = rootView.findViewById(R.id.txtBio2);
        // A null bio shows the placeholder at alpha 0.3, an empty bio shows it at 0.5, and any
        // other text shows at full opacity.
        if (panel.Bio != null)
            if (panel.Bio.length() == 0) {
                txtBio.setText("درباره خود و تخصص خود بنویسید");
                txtBio.setAlpha(0.5f);
            } else {
                txtBio.setText(panel.Bio);
                txtBio.setAlpha(1f);
            }
        else {
            txtBio.setText("درباره خود و تخصص خود بنویسید");
            txtBio.setAlpha(0.3f);
        }

        TextView txtName = rootView.findViewById(R.id.txtNameOstad);
        txtName.setText(App.currentUser.Name_ + " " + App.currentUser.Family);

        // INVISIBLE keeps the discount layout's space; null and "0" both count as no discount.
        if (panel.Discount == null || panel.Discount.equals("0"))
            rootView.findViewById(R.id.layoutDiscount).setVisibility(View.INVISIBLE);
        else
            rootView.findViewById(R.id.layoutDiscount).setVisibility(View.VISIBLE);
        txtshowOff.setText(TextFormatter.localizeDigits(TextFormatter.localizeDigits(panel.Discount)) + " درصد تخفیف");
        Picasso.with(getContext()).load(App.uploadImageUrl + App.currentUser.imgPersonnel).into((ImageView) rootView.findViewById(R.id.imgUser), null);
        rootView.findViewById(R.id.imgUser).setOnClickListener(new OpenContactListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_wellalor, container, false);
        activeButton = rootView.findViewById(R.id.btnActive);
        stateImage = rootView.findViewById(R.id.imgState);
        stateText = rootView.findViewById(R.id.txtState);
        // The button tag records the state as "on" or "off", matching the switch image and text.
        if (App.currentUser.isActiveWork == 1) {
            activeButton.setTag("on");
            stateImage.setImageResource(R.drawable.switch_on);
            stateText.setText("دریافت نوبت فعال");
        } else {
            activeButton.setTag("off");
            stateImage.setImageResource(R.drawable.swich_off);
            stateText.setText("دریافت نوبت غیرفعال");
        }
        if (Alarm.receiveCount == 0) {
            // Schedule the Alarm broadcast to repeat every 5 minutes
            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(getActivity().ALARM_SERVICE);
            Alarm.receiveCount = 0;
            Intent alarmIntent = new Intent(getContext(), Alarm.class);
            // The same intent and request code 0 give a matching PendingIntent each time, so
            // setRepeating replaces the earlier alarm instead of adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), 0, alarmIntent, 0);
            try {
                // With RTC_WAKEUP, a trigger time of 5000 ms after the epoch is already past, so
                // the first broadcast fires at once and then every 300000 ms. Any exception is
                // swallowed so the view still builds.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, 5000, 5 * 60 * 1000, pendingIntent);

            } catch (Exception e) {

            }
        }
        rootView.findViewById(R.id.btnActive).setOnClickListener(new ToggleActiveListener(this));
        rootView.findViewById(R.id.btnAddFactor).setOnClickListener(new OpenReportsListener(this));
        rootView.findViewById(R.id.btnQueue).setOnClickListener(new OpenQueueListener(this));
        rootView.findViewById(R.id.btnMyPosts).setOnClickListener(new OpenMyPostsListener(this));
        rootView.findViewById(R.id.btnSendPost).setOnClickListener(new OpenInstaPickerListener(this));
        rootView.findViewById(R.id.btnLearnAPP).setOnClickListener(new OpenDrivingLessonListener(this));
        BioDialogListener bioDialogListener = new BioDialogListener(this);
        DiscountDialogListener discountDialogListener = new DiscountDialogListener(this);
        rootView.findViewById(R.id.btnDiscount).setOnClickListener(discountDialogListener);
        rootView.findViewById(R.id.btnMyChats).setOnClickListener(new ChatsClickListener(this));
        rootView.findViewById(R.id.txtBio2).setOnClickListener(bioDialogListener);
        rootView.findViewById(R.id.btnRates).setOnClickListener(new OpenRatesListener(this));
        rootView.findViewById(R.id.btnComments).setOnClickListener(new OpenCommentsListener(this));
        // Unwrap a single-element JSON array into a plain object
        String myData = rawData;
        // Example: [{"Bio":"a"}] becomes {"Bio":"a"}. Every occurrence of these pairs is replaced,
        // not just the outer ones.
        myData = myData.replace("[{", "{");
        myData = myData.replace("}]", "}");
        Log.i("myData_WELLALOR", myData);
        if (panel == null)
            try {
                panel = new Gson().fromJson(myData, DataWellaLorPanel.class);
            } catch (Exception e) {
                // Malformed JSON falls back to an empty panel, so bindProfile still has an object.
                panel = new DataWellaLorPanel();
            }
        bindProfile();
        return rootView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public TextView stateText;


    /**
     * Sends only the changed fields in a new DataWellaLorPanel; ProfileCallback gets both values
     * along with the fragment.
     */
    public void updateProfile(String newBio, String newDiscount) {
        api = new ApiClient(getContext());
        presenter.showLoading(api);
        DataWellaLorPanel newPanel = new DataWellaLorPanel();
        // A null bio leaves the new panel's Bio at its default, while the discount is copied as
        // given.
        if (newBio != null)
            newPanel.Bio = newBio;
        newPanel.Discount = newDiscount;
        api.requestJson("change_profile_user", newPanel, new ProfileCallback(this, newBio, newDiscount));
    }

    /**
     * The code string is both the request name and the value handed to ActiveStateCallback; the
     * request body is empty.
     */
    public void requestActiveState(final String code) {
        api = new ApiClient(getContext());
        presenter.showLoading(api);
        api.request(code, "", new ActiveStateCallback(this, code));
    }
}
