/*
 * Media that can be played, paused and checked for readiness.
 */
package ads.mediation;

public interface Playable {

    void play();

    void pause();

    boolean isReady();

}
