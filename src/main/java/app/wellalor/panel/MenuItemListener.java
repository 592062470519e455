/*
 * Maps a tapped menu position to the screen it opens and starts that activity from the menu
 * fragment. Three of the entries share the CarNews screen and differ only by their extras.
 */
package app.wellalor.panel;

import android.content.Intent;

import lorrirex.org.template.Activitys.CarNews;
import lorrirex.org.template.Activitys.CarPrices;
import lorrirex.org.template.Activitys.AlmeRel.mainAlmeRel;
import lorrirex.org.template.Activitys.branelix.mainBranelix;

import app.events.ui.ServiceContentAdapter;

public class MenuItemListener implements ServiceContentAdapter.ItemClickCallback {

    public final MenuFragment fragment;

    public MenuItemListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int pos, String labelName) {
        Intent intent = null;
        // Positions follow the order of the items built in MenuFragment.onCreateView.
        switch (pos){
            case 0:
                intent = new Intent(fragment.getContext(), mainBranelix.class);
                break;
            case 1:
                intent = new Intent(fragment.getContext(), mainAlmeRel.class);
                break;
            // CarNews entries pass a title, a group id and a news type. Positions 4 and 5 both use
            // group "2" and differ only by typeNews: empty versus "1023".
            case 2:
                intent = new Intent(fragment.getContext(), CarNews.class);
                intent.putExtra("title", "خبر خودرو");
                intent.putExtra("IDGroup", "1");
                intent.putExtra("typeNews", "");
                break;
            case 3:
                intent = new Intent(fragment.getContext(), CarPrices.class);
                break;
            case 4:
                intent = new Intent(fragment.getContext(), CarNews.class);
                intent.putExtra("title", "آموزش کاربردی");
                intent.putExtra("IDGroup", "2");
                intent.putExtra("typeNews", "");
                break;
            case 5:
                intent = new Intent(fragment.getContext(), CarNews.class);
                intent.putExtra("title", "خدمات راهنمایی و رانندگی");
                intent.putExtra("IDGroup", "2");
                intent.putExtra("typeNews", "1023");
                break;
            // Any other position returns here, so startActivity is never reached with a null
            // intent.
            default:
                return;
        }

        fragment.startActivity(intent);

    }
}
