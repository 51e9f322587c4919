/*
 * Replaces the local promotion store table with an incoming list through greenDAO wrappers on
 * GreenDaoDbUtils and DbManager. modifyPromotionStore clears the table, then inserts the list and
 * throws if the insert reports failure. No save time is stored and no Status-based purge runs. The
 * other methods are single-row and list wrappers plus full and paged reads.
 */
package com.jalrevo.db;

import com.jalrevo.entity.PromotionStoreBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;

import java.util.List;

public class PromotionStoreDaoHelper {
    private static final String TAG = "PromotionStoreDaoHelper";

    /**
     * 插入一条记录
     * @param notification
     */
    public static boolean insertOne(PromotionStoreBean notification) {
        return GreenDaoDbUtils.getInstance().insert(notification);
    }

    /**
     * 插入促销门店数据
     * @param list
     * @return
     */
    public static boolean insertMore(List<PromotionStoreBean> list) {
        return GreenDaoDbUtils.getInstance().insertList(list);
    }

    /**
     * 从数据库中删除指定记录
     * @param daiLySaleInfoBean
     * @return
     */
    public static boolean deleteOne(PromotionStoreBean daiLySaleInfoBean) {
        return GreenDaoDbUtils.getInstance().delete(daiLySaleInfoBean);
    }

    /**
     * 清空PromotionStoreBean
     * @return
     */
    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(PromotionStoreBean.class);
    }

    /**
     * 更新指定的PromotionStoreBean对象
     * @param daiLySaleInfoBean
     * @return
     */
    public static boolean updateOne(PromotionStoreBean daiLySaleInfoBean) {
        return GreenDaoDbUtils.getInstance().update(daiLySaleInfoBean);
    }

    /**
     * 批量更新PromotionStoreBean
     * @param dailySaleList
     * @return
     */
    public static boolean updateMore(List<PromotionStoreBean> dailySaleList) {
        return GreenDaoDbUtils.getInstance().updateList(dailySaleList);
    }

    /**
     * 查询所有的PromotionStoreBean
     * @return
     */
    public static List<PromotionStoreBean> queryAll() {
        List<PromotionStoreBean> list = DbManager.getDaoSession().getPromotionStoreBeanDao()
                .queryBuilder().build().list();

        return list;
    }

    /**
     * 分页查询
     * @param page 页码
     * @param pageSize 每页显示数量
     * @return
     */
    public static List<PromotionStoreBean> queryPaging(int page, int pageSize) {
        // page counts from zero: page 0 with pageSize 30 returns the first 30 rows.
        return DbManager.getDaoSession().getPromotionStoreBeanDao()
                .queryBuilder()
                .offset(page * pageSize)
                .limit(pageSize)
                .list();
    }

    /**
     * 保存到促销门店表里
     * @param promotionStoreList
     * @throws Exception
     */
    public static void modifyPromotionStore(List<PromotionStoreBean> promotionStoreList) throws Exception{
        try {
            // The table is cleared before the input is checked, so a null or empty list leaves it
            // empty.
            deleteAll();
            if (promotionStoreList != null && promotionStoreList.size() != 0) {
                LogUtils.d(TAG + "开始保存促销门店表--->>>大小为：-->>>" + promotionStoreList.size());
                LogUtils.d(TAG + "保存的是全部--->>>");
                boolean inserted = insertMore(promotionStoreList);
                LogUtils.d(TAG + "保存全部促销门店表成功?" + inserted);
                // A false result from insertMore is turned into an exception, which the catch
                // below rethrows.
                if (!inserted) {
                    throw new Exception();
                }
            } else {
                LogUtils.d(TAG + "需要保存的促销门店表是空的--->>>");
            }
        }catch (Exception e){
            LogUtils.d("保存促销门店表数据出错啦--->>>modifyPromotionStore");
            // Rethrows as a plain Exception with no message or cause.
            throw new Exception();
        }
    }


    /***
     * 批量删除集合
     * @param promotions
     * @return
     */
    public static boolean deleteMore(List<PromotionStoreBean> promotions) {
        // Deletes the given rows. Within this class only callers outside it use it, because
        // modifyPromotionStore clears the table with deleteAll instead.
        return GreenDaoDbUtils.getInstance().deleteList(promotions);
    }

}
