/*
 * Retrieves the promotion master table in pages and persists all fetched rows through
 * PromotionDaoHelper. run() just invokes download(), which advances productPage and calls
 * synCategory() as long as each page is full. A short, empty or null page ends the loop. Rows are
 * saved only when every request succeeded. The outcome, including a failed save, is passed to the
 * callback. productPage is kept per instance.
 */
package com.jalrevo.download;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.PromotionDaoHelper;
import com.jalrevo.entity.PromotionBean;
import com.jalrevo.http.EncryptKey;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 促销定义数据同步服务
 */

public class SynPtService implements Runnable {
    /**
     * Number of the page to request next. It starts at 1 and is never reset.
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
     * pageSize also decides when paging ends, so it must be at least 1. At 0, an empty page would
     * still count as full.
     */
    public SynPtService(YunBaseActivity activity, int pageSize, ICallback callback) {
        this.activity = activity;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void run() {
        download();
    }

    public void download() {
        List<PromotionBean> list = new ArrayList<>();
        List<PromotionBean> currentProductList = synCategory();
        // Example with pageSize 30: pages of 30, 30 and 5 rows mean three requests and 65 rows. A
        // single first page of 12 means one request and 12 rows.
        while (currentProductList != null && currentProductList.size() >= pageSize) {
            list.addAll(currentProductList);
            currentProductList.clear();
            productPage++;
            currentProductList = synCategory();
        }
        // Taken before the last page is merged. A null last page is never merged, so this order
        // does not change the outcome.
        boolean success = currentProductList != null;
        if (currentProductList != null && currentProductList.size() > 0) {
            list.addAll(currentProductList);
        }
        // Any null page skips the save. Zero rows skip it too, yet still report success.
        if (success && list.size() > 0) {
            try {
                PromotionDaoHelper.modifyPromotionMaster(list);
            } catch (Exception e) {
                LogUtils.e("保存失败");
                e.printStackTrace();
                success = false;
            }
        }
        LogUtils.e("此时集合中的长度---->>>" + list.size());
        // onEnd receives whether the download and save succeeded.
        if (callback != null) {
            callback.onEnd(success);
        }
    }

    /**
     * 从服务器下载当前页的数据
     */
    private List<PromotionBean> synCategory() {
        List<PromotionBean> list = new ArrayList<>();
        TreeMap<String, String> params = new TreeMap();
        params.put("tablename", "t_mp_pt_master");
        // Stored time for this table, sent as the incremental filter, or an empty string when
        // absent.
        String updatetime = (String) SharedPreferencesUtils.get("update_promotion_master_db_time", "");
        params.put("updatetime", updatetime);
        params.put("page", productPage + "");
        params.put("pagesize", pageSize + "");
        // The TreeMap hands the keys to EncryptKey.StrEncrypt in sorted order, and the returned
        // map is what gets posted.
        TreeMap<String, String> sortParams = EncryptKey.StrEncrypt(params);
        JSONObject jsonResult = HttpPostClient.sendReqJson(SpHelpUtils.getCurrentUrl() + "/update/tabledown.do", sortParams);
        // A non-"0" retcode yields an empty list, which download() takes as the end of the data.
        // A failed request or a failed conversion yields null.
        if (jsonResult == null) {
            return null;
        }
        if ("0".equals(jsonResult.getString("retcode"))) {
            try {
                JSONArray array = jsonResult.getJSONArray("data");
                // A missing or empty data array keeps the empty list, so paging stops after this
                // page.
                if (array != null && array.size() > 0) {
                    list = array.toJavaList(PromotionBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return list;
    }
}
