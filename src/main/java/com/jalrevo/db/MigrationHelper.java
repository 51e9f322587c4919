/*
 * Used during a schema upgrade. For each listed DAO class the existing table is renamed to a _TEMP
 * copy, the DAO's createTable builds the new layout, rows are copied for the columns present in
 * both, and the copy is dropped. New primitive columns get 0 in copied rows and new object columns
 * are left NULL. Old columns the DAO no longer has disappear with the copy, and a final
 * createAllTables adds the tables that did not exist before.
 */
package com.jalrevo.db;

import android.database.Cursor;
import android.text.TextUtils;

import com.jalrevo.dao.DaoMaster;
import com.jalrevo.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Carries the rows of the given greenDAO tables across a schema change: each table is renamed,
 * created again from its DAO, and the columns that both versions share are copied back.
 */
public class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";
    private static MigrationHelper instance;

    private MigrationHelper() {
    }

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // A class listed twice is migrated once.
        for (Class<? extends AbstractDao<?, ?>> daoClass : new LinkedHashSet<>(Arrays.asList(daoClasses))) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + TEMP_SUFFIX;
            boolean existed = tableExists(db, table);
            if (existed) {
                // Removes a copy left over from an earlier run so the rename cannot collide with
                // it.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            }
            createTable(daoClass, db);
            if (existed) {
                // Read from the renamed copy, since the original name now refers to the new, empty
                // layout.
                List<String> oldColumns = columns(db, temp);
                List<String> shared = new ArrayList<>();
                List<String> added = new ArrayList<>();
                List<String> addedValues = new ArrayList<>();
                for (Property property : config.properties) {
                    String column = property.columnName;
                    // Example: an old table with _id and TYPEID and a DAO that adds an int STATUS
                    // give shared "_id","TYPEID" and added "STATUS" with value 0. The copy then
                    // runs INSERT INTO (…,"STATUS") SELECT …,0 FROM the _TEMP table.
                    if (oldColumns.contains(column)) {
                        shared.add("\"" + column + "\"");
                    } else if (property.type.isPrimitive()) {
                        // New primitive fields are NOT NULL columns; fill them with the Java default.
                        added.add("\"" + column + "\"");
                        addedValues.add("0");
                    }
                }
                // With no shared column no rows are copied, and the old rows go when the copy is
                // dropped.
                if (!shared.isEmpty()) {
                    String list = TextUtils.join(",", shared);
                    String insertList = list;
                    String selectList = list;
                    if (!added.isEmpty()) {
                        insertList += "," + TextUtils.join(",", added);
                        selectList += "," + TextUtils.join(",", addedValues);
                    }
                    db.execSQL("INSERT INTO \"" + table + "\" (" + insertList + ") SELECT " + selectList + " FROM \"" + temp + "\"");
                }
                db.execSQL("DROP TABLE \"" + temp + "\"");
            }
            LogUtils.d("MigrationHelper---migrated " + table);
        }
        // Tables that are new in this schema version and not listed above.
        DaoMaster.createAllTables(db, true);
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            // COUNT(*) always yields one row; moveToFirst only guards the read of column 0.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        // LIMIT 0 returns no rows, but the cursor still carries the column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            columns.addAll(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
        return columns;
    }

    /**
     * Calls the DAO's generated static createTable(Database, boolean).
     */
    private static void createTable(Class<? extends AbstractDao<?, ?>> daoClass, Database db) {
        try {
            // Invoked with null as the target because createTable is static. false means a plain
            // CREATE TABLE, which throws if the table still exists.
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, false);
        } catch (Exception e) {
            // Any reflection or SQL failure stops the whole migration, with the DAO's name in the
            // message.
            throw new RuntimeException(daoClass.getSimpleName() + ".createTable failed", e);
        }
    }
}
