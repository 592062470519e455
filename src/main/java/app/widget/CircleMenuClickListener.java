package app.widget;

import android.view.View;

import lorrirex.org.template.Utils.CircleMenuLayout;

/**
 * Every click goes to the handler of the menu given at construction.
 */
public class CircleMenuClickListener implements View.OnClickListener {

    public final CircleMenuLayout menu;

    public CircleMenuClickListener(CircleMenuLayout menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.handleClick();
    }
}
