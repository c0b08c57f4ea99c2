/*
 * Builds the JSON array of traffic rules in three parts: grouped rules merged per type, then each
 * non-grouped rule as its own entry, then a final default-route entry. buildRulesWithFiles merges
 * a type's domain files into one file, while buildRules expands them into one entry per domain
 * through addFqdnRules. Both get the grouped rules from groupRulesByType.
 */
package app.sdk;

import android.content.Context;

import com.anchorfree.sdk.rules.TrafficRule;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Constructs JsonArray of traffic rules
 */

public class TrafficRuleJsonBuilder {

    /**
     * Grouped types come out in HashMap iteration order, not list order. Params are put after
     * "type", so a param named "type" replaces it.
     */
    public static JSONArray buildRulesWithFiles(Context context,
                                                File dir,
                                                String defaultRoute, List<TrafficRule> rules) throws IOException, JSONException {
        JSONArray result = new JSONArray();

        Map<String, List<TrafficRule>> rulesByType = groupRulesByType(rules);

        // first, process grouped rules
        for (String type : rulesByType.keySet()) {
            List<TrafficRule> groupedRules = rulesByType.get(type);
            if (groupedRules == null) {
                continue;
            }

            List<File> filesToWrite = new LinkedList<>();
            Map<String, Object> groupedRulesParams = new HashMap<>();

            for (TrafficRule rule : groupedRules) {
                File file = rule.getDomainsFile(context, dir);
                if (file != null) {
                    filesToWrite.add(file);
                }
                // A later rule's param replaces an earlier one with the same key. For example,
                // rules setting "x" to 1 and then 2 leave 2.
                groupedRulesParams.putAll(rule.getParams());
            }

            // The type's domain files, which may be an empty list if no rule has one, go to
            // FileMerger.mergeFiles under the name "dns", and the returned File is stored as
            // "file".
            File resultFile = FileMerger.mergeFiles("dns", filesToWrite);
            JSONObject ruleJson = new JSONObject();
            ruleJson.put("type", type);
            ruleJson.put("file", resultFile);
            for (String k : groupedRulesParams.keySet()) {
                ruleJson.put(k, groupedRulesParams.get(k));
            }

            result.put(ruleJson);
        }

        // second, process non-grouped rules
        for (TrafficRule r : rules) {
            if (!r.isGrouped()) {
                JSONObject ruleJson = new JSONObject();
                ruleJson.put("type", r.getType());

                Map<String, Object> params = r.getParams();
                for (String k : params.keySet()) {
                    ruleJson.put(k, params.get(k));
                }
                result.put(ruleJson);
            }
        }

        // this is default endpoint
        JSONObject ruleJson = new JSONObject();
        // Added after all specific rules, so the array ends with the default entry even when rules
        // is empty.
        ruleJson.put("default", 1);
        ruleJson.put("type", defaultRoute);
        result.put(ruleJson);
        return result;
    }

    /**
     * Same order as buildRulesWithFiles and writes no files. A type whose rules give no domains
     * adds no entry at all.
     */
    public static JSONArray buildRules(Context context,
                                       String defaultRoute, List<TrafficRule> rules) throws JSONException {
        JSONArray result = new JSONArray();

        Map<String, List<TrafficRule>> rulesByType = groupRulesByType(rules);

        // first, process grouped rules
        for (String type : rulesByType.keySet()) {
            List<TrafficRule> groupedRules = rulesByType.get(type);
            if (groupedRules == null) {
                continue;
            }

            List<String> groupedFqdns = new ArrayList<>();
            Map<String, Object> groupedRulesParams = new HashMap<>();
            for (TrafficRule rule : groupedRules) {

                List<String> fqdns = rule.getDomains(context);
                if (fqdns != null) {
                    // Domains are concatenated without removing duplicates, so a domain listed by
                    // two rules yields two entries.
                    groupedFqdns.addAll(fqdns);
                }
                groupedRulesParams.putAll(rule.getParams());
            }

            // add grouped FQDN traffic entries
            addFqdnRules(result, type, groupedFqdns, groupedRulesParams);
        }

        // second, process non-grouped rules
        for (TrafficRule r : rules) {
            if (!r.isGrouped()) {
                JSONObject ruleJson = new JSONObject();
                ruleJson.put("type", r.getType());

                Map<String, Object> params = r.getParams();
                for (String k : params.keySet()) {
                    ruleJson.put(k, params.get(k));
                }
                result.put(ruleJson);
            }
        }

        // third, add the default endpoint entry
        JSONObject ruleJson = new JSONObject();
        ruleJson.put("default", 1);
        ruleJson.put("type", defaultRoute);
        result.put(ruleJson);
        return result;
    }

    /**
     * A type's list is stored only when the rule that creates it is grouped, and a list created
     * for a non-grouped rule is discarded after the add. For example, [g1 of type A, n1 of type B]
     * gives {A: [g1]}.
     */
    public static Map<String, List<TrafficRule>> groupRulesByType(List<TrafficRule> rules) {
        Map<String, List<TrafficRule>> rulesByType = new HashMap<>();
        for (TrafficRule r : rules) {
            List<TrafficRule> rulesToAggregate = rulesByType.get(r.getType());
            if (rulesToAggregate == null) {
                rulesToAggregate = new LinkedList<>();

                if (r.isGrouped()) {
                    rulesByType.put(r.getType(), rulesToAggregate);
                }

            }
            rulesToAggregate.add(r);
        }
        return rulesByType;
    }


    /**
     * Adds one object per domain, holding the type, the domain under "FQDN" and every param.
     * Params are put last, so they override either key. Two domains with params {p:1} give two
     * entries, both with p set to 1.
     */
    public static void addFqdnRules(JSONArray result, String type, List<String> fqdns, Map<String, Object> params) throws JSONException {
        for (String fqdn : fqdns) {
            JSONObject ruleJson = new JSONObject();
            ruleJson.put("type", type);
            ruleJson.put("FQDN", fqdn);
            for (String k : params.keySet()) {
                ruleJson.put(k, params.get(k));
            }
            result.put(ruleJson);
        }
    }
}
