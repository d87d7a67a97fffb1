// Stand-in for the xUtils 2 class com.lidroid.xutils.DbUtils, which no registry serves as a jar:
// objects kept in Android's SQLite, one table per class (named after its simple name), with an
// INTEGER PRIMARY KEY AUTOINCREMENT column id for the entity's int id field and one column per other
// non-static, non-transient field of type String, int, long, float or double.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /** The row with the lowest id, or null when the table is empty. */
    public <T> T findFirst(Class<T> entityType) throws DbException {
        List<T> rows = query(entityType, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Every row by id; an empty list when there is none. */
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        // A table not yet created comes back here as an empty list, since query creates it first;
        // xUtils 2 returns null for a table that does not exist.
        return query(entityType, null);
    }

    /** Inserts the entity and sets the generated id into its id field. */
    public void save(Object entity) throws DbException {
        try {
            String table = createTable(entity.getClass());
            ContentValues values = new ContentValues();
            for (Field field : columns(entity.getClass())) {
                Class<?> type = field.getType();
                if (type == String.class) {
                    values.put(field.getName(), (String) field.get(entity));
                } else if (type == int.class) {
                    values.put(field.getName(), field.getInt(entity));
                } else if (type == long.class) {
                    values.put(field.getName(), field.getLong(entity));
                } else if (type == float.class) {
                    values.put(field.getName(), field.getFloat(entity));
                } else {
                    values.put(field.getName(), field.getDouble(entity));
                }
            }
            long id = database.insertOrThrow(table, null, values);
            idField(entity.getClass()).setInt(entity, (int) id);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        try {
            database.delete(createTable(entityType), null, null);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void close() {
        database.close();
    }

    private <T> ArrayList<T> query(Class<T> entityType, String limit) throws DbException {
        try {
            ArrayList<T> rows = new ArrayList<T>();
            Cursor cursor = database.query(createTable(entityType), null, null, null, null, null, "id", limit);
            try {
                while (cursor.moveToNext()) {
                    T entity = entityType.getDeclaredConstructor().newInstance();
                    idField(entityType).setInt(entity, cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                    for (Field field : columns(entityType)) {
                        int index = cursor.getColumnIndexOrThrow(field.getName());
                        Class<?> type = field.getType();
                        if (type == String.class) {
                            field.set(entity, cursor.getString(index));
                        } else if (type == int.class) {
                            field.setInt(entity, cursor.getInt(index));
                        } else if (type == long.class) {
                            field.setLong(entity, cursor.getLong(index));
                        } else if (type == float.class) {
                            field.setFloat(entity, cursor.getFloat(index));
                        } else {
                            field.setDouble(entity, cursor.getDouble(index));
                        }
                    }
                    rows.add(entity);
                }
            } finally {
                cursor.close();
            }
            return rows;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Creates the table of the class when it does not exist yet, and returns its name. */
    private String createTable(Class<?> entityType) {
        // Two entity classes with the same simple name share one table here; xUtils 2 names the
        // table after the full class name with dots turned to underscores, unless a @Table
        // annotation names it.
        String table = entityType.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table)
                .append("\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(entityType)) {
            Class<?> type = field.getType();
            sql.append(", \"").append(field.getName()).append("\" ")
                    .append(type == String.class ? "TEXT" : type == float.class || type == double.class ? "REAL" : "INTEGER");
        }
        database.execSQL(sql.append(')').toString());
        return table;
    }

    private static Field idField(Class<?> entityType) throws NoSuchFieldException {
        Field field = entityType.getDeclaredField("id");
        field.setAccessible(true);
        return field;
    }

    /** The declared non-static, non-transient fields other than id whose type has a column type. */
    private static List<Field> columns(Class<?> entityType) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : entityType.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            Class<?> type = field.getType();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.getName().equals("id")
                    && (type == String.class || type == int.class || type == long.class
                            || type == float.class || type == double.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
