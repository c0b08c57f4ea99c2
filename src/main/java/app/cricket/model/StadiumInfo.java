/*
 * Holds the display values of one venue, set together by the constructor and read back through the
 * getters; opening year and capacity are kept as text, as given.
 */
package app.cricket.model;

/** One IPL venue of the venues list. */
public class StadiumInfo {
    public int image;
    public String name;
    public String team;
    public String location;
    /**
     * Kept as a string, so it is shown as given and never parsed or compared as a number.
     */
    public String opened;
    public String capacity;

    public StadiumInfo(int image, String name, String team, String location, String opened, String capacity) {
        this.image = image;
        this.name = name;
        this.team = team;
        this.location = location;
        this.opened = opened;
        this.capacity = capacity;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getOpened() {
        return opened;
    }

    public String getCapacity() {
        return capacity;
    }
}
