/*
 * Data-type LoadedAd with type 4 that holds an AdConfigBuilder store. The store starts as a fresh
 * builder and can be replaced through setData.
 */
package app.ad;

import ads.mediation.AdConfigBuilder;
import app.report.event.EventData;

import java.util.List;

public class DataAd extends LoadedAd {
    public AdConfigBuilder store = new AdConfigBuilder();
    public DataAd(String adName, Long timestamp, String source, String placement, List<EventData> events){
        super(adName, timestamp, source, placement, events);
        this.type = 4; // data
    }
    @Override
    public void setData(Object data){
        // Anything that is not an AdConfigBuilder, null included, is ignored and the current store
        // is kept.
        if(data instanceof AdConfigBuilder) {
            this.store = (AdConfigBuilder)data;
        }
    }
}
