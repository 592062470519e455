/*
 * Main screen shown after sign-in. It loads the signed-in user from the "temp" preferences into
 * App.currentUser, fills the navigation drawer, gives every drawer button its own click-handler
 * object, and builds a five-tab bottom bar whose selection swaps fragments into one container.
 * Most of the work depends on App.currentUser, so loadUser must run before anything reads it.
 * Views that loadUser writes must be looked up first. Shaba, password and shaba-info requests each
 * build a fresh ApiClient and pass this activity to a response object that handles the reply.
 */
package lorrirex.org.template.Activitys;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.ButtomBar.BottomBar;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;
import lorrirex.org.template.datas.DataUser;
import lorrirex.org.template.datas.Data_INFO_SHABA;
import lorrirex.org.template.datas.Data_Shaba;

import common.util.TextFormatter;

import app.callbacks2.MainResponse;
import app.callbacks2.DialogDismissClick;
import app.callbacks2.MainSubmitClick;
import app.callbacks2.ShabaResponse;
import app.callbacks2.ActiveFlagReset;
import app.callbacks2.MainPermissionCallback;
import app.callbacks2.IntroDismissClick;
import app.callbacks2.MainNewsClick;
import app.callbacks2.NoOpClick;
import app.callbacks2.TabSelectionHandler;
import app.callbacks2.WalletOpenClick;
import app.callbacks2.MainWalletClick;
import app.callbacks2.MainAddCarClick;
import app.callbacks2.WalletClickListener;
import app.callbacks2.ShowFactorsClick;
import app.callbacks2.StartRememberClick;
import app.callbacks2.LogoutClick;
import app.callbacks2.SuggestionsClick;
import app.callbacks2.ChangePasswordClick;
import app.callbacks2.ShabaConfirmClick;
import app.callbacks2.MainActiveShareClick;
import app.callbacks2.MainActiveAboutClick;
import app.callbacks2.MainActiveLawClick;
import app.callbacks2.MainActiveChatsClick;
import app.callbacks2.PasswordResponseHandler;
import app.ui.activity.DrawerActivity;
import app.widget.tab.ColoredTabItem;
import app.widget.PermissionRequester;
import app.launch.BalancePanel;
import app.launch.ReportLauncher;
import app.persiancalendar.util.PrefsHelper;
import app.persiancalendar.util.DatabaseHelper;
import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;
import app.list.CustomerTabFragment;
import app.list.MainEventTabsFragment;
import app.list.MainTabFragment;
import app.list.RequestRepairFragment;
import app.feed.ui.PostsFragment;
import app.wellalor.panel.MenuFragment;

import com.google.gson.Gson;
import com.nex3z.notificationbadge.NotificationBadge;
import com.yoozcar.app.R;

import java.io.File;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * The isDrawerOpen, closeDrawer, closeDrawerWithoutAnimation and showToast calls used below are
 * inherited from DrawerActivity.
 */
public class mainActive extends DrawerActivity {

    /**
     * Static, so it is shared by every instance; each onCreate overwrites it with the bar from its
     * own layout.
     */
    public static BottomBar bottomBar;
    /**
     * Its showLoading is called with the newly created ApiClient before each shaba, password and
     * shaba-info request.
     */
    public DialogHelper shabaRequester;
    /**
     * The fragment fields hold lazily built tab fragments, so each tab reuses one instance for the
     * life of the activity.
     */
    public MenuFragment moreFragment;
    public PostsFragment nearFragment;
    public RequestRepairFragment searchFragment;
    public MainEventTabsFragment servicesFragment;
    public CustomerTabFragment homeFragment;
    public MainTabFragment ownerFragment;
    /**
     * Tab index 0 to 4, in the same order as the bottom bar items and the cases in showFragment.
     */
    public int selectedTab = 0;
    public TextView profileNameText, phoneText;
    public NotificationBadge carBadge;
    public TextView cityText,titleText;
    public PermissionRequester permissionHelper;
    public ReportLauncher reportLauncher;
    /**
     * A back press while this is true closes the activity; the first press sets it and posts
     * ActiveFlagReset to run 2000 ms later.
     */
    public boolean exitPending = false;

    /**
     * Replaced by a new instance before every request, so it always refers to the latest call.
     */
    public ApiClient apiClient;
    public void loadUser() {
        Context curr=App.appContext;
        String userJson = curr.getSharedPreferences("temp", MODE_PRIVATE).getString("userjson", "");
        // The length check skips stored text of four characters or fewer, e.g. "" or "null";
        // App.currentUser then keeps whatever value it already had.
        if (userJson.length() > 4) {
            App.currentUser = new Gson().fromJson(userJson, DataUser.class);
            // Defaults to "0" so that Integer.valueOf in onResume never receives null.
            if (App.currentUser.CountCars == null) App.currentUser.CountCars = "0";
            SharedPreferences.Editor editor = curr.getSharedPreferences("temp", MODE_PRIVATE).edit();
            // Copies the user field into its own key; commit writes synchronously before the code
            // goes on.
            editor.putString("U_S_E_R", App.currentUser.user);
            editor.commit();
            if (App.debugMode) {
                Log.i("Info_", "setLogin:" + App.currentUser.user);
            }
            // The city is derived from the user's record only when no cityId has been stored yet.
            String cityID = curr.getSharedPreferences("temp", MODE_PRIVATE).getString("cityId", "");
            if(cityID.length()==0)
                setCityFromUser();
            showTopAlert();
        }
    }
    public final void showIntroduce() {
        PrefsHelper pr = new PrefsHelper();

        // The flag is read from the preference file named by PrefsHelper, not from "temp"; it
        // defaults to false, so the dialog appears until the flag is set.
        if (pr.context.getSharedPreferences(pr.prefsName, MODE_PRIVATE).getBoolean("showIntroduce", false))
            return;

        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires requestWindowFeature to be called before setContentView adds content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_introduc_wellalor);
        TextView txtNumber = dialog.findViewById(R.id.txtNumber);
        // Replaces the "@@@@" placeholder in the layout text with the user's mobile number in
        // localized digits.
        txtNumber.setText(txtNumber.getText().toString().replace("@@@@", TextFormatter.localizeDigits(App.currentUser.Mob)));
        // IntroDismissClick receives the PrefsHelper as well as the dialog.
        dialog.findViewById(R.id.btnOK).setOnClickListener(new IntroDismissClick(this, pr, dialog));
        dialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_navi_main);

        // These views are looked up before loadUser, because loadUser may call setCityFromUser,
        // which writes cityText, and showTopAlert, which looks up the banner views.
        cityText = findViewById(R.id.txtCity);
        titleText = findViewById(R.id.txt_title);
        carBadge = findViewById(R.id.badgeCar);

        permissionHelper = new PermissionRequester();
        findViewById(R.id.btnIconTop).setOnClickListener(new MainNewsClick(this));

        loadUser();
        TextView txtVersion = findViewById(R.id.txtVN);
        txtVersion.setText("نسخه " + TextFormatter.localizeDigits(App.appVersion));
        apiClient = new ApiClient(this);

        // finish() only schedules the close, so the rest of onCreate still runs with the empty
        // number.
        if (App.currentUser.Mob.equals("")) {
            finish();
        }

        profileNameText = findViewById(R.id.txtProfileUser);
        phoneText = findViewById(R.id.txtPhone);
        profileNameText.setText(App.currentUser.Name_ + " " + App.currentUser.Family);

        phoneText.setText(TextFormatter.localizeDigits(TextFormatter.applyMask(App.currentUser.Mob, "#### ### ####")));
        findViewById(R.id.myMonryValue).setOnClickListener(new MainWalletClick(this));


        findViewById(R.id.btnMyCars).setOnClickListener(new MainAddCarClick(this));

        View walletLayout=findViewById(R.id.layoutMyMoney);
        walletLayout.setVisibility(View.VISIBLE);

        // User type 0 also gets MainTabFragment as its home tab and is not asked for the camera
        // permission.
        if (App.currentUser.type == 0)
            findViewById(R.id.btnConfirmShaba).setVisibility(View.GONE);

        // The panel is not stored in a field; it receives the progress view, the refresh button
        // and the value text.
        new BalancePanel(this, findViewById(R.id.myMoneyProgress), findViewById(R.id.myMoneyBtnRef), (TextView) findViewById(R.id.myMonryValue));
        findViewById(R.id.btnMyWallet).setOnClickListener(new WalletClickListener(this));
        reportLauncher = new ReportLauncher(this);
        findViewById(R.id.btnShowFactors).setOnClickListener(new ShowFactorsClick(this));
        findViewById(R.id.btnRemembers).setOnClickListener(new StartRememberClick(this));
        findViewById(R.id.btnSingout).setOnClickListener(new LogoutClick(this));
        findViewById(R.id.btnSuggestion).setOnClickListener(new SuggestionsClick(this));
        findViewById(R.id.btnChangePassword).setOnClickListener(new ChangePasswordClick(this));
        findViewById(R.id.btnConfirmShaba).setOnClickListener(new ShabaConfirmClick(this));
        findViewById(R.id.btnShareApp).setOnClickListener(new MainActiveShareClick(this));
        findViewById(R.id.btnAboutUs).setOnClickListener(new MainActiveAboutClick(this));
        findViewById(R.id.btnRuls).setOnClickListener(new MainActiveLawClick(this));
        findViewById(R.id.btnShowMyChats).setOnClickListener(new MainActiveChatsClick(this));
        findViewById(R.id.btnMyCity).setOnClickListener(new NoOpClick(this));

        // The home tab, index 4, is shown before the bar exists; setDefaultTabPosition(4) below
        // makes the bar match.
        selectedTab = 4;
        showFragment(selectedTab);

        bottomBar = findViewById(R.id.btmBar);
        // TabSelectionHandler gets the activity so that bar selections can reach showFragment;
        // selectFragmentFor is the static entry point for this.
        bottomBar.setup(new int[0], new TabSelectionHandler(this));

        // The item order fixes the indexes: 0 menu, 1 posts, 2 search, 3 reports and 4 home,
        // matching the cases in showFragment.
        bottomBar.setItems(
                new ColoredTabItem(R.drawable.buttom_more, "خدمات"),
                new ColoredTabItem(R.drawable.buttom_post, "پست ها"),
                new ColoredTabItem(R.drawable.ic_bottom_search, "جستجو"),
                new ColoredTabItem(R.drawable.services, "گزارش ها"),
                new ColoredTabItem(R.drawable.ic_bottom_home, "خانه")
        );

        bottomBar.setDefaultTabPosition(4);

        // Runs last because the permission set depends on App.currentUser.type, which loadUser has
        // set by now.
        requestPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();


        // Reloads the user every time the screen returns, so changes stored by other screens show
        // up; on first start loadUser runs in both onCreate and here.
        loadUser();
        // An empty count becomes "0", so a stored "" gives a badge of 0 rather than a parse
        // failure.
        if(App.currentUser.CountCars.equals(""))
            App.currentUser.CountCars="0";
        carBadge.setNumber(Integer.valueOf(App.currentUser.CountCars));

        // With no cars, the stored selected car is cleared with three empty values.
        if(App.currentUser.CountCars.equals("0"))
            TextFormatter.setSelectedCar("","","");

        loadCityFromPrefs();
    }

    public void loadCityFromPrefs() {
        Context curr=App.appContext;
        String cityID = curr.getSharedPreferences("temp", MODE_PRIVATE).getString("cityId", "");
        // With no stored cityId, this returns early and leaves the App city fields and label as
        // they were, for example as set by setCityFromUser.
        if(cityID.length()==0) return;
        App.cityId=curr.getSharedPreferences("temp", MODE_PRIVATE).getString("cityId", "");
        App.cityName=curr.getSharedPreferences("temp", MODE_PRIVATE).getString("cityName", "");
        cityText.setText(App.cityName);
    }

    /**
     * Both static helpers only forward to the given instance.
     */
    public static void showIntroduceFor(mainActive instance) {
        instance.showIntroduce();
    }

    public static void selectFragmentFor(mainActive instance, int tab) {
        instance.showFragment(tab);
    }

    /**
     * Drawer items close the drawer once their screen is launched, so it is shut on return.
     */
    public void onAddCarStarted() {
        closeDrawerWithoutAnimation();
    }

    public void onFactorsOpened() {
        closeDrawerWithoutAnimation();
    }

    /**
     * Depth-first delete: a directory's children go first, and the first child that fails stops
     * the walk with false, leaving the remaining entries in place.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Ordinary files go straight to this line; for a directory it succeeds only once every
        // child is gone.
        return dir.delete();
    }

    public void showTopAlert() {
        View alert = findViewById(R.id.viewAlertTop);
        TextView txt = findViewById(R.id.txtAlertText);
        // WalletOpenClick receives the activity.
        alert.setOnClickListener(new WalletOpenClick(this));
        // An empty App.bannerText hides the banner. The click listener is attached either way.
        if (App.bannerText.equals("")) {
            alert.setVisibility(View.GONE);
        } else {
            alert.setVisibility(View.VISIBLE);
            txt.setText(App.bannerText);
        }
    }

    /**
     * Each call creates a new ApiClient and shows loading with it before the request is sent.
     */
    public void changeShaba(int bankId, String shabaCod, Dialog dialog) {
        apiClient = new ApiClient(this);
        shabaRequester.showLoading(apiClient);

        Data_Shaba shaba = new Data_Shaba();
        // The bank id is sent as text, e.g. 3 becomes "3".
        shaba.bankID = bankId + "";
        shaba.ShabaCod = shabaCod;

        // ShabaResponse receives the dialog and the submitted bank id and code.
        apiClient.requestJson("change_shaba", shaba, new ShabaResponse(this, dialog, bankId, shabaCod));
    }

    public void showShabaDialog(Data_INFO_SHABA shabaInfo) {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_shaba_code);
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissClick(this, dialog));
        cv_selection_array cvBanks = dialog.findViewById(R.id.cvBanks);
        final cv_edittext etSoba = dialog.findViewById(R.id.etSoba);
        TextView txtStatus = dialog.findViewById(R.id.txtStatus);
        MaterialIconView iconStatus = dialog.findViewById(R.id.iconStatus);

        // Without stored info, the status row is hidden and the bank selector and code field keep
        // their defaults.
        if (shabaInfo == null || shabaInfo.Shaba == null)
            dialog.findViewById(R.id.viewStatus).setVisibility(View.GONE);
        else {
            String[] status = {"درحال بررسی شماره شبا", "عدم تایید - نام مطابقت ندارد", "عدم تایید - شماره شبا اشتباه ست", "عدم تایید - بانک نامعتبر", "عدم تایید - درخواست نامعتبر"};
            String colorStatus = "";
            // Status 0 shows the first label in amber, and 100 shows the approved text in green.
            // Other values index the same array in red, e.g. 2 selects the third label.
            if (shabaInfo.ShabaStatus == 0) {
                txtStatus.setText(status[shabaInfo.ShabaStatus]);
                colorStatus = "#FF8F00";
            } else if (shabaInfo.ShabaStatus == 100) {
                txtStatus.setText("شماره شبا تایید شد");
                colorStatus = "#558B2F";
            } else {
                txtStatus.setText(status[shabaInfo.ShabaStatus]);
                colorStatus = "#c62828";
            }

            iconStatus.setColor(Color.parseColor(colorStatus));

            etSoba.setText(shabaInfo.Shaba);
            // BankID starts at 1 while the selector is zero-based, so BankID 3 selects item 2; a
            // BankID of 0 or less falls back to item 0.
            cvBanks.setItem(shabaInfo.BankID - 1 >= 0 ? shabaInfo.BankID - 1 : 0);
        }
        // MainSubmitClick is handed the selector, the field and the dialog.
        dialog.findViewById(R.id.btnOK).setOnClickListener(new MainSubmitClick(this,cvBanks,etSoba,dialog));

        dialog.show();
    }

    public void changePassword(String newPass, Dialog dialog) {
        apiClient = new ApiClient(this);
        shabaRequester.showLoading(apiClient);

        // The new password string itself is the request payload; the handler also receives it
        // along with the dialog.
        apiClient.requestJson("change_pass", newPass, new PasswordResponseHandler(this, dialog, newPass));
    }

    public final void showFragment(int tab) {
        String tag = null;
        Fragment fragment = null;

        switch (tab) {

            case 0:
                if (moreFragment == null)
                    moreFragment = new MenuFragment();

                fragment = moreFragment;
                tag = "moreFregment";
                break;

            case 1:
                if (nearFragment == null)
                    nearFragment = new PostsFragment();

                fragment = nearFragment;
                tag = "near";
                break;

            case 2:
                // Car parameters are passed only when the fragment is first created, so a car
                // chosen later does not reach an existing search fragment.
                if (searchFragment == null) {
                    searchFragment = new RequestRepairFragment();
                    searchFragment.setCarParams(TextFormatter.getCarId(), TextFormatter.getCarTypeId(), TextFormatter.getCarName());
                }
                fragment = searchFragment;
                tag = "search";
                break;

            case 3:

                if (servicesFragment == null)
                    servicesFragment = new MainEventTabsFragment();

                fragment = servicesFragment;
                tag = "services";

                break;

            case 4:

                // User type 0 gets MainTabFragment and every other type gets CustomerTabFragment;
                // both share the tag "home".
                if (App.currentUser.type == 0) {
                    if (ownerFragment == null)
                        ownerFragment = new MainTabFragment();

                    fragment = ownerFragment;

                } else {
                    if (homeFragment == null)
                        homeFragment = new CustomerTabFragment();

                    fragment = homeFragment;
                }
                tag = "home";

                break;
        }


        // replace removes the fragment currently in the container before adding the new one;
        // commit schedules the transaction rather than running it immediately.
        selectedTab = tab;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragmentContainer, fragment, tag);
        ft.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first, so the exit prompt is only reached once the
        // drawer is shut.
        if (isDrawerOpen()) {
            closeDrawer();
        } else {
            if (exitPending) {
                super.onBackPressed();
            } else {
                exitPending = true;
                showToast("لطفا دوباره کلیک کنید");
                new Handler().postDelayed(new ActiveFlagReset(this), 2000);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so that the callback registered through permissionHelper receives
        // them.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void requestPermissions() {
        String[] needed;
        // Type 1 users are also asked for the camera permission, so they get five permissions
        // where other types get four.
        if (App.currentUser.type == 1) {
            needed = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        } else {
            needed = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        }

        // The request code 123 goes to permissionHelper with MainPermissionCallback.
        permissionHelper.requestPermissions(this, needed, 123, new MainPermissionCallback(this));
    }

    public void clearAppData() {
        File appData = getCacheDir();
        // The cache directory's parent is the app's private data directory, so every entry under
        // it except "lib" is deleted.
        File appRoot = new File(appData.getParent());
        if (appRoot.exists()) {
            for (String file : appRoot.list()) {
                if (!file.equals("lib")) {
                    deleteRecursive(new File(appRoot, file));
                    Log.i("TAG", "**************** File /data/data/APP_PACKAGE/" + file + " DELETED *******************");
                }
            }
        }
    }

    public void fetchShabaInfo() {
        apiClient = new ApiClient(this);
        shabaRequester.showLoading(apiClient);
        // An empty payload is sent; MainResponse receives the reply.
        apiClient.requestJson("info_shaba", "", new MainResponse(this));
    }

    public void setCityFromUser() {

        App.chatActive = true;
        DatabaseHelper helper=new DatabaseHelper(this);
        // The @TT placeholder in the query is bound to the user's city id through addParam.
        helper.addParam("@TT",App.currentUser.cityID);
        final String cityName=helper.queryString("select name from locations where id=@TT");
        App.cityId = App.currentUser.cityID;
        // An empty lookup result leaves the city label blank, while App.cityId is still set to the
        // user's city id.
        cityText.setText( cityName.length()>0 ? cityName : "");
    }

}
