package app.stats;

import android.content.Context;
import android.text.format.DateUtils;

import app.ad.LoadedAd;
import com.ads.sdk.storage.SharedStorage;
import com.ads.sdk.storage.Storage;
import com.ads.sdk.util.Clock;
import ads.sdk.core.util.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store impression records for Ad Type and Placement
 * - Save every view to Storage and
 * - Filter out outdated records in memory
  */
public class ImpressionStore {
    public Storage storage;
    public ImpressionStore(Context context){
        storage = new SharedStorage(context);
    }

    /**
     * Json structure of ad viewed
     * @return json object
     */
    public JSONObject toRecord(long timestamp, int adType, String placement) {
        JSONObject record = new JSONObject();
        try {
            record.put("DateTime", timestamp);
            record.put("Type", adType);
            record.put("Placement", placement);
        } catch (JSONException e) {
            Logger.log(e);
        }
        return record;
    }

    public final long cutoff(long window){
        long now = Clock.elapsed();
        long offset = Clock.offset();
        // Elapsed time plus offset gives the current time on the recorded scale; subtracting the
        // window gives the oldest time still counted.
        return now - window + offset;
    }

    /**
     * Count the number of times an ad type and placement
     * has been displayed within the given time window
     * @param adType:         Ad interstitial, Rewarded etc
     * @param placement:      Placement namespace
     * @param window:         Time window
     * @return number of matching records
     */
    public int countImpressions(Integer adType, String placement, long window){
        return filterImpressions(adType, placement, window).size();
    }
    /**
     * Read from storage json view-records of each ad and their timestamps
     * @param window: time window to keep
     * @return records within the time window
     */
    public List<String> loadImpressions(long window){
        List<String> values = new ArrayList<String>();
        if(storage.contains("Impressions", "Ad_Data")) {
            String data = storage.get("Impressions", "Ad_Data");
            // The stored value is a JSON array of JSON strings, each one record built by toRecord.
            List<String> list = new Gson().fromJson(data, new TypeToken<List<String>>(){}.getType());
            // Outdated records are dropped on read; the pruned list reaches storage only when
            // recordAt saves.
            values = filterRecent(list, window);
        }
        return values;
    }

    /**
     * Get view records matching ad type and placement
     * @param adType:         ad type, or null for any
     * @param placement:      placement, or null for any
     * @param window        time window
     * @return viewed ads     Json string
     */
    public final List<String> filterImpressions(Integer adType, String placement, long window){
        List<String> filtered = new ArrayList<String>();
        List<String> records = loadImpressions(window);
        for(String json : records){
            try {
                JSONObject record = new JSONObject(json);
                // Filter as defined by type and placement
                if ((adType == null || (record.has("Type") && (int) record.get("Type") == adType))
                    && (placement == null || (record.has("Placement") && ((String)record.get("Placement")).equalsIgnoreCase(placement)))) {
                    filtered.add(json);
                }
            } catch (JSONException e) {
                Logger.log(e);
            }
        }
        return filtered;
    }

    /**
     * Filter recently saved json string records
     * @param records:  list to be analyzed against
     * @param window: time window
     * @return recent:   list of recently saved records
     */
    public List<String> filterRecent(List<String> records, long window){
        List<String> recent = new ArrayList<String>();
        if(records != null){
            long cutDateTime = cutoff(window);
            for (String json : records) {
                try {
                    JSONObject record = new JSONObject(json);
                    if(record.has("DateTime")){
                        long dateTime = record.getLong("DateTime");
                        // Keep records newer than the cutoff
                        if (dateTime > cutDateTime) {
                            recent.add(json);
                        }
                    }
                } catch (JSONException e) {
                    Logger.log(e);
                }
            }
        }
        // Null input gives an empty list, never null.
        return recent;
    }

    /**
     * Save list of json string records to Storage
     * @param values: json encoded for storage
     */
    public final void saveImpressions(List<String> values){
        // The final argument of put is true here; what it means depends on Storage.
        storage.put("Impressions", "Ad_Data", new Gson().toJson(values), true);
    }
    
    /**
     * Record a view of the ad's type and placement at the current time
     * @param ad: viewed ad
     */
    public void record(LoadedAd ad) {
        // Records use Clock.now while cutoff uses elapsed plus offset; both must share one time
        // base for windows to work.
        recordAt(ad, Clock.now());
    }
    public void recordAt(LoadedAd ad, long timestamp){
        String placement = ad.getPlacement();
        int adType = ad.getType();
        // Loading with a one-day window in milliseconds prunes older records, so cap windows
        // longer than a day undercount.
        List<String> list = loadImpressions(DateUtils.DAY_IN_MILLIS);

        // Add to list of filtered json records
        list.add(toRecord(timestamp, adType, placement).toString());
        // Save string to storage
        saveImpressions(list);
    }
}
