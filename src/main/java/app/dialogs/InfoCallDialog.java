/*
 * Shows a provider's profile card in a dialog. parseInfo must run before the dialog is shown: it
 * turns a line-based key=value response into the info object, and onCreate reads info to fill
 * names, discount, rating, two images, expertise tags looked up in the local tbl_Expert table,
 * address and phone numbers. Button clicks are handled by separate listener objects that receive
 * this dialog, and through it the parsed info; the call rows also get the split phone array.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.LableImage.Lable_Normal;
import lorrirex.org.template.datas.DATA$INFO$CALL;

import app.persiancalendar.util.DatabaseHelper;
import app.ui.download.TagItemView;

import com.yoozcar.app.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class InfoCallDialog extends Dialog {

    public DATA$INFO$CALL info;

    public InfoCallDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void parseInfo(String response) {
        // Stripping the outer brackets turns a one-element array into a single object before the
        // lines are rewritten.
        response = response.replace("[{", "{");
        response = response.replace("}]", "}");

        // each "key=value" line becomes a JSON "key":"value" pair
        String[] entries = response.split("\\r\\n");
        String data = "";
        for (int i = 0; i < entries.length; i++) {
            // Every "=" in a line is replaced, so lines "x=1" and "y=2" become x":"1", "y":"2
            // after joining.
            data += entries[i].replace("=", "\":\"");
            if (i < entries.length - 1)
                data += "\", \"";
        }

        // Gson maps the assembled text onto DATA$INFO$CALL; the result replaces info, which
        // onCreate and the map listener read.
        info = new com.google.gson.Gson().fromJson(data, DATA$INFO$CALL.class);
    }

    /**
     * Assumes info is already set by parseInfo; with info null the first field read throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.dialog_infocall_expert, null);
        setContentView(view);

        ImageView imgV = view.findViewById(R.id.img_v);
        TextView txtShopName = view.findViewById(R.id.txtShopName);
        TextView txtName = view.findViewById(R.id.txtName);
        TextView txtSubName = view.findViewById(R.id.txtSubName);
        TextView txtAddress = view.findViewById(R.id.txtAddress);
        View viewCall_1 = view.findViewById(R.id.viewCall_1);
        View viewCall_2 = view.findViewById(R.id.viewCall_2);
        TextView txtPhone1 = view.findViewById(R.id.txtPhone1);
        TextView txtPhone2 = view.findViewById(R.id.txtPhone2);
        MaterialRatingBar ratingBar = view.findViewById(R.id.ring);
        Lable_Normal discountLable = view.findViewById(R.id.discountT);

        final View viewMore = view.findViewById(R.id.btnMoreDetails);
        viewMore.setOnClickListener(new ShowContactClickListener(this));

        txtShopName.setText(info.Name_ + " " + info.Family);

        // Shop name and nickname rows are shown only for a non-empty value; otherwise the row is
        // hidden and its text cleared.
        if (info.shopName != null && !info.shopName.equals("")) {
            txtName.setText(info.shopName);
            txtName.setVisibility(View.VISIBLE);
        } else {
            txtName.setVisibility(View.GONE);
            txtName.setText("");
        }

        if (info.nikName != null && !info.nikName.equals("")) {
            txtSubName.setText(info.nikName);
            txtSubName.setVisibility(View.VISIBLE);
        } else {
            txtSubName.setVisibility(View.GONE);
            txtSubName.setText("");
        }

        // A zero discount hides the label; any other value is shown as the number, a percent sign
        // and fixed text.
        if (info.Discount == 0)
            discountLable.setLabelVisual(false);
        else
            discountLable.setLabelText(info.Discount + "% \u062a\u062e\u0641\u06cc\u0641");

        // Disabling the bar makes it display-only, so the user cannot change the shown score.
        ratingBar.setEnabled(false);

        // The score is doubled before being set as progress, and the int cast truncates: 3.5 gives
        // 7, 3.7 gives 7.4 and then 7.
        double count = info.Score;
        count = count * 2;

        ratingBar.setProgress((int) count);

        view.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(this));

        // Glide loads the location image into the discount label and the personnel thumbnail into
        // imgV, each URL being an App base URL plus the file name from info.
        com.bumptech.glide.RequestManager requestBuilder = com.bumptech.glide.Glide.with(getContext());
        requestBuilder.load(App.uploadImageUrl + info.imgLocation).into(discountLable);

        requestBuilder = com.bumptech.glide.Glide.with(getContext());
        requestBuilder.load(App.uploadThumbUrl + info.imgPersonnel).into(imgV);


        final LinearLayout layExperts = view.findViewById(R.id.layoutExperts);
        String idExperts = info.Expert_json;
        DatabaseHelper database = new DatabaseHelper(getContext());
        TagItemView item;
        // Clearing first keeps tags from a previous onCreate from piling up.
        layExperts.removeAllViews();
        // Drops a leading comma: ",3,5" becomes "##,3,5" and then "3,5".
        if (idExperts.startsWith(","))
            idExperts = ("##" + idExperts).replace("##,", "");
        // Drops a trailing comma the same way: "3,5," becomes "3,5,##" and then "3,5".
        if (idExperts.endsWith(",")) {
            idExperts = (idExperts + "##").replace(",##", "");
        }
        // The cleaned id list is placed straight into the IN clause, and each returned txt becomes
        // one TagItemView in the expertise row.
        Cursor cursor = database.query("select txt from tbl_Expert where id in (" + idExperts + ")");
        if (cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                item = new TagItemView(getContext());
                item.setText(cursor.getString(cursor.getColumnIndex("txt")));
                layExperts.addView(item);
            }
        } else {
            layExperts.removeAllViews();
        }
        // Cursor and database are closed once the tags are built, since nothing else reads them.
        cursor.close();
        database.database.close();

        // A fixed suffix is removed from the address before display; the change is written back
        // into info.
        info.Address = info.Address.replace(", \u0634\u0645\u0627\u0631\u0647 \u067e\u0644\u0627\u06a9", "");
        txtAddress.setText(info.Address);

        // Mob holds one or two numbers joined by "-": "A-B" fills both rows and reveals the
        // second, while "A" fills only the first.
        String[] phones = info.Mob.split("-");
        txtPhone1.setText(phones[0]);

        if (phones.length > 1) {
            viewCall_2.setVisibility(View.VISIBLE);

            view.findViewById(R.id.viewAllCall2).setVisibility(View.VISIBLE);
            txtPhone2.setText(phones[1]);
        }

        viewCall_1.setOnClickListener(new DialFirstClickListener(this, phones));
        viewCall_2.setOnClickListener(new DialSecondClickListener(this, phones));

        view.findViewById(R.id.btnShowOnMap).setOnClickListener(new MapClickListener(this));

    }


}
