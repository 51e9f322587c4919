/*
 * Keeps a local LitePal table of ProductResultBean rows in step with product lists received from
 * elsewhere. modifyProduct is the entry point. It can first wipe the table when the stored
 * "same_user" flag is false. It then bulk-saves the list when no sync time is stored, or otherwise
 * deletes or replaces rows one by one, going by status, itemstatus and createtime measured against
 * the last sync time. It then stores the current time under "update_product_db_time", so later
 * calls take the incremental path. The other methods are the row operations it uses, matched on
 * productid.
 */
package com.jalrevo.util;

import android.text.TextUtils;

import com.jalrevo.module.ProductResultBean;

import java.util.List;

import org.litepal.LitePal;

public class ProductTableDbUtils {

    /**
     * Removes every row with this productid, so duplicates sharing one productid all go at once.
     */
    public static void deleteProduct(ProductResultBean productBean) {
        LitePal.deleteAll(ProductResultBean.class, "productid = ?", productBean.getProductid());
    }

    public static void deleteClearProduct() {
        LitePal.deleteAll(ProductResultBean.class);
    }

    /**
     * Writes this bean's values into all rows matching its productid rather than into a single row
     * by id.
     */
    public static void updateProduct(ProductResultBean productResultBean) {
        productResultBean.updateAll("productid = ?", productResultBean.getProductid());
    }

    /**
     * Copies the bean's current id into tempId before save(), so the value held at call time is
     * kept in its own column.
     */
    public static void saveProduct(ProductResultBean productBean) {
        productBean.setTempId(productBean.getId());
        productBean.save();
    }

    public static void saveProductList(List<ProductResultBean> productResultBeanList) {
        for (ProductResultBean productResultBean : productResultBeanList){
            productResultBean.setTempId(productResultBean.getId());
        }
        LitePal.saveAll(productResultBeanList);
        // After the bulk insert, rows with status "0" or itemstatus "2" are purged; the
        // incremental path also treats these values as removal.
        LitePal.deleteAll(ProductResultBean.class, "status = ? or itemstatus = ?", "0", "2");
    }

    public static void modifyProduct(List<ProductResultBean> productList, boolean isCheckUser) throws Exception {
        try {
            // With isCheckUser false the account check is skipped and existing rows are kept.
            if (isCheckUser){
                boolean isSameUser = (boolean) SharedPreferencesUtils.get("same_user", false);
                if (!isSameUser){
                    LogUtils.d("不相同账户---删除商品表--->>>");
                    deleteClearProduct();
                }
            }
            // Returns before the sync time is written, so a null or empty list leaves the next
            // call on the same path as before.
            if (productList == null || productList.size() == 0) {
                LogUtils.d("需要保存的商品是空的--->>>");
                return;
            }
            LogUtils.d("相同账户---开始保存商品表--->>>大小为：-->>>" + productList.size());
            String updateTime = (String) SharedPreferencesUtils.get("update_product_db_time", "");
            // No stored sync time means a first load, so the whole list is inserted in bulk.
            if (TextUtils.isEmpty(updateTime)) {
                LogUtils.d("保存的是全部--->>>");
                saveProductList(productList);
                LogUtils.d("保存之后的时间是onSuccess--->>>" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                SharedPreferencesUtils.put("update_product_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
            } else {
                LogUtils.d("保存的是部分，更新的时间是--->>>" + updateTime);
                long updateTime2TimeStamp = ToolsUtils.date2TimeStamp(updateTime, "yyyy-MM-dd HH:mm:ss");
                for (ProductResultBean productBean : productList) {
                    // Items with a status other than 0 or 1 are skipped and leave their rows
                    // untouched.
                    if (productBean.getStatus() == 0) {
                        deleteProduct(productBean);
                        LogUtils.d("保存的是部分，执行的是删除--->>>" + productBean.getName());
                    } else if (productBean.getStatus() == 1) {
                        long createTime2TimeStamp = ToolsUtils.date2TimeStamp(productBean.getCreatetime(), "yyyy-MM-dd HH:mm:ss");
                        // If the stored time parses to a larger value than the item's createtime,
                        // the item already existed at the last sync and is treated as changed.
                        // Itemstatus 2 then only removes the row; otherwise delete-then-save
                        // replaces it.
                        if (updateTime2TimeStamp > createTime2TimeStamp) {
                            LogUtils.d("保存的是部分，执行的是更新--->>>" + productBean.getName());
                            if (productBean.getItemstatus() == 2) {
                                deleteProduct(productBean);
                            } else {
                                deleteProduct(productBean);
                                saveProduct(productBean);
                            }
                        } else {
                            LogUtils.d("保存的是部分，执行的是新增--->>>" + productBean.getName());
                            // An item newer than the last sync with itemstatus 2 is neither
                            // inserted nor deleted.
                            if (productBean.getItemstatus() != 2) {
                                deleteProduct(productBean);
                                saveProduct(productBean);
                            }
                        }
                    }
                }

                LogUtils.d("保存之后的时间是onSuccess--->>>" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                SharedPreferencesUtils.put("update_product_db_time", TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
            }
        } catch (Exception e) {
            LogUtils.d("保存商品表数据出错啦--->>>modifyProduct");
            throw new Exception();
        }
    }
}
