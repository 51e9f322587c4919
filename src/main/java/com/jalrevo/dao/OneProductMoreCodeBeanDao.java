/*
 * Maps objects with a nullable id, a product id string and a code string to and from the
 * three-column ONE_PRODUCT_MORE_CODE_BEAN SQLite table through the greenDAO AbstractDao base
 * class. createTable and dropTable manage the schema, the bindValues overloads write an entity
 * into a statement, and readKey and readEntity read a cursor row back. The Properties ordinals,
 * the CREATE TABLE column order, the bind indexes and the cursor offsets must all agree on column
 * position.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.OneProductMoreCodeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ONE_PRODUCT_MORE_CODE_BEAN".
*/
public class OneProductMoreCodeBeanDao extends AbstractDao<OneProductMoreCodeBean, Long> {

    public static final String TABLENAME = "ONE_PRODUCT_MORE_CODE_BEAN";

    /**
     * Properties of entity OneProductMoreCodeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the column positions in createTable and the offsets added when
         * reading. The bind index is always one higher, so CODE at ordinal 2 binds at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Productid = new Property(1, String.class, "productid", false, "PRODUCTID");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
    }


    public OneProductMoreCodeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OneProductMoreCodeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ONE_PRODUCT_MORE_CODE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRODUCTID\" TEXT," + // 1: productid
                "\"CODE\" TEXT);"); // 2: code
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONE_PRODUCT_MORE_CODE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OneProductMoreCodeBean entity) {
        // Clearing first means any field skipped below is stored as NULL, not a value left from an
        // entity bound earlier to the same statement.
        stmt.clearBindings();
 
        // A null id is left unbound, so the AUTOINCREMENT primary key lets SQLite choose the row
        // id, which updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(2, productid);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OneProductMoreCodeBean entity) {
        // Must bind exactly as the DatabaseStatement overload does, so a column change has to be
        // made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(2, productid);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OneProductMoreCodeBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 4 the id comes from column 4 and
        // code from column 6; isNull keeps SQL NULL as Java null.
        OneProductMoreCodeBean entity = new OneProductMoreCodeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // code
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OneProductMoreCodeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OneProductMoreCodeBean entity, long rowId) {
        // If SQLite assigns row id 12, the entity's id becomes 12, so later updates and deletes
        // find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OneProductMoreCodeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OneProductMoreCodeBean entity) {
        // Unlike getKey this dereferences entity, so a null entity must not be passed.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
