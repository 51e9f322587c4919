/*
 * Persists LimitSaleBean objects in the LIMIT_SALE_BEAN table under greenDAO's AbstractDao. Its
 * seventeen fields mix nullable strings with primitive int and double values, and that split
 * decides everything below. Primitives get NOT NULL columns, unconditional binds and reads without
 * isNull. Strings are bound only when non-null and read back as null from NULL columns. The base
 * class calls bindValues on writes, readKey and readEntity on reads, and updateKeyAfterInsert
 * after an insert, all relying on one shared column order.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.LimitSaleBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIMIT_SALE_BEAN".
*/
public class LimitSaleBeanDao extends AbstractDao<LimitSaleBean, Long> {

    public static final String TABLENAME = "LIMIT_SALE_BEAN";

    /**
     * Properties of entity LimitSaleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0, the only primary-key property, mapped to _id. Each ordinal equals the cursor
         * offset used in readEntity and is one below the bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * spid, sid and itemtype are primitive int properties, so their INTEGER columns are NOT
         * NULL.
         */
        public final static Property Spid = new Property(1, int.class, "spid", false, "SPID");
        public final static Property Sid = new Property(2, int.class, "sid", false, "SID");
        public final static Property Billid = new Property(3, String.class, "billid", false, "BILLID");
        public final static Property Vipid = new Property(4, String.class, "vipid", false, "VIPID");
        public final static Property Productid = new Property(5, String.class, "productid", false, "PRODUCTID");
        public final static Property Itemtype = new Property(6, int.class, "itemtype", false, "ITEMTYPE");
        /**
         * The four counters from ordinal 7 to 10 are primitive doubles, stored in REAL NOT NULL
         * columns and moved with bindDouble and getDouble.
         */
        public final static Property Daylimitnum = new Property(7, double.class, "daylimitnum", false, "DAYLIMITNUM");
        public final static Property Alllimitnum = new Property(8, double.class, "alllimitnum", false, "ALLLIMITNUM");
        public final static Property Daylimitednum = new Property(9, double.class, "daylimitednum", false, "DAYLIMITEDNUM");
        public final static Property Alllimitednum = new Property(10, double.class, "alllimitednum", false, "ALLLIMITEDNUM");
        public final static Property Limitlastsaledate = new Property(11, String.class, "limitlastsaledate", false, "LIMITLASTSALEDATE");
        public final static Property Validstart = new Property(12, String.class, "validstart", false, "VALIDSTART");
        public final static Property Validend = new Property(13, String.class, "validend", false, "VALIDEND");
        public final static Property Operid = new Property(14, String.class, "operid", false, "OPERID");
        public final static Property Opername = new Property(15, String.class, "opername", false, "OPERNAME");
        public final static Property Opertime = new Property(16, String.class, "opertime", false, "OPERTIME");
    }


    public LimitSaleBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LimitSaleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only when asked, so repeated setup on an existing database does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals: seven NOT NULL numeric columns at
        // positions 1, 2 and 6 through 10, and nullable TEXT for the rest.
        db.execSQL("CREATE TABLE " + constraint + "\"LIMIT_SALE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SPID\" INTEGER NOT NULL ," + // 1: spid
                "\"SID\" INTEGER NOT NULL ," + // 2: sid
                "\"BILLID\" TEXT," + // 3: billid
                "\"VIPID\" TEXT," + // 4: vipid
                "\"PRODUCTID\" TEXT," + // 5: productid
                "\"ITEMTYPE\" INTEGER NOT NULL ," + // 6: itemtype
                "\"DAYLIMITNUM\" REAL NOT NULL ," + // 7: daylimitnum
                "\"ALLLIMITNUM\" REAL NOT NULL ," + // 8: alllimitnum
                "\"DAYLIMITEDNUM\" REAL NOT NULL ," + // 9: daylimitednum
                "\"ALLLIMITEDNUM\" REAL NOT NULL ," + // 10: alllimitednum
                "\"LIMITLASTSALEDATE\" TEXT," + // 11: limitlastsaledate
                "\"VALIDSTART\" TEXT," + // 12: validstart
                "\"VALIDEND\" TEXT," + // 13: validend
                "\"OPERID\" TEXT," + // 14: operid
                "\"OPERNAME\" TEXT," + // 15: opername
                "\"OPERTIME\" TEXT);"); // 16: opertime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Unless ifExists adds IF EXISTS, execSQL throws when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIMIT_SALE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into a reused statement at 1-based indexes, ordinal plus one. The
     * SQLiteStatement overload below must bind the same values at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LimitSaleBean entity) {
        // Clearing first means any string skipped for being null is bound as NULL rather than
        // keeping a value from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive ints are bound without null checks and widen to long. A spid of 12 is stored
        // as 12 at index 2, and sid goes to index 3.
        stmt.bindLong(2, entity.getSpid());
        stmt.bindLong(3, entity.getSid());
 
        String billid = entity.getBillid();
        if (billid != null) {
            stmt.bindString(4, billid);
        }
 
        String vipid = entity.getVipid();
        if (vipid != null) {
            stmt.bindString(5, vipid);
        }
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(6, productid);
        }
        stmt.bindLong(7, entity.getItemtype());
        // Indexes 8 to 11 take the four double counters, ordinals 7 to 10, with no null handling
        // since doubles cannot be null.
        stmt.bindDouble(8, entity.getDaylimitnum());
        stmt.bindDouble(9, entity.getAlllimitnum());
        stmt.bindDouble(10, entity.getDaylimitednum());
        stmt.bindDouble(11, entity.getAlllimitednum());
 
        String limitlastsaledate = entity.getLimitlastsaledate();
        if (limitlastsaledate != null) {
            stmt.bindString(12, limitlastsaledate);
        }
 
        String validstart = entity.getValidstart();
        if (validstart != null) {
            stmt.bindString(13, validstart);
        }
 
        String validend = entity.getValidend();
        if (validend != null) {
            stmt.bindString(14, validend);
        }
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(15, operid);
        }
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(16, opername);
        }
 
        String opertime = entity.getOpertime();
        if (opertime != null) {
            stmt.bindString(17, opertime);
        }
    }

    /**
     * Mirror of the DatabaseStatement version for the plain Android statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LimitSaleBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSpid());
        stmt.bindLong(3, entity.getSid());
 
        String billid = entity.getBillid();
        if (billid != null) {
            stmt.bindString(4, billid);
        }
 
        String vipid = entity.getVipid();
        if (vipid != null) {
            stmt.bindString(5, vipid);
        }
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(6, productid);
        }
        stmt.bindLong(7, entity.getItemtype());
        stmt.bindDouble(8, entity.getDaylimitnum());
        stmt.bindDouble(9, entity.getAlllimitnum());
        stmt.bindDouble(10, entity.getDaylimitednum());
        stmt.bindDouble(11, entity.getAlllimitednum());
 
        String limitlastsaledate = entity.getLimitlastsaledate();
        if (limitlastsaledate != null) {
            stmt.bindString(12, limitlastsaledate);
        }
 
        String validstart = entity.getValidstart();
        if (validstart != null) {
            stmt.bindString(13, validstart);
        }
 
        String validend = entity.getValidend();
        if (validend != null) {
            stmt.bindString(14, validend);
        }
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(15, operid);
        }
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(16, opername);
        }
 
        String opertime = entity.getOpertime();
        if (opertime != null) {
            stmt.bindString(17, opertime);
        }
    }

    /**
     * Reads only the _id at the offset, returning null if the column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Constructs a new entity from seventeen columns beginning at the offset, in constructor
     * order. Numeric columns are read directly and strings through isNull. With offset 0, itemtype
     * comes from column 6 and opertime from column 16.
     */
    @Override
    public LimitSaleBean readEntity(Cursor cursor, int offset) {
        LimitSaleBean entity = new LimitSaleBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // spid
            cursor.getInt(offset + 2), // sid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // billid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vipid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productid
            cursor.getInt(offset + 6), // itemtype
            cursor.getDouble(offset + 7), // daylimitnum
            cursor.getDouble(offset + 8), // alllimitnum
            cursor.getDouble(offset + 9), // daylimitednum
            cursor.getDouble(offset + 10), // alllimitednum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // limitlastsaledate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // validstart
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // validend
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // operid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // opername
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // opertime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LimitSaleBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Ints are read with getInt and no null check, relying on their NOT NULL columns.
        entity.setSpid(cursor.getInt(offset + 1));
        entity.setSid(cursor.getInt(offset + 2));
        entity.setBillid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVipid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItemtype(cursor.getInt(offset + 6));
        // The double counters likewise come straight from getDouble.
        entity.setDaylimitnum(cursor.getDouble(offset + 7));
        entity.setAlllimitnum(cursor.getDouble(offset + 8));
        entity.setDaylimitednum(cursor.getDouble(offset + 9));
        entity.setAlllimitednum(cursor.getDouble(offset + 10));
        entity.setLimitlastsaledate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setValidstart(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setValidend(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOperid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOpername(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOpertime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /**
     * Copies the row id from the insert into the entity. With _id as INTEGER PRIMARY KEY, the row
     * id is the stored key, so an entity inserted with a null id afterwards reports the generated
     * value from getId.
     */
    @Override
    protected final Long updateKeyAfterInsert(LimitSaleBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity or for an entity whose id is still unset.
     */
    @Override
    public Long getKey(LimitSaleBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is present; greenDAO's save uses it to choose update over insert.
     */
    @Override
    public boolean hasKey(LimitSaleBean entity) {
        return entity.getId() != null;
    }

    /**
     * Entities are changeable in place through setters, as the setter-based readEntity and
     * updateKeyAfterInsert require.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
