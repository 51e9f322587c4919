/*
 * Pulls the promotion detail table from the server one page at a time and hands all rows to
 * PromotionDetailDaoHelper in a single save. run() calls download(), which loops over
 * synCategory() while each page is full. It stops on a short, empty or null page. A null page or a
 * failed save turns the reported result to false. productPage lives on the instance and is not
 * reset.
 */
package com.jalrevo.download;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.PromotionDetailDaoHelper;
import com.jalrevo.entity.PromotionDetailBean;
import com.jalrevo.http.EncryptKey;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 促销详情数据同步服务
 */

public class SynPtDetailService implements Runnable {
    /**
     * Page index for the next request. It begins at 1 and is incremented after each full page.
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
     * pageSize sets both the request size and the full-page test in download(). It needs to be at
     * least 1 for an empty page to end the loop.
     */
    public SynPtDetailService(YunBaseActivity activity, int pageSize, ICallback callback) {
        this.activity = activity;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void run() {
        download();
    }

    public void download() {
        List<PromotionDetailBean> list = new ArrayList<>();
        List<PromotionDetailBean> currentProductList = synCategory();
        // Example with pageSize 100: pages of 100, 100, 100 and 0 rows cost four requests, end
        // with productPage at 4 and collect 300 rows.
        while (currentProductList != null && currentProductList.size() >= pageSize) {
            list.addAll(currentProductList);
            currentProductList.clear();
            productPage++;
            currentProductList = synCategory();
        }
        if (currentProductList != null && currentProductList.size() > 0) {
            list.addAll(currentProductList);
        }
        // Null from the last call means a request or conversion failed, and the rows already
        // gathered are then left unsaved.
        boolean success = currentProductList != null;
        // An empty result skips the save and still counts as success.
        if (success && list.size() > 0) {
            try {
                PromotionDetailDaoHelper.modifyPromotionDetail(list);
            } catch (Exception e) {
                success = false;
                LogUtils.e("保存失败");
                e.printStackTrace();
            }
        }
        LogUtils.e("此时集合中的长度---->>>" + list.size());
        // true means every page arrived and either there was nothing to save or
        // modifyPromotionDetail returned normally.
        if (callback != null) {
            callback.onEnd(success);
        }
    }

    /**
     * 从服务器下载当前页的数据
     */
    private List<PromotionDetailBean> synCategory() {
        List<PromotionDetailBean> list = new ArrayList<>();
        TreeMap<String, String> params = new TreeMap();
        params.put("tablename", "t_mp_pt_detail");
        // Incremental filter read from preferences for this table, defaulting to an empty string.
        String updatetime = (String) SharedPreferencesUtils.get("update_promotion_detail_db_time", "");
        params.put("updatetime", updatetime);
        params.put("page", productPage + "");
        params.put("pagesize", pageSize + "");
        // Keys stay sorted in the TreeMap that EncryptKey.StrEncrypt receives. Its result is the
        // map sent in the POST.
        TreeMap<String, String> sortParams = EncryptKey.StrEncrypt(params);
        JSONObject jsonResult = HttpPostClient.sendReqJson(SpHelpUtils.getCurrentUrl() + "/update/tabledown.do", sortParams);
        // A non-"0" retcode gives an empty list, and download() stops paging on it. A failed
        // request, or a data array that cannot be converted, gives null, and download() reports
        // failure.
        if (jsonResult == null) {
            return null;
        }
        if ("0".equals(jsonResult.getString("retcode"))) {
            try {
                JSONArray array = jsonResult.getJSONArray("data");
                if (array != null && array.size() > 0) {
                    // Reached only with a non-empty data array. A missing or empty array leaves
                    // the empty list.
                    list = array.toJavaList(PromotionDetailBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return list;
    }
}
