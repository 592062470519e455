/*
 * Lists the user's cars from "get-list-cars-me" and offers a dialog for adding or editing one.
 * Saves and deletes go to the server through ApiClient with a loading dialog. A "select" intent
 * extra switches on select mode: the adapter becomes selectable and picks go to
 * AddCarDialogListener. showCarDialog assigns the public view fields that the dialog listeners
 * read, and fills them from an IntroduceCar when editing. Car-type picks return from GetCars
 * through onActivityResult, and saveCarCount stores the count on App.currentUser and in
 * preferences.
 */
package lorrirex.org.template.Activitys.Customer;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.car.request.AddCarActivityListener;
import app.car.request.CancelClickListener;
import app.car.request.CarActionCallback;
import app.car.request.CarDeleteResponseHandler;
import app.car.request.CarListResponseHandler;
import app.car.request.AddCarDialogListener;
import app.car.request.ClearCarClickListener;
import app.car.request.CarSelectionListener;
import app.car.request.FreePlateWatcher;
import app.car.request.SaveCarResponseHandler;
import app.car.request.SubmitCarClickListener;
import app.car.request.VisibilityToggleListener;
import app.events.ui.CarListAdapter;
import app.list.ItemListFragment;
import app.net.upload.ApiClient;
import app.persiancalendar.util.DatabaseHelper;
import app.ui.activity.ToolbarActivity;
import app.ui.dialog.DialogHelper;

import lorrirex.org.template.Activitys.GetCars;
import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.Utils.CustomViews.cv_ripButton;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;
import lorrirex.org.template.datas.IntroduceCar;

import com.google.gson.Gson;
import com.yoozcar.app.R;

import java.util.ArrayList;

public class AddCar extends ToolbarActivity {

    /**
     * Static, so it is shared across instances of this screen; its type is the interface declared
     * at the end of this class.
     */
    public static CarPickListener carSelectListener;
    /**
     * Holds the tbl_Cars id of the car type. It is filled from an edited car's typeCar or from a
     * GetCars result.
     */
    public String selectedCarId = "";
    public String carTitle = "";
    public boolean selectMode = false;
    public cv_selection_array typeCarView, engineWeightView, colorView;

    public cv_edittext karkardField, yearField;
    public EditText plateCity, plateLeft, plateCenter, plateRight, plateFree;
    public DialogHelper dialogHelper;
    public Dialog carDialog;
    public ItemListFragment carsRequest;
    public CarListAdapter adapter;
    public ApiClient request;


    public AddCar() {
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_car);
        dialogHelper = new DialogHelper(AddCar.this);

        getToolBar().setTitleBar("معرفی خودروهای من");
        adapter = new CarListAdapter(this);


        try {

            String select = getIntent().getExtras().getString("select");
            // throws when no "select" extra was passed, leaving select mode off
            select.length();

            findViewById(R.id.txtMsgSelect).setVisibility(View.VISIBLE);
            selectMode = true;
            getToolBar().setTitleBar("انتخاب خودرو");

            adapter.selectable = selectMode;
            adapter.selectCallback = new AddCarDialogListener(this);

        } catch (Exception e) {
        }


        // The add button goes through ClearCarClickListener, which receives this activity.
        findViewById(R.id.btnAddCar).setOnClickListener(new ClearCarClickListener(AddCar.this));
        loadCars();

    }

    public void loadCars() {
        final ArrayList<String> txthead = new ArrayList<>();

        // Delete actions from list rows come back to this activity through AddCarActivityListener.
        adapter.deleteCallback = new AddCarActivityListener(this);
        IntroduceCar o = new IntroduceCar();

        // The request body is the JSON of a freshly built IntroduceCar with its default field
        // values.
        carsRequest = new ItemListFragment(adapter, "get-list-cars-me", new Gson().toJson(o), 1);

        try {
            // A failure here is ignored, leaving the fragment's start id as it was.
            carsRequest.setLastIdNumber(-1);
        } catch (Exception e) {
        }

        carsRequest.searchText = "هیج خودرویی وجود ندارد";
        carsRequest.itemActionListener = new CarListResponseHandler(AddCar.this, txthead);
        carsRequest.callback = new CarActionCallback(AddCar.this);


        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // Uses replace, so calling loadCars again swaps in a new list fragment rather than
        // stacking one.
        ft.replace(R.id.listExperts, carsRequest, carsRequest.getClass().getSimpleName());
        ft.commit();
    }

    public void showCarDialog(IntroduceCar extradata) {


        // A new dialog is built on each call, and every view field below is re-pointed at this
        // dialog's views.
        carDialog = new Dialog(AddCar.this);
        carDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        carDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        carDialog.setContentView(R.layout.dialog_addcar);


        /*
        Initilize

         */

        typeCarView = carDialog.findViewById(R.id.cvTypeCar);
        engineWeightView = carDialog.findViewById(R.id.cvWeightEngine);
        colorView = carDialog.findViewById(R.id.cvColor);


        carDialog.findViewById(R.id.click_back).setOnClickListener(new CancelClickListener(AddCar.this));

        View layout_PMeli = carDialog.findViewById(R.id.layout_PMeli);
        View layout_PArvandi = carDialog.findViewById(R.id.layout_PArvandi);

        RadioButton rdMeli = carDialog.findViewById(R.id.rdPMeli);
        RadioButton rdArvand = carDialog.findViewById(R.id.rdPArvand);

        TextView txtUnderFreePelak = carDialog.findViewById(R.id.txtUnderFreePelak);

        rdMeli.setOnCheckedChangeListener(new VisibilityToggleListener(this, layout_PMeli, layout_PArvandi));
        // A new car, or a plate containing "#", starts on the national plate; any other plate
        // starts on the free-form plate.
        if (extradata == null || extradata.NO.contains("#"))
            rdMeli.setChecked(true);
        else
            rdArvand.setChecked(true);


        karkardField = carDialog.findViewById(R.id.etKarkard);
        yearField = carDialog.findViewById(R.id.etYearProduct);

        plateCity = carDialog.findViewById(R.id.etP_city);
        plateLeft = carDialog.findViewById(R.id.etP_left);
        plateCenter = carDialog.findViewById(R.id.etP_center);
        plateRight = carDialog.findViewById(R.id.etP_right);


        plateFree = carDialog.findViewById(R.id.etP_FREE);
        plateFree.addTextChangedListener(new FreePlateWatcher(this, txtUnderFreePelak));

        if (extradata != null) {
            colorView.setItem(extradata.typeColor);
            Log.i("samad", extradata.typeWeight);
            // A weight of "0" leaves the engine weight selector at its default.
            if (!extradata.typeWeight.equals("0")) {
                engineWeightView.setItem(extradata.typeWeight);
            }


            karkardField.setText(extradata.Value);
            yearField.setText(extradata.productionYear);


            if (extradata.NO.contains("#")) {

                // The plate splits in order left, center, right, city. Example: "12#ب#345#67"
                // gives 12, ب, 345 and 67; fewer than four parts throws an index error.
                String pp[] = extradata.NO.split("#");
                plateLeft.setText(pp[0]);
                plateCenter.setText(pp[1]);
                plateRight.setText(pp[2]);
                plateCity.setText(pp[3]);
            } else {
                plateFree.setText(extradata.NO);
                // A free-form plate hides the national plate fields.
                layout_PMeli.setVisibility(View.GONE);
            }

            selectedCarId = extradata.typeCar;
            String carName = "", q;
            DatabaseHelper db = new DatabaseHelper(this);
            db.addParam("@id", selectedCarId);
            // First query: the car's row gives its own name and its Root id. A second query reads
            // the Root row's name. With no matching row, carName stays empty.
            q = "select txtFa,Root from tbl_Cars where id=@id";
            Cursor cTmp = db.query(q);
            db.clearParams();
            if (cTmp.getCount() > 0) {
                cTmp.moveToPosition(0);
                db.addParam("@id", cTmp.getString(cTmp.getColumnIndex("Root")));
                q = "select txtFa from tbl_Cars where id=@id";
                // parent name followed by the car's own name
                carName = db.queryString(q) + " " + cTmp.getString(cTmp.getColumnIndex("txtFa"));
            }
            cTmp.close();
            typeCarView.setText(carName);


            ((cv_ripButton) carDialog.findViewById(R.id.btnSave)).setText("ویرایش");
            ((TextView) carDialog.findViewById(R.id.txtHeader)).setText("ویرایش خودرو");
        }
        // Tapping the car type field is handled by CarSelectionListener.
        typeCarView.setOnOutClickListener(new CarSelectionListener(this));

        // The save listener receives rdMeli, so on submit it can tell which plate format is in
        // use.
        carDialog.findViewById(R.id.btnSave).setOnClickListener(new SubmitCarClickListener(this, rdMeli));


        carDialog.show();


    }

    /**
     * A negative count is ignored. Example: 3 is stored as "3" in CountCars before the user is
     * written to preferences.
     */
    public void saveCarCount(int sizeTotal) {

        if (sizeTotal < 0)
            return;

        //store the car count on the user
        App.currentUser.CountCars = sizeTotal + "";
        //convert json from objectc
        Gson gon = new Gson();

        // The whole App.currentUser is saved as JSON under "userjson" in the "temp" preferences. commit()
        // writes synchronously.
        String ndata = gon.toJson(App.currentUser).trim();

        //save on local
        SharedPreferences sh = getSharedPreferences("temp", MODE_PRIVATE);
        SharedPreferences.Editor editor = sh.edit();
        editor.putString("userjson", ndata);
        editor.commit();


    }


    /**
     * The new ApiClient is kept in request and passed to the loading dialog.
     * CarDeleteResponseHandler receives the car being removed.
     */
    public void deleteCar(IntroduceCar car) {
        request = new ApiClient(AddCar.this);


        dialogHelper.showLoading(request);

        request.request("delete-car-me", car.id, new CarDeleteResponseHandler(this, car));

    }


    /**
     * Sends the car as a JSON body to "set-car-me"; SaveCarResponseHandler receives the same car
     * object.
     */
    public void saveCar(IntroduceCar car) {


        request = new ApiClient(AddCar.this);


        dialogHelper.showLoading(request);

        request.requestJson("set-car-me", car, new SaveCarResponseHandler(this, car));


    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for GetCars.requestCode is used. The type field shows "subtitle title"
        // and selectedCarId takes the returned id.
        if (resultCode == RESULT_OK && requestCode == GetCars.requestCode) {

            typeCarView.setText(data.getExtras().getString("subtitle") + " " + data.getExtras().getString("title"));
            selectedCarId = data.getExtras().getString("id");
            if (App.debugMode)
                Log.i("Info_car", typeCarView.getTextObject() + "-" + selectedCarId);
        }
    }

    /**
     * Checks whether the center plate field holds one of the plate letters.
     */
    public boolean isPlateLetter() {
        String alphabets[] = {"ب", "الف", "ا", "آ", "پ", "ج", "ت", "د", "س", "ص", "ط", "ق", "ع", "ل", "م", "ن", "ه", "و", "ی"};

        // Exact match only: "ب" returns true, while an empty field or "بب" returns false.
        for (int i = 0; i < alphabets.length; i++)
            if (plateCenter.getText().toString().equals(alphabets[i]))
                return true;
        return false;
    }


    /**
     * onItemPicked passes the parent, the car title and the car id.
     */
    public interface CarPickListener {

        void onItemPicked(String parent, String carTitle, String carID);
    }
}
