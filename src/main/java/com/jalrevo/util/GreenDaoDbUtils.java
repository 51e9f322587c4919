/*
 * Wraps greenDAO access from DbManager in a lazily created singleton whose helpers catch any
 * exception, print it, and return false, or null for queries. Each helper gets the session, does
 * its work, then calls DbManager.closeConnection in finally. The list helpers run inside runInTx,
 * so a batch commits or rolls back as a whole. getQuery returns a builder without closing
 * anything, and query(Class, QueryBuilder) runs that builder and then closes. execSql works on the
 * raw Database in its own transaction and does not call closeConnection.
 */
package com.jalrevo.util;

import com.jalrevo.db.DbManager;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class GreenDaoDbUtils {
    private static final String TAG=GreenDaoDbUtils.class.getSimpleName();
    private static GreenDaoDbUtils instance ;

    private GreenDaoDbUtils(){}

    /**
     * The first call creates the instance. The synchronized re-check keeps two threads from each
     * creating one.
     */
    public static GreenDaoDbUtils getInstance(){
        if(instance == null){
            synchronized (GreenDaoDbUtils.class){
                if(instance == null){
                    instance = new GreenDaoDbUtils();
                }
            }
        }

        return instance ;
    }

    /**
     * 插入
     */
    public boolean insert(Object object){
        boolean isInsertSuccess;
        try {
            // Calls insertOrReplace, so a row with the same key is overwritten instead of failing.
            // This makes insert behave the same as insertOrReplace below.
            DbManager.getDaoSession().insertOrReplace(object);
            isInsertSuccess = true;
        }catch (Exception e){
            isInsertSuccess = false;
            e.printStackTrace();
        }finally {
            // Runs on success and on failure alike, after the result has been set.
            DbManager.closeConnection();
        }
        LogUtils.d( TAG+"---insert"+isInsertSuccess);
        return isInsertSuccess;
    }

    /**
     * 插入或修改
     */
    public boolean insertOrReplace(Object object){
        boolean isInsertSuccess;
        try {
            DbManager.getDaoSession().insertOrReplace(object);
            isInsertSuccess = true;
        }catch (Exception e){
            isInsertSuccess = false;
            e.printStackTrace();
        }finally {
            DbManager.closeConnection();
        }
        LogUtils.d( TAG+"---insert"+isInsertSuccess);
        return isInsertSuccess;
    }

    public boolean insertList(final List entitys){
        boolean isInsertSuccess;
        try {
            // If any element throws, the whole batch is rolled back and the exception reaches the
            // catch, giving false. An empty list commits nothing and returns true.
            DbManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (Object person : entitys) {
                        // Insert or replace
                        DbManager.getDaoSession().insertOrReplace(person);
                    }
                }
            });
            isInsertSuccess = true;
        }catch (Exception e){
            isInsertSuccess = false;
            e.printStackTrace();
        }finally {
            DbManager.closeConnection();
        }
        LogUtils.d( TAG+"---insertList"+isInsertSuccess);
        return isInsertSuccess;
    }

    public boolean insertOrReplaceList(final List entitys){
        boolean isInsertSuccess;
        try {
            DbManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (Object person : entitys) {
                        // Insert or replace
                        DbManager.getDaoSession().insertOrReplace(person);
                    }
                }
            });
            isInsertSuccess = true;
        }catch (Exception e){
            isInsertSuccess = false;
            e.printStackTrace();
        }finally {
            DbManager.closeConnection();
        }
        LogUtils.d( TAG+"---insertList"+isInsertSuccess);
        return isInsertSuccess;
    }

    /**
     * Deletes the row matching the entity's key.
     */
    public boolean delete(Object object){
        boolean isDeleteSuccess;
        try {
            DbManager.getDaoSession().delete(object);
            isDeleteSuccess = true;
        }catch (Exception e){
            isDeleteSuccess = false;
            e.printStackTrace();
        }finally {
            DbManager.closeConnection();
        }
        LogUtils.d( TAG+"---delete"+isDeleteSuccess);
        return isDeleteSuccess;
    }

    public boolean deleteAll(Class o1){
        boolean isDeleteSuccess;
        try {
            // Removes every row in the table of the given entity class.
            DbManager.getDaoSession().deleteAll(o1);
            isDeleteSuccess = true;
        }catch (Exception e){
            isDeleteSuccess = false;
            e.printStackTrace();
        }finally {
            DbManager.closeConnection();
        }
        LogUtils.d( TAG+"---deleteAll"+isDeleteSuccess);
        return isDeleteSuccess;
    }

    /**
     * Like the insert lists, the deletes either all apply or none do.
     */
    public boolean deleteList(final List entitys){
        boolean isDeleteSuccess;
        try {
            DbManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (Object person : entitys) {
                        DbManager.getDaoSession().delete(person);
                    }
                }
            });
            isDeleteSuccess = true;
        }catch (Exception e){
            isDeleteSuccess = false;
            e.printStackTrace();
        }finally {
            DbManager.closeConnection();
        }
        LogUtils.d( TAG+"---deleteList"+isDeleteSuccess);
        return isDeleteSuccess;
    }

    public boolean update(Object object){
        boolean isUpdateSuccess;
        try {
            // Updates the row matching the entity's key.
            DbManager.getDaoSession().update(object);
            isUpdateSuccess = true;
        }catch (Exception e){
            isUpdateSuccess = false;
            e.printStackTrace();
        }finally {
            DbManager.closeConnection();
        }
        LogUtils.d( TAG+"---update"+isUpdateSuccess);
        return isUpdateSuccess;
    }

    public boolean updateList(final List entitys){
        boolean isUpdateSuccess;
        try {
            DbManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (Object person : entitys) {
                        DbManager.getDaoSession().update(person);
                    }
                }
            });
            isUpdateSuccess = true;
        }catch (Exception e){
            isUpdateSuccess = false;
            e.printStackTrace();
        }finally {
            DbManager.closeConnection();
        }
        LogUtils.d( TAG+"---updateList"+isUpdateSuccess);
        return isUpdateSuccess;
    }

    public <T> List<T> query(Class<T> clasz){
        boolean isQuerySuccess;
        List<T> entityList = null;
        try {
            // Returns null rather than an empty list when loading fails, so callers must handle
            // both.
            entityList =  DbManager.getDaoSession().loadAll(clasz);
            isQuerySuccess = true;
        }catch (Exception e){
            isQuerySuccess = false;
            e.printStackTrace();
        }finally {
            DbManager.closeConnection();
        }
        LogUtils.d( TAG+"---query"+isQuerySuccess);
        return entityList;
    }

    public <T> T query(Class<T> clasz , long primaryKey){
        boolean isQuerySuccess;
        Object object = null;
        try {
            // Gives null both when no row has that key and when loading fails, so the two cases
            // cannot be told apart.
            object = DbManager.getDaoSession().load(clasz , primaryKey);
            isQuerySuccess = true ;
        }catch (Exception e){
            isQuerySuccess = false;
            e.printStackTrace();
        }finally {
            DbManager.closeConnection();
        }
        LogUtils.d( TAG+"---query"+isQuerySuccess);
        return (T)object;
    }

    public <T> List<T> query(Class<T> clasz , WhereCondition cond , WhereCondition... condMore){
        boolean isQuerySuccess;
        List<T> entityList = null;
        try {
            // greenDAO joins cond and every extra condition with AND.
            QueryBuilder<?> queryBuilder = DbManager.getDaoSession().getDao(clasz).queryBuilder().where(cond, condMore);
            entityList =  (List<T>) queryBuilder.list();
            isQuerySuccess = true;
        }catch (Exception e){
            isQuerySuccess = false;
            e.printStackTrace();
        }finally {
            DbManager.closeConnection();
        }
        LogUtils.d( TAG+"---query"+isQuerySuccess);
        return entityList;
    }

    /**
     * Does not close the connection. Pass the configured builder to query(Class, QueryBuilder),
     * which closes it in finally.
     */
    public QueryBuilder getQuery(Class clasz){
        return DbManager.getDaoSession().getDao(clasz).queryBuilder();
    }

    /**
     * clasz only fixes the return type. The rows come entirely from the given builder.
     */
    public <T> List<T> query(Class<T> clasz , QueryBuilder queryBuilder){
        List<T> entityList = null;
        try {
            entityList =  (List<T>) queryBuilder.list();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            DbManager.closeConnection();
        }
        return entityList;
    }

    /**
     * bindArgs fill the '?' placeholders in order.
     */
    public boolean execSql(String sql, Object[] bindArgs){
        boolean result;
        // Works on the database from getDaoMaster rather than the session.
        Database database = DbManager.getDaoMaster().getDatabase();
        database.beginTransaction();
        try {
            database.execSQL(sql, bindArgs);
            // Marks success only after execSQL returns. On an exception, endTransaction rolls the
            // statement back.
            database.setTransactionSuccessful();
            result = true;
        }catch (Exception e){
            result = false;
            e.printStackTrace();
        }finally {
            database.endTransaction();
        }
        return result;
    }
}
