/*
 * Runs the main screen, where a bottom navigation bar swaps fragments into main_container, a title
 * follows the chosen tab, and a banner fills llAds. onCreate calls setupBottomNavigation, which
 * shows a MultipleMatchFragment without a back stack entry, and then replaces it with a second one
 * recorded as the base back stack entry. Each tab choice goes through showFragment, which pops the
 * stack down to that base entry before it replaces the container. onBackPressed uses the back
 * stack count and the inSubPage flag, which tab choices set, to pop, return home, or finish.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.crick_score_utility.DCS_BaseActivity;
import com.belnoto.cricketlivescore.crick_score_utility.DCS_CricketExpert;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.ads.AdManager;
import app.ui.matches.MatchListFragment;
import app.ui.matches.MultipleMatchFragment;
import app.ui.matches.ResultsFragment;
import app.ui.matches.SeriesFragment;
import app.ui.matches.UpcomingFragment;

public class DCS_MultiHomeActivity extends DCS_BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Both bars are looked up from R.id.bottom_navigation, so they are the same view;
     * onBackPressed goes through bottomNavigation.
     */
    public BottomNavigationView bottomNavigation;
    public BottomNavigationView navigationBar;
    public TextView titleView;
    /**
     * True while any tab other than home is shown, so the first Back press returns home instead of
     * closing the screen.
     */
    public boolean inSubPage = false;
    public ImageView drawerImage, moreButton;
    public SharedPreferences preferences;
    /**
     * Assigned in onCreate after setupBottomNavigation has run; onBackPressed reads it to count
     * back stack entries.
     */
    public FragmentManager fragmentManager;

    /**
     * Holds the menu id of the last tab picked, and stays 0 until a tab is picked.
     */
    public int selectedItemId = 0;


    @SuppressLint("ResourceType")
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.main_header_selector);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Returns true when a replace is committed and false for a null fragment, which leaves the
     * screen unchanged. popBackStackImmediate runs synchronously, so the loop sees the count fall:
     * with 3 entries it pops twice and keeps the base entry.
     */
    public final boolean showFragment(Fragment fragment, String tag) {
        if (null != fragment) {
            // Drops a series detail left on the back stack, so Back does not restore it over this tab.
            while (getSupportFragmentManager().getBackStackEntryCount() > 1) getSupportFragmentManager().popBackStackImmediate();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            //will replace whatever fragment is load with new fragment
            fragmentTransaction.replace(R.id.main_container, fragment, fragment.toString());
            // commit is queued rather than run at once, and the replace is not added to the back
            // stack, so Back never walks back through earlier tabs.
            fragmentTransaction.commit();
            return true;
        }
        return false;
    }


    /**
     * Must run after setContentView, because it looks up the bar in the inflated layout.
     */
    public final void setupBottomNavigation() {
        navigationBar = findViewById(R.id.bottom_navigation);
        navigationBar.setOnNavigationItemSelectedListener(this);
        showFragment(new MultipleMatchFragment(), "MultipleMatchFragment");
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        Fragment fragment = null;
        // The home case clears inSubPage; every other tab sets it so back leads home.
        switch (item.getItemId()) {

            case R.id.navigation_home:
                selectedItemId = item.getItemId();
                fragment = new MultipleMatchFragment();
                titleView.setText(getResources().getString(R.string.app_name));
                inSubPage = false;
                break;

            case R.id.navigation_live:
                selectedItemId = item.getItemId();
                fragment = new MatchListFragment();
                titleView.setText("Live Match");
                inSubPage = true;
                break;

            case R.id.navigation_result:
                selectedItemId = item.getItemId();
                fragment = new ResultsFragment();
                titleView.setText("Results");
                inSubPage = true;
                break;

            case R.id.navigation_series:
                selectedItemId = item.getItemId();
                fragment = new SeriesFragment();
                titleView.setText("Series");
                inSubPage = true;
                break;

            case R.id.navigation_upcoming:
                selectedItemId = item.getItemId();
                fragment = new UpcomingFragment();
                titleView.setText("UpComing Matches");
                inSubPage = true;
                break;
        }
        return showFragment(fragment, fragment.toString());
    }


    @Override
    public void onBackPressed() {
        if (fragmentManager.getBackStackEntryCount() > 1) {
            Log.i("StartActivity", "popping backstack");
            fragmentManager.popBackStack();
        } else if (inSubPage) {
            // Return to the home tab before leaving the activity
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
            inSubPage = false;
        } else {
            Log.i("StartActivity", "nothing on backstack, calling super");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before setupBottomNavigation and every findViewById call below.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ck_sc_activity_main_ly);

        setTransparentStatusBar(this);

        preferences = DCS_CricketExpert.getInstance().getPreferences();

        // The display stays on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setupBottomNavigation();

        titleView = findViewById(R.id.title);

        drawerImage = findViewById(R.id.imgdrawer);

        Glide.with(getBaseContext())
                .load(R.mipmap.runningball)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .into(drawerImage);

        moreButton = findViewById(R.id.img_more);

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DCS_MultiHomeActivity.this, DCS_More_Activity.class));

            }
        });

        AdManager.getInstance().showBanner(this, findViewById(R.id.llAds), AdManager.admobBanner1Id, AdManager.fbBanner1Id);


        // Replaces the fragment setupBottomNavigation just added, this time recorded on the back
        // stack as the base entry; a recreated activity has its base entry restored already.
        final Fragment homeFragment = new MultipleMatchFragment();
        // This must be set here before any Back press, because onBackPressed reads fragmentManager
        // without checking it for null.
        fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_container, homeFragment, homeFragment.toString());
        if (savedInstanceState == null) fragmentTransaction.addToBackStack(homeFragment.toString());
        fragmentTransaction.commit();

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // This is the same view that setupBottomNavigation already wired, so the listener is
        // simply set again to this activity.
        bottomNavigation.setOnNavigationItemSelectedListener(this);

    }

}
