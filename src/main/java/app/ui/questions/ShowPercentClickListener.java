/*
 * Click handler that asks AllQuestions for the category percentages matching the checked ids in a
 * CheckAdapter, then shows them in a dialog with one progress row per category. Each row's button
 * goes through CategoryClickListener and a ForwardListener back to this listener's questions
 * screen, which opens the chosen category.
 */
package app.ui.questions;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import app.callback.CategoryCallback;
import app.ui.download.ActionButtonProgress;
import app.ui.download.CategoryClickListener;

import lorrirex.org.template.Activitys.Questions.AllQuestions;
import lorrirex.org.template.App;
import lorrirex.org.template.datas.CategorysPercent;

import com.yoozcar.app.R;

import com.google.gson.Gson;

import java.util.ArrayList;

public class ShowPercentClickListener implements View.OnClickListener {

    public final AllQuestions questions;
    public final CheckAdapter adapter;

    @Override
    public void onClick(View v) {
        // The percentages are computed here for the log and again below, so getCategoryPercents
        // runs twice per click.
        Log.i(App.logTag, "onClick: " + new Gson().toJson(
                questions.getCategoryPercents(adapter.getSelectedIds())
        ));

        ArrayList<CategorysPercent> d = questions.getCategoryPercents(adapter.getSelectedIds());

        final Dialog dialog = new Dialog(questions, R.style.Theme_Dialog);
        // This removes the window's default background. The no-title request comes before
        // setContentView, as Android requires for window features.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.layout_show_percent_find_problem);


        LinearLayout layoutDynamic = dialog.findViewById(R.id.layoutDynamic);

        // Rows are added in list order, so the first entry gets the first color; an empty list
        // shows an empty dialog.
        for (int q = 0; q < d.size(); q++) {
            ActionButtonProgress actionButtonProgress = new ActionButtonProgress(dialog.getContext());

            CategorysPercent categorysPercent = d.get(q);

            selectColor(q, actionButtonProgress);


            // Each row gets its own ForwardListener, though all of them forward to the same
            // screen.
            CategoryCallback listener = new ForwardListener(this);

            // percent is passed straight to setProgress, so it is read on the progress bar's own
            // scale.
            actionButtonProgress.progressBar.setProgress(categorysPercent.percent);
            actionButtonProgress.titleText.setText(categorysPercent.text);
            actionButtonProgress.shareButton.setOnClickListener(
                    new CategoryClickListener(actionButtonProgress, listener, categorysPercent)
            );

            layoutDynamic.addView(actionButtonProgress);
        }
        dialog.show();
    }


    public ShowPercentClickListener(AllQuestions questions, CheckAdapter adapter) {
        this.questions = questions;
        this.adapter = adapter;
    }

    /**
     * Colors only the first four rows, by position; rows from index 4 on keep the card's default
     * background.
     */
    private void selectColor(int q, ActionButtonProgress actionButtonProgress) {
        switch (q) {
            case 0: {
                String colorFA = "#558B2F";
                actionButtonProgress.cardView.setCardBackgroundColor(
                        Color.parseColor(colorFA));
                break;
            }
            case 1: {
                String colorFA = "#F9A825";
                actionButtonProgress.cardView.setCardBackgroundColor(
                        Color.parseColor(colorFA));
                break;
            }
            case 2: {
                String colorFA = "#EF6C00";
                actionButtonProgress.cardView.setCardBackgroundColor(
                        Color.parseColor(colorFA));
                break;
            }
            case 3: {
                String colorFA = "#c62828";
                actionButtonProgress.cardView.setCardBackgroundColor(
                        Color.parseColor(colorFA));
                break;
            }
        }
    }

}
