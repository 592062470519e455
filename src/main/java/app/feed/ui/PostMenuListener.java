/*
 * Carries out the option picked in a post's menu. The result string is first mapped to an index,
 * and the index then picks one of four actions. These are building and showing a report dialog,
 * sharing plain text with a profile link through the system chooser, opening AddEdit_Post with the
 * post as JSON, or asking for delete confirmation, which continues in PostActionCallback. Any
 * string outside the four known values maps to -1, and no action runs.
 */
package app.feed.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import app.callback.ResultCallback;
import app.dialogs.CheckBoxListener;
import app.dialogs.ReportDialog;
import app.dialogs.SubmitClickListener;
import lorrirex.org.template.Activitys.sendPost.AddEdit_Post;
import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_checkBox;

import common.util.TextFormatter;

import com.yoozcar.app.R;

import com.google.gson.Gson;

public class PostMenuListener implements ResultCallback {
    public final PostMenuClickListener holder;

    public PostMenuListener(PostMenuClickListener holder) {
        this.holder = holder;
    }

    @Override public void onResult(String string) {
        int i;
        // Only the exact strings "0" to "3" match; "4", " 1" or "01" become -1, which passes
        // through the chain with no branch doing anything.
        switch (string) {
            case "0":
                i = 0;
                break;
            case "1":
                i = 1;
                break;
            case "2":
                i = 2;
                break;
            case "3":
                i = 3;
                break;
            default:
                i = -1;
                break;
        }
        // Menu entries: 0 report, 1 share, 2 edit, 3 delete
        if (i == 0) {
            ReportDialog reportDialog = new ReportDialog(this.holder.host.activity);
            String idPost = this.holder.post.id_post;
            // The dialog is built here and stored in the ReportDialog's fields, and that same
            // object is given to the checkbox and send listeners.
            reportDialog.dialog = new Dialog(reportDialog.context, R.style.Theme_Dialog);
            reportDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestWindowFeature must come before setContentView; Android throws if a window
            // feature is requested after the content is added.
            reportDialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            reportDialog.dialog.setContentView(R.layout.layout_report);
            reportDialog.reasonInput = reportDialog.dialog.findViewById(R.id.etText);
            // The free-text reason field is hidden, so only the checkboxes are shown.
            reportDialog.reasonInput.setVisibility(View.GONE);
            LinearLayout layout = reportDialog.dialog.findViewById(R.id.layoutCheckBoxes);
            for (int index = 0; index < layout.getChildCount(); index++) {
                // Every child of layoutCheckBoxes is cast to cv_checkBox, so another view type in
                // that layout would throw ClassCastException. Each checkbox gets a listener that
                // also holds the whole layout.
                cv_checkBox checkBox = (cv_checkBox) layout.getChildAt(index);
                checkBox.setOnCheckClickListener(new CheckBoxListener(reportDialog, checkBox, layout));
            }
            // Send hands the report dialog, the checkbox layout and the post id to
            // SubmitClickListener.
            reportDialog.dialog.findViewById(R.id.btnSend).setOnClickListener(new SubmitClickListener(reportDialog, layout, idPost));
            reportDialog.dialog.show();
        } else if (i == 1) {
            // The link is profileUrl followed by userImage, the same value the contact
            // screens receive as "id".
            String s = (((this.holder.post.NameF + "\n") + "نمونه " + holder.host.activity.getResources().getString(R.string.slogan)) + "\n"
                    + "جهت نمایش جزئیات روی لینک زیر کلیک کنید\n")
                    + App.profileUrl + holder.post.userImage
                    + "\n\n\nشما هم عضو نمونه شوید .\n"
                    + "برای دریافت اپ نمونه عدد 1 را به شماره 30001234567 ارسال کنید .";
            // The chooser lists every app that accepts an ACTION_SEND of text/plain, and the
            // composed text goes in as EXTRA_TEXT.
            holder.host.activity.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND")
                    .setType("text/plain")
                    .putExtra(android.content.Intent.EXTRA_TEXT, s), "اشتراک گذاری"));
        } else if (i != 2) {
            // Index -1 also passes the i != 2 test, so this check keeps the confirm dialog to
            // index 3 only.
            if (i == 3) {
                PostActionCallback callback = new PostActionCallback(this);
                // The confirm dialog is built with App.appContext, not the activity. Its first
                // action, in PostActionCallback, swaps in a fresh DialogHelper and then deletes.
                TextFormatter.confirm(App.appContext,
                        "واقعا میخوای این پست رو حذف کنی؟",
                        callback);
            }
        } else {
            // This else is reached only for index 2, because the chain tests i != 2 just before
            // it.
            Intent intent = new Intent(this.holder.host.activity, AddEdit_Post.class);
            // The post goes to AddEdit_Post as the "data" extra, as Gson JSON.
            intent.putExtra("data", new Gson().toJson(this.holder.post));
            this.holder.host.activity.startActivity(intent);
        }
    }
}
