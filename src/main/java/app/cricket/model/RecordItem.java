package app.cricket.model;

/** One row of a top-ten record list: its position, the player and his figure. */
public class RecordItem {
    /**
     * Position is text, so sorting these strings would put "10" before "2".
     */
    public String position;
    public String name;
    public String score;

    public RecordItem(String position, String name, String score) {
        this.position = position;
        this.name = name;
        this.score = score;
    }

    public String getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }
}
