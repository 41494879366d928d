package he.chu.yang.entity;

/**
 * A place on the picture, in pixels.
 */
public class PointEntity {

    /**
     * Coordinates are whole pixels; no bounds are checked.
     */
    public int x;
    public int y;

    public PointEntity(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
