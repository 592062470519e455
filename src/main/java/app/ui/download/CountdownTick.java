/*
 * Advances a cv_timer countdown by one second. It decrements totalSeconds and shows the rest as
 * mm:ss; 125 left becomes 124, shown "02:04". It also moves the progress bar.
 */
package app.ui.download;

import lorrirex.org.template.cusotmViews.cv_timer;

public class CountdownTick implements Runnable {
    public final cv_timer timer;

    public CountdownTick(cv_timer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.totalSeconds = timer.totalSeconds - 1;
        int minutes = timer.totalSeconds / 60;
        int seconds = timer.totalSeconds % 60;
        timer.timeView.setText(String.format("%02d:%02d", minutes, seconds));
        // The scale assumes a 600-second countdown: 600 left gives 0, 300 gives 50 and 0 gives
        // 100.
        timer.progressBar.setProgress((600 - timer.totalSeconds) / 6);
        // Keeps ticking each second while time remains and running is set.
        if (timer.totalSeconds != 0 && timer.running) {
            timer.handler.postDelayed(this, 1000);
        }
    }
}
