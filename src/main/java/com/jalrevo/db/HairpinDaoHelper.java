/*
 * Static CRUD wrappers for hairpin records that delegate writes to the GreenDaoDbUtils singleton,
 * plus one query filtered by type id and the current user.
 */
package com.jalrevo.db;

import com.jalrevo.dao.HairpinBeanDao;
import com.jalrevo.entity.HairpinBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.SpHelpUtils;

import java.util.List;

public class HairpinDaoHelper {

    private final static String TAG = "HairpinDaoHelper";

    public static boolean insertOne(HairpinBean hairpinBean) {
        return GreenDaoDbUtils.getInstance().insert(hairpinBean);
    }

    public static boolean insertMore(List<HairpinBean> hairpinBeans) {
        return GreenDaoDbUtils.getInstance().insertList(hairpinBeans);
    }

    public static boolean deleteOne(HairpinBean hairpinBean) {
        return GreenDaoDbUtils.getInstance().delete(hairpinBean);
    }

    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(HairpinBean.class);
    }

    public static boolean updateOne(HairpinBean hairpinBean) {
        return GreenDaoDbUtils.getInstance().update(hairpinBean);
    }

    public static boolean updateMore(List<HairpinBean> hairpinBeans) {
        return GreenDaoDbUtils.getInstance().updateList(hairpinBeans);
    }

    /**
     * Both where conditions are combined with AND: a row needs TypeId equal to the string "1" and
     * Saleid equal to SpHelpUtils.getUserId() as read at call time, so each user only sees rows
     * saved under their own id.
     */
    public static List<HairpinBean> queryUploadFailedRecord() {
        return DbManager.getDaoSession().getHairpinBeanDao().queryBuilder()
                .where(
                        HairpinBeanDao.Properties.TypeId.eq("1"),
                        HairpinBeanDao.Properties.Saleid.eq(SpHelpUtils.getUserId()))
                .list();
    }
}
