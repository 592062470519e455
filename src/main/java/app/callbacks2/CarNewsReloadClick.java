/*
 * Click handler that, like the refresh click, hands its CarNews to CarNews.refresh each time the
 * bound view is tapped.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.CarNews;

public class CarNewsReloadClick implements View.OnClickListener {
        public final CarNews news;

        public CarNewsReloadClick(CarNews carNews) {
            this.news = carNews;
        }

        @Override
        public void onClick(View view) {
            CarNews.refresh(this.news);
        }
    }
