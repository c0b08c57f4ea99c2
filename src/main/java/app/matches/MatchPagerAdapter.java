/*
 * Supplies two pages to a ViewPager, the match list and the points table, each with a padded tab
 * title.
 */
package app.matches;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.matches.MatchesFragment;
import app.ui.matches.PointsTableFragment;

public class MatchPagerAdapter extends FragmentPagerAdapter {

    public MatchPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // getCount fixes the page count at two, so only positions 0 and 1 are requested. A new
        // fragment is built each time the pager asks for one.
        if (position == 0)
            return new MatchesFragment();
        else if (position == 1)
            return new PointsTableFragment();
        else
            return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return " All Matches ";
        else if (position == 1)
            return " Points Table ";

        return null;
    }

}
