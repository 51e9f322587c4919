/*
 * Opens one SQLite database through BoYouOpenHelper and keeps its DaoMaster and DaoSession in
 * static fields. getInstance must run once before the static getters, which return null until
 * then. After that every caller shares the same session and its entity cache, which
 * closeConnection and clearAll clear.
 */
package com.jalrevo.db;

import android.content.Context;

import com.jalrevo.dao.DaoMaster;
import com.jalrevo.dao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Holds the app's one greenDAO database and session. BYCMAppliction.initGreenDao (and
 * SplashActivity) open it with getInstance(context); every *DaoHelper and GreenDaoDbUtils then
 * use the static getters. The database stays open for the life of the process.
 */
public class DbManager {

    private static final String DB_NAME = "boyou.db";

    /**
     * Marked volatile so the double-checked test in getInstance never sees a half-built instance
     * from another thread.
     */
    private static volatile DbManager instance;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    private DbManager(Context context) {
        // BoYouOpenHelper creates every table on first open and migrates the listed ones on upgrade.
        BoYouOpenHelper helper = new BoYouOpenHelper(context.getApplicationContext(), DB_NAME, null);
        daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    /**
     * Opens the database on the first call; later calls return the same instance.
     */
    public static DbManager getInstance(Context context) {
        // The context is used only by the call that builds the instance; later calls ignore
        // theirs.
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager(context);
                }
            }
        }
        return instance;
    }

    public static DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Called by GreenDaoDbUtils after each operation. The database itself stays open; the
     * session's cached entities are dropped so the next query reads the rows afresh.
     */
    public static void closeConnection() {
        if (daoSession != null) {
            daoSession.clear();
        }
    }

    /**
     * 清空本地数据: empties every table of the schema (account cancel).
     */
    public static void clearAll() {
        if (daoMaster == null) {
            return;
        }
        Database db = daoMaster.getDatabase();
        // Drops and recreates the tables instead of deleting rows. The session is cleared
        // afterwards so entities cached from the old rows are not returned.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        daoSession.clear();
    }
}
