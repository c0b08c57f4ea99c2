/*
 * Loads an ad waterfall and turns the server's answer into a loaded ad. loadWaterfall passes a
 * WaterfallLoadTask to TaskExecutor, and its run asks WaterfallLoader for each adapter's results.
 * WaterfallFetchCallback wraps those results, with the placement id, the ad type name and the
 * static app id, into a report sent through this loader's requestTracker. WaterfallResponseHandler
 * then parses the reply and calls AdLoadCallback. appId is shared by every loader, so setAppId
 * should run before loading, or the report carries null.
 */
package ads.mediation;

import android.app.Activity;

import app.ad.AdFactory;
import app.ad.LoadedAd;
import app.report.event.EventData;
import app.report.event.ReportGroup;
import app.report.event.ReportPayload;
import ads.sdk.core.loader.FetchCallback;
import ads.sdk.core.loader.WaterfallLoader;
import ads.sdk.core.model.MediationAdError;
import ads.core.status.AdLoadChecker;
import ads.sdk.core.model.AdTypeNames;
import app.net.http.AppCredentials;
import app.net.http.HttpClient;
import ads.sdk.core.tasks.TaskExecutor;
import com.google.gson.GsonBuilder;
import com.tapdaq.sdk.model.waterfall.TDWaterfallItemAdapter;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class AdLoader {

    /**
     * Shared across all instances and null until setAppId runs.
     */
    public static String appId;
    /**
     * Sends the waterfall report for this loader; the nested callbacks reach it through
     * getRequestTracker.
     */
    public final AppCredentials requestTracker = new AppCredentials();

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    public static AppCredentials getRequestTracker(AdLoader loader) {
        return loader.requestTracker;
    }

    public void loadWaterfall(final Activity activity, String tag, int adType,  List<AdLoadChecker> adapters, AdLoadCallback callback) {
        // The activity goes to the executor and into the task, which later passes it to
        // sendReport.
        TaskExecutor.getInstance().execute(activity, new WaterfallLoadTask(this, adapters, adType, tag, activity, callback));
    }

    private static class WaterfallLoadTask implements Runnable {
        private final AdLoader loader;
        /**
         * The same adapters given to loadWaterfall; they go both to WaterfallLoader and into the
         * report payload.
         */
        private final List adapters;
        private final int adType;
        private final String placementId;
        private final Activity activity;
        private final AdLoadCallback callback;

        WaterfallLoadTask(AdLoader loader, List adapters, int adType, String placementId, Activity activity, AdLoadCallback callback) {
            this.loader = loader;
            this.adapters = adapters;
            this.adType = adType;
            this.placementId = placementId;
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Each run uses a new WaterfallLoader, and its results arrive in
            // WaterfallFetchCallback.onFetched.
            new WaterfallLoader().load(adapters, adType, new WaterfallFetchCallback(this));
        }

        private static class WaterfallFetchCallback extends FetchCallback {
            private final WaterfallLoadTask task;

            WaterfallFetchCallback(WaterfallLoadTask task) {
                super();
                this.task = task;
            }

            @Override
            public void onFetched(Map<AdLoadChecker, List<?>> result) {
                // The result map pairs each adapter with the list it fetched; AdTypeNames turns
                // the numeric ad type into a name for the report.
                ReportPayload payload = new ReportPayload(task.placementId, AdTypeNames.nameOf(task.adType), AdLoader.getAppId(), task.adapters,result);
                AdLoader.getRequestTracker(task.loader).sendReport(task.activity, payload, new WaterfallResponseHandler(this));
            }

            private static class WaterfallResponseHandler implements HttpClient.JsonCallback {
                private final WaterfallFetchCallback fetchCallback;

                WaterfallResponseHandler(WaterfallFetchCallback fetchCallback) {
                    this.fetchCallback = fetchCallback;
                }

                @Override
                public void onError(MediationAdError error) {
                    // Errors from sending the report reach the caller's onError unchanged.
                    fetchCallback.task.callback.onError(error);
                }

                @Override
                public void onSuccess(JSONObject json) {
                    // EventData entries need the registered type adapter to deserialize, and Gson
                    // parses the reply from its string form.
                    ReportGroup group = new GsonBuilder()
                            .registerTypeAdapter(EventData.class, new TDWaterfallItemAdapter())
                            .create()
                            .fromJson(json.toString(), ReportGroup.class);

                    // A null group or a group with no events ends the load with error code 140
                    // instead of building an ad.
                    if (group == null || group.getEvents().isEmpty()) {
                        fetchCallback.task.callback.onError(new MediationAdError(140, "Empty Waterfall"));
                    } else {
                        // Builds the ad from the parsed group using the task's ad type and
                        // placement id.
                        LoadedAd loadedAd = AdFactory.create(group, fetchCallback.task.adType, fetchCallback.task.placementId);
                        fetchCallback.task.callback.onSuccess(loadedAd);
                    }
                }
            }
        }
    }

    /**
     * Reports the result of loadWaterfall: the built ad, or either a report error or the
     * empty-waterfall error.
     */
    public interface AdLoadCallback {
        void onSuccess(LoadedAd loaded);
        void onError(MediationAdError error);
    }
}
