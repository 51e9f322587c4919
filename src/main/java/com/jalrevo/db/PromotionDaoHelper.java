/*
 * Keeps the local promotion master table in step with a full incoming list, using greenDAO through
 * GreenDaoDbUtils and DbManager. modifyPromotionMaster clears the table and inserts the new list.
 * It then stores the save time under "update_promotion_master_db_time" and removes rows whose
 * Status is 0. The other methods are thin single-row, list and paging wrappers over the same
 * table.
 */
package com.jalrevo.db;

import com.jalrevo.dao.PromotionBeanDao;
import com.jalrevo.entity.PromotionBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PromotionDaoHelper {
    private static final String TAG = "PromotionDaoHelper";

    /**
     * 插入一条记录
     * @param notification
     */
    public static boolean insertOne(PromotionBean notification) {
        return GreenDaoDbUtils.getInstance().insert(notification);
    }

    /**
     * 插入数据
     * @param list
     * @return
     */
    public static boolean insertMore(List<PromotionBean> list) {
        return GreenDaoDbUtils.getInstance().insertList(list);
    }

    /**
     * 从数据库中删除指定记录
     * @param daiLySaleInfoBean
     * @return
     */
    public static boolean deleteOne(PromotionBean daiLySaleInfoBean) {
        return GreenDaoDbUtils.getInstance().delete(daiLySaleInfoBean);
    }

    /**
     * 清空PromotionBean
     * @return
     */
    public static boolean deleteAll() {
        // modifyPromotionMaster calls this as its first step, so a later failure leaves the table
        // empty.
        return GreenDaoDbUtils.getInstance().deleteAll(PromotionBean.class);
    }

    /**
     * 更新指定的PromotionBean对象
     * @param daiLySaleInfoBean
     * @return
     */
    public static boolean updateOne(PromotionBean daiLySaleInfoBean) {
        return GreenDaoDbUtils.getInstance().update(daiLySaleInfoBean);
    }

    /**
     * 批量更新PromotionBean
     * @param dailySaleList
     * @return
     */
    public static boolean updateMore(List<PromotionBean> dailySaleList) {
        return GreenDaoDbUtils.getInstance().updateList(dailySaleList);
    }

    /**
     * 查询所有的PromotionBean
     * @return
     */
    public static List<PromotionBean> queryAll() {
        List<PromotionBean> list = DbManager.getDaoSession().getPromotionBeanDao()
                .queryBuilder().build().list();

        return list;
    }

    /**
     * 分页查询
     * @param page 页码
     * @param pageSize 每页显示数量
     * @return
     */
    public static List<PromotionBean> queryPaging(int page, int pageSize) {
        // page counts from zero: page 1 with pageSize 10 skips 10 rows and returns up to 10 more.
        return DbManager.getDaoSession().getPromotionBeanDao()
                .queryBuilder()
                .offset(page * pageSize)
                .limit(pageSize)
                .list();
    }

    /**
     * 保存促销主表
     * @param promotionBeans
     */
    public static void modifyPromotionMaster(List<PromotionBean> promotionBeans) throws Exception{
        try {
            //先清空表再保存
            deleteAll();
            // A null or empty list leaves the table empty, and the stored save time keeps its old
            // value.
            if (promotionBeans != null && promotionBeans.size() != 0) {
                //修改完更新时间
                LogUtils.d(TAG + "保存促销主表之后的时间是onSuccess--->>>" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                LogUtils.d(TAG + "开始保存促销主表--->>>大小为：-->>>" + promotionBeans.size());

                LogUtils.d(TAG + "保存的是全部--->>>");
                boolean inserted = insertMore(promotionBeans);
                LogUtils.d(TAG + "保存全部促销主表成功?" + inserted);
                // A false result from insertMore is turned into an exception, so the timestamp and
                // the purge are skipped.
                if (!inserted) {
                    throw new Exception();
                }
                // Saved only after the insert succeeded.
                SharedPreferencesUtils.put("update_promotion_master_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));


                //删除已经删除的促销
                deleteByConditions();
            } else {
                LogUtils.d(TAG + "需要保存的促销主表是空的--->>>");
            }
        }catch (Exception e){
            LogUtils.d("保存促销主表数据出错啦--->>>modifyPromotionMaster");
            // Both a failed insert and any other error come out as a plain Exception with no
            // message or cause.
            throw new Exception();
        }
    }

    //去删除那些要删除的数据项
    private static void deleteByConditions() {
        // Queries rows with Status 0 from the table just inserted and deletes them through
        // deleteMore. The delete result is only logged.
        QueryBuilder<PromotionBean> queryBuilder = GreenDaoDbUtils.getInstance().getQuery(PromotionBean.class);
        queryBuilder.where(PromotionBeanDao.Properties.Status.eq(0));
        List<PromotionBean> LsBeans = GreenDaoDbUtils.getInstance().query(PromotionBean.class, queryBuilder);
        if (LsBeans != null && LsBeans.size() > 0) {
            LogUtils.d(TAG + "删除已经删除的促销主表成功?" + deleteMore(LsBeans));
        }
    }


    /***
     * 批量删除集合
     * @param promotions
     * @return
     */
    public static boolean deleteMore(List<PromotionBean> promotions) {
        return GreenDaoDbUtils.getInstance().deleteList(promotions);
    }

}
