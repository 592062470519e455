/*
 * Keeps local lookup tables in step with the server. Construction sends the "list-all" request at
 * once, and DataListCallback receives the reply. syncAll then takes that reply as four sections
 * split on "||||": travelers, experts, cars and dealers. It replaces the rows of each matching
 * table with the parsed JSON list.
 */
package app.callbacks2;

import android.app.Activity;
import android.util.Log;

import lorrirex.org.template.datas.DataItem;
import lorrirex.org.template.datas.DataTypeCar;

import app.persiancalendar.util.DatabaseHelper;
import app.net.upload.ApiClient;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DataSyncer {

    public interface SyncListener {

    }
    /**
     * Set from outside, since the constructor leaves it null. DataListCallback casts it to
     * ExpertSearchCallback.
     */
    public SyncListener listener;
    public Activity activity;
    public ApiClient network;

    public DataSyncer(Activity a) {
        this.activity=a;
        network=new ApiClient(a);
        // The request goes out before the caller can set listener, so listener should be set
        // before the reply arrives.
        network.request("list-all","1",new DataListCallback(this));
    }


    /**
     * Parses result as a JSON list of id/txt rows, empties the table, then inserts one row per
     * item. Table must be a trusted constant, because it is joined into the SQL text.
     */
    public final void syncTable(String table,String result) {
        Log.i("AAAD","A");
        ArrayList<DataItem> items=new ArrayList<>();
        Log.i("AAAD","B");
        Gson parser=new Gson();
        Type tt=new LookupRowsType(this).getType();
        Log.i("AAAD","C");
        ArrayList<DataItem>data=parser.fromJson(result,tt);
        items.addAll(data);
        DatabaseHelper database=new DatabaseHelper(activity);
        database.execute("delete from "+table);
        Log.i("AAAD","E");
        for (int i=0;i<items.size();i++){
            DataItem item=items.get(i);
            // Parameters are cleared for each row so values from the previous insert are not
            // carried over.
            database.clearParams();
            database.addParam("@id",item.id);
            database.addParam("@txt",item.txt);
            String query="INSERT INTO "+table+" (id, txt) VALUES (@id, @txt)";
            database.execute(query);
        }
    }

    public final void syncAll(String reply) {
        // The pipes are escaped because split takes a regex. For example, "A||||B||||C||||D" gives
        // A to tbl_Traveler, B to tbl_Expert, C to tbl_Cars and D to tbl_Dealers. Fewer than four
        // sections throws ArrayIndexOutOfBoundsException.
        String [] data=reply.split("\\|\\|\\|\\|");
        syncTable("tbl_Traveler",data[0]);
        syncTable("tbl_Expert",data[1]);
        //cars
        String result =data[2];
        ArrayList<DataTypeCar> items=new ArrayList<>();
        Gson parser=new Gson();
        Type tt=new CarListType(this).getType();
        ArrayList<DataTypeCar>data1=parser.fromJson(result,tt);
        items.addAll(data1);
        DatabaseHelper database=new DatabaseHelper(activity);
        // Old car rows are deleted before the new ones are inserted, so the table holds only this
        // reply's cars.
        database.execute("delete from tbl_Cars");
        for (int i=0;i<items.size();i++){
            DataTypeCar item=items.get(i);
            database.clearParams();
            database.addParam("@id",item.id);
            database.addParam("@txtEn",item.txtEn);
            database.addParam("@txtFa",item.txtFa);
            database.addParam("@Root",item.Root);
            database.addParam("@Cod",item.Cod);
            database.addParam("@Cat",item.Cat);
            database.addParam("@Weight",item.Weight);
            String query="INSERT INTO tbl_Cars (id, txtEn,txtFa,Root,Cod,Cat,Weight) " +
                    "VALUES (@id, @txtEn,@txtFa,@Root,@Cod,@Cat,@Weight)";
            database.execute(query);
        }
        syncTable("tbl_Dealers",data[3]);
    }

}
