/*
 * Manages PayWayBean rows with greenDAO. Single and batch writes delegate to the GreenDaoDbUtils
 * singleton and return its boolean. Reads build queries on the DAO from DbManager's session, by
 * pay id, by name, by a Createtime range or by page. modifyPayType is the sync path: it stamps the
 * save time, inserts the incoming list and then calls deleteByConditions. That call removes every
 * row whose Status is 0, including rows from the same batch.
 */
package com.jalrevo.db;

import com.jalrevo.dao.PayWayBeanDao;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PayWayDaoHelper {

    /**
     * This tag prefixes the log lines written by modifyPayType and deleteByConditions.
     */
    public static final String TAG = "PayWayDaoHelper";

    public static boolean insertOne(PayWayBean paywayBean) {
        return GreenDaoDbUtils.getInstance().insert(paywayBean);
    }

    public static boolean insertMore(List<PayWayBean> paywayBeans) {
        return GreenDaoDbUtils.getInstance().insertList(paywayBeans);
    }

    public static boolean deleteOne(PayWayBean paywayBean) {
        return GreenDaoDbUtils.getInstance().delete(paywayBean);
    }

    public static boolean deleteMore(List<PayWayBean> paywayBeans) {
        return GreenDaoDbUtils.getInstance().deleteList(paywayBeans);
    }

    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(PayWayBean.class);
    }

    public static boolean updateOne(PayWayBean paywayBean) {
        return GreenDaoDbUtils.getInstance().update(paywayBean);
    }

    public static boolean updateMore(List<PayWayBean> paywayBeans) {
        return GreenDaoDbUtils.getInstance().updateList(paywayBeans);
    }

    public static List<PayWayBean> queryAll() {
        return DbManager.getDaoSession().getPayWayBeanDao().queryBuilder().build().list();
    }

    /**
     * SQL BETWEEN includes both ends, so lowTime 100 and highTime 200 match Createtime 100, 150
     * and 200. If lowTime is greater than highTime, nothing matches.
     */
    public static List<PayWayBean> queryByTime(long lowTime, long highTime) {
        return DbManager.getDaoSession().getPayWayBeanDao().queryBuilder()
                .where(PayWayBeanDao.Properties.Createtime.between(lowTime, highTime)).list();
    }

    public static List<PayWayBean> queryByPayId(String payId) {
        // Matches Payid exactly, and several rows may share one id.
        return DbManager.getDaoSession().getPayWayBeanDao().queryBuilder()
                .where(PayWayBeanDao.Properties.Payid.eq(payId)).list();
    }

    public static List<PayWayBean> queryByPayName(String payName) {
        // Matches Name exactly, so a partial name returns nothing.
        return DbManager.getDaoSession().getPayWayBeanDao().queryBuilder()
                .where(PayWayBeanDao.Properties.Name.eq(payName)).list();
    }

    public static List<PayWayBean> queryPaging(int pageSize, int pageNum) {
        // The page number is zero-based. With pageSize 10, pageNum 1 skips 10 rows and returns
        // rows 11-20.
        return DbManager.getDaoSession().getPayWayBeanDao().queryBuilder()
                .offset(pageSize * pageNum).limit(pageSize).list();
    }

    /**
     * 保存支付类型表
     */
    public static void modifyPayType(List<PayWayBean> payWayBeans) throws Exception {
        try {
            // A null or empty list only logs, and neither the timestamp nor the table changes.
            if (payWayBeans != null && payWayBeans.size() != 0) {
                LogUtils.d(TAG + "保存支付类型表之后的时间是onSuccess--->>>" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                // The save time is stored under this key before the insert, so it is set even if
                // insertMore then reports false.
                SharedPreferencesUtils.put("update_pay_type_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                LogUtils.d(TAG + "开始保存支付类型表--->>>大小为：-->>>" + payWayBeans.size());
                LogUtils.d(TAG + "保存的是全部--->>>");
                // A false result is logged, not thrown.
                boolean isFinish = insertMore(payWayBeans);
                LogUtils.d(TAG + "保存全部支付类型表成功?" + isFinish);
                // The purge runs after the insert, so Status 0 rows from this batch are removed
                // too. If the purge throws, it lands in the catch below after the insert has
                // already happened.
                deleteByConditions();
            } else {
                LogUtils.d(TAG + "需要保存的支付类型是空的--->>>");
            }
        } catch (Exception e) {
            // Every failure reaches the caller as a new Exception with no cause attached.
            LogUtils.d(TAG + "保存支付类型表数据出错啦--->>>");
            throw new Exception();
        }
    }

    private static void deleteByConditions() {
        QueryBuilder<PayWayBean> queryBuilder = GreenDaoDbUtils.getInstance().getQuery(PayWayBean.class);
        // Selects rows whose Status is 0. The matches are loaded first and then deleted as
        // entities through deleteMore.
        queryBuilder.where(PayWayBeanDao.Properties.Status.eq(0));
        List<PayWayBean> deleteBeans = GreenDaoDbUtils.getInstance().query(PayWayBean.class, queryBuilder);
        // The delete runs only when at least one row matched, and its result is only logged.
        if (deleteBeans != null && deleteBeans.size() > 0) {
            boolean finishDelete = deleteMore(deleteBeans);
            LogUtils.d(TAG + "删除已经删除的支付类型成功?" + finishDelete);
        }
    }
}
