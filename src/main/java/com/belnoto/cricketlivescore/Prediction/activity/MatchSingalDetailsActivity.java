/*
 * Shows one match, identified by the intent's match id, in two swipeable tabs: match details and
 * an expert team. onCreate reads the two team names and the id from the intent, then setupViews
 * builds the custom action bar, the pager and its tabs, and posts a MatchDetailsRequest.
 * showDetails takes a HomeResponse, keeps it in the static matchDetails, retitles the bar and
 * passes it to both fragments. The Expert Team tab's swipe-to-refresh sends the same request again
 * for the same match id.
 */
package com.belnoto.cricketlivescore.Prediction.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.Prediction.util.font.CustomTabLayout;

import app.ads.AdManager;
import app.ui.adapter.TeamPreviewAdapter;
import app.cricket.live.core.fragment.ExpertTeamFragment;
import app.cricket.live.core.fragment.MatchDetailsFragment;
import app.sports.model.HomeResponse;
import app.sports.model.PageQuery;
import app.net.request.MatchDetailsRequest;

import java.util.ArrayList;
import java.util.List;

public class MatchSingalDetailsActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public Toolbar toolbar;
    /**
     * Static, so every instance shares it and each showDetails call overwrites it with the latest
     * response; any class can read it.
     */
    public static HomeResponse matchDetails;
    public ProgressBar progressBar;

    public MatchDetailsFragment matchDetailsFragment;
    public ExpertTeamFragment expertTeamFragment;
    public ViewPager viewPager;
    public CustomTabLayout tabLayout;
    public TextView actionBarTitle;
    /**
     * The empty defaults are replaced in onCreate by getStringExtra, which gives null for a
     * missing extra, so a launch without names shows "null vs null" until a response supplies
     * names.
     */
    public String matchId = "", homeTeamName = "", awayTeamName = "";

    public LinearLayout bannerContainer;

    /**
     * The fragments must exist before setupViewPager, because the adapter registers these exact
     * instances. showDetails later calls the same instances directly.
     */
    public final void setupViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Provisional title from the intent; showDetails replaces it when the response carries
        // both team names.
        setupActionBar(homeTeamName + " vs " + awayTeamName);
        progressBar = findViewById(R.id.probrMain);

        viewPager = findViewById(R.id.viewpager);
        matchDetailsFragment = new MatchDetailsFragment();
        expertTeamFragment = new ExpertTeamFragment();

        setupViewPager(viewPager);


        tabLayout = findViewById(R.id.tabs);


        bannerContainer = findViewById(R.id.banner_container);

        // Tab labels come from MatchTabsAdapter.getPageTitle, so the tabs read "Match Details" and
        // "Expert Team" in adapter order.
        tabLayout.setupWithViewPager(viewPager);


        // Stays visible until showDetails hides it; nothing in this class hides it on failure.
        progressBar.setVisibility(View.VISIBLE);
        final PageQuery pageQuery = new PageQuery();
        pageQuery.setMatchId(matchId);
        // Sent once the pager has laid out its tabs, whose views showDetails fills.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                new MatchDetailsRequest(MatchSingalDetailsActivity.this, pageQuery);
            }
        });
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Open the team preview for a pending team, if one is set
        if (TeamPreviewAdapter.pendingTeam != null) {
            // The image and team type are joined with "" so each extra is a String; a null value
            // becomes the text "null".
            Intent intent = new Intent(this, PrimeTamPreviewActivity.class);
            intent.putExtra("Image", TeamPreviewAdapter.pendingTeam.getImage() + "");
            intent.putExtra("TeamType", TeamPreviewAdapter.pendingTeam.getTeamType() + "");
            startActivity(intent);
        }
        // Built as a non-cancelable spinner but not shown anywhere in this class.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }


    /**
     * Inflates a new custom view on each call and replaces the previous one, so calling it again
     * only changes the title; actionBarTitle is repointed to the new view. The back icon finishes
     * the activity.
     */
    public void setupActionBar(String title) {
        LayoutInflater inflator = LayoutInflater.from(this);
        View mCustomView = inflator.inflate(R.layout.actionbar, null);
        actionBarTitle = mCustomView.findViewById(R.id.action_bar_title);
        actionBarTitle.setText(title);
        ImageView imgNavigation = mCustomView.findViewById(R.id.imgNavigation);
        imgNavigation.setImageResource(R.drawable.icon_back);
        getSupportActionBar().setCustomView(mCustomView);
        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The fragment's swipeRefreshLayout can still be null if the fragment has not built its view,
     * hence the null checks. A new refresh listener is installed on every call, replacing the old
     * one.
     */
    public void showDetails(Activity activity, HomeResponse homeResponse) {
        progressBar.setVisibility(View.GONE);
        matchDetails = homeResponse;
        if (expertTeamFragment.swipeRefreshLayout != null && expertTeamFragment.swipeRefreshLayout.isRefreshing()) {
            expertTeamFragment.swipeRefreshLayout.setRefreshing(false);
        }

        // If either name is null, the intent's title stays.
        if (homeResponse.getTeamName1() != null && homeResponse.getTeamName2() != null)
            setupActionBar(homeResponse.getTeamName1() + " vs " + homeResponse.getTeamName2());
        matchDetailsFragment.showMatchDetails(homeResponse);
        expertTeamFragment.showExpertTeam(homeResponse);
        if (expertTeamFragment.swipeRefreshLayout != null) {
            expertTeamFragment.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Requests only while the spinner is active; showDetails turns it off when the
                    // next response arrives.
                    if (expertTeamFragment.swipeRefreshLayout.isRefreshing()) {
                        PageQuery pageQuery = new PageQuery();
                        pageQuery.setMatchId(matchId);
                        new MatchDetailsRequest(MatchSingalDetailsActivity.this, pageQuery);
                    }
                }
            });
        }

    }

    /**
     * Insertion order fixes the page order: index 0 is match details, index 1 the expert team.
     */
    public final void setupViewPager(ViewPager viewPager) {
        MatchTabsAdapter adapter = new MatchTabsAdapter(getSupportFragmentManager());
        adapter.addFragment(matchDetailsFragment, "Match Details");
        adapter.addFragment(expertTeamFragment, "Expert Team");
        viewPager.setAdapter(adapter);
    }

    /**
     * setContentView must run before setupViews' findViewById calls, and the extras are read first
     * because setupViews uses them for the title and the query.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);
        awayTeamName = getIntent().getStringExtra("team2Name");
        homeTeamName = getIntent().getStringExtra("team1Name");
        matchId = getIntent().getStringExtra("matchID");
        AdManager.getInstance().preloadInterstitials(this,
                AdManager.admobInterstitial2Id, AdManager.fbInterstitial2Id);
        setupViews();
    }


    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so the same
     * index gives a page and its label. getItem hands back the stored instances rather than
     * creating new ones.
     */
    public class MatchTabsAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public MatchTabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int index) {
            return titles.get(index);
        }

        @Override
        public Fragment getItem(int index) {
            return fragments.get(index);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }


    }
}
