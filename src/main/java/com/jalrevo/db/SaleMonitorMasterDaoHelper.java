/*
 * Static data-access helpers for SaleMonitorMasterBean rows. Write operations forward to the
 * shared GreenDaoDbUtils instance and report its boolean result. Reads query the master DAO
 * obtained through DbManager.getDaoSession(). The class holds no state besides its TAG.
 */
package com.jalrevo.db;

import com.jalrevo.bean.SaleMonitorMasterBean;
import com.jalrevo.dao.SaleMonitorMasterBeanDao;
import com.jalrevo.util.GreenDaoDbUtils;

import java.util.List;

public class SaleMonitorMasterDaoHelper {
    public static String TAG = "SaleMonitorMasterDaoHelper";
    public static boolean insertOne(SaleMonitorMasterBean bean){
        return GreenDaoDbUtils.getInstance().insert(bean);
    }
    public static boolean insertMore(List<SaleMonitorMasterBean> list){
        return GreenDaoDbUtils.getInstance().insertList(list);
    }
    public static boolean deleteOne(SaleMonitorMasterBean bean){
        return GreenDaoDbUtils.getInstance().delete(bean);
    }
    public static boolean deleteAll(){
        return GreenDaoDbUtils.getInstance().deleteAll(SaleMonitorMasterBean.class);
    }
    public static boolean updateOne(SaleMonitorMasterBean bean){
        return GreenDaoDbUtils.getInstance().update(bean);
    }
    public static boolean updateMore(List<SaleMonitorMasterBean> list){
        return GreenDaoDbUtils.getInstance().updateList(list);
    }
    public static List<SaleMonitorMasterBean> queryAll(){
        // Filters on Appupdateflag equal to 0, so only rows carrying that flag come back, not the
        // whole table.
        return DbManager.getDaoSession().getSaleMonitorMasterBeanDao().queryBuilder()
                .where(SaleMonitorMasterBeanDao.Properties.Appupdateflag.eq(0))
                .list();
    }
    /**
     * @param pageSize 每页显示条数
     * @param page 当前页数，0 表示第 0 页，1 表示第 1 页，依次类推
     * */
    public static List<SaleMonitorMasterBean> queryPaging(int page,int pageSize){
        // The offset is page * pageSize, so page 0 starts at the first row and page 3 with
        // pageSize 10 starts after 30 rows. greenDAO requires the limit set here whenever an
        // offset is used.
        return DbManager.getDaoSession().getSaleMonitorMasterBeanDao().queryBuilder()
                .offset(page * pageSize).limit(pageSize).list();
    }

    public static boolean deleteMore(List<SaleMonitorMasterBean> list){
        return GreenDaoDbUtils.getInstance().deleteList(list);
    }
}
