/*
 * Maps ColorSizeBean objects to rows of one SQLite table through greenDAO's AbstractDao, keyed by
 * a Long _id. Four orderings must stay in step: the Properties ordinals, the column list in
 * createTable, the 1-based bind indexes in both bindValues overloads, and the cursor positions in
 * readEntity. A bind index is always the ordinal plus one, and a cursor position is always the
 * offset plus the ordinal. The three int fields are NOT NULL columns and are always written and
 * read, while every String and the id may be null.
 */
package com.jalrevo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrevo.entity.ColorSizeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLOR_SIZE_BEAN".
*/
public class ColorSizeBeanDao extends AbstractDao<ColorSizeBean, Long> {

    /**
     * Table name for queries; the createTable and dropTable strings spell it out again, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "COLOR_SIZE_BEAN";

    /**
     * Properties of entity ColorSizeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal is the column's position in createTable and its cursor position in
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Createtime = new Property(1, String.class, "createtime", false, "CREATETIME");
        public final static Property Productid = new Property(2, String.class, "productid", false, "PRODUCTID");
        public final static Property Colorcode = new Property(3, String.class, "colorcode", false, "COLORCODE");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
        public final static Property Operid = new Property(5, String.class, "operid", false, "OPERID");
        /**
         * An int type: readEntity reads this column with getInt and no null check, which relies on
         * the NOT NULL in createTable.
         */
        public final static Property Initstorageflag = new Property(6, int.class, "initstorageflag", false, "INITSTORAGEFLAG");
        public final static Property Sizecode = new Property(7, String.class, "sizecode", false, "SIZECODE");
        public final static Property Spid = new Property(8, int.class, "spid", false, "SPID");
        public final static Property Initstorage = new Property(9, String.class, "initstorage", false, "INITSTORAGE");
        public final static Property Cscode = new Property(10, String.class, "cscode", false, "CSCODE");
        public final static Property Cscodeother = new Property(11, String.class, "cscodeother", false, "CSCODEOTHER");
        public final static Property Opername = new Property(12, String.class, "opername", false, "OPERNAME");
        public final static Property Updatetime = new Property(13, String.class, "updatetime", false, "UPDATETIME");
        public final static Property Status = new Property(14, int.class, "status", false, "STATUS");
        public final static Property Colorname = new Property(15, String.class, "colorname", false, "COLORNAME");
        public final static Property Sizename = new Property(16, String.class, "sizename", false, "SIZENAME");
        public final static Property Colorvalue = new Property(17, String.class, "colorvalue", false, "COLORVALUE");
    }


    /**
     * Takes only the table configuration; the two-argument form below also hands over the
     * DaoSession.
     */
    public ColorSizeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ColorSizeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false, an
        // existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite choose the key whenever an insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"COLOR_SIZE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATETIME\" TEXT," + // 1: createtime
                "\"PRODUCTID\" TEXT," + // 2: productid
                "\"COLORCODE\" TEXT," + // 3: colorcode
                "\"REMARK\" TEXT," + // 4: remark
                "\"OPERID\" TEXT," + // 5: operid
                "\"INITSTORAGEFLAG\" INTEGER NOT NULL ," + // 6: initstorageflag
                "\"SIZECODE\" TEXT," + // 7: sizecode
                "\"SPID\" INTEGER NOT NULL ," + // 8: spid
                "\"INITSTORAGE\" TEXT," + // 9: initstorage
                "\"CSCODE\" TEXT," + // 10: cscode
                "\"CSCODEOTHER\" TEXT," + // 11: cscodeother
                "\"OPERNAME\" TEXT," + // 12: opername
                "\"UPDATETIME\" TEXT," + // 13: updatetime
                "\"STATUS\" INTEGER NOT NULL ," + // 14: status
                "\"COLORNAME\" TEXT," + // 15: colorname
                "\"SIZENAME\" TEXT," + // 16: sizename
                "\"COLORVALUE\" TEXT);"); // 17: colorvalue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLOR_SIZE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ColorSizeBean entity) {
        // The statement is reused across entities, so old bindings are cleared first. A null field
        // then stays unbound and is written as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so an insert receives a new AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }
 
        String createtime = entity.getCreatetime();
        // Every String field follows this pattern and is bound only when non-null.
        if (createtime != null) {
            stmt.bindString(2, createtime);
        }
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(3, productid);
        }
 
        String colorcode = entity.getColorcode();
        if (colorcode != null) {
            stmt.bindString(4, colorcode);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(6, operid);
        }
        // A primitive int, never null, so it is bound unconditionally; index 7 is ordinal 6 plus
        // one.
        stmt.bindLong(7, entity.getInitstorageflag());
 
        String sizecode = entity.getSizecode();
        if (sizecode != null) {
            stmt.bindString(8, sizecode);
        }
        stmt.bindLong(9, entity.getSpid());
 
        String initstorage = entity.getInitstorage();
        if (initstorage != null) {
            stmt.bindString(10, initstorage);
        }
 
        String cscode = entity.getCscode();
        if (cscode != null) {
            stmt.bindString(11, cscode);
        }
 
        String cscodeother = entity.getCscodeother();
        if (cscodeother != null) {
            stmt.bindString(12, cscodeother);
        }
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(13, opername);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(14, updatetime);
        }
        stmt.bindLong(15, entity.getStatus());
 
        String colorname = entity.getColorname();
        if (colorname != null) {
            stmt.bindString(16, colorname);
        }
 
        String sizename = entity.getSizename();
        if (sizename != null) {
            stmt.bindString(17, sizename);
        }
 
        String colorvalue = entity.getColorvalue();
        if (colorvalue != null) {
            // The last parameter: ordinal 17 plus one gives index 18, matching the table's 18
            // columns.
            stmt.bindString(18, colorvalue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ColorSizeBean entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; any
        // column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(2, createtime);
        }
 
        String productid = entity.getProductid();
        if (productid != null) {
            stmt.bindString(3, productid);
        }
 
        String colorcode = entity.getColorcode();
        if (colorcode != null) {
            stmt.bindString(4, colorcode);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String operid = entity.getOperid();
        if (operid != null) {
            stmt.bindString(6, operid);
        }
        stmt.bindLong(7, entity.getInitstorageflag());
 
        String sizecode = entity.getSizecode();
        if (sizecode != null) {
            stmt.bindString(8, sizecode);
        }
        stmt.bindLong(9, entity.getSpid());
 
        String initstorage = entity.getInitstorage();
        if (initstorage != null) {
            stmt.bindString(10, initstorage);
        }
 
        String cscode = entity.getCscode();
        if (cscode != null) {
            stmt.bindString(11, cscode);
        }
 
        String cscodeother = entity.getCscodeother();
        if (cscodeother != null) {
            stmt.bindString(12, cscodeother);
        }
 
        String opername = entity.getOpername();
        if (opername != null) {
            stmt.bindString(13, opername);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(14, updatetime);
        }
        stmt.bindLong(15, entity.getStatus());
 
        String colorname = entity.getColorname();
        if (colorname != null) {
            stmt.bindString(16, colorname);
        }
 
        String sizename = entity.getSizename();
        if (sizename != null) {
            stmt.bindString(17, sizename);
        }
 
        String colorvalue = entity.getColorvalue();
        if (colorvalue != null) {
            stmt.bindString(18, colorvalue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, 0 for a plain query. Example:
        // with offset 5, the id is read from column 5 and colorvalue from column 22.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ColorSizeBean readEntity(Cursor cursor, int offset) {
        // The arguments follow ColorSizeBean's all-field constructor in column-ordinal order, and
        // nullable columns turn SQL NULL into Java null.
        ColorSizeBean entity = new ColorSizeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createtime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // colorcode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remark
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // operid
            cursor.getInt(offset + 6), // initstorageflag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sizecode
            cursor.getInt(offset + 8), // spid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // initstorage
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cscode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cscodeother
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // opername
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // updatetime
            cursor.getInt(offset + 14), // status
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // colorname
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sizename
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // colorvalue
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ColorSizeBean entity, int offset) {
        // Fills an existing object in place from the same positions as the constructor form above,
        // for example to refresh an entity that is already loaded.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreatetime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColorcode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOperid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInitstorageflag(cursor.getInt(offset + 6));
        entity.setSizecode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSpid(cursor.getInt(offset + 8));
        entity.setInitstorage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCscode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCscodeother(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOpername(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdatetime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setColorname(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSizename(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setColorvalue(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ColorSizeBean entity, long rowId) {
        // Copies SQLite's new row id back into the entity, so later update or delete calls on the
        // same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ColorSizeBean entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ColorSizeBean entity) {
        // Needs a non-null entity; a null id means the row was never inserted or its key was
        // cleared.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() rewrite existing rows of this table.
        return true;
    }
    
}
