/*
 * Supplies a ViewPager with fragments and their tab titles, in the order they are added through
 * addFragment.
 */
package app.matches;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept index-aligned with titles, so the same position in each list belongs to the same tab;
     * add entries only through addFragment.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public String pageTitle;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title, String pageTitle) {
        fragments.add(fragment);
        titles.add(title);
        // Overwritten on every call, so it holds the value from the last fragment added.
        this.pageTitle = pageTitle;
        Log.e(" addFragment ", " addFragment ");
    }
}
