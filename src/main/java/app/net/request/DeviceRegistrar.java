/*
 * Sends the device's Android ID and fixed app fields to the home-data endpoint as soon as it is
 * constructed, then routes the reply. The constructor builds the JSON body and enqueues the
 * Retrofit call. The callback passes a non-null body to handleResponse, while a null body or an
 * uncancelled failure shows the timeout dialog and finishes the activity. handleResponse caches a
 * successful reply as JSON in preferences, then either notifies the listener or hands the data to
 * the dashboard activity, depending on requestType.
 */
package app.net.request;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;

import app.network.ApiClient;
import app.network.ApiService;
import app.network.AppConstants;
import app.network.AppUtils;
import app.network.RefreshListener;
import app.sports.model.HomeResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceRegistrar {
    public Activity activity;
    /**
     * Compared with "Spls" in handleResponse; any other value takes the dashboard path, and a null
     * value makes that comparison throw into the catch.
     */
    public String requestType;
    /**
     * Used only on the "Spls" success path.
     */
    public RefreshListener callback;
    public JSONObject requestJson;

    public DeviceRegistrar(Activity activity, String requestType, RefreshListener callback) {
        this.activity = activity;
        this.callback = callback;
        this.requestType = requestType;

        try {
            requestJson = new JSONObject();
            requestJson.put("device_id", Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            requestJson.put("FCMID", "YOUR_FCM_TOKEN");

            requestJson.put("App_V", "1.0.3");

            // The call is asynchronous, so the constructor returns before any reply arrives.
            ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
            apiService.getHomeData(requestJson.toString())
                    .enqueue(new Callback<HomeResponse>() {
                        @Override
                        public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {

                            // body() is null on HTTP errors, which end as a failure does.
                            if (response.body() == null) {
                                AppUtils.showNotifyDialogAndFinish(activity, AppConstants.appName, AppConstants.timeoutMessage);
                                return;
                            }
                            handleResponse(response.body());
                        }

                        @Override
                        public void onFailure(Call<HomeResponse> call, Throwable t) {
                            // A cancelled call is ignored, so cancelling it never closes the
                            // activity.
                            if (!call.isCanceled()) {
                                AppUtils.showNotifyDialogAndFinish(activity, AppConstants.appName, AppConstants.timeoutMessage);
                            }
                        }
                    });
        } catch (Exception e) {
            // Only failures while building the JSON body or the call land here; problems with the
            // reply are handled in the callbacks.
            e.printStackTrace();
        }
    }

    public void handleResponse(HomeResponse response) {

        try {

            Log.v("AAAAA","" + new Gson().toJson(response));
            // A status matching neither flag does nothing, and a null status throws into the catch
            // below.
            if (response.getStatus().equals(AppConstants.flagOn)) {

                // Saved under "HomeData" before dispatch, as the whole reply re-serialized by
                // Gson.
                AppUtils.saveStringPref(activity,"HomeData",new Gson().toJson(response));
                // Any type other than "Spls" needs the activity to be a MainDashboadActivity;
                // otherwise the cast throws and is only logged.
                if (requestType.equals("Spls")) {
                    callback.onRefresh();
                } else {
                    ((MainDashboadActivity) activity).bindHomeData(activity, response);

                }
            } else if (response.getStatus().equals(AppConstants.flagOff)) {

                // An off status shows the server's message but, unlike the failure paths, leaves
                // the activity open.
                AppUtils.showNotifyDialog(activity, AppConstants.appName, response.getMessage());


            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

}
