/*
 * Static access to the SysUserBean table. Basic writes go through GreenDaoDbUtils, and reads query
 * SysUserBeanDao from DbManager's session. Several reads filter by role flags and by the store id
 * kept in shared preferences under STOREID. modifySysUser replaces the table: it records the save
 * time, deletes every row, inserts the new list, fails if that insert reports false, and finally
 * removes users whose Status is 0. Lookups by code, RFID and user id return lists, so callers must
 * handle zero or several matches.
 */
package com.jalrevo.db;

import com.jalrevo.dao.SysUserBeanDao;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SysUserDaoHelper {

    private static final String TAG = "SysUserDaoHelper";

    public static boolean insertOne(SysUserBean bean) {
        return GreenDaoDbUtils.getInstance().insert(bean);
    }

    public static boolean insertMore(List<SysUserBean> list) {

        // Logs each user's name and flags before saving. The loop reads the list directly, so a
        // null list throws NullPointerException here rather than reaching insertList.
        for (SysUserBean bean:list){
            LogUtils.e(" 名称 = " + bean.getName());

            LogUtils.e(" 名称 Saleflag = " + bean.getSaleflag());
            LogUtils.e(" 名称 Stopflag = " + bean.getStopflag());
        }
        return GreenDaoDbUtils.getInstance().insertList(list);
    }

    public static boolean deleteOne(SysUserBean bean) {
        return GreenDaoDbUtils.getInstance().delete(bean);
    }

    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(SysUserBean.class);
    }

    public static boolean updateOne(SysUserBean bean) {
        return GreenDaoDbUtils.getInstance().update(bean);
    }

    public static boolean updateMore(List<SysUserBean> list) {
        return GreenDaoDbUtils.getInstance().updateList(list);
    }

    public static List<SysUserBean> queryAll() {
        // Returns every user with no filter.
        return DbManager.getDaoSession().getSysUserBeanDao()
                .queryBuilder().build().list();
    }

    /**
     * @param pageSize 每页显示条数
     * @param page     当前页数，0 表示第 0 页，1 表示第 1 页，依次类推
     */
    public static List<SysUserBean> queryPaging(int page, int pageSize) {
        return DbManager.getDaoSession().getSysUserBeanDao().queryBuilder()
                .offset(page * pageSize).limit(pageSize).list();
    }

    /**
     * 获取营业员列表，根据当前选择店铺筛选
     */
    public static List<SysUserBean> queryClerkList() {
        // Read on each call, so a store change is seen by the next query. The value comes from
        // SharedPreferencesUtil, a different class from the SharedPreferencesUtils used when
        // saving timestamps.
        String sid = SharedPreferencesUtil.getString("STOREID","");
        // All three conditions are ANDed: sales flag 1, not stopped, and Sid equal to the selected
        // store.
        return DbManager.getDaoSession()
                .getSysUserBeanDao()
                .queryBuilder()
                .where(SysUserBeanDao.Properties.Saleflag.eq(1),SysUserBeanDao.Properties.Stopflag.eq(0),
                        SysUserBeanDao.Properties.Sid.eq(sid))
                .list();
    }

    /**
     * 获取营业员列表
     */
    public static List<SysUserBean> queryClerkListV2() {
        // Uses the same role and stop filters as queryClerkList, but across all stores.
        return DbManager.getDaoSession()
                .getSysUserBeanDao()
                .queryBuilder()
                .where(SysUserBeanDao.Properties.Saleflag.eq(1),SysUserBeanDao.Properties.Stopflag.eq(0))
                .list();
    }

    /**
     * 获取收银员列表,根据当前选择店铺筛选
     */
    public static List<SysUserBean> queryCashList() {
        String sid = SharedPreferencesUtil.getString("STOREID","");
        // Cashflag replaces Saleflag here; the stop and store conditions match queryClerkList.
        return DbManager.getDaoSession()
                .getSysUserBeanDao()
                .queryBuilder()
                .where(SysUserBeanDao.Properties.Cashflag.eq(1),SysUserBeanDao.Properties.Stopflag.eq(0),
                        SysUserBeanDao.Properties.Sid.eq(sid))
                .list();
    }

    /**
     * 获取未停用的收银员和营业员，限当前店铺或sid为0的用户
     */
    public static List<SysUserBean> queryMemberClerkList() {
        String sid = SharedPreferencesUtil.getString("STOREID","");
            // greenDAO ANDs the where and both whereOr groups: Stopflag 0, Cashflag or Saleflag 1,
            // and Sid equal to the current store or 0. For example, an active user with only
            // Saleflag 1 and Sid 0 appears for every store, while a cashier of another store does
            // not.
            return DbManager.getDaoSession()
                    .getSysUserBeanDao()
                    .queryBuilder()
                    .where(SysUserBeanDao.Properties.Stopflag.eq(0))
                    .whereOr(SysUserBeanDao.Properties.Cashflag.eq(1),
                            SysUserBeanDao.Properties.Saleflag.eq(1))
                    .whereOr(SysUserBeanDao.Properties.Sid.eq(sid),SysUserBeanDao.Properties.Sid.eq(0))
                    .list();

    }

    public static List<SysUserBean> queryByUserCode(String userCode) {
        // Exact match on Code; returns an empty list when no user has that code.
        return DbManager.getDaoSession()
                .getSysUserBeanDao()
                .queryBuilder()
                .where(SysUserBeanDao.Properties.Code.eq(userCode))
                .list();
    }


    public static List<SysUserBean> queryByRFID(String rfid) {
        // Exact match on the Rfid column, so several users sharing one tag all come back.
        return DbManager.getDaoSession()
                .getSysUserBeanDao()
                .queryBuilder()
                .where(SysUserBeanDao.Properties.Rfid.eq(rfid))
                .list();
    }

    /**
     * 根据用戶id查找用戶
     */
    public static List<SysUserBean> queryByUserId(String userId) {
        // Matches the Userid column against the given string.
        return DbManager.getDaoSession()
                .getSysUserBeanDao()
                .queryBuilder()
                .where(SysUserBeanDao.Properties.Userid.eq(userId))
                .list();
    }


    //更新数据表 抛出异常外部捕获
    public static void modifySysUser(List<SysUserBean> lisUser) throws Exception{
        try{
            // A null or empty list is only logged, leaving the table and the timestamp untouched.
            if (lisUser != null && lisUser.size() != 0) {
                LogUtils.d("SysUserDaoHelper"+"保存系统用户表之后的时间是onSuccess--->>>" +TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd_HH_mm_ss));
                // Saved before the delete and insert, so the time is recorded even when the later
                // steps fail.
                SharedPreferencesUtils.put("update_user_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd_HH_mm_ss));
                LogUtils.d("SysUserDaoHelper"+"开始保存系统用户表--->>>大小为：-->>>" + lisUser.size());
                LogUtils.d("SysUserDaoHelper"+"保存的是全部--->>>");
                //删除系统用户表中所有数据
                deleteAll();
                // The table was emptied just before this, so afterwards it holds only the incoming
                // users. If insertMore fails, the table is left empty and an exception is thrown.
                boolean saved = insertMore(lisUser);
                LogUtils.d("SysUserDaoHelper"+"保存全部系统用户表成功?"+saved);
                // A false insert result becomes an exception, which the catch below turns into a
                // fresh one for the caller.
                if (!saved) {
                    throw new Exception();
                }
                // Runs after the insert so that users arriving with Status 0 are removed straight
                // away. With 10 incoming users of which 2 have Status 0, 8 remain when both steps
                // succeed.
                deleteByConditions();
            }else{
                LogUtils.d("SysUserDaoHelper"+"需要保存的系统用户表是空的--->>>");
            }
        }catch (Exception e){
            LogUtils.d("保存系统用户表数据出错啦--->>>modifySysUser");
            // Any failure, including the one raised just above, is replaced by a new Exception
            // without message or cause.
            throw new Exception();
        }
    }

    //删除status为0的用户
    private static void deleteByConditions() {
        QueryBuilder qbSaleMonitorDetail = GreenDaoDbUtils.getInstance().getQuery(SysUserBean.class);
        // Only Status equal to 0 is removed; other status values stay.
        qbSaleMonitorDetail.where(SysUserBeanDao.Properties.Status.eq(0));
        List<SysUserBean> listSaleMonitorDetail = GreenDaoDbUtils.getInstance().query(SysUserBean.class, qbSaleMonitorDetail);
        if (listSaleMonitorDetail != null && listSaleMonitorDetail.size() > 0) {
            LogUtils.d("SysUserDaoHelper"+"删除已经删除的系统用户表成功?" + deleteMore(listSaleMonitorDetail));
        }
    }

    //批量删除实体数据
    public static boolean deleteMore(List<SysUserBean> userList) {
        // Returns GreenDaoDbUtils.deleteList's result; deleteByConditions only logs it.
        return GreenDaoDbUtils.getInstance().deleteList(userList);
    }

}
