/*
 * Target of the two-item dialog built by QueueCarDialogListener. It opens either the factor form
 * or the details screen for one queued car record.
 */
package app.callbacks2;

import android.content.Intent;

import lorrirex.org.template.Activitys.WellaLor.AddFactor;
import lorrirex.org.template.Activitys.SubEvents;

import app.ui.callbacks.SelectionTarget;

public class DialogChoiceListener implements SelectionTarget {
    public final QueueCarDialogListener owner;
    public final int id;
    public final String plate;
    public final int year;
    public final int color;
    public final int carCode;

    public DialogChoiceListener(QueueCarDialogListener queueCarDialogListener, int id, String plate, int year, int color, int carCode) {
        owner=queueCarDialogListener;
        this.id=id;
        this.plate=plate;
        this.year=year;
        this.color=color;
        this.carCode =carCode;
    }

    @Override
    public void onAction(int id) {
        Intent intent=null;
        if (id==0) {
            intent=new Intent(owner.cars, AddFactor.class);
            // Every value is sent as a String. For example, color 3 becomes "3" and year becomes
            // its decimal text.
            intent.putExtra("idg", this.id + "");
            intent.putExtra("NO", plate);
            intent.putExtra("pYear", "" + year);
            intent.putExtra("tColor", "" + color);
            intent.putExtra("tCar", "" + carCode);
            intent.putExtra("show", "false");
            intent.putExtra("isMe","true");
        }else {
            // Any choice other than 0 opens the details screen with status "0".
            intent=new Intent(owner.cars, SubEvents.class);
            intent.putExtra("id",""+this.id);
            intent.putExtra("status","0");
        }
        owner.cars.startActivity(intent);
    }

}
