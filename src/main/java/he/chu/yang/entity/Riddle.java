/*
 * Holds one riddle. StarRiddleActivity reads only the description and the key, and the setters
 * fill the other fields.
 */
package he.chu.yang.entity;

/**
 * One riddle row of data.db.
 */
public class Riddle {

    private int riddleId;
    private String riddleDes;
    private String riddleKey;
    /**
     * The kind is kept as text, matching the string that StarRiddleActivity builds from its int
     * flag, such as "8".
     */
    private String riddleKind;
    private String riddleRemark;

    public String getRiddleDes() {
        return riddleDes;
    }

    public String getRiddleKey() {
        return riddleKey;
    }

    public void setRiddleId(int riddleId) {
        this.riddleId = riddleId;
    }

    public void setRiddleDes(String riddleDes) {
        this.riddleDes = riddleDes;
    }

    public void setRiddleKey(String riddleKey) {
        this.riddleKey = riddleKey;
    }

    public void setRiddleKind(String riddleKind) {
        this.riddleKind = riddleKind;
    }

    public void setRiddleRemark(String riddleRemark) {
        this.riddleRemark = riddleRemark;
    }
}
