/*
 * Synchronises the product table: it downloads pages from the server and writes every row through
 * ProductDaoHelper in one call. run() only forwards to download(). download() keeps requesting
 * pages through synCategory() while each is full, and stops on a short, empty or null page.
 * Alongside the usual filters, requests also carry a stored item-type setting. productPage is
 * instance state that persists across calls.
 */
package com.jalrevo.download;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.http.EncryptKey;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 商品同步服务
 */

public class SynService implements Runnable {
    /**
     * Page sent with the next request. It starts at 1 and is raised after every full page.
     */
    private int productPage = 1;
    private YunBaseActivity activity;
    private int pageSize;
    public int flag;// 操作 0：无 1：下载 16：上传 17：下载+上传
    public static final int DOWN = 1;
    public static final int UPLOAD = 16;
    public static final int ALL = 17;
    private ICallback callback;

    /**
     * pageSize drives both the request and the loop's full-page test. With 0, an empty page would
     * not end paging, so it must be positive.
     */
    public SynService(YunBaseActivity activity, int pageSize, ICallback callback) {
        this.activity = activity;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void run() {
        download();
    }

    public void download() {
        List<ProductBean> list = new ArrayList<>();
        List<ProductBean> currentProductList = synCategory();
        // Example with pageSize 200: pages of 200 and 200, then 0 rows, take three requests, leave
        // productPage at 3 and yield 400 rows.
        while (currentProductList != null && currentProductList.size() >= pageSize) {
            list.addAll(currentProductList);
            currentProductList.clear();
            productPage++;
            currentProductList = synCategory();
        }
        if (currentProductList != null && currentProductList.size() > 0) {
            list.addAll(currentProductList);
        }
        // A null page means a request or conversion failed, so even rows from earlier full pages
        // are not written.
        boolean success = currentProductList != null;
        // No rows means no save, and the result stays true.
        if (success && list.size() > 0) {
            try {
                ProductDaoHelper.modifyProduct(list, true);
            } catch (Exception e) {
                LogUtils.e("保存失败");
                e.printStackTrace();
                success = false;
            }
        }
        LogUtils.e("此时集合中的长度---->>>" + list.size());
        // false when a request failed, a page could not be converted or the save failed.
        if (callback != null) {
            callback.onEnd(success);
        }

    }

    /**
     * 从服务器下载当前页的数据
     */
    private List<ProductBean> synCategory() {
        List<ProductBean> list = new ArrayList<>();
        TreeMap<String, String> params = new TreeMap();
        params.put("tablename", "t_bi_product");
        // Incremental filter for products, defaulting to an empty string when no time is stored.
        String updatetime = (String) SharedPreferencesUtils.get("update_product_db_time", "");
        params.put("updatetime", updatetime);
        // Also sends the stored itemtypeconfig value, or an empty string when none is stored.
        params.put("itemtypeconfig", (String) SharedPreferencesUtils.get("itemtypeconfig", ""));
        params.put("page", productPage + "");
        params.put("pagesize", pageSize + "");
        // Sorted keys from the TreeMap go to EncryptKey.StrEncrypt, and the map it returns is
        // posted to tabledown.do.
        TreeMap<String, String> sortParams = EncryptKey.StrEncrypt(params);
        JSONObject jsonResult = HttpPostClient.sendReqJson(SpHelpUtils.getCurrentUrl() + "/update/tabledown.do", sortParams);
        // A non-"0" retcode returns an empty list, which ends paging in download(). A failed
        // request (null response) or a parse error returns null.
        if (jsonResult == null) {
            return null;
        }
        if ("0".equals(jsonResult.getString("retcode"))) {
            try {
                JSONArray array = jsonResult.getJSONArray("data");
                if (array != null && array.size() > 0) {
                    // Only a non-empty data array is converted. Otherwise the list stays empty.
                    list = array.toJavaList(ProductBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return list;
    }

}
