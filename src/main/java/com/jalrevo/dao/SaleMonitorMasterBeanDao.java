/*
 * Maps SaleMonitorMasterBean objects to rows of the SALE_MONITOR_MASTER_BEAN table through
 * greenDAO's AbstractDao, following the same pattern as the detail DAO but with sixteen columns.
 * createTable and dropTable manage the schema, bindValues writes an entity into a prepared
 * statement, and readKey and readEntity rebuild keys and objects from cursor rows. Each column's
 * Property ordinal fixes both its cursor position (offset + ordinal) and its bind index (ordinal +
 * 1), and the CREATE TABLE column order must match. Nullable TEXT columns and NOT NULL numeric
 * columns are interleaved here, so the null checks do not follow a simple block order.
 * updateKeyAfterInsert writes SQLite's row id back so hasKey turns true after an insert.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.bean.SaleMonitorMasterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SALE_MONITOR_MASTER_BEAN".
*/
public class SaleMonitorMasterBeanDao extends AbstractDao<SaleMonitorMasterBean, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name literally instead of using the
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "SALE_MONITOR_MASTER_BEAN";

    /**
     * Properties of entity SaleMonitorMasterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only Id
         * is the primary key, and its ordinal 0 means it is read at cursor offset + 0 and bound at
         * index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Spid, Sid, Opertype, Amt, Upflag and Appupdateflag are primitives mapped to NOT NULL
         * columns; every String property maps to a nullable TEXT column.
         */
        public final static Property Spid = new Property(1, int.class, "spid", false, "SPID");
        public final static Property Sid = new Property(2, int.class, "sid", false, "SID");
        public final static Property Monitorid = new Property(3, String.class, "monitorid", false, "MONITORID");
        public final static Property Saleid = new Property(4, String.class, "saleid", false, "SALEID");
        public final static Property Billno = new Property(5, String.class, "billno", false, "BILLNO");
        public final static Property Billdate = new Property(6, String.class, "billdate", false, "BILLDATE");
        public final static Property Cashid = new Property(7, String.class, "cashid", false, "CASHID");
        public final static Property Cashname = new Property(8, String.class, "cashname", false, "CASHNAME");
        public final static Property Opertype = new Property(9, int.class, "opertype", false, "OPERTYPE");
        public final static Property Amt = new Property(10, double.class, "amt", false, "AMT");
        public final static Property Machno = new Property(11, String.class, "machno", false, "MACHNO");
        public final static Property Upflag = new Property(12, int.class, "upflag", false, "UPFLAG");
        public final static Property Createtime = new Property(13, String.class, "createtime", false, "CREATETIME");
        public final static Property Updatetime = new Property(14, String.class, "updatetime", false, "UPDATETIME");
        public final static Property Appupdateflag = new Property(15, int.class, "appupdateflag", false, "APPUPDATEFLAG");
    }


    public SaleMonitorMasterBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The DaoSession form passes the session to the base class along with the config; the
     * single-argument form uses the config alone.
     */
    public SaleMonitorMasterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite pick a new, never-reused row id whenever _id is
        // inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SALE_MONITOR_MASTER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SPID\" INTEGER NOT NULL ," + // 1: spid
                "\"SID\" INTEGER NOT NULL ," + // 2: sid
                "\"MONITORID\" TEXT," + // 3: monitorid
                "\"SALEID\" TEXT," + // 4: saleid
                "\"BILLNO\" TEXT," + // 5: billno
                "\"BILLDATE\" TEXT," + // 6: billdate
                "\"CASHID\" TEXT," + // 7: cashid
                "\"CASHNAME\" TEXT," + // 8: cashname
                "\"OPERTYPE\" INTEGER NOT NULL ," + // 9: opertype
                "\"AMT\" REAL NOT NULL ," + // 10: amt
                "\"MACHNO\" TEXT," + // 11: machno
                "\"UPFLAG\" INTEGER NOT NULL ," + // 12: upflag
                "\"CREATETIME\" TEXT," + // 13: createtime
                "\"UPDATETIME\" TEXT," + // 14: updatetime
                "\"APPUPDATEFLAG\" INTEGER NOT NULL );"); // 15: appupdateflag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SALE_MONITOR_MASTER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaleMonitorMasterBean entity) {
        // Clearing resets every parameter to NULL, so any slot skipped below for a null String
        // writes NULL rather than a value left from an entity previously bound to the same
        // statement.
        stmt.clearBindings();
 
        // A null id is not bound, so the insert sends NULL for _id and SQLite assigns the key;
        // indexes are 1-based, hence index 1 for ordinal 0.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // int values are widened to long for bindLong and bound on every call because their
        // columns are NOT NULL.
        stmt.bindLong(2, entity.getSpid());
        stmt.bindLong(3, entity.getSid());
 
        String monitorid = entity.getMonitorid();
        if (monitorid != null) {
            stmt.bindString(4, monitorid);
        }
 
        String saleid = entity.getSaleid();
        if (saleid != null) {
            stmt.bindString(5, saleid);
        }
 
        // Each nullable String follows the same pattern: bound only when non-null, otherwise left
        // as the NULL set by clearBindings. Billno, ordinal 5, uses index 6.
        String billno = entity.getBillno();
        if (billno != null) {
            stmt.bindString(6, billno);
        }
 
        String billdate = entity.getBilldate();
        if (billdate != null) {
            stmt.bindString(7, billdate);
        }
 
        String cashid = entity.getCashid();
        if (cashid != null) {
            stmt.bindString(8, cashid);
        }
 
        String cashname = entity.getCashname();
        if (cashname != null) {
            stmt.bindString(9, cashname);
        }
        // Opertype and amt sit between the String groups, at ordinals 9 and 10, so they bind at
        // indexes 10 and 11; amt is a primitive double and never NULL.
        stmt.bindLong(10, entity.getOpertype());
        stmt.bindDouble(11, entity.getAmt());
 
        // Machno is a nullable TEXT column placed between two NOT NULL columns, so its null check
        // breaks the run of unconditional binds.
        String machno = entity.getMachno();
        if (machno != null) {
            stmt.bindString(12, machno);
        }
        // Upflag, ordinal 12, is bound unconditionally at index 13.
        stmt.bindLong(13, entity.getUpflag());
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(14, createtime);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(15, updatetime);
        }
        // The last column, ordinal 15, binds at index 16, which must equal the number of columns
        // in CREATE TABLE.
        stmt.bindLong(16, entity.getAppupdateflag());
    }

    /**
     * Mirrors the DatabaseStatement overload on Android's SQLiteStatement; both must bind the same
     * indexes with the same null handling, or the two statement paths would write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SaleMonitorMasterBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSpid());
        stmt.bindLong(3, entity.getSid());
 
        String monitorid = entity.getMonitorid();
        if (monitorid != null) {
            stmt.bindString(4, monitorid);
        }
 
        String saleid = entity.getSaleid();
        if (saleid != null) {
            stmt.bindString(5, saleid);
        }
 
        String billno = entity.getBillno();
        if (billno != null) {
            stmt.bindString(6, billno);
        }
 
        String billdate = entity.getBilldate();
        if (billdate != null) {
            stmt.bindString(7, billdate);
        }
 
        String cashid = entity.getCashid();
        if (cashid != null) {
            stmt.bindString(8, cashid);
        }
 
        String cashname = entity.getCashname();
        if (cashname != null) {
            stmt.bindString(9, cashname);
        }
        stmt.bindLong(10, entity.getOpertype());
        stmt.bindDouble(11, entity.getAmt());
 
        String machno = entity.getMachno();
        if (machno != null) {
            stmt.bindString(12, machno);
        }
        stmt.bindLong(13, entity.getUpflag());
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(14, createtime);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(15, updatetime);
        }
        stmt.bindLong(16, entity.getAppupdateflag());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is ordinal 0, so it is read at offset itself; a NULL _id returns a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleMonitorMasterBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, e.g. with offset 0 amt is
        // read from column 10 and machno from column 11. TEXT columns are tested with isNull so
        // NULL becomes null; numeric NOT NULL columns are read directly.
        SaleMonitorMasterBean entity = new SaleMonitorMasterBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // spid
            cursor.getInt(offset + 2), // sid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // monitorid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // saleid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // billno
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // billdate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cashid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cashname
            cursor.getInt(offset + 9), // opertype
            cursor.getDouble(offset + 10), // amt
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // machno
            cursor.getInt(offset + 12), // upflag
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createtime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // updatetime
            cursor.getInt(offset + 15) // appupdateflag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleMonitorMasterBean entity, int offset) {
        // Refills an existing object in place with the same positions as the constructor-based
        // readEntity; a column change has to be applied to both overloads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSpid(cursor.getInt(offset + 1));
        entity.setSid(cursor.getInt(offset + 2));
        entity.setMonitorid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSaleid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBillno(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBilldate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCashid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCashname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOpertype(cursor.getInt(offset + 9));
        entity.setAmt(cursor.getDouble(offset + 10));
        entity.setMachno(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpflag(cursor.getInt(offset + 12));
        entity.setCreatetime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUpdatetime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAppupdateflag(cursor.getInt(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SaleMonitorMasterBean entity, long rowId) {
        // Stores the row id SQLite assigned on insert as id, so later updates or deletes of this
        // object address its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SaleMonitorMasterBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SaleMonitorMasterBean entity) {
        // Unlike getKey this dereferences the entity, so it expects a non-null argument; a null id
        // marks an entity with no row key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class's update operations run for this entity type.
        return true;
    }
    
}
