/*
 * Reads and writes the local product-category table through greenDAO and builds category lists of
 * levels 1, 2 and 3. Single-row and list writes go to GreenDaoDbUtils, while queries use either
 * DbManager's DAO session or GreenDaoDbUtils query builders. modifyProductType is the bulk save
 * path. It records a save time in SharedPreferences, inserts the incoming list, then removes every
 * row whose Status is 0 through deleteByConditions and deleteMore. querySonCageGoryByLevel links
 * levels by matching Typeid1 from level 1 to level 2 and Typeid2 from level 2 to level 3.
 */
package com.jalrevo.db;

import com.jalrevo.dao.ProductTypeBeanDao;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ProductTypeDaoHelper {
    private static final String TAG = "ProductTypeDaoHelper";

    /**
     * Gets the DAO from DbManager's session on each call. querySonCageGoryByLevel uses it for its
     * level-3 lookups, while its level-2 lookups go through GreenDaoDbUtils.
     */
    public static ProductTypeBeanDao getProductTypeBeanDao() {
        return DbManager.getDaoSession().getProductTypeBeanDao();
    }

    /**
     * 插入一条记录
     * @param notification
     */
    public static boolean insertOne(ProductTypeBean notification) {
        return GreenDaoDbUtils.getInstance().insert(notification);
    }

    /**
     * 插入数据
     * @param list
     * @return
     */
    public static boolean insertMore(List<ProductTypeBean> list) {
        return GreenDaoDbUtils.getInstance().insertList(list);
    }

    /**
     * 从数据库中删除指定记录
     * @param daiLySaleInfoBean
     * @return
     */
    public static boolean deleteOne(ProductTypeBean daiLySaleInfoBean) {
        return GreenDaoDbUtils.getInstance().delete(daiLySaleInfoBean);
    }

    /**
     * 清空ProductTypeBean
     * @return
     */
    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(ProductTypeBean.class);
    }

    /**
     * 更新指定的ProductTypeBean对象
     * @param daiLySaleInfoBean
     * @return
     */
    public static boolean updateOne(ProductTypeBean daiLySaleInfoBean) {
        return GreenDaoDbUtils.getInstance().update(daiLySaleInfoBean);
    }

    /**
     * 批量更新ProductTypeBean
     * @param dailySaleList
     * @return
     */
    public static boolean updateMore(List<ProductTypeBean> dailySaleList) {
        return GreenDaoDbUtils.getInstance().updateList(dailySaleList);
    }

    /**
     * 查询所有的ProductTypeBean
     * @return
     */
    public static List<ProductTypeBean> queryAll() {
        // No conditions are set, so every row in the table is returned.
        List<ProductTypeBean> list = DbManager.getDaoSession().getProductTypeBeanDao()
                .queryBuilder().build().list();

        return list;
    }

    /**
     * 查询所有的状态正常的ProductTypeBean
     * @return
     */
    public static List<ProductTypeBean> queryStopflag() {
        // Keeps rows whose Stopflag is NULL or the string "0"; any other Stopflag value is left
        // out.
        List<ProductTypeBean> list = DbManager.getDaoSession().getProductTypeBeanDao()
                .queryBuilder()
                .whereOr(ProductTypeBeanDao.Properties.Stopflag.isNull(),
                        ProductTypeBeanDao.Properties.Stopflag.eq("0"))
                .list();

        return list;
    }

    /**
     * 分页查询
     * @param page 页码
     * @param pageSize 每页显示数量
     * @return
     */
    public static List<ProductTypeBean> queryPaging(int page, int pageSize) {
        // page counts from zero: page 2 with pageSize 20 skips 40 rows and returns rows 41 to 60.
        return DbManager.getDaoSession().getProductTypeBeanDao()
                .queryBuilder()
                .offset(page * pageSize)
                .limit(pageSize)
                .list();
    }

    /**
     * 查询商品类别二级和三级的数据库
     * @return
     */
    public static List<ProductTypeBean> queryLevelSecondAndThird() {
        QueryBuilder<ProductTypeBean> queryBuilder
                = GreenDaoDbUtils.getInstance().getQuery(ProductTypeBean.class);
        // Matches every Level value except 1, which gives the level-2 and level-3 rows in one flat
        // list.
        queryBuilder.where(ProductTypeBeanDao.Properties.Level.notEq(1));
        List<ProductTypeBean> productTypeList
                = GreenDaoDbUtils.getInstance().query(ProductTypeBean.class, queryBuilder);
        return productTypeList;
    }

    /**
     * 拿到所有的一级商品的数据
     * @return
     */
    public static List<ProductTypeBean> queryLevelOne() {
        QueryBuilder<ProductTypeBean> queryBuilder
                = GreenDaoDbUtils.getInstance().getQuery(ProductTypeBean.class);
        // Only Level 1 rows, the top categories, are returned.
        queryBuilder.where(ProductTypeBeanDao.Properties.Level.eq(1));
        List<ProductTypeBean> productTypeList
                = GreenDaoDbUtils.getInstance().query(ProductTypeBean.class, queryBuilder);
        return productTypeList;
    }

    /**
     * 根据level级别来查询子类
     * @param typeId
     * @param name
     * @return
     */
    public static List<ProductTypeBean> querySonCageGoryByLevel(String typeId,String name){
        ProductTypeBeanDao productTypeBeanDao = getProductTypeBeanDao();
        //选择的字段是全部的，那么就是拼凑出一个显示二级和三级的集合来
        if("全部大类".equals(name)){
            List<ProductTypeBean>productTypeBeans = new ArrayList<>();
            // 拿到所有的二级的
            QueryBuilder<ProductTypeBean> queryBuilder
                    = GreenDaoDbUtils.getInstance().getQuery(ProductTypeBean.class);
            queryBuilder.where(ProductTypeBeanDao.Properties.Level.eq(2));
            List<ProductTypeBean> typeLevelSecondList
                    = GreenDaoDbUtils.getInstance().query(ProductTypeBean.class, queryBuilder);
            // If no level-2 rows exist, the empty list is returned and no level-3 queries are
            // made.
            if (typeLevelSecondList != null && typeLevelSecondList.size() > 0) {
                productTypeBeans.addAll(typeLevelSecondList);
                //然后根据二级里面的typeID2去找到所有的三级的商品类别
                for(ProductTypeBean typeBean : typeLevelSecondList){
                    // Runs one query per level-2 row, finding the level-3 rows that share its
                    // Typeid2.
                    List<ProductTypeBean> typeLevelList = productTypeBeanDao.queryBuilder()
                            .where(ProductTypeBeanDao.Properties.Level.eq(3),ProductTypeBeanDao.Properties.Typeid2.eq(typeBean.getTypeid2()))
                            .list();
                    // A level-2 row with children is replaced by those children. Example: level-2
                    // rows A and B, where A has level-3 X and Y: the list goes from [A, B] to [A,
                    // B, X, Y] to [B, X, Y].
                    if(typeLevelList != null && typeLevelList.size() > 0){
                        productTypeBeans.addAll(typeLevelList);
                        //有三级子类的二级分类只显示其子类
                        productTypeBeans.remove(typeBean);
                    }
                }
            }

            return productTypeBeans;
        }
        //选择的不是全部大类
        else{
            //查找该分类下对应的level是2的子类,有三级子类的再展示level是3的子类
            List<ProductTypeBean>typeLevelList = new ArrayList<>();
            QueryBuilder<ProductTypeBean> queryBuilder
                    = GreenDaoDbUtils.getInstance().getQuery(ProductTypeBean.class);
            // Both conditions are combined with AND: level-2 rows whose Typeid1 equals typeId.
            queryBuilder.where(
                    ProductTypeBeanDao.Properties.Level.eq(2),
                    ProductTypeBeanDao.Properties.Typeid1.eq(typeId));
            List<ProductTypeBean> productTypeList
                    = GreenDaoDbUtils.getInstance().query(ProductTypeBean.class, queryBuilder);
            if (productTypeList != null && productTypeList.size() > 0) {
                typeLevelList.addAll(productTypeList);
                //查找等级是3的了
                for(ProductTypeBean typeBean : productTypeList){
                    // This is the same replacement step as in the first branch: each level-2 row's
                    // level-3 rows are appended, and the parent is removed only if it has any.
                    List<ProductTypeBean> levelThreeList = productTypeBeanDao.queryBuilder()
                            .where(ProductTypeBeanDao.Properties.Level.eq(3),ProductTypeBeanDao.Properties.Typeid2.eq(typeBean.getTypeid2()))
                            .list();
                    if(levelThreeList != null && levelThreeList.size() > 0){
                        typeLevelList.addAll(levelThreeList);
                        //有三级子类的二级分类只显示其子类
                        typeLevelList.remove(typeBean);
                    }
                }
            }
            return typeLevelList;
        }
    }

    /**
     * 保存商品类别数据
     * @param productTypeBeans
     */
    public static void modifyProductType(List<ProductTypeBean> productTypeBeans) throws Exception{
        // A null or empty list writes nothing: there is no insert, no timestamp and no purge. The
        // table is not cleared first; incoming rows are added through insertMore.
        try {
            if (productTypeBeans != null && productTypeBeans.size() != 0) {
                LogUtils.d(TAG + "保存商品分类表之后的时间是onSuccess--->>>" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                // The save time is stored before the insert runs, so it is set even when a later
                // step throws.
                SharedPreferencesUtils.put("update_product_type_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                LogUtils.d(TAG + "开始保存商品分类表--->>>大小为：-->>>" + productTypeBeans.size());
                LogUtils.d(TAG + "保存的是全部--->>>");
                // The insert result is only logged and does not stop the flow; the purge of Status
                // 0 rows runs afterwards in either case.
                LogUtils.d(TAG + "保存全部商品分类表成功?" + insertMore(productTypeBeans));
                //删除已经删除的分类(status为0)
                deleteByConditions();
            } else {
                LogUtils.d(TAG + "需要保存的商品分类表是空的--->>>");
            }
        }catch (Exception e){
            LogUtils.d("保存商品分类表数据出错啦--->>>modifyProductType");
            // Any failure, including one from logging or the preference write, is rethrown as a
            // plain Exception with no message or cause.
            throw new Exception();
        }
    }

    //去删除那些要删除的数据项
    private static void deleteByConditions() {
        // Runs after the insert, so newly saved rows that carry Status 0 are removed again right
        // away.
        QueryBuilder<ProductTypeBean> queryBuilder = GreenDaoDbUtils.getInstance().getQuery(ProductTypeBean.class);
        queryBuilder.where(ProductTypeBeanDao.Properties.Status.eq(0));
        List<ProductTypeBean> LsBeans = GreenDaoDbUtils.getInstance().query(ProductTypeBean.class, queryBuilder);
        if (LsBeans != null && LsBeans.size() > 0) {
            LogUtils.d(TAG + "删除已经删除的商品分类成功?" + deleteMore(LsBeans));
        }
    }

    /***
     * 批量删除集合
     * @param productTypes
     * @return
     */
    public static boolean deleteMore(List<ProductTypeBean> productTypes) {
        // Used by deleteByConditions with the Status 0 rows it has just queried.
        return GreenDaoDbUtils.getInstance().deleteList(productTypes);
    }
}
