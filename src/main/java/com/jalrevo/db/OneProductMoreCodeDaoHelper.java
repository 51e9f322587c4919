/*
 * Stores OneProductMoreCodeBean rows with greenDAO. Writes go through the GreenDaoDbUtils
 * singleton and return its boolean, and reads build queries on the DAO from DbManager's session.
 * updateOneProductMoreCode is the batch save path: it stamps a save time in SharedPreferences and
 * then inserts the whole list.
 */
package com.jalrevo.db;

import com.jalrevo.dao.OneProductMoreCodeBeanDao;
import com.jalrevo.entity.OneProductMoreCodeBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

public class OneProductMoreCodeDaoHelper {
    public static boolean insertOne(OneProductMoreCodeBean oneProductMoreCodeBean) {
        return GreenDaoDbUtils.getInstance().insert(oneProductMoreCodeBean);
    }

    public static boolean insertMore(List<OneProductMoreCodeBean> oneProductMoreCodeBeans) {
        return GreenDaoDbUtils.getInstance().insertList(oneProductMoreCodeBeans);
    }

    public static boolean deleteOne(OneProductMoreCodeBean oneProductMoreCodeBean) {
        return GreenDaoDbUtils.getInstance().delete(oneProductMoreCodeBean);
    }

    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(OneProductMoreCodeBean.class);
    }

    public static boolean updateOne(OneProductMoreCodeBean oneProductMoreCodeBean) {
        return GreenDaoDbUtils.getInstance().update(oneProductMoreCodeBean);
    }

    public static boolean updateMore(List<OneProductMoreCodeBean> oneProductMoreCodeBeans) {
        return GreenDaoDbUtils.getInstance().updateList(oneProductMoreCodeBeans);
    }

    public static List<OneProductMoreCodeBean> queryAll() {
        return DbManager.getDaoSession().getOneProductMoreCodeBeanDao().queryBuilder()
                .build().list();
    }

    /**
     * Matches Code exactly and returns every row with that code, so the list can hold several
     * beans or none.
     */
    public static List<OneProductMoreCodeBean> queryByCode(String code) {
        return DbManager.getDaoSession().getOneProductMoreCodeBeanDao().queryBuilder()
                .where(OneProductMoreCodeBeanDao.Properties.Code.eq(code)).list();
    }

    /**
     * 保存一品多码表的数据
     */
    public static void updateOneProductMoreCode(List<OneProductMoreCodeBean> oneProductMoreCodeList) throws Exception {
        try {
            // A null or empty list only logs, so neither the stored time nor the table changes.
            if (oneProductMoreCodeList != null && oneProductMoreCodeList.size() != 0) {
                LogUtils.d("保存一品多码表之后的时间是onSuccess--->>>" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                // The time string is written before the insert runs.
                SharedPreferencesUtils.put("update_one_product_more_code_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                LogUtils.d("保存的是全部--->>>");
                // The rows are inserted, not merged. A false result is only logged, so the caller
                // cannot tell it from success.
                boolean isFinish = insertMore(oneProductMoreCodeList);
                LogUtils.d("保存全部一品多码表成功?" + isFinish);
            } else {
                LogUtils.d("需要保存的一品多码表是空的--->>>");
            }
        } catch (Exception e) {
            LogUtils.d("保存一品多码表数据出错啦--->>>updateOneProductMoreCode");
            throw new Exception();
        }
    }
}
