/*
 * Builds one day cell by inflating a layout that holds a title, a day number and a jobs line into
 * this LinearLayout. The other methods then restyle or fill those three TextViews. select sets a
 * flag that deselect checks, while highlight only restyles the cell.
 */
package lorrirex.org.template.cusotmViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.util.TextFormatter;

import com.yoozcar.app.R;

public class ItemCalender extends LinearLayout
{
	/**
	 * Only select sets this, and deselect reads it to decide whether to reapply the select style.
	 */
	public boolean selected = false;
    public TextView titleView;
    public TextView dayView;
    public TextView jobsView;

    public ItemCalender(final Context context) {
        super(context);
        this.initViews(context);
    }
    
    public ItemCalender(final Context context, final AttributeSet set) {
        super(context, set);
        this.initViews(context);
    }
    
    public ItemCalender(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.initViews(context);
    }
    
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemCalender(final Context context, final AttributeSet set, final int n, final int n2) {
        super(context, set, n, n2);
        this.initViews(context);
    }
 
    /**
     * Leaves selected untouched, so a later deselect removes this style unless select was called
     * first.
     */
    public void highlight() {
        this.dayView.setTextColor(Color.parseColor("#FAFAFA"));
        this.dayView.setBackgroundResource(R.drawable.circle);
    }
    
    /**
     * Final because every constructor calls it, so a subclass cannot replace it while the object
     * is only partly built. Inflating with attachToRoot true adds the layout as a child of this
     * view, which is why findViewById on this finds the three TextViews.
     */
    public final void initViews(final Context context) {
        ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_clander, this, true);
        this.titleView = this.findViewById(R.id.txtTitle);
        this.dayView = this.findViewById(R.id.txtDay);
        this.jobsView = this.findViewById(R.id.txtJobs);
    }
    
    public void select() {
        selected = true;
        this.dayView.setTextColor(Color.parseColor("#424242"));
        this.dayView.setBackgroundResource(R.drawable.circle_line_blue);
    }
    // Resets the day style, but keeps the selected look once the day has been selected
    public void deselect() {
        this.dayView.setBackgroundColor(Color.TRANSPARENT);
        this.dayView.setTextColor(Color.parseColor("#424242"));
		if(selected)
			this.select();
    }
    
    /**
     * Integer.valueOf throws NumberFormatException if the text returned by normalizeDigits is not
     * a plain integer.
     */
    public int getDay() {
        return Integer.valueOf(TextFormatter.normalizeDigits(this.dayView.getText().toString()));
    }
    public void setDay(int day) {
        this.dayView.setText(TextFormatter.localizeDigits("" + day));
    }
    
    /**
     * Also makes jobsView visible, so the jobs line shows once a job is set; nothing here hides it
     * again.
     */
    public void setJob(String txt) {
        this.jobsView.setText(TextFormatter.localizeDigits(txt));
        this.jobsView.setVisibility(TextView.VISIBLE);
    }
    public void setTitle(String title) {
        this.titleView.setText(title);
    }
}
