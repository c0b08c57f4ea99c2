/*
 * Requests one match's details by posting the device's Android ID and the match id, then shows
 * them on the match details screen. The constructor builds and enqueues the call, and every
 * response body goes to handleResponse, even a null one. That method calls showDetails on a flagOn
 * status and, on flagOff, shows the server's message and finishes the activity. An uncancelled
 * network failure shows the timeout dialog and also finishes the activity.
 */
package app.net.request;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import com.belnoto.cricketlivescore.Prediction.activity.MatchSingalDetailsActivity;

import app.network.ApiClient;
import app.network.ApiService;
import app.network.AppConstants;
import app.network.AppUtils;
import app.sports.model.HomeResponse;
import app.sports.model.PageQuery;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchDetailsRequest {
    public Activity mActivity;


    public MatchDetailsRequest(Activity activity, PageQuery pageQuery) {
        this.mActivity = activity;


        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("device_id", Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID));

            jsonObject.put("matchId", pageQuery.getMatchId());


            // Logs the whole request body, device id included, at verbose level.
            Log.v("BBBBBB","" + jsonObject.toString());
            ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
            apiService.getMatchDetails(jsonObject.toString())
                    .enqueue(new Callback<HomeResponse>() {
                        @Override
                        public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                            // A null body from an HTTP error reaches handleResponse, where
                            // getStatus throws and the catch ends the screen with that exception's
                            // message.
                            handleResponse(response.body());
                        }

                        @Override
                        public void onFailure(Call<HomeResponse> call, Throwable t) {
                            // A cancelled call is ignored so cancelling does not close the screen.
                            if (!call.isCanceled()) {
                                AppUtils.showNotifyDialogAndFinish(mActivity, AppConstants.appName, AppConstants.timeoutMessage);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleResponse(HomeResponse response) {
        try {
            // The activity must be a MatchSingalDetailsActivity; any other type makes the cast
            // throw into the catch.
            if (response.getStatus().equals(AppConstants.flagOn)) {


                ((MatchSingalDetailsActivity) mActivity).showDetails(mActivity, response);

            } else if (response.getStatus().equals(AppConstants.flagOff)) {
                // Unlike the home-data request, an off status here also finishes the activity.
                AppUtils.showNotifyDialogAndFinish(mActivity, AppConstants.appName, response.getMessage());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception closes the screen, using the exception's own message as the dialog
            // text, which can be null.
            AppUtils.showNotifyDialogAndFinish(mActivity, AppConstants.appName, ex.getMessage());

        }


    }
}
