/*
 * Stores promotion gift rows locally and reads them back by bill id, either as raw
 * PromotionSendBean rows or converted to ProductBean rows through ConversionBeanUtils.
 * updatePromotionSend replaces the whole table. It clears the table, inserts the list if there is
 * one, and then always stores the save time under "update_promotion_send_db_time". Unlike the
 * other promotion tables, no Status-based purge is run here.
 */
package com.jalrevo.db;

import com.jalrevo.dao.PromotionSendBeanDao;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.PromotionSendBean;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

public class PromotionSendDaoHelper {

    /**
     * 插入一条记录
     * @param notification
     */
    public static boolean insertOne(PromotionSendBean notification) {
        return GreenDaoDbUtils.getInstance().insert(notification);
    }

    /**
     * 插入促销赠送数据
     * @param list
     * @return
     */
    public static boolean insertMore(List<PromotionSendBean> list) {
        return GreenDaoDbUtils.getInstance().insertList(list);
    }

    /**
     * 从数据库中删除指定记录
     * @param daiLySaleInfoBean
     * @return
     */
    public static boolean deleteOne(PromotionSendBean daiLySaleInfoBean) {
        return GreenDaoDbUtils.getInstance().delete(daiLySaleInfoBean);
    }

    /**
     * 清空PromotionSendBean
     * @return
     */
    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(PromotionSendBean.class);
    }

    /**
     * 更新指定的PromotionSendBean对象
     * @param daiLySaleInfoBean
     * @return
     */
    public static boolean updateOne(PromotionSendBean daiLySaleInfoBean) {
        return GreenDaoDbUtils.getInstance().update(daiLySaleInfoBean);
    }

    /**
     * 批量更新PromotionSendBean
     * @param dailySaleList
     * @return
     */
    public static boolean updateMore(List<PromotionSendBean> dailySaleList) {
        return GreenDaoDbUtils.getInstance().updateList(dailySaleList);
    }

    /**
     * 查询所有的PromotionSendBean
     * @return
     */
    public static List<PromotionSendBean> queryAll() {
        List<PromotionSendBean> list = DbManager.getDaoSession().getPromotionSendBeanDao()
                .queryBuilder().build().list();

        return list;
    }

    //通过单据编号来查询
    public static List<ProductBean> queryByBillId(ProductBean productBean) {
        // An exact match on Fbillid.
        List<PromotionSendBean> productList = DbManager.getDaoSession().getPromotionSendBeanDao()
                .queryBuilder()
                .where(PromotionSendBeanDao.Properties.Fbillid.eq(productBean.getFbillid()))
                .list();
        // Turns the matching gift rows into ProductBean objects, using productBean as the second
        // input to the conversion.
        return ConversionBeanUtils.promotionSendListToProductList(productList,productBean);
    }

    /**
     * 通过促销编号查询
     * @param billId
     * @return
     */
    public static List<PromotionSendBean> queryByBillIdtoId(String billId) {
        // Applies the same Fbillid filter as queryByBillId but takes the id directly and returns
        // the rows unconverted; it gives an empty list when nothing matches.
        List<PromotionSendBean> productList = DbManager.getDaoSession().getPromotionSendBeanDao()
                .queryBuilder()
                .where(PromotionSendBeanDao.Properties.Fbillid.eq(billId))
                .list();
        return productList;
    }

    /**
     * 保存到促销赠送表里
     * @param promotionSendList
     * @throws Exception
     */
    public static void updatePromotionSend(List<PromotionSendBean> promotionSendList) throws Exception{
        try {
            // The table is cleared whatever the input. An empty list still
            // updates "update_promotion_send_db_time".
            deleteAll();
            if (promotionSendList != null && promotionSendList.size() != 0) {
                boolean inserted = insertMore(promotionSendList);
                LogUtils.d("保存全部促销赠送表成功?" + inserted);
                // A false insert result skips the timestamp write and becomes an exception for the
                // caller.
                if (!inserted) {
                    throw new Exception();
                }
            } else {
                LogUtils.d("需要保存的促销赠送是空的--->>>");
            }
            LogUtils.d("保存促销赠送表之后的时间是onSuccess--->>>" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
            SharedPreferencesUtils.put("update_promotion_send_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
        }catch (Exception e){
            LogUtils.d("保存促销赠送表数据出错啦--->>>modifyProduct");
            // Every failure, including a failed insert, reaches the caller as a plain Exception
            // with no message or cause.
            throw new Exception();
        }
    }

}
