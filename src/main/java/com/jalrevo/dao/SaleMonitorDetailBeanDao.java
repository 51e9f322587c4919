/*
 * Maps SaleMonitorDetailBean objects to rows of the SALE_MONITOR_DETAIL_BEAN table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, bindValues copies an
 * entity's fields into a prepared statement for insert or update, and readKey and readEntity turn
 * cursor rows back into keys and objects. The Properties ordinals, the column order in CREATE
 * TABLE, the bind indexes (ordinal + 1) and the cursor positions (offset + ordinal) must stay
 * aligned, so adding or reordering a column means editing all of them together. After an insert,
 * updateKeyAfterInsert copies SQLite's row id into the entity, which is what later makes hasKey
 * true.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.bean.SaleMonitorDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SALE_MONITOR_DETAIL_BEAN".
*/
public class SaleMonitorDetailBeanDao extends AbstractDao<SaleMonitorDetailBean, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out literally rather than reading this
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "SALE_MONITOR_DETAIL_BEAN";

    /**
     * Properties of entity SaleMonitorDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column's position, so Id at 0 is read at cursor offset + 0 and bound
         * at statement index 1. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The int and double properties map to NOT NULL columns, while every String property maps
         * to a nullable TEXT column; bindValues and readEntity rely on this split when deciding
         * whether to check for null.
         */
        public final static Property Spid = new Property(1, int.class, "spid", false, "SPID");
        public final static Property Sid = new Property(2, int.class, "sid", false, "SID");
        public final static Property Monitorid = new Property(3, String.class, "monitorid", false, "MONITORID");
        public final static Property Saleid = new Property(4, String.class, "saleid", false, "SALEID");
        public final static Property Productid = new Property(5, String.class, "productid", false, "PRODUCTID");
        public final static Property Productcode = new Property(6, String.class, "productcode", false, "PRODUCTCODE");
        public final static Property Productname = new Property(7, String.class, "productname", false, "PRODUCTNAME");
        public final static Property Qty = new Property(8, double.class, "qty", false, "QTY");
        public final static Property Sellprice = new Property(9, double.class, "sellprice", false, "SELLPRICE");
        public final static Property Rrprice = new Property(10, double.class, "rrprice", false, "RRPRICE");
        public final static Property Rramt = new Property(11, double.class, "rramt", false, "RRAMT");
        public final static Property Discount = new Property(12, double.class, "discount", false, "DISCOUNT");
        public final static Property Appupdateflag = new Property(13, int.class, "appupdateflag", false, "APPUPDATEFLAG");
    }


    public SaleMonitorDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The DaoSession form hands the session to the base class along with the config; the
     * single-argument form uses the config alone.
     */
    public SaleMonitorDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite choose a new, never-reused row id whenever _id is
        // inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SALE_MONITOR_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SPID\" INTEGER NOT NULL ," + // 1: spid
                "\"SID\" INTEGER NOT NULL ," + // 2: sid
                "\"MONITORID\" TEXT," + // 3: monitorid
                "\"SALEID\" TEXT," + // 4: saleid
                "\"PRODUCTID\" TEXT," + // 5: productid
                "\"PRODUCTCODE\" TEXT," + // 6: productcode
                "\"PRODUCTNAME\" TEXT," + // 7: productname
                "\"QTY\" REAL NOT NULL ," + // 8: qty
                "\"SELLPRICE\" REAL NOT NULL ," + // 9: sellprice
                "\"RRPRICE\" REAL NOT NULL ," + // 10: rrprice
                "\"RRAMT\" REAL NOT NULL ," + // 11: rramt
                "\"DISCOUNT\" REAL NOT NULL ," + // 12: discount
                "\"APPUPDATEFLAG\" INTEGER NOT NULL );"); // 13: appupdateflag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SALE_MONITOR_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaleMonitorDetailBean entity) {
        // Clearing first resets every parameter to NULL, so a slot skipped below for a null field
        // receives NULL rather than a value left from an earlier entity bound to the same
        // statement.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert passes NULL for _id and SQLite assigns the key.
        // Bind indexes are 1-based, which is why ordinal 0 uses index 1.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int getters are widened to long for bindLong; since these columns are NOT NULL they
        // are bound on every call.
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
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(6, productid);
        }
 
        String productcode = entity.getProductcode();
        if (productcode != null) {
            stmt.bindString(7, productcode);
        }
 
        String productname = entity.getProductname();
        if (productname != null) {
            stmt.bindString(8, productname);
        }
        // The five double columns are bound unconditionally, e.g. a qty of 2.5 goes to index 9,
        // ordinal 8 plus one.
        stmt.bindDouble(9, entity.getQty());
        stmt.bindDouble(10, entity.getSellprice());
        stmt.bindDouble(11, entity.getRrprice());
        stmt.bindDouble(12, entity.getRramt());
        stmt.bindDouble(13, entity.getDiscount());
        stmt.bindLong(14, entity.getAppupdateflag());
    }

    /**
     * Same bindings as the DatabaseStatement overload but on Android's SQLiteStatement; the two
     * must stay identical in index order and null handling, or the two statement paths would write
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SaleMonitorDetailBean entity) {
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
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(6, productid);
        }
 
        String productcode = entity.getProductcode();
        if (productcode != null) {
            stmt.bindString(7, productcode);
        }
 
        String productname = entity.getProductname();
        if (productname != null) {
            stmt.bindString(8, productname);
        }
        stmt.bindDouble(9, entity.getQty());
        stmt.bindDouble(10, entity.getSellprice());
        stmt.bindDouble(11, entity.getRrprice());
        stmt.bindDouble(12, entity.getRramt());
        stmt.bindDouble(13, entity.getDiscount());
        stmt.bindLong(14, entity.getAppupdateflag());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key has ordinal 0, so it sits at offset itself; a NULL _id comes back as a null
        // Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaleMonitorDetailBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, e.g. with offset 5 qty is
        // read from column 13. TEXT columns are checked with isNull first so NULL becomes null,
        // while NOT NULL numeric columns are read directly.
        SaleMonitorDetailBean entity = new SaleMonitorDetailBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // spid
            cursor.getInt(offset + 2), // sid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // monitorid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // saleid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productcode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // productname
            cursor.getDouble(offset + 8), // qty
            cursor.getDouble(offset + 9), // sellprice
            cursor.getDouble(offset + 10), // rrprice
            cursor.getDouble(offset + 11), // rramt
            cursor.getDouble(offset + 12), // discount
            cursor.getInt(offset + 13) // appupdateflag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleMonitorDetailBean entity, int offset) {
        // Refills an existing object in place using the same positions as the constructor-based
        // readEntity, so a change to one overload must be copied to the other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSpid(cursor.getInt(offset + 1));
        entity.setSid(cursor.getInt(offset + 2));
        entity.setMonitorid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSaleid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductcode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQty(cursor.getDouble(offset + 8));
        entity.setSellprice(cursor.getDouble(offset + 9));
        entity.setRrprice(cursor.getDouble(offset + 10));
        entity.setRramt(cursor.getDouble(offset + 11));
        entity.setDiscount(cursor.getDouble(offset + 12));
        entity.setAppupdateflag(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SaleMonitorDetailBean entity, long rowId) {
        // Receives the row id SQLite assigned on insert and stores it as id, so later updates or
        // deletes of this same object address its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SaleMonitorDetailBean entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SaleMonitorDetailBean entity) {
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
