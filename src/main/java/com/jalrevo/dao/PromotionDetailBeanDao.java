/*
 * Maps PromotionDetailBean objects to rows of the SQLite table PROMOTION_DETAIL_BEAN and back,
 * supplying the hooks that greenDAO's AbstractDao calls when it creates, inserts, updates, loads
 * and deletes rows. One column order ties everything together: the Properties ordinals 0 to 31,
 * the column list in createTable, and the cursor offsets in readKey and both readEntity methods,
 * while both bindValues methods use the same order shifted up by one because statement parameters
 * count from 1. createTable has to have run on a database before any other operation touches this
 * table, and dropTable removes it again. After an insert, updateKeyAfterInsert writes the new row
 * id into the entity, so getKey and hasKey see it from then on.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.PromotionDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PROMOTION_DETAIL_BEAN".
*/
public class PromotionDetailBeanDao extends AbstractDao<PromotionDetailBean, Long> {

    /**
     * Neither createTable nor dropTable uses this constant; both repeat the table name as a quoted
     * literal, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "PROMOTION_DETAIL_BEAN";

    /**
     * Properties of entity PromotionDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column index, which matches the cursor offset
         * in readEntity. Id is the only property whose primary-key flag is true, and it maps to
         * the "_id" column that readKey reads at offset 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A boolean property is stored as an INTEGER NOT NULL column holding 1 or 0, because
         * bindValues converts it and readEntity turns any non-zero value back into true.
         */
        public final static Property AmoutPromotion = new Property(1, boolean.class, "amoutPromotion", false, "AMOUT_PROMOTION");
        public final static Property Flag = new Property(2, int.class, "flag", false, "FLAG");
        /**
         * Properties with a primitive type (boolean, int, double) map to NOT NULL columns in
         * createTable, while String properties map to nullable TEXT columns.
         */
        public final static Property Currentnum = new Property(3, double.class, "currentnum", false, "CURRENTNUM");
        /**
         * Limitnum is declared as String, so it is stored as TEXT and read back unchanged, with no
         * numeric conversion anywhere in this class.
         */
        public final static Property Limitnum = new Property(4, String.class, "limitnum", false, "LIMITNUM");
        public final static Property Productcode = new Property(5, String.class, "productcode", false, "PRODUCTCODE");
        public final static Property Createtime = new Property(6, String.class, "createtime", false, "CREATETIME");
        public final static Property Productid = new Property(7, String.class, "productid", false, "PRODUCTID");
        public final static Property Addmoney = new Property(8, String.class, "addmoney", false, "ADDMONEY");
        public final static Property Inprice = new Property(9, String.class, "inprice", false, "INPRICE");
        public final static Property Discount = new Property(10, double.class, "discount", false, "DISCOUNT");
        /**
         * Spid and Sid are plain ints, bound with bindLong and read back with getInt.
         */
        public final static Property Spid = new Property(11, int.class, "spid", false, "SPID");
        public final static Property Sid = new Property(12, int.class, "sid", false, "SID");
        public final static Property Mbillid = new Property(13, String.class, "mbillid", false, "MBILLID");
        public final static Property Dcprice = new Property(14, String.class, "dcprice", false, "DCPRICE");
        public final static Property Presentspcode = new Property(15, String.class, "presentspcode", false, "PRESENTSPCODE");
        public final static Property Presentspname = new Property(16, String.class, "presentspname", false, "PRESENTSPNAME");
        public final static Property Sellprice = new Property(17, double.class, "sellprice", false, "SELLPRICE");
        public final static Property Presentnum = new Property(18, String.class, "presentnum", false, "PRESENTNUM");
        public final static Property Productname = new Property(19, String.class, "productname", false, "PRODUCTNAME");
        public final static Property Presentspprice = new Property(20, String.class, "presentspprice", false, "PRESENTSPPRICE");
        public final static Property Beginnum = new Property(21, String.class, "beginnum", false, "BEGINNUM");
        public final static Property Isort = new Property(22, String.class, "isort", false, "ISORT");
        public final static Property Updatetime = new Property(23, String.class, "updatetime", false, "UPDATETIME");
        public final static Property Presentspid = new Property(24, String.class, "presentspid", false, "PRESENTSPID");
        /**
         * Status is the last primitive column; every property from index 26 onward is a nullable
         * String.
         */
        public final static Property Status = new Property(25, int.class, "status", false, "STATUS");
        public final static Property Stopflag = new Property(26, String.class, "stopflag", false, "STOPFLAG");
        public final static Property Daylimitnum = new Property(27, String.class, "daylimitnum", false, "DAYLIMITNUM");
        public final static Property Alllimitnum = new Property(28, String.class, "alllimitnum", false, "ALLLIMITNUM");
        public final static Property Daylimitednum = new Property(29, String.class, "daylimitednum", false, "DAYLIMITEDNUM");
        public final static Property Alllimitednum = new Property(30, String.class, "alllimitednum", false, "ALLLIMITEDNUM");
        /**
         * Ordinal 31 is the highest, giving 32 columns in all, which matches the last placeholder
         * index 32 in bindValues.
         */
        public final static Property Limitlastsaledate = new Property(31, String.class, "limitlastsaledate", false, "LIMITLASTSALEDATE");
    }


    /**
     * Passes the table configuration straight to AbstractDao, with no session attached.
     */
    public PromotionDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands the session to AbstractDao.
     */
    public PromotionDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes a no-op on a database that already has
        // the table, so calling it twice does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals, since the cursor readers fetch
        // values by position. "_id" is declared INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
        // assigns it whenever an insert binds NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTION_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AMOUT_PROMOTION\" INTEGER NOT NULL ," + // 1: amoutPromotion
                "\"FLAG\" INTEGER NOT NULL ," + // 2: flag
                "\"CURRENTNUM\" REAL NOT NULL ," + // 3: currentnum
                "\"LIMITNUM\" TEXT," + // 4: limitnum
                "\"PRODUCTCODE\" TEXT," + // 5: productcode
                "\"CREATETIME\" TEXT," + // 6: createtime
                "\"PRODUCTID\" TEXT," + // 7: productid
                "\"ADDMONEY\" TEXT," + // 8: addmoney
                "\"INPRICE\" TEXT," + // 9: inprice
                "\"DISCOUNT\" REAL NOT NULL ," + // 10: discount
                "\"SPID\" INTEGER NOT NULL ," + // 11: spid
                "\"SID\" INTEGER NOT NULL ," + // 12: sid
                "\"MBILLID\" TEXT," + // 13: mbillid
                "\"DCPRICE\" TEXT," + // 14: dcprice
                "\"PRESENTSPCODE\" TEXT," + // 15: presentspcode
                "\"PRESENTSPNAME\" TEXT," + // 16: presentspname
                "\"SELLPRICE\" REAL NOT NULL ," + // 17: sellprice
                "\"PRESENTNUM\" TEXT," + // 18: presentnum
                "\"PRODUCTNAME\" TEXT," + // 19: productname
                "\"PRESENTSPPRICE\" TEXT," + // 20: presentspprice
                "\"BEGINNUM\" TEXT," + // 21: beginnum
                "\"ISORT\" TEXT," + // 22: isort
                "\"UPDATETIME\" TEXT," + // 23: updatetime
                "\"PRESENTSPID\" TEXT," + // 24: presentspid
                "\"STATUS\" INTEGER NOT NULL ," + // 25: status
                "\"STOPFLAG\" TEXT," + // 26: stopflag
                "\"DAYLIMITNUM\" TEXT," + // 27: daylimitnum
                "\"ALLLIMITNUM\" TEXT," + // 28: alllimitnum
                "\"DAYLIMITEDNUM\" TEXT," + // 29: daylimitednum
                "\"ALLLIMITEDNUM\" TEXT," + // 30: alllimitednum
                "\"LIMITLASTSALEDATE\" TEXT);"); // 31: limitlastsaledate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error if the table is missing; with true, the
        // call succeeds either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMOTION_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionDetailBean entity) {
        // Null strings below are skipped rather than bound. Without clearing first, a reused
        // statement would keep the previous entity's value in that slot instead of writing NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is NULL, and SQLite then picks a new row id
        // for the INTEGER PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // SQLite has no boolean type, so true is bound as 1 and false as 0, matching the check in
        // readEntity.
        stmt.bindLong(2, entity.getAmoutPromotion() ? 1L: 0L);
        stmt.bindLong(3, entity.getFlag());
        // The parameter index is always the column index plus one, so currentnum at column 3 goes
        // to parameter 4.
        stmt.bindDouble(4, entity.getCurrentnum());
 
        // From here on each nullable String follows one pattern: read the getter once and bind
        // only when it is non-null, so an absent value is stored as NULL.
        String limitnum = entity.getLimitnum();
        if (limitnum != null) {
            stmt.bindString(5, limitnum);
        }
 
        String productcode = entity.getProductcode();
        if (productcode != null) {
            stmt.bindString(6, productcode);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(7, createtime);
        }
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(8, productid);
        }
 
        String addmoney = entity.getAddmoney();
        if (addmoney != null) {
            stmt.bindString(9, addmoney);
        }
 
        String inprice = entity.getInprice();
        if (inprice != null) {
            stmt.bindString(10, inprice);
        }
        // Example of the shift: discount has ordinal 10 and is bound at parameter 11; sellprice
        // further down has ordinal 17 and goes to parameter 18.
        stmt.bindDouble(11, entity.getDiscount());
        stmt.bindLong(12, entity.getSpid());
        stmt.bindLong(13, entity.getSid());
 
        String mbillid = entity.getMbillid();
        if (mbillid != null) {
            stmt.bindString(14, mbillid);
        }
 
        String dcprice = entity.getDcprice();
        if (dcprice != null) {
            stmt.bindString(15, dcprice);
        }
 
        String presentspcode = entity.getPresentspcode();
        if (presentspcode != null) {
            stmt.bindString(16, presentspcode);
        }
 
        String presentspname = entity.getPresentspname();
        if (presentspname != null) {
            stmt.bindString(17, presentspname);
        }
        stmt.bindDouble(18, entity.getSellprice());
 
        String presentnum = entity.getPresentnum();
        if (presentnum != null) {
            stmt.bindString(19, presentnum);
        }
 
        String productname = entity.getProductname();
        if (productname != null) {
            stmt.bindString(20, productname);
        }
 
        String presentspprice = entity.getPresentspprice();
        if (presentspprice != null) {
            stmt.bindString(21, presentspprice);
        }
 
        String beginnum = entity.getBeginnum();
        if (beginnum != null) {
            stmt.bindString(22, beginnum);
        }
 
        String isort = entity.getIsort();
        if (isort != null) {
            stmt.bindString(23, isort);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(24, updatetime);
        }
 
        String presentspid = entity.getPresentspid();
        if (presentspid != null) {
            stmt.bindString(25, presentspid);
        }
        // Status is bound unconditionally because its column is NOT NULL and the getter returns a
        // primitive.
        stmt.bindLong(26, entity.getStatus());
 
        String stopflag = entity.getStopflag();
        if (stopflag != null) {
            stmt.bindString(27, stopflag);
        }
 
        String daylimitnum = entity.getDaylimitnum();
        if (daylimitnum != null) {
            stmt.bindString(28, daylimitnum);
        }
 
        String alllimitnum = entity.getAlllimitnum();
        if (alllimitnum != null) {
            stmt.bindString(29, alllimitnum);
        }
 
        String daylimitednum = entity.getDaylimitednum();
        if (daylimitednum != null) {
            stmt.bindString(30, daylimitednum);
        }
 
        String alllimitednum = entity.getAlllimitednum();
        if (alllimitednum != null) {
            stmt.bindString(31, alllimitednum);
        }
 
        String limitlastsaledate = entity.getLimitlastsaledate();
        if (limitlastsaledate != null) {
            // Parameter 32 is the last one and corresponds to column index 31, the final column in
            // createTable.
            stmt.bindString(32, limitlastsaledate);
        }
    }

    /**
     * This overload does the same work for Android's SQLiteStatement instead of greenDAO's
     * DatabaseStatement wrapper. The two bodies must stay identical, or rows would differ
     * depending on which statement type is in use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionDetailBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAmoutPromotion() ? 1L: 0L);
        stmt.bindLong(3, entity.getFlag());
        stmt.bindDouble(4, entity.getCurrentnum());
 
        String limitnum = entity.getLimitnum();
        if (limitnum != null) {
            stmt.bindString(5, limitnum);
        }
 
        String productcode = entity.getProductcode();
        if (productcode != null) {
            stmt.bindString(6, productcode);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(7, createtime);
        }
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(8, productid);
        }
 
        String addmoney = entity.getAddmoney();
        if (addmoney != null) {
            stmt.bindString(9, addmoney);
        }
 
        String inprice = entity.getInprice();
        if (inprice != null) {
            stmt.bindString(10, inprice);
        }
        stmt.bindDouble(11, entity.getDiscount());
        stmt.bindLong(12, entity.getSpid());
        stmt.bindLong(13, entity.getSid());
 
        String mbillid = entity.getMbillid();
        if (mbillid != null) {
            stmt.bindString(14, mbillid);
        }
 
        String dcprice = entity.getDcprice();
        if (dcprice != null) {
            stmt.bindString(15, dcprice);
        }
 
        String presentspcode = entity.getPresentspcode();
        if (presentspcode != null) {
            stmt.bindString(16, presentspcode);
        }
 
        String presentspname = entity.getPresentspname();
        if (presentspname != null) {
            stmt.bindString(17, presentspname);
        }
        stmt.bindDouble(18, entity.getSellprice());
 
        String presentnum = entity.getPresentnum();
        if (presentnum != null) {
            stmt.bindString(19, presentnum);
        }
 
        String productname = entity.getProductname();
        if (productname != null) {
            stmt.bindString(20, productname);
        }
 
        String presentspprice = entity.getPresentspprice();
        if (presentspprice != null) {
            stmt.bindString(21, presentspprice);
        }
 
        String beginnum = entity.getBeginnum();
        if (beginnum != null) {
            stmt.bindString(22, beginnum);
        }
 
        String isort = entity.getIsort();
        if (isort != null) {
            stmt.bindString(23, isort);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(24, updatetime);
        }
 
        String presentspid = entity.getPresentspid();
        if (presentspid != null) {
            stmt.bindString(25, presentspid);
        }
        stmt.bindLong(26, entity.getStatus());
 
        String stopflag = entity.getStopflag();
        if (stopflag != null) {
            stmt.bindString(27, stopflag);
        }
 
        String daylimitnum = entity.getDaylimitnum();
        if (daylimitnum != null) {
            stmt.bindString(28, daylimitnum);
        }
 
        String alllimitnum = entity.getAlllimitnum();
        if (alllimitnum != null) {
            stmt.bindString(29, alllimitnum);
        }
 
        String daylimitednum = entity.getDaylimitednum();
        if (daylimitednum != null) {
            stmt.bindString(30, daylimitednum);
        }
 
        String alllimitednum = entity.getAlllimitednum();
        if (alllimitednum != null) {
            stmt.bindString(31, alllimitednum);
        }
 
        String limitlastsaledate = entity.getLimitlastsaledate();
        if (limitlastsaledate != null) {
            stmt.bindString(32, limitlastsaledate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when "_id" is NULL in the row; otherwise it returns the stored long at the
        // column where this entity's data begins.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PromotionDetailBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match both the PromotionDetailBean
        // constructor's parameters and the column order. The offset allows this entity's columns
        // to start partway into a wider cursor; for example, with offset 5, flag is read from
        // column 7. Nullable String columns are checked with isNull, while primitive columns are
        // read directly, relying on their NOT NULL constraint.
        PromotionDetailBean entity = new PromotionDetailBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // amoutPromotion
            cursor.getInt(offset + 2), // flag
            cursor.getDouble(offset + 3), // currentnum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // limitnum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productcode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createtime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // productid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // addmoney
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // inprice
            cursor.getDouble(offset + 10), // discount
            cursor.getInt(offset + 11), // spid
            cursor.getInt(offset + 12), // sid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mbillid
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // dcprice
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // presentspcode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // presentspname
            cursor.getDouble(offset + 17), // sellprice
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // presentnum
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // productname
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // presentspprice
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // beginnum
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // isort
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // updatetime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // presentspid
            cursor.getInt(offset + 25), // status
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // stopflag
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // daylimitnum
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // alllimitnum
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // daylimitednum
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // alllimitednum
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // limitlastsaledate
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, id included, with the row's values instead of
     * allocating a new object. The offsets and null handling must match the constructor-based
     * readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, PromotionDetailBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Reads the 0/1 integer written by bindValues; for example, a stored 1 gives true and 0
        // gives false.
        entity.setAmoutPromotion(cursor.getShort(offset + 1) != 0);
        entity.setFlag(cursor.getInt(offset + 2));
        // The REAL NOT NULL column is read straight into the primitive setter without a null
        // check.
        entity.setCurrentnum(cursor.getDouble(offset + 3));
        // Nullable TEXT columns become null when SQL NULL and keep the stored string otherwise, so
        // a null set before saving comes back as null.
        entity.setLimitnum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductcode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreatetime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddmoney(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setInprice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDiscount(cursor.getDouble(offset + 10));
        entity.setSpid(cursor.getInt(offset + 11));
        entity.setSid(cursor.getInt(offset + 12));
        entity.setMbillid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDcprice(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPresentspcode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPresentspname(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSellprice(cursor.getDouble(offset + 17));
        entity.setPresentnum(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setProductname(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPresentspprice(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBeginnum(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsort(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUpdatetime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPresentspid(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setStatus(cursor.getInt(offset + 25));
        entity.setStopflag(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDaylimitnum(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setAlllimitnum(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDaylimitednum(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAlllimitednum(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // Offset 31 is the last column, matching the highest Properties ordinal.
        entity.setLimitlastsaledate(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
     }
    
    /**
     * Called after an insert with the row id SQLite assigned. For example, inserting an entity
     * whose id is null into a table whose highest id is 6 typically yields 7, which is stored in
     * the entity and returned as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(PromotionDetailBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-safe: a null entity yields a null key instead of throwing, and an entity that was never
     * inserted also yields null.
     */
    @Override
    public Long getKey(PromotionDetailBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this method calls getId on the argument directly, so the entity passed in
     * must not be null. It is true only after an id has been set, either by the caller or by
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(PromotionDetailBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that rows of this entity may be changed in place through
     * update calls, using the "_id" key to find the row.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
