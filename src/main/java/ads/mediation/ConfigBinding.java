/*
 * Fetches the launch configuration through a ConfigSource and gives each listed network's entry to
 * the matching adapter of the manager. manager is not set here but by the AdManager constructor,
 * so that manager must exist before the configuration answers. The debugger status goes to WAITING
 * when binding starts, then SUCCESS or FAILED.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import ads.core.Debugger;
import ads.core.SdkStatusFormatter;
import ads.core.status.AdLoadChecker;
import ads.sdk.core.common.ConfigSource;
import ads.sdk.core.model.MediationAdError;
import app.report.config.NetworkEntry;
import app.report.config.ServerConfig;
import com.ads.core.util.SdkUtils;

/**
 * Binds the launch configuration to the manager's adapters: each enabled network's entry goes to
 * its adapter.
 */
public class ConfigBinding implements AdLoadListener {
    public ConfigSource source;
    public AdManager manager;

    public ConfigBinding(ConfigSource source) {
        this.source = source;
    }

    public void bind(Activity activity) {
        // WAITING is set before the request so that a fast answer's SUCCESS or FAILED is not
        // overwritten.
        Debugger.getInstance().setStatus(SdkStatusFormatter.WAITING);
        source.load(activity, this);
    }

    @Override
    public void onLoaded(Activity activity, ServerConfig config) {
        for (NetworkEntry entry : config.getNetworks()) {
            // The entry name is turned into a network name, then an id, then the manager's adapter
            // for that id; entries without an adapter are skipped.
            AdLoadChecker adapter = manager.getAdLoadChecker(AdNetworks.getNetworkIdByName(AdNetworks.keyToName(entry.getName())));
            if (adapter != null) {
                adapter.setNetworkEntry(entry);
            }
        }
        // SUCCESS is set even when no entry matched an adapter.
        Debugger.getInstance().setStatus(SdkStatusFormatter.SUCCESS);
        SdkUtils.hideLoading(activity);
    }

    @Override
    public void onFailed(Context context, MediationAdError error) {
        Debugger.getInstance().setStatus(SdkStatusFormatter.FAILED);
    }
}
