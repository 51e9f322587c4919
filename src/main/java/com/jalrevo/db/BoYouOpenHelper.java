/*
 * Handles schema upgrades for the greenDAO-generated database; the constructor only forwards
 * context, database name and cursor factory, and onUpgrade is the only behaviour added. When the
 * stored version is lower than the new one, it blanks the saved product refresh time in shared
 * preferences and passes the listed DAO classes to MigrationHelper.migrate along with the open
 * database.
 */
package com.jalrevo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalrevo.dao.DaoMaster;
import com.jalrevo.dao.HairpinBeanDao;
import com.jalrevo.dao.HangBillsBeanDao;
import com.jalrevo.dao.LimitSaleBeanDao;
import com.jalrevo.dao.MemberTypeBeanDao;
import com.jalrevo.dao.PaidcardValidsetBeanDao;
import com.jalrevo.dao.PayWayBeanDao;
import com.jalrevo.dao.ProductBeanDao;
import com.jalrevo.dao.ProductTypeBeanDao;
import com.jalrevo.dao.PromotionDetailBeanDao;
import com.jalrevo.dao.PromotionStoreBeanDao;
import com.jalrevo.dao.SaleMonitorDetailBeanDao;
import com.jalrevo.dao.SaleMonitorMasterBeanDao;
import com.jalrevo.dao.SysUserBeanDao;
import com.jalrevo.dao.TimeCardDetailBeanDao;
import com.jalrevo.dao.TimeCardMasterBeanDao;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;

import org.greenrobot.greendao.database.Database;

public class BoYouOpenHelper extends DaoMaster.OpenHelper {

    public BoYouOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Both versions are printed to standard output and logged before the check, so every
        // upgrade call leaves a trace even when nothing is migrated.
        System.out.println("oldVersion"+oldVersion);
        System.out.println("newVersion"+newVersion);
        LogUtils.d("version---先前和更新之后的版本---" + newVersion);

        // Only a real upgrade does any work; equal or lower oldVersion leaves the tables and
        // preferences untouched.
        if(oldVersion<newVersion){
            LogUtils.d("version---先前和更新之后的版本---" + newVersion);
            //数据库有更新，清空商品表更新时间以便重新刷新
            SharedPreferencesUtils.put("update_product_db_time","");
            MigrationHelper.getInstance();
            // The tables that take part in the upgrade are exactly the DAO classes named in this
            // argument list; a table whose DAO is left out is not handed to the migration.
            MigrationHelper.migrate(db,PayWayBeanDao.class,HangBillsBeanDao.class,
                    HairpinBeanDao.class,   SysUserBeanDao.class, TimeCardMasterBeanDao.class,
                    TimeCardDetailBeanDao.class, PromotionDetailBeanDao.class, LimitSaleBeanDao.class,
                    PromotionStoreBeanDao.class, ProductTypeBeanDao.class, MemberTypeBeanDao.class,
                    ProductBeanDao.class, PaidcardValidsetBeanDao.class, MemberTypeBeanDao.class,
                    SaleMonitorDetailBeanDao.class, SaleMonitorMasterBeanDao.class);
        }
    }
}
