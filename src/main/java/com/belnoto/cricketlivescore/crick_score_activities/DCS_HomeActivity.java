/*
 * Builds a four-tab match screen. It stores the intent's match id in a static field, titles the
 * screen with the intent's match name, and puts four fragments into a ViewPager wired to a
 * TabLayout.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cricteam.cricscore.live.R;
import com.google.android.material.tabs.TabLayout;

import app.matches.TabPagerAdapter;
import app.ui.matches.InningsFragment;
import app.ui.matches.MatchOddsFragment;
import app.ui.matches.MatchStatsFragment;
import app.ui.matches.PlayingXiFragment;

/** The match screen: scorecard, innings, stats and odds of the match in the extra "MatchId". */
public class DCS_HomeActivity extends AppCompatActivity {

    /** The match shown; the fragments read it when they load. */
    public static String matchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ck_sc_activity_home);
        // Being static, the value is shared by every instance of this screen, and the latest
        // onCreate wins.
        matchId = getIntent().getStringExtra("MatchId");
        setTitle(getIntent().getStringExtra("Match"));
        // The action bar is null under a theme without one, so it is checked before the up arrow
        // is shown.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new PlayingXiFragment(), getString(R.string.tab_scorecard), null);
        adapter.addFragment(new InningsFragment(), getString(R.string.tab_innings), null);
        adapter.addFragment(new MatchStatsFragment(), getString(R.string.tab_stats), null);
        adapter.addFragment(new MatchOddsFragment(), getString(R.string.tab_odds), null);
        ViewPager pager = findViewById(R.id.homePager);
        pager.setAdapter(adapter);
        // Keeping count − 1 pages offscreen (3 for four tabs) keeps every tab's fragment alive, so
        // switching tabs does not rebuild them.
        pager.setOffscreenPageLimit(adapter.getCount() - 1);
        ((TabLayout) findViewById(R.id.homeTabs)).setupWithViewPager(pager);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only finishes this activity, which returns to whichever screen opened it.
        finish();
        return true;
    }
}
