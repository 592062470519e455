package app.launch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import lorrirex.org.template.datas.DataRequestRepair;

import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;
import app.ui.timepicker.TimePickerDialog;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yoozcar.app.R;

/**
 * Sends one repair request for a car to the chosen workmen: the ids picked in
 * RequestRepairFragment ("0,12,7", the leading 0 is the empty selection) or one workman's id from
 * his profile ("12"). The options dialog takes optional details and the time: now, or a day and
 * hour from TimePickerDialog.
 * <p>
 * Command send_request_repair, data = JSON DataRequestRepair:
 * {"id":"0,12,7","time":"" for now or the Persian yyyyMMddHHmm of the visit,"more":"details",
 * "id_car":"car id"}. The server makes one request group and pushes set_action_repair
 * (Data_Get_Push_request) to each workman. Replies: 100 sent, -1 invalid user, -100 invalid
 * info, messages[0] wrong device time, anything else a retry.
 */
public class RepairRequestController {
    public final Context context;
    public final String carId;
    public final String expertIds;
    public DialogHelper dialogHelper;
    public ApiClient request;
    public TimePickerDialog timePicker;
    public String details = "";

    public RepairRequestController(Context context, String carId, String expertIds) {
        this.context = context;
        this.carId = carId;
        this.expertIds = expertIds;
        dialogHelper = new DialogHelper(context);
    }

    public void showRepairOptionsDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fa.ttf");
        builder.typeface(font, font);
        builder.titleGravity(GravityEnum.END);
        builder.contentGravity(GravityEnum.END);
        builder.title("درخواست نوبت");
        builder.content("توضیحات را بنویسید و زمان مراجعه را انتخاب کنید");
        // The input callback runs on the positive button only: that one sends for now.
        builder.input("توضیحات (اختیاری)", details, true, new RepairNowInput(this));
        builder.positiveText("همین الان");
        builder.neutralText("زمان دیگر");
        builder.onNeutral(new RepairTimeClick(this));
        builder.negativeText(R.string.cancel);
        builder.show();
    }

    public void showTimePicker() {
        if (timePicker == null) {
            timePicker = new TimePickerDialog(context, R.style.Theme_Dialog);
            timePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            timePicker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        timePicker.confirmed = false;
        timePicker.setCancelable(true);
        timePicker.show();
        timePicker.listener = new RepairTimeListener(this);
    }

    /**
     * time is "" for now, else yyyyMMddHHmm.
     */
    public void sendRequest(String time) {
        DataRequestRepair data = new DataRequestRepair();
        data.id = expertIds;
        data.id_car = carId;
        data.time = time;
        data.more = details;

        request = new ApiClient(context);
        dialogHelper.showLoading(request);
        request.requestJson("send_request_repair", data, new RepairRequestResponse(this, time));
    }
}
