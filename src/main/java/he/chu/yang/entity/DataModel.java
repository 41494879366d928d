/*
 * Holds one game's fields, which are filled through the setters. title and content are public and
 * also have getters, so both ways of reading return the same value.
 */
package he.chu.yang.entity;

import java.io.Serializable;

/**
 * One game row of data.db; the article screen reads title and content directly.
 */
public class DataModel implements Serializable {

    /**
     * The key that the games screens hand to the game page, and the key that
     * DataRepository.getGameModelById looks rows up by.
     */
    private long id;
    public String title;
    private String img;
    public String content;
    private String des;
    private String type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setType(String type) {
        this.type = type;
    }
}
