/*
 * Maps ProductTypeBean objects to rows of the PRODUCT_TYPE_BEAN SQLite table through greenDAO's
 * AbstractDao, which drives the overrides below when entities are inserted, updated, loaded or
 * deleted. One column layout is repeated in several places, and all of them must agree: the
 * Properties ordinals, the createTable column list, the bind indices of the two bindValues
 * overloads (ordinal + 1), and the cursor offsets of readKey and both readEntity methods (offset +
 * ordinal). Saving flows from the entity through bindValues into a statement, and
 * updateKeyAfterInsert then writes the generated key back. Loading flows from a cursor through
 * readEntity.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.ProductTypeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRODUCT_TYPE_BEAN".
*/
public class ProductTypeBeanDao extends AbstractDao<ProductTypeBean, Long> {

    /**
     * The same string is repeated literally in createTable and dropTable, so renaming the table
     * means editing all three.
     */
    public static final String TABLENAME = "PRODUCT_TYPE_BEAN";

    /**
     * Properties of entity ProductTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only key property (the true flag); its Long type allows null until the database
         * assigns the "_id" value.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Createtime = new Property(1, String.class, "createtime", false, "CREATETIME");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        /**
         * Level is an int, so its column is INTEGER NOT NULL and it is bound at index 4 with no
         * null check.
         */
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
        public final static Property Operid = new Property(4, String.class, "operid", false, "OPERID");
        public final static Property Spid = new Property(5, int.class, "spid", false, "SPID");
        public final static Property Opername = new Property(6, String.class, "opername", false, "OPERNAME");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Typeid3 = new Property(8, String.class, "typeid3", false, "TYPEID3");
        public final static Property Typeid = new Property(9, String.class, "typeid", false, "TYPEID");
        public final static Property Typeid2 = new Property(10, String.class, "typeid2", false, "TYPEID2");
        public final static Property Isort = new Property(11, int.class, "isort", false, "ISORT");
        public final static Property Typeid1 = new Property(12, String.class, "typeid1", false, "TYPEID1");
        public final static Property Updatetime = new Property(13, String.class, "updatetime", false, "UPDATETIME");
        public final static Property Status = new Property(14, int.class, "status", false, "STATUS");
        public final static Property Pointtype = new Property(15, int.class, "pointtype", false, "POINTTYPE");
        public final static Property Pointbase = new Property(16, int.class, "pointbase", false, "POINTBASE");
        public final static Property Pointflag = new Property(17, int.class, "pointflag", false, "POINTFLAG");
        /**
         * Point is the only double here, stored as REAL NOT NULL at ordinal 18 and bind index 19.
         */
        public final static Property Point = new Property(18, double.class, "point", false, "POINT");
        public final static Property Usepointflag = new Property(19, String.class, "usepointflag", false, "USEPOINTFLAG");
        public final static Property Usepoints = new Property(20, String.class, "usepoints", false, "USEPOINTS");
        public final static Property Usepointtomoney = new Property(21, String.class, "usepointtomoney", false, "USEPOINTTOMONEY");
        /**
         * Unlike the int Stopflag of PayWayBean, this Stopflag is a String in a nullable TEXT
         * column; at ordinal 22 it is the last of 23 columns.
         */
        public final static Property Stopflag = new Property(22, String.class, "stopflag", false, "STOPFLAG");
    }


    /**
     * Builds the DAO from a config alone, without a DaoSession.
     */
    public ProductTypeBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession on to AbstractDao together with the config.
     */
    public ProductTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " separates it from the quoted table name; with
        // false the prefix is empty and SQLite rejects creating a table that already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitive fields are NOT NULL, and String-backed ones are plain TEXT;
        // the ordinal comment on each line must match Properties and the read offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_TYPE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATETIME\" TEXT," + // 1: createtime
                "\"CODE\" TEXT," + // 2: code
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"OPERID\" TEXT," + // 4: operid
                "\"SPID\" INTEGER NOT NULL ," + // 5: spid
                "\"OPERNAME\" TEXT," + // 6: opername
                "\"NAME\" TEXT," + // 7: name
                "\"TYPEID3\" TEXT," + // 8: typeid3
                "\"TYPEID\" TEXT," + // 9: typeid
                "\"TYPEID2\" TEXT," + // 10: typeid2
                "\"ISORT\" INTEGER NOT NULL ," + // 11: isort
                "\"TYPEID1\" TEXT," + // 12: typeid1
                "\"UPDATETIME\" TEXT," + // 13: updatetime
                "\"STATUS\" INTEGER NOT NULL ," + // 14: status
                "\"POINTTYPE\" INTEGER NOT NULL ," + // 15: pointtype
                "\"POINTBASE\" INTEGER NOT NULL ," + // 16: pointbase
                "\"POINTFLAG\" INTEGER NOT NULL ," + // 17: pointflag
                "\"POINT\" REAL NOT NULL ," + // 18: point
                "\"USEPOINTFLAG\" TEXT," + // 19: usepointflag
                "\"USEPOINTS\" TEXT," + // 20: usepoints
                "\"USEPOINTTOMONEY\" TEXT," + // 21: usepointtomoney
                "\"STOPFLAG\" TEXT);"); // 22: stopflag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this gives DROP TABLE "PRODUCT_TYPE_BEAN", which fails if the table
        // is absent; true adds IF EXISTS, which tolerates that.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies entity fields into a statement's parameters at ordinal + 1 (point, ordinal 18, goes
     * to index 19); the SQLiteStatement overload below must bind the same indices in the same way.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductTypeBean entity) {
        // Clearing all bindings is required because nullable fields are skipped when null; a
        // skipped index then binds NULL instead of a value left from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving the id unbound when it is null lets AUTOINCREMENT pick the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(2, createtime);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        // Level, spid, isort, status and the point fields are primitives and are always bound, so
        // these indices never hold NULL.
        stmt.bindLong(4, entity.getLevel());
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(5, operid);
        }
        stmt.bindLong(6, entity.getSpid());
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(7, opername);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String typeid3 = entity.getTypeid3();
        if (typeid3 != null) {
            stmt.bindString(9, typeid3);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(10, typeid);
        }
 
        String typeid2 = entity.getTypeid2();
        if (typeid2 != null) {
            stmt.bindString(11, typeid2);
        }
        stmt.bindLong(12, entity.getIsort());
 
        String typeid1 = entity.getTypeid1();
        if (typeid1 != null) {
            stmt.bindString(13, typeid1);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(14, updatetime);
        }
        stmt.bindLong(15, entity.getStatus());
        stmt.bindLong(16, entity.getPointtype());
        stmt.bindLong(17, entity.getPointbase());
        stmt.bindLong(18, entity.getPointflag());
        // Point is bound with bindDouble to match its REAL column.
        stmt.bindDouble(19, entity.getPoint());
 
        String usepointflag = entity.getUsepointflag();
        if (usepointflag != null) {
            stmt.bindString(20, usepointflag);
        }
 
        String usepoints = entity.getUsepoints();
        if (usepoints != null) {
            stmt.bindString(21, usepoints);
        }
 
        String usepointtomoney = entity.getUsepointtomoney();
        if (usepointtomoney != null) {
            stmt.bindString(22, usepointtomoney);
        }
 
        String stopflag = entity.getStopflag();
        if (stopflag != null) {
            stmt.bindString(23, stopflag);
        }
    }

    /**
     * Mirror of the DatabaseStatement version for Android's SQLiteStatement; both overloads must
     * bind the same indices, or rows written through the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductTypeBean entity) {
        // Cleared for the same reason: null fields must end up NULL, not a previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(2, createtime);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        stmt.bindLong(4, entity.getLevel());
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(5, operid);
        }
        stmt.bindLong(6, entity.getSpid());
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(7, opername);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String typeid3 = entity.getTypeid3();
        if (typeid3 != null) {
            stmt.bindString(9, typeid3);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(10, typeid);
        }
 
        String typeid2 = entity.getTypeid2();
        if (typeid2 != null) {
            stmt.bindString(11, typeid2);
        }
        stmt.bindLong(12, entity.getIsort());
 
        String typeid1 = entity.getTypeid1();
        if (typeid1 != null) {
            stmt.bindString(13, typeid1);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(14, updatetime);
        }
        // Indices 15 to 19 are the always-bound NOT NULL columns, identical to the other overload.
        stmt.bindLong(15, entity.getStatus());
        stmt.bindLong(16, entity.getPointtype());
        stmt.bindLong(17, entity.getPointbase());
        stmt.bindLong(18, entity.getPointflag());
        stmt.bindDouble(19, entity.getPoint());
 
        String usepointflag = entity.getUsepointflag();
        if (usepointflag != null) {
            stmt.bindString(20, usepointflag);
        }
 
        String usepoints = entity.getUsepoints();
        if (usepoints != null) {
            stmt.bindString(21, usepoints);
        }
 
        String usepointtomoney = entity.getUsepointtomoney();
        if (usepointtomoney != null) {
            stmt.bindString(22, usepointtomoney);
        }
 
        String stopflag = entity.getStopflag();
        if (stopflag != null) {
            stmt.bindString(23, stopflag);
        }
    }

    /**
     * Reads the key at offset + 0, mapping a NULL column to a null Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates an entity from the row; offset lets the entity's 23 columns start anywhere in the
     * cursor, so with offset 2 the id is column 2 and stopflag is column 24.
     */
    @Override
    public ProductTypeBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional, so this list must follow both the constructor's
        // parameter order and the column ordinals; each nullable column is guarded by isNull.
        ProductTypeBean entity = new ProductTypeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createtime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.getInt(offset + 3), // level
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // operid
            cursor.getInt(offset + 5), // spid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // opername
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // typeid3
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // typeid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // typeid2
            cursor.getInt(offset + 11), // isort
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // typeid1
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // updatetime
            cursor.getInt(offset + 14), // status
            cursor.getInt(offset + 15), // pointtype
            cursor.getInt(offset + 16), // pointbase
            cursor.getInt(offset + 17), // pointflag
            cursor.getDouble(offset + 18), // point
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // usepointflag
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // usepoints
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // usepointtomoney
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // stopflag
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same offsets as the
     * constructor form; both readEntity methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, ProductTypeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreatetime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // NOT NULL columns are read with getInt or getDouble directly, since createTable
        // guarantees they hold a value.
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setOperid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSpid(cursor.getInt(offset + 5));
        entity.setOpername(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTypeid3(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTypeid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTypeid2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsort(cursor.getInt(offset + 11));
        entity.setTypeid1(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdatetime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setPointtype(cursor.getInt(offset + 15));
        entity.setPointbase(cursor.getInt(offset + 16));
        entity.setPointflag(cursor.getInt(offset + 17));
        entity.setPoint(cursor.getDouble(offset + 18));
        entity.setUsepointflag(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUsepoints(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUsepointtomoney(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStopflag(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /**
     * Receives the row id produced by the insert and stores it in the entity, so the object can
     * afterwards be updated or deleted by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProductTypeBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity and an entity that was never inserted both yield null.
     */
    @Override
    public Long getKey(ProductTypeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null entity is not checked here, so getId on it throws NullPointerException; only an
     * entity whose id is null gives false.
     */
    @Override
    public boolean hasKey(ProductTypeBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao refill existing entity objects in place through the
     * three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
