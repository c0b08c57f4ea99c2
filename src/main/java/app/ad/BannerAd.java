/*
 * Banner variant of LoadedAd that fixes type at 0 and carries an AdConfig and a label, both null
 * until their setters run.
 */
package app.ad;

import vendor.ads.core.config.AdConfig;
import app.report.event.EventData;

import java.util.List;

public class BannerAd extends LoadedAd {
    public AdConfig config;
    public String label;
    public BannerAd(String adName, Long timestamp, String source, String placement, List<EventData> events){
        super(adName, timestamp, source, placement, events);
        // Assigned after the super call, so this is the type value the object keeps.
        type = 0; // banner
    }
    public void setConfig(AdConfig config){
        this.config = config;
    }
    public void setLabel(String label){
        this.label = label;
    }
    public AdConfig getConfig(){
        return config;
    }
    public String getLabel(){
        return label;
    }
}
