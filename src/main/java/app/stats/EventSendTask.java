/*
 * Runnable that hands a batch of events to AppCredentials.send along with an EventStore built over
 * the same list. On a send error, that EventStore saves the events to storage.
 */
package app.stats;

import android.content.Context;

import com.ads.sdk.model.event.Event;
import app.net.http.AppCredentials;

import java.util.List;

public class EventSendTask implements Runnable {
    public Context context;
    public AppCredentials sender;
    public List<Event> events;
    
    public EventSendTask(Context context, AppCredentials sender, List<Event> events){
        this.context = context;
        this.sender = sender;
        this.events = events;
    }
    @Override
    public void run() {
        // A null or empty list sends nothing.
        if(events != null && !events.isEmpty()) {
            sender.send(context, events, new EventStore(context, "Stats", events));
        }
        // Clearing the context drops the task's reference to it once run finishes.
        context = null;
    }
}
