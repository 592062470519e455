package app.callbacks2;

import lorrirex.org.template.Activitys.CarNews;

/**
 * titles must be non-empty, since size() - 1 is used as an index; with one title it is 0.
 */
public class CarNewsLoadRunnable implements Runnable {
    public final CarNews news;

    public CarNewsLoadRunnable(CarNews carNews) {
        this.news = carNews;
    }

    @Override
    public void run() {
        // Select the last tab, then start listening for tab changes
        this.news.tabLayout.getTabAt(this.news.titles.size() - 1).select();
        // Added after the selection, so selecting the last tab does not fire this listener.
        this.news.tabLayout.addOnTabSelectedListener(new CarNewsTabListener(this));
    }
}
