/*
 * Maps PayWayBean objects to rows of the PAY_WAY_BEAN SQLite table for greenDAO's AbstractDao,
 * which calls the overrides here while saving, loading and deleting. Column position is the shared
 * contract: a Properties ordinal N is the Nth column in createTable, the cursor column offset + N
 * in readKey and readEntity, and the bind index N + 1 in both bindValues overloads. Writing goes
 * from the entity through bindValues into a statement; reading goes from a cursor through
 * readEntity into an entity. After an insert, updateKeyAfterInsert copies the generated row id
 * back into the entity, so any column added, removed or moved must be changed in all of these
 * places together.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.PayWayBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAY_WAY_BEAN".
*/
public class PayWayBeanDao extends AbstractDao<PayWayBean, Long> {

    /**
     * Must equal the table name quoted in createTable and dropTable, because those build their SQL
     * from literals rather than from this constant.
     */
    public static final String TABLENAME = "PAY_WAY_BEAN";

    /**
     * Properties of entity PayWayBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary key (the true flag) and maps to the column "_id"; its Long
         * type lets it stay null before the first insert so the database can assign it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Createtime = new Property(1, String.class, "createtime", false, "CREATETIME");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Operid = new Property(3, String.class, "operid", false, "OPERID");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
        /**
         * Fields held as primitives (int, double) map to NOT NULL columns, while String fields map
         * to nullable TEXT columns; the Property types and createTable's NOT NULL markers must
         * agree.
         */
        public final static Property Spid = new Property(5, int.class, "spid", false, "SPID");
        public final static Property Sid = new Property(6, int.class, "sid", false, "SID");
        public final static Property Stopflag = new Property(7, int.class, "stopflag", false, "STOPFLAG");
        /**
         * Rate is the only REAL column here; it is written with bindDouble and read with getDouble
         * at ordinal 8.
         */
        public final static Property Rate = new Property(8, double.class, "rate", false, "RATE");
        public final static Property Opername = new Property(9, String.class, "opername", false, "OPERNAME");
        public final static Property Name = new Property(10, String.class, "name", false, "NAME");
        public final static Property Isort = new Property(11, int.class, "isort", false, "ISORT");
        public final static Property Payid = new Property(12, String.class, "payid", false, "PAYID");
        public final static Property Updatetime = new Property(13, String.class, "updatetime", false, "UPDATETIME");
        public final static Property Paytype = new Property(14, int.class, "paytype", false, "PAYTYPE");
        public final static Property Status = new Property(15, int.class, "status", false, "STATUS");
        public final static Property Bankid = new Property(16, String.class, "bankid", false, "BANKID");
        public final static Property Handoverflag = new Property(17, int.class, "handoverflag", false, "HANDOVERFLAG");
        public final static Property Pointflag = new Property(18, int.class, "pointflag", false, "POINTFLAG");
        public final static Property Opencashflag = new Property(19, String.class, "opencashflag", false, "OPENCASHFLAG");
        public final static Property Fuseflag = new Property(20, String.class, "fuseflag", false, "FUSEFLAG");
        public final static Property Buseflag = new Property(21, String.class, "buseflag", false, "BUSEFLAG");
        public final static Property Vipaddflag = new Property(22, String.class, "vipaddflag", false, "VIPADDFLAG");
        /**
         * Changeflag, at ordinal 23, is the last column, so one entity spans 24 cursor columns
         * starting at the offset passed to the read methods.
         */
        public final static Property Changeflag = new Property(23, String.class, "changeflag", false, "CHANGEFLAG");
    }


    /**
     * Builds the DAO from a config alone, with no DaoSession.
     */
    public PayWayBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao together with the config.
     */
    public PayWayBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix "IF NOT EXISTS " (its trailing space separates it from
        // the quoted name) makes the call a no-op on an existing table; with false the prefix is
        // empty and SQLite fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on "_id" lets SQLite choose the key when id is bound as NULL; the ordinal
        // in each line's trailing comment must match Properties and the read offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"PAY_WAY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATETIME\" TEXT," + // 1: createtime
                "\"CODE\" TEXT," + // 2: code
                "\"OPERID\" TEXT," + // 3: operid
                "\"REMARK\" TEXT," + // 4: remark
                "\"SPID\" INTEGER NOT NULL ," + // 5: spid
                "\"SID\" INTEGER NOT NULL ," + // 6: sid
                "\"STOPFLAG\" INTEGER NOT NULL ," + // 7: stopflag
                "\"RATE\" REAL NOT NULL ," + // 8: rate
                "\"OPERNAME\" TEXT," + // 9: opername
                "\"NAME\" TEXT," + // 10: name
                "\"ISORT\" INTEGER NOT NULL ," + // 11: isort
                "\"PAYID\" TEXT," + // 12: payid
                "\"UPDATETIME\" TEXT," + // 13: updatetime
                "\"PAYTYPE\" INTEGER NOT NULL ," + // 14: paytype
                "\"STATUS\" INTEGER NOT NULL ," + // 15: status
                "\"BANKID\" TEXT," + // 16: bankid
                "\"HANDOVERFLAG\" INTEGER NOT NULL ," + // 17: handoverflag
                "\"POINTFLAG\" INTEGER NOT NULL ," + // 18: pointflag
                "\"OPENCASHFLAG\" TEXT," + // 19: opencashflag
                "\"FUSEFLAG\" TEXT," + // 20: fuseflag
                "\"BUSEFLAG\" TEXT," + // 21: buseflag
                "\"VIPADDFLAG\" TEXT," + // 22: vipaddflag
                "\"CHANGEFLAG\" TEXT);"); // 23: changeflag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "PAY_WAY_BEAN", which succeeds when the table
        // is missing; false makes SQLite report an error in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAY_WAY_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity; bind indices are 1-based, so property
     * ordinal N goes to index N + 1 (spid, ordinal 5, is bound at 6). This must stay identical to
     * the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PayWayBean entity) {
        // Clearing first is what makes skipped null fields go in as NULL; without it a reused
        // statement would keep the previous entity's value at that index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 unbound, so the column receives NULL and SQLite assigns the
        // next row id on insert.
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
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(4, operid);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
        // Primitive fields cannot be null, so they are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(6, entity.getSpid());
        stmt.bindLong(7, entity.getSid());
        stmt.bindLong(8, entity.getStopflag());
        // Rate goes in as a REAL through bindDouble at index 9.
        stmt.bindDouble(9, entity.getRate());
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(10, opername);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }
        stmt.bindLong(12, entity.getIsort());
 
        String payid = entity.getPayid();
        if (payid != null) {
            stmt.bindString(13, payid);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(14, updatetime);
        }
        stmt.bindLong(15, entity.getPaytype());
        stmt.bindLong(16, entity.getStatus());
 
        String bankid = entity.getBankid();
        if (bankid != null) {
            stmt.bindString(17, bankid);
        }
        stmt.bindLong(18, entity.getHandoverflag());
        stmt.bindLong(19, entity.getPointflag());
 
        String opencashflag = entity.getOpencashflag();
        if (opencashflag != null) {
            stmt.bindString(20, opencashflag);
        }
 
        String fuseflag = entity.getFuseflag();
        if (fuseflag != null) {
            stmt.bindString(21, fuseflag);
        }
 
        String buseflag = entity.getBuseflag();
        if (buseflag != null) {
            stmt.bindString(22, buseflag);
        }
 
        String vipaddflag = entity.getVipaddflag();
        if (vipaddflag != null) {
            stmt.bindString(23, vipaddflag);
        }
 
        String changeflag = entity.getChangeflag();
        if (changeflag != null) {
            stmt.bindString(24, changeflag);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for a plain Android SQLiteStatement; a
     * change to one overload must be copied to the other, or the two write paths will store
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PayWayBean entity) {
        // Also cleared first so that null fields become NULL instead of stale values.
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
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(4, operid);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
        // The same always-bound primitives at indices 6 to 9 as in the other overload.
        stmt.bindLong(6, entity.getSpid());
        stmt.bindLong(7, entity.getSid());
        stmt.bindLong(8, entity.getStopflag());
        stmt.bindDouble(9, entity.getRate());
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(10, opername);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }
        stmt.bindLong(12, entity.getIsort());
 
        String payid = entity.getPayid();
        if (payid != null) {
            stmt.bindString(13, payid);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(14, updatetime);
        }
        stmt.bindLong(15, entity.getPaytype());
        stmt.bindLong(16, entity.getStatus());
 
        String bankid = entity.getBankid();
        if (bankid != null) {
            stmt.bindString(17, bankid);
        }
        stmt.bindLong(18, entity.getHandoverflag());
        stmt.bindLong(19, entity.getPointflag());
 
        String opencashflag = entity.getOpencashflag();
        if (opencashflag != null) {
            stmt.bindString(20, opencashflag);
        }
 
        String fuseflag = entity.getFuseflag();
        if (fuseflag != null) {
            stmt.bindString(21, fuseflag);
        }
 
        String buseflag = entity.getBuseflag();
        if (buseflag != null) {
            stmt.bindString(22, buseflag);
        }
 
        String vipaddflag = entity.getVipaddflag();
        if (vipaddflag != null) {
            stmt.bindString(23, vipaddflag);
        }
 
        String changeflag = entity.getChangeflag();
        if (changeflag != null) {
            stmt.bindString(24, changeflag);
        }
    }

    /**
     * Reads only the primary key from column offset + 0, giving null when that column is NULL
     * instead of reading it with getLong.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row; offset is the column where this entity's columns
     * begin, so with offset 3 the id comes from column 3 and changeflag from column 26.
     */
    @Override
    public PayWayBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must be both the constructor's
        // parameter order and the ordinal order; nullable columns are checked with isNull, NOT
        // NULL ones are read directly.
        PayWayBean entity = new PayWayBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createtime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // operid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remark
            cursor.getInt(offset + 5), // spid
            cursor.getInt(offset + 6), // sid
            cursor.getInt(offset + 7), // stopflag
            cursor.getDouble(offset + 8), // rate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // opername
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // name
            cursor.getInt(offset + 11), // isort
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // payid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // updatetime
            cursor.getInt(offset + 14), // paytype
            cursor.getInt(offset + 15), // status
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // bankid
            cursor.getInt(offset + 17), // handoverflag
            cursor.getInt(offset + 18), // pointflag
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // opencashflag
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // fuseflag
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // buseflag
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // vipaddflag
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // changeflag
        );
        return entity;
    }
     
    /**
     * Refills an existing entity instead of creating one, using the same offsets as the
     * constructor form, so the two readEntity methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, PayWayBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreatetime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOperid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Primitive columns are read without an isNull check because createTable declares them NOT
        // NULL.
        entity.setSpid(cursor.getInt(offset + 5));
        entity.setSid(cursor.getInt(offset + 6));
        entity.setStopflag(cursor.getInt(offset + 7));
        entity.setRate(cursor.getDouble(offset + 8));
        entity.setOpername(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsort(cursor.getInt(offset + 11));
        entity.setPayid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdatetime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPaytype(cursor.getInt(offset + 14));
        entity.setStatus(cursor.getInt(offset + 15));
        entity.setBankid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHandoverflag(cursor.getInt(offset + 17));
        entity.setPointflag(cursor.getInt(offset + 18));
        entity.setOpencashflag(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFuseflag(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBuseflag(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVipaddflag(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setChangeflag(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /**
     * Called after an insert with the row id SQLite generated; storing it in the entity makes
     * hasKey true and lets later updates and deletes find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(PayWayBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one not yet inserted.
     */
    @Override
    public Long getKey(PayWayBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this does not check entity for null, so a null argument throws
     * NullPointerException from getId; only an entity with a null id gives false.
     */
    @Override
    public boolean hasKey(PayWayBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that existing entity instances can be refilled in place,
     * which the three-argument readEntity supports.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
