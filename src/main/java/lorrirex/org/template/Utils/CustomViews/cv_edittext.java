/*
 * Wraps an AutoCompleteTextView inside an inflated layout to make a labelled input with an
 * optional icon, a message line under it and per-tag input history. Constructors inflate the child
 * views first and then apply XML attributes, which set the input type, gravity, hint, length
 * limits, required flag and validation rule that validate() later checks. History lives in one
 * preference string of separator-wrapped entries, and saving or removing an entry rewrites that
 * string and rebuilds the suggestion adapter. getValue() returns the trimmed, digit-normalized
 * text, while validate() checks the raw text and shows a localized, coloured message under the
 * field.
 */
package lorrirex.org.template.Utils.CustomViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.events.ui.StringListAdapter;
import app.ui.customviews.listeners.EditTextNextListener;
import app.ui.customviews.listeners.EditTextFocusListener;
import app.ui.customviews.listeners.EditTextHolder;
import app.ui.customviews.listeners.EditTextSearchListener;
import app.persiancalendar.util.DecimalInputWatcher;
import app.persiancalendar.util.LocaleHelper;
import app.persiancalendar.util.PrefsHelper;

import lorrirex.org.template.Utils.Objects.MyMatiralIcon;

import common.util.TextFormatter;

import com.yoozcar.app.R;

import java.util.ArrayList;

/**
 * Public fields hold both the child views and the validation settings that readAttributes and the
 * setters fill in.
 */
public class cv_edittext extends LinearLayout {
    public MyMatiralIcon iconView;
    public TextView txtMesageUnder;
    // every history entry is stored wrapped in this separator
    public String historySeparator = "#@_";
    public String historyText = "";
    /**
     * Preference store for this field's history; it stays null until loadHistory or
     * loadHistoryByTag runs, so one of those must be called before saveToHistory or
     * removeFromHistory.
     */
    public PrefsHelper historyStore;
    public AutoCompleteTextView inputView;
    public View rootView;
    public Context context;
    /**
     * Selects the pattern check in validate: 0 none, 1 five to eleven digits, 2 the prefixed
     * nine-digit pattern, 3 an email-shaped address.
     */
    public int validationType = 0;
    /**
     * Character limits where -1 means no limit in validate; max also drives the length filter
     * installed by setMax.
     */
    public int max = -1;
    public int min = -1;
    /**
     * When false, validate passes without checking anything.
     */
    public boolean checkValidation = true;

    public String title = "";
    public boolean required = false;
    /**
     * Controls only whether a failed validate shows its message; the result is false either way.
     */
    public boolean messageEnabled = true;

    public cv_edittext(Context context) {
        super(context);
        initViews(context);
    }

    public cv_edittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        readAttributes(attrs);

    }

    public cv_edittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        readAttributes(attrs);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public cv_edittext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        readAttributes(attrs);

    }

    /**
     * Inflates the layout into this view itself (attach true), so the findViewById calls below
     * search the inflated children. It must run before readAttributes, which dereferences these
     * views. The focus listener receives this whole compound view, not just the input.
     */
    public final void initViews(Context context) {

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView = inflater.inflate(R.layout.cv_edittext, this, true);
        inputView = findViewById(R.id.et);
        inputView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/fa.ttf"));
        txtMesageUnder = findViewById(R.id.txt_message_under);
        iconView = findViewById(R.id.iocnview);
        inputView.setOnFocusChangeListener(new EditTextFocusListener(this));

    }

    /**
     * The hint text also serves as the title inserted into validation messages.
     */
    public void setHint(String hint) {
        this.title = hint;
        inputView.setHint(hint);
    }

    /**
     * setFilters replaces every filter on the input with this single length filter, so the typing
     * limit and the max checked by validate stay equal.
     */
    public void setMax(int max) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(max);
        inputView.setFilters(FilterArray);
        this.max = max;
    }

    /**
     * Sets the keyboard action to Next and hands both this field and the target field to
     * EditTextNextListener, which handles the action.
     */
    public void setImeListener(final cv_edittext editText) {

        inputView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        inputView.setOnEditorActionListener(new EditTextNextListener(this, editText));

    }

    public void removeFromHistory(String text) {
        historyText = historyText.replace(historySeparator + text + historySeparator, "");
        historyStore.setPref("history", historyText);
        refreshAutoComplete();
    }

    public void saveToHistory() {
        // Values shorter than three characters after trimming and digit normalization are never
        // saved.
        if (getValue().length() < 3)
            return;
        // Wrapping both sides keeps the duplicate check exact: with "#@_abc#@_" stored, "ab" is
        // not found and gets appended, giving "#@_abc#@_#@_ab#@_".
        if (historyText.contains(historySeparator + getValue() + historySeparator))
            return;
        historyText = historyText + historySeparator + getValue() + historySeparator;
        historyStore.setPref("history", historyText);
        refreshAutoComplete();
    }

    public void setMessageEnabled(boolean condition) {
        this.messageEnabled = condition;
    }

    public void focusInput() {
        inputView.requestFocus();
    }

    public void loadHistory(String tag) {

        // Each tag gets its own preference store named "mttext" plus the tag, so fields that share
        // a tag share their history.
        historyStore = new PrefsHelper(context, "mttext" + tag);
        historyText = historyStore.getPref("history");
        refreshAutoComplete();
    }

    public void loadHistoryByTag() {
        // Same as loadHistory but uses the view's tag through string concatenation; a null tag
        // yields the store name "mttextnull".
        historyStore = new PrefsHelper(context, "mttext" + getTag());
        historyText = historyStore.getPref("history");
        refreshAutoComplete();
    }

    public final void refreshAutoComplete() {
        // split takes a regular expression, and this separator contains no regex metacharacters,
        // so it splits on the literal text.
        String[] tempHistory = historyText.split(historySeparator);
        setAutoComplete(tempHistory);
    }

    /**
     * Copies the array into a list for StringListAdapter, whose listener is an EditTextHolder for
     * this field; threshold 1 makes suggestions appear after one typed character.
     */
    public void setAutoComplete(String[] history) {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, history);

        ArrayList<String> listitem = new ArrayList<>();
        for (int i = 0; i < history.length; i++) {
            listitem.add(history[i]);
        }
        StringListAdapter rrr = new StringListAdapter(context, R.layout.item_autoco, listitem);
        rrr.listener = new EditTextHolder(this);
        inputView.setAdapter(rrr);
        inputView.setThreshold(1);
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return this.inputView;
    }

    public EditText getEditText() {
        return this.inputView;
    }

    public String getMessageUnder() {
        return txtMesageUnder.getText().toString();
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        String str = inputView.getText().toString().trim();
        str = str.replace("\u066c", "");
        str = TextFormatter.normalizeDigits(str);
        return str;
    }

    /**
     * Reads two styleable sets: cvs for field settings and MaterialIconViewFormat for the icon.
     * All the work sits in one try, so an exception at any step skips every later attribute.
     */
    public final void readAttributes(AttributeSet attrs) {
        try {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.cvs, 0, 0);
            TypedArray ta2 = context.obtainStyledAttributes(attrs, R.styleable.MaterialIconViewFormat);
            try {
                // An icon value above zero shows the icon; zero, an absent value or a read failure
                // hides it.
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


            // When present, this boolean overrides the icon visibility just set, and false also
            // removes the message line's padding.
            if (ta.hasValue(16))
                if (ta.getBoolean(16, true)) {
                    iconView.setVisibility(VISIBLE);
                } else {
                    iconView.setVisibility(GONE);
                    txtMesageUnder.setPadding(0, 0, 0, 0);

                }

            if (ta.hasValue(8)) {

                // Maps the attribute value to an input type; values outside 1 to 8 leave the
                // layout's input type unchanged.
                int inputType = ta.getInt(8, 4);

                // Change Input Type
                switch (inputType) {
                    case 1:
                        inputView.setInputType(InputType.TYPE_CLASS_PHONE);
                        break;

                    case 2:
                        inputView.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                        break;

                    case 3:
                        inputView.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

                        break;

                    case 4:
                        // Case 4 allows multi-line text, and case 5 forces a single line.
                        inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                        inputView.setSingleLine(false);
                        break;

                    case 5:
                        inputView.setInputType(InputType.TYPE_CLASS_TEXT);
                        inputView.setSingleLine(true);
                        break;

                    // Cases 6 and 7 both add a DecimalInputWatcher with the "#,###" grouping
                    // pattern and differ only in its boolean argument.
                    case 6:
                        inputView.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                        inputView.addTextChangedListener(new DecimalInputWatcher(inputView, "#,###", false));
                        inputView.setSingleLine(true);
                        break;

                    case 7:
                        inputView.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                        inputView.addTextChangedListener(new DecimalInputWatcher(inputView, "#,###", true));
                        inputView.setSingleLine(true);
                        break;
                    case 8:
                        // Setting a password input type on Android switches the field to a
                        // monospace typeface, so the asset font is applied again afterwards; the
                        // cursor is also moved to the end of any existing text.
                        inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                        );
                        CharSequence x = inputView.getText();
                        inputView.setSelection(x.length());
                        Typeface customTextFont = Typeface.createFromAsset(context.getAssets(), "fonts/fa.ttf");
                        inputView.setTypeface(customTextFont);

                }

            }


            if (ta.hasValue(0)) {
                // 1 means left, 2 center and 3 right; any other value keeps the layout's gravity.
                int inputType = ta.getInt(0, 4);

                // Change gravity
                switch (inputType) {
                    case 1:
                        inputView.setGravity(Gravity.LEFT);
                        break;
                    case 2:
                        inputView.setGravity(Gravity.CENTER);
                        break;
                    case 3:
                        inputView.setGravity(Gravity.RIGHT);
                        break;
                }
            }

            if (ta.hasValue(2)) {
                required = ta.getBoolean(2, false);
            }

            if (ta.hasValue(7)) {
                // The title also becomes the hint through setHint.
                title = ta.getString(7);
                setHint(title);

            }

            if (ta.hasValue(15)) {
                validationType = ta.getInt(15, 1);
            }

            if (ta.hasValue(10)) {
                min = ta.getInt(10, -1);
            }

            // setMax replaces any filters already on the input with the length filter.
            if (ta.hasValue(9)) {
                max = ta.getInt(9, -1);
                setMax(max);
            }

            ta.recycle();
        } catch (Exception e) {
        }
    }

    public void setText(String text) {
        inputView.setText(text);
    }

    /**
     * The side label stays hidden until text is set through this method.
     */
    public void setTextLeft(String text) {
        TextView tv = rootView.findViewById(R.id.txtLeft);
        tv.setText(text);
        tv.setVisibility(VISIBLE);
    }

    /**
     * Checks run in a fixed order, and the first one that fails sets the message: empty and
     * required, empty and optional (passes at once), shorter than min, longer than max, then the
     * pattern chosen by validationType. Lengths count the raw, untrimmed text.
     */
    public boolean validate() {
        if (getVisibility() != VISIBLE)
            return true;
        if (!checkValidation)
            return true;
        String text = inputView.getText().toString();
        boolean result = true;
        if (text.equals("") && required) {
            if (LocaleHelper.isPersian()) {
                txtMesageUnder.setText("لطفا " + title + " را پر کنید");
            } else {
                txtMesageUnder.setText("please enter " + title);

            }
            result = false;
        } else if (text.equals("") && !required) {
            return true;

        } else if (min != -1 && text.length() < min) {
            if (LocaleHelper.isPersian()) {
                txtMesageUnder.setText("تعداد کارکتر های " + title + " بایست بیشتر از " + (min - 1) + " کارکتر باشد.");
            } else {
                txtMesageUnder.setText("The number of characters should be more than " + (min - 1) + " characters.");
            }

            result = false;
        } else if (max != -1 && text.length() > max) {
            if (LocaleHelper.isPersian()) {
                txtMesageUnder.setText("تعداد کارکتر های " + title + " بایست کمتر از " + (max + 1) + " کارکتر باشد.");
            } else {
                txtMesageUnder.setText("The number of characters should be less than " + (max + 1) + " characters.");
            }

            result = false;
        } else if (validationType > 0) {

            // String.matches succeeds only when the whole text matches the pattern.
            switch (validationType) {
                case 1:
                    // Five to eleven digits, so "12345" passes and "1234" fails.
                    String number = "\\d{5,11}";
                    boolean result1 = text.matches(number);

                    if (!result1) {
                        if (LocaleHelper.isPersian()) {
                            txtMesageUnder.setText(title + " اشتباه هست ");
                        } else {
                            txtMesageUnder.setText("* Enter the correct " + title);
                        }
                        result = false;
                    }

                    break;

                case 2:
                    // A prefix of "+989", "09" or "9" followed by exactly nine digits, so
                    // "09123456789" passes and "0912345678" fails.
                    String Pnumber = "([+]989|09|9)\\d{9}";
                    boolean Presult1 = text.matches(Pnumber);
                    if (!Presult1) {
                        if (LocaleHelper.isPersian()) {
                            txtMesageUnder.setText(title + " اشتباه هست ");
                        } else {
                            txtMesageUnder.setText("* Enter the correct " + title);
                        }
                        result = false;
                    }
                    break;

                case 3:
                    String regex = "\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
                    boolean result2 = text.matches(regex);
                    if (!result2) {
                        if (LocaleHelper.isPersian()) {
                            txtMesageUnder.setText(title + " اشتباه هست ");
                        } else {
                            txtMesageUnder.setText("* Enter the correct " + title);
                        }
                        result = false;
                    }
                    break;

            }
        }

        // On failure, "* " is prepended to the message the failing branch set and the line turns
        // red, or the line is hidden when messageEnabled is false. On success the line is hidden
        // and set to green.
        if (!result) {
            if (messageEnabled) {
                txtMesageUnder.setText("* " + txtMesageUnder.getText().toString());
                txtMesageUnder.setVisibility(VISIBLE);
                txtMesageUnder.setTextColor(getResources().getColor(R.color.m_red));
            } else {
                txtMesageUnder.setVisibility(GONE);
            }
            return false;
        } else {
            txtMesageUnder.setVisibility(GONE);
            txtMesageUnder.setTextColor(getResources().getColor(R.color.m_green));
            return true;
        }

    }

    public void setCheckValidation(boolean condition) {
        checkValidation = condition;
    }

    /**
     * Sets the keyboard action to Search and passes this field and the given click listener to
     * EditTextSearchListener.
     */
    public void setOnSeachClick(View.OnClickListener clickListener) {

        inputView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputView.setOnEditorActionListener(new EditTextSearchListener(this, clickListener));

    }


}
