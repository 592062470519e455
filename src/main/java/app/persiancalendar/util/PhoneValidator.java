/*
 * matches tests the whole string: "+989", "09" or "9", then exactly nine ASCII digits. A null
 * phone throws NullPointerException.
 */
package app.persiancalendar.util;

public class PhoneValidator {

    public PhoneValidator() {

    }


    public boolean isValidPhone(String phone) {
        boolean result = false;

        if (phone.matches("([+]989|09|9)\\d{9}")) {

            result = true;
        }

        return result;
    }
}
