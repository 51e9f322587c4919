/*
 * Stores HangBillsBean objects in the HANG_BILLS_BEAN table through greenDAO's AbstractDao, which
 * calls these methods for every insert, update and load. Writes flow from the entity's getters
 * into a reused statement in bindValues. Reads flow from a cursor at a column offset into the
 * constructor or the setters in readEntity. Property ordinals, CREATE TABLE column order, bind
 * indexes minus one and cursor offsets all name the same eleven fields in the same order. The key
 * generated on insert is written back by updateKeyAfterInsert.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.HangBillsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HANG_BILLS_BEAN".
*/
public class HangBillsBeanDao extends AbstractDao<HangBillsBean, Long> {

    public static final String TABLENAME = "HANG_BILLS_BEAN";

    /**
     * Properties of entity HangBillsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary-key property at ordinal 0, mapped to _id. The other ordinals double as cursor
         * offsets and, plus one, as bind indexes.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BillId = new Property(1, String.class, "billId", false, "BILL_ID");
        public final static Property CashId = new Property(2, String.class, "cashId", false, "CASH_ID");
        /**
         * createDate is a primitive long, unlike createTime, which is a String. Its column is
         * therefore INTEGER NOT NULL, and it is bound and read without null checks.
         */
        public final static Property CreateDate = new Property(3, long.class, "createDate", false, "CREATE_DATE");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ProductJson = new Property(5, String.class, "productJson", false, "PRODUCT_JSON");
        public final static Property MemberJson = new Property(6, String.class, "memberJson", false, "MEMBER_JSON");
        public final static Property ClerkJson = new Property(7, String.class, "clerkJson", false, "CLERK_JSON");
        public final static Property Mark = new Property(8, String.class, "mark", false, "MARK");
        public final static Property SaleFlag = new Property(9, String.class, "saleFlag", false, "SALE_FLAG");
        public final static Property Amt = new Property(10, String.class, "amt", false, "AMT");
    }


    public HangBillsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HangBillsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, letting schema setup run again on
        // an existing database without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is the SQLite rowid and receives a generated key when bound as NULL. CREATE_DATE is
        // the only NOT NULL column; every TEXT column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HANG_BILLS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BILL_ID\" TEXT," + // 1: billId
                "\"CASH_ID\" TEXT," + // 2: cashId
                "\"CREATE_DATE\" INTEGER NOT NULL ," + // 3: createDate
                "\"CREATE_TIME\" TEXT," + // 4: createTime
                "\"PRODUCT_JSON\" TEXT," + // 5: productJson
                "\"MEMBER_JSON\" TEXT," + // 6: memberJson
                "\"CLERK_JSON\" TEXT," + // 7: clerkJson
                "\"MARK\" TEXT," + // 8: mark
                "\"SALE_FLAG\" TEXT," + // 9: saleFlag
                "\"AMT\" TEXT);"); // 10: amt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HANG_BILLS_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into a reused statement at 1-based indexes (ordinal plus one). It must
     * match the SQLiteStatement overload exactly, since the base class may use either.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HangBillsBean entity) {
        // Without this, a parameter bound for a previous entity would remain set whenever the
        // current entity's field is null and its bind is skipped.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite generates the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String billId = entity.getBillId();
        if (billId != null) {
            stmt.bindString(2, billId);
        }
 
        String cashId = entity.getCashId();
        if (cashId != null) {
            stmt.bindString(3, cashId);
        }
        // Always bound, with no null check, because a long cannot be null. Index 4 is ordinal 3
        // plus one.
        stmt.bindLong(4, entity.getCreateDate());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String productJson = entity.getProductJson();
        if (productJson != null) {
            stmt.bindString(6, productJson);
        }
 
        String memberJson = entity.getMemberJson();
        if (memberJson != null) {
            stmt.bindString(7, memberJson);
        }
 
        String clerkJson = entity.getClerkJson();
        if (clerkJson != null) {
            stmt.bindString(8, clerkJson);
        }
 
        String mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(9, mark);
        }
 
        String saleFlag = entity.getSaleFlag();
        if (saleFlag != null) {
            stmt.bindString(10, saleFlag);
        }
 
        String amt = entity.getAmt();
        if (amt != null) {
            stmt.bindString(11, amt);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, for the plain Android statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HangBillsBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String billId = entity.getBillId();
        if (billId != null) {
            stmt.bindString(2, billId);
        }
 
        String cashId = entity.getCashId();
        if (cashId != null) {
            stmt.bindString(3, cashId);
        }
        stmt.bindLong(4, entity.getCreateDate());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String productJson = entity.getProductJson();
        if (productJson != null) {
            stmt.bindString(6, productJson);
        }
 
        String memberJson = entity.getMemberJson();
        if (memberJson != null) {
            stmt.bindString(7, memberJson);
        }
 
        String clerkJson = entity.getClerkJson();
        if (clerkJson != null) {
            stmt.bindString(8, clerkJson);
        }
 
        String mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(9, mark);
        }
 
        String saleFlag = entity.getSaleFlag();
        if (saleFlag != null) {
            stmt.bindString(10, saleFlag);
        }
 
        String amt = entity.getAmt();
        if (amt != null) {
            stmt.bindString(11, amt);
        }
    }

    /**
     * Returns just the _id at the offset, or null when it is NULL, without constructing an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a fresh entity from eleven columns starting at the offset, in constructor parameter
     * order. With offset 0, productJson comes from column 5 and amt from column 10.
     */
    @Override
    public HangBillsBean readEntity(Cursor cursor, int offset) {
        HangBillsBean entity = new HangBillsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // billId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cashId
            cursor.getLong(offset + 3), // createDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productJson
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // memberJson
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // clerkJson
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mark
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // saleFlag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // amt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HangBillsBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCashId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // createDate is read with getLong and no isNull check, relying on the NOT NULL column.
        entity.setCreateDate(cursor.getLong(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMemberJson(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClerkJson(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSaleFlag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAmt(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * Stores the row id returned by the insert into the entity. Since _id is INTEGER PRIMARY KEY,
     * that row id equals the new _id, for example 7 for the seventh row inserted into a table that
     * has never held rows.
     */
    @Override
    protected final Long updateKeyAfterInsert(HangBillsBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HangBillsBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity carries an id; greenDAO's save relies on this to update rather than
     * insert.
     */
    @Override
    public boolean hasKey(HangBillsBean entity) {
        return entity.getId() != null;
    }

    /**
     * Entities are changeable through setters, which the in-place readEntity and
     * updateKeyAfterInsert use.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
