/*
 * Click handler that reloads the CarNews screen by passing its stored activity to CarNews.refresh;
 * it keeps no other state.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.CarNews;

public class CarNewsRefreshClick implements View.OnClickListener {
        public final CarNews news;

        public CarNewsRefreshClick(CarNews carNews) {
            this.news = carNews;
        }

        @Override
        public void onClick(View v) {
            CarNews.refresh(this.news);
        }
    }
