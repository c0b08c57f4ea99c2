/*
 * Opens one series picked from the list. onCreateView stores the id and title passed as arguments,
 * then initViews fills a tabbed pager with pages from MatchPagerAdapter.
 */
package app.ui.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.matches.MatchPagerAdapter;

import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.crick_score_utility.DCS_NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class SeriesDetailFragment extends BaseFragment {
    // Static so that MatchesFragment can read the selected series.
    public static String seriesId;
    public String seriesTitle;
    public MatchPagerAdapter pagerAdapter;

    public DCS_NonSwipeableViewPager viewPager;
    public TabLayout tabLayout;

    public final void initViews(View root) {

        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.pager);
        // The child fragment manager ties the pages to this fragment.
        pagerAdapter = new MatchPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The tabs are built from the adapter's page titles and stay in step with the pager.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ck_sc_activity_series_list, container, false);
        // Without arguments, the static id keeps the value stored by the previous instance.
        if (getArguments() != null) {
            seriesId = getArguments().getString("SeriesId");
            seriesTitle = getArguments().getString("SeriesTitle");
        }

        initViews(root);
        return root;
    }
}
