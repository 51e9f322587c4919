/*
 * Maps TimeCardDetailBean objects to rows of a six-column SQLite table for greenDAO's AbstractDao,
 * which calls these hooks when it inserts, updates, loads and refreshes entities. Every hook
 * relies on one column order, the Property ordinals 0 to 5. bindValues writes ordinal n to
 * statement slot n+1, while readKey and both readEntity forms read cursor column offset+n. The id
 * may be null before insert; updateKeyAfterInsert then stores the rowid SQLite assigned.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.TimeCardDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIME_CARD_DETAIL_BEAN".
*/
public class TimeCardDetailBeanDao extends AbstractDao<TimeCardDetailBean, Long> {

    /**
     * Must stay equal to the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "TIME_CARD_DETAIL_BEAN";

    /**
     * Properties of entity TimeCardDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Typeid = new Property(1, String.class, "typeid", false, "TYPEID");
        public final static Property Productid = new Property(2, String.class, "productid", false, "PRODUCTID");
        /**
         * Primitive type (double.class), so the column is declared NOT NULL and is read without an
         * isNull check. Typeid and Productid are String, so their columns allow NULL.
         */
        public final static Property Cardnum = new Property(3, double.class, "cardnum", false, "CARDNUM");
        public final static Property Validday = new Property(4, int.class, "validday", false, "VALIDDAY");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
    }


    public TimeCardDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TimeCardDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIME_CARD_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPEID\" TEXT," + // 1: typeid
                "\"PRODUCTID\" TEXT," + // 2: productid
                "\"CARDNUM\" REAL NOT NULL ," + // 3: cardnum
                "\"VALIDDAY\" INTEGER NOT NULL ," + // 4: validday
                "\"STATUS\" INTEGER NOT NULL );"); // 5: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIME_CARD_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimeCardDetailBean entity) {
        // The statement may be reused between entities, so clearing first makes every slot skipped
        // below NULL rather than a value left from the previous entity.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, and SQLite then picks the key for the INTEGER PRIMARY KEY
        // AUTOINCREMENT column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(2, typeid);
        }
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(3, productid);
        }
        // Slot numbers are ordinal plus one: cardnum has ordinal 3, so it goes to slot 4.
        stmt.bindDouble(4, entity.getCardnum());
        stmt.bindLong(5, entity.getValidday());
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimeCardDetailBean entity) {
        // Same slot layout as the DatabaseStatement form; a column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(2, typeid);
        }
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(3, productid);
        }
        stmt.bindDouble(4, entity.getCardnum());
        stmt.bindLong(5, entity.getValidday());
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so with offset 0 the key
        // is read from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TimeCardDetailBean readEntity(Cursor cursor, int offset) {
        TimeCardDetailBean entity = new TimeCardDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // typeid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productid
            cursor.getDouble(offset + 3), // cardnum
            cursor.getInt(offset + 4), // validday
            cursor.getInt(offset + 5) // status
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place, overwriting every field, including the id, from the
     * row.
     */
    @Override
    public void readEntity(Cursor cursor, TimeCardDetailBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTypeid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCardnum(cursor.getDouble(offset + 3));
        entity.setValidday(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TimeCardDetailBean entity, long rowId) {
        // Writes the new rowid back so the entity has its key, and hasKey turns true, right after
        // insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TimeCardDetailBean entity) {
        // Returns null for a null entity as well as for an entity without an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimeCardDetailBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
