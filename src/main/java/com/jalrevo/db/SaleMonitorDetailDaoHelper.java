/*
 * Static data-access helpers for SaleMonitorDetailBean rows. Inserts, updates and deletes pass
 * straight to the GreenDaoDbUtils singleton and return its boolean result. The two reads build
 * greenDAO queries on the DAO taken from DbManager's session. No state is kept between calls apart
 * from the TAG string.
 */
package com.jalrevo.db;

import com.jalrevo.bean.SaleMonitorDetailBean;
import com.jalrevo.dao.SaleMonitorDetailBeanDao;
import com.jalrevo.util.GreenDaoDbUtils;

import java.util.List;

public class SaleMonitorDetailDaoHelper {

    public static String TAG = "SaleMonitorDetailDaoHelper";

    public static boolean insertOne(SaleMonitorDetailBean bean) {
        return GreenDaoDbUtils.getInstance().insert(bean);
    }

    public static boolean insertMore(List<SaleMonitorDetailBean> list) {
        return GreenDaoDbUtils.getInstance().insertList(list);
    }

    public static boolean deleteOne(SaleMonitorDetailBean bean) {
        return GreenDaoDbUtils.getInstance().delete(bean);
    }

    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(SaleMonitorDetailBean.class);
    }

    public static boolean updateOne(SaleMonitorDetailBean bean) {
        return GreenDaoDbUtils.getInstance().update(bean);
    }

    public static boolean updateMore(List<SaleMonitorDetailBean> list) {
        return GreenDaoDbUtils.getInstance().updateList(list);
    }

    /**
     * Despite its name, this returns only rows whose Appupdateflag equals 0; rows with any other
     * flag value are left out.
     */
    public static List<SaleMonitorDetailBean> queryAll() {
        return DbManager.getDaoSession()
                .getSaleMonitorDetailBeanDao()
                .queryBuilder()
                .where(SaleMonitorDetailBeanDao.Properties.Appupdateflag.eq(0))
                .list();
    }

    /**
     * @param pageSize 每页显示条数
     * @param page     当前页数，0 表示第 0 页，1 表示第 1 页，依次类推
     */
    public static List<SaleMonitorDetailBean> queryPaging(int page, int pageSize) {
        // Skips page * pageSize rows and returns at most pageSize, e.g. page 2 with pageSize 20
        // reads rows 41 to 60. No ordering is applied, so pages follow the database's return
        // order.
        return DbManager.getDaoSession().getSaleMonitorDetailBeanDao().queryBuilder()
                .offset(page * pageSize).limit(pageSize).list();
    }

    public static boolean deleteMore(List<SaleMonitorDetailBean> list) {
        return GreenDaoDbUtils.getInstance().deleteList(list);
    }
}
