/*
 * Holds one promoted app entry: package name, an integer adMarketing value, banner and logo URLs,
 * a name, and short and full descriptions. Every field is public and has a setter. All except
 * fullDescription also have a getter, so that field can only be read directly.
 */
package app.ads;

public class LinkItem {
        public String packageName;
        /**
         * Taken as given by the setter, with no range check.
         */
        public int adMarketing;

    public String getPackageName() {
        return packageName;
    }

    public int getAdMarketing() {
        return adMarketing;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Field declarations continue here, after the getters. All reference fields start as null
     * until they are set.
     */
    public String bannerUrl;
        public String fullDescription;
        public String logoUrl;
        public String name;
        public String shortDescription;



        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setAdMarketing(int adMarketing) {
            this.adMarketing = adMarketing;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setFullDescription(String fullDescription) {
            this.fullDescription = fullDescription;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
        }

    }
