/*
 * Holds two lookups: a static check that a comma-separated value list covers every entry of an
 * experts list, and a database lookup that builds a car's title from its tbl_Cars row and its
 * parent brand row.
 */
package app.callbacks2;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import app.persiancalendar.util.DatabaseHelper;
import app.util.LogHelper;

public class CarTitleHelper {
    public static boolean allExpertsMatch(String value, String experts) {
        String[] values = value.split(",");
        // One leading and one trailing comma are stripped through a # marker, so ",1,2," becomes
        // "1,2" before splitting.
        if (experts.startsWith(","))
            experts = ("#" + experts).replace("#,", "");
        if (experts.endsWith(","))
            experts = (experts + "#").replace(",#", "");
        Log.i("EXP", "experts=" + experts);
        Log.i("EXP", "val=" + value);
        int matches = 0;
        for (String ex : values) {
            boolean isMatch = false;
            for (String s : experts.split(",")) {
                if (s.equals(ex)) {
                    isMatch = true;
                    break;
                }
            }
            if (isMatch)
                matches++;
        }
        // True only when the match count equals the expert count: value "1,2,3" against experts
        // "1,2" gives 2 matches for 2 experts, true; value "1" gives 1 of 2, false.
        return matches == experts.split(",").length;
    }

    public String getCarTitle(Context activity, String carId) {
        DatabaseHelper helper = new DatabaseHelper(activity);
        helper.addParam("@id", carId);
        Cursor c = helper.query("select txtFa,Root from tbl_Cars where id=@id");
        // Params are cleared so the second query binds @id to the Root value instead of the car
        // id; the cursor is closed on both paths.
        helper.clearParams();
        StringBuilder builder = new StringBuilder();
        if (c.getCount() > 0) {
            c.moveToPosition(0);
            helper.addParam("@id", c.getString(c.getColumnIndex("Root")));
            String brand = helper.queryString("select txtFa from tbl_Cars where id=@id");
            builder.append(LogHelper.joinWith(brand, " ")).append(c.getString(c.getColumnIndex("txtFa")));
            c.close();
            return builder.toString();
        } else {
            c.close();
            return "";
        }
    }
}
