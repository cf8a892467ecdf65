package com.dalmevio.chow.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A row of the local database (see SugarDb for the table and column names). Subclasses need a
 * no-argument constructor, through which find and listAll fill them back.
 */
public class SugarRecord<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /** null until the record is saved or read back. */
    protected Long id = null;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Inserts the record; when the id is set, the row with that id is replaced (or inserted with
     * that id). The id of the stored row is kept on the record.
     */
    public void save() {
        SQLiteDatabase db = SugarApp.getDatabase().getDB(getClass());
        ContentValues values = new ContentValues();
        if (id != null) {
            values.put(SugarDb.ID, id);
        }
        try {
            for (Field field : SugarDb.fields(getClass())) {
                putValue(values, SugarDb.columnName(field), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        long rowId = db.insertWithOnConflict(SugarDb.tableName(getClass()), SugarDb.ID, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId != -1) {
            id = rowId;
        }
    }

    /**
     * Deletes the row with this record's id; an unsaved record deletes nothing.
     */
    public void delete() {
        if (id == null) {
            return;
        }
        SQLiteDatabase db = SugarApp.getDatabase().getDB(getClass());
        db.delete(SugarDb.tableName(getClass()), SugarDb.ID + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * @param whereClause SQL condition with ? placeholders over the upper-cased field names (case
     *                    does not matter to SQLite), or null for every row
     */
    public static <T extends SugarRecord<?>> List<T> find(Class<T> type, String whereClause, String... whereArgs) {
        return find(type, whereClause, whereArgs, null, null, null);
    }

    /**
     * @param limit "count" or "offset,count"
     */
    public static <T extends SugarRecord<?>> List<T> find(Class<T> type, String whereClause, String[] whereArgs,
                                                          String groupBy, String orderBy, String limit) {
        SQLiteDatabase db = SugarApp.getDatabase().getDB(type);
        List<T> result = new ArrayList<T>();
        Cursor cursor = db.query(SugarDb.tableName(type), null, whereClause, whereArgs, groupBy, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                result.add(inflate(type, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public static <T extends SugarRecord<?>> List<T> listAll(Class<T> type) {
        return find(type, null, null, null, null, null);
    }

    public static <T extends SugarRecord<?>> void deleteAll(Class<T> type) {
        deleteAll(type, null);
    }

    public static <T extends SugarRecord<?>> void deleteAll(Class<T> type, String whereClause, String... whereArgs) {
        SQLiteDatabase db = SugarApp.getDatabase().getDB(type);
        db.delete(SugarDb.tableName(type), whereClause, whereArgs);
    }

    private static <T extends SugarRecord<?>> T inflate(Class<T> type, Cursor cursor) {
        T record;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            record = constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(type.getName() + " needs a no-argument constructor", e);
        }
        int idIndex = cursor.getColumnIndex(SugarDb.ID);
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            record.setId(cursor.getLong(idIndex));
        }
        try {
            for (Field field : SugarDb.fields(type)) {
                int index = cursor.getColumnIndex(SugarDb.columnName(field));
                if (index < 0) {
                    continue;
                }
                Class<?> fieldType = field.getType();
                if (cursor.isNull(index)) {
                    // A primitive keeps the value its constructor gave it.
                    if (!fieldType.isPrimitive()) {
                        field.set(record, null);
                    }
                } else {
                    field.set(record, readValue(cursor, index, fieldType));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot fill " + type.getName(), e);
        }
        return record;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Short) {
            values.put(column, (Short) value);
        } else if (value instanceof Byte) {
            values.put(column, (Byte) value);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Calendar) {
            values.put(column, ((Calendar) value).getTimeInMillis());
        } else {
            values.put(column, String.valueOf(value));
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) throws Exception {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (Date.class.isAssignableFrom(type)) {
            long time = cursor.getLong(index);
            return type == Date.class ? new Date(time) : type.getConstructor(long.class).newInstance(time);
        } else if (Calendar.class.isAssignableFrom(type)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(cursor.getLong(index));
            return calendar;
        }
        throw new IllegalArgumentException("unsupported column type " + type);
    }
}
