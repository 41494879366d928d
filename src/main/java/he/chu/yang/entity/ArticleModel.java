package he.chu.yang.entity;

import java.io.Serializable;

/**
 * An article kept as an asset file: its title and the file's path under assets.
 */
public class ArticleModel implements Serializable {

    /**
     * Serializable so the article can travel as an intent extra.
     */
    public String title;
    public String filePath;
}
