/*
 * Keeps process-wide in-memory copies of several database tables, plus the last pay-flow number,
 * so billing code can read them without querying. initNeedDbList loads every table in parallel on
 * io threads and zips the results. It then swaps them into the static lists on the main thread,
 * reports success or failure with a toast and dismisses the activity's custom dialog. The two
 * update methods later refresh only the promotion master or detail list, while getMemberTypeBean
 * and other classes read the cached lists. Until a load finishes, every list is empty and the max
 * number is null.
 */
package com.jalrevo.retail.util;

import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.MemberTypeDaoHelper;
import com.jalrevo.db.PaidcardValidsetDaoHelper;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.db.ProductTypeDaoHelper;
import com.jalrevo.db.PromotionDaoHelper;
import com.jalrevo.db.PromotionDetailDaoHelper;
import com.jalrevo.db.PromotionStoreDaoHelper;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.PaidcardValidsetBean;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.entity.PromotionBean;
import com.jalrevo.entity.PromotionDetailBean;
import com.jalrevo.entity.PromotionStoreBean;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.retail.bean.ZipInitNeedDbBean;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 单据使用的优惠集合，会员卡类型，支付方式等列表
 */
public class InitNeedDbListUtils {
    /**
     * Each cache list is created once and never reassigned; refreshes clear and refill it in
     * place, so a reference obtained earlier from a getter still sees later contents.
     */
    private static List<PromotionBean> promotionMasterList = new ArrayList<>();
    private static List<PromotionDetailBean> promotionDetailList = new ArrayList<>();
    private static List<PromotionStoreBean> promotionStoreList = new ArrayList<>();
    private static List<ProductTypeBean> productTypeList = new ArrayList<>();
    private static List<MemberTypeBean> memberTypeList = new ArrayList<>();
    private static List<PaidcardValidsetBean> paidcardValidsetList = new ArrayList<>();
    private static List<PayWayBean> payWayList = new ArrayList<>();
    /**
     * Filled from PayFlowDaoHelper.getLastPayFlow during a full load, or directly through
     * setDbMaxSaleFlowNo; null until either happens.
     */
    private static String dbMaxBillNo;

    /**
     * Like every list getter here, returns the shared list itself rather than a copy, so a caller
     * that modifies it changes what every other reader sees.
     */
    public static List<PromotionBean> getPromotionMasterList() {
        return promotionMasterList;
    }

    public static List<PromotionDetailBean> getPromotionDetailList() {
        return promotionDetailList;
    }

    public static List<PromotionStoreBean> getPromotionStoreList() {
        return promotionStoreList;
    }

    public static List<ProductTypeBean> getProductTypeList() {
        return productTypeList;
    }

    public static List<MemberTypeBean> getMemberTypeList() {
        return memberTypeList;
    }

    public static List<PaidcardValidsetBean> getPaidcardValidsetList() {
        return paidcardValidsetList;
    }

    public static List<PayWayBean> getPayWayList() {
        return payWayList;
    }

    public static String getDbMaxSaleFlowNo() {
        return dbMaxBillNo;
    }

    /**
     * Replaces the value the full load stored; the next initNeedDbList overwrites it again with
     * the database value.
     */
    public static void setDbMaxSaleFlowNo(String maxBillNo) {
        InitNeedDbListUtils.dbMaxBillNo = maxBillNo;
    }

    public static void initNeedDbList(YunBaseActivity activity, String tipsText) {
        initData(activity, tipsText);
    }

    private static void initData(YunBaseActivity activity, String tipsText) {
        // zip waits until each of the eight sources has emitted once, then combines them. The
        // combiner returns a Callable instead of saving directly because it runs on the io thread
        // that emitted last. The map(Callable::call) placed after observeOn executes the save on
        // the main thread, where the update methods also write these lists. An exception thrown by
        // any DAO query inside Observable.create reaches onError, so the save is skipped and
        // onFailure runs.
        Observable.zip(getPromotionMasterListFromDb(), getPromotionDetailListFromDb(), getProductTypeListFromDb(), getMemberTypeListFromDb(),
                getPayWayListFromDb(), getPromotionStoreListFromDb(), getPaidcardValidsetListFromDb(), getDbMaxBillNo(),
                (promotionBeans, promotionDetailBeans, productTypeBeans, memberTypeBeans, payWayBeans, promotionStoreBeans, paidcardValidsetBeans, maxBillNo) ->
                        (Callable<ZipInitNeedDbBean>) () -> saveZipInitNeedDbList(promotionBeans, promotionDetailBeans, productTypeBeans, memberTypeBeans, payWayBeans,
                                promotionStoreBeans, paidcardValidsetBeans, maxBillNo))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(Callable::call)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ZipInitNeedDbBean>() {
                    // Runs after all caches have been replaced; shows tipsText followed by the
                    // success word. The chain is disposed on the activity's DESTROY event, so
                    // neither callback fires after that.
                    @Override
                    public void onSuccess(ZipInitNeedDbBean response) {
                        ToastUtils.showMessage(tipsText + "成功");
                        activity.dismissCustomDialog();
                    }

                    // Because the save never ran, every cache keeps its previous contents on
                    // failure.
                    @Override
                    public void onFailure(Throwable throwable) {
                        ToastUtils.showMessage(tipsText + "失败");
                        activity.dismissCustomDialog();
                    }
                });
    }

    /**
     * Each list is cleared before refilling, so a table that is now empty, or a null result,
     * leaves an empty list instead of stale rows. maxBillNo is stored exactly as given.
     */
    private static ZipInitNeedDbBean saveZipInitNeedDbList(List<PromotionBean> promotionBeans, List<PromotionDetailBean> promotionDetailBeans,
                                                           List<ProductTypeBean> productTypeBeans, List<MemberTypeBean> memberTypeBeans,
                                                           List<PayWayBean> payWayBeans, List<PromotionStoreBean> promotionStoreBeans,
                                                           List<PaidcardValidsetBean> paidcardValidsetBeans, String maxBillNo) {
        promotionMasterList.clear();
        if (promotionBeans != null && promotionBeans.size() > 0) {
            promotionMasterList.addAll(promotionBeans);
        }
        promotionDetailList.clear();
        if (promotionDetailBeans != null && promotionDetailBeans.size() > 0) {
            promotionDetailList.addAll(promotionDetailBeans);
        }
        productTypeList.clear();
        if (productTypeBeans != null && productTypeBeans.size() > 0) {
            productTypeList.addAll(productTypeBeans);
        }
        memberTypeList.clear();
        if (memberTypeBeans != null && memberTypeBeans.size() > 0) {
            memberTypeList.addAll(memberTypeBeans);
        }
        payWayList.clear();
        if (payWayBeans != null && payWayBeans.size() > 0) {
            payWayList.addAll(payWayBeans);
        }
        promotionStoreList.clear();
        if (promotionStoreBeans != null && promotionStoreBeans.size() > 0) {
            promotionStoreList.addAll(promotionStoreBeans);
        }
        paidcardValidsetList.clear();
        if (paidcardValidsetBeans != null && paidcardValidsetBeans.size() > 0) {
            paidcardValidsetList.addAll(paidcardValidsetBeans);
        }
        dbMaxBillNo = maxBillNo;

        //下面传的五个null和""没意义，只是为了触发成功或者失败回调
        return new ZipInitNeedDbBean(null, null, null, null, null, "");
    }

    /**
     * Each loader wraps one DAO query in Observable.create and emits one item; subscribeOn(io) on
     * every source lets the eight queries run concurrently rather than one after another.
     */
    private static Observable<List<PromotionBean>> getPromotionMasterListFromDb() {
        return Observable.<List<PromotionBean>>create(emitter -> {
            emitter.onNext(PromotionDaoHelper.queryAll());
        }).subscribeOn(Schedulers.io());
    }

    private static Observable<List<PromotionStoreBean>> getPromotionStoreListFromDb() {
        return Observable.<List<PromotionStoreBean>>create(emitter -> {
            emitter.onNext(PromotionStoreDaoHelper.queryAll());
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the last pay-flow value, which the full load stores as the max bill number.
     */
    private static Observable<String> getDbMaxBillNo() {
        return Observable.<String>create(emitter -> {
            emitter.onNext(PayFlowDaoHelper.getLastPayFlow());
        }).subscribeOn(Schedulers.io());
    }

    private static Observable<List<PromotionDetailBean>> getPromotionDetailListFromDb() {
        return Observable.<List<PromotionDetailBean>>create(emitter -> {
            emitter.onNext(PromotionDetailDaoHelper.queryAll());
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The only loader that calls queryStopflag instead of queryAll, so the product-type cache
     * holds that query's result rather than the whole table.
     */
    private static Observable<List<ProductTypeBean>> getProductTypeListFromDb() {
        return Observable.<List<ProductTypeBean>>create(emitter -> {
            emitter.onNext(ProductTypeDaoHelper.queryStopflag());
        }).subscribeOn(Schedulers.io());
    }

    private static Observable<List<MemberTypeBean>> getMemberTypeListFromDb() {
        return Observable.<List<MemberTypeBean>>create(emitter -> {
            emitter.onNext(MemberTypeDaoHelper.queryAll());
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Public, unlike the other loaders; each subscription runs a fresh query and does not touch
     * the cache.
     */
    public static Observable<List<PaidcardValidsetBean>> getPaidcardValidsetListFromDb() {
        return Observable.<List<PaidcardValidsetBean>>create(emitter -> {
            emitter.onNext(PaidcardValidsetDaoHelper.queryAll());
        }).subscribeOn(Schedulers.io());
    }

    private static Observable<List<PayWayBean>> getPayWayListFromDb() {
        return Observable.<List<PayWayBean>>create(emitter -> {
            emitter.onNext(PayWayDaoHelper.queryAll());
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Refreshes only the promotion master cache. It is not bound to any lifecycle, and its empty
     * onFailure means a failed query leaves the previous contents untouched.
     */
    public static void updatePromotionMasterListFromDb() {
        Observable.<List<PromotionBean>>create(emitter -> {
            emitter.onNext(PromotionDaoHelper.queryAll());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<List<PromotionBean>>() {
                    @Override
                    public void onSuccess(List<PromotionBean> response) {
                        // Executes on the main thread via observeOn, the same thread on which the
                        // full load writes this list.
                        InitNeedDbListUtils.promotionMasterList.clear();
                        if (response != null && response.size() > 0) {
                            InitNeedDbListUtils.promotionMasterList.addAll(response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Same pattern as the master refresh, applied only to the promotion detail cache.
     */
    public static void updatePromotionDetailListFromDb() {
        Observable.<List<PromotionDetailBean>>create(emitter -> {
            emitter.onNext(PromotionDetailDaoHelper.queryAll());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<List<PromotionDetailBean>>() {
                    @Override
                    public void onSuccess(List<PromotionDetailBean> response) {
                        InitNeedDbListUtils.promotionDetailList.clear();
                        if (response != null && response.size() > 0) {
                            InitNeedDbListUtils.promotionDetailList.addAll(response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Linear scan that returns the first cached type whose typeid equals the member's. It returns
     * null when the cache is empty, for example before a load, or when nothing matches. equals is
     * called on the cached id, so a null member typeid simply never matches.
     */
    public static MemberTypeBean getMemberTypeBean(MemberDataBean memberBean) {
        if (memberTypeList != null && memberTypeList.size() > 0) {
            for (MemberTypeBean memberTypeBean : memberTypeList) {
                if (memberTypeBean.getTypeid().equals(memberBean.getTypeid())) {
                    return memberTypeBean;
                }
            }
        }
        return null;
    }

}
