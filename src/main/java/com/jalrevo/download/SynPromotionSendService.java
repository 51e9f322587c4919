/*
 * Fetches the free-gift promotion table from the server in pages and stores the whole result
 * through PromotionSendDaoHelper. run() delegates to download(), which requests pages via
 * synCategory() until one is shorter than pageSize or null. On null it stops at once and reports
 * failure. Otherwise it saves any rows and reports whether the save went through. productPage
 * carries over between calls on the same instance.
 */
package com.jalrevo.download;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.PromotionSendDaoHelper;
import com.jalrevo.entity.PromotionSendBean;
import com.jalrevo.http.EncryptKey;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 免费赠送同步服务
 */

public class SynPromotionSendService implements Runnable {
    /**
     * Next page to request, starting at 1. It is advanced only inside download()'s loop.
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
     * pageSize doubles as the "more pages follow" threshold, so it must be at least 1, or an empty
     * page would keep the loop running.
     */
    public SynPromotionSendService(YunBaseActivity activity, int pageSize, ICallback callback) {
        this.activity = activity;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void run() {
        download();
    }

    public void download() {
        List<PromotionSendBean> list = new ArrayList<>();
        List<PromotionSendBean> currentProductList = synCategory();
        // Example with pageSize 20: pages of 20 then 7 rows take two requests and gather 27 rows.
        // Pages of 20 then 0 also end after two requests, with 20 rows.
        while (currentProductList != null && currentProductList.size() >= pageSize) {
            list.addAll(currentProductList);
            currentProductList.clear();
            productPage++;
            currentProductList = synCategory();
        }
        // Unlike a short page, a null page ends the run here with false, and rows from earlier
        // pages are dropped unsaved.
        if (currentProductList == null) {
            if (callback != null) {
                callback.onEnd(false);
            }
            return;
        }
        if (currentProductList != null && currentProductList.size() > 0) {
            list.addAll(currentProductList);
        }
        // Starts true, so a run that fetched no rows reports success without touching the
        // database.
        boolean saved = true;
        if (list.size() > 0) {
            try {
                PromotionSendDaoHelper.updatePromotionSend(list);
            } catch (Exception e) {
                saved = false;
                LogUtils.e("保存失败");
                e.printStackTrace();
            }
        }
        LogUtils.e("此时集合中的长度---->>>" + list.size());
        if (callback != null) {
            // false is reported if the save threw.
            callback.onEnd(saved);
        }
    }

    /**
     * 从服务器下载当前页的数据
     */
    private List<PromotionSendBean> synCategory() {
        List<PromotionSendBean> list = new ArrayList<>();
        TreeMap<String, String> params = new TreeMap();
        params.put("tablename", "t_mp_pt_free");
        // Uses the stored time for this table as the incremental filter, or an empty string if
        // none is stored.
        String updatetime = (String) SharedPreferencesUtils.get("update_promotion_send_db_time", "");
        params.put("updatetime", updatetime);
        params.put("page", productPage + "");
        params.put("pagesize", pageSize + "");
        TreeMap<String, String> sortParams = EncryptKey.StrEncrypt(params);
        JSONObject jsonResult = HttpPostClient.sendReqJson(SpHelpUtils.getCurrentUrl() + "/update/tabledown.do", sortParams);
        // A null response means the request failed, and download() then reports false.
        if (jsonResult == null) {
            return null;
        }
        // A missing or non-"0" retcode leaves the list empty, which download() treats as the last
        // page.
        if ("0".equals(jsonResult.getString("retcode"))) {
            try {
                JSONArray array = jsonResult.getJSONArray("data");
                // A missing or empty data array also yields an empty list. Only a conversion
                // exception returns null.
                if (array != null && array.size() > 0) {
                    list = array.toJavaList(PromotionSendBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return list;
    }
}
