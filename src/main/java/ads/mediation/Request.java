/*
 * Pairs a loaded ad with the listener that asked for it and a custom placement. It tracks the
 * request's outcome in a State that starts as WAITING and changes only through setState or a
 * direct field write.
 */
package ads.mediation;

import app.ad.LoadedAd;
import app.stats.RequestListener;

// Associate Ad to its origin (Listener)
public class Request {
    public LoadedAd ad;
    public RequestListener listener;
    public enum State {FAILED, LOADED, WAITING};
    public State state = State.WAITING;
    public String placement;   // Custom Placement
    public Request(RequestListener listener, LoadedAd ad, String placement){
        this.listener = listener;
        this.ad = ad;
        this.placement = placement;
    }
    public LoadedAd getAd(){
        return ad;
    }
    public String getPlacement() {
        return placement;
    }
    /**
     * Delegates to the ad, so a null ad throws a NullPointerException here.
     */
    public String getAdName(){
        return ad.getAdName();
    }
    public boolean isWaiting(){
        return state == State.WAITING;
    }
    public void setState(State state){
        this.state = state;
    }
}
