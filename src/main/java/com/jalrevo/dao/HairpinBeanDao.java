/*
 * Maps HairpinBean objects to rows of the HAIRPIN_BEAN SQLite table for greenDAO's AbstractDao,
 * which drives every call here. createTable and dropTable manage the schema. On writes the base
 * class hands a reused statement to one of the two bindValues overloads. On reads it passes a
 * cursor and a column offset to readKey or readEntity. The shared invariant is column order: each
 * Property ordinal, each CREATE TABLE position, each bind index minus one and each cursor offset
 * name the same field. After an insert, updateKeyAfterInsert copies the generated row id back into
 * the entity, so getKey and hasKey then see it.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.HairpinBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HAIRPIN_BEAN".
*/
public class HairpinBeanDao extends AbstractDao<HairpinBean, Long> {

    /**
     * Bare table name, without the double quotes that createTable and dropTable put around it in
     * their SQL.
     */
    public static final String TABLENAME = "HAIRPIN_BEAN";

    /**
     * Properties of entity HairpinBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set. Id is the only property marked true, and it
         * maps to the _id column rather than an upper-case field name. Every ordinal below is also
         * the cursor offset that readEntity uses and one less than the bind index in bindValues.
         * Adding or reordering a property therefore means changing Properties, createTable, both
         * bindValues overloads and both readEntity overloads together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TypeId = new Property(1, String.class, "typeId", false, "TYPE_ID");
        public final static Property TypeName = new Property(2, String.class, "typeName", false, "TYPE_NAME");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
        public final static Property VipId = new Property(4, String.class, "vipId", false, "VIP_ID");
        public final static Property VipNo = new Property(5, String.class, "vipNo", false, "VIP_NO");
        public final static Property VipName = new Property(6, String.class, "vipName", false, "VIP_NAME");
        public final static Property Payid = new Property(7, String.class, "payid", false, "PAYID");
        public final static Property Payname = new Property(8, String.class, "payname", false, "PAYNAME");
        public final static Property Payamt = new Property(9, String.class, "payamt", false, "PAYAMT");
        public final static Property Amt = new Property(10, String.class, "amt", false, "AMT");
        public final static Property RechargeMoney = new Property(11, String.class, "rechargeMoney", false, "RECHARGE_MONEY");
        public final static Property SendMoney = new Property(12, String.class, "sendMoney", false, "SEND_MONEY");
        public final static Property SendPoint = new Property(13, String.class, "sendPoint", false, "SEND_POINT");
        public final static Property Point = new Property(14, String.class, "point", false, "POINT");
        public final static Property BillNo = new Property(15, String.class, "billNo", false, "BILL_NO");
        public final static Property Memo = new Property(16, String.class, "memo", false, "MEMO");
        public final static Property Sn = new Property(17, String.class, "sn", false, "SN");
        public final static Property Trade = new Property(18, String.class, "trade", false, "TRADE");
        public final static Property Saleid = new Property(19, String.class, "saleid", false, "SALEID");
        public final static Property Salename = new Property(20, String.class, "salename", false, "SALENAME");
        public final static Property StoreName = new Property(21, String.class, "storeName", false, "STORE_NAME");
        public final static Property UserName = new Property(22, String.class, "userName", false, "USER_NAME");
        public final static Property CreateTime = new Property(23, String.class, "createTime", false, "CREATE_TIME");
        /**
         * The only primitive property. An int cannot hold null, so its column is NOT NULL,
         * bindValues binds it without a null check, and readEntity reads it without isNull.
         */
        public final static Property ScopeId = new Property(24, int.class, "scopeId", false, "SCOPE_ID");
    }


    /**
     * Variant without a session; the two-argument form below also hands the DaoSession to the base
     * class.
     */
    public HairpinBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HairpinBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "HAIRPIN_BEAN"
        // (...). Calling it against a database that already has the table is then a no-op instead
        // of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it is the SQLite rowid and is filled in
        // when bound as NULL. The 23 TEXT columns accept NULL, and only SCOPE_ID is NOT NULL. The
        // trailing comments give each column's property ordinal and must stay in step with
        // Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"HAIRPIN_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE_ID\" TEXT," + // 1: typeId
                "\"TYPE_NAME\" TEXT," + // 2: typeName
                "\"DATA\" TEXT," + // 3: data
                "\"VIP_ID\" TEXT," + // 4: vipId
                "\"VIP_NO\" TEXT," + // 5: vipNo
                "\"VIP_NAME\" TEXT," + // 6: vipName
                "\"PAYID\" TEXT," + // 7: payid
                "\"PAYNAME\" TEXT," + // 8: payname
                "\"PAYAMT\" TEXT," + // 9: payamt
                "\"AMT\" TEXT," + // 10: amt
                "\"RECHARGE_MONEY\" TEXT," + // 11: rechargeMoney
                "\"SEND_MONEY\" TEXT," + // 12: sendMoney
                "\"SEND_POINT\" TEXT," + // 13: sendPoint
                "\"POINT\" TEXT," + // 14: point
                "\"BILL_NO\" TEXT," + // 15: billNo
                "\"MEMO\" TEXT," + // 16: memo
                "\"SN\" TEXT," + // 17: sn
                "\"TRADE\" TEXT," + // 18: trade
                "\"SALEID\" TEXT," + // 19: saleid
                "\"SALENAME\" TEXT," + // 20: salename
                "\"STORE_NAME\" TEXT," + // 21: storeName
                "\"USER_NAME\" TEXT," + // 22: userName
                "\"CREATE_TIME\" TEXT," + // 23: createTime
                "\"SCOPE_ID\" INTEGER NOT NULL );"); // 24: scopeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "HAIRPIN_BEAN", which tolerates a missing
        // table. With false, dropping an absent table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HAIRPIN_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity through greenDAO's Database
     * abstraction. The SQLiteStatement overload below does the same for a raw Android statement,
     * and the two must stay identical or writes would differ by path. Parameters are 1-based, so
     * each value goes to its property ordinal plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HairpinBean entity) {
        // The base class reuses compiled statements, so values bound for the previous entity would
        // otherwise survive. After clearing, every parameter skipped by a null check below is
        // bound as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, that is NULL, which makes SQLite assign the next
        // AUTOINCREMENT key. A set id is written as-is, as when updating an existing row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String typeId = entity.getTypeId();
        // Example of the index shift: typeId has ordinal 1, so it binds at index 2; storeName,
        // ordinal 21, binds at 22.
        if (typeId != null) {
            stmt.bindString(2, typeId);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(3, typeName);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
 
        String vipId = entity.getVipId();
        if (vipId != null) {
            stmt.bindString(5, vipId);
        }
 
        String vipNo = entity.getVipNo();
        if (vipNo != null) {
            stmt.bindString(6, vipNo);
        }
 
        String vipName = entity.getVipName();
        if (vipName != null) {
            stmt.bindString(7, vipName);
        }
 
        String payid = entity.getPayid();
        if (payid != null) {
            stmt.bindString(8, payid);
        }
 
        String payname = entity.getPayname();
        if (payname != null) {
            stmt.bindString(9, payname);
        }
 
        String payamt = entity.getPayamt();
        if (payamt != null) {
            stmt.bindString(10, payamt);
        }
 
        String amt = entity.getAmt();
        if (amt != null) {
            stmt.bindString(11, amt);
        }
 
        String rechargeMoney = entity.getRechargeMoney();
        if (rechargeMoney != null) {
            stmt.bindString(12, rechargeMoney);
        }
 
        String sendMoney = entity.getSendMoney();
        if (sendMoney != null) {
            stmt.bindString(13, sendMoney);
        }
 
        String sendPoint = entity.getSendPoint();
        if (sendPoint != null) {
            stmt.bindString(14, sendPoint);
        }
 
        String point = entity.getPoint();
        if (point != null) {
            stmt.bindString(15, point);
        }
 
        String billNo = entity.getBillNo();
        if (billNo != null) {
            stmt.bindString(16, billNo);
        }
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(17, memo);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(18, sn);
        }
 
        String trade = entity.getTrade();
        if (trade != null) {
            stmt.bindString(19, trade);
        }
 
        String saleid = entity.getSaleid();
        if (saleid != null) {
            stmt.bindString(20, saleid);
        }
 
        String salename = entity.getSalename();
        if (salename != null) {
            stmt.bindString(21, salename);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(22, storeName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(23, userName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(24, createTime);
        }
        // Bound unconditionally because a primitive int is never null. The int widens to long, so
        // a scopeId of 3 is stored as the integer 3 at index 25.
        stmt.bindLong(25, entity.getScopeId());
    }

    /**
     * Same binding sequence as the DatabaseStatement overload, index for index, for the plain
     * Android SQLiteStatement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HairpinBean entity) {
        // Cleared for the same reason as in the other overload: stale bindings from an earlier
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(2, typeId);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(3, typeName);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
 
        String vipId = entity.getVipId();
        if (vipId != null) {
            stmt.bindString(5, vipId);
        }
 
        String vipNo = entity.getVipNo();
        if (vipNo != null) {
            stmt.bindString(6, vipNo);
        }
 
        String vipName = entity.getVipName();
        if (vipName != null) {
            stmt.bindString(7, vipName);
        }
 
        String payid = entity.getPayid();
        if (payid != null) {
            stmt.bindString(8, payid);
        }
 
        String payname = entity.getPayname();
        if (payname != null) {
            stmt.bindString(9, payname);
        }
 
        String payamt = entity.getPayamt();
        if (payamt != null) {
            stmt.bindString(10, payamt);
        }
 
        String amt = entity.getAmt();
        if (amt != null) {
            stmt.bindString(11, amt);
        }
 
        String rechargeMoney = entity.getRechargeMoney();
        if (rechargeMoney != null) {
            stmt.bindString(12, rechargeMoney);
        }
 
        String sendMoney = entity.getSendMoney();
        if (sendMoney != null) {
            stmt.bindString(13, sendMoney);
        }
 
        String sendPoint = entity.getSendPoint();
        if (sendPoint != null) {
            stmt.bindString(14, sendPoint);
        }
 
        String point = entity.getPoint();
        if (point != null) {
            stmt.bindString(15, point);
        }
 
        String billNo = entity.getBillNo();
        if (billNo != null) {
            stmt.bindString(16, billNo);
        }
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(17, memo);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(18, sn);
        }
 
        String trade = entity.getTrade();
        if (trade != null) {
            stmt.bindString(19, trade);
        }
 
        String saleid = entity.getSaleid();
        if (saleid != null) {
            stmt.bindString(20, saleid);
        }
 
        String salename = entity.getSalename();
        if (salename != null) {
            stmt.bindString(21, salename);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(22, storeName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(23, userName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(24, createTime);
        }
        stmt.bindLong(25, entity.getScopeId());
    }

    /**
     * Reads only the primary key from the row, without building an entity, and returns null when
     * the _id column is NULL. The offset is the column where this entity's fields begin.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row at the given column offset, passing all 25 values to the
     * constructor in ordinal order. With offset 10, for example, id comes from column 10 and
     * scopeId from column 34. Every nullable column is checked with isNull first, so a NULL always
     * becomes a Java null.
     */
    @Override
    public HairpinBean readEntity(Cursor cursor, int offset) {
        // Argument order must match the HairpinBean constructor's parameter list. scopeId is read
        // with getInt and no null check, relying on the NOT NULL column.
        HairpinBean entity = new HairpinBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // typeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // typeName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // data
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vipId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vipNo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vipName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // payid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // payname
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // payamt
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // amt
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rechargeMoney
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sendMoney
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sendPoint
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // point
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // billNo
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // memo
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sn
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // trade
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // saleid
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // salename
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // storeName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // userName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // createTime
            cursor.getInt(offset + 24) // scopeId
        );
        return entity;
    }
     
    /**
     * Overwrites an existing entity's fields from the row through its setters instead of
     * allocating a new object, so holders of that instance see the refreshed values. The
     * column-to-field mapping is the same as in the constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, HairpinBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTypeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVipId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVipNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVipName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPayid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPayname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPayamt(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAmt(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRechargeMoney(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSendMoney(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSendPoint(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPoint(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBillNo(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMemo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSn(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTrade(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSaleid(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSalename(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStoreName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUserName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCreateTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // As in the constructor form, scopeId skips isNull because SCOPE_ID cannot be NULL.
        entity.setScopeId(cursor.getInt(offset + 24));
     }
    
    /**
     * Called with the row id SQLite returned for an insert. Because _id is INTEGER PRIMARY KEY,
     * that row id is the _id value itself, so storing it makes the in-memory entity match its row.
     * For example, an entity inserted with a null id into a table whose largest id ever used is 41
     * receives 42, and getId then returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(HairpinBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id, or null both for a null entity and for one not yet inserted.
     */
    @Override
    public Long getKey(HairpinBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id exists, either set by the caller or written back by updateKeyAfterInsert.
     * greenDAO's save uses this to choose between update and insert.
     */
    @Override
    public boolean hasKey(HairpinBean entity) {
        return entity.getId() != null;
    }

    /**
     * Declares these entities changeable after creation through setters, which the in-place
     * readEntity and updateKeyAfterInsert both depend on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
