/*
 * Static helpers for activities. They build dialogs, route a MatchItem to a screen by its screen
 * number, check connectivity, store strings, lists and flags in SharedPreferences, and format
 * times. The dialog helpers follow one pattern: a dialog with no title and no cancel, sized from
 * the display width, and shown only while the activity is not finishing. In showHomePopup, the
 * submit button calls openNotificationTarget. Several preference helpers use a preferences file
 * named the same as the key it stores; lists and notification data are kept as Gson JSON in the
 * default preferences.
 */
package app.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.Prediction.activity.MatchSingalDetailsActivity;
import com.belnoto.cricketlivescore.Prediction.activity.WebPrivacyActivity;
import com.joooonho.SelectableRoundedImageView;

import app.sports.model.MatchItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class AppUtils {

    /**
     * getPackageInfo throws NameNotFoundException when the package is not visible to this app, so
     * the catch branch is what produces false.
     */
    public static boolean isPackageInstalled(Activity activity, String packageName) {
        try {
            PackageManager pm = activity.getPackageManager();
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Worked example: 3,723,000 ms gives sec 3723 % 60 = 3, min 62 % 60 = 2 and hour 1, so the
     * result is "01:02:03". 93,784,000 ms gives day 1, so it returns "01 days left". Zero or
     * negative input returns "Time's up!!".
     */
    public static String formatCountdown(long millis) {
        if (millis <= 0) return "Time's up!!";

        int sec = (int) (millis / 1000) % 60;
        int min = (int) ((millis / 60000) % 60);
        int hour = (int) ((millis / 3600000) % 24);
        int day = (int) (millis / 86400000);

        // Once a whole day remains, only the day count is shown. The else branch runs only when
        // day is 0, so hour + day * 24 is just hour there.
        if (day > 0) {
            return String.format(Locale.getDefault(), "%02d days left", day);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                    hour + day * 24, min, sec);
        }
    }


    /**
     * Shows a message dialog that only its button can close, because it is not cancellable. A null
     * activity shows nothing.
     */
    public static void showNotifyDialog(final Activity activity, String title, String content){
        if (activity!=null) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialogue_notify);
            dialog.setCancelable(false);

            TextView txtTitle=dialog.findViewById(R.id.txtTitle);
            txtTitle.setText(title);

            TextView txtMessage=dialog.findViewById(R.id.txtMessage);
            txtMessage.setText(content);

            (dialog.findViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            });

            Display display = activity.getWindowManager().getDefaultDisplay();
            int width = display.getWidth();

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            // The width is 93% of the display. For example, a width of 1080 gives 1080 - 75.6 =
            // 1004.4, which the cast truncates to 1004.
            params.width = (int) (width - (width * 0.07));
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);

            // Showing is skipped for a finishing activity so that no dialog window is attached to
            // an activity being torn down.
            if (!activity.isFinishing()) {
                dialog.show();
            }

        }
    }

    /**
     * Same dialog as showNotifyDialog, but its button also finishes the activity. If the activity
     * is already finishing, a click does nothing.
     */
    public static void showNotifyDialogAndFinish(final Activity activity, String title, String content){
        if (activity!=null) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialogue_notify);
            dialog.setCancelable(false);

            TextView txtTitle=dialog.findViewById(R.id.txtTitle);
            txtTitle.setText(title);

            TextView txtMessage=dialog.findViewById(R.id.txtMessage);
            txtMessage.setText(content);

            (dialog.findViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                        activity.finish();
                    }
                }
            });

            Display display = activity.getWindowManager().getDefaultDisplay();
            int width = display.getWidth();

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = (int) (width - (width * 0.07));
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);


            if (!activity.isFinishing()) {
                dialog.show();
            }

        }
    }

    @SuppressLint("WrongConstant")
    public static void openNotificationTarget(final Activity activity, MatchItem app_notice) {
        if (app_notice.getScreenNo()!=null && app_notice.getScreenNo().length()>0) {
            switch (app_notice.getScreenNo()) {
                case "2":
                    // Screen "2" opens match details with only the match id; the team names are
                    // passed as empty strings.
                    Intent detailsIntent = new Intent(activity, MatchSingalDetailsActivity.class);
                    detailsIntent.putExtra("matchID", app_notice.getMatchId());
                    detailsIntent.putExtra("team1Name", "");
                    detailsIntent.putExtra("team2Name", "");
                    activity.startActivity(detailsIntent);
                    break;
                case "3":
                    Intent webIntent = new Intent(activity, WebPrivacyActivity.class);
                    webIntent.putExtra("title", app_notice.getTitle());
                    webIntent.putExtra("url", app_notice.getUrl());
                    activity.startActivity(webIntent);
                    break;
                case "4":
                    // Screen "4" opens the link in the telegram_link string resource with an
                    // implicit ACTION_VIEW. No installed app may handle it, so only this branch
                    // catches ActivityNotFoundException.
                    Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.telegram_link)));
                    telegram.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        activity.startActivity(telegram);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Full-screen popup on a black background, built from a MatchItem. hopInfo must be non-null
     * because its getters are called without checks.
     */
    public static void showHomePopup(final Activity activity, final MatchItem hopInfo) {
        if (activity != null) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(R.color.black);
            dialog.setContentView(R.layout.dialogue_homepopup);
            dialog.setCancelable(false);

            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
            TextView btnCancel = dialog.findViewById(R.id.btnCancel);
            ProgressBar progressbar = dialog.findViewById(R.id.probrBanner);
            SelectableRoundedImageView bannerImage = dialog.findViewById(R.id.imgBanner);
            TextView tvTitle = dialog.findViewById(R.id.txtTitle);
            TextView txtMessage = dialog.findViewById(R.id.txtMessage);

            tvTitle.setText(hopInfo.getTitle());
            txtMessage.setText(hopInfo.getDescription());

            // The cancel button is hidden only when isForce equals "1". A null, empty, "null" or
            // any other value shows it, so "1" leaves submit as the only way out.
            if (isNullOrEmpty(hopInfo.getIsForce()) || (!hopInfo.getIsForce().equals(AppConstants.flagOn))) {
                btnCancel.setVisibility(View.VISIBLE);
            } else {
                btnCancel.setVisibility(View.GONE);
            }
            if (!isNullOrEmpty(hopInfo.getBtnName())) {
                btnSubmit.setText(hopInfo.getBtnName());
            }

            // The progress bar shows while Picasso loads the banner. Both callbacks hide it, so a
            // failed load does not leave it spinning.
            if (!isNullOrEmpty(hopInfo.getImage())) {
                progressbar.setVisibility(View.VISIBLE);
                bannerImage.setVisibility(View.VISIBLE);
                Picasso.get().load(hopInfo.getImage())
                        .into(bannerImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        progressbar.setVisibility(View.GONE);
                    }
                });
            } else {
                bannerImage.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
            }
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            });
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                    }
                    // Routing runs after the dismiss even when the activity is finishing, because
                    // only the dismiss is guarded.
                    openNotificationTarget(activity, hopInfo);
                }
            });
            Display display = activity.getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            // Unlike the notify dialogs, this one takes the full display width and the full
            // height.
            params.width = width;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);
            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Returns true only when an active network exists and reports both available and connected. A
     * null activity or a missing ConnectivityManager returns false.
     */
    public static boolean isNetworkAvailable(Activity activity){
        if (activity!=null) {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
            return cm != null && cm.getActiveNetworkInfo() != null
                    && cm.getActiveNetworkInfo().isAvailable()
                    && cm.getActiveNetworkInfo().isConnected();
        } else {
            return false;
        }
    }

    /**
     * Reads the value stored by saveHomePopId from the same file and key. Returns "" when none has
     * been saved.
     */
    public static String getHomePopId(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("HomePopID", Context.MODE_PRIVATE);
        return prefs.getString("HomePopID", "");
    }

    /**
     * Reverses saveStringList. A missing key leaves jsonText null, and Gson returns null for null
     * input, so callers must handle a null list. The TypeToken keeps the ArrayList<String> element
     * type, which erasure would otherwise lose.
     */
    public static ArrayList<String> loadStringList(Activity activity, String PREFS_KEYWORD) {
        SharedPreferences appSharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String jsonText = appSharedPrefs.getString(PREFS_KEYWORD, null);
        java.lang.reflect.Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(jsonText, type);
    }

    /**
     * Stores the list as one JSON array string under the key, replacing any earlier value. apply
     * writes to disk in the background.
     */
    public static void saveStringList(Activity activity, ArrayList<String> values, String PREFS_KEYWORD) {
        SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(values);
        prefsEditor.putString(PREFS_KEYWORD, json);
        prefsEditor.apply();
    }

    // The pattern argument is not used; the format is always "yyyy-MM-dd HH:mm:ss".
    public static long parseTimestamp(String pattern, String value) {
        // The text is read in the device's default time zone and returned as epoch milliseconds.
        // Unparseable text returns 0.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date = sdf.parse(value);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads the key from a preferences file of the same name, the layout saveStringPref writes. A
     * null context or a missing value gives "".
     */
    public static String getStringPref(Context context, String PREFNAME) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFNAME, Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                return sharedPreferences.getString(PREFNAME, "");
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * context must be non-null, unlike getStringPref, which tolerates null.
     */
    public static void saveStringPref(Context context, String PREFNAME, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFNAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREFNAME, value);
        editor.apply();
    }

    /**
     * Reads "FCMregId" from the "DEVICETOKEN" file, returning "" for a null context or when
     * nothing is stored.
     */
    public static String getDeviceToken(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("DEVICETOKEN", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                return sharedPreferences.getString("FCMregId", "");
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * Parses the JSON under "NDATA" in the default preferences into a MatchItem. Malformed JSON is
     * caught and yields null, so callers must check the result.
     */
    public static MatchItem getNotificationData(Context context) {
        MatchItem matchItem= null;
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            matchItem = new Gson().fromJson(sharedPreferences.getString("NDATA",""), MatchItem.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return matchItem;
    }

    /**
     * Reads the flag written by saveIsFromNotification. It defaults to false when never set.
     */
    public static boolean isFromNotification(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("IsFromnotification", Context.MODE_PRIVATE);
        if (preferences!=null) {
            return preferences.getBoolean("IsFromnotification", false);
        }
        return false;
    }

    /**
     * Also treats the literal text "null" as empty, after trimming. For example, " null " and "
     * " give true, while "NULL" and "0" give false.
     */
    public static boolean isNullOrEmpty(String val) {
        return (val == null || val.trim().equals("null") || val.trim().length() <= 0);
    }

    /**
     * The view is re-enabled after 2000 ms. The Timer runs on a background thread, so the change
     * is posted back to the UI thread; the Timer is cancelled then, ending its thread.
     */
    public static void disableViewTemporarily(final Activity activity, final View view) {
        // Disabling happens at once on the calling thread, so the view stays disabled for the full
        // delay. Each call starts its own Timer thread.
        view.setEnabled(false);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        view.setEnabled(true);
                    }
                });
            }
        }, 2000);
    }

    /**
     * Writes the value that getHomePopId reads, using the same file and key.
     */
    public static void saveHomePopId(Activity activity, String content) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("HomePopID", Context.MODE_PRIVATE).edit();
        editor.putString("HomePopID", content);
        editor.apply();
    }

    public static void saveIsFromNotification(Activity activity, boolean isDataAvailable) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("IsFromnotification", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IsFromnotification", isDataAvailable);
        // commit writes synchronously, unlike the apply calls elsewhere, so the flag is on disk
        // when this method returns.
        editor.commit();
    }

    @SuppressLint("StringFormatInvalid")
    public static String getTimeAgo(Activity activity, long date) {
        Resources resource = activity.getResources();
        String prefix = resource.getString(R.string.time_ago_prefix);
        String suffix = resource.getString(R.string.time_ago_suffix);
        long now = new Date().getTime();
        // The long division runs before widening to double, so seconds is always a whole number.
        final double seconds = Math.abs(now - date) / 1000;
        final double minutes = seconds / 60;
        final double hours = minutes / 60;
        final double days = hours / 24;
        final double years = days / 365;
        String time;
        if (seconds < 45) {
            time = resource.getString(R.string.time_ago_seconds, Math.round(seconds));
        } else if (seconds < 90) {
            time = resource.getString(R.string.time_ago_minute, 1);
        } else if (minutes < 45) {
            // Example: 100 minutes ago gives seconds 6000 and minutes 100, which fall past this
            // check and the 90-minute one, then hours 1.667 < 24 rounds to 2 hours.
            time = resource.getString(R.string.time_ago_minutes, Math.round(minutes));
        } else if (minutes < 90) {
            time = resource.getString(R.string.time_ago_hour, 1);
        } else if (hours < 24) {
            time = resource.getString(R.string.time_ago_hours, Math.round(hours));
        } else if (hours < 42) {
            time = resource.getString(R.string.time_ago_day, 1);
        } else if (days < 30) {
            time = resource.getString(R.string.time_ago_days, Math.round(days));
        } else if (days < 45) {
            time = resource.getString(R.string.time_ago_month, 1);
        } else if (days < 365) {
            // Months are days / 30, rounded. For example, 200 days gives 6.667, which rounds to 7,
            // and 40 days falls in the single-month branch above.
            time = resource.getString(R.string.time_ago_months, Math.round(days / 30));
        } else if (years < 1.5) {
            // From 365 days up to 1.5 years reads as one year. For example, 500 days is 1.37
            // years.
            time = resource.getString(R.string.time_ago_year, 1);
        } else {
            time = resource.getString(R.string.time_ago_years, Math.round(years));
        }
        StringBuilder timeAgoBuffer = new StringBuilder();
        // The prefix and suffix are added, with a separating space, only when non-empty. The final
        // trim removes any stray edge spaces.
        if (prefix != null && prefix.length() > 0) {
            timeAgoBuffer.append(prefix).append(" ");
        }
        timeAgoBuffer.append(time);
        if (suffix != null && suffix.length() > 0) {
            timeAgoBuffer.append(" ").append(suffix);
        }
        return timeAgoBuffer.toString().trim();
    }

}
