/*
 * Reads and writes PayFlowBean rows. The four write methods pass straight to GreenDaoDbUtils,
 * while the queries build greenDAO QueryBuilders on the shared DbManager session, which must be
 * open first. Most screen queries start from cashierQuery and AND further where conditions onto
 * it. queryNotUploadFlow, getLastPayFlow and queryClerkListByConditionV1 build their own builders,
 * so they see every cashier's flows unless a filter is passed.
 */
package com.jalrevo.db;

import com.jalrevo.dao.PayFlowBeanDao;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 收银流水：每笔零售/退货先存本地，上传成功后 hasUploadFlag 置 "1"。
 * saleFlag "1" 销售 "2" 退货；canReturnFlag "0" 可退 "2" 已整单退货。
 * The list queries show the current cashier's flows, newest first.
 */
public class PayFlowDaoHelper {

    public static boolean insertOne(PayFlowBean payFlowBean) {
        return GreenDaoDbUtils.getInstance().insert(payFlowBean);
    }

    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(PayFlowBean.class);
    }

    public static boolean updateOne(PayFlowBean payFlowBean) {
        return GreenDaoDbUtils.getInstance().update(payFlowBean);
    }

    public static boolean updateMore(List<PayFlowBean> payFlowBeans) {
        return GreenDaoDbUtils.getInstance().updateList(payFlowBeans);
    }

    /**
     * 待上传的收银流水 (all cashiers on this machine), oldest first.
     */
    public static List<PayFlowBean> queryNotUploadFlow() {
        // Oldest first, so a caller walking the list meets the flows in the order they were
        // created.
        return DbManager.getDaoSession().getPayFlowBeanDao().queryBuilder()
                .where(PayFlowBeanDao.Properties.HasUploadFlag.eq("0"))
                .orderAsc(PayFlowBeanDao.Properties.CreateTime)
                .list();
    }

    /**
     * Bill number of the newest flow, or "" when there is none.
     */
    public static String getLastPayFlow() {
        // Not restricted to the current cashier; orderDesc with limit(1) fetches only the row with
        // the largest CreateTime.
        List<PayFlowBean> list = DbManager.getDaoSession().getPayFlowBeanDao().queryBuilder()
                .orderDesc(PayFlowBeanDao.Properties.CreateTime)
                .limit(1)
                .list();
        // A newest flow with a null saleId also yields "", the same as an empty table.
        if (list.size() > 0 && list.get(0).getSaleId() != null) {
            return list.get(0).getSaleId();
        }
        return "";
    }

    /**
     * saleFlag "" gives every flow, "1" the sales, "2" the returns.
     */
    public static List<PayFlowBean> queryClerkListBySaleFlag(String saleFlag) {
        QueryBuilder<PayFlowBean> builder = cashierQuery();
        // When saleFlag fails StringUtils.isNotBlank, no sale flag condition is added and all of
        // the cashier's flows come back.
        if (StringUtils.isNotBlank(saleFlag)) {
            builder.where(PayFlowBeanDao.Properties.SaleFlag.eq(saleFlag));
        }
        return builder.list();
    }

    /**
     * Bill number search (part of the number is enough) within one sale flag ("" for all).
     */
    public static List<PayFlowBean> queryClerkListByCondition(String saleId, String saleFlag) {
        QueryBuilder<PayFlowBean> builder = cashierQuery();
        if (StringUtils.isNotBlank(saleId)) {
            // LIKE with % on both sides matches anywhere in the bill number. Input " 123 " is
            // trimmed to 123 and finds every bill number containing 123. A % or _ in the input
            // acts as a SQL wildcard.
            builder.where(PayFlowBeanDao.Properties.SaleId.like("%" + saleId.trim() + "%"));
        }
        if (StringUtils.isNotBlank(saleFlag)) {
            builder.where(PayFlowBeanDao.Properties.SaleFlag.eq(saleFlag));
        }
        return builder.list();
    }

    /**
     * Screening: every empty argument (0 for a time) leaves its filter out; the times are
     * milliseconds and both ends are inclusive.
     */
    public static List<PayFlowBean> queryClerkListByConditionV1(long startTime, long endTime, String saleId,
                                                                String memberCardNum, String memberName,
                                                                String clerkId, String clerkName,
                                                                String cashId, String saleFlag) {
        // Built directly instead of through cashierQuery, so only a non-blank cashId narrows the
        // result to one cashier.
        QueryBuilder<PayFlowBean> builder = DbManager.getDaoSession().getPayFlowBeanDao().queryBuilder();
        // Example: startTime 0 and endTime 1000 add only CreateTime <= 1000. Both above 0 give the
        // closed range from startTime to endTime.
        if (startTime > 0) {
            builder.where(PayFlowBeanDao.Properties.CreateTime.ge(startTime));
        }
        if (endTime > 0) {
            builder.where(PayFlowBeanDao.Properties.CreateTime.le(endTime));
        }
        if (StringUtils.isNotBlank(saleId)) {
            builder.where(PayFlowBeanDao.Properties.SaleId.like("%" + saleId.trim() + "%"));
        }
        if (StringUtils.isNotBlank(memberCardNum)) {
            builder.where(PayFlowBeanDao.Properties.MemberCardNum.eq(memberCardNum));
        }
        if (StringUtils.isNotBlank(memberName)) {
            builder.where(PayFlowBeanDao.Properties.MemberName.eq(memberName));
        }
        if (StringUtils.isNotBlank(clerkId)) {
            builder.where(PayFlowBeanDao.Properties.ClerkId.eq(clerkId));
        }
        if (StringUtils.isNotBlank(clerkName)) {
            builder.where(PayFlowBeanDao.Properties.ClerkName.eq(clerkName));
        }
        if (StringUtils.isNotBlank(cashId)) {
            builder.where(PayFlowBeanDao.Properties.CashId.eq(cashId));
        }
        if (StringUtils.isNotBlank(saleFlag)) {
            builder.where(PayFlowBeanDao.Properties.SaleFlag.eq(saleFlag));
        }
        // Ordering is set last; each where above is ANDed with the others.
        return builder.orderDesc(PayFlowBeanDao.Properties.CreateTime).list();
    }

    /**
     * Bills that can still be returned whole: canReturnFlag, saleFlag and hasUploadFlag as given
     * (the refund screen asks for "0", "1", "1": returnable, sale, uploaded).
     */
    public static List<PayFlowBean> queryClerkListCanRefund(String canReturnFlag, String saleFlag, String hasUploadFlag) {
        // The three conditions in one where call are ANDed, together with the cashier filter from
        // cashierQuery.
        return cashierQuery()
                .where(PayFlowBeanDao.Properties.CanReturnFlag.eq(canReturnFlag),
                        PayFlowBeanDao.Properties.SaleFlag.eq(saleFlag),
                        PayFlowBeanDao.Properties.HasUploadFlag.eq(hasUploadFlag))
                .list();
    }

    /**
     * Flows whose bill number equals saleId.
     */
    public static List<PayFlowBean> queryClerkListBySaleid(String saleId) {
        // Exact match after trimming. A null saleId is searched as "", so it only finds flows
        // whose bill number is the empty string.
        return cashierQuery()
                .where(PayFlowBeanDao.Properties.SaleId.eq(saleId == null ? "" : saleId.trim()))
                .list();
    }

    /**
     * The current cashier's flows, newest first.
     */
    private static QueryBuilder<PayFlowBean> cashierQuery() {
        // Builds a new builder on every call, so conditions added by one query never carry into
        // another.
        return DbManager.getDaoSession().getPayFlowBeanDao().queryBuilder()
                .where(PayFlowBeanDao.Properties.CashId.eq(SpHelpUtils.getUserId()))
                .orderDesc(PayFlowBeanDao.Properties.CreateTime);
    }
}
