/*
 * Holds one player's display data for the squad list and its player dialog. Three fields are ints
 * (image, statusImage, colorRes) and the rest are text kept as given. Every field is public and
 * can be changed after construction, and the getters return the stored values.
 */
package app.cricket.model;

/** One player of an IPL squad, as the squad list and its player dialog show him. */
public class PlayerInfo {
    public int image;
    public String name;
    /**
     * Price is text, so it is shown exactly as given and no number is parsed here.
     */
    public String price;
    public int statusImage;
    public String role;
    public String battingStyle;
    public String bowlingStyle;
    public String nationality;
    /**
     * colorRes has no getter and is read through the field itself.
     */
    public int colorRes;

    /**
     * The arguments are assigned in declaration order and nothing is checked, so nulls are kept as
     * they are.
     */
    public PlayerInfo(int image, String name, String price, int statusImage, String role, String battingStyle,
                      String bowlingStyle, String nationality, int colorRes) {
        this.image = image;
        this.name = name;
        this.price = price;
        this.statusImage = statusImage;
        this.role = role;
        this.battingStyle = battingStyle;
        this.bowlingStyle = bowlingStyle;
        this.nationality = nationality;
        this.colorRes = colorRes;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getStatusImage() {
        return statusImage;
    }

    public String getRole() {
        return role;
    }

    public String getBattingStyle() {
        return battingStyle;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public String getNationality() {
        return nationality;
    }
}
