/*
 * Turns a choice in a selection list into the CarNews sort order, then reloads the list.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.CarNews;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

public class CarNewsSelectionListener implements cv_selection_array.ItemSelectedListener {
        public final CarNews news;

        public CarNewsSelectionListener(CarNews carNews) {
            this.news = carNews;
        }

        @Override
        public void onItemSelected(int pos, String name) {
            String str = "";
            // Position 0 leaves orderBy empty; any later position, e.g. 2, sets "maxsee"; the name
            // argument is ignored.
            if (pos > 0) {
                str = "maxsee";
            }
            this.news.orderBy = str;
            CarNews.refresh(this.news);
        }
    }
