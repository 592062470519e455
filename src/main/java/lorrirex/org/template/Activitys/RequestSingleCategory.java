/*
 * Works like the repair request screen but is locked to one category: the toolbar title comes from
 * the "title" extra, and the fragment runs in ShowOneCategory mode.
 */
package lorrirex.org.template.Activitys;

import android.os.Bundle;

import app.ui.activity.ToolbarActivity;
import app.list.RequestRepairFragment;

import com.yoozcar.app.R;
import androidx.fragment.app.FragmentTransaction;

public class RequestSingleCategory extends ToolbarActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_fragment);
        // Every extra is read from getExtras() without a null check, so the launching intent must
        // carry a bundle.
        String title=getIntent().getExtras().getString("title");
        getToolBar().setTitleBar(title);
        RequestRepairFragment f = new RequestRepairFragment();
        f.setCarParams(getIntent().getExtras().getString("idCar"),
                getIntent().getExtras().getString("idTypeCar"),
                getIntent().getExtras().getString("nameCar")
        );

        String cat = getIntent().getExtras().getString("cat");

        // ShowOneCategory with expertId set to the "cat" extra; unlike RequestRepair, no
        // categoryText is set.
        f.selectionMode= RequestRepairFragment.SelectionMode.ShowOneCategory;
        f.expertId=cat;

        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.add(R.id.frameLayout, f, RequestRepairFragment.class.getSimpleName());
        fm.commitAllowingStateLoss();
    }


}
