/*
 * Keeps an expiry time in preferences. setExpiryHours stores now plus the given hours as epoch
 * milliseconds, and isExpired compares that value to the current time.
 */
package app.callbacks2;

import android.content.Context;

import app.persiancalendar.util.PrefsHelper;

import java.util.Date;

public class ExpiryStore {


    public PrefsHelper store;

    public ExpiryStore(Context context, String name) {
        String prefName = "chachmng" + name;
        store = new PrefsHelper(context, name);
    }

    public void setExpiryHours(int hours) {
        Date date = new Date();
        // Date.setHours rolls past 23, so hours=30 at 10:00 lands on 16:00 the next day.
        date.setHours(date.getHours() + hours);
        store.setPref("expire", "" + date.getTime());
    }

    public boolean isExpired() {
        // An empty stored value counts as expired. An expiry exactly equal to now still counts as
        // valid.
        if (store.getPref("expire").equals(""))
            return true;
        else {
            if (Long.valueOf(store.getPref("expire")) >= new Date().getTime())
                return false;
            else
                return true;
        }
    }
}
