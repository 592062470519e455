/*
 * Shows one expert's profile. loadExpert requests "more_list_expert" for the intent's "id" extra,
 * and showResponse passes the reply string to fillViews. fillViews parses the reply into expert
 * and fills the slider, names, rating, activity and last-seen views. It also turns the
 * comma-separated Expert_json ids into tags read from the local tbl_Expert table. Finally it wires
 * the buttons, and the request and chat buttons change handler and opacity when imgPersonnel
 * matches the current user's.
 */
package lorrirex.org.template.Activitys;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataGetSearchExpert;
import lorrirex.org.template.datas.DataImageSlider;

import b.u.JalaliMath;
import common.util.TextFormatter;

import app.callbacks2.AddCarClick;
import app.callbacks2.CarTitleHelper;
import app.callbacks2.ChatOpenClick;
import app.callbacks2.ContactOfflineRequestClick;
import app.callbacks2.ContactCommentsClick;
import app.callbacks2.ContactNoPermissionClick;
import app.callbacks2.ContactPostsClick;
import app.callbacks2.ContactResponse;
import app.callbacks2.ContactOwnRequestClick;
import app.callbacks2.ContactShareClick;
import app.callbacks2.ImageSliderHolder;
import app.callbacks2.ContactOwnChatClick;
import app.ui.activity.ToolbarActivity;
import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;
import app.ui.download.TagItemView;
import app.persiancalendar.util.DatabaseHelper;

import com.yoozcar.app.R;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ShowDetailsContact extends ToolbarActivity {

    /**
     * Parsed profile of the shown expert; null until fillViews has run.
     */
    public DataGetSearchExpert expert;

    public ApiClient expertRequest;

    @Override
    public void onBackPressed() {
        try {
            if (getIntent().getExtras().getString("force").length() > 0) {
                startActivity(new Intent(this, mainActive.class));
                finish();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_details_contact);

        // The layout is set first because fillViews later looks up its views.
        loadExpert();
    }


    public final void fillViews(String resp) {
        // Stripping the brackets lets Gson read a one-element array as a single object, e.g.
        // [{"Bio":"x"}] becomes {"Bio":"x"}. Every occurrence is replaced, including brackets
        // around nested object arrays.
        resp = resp.replace("[{", "{");
        resp = resp.replace("}]", "}");
        Gson parser = new Gson();
        expert = parser.fromJson(resp, DataGetSearchExpert.class);

        ImageSliderHolder imageSliderHolder = new ImageSliderHolder(this, findViewById(R.id.root));


        ArrayList<String> imgs = new ArrayList<>();

        // Each extra image is added only when it is non-null and accepted by isImageId, so a null field
        // never reaches isImageId.
        if (expert.otherImg1 != null) {
            if (JalaliMath.isImageId(expert.otherImg1))
                imgs.add(App.uploadImageUrl + expert.otherImg1);
        }

        if (expert.otherImg2 != null) {

            if (JalaliMath.isImageId(expert.otherImg2))
                imgs.add(App.uploadImageUrl + expert.otherImg2);

        }


        // The location URL is built even when imgLocation is empty, and it is passed to showSlides
        // separately from the slide list.
        String imgMap = App.uploadImageUrl + expert.imgLocation;

        imageSliderHolder.autoPlay = false;

        ArrayList<DataImageSlider> sliders = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            DataImageSlider slider = new DataImageSlider();
            slider.U = imgs.get(i);
            Log.i(App.logTag, "exe: " + slider.U);
            Log.i(App.logTag, "exe: " + slider.U.trim().length());
            // an entry holding only the base url has no image
            if (!slider.U.trim().equals(App.uploadImageUrl)) {
                Log.i(App.logTag, "exe: false");
                sliders.add(slider);
            } else {
                Log.i(App.logTag, "exe: true");
            }
        }

        imageSliderHolder.showSlides(false,
                imgMap,
                new Gson().toJson(sliders));


        //get views
        ImageView img = findViewById(R.id.img_v);
        TextView txtSalon = findViewById(R.id.txtShopName);
        TextView txtName = findViewById(R.id.txtName);
        TextView txtSubname = findViewById(R.id.txtSubName);
        MaterialRatingBar ring = findViewById(R.id.ring);
        TextView txtDis = findViewById(R.id.discountT);
        TextView txtBio = findViewById(R.id.txtBio);
        TextView txtLast = findViewById(R.id.txtLastSeen);


        //set values

        txtSalon.setText(expert.Name_ + " " + expert.Family);

        // shopName and nikName use GONE when null or empty, so the layout closes the gap, and
        // their text is cleared.
        if (expert.shopName != null && !expert.shopName.equals("")) {
            txtName.setText(expert.shopName);
            txtName.setVisibility(View.VISIBLE);
        } else {

            txtName.setVisibility(View.GONE);
            txtName.setText("");
        }

        if (expert.nikName != null && !expert.nikName.equals("")) {
            txtSubname.setText(expert.nikName);
            txtSubname.setVisibility(View.VISIBLE);
        } else {

            txtSubname.setVisibility(View.GONE);
            txtSubname.setText("");
        }


        // A zero discount uses INVISIBLE rather than GONE, which keeps the badge's space. Any
        // other value, including a negative one, is shown with a percent sign.
        if (expert.Discount == 0) {
            txtDis.setVisibility(View.INVISIBLE);
        } else {
            txtDis.setText(expert.Discount + "% تخفیف");
        }


        // Bio is only ever made visible here and is never hidden, so an empty bio keeps the
        // layout's own visibility.
        if (expert.Bio != null && !expert.Bio.equals("")) {
            txtBio.setText(expert.Bio);


            txtBio.setVisibility(View.VISIBLE);

        }


        // Any exception while formatting CountScore is ignored, and the vote count keeps its
        // layout text.
        try {

            TextView txt = findViewById(R.id.txtCountUser);
            txt.setText("تعداد " + TextFormatter.localizeDigits(expert.CountScore) + " نفر رای داده ");
        } catch (Exception e) {
        }

        // The bar gets double the score, e.g. 3.5 becomes 7. The int cast drops what fraction
        // remains, so 3.7 gives 7.
        ring.setProgress((int) (expert.Score * 2));


        TextView txtAct = findViewById(R.id.txtCheckActive);
        MaterialIconView icActive = findViewById(R.id.iconCheckActive);

        // Only 0 counts as inactive here, while the request button below treats only 1 as active.
        // So a value such as 2 shows as active but gets the offline handler.
        if (expert.isActiveWork == 0) {
            icActive.setColor(Color.parseColor("#757575"));
            txtAct.setText("غیر فعال");
            // "0" means no last-seen time. Any other value is passed through the date-time mask
            // and then has its digits localized.
            if (!expert.LastTimeOnline.equals("0")) {
                txtLast.setVisibility(View.VISIBLE);
                txtLast.setText("آخرین بازدید " + TextFormatter.localizeDigits(TextFormatter.applyMask(expert.LastTimeOnline, "####/##/## ##:##")));
            }
        } else {
            icActive.setColor(Color.parseColor("#558B2F"));
            txtAct.setText("فعال");

        }


        Glide.with(this).load(App.uploadThumbUrl + expert.imgPersonnel).into(img);

        //set click listeners

        findViewById(R.id.btnPosts).setOnClickListener(new ContactPostsClick(this));

        findViewById(R.id.btnShare).setOnClickListener(new ContactShareClick(this));

        //set Charachteristics
        LinearLayout root = findViewById(R.id.layoutExperts);

        // Expert_json holds comma-separated tbl_Expert ids. Empty pieces left after this cleanup
        // are skipped by toQuotedList anyway, e.g. ",3,,5," ends as "'3','5'".
        String str = expert.Expert_json.replace(",,", ",");


        DatabaseHelper helper = new DatabaseHelper(this);


        root.removeAllViews();

        // drop a leading comma
        if (str.startsWith(",")) {
            // Prefixing "##" turns the leading comma into "##,", which the replace then removes.
            str = ("##" + str).replace("##,", "");
        }

        // drop a trailing comma
        if (str.endsWith(",")) {
            // The appended "##" makes the trailing comma part of ",##", which is then removed.
            str = (str + "##").replace(",##", "");
        }

        str = "select txt from tbl_Expert where id in (" + toQuotedList(str) + ")";


        Cursor cursor = helper.query(str);

        if (cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                TagItemView tagItemView = new TagItemView(this);

                tagItemView.setText(cursor.getString(cursor.getColumnIndex("txt")));


                root.addView(tagItemView);
            }
        } else {
            root.removeAllViews();
        }


        // Matching imgPersonnel marks the user's own profile. The + "" makes the current user's
        // value a string, so a null there becomes "null".
        if (expert.imgPersonnel.equals(App.currentUser.imgPersonnel + "")) {


            findViewById(R.id.btnRequest).setOnClickListener(new ContactOwnRequestClick(this));
            findViewById(R.id.btnRequest).setAlpha(0.5f);
        } else {

            // The own profile gets the own-request toast. Otherwise an ExpertNotUse match refuses
            // the request, and an inactive expert gets the offline toast. Only isActiveWork == 1
            // gets AddCarClick at full opacity.
            if (CarTitleHelper.allExpertsMatch(context.getResources().getString(R.string.ExpertNotUse), expert.Expert_json)) {
                findViewById(R.id.btnRequest).setAlpha(0.5f);
                findViewById(R.id.btnRequest).setOnClickListener(new ContactNoPermissionClick(this));
            } else {
                if (expert.isActiveWork != 1) {
                    findViewById(R.id.btnRequest).setOnClickListener(new ContactOfflineRequestClick(this));
                    findViewById(R.id.btnRequest).setAlpha(0.5f);
                } else {
                    findViewById(R.id.btnRequest).setOnClickListener(new AddCarClick(this));
                }
            }
        }

        // Same own-profile test: the own profile gets a dimmed chat button with
        // ContactOwnChatClick, and anyone else gets ChatOpenClick.
        if (expert.imgPersonnel.equals(App.currentUser.imgPersonnel + "")) {
            findViewById(R.id.btnChat).setOnClickListener(new ContactOwnChatClick(this));
            findViewById(R.id.btnChat).setAlpha(0.5f);
        } else {


            findViewById(R.id.btnChat).setOnClickListener(new ChatOpenClick(this));

        }


        findViewById(R.id.btnShowComments).setOnClickListener(new ContactCommentsClick(this));

    }


    /**
     * Turns "3, 5,,7" into "'3','5','7'". Each piece is trimmed, and empty pieces are skipped.
     * sqlEscapeString wraps each piece in single quotes and doubles any quote inside. Empty or
     * comma-only input gives "".
     */
    private static String toQuotedList(String ids) {
        StringBuilder builder = new StringBuilder();
        for (String id : ids.split(",")) {
            String value = id.trim();
            if (value.length() == 0) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(DatabaseUtils.sqlEscapeString(value));
        }
        return builder.toString();
    }

    /**
     * ContactResponse receives this activity to act on the reply. If the intent has no extras,
     * getExtras() returns null and this call throws.
     */
    public final void loadExpert() {
        showLoading();
        expertRequest = new ApiClient(this);


        expertRequest.request("more_list_expert", getIntent().getExtras().getString("id"), new ContactResponse(this));


    }

    public static void showResponse(ShowDetailsContact showDetailsContact, String str) {

        showDetailsContact.fillViews(str);

    }

    /**
     * A dialog, since the loading view is hidden once the profile is shown.
     */
    public void showWarning(String text) {
        new DialogHelper(this).showWarning(text);
    }

    /**
     * Repeats the request with the same "id" extra and replaces expertRequest.
     */
    public static void reload(ShowDetailsContact showDetailsContact) {
        showDetailsContact.loadExpert();
    }
}
