/*
 * Replaces the local promotion detail table with an incoming list through greenDAO wrappers on
 * GreenDaoDbUtils and DbManager. modifyPromotionDetail runs these steps in a fixed order: clear
 * the table, insert the list, check the insert result, store the time under
 * "update_promotion_detail_db_time", then delete rows whose Status is 0. The remaining methods
 * wrap single-row and list inserts, updates, deletes, a full read and a paged read.
 */
package com.jalrevo.db;

import com.jalrevo.dao.PromotionDetailBeanDao;
import com.jalrevo.entity.PromotionDetailBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PromotionDetailDaoHelper {
    private static final String TAG = "PromotionDetailDaoHelper";

    /**
     * 插入一条记录
     * @param notification
     */
    public static boolean insertOne(PromotionDetailBean notification) {
        return GreenDaoDbUtils.getInstance().insert(notification);
    }

    /**
     * 插入数据
     * @param list
     * @return
     */
    public static boolean insertMore(List<PromotionDetailBean> list) {
        return GreenDaoDbUtils.getInstance().insertList(list);
    }

    /**
     * 从数据库中删除指定记录
     * @param daiLySaleInfoBean
     * @return
     */
    public static boolean deleteOne(PromotionDetailBean daiLySaleInfoBean) {
        return GreenDaoDbUtils.getInstance().delete(daiLySaleInfoBean);
    }

    /**
     * 清空PromotionDetailBean
     * @return
     */
    public static boolean deleteAll() {
        // This is the first step of modifyPromotionDetail, so the old rows are gone before the new
        // list is even checked.
        return GreenDaoDbUtils.getInstance().deleteAll(PromotionDetailBean.class);
    }

    /**
     * 更新指定的PromotionDetailBean对象
     * @param daiLySaleInfoBean
     * @return
     */
    public static boolean updateOne(PromotionDetailBean daiLySaleInfoBean) {
        return GreenDaoDbUtils.getInstance().update(daiLySaleInfoBean);
    }

    /**
     * 批量更新PromotionDetailBean
     * @param dailySaleList
     * @return
     */
    public static boolean updateMore(List<PromotionDetailBean> dailySaleList) {
        return GreenDaoDbUtils.getInstance().updateList(dailySaleList);
    }

    /**
     * 查询所有的PromotionDetailBean
     * @return
     */
    public static List<PromotionDetailBean> queryAll() {
        List<PromotionDetailBean> list = DbManager.getDaoSession().getPromotionDetailBeanDao()
                .queryBuilder().build().list();

        return list;
    }

    /**
     * 分页查询
     * @param page 页码
     * @param pageSize 每页显示数量
     * @return
     */
    public static List<PromotionDetailBean> queryPaging(int page, int pageSize) {
        // The offset is page times pageSize with page starting at zero: page 3 with pageSize 50
        // skips 150 rows.
        return DbManager.getDaoSession().getPromotionDetailBeanDao()
                .queryBuilder()
                .offset(page * pageSize)
                .limit(pageSize)
                .list();
    }

    /**
     * 保存促销明细表
     * @param promotionDetailBeans
     */
    public static void modifyPromotionDetail(List<PromotionDetailBean> promotionDetailBeans) throws Exception{
        try {
            //先清空表再保存
            deleteAll();

            // For a null or empty list the method returns normally with an empty table and an
            // unchanged timestamp.
            if (promotionDetailBeans != null && promotionDetailBeans.size() != 0) {
                //修改完更新时间
                LogUtils.d(TAG + "保存促销明细表之后的时间是onSuccess--->>>" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                LogUtils.d(TAG + "开始保存促销明细表--->>>大小为：-->>>" + promotionDetailBeans.size());

                LogUtils.d(TAG + "保存的是全部--->>>");
                boolean inserted = insertMore(promotionDetailBeans);
                LogUtils.d(TAG + "保存全部促销明细表成功?" + inserted);
                // If insertMore reports false, the timestamp write and the Status 0 purge never
                // run, and the caller receives an exception.
                if (!inserted) {
                    throw new Exception();
                }
                // Written only after the insert succeeded.
                SharedPreferencesUtils.put("update_promotion_detail_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));


                //删除已经删除的促销明细
                deleteByConditions();
            } else {
                LogUtils.d(TAG + "需要保存的促销明细表是空的--->>>");
            }
        }catch (Exception e){
            LogUtils.d("保存促销明细表数据出错啦--->>>modifyPromotionDetail");
            // Any failure is rethrown as a plain Exception, with no message or cause attached.
            throw new Exception();
        }
    }

    //去删除那些要删除的数据项
    private static void deleteByConditions() {
        // Deletes the just-inserted rows whose Status is 0. The result of deleteMore is logged,
        // not returned.
        QueryBuilder<PromotionDetailBean> queryBuilder = GreenDaoDbUtils.getInstance().getQuery(PromotionDetailBean.class);
        queryBuilder.where(PromotionDetailBeanDao.Properties.Status.eq(0));
        List<PromotionDetailBean> LsBeans = GreenDaoDbUtils.getInstance().query(PromotionDetailBean.class, queryBuilder);
        if (LsBeans != null && LsBeans.size() > 0) {
            LogUtils.d(TAG + "删除已经删除的促销明细表成功?" + deleteMore(LsBeans));
        }
    }


    /***
     * 批量删除集合
     * @param promotions
     * @return
     */
    public static boolean deleteMore(List<PromotionDetailBean> promotions) {
        return GreenDaoDbUtils.getInstance().deleteList(promotions);
    }

}
