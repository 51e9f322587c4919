/*
 * Maps ProductBean objects to and from rows of the PRODUCT_BEAN SQLite table for greenDAO, whose
 * AbstractDao base class drives inserts, updates, loads and refreshes through the overrides below.
 * Properties describes each column, createTable and dropTable manage the schema, the two
 * bindValues overloads copy an entity's fields into a prepared statement, and readKey and the
 * readEntity overloads copy a cursor row back. All of them rest on one column order: the field
 * with Property ordinal n is column n in CREATE TABLE, statement parameter n + 1, and cursor
 * column offset + n. The _id column is the key, chosen by SQLite on insert and written back
 * through updateKeyAfterInsert.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.ProductBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRODUCT_BEAN".
*/
public class ProductBeanDao extends AbstractDao<ProductBean, Long> {

    /**
     * Table name as a constant; createTable and dropTable spell "PRODUCT_BEAN" out literally in
     * their SQL, so changing this constant alone does not change the table those two methods
     * create or drop.
     */
    public static final String TABLENAME = "PRODUCT_BEAN";

    /**
     * Properties of entity ProductBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, the field name, a primary-key flag and a
         * column name. The ordinal must equal the column's position in createTable and in
         * readEntity, and bindValues uses ordinal + 1 as the parameter index. Id is ordinal 0, a
         * Long so that it can be null before insert, and the only property flagged as primary key;
         * its column is "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Apart from _id, PRODUCTID is the only column with a constraint other than NOT NULL.
         * createTable makes it UNIQUE, so two rows cannot share a non-null productid, while any
         * number of rows may leave it NULL because SQLite treats NULL values as distinct from each
         * other.
         */
        public final static Property Productid = new Property(1, String.class, "productid", false, "PRODUCTID");
        /**
         * Fields with a primitive Java type (int, double, long or boolean) map to NOT NULL
         * columns, and String fields map to nullable TEXT columns. bindValues and readEntity
         * follow the same split and null-check only the String fields and the Long id.
         */
        public final static Property Pointtype = new Property(2, int.class, "pointtype", false, "POINTTYPE");
        public final static Property Packageid = new Property(3, String.class, "packageid", false, "PACKAGEID");
        public final static Property Itemstatus = new Property(4, int.class, "itemstatus", false, "ITEMSTATUS");
        public final static Property Joinrate = new Property(5, double.class, "joinrate", false, "JOINRATE");
        public final static Property Minstock = new Property(6, double.class, "minstock", false, "MINSTOCK");
        public final static Property Brandname = new Property(7, String.class, "brandname", false, "BRANDNAME");
        public final static Property Pstype = new Property(8, int.class, "pstype", false, "PSTYPE");
        public final static Property Deductvalue = new Property(9, double.class, "deductvalue", false, "DEDUCTVALUE");
        public final static Property Typeid = new Property(10, String.class, "typeid", false, "TYPEID");
        public final static Property Deducttype = new Property(11, int.class, "deducttype", false, "DEDUCTTYPE");
        public final static Property Stockflag = new Property(12, int.class, "stockflag", false, "STOCKFLAG");
        public final static Property Presentflag = new Property(13, int.class, "presentflag", false, "PRESENTFLAG");
        public final static Property Pointbase = new Property(14, int.class, "pointbase", false, "POINTBASE");
        public final static Property Operid = new Property(15, String.class, "operid", false, "OPERID");
        public final static Property Size = new Property(16, String.class, "size", false, "SIZE");
        public final static Property Pointflag = new Property(17, int.class, "pointflag", false, "POINTFLAG");
        public final static Property Name = new Property(18, String.class, "name", false, "NAME");
        public final static Property Changepriceflag = new Property(19, int.class, "changepriceflag", false, "CHANGEPRICEFLAG");
        public final static Property Status = new Property(20, int.class, "status", false, "STATUS");
        public final static Property Code = new Property(21, String.class, "code", false, "CODE");
        public final static Property Point = new Property(22, double.class, "point", false, "POINT");
        public final static Property Colorgroupid = new Property(23, String.class, "colorgroupid", false, "COLORGROUPID");
        public final static Property Sellflag = new Property(24, int.class, "sellflag", false, "SELLFLAG");
        public final static Property Helpcode = new Property(25, String.class, "helpcode", false, "HELPCODE");
        public final static Property Maxstock = new Property(26, double.class, "maxstock", false, "MAXSTOCK");
        public final static Property Createtime = new Property(27, String.class, "createtime", false, "CREATETIME");
        public final static Property Vendorid = new Property(28, String.class, "vendorid", false, "VENDORID");
        public final static Property Dscflag = new Property(29, int.class, "dscflag", false, "DSCFLAG");
        public final static Property Psprice = new Property(30, double.class, "psprice", false, "PSPRICE");
        public final static Property Sizegroupid = new Property(31, String.class, "sizegroupid", false, "SIZEGROUPID");
        public final static Property Opername = new Property(32, String.class, "opername", false, "OPERNAME");
        public final static Property Minsellprice = new Property(33, double.class, "minsellprice", false, "MINSELLPRICE");
        public final static Property Selltype = new Property(34, int.class, "selltype", false, "SELLTYPE");
        public final static Property Updatetime = new Property(35, String.class, "updatetime", false, "UPDATETIME");
        public final static Property Typename = new Property(36, String.class, "typename", false, "TYPENAME");
        public final static Property Inprice = new Property(37, double.class, "inprice", false, "INPRICE");
        public final static Property Amt = new Property(38, double.class, "amt", false, "AMT");
        public final static Property Sizep = new Property(39, String.class, "sizep", false, "SIZEP");
        public final static Property Orderedqty = new Property(40, double.class, "orderedqty", false, "ORDEREDQTY");
        public final static Property Costprice = new Property(41, double.class, "costprice", false, "COSTPRICE");
        public final static Property Sizename = new Property(42, String.class, "sizename", false, "SIZENAME");
        public final static Property Spid = new Property(43, int.class, "spid", false, "SPID");
        public final static Property Sid = new Property(44, int.class, "sid", false, "SID");
        public final static Property Colorsizeflag = new Property(45, int.class, "colorsizeflag", false, "COLORSIZEFLAG");
        public final static Property Storeageqty = new Property(46, double.class, "storeageqty", false, "STOREAGEQTY");
        public final static Property Rate = new Property(47, String.class, "rate", false, "RATE");
        public final static Property Pfprice3 = new Property(48, double.class, "pfprice3", false, "PFPRICE3");
        /**
         * Price is a String stored as TEXT, while sellprice, inprice and the other price fields
         * are double REAL columns. A QueryBuilder ordering on Price therefore compares text, which
         * puts "10" before "9".
         */
        public final static Property Price = new Property(49, String.class, "price", false, "PRICE");
        public final static Property Sellprice = new Property(50, double.class, "sellprice", false, "SELLPRICE");
        public final static Property Jianshu = new Property(51, String.class, "jianshu", false, "JIANSHU");
        public final static Property Productname = new Property(52, String.class, "productname", false, "PRODUCTNAME");
        public final static Property Pricetype = new Property(53, int.class, "pricetype", false, "PRICETYPE");
        public final static Property Barcode = new Property(54, String.class, "barcode", false, "BARCODE");
        public final static Property Sizeid = new Property(55, String.class, "sizeid", false, "SIZEID");
        public final static Property Colorid = new Property(56, String.class, "colorid", false, "COLORID");
        public final static Property Presentqty = new Property(57, String.class, "presentqty", false, "PRESENTQTY");
        public final static Property Mprice1 = new Property(58, double.class, "mprice1", false, "MPRICE1");
        public final static Property Validday = new Property(59, int.class, "validday", false, "VALIDDAY");
        public final static Property Pfprice2 = new Property(60, double.class, "pfprice2", false, "PFPRICE2");
        public final static Property Mprice3 = new Property(61, double.class, "mprice3", false, "MPRICE3");
        public final static Property Pfprice1 = new Property(62, double.class, "pfprice1", false, "PFPRICE1");
        public final static Property Mprice2 = new Property(63, double.class, "mprice2", false, "MPRICE2");
        public final static Property Colorname = new Property(64, String.class, "colorname", false, "COLORNAME");
        public final static Property Unit = new Property(65, String.class, "unit", false, "UNIT");
        public final static Property Mbillid = new Property(66, String.class, "mbillid", false, "MBILLID");
        public final static Property Itemtype = new Property(67, int.class, "itemtype", false, "ITEMTYPE");
        public final static Property Qty = new Property(68, double.class, "qty", false, "QTY");
        public final static Property Batchqty = new Property(69, double.class, "batchqty", false, "BATCHQTY");
        public final static Property Isort = new Property(70, int.class, "isort", false, "ISORT");
        public final static Property Jiner = new Property(71, String.class, "jiner", false, "JINER");
        public final static Property Packagenum = new Property(72, double.class, "packagenum", false, "PACKAGENUM");
        public final static Property Home = new Property(73, String.class, "home", false, "HOME");
        public final static Property Imageurl = new Property(74, String.class, "imageurl", false, "IMAGEURL");
        /**
         * Edit and IsUnfold are the only boolean properties. They are kept in INTEGER NOT NULL
         * columns as 1 or 0 and read back as true for any non-zero value.
         */
        public final static Property Edit = new Property(75, boolean.class, "edit", false, "EDIT");
        /**
         * Field names written in camelCase get upper-case column names split by underscores, so
         * isUnfold becomes IS_UNFOLD. All-lowercase names such as joinrate stay one word,
         * JOINRATE. Raw SQL must use these column names, not the field names.
         */
        public final static Property IsUnfold = new Property(76, boolean.class, "isUnfold", false, "IS_UNFOLD");
        public final static Property Vendorname = new Property(77, String.class, "vendorname", false, "VENDORNAME");
        public final static Property Packageqty = new Property(78, int.class, "packageqty", false, "PACKAGEQTY");
        public final static Property Oddqty = new Property(79, double.class, "oddqty", false, "ODDQTY");
        public final static Property Applyqty = new Property(80, double.class, "applyqty", false, "APPLYQTY");
        public final static Property Applyamt = new Property(81, double.class, "applyamt", false, "APPLYAMT");
        public final static Property Inamt = new Property(82, double.class, "inamt", false, "INAMT");
        public final static Property Remark = new Property(83, String.class, "remark", false, "REMARK");
        public final static Property Batchno = new Property(84, String.class, "batchno", false, "BATCHNO");
        public final static Property Oldprice = new Property(85, double.class, "oldprice", false, "OLDPRICE");
        public final static Property Zhprice = new Property(86, double.class, "zhprice", false, "ZHPRICE");
        public final static Property Appqty = new Property(87, double.class, "appqty", false, "APPQTY");
        public final static Property Productcode = new Property(88, String.class, "productcode", false, "PRODUCTCODE");
        public final static Property ChangePrice = new Property(89, int.class, "changePrice", false, "CHANGE_PRICE");
        public final static Property Cscodeflag = new Property(90, String.class, "cscodeflag", false, "CSCODEFLAG");
        public final static Property Count = new Property(91, int.class, "count", false, "COUNT");
        public final static Property Cscode = new Property(92, String.class, "cscode", false, "CSCODE");
        public final static Property Sizecode = new Property(93, String.class, "sizecode", false, "SIZECODE");
        public final static Property Colorcode = new Property(94, String.class, "colorcode", false, "COLORCODE");
        public final static Property IsOK = new Property(95, String.class, "isOK", false, "IS_OK");
        /**
         * TempId is a long NOT NULL column separate from the _id key. It is not flagged as primary
         * key, SQLite never assigns it, and it stores whatever value the entity carries when it is
         * bound.
         */
        public final static Property TempId = new Property(96, long.class, "tempId", false, "TEMP_ID");
        public final static Property Initstorage = new Property(97, double.class, "initstorage", false, "INITSTORAGE");
        public final static Property FinalPrice = new Property(98, double.class, "finalPrice", false, "FINAL_PRICE");
        public final static Property UnitPrice = new Property(99, double.class, "unitPrice", false, "UNIT_PRICE");
        public final static Property Promotionflag = new Property(100, int.class, "promotionflag", false, "PROMOTIONFLAG");
        public final static Property RoundPrice = new Property(101, double.class, "roundPrice", false, "ROUND_PRICE");
        public final static Property ClerkName = new Property(102, String.class, "clerkName", false, "CLERK_NAME");
        public final static Property ClerkCode = new Property(103, String.class, "clerkCode", false, "CLERK_CODE");
        public final static Property Specid = new Property(104, String.class, "specid", false, "SPECID");
        public final static Property Discount = new Property(105, int.class, "discount", false, "DISCOUNT");
        public final static Property Promotionprice = new Property(106, double.class, "promotionprice", false, "PROMOTIONPRICE");
        public final static Property Promotionbegintime = new Property(107, String.class, "promotionbegintime", false, "PROMOTIONBEGINTIME");
        public final static Property Promotionendtime = new Property(108, String.class, "promotionendtime", false, "PROMOTIONENDTIME");
        public final static Property Itempromotionflag = new Property(109, int.class, "itempromotionflag", false, "ITEMPROMOTIONFLAG");
        public final static Property Snflag = new Property(110, String.class, "snflag", false, "SNFLAG");
        public final static Property Intaxrate = new Property(111, String.class, "intaxrate", false, "INTAXRATE");
        public final static Property Outtaxrate = new Property(112, String.class, "outtaxrate", false, "OUTTAXRATE");
        /**
         * Last property. Ordinal 113 means the table has 114 columns, numbered 0 to 113. This
         * field is bound as parameter 114 and read at offset + 113, so a new property would take
         * ordinal 114 in the schema, both bind methods and both readers.
         */
        public final static Property InitFinalPrice = new Property(113, double.class, "initFinalPrice", false, "INIT_FINAL_PRICE");
    }


    /**
     * Creates the DAO without a session. The DaoConfig supplies the database, the column metadata
     * taken from Properties, and the statements that bindValues fills.
     */
    public ProductBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-bound constructor. DaoSession is the greenDAO session that holds one DAO per entity
     * and passes itself here, so the base class can reach it.
     */
    public ProductBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing if the table already exists, even when its columns differ from the list below.
        // When it is false, creating an existing table makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order defines the ordinals used everywhere else. _id is INTEGER PRIMARY KEY,
        // so it aliases SQLite's rowid, and AUTOINCREMENT stops SQLite from reusing the id of a
        // deleted row: after ids 1, 2 and 3, with 3 deleted, the next insert gets 4. Any change to
        // a type or a NOT NULL here needs the same change in both bindValues overloads and both
        // readEntity overloads.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRODUCTID\" TEXT UNIQUE ," + // 1: productid
                "\"POINTTYPE\" INTEGER NOT NULL ," + // 2: pointtype
                "\"PACKAGEID\" TEXT," + // 3: packageid
                "\"ITEMSTATUS\" INTEGER NOT NULL ," + // 4: itemstatus
                "\"JOINRATE\" REAL NOT NULL ," + // 5: joinrate
                "\"MINSTOCK\" REAL NOT NULL ," + // 6: minstock
                "\"BRANDNAME\" TEXT," + // 7: brandname
                "\"PSTYPE\" INTEGER NOT NULL ," + // 8: pstype
                "\"DEDUCTVALUE\" REAL NOT NULL ," + // 9: deductvalue
                "\"TYPEID\" TEXT," + // 10: typeid
                "\"DEDUCTTYPE\" INTEGER NOT NULL ," + // 11: deducttype
                "\"STOCKFLAG\" INTEGER NOT NULL ," + // 12: stockflag
                "\"PRESENTFLAG\" INTEGER NOT NULL ," + // 13: presentflag
                "\"POINTBASE\" INTEGER NOT NULL ," + // 14: pointbase
                "\"OPERID\" TEXT," + // 15: operid
                "\"SIZE\" TEXT," + // 16: size
                "\"POINTFLAG\" INTEGER NOT NULL ," + // 17: pointflag
                "\"NAME\" TEXT," + // 18: name
                "\"CHANGEPRICEFLAG\" INTEGER NOT NULL ," + // 19: changepriceflag
                "\"STATUS\" INTEGER NOT NULL ," + // 20: status
                "\"CODE\" TEXT," + // 21: code
                "\"POINT\" REAL NOT NULL ," + // 22: point
                "\"COLORGROUPID\" TEXT," + // 23: colorgroupid
                "\"SELLFLAG\" INTEGER NOT NULL ," + // 24: sellflag
                "\"HELPCODE\" TEXT," + // 25: helpcode
                "\"MAXSTOCK\" REAL NOT NULL ," + // 26: maxstock
                "\"CREATETIME\" TEXT," + // 27: createtime
                "\"VENDORID\" TEXT," + // 28: vendorid
                "\"DSCFLAG\" INTEGER NOT NULL ," + // 29: dscflag
                "\"PSPRICE\" REAL NOT NULL ," + // 30: psprice
                "\"SIZEGROUPID\" TEXT," + // 31: sizegroupid
                "\"OPERNAME\" TEXT," + // 32: opername
                "\"MINSELLPRICE\" REAL NOT NULL ," + // 33: minsellprice
                "\"SELLTYPE\" INTEGER NOT NULL ," + // 34: selltype
                "\"UPDATETIME\" TEXT," + // 35: updatetime
                "\"TYPENAME\" TEXT," + // 36: typename
                "\"INPRICE\" REAL NOT NULL ," + // 37: inprice
                "\"AMT\" REAL NOT NULL ," + // 38: amt
                "\"SIZEP\" TEXT," + // 39: sizep
                "\"ORDEREDQTY\" REAL NOT NULL ," + // 40: orderedqty
                "\"COSTPRICE\" REAL NOT NULL ," + // 41: costprice
                "\"SIZENAME\" TEXT," + // 42: sizename
                "\"SPID\" INTEGER NOT NULL ," + // 43: spid
                "\"SID\" INTEGER NOT NULL ," + // 44: sid
                "\"COLORSIZEFLAG\" INTEGER NOT NULL ," + // 45: colorsizeflag
                "\"STOREAGEQTY\" REAL NOT NULL ," + // 46: storeageqty
                "\"RATE\" TEXT," + // 47: rate
                "\"PFPRICE3\" REAL NOT NULL ," + // 48: pfprice3
                "\"PRICE\" TEXT," + // 49: price
                "\"SELLPRICE\" REAL NOT NULL ," + // 50: sellprice
                "\"JIANSHU\" TEXT," + // 51: jianshu
                "\"PRODUCTNAME\" TEXT," + // 52: productname
                "\"PRICETYPE\" INTEGER NOT NULL ," + // 53: pricetype
                "\"BARCODE\" TEXT," + // 54: barcode
                "\"SIZEID\" TEXT," + // 55: sizeid
                "\"COLORID\" TEXT," + // 56: colorid
                "\"PRESENTQTY\" TEXT," + // 57: presentqty
                "\"MPRICE1\" REAL NOT NULL ," + // 58: mprice1
                "\"VALIDDAY\" INTEGER NOT NULL ," + // 59: validday
                "\"PFPRICE2\" REAL NOT NULL ," + // 60: pfprice2
                "\"MPRICE3\" REAL NOT NULL ," + // 61: mprice3
                "\"PFPRICE1\" REAL NOT NULL ," + // 62: pfprice1
                "\"MPRICE2\" REAL NOT NULL ," + // 63: mprice2
                "\"COLORNAME\" TEXT," + // 64: colorname
                "\"UNIT\" TEXT," + // 65: unit
                "\"MBILLID\" TEXT," + // 66: mbillid
                "\"ITEMTYPE\" INTEGER NOT NULL ," + // 67: itemtype
                "\"QTY\" REAL NOT NULL ," + // 68: qty
                "\"BATCHQTY\" REAL NOT NULL ," + // 69: batchqty
                "\"ISORT\" INTEGER NOT NULL ," + // 70: isort
                "\"JINER\" TEXT," + // 71: jiner
                "\"PACKAGENUM\" REAL NOT NULL ," + // 72: packagenum
                "\"HOME\" TEXT," + // 73: home
                "\"IMAGEURL\" TEXT," + // 74: imageurl
                "\"EDIT\" INTEGER NOT NULL ," + // 75: edit
                "\"IS_UNFOLD\" INTEGER NOT NULL ," + // 76: isUnfold
                "\"VENDORNAME\" TEXT," + // 77: vendorname
                "\"PACKAGEQTY\" INTEGER NOT NULL ," + // 78: packageqty
                "\"ODDQTY\" REAL NOT NULL ," + // 79: oddqty
                "\"APPLYQTY\" REAL NOT NULL ," + // 80: applyqty
                "\"APPLYAMT\" REAL NOT NULL ," + // 81: applyamt
                "\"INAMT\" REAL NOT NULL ," + // 82: inamt
                "\"REMARK\" TEXT," + // 83: remark
                "\"BATCHNO\" TEXT," + // 84: batchno
                "\"OLDPRICE\" REAL NOT NULL ," + // 85: oldprice
                "\"ZHPRICE\" REAL NOT NULL ," + // 86: zhprice
                "\"APPQTY\" REAL NOT NULL ," + // 87: appqty
                "\"PRODUCTCODE\" TEXT," + // 88: productcode
                "\"CHANGE_PRICE\" INTEGER NOT NULL ," + // 89: changePrice
                "\"CSCODEFLAG\" TEXT," + // 90: cscodeflag
                "\"COUNT\" INTEGER NOT NULL ," + // 91: count
                "\"CSCODE\" TEXT," + // 92: cscode
                "\"SIZECODE\" TEXT," + // 93: sizecode
                "\"COLORCODE\" TEXT," + // 94: colorcode
                "\"IS_OK\" TEXT," + // 95: isOK
                "\"TEMP_ID\" INTEGER NOT NULL ," + // 96: tempId
                "\"INITSTORAGE\" REAL NOT NULL ," + // 97: initstorage
                "\"FINAL_PRICE\" REAL NOT NULL ," + // 98: finalPrice
                "\"UNIT_PRICE\" REAL NOT NULL ," + // 99: unitPrice
                "\"PROMOTIONFLAG\" INTEGER NOT NULL ," + // 100: promotionflag
                "\"ROUND_PRICE\" REAL NOT NULL ," + // 101: roundPrice
                "\"CLERK_NAME\" TEXT," + // 102: clerkName
                "\"CLERK_CODE\" TEXT," + // 103: clerkCode
                "\"SPECID\" TEXT," + // 104: specid
                "\"DISCOUNT\" INTEGER NOT NULL ," + // 105: discount
                "\"PROMOTIONPRICE\" REAL NOT NULL ," + // 106: promotionprice
                "\"PROMOTIONBEGINTIME\" TEXT," + // 107: promotionbegintime
                "\"PROMOTIONENDTIME\" TEXT," + // 108: promotionendtime
                "\"ITEMPROMOTIONFLAG\" INTEGER NOT NULL ," + // 109: itempromotionflag
                "\"SNFLAG\" TEXT," + // 110: snflag
                "\"INTAXRATE\" TEXT," + // 111: intaxrate
                "\"OUTTAXRATE\" TEXT," + // 112: outtaxrate
                "\"INIT_FINAL_PRICE\" REAL NOT NULL );"); // 113: initFinalPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, a missing table is ignored. When it is false, SQLite raises an
        // error for a missing table. Either way, dropping the table removes every stored product
        // row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_BEAN\"";
        // execSQL runs the statement at once, and this method opens no transaction. A caller that
        // drops and recreates the table as one step has to wrap both calls itself.
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a DatabaseStatement, greenDAO's wrapper over the platform statement,
     * for the insert and update statements built by the base class. Parameter n + 1 receives the
     * field whose Property ordinal is n, so barcode, ordinal 54, goes to parameter 55.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductBean entity) {
        // Statements are reused, and SQLite keeps a parameter's value until it is rebound or
        // cleared. Clearing first sets every parameter to NULL, so each null String skipped below
        // is stored as NULL and not as the value left over from the previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which makes SQLite choose the next rowid on insert. A
        // non-null id is inserted with exactly that key, and a plain insert with an id that
        // already exists fails on the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String field uses this pattern: it is bound only when present. For productid, a
        // non-null value that another row already holds breaks the UNIQUE constraint on insert.
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(2, productid);
        }
        // Primitive fields are bound without any check because they cannot be null. int values go
        // through bindLong and are widened, so pointtype 3 is stored as the integer 3.
        stmt.bindLong(3, entity.getPointtype());
 
        String packageid = entity.getPackageid();
        if (packageid != null) {
            stmt.bindString(4, packageid);
        }
        stmt.bindLong(5, entity.getItemstatus());
        // double fields go through bindDouble into REAL columns. joinrate and minstock, ordinals 5
        // and 6, take parameters 6 and 7.
        stmt.bindDouble(6, entity.getJoinrate());
        stmt.bindDouble(7, entity.getMinstock());
 
        String brandname = entity.getBrandname();
        if (brandname != null) {
            stmt.bindString(8, brandname);
        }
        // pstype is ordinal 8 and therefore parameter 9. Parameter numbers are shifted by one
        // because SQLite statement parameters start at 1, while Property ordinals and cursor
        // columns start at 0.
        stmt.bindLong(9, entity.getPstype());
        stmt.bindDouble(10, entity.getDeductvalue());
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(11, typeid);
        }
        stmt.bindLong(12, entity.getDeducttype());
        stmt.bindLong(13, entity.getStockflag());
        stmt.bindLong(14, entity.getPresentflag());
        stmt.bindLong(15, entity.getPointbase());
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(16, operid);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(17, size);
        }
        stmt.bindLong(18, entity.getPointflag());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(19, name);
        }
        stmt.bindLong(20, entity.getChangepriceflag());
        // changepriceflag and status, ordinals 19 and 20, are bound one after the other as
        // parameters 20 and 21. Both are NOT NULL, so they are always written, including a value
        // of 0.
        stmt.bindLong(21, entity.getStatus());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(22, code);
        }
        stmt.bindDouble(23, entity.getPoint());
 
        String colorgroupid = entity.getColorgroupid();
        if (colorgroupid != null) {
            stmt.bindString(24, colorgroupid);
        }
        stmt.bindLong(25, entity.getSellflag());
 
        String helpcode = entity.getHelpcode();
        if (helpcode != null) {
            stmt.bindString(26, helpcode);
        }
        stmt.bindDouble(27, entity.getMaxstock());
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(28, createtime);
        }
 
        String vendorid = entity.getVendorid();
        if (vendorid != null) {
            stmt.bindString(29, vendorid);
        }
        stmt.bindLong(30, entity.getDscflag());
        stmt.bindDouble(31, entity.getPsprice());
 
        String sizegroupid = entity.getSizegroupid();
        if (sizegroupid != null) {
            stmt.bindString(32, sizegroupid);
        }
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(33, opername);
        }
        // Neighbouring fields differ in type. A minsellprice of 12.5 is stored as REAL 12.5, while
        // selltype at parameter 35 goes through bindLong as an integer.
        stmt.bindDouble(34, entity.getMinsellprice());
        stmt.bindLong(35, entity.getSelltype());
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(36, updatetime);
        }
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(37, typename);
        }
        stmt.bindDouble(38, entity.getInprice());
        stmt.bindDouble(39, entity.getAmt());
 
        String sizep = entity.getSizep();
        if (sizep != null) {
            stmt.bindString(40, sizep);
        }
        stmt.bindDouble(41, entity.getOrderedqty());
        stmt.bindDouble(42, entity.getCostprice());
 
        String sizename = entity.getSizename();
        if (sizename != null) {
            stmt.bindString(43, sizename);
        }
        // spid and sid are plain int columns with no key or UNIQUE constraint, so several rows may
        // hold the same values.
        stmt.bindLong(44, entity.getSpid());
        stmt.bindLong(45, entity.getSid());
        stmt.bindLong(46, entity.getColorsizeflag());
        stmt.bindDouble(47, entity.getStoreageqty());
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(48, rate);
        }
        stmt.bindDouble(49, entity.getPfprice3());
 
        // price is null-checked like the other Strings, so an entity without a price stores NULL
        // at parameter 50. sellprice at 51 is a double and is always written.
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(50, price);
        }
        stmt.bindDouble(51, entity.getSellprice());
 
        String jianshu = entity.getJianshu();
        if (jianshu != null) {
            stmt.bindString(52, jianshu);
        }
 
        String productname = entity.getProductname();
        if (productname != null) {
            stmt.bindString(53, productname);
        }
        stmt.bindLong(54, entity.getPricetype());
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(55, barcode);
        }
 
        String sizeid = entity.getSizeid();
        if (sizeid != null) {
            stmt.bindString(56, sizeid);
        }
 
        String colorid = entity.getColorid();
        if (colorid != null) {
            stmt.bindString(57, colorid);
        }
 
        String presentqty = entity.getPresentqty();
        if (presentqty != null) {
            stmt.bindString(58, presentqty);
        }
        // The bind call follows each field's Java type. validday at parameter 60 is an int and
        // uses bindLong, while the fields around it are doubles and use bindDouble.
        stmt.bindDouble(59, entity.getMprice1());
        stmt.bindLong(60, entity.getValidday());
        stmt.bindDouble(61, entity.getPfprice2());
        stmt.bindDouble(62, entity.getMprice3());
        stmt.bindDouble(63, entity.getPfprice1());
        stmt.bindDouble(64, entity.getMprice2());
 
        String colorname = entity.getColorname();
        if (colorname != null) {
            stmt.bindString(65, colorname);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(66, unit);
        }
 
        String mbillid = entity.getMbillid();
        if (mbillid != null) {
            stmt.bindString(67, mbillid);
        }
        stmt.bindLong(68, entity.getItemtype());
        // qty and batchqty are doubles, so fractional quantities such as 1.5 are kept. isort,
        // which follows them, is an int.
        stmt.bindDouble(69, entity.getQty());
        stmt.bindDouble(70, entity.getBatchqty());
        stmt.bindLong(71, entity.getIsort());
 
        String jiner = entity.getJiner();
        if (jiner != null) {
            stmt.bindString(72, jiner);
        }
        stmt.bindDouble(73, entity.getPackagenum());
 
        String home = entity.getHome();
        if (home != null) {
            stmt.bindString(74, home);
        }
 
        String imageurl = entity.getImageurl();
        if (imageurl != null) {
            stmt.bindString(75, imageurl);
        }
        // SQLite has no boolean type, so edit and isUnfold are bound as 1L for true and 0L for
        // false. readEntity turns them back with getShort(...) != 0.
        stmt.bindLong(76, entity.getEdit() ? 1L: 0L);
        stmt.bindLong(77, entity.getIsUnfold() ? 1L: 0L);
 
        String vendorname = entity.getVendorname();
        if (vendorname != null) {
            stmt.bindString(78, vendorname);
        }
        stmt.bindLong(79, entity.getPackageqty());
        stmt.bindDouble(80, entity.getOddqty());
        stmt.bindDouble(81, entity.getApplyqty());
        stmt.bindDouble(82, entity.getApplyamt());
        stmt.bindDouble(83, entity.getInamt());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(84, remark);
        }
 
        String batchno = entity.getBatchno();
        if (batchno != null) {
            stmt.bindString(85, batchno);
        }
        stmt.bindDouble(86, entity.getOldprice());
        stmt.bindDouble(87, entity.getZhprice());
        stmt.bindDouble(88, entity.getAppqty());
 
        String productcode = entity.getProductcode();
        if (productcode != null) {
            stmt.bindString(89, productcode);
        }
        // changePrice, ordinal 89 with column CHANGE_PRICE, is a different int column from
        // changepriceflag at ordinal 19. Each is bound at its own index, 90 and 20.
        stmt.bindLong(90, entity.getChangePrice());
 
        String cscodeflag = entity.getCscodeflag();
        if (cscodeflag != null) {
            stmt.bindString(91, cscodeflag);
        }
        stmt.bindLong(92, entity.getCount());
 
        String cscode = entity.getCscode();
        if (cscode != null) {
            stmt.bindString(93, cscode);
        }
 
        String sizecode = entity.getSizecode();
        if (sizecode != null) {
            stmt.bindString(94, sizecode);
        }
 
        String colorcode = entity.getColorcode();
        if (colorcode != null) {
            stmt.bindString(95, colorcode);
        }
 
        String isOK = entity.getIsOK();
        if (isOK != null) {
            stmt.bindString(96, isOK);
        }
        // tempId is a long bound as it is, so its full 64-bit range is kept. The int fields above
        // hold at most 32 bits in Java, even though their INTEGER columns could store more.
        stmt.bindLong(97, entity.getTempId());
        stmt.bindDouble(98, entity.getInitstorage());
        stmt.bindDouble(99, entity.getFinalPrice());
        stmt.bindDouble(100, entity.getUnitPrice());
        // promotionflag is bound as an integer at parameter 101, between the double fields
        // finalPrice, unitPrice and roundPrice.
        stmt.bindLong(101, entity.getPromotionflag());
        stmt.bindDouble(102, entity.getRoundPrice());
 
        String clerkName = entity.getClerkName();
        if (clerkName != null) {
            stmt.bindString(103, clerkName);
        }
 
        String clerkCode = entity.getClerkCode();
        if (clerkCode != null) {
            stmt.bindString(104, clerkCode);
        }
 
        String specid = entity.getSpecid();
        if (specid != null) {
            stmt.bindString(105, specid);
        }
        // discount is an int column, so it holds whole numbers only. promotionprice, right after
        // it, is a double.
        stmt.bindLong(106, entity.getDiscount());
        stmt.bindDouble(107, entity.getPromotionprice());
 
        String promotionbegintime = entity.getPromotionbegintime();
        if (promotionbegintime != null) {
            stmt.bindString(108, promotionbegintime);
        }
 
        String promotionendtime = entity.getPromotionendtime();
        if (promotionendtime != null) {
            stmt.bindString(109, promotionendtime);
        }
        stmt.bindLong(110, entity.getItempromotionflag());
 
        String snflag = entity.getSnflag();
        if (snflag != null) {
            stmt.bindString(111, snflag);
        }
 
        String intaxrate = entity.getIntaxrate();
        if (intaxrate != null) {
            stmt.bindString(112, intaxrate);
        }
 
        String outtaxrate = entity.getOuttaxrate();
        if (outtaxrate != null) {
            stmt.bindString(113, outtaxrate);
        }
        // Parameter 114 is the last one. It carries initFinalPrice, ordinal 113, the final column
        // of the table.
        stmt.bindDouble(114, entity.getInitFinalPrice());
    }

    /**
     * Same mapping as the DatabaseStatement overload, written against the platform
     * SQLiteStatement. Both overloads must be changed together, or rows written through one path
     * would hold columns in different places from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductBean entity) {
        // As in the other overload, clearing first resets all 114 parameters to NULL before the
        // fields are bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(2, productid);
        }
        // Indices here must stay identical to the first overload: pointtype at 3, packageid at 4,
        // and so on up to 114.
        stmt.bindLong(3, entity.getPointtype());
 
        String packageid = entity.getPackageid();
        if (packageid != null) {
            stmt.bindString(4, packageid);
        }
        stmt.bindLong(5, entity.getItemstatus());
        stmt.bindDouble(6, entity.getJoinrate());
        stmt.bindDouble(7, entity.getMinstock());
 
        String brandname = entity.getBrandname();
        if (brandname != null) {
            stmt.bindString(8, brandname);
        }
        stmt.bindLong(9, entity.getPstype());
        stmt.bindDouble(10, entity.getDeductvalue());
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(11, typeid);
        }
        stmt.bindLong(12, entity.getDeducttype());
        stmt.bindLong(13, entity.getStockflag());
        stmt.bindLong(14, entity.getPresentflag());
        stmt.bindLong(15, entity.getPointbase());
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(16, operid);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(17, size);
        }
        stmt.bindLong(18, entity.getPointflag());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(19, name);
        }
        stmt.bindLong(20, entity.getChangepriceflag());
        stmt.bindLong(21, entity.getStatus());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(22, code);
        }
        stmt.bindDouble(23, entity.getPoint());
 
        String colorgroupid = entity.getColorgroupid();
        if (colorgroupid != null) {
            stmt.bindString(24, colorgroupid);
        }
        stmt.bindLong(25, entity.getSellflag());
 
        String helpcode = entity.getHelpcode();
        if (helpcode != null) {
            stmt.bindString(26, helpcode);
        }
        stmt.bindDouble(27, entity.getMaxstock());
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(28, createtime);
        }
 
        String vendorid = entity.getVendorid();
        if (vendorid != null) {
            stmt.bindString(29, vendorid);
        }
        stmt.bindLong(30, entity.getDscflag());
        stmt.bindDouble(31, entity.getPsprice());
 
        String sizegroupid = entity.getSizegroupid();
        if (sizegroupid != null) {
            stmt.bindString(32, sizegroupid);
        }
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(33, opername);
        }
        stmt.bindDouble(34, entity.getMinsellprice());
        stmt.bindLong(35, entity.getSelltype());
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(36, updatetime);
        }
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(37, typename);
        }
        stmt.bindDouble(38, entity.getInprice());
        stmt.bindDouble(39, entity.getAmt());
 
        String sizep = entity.getSizep();
        if (sizep != null) {
            stmt.bindString(40, sizep);
        }
        stmt.bindDouble(41, entity.getOrderedqty());
        stmt.bindDouble(42, entity.getCostprice());
 
        String sizename = entity.getSizename();
        if (sizename != null) {
            stmt.bindString(43, sizename);
        }
        stmt.bindLong(44, entity.getSpid());
        stmt.bindLong(45, entity.getSid());
        stmt.bindLong(46, entity.getColorsizeflag());
        stmt.bindDouble(47, entity.getStoreageqty());
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(48, rate);
        }
        stmt.bindDouble(49, entity.getPfprice3());
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(50, price);
        }
        stmt.bindDouble(51, entity.getSellprice());
 
        String jianshu = entity.getJianshu();
        if (jianshu != null) {
            stmt.bindString(52, jianshu);
        }
 
        String productname = entity.getProductname();
        if (productname != null) {
            stmt.bindString(53, productname);
        }
        // A null barcode leaves parameter 55 NULL, which works because clearBindings ran first.
        stmt.bindLong(54, entity.getPricetype());
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(55, barcode);
        }
 
        String sizeid = entity.getSizeid();
        if (sizeid != null) {
            stmt.bindString(56, sizeid);
        }
 
        String colorid = entity.getColorid();
        if (colorid != null) {
            stmt.bindString(57, colorid);
        }
 
        String presentqty = entity.getPresentqty();
        if (presentqty != null) {
            stmt.bindString(58, presentqty);
        }
        stmt.bindDouble(59, entity.getMprice1());
        stmt.bindLong(60, entity.getValidday());
        stmt.bindDouble(61, entity.getPfprice2());
        stmt.bindDouble(62, entity.getMprice3());
        stmt.bindDouble(63, entity.getPfprice1());
        stmt.bindDouble(64, entity.getMprice2());
 
        String colorname = entity.getColorname();
        if (colorname != null) {
            stmt.bindString(65, colorname);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(66, unit);
        }
 
        String mbillid = entity.getMbillid();
        if (mbillid != null) {
            stmt.bindString(67, mbillid);
        }
        stmt.bindLong(68, entity.getItemtype());
        stmt.bindDouble(69, entity.getQty());
        stmt.bindDouble(70, entity.getBatchqty());
        stmt.bindLong(71, entity.getIsort());
 
        String jiner = entity.getJiner();
        if (jiner != null) {
            stmt.bindString(72, jiner);
        }
        stmt.bindDouble(73, entity.getPackagenum());
 
        String home = entity.getHome();
        if (home != null) {
            stmt.bindString(74, home);
        }
 
        String imageurl = entity.getImageurl();
        if (imageurl != null) {
            stmt.bindString(75, imageurl);
        }
        // Booleans are stored as 1L or 0L here as well, so rows from both overloads read back the
        // same way in readEntity.
        stmt.bindLong(76, entity.getEdit() ? 1L: 0L);
        stmt.bindLong(77, entity.getIsUnfold() ? 1L: 0L);
 
        String vendorname = entity.getVendorname();
        if (vendorname != null) {
            stmt.bindString(78, vendorname);
        }
        stmt.bindLong(79, entity.getPackageqty());
        stmt.bindDouble(80, entity.getOddqty());
        stmt.bindDouble(81, entity.getApplyqty());
        stmt.bindDouble(82, entity.getApplyamt());
        stmt.bindDouble(83, entity.getInamt());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(84, remark);
        }
 
        String batchno = entity.getBatchno();
        if (batchno != null) {
            stmt.bindString(85, batchno);
        }
        stmt.bindDouble(86, entity.getOldprice());
        stmt.bindDouble(87, entity.getZhprice());
        stmt.bindDouble(88, entity.getAppqty());
 
        String productcode = entity.getProductcode();
        if (productcode != null) {
            stmt.bindString(89, productcode);
        }
        stmt.bindLong(90, entity.getChangePrice());
 
        String cscodeflag = entity.getCscodeflag();
        if (cscodeflag != null) {
            stmt.bindString(91, cscodeflag);
        }
        stmt.bindLong(92, entity.getCount());
 
        String cscode = entity.getCscode();
        if (cscode != null) {
            stmt.bindString(93, cscode);
        }
 
        String sizecode = entity.getSizecode();
        if (sizecode != null) {
            stmt.bindString(94, sizecode);
        }
 
        String colorcode = entity.getColorcode();
        if (colorcode != null) {
            stmt.bindString(95, colorcode);
        }
 
        String isOK = entity.getIsOK();
        if (isOK != null) {
            stmt.bindString(96, isOK);
        }
        stmt.bindLong(97, entity.getTempId());
        stmt.bindDouble(98, entity.getInitstorage());
        stmt.bindDouble(99, entity.getFinalPrice());
        stmt.bindDouble(100, entity.getUnitPrice());
        stmt.bindLong(101, entity.getPromotionflag());
        stmt.bindDouble(102, entity.getRoundPrice());
 
        String clerkName = entity.getClerkName();
        if (clerkName != null) {
            stmt.bindString(103, clerkName);
        }
 
        String clerkCode = entity.getClerkCode();
        if (clerkCode != null) {
            stmt.bindString(104, clerkCode);
        }
 
        String specid = entity.getSpecid();
        if (specid != null) {
            stmt.bindString(105, specid);
        }
        stmt.bindLong(106, entity.getDiscount());
        stmt.bindDouble(107, entity.getPromotionprice());
 
        String promotionbegintime = entity.getPromotionbegintime();
        if (promotionbegintime != null) {
            stmt.bindString(108, promotionbegintime);
        }
 
        String promotionendtime = entity.getPromotionendtime();
        if (promotionendtime != null) {
            stmt.bindString(109, promotionendtime);
        }
        stmt.bindLong(110, entity.getItempromotionflag());
 
        String snflag = entity.getSnflag();
        if (snflag != null) {
            stmt.bindString(111, snflag);
        }
 
        String intaxrate = entity.getIntaxrate();
        if (intaxrate != null) {
            stmt.bindString(112, intaxrate);
        }
 
        String outtaxrate = entity.getOuttaxrate();
        if (outtaxrate != null) {
            stmt.bindString(113, outtaxrate);
        }
        // Final parameter, 114. Each of parameters 1 to 114 is now either set or left NULL, one
        // per column.
        stmt.bindDouble(114, entity.getInitFinalPrice());
    }

    /**
     * Reads only the key column at offset + 0 and returns null when it is NULL. For a row whose
     * entity columns start at offset 5, the id comes from cursor column 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProductBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through ProductBean's all-argument constructor, whose parameter
        // order must match ordinals 0 to 113. offset is the cursor column where this entity's
        // columns begin, 0 for a plain query on this table; with offset 10, productid comes from
        // column 11 and barcode from column 64. Strings and the id are null-checked, while
        // primitive columns are read directly because they are NOT NULL.
        ProductBean entity = new ProductBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productid
            cursor.getInt(offset + 2), // pointtype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // packageid
            cursor.getInt(offset + 4), // itemstatus
            cursor.getDouble(offset + 5), // joinrate
            cursor.getDouble(offset + 6), // minstock
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // brandname
            cursor.getInt(offset + 8), // pstype
            cursor.getDouble(offset + 9), // deductvalue
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // typeid
            cursor.getInt(offset + 11), // deducttype
            cursor.getInt(offset + 12), // stockflag
            cursor.getInt(offset + 13), // presentflag
            cursor.getInt(offset + 14), // pointbase
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // operid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // size
            cursor.getInt(offset + 17), // pointflag
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // name
            cursor.getInt(offset + 19), // changepriceflag
            cursor.getInt(offset + 20), // status
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // code
            cursor.getDouble(offset + 22), // point
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // colorgroupid
            cursor.getInt(offset + 24), // sellflag
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // helpcode
            cursor.getDouble(offset + 26), // maxstock
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // createtime
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // vendorid
            cursor.getInt(offset + 29), // dscflag
            cursor.getDouble(offset + 30), // psprice
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // sizegroupid
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // opername
            cursor.getDouble(offset + 33), // minsellprice
            cursor.getInt(offset + 34), // selltype
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // updatetime
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // typename
            cursor.getDouble(offset + 37), // inprice
            cursor.getDouble(offset + 38), // amt
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // sizep
            cursor.getDouble(offset + 40), // orderedqty
            cursor.getDouble(offset + 41), // costprice
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // sizename
            cursor.getInt(offset + 43), // spid
            cursor.getInt(offset + 44), // sid
            cursor.getInt(offset + 45), // colorsizeflag
            cursor.getDouble(offset + 46), // storeageqty
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // rate
            cursor.getDouble(offset + 48), // pfprice3
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // price
            cursor.getDouble(offset + 50), // sellprice
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // jianshu
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // productname
            cursor.getInt(offset + 53), // pricetype
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // barcode
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // sizeid
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // colorid
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // presentqty
            cursor.getDouble(offset + 58), // mprice1
            cursor.getInt(offset + 59), // validday
            cursor.getDouble(offset + 60), // pfprice2
            cursor.getDouble(offset + 61), // mprice3
            cursor.getDouble(offset + 62), // pfprice1
            cursor.getDouble(offset + 63), // mprice2
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // colorname
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // unit
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // mbillid
            cursor.getInt(offset + 67), // itemtype
            cursor.getDouble(offset + 68), // qty
            cursor.getDouble(offset + 69), // batchqty
            cursor.getInt(offset + 70), // isort
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // jiner
            cursor.getDouble(offset + 72), // packagenum
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // home
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // imageurl
            cursor.getShort(offset + 75) != 0, // edit
            cursor.getShort(offset + 76) != 0, // isUnfold
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // vendorname
            cursor.getInt(offset + 78), // packageqty
            cursor.getDouble(offset + 79), // oddqty
            cursor.getDouble(offset + 80), // applyqty
            cursor.getDouble(offset + 81), // applyamt
            cursor.getDouble(offset + 82), // inamt
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // remark
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // batchno
            cursor.getDouble(offset + 85), // oldprice
            cursor.getDouble(offset + 86), // zhprice
            cursor.getDouble(offset + 87), // appqty
            cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88), // productcode
            cursor.getInt(offset + 89), // changePrice
            cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90), // cscodeflag
            cursor.getInt(offset + 91), // count
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92), // cscode
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // sizecode
            cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94), // colorcode
            cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95), // isOK
            cursor.getLong(offset + 96), // tempId
            cursor.getDouble(offset + 97), // initstorage
            cursor.getDouble(offset + 98), // finalPrice
            cursor.getDouble(offset + 99), // unitPrice
            cursor.getInt(offset + 100), // promotionflag
            cursor.getDouble(offset + 101), // roundPrice
            cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102), // clerkName
            cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103), // clerkCode
            cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104), // specid
            cursor.getInt(offset + 105), // discount
            cursor.getDouble(offset + 106), // promotionprice
            cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107), // promotionbegintime
            cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108), // promotionendtime
            cursor.getInt(offset + 109), // itempromotionflag
            cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110), // snflag
            cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111), // intaxrate
            cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112), // outtaxrate
            cursor.getDouble(offset + 113) // initFinalPrice
        );
        // Each call creates a new object, so reading the same row twice through this method gives
        // two separate instances.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductBean entity, int offset) {
        // Refills an existing entity from the row and overwrites every field, the id included.
        // Column order and null handling are the same as in the constructor-based readEntity, so a
        // change to one must be copied to the other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Primitive setters take the cursor value directly. A NOT NULL column always has a value,
        // so no null branch is needed.
        entity.setPointtype(cursor.getInt(offset + 2));
        entity.setPackageid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemstatus(cursor.getInt(offset + 4));
        entity.setJoinrate(cursor.getDouble(offset + 5));
        entity.setMinstock(cursor.getDouble(offset + 6));
        entity.setBrandname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPstype(cursor.getInt(offset + 8));
        entity.setDeductvalue(cursor.getDouble(offset + 9));
        entity.setTypeid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeducttype(cursor.getInt(offset + 11));
        entity.setStockflag(cursor.getInt(offset + 12));
        entity.setPresentflag(cursor.getInt(offset + 13));
        entity.setPointbase(cursor.getInt(offset + 14));
        entity.setOperid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSize(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPointflag(cursor.getInt(offset + 17));
        // name becomes null when its column is NULL, not an empty string, so code reading it has
        // to handle null.
        entity.setName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setChangepriceflag(cursor.getInt(offset + 19));
        entity.setStatus(cursor.getInt(offset + 20));
        entity.setCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPoint(cursor.getDouble(offset + 22));
        entity.setColorgroupid(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSellflag(cursor.getInt(offset + 24));
        entity.setHelpcode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMaxstock(cursor.getDouble(offset + 26));
        entity.setCreatetime(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setVendorid(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDscflag(cursor.getInt(offset + 29));
        entity.setPsprice(cursor.getDouble(offset + 30));
        entity.setSizegroupid(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setOpername(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setMinsellprice(cursor.getDouble(offset + 33));
        entity.setSelltype(cursor.getInt(offset + 34));
        entity.setUpdatetime(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setTypename(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setInprice(cursor.getDouble(offset + 37));
        entity.setAmt(cursor.getDouble(offset + 38));
        entity.setSizep(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setOrderedqty(cursor.getDouble(offset + 40));
        entity.setCostprice(cursor.getDouble(offset + 41));
        entity.setSizename(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setSpid(cursor.getInt(offset + 43));
        entity.setSid(cursor.getInt(offset + 44));
        entity.setColorsizeflag(cursor.getInt(offset + 45));
        entity.setStoreageqty(cursor.getDouble(offset + 46));
        entity.setRate(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setPfprice3(cursor.getDouble(offset + 48));
        // price comes back as the same String it was bound as, so no number parsing happens here.
        entity.setPrice(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setSellprice(cursor.getDouble(offset + 50));
        entity.setJianshu(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setProductname(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setPricetype(cursor.getInt(offset + 53));
        entity.setBarcode(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setSizeid(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setColorid(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setPresentqty(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setMprice1(cursor.getDouble(offset + 58));
        entity.setValidday(cursor.getInt(offset + 59));
        entity.setPfprice2(cursor.getDouble(offset + 60));
        entity.setMprice3(cursor.getDouble(offset + 61));
        entity.setPfprice1(cursor.getDouble(offset + 62));
        entity.setMprice2(cursor.getDouble(offset + 63));
        entity.setColorname(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setUnit(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setMbillid(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setItemtype(cursor.getInt(offset + 67));
        entity.setQty(cursor.getDouble(offset + 68));
        entity.setBatchqty(cursor.getDouble(offset + 69));
        entity.setIsort(cursor.getInt(offset + 70));
        entity.setJiner(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setPackagenum(cursor.getDouble(offset + 72));
        entity.setHome(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setImageurl(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        // Any non-zero stored value turns into true. 1 gives true and 0 gives false, and a 2
        // written by raw SQL would also read as true.
        entity.setEdit(cursor.getShort(offset + 75) != 0);
        entity.setIsUnfold(cursor.getShort(offset + 76) != 0);
        entity.setVendorname(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setPackageqty(cursor.getInt(offset + 78));
        entity.setOddqty(cursor.getDouble(offset + 79));
        entity.setApplyqty(cursor.getDouble(offset + 80));
        entity.setApplyamt(cursor.getDouble(offset + 81));
        entity.setInamt(cursor.getDouble(offset + 82));
        entity.setRemark(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setBatchno(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setOldprice(cursor.getDouble(offset + 85));
        entity.setZhprice(cursor.getDouble(offset + 86));
        entity.setAppqty(cursor.getDouble(offset + 87));
        entity.setProductcode(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
        // changePrice is read from offset + 89, matching its Property ordinal and its bind index
        // of 90.
        entity.setChangePrice(cursor.getInt(offset + 89));
        entity.setCscodeflag(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
        entity.setCount(cursor.getInt(offset + 91));
        entity.setCscode(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
        entity.setSizecode(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setColorcode(cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94));
        entity.setIsOK(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
        // getLong keeps the full 64-bit tempId, matching bindLong on the write side.
        entity.setTempId(cursor.getLong(offset + 96));
        entity.setInitstorage(cursor.getDouble(offset + 97));
        entity.setFinalPrice(cursor.getDouble(offset + 98));
        entity.setUnitPrice(cursor.getDouble(offset + 99));
        entity.setPromotionflag(cursor.getInt(offset + 100));
        entity.setRoundPrice(cursor.getDouble(offset + 101));
        entity.setClerkName(cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102));
        entity.setClerkCode(cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103));
        entity.setSpecid(cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104));
        entity.setDiscount(cursor.getInt(offset + 105));
        entity.setPromotionprice(cursor.getDouble(offset + 106));
        entity.setPromotionbegintime(cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107));
        entity.setPromotionendtime(cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108));
        entity.setItempromotionflag(cursor.getInt(offset + 109));
        entity.setSnflag(cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110));
        entity.setIntaxrate(cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111));
        entity.setOuttaxrate(cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112));
        // Last column, offset + 113. After this call, all 114 fields reflect the row.
        entity.setInitFinalPrice(cursor.getDouble(offset + 113));
     }
    
    /**
     * The base class calls this after an insert, passing the rowid SQLite returned. Because _id is
     * INTEGER PRIMARY KEY, the rowid is the id: an entity inserted with a null id that receives
     * rowid 42 has id 42 set here, and 42 is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProductBean entity, long rowId) {
        // Overwrites the id even when the entity already had one. For an insert with an explicit
        // id, SQLite returns that same id as the rowid, so the value does not change.
        entity.setId(rowId);
        // The rowid goes back to the base class as the entity's Long key.
        return rowId;
    }
    
    /**
     * Returns the id without touching the database. The result is null both for a null entity and
     * for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(ProductBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only once the entity carries an id, whether the caller set it or updateKeyAfterInsert
     * wrote it. Unlike getKey, this reads the id without first checking the entity for null.
     */
    @Override
    public boolean hasKey(ProductBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that ProductBean objects may change after creation. This
     * DAO changes them in updateKeyAfterInsert and in the readEntity overload that refills an
     * existing entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
