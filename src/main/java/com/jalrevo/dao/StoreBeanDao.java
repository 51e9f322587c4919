/*
 * Maps StoreBean objects to rows of the SQLite table STORE_BEAN and back, supplying the per-table
 * hooks that greenDAO's AbstractDao calls when it creates tables, inserts, updates and loads rows.
 * The ordinals in Properties fix one column order, and createTable, both bindValues methods and
 * both readEntity methods all depend on it. createTable declares the columns in that order,
 * bindValues fills statement parameter ordinal+1, and readEntity reads cursor column
 * offset+ordinal. The boxed id in column 0 is the key: when it is null on insert SQLite picks a
 * row id, and updateKeyAfterInsert writes that id back into the entity. Adding, removing or
 * reordering a column means changing Properties, createTable, both binders, both readers and the
 * StoreBean constructor argument order together.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.StoreBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STORE_BEAN".
*/
public class StoreBeanDao extends AbstractDao<StoreBean, Long> {

    /**
     * Name of the table this DAO manages. createTable and dropTable hard-code the same quoted name
     * in their SQL instead of reading this constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "STORE_BEAN";

    /**
     * Properties of entity StoreBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property records its ordinal, Java type, field name, whether it is the primary key,
         * and its column name. The ordinal is both the column's position in a cursor row and, plus
         * one, its statement parameter index. For example, Code has ordinal 24, so bindValues
         * binds it to parameter 25 and readEntity reads it from column offset+24. Id is the only
         * property flagged as primary key and the only one whose column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * TempId is a primitive long, so its column is NOT NULL and it is always bound. Id, by
         * contrast, is a boxed Long so it can be null before the entity has been inserted.
         */
        public final static Property TempId = new Property(1, long.class, "tempId", false, "TEMP_ID");
        public final static Property Invitecode = new Property(2, int.class, "invitecode", false, "INVITECODE");
        public final static Property Spid = new Property(3, int.class, "spid", false, "SPID");
        public final static Property Advertid = new Property(4, String.class, "advertid", false, "ADVERTID");
        public final static Property Batchflag = new Property(5, int.class, "batchflag", false, "BATCHFLAG");
        public final static Property Lat = new Property(6, String.class, "lat", false, "LAT");
        public final static Property Custflag = new Property(7, int.class, "custflag", false, "CUSTFLAG");
        public final static Property Lng = new Property(8, String.class, "lng", false, "LNG");
        public final static Property Vertype = new Property(9, int.class, "vertype", false, "VERTYPE");
        public final static Property Facesecretkey = new Property(10, String.class, "facesecretkey", false, "FACESECRETKEY");
        public final static Property Operid = new Property(11, String.class, "operid", false, "OPERID");
        /**
         * Distpricerate is the only double property. It is stored in a REAL column and moved with
         * bindDouble and getDouble. Every other numeric property is an int or long stored as
         * INTEGER.
         */
        public final static Property Distpricerate = new Property(12, double.class, "distpricerate", false, "DISTPRICERATE");
        public final static Property Validtime = new Property(13, String.class, "validtime", false, "VALIDTIME");
        public final static Property Termmaxnum = new Property(14, int.class, "termmaxnum", false, "TERMMAXNUM");
        public final static Property Linkman = new Property(15, String.class, "linkman", false, "LINKMAN");
        public final static Property Vipflag = new Property(16, int.class, "vipflag", false, "VIPFLAG");
        public final static Property Dbname = new Property(17, String.class, "dbname", false, "DBNAME");
        public final static Property Distprice = new Property(18, int.class, "distprice", false, "DISTPRICE");
        public final static Property Dbid = new Property(19, int.class, "dbid", false, "DBID");
        public final static Property Name = new Property(20, String.class, "name", false, "NAME");
        public final static Property Faceappid = new Property(21, String.class, "faceappid", false, "FACEAPPID");
        public final static Property Status = new Property(22, int.class, "status", false, "STATUS");
        public final static Property Dacity = new Property(23, String.class, "dacity", false, "DACITY");
        /**
         * Code maps to the only column declared UNIQUE in createTable.
         */
        public final static Property Code = new Property(24, String.class, "code", false, "CODE");
        public final static Property Itemtypeconfig = new Property(25, int.class, "itemtypeconfig", false, "ITEMTYPECONFIG");
        public final static Property Shoppaytype = new Property(26, int.class, "shoppaytype", false, "SHOPPAYTYPE");
        public final static Property Linkmobile = new Property(27, String.class, "linkmobile", false, "LINKMOBILE");
        public final static Property Stopflag = new Property(28, int.class, "stopflag", false, "STOPFLAG");
        public final static Property Verid = new Property(29, int.class, "verid", false, "VERID");
        public final static Property Registtime = new Property(30, String.class, "registtime", false, "REGISTTIME");
        public final static Property Colorsizeflag = new Property(31, int.class, "colorsizeflag", false, "COLORSIZEFLAG");
        public final static Property Supflag = new Property(32, int.class, "supflag", false, "SUPFLAG");
        public final static Property Linkaddr = new Property(33, String.class, "linkaddr", false, "LINKADDR");
        public final static Property Faceapikey = new Property(34, String.class, "faceapikey", false, "FACEAPIKEY");
        public final static Property Createtime = new Property(35, String.class, "createtime", false, "CREATETIME");
        public final static Property Priceflag = new Property(36, int.class, "priceflag", false, "PRICEFLAG");
        public final static Property Joinflag = new Property(37, int.class, "joinflag", false, "JOINFLAG");
        public final static Property Wxvipvertype = new Property(38, int.class, "wxvipvertype", false, "WXVIPVERTYPE");
        public final static Property Daprovince = new Property(39, String.class, "daprovince", false, "DAPROVINCE");
        public final static Property Mobilepay = new Property(40, int.class, "mobilepay", false, "MOBILEPAY");
        public final static Property Dacounty = new Property(41, String.class, "dacounty", false, "DACOUNTY");
        public final static Property Trade = new Property(42, String.class, "trade", false, "TRADE");
        public final static Property Opername = new Property(43, String.class, "opername", false, "OPERNAME");
        public final static Property Faceenddate = new Property(44, String.class, "faceenddate", false, "FACEENDDATE");
        public final static Property Updatetime = new Property(45, String.class, "updatetime", false, "UPDATETIME");
        public final static Property Paytype = new Property(46, int.class, "paytype", false, "PAYTYPE");
        public final static Property Account = new Property(47, String.class, "account", false, "ACCOUNT");
        public final static Property Areaid = new Property(48, String.class, "areaid", false, "AREAID");
        public final static Property Shopcustpaytype = new Property(49, int.class, "shopcustpaytype", false, "SHOPCUSTPAYTYPE");
    }

    /**
     * Builds the DAO from a DaoConfig alone, with no session passed to AbstractDao.
     */
    public StoreBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with both its DaoConfig and the DaoSession that owns it; both are handed
     * unchanged to AbstractDao.
     */
    public StoreBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "STORE_BEAN", and
        // an existing table is left as it is, even if it has fewer columns than listed here. With
        // false, running this against an existing table makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column from a primitive field is NOT NULL, while String columns and _id accept
        // NULL. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when the inserted
        // value is NULL and never reuses an id. CODE is UNIQUE: two rows with the same non-null
        // code make the second insert fail, but several rows may hold NULL codes.
        db.execSQL("CREATE TABLE " + constraint + "\"STORE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEMP_ID\" INTEGER NOT NULL ," + // 1: tempId
                "\"INVITECODE\" INTEGER NOT NULL ," + // 2: invitecode
                "\"SPID\" INTEGER NOT NULL ," + // 3: spid
                "\"ADVERTID\" TEXT," + // 4: advertid
                "\"BATCHFLAG\" INTEGER NOT NULL ," + // 5: batchflag
                "\"LAT\" TEXT," + // 6: lat
                "\"CUSTFLAG\" INTEGER NOT NULL ," + // 7: custflag
                "\"LNG\" TEXT," + // 8: lng
                "\"VERTYPE\" INTEGER NOT NULL ," + // 9: vertype
                "\"FACESECRETKEY\" TEXT," + // 10: facesecretkey
                "\"OPERID\" TEXT," + // 11: operid
                "\"DISTPRICERATE\" REAL NOT NULL ," + // 12: distpricerate
                "\"VALIDTIME\" TEXT," + // 13: validtime
                "\"TERMMAXNUM\" INTEGER NOT NULL ," + // 14: termmaxnum
                "\"LINKMAN\" TEXT," + // 15: linkman
                "\"VIPFLAG\" INTEGER NOT NULL ," + // 16: vipflag
                "\"DBNAME\" TEXT," + // 17: dbname
                "\"DISTPRICE\" INTEGER NOT NULL ," + // 18: distprice
                "\"DBID\" INTEGER NOT NULL ," + // 19: dbid
                "\"NAME\" TEXT," + // 20: name
                "\"FACEAPPID\" TEXT," + // 21: faceappid
                "\"STATUS\" INTEGER NOT NULL ," + // 22: status
                "\"DACITY\" TEXT," + // 23: dacity
                "\"CODE\" TEXT UNIQUE ," + // 24: code
                "\"ITEMTYPECONFIG\" INTEGER NOT NULL ," + // 25: itemtypeconfig
                "\"SHOPPAYTYPE\" INTEGER NOT NULL ," + // 26: shoppaytype
                "\"LINKMOBILE\" TEXT," + // 27: linkmobile
                "\"STOPFLAG\" INTEGER NOT NULL ," + // 28: stopflag
                "\"VERID\" INTEGER NOT NULL ," + // 29: verid
                "\"REGISTTIME\" TEXT," + // 30: registtime
                "\"COLORSIZEFLAG\" INTEGER NOT NULL ," + // 31: colorsizeflag
                "\"SUPFLAG\" INTEGER NOT NULL ," + // 32: supflag
                "\"LINKADDR\" TEXT," + // 33: linkaddr
                "\"FACEAPIKEY\" TEXT," + // 34: faceapikey
                "\"CREATETIME\" TEXT," + // 35: createtime
                "\"PRICEFLAG\" INTEGER NOT NULL ," + // 36: priceflag
                "\"JOINFLAG\" INTEGER NOT NULL ," + // 37: joinflag
                "\"WXVIPVERTYPE\" INTEGER NOT NULL ," + // 38: wxvipvertype
                "\"DAPROVINCE\" TEXT," + // 39: daprovince
                "\"MOBILEPAY\" INTEGER NOT NULL ," + // 40: mobilepay
                "\"DACOUNTY\" TEXT," + // 41: dacounty
                "\"TRADE\" TEXT," + // 42: trade
                "\"OPERNAME\" TEXT," + // 43: opername
                "\"FACEENDDATE\" TEXT," + // 44: faceenddate
                "\"UPDATETIME\" TEXT," + // 45: updatetime
                "\"PAYTYPE\" INTEGER NOT NULL ," + // 46: paytype
                "\"ACCOUNT\" TEXT," + // 47: account
                "\"AREAID\" TEXT," + // 48: areaid
                "\"SHOPCUSTPAYTYPE\" INTEGER NOT NULL );"); // 49: shopcustpaytype
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: with ifExists false the SQL is DROP TABLE "STORE_BEAN", which fails if the
        // table is absent. With true, IF EXISTS turns that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement through greenDAO's DatabaseStatement wrapper. Parameter n
     * receives the property with ordinal n-1, so bindings run from 1 to 50. This overload and the
     * SQLiteStatement one below must bind identically, because which one runs depends on the kind
     * of statement the DAO's database provides.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StoreBean entity) {
        // Resets all parameters to NULL first. Null fields are skipped below, so without this a
        // reused statement would keep the previous entity's value in, for example, parameter 5 for
        // advertid.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite chooses the key. Because of
        // AUTOINCREMENT, the new key is larger than any id the table has used; if 7 was the
        // largest, the next row gets 8.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally. int getters widen to long for bindLong, so
        // an invitecode of 42 is stored as INTEGER 42.
        stmt.bindLong(2, entity.getTempId());
        stmt.bindLong(3, entity.getInvitecode());
        stmt.bindLong(4, entity.getSpid());
 
        // Nullable text follows the same pattern throughout: a value is bound only when it is
        // non-null, otherwise the parameter stays NULL from clearBindings.
        String advertid = entity.getAdvertid();
        if (advertid != null) {
            stmt.bindString(5, advertid);
        }
        stmt.bindLong(6, entity.getBatchflag());
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(7, lat);
        }
        stmt.bindLong(8, entity.getCustflag());
 
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(9, lng);
        }
        stmt.bindLong(10, entity.getVertype());
 
        String facesecretkey = entity.getFacesecretkey();
        if (facesecretkey != null) {
            stmt.bindString(11, facesecretkey);
        }
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(12, operid);
        }
        // Parameter 13 is the REAL column DISTPRICERATE (ordinal 12), hence bindDouble rather than
        // bindLong.
        stmt.bindDouble(13, entity.getDistpricerate());
 
        String validtime = entity.getValidtime();
        if (validtime != null) {
            stmt.bindString(14, validtime);
        }
        stmt.bindLong(15, entity.getTermmaxnum());
 
        String linkman = entity.getLinkman();
        if (linkman != null) {
            stmt.bindString(16, linkman);
        }
        stmt.bindLong(17, entity.getVipflag());
 
        String dbname = entity.getDbname();
        if (dbname != null) {
            stmt.bindString(18, dbname);
        }
        stmt.bindLong(19, entity.getDistprice());
        stmt.bindLong(20, entity.getDbid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(21, name);
        }
 
        String faceappid = entity.getFaceappid();
        if (faceappid != null) {
            stmt.bindString(22, faceappid);
        }
        stmt.bindLong(23, entity.getStatus());
 
        String dacity = entity.getDacity();
        if (dacity != null) {
            stmt.bindString(24, dacity);
        }
 
        // Because CODE is UNIQUE, binding a code that another row already holds makes the insert
        // fail with a constraint error. A null code stays NULL and never clashes.
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(25, code);
        }
        stmt.bindLong(26, entity.getItemtypeconfig());
        stmt.bindLong(27, entity.getShoppaytype());
 
        String linkmobile = entity.getLinkmobile();
        if (linkmobile != null) {
            stmt.bindString(28, linkmobile);
        }
        stmt.bindLong(29, entity.getStopflag());
        stmt.bindLong(30, entity.getVerid());
 
        String registtime = entity.getRegisttime();
        if (registtime != null) {
            stmt.bindString(31, registtime);
        }
        stmt.bindLong(32, entity.getColorsizeflag());
        stmt.bindLong(33, entity.getSupflag());
 
        String linkaddr = entity.getLinkaddr();
        if (linkaddr != null) {
            stmt.bindString(34, linkaddr);
        }
 
        String faceapikey = entity.getFaceapikey();
        if (faceapikey != null) {
            stmt.bindString(35, faceapikey);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(36, createtime);
        }
        stmt.bindLong(37, entity.getPriceflag());
        stmt.bindLong(38, entity.getJoinflag());
        stmt.bindLong(39, entity.getWxvipvertype());
 
        String daprovince = entity.getDaprovince();
        if (daprovince != null) {
            stmt.bindString(40, daprovince);
        }
        stmt.bindLong(41, entity.getMobilepay());
 
        String dacounty = entity.getDacounty();
        if (dacounty != null) {
            stmt.bindString(42, dacounty);
        }
 
        String trade = entity.getTrade();
        if (trade != null) {
            stmt.bindString(43, trade);
        }
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(44, opername);
        }
 
        String faceenddate = entity.getFaceenddate();
        if (faceenddate != null) {
            stmt.bindString(45, faceenddate);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(46, updatetime);
        }
        stmt.bindLong(47, entity.getPaytype());
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(48, account);
        }
 
        String areaid = entity.getAreaid();
        if (areaid != null) {
            stmt.bindString(49, areaid);
        }
        // Parameter 50 is the last one, for ordinal 49. The highest index here must equal the
        // table's 50 columns, or later statements and cursor reads shift out of step.
        stmt.bindLong(50, entity.getShopcustpaytype());
    }

    /**
     * Same binding as the DatabaseStatement overload, but against Android's SQLiteStatement
     * directly. Any change to one overload must be copied to the other, or rows written through
     * the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StoreBean entity) {
        // Clears earlier values so skipped null fields end up NULL instead of inheriting the
        // previous entity's values.
        stmt.clearBindings();
 
        // As above, a null id is left unbound so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // tempId is a long and is bound at full width; the int fields that follow are widened.
        stmt.bindLong(2, entity.getTempId());
        stmt.bindLong(3, entity.getInvitecode());
        stmt.bindLong(4, entity.getSpid());
 
        String advertid = entity.getAdvertid();
        if (advertid != null) {
            stmt.bindString(5, advertid);
        }
        stmt.bindLong(6, entity.getBatchflag());
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(7, lat);
        }
        stmt.bindLong(8, entity.getCustflag());
 
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(9, lng);
        }
        stmt.bindLong(10, entity.getVertype());
 
        String facesecretkey = entity.getFacesecretkey();
        if (facesecretkey != null) {
            stmt.bindString(11, facesecretkey);
        }
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(12, operid);
        }
        // DISTPRICERATE is REAL, so this uses bindDouble.
        stmt.bindDouble(13, entity.getDistpricerate());
 
        String validtime = entity.getValidtime();
        if (validtime != null) {
            stmt.bindString(14, validtime);
        }
        stmt.bindLong(15, entity.getTermmaxnum());
 
        String linkman = entity.getLinkman();
        if (linkman != null) {
            stmt.bindString(16, linkman);
        }
        stmt.bindLong(17, entity.getVipflag());
 
        String dbname = entity.getDbname();
        if (dbname != null) {
            stmt.bindString(18, dbname);
        }
        stmt.bindLong(19, entity.getDistprice());
        stmt.bindLong(20, entity.getDbid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(21, name);
        }
 
        String faceappid = entity.getFaceappid();
        if (faceappid != null) {
            stmt.bindString(22, faceappid);
        }
        stmt.bindLong(23, entity.getStatus());
 
        String dacity = entity.getDacity();
        if (dacity != null) {
            stmt.bindString(24, dacity);
        }
 
        // Same UNIQUE rule for CODE as in the other overload.
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(25, code);
        }
        stmt.bindLong(26, entity.getItemtypeconfig());
        stmt.bindLong(27, entity.getShoppaytype());
 
        String linkmobile = entity.getLinkmobile();
        if (linkmobile != null) {
            stmt.bindString(28, linkmobile);
        }
        stmt.bindLong(29, entity.getStopflag());
        stmt.bindLong(30, entity.getVerid());
 
        String registtime = entity.getRegisttime();
        if (registtime != null) {
            stmt.bindString(31, registtime);
        }
        stmt.bindLong(32, entity.getColorsizeflag());
        stmt.bindLong(33, entity.getSupflag());
 
        String linkaddr = entity.getLinkaddr();
        if (linkaddr != null) {
            stmt.bindString(34, linkaddr);
        }
 
        String faceapikey = entity.getFaceapikey();
        if (faceapikey != null) {
            stmt.bindString(35, faceapikey);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(36, createtime);
        }
        stmt.bindLong(37, entity.getPriceflag());
        stmt.bindLong(38, entity.getJoinflag());
        stmt.bindLong(39, entity.getWxvipvertype());
 
        String daprovince = entity.getDaprovince();
        if (daprovince != null) {
            stmt.bindString(40, daprovince);
        }
        stmt.bindLong(41, entity.getMobilepay());
 
        String dacounty = entity.getDacounty();
        if (dacounty != null) {
            stmt.bindString(42, dacounty);
        }
 
        String trade = entity.getTrade();
        if (trade != null) {
            stmt.bindString(43, trade);
        }
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(44, opername);
        }
 
        String faceenddate = entity.getFaceenddate();
        if (faceenddate != null) {
            stmt.bindString(45, faceenddate);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(46, updatetime);
        }
        stmt.bindLong(47, entity.getPaytype());
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(48, account);
        }
 
        String areaid = entity.getAreaid();
        if (areaid != null) {
            stmt.bindString(49, areaid);
        }
        // Last parameter, 50, matching the final column SHOPCUSTPAYTYPE.
        stmt.bindLong(50, entity.getShopcustpaytype());
    }

    /**
     * Reads only the key column at offset+0. The isNull check returns null for a NULL cell instead
     * of relying on what getLong yields for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new StoreBean from one cursor row, starting at column offset. offset is 0 when the
     * row holds only this table's columns; with offset 50, the id comes from column 50 and
     * shopcustpaytype from column 99. Values are passed positionally, so the StoreBean
     * constructor's parameter order must match the column order exactly.
     */
    @Override
    public StoreBean readEntity(Cursor cursor, int offset) {
        // Only the id and String columns are checked with isNull, since those are the nullable
        // ones. Primitive columns are declared NOT NULL and are read directly.
        StoreBean entity = new StoreBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // tempId
            cursor.getInt(offset + 2), // invitecode
            cursor.getInt(offset + 3), // spid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // advertid
            cursor.getInt(offset + 5), // batchflag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lat
            cursor.getInt(offset + 7), // custflag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lng
            cursor.getInt(offset + 9), // vertype
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // facesecretkey
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // operid
            cursor.getDouble(offset + 12), // distpricerate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // validtime
            cursor.getInt(offset + 14), // termmaxnum
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // linkman
            cursor.getInt(offset + 16), // vipflag
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // dbname
            cursor.getInt(offset + 18), // distprice
            cursor.getInt(offset + 19), // dbid
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // name
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // faceappid
            cursor.getInt(offset + 22), // status
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // dacity
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // code
            cursor.getInt(offset + 25), // itemtypeconfig
            cursor.getInt(offset + 26), // shoppaytype
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // linkmobile
            cursor.getInt(offset + 28), // stopflag
            cursor.getInt(offset + 29), // verid
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // registtime
            cursor.getInt(offset + 31), // colorsizeflag
            cursor.getInt(offset + 32), // supflag
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // linkaddr
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // faceapikey
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // createtime
            cursor.getInt(offset + 36), // priceflag
            cursor.getInt(offset + 37), // joinflag
            cursor.getInt(offset + 38), // wxvipvertype
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // daprovince
            cursor.getInt(offset + 40), // mobilepay
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // dacounty
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // trade
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // opername
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // faceenddate
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // updatetime
            cursor.getInt(offset + 46), // paytype
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // account
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // areaid
            cursor.getInt(offset + 49) // shopcustpaytype
        );
        // Returns the freshly built object. No existing instance is touched here; the overload
        // below handles that case.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing StoreBean from one cursor row, using the same offsets
     * as the constructor path. Code that already holds a reference to this object therefore sees
     * the new values without replacing the reference.
     */
    @Override
    public void readEntity(Cursor cursor, StoreBean entity, int offset) {
        // The id can become null here when the key column is NULL, which would make hasKey return
        // false afterwards.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTempId(cursor.getLong(offset + 1));
        entity.setInvitecode(cursor.getInt(offset + 2));
        entity.setSpid(cursor.getInt(offset + 3));
        entity.setAdvertid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBatchflag(cursor.getInt(offset + 5));
        entity.setLat(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustflag(cursor.getInt(offset + 7));
        entity.setLng(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVertype(cursor.getInt(offset + 9));
        entity.setFacesecretkey(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOperid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // DISTPRICERATE is read as a double, matching the REAL column and the bindDouble in the
        // binders.
        entity.setDistpricerate(cursor.getDouble(offset + 12));
        entity.setValidtime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTermmaxnum(cursor.getInt(offset + 14));
        entity.setLinkman(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVipflag(cursor.getInt(offset + 16));
        entity.setDbname(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDistprice(cursor.getInt(offset + 18));
        entity.setDbid(cursor.getInt(offset + 19));
        entity.setName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFaceappid(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStatus(cursor.getInt(offset + 22));
        entity.setDacity(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // The UNIQUE code column is nullable, so it goes through the isNull check like the other
        // text columns.
        entity.setCode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setItemtypeconfig(cursor.getInt(offset + 25));
        entity.setShoppaytype(cursor.getInt(offset + 26));
        entity.setLinkmobile(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setStopflag(cursor.getInt(offset + 28));
        entity.setVerid(cursor.getInt(offset + 29));
        entity.setRegisttime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setColorsizeflag(cursor.getInt(offset + 31));
        entity.setSupflag(cursor.getInt(offset + 32));
        entity.setLinkaddr(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setFaceapikey(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setCreatetime(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setPriceflag(cursor.getInt(offset + 36));
        entity.setJoinflag(cursor.getInt(offset + 37));
        entity.setWxvipvertype(cursor.getInt(offset + 38));
        entity.setDaprovince(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setMobilepay(cursor.getInt(offset + 40));
        entity.setDacounty(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setTrade(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setOpername(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setFaceenddate(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setUpdatetime(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setPaytype(cursor.getInt(offset + 46));
        entity.setAccount(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setAreaid(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        // Final column, offset+49, which closes the 50 columns from offset to offset+49.
        entity.setShopcustpaytype(cursor.getInt(offset + 49));
     }
    
    /**
     * Runs after an insert with the row id SQLite reported. Since _id is INTEGER PRIMARY KEY it
     * aliases the rowid, so rowId is the new key. If the insert produced rowId 12, the entity's id
     * becomes 12 and 12 is returned as its key. From then on hasKey is true and later operations
     * can find the row by that key.
     */
    @Override
    protected final Long updateKeyAfterInsert(StoreBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-tolerant: a null entity yields a null key rather than an exception. Otherwise the
     * result is the entity's id, which is null until the row has been inserted or the id set by
     * hand.
     */
    @Override
    public Long getKey(StoreBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the id is set, either by the caller or by updateKeyAfterInsert. Unlike getKey,
     * this dereferences entity directly, so the argument must be non-null.
     */
    @Override    
    public boolean hasKey(StoreBean entity) {
        return entity.getId() != null;
    }

    /**
     * Reports that StoreBean instances can be changed after creation. This matches the rest of the
     * class: updateKeyAfterInsert and the in-place readEntity overload both write into existing
     * entity objects.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
