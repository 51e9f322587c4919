/*
 * Static access to the TimeCardDetailBean table. Writes delegate to GreenDaoDbUtils, and reads
 * query the DAO from DbManager's session. modifyTimeCardDetail replaces the whole table: it
 * deletes all rows first, then inserts the incoming list, throws if the insert reports false, and
 * removes rows whose Status is 0. Log lines are prefixed with TAG.
 */
package com.jalrevo.db;

import com.jalrevo.dao.TimeCardDetailBeanDao;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TimeCardDetailDaoHelper {
    private static final String TAG = "TimeCardMasterDaoHelper";

    public static boolean insertOne(TimeCardDetailBean bean) {
        return GreenDaoDbUtils.getInstance().insert(bean);
    }

    public static boolean insertMore(List<TimeCardDetailBean> list) {
        return GreenDaoDbUtils.getInstance().insertList(list);
    }

    public static boolean deleteOne(TimeCardDetailBean bean) {
        return GreenDaoDbUtils.getInstance().delete(bean);
    }

    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(TimeCardDetailBean.class);
    }

    public static boolean updateOne(TimeCardDetailBean bean) {
        return GreenDaoDbUtils.getInstance().update(bean);
    }

    public static boolean updateMore(List<TimeCardDetailBean> list) {
        return GreenDaoDbUtils.getInstance().updateList(list);
    }

    public static List<TimeCardDetailBean> queryAll() {
        // Returns every row with no filter or ordering.
        return DbManager.getDaoSession()
                .getTimeCardDetailBeanDao()
                .queryBuilder()
                .build()
                .list();
    }

    /**
     * @param pageSize 每页显示条数
     * @param page     当前页数，0 表示第 0 页，1 表示第 1 页，依次类推
     */
    public static List<TimeCardDetailBean> queryPaging(int page, int pageSize) {
        // Page 1 with pageSize 50 skips 50 rows and returns up to 50; page 0 starts at the first
        // row.
        return DbManager.getDaoSession().getTimeCardDetailBeanDao().queryBuilder()
                .offset(page * pageSize).limit(pageSize).list();
    }

    /**
     * 储存次卡明细历史消费
     */
    public static void modifyTimeCardDetail(List<TimeCardDetailBean> lisDetail) throws Exception {
        try {
            // Runs before the null and empty check, so passing null or an empty list clears the
            // table and stores nothing.
            deleteAll();
            if (lisDetail != null && lisDetail.size() != 0) {
                LogUtils.d( TAG+"保存次卡明细表之后的时间是onSuccess--->>>" +TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd_HH_mm_ss));
                // Uses the same preference key as SysUserDaoHelper.modifySysUser, so whichever of
                // the two runs last sets that value.
                SharedPreferencesUtils.put("update_user_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd_HH_mm_ss));
                LogUtils.d( TAG+"开始保存次卡明细表--->>>大小为：-->>>" + lisDetail.size());
                LogUtils.d(TAG+"保存的是全部--->>>");
                // The table is already empty, so a failed insert leaves no detail rows and is
                // reported to the caller.
                boolean inserted = insertMore(lisDetail);
                LogUtils.d( TAG+"保存全部次卡明细表成功?"+inserted);
                if (!inserted) {
                    throw new Exception();
                }
                // Called only after a successful insert, so detail rows arriving with Status 0 are
                // dropped again.
                deleteByConditions();
            }else{
                LogUtils.d(TAG+"需要保存的次卡明细表是空的--->>>");
            }
        }catch (Exception e){
            LogUtils.d("保存次卡明细表数据出错啦--->>>modifySysUser");
            // The original exception, including the one from a false insert, is replaced by a new
            // Exception with no cause.
            throw new Exception();
        }

    }

    //删除status为0的次卡明细
    private static void deleteByConditions() {
        QueryBuilder qbSaleMonitorDetail = GreenDaoDbUtils.getInstance().getQuery(TimeCardDetailBean.class);
        // Selects only rows with Status equal to 0 for deletion.
        qbSaleMonitorDetail.where(TimeCardDetailBeanDao.Properties.Status.eq(0));
        List<TimeCardDetailBean> listSaleMonitorDetail = GreenDaoDbUtils.getInstance().query(TimeCardDetailBean.class, qbSaleMonitorDetail);
        if (listSaleMonitorDetail != null && listSaleMonitorDetail.size() > 0) {
            LogUtils.d( TAG+"删除已经删除的次卡明细表成功?" + deleteMore(listSaleMonitorDetail));
        }
    }

    //批量删除实体数据
    public static boolean deleteMore(List<TimeCardDetailBean> timeCardDetailBeans) {
        // Returns GreenDaoDbUtils.deleteList's result; deleteByConditions logs it rather than
        // acting on it.
        return GreenDaoDbUtils.getInstance().deleteList(timeCardDetailBeans);
    }

}
