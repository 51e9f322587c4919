/*
 * Maps TimeCardMasterBean to its table for greenDAO: AbstractDao calls bindValues to fill an
 * insert or update statement and the readKey/readEntity hooks to turn a cursor row back into a
 * bean. Columns follow the Property ordinals 0 to 5, bound at slot ordinal+1 and read at cursor
 * offset+ordinal. Only salemoney and status are primitive, and only those two columns are NOT
 * NULL; id, typeid, typename and saleflag may be NULL. After an insert with a null id,
 * updateKeyAfterInsert copies the assigned rowid into the bean.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.TimeCardMasterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIME_CARD_MASTER_BEAN".
*/
public class TimeCardMasterBeanDao extends AbstractDao<TimeCardMasterBean, Long> {

    /**
     * Must match the name hardcoded in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "TIME_CARD_MASTER_BEAN";

    /**
     * Properties of entity TimeCardMasterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Typeid = new Property(1, String.class, "typeid", false, "TYPEID");
        public final static Property Typename = new Property(2, String.class, "typename", false, "TYPENAME");
        /**
         * double.class is primitive. That matches the REAL NOT NULL column in createTable and the
         * unchecked getDouble in readEntity.
         */
        public final static Property Salemoney = new Property(3, double.class, "salemoney", false, "SALEMONEY");
        /**
         * String type, so unlike its neighbours salemoney and status this column is nullable.
         */
        public final static Property Saleflag = new Property(4, String.class, "saleflag", false, "SALEFLAG");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
    }


    public TimeCardMasterBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TimeCardMasterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIME_CARD_MASTER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPEID\" TEXT," + // 1: typeid
                "\"TYPENAME\" TEXT," + // 2: typename
                "\"SALEMONEY\" REAL NOT NULL ," + // 3: salemoney
                "\"SALEFLAG\" TEXT," + // 4: saleflag
                "\"STATUS\" INTEGER NOT NULL );"); // 5: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw; true adds IF EXISTS
        // so a missing table is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIME_CARD_MASTER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimeCardMasterBean entity) {
        // Clearing first turns every slot left unbound below into NULL instead of a value from the
        // entity bound before.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(2, typeid);
        }
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(3, typename);
        }
        stmt.bindDouble(4, entity.getSalemoney());
 
        // A null saleflag leaves slot 5 NULL. status still goes to slot 6, because slots are fixed
        // by ordinal and not by how many values were bound.
        String saleflag = entity.getSaleflag();
        if (saleflag != null) {
            stmt.bindString(5, saleflag);
        }
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimeCardMasterBean entity) {
        // Same slot layout as the DatabaseStatement form; both must change together when a column
        // is added or moved.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(2, typeid);
        }
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(3, typename);
        }
        stmt.bindDouble(4, entity.getSalemoney());
 
        String saleflag = entity.getSaleflag();
        if (saleflag != null) {
            stmt.bindString(5, saleflag);
        }
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset+0; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TimeCardMasterBean readEntity(Cursor cursor, int offset) {
        // Arguments are built in the order the constructor takes them, which is also ordinal
        // order. Column offset+4 feeds saleflag and is checked with isNull, so a NULL stays null.
        TimeCardMasterBean entity = new TimeCardMasterBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // typeid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // typename
            cursor.getDouble(offset + 3), // salemoney
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // saleflag
            cursor.getInt(offset + 5) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TimeCardMasterBean entity, int offset) {
        // Overwrites every field of an existing bean, id included, from the row at the given
        // offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTypeid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypename(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSalemoney(cursor.getDouble(offset + 3));
        entity.setSaleflag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TimeCardMasterBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TimeCardMasterBean entity) {
        // Gives null both for a null bean and for a bean not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimeCardMasterBean entity) {
        // Unlike getKey, this dereferences the argument, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
