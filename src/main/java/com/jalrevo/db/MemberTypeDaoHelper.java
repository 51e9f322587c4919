/*
 * Static access layer for member type records: writes go through the GreenDaoDbUtils singleton,
 * and queries are built on DbManager's MemberTypeBean DAO. modifyMemberType runs the same sync
 * sequence as the colour-size helper. For a non-empty list it records
 * "update_member_type_db_time", inserts every row, then purges every row with status 0 through the
 * private deleteByConditions; a null or empty list changes nothing. Any exception is replaced by a
 * plain Exception.
 */
package com.jalrevo.db;

import com.jalrevo.dao.MemberTypeBeanDao;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 会员类型管理
 */
public class MemberTypeDaoHelper {

    private final static String TAG = "MemberTypeDaoHelper";

    public static boolean insertOne(MemberTypeBean memberTypeBean) {
        return GreenDaoDbUtils.getInstance().insert(memberTypeBean);
    }

    public static boolean insertMore(List<MemberTypeBean> memberTypeBeanList) {
        return GreenDaoDbUtils.getInstance().insertList(memberTypeBeanList);
    }

    public static boolean deleteOne(MemberTypeBean memberTypeBean) {
        return GreenDaoDbUtils.getInstance().delete(memberTypeBean);
    }

    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(MemberTypeBean.class);
    }

    public static boolean updateOne(MemberTypeBean memberTypeBean) {
        return GreenDaoDbUtils.getInstance().update(memberTypeBean);
    }

    public static boolean updateMore(List<MemberTypeBean> memberTypeBeanList) {
        return GreenDaoDbUtils.getInstance().updateList(memberTypeBeanList);
    }

    public static List<MemberTypeBean> queryAll() {
        return DbManager.getDaoSession().getMemberTypeBeanDao().queryBuilder()
                .build().list();
    }

    /**
     * Exact match on Typeid; the result is a list, so all rows stored under the same typeid come
     * back.
     */
    public static List<MemberTypeBean> queryBytypeid(String typeid) {
        return DbManager.getDaoSession().getMemberTypeBeanDao().queryBuilder()
                .where(MemberTypeBeanDao.Properties.Typeid.eq(typeid))
                .list();
    }

    /**
     * offset is a page number: offset 1 with limit 10 skips 10 rows and returns at most the next
     * 10.
     */
    public static List<MemberTypeBean> queryPaging(int offset, int limit) {
        return DbManager.getDaoSession().getMemberTypeBeanDao().queryBuilder().offset(offset * limit).limit(limit)
                .list();
    }

    public static void modifyMemberType(List<MemberTypeBean> data) throws Exception {
        try {
            // A null or empty list only logs, so the stored time is not updated.
            if (data == null || data.size() == 0) {
                LogUtils.d(TAG + "需要保存的会员类型是空的--->>>");

            } else {
                LogUtils.d(TAG + "保存会员类型表之后的时间是onSuccess--->>>" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                // The time is saved before the insert, so it stays recorded even if insertMore
                // then returns false or throws.
                SharedPreferencesUtils.put("update_member_type_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                LogUtils.d(TAG + "开始保存会员类型表--->>>大小为：-->>>" + data.size());
                LogUtils.d(TAG + "保存的是全部--->>>");
                // A false result is only logged; the status-0 purge still runs.
                boolean b = insertMore(data);
                LogUtils.d(TAG + "保存全部会员类型表成功?" + b);

                // Must follow insertMore so that rows arriving with status 0 are deleted rather
                // than left in the table.
                deleteByConditions();
            }
        } catch (Exception e) {
            LogUtils.d("保存会员类型表数据出错啦--->>>modifyMemberType");
            throw new Exception();
        }
    }

    /**
     * 删除状态为0的数据
     */
    private static void deleteByConditions() {
        // The condition compares Status with the integer 0 and is attached before
        // GreenDaoDbUtils.query executes the builder.
        QueryBuilder<MemberTypeBean> queryBuilder = GreenDaoDbUtils.getInstance().getQuery(MemberTypeBean.class);
        queryBuilder.where(MemberTypeBeanDao.Properties.Status.eq(0));
        List<MemberTypeBean> users = GreenDaoDbUtils.getInstance().query(MemberTypeBean.class, queryBuilder);
        // A null or empty result skips deleteMore, so nothing is deleted when no row has status 0.
        if (users != null && users.size() > 0) {
            boolean success = deleteMore(users);
            LogUtils.d(TAG + "删除已经删除的会员类型成功?" + success);


        }
    }

    /**
     * Deletes exactly the given entities through GreenDaoDbUtils and returns its boolean;
     * deleteByConditions uses it for the status-0 purge.
     */
    public static boolean deleteMore(List<MemberTypeBean> memberTypeBeanList) {
        return GreenDaoDbUtils.getInstance().deleteList(memberTypeBeanList);
    }
}
