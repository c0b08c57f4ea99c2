/*
 * Fetches one page of news by posting the device's Android ID and the page number from PageQuery,
 * then passes the reply to the news list screen. The callback turns a null body or an uncancelled
 * failure into the timeout dialog that finishes the activity, and hands any other body to
 * handleResponse. That method calls showNews on flagOn and showError on flagOff, both leaving the
 * screen open. A status matching neither flag does nothing.
 */
package app.net.request;

import android.app.Activity;
import android.provider.Settings;

import com.belnoto.cricketlivescore.Prediction.activity.NewsListsActivity;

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

public class NewsListRequest {
    public Activity mActivity;
    public JSONObject requestJson;

    public NewsListRequest(Activity activity, PageQuery pageQuery) {
        this.mActivity = activity;


        try {
            requestJson = new JSONObject();
            requestJson.put("device_id", Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            // The page number is taken from the query as is, so paging is driven entirely by
            // whoever builds the PageQuery.
            requestJson.put("PAGE_NO",pageQuery.getPageNo());

            ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
            apiService.getNewsList(requestJson.toString())
                    .enqueue(new Callback<HomeResponse>() {
                        @Override
                        public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                            // A null body on HTTP errors ends as a failure does.
                            if (response.body() == null) {
                                AppUtils.showNotifyDialogAndFinish(mActivity, AppConstants.appName, AppConstants.timeoutMessage);
                                return;
                            }
                            handleResponse(response.body());
                        }

                        @Override
                        public void onFailure(Call<HomeResponse> call, Throwable t) {
                            // A cancelled call is ignored so cancelling does not finish the
                            // activity.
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
            // Both branches cast to NewsListsActivity; if the activity is another type the cast
            // throws, is only logged, and the screen gets no update.
            if (response.getStatus().equals(AppConstants.flagOn)) {


                ((NewsListsActivity) mActivity).showNews(mActivity,response);

            } else if (response.getStatus().equals(AppConstants.flagOff)) {
                ((NewsListsActivity) mActivity).showError(mActivity,response);
            }

        } catch (Exception ex) {
            // Errors here are only logged, so the screen shows neither news nor an error.
            ex.printStackTrace();

        }


    }





}
