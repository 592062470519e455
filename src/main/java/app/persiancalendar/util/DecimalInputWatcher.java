/*
 * Reformats the number in an EditText after each edit using a DecimalFormat pattern, can localize
 * its digits through TextFormatter.localizeDigits, and tries to keep the cursor in place.
 * onTextChanged runs first and records whether the text has a decimal separator and how many zeros
 * end the fraction. afterTextChanged then strips grouping separators, parses, and rewrites the
 * text, appending those zeros back. The watcher removes itself around its own setText calls so
 * that its changes do not trigger it again.
 */
package app.persiancalendar.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import common.util.TextFormatter;

import java.text.DecimalFormat;

public class DecimalInputWatcher implements TextWatcher {

        public final DecimalFormat formatter;
        public final DecimalFormat plainFormatter;
        public final EditText editText;
        public boolean allowDecimal;
        /**
         * -1 means no separator. Otherwise it is the count of zeros at the end of the fraction,
         * and afterTextChanged counts it down to -1 while appending them.
         */
        public int pendingZeros;
        public boolean persianDigits = false;


        public DecimalInputWatcher(EditText editText, String pattern,boolean persianDigits) {
            this.formatter = new DecimalFormat(pattern);
            // With the separator always shown, a separator the user has just typed survives
            // reformatting of a whole number.
            this.formatter.setDecimalSeparatorAlwaysShown(true);
            // Uses the same pattern but without the always-shown separator; it is used when the
            // text has no separator.
            this.plainFormatter = new DecimalFormat(pattern);
            this.editText = editText;
            this.persianDigits=persianDigits;
            allowDecimal = true;
            pendingZeros = -1;
        }


        @Override
        public void afterTextChanged(Editable s) {

            editText.removeTextChangedListener(this);

            if (s != null && !s.toString().isEmpty()) {
                try {
                    int inilen, endlen;
                    inilen = editText.getText().length();
                    // Grouping separators are removed so that parse reads past them. A
                    // ParseException, for example when the text starts with a character that is
                    // not a digit, is caught below and leaves the text as typed.
                    String v = s.toString().replace(String.valueOf(formatter.getDecimalFormatSymbols().getGroupingSeparator()), "").replace("", "");
                    Number n = formatter.parse(v);
                    int cp = editText.getSelectionStart();
                    if (allowDecimal) {
                        StringBuilder builder = new StringBuilder();
                        // Formatting drops trailing fraction zeros, so they are appended here.
                        // Example: with a pattern such as "#,###.##", "1.50" formats as "1.5" and
                        // one zero is appended.
                        while (pendingZeros-- > 0) {
                            builder.append('0');
                        }
                        editText.setText(formatter.format(n) + builder.toString());
                    } else {
                        editText.setText(plainFormatter.format(n));
                    }

                    if (persianDigits) {
                        editText.setText(TextFormatter.localizeDigits(""+editText.getText().toString()));
                    }

                    endlen = editText.getText().length();
                    // Moves the cursor by the change in length. Example: typing 3 in "12|45" gives
                    // "12345" with the cursor at 3; this formats as "12,345", 6 - 5 = 1, so the
                    // cursor goes to 4, right after the 3.
                    int sel = (cp + (endlen - inilen));

                    // A position at 0, or at or past the end, is not used; the last branch then
                    // puts the cursor at the end.
                    if (sel > 0 && sel < editText.getText().length()) {
                        editText.setSelection(sel);
                    } else if (pendingZeros > -1) {
                        editText.setSelection(editText.getText().length() - 3);
                    } else {
                        editText.setSelection(editText.getText().length());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            editText.addTextChangedListener(this);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Ignore
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String str = s.toString();
            Character chars = formatter.getDecimalFormatSymbols().getDecimalSeparator();
            int index = str.indexOf(String.valueOf(chars));
            boolean dec = (index > -1);
            // Reset on every edit. allowDecimal follows the separator; the zeros ending the
            // fraction are counted, as formatting would drop them.
            pendingZeros = -1;
            if (dec) {
                // Starts just after the separator. Each zero adds one and any other character
                // resets the count, so "2.305" gives 0 and "2.300" gives 2. Character.digit also
                // reads non-ASCII decimal digits, so localized zeros count too.
                for (pendingZeros = 0, index++; index < str.length(); index++) {
                    pendingZeros = Character.digit(str.charAt(index), 10) == 0 ? pendingZeros + 1 : 0;
                }
            }
            allowDecimal = dec;
        }
}
