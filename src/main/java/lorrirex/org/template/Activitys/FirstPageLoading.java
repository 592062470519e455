package lorrirex.org.template.Activitys;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import lorrirex.org.template.Activitys.Chat.Chat;
import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataUser;
import lorrirex.org.template.datas.class_active;

import app.callbacks2.ExpiryStore;
import app.callbacks2.FirstPageCancel;
import app.callbacks2.FirstPageCodeResponseListener;
import app.callbacks2.FirstPageResponseListener;
import app.callbacks2.LoadingDialogCancelListener;
import app.callbacks2.VerifyCodeClickListener;
import app.net.upload.ApiClient;
import app.ui.activity.BaseActivity;
import app.ui.dialog.DialogHelper;
import app.wellalor.panel.WellaLorFragment;

import com.google.gson.Gson;
import com.yoozcar.app.R;

/**
 * Launcher. With no saved user (temp/userjson) it opens Login. Otherwise it asks the server for
 * the user's info, info_user with data "", and FirstPageResponseListener routes the reply: "-3"
 * the account waits for its SMS code (showConfirmDialog, then active), messages[0] the device
 * time is wrong, "-4"/"-1"/"-2" logout, a longer reply goes to handleUserInfo (first through the
 * list-all sync of DataSyncer when LIST_EXPERTS4_ has expired, once a day).
 *
 * The info_user reply: four parts joined by "||||" (the separator list-all uses as well):
 *   [{DataUser}]||||[SliderData,...]###workmanCount###[DataWorker_mainCustomerTab,...]||||banner text||||[{DataWellaLorPanel}]
 *   0: the user object, in a one-element array as loginuser and active send it; saved as
 *      temp/userjson, which mainActive.loadUser reads;
 *   1: App.extraText, split by MainTabFragment on "###": slider and special items, the number of
 *      workmen in service, the recent workmen;
 *   2: App.bannerText, the banner at the top of mainActive ("" hides it);
 *   3: WellaLorFragment.rawData, the workman panel {Discount, Bio} ("" for car owners).
 * The active reply (after the SMS code) carries the user alone; handleUserInfo saves it and asks
 * info_user again for the rest.
 */
public class FirstPageLoading extends BaseActivity {

    public DialogHelper connection;
    public ExpiryStore store;
    public ApiClient api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_loading);

        String userJson = getSharedPreferences("temp", MODE_PRIVATE).getString("userjson", "");
        // Four characters or fewer is no user, as in mainActive.loadUser.
        if (userJson.length() <= 4) {
            startActivity(new Intent(this, Login.class));
            finish();
            return;
        }
        // The key and mobile of the saved user go with the request and the SMS dialog.
        App.currentUser = new Gson().fromJson(userJson, DataUser.class);
        fetchUserInfo();
    }

    public void fetchUserInfo() {
        connection = new DialogHelper(this);
        // Cancelling the wait closes the app's start screen (FirstPageCancel).
        connection.showCancelableProgress(true, new FirstPageCancel(this));
        api = new ApiClient(this);
        api.request("info_user", "", new FirstPageResponseListener(this));
    }

    /**
     * The account is not active yet: the server has sent an SMS code to mob.
     */
    public void showConfirmDialog(String mob) {
        connection.dismiss();
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confor_sms);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        txtTitle.setText(txtTitle.getText().toString().replace("#mynum#", mob));
        dialog.findViewById(R.id.btnConfirm).setOnClickListener(new VerifyCodeClickListener(this, dialog, mob));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new LoadingDialogCancelListener(this, dialog));
        dialog.show();
    }

    public void activateAccount(Dialog dialog, String mobile, String code) {
        class_active info = new class_active();
        info.Mob = mobile;
        info.ActiveCod = code;
        api = new ApiClient(this);
        connection.showLoading(api);
        api.requestJson("active", info, new FirstPageCodeResponseListener(this));
    }

    public void handleUserInfo(String res) {
        connection.dismiss();
        // -1 keeps the empty parts of a user with no banner or panel.
        String[] parts = res.split("\\|\\|\\|\\|", -1);
        String userJson = parts[0].replace("[{", "{").replace("}]", "}");
        SharedPreferences.Editor editor = getSharedPreferences("temp", MODE_PRIVATE).edit();
        editor.putString("userjson", userJson);
        editor.commit();
        App.currentUser = new Gson().fromJson(userJson, DataUser.class);
        if (parts.length < 4) {
            // the active reply: the user alone
            fetchUserInfo();
            return;
        }
        App.extraText = parts[1];
        App.bannerText = parts[2];
        WellaLorFragment.rawData = parts[3];

        startActivity(new Intent(this, mainActive.class));
        // A chat notification opened the app here; its chat opens over the main screen.
        if ("chat".equals(getIntent().getStringExtra("mode"))) {
            Intent chat = new Intent(this, Chat.class);
            chat.putExtra("id", getIntent().getStringExtra("id"));
            chat.putExtra("name", getIntent().getStringExtra("name"));
            startActivity(chat);
        }
        finish();
    }

    /**
     * The saved user is refused (disabled, invalid or unknown): forget it and sign in again.
     */
    public void logout() {
        SharedPreferences.Editor editor = getSharedPreferences("temp", MODE_PRIVATE).edit();
        editor.putString("userjson", "");
        editor.putString("U_S_E_R", "");
        editor.commit();
        startActivity(new Intent(this, Login.class));
        finish();
    }
}
