/*
 * Stores and looks up held bills for the current cashier. Every query filters CashId by
 * SpHelpUtils.getUserId(), read fresh on each call, so results follow whichever user is logged in.
 * query chooses between a bill-id search and the full newest-first list, and queryLast returns the
 * entry with the latest CreateDate. Writes delegate to the GreenDaoDbUtils singleton.
 */
package com.jalrevo.db;

import com.jalrevo.dao.HangBillsBeanDao;
import com.jalrevo.entity.HangBillsBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;

import java.util.List;

public class HangBillsDaoHelper {
    public final static String TAG = "PayWayDaoHelper";

    public static boolean insertOne(HangBillsBean payWayBean) {
        return GreenDaoDbUtils.getInstance().insert(payWayBean);
    }

    public static boolean insertMore(List<HangBillsBean> payWayBeans) {
        return GreenDaoDbUtils.getInstance().insertList(payWayBeans);
    }

    public static boolean deleteOne(HangBillsBean payWayBean) {
        return GreenDaoDbUtils.getInstance().delete(payWayBean);
    }

    public static boolean deleteMore(List<HangBillsBean> payWayBeans) {
        return GreenDaoDbUtils.getInstance().deleteList(payWayBeans);
    }

    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(HangBillsBean.class);
    }

    public static boolean updateOne(HangBillsBean payWayBean) {
        return GreenDaoDbUtils.getInstance().update(payWayBean);
    }

    public static boolean updateMore(List<HangBillsBean> payWayBeans) {
        return GreenDaoDbUtils.getInstance().updateList(payWayBeans);
    }

    /**
     * No ordering is applied; callers that need newest first use queryAllDesc.
     */
    public static List<HangBillsBean> queryAll() {
        return DbManager.getDaoSession().getHangBillsBeanDao().queryBuilder()
                .where(HangBillsBeanDao.Properties.CashId.eq(SpHelpUtils.getUserId()))
                .list();
    }

    //查询所有，按创建时间倒序
    public static List<HangBillsBean> queryAllDesc() {
        return DbManager.getDaoSession().getHangBillsBeanDao().queryBuilder()
                .where(HangBillsBeanDao.Properties.CashId.eq(SpHelpUtils.getUserId()))
                .orderDesc(HangBillsBeanDao.Properties.CreateDate)
                .list();
    }

    //有单号时按单号查询，否则查询所有
    public static List<HangBillsBean> query(String billId) {
        // A blank id falls back to the full newest-first list rather than to an empty result.
        if (StringUtils.isNotBlank(billId)) {
            return queryByOrder(billId);
        } else {
            return queryAllDesc();
        }

    }

    public static List<HangBillsBean> queryByOrder(String billId) {
        // The two where calls are combined with AND. No wildcards are added, so "B1" matches only
        // a bill id equal to "B1" unless the caller includes "%" or "_".
        return DbManager.getDaoSession().getHangBillsBeanDao().queryBuilder()
                .where(HangBillsBeanDao.Properties.CashId.eq(SpHelpUtils.getUserId()))
                .where(HangBillsBeanDao.Properties.BillId.like(billId))
                .orderDesc(HangBillsBeanDao.Properties.CreateDate)
                .list();
    }

    public static HangBillsBean queryLast() {
        // Loads every matching row only to keep the first one; with no rows the method returns
        // null, so callers must check for it.
        List<HangBillsBean> list = DbManager.getDaoSession().getHangBillsBeanDao().queryBuilder()
                .where(HangBillsBeanDao.Properties.CashId.eq(SpHelpUtils.getUserId()))
                .orderDesc(HangBillsBeanDao.Properties.CreateDate)
                .list();

        //查询最新的数据一个
        if (list != null && list.size() > 0) {
            // Index 0 is the bill with the latest CreateDate because of the descending order
            // above.
            return list.get(0);
        }
        return null;
    }
}
