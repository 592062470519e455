/*
 * Pager adapter over two parallel lists: the fragment at an index is that page, and the title at
 * the same index is its tab label. The page count follows fragments alone, so titles needs an
 * entry for every fragment.
 */
package app.events.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments= new ArrayList<>();
    public final List<String> titles= new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return  fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
    @Override
    public Fragment getItem(int position) {
        return  fragments.get(position);
    }
}
