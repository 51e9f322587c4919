/*
 * Maps MemberTypeBean objects to rows of the SQLite table MEMBER_TYPE_BEAN through greenDAO's
 * AbstractDao, keyed by a Long id held in the "_id" column. Each column has an ordinal in
 * Properties, and that single ordering is repeated by hand in createTable, in both bindValues
 * methods (as parameter index ordinal + 1) and in both readEntity methods (as cursor column offset
 * + ordinal). Writes go entity to statement through bindValues, reads go cursor to entity through
 * readEntity, and after an insert updateKeyAfterInsert copies the new row id back into the entity.
 * Adding, removing or reordering a column means editing all of these places in step, or values
 * land in the wrong fields.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.MemberTypeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MEMBER_TYPE_BEAN".
*/
public class MemberTypeBeanDao extends AbstractDao<MemberTypeBean, Long> {

    /**
     * The same name is written out as a literal in createTable and dropTable rather than read from
     * this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "MEMBER_TYPE_BEAN";

    /**
     * Properties of entity MemberTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Id is the only property flagged as primary key, and it maps to the column "_id" rather
         * than an upper-case name like the others.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * CREATE TABLE declares CODE as UNIQUE, so inserting a second row with an equal non-null
         * code fails; SQLite does not treat NULLs as equal, so any number of rows may leave code
         * NULL.
         */
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        /**
         * Properties typed int.class or double.class pair with INTEGER or REAL NOT NULL columns,
         * while every String.class property pairs with a plain TEXT column that may hold NULL.
         */
        public final static Property Pointtype = new Property(2, int.class, "pointtype", false, "POINTTYPE");
        public final static Property Discount = new Property(3, int.class, "discount", false, "DISCOUNT");
        public final static Property Birthpointratio = new Property(4, double.class, "birthpointratio", false, "BIRTHPOINTRATIO");
        public final static Property Vipdaypointratio = new Property(5, double.class, "vipdaypointratio", false, "VIPDAYPOINTRATIO");
        public final static Property Jsgetpointfalg = new Property(6, int.class, "jsgetpointfalg", false, "JSGETPOINTFALG");
        public final static Property Spid = new Property(7, int.class, "spid", false, "SPID");
        public final static Property Point = new Property(8, double.class, "point", false, "POINT");
        public final static Property Autoupdate = new Property(9, int.class, "autoupdate", false, "AUTOUPDATE");
        public final static Property Sid = new Property(10, int.class, "sid", false, "SID");
        public final static Property Jsgetpointratio = new Property(11, double.class, "jsgetpointratio", false, "JSGETPOINTRATIO");
        public final static Property Endpoint = new Property(12, double.class, "endpoint", false, "ENDPOINT");
        public final static Property Salelimitset = new Property(13, double.class, "salelimitset", false, "SALELIMITSET");
        public final static Property Salelimitamt = new Property(14, String.class, "salelimitamt", false, "SALELIMITAMT");
        public final static Property Typeid = new Property(15, String.class, "typeid", false, "TYPEID");
        public final static Property Vipdaydiscount = new Property(16, int.class, "vipdaydiscount", false, "VIPDAYDISCOUNT");
        public final static Property Potoamtflag = new Property(17, int.class, "potoamtflag", false, "POTOAMTFLAG");
        public final static Property Createtime = new Property(18, String.class, "createtime", false, "CREATETIME");
        public final static Property Pointbase = new Property(19, int.class, "pointbase", false, "POINTBASE");
        public final static Property Jsgetpoint = new Property(20, double.class, "jsgetpoint", false, "JSGETPOINT");
        public final static Property Salelimittype = new Property(21, int.class, "salelimittype", false, "SALELIMITTYPE");
        public final static Property Salemoney = new Property(22, double.class, "salemoney", false, "SALEMONEY");
        public final static Property Potoamtgetmoney = new Property(23, double.class, "potoamtgetmoney", false, "POTOAMTGETMONEY");
        public final static Property Operid = new Property(24, String.class, "operid", false, "OPERID");
        public final static Property Beginpoint = new Property(25, double.class, "beginpoint", false, "BEGINPOINT");
        public final static Property Pointflag = new Property(26, int.class, "pointflag", false, "POINTFLAG");
        public final static Property Opername = new Property(27, String.class, "opername", false, "OPERNAME");
        public final static Property Name = new Property(28, String.class, "name", false, "NAME");
        public final static Property Birthdiscount = new Property(29, int.class, "birthdiscount", false, "BIRTHDISCOUNT");
        public final static Property Autouptype = new Property(30, int.class, "autouptype", false, "AUTOUPTYPE");
        public final static Property Isort = new Property(31, String.class, "isort", false, "ISORT");
        public final static Property Prefetype = new Property(32, int.class, "prefetype", false, "PREFETYPE");
        public final static Property Potoamtusepoint = new Property(33, double.class, "potoamtusepoint", false, "POTOAMTUSEPOINT");
        public final static Property Updatetime = new Property(34, String.class, "updatetime", false, "UPDATETIME");
        public final static Property Status = new Property(35, int.class, "status", false, "STATUS");
        public final static Property Salelimitmult = new Property(36, String.class, "salelimitmult", false, "SALELIMITMULT");
        public final static Property Usepointflag = new Property(37, int.class, "usepointflag", false, "USEPOINTFLAG");
        public final static Property Usepointmin = new Property(38, double.class, "usepointmin", false, "USEPOINTMIN");
        public final static Property Usepoints = new Property(39, double.class, "usepoints", false, "USEPOINTS");
        public final static Property Usepointtomoney = new Property(40, double.class, "usepointtomoney", false, "USEPOINTTOMONEY");
        public final static Property Nowmoney = new Property(41, String.class, "nowmoney", false, "NOWMONEY");
        public final static Property Potoamtautoflag = new Property(42, String.class, "potoamtautoflag", false, "POTOAMTAUTOFLAG");
        public final static Property Usepointlimittype = new Property(43, String.class, "usepointlimittype", false, "USEPOINTLIMITTYPE");
        public final static Property Usepointlimitamt = new Property(44, String.class, "usepointlimitamt", false, "USEPOINTLIMITAMT");
        public final static Property Usepointlimitset = new Property(45, String.class, "usepointlimitset", false, "USEPOINTLIMITSET");
        public final static Property Isvipmoney = new Property(46, String.class, "isvipmoney", false, "ISVIPMONEY");
        /**
         * Newflag carries the highest ordinal, 47, so the table has 48 columns and the bind
         * methods use parameter indexes 1 through 48.
         */
        public final static Property Newflag = new Property(47, String.class, "newflag", false, "NEWFLAG");
    }


    /**
     * Builds the DAO from the DaoConfig alone, with no DaoSession attached.
     */
    public MemberTypeBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also passes the given DaoSession to
     * AbstractDao.
     */
    public MemberTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps it apart from the quoted table name. With
        // true the SQL starts CREATE TABLE IF NOT EXISTS "MEMBER_TYPE_BEAN", and a table that
        // already exists is left as it is. With false it starts CREATE TABLE "MEMBER_TYPE_BEAN",
        // which SQLite rejects if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order, as the trailing comments show. "_id" is INTEGER PRIMARY
        // KEY AUTOINCREMENT, so when NULL is bound for it on insert, SQLite assigns a row id above
        // any id the table has ever used. Primitive fields get NOT NULL, String fields may be
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBER_TYPE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT UNIQUE ," + // 1: code
                "\"POINTTYPE\" INTEGER NOT NULL ," + // 2: pointtype
                "\"DISCOUNT\" INTEGER NOT NULL ," + // 3: discount
                "\"BIRTHPOINTRATIO\" REAL NOT NULL ," + // 4: birthpointratio
                "\"VIPDAYPOINTRATIO\" REAL NOT NULL ," + // 5: vipdaypointratio
                "\"JSGETPOINTFALG\" INTEGER NOT NULL ," + // 6: jsgetpointfalg
                "\"SPID\" INTEGER NOT NULL ," + // 7: spid
                "\"POINT\" REAL NOT NULL ," + // 8: point
                "\"AUTOUPDATE\" INTEGER NOT NULL ," + // 9: autoupdate
                "\"SID\" INTEGER NOT NULL ," + // 10: sid
                "\"JSGETPOINTRATIO\" REAL NOT NULL ," + // 11: jsgetpointratio
                "\"ENDPOINT\" REAL NOT NULL ," + // 12: endpoint
                "\"SALELIMITSET\" REAL NOT NULL ," + // 13: salelimitset
                "\"SALELIMITAMT\" TEXT," + // 14: salelimitamt
                "\"TYPEID\" TEXT," + // 15: typeid
                "\"VIPDAYDISCOUNT\" INTEGER NOT NULL ," + // 16: vipdaydiscount
                "\"POTOAMTFLAG\" INTEGER NOT NULL ," + // 17: potoamtflag
                "\"CREATETIME\" TEXT," + // 18: createtime
                "\"POINTBASE\" INTEGER NOT NULL ," + // 19: pointbase
                "\"JSGETPOINT\" REAL NOT NULL ," + // 20: jsgetpoint
                "\"SALELIMITTYPE\" INTEGER NOT NULL ," + // 21: salelimittype
                "\"SALEMONEY\" REAL NOT NULL ," + // 22: salemoney
                "\"POTOAMTGETMONEY\" REAL NOT NULL ," + // 23: potoamtgetmoney
                "\"OPERID\" TEXT," + // 24: operid
                "\"BEGINPOINT\" REAL NOT NULL ," + // 25: beginpoint
                "\"POINTFLAG\" INTEGER NOT NULL ," + // 26: pointflag
                "\"OPERNAME\" TEXT," + // 27: opername
                "\"NAME\" TEXT," + // 28: name
                "\"BIRTHDISCOUNT\" INTEGER NOT NULL ," + // 29: birthdiscount
                "\"AUTOUPTYPE\" INTEGER NOT NULL ," + // 30: autouptype
                "\"ISORT\" TEXT," + // 31: isort
                "\"PREFETYPE\" INTEGER NOT NULL ," + // 32: prefetype
                "\"POTOAMTUSEPOINT\" REAL NOT NULL ," + // 33: potoamtusepoint
                "\"UPDATETIME\" TEXT," + // 34: updatetime
                "\"STATUS\" INTEGER NOT NULL ," + // 35: status
                "\"SALELIMITMULT\" TEXT," + // 36: salelimitmult
                "\"USEPOINTFLAG\" INTEGER NOT NULL ," + // 37: usepointflag
                "\"USEPOINTMIN\" REAL NOT NULL ," + // 38: usepointmin
                "\"USEPOINTS\" REAL NOT NULL ," + // 39: usepoints
                "\"USEPOINTTOMONEY\" REAL NOT NULL ," + // 40: usepointtomoney
                "\"NOWMONEY\" TEXT," + // 41: nowmoney
                "\"POTOAMTAUTOFLAG\" TEXT," + // 42: potoamtautoflag
                "\"USEPOINTLIMITTYPE\" TEXT," + // 43: usepointlimittype
                "\"USEPOINTLIMITAMT\" TEXT," + // 44: usepointlimitamt
                "\"USEPOINTLIMITSET\" TEXT," + // 45: usepointlimitset
                "\"ISVIPMONEY\" TEXT," + // 46: isvipmoney
                "\"NEWFLAG\" TEXT);"); // 47: newflag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing; with false, SQLite
        // reports an error for a missing table. Either way, a successful drop deletes every stored
        // row along with the schema.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBER_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a prepared statement whose parameters follow the column order, with
     * index = ordinal + 1 because SQLite parameters start at 1 (code, ordinal 1, goes to index 2).
     * clearBindings comes first because a statement may be reused for several entities. Without
     * it, a null field would keep the previous entity's value instead of becoming NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MemberTypeBean entity) {
        stmt.clearBindings();
 
        // A null id is left unbound, so the statement sends NULL for "_id" and SQLite assigns a
        // fresh row id; a non-null id targets that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Skipping the bind for a null code stores NULL, which the UNIQUE constraint on CODE lets
        // any number of rows share.
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
        // Primitive getters have no null state, so these values are bound every time. The NOT NULL
        // columns therefore never receive NULL from this method, and int values are widened to
        // long for bindLong.
        stmt.bindLong(3, entity.getPointtype());
        stmt.bindLong(4, entity.getDiscount());
        // double fields go through bindDouble into the REAL columns; the ratio and point values
        // are stored as floating point, not as exact decimals.
        stmt.bindDouble(5, entity.getBirthpointratio());
        stmt.bindDouble(6, entity.getVipdaypointratio());
        stmt.bindLong(7, entity.getJsgetpointfalg());
        stmt.bindLong(8, entity.getSpid());
        stmt.bindDouble(9, entity.getPoint());
        stmt.bindLong(10, entity.getAutoupdate());
        stmt.bindLong(11, entity.getSid());
        stmt.bindDouble(12, entity.getJsgetpointratio());
        stmt.bindDouble(13, entity.getEndpoint());
        stmt.bindDouble(14, entity.getSalelimitset());
 
        // salelimitamt is a String, unlike the double salelimitset bound just before it, so it
        // follows the null-check pattern; index 15 is ordinal 14 plus one.
        String salelimitamt = entity.getSalelimitamt();
        if (salelimitamt != null) {
            stmt.bindString(15, salelimitamt);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(16, typeid);
        }
        stmt.bindLong(17, entity.getVipdaydiscount());
        stmt.bindLong(18, entity.getPotoamtflag());
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(19, createtime);
        }
        // From here on the pattern keeps alternating between unconditional primitive binds and
        // null-checked String binds; each bind's index must stay equal to its Property ordinal
        // plus one.
        stmt.bindLong(20, entity.getPointbase());
        stmt.bindDouble(21, entity.getJsgetpoint());
        stmt.bindLong(22, entity.getSalelimittype());
        stmt.bindDouble(23, entity.getSalemoney());
        stmt.bindDouble(24, entity.getPotoamtgetmoney());
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(25, operid);
        }
        // beginpoint at index 26 and pointflag at 27 sit between two String columns, so the index
        // sequence must not be renumbered by type.
        stmt.bindDouble(26, entity.getBeginpoint());
        stmt.bindLong(27, entity.getPointflag());
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(28, opername);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(29, name);
        }
        stmt.bindLong(30, entity.getBirthdiscount());
        stmt.bindLong(31, entity.getAutouptype());
 
        String isort = entity.getIsort();
        if (isort != null) {
            stmt.bindString(32, isort);
        }
        stmt.bindLong(33, entity.getPrefetype());
        stmt.bindDouble(34, entity.getPotoamtusepoint());
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(35, updatetime);
        }
        stmt.bindLong(36, entity.getStatus());
 
        String salelimitmult = entity.getSalelimitmult();
        if (salelimitmult != null) {
            stmt.bindString(37, salelimitmult);
        }
        // Four primitive binds in a row at indexes 38 to 41, matching ordinals 37 to 40
        // (usepointflag, usepointmin, usepoints, usepointtomoney).
        stmt.bindLong(38, entity.getUsepointflag());
        stmt.bindDouble(39, entity.getUsepointmin());
        stmt.bindDouble(40, entity.getUsepoints());
        stmt.bindDouble(41, entity.getUsepointtomoney());
 
        // Every remaining column, ordinals 41 to 47, is a String, so each is bound only when
        // non-null and otherwise stays NULL from clearBindings.
        String nowmoney = entity.getNowmoney();
        if (nowmoney != null) {
            stmt.bindString(42, nowmoney);
        }
 
        String potoamtautoflag = entity.getPotoamtautoflag();
        if (potoamtautoflag != null) {
            stmt.bindString(43, potoamtautoflag);
        }
 
        String usepointlimittype = entity.getUsepointlimittype();
        if (usepointlimittype != null) {
            stmt.bindString(44, usepointlimittype);
        }
 
        String usepointlimitamt = entity.getUsepointlimitamt();
        if (usepointlimitamt != null) {
            stmt.bindString(45, usepointlimitamt);
        }
 
        String usepointlimitset = entity.getUsepointlimitset();
        if (usepointlimitset != null) {
            stmt.bindString(46, usepointlimitset);
        }
 
        String isvipmoney = entity.getIsvipmoney();
        if (isvipmoney != null) {
            stmt.bindString(47, isvipmoney);
        }
 
        // newflag at index 48 is the last parameter; a statement built with fewer than 48
        // placeholders would reject this bind.
        String newflag = entity.getNewflag();
        if (newflag != null) {
            stmt.bindString(48, newflag);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, for Android's own SQLiteStatement type. Both
     * overloads must be changed together, since a mismatch would make writes depend on which
     * statement type the caller holds.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MemberTypeBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
        stmt.bindLong(3, entity.getPointtype());
        stmt.bindLong(4, entity.getDiscount());
        stmt.bindDouble(5, entity.getBirthpointratio());
        stmt.bindDouble(6, entity.getVipdaypointratio());
        stmt.bindLong(7, entity.getJsgetpointfalg());
        stmt.bindLong(8, entity.getSpid());
        stmt.bindDouble(9, entity.getPoint());
        stmt.bindLong(10, entity.getAutoupdate());
        stmt.bindLong(11, entity.getSid());
        stmt.bindDouble(12, entity.getJsgetpointratio());
        stmt.bindDouble(13, entity.getEndpoint());
        stmt.bindDouble(14, entity.getSalelimitset());
 
        String salelimitamt = entity.getSalelimitamt();
        if (salelimitamt != null) {
            stmt.bindString(15, salelimitamt);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(16, typeid);
        }
        stmt.bindLong(17, entity.getVipdaydiscount());
        stmt.bindLong(18, entity.getPotoamtflag());
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(19, createtime);
        }
        stmt.bindLong(20, entity.getPointbase());
        stmt.bindDouble(21, entity.getJsgetpoint());
        stmt.bindLong(22, entity.getSalelimittype());
        stmt.bindDouble(23, entity.getSalemoney());
        stmt.bindDouble(24, entity.getPotoamtgetmoney());
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(25, operid);
        }
        stmt.bindDouble(26, entity.getBeginpoint());
        stmt.bindLong(27, entity.getPointflag());
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(28, opername);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(29, name);
        }
        stmt.bindLong(30, entity.getBirthdiscount());
        stmt.bindLong(31, entity.getAutouptype());
 
        String isort = entity.getIsort();
        if (isort != null) {
            stmt.bindString(32, isort);
        }
        stmt.bindLong(33, entity.getPrefetype());
        stmt.bindDouble(34, entity.getPotoamtusepoint());
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(35, updatetime);
        }
        stmt.bindLong(36, entity.getStatus());
 
        String salelimitmult = entity.getSalelimitmult();
        if (salelimitmult != null) {
            stmt.bindString(37, salelimitmult);
        }
        stmt.bindLong(38, entity.getUsepointflag());
        stmt.bindDouble(39, entity.getUsepointmin());
        stmt.bindDouble(40, entity.getUsepoints());
        stmt.bindDouble(41, entity.getUsepointtomoney());
 
        String nowmoney = entity.getNowmoney();
        if (nowmoney != null) {
            stmt.bindString(42, nowmoney);
        }
 
        String potoamtautoflag = entity.getPotoamtautoflag();
        if (potoamtautoflag != null) {
            stmt.bindString(43, potoamtautoflag);
        }
 
        String usepointlimittype = entity.getUsepointlimittype();
        if (usepointlimittype != null) {
            stmt.bindString(44, usepointlimittype);
        }
 
        String usepointlimitamt = entity.getUsepointlimitamt();
        if (usepointlimitamt != null) {
            stmt.bindString(45, usepointlimitamt);
        }
 
        String usepointlimitset = entity.getUsepointlimitset();
        if (usepointlimitset != null) {
            stmt.bindString(46, usepointlimitset);
        }
 
        String isvipmoney = entity.getIsvipmoney();
        if (isvipmoney != null) {
            stmt.bindString(47, isvipmoney);
        }
 
        String newflag = entity.getNewflag();
        if (newflag != null) {
            stmt.bindString(48, newflag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in cursor column offset + 0. The offset lets this table's columns start
        // anywhere in a wider row: with offset 5, "_id" is read from column 5 and code from column
        // 6. A NULL "_id" yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MemberTypeBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 48 values to MemberTypeBean's constructor, in ordinal
        // order. The argument order must match that constructor's parameter list exactly, since
        // neighbouring columns of the same Java type would be swapped silently. Only the String
        // columns and the id check isNull; the int and double columns are read directly, on the
        // basis of their NOT NULL schema.
        MemberTypeBean entity = new MemberTypeBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.getInt(offset + 2), // pointtype
            cursor.getInt(offset + 3), // discount
            cursor.getDouble(offset + 4), // birthpointratio
            cursor.getDouble(offset + 5), // vipdaypointratio
            cursor.getInt(offset + 6), // jsgetpointfalg
            cursor.getInt(offset + 7), // spid
            cursor.getDouble(offset + 8), // point
            cursor.getInt(offset + 9), // autoupdate
            cursor.getInt(offset + 10), // sid
            cursor.getDouble(offset + 11), // jsgetpointratio
            cursor.getDouble(offset + 12), // endpoint
            cursor.getDouble(offset + 13), // salelimitset
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // salelimitamt
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // typeid
            cursor.getInt(offset + 16), // vipdaydiscount
            cursor.getInt(offset + 17), // potoamtflag
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // createtime
            cursor.getInt(offset + 19), // pointbase
            cursor.getDouble(offset + 20), // jsgetpoint
            cursor.getInt(offset + 21), // salelimittype
            cursor.getDouble(offset + 22), // salemoney
            cursor.getDouble(offset + 23), // potoamtgetmoney
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // operid
            cursor.getDouble(offset + 25), // beginpoint
            cursor.getInt(offset + 26), // pointflag
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // opername
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // name
            cursor.getInt(offset + 29), // birthdiscount
            cursor.getInt(offset + 30), // autouptype
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // isort
            cursor.getInt(offset + 32), // prefetype
            cursor.getDouble(offset + 33), // potoamtusepoint
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // updatetime
            cursor.getInt(offset + 35), // status
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // salelimitmult
            cursor.getInt(offset + 37), // usepointflag
            cursor.getDouble(offset + 38), // usepointmin
            cursor.getDouble(offset + 39), // usepoints
            cursor.getDouble(offset + 40), // usepointtomoney
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // nowmoney
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // potoamtautoflag
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // usepointlimittype
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // usepointlimitamt
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // usepointlimitset
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // isvipmoney
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47) // newflag
        );
        // The caller receives a fresh object each time; nothing here reuses an existing instance
        // for the same id.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MemberTypeBean entity, int offset) {
        // Overwrites every field of an existing entity, id included, from the row at the given
        // offset. This lets an object already held elsewhere be reloaded in place without
        // replacing the reference. The column-to-setter pairing must mirror the constructor-based
        // readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPointtype(cursor.getInt(offset + 2));
        entity.setDiscount(cursor.getInt(offset + 3));
        entity.setBirthpointratio(cursor.getDouble(offset + 4));
        entity.setVipdaypointratio(cursor.getDouble(offset + 5));
        entity.setJsgetpointfalg(cursor.getInt(offset + 6));
        entity.setSpid(cursor.getInt(offset + 7));
        entity.setPoint(cursor.getDouble(offset + 8));
        entity.setAutoupdate(cursor.getInt(offset + 9));
        entity.setSid(cursor.getInt(offset + 10));
        entity.setJsgetpointratio(cursor.getDouble(offset + 11));
        entity.setEndpoint(cursor.getDouble(offset + 12));
        entity.setSalelimitset(cursor.getDouble(offset + 13));
        entity.setSalelimitamt(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTypeid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVipdaydiscount(cursor.getInt(offset + 16));
        entity.setPotoamtflag(cursor.getInt(offset + 17));
        entity.setCreatetime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPointbase(cursor.getInt(offset + 19));
        entity.setJsgetpoint(cursor.getDouble(offset + 20));
        entity.setSalelimittype(cursor.getInt(offset + 21));
        entity.setSalemoney(cursor.getDouble(offset + 22));
        entity.setPotoamtgetmoney(cursor.getDouble(offset + 23));
        entity.setOperid(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBeginpoint(cursor.getDouble(offset + 25));
        entity.setPointflag(cursor.getInt(offset + 26));
        entity.setOpername(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBirthdiscount(cursor.getInt(offset + 29));
        entity.setAutouptype(cursor.getInt(offset + 30));
        entity.setIsort(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setPrefetype(cursor.getInt(offset + 32));
        entity.setPotoamtusepoint(cursor.getDouble(offset + 33));
        entity.setUpdatetime(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setStatus(cursor.getInt(offset + 35));
        entity.setSalelimitmult(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setUsepointflag(cursor.getInt(offset + 37));
        entity.setUsepointmin(cursor.getDouble(offset + 38));
        entity.setUsepoints(cursor.getDouble(offset + 39));
        entity.setUsepointtomoney(cursor.getDouble(offset + 40));
        entity.setNowmoney(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPotoamtautoflag(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setUsepointlimittype(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setUsepointlimitamt(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setUsepointlimitset(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setIsvipmoney(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setNewflag(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MemberTypeBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id is the "_id" value itself. Storing
        // it here lets later updates and deletes of this same object find its row. Example: if the
        // largest id ever used in the table is 7, inserting an entity with a null id gives rowId
        // 8, and the entity's id becomes 8.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MemberTypeBean entity) {
        // A null entity yields a null key instead of an exception; a non-null entity that was
        // never inserted also yields null, because its id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MemberTypeBean entity) {
        // The entity must be non-null here, because getId() is called without a check. A false
        // result means no id has been set or assigned yet, so the entity has no row to match.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports to AbstractDao that this entity's fields, key included, may be
        // written back into an existing object, as updateKeyAfterInsert and the in-place
        // readEntity do.
        return true;
    }
    
}
