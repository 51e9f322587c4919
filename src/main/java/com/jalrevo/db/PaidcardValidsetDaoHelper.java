/*
 * Stores PaidcardValidsetBean rows with greenDAO. Writes delegate to the GreenDaoDbUtils singleton
 * and return its boolean, and reads build queries on the DAO taken from DbManager's session.
 * modifyMemberType is the batch save path: it stamps the save time in SharedPreferences and then
 * inserts the list. deleteByConditions selects rows by Testflag and removes them through
 * deleteMore.
 */
package com.jalrevo.db;

import com.jalrevo.dao.PaidcardValidsetBeanDao;
import com.jalrevo.entity.PaidcardValidsetBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PaidcardValidsetDaoHelper {

    /**
     * This prefix starts the log lines written by modifyMemberType and deleteByConditions.
     */
    private static final String TAG = "MemberTypeDaoHelper";

    public static boolean insertOne(PaidcardValidsetBean paidcardValidsetBean) {
        return GreenDaoDbUtils.getInstance().insert(paidcardValidsetBean);
    }

    public static boolean insertMore(List<PaidcardValidsetBean> paidcardValidsetBeans) {
        return GreenDaoDbUtils.getInstance().insertList(paidcardValidsetBeans);
    }

    public static boolean deleteOne(PaidcardValidsetBean paidcardValidsetBean) {
        return GreenDaoDbUtils.getInstance().delete(paidcardValidsetBean);
    }

    public static boolean deleteMore(List<PaidcardValidsetBean> paidcardValidsetBeans) {
        return GreenDaoDbUtils.getInstance().deleteList(paidcardValidsetBeans);
    }

    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(PaidcardValidsetBean.class);
    }

    public static boolean updateOne(PaidcardValidsetBean paidcardValidsetBean) {
        return GreenDaoDbUtils.getInstance().update(paidcardValidsetBean);
    }

    public static boolean updateMore(List<PaidcardValidsetBean> paidcardValidsetBeans) {
        return GreenDaoDbUtils.getInstance().updateList(paidcardValidsetBeans);
    }

    public static List<PaidcardValidsetBean> queryAll() {
        return DbManager.getDaoSession().getPaidcardValidsetBeanDao().queryBuilder().build().list();
    }

    /**
     * Matches Typeid exactly and returns all matching rows, possibly none.
     */
    public static List<PaidcardValidsetBean> queryBytypeid(String typeid) {
        return DbManager.getDaoSession().getPaidcardValidsetBeanDao().queryBuilder()
                .where(PaidcardValidsetBeanDao.Properties.Typeid.eq(typeid)).list();
    }

    /**
     * pageNum is zero-based because the offset is pageSize * pageNum. With pageSize 20, pageNum 0
     * gives rows 1-20 and pageNum 2 gives rows 41-60. No ordering is set.
     */
    public static List<PaidcardValidsetBean> queryPaging(int pageSize, int pageNum) {
        return DbManager.getDaoSession().getPaidcardValidsetBeanDao().queryBuilder()
                .offset(pageSize * pageNum).limit(pageSize).list();
    }

    /**
     * 保存会员类型表有效集
     */
    public static void modifyMemberType(List<PaidcardValidsetBean> memberTypeBeans) throws Exception {
        try {
            // A null or empty list only logs, so neither the timestamp nor the table is touched.
            if (memberTypeBeans != null && memberTypeBeans.size() != 0) {

                LogUtils.d(TAG + "保存会员类型表有效集之后的时间是onSuccess--->>>" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                // The save time goes under its own preference key before the insert runs.
                SharedPreferencesUtils.put("update_paidcard_type_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));

                LogUtils.d(TAG + "开始保存会员类型表有效集--->>>大小为：-->>>" + memberTypeBeans.size());
                // The insert runs inside this log call's argument, so removing or guarding the log
                // line would also drop the save. Its result is only logged.
                LogUtils.d(TAG + "保存全部会员类型表有效集成功?" + insertMore(memberTypeBeans));

            } else {
                LogUtils.d(TAG + "需要保存的会员类型是空的--->>>");
            }
        } catch (Exception e) {
            LogUtils.d("保存会员类型表数据出错啦--->>>modifyMemberType");
            throw new Exception();
        }
    }

    private static void deleteByConditions() {
        QueryBuilder<PaidcardValidsetBean> queryBuilder = GreenDaoDbUtils.getInstance().getQuery(PaidcardValidsetBean.class);
        // Selects rows whose Testflag is 0. The builder comes from GreenDaoDbUtils, and the
        // matches are loaded so they can be deleted as entities.
        queryBuilder.where(PaidcardValidsetBeanDao.Properties.Testflag.eq(0));
        List<PaidcardValidsetBean> deleteBeans = GreenDaoDbUtils.getInstance().query(PaidcardValidsetBean.class, queryBuilder);
        // The delete runs only when something matched, and its boolean is only logged.
        if (deleteBeans != null && deleteBeans.size() > 0) {
            boolean finishDelete = deleteMore(deleteBeans);
            LogUtils.d(TAG + "删除已经删除的会员类型成功?" + finishDelete);
        }
    }
}
