/*
 * Static access layer for colour/size records: writes go through the GreenDaoDbUtils singleton and
 * return its boolean result, while queries build greenDAO QueryBuilders directly on the
 * ColorSizeBean DAO from DbManager's session. modifyColorSize is the sync entry point: for a
 * non-empty list it stores "update_color_size_db_time" in shared preferences, inserts the whole
 * batch, then calls deleteByConditions to remove every row whose status is 0. Rows arriving with
 * status 0 are therefore written and purged in the same call. Any exception inside is logged and
 * replaced by a plain Exception.
 */
package com.jalrevo.db;

import com.jalrevo.dao.ColorSizeBeanDao;
import com.jalrevo.entity.ColorSizeBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 颜色尺码DB管理
 */
public class ColorSizeDaoHelper {
    /**
     * Prefix for this helper's log messages; it is public and not final, so other code can read or
     * reassign it.
     */
    public static String TAG = "ColorSizeDaoHelper";

    public static boolean insertOne(ColorSizeBean orderDetailBean) {
        return GreenDaoDbUtils.getInstance().insert(orderDetailBean);
    }

    public static boolean insertMore(List<ColorSizeBean> orderDetailBeans) {
        return GreenDaoDbUtils.getInstance().insertList(orderDetailBeans);
    }

    public static boolean deleteOne(ColorSizeBean orderDetailBean) {
        return GreenDaoDbUtils.getInstance().delete(orderDetailBean);
    }

    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(ColorSizeBean.class);
    }

    public static boolean updateOne(ColorSizeBean orderDetailBean) {
        return GreenDaoDbUtils.getInstance().update(orderDetailBean);
    }

    public static boolean updateMore(List<ColorSizeBean> orderDetailBeans) {
        return GreenDaoDbUtils.getInstance().updateList(orderDetailBeans);
    }

    /**
     * build() creates a Query before list(); no where clause or order is applied, so every row
     * comes back in database order.
     */
    public static List<ColorSizeBean> queryAll() {
        return DbManager.getDaoSession().getColorSizeBeanDao().queryBuilder()
                .build().list();
    }

    /**
     * Exact match on Productid; an id with no rows gives an empty list.
     */
    public static List<ColorSizeBean> queryByProductId(String productId) {
        return DbManager.getDaoSession().getColorSizeBeanDao().queryBuilder()
                .where(ColorSizeBeanDao.Properties.Productid.eq(productId))
                .list();
    }

    public static List<ColorSizeBean> queryByProductCsCode(String productCscode) {
        return DbManager.getDaoSession().getColorSizeBeanDao().queryBuilder()
                .where(ColorSizeBeanDao.Properties.Cscode.eq(productCscode))
                .list();
    }

    public static List<ColorSizeBean> queryByProductCscodeother(String cscodeother) {
        return DbManager.getDaoSession().getColorSizeBeanDao().queryBuilder()
                .where(ColorSizeBeanDao.Properties.Cscodeother.eq(cscodeother))
                .list();
    }

    /**
     * Prefix match: with "%" appended, "AB" matches "AB", "AB01" and "ABX"; a "%" or "_" inside
     * the argument also acts as a LIKE wildcard.
     */
    public static List<ColorSizeBean> queryByProductStart(String productCscode) {
        return DbManager.getDaoSession().getColorSizeBeanDao().queryBuilder()
                .where(ColorSizeBeanDao.Properties.Cscode.like(productCscode + "%"))
                .list();
    }

    /**
     * offset is a page index, not a row count: offset 2 with limit 50 skips 100 rows and returns
     * at most the next 50, with no ordering set.
     */
    public static List<ColorSizeBean> queryPaging(int offset, int limit) {
        return DbManager.getDaoSession().getColorSizeBeanDao().queryBuilder().offset(offset * limit).limit(limit)
                .list();
    }

    public static boolean deleteMore(List<ColorSizeBean> cursors) {
        return GreenDaoDbUtils.getInstance().deleteList(cursors);
    }

    /**
     * 删除状态为0的数据
     */
    public static void deleteByConditions() {
        // The where clause is attached to the builder before GreenDaoDbUtils.query runs it, so
        // only rows with integer status 0 are loaded.
        QueryBuilder<ColorSizeBean> queryBuilder = GreenDaoDbUtils.getInstance().getQuery(ColorSizeBean.class);
        queryBuilder.where(ColorSizeBeanDao.Properties.Status.eq(0));
        List<ColorSizeBean> users = GreenDaoDbUtils.getInstance().query(ColorSizeBean.class, queryBuilder);
        // A null or empty result skips deleteMore entirely.
        if (users != null && users.size() > 0) {

            boolean b = deleteMore(users);
            LogUtils.d(TAG + "删除已经删除的颜色尺码成功?" + b);

        }
    }

    public static void modifyColorSize(List<ColorSizeBean> data, boolean op) throws Exception {
        try {
            // A null or empty list only logs: neither the stored time nor the table changes.
            if (data == null || data.size() == 0) {
                LogUtils.d(TAG + "需要保存的颜色尺码是空的--->>>");

            } else {
                // This value is only logged; the stored preference is formatted from a second
                // currentTimeMillis call.
                String startServerTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
                LogUtils.d(TAG + "保存颜色尺码表之后的时间是onSuccess--->>>" + startServerTime);
                SharedPreferencesUtils.put("update_color_size_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                LogUtils.d(TAG + "开始保存颜色尺码表--->>>大小为：-->>>" + data.size());
                LogUtils.d(TAG + "保存的是全部--->>>");

                // The insert result is only logged; a false here neither stops the status-0 purge
                // nor raises an error.
                boolean b = insertMore(data);
                LogUtils.d(TAG + "保存全部颜色尺码表成功?" + b);

                // Must run after the insert so that rows just written with status 0 are removed as
                // well.
                deleteByConditions();
            }
        } catch (Exception e) {
            LogUtils.d(TAG + "保存颜色尺码表数据出错啦--->>>");
            // The new exception carries no message or cause, so callers learn only that saving
            // failed.
            throw new Exception();
        }

    }
}
