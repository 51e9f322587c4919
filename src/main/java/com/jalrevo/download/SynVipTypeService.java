/*
 * Downloads the member-type table page by page and stores the combined rows through
 * MemberTypeDaoHelper. run() simply calls download(), which loops on synCategory() while each page
 * is full. It stops on a short, empty or null page. A null page prevents the save, and the
 * callback gets the final result. productPage is per-instance and carries over between calls.
 */
package com.jalrevo.download;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.MemberTypeDaoHelper;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.http.EncryptKey;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 会员类型同步服务
 */

public class SynVipTypeService implements Runnable {
    /**
     * Next page number, beginning at 1 and only increased.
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
     * pageSize both sizes each request and marks when more pages follow. A value of 0 would keep
     * empty pages looping, so it must be at least 1.
     */
    public SynVipTypeService(YunBaseActivity activity, int pageSize, ICallback callback) {
        this.activity = activity;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void run() {
        download();
    }

    public void download() {
        List<MemberTypeBean> list = new ArrayList<>();
        List<MemberTypeBean> currentProductList = synCategory();
        // Example with pageSize 25: pages of 25 then 25 then 4 rows take three requests and gather
        // 54 rows.
        while (currentProductList != null && currentProductList.size() >= pageSize) {
            list.addAll(currentProductList);
            currentProductList.clear();
            productPage++;
            currentProductList = synCategory();
        }
        if (currentProductList != null && currentProductList.size() > 0) {
            list.addAll(currentProductList);
        }
        // A null page anywhere means a request or conversion failed, and then the gathered rows
        // are not saved.
        boolean success = currentProductList != null;
        // Zero rows skip the save and leave the result true.
        if (success && list.size() > 0) {

            try {
                MemberTypeDaoHelper.modifyMemberType(list);

            } catch (Exception e) {
                LogUtils.e("保存失败");
                e.printStackTrace();
                success = false;
            }

        }
        LogUtils.e("此时集合中的长度---->>>" + list.size());
        // This reports false when a request failed, a page could not be converted or the save
        // threw.
        if (callback != null) {
            callback.onEnd(success);
        }
    }

    /**
     * 从服务器下载当前页的数据
     */
    private List<MemberTypeBean> synCategory() {
        List<MemberTypeBean> list = new ArrayList<>();
        TreeMap<String, String> params = new TreeMap();
        params.put("tablename", "t_vip_type");
        // Incremental filter for member types, or an empty string when nothing is stored.
        String updatetime = (String) SharedPreferencesUtils.get("update_member_type_db_time", "");
        params.put("updatetime", updatetime);
        params.put("page", productPage + "");
        params.put("pagesize", pageSize + "");
        // The TreeMap passes the keys to EncryptKey.StrEncrypt in sorted order, and the returned
        // map is sent.
        TreeMap<String, String> sortParams = EncryptKey.StrEncrypt(params);
        JSONObject jsonResult = HttpPostClient.sendReqJson(SpHelpUtils.getCurrentUrl() + "/update/tabledown.do", sortParams);
        // A null response stands for a failed request, so download() reports false.
        if (jsonResult == null) {
            return null;
        }
        // A missing or non-"0" retcode keeps the empty list, which download() treats as the final
        // page.
        if ("0".equals(jsonResult.getString("retcode"))) {
            try {
                JSONArray array = jsonResult.getJSONArray("data");
                // An absent or empty data array likewise leaves the list empty. Only a conversion
                // exception yields null.
                if (array != null && array.size() > 0) {
                    list = array.toJavaList(MemberTypeBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return list;
    }

}
