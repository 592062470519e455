package app.widget.tab;

import android.app.Fragment;

/**
 * Deprecated tab item that holds a fragment and a manager.
 */
@Deprecated
public class FragmentTabItem extends TabItem {
    public Fragment fragment;
    public androidx.fragment.app.Fragment fragmentManager;

    /**
     * Returns the fragment manager.
     *
     * @return The fragment manager.
     */
    public androidx.fragment.app.Fragment getFragmentManager() {
        return fragmentManager;
    }

    /**
     * Returns the fragment item.
     *
     * @return The fragment item.
     */
    public Fragment getFragment() {
        return fragment;
    }
}
