/*
 * Builds Observables for bill-list searches by sending each call through the API instance from
 * RetrofitFactory, with fixed arguments plus values read from shared preferences. Sales and
 * sales-return searches differ only in the fifth argument ("1" versus "2"), and so do purchase and
 * purchase-return searches. Only the sales searches add a creator filter, and only when the
 * only_look_self preference is "1".
 */
package com.jalrevo.http;

import android.text.TextUtils;

import com.jalrevo.module.WholeSaleBillsRootBean;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;

import io.reactivex.Observable;

public class RetrofitApi {

    /**
     * Asks the factory singleton for the API on every call instead of keeping a reference in this
     * class.
     */
    public static APIFunction2 getApi(){
        return RetrofitFactory.getInstance().API();
    }

    /**
     * 获取批发销售单据list
     */
    public static Observable<WholeSaleBillsRootBean> wholeSaleSearchBillsByConditions(String morecond, String bsid) {
        String only_look_self = (String) SharedPreferencesUtils.get("only_look_self", "");
        // Stays null unless only_look_self equals "1". In that case the stored USERID, or "" if
        // none is stored, is sent as the creator id.
        String histCreatorid = null;
        if (!TextUtils.isEmpty(only_look_self) && "1".equals(only_look_self)) {
            histCreatorid = SharedPreferencesUtil.getString("USERID", "");
        }
        // The "2" and COLOR_SIZE (default "0") arguments are the same in all four searches. This
        // call passes "1" where the return search passes "2", which is the only difference between
        // the two.
        Observable<WholeSaleBillsRootBean> observable = getApi().getWholeSaleBillsList(morecond, "2", SharedPreferencesUtil.getString("COLOR_SIZE", "0"), bsid, "1", "", histCreatorid);

        return observable;
    }

    public static Observable<WholeSaleBillsRootBean> purchaseSearchBillsByConditions(String morecond, String bsid, String histSupId) {
        // Same shape as the sales search, but it takes a supplier id and has no creator filter.
        // The return variant below differs only by passing "2".
        Observable<WholeSaleBillsRootBean> observable = getApi().getPurchaseBillsList(morecond, "2", SharedPreferencesUtil.getString("COLOR_SIZE", "0"), bsid, "1", histSupId);
        return observable;
    }

    public static Observable<WholeSaleBillsRootBean> wholeReturnSearchBillsByConditions(String morecond, String bsid) {
        String only_look_self = (String) SharedPreferencesUtils.get("only_look_self", "");
        String histCreatorid = null;
        if (!TextUtils.isEmpty(only_look_self) && "1".equals(only_look_self)) {
            histCreatorid = SharedPreferencesUtil.getString("USERID", "");
        }
        Observable<WholeSaleBillsRootBean> observable = getApi().getWholeSaleBillsList(morecond, "2", SharedPreferencesUtil.getString("COLOR_SIZE", "0"), bsid, "2", "", histCreatorid);

        return observable;
    }

    public static Observable<WholeSaleBillsRootBean> purchaseReturnSearchBillsByConditions(String morecond, String bsid, String histSupId) {
        Observable<WholeSaleBillsRootBean> observable = getApi().getPurchaseBillsList(morecond, "2", SharedPreferencesUtil.getString("COLOR_SIZE", "0"), bsid, "2", histSupId);
        return observable;
    }

}
