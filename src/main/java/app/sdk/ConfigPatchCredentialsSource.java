/*
 * Rewrites an OpenVPN config text by applying a fixed JSON array of patches, given at
 * construction, through ConfigPatcher. It serves as the config transformer for the Hydra
 * credentials source. Only openvpnConfig is read among the transform arguments.
 */
package app.sdk;

import android.text.TextUtils;

import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;

import app.core.ConfigPatcher;
import app.core.vpn.logging.Logger;

import org.json.JSONArray;

public class ConfigPatchCredentialsSource implements HydraCredentialsSource.ConfigTransformer {

    public final Logger logger;
    public final String patchJson;

    public ConfigPatchCredentialsSource(Logger logger, String patchJson) {
        this.logger = logger;
        this.patchJson = patchJson;
    }

    @Override
    public String transform(Credentials credentials, String openvpnConfig, ConnectionConfig connectionConfig, SessionConfig sessionConfig) {
        // If patchJson is null or empty, the config is returned unchanged. Any failure, such as
        // patch text that is not a JSON array, is logged and also leaves the original config.
        try {
            if (!TextUtils.isEmpty(patchJson)) {
                JSONArray patches = new JSONArray(patchJson);
                ConfigPatcher configPatcher = new ConfigPatcher(openvpnConfig);
                configPatcher.applyPatches(patches);
                return configPatcher.getConfig();
            }
        } catch (Throwable e) {
            logger.error(e);
        }

        return openvpnConfig;
    }
}
