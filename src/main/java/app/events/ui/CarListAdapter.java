/*
 * Shows a list of IntroduceCar records in a RecyclerView; each row has a title, plate text, year
 * and color, plus edit and remove buttons. onCreateViewHolder inflates a row, and CarViewHolder
 * looks up its views once. onBindViewHolder fills those views from cars and attaches listeners
 * that hold this adapter and the row's car. selectable is read when a row is bound, while the
 * listeners read selectCallback, deleteCallback and context only when clicked.
 */
package app.events.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.IntroduceCar;

import app.callbacks2.CarTitleHelper;
import common.util.TextFormatter;

import com.google.android.material.snackbar.Snackbar;
import com.yoozcar.app.R;

import java.util.ArrayList;

public class CarListAdapter extends RecyclerView.Adapter {
   /**
    * Backing list, read by position in onBindViewHolder and sized by getItemCount. It starts
    * empty, and this class never adds to it.
    */
   public ArrayList<IntroduceCar> cars;
   /**
    * Read by CarSelectListener at click time and cast to AddCarDialogListener; when it is null, a
    * tap shows the not-selectable snackbar instead.
    */
   public CarSelectCallback selectCallback;
   /**
    * Gates both the edit and the remove listeners, which each cast it to AddCarActivityListener;
    * when it is null, neither button does anything.
    */
   public CarEditCallback deleteCallback;
   public Context context;
    /**
     * Read at bind time only, so rows that are already bound keep their listener until they are
     * bound again.
     */
    public boolean selectable = false;

    public interface CarSelectCallback {
    }

    public interface CarEditCallback {
    }

    public CarListAdapter(Context d) {
        context = d;
        cars = new ArrayList<>();
    }

    /**
     * Anchors a short snackbar on App.currentView and switches its text to the fonts/fa.ttf asset
     * typeface, which is loaded from assets on every call.
     */
    public void showSnackbar(String st) {
        Snackbar snackbar = Snackbar.make(App.currentView, st, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        Typeface type = Typeface.createFromAsset(App.appContext.getAssets(), "fonts/fa.ttf");
        textView.setTypeface(type);
        snackbar.show();

    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CarViewHolder.
        CarViewHolder viewHolder = (CarViewHolder) holder;
        IntroduceCar car = cars.get(position);

        // A new helper is made on each bind, and the select listener keeps it to build the title
        // again on click.
        CarTitleHelper titleHelper = new CarTitleHelper();

        viewHolder.nameView.setText(titleHelper.getCarTitle(context,car.typeCar));

        // Both branches replace the click listener, because RecyclerView reuses rows and would
        // otherwise keep the previous car's listener.
        if (selectable){
            viewHolder.rootView.setOnClickListener(new CarSelectListener(this,car,titleHelper));
        }else {
            viewHolder.rootView.setBackground(null);
            viewHolder.rootView.setOnClickListener(new ErrorClickListener(this));
        }

        viewHolder.editButton.setVisibility(View.VISIBLE);
        viewHolder.removeButton.setVisibility(View.VISIBLE);

        viewHolder.editButton.setOnClickListener(new EditCarClickListener(this, car));
        viewHolder.removeButton.setOnClickListener(new DeleteCarClickListener(this, car));

        // A NO containing '#' is split and needs at least four fields. For "a#b#c#d", leftText
        // shows "c b a" and cityText shows "d". With fewer fields, ArrayIndexOutOfBoundsException
        // is thrown. Both branches set the visibility of all three views so a reused row never
        // keeps the other layout.
        if(car.NO.contains("#")) {
            String[] No = car.NO.split("#");
            viewHolder.leftText.setText(No[2] + " " + No[1] + " " + No[0]);
            viewHolder.cityText.setText(No[3]);
            viewHolder.lineView.setVisibility(View.GONE);
            viewHolder.bottomLeftText.setVisibility(View.GONE);
            viewHolder.rightView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
            viewHolder.bottomLeftText.setVisibility(View.VISIBLE);
            viewHolder.rightView.setVisibility(View.GONE);
            // The plain form shows NO with localized digits in leftText and unchanged in
            // bottomLeftText.
            viewHolder.leftText.setText(TextFormatter.localizeDigits(car.NO));
            viewHolder.bottomLeftText.setText(car.NO);
        }
        viewHolder.yearView.setText("سال " + car.productionYear);
        // typeColor is parsed as an index into the carColor string array. Non-numeric text throws
        // NumberFormatException, and an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        viewHolder.colorView.setText("رنگ " + context.getResources().getStringArray(R.array.carColor)[Integer.valueOf(car.typeColor)]);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cu_item_customer_add_car, viewGroup, false);
        return new CarViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row, so binding does no further lookups.
     */
    class CarViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootView;
        public TextView yearView;
    	public TextView colorView;
    	public TextView nameView;
    	public TextView leftText;
    	public TextView cityText;
    	public TextView bottomLeftText;
    	public View rightView;
        public View lineView;
        public View editButton;
        public View removeButton;

        public CarViewHolder(View itemView) {
            super(itemView);

            yearView = itemView.findViewById(R.id.txtYear);
            colorView = itemView.findViewById(R.id.txtColor);
            nameView = itemView.findViewById(R.id.txtName);
            editButton = itemView.findViewById(R.id.btnEdit);
            removeButton = itemView.findViewById(R.id.btnRemove);
            leftText = itemView.findViewById(R.id.etP_left);
            cityText = itemView.findViewById(R.id.etP_city);

            lineView = itemView.findViewById(R.id.view_Line_P);
            bottomLeftText = itemView.findViewById(R.id.etP_leftButtom);
            rightView = itemView.findViewById(R.id.view_p_RIGHT);
            rootView = itemView.findViewById(R.id.root);
        }
    }
}
