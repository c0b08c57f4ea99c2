/*
 * shows match detail HTML and each team's playing-eleven HTML in three WebViews, after requesting
 * a native ad and a banner through AdManager. initViews fills the view fields and sets up the
 * WebViews. A caller later passes a HomeResponse to showMatchDetails, which wraps three fragments
 * from its match details in one shared page template, loads each into its own WebView and sets the
 * two team labels. It depends on onCreateView having run and does not check the response itself
 * for null.
 */
package app.cricket.live.core.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cricteam.cricscore.live.R;

import app.ads.AdManager;
import app.sports.model.HomeResponse;

/**
 * shows the match detail HTML and each team's playing eleven in three WebViews. Nothing is filled
 * until showMatchDetails is called.
 */
public class MatchDetailsFragment extends Fragment {

    public WebView webView, team1WebView, team2WebView;
    public TextView noDataText;
    public TextView team1PlayingText, team2PlayingText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_detail, container, false);

        AdManager.getInstance().showNative(getActivity(), view.findViewById(R.id.native_adplaceholder), AdManager.admobNative1Id, AdManager.fbNative1Id);
        AdManager.getInstance().showBannerAlt(getActivity(), view.findViewById(R.id.nativeBanner_container), AdManager.admobBanner1Id, AdManager.fbNativeBannerId);

        initViews(view);
        return view;
    }

    public final void initViews(View view) {
        webView = view.findViewById(R.id.webView);
        team1WebView = view.findViewById(R.id.webViewTeam1);
        team2WebView = view.findViewById(R.id.webViewTeam2);
        team2PlayingText = view.findViewById(R.id.txtTeam2Plaing11);
        team1PlayingText = view.findViewById(R.id.txtTeam1Plaing11);
        noDataText = view.findViewById(R.id.txtNoData);
        // returning true consumes the long press, so the WebView's own long-press handling, such
        // as starting text selection, does not begin; only the main detail view gets this, the two
        // team views keep the default behaviour.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        webView.setLongClickable(false);
        // JavaScript is enabled on all three views so scripts inside the loaded HTML can run.
        team1WebView.getSettings().setJavaScriptEnabled(true);
        team2WebView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public void showMatchDetails(HomeResponse homeResponse) {
        if (homeResponse.getMatchDetails() != null) {
            webView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            // the template declares a font face read from the app's assets and sets a justified,
            // medium-size body; the fetched HTML is placed raw between the body tags, and a null
            // getData() becomes the text null through string concatenation.
            String myHtmlString = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>"
                    + homeResponse.getMatchDetails().getData() + "</body></html>";
            // with a null base URL and null history URL the string itself is rendered as UTF-8
            // HTML.
            webView.loadDataWithBaseURL(null, myHtmlString, "text/html", "UTF-8", null);
            myHtmlString = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>"
                    + homeResponse.getMatchDetails().getTeam1Player() + "</body></html>";
            team1WebView.loadDataWithBaseURL(null, myHtmlString, "text/html", "UTF-8", null);

            myHtmlString = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>"
                    + homeResponse.getMatchDetails().getTeam2Player() + "</body></html>";
            team2WebView.loadDataWithBaseURL(null, myHtmlString, "text/html", "UTF-8", null);

            // a null team name prints as null Playing11, since Java string concatenation renders
            // null that way.
            team1PlayingText.setText(homeResponse.getTeamName1() + " Playing11");
            team2PlayingText.setText(homeResponse.getTeamName2() + " Playing11");

            // OR-ing the underline flag into the current flags keeps any flags already set, and
            // repeating the call leaves the result the same.
            team1PlayingText.setPaintFlags(team1PlayingText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            team2PlayingText.setPaintFlags(team2PlayingText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // only the main WebView is hidden here; the two team WebViews and their labels keep
            // whatever they last showed.
            webView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("No data found.");
        }
    }
}
