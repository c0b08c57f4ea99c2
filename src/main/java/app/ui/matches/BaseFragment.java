package app.ui.matches;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.match.api.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the live-score fragments: the endpoints the start screens set from the links call and
 * the settings, and the helpers the fragments share.
 */
public class BaseFragment extends Fragment {

    /** Base URL of the match API (the first link of the links call). */
    public static String apiBaseUrl;
    /**
     * These are static, so every fragment reads the values last set. They are null until a start
     * screen sets them.
     */
    public static String matchEndpoint;
    /** Prefix of player images. */
    public static String playerImageBaseUrl;
    /** Prefix of team logos in the match lists. */
    public static String teamImageBaseUrl;

    public ProgressDialog progressDialog;

    /**
     * True only when there is an active network that reports itself connected. A missing
     * ConnectivityManager counts as offline. requireContext throws when the fragment is not
     * attached.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Builds a new Retrofit client on every call. Retrofit rejects a base URL whose path does not
     * end in "/".
     */
    public ApiService createApiService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * A null layout is ignored.
     */
    public void startRefreshing(SwipeRefreshLayout layout) {
        if (layout != null) layout.setRefreshing(true);
    }

    public void stopRefreshing(SwipeRefreshLayout layout) {
        if (layout != null) layout.setRefreshing(false);
    }

    /**
     * Nothing is shown when the context is null.
     */
    public void showToast(Context context, String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String message) {
        if (getActivity() != null) Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * One dialog is made and then reused. It cannot be cancelled by the user, so only hideProgress
     * closes it.
     */
    public void showProgress(String message) {
        if (getActivity() == null) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog was made or it is already hidden.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }
}
