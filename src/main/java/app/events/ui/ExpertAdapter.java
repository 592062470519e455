/*
 * Shows expert search results and keeps the picked ids in one delimited string. Each bind fills in
 * the name, the two Picasso images, the shop name, the discount badge, the score bar and the
 * online state. It then queries the local tbl_Expert table for the ids in the row's Expert_json
 * and adds one TagItemView per returned txt. Row taps go to ExpertContactClickListener. Checkbox
 * taps go to ExpertCheckListener, which receives this adapter, the row's data and its holder.
 * addSelectedId grows the selection and reports the new count through expertListener.
 */
package app.events.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.list.RequestCountUpdater;
import app.persiancalendar.util.DatabaseHelper;
import app.ui.download.TagItemView;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_checkBox;
import lorrirex.org.template.datas.DataGetSearchExpert;

import com.squareup.picasso.Picasso;
import com.yoozcar.app.R;

import common.util.TextFormatter;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ExpertAdapter extends RecyclerView.Adapter<ExpertAdapter.MyViewHolder> {

    public interface ExpertListener {

        void updateRequestCount(int count);
    }

    public DatabaseHelper databaseHelper;
    public Context context;
    public ArrayList<DataGetSearchExpert> arr;
    public ExpertListener expertListener;
    /**
     * Starts as "0" and gains ",id#" per pick, so picking 5 then 12 gives "0,5#,12#". The closing
     * # keeps id 1 from matching inside ",12#".
     */
    public String selectedIds="0";
    public int selectedCount=0;
    /**
     * false hides the rows' checkboxes, for lists where nothing is picked.
     */
    public boolean showCheck = true;
    /**
     * Appends without checking for duplicates, so adding the same id twice counts it twice. The
     * listener is cast to RequestCountUpdater before it receives the new count.
     */
    public void addSelectedId(String id) {
        selectedIds += "," + id + "#";
        selectedCount++;
        if (expertListener != null)
            ((RequestCountUpdater) expertListener).updateRequestCount(selectedCount);

    }
    /**
     * Drops the # markers, so "0,5#,12#" becomes "0,5,12". The leading "0" means the comma branch
     * only runs if selectedIds was set to begin with a comma.
     */
    public String getSelectedIds() {
        String ids = selectedIds.replace("#", "");
        // Prefixing "##" makes only the first comma follow "##", so ",5,12" becomes "5,12".
        if (ids.startsWith(","))
            ids = ("##" + ids).replace("##,", "");
        return ids;
    }


    /**
     * Looks for the delimited form ",id#", so id "1" is not found in "0,12#".
     */
    public boolean isSelected(String id) {
        return selectedIds.contains("," + id + "#");
    }
    public ExpertAdapter(Context context) {
        this.context = context;
        this.arr = new ArrayList<>();
        // This helper is queried once per bound row.
        databaseHelper = new DatabaseHelper(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.oc_item_repairshops, parent, false);

        return new MyViewHolder(v);
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row; the selection
     * string is not reset.
     */
    public void setExperts(ArrayList<DataGetSearchExpert> experts) {
        this.arr = experts;
        notifyDataSetChanged();


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        DataGetSearchExpert dataGetSearchExpert = arr.get(position);

        // Collapses doubled commas in the item's own Expert_json, so the change stays on the data
        // object.
        dataGetSearchExpert.Expert_json=	 dataGetSearchExpert.Expert_json.replace(",,", ",") ;

        holder.txtTitle.setText(dataGetSearchExpert.Name_+" " +dataGetSearchExpert.Family);
        // Image paths are appended to the App base URLs; passing a null callback means load
        // results are not observed.
        Picasso.with(context)
                .load(App.uploadThumbUrl+dataGetSearchExpert.imgLocation)
                .into(holder.imgLoc, null);

        Picasso.with(context)
                .load(App.uploadIcon80Url+dataGetSearchExpert.imgPersonnel)
                .into(holder.imageUser, null);

        // A null or empty shop name hides the block with INVISIBLE, which keeps its space in the
        // layout.
        if (dataGetSearchExpert.shopName != null && !dataGetSearchExpert.shopName.equals("")) {
            holder.txtShopName.setText(dataGetSearchExpert.shopName);
            holder.viewShopName.setVisibility(View.VISIBLE);
        } else {
            holder.viewShopName.setVisibility(View.INVISIBLE);
            holder.txtShopName.setText("");
        }

         // Both branches set the background and the check state, because holders are reused and
         // would otherwise show a previous row's selection.
         if (!isSelected(dataGetSearchExpert.id)) {
            holder.layout_main.setBackground(null);


            holder.checkBox.setChecked(false);

        } else {
            holder.layout_main.setBackgroundColor(Color.parseColor("#5c60f74f"));
            holder.checkBox.setChecked(true);

        }

        // showCheck only changes visibility; the check listener is still attached below.
        holder.checkBox.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        holder.checkBox.setOnCheckClickListener(new ExpertCheckListener(ExpertAdapter.this,dataGetSearchExpert,holder));
        holder.itemView.setOnClickListener(new ExpertContactClickListener(ExpertAdapter.this, dataGetSearchExpert));
        // A zero Discount hides the badge; any other value shows it with a percent sign, e.g. 15
        // gives "15% " followed by the label.
        if (dataGetSearchExpert.Discount == 0) {
            holder.viewOff.setVisibility(View.INVISIBLE);
            holder.txtOff.setText("");
        } else {
            holder.viewOff.setVisibility(View.VISIBLE);
            holder.txtOff.setText(dataGetSearchExpert.Discount + "% " + "تخفیف");

        }

        // Score is doubled, then truncated to int, e.g. 3.5 gives 7 and 3.7 also gives 7.
        holder.ring.setProgress((int) (dataGetSearchExpert.Score*2));

        // An isActiveWork of 0 gives a grey icon and either the elapsed time since LastTimeOnline
        // or, when that is "0", the inactive label; any other value gives green and the active
        // label.
        if(dataGetSearchExpert.isActiveWork==0){


            holder.iconCheckActive.setColor(Color.parseColor("#757575"));
            if (!dataGetSearchExpert.LastTimeOnline.equals("0")){
                holder.txtLastSeen.setText("آخرین بازدید "+ TextFormatter.localizeDigits(TextFormatter.formatElapsed(dataGetSearchExpert.LastTimeOnline)));
            }else {
                holder.txtLastSeen.setText("غیر فعال");
            }

        }else {
            holder.iconCheckActive.setColor(Color.parseColor("#558B2F"));


            holder.txtLastSeen.setText("فعال");
        }


        LinearLayout layoutExperts=    holder.layoutExperts;

        String Ids=dataGetSearchExpert.Expert_json;


        // Removes tags left from the holder's previous row before new ones are added.
        layoutExperts.removeAllViews();

        // keep only digits and commas so the list stays a plain id list inside the query
        Ids = Ids.replaceAll("[^0-9,]", "");

        // Shortens comma runs so empty entries drop out, e.g. "3,,,7" becomes "3,7".
        Ids =Ids
                .replace(",,,", ",")
                .replace(",,", ",");

        // strip a leading and a trailing comma
        if (Ids.startsWith(","))
            Ids = ("##" + Ids).replace("##,", "");
        // Appending "##" makes only the last comma precede it, so "3,7," becomes "3,7".
        if (Ids.endsWith(","))
            Ids = (Ids + "##").replace(",##", "");

        // There is no ORDER BY, so tag order follows what the query returns, not the order of ids
        // in Expert_json.
        Cursor c = databaseHelper.query("select txt from tbl_Expert where id in (" + Ids + ")");
        if (c.getCount()>0){
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);

                TagItemView tagText = new TagItemView(context);

                tagText.setText(c.getString(c.getColumnIndex("txt")));
                layoutExperts.addView(tagText);

            }
        }else {
            layoutExperts.removeAllViews();
        }
        // Each query opens a new connection, so this bind's is closed with its cursor.
        c.close();
        databaseHelper.database.close();

    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

     /**
      * Caches the oc_item_repairshops views that onBindViewHolder writes to.
      */
     class MyViewHolder extends RecyclerView.ViewHolder {

        public MaterialIconView iconCheckActive;
        public TextView txtTitle;


        public TextView txtShopName;

        public MaterialRatingBar ring;

        public View viewOff;
        public ImageView imgLoc;

        public TextView txtOff;
        public ImageView imageUser;
        public LinearLayout viewShopName;

        public LinearLayout layoutExperts;
        public LinearLayout layout_main;

        public TextView txtLastSeen;

        public cv_checkBox checkBox;


        public MyViewHolder(View convertView) {

            super(convertView);




            iconCheckActive=convertView.findViewById(R.id.iconCheckActive);
            TextView txtCheckActive = convertView.findViewById(R.id.txtCheckActive);

            txtOff = convertView.findViewById(R.id.txtOff);

            ring = convertView.findViewById(R.id.ring);

            viewOff =  convertView.findViewById(R.id.viewOff);
            imgLoc =  convertView.findViewById(R.id.imgLoc);
            txtTitle =  convertView.findViewById(R.id.txtTitle);
            imageUser =  convertView.findViewById(R.id.imageUser);


            viewShopName =  convertView.findViewById(R.id.viewShopName);
            LinearLayout viewNikName =  convertView.findViewById(R.id.viewNikName);

            txtShopName =  convertView.findViewById(R.id.txtShopName);
            TextView txtNikName =  convertView.findViewById(R.id.txtNikName);
            layoutExperts =  convertView.findViewById(R.id.layoutExperts);
            HorizontalScrollView scroll =  convertView.findViewById(R.id.scroll);

            layout_main =  convertView.findViewById(R.id.layout_main);

            txtLastSeen = convertView.findViewById(R.id.txtLastSeen);

            checkBox= (cv_checkBox) convertView.findViewById(R.id.checkBox);


        }

    }

    /**
     * Changes checkbox visibility for all rows by redrawing the whole list.
     */
    public void setShowCheck(boolean show) {
        showCheck = show;
        notifyDataSetChanged();
    }

}
