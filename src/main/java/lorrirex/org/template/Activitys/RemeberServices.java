/*
 * Hosts a ServicesFragment under the toolbar and hides the layout's loading view.
 */
package lorrirex.org.template.Activitys;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import app.ui.activity.ToolbarActivity;
import app.wellalor.panel.ServicesFragment;

import com.yoozcar.app.R;

public final class RemeberServices extends ToolbarActivity {


    public ServicesFragment fragment;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_toolbar_fragment);
        View view = findViewById(R.id.loading_view);
        view.setVisibility(View.GONE);
        getToolBar().setTitleBar("سرویس های دوره ای");


        fragment = new ServicesFragment();
        // Uses the platform android.app FragmentManager rather than the support one; replace puts
        // the fragment into the searchMode container.
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.searchMode, this.fragment).commit();
    }

}
