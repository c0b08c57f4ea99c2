/*
 * Gson-mapped remote configuration in which application holds analytics settings, whose domains
 * are split into primary and backup lists. The ConfigRegion and DomainSet getters return an empty
 * value in place of a missing field.
 */
package app.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RemoteConfig implements java.io.Serializable {

  @SerializedName("application")
  public AppSettings application;

  public AppSettings getApplication() {
    return application;
  }

  public static class AppSettings {
    @SerializedName("analytics")
    public ConfigRegion analytics;

    public ConfigRegion getAnalytics() {
      return analytics;
    }
  }

  public static class ConfigRegion {

    @SerializedName("domains")
    public DomainSet domains;
    @SerializedName("report_name")
    public String reportName;
    @SerializedName("country")
    public String country;

    public DomainSet getDomains() {
      return domains != null ? domains : new DomainSet();
    }

    public String getReportName() {
      return reportName != null ? reportName : "";
    }

    /**
     * The primary list is copied first, so adding the backups does not change the parsed field.
     * Primary [a, b] with backup [c] gives [a, b, c], or [a, b] when backups are excluded.
     */
    public List<String> getAllDomains(boolean includeBackup) {
      List<String> domains = new ArrayList<>(getDomains().getPrimary());
      if (includeBackup) {
        domains.addAll(getDomains().getBackup());
      }
      return domains;
    }

    /**
     * Checks the raw fields, so empty domain lists still count as valid but a missing country does
     * not.
     */
    public boolean isValid() {
      return (country != null) && (reportName != null) && (domains != null);
    }
  }

  public static class DomainSet {
    @SerializedName("primary")
    public List<String> primary;
    @SerializedName("backup")
    public List<String> backup;

    public List<String> getBackup() {
      return backup != null ? backup : new ArrayList<>();
    }

    public List<String> getPrimary() {
      return primary != null ? primary : new ArrayList<>();
    }
  }
}
