/*
 * Data access for ProductBean rows over greenDAO. Writes delegate to the GreenDaoDbUtils
 * singleton. Reads build queries on the DAO from DbManager's session, mixing exact matches,
 * substring LIKE searches on Barcode, Name and Helpcode, Typeid prefix matches and offset/limit
 * paging. queryByTypeId picks among queryAll, the paged queryByCode and queryLevelByTypeId
 * depending on which inputs are empty. modifyProduct is the sync path: it copies each id into
 * tempId, stamps the save time, inserts the list and then runs deleteByConditions to purge flagged
 * rows.
 */
package com.jalrevo.db;

import android.text.TextUtils;

import com.jalrevo.dao.ProductBeanDao;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.util.GreenDaoDbUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ProductDaoHelper {
    //单个插入
    public static boolean insertOne(ProductBean productBean) {
        return GreenDaoDbUtils.getInstance().insert(productBean);
    }

    //批量插入
    public static boolean insertMore(List<ProductBean> productBeans) {
        return GreenDaoDbUtils.getInstance().insertList(productBeans);
    }

    //单个删除
    public static boolean deleteOne(ProductBean productBean) {
        return GreenDaoDbUtils.getInstance().delete(productBean);
    }

    //批量删除
    public static boolean deleteMore(List<ProductBean> productBeans) {
        return GreenDaoDbUtils.getInstance().deleteList(productBeans);
    }

    //删除全部
    public static boolean deleteAll() {
        return GreenDaoDbUtils.getInstance().deleteAll(ProductBean.class);
    }

    //更新单个
    public static boolean updateOne(ProductBean productBean) {
        return GreenDaoDbUtils.getInstance().update(productBean);
    }

    //更新批量
    public static boolean updateMore(List<ProductBean> productBeans) {
        return GreenDaoDbUtils.getInstance().updateList(productBeans);
    }

    public static List<ProductBean> queryAll(int offset, int limit) {
        // Takes a raw offset and row count rather than a page number. Offset 40 with limit 20
        // returns rows 41-60, and no status filter is applied.
        return DbManager.getDaoSession().getProductBeanDao().queryBuilder().offset(offset).limit(limit).list();
    }

    public static List<ProductBean> queryByCode(String enCode, int offset, int limit) {
        // Substring match on Barcode or Helpcode only; Name is not searched. Unlike the
        // single-argument queryByCode, there is no Status filter. The characters % and _ inside
        // enCode keep their LIKE meaning.
        return DbManager.getDaoSession().getProductBeanDao().queryBuilder()
                .whereOr(ProductBeanDao.Properties.Barcode.like("%" + enCode + "%"), ProductBeanDao.Properties.Helpcode.like("%" + enCode + "%"))
                .offset(offset).limit(limit).list();
    }

    /**
     * 根据条码，模糊查询
     */
    public static List<ProductBean> queryFuzzyByCode(String enCode) {
        // Both conditions are ANDed, so rows with Status 2 are left out. Only Barcode is searched,
        // and the result is not paged.
        return DbManager.getDaoSession().getProductBeanDao().queryBuilder()
                .where(ProductBeanDao.Properties.Barcode.like("%" + enCode + "%"), ProductBeanDao.Properties.Status.notEq(2)).list();
    }

    /**
     * 根据条码，精确查询（已删除不显示）
     */
    public static List<ProductBean> queryByCode(String enCode) {
        // Exact Barcode match ANDed with Status not 2. Several rows can share a barcode, so a list
        // is returned.
        return DbManager.getDaoSession().getProductBeanDao().queryBuilder()
                .where(ProductBeanDao.Properties.Barcode.eq(enCode), ProductBeanDao.Properties.Status.notEq(2)).list();
    }

    /**
     * 根据自编码，精确查询（已删除不显示）
     */
    public static List<ProductBean> queryBySelfCode(String selfCode) {
        return DbManager.getDaoSession().getProductBeanDao().queryBuilder()
                .where(ProductBeanDao.Properties.Code.eq(selfCode), ProductBeanDao.Properties.Status.notEq(2)).list();
    }

    /**
     * 根据商品id，精确查询（已删除不显示）
     */
    public static List<ProductBean> queryByProductId(String productId) {
        return DbManager.getDaoSession().getProductBeanDao().queryBuilder()
                .where(ProductBeanDao.Properties.Productid.eq(productId), ProductBeanDao.Properties.Status.notEq(2)).list();
    }

    public static List<ProductBean> queryPaging(int pageSize, int pageNum) {
        // Zero-based paging with no filter. pageSize 20 with pageNum 3 gives offset 60.
        return DbManager.getDaoSession().getProductBeanDao().queryBuilder().offset(pageSize * pageNum).limit(pageSize).list();
    }

    public static void deleteByConditions() {
        QueryBuilder<ProductBean> queryBuilder = GreenDaoDbUtils.getInstance().getQuery(ProductBean.class);
        // A row is purged if any one condition holds: Status 0 or 2, Itemstatus 2, or Sellflag 0.
        // It is public, and modifyProduct calls it after every insert.
        queryBuilder.whereOr(ProductBeanDao.Properties.Status.eq(0),
                ProductBeanDao.Properties.Status.eq(2),
                ProductBeanDao.Properties.Itemstatus.eq(2),
                ProductBeanDao.Properties.Sellflag.eq(0));
        // The matches are loaded and deleted as entities through deleteMore. When nothing matches,
        // nothing happens.
        List<ProductBean> deleteProducts = GreenDaoDbUtils.getInstance().query(ProductBean.class, queryBuilder);
        if (deleteProducts != null && deleteProducts.size() > 0) {
            LogUtils.d("删除已经删除的商品成功?" + deleteMore(deleteProducts) + "--->>>大小" + deleteProducts.size());
        }
    }

    //根据商品类型查询商品
    public static List<ProductBean> queryByTypeId(String typeId, boolean isFocus, int offset, int limit, String keyWord) {
        // With no typeId the category is ignored. An empty keyword gives plain paging, and a
        // keyword goes to the paged queryByCode, which does not search Name.
        if (TextUtils.isEmpty(typeId)) {
            if (TextUtils.isEmpty(keyWord)) {
                return queryAll(offset, limit);
            } else {
                return queryByCode(keyWord, offset, limit);
            }
        }
        ProductBeanDao productBeanDao = DbManager.getDaoSession().getProductBeanDao();
        // isFocus switches from an exact Typeid match to queryLevelByTypeId's prefix match, so
        // typeId 01 also returns Typeid 0102. keyWord is passed on unchanged.
        if (TextUtils.isEmpty(keyWord)) {
            return isFocus ? queryLevelByTypeId(typeId, offset, limit, keyWord) :
                    productBeanDao.queryBuilder().where(ProductBeanDao.Properties.Typeid.eq(typeId)).offset(offset).limit(limit).list();
        } else {
            // greenDAO ANDs the whereOr group with the where condition. The result is Typeid =
            // typeId AND (Barcode, Name or Helpcode contains keyWord).
            return isFocus ? queryLevelByTypeId(typeId, offset, limit, keyWord) :
                    productBeanDao.queryBuilder().where(ProductBeanDao.Properties.Typeid.eq(typeId))
                            .whereOr(ProductBeanDao.Properties.Barcode.like("%" + keyWord + "%"),
                                    ProductBeanDao.Properties.Name.like("%" + keyWord + "%"),
                                    ProductBeanDao.Properties.Helpcode.like("%" + keyWord + "%"))
                            .offset(offset).limit(limit).list();
        }
    }

    /**
     * 根据商品类型查询商品并过滤停售的商品
     */
    public static List<ProductBean> queryByTypeIdFilterStopSale(String typeId, String keyWord, int offset, int limit) {
        ProductBeanDao productBeanDao = DbManager.getDaoSession().getProductBeanDao();
        // Only the literal 00 drops the category. Any other value, including an empty one, takes
        // the prefix branch, where an empty typeId becomes the pattern % and matches any non-null
        // Typeid.
        if ("00".equals(typeId)) {
            //当类别号为00时，代表查询所有类别
            if (StringUtils.isNotBlank(keyWord)) {
                // Every branch here excludes Itemstatus 2, which queryByTypeId does not. orderAsc
                // is built into the same SELECT, so rows are sorted by Barcode before OFFSET and
                // LIMIT cut the page, and pages stay consistent across calls.
                return productBeanDao.queryBuilder()
                        .where(ProductBeanDao.Properties.Itemstatus.notEq(2))
                        .whereOr(ProductBeanDao.Properties.Barcode.like("%" + keyWord + "%"),
                                ProductBeanDao.Properties.Name.like("%" + keyWord + "%"),
                                ProductBeanDao.Properties.Helpcode.like("%" + keyWord + "%"))
                        .offset(offset).limit(limit)
                        .orderAsc(ProductBeanDao.Properties.Barcode)//商品按条码ASCII码从小到大排
                        .list();
            } else {
                return productBeanDao.queryBuilder()
                        .where(ProductBeanDao.Properties.Itemstatus.notEq(2))
                        .offset(offset).limit(limit)
                        .orderAsc(ProductBeanDao.Properties.Barcode)//商品按条码ASCII码从小到大排
                        .list();
            }
        } else {
            if (StringUtils.isNotBlank(keyWord)) {
                // Typeid is matched as a prefix here as well, so a keyword narrows the whole
                // category subtree rather than one exact category.
                return productBeanDao.queryBuilder()
                        .where(ProductBeanDao.Properties.Typeid.like(typeId + "%"),
                                ProductBeanDao.Properties.Itemstatus.notEq(2))
                        .whereOr(ProductBeanDao.Properties.Barcode.like("%" + keyWord + "%"),
                                ProductBeanDao.Properties.Name.like("%" + keyWord + "%"),
                                ProductBeanDao.Properties.Helpcode.like("%" + keyWord + "%"))
                        .offset(offset).limit(limit)
                        .orderAsc(ProductBeanDao.Properties.Barcode)//商品按条码ASCII码从小到大排
                        .list();
            } else {
                return productBeanDao.queryBuilder()
                        .where(ProductBeanDao.Properties.Typeid.like(typeId + "%"),
                                ProductBeanDao.Properties.Itemstatus.notEq(2))
                        .offset(offset).limit(limit)
                        .orderAsc(ProductBeanDao.Properties.Barcode)//商品按条码ASCII码从小到大排
                        .list();
            }
        }
    }

    //按类别号前缀查询该类别及其下级类别的商品
    public static List<ProductBean> queryLevelByTypeId(String typeId, int offset, int limit, String key) {
        ProductBeanDao productBeanDao = DbManager.getDaoSession().getProductBeanDao();
        if (TextUtils.isEmpty(key)) {
            // Unlike queryByTypeIdFilterStopSale, these queries have no Itemstatus filter and no
            // ordering.
            return productBeanDao.queryBuilder().where(ProductBeanDao.Properties.Typeid.like(typeId + "%")).offset(offset).limit(limit).list();
        } else {
            return productBeanDao.queryBuilder().where(ProductBeanDao.Properties.Typeid.like(typeId + "%"))
                    .whereOr(ProductBeanDao.Properties.Barcode.like("%" + key + "%"),
                            ProductBeanDao.Properties.Name.like("%" + key + "%"),
                            ProductBeanDao.Properties.Helpcode.like("%" + key + "%")).offset(offset).limit(limit).list();
        }
    }

    /**
     * 根据商品名字，商品条码，商品助记码模糊查询，并分页
     */
    public static List<ProductBean> queryProductBeanByLike(String condition, int pageCount, int pageNow) {
        // pageNow is one-based here. pageCount 20 with pageNow 3 gives offset (3 - 1) * 20 = 40,
        // which is rows 41-60.
        return DbManager.getDaoSession().getProductBeanDao().queryBuilder()
                .whereOr(ProductBeanDao.Properties.Barcode.like("%" + condition + "%"),
                        ProductBeanDao.Properties.Name.like("%" + condition + "%"),
                        ProductBeanDao.Properties.Helpcode.like("%" + condition + "%"))
                .offset((pageNow - 1) * pageCount).limit(pageCount).list();
    }

    /**
     * 保存和修改之后的商品表
     */
    public static void modifyProduct(List<ProductBean> productBeans, boolean isFinish) throws Exception {
        try {
            // A null or empty list only logs, and the timestamp, the table and the purge are all
            // skipped.
            if (productBeans != null && productBeans.size() != 0) {
                // Each bean's current id is copied into tempId before the insert, so the saved
                // rows carry that value in tempId.
                for (ProductBean productBean : productBeans) {
                    productBean.setTempId(productBean.getId());
                }
                LogUtils.d("保存商品表之后的时间是onSuccess--->>>" + TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                        TimeUtils.yyyy_MM_dd_HH_mm_ss));
                SharedPreferencesUtils.put("update_product_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                        TimeUtils.yyyy_MM_dd_HH_mm_ss));
                LogUtils.d("开始保存商品表--->>>大小为：-->>>" + productBeans.size());
                LogUtils.d("保存的是全部--->>>");
                // The insert result is logged, not returned or thrown.
                boolean isFinish2 = ProductDaoHelper.insertMore(productBeans);
                LogUtils.d("保存全部商品表成功?" + isFinish2);
                // The purge runs after the insert so flagged rows in this batch are dropped too.
                // It runs even when the insert reported false.
                deleteByConditions();
            } else {
                LogUtils.d("需要保存的商品是空的--->>>");
            }
        } catch (Exception e) {
            // Any failure is logged and rethrown as a new Exception with no cause attached.
            LogUtils.d("保存商品表数据出错啦--->>>modifyProduct");
            throw new Exception();
        }
    }
}
