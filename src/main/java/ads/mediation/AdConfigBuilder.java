/*
 * Fluent builder whose setter returns this and stores a nullable Boolean.
 */
package ads.mediation;

public class AdConfigBuilder {

    public Boolean enabled;

    public AdConfigBuilder setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

}
