/*
 * Tracker callback for an event upload. On error it runs Tracker's handling first and then stores
 * the whole event list as JSON under group "StatsEvents" and key "stats". On success it only
 * defers to Tracker and saves nothing.
 */
package app.stats;

import android.content.Context;

import ads.sdk.core.model.MediationAdError;
import com.ads.sdk.model.event.Event;
import com.ads.sdk.util.Json;
import app.net.http.Tracker;
import com.ads.sdk.storage.SharedStorage;
import com.ads.sdk.storage.Storage;

import java.util.List;

import org.json.JSONObject;

public class EventStore extends Tracker {
   public List<Event> events;
   public Storage storage;
   public EventStore(Context context, String root, List<Event> events){
      super(context, root);
      this.events = events;
      // Storage is created per instance from the same context that is handed to Tracker.
      storage = new SharedStorage(context);
   }

    @Override
    public void onError(MediationAdError error) {
        super.onError(error);
        saveEvents();
    }

    @Override
    public void onResult(JSONObject result) {
        super.onResult(result);

    }

    public void saveEvents(){
       storage.put("StatsEvents", "stats", Json.getInstance().toJson(events), false);
    }

}
