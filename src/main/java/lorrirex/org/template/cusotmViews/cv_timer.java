/*
 * Each constructor inflates a progress bar and a time label into this view and resets progress to
 * zero. The tick logic lives in CountdownTick, which receives this view along with the public
 * running and totalSeconds fields.
 */
package lorrirex.org.template.cusotmViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.download.CountdownTick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.yoozcar.app.R;

/**
 * A countdown view. Building it posts tickTask right away; ticking goes on once start() has set
 * running, and stops at zero or when running is cleared.
 */
public class cv_timer extends LinearLayout {

	    public boolean running = false;
	    /**
	     * Ten minutes in seconds: 10*60 = 600.
	     */
	    public int totalSeconds = 10*60;
	    public TextView timeView;
	    public NumberProgressBar progressBar;
	    /**
	     * Built during field initialization, after super() returns and before initViews runs, so
	     * it exists when initViews posts. The no-argument Handler binds to the constructing
	     * thread's Looper.
	     */
	    public Handler handler = new Handler();
	    /**
	     * Gets this before initViews has set timeView and progressBar.
	     */
	    public Runnable tickTask = new CountdownTick(this);
	    public cv_timer(Context context) {
	        super(context);
	        initViews(context);
	    }
	    
	    public cv_timer(Context context, AttributeSet set) {
	        super(context, set);
	        initViews(context);
	    }
	    
	    public cv_timer(Context context, AttributeSet set, int defStyle) {
	        super(context, set, defStyle);
	        initViews(context);
	    }
	    
	    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
	    public cv_timer(Context context, AttributeSet set, int defStyle, int defStyleRes) {
	        super(context, set, defStyle, defStyleRes);
	        initViews(context);
	    }


	    public void start(){

	        running = true;

	    }

	    public final void initViews(final Context context) {
	        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.timerlayout, this, true);
	        progressBar = findViewById(R.id.progress);
	        timeView = findViewById(R.id.txtTime); 
			progressBar.setProgress(0);
			// A zero delay still queues the task, so it runs after the constructor returns, not
			// inside it.
			handler.postDelayed(tickTask, 0);
		}
	     
	    }
