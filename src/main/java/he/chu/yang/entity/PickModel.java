/*
 * Level entry that LitePal persists, holding an image resource id, a level label and integer pass,
 * lock and load flags that all start at 0. getData builds the list of eight starting levels. Every
 * setter returns this, so calls can be chained, such as setIsLock(1).setIspass(0).
 */
package he.chu.yang.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

import rzkvoqxphg.com.tlyifjr.R;

public class PickModel extends LitePalSupport {

    private long id;//不用管理，litepsal管理
    private Integer img;
    private String level;
    private int total;
    private int ispass = 0;
    private int isLock = 0;
    private int isLoad = 0;

    public PickModel() {
    }

    /**
     * Sets the image, label, pass and lock values. isLoad keeps its default of 0.
     */
    public PickModel(Integer img, String level, int ispass, int isLock, int total) {
        this.img = img;
        this.level = level;
        this.ispass = ispass;
        this.isLock = isLock;
    }

    /**
     * Returns a new list on each call, so callers can change it freely. The list order runs from
     * the first level to the eighth, and every entry starts with pass and lock set to 0.
     */
    public static List<PickModel> getData() {
        List<PickModel> list = new ArrayList<>();
        list.add(new PickModel(R.mipmap.v9q1, "第一关", 0, 0, 0));
        list.add(new PickModel(R.mipmap.v10q1, "第二关", 0, 0, 0));
        list.add(new PickModel(R.mipmap.v11q1, "第三关", 0, 0, 0));
        list.add(new PickModel(R.mipmap.v12q1, "第四关", 0, 0, 0));
        list.add(new PickModel(R.mipmap.v13q1, "第五关", 0, 0, 0));
        list.add(new PickModel(R.mipmap.v14q1, "第六关", 0, 0, 0));
        list.add(new PickModel(R.mipmap.v15q1, "第七关", 0, 0, 0));
        list.add(new PickModel(R.mipmap.v16q1, "第八关", 0, 0, 0));
        return list;
    }

    public long getId() {
        return id;
    }

    public Integer getImg() {
        return img;
    }

    public int getIsLoad() {
        return isLoad;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getIspass() {
        return ispass;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Widens the int to the long id field.
     */
    public PickModel setId(int id) {
        this.id = id;
        return this;
    }

    public PickModel setId(long id) {
        this.id = id;
        return this;
    }

    public PickModel setImg(Integer img) {
        this.img = img;
        return this;
    }

    public PickModel setIsLoad(int isLoad) {
        this.isLoad = isLoad;
        return this;
    }

    public PickModel setIsLock(int isLock) {
        this.isLock = isLock;
        return this;
    }

    public PickModel setIspass(int ispass) {
        this.ispass = ispass;
        return this;
    }

    public PickModel setLevel(String level) {
        this.level = level;
        return this;
    }
}
