/*
 * Downloads several server tables other than products and stores them in the local database, after
 * the product exchange has finished. getTableData runs ExchangeAllDataTask first, and only if it
 * succeeds does loadData fetch seven tables in parallel. Each table comes from a V1 source that
 * pages through the server 5000 rows at a time and falls back to an empty list on error.
 * Observable.zip waits for all seven lists and wraps them in one TableOtherZipBean, which save
 * writes table by table on the io scheduler. Whether saving succeeds or fails, control then passes
 * on the main thread to GetTablesListUtils.getAllTablesList.
 */
package com.jalrevo.util;

import android.os.Build;

import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.TableOtherZipBean;
import com.jalrevo.db.LimitSaleDaoHelper;
import com.jalrevo.db.OneProductMoreCodeDaoHelper;
import com.jalrevo.db.PaidcardValidsetDaoHelper;
import com.jalrevo.db.PromotionSendDaoHelper;
import com.jalrevo.db.PromotionStoreDaoHelper;
import com.jalrevo.db.TimeCardDetailDaoHelper;
import com.jalrevo.db.TimeCardMasterDaoHelper;
import com.jalrevo.download.ExchangeAllDataTask;
import com.jalrevo.download.LoadDataCallBack;
import com.jalrevo.entity.LimitSaleBean;
import com.jalrevo.entity.OneProductMoreCodeBean;
import com.jalrevo.entity.PaidcardValidsetBean;
import com.jalrevo.entity.PromotionSendBean;
import com.jalrevo.entity.PromotionStoreBean;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.entity.TimeCardMasterBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataListBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:获取除了商品外需要的其他表数据帮助类
 */
public class GetTableDataUtils {
    private LoadDataCallBack dataCallBack;

    /**
     * tipsText is shown with a suffix in the progress dialog, and both tipsText and flag are
     * passed unchanged down to GetTablesListUtils.getAllTablesList; flag is not read anywhere in
     * this class. The 5000 given to ExchangeAllDataTask sits in the same argument slot where
     * getProductBean passes its time-out.
     */
    public static void getTableData(YunBaseActivity activity, String tipsText, boolean flag){
        activity.showCustomDialog(tipsText + "中...");
        // The secondary tables are fetched only after the exchange task reports success. On
        // failure the chain stops here, so neither loadData nor getAllTablesList runs.
        new ExchangeAllDataTask(activity, 5000, new LoadDataCallBack() {
            @Override
            public void onPreLoad(Object... obj) {

            }

            @Override
            public void onSuccess(Object... obj) {
                LogUtils.e("商品表获取保存成功");
                loadData(activity, tipsText, flag);
            }

            @Override
            public void onFail(Object... obj) {
                // Only the failure path closes the progress dialog in this method; on success it
                // is left open while loadData and the table-list step run.
                activity.dismissCustomDialog();
                ToastUtils.showMessage("获取数据失败");
            }

        }).execute();
    }
    /**
     * Binding to the activity's DESTROY event disposes the whole chain if the activity is
     * destroyed first, and then neither observer callback runs.
     */
    private static void loadData(YunBaseActivity activity, String tipsText, boolean flag) {
             // zip emits once, after every one of the seven sources has emitted. Each V1 source
             // turns its errors into an empty list, so one failing table does not block the rest.
             // The combiner receives lists in source order, but TableOtherZipBean's constructor
             // takes the promotion-send list first and the one-product-more-code list second, so
             // both orders must be kept in step when a table is added. subscribeOn runs the
             // requests and the save inside flatMap on the io scheduler; observeOn moves only the
             // final callbacks to the main thread.
             Observable.zip(
                    getOneProductMoreCodeV1List(),
                    getPromotionPresentV1List(),
                    getTimeCardMasterV1List(),
                    getTimeCardDetailV1List(),
                    getLimitSaleV1List(),
                    getPromotionStoreV1List(),
                    getPaidcardValidsetV1(),
                    (oneProductMoreCodeList,
                     promotionSendBeanList,
                     timeCardMasterList,
                     timeCardDetailList,
                     limitSaleList,
                     promotionStoreList,
                     paidcardValidsetBeanList)
                    ->
                    new TableOtherZipBean(promotionSendBeanList,
                            oneProductMoreCodeList,
                            timeCardMasterList,
                            timeCardDetailList,
                            limitSaleList,
                            promotionStoreList,
                            paidcardValidsetBeanList))
                    .subscribeOn(Schedulers.io())
                    .flatMap(tableZipBean->Observable.just(save(tableZipBean)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<Boolean>(){
                        // Both outcomes call getAllTablesList with the same arguments, so a save
                        // that returns false, or a stream error, does not stop the next step.
                        @Override
                        public void onSuccess(Boolean q) {
                            GetTablesListUtils.getAllTablesList(activity, tipsText, flag);
                        }
                        @Override
                        public void onFailure(Throwable e) {
                            GetTablesListUtils.getAllTablesList(activity, tipsText, flag);
                        }
                    });


    }


    /**
     * Starts the recursive pager at page 1 with no accumulator (null). A new one-element counter
     * array is made on each call, so every loadData run starts again from page 1.
     */
    private static Observable<List<OneProductMoreCodeBean>> getOneProductMoreCodeV1List() {
        try {
            return getOneProductMoreCodeV1(null, new int[]{1}, 5000)
                    .map(bean -> getOneProductMoreCodeTList(bean))
                    .onErrorReturn(throwable -> new ArrayList<OneProductMoreCodeBean>());
        } catch (Exception e) {
            // This catch only sees exceptions thrown while the Observable is being built, for
            // example from RetrofitApi.getApi(). Errors during the request itself reach
            // onErrorReturn instead. The same holds for the catch blocks of the other sources
            // below.
            e.printStackTrace();
            LogUtils.d("获取一品多码表失败--->>>");
            return Observable.just(new ArrayList<OneProductMoreCodeBean>());
        }
    }

    /**
     * Recursive pager. Each call requests page[0], and the flatMap either chains a call for the
     * next page or emits the accumulated result. rootDataListBean carries the rows of earlier
     * pages and is null on the first call; page is a counter shared across the calls. Example with
     * pagesize 5000 and 12000 rows: pages 1 and 2 return 5000 rows each and recurse, and page 3
     * returns 2000, which is short, so one bean holding all 12000 rows is emitted. With exactly
     * 10000 rows, a third request returns 0 rows and ends the loop.
     */
    public static Observable<RootDataListBean<OneProductMoreCodeBean>> getOneProductMoreCodeV1(final RootDataListBean<OneProductMoreCodeBean> rootDataListBean, final int[] page, final int pagesize) {
        // The accumulator is wrapped in an array so the anonymous Function can replace it, because
        // captured locals must be effectively final.
        final RootDataListBean<OneProductMoreCodeBean>[] bean = new RootDataListBean[]{rootDataListBean};
        // The stored update time is read again for every page request. If the key is absent, the
        // empty default is sent as the time argument. Apart from the promotion-send pager, the
        // other pagers always send an empty string here.
        String time = (String) SharedPreferencesUtils.get("update_one_product_more_code_db_time", "");
        return RetrofitApi.getApi().getOneProductMoreCodeList("t_bi_product_barcode", time, page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<OneProductMoreCodeBean>, Observable<RootDataListBean<OneProductMoreCodeBean>>>() {
                    @Override
                    public Observable<RootDataListBean<OneProductMoreCodeBean>> apply(RootDataListBean<OneProductMoreCodeBean> response) throws Exception {
                        // Advances the shared counter before recursing. The same int[] is passed
                        // into the next call, so that request reads the new page number.
                        page[0] = ++page[0];
                        // The first page's response object becomes the accumulator. Later pages
                        // append their rows to its data list, so the emitted bean keeps the first
                        // response's other fields.
                        if (null == bean[0]) {
                            bean[0] = response;
                        } else {
                            bean[0].getData().addAll(response.getData());
                        }
                        // A full page means more rows may follow. A shorter page, including an
                        // empty one, ends the paging.
                        if (response.getData().size() == pagesize) {
                            return getOneProductMoreCodeV1(bean[0], page, pagesize);
                        } else {
                            return Observable.just(bean[0]);
                        }
                    }
                });
    }

    /**
     * Single-request variant that sends page 0 and size 0 instead of paging. loadData uses
     * getPaidcardValidsetV1 instead.
     */
    private static Observable<List<PaidcardValidsetBean>> getPaidcardValidset() {
        try {
            return RetrofitApi.getApi().getAllPaidcardValidsetList("t_vip_paidcard_validset", 0, 0)
                    .subscribeOn(Schedulers.io())
                    .map(bean -> getPaidcardValidsetList(bean))
                    .onErrorReturn(throwable -> {
                        // A socket timeout gives null as the fallback value, while any other error
                        // gives an empty list.
                        if (throwable instanceof SocketTimeoutException) {//请求超时的情况
                            return null;
                        }
                        return new ArrayList<>();
                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取会员类型表数据失败--->>>");
            return Observable.just(new ArrayList<PaidcardValidsetBean>());
        }
    }


    /**
     * Unwraps the accumulated bean's rows. Any error during paging or mapping is replaced by an
     * empty list, so zip in loadData still receives a value for this table.
     */
    private static Observable<List<PaidcardValidsetBean>> getPaidcardValidsetV1() {
        try {
            // Like the other V1 loaders, this one pages with 5000 rows per request.
            return getPaidcardValidV1(null, new int[]{1}, 5000)
                    .map(bean -> getPaidcardValidsetList(bean))
                    .onErrorReturn(throwable -> new ArrayList<PaidcardValidsetBean>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取会员类型表数据失败--->>>");
            return Observable.just(new ArrayList<PaidcardValidsetBean>());
        }
    }

    /**
     * Uses the same accumulate-and-recurse paging as getOneProductMoreCodeV1 for the paid-card
     * valid-set table, but no update time is part of this request.
     */
    public static Observable<RootDataListBean<PaidcardValidsetBean>> getPaidcardValidV1(final RootDataListBean<PaidcardValidsetBean> rootDataListBean, final int[] page, final int pagesize) {
        final RootDataListBean<PaidcardValidsetBean>[] bean = new RootDataListBean[]{rootDataListBean};
        return RetrofitApi.getApi().getAllPaidcardValidsetList("t_vip_paidcard_validset", page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<PaidcardValidsetBean>, Observable<RootDataListBean<PaidcardValidsetBean>>>() {
                    @Override
                    public Observable<RootDataListBean<PaidcardValidsetBean>> apply(RootDataListBean<PaidcardValidsetBean> response) throws Exception {
                        page[0] = ++page[0];
                        if (null == bean[0]) {
                            bean[0] = response;
                        } else {
                            bean[0].getData().addAll(response.getData());
                        }
                        // Recursion continues only while pages come back full; the first page with
                        // fewer than pagesize rows emits the accumulated bean.
                        if (response.getData().size() == pagesize) {
                            return getPaidcardValidV1(bean[0], page, pagesize);
                        } else {
                            return Observable.just(bean[0]);
                        }
                    }
                });
    }


    /**
     * Returns the bean's data list, or null for a null bean. Inside the V1 sources' map, RxJava 2
     * treats a null result as a NullPointerException, which their onErrorReturn then replaces with
     * an empty list.
     */
    private static List<PaidcardValidsetBean> getPaidcardValidsetList(RootDataListBean<PaidcardValidsetBean> bean){
        return bean != null ? bean.getData() : null;
    }
    /**
     * Runs on the io scheduler inside loadData's flatMap. Each table is written by its own helper,
     * and each helper catches its own exception, so one failed write is printed and the later
     * tables are still saved. The method returns true whenever the bean is non-null, even if some
     * writes failed.
     */
    private static Boolean save(TableOtherZipBean tableZipBean) {
          // A null bean is logged and gives false, which loadData's observer still receives in
          // onSuccess and follows to the next step.
          if (tableZipBean == null) {

              LogUtils.e("tableZipBean == null");
              return  false;
          }
            LogUtils.e("tableZipBean == saveProductSendList");
            saveProductSendList(tableZipBean.getSendList());
            saveOneProductMoreCodeList(tableZipBean.getOneProductMoreCodeList());
            saveTimeCardMasterList(tableZipBean.getTimeCardMasterList());
            saveTimeCardDetailList(tableZipBean.getTimeCardDetailList());
            saveLimitSaleList(tableZipBean.getLimitSaleList());
            savePromotionStoreList(tableZipBean.getStoreList());
            savePaidcardValidsetList(tableZipBean.getPaidcardValidsetBeans());
        return true;
    }



    /**
     * Like every save helper below, this catches any exception from its DAO call, prints it and
     * returns normally, so save always moves on to the next table.
     */
    private static void savePaidcardValidsetList(List<PaidcardValidsetBean> list) {
        try {
            PaidcardValidsetDaoHelper.modifyMemberType(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    private static void savePromotionStoreList(List<PromotionStoreBean> promotionStoreList) {
        try {
            PromotionStoreDaoHelper.modifyPromotionStore(promotionStoreList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The one-product-more-code list is passed to updateOneProductMoreCode, not a modify-style
     * method like the time-card and limit-sale helpers.
     */
    private static void saveOneProductMoreCodeList(List<OneProductMoreCodeBean> list) {
        try {
//             存取一品多码表
            OneProductMoreCodeDaoHelper.updateOneProductMoreCode(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void saveProductSendList(List<PromotionSendBean> list) {
        try {
//            存取加赠品赠品表
            PromotionSendDaoHelper.updatePromotionSend(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void saveTimeCardMasterList(List<TimeCardMasterBean> list) {
        try {
//              存取次卡管理主表
            TimeCardMasterDaoHelper.modifyTimeCardMaster(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void saveTimeCardDetailList(List<TimeCardDetailBean> list) {
        try {
//              存取次卡管理明细表
            TimeCardDetailDaoHelper.modifyTimeCardDetail(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The extra true argument is passed through to modifyLimitSale unchanged.
     */
    private static void saveLimitSaleList(List<LimitSaleBean> list) {
        try {
//            存取促销限量表
            LimitSaleDaoHelper.modifyLimitSale(list, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*获取加赠品赠品表数据*/
    private static Observable<List<PromotionSendBean>> getPromotionPresentV1List() {
        // Unwraps the paged promotion-send result through getProductPresentList, and any error
        // becomes an empty list.
        try {
            return getPromotionPresentV1(null, new int[]{1}, 5000)
                    .map(bean ->
                            getProductPresentList(bean))
                    .onErrorReturn(throwable -> new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取商品表数据失败--->>>");
            return Observable.just(new ArrayList<PromotionSendBean>());
        }
    }
    /*获取加赠品赠品表数据*/
    public static Observable<RootDataListBean<PromotionSendBean>> getPromotionPresentV1(final RootDataListBean<PromotionSendBean> rootDataListBean, final int[] page, final int pagesize) {
        final RootDataListBean<PromotionSendBean>[] bean = new RootDataListBean[]{rootDataListBean};
        String time = (String) SharedPreferencesUtils.get("update_product_db_time", "");
        return RetrofitApi.getApi().getPromotionSendList("t_mp_pt_free", time, page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<PromotionSendBean>, Observable<RootDataListBean<PromotionSendBean>>>() {
                    @Override
                    public Observable<RootDataListBean<PromotionSendBean>> apply(RootDataListBean<PromotionSendBean> response) throws Exception {
                        page[0] = ++page[0];
                        if (null == bean[0]) {
                            bean[0] = response;
                        } else {
                            bean[0].getData().addAll(response.getData());
                        }
                        if (response.getData().size() == pagesize) {
                            return getPromotionPresentV1(bean[0], page, pagesize);
                        } else {
                            return Observable.just(bean[0]);
                        }
                    }
                });
    }

    /*获取次卡管理主表*/
    private static Observable<List<TimeCardMasterBean>> getTimeCardMasterList() {
        // Single-request form with page 0, size 0 and an empty time string. loadData uses
        // getTimeCardMasterV1List instead.
        try {
            return RetrofitApi.getApi().getTimeCardMasterList("t_vip_cardnum_combo", "", 0, 0)
                    .subscribeOn(Schedulers.io())
                    .map(bean ->
                            getTimeCardMasterList(bean))
                    .onErrorReturn(throwable -> new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取次卡管理主表数据失败--->>>");
            return Observable.just(new ArrayList<TimeCardMasterBean>());
        }
    }


    /*获取次卡管理主表*/
    private static Observable<List<TimeCardMasterBean>> getTimeCardMasterV1List() {
        // Pages the time-card master table through getTimeCardMasterV1. The map call
        // getTimeCardMasterList(bean) resolves to the one-argument unwrap overload, not this
        // class's no-argument source.
        try {
            return getTimeCardMasterV1(null, new int[]{1}, 5000)
                    .map(bean ->
                            getTimeCardMasterList(bean))
                    .onErrorReturn(throwable -> new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取次卡管理主表数据失败--->>>");
            return Observable.just(new ArrayList<TimeCardMasterBean>());
        }
    }


    /**
     * Same accumulate-and-recurse paging as getOneProductMoreCodeV1, but the time argument is
     * always an empty string.
     */
    public static Observable<RootDataListBean<TimeCardMasterBean>> getTimeCardMasterV1(final RootDataListBean<TimeCardMasterBean> rootDataListBean, final int[] page, final int pagesize) {
        final RootDataListBean<TimeCardMasterBean>[] bean = new RootDataListBean[]{rootDataListBean};
        return RetrofitApi.getApi().getTimeCardMasterList("t_vip_cardnum_combo", "", page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<TimeCardMasterBean>, Observable<RootDataListBean<TimeCardMasterBean>>>() {
                    @Override
                    public Observable<RootDataListBean<TimeCardMasterBean>> apply(RootDataListBean<TimeCardMasterBean> response) throws Exception {
                        page[0] = ++page[0];
                        if (null == bean[0]) {
                            bean[0] = response;
                        } else {
                            bean[0].getData().addAll(response.getData());
                        }
                        if (response.getData().size() == pagesize) {
                            return getTimeCardMasterV1(bean[0], page, pagesize);
                        } else {
                            return Observable.just(bean[0]);
                        }
                    }
                });
    }




    /*获取次卡管理明细表*/
    private static Observable<List<TimeCardDetailBean>> getTimeCardDetailList() {
        // Single-request form with page 0, size 0 and an empty time string. loadData uses
        // getTimeCardDetailV1List instead.
        try {
            return RetrofitApi.getApi().getTimeCardDetailList("t_vip_cardnum_set", "", 0, 0)
                    .subscribeOn(Schedulers.io())
                    .map(bean ->
                            getTimeCardDetailList(bean))
                    .onErrorReturn(throwable -> new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取次卡管理明细表数据失败--->>>");
            return Observable.just(new ArrayList<TimeCardDetailBean>());
        }
    }


    /*获取次卡管理明细表*/
    private static Observable<List<TimeCardDetailBean>> getTimeCardDetailV1List() {
        // Pages the time-card detail table through getTimeCardDetailV1; errors become an empty
        // list for zip.
        try {
            return getTimeCardDetailV1(null, new int[]{1}, 5000)
                    .map(bean ->
                            getTimeCardDetailList(bean))
                    .onErrorReturn(throwable -> new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取次卡管理明细表数据失败--->>>");
            return Observable.just(new ArrayList<TimeCardDetailBean>());
        }
    }

    /**
     * Same accumulate-and-recurse paging as the other V1 pagers, with an empty time argument on
     * every page.
     */
    public static Observable<RootDataListBean<TimeCardDetailBean>> getTimeCardDetailV1(final RootDataListBean<TimeCardDetailBean> rootDataListBean, final int[] page, final int pagesize) {
        final RootDataListBean<TimeCardDetailBean>[] bean = new RootDataListBean[]{rootDataListBean};
        return RetrofitApi.getApi().getTimeCardDetailList("t_vip_cardnum_set", "", page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<TimeCardDetailBean>, Observable<RootDataListBean<TimeCardDetailBean>>>() {
                    @Override
                    public Observable<RootDataListBean<TimeCardDetailBean>> apply(RootDataListBean<TimeCardDetailBean> response) throws Exception {
                        page[0] = ++page[0];
                        if (null == bean[0]) {
                            bean[0] = response;
                        } else {
                            bean[0].getData().addAll(response.getData());
                        }
                        if (response.getData().size() == pagesize) {
                            return getTimeCardDetailV1(bean[0], page, pagesize);
                        } else {
                            return Observable.just(bean[0]);
                        }
                    }
                });
    }




    /*获取促销限量表*/
    private static Observable<List<LimitSaleBean>> getLimitSaleList() {
        // Single-request form with page 0, size 0 and an empty time string. loadData uses
        // getLimitSaleV1List instead.
        try {
            return RetrofitApi.getApi().getLimitSaleList("t_vip_daysum_limitsale", "", 0, 0)
                    .subscribeOn(Schedulers.io())
                    .map(bean ->
                            getLimitSaleList(bean))
                    .onErrorReturn(throwable -> new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取促销限量表数据失败--->>>");
            return Observable.just(new ArrayList<LimitSaleBean>());
        }
    }

    /*获取促销限量表*/
    private static Observable<List<LimitSaleBean>> getLimitSaleV1List() {
        try {
            // getColorSizeV1 pages the same limit-sale table that the single-request
            // getLimitSaleList asks for in one call.
            return getColorSizeV1(null, new int[]{1}, 5000)
                    .map(bean ->
                            getLimitSaleList(bean))
                    .onErrorReturn(throwable -> new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取促销限量表数据失败--->>>");
            return Observable.just(new ArrayList<LimitSaleBean>());
        }
    }


    /**
     * Pages the limit-sale table with an empty time argument, using the same
     * accumulate-and-recurse scheme and the same full-page stop rule as the other V1 pagers.
     */
    public static Observable<RootDataListBean<LimitSaleBean>> getColorSizeV1(final RootDataListBean<LimitSaleBean> rootDataListBean, final int[] page, final int pagesize) {
        final RootDataListBean<LimitSaleBean>[] bean = new RootDataListBean[]{rootDataListBean};
        return RetrofitApi.getApi().getLimitSaleList("t_vip_daysum_limitsale", "", page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<LimitSaleBean>, Observable<RootDataListBean<LimitSaleBean>>>() {
                    @Override
                    public Observable<RootDataListBean<LimitSaleBean>> apply(RootDataListBean<LimitSaleBean> response) throws Exception {
                        page[0] = ++page[0];
                        if (null == bean[0]) {
                            bean[0] = response;
                        } else {
                            bean[0].getData().addAll(response.getData());
                        }
                        if (response.getData().size() == pagesize) {
                            return getColorSizeV1(bean[0], page, pagesize);
                        } else {
                            return Observable.just(bean[0]);
                        }
                    }
                });
    }

    /*获取促销门店表*/
    private static Observable<List<PromotionStoreBean>> getPromotionStoreList() {
        // Single-request form with page 0, size 0 and an empty time string. loadData uses
        // getPromotionStoreV1List instead.
        try {
            return RetrofitApi.getApi().getPromotionStoreList("t_mp_store", "", 0, 0)
                    .subscribeOn(Schedulers.io())
                    .map(bean ->
                            getPromotionStoreList(bean))
                    .onErrorReturn(throwable -> new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取促销门店表数据失败--->>>");
            return Observable.just(new ArrayList<PromotionStoreBean>());
        }
    }
    /*获取促销门店表*/
    private static Observable<List<PromotionStoreBean>> getPromotionStoreV1List() {
        // Pages the promotion-store table through getPromotionStoreV1; errors become an empty list
        // for zip.
        try {
            return getPromotionStoreV1(null, new int[]{1}, 5000)
                    .map(bean ->
                            getPromotionStoreList(bean))
                    .onErrorReturn(throwable -> new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取促销门店表数据失败--->>>");
            return Observable.just(new ArrayList<PromotionStoreBean>());
        }
    }

    /**
     * Same paging as the other V1 pagers. Each full page of 5000 leads to one more request, and
     * the first short page ends the loop.
     */
    public static Observable<RootDataListBean<PromotionStoreBean>> getPromotionStoreV1(final RootDataListBean<PromotionStoreBean> rootDataListBean, final int[] page, final int pagesize) {
        final RootDataListBean<PromotionStoreBean>[] bean = new RootDataListBean[]{rootDataListBean};
        return RetrofitApi.getApi().getPromotionStoreList("t_mp_store", "", page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<PromotionStoreBean>, Observable<RootDataListBean<PromotionStoreBean>>>() {
                    @Override
                    public Observable<RootDataListBean<PromotionStoreBean>> apply(RootDataListBean<PromotionStoreBean> response) throws Exception {
                        page[0] = ++page[0];
                        if (null == bean[0]) {
                            bean[0] = response;
                        } else {
                            bean[0].getData().addAll(response.getData());
                        }
                        if (response.getData().size() == pagesize) {
                            return getPromotionStoreV1(bean[0], page, pagesize);
                        } else {
                            return Observable.just(bean[0]);
                        }
                    }
                });
    }


    /**
     * Returns the accumulated promotion-send rows, or null for a null bean.
     */
    private static List<PromotionSendBean> getProductPresentList(RootDataListBean<PromotionSendBean> bean) {
        return bean != null ? bean.getData() : null;
    }
    private static List<OneProductMoreCodeBean> getOneProductMoreCodeTList(RootDataListBean<OneProductMoreCodeBean> bean) {
        return bean != null ? bean.getData() : null;
    }

    /**
     * Overloads the no-argument getTimeCardMasterList. The map lambdas pick this version because
     * they pass one argument. The detail, limit-sale and promotion-store unwrappers below pair
     * with their sources the same way.
     */
    private static List<TimeCardMasterBean> getTimeCardMasterList(RootDataListBean<TimeCardMasterBean> bean) {
        return bean != null ? bean.getData() : null;
    }

    private static List<TimeCardDetailBean> getTimeCardDetailList(RootDataListBean<TimeCardDetailBean> bean) {
        return bean != null ? bean.getData() : null;
    }

    private static List<LimitSaleBean> getLimitSaleList(RootDataListBean<LimitSaleBean> bean) {
        return bean != null ? bean.getData() : null;
    }

    private static List<PromotionStoreBean> getPromotionStoreList(RootDataListBean<PromotionStoreBean> bean) {
        return bean != null ? bean.getData() : null;
    }
    /**
     * Runs only the product exchange task, without the secondary tables, and reports to the
     * caller's callback. onPreLoad and onSuccess are forwarded as they are. onFail is forwarded
     * after the dialog is closed and a toast is shown. The task's result arguments are dropped,
     * because the caller's methods are called with no arguments.
     */
    public static void getProductBean(final YunBaseActivity activity, final String tipsText, final LoadDataCallBack dataCallBack){
        activity.showCustomDialog(tipsText + "中...");
        // API 21 及以上使用 8 秒超时,否则 5 秒
        int timeOut = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 8000 : 5000;
        new ExchangeAllDataTask(activity, timeOut, new LoadDataCallBack() {
            @Override
            public void onPreLoad(Object... obj) {
                dataCallBack.onPreLoad();
            }

            @Override
            public void onSuccess(Object... obj) {
                LogUtils.e("更新零售商品表成功");
                // The progress dialog opened above is not dismissed on this path.
                dataCallBack.onSuccess();
            }

            @Override
            public void onFail(Object... obj) {
                activity.dismissCustomDialog();
                ToastUtils.showMessage("更新零售商品表数据失败");
                dataCallBack.onFail();
            }
        }).execute();
    }
}
