/*
 * Renders the HTML string from the fragment's arguments in a WebView that it creates in code.
 */
package app.ui.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/** Shows the HTML passed in the argument "webViewData". */
public class WebViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        String data = getArguments() == null ? null : getArguments().getString("webViewData");
        // A missing argument loads an empty page. The null base URL means relative links in the
        // HTML have no base to resolve against.
        webView.loadDataWithBaseURL(null, data == null ? "" : data, "text/html", "UTF-8", null);
        return webView;
    }
}
