/*
 * Maps PromotionStoreBean objects to the six-column PROMOTION_STORE_BEAN table for greenDAO,
 * following the same flow as the other DAO. bindValues writes an entity into a statement, readKey
 * and readEntity rebuild it from a cursor, and updateKeyAfterInsert copies the generated row id
 * back. Column order is shared by Properties, createTable, the bind indexes and the cursor
 * offsets.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.PromotionStoreBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROMOTION_STORE_BEAN".
*/
public class PromotionStoreBeanDao extends AbstractDao<PromotionStoreBean, Long> {

    public static final String TABLENAME = "PROMOTION_STORE_BEAN";

    /**
     * Properties of entity PromotionStoreBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal equals the cursor offset and is one below the bind index; e.g. Setflag, ordinal
         * 4, is bound at index 5 and read at offset + 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Spid = new Property(1, int.class, "spid", false, "SPID");
        public final static Property Sid = new Property(2, int.class, "sid", false, "SID");
        public final static Property Sbillid = new Property(3, String.class, "sbillid", false, "SBILLID");
        /**
         * setflag is a primitive int, so unlike sbillid and billflag it has a NOT NULL column and
         * is always bound.
         */
        public final static Property Setflag = new Property(4, int.class, "setflag", false, "SETFLAG");
        public final static Property Billflag = new Property(5, String.class, "billflag", false, "BILLFLAG");
    }


    public PromotionStoreBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PromotionStoreBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IF NOT EXISTS is added only when ifNotExists is true. "_id" uses AUTOINCREMENT, so an
        // insert with a NULL id gets a new row id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTION_STORE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SPID\" INTEGER NOT NULL ," + // 1: spid
                "\"SID\" INTEGER NOT NULL ," + // 2: sid
                "\"SBILLID\" TEXT," + // 3: sbillid
                "\"SETFLAG\" INTEGER NOT NULL ," + // 4: setflag
                "\"BILLFLAG\" TEXT);"); // 5: billflag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMOTION_STORE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionStoreBean entity) {
        // Clearing first keeps a null sbillid or billflag as NULL instead of a value left over
        // from a previously bound entity when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving id unbound when it is null inserts NULL, which makes SQLite assign the key.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSpid());
        stmt.bindLong(3, entity.getSid());
 
        String sbillid = entity.getSbillid();
        if (sbillid != null) {
            stmt.bindString(4, sbillid);
        }
        // Bound between the two text columns because its index, 5, follows the column order, not
        // the type.
        stmt.bindLong(5, entity.getSetflag());
 
        String billflag = entity.getBillflag();
        if (billflag != null) {
            stmt.bindString(6, billflag);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionStoreBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSpid());
        stmt.bindLong(3, entity.getSid());
 
        String sbillid = entity.getSbillid();
        if (sbillid != null) {
            stmt.bindString(4, sbillid);
        }
        stmt.bindLong(5, entity.getSetflag());
 
        String billflag = entity.getBillflag();
        if (billflag != null) {
            stmt.bindString(6, billflag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset; a NULL there yields
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PromotionStoreBean readEntity(Cursor cursor, int offset) {
        // spid, sid and setflag are read with getInt and no null check, relying on their NOT NULL
        // columns; the constructor arguments follow column order.
        PromotionStoreBean entity = new PromotionStoreBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // spid
            cursor.getInt(offset + 2), // sid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sbillid
            cursor.getInt(offset + 4), // setflag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // billflag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromotionStoreBean entity, int offset) {
        // Overwrites every field of the given entity, id included, in the same order as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSpid(cursor.getInt(offset + 1));
        entity.setSid(cursor.getInt(offset + 2));
        entity.setSbillid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSetflag(cursor.getInt(offset + 4));
        entity.setBillflag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PromotionStoreBean entity, long rowId) {
        // Writes the generated row id into the entity so later updates and deletes target that
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PromotionStoreBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PromotionStoreBean entity) {
        // Unlike getKey, there is no null check here. It returns false while id is null, e.g.
        // before the entity's first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
