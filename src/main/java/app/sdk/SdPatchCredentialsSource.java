/*
 * Rewrites an OpenVPN config by applying patches that come with each connection, read from the
 * connection config JSON at application.sd.patches, through ConfigPatcher. Any parse or patch
 * failure is logged, and the config is then returned unchanged, as it also is when configJson is
 * empty.
 */
package app.sdk;

import android.text.TextUtils;

import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;

import app.core.ConfigPatcher;
import app.core.vpn.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdPatchCredentialsSource implements HydraCredentialsSource.ConfigTransformer {

    public final Logger logger;

    public SdPatchCredentialsSource(Logger logger) {
        this.logger = logger;
    }

    @Override
    public String transform(Credentials credentials, String openvpnConfig, ConnectionConfig connectionConfig, SessionConfig sessionConfig) {
        String patchJson = connectionConfig.configJson;

        if (!TextUtils.isEmpty(patchJson)) {
            try {
                // configJson must hold a JSON object. An array or other text throws JSONException,
                // which ends in the catch below.
                JSONObject jsonObject = new JSONObject(patchJson);
                ConfigPatcher configPatcher = new ConfigPatcher(openvpnConfig);


                JSONObject application = jsonObject.optJSONObject("application");
                // A missing "application" or "sd" object returns the unpatched config untouched.
                if (application == null) {
                    return openvpnConfig;
                }
                JSONObject sd = application.optJSONObject("sd");
                if (sd == null) {
                    return openvpnConfig;
                }
                JSONArray patches = sd.optJSONArray("patches");
                // An sd object without a patches array still returns configPatcher.getConfig(), so
                // the result is whatever ConfigPatcher yields with no patches applied.
                if (patches != null) {
                    configPatcher.applyPatches(patches);
                }
                return configPatcher.getConfig();
            } catch (Throwable e) {
                logger.error(e);
            }
        }

        return openvpnConfig;
    }
}
