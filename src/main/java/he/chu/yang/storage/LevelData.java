package he.chu.yang.storage;

import java.util.ArrayList;
import java.util.List;

/**
 * The differences of each level of the four picture sets: per level, indexes (0 to 8) into the
 * nine anchor points of the picture (the corners, the middles of the edges and the centre).
 * Each call returns a new list that the caller may change.
 */
public class LevelData {

    /**
     * Sixteen levels, each with three to five differences.
     */
    public static List<List<Integer>> beginnerGroups() {
        return groups(new int[][]{
                {0, 4, 8}, {1, 5, 8}, {2, 6, 8}, {3, 7, 8}, {0, 2, 4, 6}, {1, 3, 5, 7},
                {0, 3, 6, 8}, {1, 4, 7, 8}, {2, 5, 7}, {0, 1, 2, 8}, {4, 5, 6, 8}, {0, 3, 5, 7},
                {1, 2, 6, 7, 8}, {0, 2, 3, 5, 6}, {1, 4, 6, 7, 8}, {0, 1, 3, 5, 7}});
    }

    /**
     * Each of the six levels holds five differences.
     */
    public static List<List<Integer>> normalGroups() {
        return groups(new int[][]{
                {0, 2, 4, 6, 8}, {1, 3, 5, 7, 8}, {0, 1, 4, 5, 8}, {2, 3, 6, 7, 8},
                {0, 1, 2, 3, 4}, {4, 5, 6, 7, 8}});
    }

    public static List<List<Integer>> hardGroups() {
        return groups(new int[][]{
                {0, 1, 2, 4, 6, 8}, {1, 3, 4, 5, 7, 8}, {0, 2, 3, 5, 6, 7}, {0, 1, 3, 4, 6, 8},
                {2, 3, 4, 5, 7, 8}, {0, 1, 2, 5, 6, 7, 8}});
    }

    /**
     * The last level holds all nine points.
     */
    public static List<List<Integer>> nightmareGroups() {
        return groups(new int[][]{
                {0, 1, 2, 3, 4, 5, 6}, {1, 2, 3, 4, 5, 6, 7, 8}, {0, 2, 3, 4, 5, 6, 8},
                {0, 1, 3, 4, 5, 6, 7, 8}, {0, 1, 2, 3, 5, 7, 8}, {0, 1, 2, 3, 4, 5, 6, 7, 8}});
    }

    /**
     * Copies the rows into new lists, so a caller's changes never reach the level tables.
     */
    private static List<List<Integer>> groups(int[][] levels) {
        List<List<Integer>> groups = new ArrayList<>();
        for (int[] level : levels) {
            List<Integer> group = new ArrayList<>();
            for (int index : level) {
                group.add(index);
            }
            groups.add(group);
        }
        return groups;
    }
}
