/*
 * Runs sign-up. onCreate binds the form through ButterKnife, clears the stored temporary user and
 * starts in user mode. Submission flows waitForPushKey → submitIfValid → validateForm,
 * fillRegisterData, sendRegister; if the push token is still empty, a RegisteryTokenListener is
 * registered instead. sendActivation sends the code from the SMS dialog, and saveUserAndRestart
 * stores the returned user JSON and restarts from FirstPageLoading. registerData and networkHelper
 * are shared across these steps.
 */
package lorrirex.org.template.Activitys;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import lorrirex.org.template.App;
import lorrirex.org.template.MyFirebaseIntanceIdService;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;
import lorrirex.org.template.datas.Save_data_register;
import lorrirex.org.template.datas.class_active;

import butterknife.ButterKnife;

import app.callbacks2.CancelDialogClick;
import app.callbacks2.CityPickerOpener;
import app.callbacks2.CodeConfirmClick;
import app.callbacks2.ExpertToggleListener;
import app.callbacks2.RegisterResponseHandler;
import app.callbacks2.RegisteryCheckToggleClick;
import app.callbacks2.RegisteryCheckedListener;
import app.callbacks2.RegisteryEnterClick;
import app.callbacks2.RegisteryLawClick;
import app.callbacks2.RegisteryResultCallback;
import app.callbacks2.RegisteryTokenListener;
import app.callbacks2.SelectionIndexListener;
import app.ui.activity.BaseActivity;
import app.ui.dialog.DialogHelper;
import app.net.upload.ApiClient;

import com.yoozcar.app.R;

public class Registery extends BaseActivity {

    public CheckBox lawCheckBox;

    /**
     * Empty means no city has been chosen; while it stays empty, validateForm marks btnMyCity
     * invalid and stops.
     */
    public String cityId = "";

    public cv_edittext etName;
    public cv_edittext etFamily;
    public cv_edittext etMob;
    public cv_edittext etCodeMeli;
    public cv_edittext etPass1;
    public cv_edittext etPass2;
    public cv_edittext etReagent;
    public cv_selection_array btnMyCity;
    public cv_selection_array cvExpert;
    public cv_selection_array cvDating_way;
    public RadioGroup rgType;


    /**
     * Starts at 0 and is copied into registerData.dating_way by fillRegisterData.
     */
    public int datingWay = 0;
    public DialogHelper networkHelper;
    public ApiClient request;
    public Save_data_register registerData;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registery);
        // Must run after setContentView, because Registery_ViewBinding looks up the fields used
        // below in the inflated layout.
        ButterKnife.bind(this);


        App.chatActive = false;
        /*
        clear the stored user in the temporary preferences
         */
        SharedPreferences settings = getSharedPreferences("temp", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("U_S_E_R", "");
        editor.commit();

        networkHelper=new DialogHelper(this);
        registerData=new Save_data_register();
        ((RadioButton)rgType.findViewWithTag("user")).setChecked(true);
        btnMyCity.setOnOutClickListener(new CityPickerOpener(this));
        etCodeMeli.setVisibility(View.GONE);
        cvExpert.setVisibility(View.GONE);
        // Fields are linked in the order etName → etFamily → etMob → etPass1 → etReagent, with
        // etCodeMeli also linked to etPass1; etPass2 is not linked.
        etName.setImeListener(etFamily);
        etFamily.setImeListener(etMob);
        etPass1.setImeListener(etReagent);
        etMob.setImeListener(etPass1);
        etCodeMeli.setImeListener(etPass1);

        rgType.setOnCheckedChangeListener(new ExpertToggleListener(this));
        cvDating_way.setOnItemListClickListerner(new SelectionIndexListener(this));
        findViewById(R.id.btnEnter).setOnClickListener(new RegisteryEnterClick(this));
        findViewById(R.id.btnLaw).setOnClickListener(new RegisteryLawClick(this));

        lawCheckBox = findViewById(R.id.checkBoxLaw);
        lawCheckBox.setOnCheckedChangeListener(new RegisteryCheckedListener(this));
        findViewById(R.id.txtCheckLAw).setOnClickListener(new RegisteryCheckToggleClick(this));
    }



    /**
     * Submits only once a push token exists, because fillRegisterData copies it into
     * registerData.pushKey. Otherwise RegisteryTokenListener is put in the static tokenListener
     * slot.
     */
    public void waitForPushKey() {
        if (MyFirebaseIntanceIdService.fcmToken.length() == 0) {
            MyFirebaseIntanceIdService.tokenListener = new RegisteryTokenListener(this);
        } else {
            submitIfValid();
        }
    }

    public void saveUserAndRestart(String activationResult) {
        // Strips the array wrapper, so "[{...}]" is stored as "{...}" under "userjson".
        String userJson = activationResult.replace("[{", "{").replace("}]", "}");
        SharedPreferences settings = getSharedPreferences("temp", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("userjson", userJson);
        editor.commit();

        // Restart Intent
        Intent launchIntent = new Intent(this, FirstPageLoading.class);
        // NEW_TASK together with CLEAR_TASK drops the existing task, so pressing back from
        // FirstPageLoading does not return to this form.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(launchIntent);
        finish();
    }

    public static void restartRegistration(Registery o) {
        o.initAndWaitForPushKey();
    }

    /**
     * Creates a fresh DialogHelper before re-entering the submit path; restartRegistration is a
     * static way to reach this method.
     */
    public final void initAndWaitForPushKey() {
        networkHelper = new DialogHelper(this);
        waitForPushKey();
    }

    /**
     * Sends the code from the dialog together with registerData.mob, so fillRegisterData must have
     * run for this registration. The new ApiClient is shown in the loading dialog, and
     * RegisterResponseHandler gets the reply.
     */
    public void sendActivation(Dialog dialog, String code) {
        class_active ac = new class_active();
        ac.Mob = registerData.mob;
        ac.ActiveCod = code;
        request = new ApiClient(this);
        networkHelper.showLoading(request);
        request.requestJson("active", ac, new RegisterResponseHandler(this));
    }

    public void showConfirmSmsDialog() {

        networkHelper = new DialogHelper(this);
        // Not cancelable, so only the confirm and cancel buttons close it.
        Dialog confSMSDialog = new Dialog(Registery.this);
        confSMSDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confSMSDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confSMSDialog.setCancelable(false);
        confSMSDialog.setContentView(R.layout.dialog_confor_sms);
        TextView txt = confSMSDialog.findViewById(R.id.txtTitle);
        // Replaces the #mynum# marker in the layout title with the mobile number as typed, not the
        // normalized registerData.mob.
        txt.setText(txt.getText().toString().replace("#mynum#", etMob.getValue()));
        confSMSDialog.findViewById(R.id.btnConfirm).setOnClickListener(new CodeConfirmClick(this, confSMSDialog));
        confSMSDialog.findViewById(R.id.btn_cancel).setOnClickListener(new CancelDialogClick(this, confSMSDialog));
        confSMSDialog.show();
    }

    public void submitIfValid() {
        if (validateForm()) {
            fillRegisterData();
            sendRegister();
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, so each tap reports one problem at
     * most. cvExpert and etCodeMeli are validated whether or not they are visible. The two
     * passwords are compared raw, before fillRegisterData lowercases and trims them.
     */
    public boolean validateForm() {
        if (etName.validate() == false) return false;
        if (etFamily.validate() == false) return false;
        if (etMob.validate() == false) return false;

        if (cvExpert.validate() == false) return false;
        if (etCodeMeli.validate() == false) return false;
        if (cityId.equals("")) {
            btnMyCity.setValid(false);
            return false;
        } else {
            btnMyCity.setValid(true);
        }
        if (etPass1.validate() == false) return false;
        if (etPass1.getValue().equals(etPass2.getValue()) == false) {
            showToast("رمزهای عبور باهم مطابقت ندارند");
            return false;
        }
        if (etReagent.validate() == false) return false;
        if (lawCheckBox.isChecked() == false) {
            showToast("لطفا قوانین سامانه را مطالعه کنید سپس تیک آن را بزنید");
            return false;
        }

        return true;
    }

    public void fillRegisterData() {
        registerData = new Save_data_register();
        registerData.cityID = cityId;
        registerData.family = etFamily.getValue();
        // replace swaps every "+98" for "0", so "+98912..." is sent as "0912...".
        registerData.mob = etMob.getValue().replace("+98", "0");
        registerData.name = etName.getValue();
        // The stored password is lowercased, with surrounding spaces removed.
        registerData.pass = etPass1.getValue().toLowerCase().trim();
        registerData.ref = etReagent.getValue();
        registerData.dating_way = datingWay;
        registerData.pushKey = MyFirebaseIntanceIdService.fcmToken;
        // In ch_wellalor mode the national code is sent and type is cvExpert.getItem() plus one,
        // so "2" gives "3". Any other mode sends type "0" and no national code.
        if (((RadioButton) findViewById(R.id.ch_wellalor)).isChecked()) {
            registerData.natCod = etCodeMeli.getValue();
            registerData.type = "" + (Integer.valueOf(cvExpert.getItem()) + 1);
        } else {
            registerData.type = "0";
        }
    }

    /**
     * Posts registerData as JSON to "register" with a new ApiClient shown in the loading dialog;
     * RegisteryResultCallback handles the reply.
     */
    public void sendRegister() {
        request = new ApiClient(this);
        networkHelper.showLoading(request);
        request.requestJson("register", registerData, new RegisteryResultCallback(this));
    }

}
