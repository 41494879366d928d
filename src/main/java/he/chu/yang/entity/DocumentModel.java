/*
 * Document record with a title, a path and an integer type, which LitePal persists through its
 * LitePalSupport base class. The no-argument constructor goes through the mask constructor, which
 * fills in defaults before the three-argument constructor rejects null strings. The setters reject
 * null in the same way, so title and path are never null.
 */
package he.chu.yang.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class DocumentModel extends LitePalSupport {
    private String title;
    private String path;
    private int type;

    /**
     * Mask 7 is 1 | 2 | 4, so every default applies: title "", path "" and type 0. The nulls
     * passed here never reach the null checks.
     */
    public DocumentModel() {
        this(null, null, 0, 7, null);
    }

    /**
     * checkNotNullParameter rejects a null title or path, so the fields are never null here.
     */
    public DocumentModel(String title, String path, int type) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        this.title = title;
        this.path = path;
        this.type = type;
    }

    // bits of mask select the defaults for title, path and type
    public DocumentModel(String title, String path, int type, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 replaces only path with "" and keeps the given title and type.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : path, (mask & 4) != 0 ? 0 : type);
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
