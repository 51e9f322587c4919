/*
 * Downloads the system user table in pages and stores all fetched rows through SysUserDaoHelper.
 * run() just calls download(), which calls synCategory() repeatedly, bumping productPage after
 * every full page. A page that is short, empty or null ends the loop. Data is written only if no
 * request returned null, and the callback then learns whether the whole run succeeded. productPage
 * is not reset between runs on one instance.
 */
package com.jalrevo.download;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.SysUserDaoHelper;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.http.EncryptKey;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 用戶同步服务
 */

public class SynSysUserService implements Runnable {

    /**
     * Current page counter, starting at 1. download() raises it after each full page.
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
     * pageSize is both the page length requested and the full-page test in download(). It needs to
     * be at least 1 for paging to end on an empty page.
     */
    public SynSysUserService(YunBaseActivity activity, int pageSize, ICallback callback) {
        this.activity = activity;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void run() {
        download();
    }

    public void download() {
        List<SysUserBean> list = new ArrayList<>();
        List<SysUserBean> currentProductList = synCategory();
        // Example with pageSize 10: pages of 10, 10, 10 and 3 rows mean four requests, productPage
        // 4 at the end and 33 rows.
        while (currentProductList != null && currentProductList.size() >= pageSize) {
            list.addAll(currentProductList);
            currentProductList.clear();
            productPage++;
            currentProductList = synCategory();
        }
        if (currentProductList != null && currentProductList.size() > 0) {
            list.addAll(currentProductList);
        }
        // Becomes false when the final call returned null, after which the rows from earlier pages
        // are discarded unsaved.
        boolean success = currentProductList != null;
        // An empty result skips SysUserDaoHelper and is still reported as success.
        if (success && list.size() > 0) {
            try {
                SysUserDaoHelper.modifySysUser(list);
            } catch (Exception e) {
                LogUtils.e("保存失败");
                e.printStackTrace();
                success = false;
            }
        }
        LogUtils.e("此时集合中的长度---->>>" + list.size());
        // false is passed when a request failed, a page could not be converted or the save failed.
        if (callback != null) {
            callback.onEnd(success);
        }
    }

    /**
     * 从服务器下载当前页的数据
     */
    private List<SysUserBean> synCategory() {
        List<SysUserBean> list = new ArrayList<>();
        TreeMap<String, String> params = new TreeMap();
        params.put("tablename", "sys_user");
        // Incremental filter for users, taken from preferences with an empty-string default.
        String updatetime = (String) SharedPreferencesUtils.get("update_user_db_time", "");
        params.put("updatetime", updatetime);
        params.put("page", productPage + "");
        params.put("pagesize", pageSize + "");
        // The keys reach EncryptKey.StrEncrypt sorted by the TreeMap, and its returned map is the
        // request body.
        TreeMap<String, String> sortParams = EncryptKey.StrEncrypt(params);
        JSONObject jsonResult = HttpPostClient.sendReqJson(SpHelpUtils.getCurrentUrl() + "/update/tabledown.do", sortParams);
        // An empty list comes back on a non-"0" retcode, so download() stops as if it had reached
        // the last page. A failed request or a parse error returns null.
        if (jsonResult == null) {
            return null;
        }
        if ("0".equals(jsonResult.getString("retcode"))) {
            try {
                JSONArray array = jsonResult.getJSONArray("data");
                // A missing or empty data array leaves the empty list and so ends paging.
                if (array != null && array.size() > 0) {
                    list = array.toJavaList(SysUserBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return list;
    }
}
