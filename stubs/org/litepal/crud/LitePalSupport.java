/*
 * Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport), which no registry
 * here serves: save() inserts the model as a new row of its table (see org.litepal.LitePal) and
 * takes the new row's id.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass(), false)) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            // Always inserts a new row, unlike LitePal, whose save() updates a model already
            // saved.
            long id = LitePal.database(getClass()).insert(LitePal.tableName(getClass()), null, values);
            for (Field field : LitePal.columns(getClass(), true)) {
                if (field.getName().equals("id")) {
                    field.set(this, field.getType() == int.class ? (Object) (int) id : (Object) id);
                }
            }
            return id != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
