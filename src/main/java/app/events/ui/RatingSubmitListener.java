/*
 * Submit handler for the rating dialog. A trimmed comment over 3000 characters stops it with a
 * toast. Otherwise it packs the five star ratings and the trimmed comment into an
 * Action_repair_comment_user, serializes it with Gson and passes it to the adapter's submitRate.
 * The dialog and a MarkRatedListener built from this listener go along with it.
 */
package app.events.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.Action_repair_comment_user;

import app.ui.dialog.DialogHelper;

import com.google.gson.Gson;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RatingSubmitListener implements  View.OnClickListener{
    public final RateDialogLauncher launcher;

    public final MaterialRatingBar overallRating ;
    public final EditText commentInput;


    public final MaterialRatingBar qualityRating;
    public final MaterialRatingBar priceRating;
    public final MaterialRatingBar serviceRating;
    public final MaterialRatingBar speedRating;



    public final Dialog dialog;

    public RatingSubmitListener(RateDialogLauncher rateDialogLauncher, EditText comment, MaterialRatingBar overall, MaterialRatingBar quality, MaterialRatingBar price, MaterialRatingBar service, MaterialRatingBar speed, Dialog dialog) {
        launcher=rateDialogLauncher;
        commentInput=comment;
        overallRating=overall;
        qualityRating=quality;
        priceRating=price;
        serviceRating=service;
        speedRating=speed;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        if (commentInput.getText().toString().trim().length() > 3000) {
            App.showFontToast(launcher.adapter.context, "تعداد کارکتر های متن نظر شما بیش از حد مجاز است");
            return;
        }

        // Each rating is truncated to a whole number, in the order overall, quality, price,
        // service, speed.
        Integer[] rateItem = {
                (int) overallRating.getRating(),
                (int) qualityRating.getRating(),
                (int) priceRating.getRating(),
                (int) serviceRating.getRating(),
                (int) speedRating.getRating(),
        };

        // A new DialogHelper is placed on the adapter before every submission.
        launcher.adapter.notifier = new DialogHelper(launcher.adapter.context);
        Action_repair_comment_user action_repair = new Action_repair_comment_user();
        // The group id is sent as a string.
        action_repair.Id_group_request = launcher.group.idg + "";
        // Removing the brackets from the JSON array leaves a plain comma list, e.g. ratings 4, 5,
        // 3, 5 and 4 give "4,5,3,5,4".
        action_repair.rate = new Gson().toJson(rateItem).replace("[", "").replace("]", "");
        action_repair.details = commentInput.getText().toString().trim();

        // MarkRatedListener is handed over so the row can be marked rated after the submission.
        launcher.adapter.submitRate(dialog, new Gson().toJson(action_repair), new MarkRatedListener(RatingSubmitListener.this));

    }
}
