/*
 * Toolbar screen with an end-side navigation drawer. setContentView wires the toolbar back icon
 * and the loading frame as ToolbarActivity does, then finds the drawer and binds the menu button
 * to open it. Back presses close an open drawer before falling through to normal back handling.
 */
package app.ui.activity;

import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import lorrirex.org.template.Utils.CustomViews.MyToolBar;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

public class DrawerActivity extends ToolbarActivity {

    public DrawerLayout drawerLayout;

    public void setRetryListener(RetryListener _retryListener) {
        // do nothing :(
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates through getDelegate() rather than super, so the toolbar and frame lookups of
        // ToolbarActivity are repeated here.
        getDelegate().setContentView(layoutResID);
        context = this;

        // If the layout has no toolbar, the lookup or the listener call fails; the exception is
        // swallowed and toolBar may stay null.
        try {
            toolBar = findViewById(R.id.tbar);
            toolBar.setClickiconAlone(new BackClickListener(this));
        } catch (Exception ignored) {

        }

        try {
            frameLayout = findViewById(R.id.frameLayout);
            loadingView = findViewById(R.id.loading_view);
        } catch (Exception ignored) {

        }

        // Unlike the lookups above, these are unguarded: the layout must contain both the drawer
        // and the menu button, or this throws.
        drawerLayout = findViewById(R.id.drawerMainActivity);
        findViewById(R.id.btnMenu).setOnClickListener(new DrawerClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and consumes the press; only when the drawer is closed
        // does the activity handle back itself.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.END);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.END);
    }

    public void closeDrawerWithoutAnimation() {
        drawerLayout.closeDrawer(Gravity.END, false);
    }

    public boolean isDrawerOpen() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            return true;
        } else {
            return false;
        }
    }

    public interface RetryListener {
    }
}
