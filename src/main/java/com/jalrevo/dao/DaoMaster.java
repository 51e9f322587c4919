/*
 * Ties together the DAO classes of one greenDAO schema. Static helpers create or drop every table,
 * the constructor registers each DAO so sessions can build it, and OpenHelper creates the tables
 * in a new database file. Sessions from newSession share the master's Database and config map.
 * Adding an entity means adding its DAO to createAllTables, dropAllTables and the constructor
 * alike; otherwise its table or its DAO will be missing.
 */
package com.jalrevo.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and to the open helper. Raising it makes Android's
     * SQLiteOpenHelper call onUpgrade on databases that still carry the older number.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists reaches every DAO unchanged, so false fails at the first table that already
        // exists.
        SaleMonitorDetailBeanDao.createTable(db, ifNotExists);
        SaleMonitorMasterBeanDao.createTable(db, ifNotExists);
        ColorSizeBeanDao.createTable(db, ifNotExists);
        HairpinBeanDao.createTable(db, ifNotExists);
        HangBillsBeanDao.createTable(db, ifNotExists);
        LimitSaleBeanDao.createTable(db, ifNotExists);
        MemberTypeBeanDao.createTable(db, ifNotExists);
        OneProductMoreCodeBeanDao.createTable(db, ifNotExists);
        PaidcardValidsetBeanDao.createTable(db, ifNotExists);
        PayFlowBeanDao.createTable(db, ifNotExists);
        PayWayBeanDao.createTable(db, ifNotExists);
        ProductBeanDao.createTable(db, ifNotExists);
        ProductTypeBeanDao.createTable(db, ifNotExists);
        PromotionBeanDao.createTable(db, ifNotExists);
        PromotionDetailBeanDao.createTable(db, ifNotExists);
        PromotionSendBeanDao.createTable(db, ifNotExists);
        PromotionStoreBeanDao.createTable(db, ifNotExists);
        StoreBeanDao.createTable(db, ifNotExists);
        SysUserBeanDao.createTable(db, ifNotExists);
        TimeCardDetailBeanDao.createTable(db, ifNotExists);
        TimeCardMasterBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Removes every table along with all its data; getting the tables back needs a separate
        // createAllTables call.
        SaleMonitorDetailBeanDao.dropTable(db, ifExists);
        SaleMonitorMasterBeanDao.dropTable(db, ifExists);
        ColorSizeBeanDao.dropTable(db, ifExists);
        HairpinBeanDao.dropTable(db, ifExists);
        HangBillsBeanDao.dropTable(db, ifExists);
        LimitSaleBeanDao.dropTable(db, ifExists);
        MemberTypeBeanDao.dropTable(db, ifExists);
        OneProductMoreCodeBeanDao.dropTable(db, ifExists);
        PaidcardValidsetBeanDao.dropTable(db, ifExists);
        PayFlowBeanDao.dropTable(db, ifExists);
        PayWayBeanDao.dropTable(db, ifExists);
        ProductBeanDao.dropTable(db, ifExists);
        ProductTypeBeanDao.dropTable(db, ifExists);
        PromotionBeanDao.dropTable(db, ifExists);
        PromotionDetailBeanDao.dropTable(db, ifExists);
        PromotionSendBeanDao.dropTable(db, ifExists);
        PromotionStoreBeanDao.dropTable(db, ifExists);
        StoreBeanDao.dropTable(db, ifExists);
        SysUserBeanDao.dropTable(db, ifExists);
        TimeCardDetailBeanDao.dropTable(db, ifExists);
        TimeCardMasterBeanDao.dropTable(db, ifExists);
    }

    /**
     * Registers one DAO config per entity that DaoSession builds; the session clones them.
     */
    public DaoMaster(Database db) {
        // The schema version goes to the base class together with the database, and daoConfigMap,
        // filled by the registrations below, is what newSession passes on.
        super(db, SCHEMA_VERSION);
        registerDaoClass(SaleMonitorDetailBeanDao.class);
        registerDaoClass(SaleMonitorMasterBeanDao.class);
        registerDaoClass(ColorSizeBeanDao.class);
        registerDaoClass(HairpinBeanDao.class);
        registerDaoClass(HangBillsBeanDao.class);
        registerDaoClass(LimitSaleBeanDao.class);
        registerDaoClass(MemberTypeBeanDao.class);
        registerDaoClass(OneProductMoreCodeBeanDao.class);
        registerDaoClass(PaidcardValidsetBeanDao.class);
        registerDaoClass(PayFlowBeanDao.class);
        registerDaoClass(PayWayBeanDao.class);
        registerDaoClass(ProductBeanDao.class);
        registerDaoClass(ProductTypeBeanDao.class);
        registerDaoClass(PromotionBeanDao.class);
        registerDaoClass(PromotionDetailBeanDao.class);
        registerDaoClass(PromotionSendBeanDao.class);
        registerDaoClass(PromotionStoreBeanDao.class);
        registerDaoClass(StoreBeanDao.class);
        registerDaoClass(SysUserBeanDao.class);
        registerDaoClass(TimeCardDetailBeanDao.class);
        registerDaoClass(TimeCardMasterBeanDao.class);
    }

    public DaoSession newSession() {
        // Session identity scope: within one session, loading the same row key again returns the
        // cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope, for example IdentityScopeType.None to skip caching and
        // get a fresh object on each load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates every table when the database file is new. Schema upgrades are left to the subclass
     * (BoYouOpenHelper migrates the tables it lists).
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            // SQLiteOpenHelper compares this SCHEMA_VERSION with the version stored in the file to
            // choose between onCreate and onUpgrade.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs only for a new file, where no table
            // exists yet.
            createAllTables(db, false);
        }
    }

}
