/*
 * Mutable pair of public int values x and y, set by the constructor.
 */
package he.chu.yang.entity;

public class CountModel {

    public int x;
    public int y;

    public CountModel(int px, int py){
        x = px;
        y = py;
    }

}
