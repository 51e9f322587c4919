/*
 * Static helpers for the time-card master table. Inserts, updates and deletes go through the
 * GreenDaoDbUtils singleton, while the read queries are built on the DbManager DAO session.
 * modifyTimeCardMaster replaces the whole table: it clears it, inserts the new list, stores the
 * update time in shared preferences under "update_user_db_time", and then removes rows whose
 * Status is 0. The class keeps no state beyond its log tag.
 */
package com.jalrevo.db;

import com.jalrevo.dao.TimeCardMasterBeanDao;
import com.jalrevo.entity.TimeCardMasterBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 次卡主表业务增删改查操作
 */
public class TimeCardMasterDaoHelper {
    /**
     * The tag is joined directly to each log message, with no separator.
     */
    private static final String TAG = "TimeCardMasterDaoHelper";

    /**
     * 插入次卡主表
     */
    public static boolean insertOne(TimeCardMasterBean tcmEntity) {
        return GreenDaoDbUtils.getInstance().insert(tcmEntity);
    }

    /**
     * 批量插入次卡主表
     */
    public static boolean insertMore(List<TimeCardMasterBean> entities) {
        return GreenDaoDbUtils.getInstance().insertList(entities);
    }

    /**
     * 删除指定次卡主表
     */
    public static boolean deleteOne(TimeCardMasterBean vtEntity) {
        return GreenDaoDbUtils.getInstance().delete(vtEntity);
    }

    /**
     * 删除所有
     */
    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(TimeCardMasterBean.class);
    }

    /**
     * 更新次卡主表
     */
    public static boolean updateOne(TimeCardMasterBean vtEntity) {
        return GreenDaoDbUtils.getInstance().update(vtEntity);
    }

    /**
     * 批量更新
     */
    public static boolean updateMore(List<TimeCardMasterBean> vtEntities) {
        return GreenDaoDbUtils.getInstance().updateList(vtEntities);
    }

    /**
     * 查询全部次卡主表
     */
    public static List<TimeCardMasterBean> queryAll() {
        // No conditions are added, so every row of the table is returned.
        QueryBuilder<TimeCardMasterBean> queryBuilder = DbManager.getDaoSession().getTimeCardMasterBeanDao().queryBuilder();
        List<TimeCardMasterBean> list = queryBuilder.build().list();
        return list;
    }

    /**
     * 根据条件查询多条:是否售卖标记
     */
    public static List<TimeCardMasterBean> queryBySaleflag(String saleflag) {
        QueryBuilder<TimeCardMasterBean> queryBuilder = DbManager.getDaoSession().getTimeCardMasterBeanDao().queryBuilder();
        // Only rows whose Saleflag exactly equals the given string are returned.
        queryBuilder.where(TimeCardMasterBeanDao.Properties.Saleflag.eq(saleflag));
        return queryBuilder.list();
    }

    /**
     * 查询次卡主表(分页查询)
     */
    public static List<TimeCardMasterBean> queryPaging(int curPage, int pageSize) {
        // curPage is zero-based: with curPage 2 and pageSize 20 the query skips 40 rows and
        // returns rows 41 to 60.
        List<TimeCardMasterBean> list = DbManager.getDaoSession().getTimeCardMasterBeanDao().queryBuilder()
                .offset(pageSize * curPage).limit(pageSize)
                .list();
        return list;
    }

    /**
     * 保存次卡主表
     */
    public static void modifyTimeCardMaster(List<TimeCardMasterBean> newTimeCardMasters) throws Exception {
        // deleteAll runs before the input check, so a null or empty list leaves the table empty
        // and the method returns normally.
        try {
            //先删除后插入！
            TimeCardMasterDaoHelper.deleteAll();
            //再保存
            if (newTimeCardMasters == null || newTimeCardMasters.size() == 0) {
                LogUtils.d(TAG + "需要保存的次卡主表是空的--->>>");
                return;
            }

            // The current time is read twice, so the logged value and the stored value can differ
            // slightly.
            LogUtils.d(TAG + "保存次卡主表之后的时间是onSuccess--->>>" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
            //修改对象更新数据库的时间
            SharedPreferencesUtils.put("update_user_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));

            LogUtils.d(TAG + "开始保存次卡主表--->>>大小为：-->>>" + newTimeCardMasters.size());
            LogUtils.d(TAG + "保存的是全部--->>>");
            //保存全部的次卡主表
            boolean saveAllSuc = TimeCardMasterDaoHelper.insertMore(newTimeCardMasters);
            LogUtils.d(TAG + "保存全部次卡主表成功?" + saveAllSuc);
            // A failed batch insert is turned into an exception, which is rethrown below after the
            // table has already been cleared.
            if (!saveAllSuc) throw new Exception();
            // Rows with Status 0 are removed only after a successful insert, so they never stay in
            // the saved table.
            TimeCardMasterDaoHelper.deleteByConditions();
        } catch (Exception e) {
            LogUtils.d("保存次卡主表数据出错啦--->>>" + "modifySysUser");
            // Every failure is rethrown as a plain Exception, so callers see one failure type
            // whichever step failed.
            throw new Exception();
        }
    }


    /**
     * Queries rows with Status 0 through GreenDaoDbUtils and batch-deletes them. A null or empty
     * result deletes nothing.
     */
    private static void deleteByConditions() {
        //删除所有已经删除了的数据
        QueryBuilder<TimeCardMasterBean> queryBuilder = GreenDaoDbUtils.getInstance().getQuery(TimeCardMasterBean.class);
        queryBuilder.where(TimeCardMasterBeanDao.Properties.Status.eq(0));
        List<TimeCardMasterBean> list = GreenDaoDbUtils.getInstance().query(TimeCardMasterBean.class, queryBuilder);

        if (list != null && list.size() > 0) {
            boolean success = TimeCardMasterDaoHelper.deleteMore(list);
            LogUtils.d(TAG + "删除已经删除的次卡主表成功?" + success);
        }
    }

    /**
     * 批量删除
     */
    public static boolean deleteMore(List<TimeCardMasterBean> vtEntities) {
        return GreenDaoDbUtils.getInstance().deleteList(vtEntities);
    }


}
