/*
 * Static access layer for limited-quantity promotion records: writes are delegated to the
 * GreenDaoDbUtils singleton and reads go through DbManager's DAO session. modifyLimitSale is the
 * sync entry point: with op true it clears the table before inserting the incoming list, so the
 * table is fully replaced; with op false it only adds rows. Failures, including an insert that
 * reports false, reach the caller as a plain Exception.
 */
package com.jalrevo.db;

import com.jalrevo.entity.LimitSaleBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

/**
 * 限量商品管理
 */
public class LimitSaleDaoHelper {

    private final static String TAG = "LimitSaleDaoHelper";

    public static boolean insertOne(LimitSaleBean limitSaleBean) {
        return GreenDaoDbUtils.getInstance().insert(limitSaleBean);
    }

    public static boolean insertMore(List<LimitSaleBean> limitSaleBeans) {
        return GreenDaoDbUtils.getInstance().insertList(limitSaleBeans);
    }

    public static boolean deleteOne(LimitSaleBean limitSaleBean) {
        return GreenDaoDbUtils.getInstance().delete(limitSaleBean);
    }

    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(LimitSaleBean.class);
    }

    public static boolean updateOne(LimitSaleBean limitSaleBean) {
        return GreenDaoDbUtils.getInstance().update(limitSaleBean);
    }

    public static boolean updateMore(List<LimitSaleBean> limitSaleBeans) {
        return GreenDaoDbUtils.getInstance().updateList(limitSaleBeans);
    }

    public static List<LimitSaleBean> queryAll() {
        return DbManager.getDaoSession().getLimitSaleBeanDao().queryBuilder()
                .build().list();
    }

    /**
     * Page index times limit: offset 0 with limit 20 returns the first 20 rows, and offset 3 skips
     * 60.
     */
    public static List<LimitSaleBean> queryPaging(int offset, int limit) {
        return DbManager.getDaoSession().getLimitSaleBeanDao().queryBuilder().offset(offset * limit).limit(limit)
                .list();
    }

    public static boolean deleteMore(List<LimitSaleBean> cursors) {
        return GreenDaoDbUtils.getInstance().deleteList(cursors);
    }

    public static void modifyLimitSale(List<LimitSaleBean> data, boolean op) throws Exception {
        try {
            // The clear runs before the empty check, so op true with a null or empty list leaves
            // the table empty.
            if (op) {
                // The boolean from deleteAll is not checked; a failed clear still goes on to the
                // insert.
                deleteAll();
            }
            if (data == null || data.size() == 0) {
                LogUtils.d(TAG + "需要保存的促销限量表是空的--->>>");
            } else {
                LogUtils.d(TAG + "保存促销限量表之后的时间是onSuccess--->>>" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                LogUtils.d(TAG + "开始保存促销限量表--->>>大小为：-->>>" + data.size());
                LogUtils.d(TAG + "保存的是全部--->>>");
                boolean b = insertMore(data);
                LogUtils.d(TAG + "保存全部促销限量表成功?" + b);
                // A false insert is raised as an exception, which the catch below replaces again,
                // so callers of this helper do learn of a failed insert.
                if (!b) {
                    throw new Exception();
                }
            }
        } catch (Exception e) {
            LogUtils.d("保存促销限量表数据出错啦--->>>modifyLimitSale");
            // The rethrown exception has no message or cause; only the log line above identifies
            // the method.
            throw new Exception();
        }

    }
}
