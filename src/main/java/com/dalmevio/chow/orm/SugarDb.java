package com.dalmevio.chow.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalmevio.chow.orm.dsl.Ignore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The record database and its naming rules: table = class simple name in UPPER_SNAKE
 * (EALLChatEntity → EALL_CHAT_ENTITY), column = field name upper-cased, plus an
 * "ID INTEGER PRIMARY KEY AUTOINCREMENT" column. Static, transient, synthetic and @Ignore
 * fields are not stored, nor fields whose type is not a String, number, boolean or date.
 */
final class SugarDb extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "chow.db";

    /**
     * ChowDBManager.checkDB opens the same file with version 8, so the two must agree.
     */
    static final int DATABASE_VERSION = 8;

    static final String ID = "ID";

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<Class<?>, List<Field>>();

    private final Class<?>[] recordClasses;

    /** Record classes whose table has been checked on this database. */
    private final Set<Class<?>> readyTables = new HashSet<Class<?>>();

    private SQLiteDatabase db;

    SugarDb(Context context, Class<?>[] recordClasses) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.recordClasses = recordClasses == null ? new Class<?>[0] : recordClasses;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> type : recordClasses) {
            createTable(db, type);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables are only ever added or widened, so an upgrade keeps the stored rows.
        onCreate(db);
    }

    synchronized SQLiteDatabase getDB() {
        if (db == null || !db.isOpen()) {
            db = getWritableDatabase();
        }
        return db;
    }

    /**
     * Returns the database with the table of the given record class in place.
     */
    synchronized SQLiteDatabase getDB(Class<?> type) {
        SQLiteDatabase database = getDB();
        if (!readyTables.contains(type)) {
            createTable(database, type);
            readyTables.add(type);
        }
        return database;
    }

    @Override
    public synchronized void close() {
        readyTables.clear();
        db = null;
        super.close();
    }

    /**
     * CREATE TABLE IF NOT EXISTS, then adds the columns a table made by an older build lacks.
     */
    private static void createTable(SQLiteDatabase db, Class<?> type) {
        String table = tableName(type);
        List<Field> fields = fields(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(columnName(field)).append(' ').append(columnType(field.getType()));
        }
        sql.append(')');
        db.execSQL(sql.toString());

        Set<String> existing = new HashSet<String>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toUpperCase(Locale.US));
            }
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            if (!existing.contains(columnName(field))) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + columnName(field) + " "
                        + columnType(field.getType()));
            }
        }
    }

    static String tableName(Class<?> type) {
        return toSQLName(type.getSimpleName());
    }

    static String columnName(Field field) {
        return field.getName().toUpperCase(Locale.US);
    }

    /**
     * "EALLChatEntity" → "EALL_CHAT_ENTITY": an underscore goes before a capital that follows a
     * lower-case letter or digit, or that starts a word after a run of capitals.
     */
    static String toSQLName(String name) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (i > 0 && Character.isUpperCase(c)) {
                char prev = name.charAt(i - 1);
                boolean nextLower = i + 1 < name.length() && Character.isLowerCase(name.charAt(i + 1));
                if (prev != '_' && (!Character.isUpperCase(prev) || nextLower)) {
                    sb.append('_');
                }
            }
            sb.append(Character.toUpperCase(c));
        }
        return sb.toString();
    }

    /**
     * The stored fields of a record class, its own and those of its superclasses below
     * SugarRecord, in declaration order.
     */
    static List<Field> fields(Class<?> type) {
        List<Field> fields = FIELDS.get(type);
        if (fields == null) {
            List<Class<?>> hierarchy = new ArrayList<Class<?>>();
            for (Class<?> c = type; c != null && c != SugarRecord.class && c != Object.class; c = c.getSuperclass()) {
                hierarchy.add(0, c);
            }
            fields = new ArrayList<Field>();
            Set<String> names = new HashSet<String>();
            names.add(ID);
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class) || !isStorable(field.getType())
                            || !names.add(columnName(field))) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            fields = Collections.unmodifiableList(fields);
            FIELDS.put(type, fields);
        }
        return fields;
    }

    static boolean isStorable(Class<?> type) {
        if (type.isPrimitive()) {
            return type != char.class && type != void.class;
        }
        return type == String.class || type == Boolean.class || type == Integer.class || type == Long.class
                || type == Short.class || type == Byte.class || type == Float.class || type == Double.class
                || Date.class.isAssignableFrom(type) || Calendar.class.isAssignableFrom(type);
    }

    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        // Integers, booleans (0/1) and dates (epoch milliseconds).
        return "INTEGER";
    }
}
