/*
 * Maps SysUserBean objects to rows of one SQLite table through the greenDAO base class, keyed by a
 * nullable Long id. createTable and dropTable manage the table itself. bindValues copies an entity
 * into a prepared statement, and readKey and the readEntity methods copy cursor values back. All
 * of them rely on one column order, 0 to 28, shared by the Properties ordinals, the CREATE TABLE
 * column list, the bind indexes (ordinal plus one) and the cursor positions (offset plus ordinal).
 * After an insert the new row id comes back through updateKeyAfterInsert and is stored on the
 * entity.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.SysUserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYS_USER_BEAN".
 */
public class SysUserBeanDao extends AbstractDao<SysUserBean, Long> {

    /**
     * Name of the backing table. createTable and dropTable spell the same name out in their SQL
     * strings instead of using this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "SYS_USER_BEAN";

    /**
     * Properties of entity SysUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, whether it is the primary key,
         * and column name, and queries built from these refer to columns by that name. The ordinal
         * must match the column's position in createTable, because readEntity reads column offset
         * plus ordinal and bindValues binds index ordinal plus one. Only Id is marked as primary
         * key, and it maps to the column "_id" rather than an upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Roleid = new Property(2, String.class, "roleid", false, "ROLEID");
        /**
         * Properties typed int.class match NOT NULL INTEGER columns and primitive fields, so they
         * are always bound and read without a null check; the String and Long ones may hold null.
         */
        public final static Property Spid = new Property(3, int.class, "spid", false, "SPID");
        public final static Property Userid = new Property(4, String.class, "userid", false, "USERID");
        public final static Property Logincount = new Property(5, String.class, "logincount", false, "LOGINCOUNT");
        public final static Property Sid = new Property(6, int.class, "sid", false, "SID");
        public final static Property Stopflag = new Property(7, int.class, "stopflag", false, "STOPFLAG");
        public final static Property Cashprvi = new Property(8, String.class, "cashprvi", false, "CASHPRVI");
        public final static Property Cashprvi2 = new Property(9, String.class, "cashprvi2", false, "CASHPRVI2");
        public final static Property Main_id = new Property(10, int.class, "main_id", false, "MAIN_ID");
        public final static Property Saleflag = new Property(11, int.class, "saleflag", false, "SALEFLAG");
        public final static Property Inpriceflag = new Property(12, String.class, "inpriceflag", false, "INPRICEFLAG");
        public final static Property Createtime = new Property(13, String.class, "createtime", false, "CREATETIME");
        public final static Property Lastip = new Property(14, String.class, "lastip", false, "LASTIP");
        public final static Property Lastlogin = new Property(15, String.class, "lastlogin", false, "LASTLOGIN");
        public final static Property Mobile = new Property(16, String.class, "mobile", false, "MOBILE");
        public final static Property Cashflag = new Property(17, String.class, "cashflag", false, "CASHFLAG");
        public final static Property Operid = new Property(18, String.class, "operid", false, "OPERID");
        public final static Property Adminflag = new Property(19, int.class, "adminflag", false, "ADMINFLAG");
        public final static Property Dsc = new Property(20, int.class, "dsc", false, "DSC");
        public final static Property Maxround = new Property(21, String.class, "maxround", false, "MAXROUND");
        public final static Property Opername = new Property(22, String.class, "opername", false, "OPERNAME");
        public final static Property Rechargeflag = new Property(23, int.class, "rechargeflag", false, "RECHARGEFLAG");
        public final static Property Name = new Property(24, String.class, "name", false, "NAME");
        public final static Property Rfid = new Property(25, String.class, "rfid", false, "RFID");
        public final static Property Pwd = new Property(26, String.class, "pwd", false, "PWD");
        public final static Property Updatetime = new Property(27, String.class, "updatetime", false, "UPDATETIME");
        public final static Property Status = new Property(28, int.class, "status", false, "STATUS");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public SysUserBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor but also hands the DaoSession to the base class.
     */
    public SysUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS \"SYS_USER_BEAN\"
        // (", so running it on a database that already has the table does nothing instead of
        // failing; with false, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL there lets SQLite pick the
        // next row id, and AUTOINCREMENT keeps ids of deleted rows from being handed out again.
        // The NOT NULL columns are exactly the int-typed ones, and they reject a NULL insert; the
        // TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SYS_USER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"ROLEID\" TEXT," + // 2: roleid
                "\"SPID\" INTEGER NOT NULL ," + // 3: spid
                "\"USERID\" TEXT," + // 4: userid
                "\"LOGINCOUNT\" TEXT," + // 5: logincount
                "\"SID\" INTEGER NOT NULL ," + // 6: sid
                "\"STOPFLAG\" INTEGER NOT NULL ," + // 7: stopflag
                "\"CASHPRVI\" TEXT," + // 8: cashprvi
                "\"CASHPRVI2\" TEXT," + // 9: cashprvi2
                "\"MAIN_ID\" INTEGER NOT NULL ," + // 10: main_id
                "\"SALEFLAG\" INTEGER NOT NULL ," + // 11: saleflag
                "\"INPRICEFLAG\" TEXT," + // 12: inpriceflag
                "\"CREATETIME\" TEXT," + // 13: createtime
                "\"LASTIP\" TEXT," + // 14: lastip
                "\"LASTLOGIN\" TEXT," + // 15: lastlogin
                "\"MOBILE\" TEXT," + // 16: mobile
                "\"CASHFLAG\" TEXT," + // 17: cashflag
                "\"OPERID\" TEXT," + // 18: operid
                "\"ADMINFLAG\" INTEGER NOT NULL ," + // 19: adminflag
                "\"DSC\" INTEGER NOT NULL ," + // 20: dsc
                "\"MAXROUND\" TEXT," + // 21: maxround
                "\"OPERNAME\" TEXT," + // 22: opername
                "\"RECHARGEFLAG\" INTEGER NOT NULL ," + // 23: rechargeflag
                "\"NAME\" TEXT," + // 24: name
                "\"RFID\" TEXT," + // 25: rfid
                "\"PWD\" TEXT," + // 26: pwd
                "\"UPDATETIME\" TEXT," + // 27: updatetime
                "\"STATUS\" INTEGER NOT NULL );"); // 28: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op; with false, execSQL
        // raises an error in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYS_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SysUserBean entity) {
        // The base class reuses prepared statements across entities, so earlier bindings are
        // cleared first. Otherwise a null String field, which is skipped below, would keep the
        // value bound for the previous entity instead of being written as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it goes in as NULL and SQLite assigns a fresh
        // _id; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String roleid = entity.getRoleid();
        if (roleid != null) {
            stmt.bindString(3, roleid);
        }
        // int fields are bound unconditionally with bindLong, widening the int to a long; they can
        // never be null, which matches their NOT NULL columns.
        stmt.bindLong(4, entity.getSpid());
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(5, userid);
        }
 
        String logincount = entity.getLogincount();
        if (logincount != null) {
            stmt.bindString(6, logincount);
        }
        stmt.bindLong(7, entity.getSid());
        stmt.bindLong(8, entity.getStopflag());
 
        String cashprvi = entity.getCashprvi();
        if (cashprvi != null) {
            stmt.bindString(9, cashprvi);
        }
 
        String cashprvi2 = entity.getCashprvi2();
        if (cashprvi2 != null) {
            stmt.bindString(10, cashprvi2);
        }
        stmt.bindLong(11, entity.getMain_id());
        stmt.bindLong(12, entity.getSaleflag());
 
        String inpriceflag = entity.getInpriceflag();
        if (inpriceflag != null) {
            stmt.bindString(13, inpriceflag);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(14, createtime);
        }
 
        String lastip = entity.getLastip();
        if (lastip != null) {
            stmt.bindString(15, lastip);
        }
 
        String lastlogin = entity.getLastlogin();
        if (lastlogin != null) {
            stmt.bindString(16, lastlogin);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(17, mobile);
        }
 
        String cashflag = entity.getCashflag();
        if (cashflag != null) {
            stmt.bindString(18, cashflag);
        }
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(19, operid);
        }
        stmt.bindLong(20, entity.getAdminflag());
        stmt.bindLong(21, entity.getDsc());
 
        String maxround = entity.getMaxround();
        if (maxround != null) {
            stmt.bindString(22, maxround);
        }
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(23, opername);
        }
        stmt.bindLong(24, entity.getRechargeflag());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(25, name);
        }
 
        String rfid = entity.getRfid();
        if (rfid != null) {
            stmt.bindString(26, rfid);
        }
 
        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(27, pwd);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(28, updatetime);
        }
        // Parameter 29 is the last of the 29 columns. A column added to the table needs a matching
        // bind here and in the SQLiteStatement overload below, at index ordinal plus one.
        stmt.bindLong(29, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SysUserBean entity) {
        // Same binding as the DatabaseStatement overload, written against Android's
        // SQLiteStatement directly. Both must keep identical indexes and null handling, since the
        // base class may use either form.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String roleid = entity.getRoleid();
        if (roleid != null) {
            stmt.bindString(3, roleid);
        }
        stmt.bindLong(4, entity.getSpid());
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(5, userid);
        }
 
        String logincount = entity.getLogincount();
        if (logincount != null) {
            stmt.bindString(6, logincount);
        }
        stmt.bindLong(7, entity.getSid());
        stmt.bindLong(8, entity.getStopflag());
 
        String cashprvi = entity.getCashprvi();
        if (cashprvi != null) {
            stmt.bindString(9, cashprvi);
        }
 
        String cashprvi2 = entity.getCashprvi2();
        if (cashprvi2 != null) {
            stmt.bindString(10, cashprvi2);
        }
        stmt.bindLong(11, entity.getMain_id());
        stmt.bindLong(12, entity.getSaleflag());
 
        String inpriceflag = entity.getInpriceflag();
        if (inpriceflag != null) {
            stmt.bindString(13, inpriceflag);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(14, createtime);
        }
 
        String lastip = entity.getLastip();
        if (lastip != null) {
            stmt.bindString(15, lastip);
        }
 
        String lastlogin = entity.getLastlogin();
        if (lastlogin != null) {
            stmt.bindString(16, lastlogin);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(17, mobile);
        }
 
        String cashflag = entity.getCashflag();
        if (cashflag != null) {
            stmt.bindString(18, cashflag);
        }
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(19, operid);
        }
        stmt.bindLong(20, entity.getAdminflag());
        stmt.bindLong(21, entity.getDsc());
 
        String maxround = entity.getMaxround();
        if (maxround != null) {
            stmt.bindString(22, maxround);
        }
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(23, opername);
        }
        stmt.bindLong(24, entity.getRechargeflag());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(25, name);
        }
 
        String rfid = entity.getRfid();
        if (rfid != null) {
            stmt.bindString(26, rfid);
        }
 
        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(27, pwd);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(28, updatetime);
        }
        stmt.bindLong(29, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; a NULL there becomes a null key, checked
        // with isNull first so that a missing id is not read as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SysUserBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor, whose argument order equals the
        // column order. offset is where this table's columns start in the cursor row: with offset
        // 0 status comes from column 28, and with offset 10 (another table's columns placed first)
        // from column 38. Nullable columns are checked with isNull first. int columns are read
        // with getInt directly because NOT NULL guarantees a value, and since they were only ever
        // bound from int values the stored number fits back into an int.
        SysUserBean entity = new SysUserBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roleid
            cursor.getInt(offset + 3), // spid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // logincount
            cursor.getInt(offset + 6), // sid
            cursor.getInt(offset + 7), // stopflag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cashprvi
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cashprvi2
            cursor.getInt(offset + 10), // main_id
            cursor.getInt(offset + 11), // saleflag
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // inpriceflag
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createtime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lastip
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // lastlogin
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // mobile
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // cashflag
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // operid
            cursor.getInt(offset + 19), // adminflag
            cursor.getInt(offset + 20), // dsc
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // maxround
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // opername
            cursor.getInt(offset + 23), // rechargeflag
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // name
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // rfid
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // pwd
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // updatetime
            cursor.getInt(offset + 28) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SysUserBean entity, int offset) {
        // Refills an existing entity in place from the same column layout, with the same null
        // handling as the constructor-based readEntity; every field, the id included, is
        // overwritten.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoleid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSpid(cursor.getInt(offset + 3));
        entity.setUserid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogincount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSid(cursor.getInt(offset + 6));
        entity.setStopflag(cursor.getInt(offset + 7));
        entity.setCashprvi(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCashprvi2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMain_id(cursor.getInt(offset + 10));
        entity.setSaleflag(cursor.getInt(offset + 11));
        entity.setInpriceflag(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreatetime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLastip(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLastlogin(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMobile(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCashflag(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOperid(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAdminflag(cursor.getInt(offset + 19));
        entity.setDsc(cursor.getInt(offset + 20));
        entity.setMaxround(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOpername(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRechargeflag(cursor.getInt(offset + 23));
        entity.setName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRfid(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPwd(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUpdatetime(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Status is read from offset plus 28, the last column; this setter list and the
        // constructor call above must stay in the same order as Properties.
        entity.setStatus(cursor.getInt(offset + 28));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SysUserBean entity, long rowId) {
        // The base class calls this after an insert with the row id SQLite returned. Storing it on
        // the entity means a later update or delete of the same object finds its row: an entity
        // inserted with id null that receives row id 7 returns 7 from getId() afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SysUserBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SysUserBean entity) {
        // Unlike getKey, this calls getId() on entity directly, so it needs a non-null argument.
        // It returns true only when an id has been set or read back.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that SysUserBean objects can be changed after
        // creation, so it may write values such as new keys back into them.
        return true;
    }
    
}
