/*
 * Maps a nineteen-column record to and from the PAY_FLOW_BEAN SQLite table through the greenDAO
 * AbstractDao base class. Most fields are strings, plus a long createTime and a double amt.
 * createTable and dropTable manage the schema, and the two bindValues overloads write an entity
 * into a prepared statement. readKey and the two readEntity overloads read a cursor row back into
 * a new or existing entity. Every field is located by one shared position. The Properties ordinal
 * equals the CREATE TABLE column index and the cursor offset, and the statement bind index is
 * always that ordinal plus one.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.PayFlowBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAY_FLOW_BEAN".
*/
public class PayFlowBeanDao extends AbstractDao<PayFlowBean, Long> {

    /**
     * Must equal the quoted table name that createTable and dropTable repeat as literals.
     */
    public static final String TABLENAME = "PAY_FLOW_BEAN";

    /**
     * Properties of entity PayFlowBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key column is named _id, unlike the other upper-case column names, and holds the
         * SQLite row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
        /**
         * createTime is a primitive long in an INTEGER NOT NULL column, so it is always bound and
         * read back without a null check. createTimeStr beside it is a separate nullable TEXT
         * column.
         */
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateTimeStr = new Property(3, String.class, "createTimeStr", false, "CREATE_TIME_STR");
        public final static Property SaleId = new Property(4, String.class, "saleId", false, "SALE_ID");
        public final static Property CashMan = new Property(5, String.class, "cashMan", false, "CASH_MAN");
        public final static Property CashId = new Property(6, String.class, "cashId", false, "CASH_ID");
        /**
         * amt is a primitive double in a REAL NOT NULL column, bound with bindDouble at index 8.
         */
        public final static Property Amt = new Property(7, double.class, "amt", false, "AMT");
        /**
         * These three flag fields are Strings in TEXT columns, so they may be NULL and compare as
         * text in queries.
         */
        public final static Property HasUploadFlag = new Property(8, String.class, "hasUploadFlag", false, "HAS_UPLOAD_FLAG");
        public final static Property CanReturnFlag = new Property(9, String.class, "canReturnFlag", false, "CAN_RETURN_FLAG");
        public final static Property SaleFlag = new Property(10, String.class, "saleFlag", false, "SALE_FLAG");
        public final static Property ClerkName = new Property(11, String.class, "clerkName", false, "CLERK_NAME");
        public final static Property ClerkId = new Property(12, String.class, "clerkId", false, "CLERK_ID");
        public final static Property MemberName = new Property(13, String.class, "memberName", false, "MEMBER_NAME");
        public final static Property MemberCardNum = new Property(14, String.class, "memberCardNum", false, "MEMBER_CARD_NUM");
        public final static Property MemberId = new Property(15, String.class, "memberId", false, "MEMBER_ID");
        public final static Property Phone = new Property(16, String.class, "phone", false, "PHONE");
        public final static Property PayName = new Property(17, String.class, "payName", false, "PAY_NAME");
        public final static Property StoreName = new Property(18, String.class, "storeName", false, "STORE_NAME");
    }


    public PayFlowBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PayFlowBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only CREATE_TIME and AMT carry NOT NULL, matching the two primitive fields. Inserting a
        // column here shifts every later ordinal, bind index and cursor offset in this class.
        db.execSQL("CREATE TABLE " + constraint + "\"PAY_FLOW_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA\" TEXT," + // 1: data
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 2: createTime
                "\"CREATE_TIME_STR\" TEXT," + // 3: createTimeStr
                "\"SALE_ID\" TEXT," + // 4: saleId
                "\"CASH_MAN\" TEXT," + // 5: cashMan
                "\"CASH_ID\" TEXT," + // 6: cashId
                "\"AMT\" REAL NOT NULL ," + // 7: amt
                "\"HAS_UPLOAD_FLAG\" TEXT," + // 8: hasUploadFlag
                "\"CAN_RETURN_FLAG\" TEXT," + // 9: canReturnFlag
                "\"SALE_FLAG\" TEXT," + // 10: saleFlag
                "\"CLERK_NAME\" TEXT," + // 11: clerkName
                "\"CLERK_ID\" TEXT," + // 12: clerkId
                "\"MEMBER_NAME\" TEXT," + // 13: memberName
                "\"MEMBER_CARD_NUM\" TEXT," + // 14: memberCardNum
                "\"MEMBER_ID\" TEXT," + // 15: memberId
                "\"PHONE\" TEXT," + // 16: phone
                "\"PAY_NAME\" TEXT," + // 17: payName
                "\"STORE_NAME\" TEXT);"); // 18: storeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAY_FLOW_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PayFlowBean entity) {
        // Resetting all parameters first means a String field skipped below is stored as NULL
        // rather than keeping the value from an entity bound earlier.
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite assigns the AUTOINCREMENT key on insert and
        // updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
        // Bound unconditionally because a primitive long cannot be null; index 3 matches ordinal
        // 2.
        stmt.bindLong(3, entity.getCreateTime());
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(4, createTimeStr);
        }
 
        String saleId = entity.getSaleId();
        if (saleId != null) {
            stmt.bindString(5, saleId);
        }
 
        String cashMan = entity.getCashMan();
        if (cashMan != null) {
            stmt.bindString(6, cashMan);
        }
 
        String cashId = entity.getCashId();
        if (cashId != null) {
            stmt.bindString(7, cashId);
        }
        // Bound unconditionally as a REAL; index 8 matches ordinal 7 of Amt.
        stmt.bindDouble(8, entity.getAmt());
 
        // Each String field from here on is bound only when non-null, at its ordinal plus one.
        String hasUploadFlag = entity.getHasUploadFlag();
        if (hasUploadFlag != null) {
            stmt.bindString(9, hasUploadFlag);
        }
 
        String canReturnFlag = entity.getCanReturnFlag();
        if (canReturnFlag != null) {
            stmt.bindString(10, canReturnFlag);
        }
 
        String saleFlag = entity.getSaleFlag();
        if (saleFlag != null) {
            stmt.bindString(11, saleFlag);
        }
 
        String clerkName = entity.getClerkName();
        if (clerkName != null) {
            stmt.bindString(12, clerkName);
        }
 
        String clerkId = entity.getClerkId();
        if (clerkId != null) {
            stmt.bindString(13, clerkId);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(14, memberName);
        }
 
        String memberCardNum = entity.getMemberCardNum();
        if (memberCardNum != null) {
            stmt.bindString(15, memberCardNum);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(16, memberId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(17, phone);
        }
 
        String payName = entity.getPayName();
        if (payName != null) {
            stmt.bindString(18, payName);
        }
 
        // storeName is ordinal 18, so it binds at index 19, the last parameter.
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(19, storeName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PayFlowBean entity) {
        // Must bind the same values at the same indexes as the DatabaseStatement overload, so a
        // column change goes into both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
        stmt.bindLong(3, entity.getCreateTime());
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(4, createTimeStr);
        }
 
        String saleId = entity.getSaleId();
        if (saleId != null) {
            stmt.bindString(5, saleId);
        }
 
        String cashMan = entity.getCashMan();
        if (cashMan != null) {
            stmt.bindString(6, cashMan);
        }
 
        String cashId = entity.getCashId();
        if (cashId != null) {
            stmt.bindString(7, cashId);
        }
        stmt.bindDouble(8, entity.getAmt());
 
        String hasUploadFlag = entity.getHasUploadFlag();
        if (hasUploadFlag != null) {
            stmt.bindString(9, hasUploadFlag);
        }
 
        String canReturnFlag = entity.getCanReturnFlag();
        if (canReturnFlag != null) {
            stmt.bindString(10, canReturnFlag);
        }
 
        String saleFlag = entity.getSaleFlag();
        if (saleFlag != null) {
            stmt.bindString(11, saleFlag);
        }
 
        String clerkName = entity.getClerkName();
        if (clerkName != null) {
            stmt.bindString(12, clerkName);
        }
 
        String clerkId = entity.getClerkId();
        if (clerkId != null) {
            stmt.bindString(13, clerkId);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(14, memberName);
        }
 
        String memberCardNum = entity.getMemberCardNum();
        if (memberCardNum != null) {
            stmt.bindString(15, memberCardNum);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(16, memberId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(17, phone);
        }
 
        String payName = entity.getPayName();
        if (payName != null) {
            stmt.bindString(18, payName);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(19, storeName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset without building an entity, returning null when that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PayFlowBean readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its ordinal, so with offset 19 the id comes from
        // column 19 and storeName from column 37. createTime and amt are read directly because
        // their columns are NOT NULL; every String goes through isNull so SQL NULL stays null.
        PayFlowBean entity = new PayFlowBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // data
            cursor.getLong(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createTimeStr
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // saleId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cashMan
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cashId
            cursor.getDouble(offset + 7), // amt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hasUploadFlag
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // canReturnFlag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // saleFlag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // clerkName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // clerkId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // memberName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // memberCardNum
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // memberId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // phone
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // payName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // storeName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PayFlowBean entity, int offset) {
        // Overwrites every field of an existing instance in place using the same offsets, so the
        // caller keeps its object reference.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read with getLong and no isNull check, relying on the NOT NULL constraint from
        // createTable.
        entity.setCreateTime(cursor.getLong(offset + 2));
        entity.setCreateTimeStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSaleId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCashMan(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCashId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAmt(cursor.getDouble(offset + 7));
        entity.setHasUploadFlag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCanReturnFlag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSaleFlag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClerkName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setClerkId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMemberName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMemberCardNum(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMemberId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPhone(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPayName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStoreName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PayFlowBean entity, long rowId) {
        // Copies the row id SQLite assigned onto the entity; a row stored as 12 leaves getId
        // returning 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PayFlowBean entity) {
        // Returns null both for a null entity and for an entity whose id is unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PayFlowBean entity) {
        // Dereferences entity without a null check, so only non-null entities may be passed. True
        // means a key is already present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class treat these entities as updatable.
        return true;
    }
    
}
