// Stand-in for LitePal's storage engine (not served): one SQLite table per model class, one column per plain field.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Column names are the field names in lower case. A field named id (or _id) of an integer type is
 * the table's INTEGER PRIMARY KEY and gets the row id on save; every table has an "id" column.
 * Records are addressed by SQLite's rowid, which is the model's base object id.
 */
public final class LitePalStore {
    /**
     * The database file name is fixed here. LitePal instead takes the database name and version
     * from the dbname and version entries in assets/litepal.xml.
     */
    public static final String DATABASE_NAME = "litepal.db";
    private static final String ROWID = "litepal_rowid";

    private static final int TEXT = 0, INT = 1, LONG = 2, SHORT = 3, BOOL = 4, DOUBLE = 5, FLOAT = 6, CHAR = 7;

    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, Table> TABLES = new HashMap<>();

    private LitePalStore() {
    }

    static final class Col {
        final Field field;
        final String name;
        final int kind;

        Col(Field field, String name, int kind) {
            this.field = field;
            this.name = name;
            this.kind = kind;
        }
    }

    static final class Table {
        final String name;
        final List<Col> cols = new ArrayList<>();
        Col idField; // integer id field backed by the row id, or null

        Table(String name) {
            this.name = name;
        }
    }

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (helper != null) helper.close();
        helper = null;
        TABLES.clear();
    }

    public static synchronized SQLiteDatabase db() {
        if (helper == null) {
            if (context == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
            // Here onCreate and onUpgrade do nothing, and the version stays 1. LitePal's helper
            // creates the mapped tables when the database is first made and alters them when the
            // version in litepal.xml goes up.
            helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static int kindOf(Class<?> t) {
        if (t == String.class) return TEXT;
        if (t == int.class || t == Integer.class) return INT;
        if (t == long.class || t == Long.class) return LONG;
        if (t == short.class || t == Short.class) return SHORT;
        if (t == boolean.class || t == Boolean.class) return BOOL;
        if (t == double.class || t == Double.class) return DOUBLE;
        if (t == float.class || t == Float.class) return FLOAT;
        if (t == char.class || t == Character.class) return CHAR;
        // Fields of any other type, java.util.Date among them, get no column here. LitePal also
        // stores Date fields.
        return -1;
    }

    private static String sqlType(int kind) {
        switch (kind) {
            case TEXT:
            case CHAR:
                return "TEXT";
            case DOUBLE:
            case FLOAT:
                return "REAL";
            default:
                return "INTEGER";
        }
    }

    /** The table of a model class, created (or given its missing columns) on first use. */
    static synchronized Table table(Class<?> cls) {
        // Here any class gets its table on first use, and an existing table has missing columns
        // added with no version change. LitePal maps only the classes listed in litepal.xml.
        Table t = TABLES.get(cls);
        if (t != null) return t;
        t = new Table(cls.getSimpleName());
        Set<String> seen = new HashSet<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                int kind = kindOf(f.getType());
                if (kind < 0) continue;
                Column ann = f.getAnnotation(Column.class);
                if (ann != null && ann.ignore()) continue;
                String name = f.getName().toLowerCase();
                if (!seen.add(name)) continue;
                f.setAccessible(true);
                Col col = new Col(f, name, kind);
                if (("id".equals(name) || "_id".equals(name)) && (kind == INT || kind == LONG)) {
                    if (t.idField == null) t.idField = col;
                    continue;
                }
                t.cols.add(col);
            }
        }
        SQLiteDatabase db = db();
        Set<String> existing = new HashSet<>();
        Cursor info = db.rawQuery("PRAGMA table_info(\"" + t.name + "\")", null);
        try {
            while (info.moveToNext()) existing.add(info.getString(info.getColumnIndex("name")).toLowerCase());
        } finally {
            info.close();
        }
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(t.name).append("\" (");
            boolean textId = false;
            for (Col col : t.cols) if ("id".equals(col.name)) textId = true;
            if (!textId) sql.append("id INTEGER PRIMARY KEY AUTOINCREMENT");
            boolean first = textId;
            for (Col col : t.cols) {
                if (!first) sql.append(", ");
                first = false;
                sql.append(columnDef(col));
            }
            sql.append(")");
            db.execSQL(sql.toString());
        } else {
            for (Col col : t.cols) {
                if (!existing.contains(col.name)) {
                    Column ann = col.field.getAnnotation(Column.class);
                    String def = "\"" + col.name + "\" " + sqlType(col.kind);
                    if (ann != null && !ann.defaultValue().isEmpty()) def += " DEFAULT " + quote(ann.defaultValue());
                    db.execSQL("ALTER TABLE \"" + t.name + "\" ADD COLUMN " + def);
                }
            }
        }
        TABLES.put(cls, t);
        return t;
    }

    private static String columnDef(Col col) {
        StringBuilder d = new StringBuilder("\"").append(col.name).append("\" ").append(sqlType(col.kind));
        Column ann = col.field.getAnnotation(Column.class);
        if (ann != null) {
            if (!ann.nullable()) d.append(" NOT NULL");
            if (ann.unique()) d.append(" UNIQUE");
            if (!ann.defaultValue().isEmpty()) d.append(" DEFAULT ").append(quote(ann.defaultValue()));
        }
        return d.toString();
    }

    private static String quote(String s) {
        return "'" + s.replace("'", "''") + "'";
    }

    private static Object get(Col col, Object obj) {
        try {
            return col.field.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues cv, Col col, Object v) {
        if (v == null) {
            cv.putNull(col.name);
            return;
        }
        switch (col.kind) {
            case TEXT:
                cv.put(col.name, (String) v);
                break;
            case CHAR:
                cv.put(col.name, String.valueOf(v));
                break;
            case INT:
                cv.put(col.name, (Integer) v);
                break;
            case LONG:
                cv.put(col.name, (Long) v);
                break;
            case SHORT:
                cv.put(col.name, (Short) v);
                break;
            case BOOL:
                cv.put(col.name, ((Boolean) v) ? 1 : 0);
                break;
            case DOUBLE:
                cv.put(col.name, (Double) v);
                break;
            case FLOAT:
                cv.put(col.name, (Float) v);
                break;
            default:
                break;
        }
    }

    /** Values of every column; nulls are left out so a column's default applies on insert. */
    private static ContentValues allValues(Table t, Object obj, boolean withNulls) {
        ContentValues cv = new ContentValues();
        for (Col col : t.cols) {
            Object v = get(col, obj);
            if (v != null || withNulls) put(cv, col, v);
        }
        return cv;
    }

    /** Values of the fields that differ from a newly made object of the class. */
    private static ContentValues changedValues(Table t, LitePalSupport obj) {
        Object blank = newInstance(obj.getClass());
        ContentValues cv = new ContentValues();
        for (Col col : t.cols) {
            Object v = get(col, obj);
            Object d = blank != null ? get(col, blank) : null;
            if (!Objects.equals(v, d)) {
                put(cv, col, v);
            }
        }
        return cv;
    }

    /** A model without a no-argument constructor is made with its shortest one, given default values. */
    private static Object newInstance(Class<?> cls) {
        try {
            Constructor<?> c = null;
            for (Constructor<?> each : cls.getDeclaredConstructors()) {
                if (c == null || each.getParameterCount() < c.getParameterCount()) c = each;
            }
            Object[] args = new Object[c.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = c.getParameterTypes()[i];
                if (type.isPrimitive()) args[i] = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0);
            }
            c.setAccessible(true);
            return c.newInstance(args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static void setId(Table t, Object obj, long id) {
        if (obj instanceof LitePalSupport) ((LitePalSupport) obj).baseObjId = id;
        if (t.idField != null) {
            try {
                if (t.idField.kind == INT) {
                    if (t.idField.field.getType() == int.class) t.idField.field.setInt(obj, (int) id);
                    else t.idField.field.set(obj, (int) id);
                } else {
                    if (t.idField.field.getType() == long.class) t.idField.field.setLong(obj, id);
                    else t.idField.field.set(obj, id);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- writes ----

    static boolean save(LitePalSupport obj) {
        Table t = table(obj.getClass());
        SQLiteDatabase db = db();
        // Here an update that breaks a constraint throws out of save(). LitePal's save() catches
        // such an error and returns false.
        if (obj.isSaved()) {
            int n = db.update("\"" + t.name + "\"", allValues(t, obj, true), "rowid = ?", new String[]{String.valueOf(obj.baseObjId)});
            if (n > 0) return true;
        }
        long id = db.insert("\"" + t.name + "\"", "id", allValues(t, obj, false));
        if (id == -1) return false;
        setId(t, obj, id);
        return true;
    }

    static boolean saveOrUpdate(LitePalSupport obj, String... conditions) {
        if (conditions == null || conditions.length == 0) return save(obj);
        Table t = table(obj.getClass());
        List<Long> ids = rowIds(t, conditions);
        if (ids.isEmpty()) return save(obj);
        SQLiteDatabase db = db();
        ContentValues cv = allValues(t, obj, true);
        for (Long id : ids) {
            db.update("\"" + t.name + "\"", cv, "rowid = ?", new String[]{String.valueOf(id)});
        }
        setId(t, obj, ids.get(ids.size() - 1));
        return true;
    }

    static int update(LitePalSupport obj, long id) {
        Table t = table(obj.getClass());
        ContentValues cv = changedValues(t, obj);
        if (cv.size() == 0) return 0;
        return db().update("\"" + t.name + "\"", cv, "rowid = ?", new String[]{String.valueOf(id)});
    }

    static int updateAll(LitePalSupport obj, String... conditions) {
        Table t = table(obj.getClass());
        ContentValues cv = changedValues(t, obj);
        if (cv.size() == 0) return 0;
        return db().update("\"" + t.name + "\"", cv, clause(conditions), args(conditions));
    }

    static int delete(LitePalSupport obj) {
        if (!obj.isSaved()) return 0;
        Table t = table(obj.getClass());
        int n = db().delete("\"" + t.name + "\"", "rowid = ?", new String[]{String.valueOf(obj.baseObjId)});
        obj.baseObjId = 0;
        return n;
    }

    public static int deleteAll(Class<?> cls, String... conditions) {
        Table t = table(cls);
        return db().delete("\"" + t.name + "\"", clause(conditions), args(conditions));
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        if (collection == null) return true;
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (T obj : collection) {
                if (!save(obj)) return false;
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    // ---- reads ----

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length <= 1) return null;
        String[] a = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, a, 0, a.length);
        return a;
    }

    private static List<Long> rowIds(Table t, String[] conditions) {
        List<Long> ids = new ArrayList<>();
        Cursor c = db().query("\"" + t.name + "\"", new String[]{"rowid"}, clause(conditions), args(conditions), null, null, "rowid");
        try {
            while (c.moveToNext()) ids.add(c.getLong(0));
        } finally {
            c.close();
        }
        return ids;
    }

    /** Runs a query on the class's table; limit and offset are ignored when negative. */
    public static <T> List<T> query(Class<T> cls, String[] conditions, String orderBy, int limit, int offset) {
        Table t = table(cls);
        String lim = null;
        if (limit >= 0 || offset > 0) lim = (offset > 0 ? offset + "," : "") + (limit >= 0 ? limit : -1);
        Cursor c = db().rawQuery("SELECT *, rowid AS " + ROWID + " FROM \"" + t.name + "\""
                + (clause(conditions) != null ? " WHERE " + clause(conditions) : "")
                + (orderBy != null && !orderBy.trim().isEmpty() ? " ORDER BY " + orderBy : "")
                + (lim != null ? " LIMIT " + lim : ""), args(conditions));
        List<T> list = new ArrayList<>();
        try {
            while (c.moveToNext()) list.add(read(t, cls, c));
        } finally {
            c.close();
        }
        return list;
    }

    private static <T> T read(Table t, Class<T> cls, Cursor c) {
        @SuppressWarnings("unchecked")
        T obj = (T) newInstance(cls);
        if (obj == null) throw new IllegalStateException(cls.getName() + " has no constructor without arguments");
        try {
            for (Col col : t.cols) {
                int i = c.getColumnIndex(col.name);
                if (i < 0) continue;
                Field f = col.field;
                boolean prim = f.getType().isPrimitive();
                if (c.isNull(i)) {
                    if (!prim) f.set(obj, null);
                    continue;
                }
                switch (col.kind) {
                    case TEXT:
                        f.set(obj, c.getString(i));
                        break;
                    case CHAR: {
                        String s = c.getString(i);
                        if (!s.isEmpty()) f.set(obj, s.charAt(0));
                        break;
                    }
                    case INT:
                        f.set(obj, c.getInt(i));
                        break;
                    case LONG:
                        f.set(obj, c.getLong(i));
                        break;
                    case SHORT:
                        f.set(obj, c.getShort(i));
                        break;
                    case BOOL:
                        f.set(obj, c.getInt(i) != 0);
                        break;
                    case DOUBLE:
                        f.set(obj, c.getDouble(i));
                        break;
                    case FLOAT:
                        f.set(obj, c.getFloat(i));
                        break;
                    default:
                        break;
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        setId(t, obj, c.getLong(c.getColumnIndex(ROWID)));
        return obj;
    }
}
