/*
 * Maps PromotionBean objects to and from rows of the PROMOTION_BEAN SQLite table through
 * greenDAO's AbstractDao, with the Long id field as the key. Every column has one position that is
 * used in four places: the Properties ordinals, the column order in createTable, the bind slots in
 * both bindValues methods (ordinal plus one), and the cursor offsets in both readEntity methods
 * (offset plus ordinal). Adding, removing or reordering a column means changing all of these
 * together, or values land in the wrong fields. An entity's id stays null until it is inserted;
 * updateKeyAfterInsert then writes the id SQLite assigned back into it.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.PromotionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROMOTION_BEAN".
 */
public class PromotionBeanDao extends AbstractDao<PromotionBean, Long> {

    /**
     * The table name is also written out literally, quoted, in createTable and dropTable, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "PROMOTION_BEAN";

    /**
     * Properties of entity PromotionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset used in readEntity and one less than the bind
         * slot, so Id is read at offset 0 and bound at slot 1. The key column is named "_id"
         * rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Billname = new Property(1, String.class, "billname", false, "BILLNAME");
        public final static Property Viptypeid = new Property(2, String.class, "viptypeid", false, "VIPTYPEID");
        public final static Property Memo = new Property(3, String.class, "memo", false, "MEMO");
        public final static Property Starttime = new Property(4, String.class, "starttime", false, "STARTTIME");
        /**
         * Properties typed int.class map to INTEGER NOT NULL columns. Both bindValues methods bind
         * them with no null check, and both readEntity methods read them with no isNull check. An
         * entity that never set such a field stores the Java default 0.
         */
        public final static Property Privilege = new Property(5, int.class, "privilege", false, "PRIVILEGE");
        public final static Property Startdate = new Property(6, String.class, "startdate", false, "STARTDATE");
        public final static Property Spid = new Property(7, int.class, "spid", false, "SPID");
        public final static Property Upmoney = new Property(8, String.class, "upmoney", false, "UPMONEY");
        public final static Property Sid = new Property(9, int.class, "sid", false, "SID");
        public final static Property Decmoney = new Property(10, String.class, "decmoney", false, "DECMONEY");
        public final static Property Signname = new Property(11, String.class, "signname", false, "SIGNNAME");
        public final static Property Billtype = new Property(12, int.class, "billtype", false, "BILLTYPE");
        public final static Property Createid = new Property(13, String.class, "createid", false, "CREATEID");
        public final static Property Billid = new Property(14, String.class, "billid", false, "BILLID");
        public final static Property Signtime = new Property(15, String.class, "signtime", false, "SIGNTIME");
        public final static Property Typeid = new Property(16, String.class, "typeid", false, "TYPEID");
        public final static Property Mdstore = new Property(17, String.class, "mdstore", false, "MDSTORE");
        public final static Property Effectday = new Property(18, String.class, "effectday", false, "EFFECTDAY");
        public final static Property Singflag = new Property(19, int.class, "singflag", false, "SINGFLAG");
        public final static Property Createtime = new Property(20, String.class, "createtime", false, "CREATETIME");
        public final static Property Endtime = new Property(21, String.class, "endtime", false, "ENDTIME");
        public final static Property Signid = new Property(22, String.class, "signid", false, "SIGNID");
        public final static Property Fulltype = new Property(23, int.class, "fulltype", false, "FULLTYPE");
        public final static Property Createname = new Property(24, String.class, "createname", false, "CREATENAME");
        public final static Property Enddate = new Property(25, String.class, "enddate", false, "ENDDATE");
        public final static Property Itemtype = new Property(26, int.class, "itemtype", false, "ITEMTYPE");
        public final static Property Salebound = new Property(27, int.class, "salebound", false, "SALEBOUND");
        public final static Property Repeatpresent = new Property(28, int.class, "repeatpresent", false, "REPEATPRESENT");
        public final static Property Updatetime = new Property(29, String.class, "updatetime", false, "UPDATETIME");
        /**
         * BILLNO is declared UNIQUE, so inserting a second row with an existing non-null billno
         * fails with a constraint error. Under SQLite's UNIQUE rules, several rows may still hold
         * NULL here. For example, Billno has ordinal 30, is bound at slot 31 and is read at offset
         * + 30.
         */
        public final static Property Billno = new Property(30, String.class, "billno", false, "BILLNO");
        public final static Property Status = new Property(31, int.class, "status", false, "STATUS");
    }


    /**
     * Builds the DAO from table metadata alone, with no session attached.
     */
    public PromotionBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Links the DAO to the DaoSession that created it, so the base class can use session-level
     * features.
     */
    public PromotionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this again against a database that already has the table
        // does nothing instead of throwing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order fixes every ordinal. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a
        // row inserted with a NULL id gets a new id from SQLite, and ids of deleted rows are not
        // handed out again. No column has a DEFAULT clause, so every NOT NULL column relies on
        // bindValues always binding a value.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTION_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BILLNAME\" TEXT," + // 1: billname
                "\"VIPTYPEID\" TEXT," + // 2: viptypeid
                "\"MEMO\" TEXT," + // 3: memo
                "\"STARTTIME\" TEXT," + // 4: starttime
                "\"PRIVILEGE\" INTEGER NOT NULL ," + // 5: privilege
                "\"STARTDATE\" TEXT," + // 6: startdate
                "\"SPID\" INTEGER NOT NULL ," + // 7: spid
                "\"UPMONEY\" TEXT," + // 8: upmoney
                "\"SID\" INTEGER NOT NULL ," + // 9: sid
                "\"DECMONEY\" TEXT," + // 10: decmoney
                "\"SIGNNAME\" TEXT," + // 11: signname
                "\"BILLTYPE\" INTEGER NOT NULL ," + // 12: billtype
                "\"CREATEID\" TEXT," + // 13: createid
                "\"BILLID\" TEXT," + // 14: billid
                "\"SIGNTIME\" TEXT," + // 15: signtime
                "\"TYPEID\" TEXT," + // 16: typeid
                "\"MDSTORE\" TEXT," + // 17: mdstore
                "\"EFFECTDAY\" TEXT," + // 18: effectday
                "\"SINGFLAG\" INTEGER NOT NULL ," + // 19: singflag
                "\"CREATETIME\" TEXT," + // 20: createtime
                "\"ENDTIME\" TEXT," + // 21: endtime
                "\"SIGNID\" TEXT," + // 22: signid
                "\"FULLTYPE\" INTEGER NOT NULL ," + // 23: fulltype
                "\"CREATENAME\" TEXT," + // 24: createname
                "\"ENDDATE\" TEXT," + // 25: enddate
                "\"ITEMTYPE\" INTEGER NOT NULL ," + // 26: itemtype
                "\"SALEBOUND\" INTEGER NOT NULL ," + // 27: salebound
                "\"REPEATPRESENT\" INTEGER NOT NULL ," + // 28: repeatpresent
                "\"UPDATETIME\" TEXT," + // 29: updatetime
                "\"BILLNO\" TEXT UNIQUE ," + // 30: billno
                "\"STATUS\" INTEGER NOT NULL );"); // 31: status
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing raises an SQL error; with true it
        // is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMOTION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionBean entity) {
        // The statement may be reused for several entities, and any null field below is skipped
        // rather than bound. Without clearing first, a skipped slot would keep the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 as NULL, so on insert SQLite picks the next id. A non-null id is
        // written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String billname = entity.getBillname();
        if (billname != null) {
            stmt.bindString(2, billname);
        }
 
        String viptypeid = entity.getViptypeid();
        if (viptypeid != null) {
            stmt.bindString(3, viptypeid);
        }
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(4, memo);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(5, starttime);
        }
        // Primitive fields are bound without a null check, so 0 is stored when the field was never
        // set, never NULL.
        stmt.bindLong(6, entity.getPrivilege());
 
        String startdate = entity.getStartdate();
        if (startdate != null) {
            stmt.bindString(7, startdate);
        }
        stmt.bindLong(8, entity.getSpid());
 
        String upmoney = entity.getUpmoney();
        if (upmoney != null) {
            stmt.bindString(9, upmoney);
        }
        stmt.bindLong(10, entity.getSid());
 
        String decmoney = entity.getDecmoney();
        if (decmoney != null) {
            stmt.bindString(11, decmoney);
        }
 
        String signname = entity.getSignname();
        if (signname != null) {
            stmt.bindString(12, signname);
        }
        stmt.bindLong(13, entity.getBilltype());
 
        String createid = entity.getCreateid();
        if (createid != null) {
            stmt.bindString(14, createid);
        }
 
        String billid = entity.getBillid();
        if (billid != null) {
            stmt.bindString(15, billid);
        }
 
        String signtime = entity.getSigntime();
        if (signtime != null) {
            stmt.bindString(16, signtime);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(17, typeid);
        }
 
        String mdstore = entity.getMdstore();
        if (mdstore != null) {
            stmt.bindString(18, mdstore);
        }
 
        String effectday = entity.getEffectday();
        if (effectday != null) {
            stmt.bindString(19, effectday);
        }
        // Slot 20 holds singflag, ordinal 19. The getter's name must match the entity as spelled
        // here.
        stmt.bindLong(20, entity.getSingflag());
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(21, createtime);
        }
 
        String endtime = entity.getEndtime();
        if (endtime != null) {
            stmt.bindString(22, endtime);
        }
 
        String signid = entity.getSignid();
        if (signid != null) {
            stmt.bindString(23, signid);
        }
        stmt.bindLong(24, entity.getFulltype());
 
        String createname = entity.getCreatename();
        if (createname != null) {
            stmt.bindString(25, createname);
        }
 
        String enddate = entity.getEnddate();
        if (enddate != null) {
            stmt.bindString(26, enddate);
        }
        // Three int columns in a row take slots 27 to 29, matching ordinals 26 to 28.
        stmt.bindLong(27, entity.getItemtype());
        stmt.bindLong(28, entity.getSalebound());
        stmt.bindLong(29, entity.getRepeatpresent());
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(30, updatetime);
        }
 
        // A null billno leaves slot 31 NULL, which the UNIQUE constraint allows for several rows.
        String billno = entity.getBillno();
        if (billno != null) {
            stmt.bindString(31, billno);
        }
        // Status is the last of 32 slots. The statement this is bound to must have exactly as many
        // placeholders as the table has columns.
        stmt.bindLong(32, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionBean entity) {
        // Same mapping as the DatabaseStatement overload above, but for Android's SQLiteStatement
        // directly. The two bodies must stay identical slot for slot, or rows would differ
        // depending on which statement type the base class uses.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String billname = entity.getBillname();
        if (billname != null) {
            stmt.bindString(2, billname);
        }
 
        String viptypeid = entity.getViptypeid();
        if (viptypeid != null) {
            stmt.bindString(3, viptypeid);
        }
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(4, memo);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(5, starttime);
        }
        stmt.bindLong(6, entity.getPrivilege());
 
        String startdate = entity.getStartdate();
        if (startdate != null) {
            stmt.bindString(7, startdate);
        }
        stmt.bindLong(8, entity.getSpid());
 
        String upmoney = entity.getUpmoney();
        if (upmoney != null) {
            stmt.bindString(9, upmoney);
        }
        stmt.bindLong(10, entity.getSid());
 
        String decmoney = entity.getDecmoney();
        if (decmoney != null) {
            stmt.bindString(11, decmoney);
        }
 
        String signname = entity.getSignname();
        if (signname != null) {
            stmt.bindString(12, signname);
        }
        stmt.bindLong(13, entity.getBilltype());
 
        String createid = entity.getCreateid();
        if (createid != null) {
            stmt.bindString(14, createid);
        }
 
        String billid = entity.getBillid();
        if (billid != null) {
            stmt.bindString(15, billid);
        }
 
        String signtime = entity.getSigntime();
        if (signtime != null) {
            stmt.bindString(16, signtime);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(17, typeid);
        }
 
        String mdstore = entity.getMdstore();
        if (mdstore != null) {
            stmt.bindString(18, mdstore);
        }
 
        String effectday = entity.getEffectday();
        if (effectday != null) {
            stmt.bindString(19, effectday);
        }
        stmt.bindLong(20, entity.getSingflag());
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(21, createtime);
        }
 
        String endtime = entity.getEndtime();
        if (endtime != null) {
            stmt.bindString(22, endtime);
        }
 
        String signid = entity.getSignid();
        if (signid != null) {
            stmt.bindString(23, signid);
        }
        stmt.bindLong(24, entity.getFulltype());
 
        String createname = entity.getCreatename();
        if (createname != null) {
            stmt.bindString(25, createname);
        }
 
        String enddate = entity.getEnddate();
        if (enddate != null) {
            stmt.bindString(26, enddate);
        }
        stmt.bindLong(27, entity.getItemtype());
        stmt.bindLong(28, entity.getSalebound());
        stmt.bindLong(29, entity.getRepeatpresent());
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(30, updatetime);
        }
 
        String billno = entity.getBillno();
        if (billno != null) {
            stmt.bindString(31, billno);
        }
        stmt.bindLong(32, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is the first of
        // them. A NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PromotionBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the PromotionBean
        // constructor's parameter list exactly. A swap between two String columns, such as
        // starttime and startdate, would compile and quietly mix the fields up. String columns
        // become null when NULL; int columns are read directly because the schema declares them
        // NOT NULL.
        PromotionBean entity = new PromotionBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // billname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // viptypeid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // memo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // starttime
            cursor.getInt(offset + 5), // privilege
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // startdate
            cursor.getInt(offset + 7), // spid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // upmoney
            cursor.getInt(offset + 9), // sid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // decmoney
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // signname
            cursor.getInt(offset + 12), // billtype
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createid
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // billid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // signtime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // typeid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // mdstore
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // effectday
            cursor.getInt(offset + 19), // singflag
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // createtime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // endtime
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // signid
            cursor.getInt(offset + 23), // fulltype
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // createname
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // enddate
            cursor.getInt(offset + 26), // itemtype
            cursor.getInt(offset + 27), // salebound
            cursor.getInt(offset + 28), // repeatpresent
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // updatetime
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // billno
            cursor.getInt(offset + 31) // status
        );
        // Returns a new instance holding the row as read.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromotionBean entity, int offset) {
        // Refreshes an existing instance in place instead of creating one, using the same offsets
        // as the constructor path. Every setter runs, so each field, including id, is replaced by
        // the row's value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setViptypeid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMemo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStarttime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrivilege(cursor.getInt(offset + 5));
        entity.setStartdate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpid(cursor.getInt(offset + 7));
        entity.setUpmoney(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSid(cursor.getInt(offset + 9));
        entity.setDecmoney(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSignname(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBilltype(cursor.getInt(offset + 12));
        entity.setCreateid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBillid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSigntime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTypeid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMdstore(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEffectday(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSingflag(cursor.getInt(offset + 19));
        entity.setCreatetime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEndtime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSignid(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFulltype(cursor.getInt(offset + 23));
        entity.setCreatename(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setEnddate(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setItemtype(cursor.getInt(offset + 26));
        entity.setSalebound(cursor.getInt(offset + 27));
        entity.setRepeatpresent(cursor.getInt(offset + 28));
        entity.setUpdatetime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setBillno(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setStatus(cursor.getInt(offset + 31));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PromotionBean entity, long rowId) {
        // SQLite's row id is the _id value, since that column is INTEGER PRIMARY KEY. Writing it
        // into the entity lets later updates and deletes find the row. For example, an entity with
        // null id inserted into an empty table gets rowId 1, and its id becomes 1.
        entity.setId(rowId);
        // The returned key is the same row id, boxed as Long.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PromotionBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            // Before insert this is null when the caller never set an id.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PromotionBean entity) {
        // Unlike getKey, this calls getId without a null check, so the entity passed in must not
        // be null. It tells an entity with an id apart from one whose id is still null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update statements on existing rows, matched by
        // _id, instead of treating rows as insert-only.
        return true;
    }
    
}
