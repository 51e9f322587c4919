/*
 * Maps PromotionSendBean objects to rows of the PROMOTION_SEND_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates, loads and deletes. Writes go from
 * entity to statement through bindValues. Reads go from cursor to entity through readKey and the
 * two readEntity methods. A fresh insert hands the SQLite row id back through
 * updateKeyAfterInsert. The column order declared in Properties, in createTable, in the 1-based
 * bind indexes and in the 0-based cursor offsets is one shared layout, so any column change has to
 * be made in all of them at once.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.PromotionSendBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROMOTION_SEND_BEAN".
*/
public class PromotionSendBeanDao extends AbstractDao<PromotionSendBean, Long> {

    /**
     * createTable and dropTable spell out this same name literally in their SQL, so renaming the
     * table means editing all three places.
     */
    public static final String TABLENAME = "PROMOTION_SEND_BEAN";

    /**
     * Properties of entity PromotionSendBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal is the column position in a row: it equals the cursor offset used by readEntity
         * and is one less than the bind index in bindValues. Id is the only primary-key property,
         * and it maps to the "_id" column rather than an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * tempId, spid and sid use primitive types, so they can never be null on the entity, and
         * their columns are declared NOT NULL.
         */
        public final static Property TempId = new Property(1, long.class, "tempId", false, "TEMP_ID");
        public final static Property Spid = new Property(2, int.class, "spid", false, "SPID");
        public final static Property Sid = new Property(3, int.class, "sid", false, "SID");
        /**
         * The String properties from here to the end map to nullable TEXT columns; a null field is
         * stored as SQL NULL and read back as null.
         */
        public final static Property Fbillid = new Property(4, String.class, "fbillid", false, "FBILLID");
        public final static Property Productid = new Property(5, String.class, "productid", false, "PRODUCTID");
        public final static Property Productcode = new Property(6, String.class, "productcode", false, "PRODUCTCODE");
        public final static Property Productname = new Property(7, String.class, "productname", false, "PRODUCTNAME");
        /**
         * Prices, counts and amounts are kept as text, so an ORDER BY on these columns sorts by
         * characters, e.g. "10" comes before "9".
         */
        public final static Property Inprice = new Property(8, String.class, "inprice", false, "INPRICE");
        public final static Property Sellprice = new Property(9, String.class, "sellprice", false, "SELLPRICE");
        public final static Property Presentnum = new Property(10, String.class, "presentnum", false, "PRESENTNUM");
        public final static Property Addmoney = new Property(11, String.class, "addmoney", false, "ADDMONEY");
        public final static Property Typeid = new Property(12, String.class, "typeid", false, "TYPEID");
        public final static Property Typename = new Property(13, String.class, "typename", false, "TYPENAME");
        public final static Property Brandname = new Property(14, String.class, "brandname", false, "BRANDNAME");
        public final static Property Vendorid = new Property(15, String.class, "vendorid", false, "VENDORID");
        public final static Property Vendorname = new Property(16, String.class, "vendorname", false, "VENDORNAME");
        public final static Property Unit = new Property(17, String.class, "unit", false, "UNIT");
        public final static Property Spec = new Property(18, String.class, "spec", false, "SPEC");
        public final static Property Barcode = new Property(19, String.class, "barcode", false, "BARCODE");
        /**
         * This is the last ordinal, 20, so the table has 21 columns and bind indexes run from 1 to
         * 21.
         */
        public final static Property Presentnum_enable = new Property(20, String.class, "presentnum_enable", false, "PRESENTNUM_ENABLE");
    }


    /**
     * Builds the DAO without a DaoSession, using only the table metadata in config.
     */
    public PromotionSendBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO attached to a DaoSession, the form used when a session creates its DAOs.
     */
    public PromotionSendBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table is not an error; with false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on "_id" makes SQLite assign a new row id, never reused, when a row is
        // inserted with a NULL id.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTION_SEND_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEMP_ID\" INTEGER NOT NULL ," + // 1: tempId
                "\"SPID\" INTEGER NOT NULL ," + // 2: spid
                "\"SID\" INTEGER NOT NULL ," + // 3: sid
                "\"FBILLID\" TEXT," + // 4: fbillid
                "\"PRODUCTID\" TEXT," + // 5: productid
                "\"PRODUCTCODE\" TEXT," + // 6: productcode
                "\"PRODUCTNAME\" TEXT," + // 7: productname
                "\"INPRICE\" TEXT," + // 8: inprice
                "\"SELLPRICE\" TEXT," + // 9: sellprice
                "\"PRESENTNUM\" TEXT," + // 10: presentnum
                "\"ADDMONEY\" TEXT," + // 11: addmoney
                "\"TYPEID\" TEXT," + // 12: typeid
                "\"TYPENAME\" TEXT," + // 13: typename
                "\"BRANDNAME\" TEXT," + // 14: brandname
                "\"VENDORID\" TEXT," + // 15: vendorid
                "\"VENDORNAME\" TEXT," + // 16: vendorname
                "\"UNIT\" TEXT," + // 17: unit
                "\"SPEC\" TEXT," + // 18: spec
                "\"BARCODE\" TEXT," + // 19: barcode
                "\"PRESENTNUM_ENABLE\" TEXT);"); // 20: presentnum_enable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that is absent does nothing instead of
        // failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMOTION_SEND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionSendBean entity) {
        // Clears all parameters first, so a field that is null on this entity stays NULL rather
        // than keeping the value bound for an earlier entity when the statement is reused.
        // Example: if the previous entity had barcode "A" and this one has none, index 20 is NULL,
        // not "A".
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, i.e. NULL, which lets SQLite generate the key on
        // insert; updateKeyAfterInsert then writes that key back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally; spid and sid widen from int to long for
        // binding.
        stmt.bindLong(2, entity.getTempId());
        stmt.bindLong(3, entity.getSpid());
        stmt.bindLong(4, entity.getSid());
 
        String fbillid = entity.getFbillid();
        if (fbillid != null) {
            stmt.bindString(5, fbillid);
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
 
        String inprice = entity.getInprice();
        if (inprice != null) {
            stmt.bindString(9, inprice);
        }
 
        String sellprice = entity.getSellprice();
        if (sellprice != null) {
            stmt.bindString(10, sellprice);
        }
 
        String presentnum = entity.getPresentnum();
        if (presentnum != null) {
            stmt.bindString(11, presentnum);
        }
 
        String addmoney = entity.getAddmoney();
        if (addmoney != null) {
            stmt.bindString(12, addmoney);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(13, typeid);
        }
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(14, typename);
        }
 
        String brandname = entity.getBrandname();
        if (brandname != null) {
            stmt.bindString(15, brandname);
        }
 
        String vendorid = entity.getVendorid();
        if (vendorid != null) {
            stmt.bindString(16, vendorid);
        }
 
        String vendorname = entity.getVendorname();
        if (vendorname != null) {
            stmt.bindString(17, vendorname);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(18, unit);
        }
 
        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(19, spec);
        }
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(20, barcode);
        }
 
        String presentnum_enable = entity.getPresentnum_enable();
        if (presentnum_enable != null) {
            stmt.bindString(21, presentnum_enable);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, in the Android SQLiteStatement form; both
     * must be kept in step so either statement type writes the same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionSendBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTempId());
        stmt.bindLong(3, entity.getSpid());
        stmt.bindLong(4, entity.getSid());
 
        String fbillid = entity.getFbillid();
        if (fbillid != null) {
            stmt.bindString(5, fbillid);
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
 
        String inprice = entity.getInprice();
        if (inprice != null) {
            stmt.bindString(9, inprice);
        }
 
        String sellprice = entity.getSellprice();
        if (sellprice != null) {
            stmt.bindString(10, sellprice);
        }
 
        String presentnum = entity.getPresentnum();
        if (presentnum != null) {
            stmt.bindString(11, presentnum);
        }
 
        String addmoney = entity.getAddmoney();
        if (addmoney != null) {
            stmt.bindString(12, addmoney);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(13, typeid);
        }
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(14, typename);
        }
 
        String brandname = entity.getBrandname();
        if (brandname != null) {
            stmt.bindString(15, brandname);
        }
 
        String vendorid = entity.getVendorid();
        if (vendorid != null) {
            stmt.bindString(16, vendorid);
        }
 
        String vendorname = entity.getVendorname();
        if (vendorname != null) {
            stmt.bindString(17, vendorname);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(18, unit);
        }
 
        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(19, spec);
        }
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(20, barcode);
        }
 
        String presentnum_enable = entity.getPresentnum_enable();
        if (presentnum_enable != null) {
            stmt.bindString(21, presentnum_enable);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row: 0 for a plain query,
        // larger when other tables' columns come first. The key sits at offset + 0, and a NULL
        // there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PromotionSendBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, whose argument order must match
        // the column order. tempId, spid and sid are read with no null check, which relies on
        // their NOT NULL columns. Example: with offset 0, barcode is read from column 19 and
        // presentnum_enable from column 20.
        PromotionSendBean entity = new PromotionSendBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // tempId
            cursor.getInt(offset + 2), // spid
            cursor.getInt(offset + 3), // sid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fbillid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productcode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // productname
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // inprice
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sellprice
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // presentnum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // addmoney
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // typeid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // typename
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // brandname
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // vendorid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // vendorname
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // unit
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // spec
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // barcode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // presentnum_enable
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromotionSendBean entity, int offset) {
        // Refills an existing entity in place from the same columns, in the same order as the
        // constructor-based readEntity. Every field is overwritten, including setting id to null
        // when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTempId(cursor.getLong(offset + 1));
        entity.setSpid(cursor.getInt(offset + 2));
        entity.setSid(cursor.getInt(offset + 3));
        entity.setFbillid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductcode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInprice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSellprice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPresentnum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddmoney(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTypeid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTypename(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBrandname(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVendorid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVendorname(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUnit(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSpec(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBarcode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPresentnum_enable(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PromotionSendBean entity, long rowId) {
        // Stores the row id that SQLite assigned on insert into the entity, so later update or
        // delete calls on the same object find its row. The returned value becomes the key
        // greenDAO uses for the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PromotionSendBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PromotionSendBean entity) {
        // Unlike getKey, there is no null check here, so the entity passed in must not be null. It
        // returns false while id is null, e.g. before the entity's first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to run updates on this entity type.
        return true;
    }
    
}
