/*
 * Builds the home dashboard from a HomeResponse that is read from the JSON string cached in
 * preferences, not fetched here. onCreate preloads an interstitial and calls initViews, which
 * wires the action bar, drawer menu and pull-to-refresh, then parses the cached data and passes it
 * to bindHomeData and setupViewPager. bindHomeData fills the image slider and version label, opens
 * any pending notification target, decides whether to show the home popup and binds the share
 * item. Sharing a remote image goes through a storage-permission request; the result handler
 * replays the share click, so shareApp runs again with the same bound response. isRefreshing
 * guards pull-to-refresh and is cleared again only in bindHomeData.
 */
package com.belnoto.cricketlivescore.Prediction.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import app.ads.AdManager;
import app.sports.live.main.fragment.AllFragment;
import app.sports.live.main.fragment.BasketballFragment;
import app.sports.live.main.fragment.CricketFragment;
import app.sports.live.main.fragment.FootballFragment;
import app.sports.model.HomeResponse;
import app.sports.model.MatchItem;
import app.net.request.DeviceRegistrar;
import app.net.request.ShareImageTask;
import app.network.AppConstants;
import app.network.AppUtils;
import app.network.RefreshListener;
import app.banner.BannerAdapter;
import app.banner.BannerItem;

import com.belnoto.cricketlivescore.Prediction.util.font.CustomTabLayout;
import com.belnoto.cricketlivescore.Prediction.util.font.RegularTextView;
import com.belnoto.cricketlivescore.Prediction.util.recyclerviewpager.RecyclerViewPager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainDashboadActivity extends AppCompatActivity {

  public Toolbar toolbar;
  public DrawerLayout drawerLayout;
  public ViewPager viewPager;
  public CustomTabLayout tabLayout;
  public NavigationView navigationView;
  public LinearLayout menuShareApp, menuLatestNews, bannerContainer, menuPrivacyPolicy,menuFooter;
  public RegularTextView appVersionText;
  public RecyclerViewPager sliderPager;
  public RelativeLayout sliderLayout;
  public CricketFragment cricketFragment;
  public FootballFragment footballFragment;
  public BasketballFragment basketballFragment;
  public AllFragment allFragment;
  /**
   * Static, so the last parsed response is shared by every instance of this activity and outlives
   * any one of them.
   */
  public static HomeResponse homeData;
  public ImageView telegramIcon;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(com.cricteam.cricscore.live.R.layout.activity_main);
    AdManager.getInstance().preloadInterstitials(this, AdManager.admobInterstitial1Id, AdManager.fbInterstitial1Id);
    initViews();

  }

  public SwipeRefreshLayout swipeRefreshLayout;
  public LinearLayout menuGamezop;
  public boolean isLoading = false;
  /**
   * Set when a pull-to-refresh starts device registration and cleared in bindHomeData; while it is
   * true, further pulls do nothing.
   */
  public boolean isRefreshing = false;

  /**
   * Must run after setContentView, because every view lookup here needs the inflated activity_main
   * layout.
   */
  public final void initViews() {
    drawerLayout = findViewById(com.cricteam.cricscore.live.R.id.drawer_layout);
    toolbar = findViewById(com.cricteam.cricscore.live.R.id.toolbar);
    setSupportActionBar(toolbar);

    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    getSupportActionBar().setDisplayShowCustomEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    // The title comes from a custom action bar view, so the default title display is turned off
    // just above.
    setupActionBar(getResources().getString(com.cricteam.cricscore.live.R.string.app_name));
    tabLayout = findViewById(com.cricteam.cricscore.live.R.id.tabs);
    sliderLayout = findViewById(com.cricteam.cricscore.live.R.id.loutSlider);
    sliderPager = findViewById(com.cricteam.cricscore.live.R.id.pager);
    viewPager = findViewById(com.cricteam.cricscore.live.R.id.viewpager);
    tabLayout.setupWithViewPager(viewPager);
    bannerContainer = findViewById(com.cricteam.cricscore.live.R.id.banner_container);
    navigationView = findViewById(com.cricteam.cricscore.live.R.id.nav_view);
    menuShareApp = findViewById(com.cricteam.cricscore.live.R.id.MenuShareApp);
    menuPrivacyPolicy = findViewById(com.cricteam.cricscore.live.R.id.menuPrivacyPolicy);
    menuLatestNews = findViewById(com.cricteam.cricscore.live.R.id.MenuLatestNews);
    menuFooter = findViewById(com.cricteam.cricscore.live.R.id.txtMenuFooter);
    appVersionText = findViewById(com.cricteam.cricscore.live.R.id.txtAppVersion);
    swipeRefreshLayout = findViewById(com.cricteam.cricscore.live.R.id.swipetoRefresh);
    final SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    // The games item is shown only when a non-empty id has been stored under app_gamezopId;
    // otherwise it keeps its visibility from the layout and gets no click listener.
    if (!prefs.getString("app_gamezopId", "").isEmpty()) {
      menuGamezop = findViewById(com.cricteam.cricscore.live.R.id.MenuGamezop);
      menuGamezop.setVisibility(View.VISIBLE);
      menuGamezop.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The drawer closes a second after the tap, by which time the custom tab below has
          // already been launched.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              drawerLayout.closeDrawers();
            }
          }, 1000);

          String websiteUrl = "https://www.gamezop.com/?id=" + prefs.getString("app_gamezopId", "");
          CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
          builder.setToolbarColor(ContextCompat.getColor(MainDashboadActivity.this, com.cricteam.cricscore.live.R.color.colorPrimary));
          CustomTabsIntent customTabsIntent = builder.build();
          // Pins the custom tab to a single browser package; if that package is not installed,
          // starting the tab can fail.
          customTabsIntent.intent.setPackage("com.android.chrome");
          customTabsIntent.launchUrl(MainDashboadActivity.this, Uri.parse(websiteUrl));
        }
      });
    }

    findViewById(com.cricteam.cricscore.live.R.id.menuRateUs).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AdManager.getInstance().openPlayStore(MainDashboadActivity.this, getPackageName());
      }
    });
    menuPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        clickPrivacyPolicy(view);
      }
    });
    menuLatestNews.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        AdManager.getInstance().showInterstitial(MainDashboadActivity.this, new AdManager.AdCloseCallback() {
          @Override
          public void onAdClosed() {
            // The news screen opens only from the ad-close callback, so it waits until the
            // interstitial reports closed.
            clickLatestNews(view);
          }
        });
      }
    });

    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {

        if (!isRefreshing) {
          isRefreshing = true;
          // The listener passed here does nothing, so this block neither clears isRefreshing nor
          // stops the spinner; both are reset by the next call to bindHomeData.
          new DeviceRegistrar(MainDashboadActivity.this, "Main", new RefreshListener() {
            @Override
            public void onRefresh() {
            }
          });
        }

      }

    });

    // Parses the response cached under HomeData; the parsed object is kept in the static field and
    // passed to both binders below.
    homeData = new Gson().fromJson(AppUtils.getStringPref(this, "HomeData"), HomeResponse.class);
    bindHomeData(this, homeData);
    setupViewPager(viewPager, homeData);
  }

  /**
   * Add Fonts
   */
  public void applyTabFonts() {
    // Assumes that the tab layout's first child is the strip of tab views and that each tab is a
    // ViewGroup; every TextView inside a tab gets the asset font.
    ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
    int tabsCount = vg.getChildCount();
    for (int j = 0; j < tabsCount; j++) {
      ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
      int tabChildsCount = vgTab.getChildCount();
      for (int i = 0; i < tabChildsCount; i++) {
        View tabViewChild = vgTab.getChildAt(i);
        if (tabViewChild instanceof TextView) {
          ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "font/Medium.ttf"));
        }
      }
    }
  }

  public void setupActionBar(String title) {
    // Inflated with a null parent and then set as the action bar's custom view; the telegram icon
    // found here is given its click listener later in bindHomeData.
    View view = LayoutInflater.from(this).inflate(com.cricteam.cricscore.live.R.layout.actionbar_home, null);
    TextView textView = view.findViewById(com.cricteam.cricscore.live.R.id.action_bar_title);
    textView.setText(title);
    ImageView imgNavigation = view.findViewById(com.cricteam.cricscore.live.R.id.imgNavigation);
    telegramIcon = view.findViewById(com.cricteam.cricscore.live.R.id.imgACTTele);
    imgNavigation.setImageResource(com.cricteam.cricscore.live.R.drawable.icon_menu);

    getSupportActionBar().setCustomView(view);
    imgNavigation.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        try {
          drawerLayout.openDrawer(Gravity.LEFT);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    view.findViewById(com.cricteam.cricscore.live.R.id.imgNews).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        startActivity(new Intent(MainDashboadActivity.this, NewsListsActivity.class));
      }
    });
  }

  /**
   * Shows the slider only when the response has at least one slider item; with a null or empty
   * list the pager is hidden.
   */
  public void bindHomeData(final Activity activity, final HomeResponse response) {

    // Stops the pull-to-refresh spinner and clears the guard, so the next pull can start
    // registration again.
    isRefreshing = false;
    swipeRefreshLayout.setRefreshing(false);
    if (response.getHomeSlider() != null && response.getHomeSlider().size() > 0) {
      sliderPager.setVisibility(View.VISIBLE);
      // Old banners are cleared first so a second bind doesn't append duplicates.
      sliderPager.clearBanners();
      //create the images for the BannerAdapter
      final ArrayList<MatchItem> sliderItems = response.getHomeSlider();
      for (int i = 0; i < sliderItems.size(); i++) {
        // Only each item's image is used for the banner; a click looks the item up again by
        // position in the response.
        sliderPager.addBanner(new BannerItem(sliderItems.get(i).getImage(), "", getApplicationContext()));
      }
      sliderPager.showBanners();
      sliderPager.setOnItemClickListener(new BannerAdapter.OnBannerClickListener() {
        @Override
        public void onBannerClick(int position) {
          AppUtils.openNotificationTarget(activity, response.getHomeSlider().get(position));
        }
      });
    } else {
      sliderPager.setVisibility(View.GONE);
    }
    // The response's own version value is used only as a switch; the text shown is the installed
    // package's versionName.
    if (response.getAppVersion() != null) {
      try {
        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        appVersionText.setText("Version: " + pInfo.versionName);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    }

    try {
      if (AppUtils.isFromNotification(this)) {
        // The flag is cleared before the target opens, so a later bind won't open the same
        // notification again.
        AppUtils.saveIsFromNotification(this, false);
        AppUtils.openNotificationTarget(this, AppUtils.getNotificationData(this));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    menuShareApp.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        shareApp(response, view);
      }
    });
    // A popup is considered only when the dialog has a non-empty id.
    if (response.getHomeDialog() != null && !AppUtils.isNullOrEmpty(response.getHomeDialog().getId())) {
      MatchItem homeDialog = response.getHomeDialog();
      // When isForce is "1", the popup is shown on every bind, whatever id was saved before.
      if (!AppUtils.isNullOrEmpty(response.getHomeDialog().getIsForce()) && response.getHomeDialog().getIsForce().equals("1")) {
        AppUtils.saveHomePopId(activity, response.getHomeDialog().getId());
        AppUtils.showHomePopup(activity, homeDialog);
      } else if (!AppUtils.getHomePopId(activity).equals(response.getHomeDialog().getId())) {
        if (!AppUtils.isNullOrEmpty(homeDialog.getPackageName())) {
          if (!AppUtils.isPackageInstalled(activity, homeDialog.getPackageName())) {
            AppUtils.saveHomePopId(activity, response.getHomeDialog().getId());
            AppUtils.showHomePopup(activity, homeDialog);
          }
        } else {
          AppUtils.saveHomePopId(activity, response.getHomeDialog().getId());
          AppUtils.showHomePopup(activity, homeDialog);
        }
      }
    }
    telegramIcon.setOnClickListener(new View.OnClickListener() {
      @SuppressLint("WrongConstant")
      @Override
      public void onClick(View view) {
        final Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(com.cricteam.cricscore.live.R.string.telegram_link)));
        // Opens the link as a separate document in a new task and keeps it out of history; if no
        // app handles the link, the exception is printed and nothing else happens.
        telegram.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
          startActivity(telegram);
        } catch (ActivityNotFoundException ex) {
          ex.printStackTrace();
        }
      }
    });
  }

  /**
   * All is always the first tab. Cricket, football and basketball are added only when their flag
   * equals "1", and the basketball tab depends on the kabaddi flag. Example: only the cricket flag
   * set gives two tabs, All and Cricket, in fixed mode.
   */
  public final void setupViewPager(ViewPager viewPager, final HomeResponse data) {
    cricketFragment = new CricketFragment();
    footballFragment = new FootballFragment();
    basketballFragment = new BasketballFragment();
    allFragment = new AllFragment();
    tabLayout.setTabMode(TabLayout.MODE_FIXED);
    TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
    adapter.addFragment(allFragment, " All ");

    if (data.getIsCricket() != null && data.getIsCricket().equals("1")) {
      adapter.addFragment(cricketFragment, " Cricket ");
    }

    if (data.getIsFootball() != null && data.getIsFootball().equals("1")) {
      adapter.addFragment(footballFragment, " football ");
      // A football or basketball tab switches the layout to scrollable mode, so that three or four
      // tabs can still fit.
      tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    if (data.getIsKabaddi() != null && data.getIsKabaddi().equals("1")) {
      adapter.addFragment(basketballFragment, " BasketBall ");
      tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    viewPager.setAdapter(adapter);
    // Called after setAdapter, because the tab views whose labels get the font exist only once the
    // pager has an adapter.
    applyTabFonts();
  }

  /**
   * Keeps fragments and titles in two parallel lists, so a position indexes both; addFragment must
   * be the only way to add to them.
   */
  public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
      fragments.add(fragment);
      titles.add(title);
    }
  }

  /**
   * A non-empty share URL is passed to shareContent as the image path. On API 23 and above, that
   * path first needs write-storage permission; the request uses code 74, whose grant replays this
   * click.
   */
  public void shareApp(final HomeResponse data, View view) {
    if (data.getShareUrl() != null && !data.getShareUrl().isEmpty()) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        shareContent(MainDashboadActivity.this, data.getShareUrl(), "", data.getShareMessage());
      } else {
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
          requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 74);
        } else {
          shareContent(MainDashboadActivity.this, data.getShareUrl(), "", data.getShareMessage());
        }
      }
    } else {
      // With no share URL, shareContent gets an empty path and shares the message as plain text
      // only.
      shareContent(MainDashboadActivity.this, "", "", data.getShareMessage());
    }

    // The drawer is closed a second later in every branch, even when a permission request is now
    // pending.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        drawerLayout.closeDrawers();
      }
    }, 1000);
  }

  @SuppressLint("WrongConstant")
  public void shareContent(Activity activity, String imagePath, String url, String message) {
    // The local file is named after the last segment of the path. Example: .../a/b.jpg gives
    // b.jpg, .../a/pic gives pic.png, and .../a/pic.webp gives pic.webp.png, all in the external
    // storage folder created above.
    if (imagePath.trim().length() > 0) {
      String ext = "";
      File extDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/FantasyTeam11/");
      if (!extDir.exists()) extDir.mkdirs();
      File imageFile = null;

      String[] parts = imagePath.trim().split("/");
      String lastPart = parts[parts.length - 1];

      if ((parts[parts.length - 1].contains("."))) {
        // The extension is taken from the last dot of the last path segment and keeps the dot, for
        // example ".jpg".
        ext = parts[parts.length - 1].substring(parts[parts.length - 1].lastIndexOf("."));
      }

      // Names without a known image extension are saved as .png
      String suffix = "";
      if (!ext.equals(".png") && !ext.equals(".jpg") && !ext.equals(".gif")) {
        suffix = ".png";
      }

      imageFile = new File(extDir, lastPart + suffix);
      if (imageFile.exists()) {
        try {
          Intent intent = new Intent(android.content.Intent.ACTION_SEND);
          Uri uri = null;
          // From API 24 on, the file goes out as a content URI from FileProvider, using the
          // package name as the authority, and the receiver gets read permission; earlier versions
          // use a plain file URI.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName(), imageFile);
          } else {
            uri = Uri.fromFile(imageFile);
          }

          intent.setType("image/*");
          // The GIF type is chosen when the source path contains ".gif" anywhere, not only when
          // the saved name ends with it.
          if (imagePath.contains(".gif")) {
            intent.setType("image/gif");
          } else {
            intent.setType("image/*");
          }
          intent.putExtra(Intent.EXTRA_STREAM, uri);
          intent.putExtra(Intent.EXTRA_SUBJECT, AppConstants.appName);
          intent.putExtra(Intent.EXTRA_TEXT, message);
          activity.startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        // When the file is not yet saved locally, the work goes to ShareImageTask with the target
        // file and the source path, and only while a network is available; without one, nothing is
        // shared.
        if (AppUtils.isNetworkAvailable(activity)) {
          new ShareImageTask(activity, imageFile, imagePath, "", message).execute();
        }
      }
    } else {
      try {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        // The subject is left empty for text-only shares, while an image share uses the app name
        // as the subject.
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, "Share"));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * The news screen is started before the drawer closes, and the drawer closes one second later.
   */
  public void clickLatestNews(View view) {
    startActivity(new Intent(MainDashboadActivity.this, NewsListsActivity.class));
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        drawerLayout.closeDrawers();
      }
    }, 1000);
  }

  public void clickPrivacyPolicy(View view) {
    Intent intent = new Intent(MainDashboadActivity.this, WebPrivacyActivity.class);
    intent.putExtra("title", "Privacy Policy");
    intent.putExtra("url", AdManager.privacyPolicyLink);
    startActivity(intent);
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        drawerLayout.closeDrawers();
      }
    }, 1000);
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open drawer; only when the drawer is closed does it finish the
    // activity.
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
      drawerLayout.closeDrawer(GravityCompat.START);
    } else {
      finish();
    }
  }

  @Override
  public void onRestart() {
    super.onRestart();
  }

  @SuppressLint("WrongConstant")
  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String permissions[], int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      // Code 74 is the request made in shareApp; a grant replays the share menu click, so the
      // share runs again with the response it was bound with.
      case 74: {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          menuShareApp.performClick();
        } else {
          Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
        }
        return;
      }

    }
  }
}
