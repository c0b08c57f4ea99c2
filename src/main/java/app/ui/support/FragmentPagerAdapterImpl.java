/*
 * Serves pages from a list of fragments supplied once, with positions mapping directly to list
 * indexes.
 */
package app.ui.support;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of a fixed list of fragments. */
public class FragmentPagerAdapterImpl extends FragmentPagerAdapter {

    /**
     * The list is kept exactly as passed, so changing it also changes what the pager shows.
     */
    public final List<Fragment> fragments;

    public FragmentPagerAdapterImpl(FragmentManager fm, int behavior, List<Fragment> fragments) {
        // Behavior is passed straight to FragmentPagerAdapter, which uses it to decide how
        // off-screen pages are handled.
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
