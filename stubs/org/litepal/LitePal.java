// Stand-in for LitePal, which no registry here serves: a small working ORM over Android's SQLite
// with only the members this app calls. One table per entity class, named after the class, one
// column per field, and the field "id" as the row id.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LitePal {

    private static SQLiteDatabase db;

    public static void initialize(Context context) {
        // The file name is fixed here, while LitePal takes the database name and mapped classes
        // from litepal.xml.
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        List<Field> fields = fields(modelClass);
        try (Cursor cursor = db.query(table(modelClass), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    field.set(model, type == int.class ? cursor.getInt(index)
                            : type == long.class ? cursor.getLong(index) : cursor.getString(index));
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return db.update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Inserts the model as a new row and writes the row id into its "id" field.
     */
    public static boolean save(LitePalSupport model) {
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : fields(model.getClass())) {
                if (field.getName().equals("id")) {
                    idField = field;
                } else {
                    Object value = field.get(model);
                    values.put(field.getName(), value == null ? null : value.toString());
                }
            }
            long id = db.insert(table(model.getClass()), null, values);
            if (idField != null && id != -1) {
                idField.setLong(model, id);
            }
            return id != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Creates the class's table when it is missing and returns its name.
     */
    private static String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(modelClass)) {
            if (!field.getName().equals("id")) {
                Class<?> type = field.getType();
                // Only int and long fields get INTEGER columns here; all other types, booleans and
                // doubles included, become TEXT, unlike LitePal, which gives them their own column
                // types.
                columns.append(", ").append(field.getName())
                        .append(type == int.class || type == long.class ? " INTEGER" : " TEXT");
            }
        }
        // Tables are created lazily on each call, not by LitePal's open helper from the mapping
        // list.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (" + columns + ")");
        return name;
    }
}
