package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

/**
 * Stand-in for LitePal's record base class: save() inserts the record's fields as text into the
 * table named after its class (created on the first save), values bound as parameters.
 */
public class LitePalSupport {

    public boolean save() {
        String table = getClass().getSimpleName().toLowerCase(Locale.ROOT);
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
        ContentValues values = new ContentValues();
        for (Field field : getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            columns.append(", ").append(field.getName()).append(" TEXT");
            try {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : String.valueOf(value));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        SQLiteDatabase database = LitePal.getDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
        return database.insert(table, null, values) != -1;
    }
}
