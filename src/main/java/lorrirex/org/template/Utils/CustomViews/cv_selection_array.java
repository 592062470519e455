/*
 * Presents a tap-to-choose field: tapping the text view opens a MaterialDialog listing the
 * optional default text followed by the configured items. Dialog callbacks go to the
 * SelectionArray listener classes, which each receive this view. selectedIndex holds the chosen
 * item's index, or -1 when nothing is chosen, and validate fails on -1 when the field is required.
 * XML attributes supply the title shown as a hint, the required flag, the default text, the item
 * array and a colour.
 */
package lorrirex.org.template.Utils.CustomViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.customviews.listeners.SelectionArrayCancelListener;
import app.ui.customviews.listeners.SelectionArrayClickListener;
import app.ui.customviews.listeners.SelectionArrayItemListener;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.Objects.MyMatiralIcon;

import com.yoozcar.app.R;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

/**
 * Public fields hold the child views, the item array, the selection state and the two optional
 * callbacks.
 */
public class cv_selection_array extends LinearLayout {

    public TextView txtMesageUnder;
    public ArrayList<String> itemList;
    public Context context;
    public MyMatiralIcon iconView;
    public TextView textView;
    /**
     * Source of the choices; it must be set by setArray or the XML text array before showDialog or
     * setItem, since both index into it.
     */
    public CharSequence[] items;
    public ItemSelectedListener itemSelectedListener;
    public OutsideClickListener outsideClickListener;
    /**
     * Index into items, or -1 for no selection; setItem sets it.
     */
    public int selectedIndex = -1 ;
    /**
     * When non-empty, it is shown at start and listed first in the dialog, shifting each item's
     * dialog position up by one.
     */
    public String defaultText = "";
    public boolean required = false;
    public String title = "";



    public cv_selection_array(Context context) {
        super(context);
        initViews(context);
    }

    public cv_selection_array(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        readAttributes(attrs);



    }

    public cv_selection_array(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        readAttributes(attrs);


    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public cv_selection_array(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        readAttributes(attrs);


    }

    /**
     * Rebuilds itemList on every call: with defaultText "none" and items {"a","b"}, the dialog
     * lists "none", "a", "b", so dialog position 1 is items[0]. The cancel listener and the items
     * callback both receive this view.
     */
    public final void showDialog(){

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/fa.ttf");

        builder.titleGravity(GravityEnum.END);
        builder.itemsGravity(GravityEnum.CENTER);
        builder.contentGravity(GravityEnum.CENTER);
        builder.typeface(typeface, typeface);
        builder.cancelListener(new SelectionArrayCancelListener(this));
        // the optional default text comes first, followed by the configured items
        itemList = new ArrayList<>();
        if (!defaultText.equals(""))
            itemList.add(defaultText);

        for (int i = 0; i < items.length; i++) {
           itemList.add(items[i] + "");
        }


        // Copies the list into a CharSequence array for builder.items; an empty list goes through
        // the list overload instead.
        if(itemList.size()> 0)
        {

            CharSequence[] myCharSeq = new CharSequence[itemList.size()];

            int i = 0;
            for(String item : itemList)
            {
                myCharSeq[i++] = item.toString();
            }

            builder.items(myCharSeq);
        }
        else if(itemList.size() == 0)
        {
            builder.items(new ArrayList());
        }
        builder.itemsCallback(new SelectionArrayItemListener(this));
        builder.show();

    }

    /**
     * Inflates the layout into this view; the "et" view is the clickable text that opens the
     * choices, and its icon starts as MENU_DOWN.
     */
    public final void initViews(Context context) {

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cv_multiselect, this, true);

        iconView = findViewById(R.id.iocnview);
        iconView.setIcon(net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.MENU_DOWN);
        findViewById(R.id.et).setOnClickListener(new SelectionArrayClickListener(this));
        textView = findViewById(R.id.et);

        txtMesageUnder = findViewById(R.id.txt_message_under);


    }

    /**
     * The default text and the item array are each read inside their own try, so a failure there
     * leaves the other attributes applied; a failure anywhere else skips the rest.
     */
    public final void readAttributes(AttributeSet attrs) {
        try {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.cvs, 0, 0);
            TypedArray ta2 = context.obtainStyledAttributes(attrs, R.styleable.MaterialIconViewFormat);
            try {
                int icon = ta2.getInt(0, 0);
                if (icon > 0) {
                    iconView.setIcon(icon);
                    iconView.setVisibility(VISIBLE);
                } else {
                    iconView.setVisibility(GONE);
                }
            } catch (Exception e) {
                iconView.setVisibility(GONE);
            }
            ta2.recycle();

            if (ta.hasValue(17)) {
                title = ta.getString(17);

            }
            if (ta.hasValue(2)) {
                required = ta.getBoolean(2, false);
            }

            // The default text also becomes the displayed text, and any failure resets it to empty
            // so showDialog adds no extra row.
            try {
                if (ta.hasValue(5)) {
                    defaultText = ta.getString(5);
                    setText(defaultText);
                }else{
                    defaultText = "";
                }
            } catch (Exception ignore) {
                defaultText = "";
            }

            try {
                CharSequence[] textArray = ta.getTextArray(1);
                if(App.debugMode) Log.i("infoTTTTT",textArray.toString());


                setArray(textArray);
            } catch (Exception ignore) {
            }
            // One colour tints the icon, the message line and the text.
            if (ta.hasValue(3)) {
                int color = ta.getColor(3, 0);
                iconView.setColor(color);
                txtMesageUnder.setTextColor(color);
                textView.setTextColor(color);
            }

            // The title is applied as the hint after all reads, which gives an empty hint when the
            // attribute is missing.
            setTitle(title);
            ta.recycle();
        } catch (Exception e) {
        }
    }

    public interface ItemSelectedListener {
        public void onItemSelected(int index, String Object);
    }

    public interface OutsideClickListener {
        public void onOutsideClick();
    }


    /**
     * A hidden field passes; otherwise, a required field with no selection shows a fixed Persian
     * prompt and fails.
     */
    public boolean validate() {
        if (getVisibility() != VISIBLE) {
            return true;
        }
        if (selectedIndex == -1 && required) {
            txtMesageUnder.setText("* انتخاب کنید");
            txtMesageUnder.setVisibility(VISIBLE);
            return false;
        }
        txtMesageUnder.setVisibility(GONE);
        return true;

    }

    public int getItem() {
        return selectedIndex;
    }

    /**
     * Returns the index as text, e.g. "2", not the item's label, and "-1" when nothing is chosen.
     */
    public String getItemString() {
        return selectedIndex + "";
    }

    /**
     * Returns the displayed text, which may be the default text rather than an item.
     */
    public String getTextObject() {
        return textView.getText().toString().trim();
    }

    public String getTitle() {
        return title;
    }

    public void setArray(int array) {
        this.items = getResources().getStringArray(array);
    }

    public void setArray(CharSequence[] array) {
        this.items = array;
    }

    /**
     * Shows items[i] and records i, so i must lie within items.
     */
    public void setItem(int i) {

        textView.setText(items[i]);
        selectedIndex = i;

    }

    public void setItem(String i) {
        // Parses with Integer.valueOf, so non-numeric text throws NumberFormatException; it
        // accepts the output of getItemString.
        setItem(Integer.valueOf(i));
    }

    /**
     * Shows or hides the same prompt that validate uses, without changing selectedIndex.
     */
    public void setValid(boolean valid) {
        if (valid)
            txtMesageUnder.setVisibility(GONE);

        else {
            txtMesageUnder.setText("* انتخاب کنید");
            txtMesageUnder.setVisibility(VISIBLE);
        }

    }

    public void setOnItemListClickListerner(ItemSelectedListener l) {
        itemSelectedListener = l;
    }

    public void setOnOutClickListener(OutsideClickListener l) {
        outsideClickListener = l;
    }

    public void setText(String str) {
        textView.setText(str);
    }

    /**
     * The title goes into the hint, which is visible only while the text is empty.
     */
    public void setTitle(String str) {
        textView.setHint(str);
    }
}
