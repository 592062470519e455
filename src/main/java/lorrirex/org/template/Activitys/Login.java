/*
 * Runs the sign-in screen. onCreate shows a guide, asks for storage permissions, blanks the stored
 * user entry, starts a Firebase instance-ID request and hands each button to a handler class that
 * calls back into the public methods here. A login goes from startLogin, which checks the token
 * field, to submitLogin, which builds a DataLogin, to loginUser, which posts "loginuser" through
 * ApiClient. onLoginSuccess then stores the user JSON in the "temp" preferences and opens
 * FirstPageLoading. Password recovery (showForgotPassDialog, then forgetPassword) and activation
 * (showConfirmSms, then activateAccount) follow the same ApiClient and DialogHelper pattern.
 */
package lorrirex.org.template.Activitys;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import lorrirex.org.template.App;
import lorrirex.org.template.MyFirebaseIntanceIdService;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.datas.DataLogin;
import lorrirex.org.template.datas.class_active;

import common.util.TextFormatter;

import app.callbacks2.LoginPhoneFormatListener;
import app.callbacks2.ForgetPassResponse;
import app.callbacks2.LoginSendCodeClick;
import app.callbacks2.DialogCancelClick;
import app.callbacks2.LoginVerifyResponse;
import app.callbacks2.LoginFlowCallback;
import app.callbacks2.NoopServiceCallback;
import app.callbacks2.LoginSubmitClick;
import app.callbacks2.LoginRegisterClick;
import app.callbacks2.ForgetPassClick;
import app.callbacks2.NewsOpenClick;
import app.callbacks2.FirebaseTokenListener;
import app.callbacks2.LogoutCallback;
import app.core.shared.activity.InstallPlayServicesClick;
import app.callbacks2.LoginEmptyCallback;
import app.callbacks2.LoginPhoneInputWatcher;
import app.callbacks2.LoginResultCallback;
import app.launch.GuideDisplay;
import app.widget.PermissionRequester;
import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;
import app.persiancalendar.util.PhoneValidator;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.yoozcar.app.R;

import java.io.File;

public class Login extends Activity {
    /**
     * Receives permission results through onRequestPermissionsResult, so it must exist before
     * requestStoragePermissions runs.
     */
    public PermissionRequester permissions;
    public cv_edittext phoneInput;
    public cv_edittext passwordInput;
    /**
     * Loading dialog bound to the current ApiClient; showConfirmSms and startLogin replace it with
     * a new instance.
     */
    public DialogHelper progress;
    // "0": no push token received yet, "-1": token request failed
    public String token = "0";
    /**
     * A new client is made for every request, and progress.showLoading is given that same client.
     */
    public ApiClient api;
    /**
     * Selects the branch in showLoginError; the initial "" falls to the default branch there.
     */
    public String errorCode = "";
    /**
     * Sent as the request body by forgetPassword, which does not set it itself, so it must be
     * filled before that call.
     */
    public String forgetPhone;
    public MaterialDialog.Builder dialogBuilder;
    public PhoneValidator utils;

    /**
     * Order matters here: the token request starts before the views are bound, so a value may
     * already be in place when Enter is pressed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The guide is tied to the create-account layout and, through NoopServiceCallback, does
        // nothing further when closed.
        GuideDisplay.showGuide(this, 120, R.id.layoutbtnCreateAccount, "عضویت در آوینا", "کاربرگرامی اگه شما اولین بار هست که میخواهید از خدمات آوینا استفاده کنید بایستی عضو آوینا شوید، جهت عضویت روی دکمه عضویت کلیک کنید " +
                "\n\nاگر از قبل عضو شده اید بعد از وارد کردن شماره تلفن و رمز عبور روی دکمه ورود کلیک کنید " +
                "\n\nاگر رمز عبوری که قسمت عضویت وارده کرده بودید را فراموش کرده اید روی دکمه فراموشی رمز عبور کلیک کنید", new NoopServiceCallback(this));

        permissions = new PermissionRequester();
        // The outcome reaches LoginFlowCallback through the PermissionRequester created just
        // above.
        requestStoragePermissions();

        App.chatActive = false;
        // Clears the "U_S_E_R" entry each time this screen is created; commit writes
        // synchronously, so later reads in the same process see the empty value.
        SharedPreferences settings = getSharedPreferences("temp", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("U_S_E_R", "");
        editor.commit();

        TextView txtVersion = findViewById(R.id.txtVN);
        // Version label with its digits passed through TextFormatter.localizeDigits.
        txtVersion.setText("نسخه " + TextFormatter.localizeDigits(App.appVersion));

        requestToken();

        progress = new DialogHelper(this);
        TextView txtTitle = findViewById(R.id.txtTitle);
        phoneInput = findViewById(R.id.etPhone);
        passwordInput = findViewById(R.id.etPass1);

        phoneInput.setImeListener(passwordInput);

        // Each handler receives this activity and drives the flow through its public methods.
        findViewById(R.id.btnEnter).setOnClickListener(new LoginSubmitClick(this));
        findViewById(R.id.btnCreateAccount).setOnClickListener(new LoginRegisterClick(this));
        findViewById(R.id.btnForgetPass).setOnClickListener(new ForgetPassClick(this));
        findViewById(R.id.fabHelp).setOnClickListener(new NewsOpenClick(this));

    }


    /**
     * Returns at once; the instance-ID task finishes later and its result goes to
     * FirebaseTokenListener.
     */
    public final void requestToken() {

        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new FirebaseTokenListener(this));
    }

    /**
     * The international prefix becomes a leading zero, so "+989121234567" is sent as
     * "09121234567". The push key comes from the static MyFirebaseIntanceIdService.fcmToken, not
     * from this.token.
     */
    public void submitLogin() {
        DataLogin info = new DataLogin();
        info.Mob = phoneInput.getValue().replace("+98", "0");
        info.password = passwordInput.getValue();
        info.pushKey = MyFirebaseIntanceIdService.fcmToken;
        loginUser(info);
    }

    /**
     * Posts "forget-pass" with forgetPhone as the body; ForgetPassResponse handles the reply while
     * the loading dialog stays tied to the new client.
     */
    public void forgetPassword() {
        api = new ApiClient(this);
        progress.showLoading(api);
        api.requestJson("forget-pass", forgetPhone, new ForgetPassResponse(this));
    }

    /**
     * The dialog cannot be cancelled, so only the confirm and cancel handlers close it; the
     * "#mynum#" placeholder in the layout's title is replaced by the phone number.
     */
    public void showConfirmSms(final String phone) {
        progress = new DialogHelper(this);
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confor_sms);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        txtTitle.setText(txtTitle.getText().toString().replace("#mynum#", phone));

        dialog.findViewById(R.id.btnConfirm).setOnClickListener(new LoginSendCodeClick(this, dialog, phone));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DialogCancelClick(this, dialog));

        dialog.show();

    }

    /**
     * Packs the mobile number and the entered code into a class_active and posts it to "active";
     * LoginVerifyResponse receives the reply.
     */
    public void activateAccount(Dialog dialog, String mobile, String code) {

        class_active info = new class_active();
        info.Mob = mobile;
        info.ActiveCod = code;
        api = new ApiClient(this);
        progress.showLoading(api);
        api.requestJson("active", info, new LoginVerifyResponse(this));

    }

    /**
     * Shared end point of the login path; LoginResultCallback receives both the reply and the
     * DataLogin that was sent.
     */
    public void loginUser(DataLogin info) {

        api = new ApiClient(this);
        progress.showLoading(api);
        api.requestJson("loginuser", info, new LoginResultCallback(this, info));

    }

    /**
     * The unwrap turns "[{\"id\":1}]" into "{\"id\":1}", and that string is saved as "userjson".
     * The activity finishes before FirstPageLoading starts in a new task, so back does not return
     * here.
     */
    public void onLoginSuccess(String response) {
        // the server wraps the user object in a one-element array
        String userJson = response.replace("[{", "{").replace("}]", "}");
        SharedPreferences.Editor editor = getSharedPreferences("temp", MODE_PRIVATE).edit();
        editor.putString("userjson", userJson);
        editor.commit();
        finish();
        Intent intent = new Intent(this, FirstPageLoading.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Reached only after a known auth error code; LogoutCallback is passed to the message dialog.
     */
    public void showErrorDialog() {
        TextFormatter.showMessageDialog(this, "خطا در ورود", "نرم افزار را ببندید سپس دوباره وارد نرم افزار شوید", true, new LogoutCallback(this));
    }


    /**
     * requestToken is asynchronous, so the checks just after it read the value left by an earlier
     * completion. "0" means no answer yet and shows a connectivity toast. "-1" goes to
     * showLoginError. Any other value continues to submitLogin.
     */
    public void startLogin() {
        progress = new DialogHelper(this);
        requestToken();
        Crashlytics.log("Token : " + this.token);
        if (token.equals("0")) {
            App.showFontToast(App.appContext, "لطفا اینترنت دستگاه خود رو چک کنید");
            return;
        }
        if (token.equals("-1")) {
            showLoginError();
            return;
        }
        // A loading dialog is shown here, and loginUser creates a second client and shows loading
        // again.
        api = new ApiClient(this);
        progress.showLoading(api);
        submitLogin();
    }

    /**
     * Logs errorCode to Crashlytics, both as a message and as a Throwable. For each Firebase auth
     * code it shows a matching toast, then breaks to showErrorDialog. AUTHENTICATION_FAILED goes
     * straight to that dialog. MISSING_INSTANCEID_SERVICE and unknown codes return without it.
     */
    public final void showLoginError() {
        Crashlytics.log("error push : " + this.errorCode);

        Throwable error = new Throwable("errorCode : " + this.errorCode);
        Crashlytics.logException(error);

        String errorMsg;
        switch (errorCode) {
            case "ERROR_INVALID_CUSTOM_TOKEN":
                errorMsg = "The custom token format is incorrect. Please check the documentation.";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            case "ERROR_CUSTOM_TOKEN_MISMATCH":
                errorMsg = "The custom token corresponds to a different audience.";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            case "ERROR_INVALID_CREDENTIAL":
                errorMsg = "The supplied auth credential is malformed or has expired.";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            case "ERROR_INVALID_EMAIL":
                errorMsg = "The email address is badly formatted.";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            case "ERROR_WRONG_PASSWORD":
                errorMsg = "The password is invalid or the user does not have a password.";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            case "ERROR_USER_MISMATCH":
                errorMsg = "The supplied credentials do not correspond to the previously signed in user.";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            case "ERROR_REQUIRES_RECENT_LOGIN":
                errorMsg = "This operation is sensitive and requires recent authentication. Log in again before retrying this request.";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            case "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL":
                errorMsg = "An account already exists with the same email address but different sign-in credentials. Sign in using a provider associated with this email address.";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            case "ERROR_EMAIL_ALREADY_IN_USE":
                errorMsg = "The email address is already in use by another account.   ";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            case "ERROR_CREDENTIAL_ALREADY_IN_USE":
                errorMsg = "This credential is already associated with a different user account.";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            case "ERROR_USER_DISABLED":
                errorMsg = "The user account has been disabled by an administrator.";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            case "ERROR_USER_TOKEN_EXPIRED":
            case "ERROR_INVALID_USER_TOKEN":
                errorMsg = "The user\\'s credential is no longer valid. The user must sign in again.";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            case "ERROR_USER_NOT_FOUND":
                errorMsg = "There is no user record corresponding to this identifier. The user may have been deleted.";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            case "ERROR_OPERATION_NOT_ALLOWED":
                errorMsg = "This operation is not allowed. You must enable this service in the console.";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            case "ERROR_WEAK_PASSWORD":
                errorMsg = "The given password is invalid.";
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                break;
            // No toast for this code; it goes directly to showErrorDialog.
            case "AUTHENTICATION_FAILED":

                break;
            case "MISSING_INSTANCEID_SERVICE":

                // Offers to install Google Play services; InstallPlayServicesClick handles the
                // button, and the return skips showErrorDialog.
                Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_install_googlepaly_service);
                dialog.findViewById(R.id.btnUpdate).setOnClickListener(new InstallPlayServicesClick(this));

                dialog.show();
                return;
            // Also catches an empty errorCode, which is treated as a connectivity problem.
            default:
                App.showFontToast(App.appContext, "لطفا اینترنت دستگاه خود رو چک کنید");
                return;
        }
        // Runs only for the cases that break out of the switch.
        showErrorDialog();
    }

    /**
     * Builds and shows the forgot-password dialog with a numeric phone input. Pressing "ارسال" is
     * handled by LoginPhoneFormatListener.
     */
    public void showForgotPassDialog() {
        utils = new PhoneValidator();
        // The Persian font from the assets is used for both the title and the content text.
        Typeface myTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/fa.ttf");
        dialogBuilder = new MaterialDialog.Builder(this);
        MaterialDialog.Builder builder = dialogBuilder;
        builder.title("فراموشی رمز عبور");
        builder.content("لطفا شماره تلفن همراه خود را وارد کنید");
        builder.inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        builder.typeface(myTypeface, myTypeface);
        builder.titleGravity(GravityEnum.CENTER);
        builder.cancelable(false);
        builder.contentGravity(GravityEnum.CENTER);
        builder.itemsGravity(GravityEnum.CENTER);
        builder.positiveText("ارسال");
        builder.negativeText(R.string.cancel);
        // The positive button goes to LoginPhoneFormatListener; alwaysCallInputCallback makes the
        // input watcher fire on every text change, not only on submit.
        dialogBuilder.onPositive(new LoginPhoneFormatListener(this));
        dialogBuilder.onNegative(new LoginEmptyCallback(this));
        dialogBuilder.alwaysCallInputCallback();
        LoginPhoneInputWatcher inputWatcher = new LoginPhoneInputWatcher(this);
        CharSequence hint = dialogBuilder.getContext().getText(R.string.cellPhone);
        // No prefill, and allowEmpty is false, so an empty field keeps the positive button
        // disabled.
        dialogBuilder.input(hint, null, false, inputWatcher);
        // show() builds and displays the dialog, so the content change and build() after it affect
        // only the builder, not the dialog on screen.
        dialogBuilder.show();
        dialogBuilder.content("ok");
        dialogBuilder.build();
    }

    /**
     * Ends the whole process, not just this activity.
     */
    @Override
    public void onBackPressed() {
        finish();
        System.exit(0);
    }


    /**
     * Request code 123 covers both storage permissions at once; LoginFlowCallback gets the
     * outcome.
     */
    public void requestStoragePermissions() {
        String[] wndStoragePer = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE};
        permissions.requestPermissions(this, wndStoragePer, 123, new LoginFlowCallback(this));
    }

    /**
     * The parameter named permissions hides the field, so this.permissions is needed to reach the
     * requester.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // deletes everything in the app's data directory except the native libraries
    public void clearAppData() {
        File cacheDirectory = getCacheDir();
        // The parent of the cache directory is the app's own data directory, which holds cache,
        // shared_prefs, databases and similar folders.
        File tmpDirectory = new File(cacheDirectory.getParent());
        if (tmpDirectory.exists()) {
            for (String tmpFile : tmpDirectory.list()) {
                // Only the entry named "lib" is kept; everything else, preferences included, is
                // removed.
                if (!tmpFile.equals("lib")) {
                    deleteRecursive(new File(tmpDirectory, tmpFile));
                    Log.i("TAG", "**************** File /data/data/APP_PACKAGE/" + tmpFile + " DELETED *******************");
                }
            }
        }
    }

    /**
     * Deletes children before their directory because File.delete fails on a non-empty directory.
     * It stops at the first child that cannot be deleted and returns false, leaving the rest in
     * place.
     */
    public boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child))) return false;

        return fileOrDirectory.delete();
    }
}
