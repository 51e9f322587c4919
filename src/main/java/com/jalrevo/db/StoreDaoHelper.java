/*
 * Static access to the StoreBean table, plus a full sync step. Simple writes delegate to
 * GreenDaoDbUtils, and reads query StoreBeanDao from DbManager's session. modifySysStore takes a
 * store list, copies each id into tempId, records the save time in shared preferences and inserts
 * the list. It then calls deleteByConditions, which removes every row whose Status is 0 through
 * deleteMore. Lookups by sid and by id match against TempId, so rows saved through modifySysStore
 * are found by their id.
 */
package com.jalrevo.db;

import com.jalrevo.dao.StoreBeanDao;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class StoreDaoHelper {

    private static final String TAG = "StoreDaoHelper";

    public static boolean insertOne(StoreBean bean) {
        return GreenDaoDbUtils.getInstance().insert(bean);
    }

    public static boolean insertMore(List<StoreBean> list) {
        return GreenDaoDbUtils.getInstance().insertList(list);
    }

    public static boolean deleteOne(StoreBean bean) {
        return GreenDaoDbUtils.getInstance().delete(bean);
    }

    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(StoreBean.class);
    }

    public static boolean updateOne(StoreBean bean) {
        return GreenDaoDbUtils.getInstance().update(bean);
    }

    public static boolean updateMore(List<StoreBean> list) {
        return GreenDaoDbUtils.getInstance().updateList(list);
    }

    public static List<StoreBean> queryAll() {
        // Returns every row; no condition or ordering is set.
        return DbManager.getDaoSession()
                .getStoreBeanDao()
                .queryBuilder()
                .build()
                .list();
    }


    public static List<StoreBean> queryBySpidAndSid(String spid, String sid) {
        // Both conditions must hold, since greenDAO ANDs the where arguments. sid is compared with
        // TempId, not Spid. Both strings go through Integer.parseInt, so a null or non-numeric
        // argument throws NumberFormatException before any query runs.
        return DbManager.getDaoSession()
                .getStoreBeanDao()
                .queryBuilder()
                .where(StoreBeanDao.Properties.Spid.eq(Integer.parseInt(spid)),
                        StoreBeanDao.Properties.TempId.eq(Integer.parseInt(sid)))
                .list();
    }

    public static List<StoreBean> queryById(String id) {
        // Matches TempId against the id string as given, without parsing it, unlike
        // queryBySpidAndSid.
        return DbManager.getDaoSession()
                .getStoreBeanDao()
                .queryBuilder()
                .where(StoreBeanDao.Properties.TempId.eq(id))
                .list();
    }

    /**
     * @param pageSize 每页显示条数
     * @param page     当前页数，0 表示第 0 页，1 表示第 1 页，依次类推
     */
    public static List<StoreBean> queryPaging(int page, int pageSize) {
        return DbManager.getDaoSession().getStoreBeanDao().queryBuilder()
                .offset(page * pageSize).limit(pageSize).list();
    }

    //更新数据表 抛出异常外部捕获
    public static void modifySysStore(List<StoreBean> lisWs) throws Exception{
        try{
            // A null or empty list is only logged; the table and the saved timestamp stay
            // unchanged.
            if (lisWs != null && lisWs.size() != 0) {
                //将id赋值给tempId
                for (StoreBean bean:lisWs){
                    // TempId is the column queried by queryBySpidAndSid and queryById, so it must
                    // be filled before the insert below.
                    bean.setTempId(bean.getId());
                }
                LogUtils.d("StoreDaoHelper"+"保存系统门店表之后的时间是onSuccess--->>>" +TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd_HH_mm_ss));
                // The timestamp is written before the insert, so it is updated even if the insert
                // or the cleanup afterwards fails.
                SharedPreferencesUtils.put("update_store_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd_HH_mm_ss));
                LogUtils.d("StoreDaoHelper"+"开始保存系统门店表--->>>大小为：-->>>" + lisWs.size());
                LogUtils.d("StoreDaoHelper"+"保存的是全部--->>>");
                // The insert result is only logged; a false return does not stop the flow or raise
                // an exception.
                LogUtils.d("StoreDaoHelper"+"保存全部系统门店表成功?"+insertMore(lisWs));
                // Runs after the insert so that incoming rows with Status 0 are removed along with
                // any stored ones. For example, a list of five stores where one has Status 0 keeps
                // only the other four from that list.
                deleteByConditions();
            }else{
                LogUtils.d("StoreDaoHelper"+"需要保存的系统门店表是空的--->>>");
            }
        }catch (Exception e){
            LogUtils.d("保存系统门店表数据出错啦--->>>modifySysStore");
            // Any failure is replaced by a new Exception with no message or cause, so callers
            // learn only that the sync failed.
            throw new Exception();
        }
    }

    //删除status为0的系统门店表
    private static void deleteByConditions() {
        QueryBuilder qbSaleMonitorDetail = GreenDaoDbUtils.getInstance().getQuery(StoreBean.class);
        // Only rows with Status equal to 0 are selected; rows with other status values are kept.
        qbSaleMonitorDetail.where(StoreBeanDao.Properties.Status.eq(0));
        List<StoreBean> listSaleMonitorDetail = GreenDaoDbUtils.getInstance().query(StoreBean.class, qbSaleMonitorDetail);
        if (listSaleMonitorDetail != null && listSaleMonitorDetail.size() > 0) {
            LogUtils.d("StoreDaoHelper"+"删除已经删除的系统门店表成功?" + deleteMore(listSaleMonitorDetail));
        }
    }

    //批量删除实体数据
    private static boolean deleteMore(List<StoreBean> storeBeanList) {
        return GreenDaoDbUtils.getInstance().deleteList(storeBeanList);
    }

}
