/*
 * Maps a sixteen-column record, mostly ints, doubles and strings, to and from the
 * PAIDCARD_VALIDSET_BEAN SQLite table through the greenDAO AbstractDao base class. createTable and
 * dropTable manage the schema. The two bindValues overloads flatten an entity into a prepared
 * statement for inserts and updates. readKey and the two readEntity overloads rebuild or refresh
 * an entity from a cursor row. Column position ties everything together: the Properties ordinal,
 * the CREATE TABLE order, the bind index minus one and the cursor offset must match for every
 * field.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.PaidcardValidsetBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAIDCARD_VALIDSET_BEAN".
*/
public class PaidcardValidsetBeanDao extends AbstractDao<PaidcardValidsetBean, Long> {

    /**
     * Must match the quoted name in createTable and dropTable, which repeat it as literals.
     */
    public static final String TABLENAME = "PAIDCARD_VALIDSET_BEAN";

    /**
     * Properties of entity PaidcardValidsetBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive int fields such as this one map to INTEGER NOT NULL columns. That is why the
         * read methods fetch them without an isNull check.
         */
        public final static Property Spid = new Property(1, int.class, "spid", false, "SPID");
        public final static Property Sid = new Property(2, int.class, "sid", false, "SID");
        public final static Property Typeid = new Property(3, String.class, "typeid", false, "TYPEID");
        public final static Property Typename = new Property(4, String.class, "typename", false, "TYPENAME");
        public final static Property Validcode = new Property(5, String.class, "validcode", false, "VALIDCODE");
        public final static Property Validname = new Property(6, String.class, "validname", false, "VALIDNAME");
        public final static Property Validdays = new Property(7, int.class, "validdays", false, "VALIDDAYS");
        /**
         * Payamt and Nowmoney are double fields stored in REAL NOT NULL columns and bound with
         * bindDouble.
         */
        public final static Property Payamt = new Property(8, double.class, "payamt", false, "PAYAMT");
        public final static Property Nowmoney = new Property(9, double.class, "nowmoney", false, "NOWMONEY");
        public final static Property Testflag = new Property(10, int.class, "testflag", false, "TESTFLAG");
        public final static Property Isort = new Property(11, int.class, "isort", false, "ISORT");
        public final static Property Opertime = new Property(12, String.class, "opertime", false, "OPERTIME");
        public final static Property Operid = new Property(13, String.class, "operid", false, "OPERID");
        public final static Property Opername = new Property(14, String.class, "opername", false, "OPERNAME");
        public final static Property Remark = new Property(15, String.class, "remark", false, "REMARK");
    }


    public PaidcardValidsetBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PaidcardValidsetBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and String fields get nullable TEXT columns.
        // Adding, removing or reordering a column here means shifting every later ordinal, bind
        // index and cursor offset in this class.
        db.execSQL("CREATE TABLE " + constraint + "\"PAIDCARD_VALIDSET_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SPID\" INTEGER NOT NULL ," + // 1: spid
                "\"SID\" INTEGER NOT NULL ," + // 2: sid
                "\"TYPEID\" TEXT," + // 3: typeid
                "\"TYPENAME\" TEXT," + // 4: typename
                "\"VALIDCODE\" TEXT," + // 5: validcode
                "\"VALIDNAME\" TEXT," + // 6: validname
                "\"VALIDDAYS\" INTEGER NOT NULL ," + // 7: validdays
                "\"PAYAMT\" REAL NOT NULL ," + // 8: payamt
                "\"NOWMONEY\" REAL NOT NULL ," + // 9: nowmoney
                "\"TESTFLAG\" INTEGER NOT NULL ," + // 10: testflag
                "\"ISORT\" INTEGER NOT NULL ," + // 11: isort
                "\"OPERTIME\" TEXT," + // 12: opertime
                "\"OPERID\" TEXT," + // 13: operid
                "\"OPERNAME\" TEXT," + // 14: opername
                "\"REMARK\" TEXT);"); // 15: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAIDCARD_VALIDSET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaidcardValidsetBean entity) {
        // Resetting all sixteen parameters first means a String field skipped below is stored as
        // NULL instead of keeping a value from an entity bound earlier.
        stmt.clearBindings();
 
        // A null id stays unbound, so SQLite fills the AUTOINCREMENT key on insert.
        // updateKeyAfterInsert then stores that row id on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive values are always bound because they cannot be null; the int getters widen to
        // long for bindLong.
        stmt.bindLong(2, entity.getSpid());
        stmt.bindLong(3, entity.getSid());
 
        // Each String field is bound only when non-null, at its ordinal plus one; typeid is
        // ordinal 3, so it binds at index 4.
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(4, typeid);
        }
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(5, typename);
        }
 
        String validcode = entity.getValidcode();
        if (validcode != null) {
            stmt.bindString(6, validcode);
        }
 
        String validname = entity.getValidname();
        if (validname != null) {
            stmt.bindString(7, validname);
        }
        stmt.bindLong(8, entity.getValiddays());
        // The two doubles occupy indexes 9 and 10, matching ordinals 8 and 9 in Properties.
        stmt.bindDouble(9, entity.getPayamt());
        stmt.bindDouble(10, entity.getNowmoney());
        stmt.bindLong(11, entity.getTestflag());
        stmt.bindLong(12, entity.getIsort());
 
        String opertime = entity.getOpertime();
        if (opertime != null) {
            stmt.bindString(13, opertime);
        }
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(14, operid);
        }
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(15, opername);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(16, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaidcardValidsetBean entity) {
        // Must bind the same values at the same indexes as the DatabaseStatement overload, so both
        // change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSpid());
        stmt.bindLong(3, entity.getSid());
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(4, typeid);
        }
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(5, typename);
        }
 
        String validcode = entity.getValidcode();
        if (validcode != null) {
            stmt.bindString(6, validcode);
        }
 
        String validname = entity.getValidname();
        if (validname != null) {
            stmt.bindString(7, validname);
        }
        stmt.bindLong(8, entity.getValiddays());
        stmt.bindDouble(9, entity.getPayamt());
        stmt.bindDouble(10, entity.getNowmoney());
        stmt.bindLong(11, entity.getTestflag());
        stmt.bindLong(12, entity.getIsort());
 
        String opertime = entity.getOpertime();
        if (opertime != null) {
            stmt.bindString(13, opertime);
        }
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(14, operid);
        }
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(15, opername);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(16, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, without building an entity, and returns null when
        // that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PaidcardValidsetBean readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 16 the id comes from
        // column 16 and remark from column 31. Int and double columns are read directly because
        // NOT NULL guarantees a value; String columns go through isNull so SQL NULL stays null.
        PaidcardValidsetBean entity = new PaidcardValidsetBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // spid
            cursor.getInt(offset + 2), // sid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // typeid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // typename
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // validcode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // validname
            cursor.getInt(offset + 7), // validdays
            cursor.getDouble(offset + 8), // payamt
            cursor.getDouble(offset + 9), // nowmoney
            cursor.getInt(offset + 10), // testflag
            cursor.getInt(offset + 11), // isort
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // opertime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // operid
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // opername
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PaidcardValidsetBean entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets as the
        // constructing overload, instead of allocating a new entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSpid(cursor.getInt(offset + 1));
        entity.setSid(cursor.getInt(offset + 2));
        entity.setTypeid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTypename(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setValidcode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setValidname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setValiddays(cursor.getInt(offset + 7));
        entity.setPayamt(cursor.getDouble(offset + 8));
        entity.setNowmoney(cursor.getDouble(offset + 9));
        entity.setTestflag(cursor.getInt(offset + 10));
        entity.setIsort(cursor.getInt(offset + 11));
        entity.setOpertime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOperid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOpername(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRemark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PaidcardValidsetBean entity, long rowId) {
        // Writes the row id SQLite assigned back onto the entity; a row stored as 12 leaves getId
        // returning 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PaidcardValidsetBean entity) {
        // Returns null for a null entity as well as for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaidcardValidsetBean entity) {
        // Dereferences entity with no null check, so callers must pass a non-null entity. True
        // means the entity already carries a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class treat these entities as updatable.
        return true;
    }
    
}
