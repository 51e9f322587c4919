/*
 * Downloads the pay-way table from the server page by page and writes all collected rows to the
 * local database in one call. run() only calls download(). download() keeps calling synCategory()
 * with a growing productPage until a page comes back shorter than pageSize, empty or null. It then
 * saves the rows through PayWayDaoHelper and reports the outcome to the callback. The page counter
 * is never reset, so a second download() on the same instance resumes from the last page it
 * reached.
 */
package com.jalrevo.download;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.http.EncryptKey;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 结算方式同步服务
 */

public class SynPayWayService implements Runnable {
    /**
     * Page number sent with the next request. It starts at 1 and only ever grows.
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
     * pageSize is both the row count asked for per page and the threshold download() uses to
     * decide whether another page follows. It must be at least 1: with 0, an empty page still
     * passes the loop test and paging only stops on null.
     */
    public SynPayWayService(YunBaseActivity activity, int pageSize, ICallback callback) {
        this.activity = activity;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void run() {
        download();
    }

    public void download() {
        List<PayWayBean> list = new ArrayList<>();
        List<PayWayBean> currentProductList = synCategory();
        // A full page means more may follow. Example with pageSize 50: pages of 50, 50 and 12 rows
        // take three requests, leave productPage at 3 and collect 112 rows. If the third page were
        // empty instead, the result is 100 rows.
        while (currentProductList != null && currentProductList.size() >= pageSize) {
            list.addAll(currentProductList);
            currentProductList.clear();
            productPage++;
            currentProductList = synCategory();
        }
        if (currentProductList != null && currentProductList.size() > 0) {
            list.addAll(currentProductList);
        }
        // A null page, even after several full ones, marks the run failed, and the rows gathered
        // so far are not written.
        boolean saved = currentProductList != null;
        // When no rows arrived, nothing is written and the callback still gets true.
        if (saved && list.size() > 0) {

            try {
                PayWayDaoHelper.modifyPayType(list);
            } catch (Exception e) {
                LogUtils.e("保存失败");
                saved = false;
                e.printStackTrace();
            }

        }
        LogUtils.e("此时集合中的长度---->>>" + list.size());
        // false when a request failed, a page could not be converted or the save failed.
        if (callback != null) {
            callback.onEnd(saved);
        }
    }

    /**
     * 从服务器下载当前页的数据
     */
    private List<PayWayBean> synCategory() {
        List<PayWayBean> list = new ArrayList<>();
        TreeMap<String, String> params = new TreeMap();
        params.put("tablename", "t_bi_payway");
        // Incremental filter: the stored time for this table, or an empty string when none is
        // stored. This class reads the value but never updates it.
        String updatetime = (String) SharedPreferencesUtils.get("update_pay_type_db_time", "");
        params.put("updatetime", updatetime);
        params.put("page", productPage + "");
        params.put("pagesize", pageSize + "");
        // The TreeMap keeps the keys sorted before they go to EncryptKey.StrEncrypt, and the map
        // it returns is what gets posted.
        TreeMap<String, String> sortParams = EncryptKey.StrEncrypt(params);
        JSONObject jsonResult = HttpPostClient.sendReqJson(SpHelpUtils.getCurrentUrl() + "/update/tabledown.do", sortParams);
        // A retcode other than "0" returns an empty list, which download() treats as the last
        // page. A failed request (null result) or a parse error returns null.
        if (jsonResult == null) {
            return null;
        }
        if ("0".equals(jsonResult.getString("retcode"))) {
            try {
                JSONArray array = jsonResult.getJSONArray("data");
                if (array != null && array.size() > 0) {
                    list = array.toJavaList(PayWayBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return list;
    }

}
