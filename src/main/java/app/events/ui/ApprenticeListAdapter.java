/*
 * Shows a list of apprentice records and lets each row start a server-side delete. Rows show the
 * joined name and the phone number with localized digits, and each row's delete button hands its
 * record to DeleteConfirmListener. A delete runs through deleteApprentice, which sends the request
 * and passes the row position to DeleteApprenticeResponse, so retries and success callbacks can
 * reach back into this adapter. The dialogManager and messenger fields are public and never
 * assigned here, so the owning screen sets them before a delete runs.
 */
package app.events.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.Data_Get_Apprentice;

import com.yoozcar.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;
import app.callback.ResultCallback;
import app.util.LogHelper;
import common.util.TextFormatter;

public class ApprenticeListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read directly by getItemCount and onBindViewHolder, so callers that change it
     * must notify the adapter themselves.
     */
    public ArrayList<Data_Get_Apprentice> items;
    public Context context;
    /**
     * Called with an empty result by SuccessDismissListener once a delete succeeds and its message
     * is confirmed; may be null.
     */
    public ResultCallback messenger;

    public ApiClient request;
    public DialogHelper dialogManager;

    /**
     * Each call, including retries from RetryDeleteListener, builds a fresh ApiClient and shows
     * the loading dialog tied to it before sending the "delete_apprentice" request.
     */
    public void deleteApprentice(final int position) {
        request = new ApiClient(context);
        dialogManager.showLoading(request);
        HashMap<String, String> params = LogHelper.buildParams(position, "");
        request.request("delete_apprentice", params, new DeleteApprenticeResponse(this, position));
    }

    class ApprenticeViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView detailView;
        private View deleteButton;

        public ApprenticeViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.txtTitle);
            detailView = itemView.findViewById(R.id.txtDitails);

            deleteButton = itemView.findViewById(R.id.btnCancel);
        }
    }

    public ApprenticeListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_my_apprentice;
        View view = LogHelper.inflate(parent, layoutId, parent, false);
        return new ApprenticeViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApprenticeViewHolder viewHolder = (ApprenticeViewHolder) holder;
        Data_Get_Apprentice apprentice = items.get(position);

        // Title is the given name, a space, then the family name.
        LogHelper.setText(new StringBuilder().append(apprentice.Name_).append(" "), apprentice.Family, viewHolder.titleView);
        viewHolder.detailView.setText(TextFormatter.localizeDigits(apprentice.Mob));
        // A new listener is set on every bind so a recycled row never keeps the previous record's
        // delete action.
        viewHolder.deleteButton.setOnClickListener(new DeleteConfirmListener(this, apprentice));
    }
}
