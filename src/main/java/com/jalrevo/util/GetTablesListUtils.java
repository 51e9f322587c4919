/*
 * Downloads nine reference tables in parallel, writes them to the local database, and then hands
 * over to InitNeedDbListUtils. getAllTablesList zips one source per table into a TableZipBean.
 * Eight of those sources page through a RetrofitApi endpoint 5000 rows at a time and merge the
 * pages into one wrapper; the product source is a fixed empty list. saveTableZip then passes each
 * list to its DAO helper through a wrapper that prints exceptions instead of rethrowing them.
 * Request errors other than a socket timeout become empty lists, so one failing table does not
 * stop the whole batch.
 */
package com.jalrevo.util;

import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.TableZipBean;
import com.jalrevo.db.ColorSizeDaoHelper;
import com.jalrevo.db.MemberTypeDaoHelper;
import com.jalrevo.db.PaidcardValidsetDaoHelper;
import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.db.ProductTypeDaoHelper;
import com.jalrevo.db.PromotionDaoHelper;
import com.jalrevo.db.PromotionDetailDaoHelper;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.db.SysUserDaoHelper;
import com.jalrevo.entity.ColorSizeBean;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.PaidcardValidsetBean;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.entity.PromotionBean;
import com.jalrevo.entity.PromotionDetailBean;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class GetTablesListUtils {
    /**
     * Preference keys, one per table. The string stored under each key is read again for every
     * request to that table, with "" as the default when nothing is stored. The user table has no
     * key, and its requests send only table name, page and page size.
     */
    private static String updateProductTypeDbTime = "update_product_type_db_time", updateMemberTypeDbTime = "update_member_type_db_time";
    private static String updatePayTypeDbTime = "update_pay_type_db_time", updatePromotionMasterDbTime = "update_promotion_master_db_time";
    private static String updatePromotionDetailDbTime = "update_promotion_detail_db_time", updateStoreDbTime = "update_store_db_time";
    private static String updateColorSizeDbTime = "update_color_size_db_time";

    /**
     * 拉取各基础表数据并保存，完成后初始化所需数据
     */
    public static void getAllTablesList(YunBaseActivity activity, String tipsText, boolean isGetChangeDataAndSave) {
        // This try only catches exceptions thrown while the chain is assembled and subscribed, and
        // it reports them the same way onFailure does. Failures inside the requests or the save
        // arrive later, through onFailure.
        try {
            // zip waits for exactly one item from each of the nine sources and pairs them in this
            // parameter order. If any source ends with an error instead of an item, the whole zip
            // errors and onFailure runs. getProductList() emits its empty list at once, so the
            // product slot never delays or fails the zip.
            Observable.zip(getProductList(), getProductTypeV1List()
                    , getProductPromotionV1List(), getProductPromotionDetailV1List()
                    , getMemberTypeV1List(), getPayTypeV1List(), getUserV1List()
                    , getPromotionStoreV1List(), getColorSizeV1List(), (productBeans, productTypeBeans
                            , promotionList, promotionDetailList, memberTypeList, payWayBeans, sysUserList
                            , storeSysStoreList, colorSizeList) -> {
                        // The zipper always builds a new bean, so saveTableZip never sees null on
                        // this path.
                        TableZipBean bean = new TableZipBean();
                        bean.setList(productBeans);
                        bean.setProductTypeBeans(productTypeBeans);
                        bean.setPromotionBeans(promotionList);
                        bean.setPromotionDetailBeans(promotionDetailList);
                        bean.setMemberTypeBeans(memberTypeList);
                        bean.setSysUserBeans(sysUserList);
                        bean.setPayWayBeans(payWayBeans);
                        bean.setPromotionStoreBeans(storeSysStoreList);
                        bean.setColorSizeBeans(colorSizeList);
                        return bean;
                    })
                    .subscribeOn(Schedulers.io())
                    .flatMap(tableZipBean -> Observable.just(saveTableZip(tableZipBean, isGetChangeDataAndSave)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<Boolean>() {
                        // saveTableZip runs inside flatMap, before observeOn, so the database
                        // writes happen on the background thread that delivers the zipped result;
                        // only these callbacks run on the main thread. bindUntilEvent(DESTROY)
                        // cuts the stream off once the activity is destroyed, so no result is
                        // delivered to it after that.
                        @Override
                        public void onSuccess(Boolean response) {
                            // The Boolean from saveTableZip is not checked, so initNeedDbList runs
                            // with the same tipsText whether or not any list was saved.
                            InitNeedDbListUtils.initNeedDbList(activity, tipsText);
                        }

                        // This runs when any source ends in error, including a timeout, or when
                        // something outside the per-table save wrappers throws. initNeedDbList is
                        // not called on this path; the toast reuses tipsText and the custom dialog
                        // is closed.
                        @Override
                        public void onFailure(Throwable t) {
                            ToastUtils.showMessage(tipsText + "失败");
                            LogUtils.d("获取打包数据表失败--->>>" + t.toString());
                            activity.dismissCustomDialog();
                        }
                    });
        } catch (Exception e) {
            LogUtils.d("不可预知的错误--->>>" + e.toString());
            e.printStackTrace();
            ToastUtils.showMessage(tipsText + "失败");
            activity.dismissCustomDialog();
        }
    }

    /**
     * Returns false only for a null bean or when every list getter returns null; otherwise it
     * returns true. result is set before the writes and stays true even if a DAO helper throws,
     * because each save wrapper swallows its exception. On the getAllTablesList path the product
     * list is always a non-null empty list, so this check passes there.
     */
    private static Boolean saveTableZip(TableZipBean tableZipBean, boolean isGetChangeData) {
        boolean result = false;
        if (tableZipBean == null) return result;

        if (tableZipBean.getList() != null || tableZipBean.getProductTypeBeans() != null ||
                tableZipBean.getPromotionBeans() != null || tableZipBean.getPromotionDetailBeans() != null ||
                tableZipBean.getMemberTypeBeans() != null || tableZipBean.getSysUserBeans() != null ||
                tableZipBean.getPayWayBeans() != null || tableZipBean.getPromotionStoreBeans() != null ||
                tableZipBean.getColorSizeBeans() != null || tableZipBean.getPaidcardValidsetBeans() != null) {
            // Each table is written in its own try/catch, so a failing table does not block those
            // after it. Only the product and colour-size writes receive isGetChangeData.
            result = true;
            saveProductList(tableZipBean.getList(), isGetChangeData);
            saveProductTypeList(tableZipBean.getProductTypeBeans());
            saveProductPromotionList(tableZipBean.getPromotionBeans());
            saveProductPromotionDetailList(tableZipBean.getPromotionDetailBeans());
            saveMemberTypeList(tableZipBean.getMemberTypeBeans());
            saveUserList(tableZipBean.getSysUserBeans());
            savePayTypeList(tableZipBean.getPayWayBeans());
            savePromotionStoreList(tableZipBean.getPromotionStoreBeans());
            saveColorSizeList(tableZipBean.getColorSizeBeans(), isGetChangeData);

        }
        return result;
    }

    /**
     * Like the other save wrappers below, this hands the list to its DAO helper exactly as the
     * getter returned it. It prints any exception instead of rethrowing it, so saveTableZip moves
     * on to the next table.
     */
    private static void savePromotionStoreList(List<StoreBean> promotionStoreBeans) {
        try {
            StoreDaoHelper.modifySysStore(promotionStoreBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as the store wrapper: one DAO call, with exceptions printed and dropped.
     */
    private static void savePayTypeList(List<PayWayBean> payWayBeans) {
        try {
            PayWayDaoHelper.modifyPayType(payWayBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern: writes the user list, and any failure stays local to this table.
     */
    private static void saveUserList(List<SysUserBean> sysUserBeans) {
        try {
            SysUserDaoHelper.modifySysUser(sysUserBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for member types; a null list is passed through unchanged.
     */
    private static void saveMemberTypeList(List<MemberTypeBean> memberTypeBeans) {
        try {
            MemberTypeDaoHelper.modifyMemberType(memberTypeBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same wrapper pattern: hands the paid-card list to PaidcardValidsetDaoHelper.modifyMemberType
     * and swallows any exception.
     */
    private static void savePaidcardValidsetList(List<PaidcardValidsetBean> memberTypeBeans) {
        try {
            PaidcardValidsetDaoHelper.modifyMemberType(memberTypeBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same pattern for promotion detail rows.
     */
    private static void saveProductPromotionDetailList(List<PromotionDetailBean> promotionDetailBeans) {
        try {
            PromotionDetailDaoHelper.modifyPromotionDetail(promotionDetailBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for promotion master rows.
     */
    private static void saveProductPromotionList(List<PromotionBean> promotionBeans) {
        try {
            PromotionDaoHelper.modifyPromotionMaster(promotionBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for product types.
     */
    private static void saveProductTypeList(List<ProductTypeBean> productTypeBeans) {
        try {
            ProductTypeDaoHelper.modifyProductType(productTypeBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isGetChangeData is passed through unchanged from getAllTablesList; how it affects the write
     * is decided inside ColorSizeDaoHelper.
     */
    private static void saveColorSizeList(List<ColorSizeBean> colorSizeBeans, boolean isGetChangeData) {
        try {
            ColorSizeDaoHelper.modifyColorSize(colorSizeBeans, isGetChangeData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the same isGetChangeData as the colour-size write. On the getAllTablesList path
     * productBeans is always an empty list.
     */
    private static void saveProductList(List<ProductBean> productBeans, boolean isGetChangeData) {
        try {
            ProductDaoHelper.modifyProduct(productBeans, isGetChangeData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Emits one fresh empty ArrayList and completes without any network request. The zip's product
     * slot is filled at once, and saveProductList receives an empty list on every sync.
     */
    private static Observable<List<ProductBean>> getProductList() {
        return Observable.just(new ArrayList<>());
    }

    /**
     * Single-request variant: asks for page 0 with page size 0 and maps the one response, with no
     * paging loop. The method reference resolves to the one-argument getProductTypeList overload,
     * because map supplies the response wrapper.
     */
    private static Observable<List<ProductTypeBean>> getProductTypeList() {
        try {
            return RetrofitApi.getApi()
                    .getAllProductTypeList("t_bi_type"
                            , (String) SharedPreferencesUtils.get(updateProductTypeDbTime, "")
                            , 0, 0)
                    .subscribeOn(Schedulers.io())
                    .map(GetTablesListUtils::getProductTypeList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            // Reached only if building the request observable throws, for example on the String
            // cast of the preference value. The fallback still emits a list, so a zip using this
            // source gets its item.
            e.printStackTrace();
            LogUtils.d("获取商品类型表失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Starts the paging loop at page 1 with no accumulator and a page size of 5000, then unwraps
     * the merged wrapper into its list. onErrorReturn turns any error except
     * SocketTimeoutException into an empty list. A timeout maps to null, which RxJava 2 does not
     * accept as an item, so a timeout still ends this source with an error and fails the zip. The
     * other V1 list methods follow the same pattern.
     */
    private static Observable<List<ProductTypeBean>> getProductTypeV1List() {
        try {
            return getProductTypeV1(null, new int[]{1}, 5000)
                    .map(GetTablesListUtils::getProductTypeList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            // Covers exceptions thrown while the first page request is built. Requests for later
            // pages are built inside flatMap, so their failures reach onErrorReturn instead.
            e.printStackTrace();
            LogUtils.d("获取商品类型表失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Fetches one page and recurses until a short page arrives, returning a single wrapper that
     * holds every row. result is a one-element array so the anonymous Function can replace its
     * element. page is the same array in every recursive call, so each response advances one
     * shared counter; callers must pass a fresh array. The preference string is read again for
     * each page request.
     */
    private static Observable<RootDataListBean<ProductTypeBean>> getProductTypeV1(RootDataListBean<ProductTypeBean> dataBean
            , int[] page, int pagesize) {
        RootDataListBean[] result = new RootDataListBean[]{dataBean};
        return RetrofitApi.getApi()
                .getAllProductTypeList("t_bi_type"
                        , (String) SharedPreferencesUtils.get(updateProductTypeDbTime, "")
                        , page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<ProductTypeBean>, Observable<RootDataListBean<ProductTypeBean>>>() {
                    @Override
                    public Observable<RootDataListBean<ProductTypeBean>> apply(RootDataListBean<ProductTypeBean> productTypeBeanRootDataListBean) throws Exception {
                        // The counter is advanced before recursing, so the next call requests the
                        // following page number.
                        page[0]++;
                        // The first page's wrapper becomes the accumulator. Later pages only
                        // append their data to that wrapper's list, so the emitted wrapper keeps
                        // the first response's other fields.
                        if (result[0] == null) {
                            result[0] = productTypeBeanRootDataListBean;
                        } else {
                            result[0].getData().addAll(productTypeBeanRootDataListBean.getData());
                        }
                        // A page holding exactly pagesize rows triggers another request. Example:
                        // 12000 rows arrive as 5000, 5000 and 2000, which makes three requests and
                        // leaves page[0] at 4. With exactly 10000 rows a third request is still
                        // made, and it must return fewer than 5000 rows to stop the loop. Because
                        // each recursion happens inside flatMap, pages are requested one after
                        // another, never in parallel.
                        return productTypeBeanRootDataListBean.getData().size() == pagesize ? getProductTypeV1(result[0], page, pagesize) : Observable.just(result[0]);
                    }
                });
    }

    /**
     * Single-request member-type variant: page 0, page size 0, one response, no loop.
     */
    private static Observable<List<MemberTypeBean>> getMemberTypeList() {
        try {
            return RetrofitApi.getApi()
                    .getAllMemberTypeList("t_vip_type"
                            , (String) SharedPreferencesUtils.get(updateMemberTypeDbTime, "")
                            , 0, 0)
                    .subscribeOn(Schedulers.io())
                    .map(GetTablesListUtils::getMemberTypeList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取会员类型表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Same start as getProductTypeV1List: page 1, 5000 rows per page, and the same timeout
     * handling.
     */
    private static Observable<List<MemberTypeBean>> getMemberTypeV1List() {
        try {
            return getMemberTypeV1(null, new int[]{1}, 5000)
                    .map(GetTablesListUtils::getMemberTypeList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取会员类型表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Same paging loop as getProductTypeV1, on the member-type endpoint with its own preference
     * key read on each page.
     */
    private static Observable<RootDataListBean<MemberTypeBean>> getMemberTypeV1(RootDataListBean<MemberTypeBean> dataBean
            , int[] page, int pagesize) {
        RootDataListBean[] result = new RootDataListBean[]{dataBean};
        return RetrofitApi.getApi()
                .getAllMemberTypeList("t_vip_type"
                        , (String) SharedPreferencesUtils.get(updateMemberTypeDbTime, "")
                        , page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<MemberTypeBean>, Observable<RootDataListBean<MemberTypeBean>>>() {
                    @Override
                    public Observable<RootDataListBean<MemberTypeBean>> apply(RootDataListBean<MemberTypeBean> memberTypeBeanRootDataListBean) throws Exception {
                        // Advances the shared counter before deciding whether to fetch again.
                        page[0]++;
                        if (result[0] == null) {
                            result[0] = memberTypeBeanRootDataListBean;
                        } else {
                            // Appends into the first response's list; the wrapper objects of later
                            // pages are dropped.
                            result[0].getData().addAll(memberTypeBeanRootDataListBean.getData());
                        }
                        // Stops on the first page shorter than pagesize.
                        return memberTypeBeanRootDataListBean.getData().size() == pagesize ? getMemberTypeV1(result[0], page, pagesize) : Observable.just(result[0]);
                    }
                });
    }
    /**
     * Single request for the paid-card table: page 0, page size 0 and no preference string. There
     * is no V1 paging counterpart for this table.
     */
    private static Observable<List<PaidcardValidsetBean>> getPaidcardValidset() {
        try {
            return RetrofitApi.getApi().
                    getAllPaidcardValidsetList("t_vip_paidcard_validset"
                            , 0, 0)
                    .subscribeOn(Schedulers.io())
                    .map(GetTablesListUtils::getPaidcardValidsetList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取会员类型表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Single-request user variant: table name, page 0 and page size 0, with no preference string.
     */
    private static Observable<List<SysUserBean>> getUserList() {
        try {
            return RetrofitApi.getApi().getAllUserList("sys_user",0,0)
                    .subscribeOn(Schedulers.io())
                    .map(GetTablesListUtils::getUserList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取用户表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Pages the user table from page 1 at 5000 rows per page, with the same timeout handling as
     * the other V1 sources.
     */
    private static Observable<List<SysUserBean>> getUserV1List() {
        try {
            return getUserV1(null, new int[]{1}, 5000)
                    .map(GetTablesListUtils::getUserList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取用户表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Same paging loop as getProductTypeV1, except that the request carries only table name, page
     * and page size.
     */
    private static Observable<RootDataListBean<SysUserBean>> getUserV1(RootDataListBean<SysUserBean> dataBean
            , int[] page, int pagesize) {
        RootDataListBean[] result = new RootDataListBean[]{dataBean};
        return RetrofitApi.getApi().getAllUserList("sys_user", page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<SysUserBean>, Observable<RootDataListBean<SysUserBean>>>() {
                    @Override
                    public Observable<RootDataListBean<SysUserBean>> apply(RootDataListBean<SysUserBean> sysUserBeanRootDataListBean) throws Exception {
                        // Shared counter, advanced once per response.
                        page[0]++;
                        if (result[0] == null) {
                            result[0] = sysUserBeanRootDataListBean;
                        } else {
                            result[0].getData().addAll(sysUserBeanRootDataListBean.getData());
                        }
                        // A full page of 5000 users leads to another request; a shorter page ends
                        // the loop.
                        return sysUserBeanRootDataListBean.getData().size() == pagesize ? getUserV1(result[0], page, pagesize) : Observable.just(result[0]);
                    }
                });
    }

    /**
     * Single-request pay-type variant: page 0, page size 0, no loop.
     */
    private static Observable<List<PayWayBean>> getPayTypeList() {
        try {
            return RetrofitApi.getApi()
                    .getAllPayTypeList("t_bi_payway"
                            , (String) SharedPreferencesUtils.get(updatePayTypeDbTime, "")
                            , 0, 0)
                    .subscribeOn(Schedulers.io())
                    .map(GetTablesListUtils::getPayTypeList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取支付类型表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Pages the pay-type table from page 1 at 5000 rows per page.
     */
    private static Observable<List<PayWayBean>> getPayTypeV1List() {
        try {
            return getPayTypeV1(null, new int[]{1}, 5000)
                    .map(GetTablesListUtils::getPayTypeList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取支付类型表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Same paging loop, on the pay-way endpoint; the pay-type preference is read again for each
     * page.
     */
    private static Observable<RootDataListBean<PayWayBean>> getPayTypeV1(RootDataListBean<PayWayBean> dataBean
            , int[] page, int pagesize) {
        RootDataListBean[] result = new RootDataListBean[]{dataBean};
        return RetrofitApi.getApi()
                .getAllPayTypeList("t_bi_payway"
                        , (String) SharedPreferencesUtils.get(updatePayTypeDbTime, "")
                        , page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<PayWayBean>, Observable<RootDataListBean<PayWayBean>>>() {
                    @Override
                    public Observable<RootDataListBean<PayWayBean>> apply(RootDataListBean<PayWayBean> payWayBeanRootDataListBean) throws Exception {
                        // Advance the page before recursing.
                        page[0]++;
                        if (result[0] == null) {
                            result[0] = payWayBeanRootDataListBean;
                        } else {
                            result[0].getData().addAll(payWayBeanRootDataListBean.getData());
                        }
                        // Merges pages into the first response and stops on a short page.
                        return payWayBeanRootDataListBean.getData().size() == pagesize ? getPayTypeV1(result[0], page, pagesize) : Observable.just(result[0]);
                    }
                });
    }

    /**
     * Single-request promotion-master variant. It sends a literal empty string where
     * getProductPromotionV1 sends the stored preference value, and it asks for page 0 with page
     * size 0.
     */
    private static Observable<List<PromotionBean>> getProductPromotionList() {
        try {
            return RetrofitApi.getApi()
                    .getAllProductPromotionList("t_mp_pt_master"
                            , ""
                            , 0, 0)
                    .subscribeOn(Schedulers.io())
                    .map(GetTablesListUtils::getProductPromotionList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取商品促销表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Pages promotion masters from page 1 at 5000 rows per page.
     */
    private static Observable<List<PromotionBean>> getProductPromotionV1List() {
        try {
            return getProductPromotionV1(null, new int[]{1}, 5000)
                    .map(GetTablesListUtils::getProductPromotionList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取商品促销表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Same paging loop as getProductTypeV1 on the promotion-master endpoint.
     */
    private static Observable<RootDataListBean<PromotionBean>> getProductPromotionV1(RootDataListBean<PromotionBean> dataBean
            , int[] page, int pagesize) {
        RootDataListBean[] result = new RootDataListBean[]{dataBean};
        // Read once per call, before the request is built; every recursive call reads it again, so
        // all pages normally carry the same value unless it changes mid-loop.
        String update_promotion_master_db_time = (String) SharedPreferencesUtils.get(updatePromotionMasterDbTime, "");
        return RetrofitApi.getApi()
                .getAllProductPromotionList("t_mp_pt_master"
                        , update_promotion_master_db_time
                        , page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<PromotionBean>, Observable<RootDataListBean<PromotionBean>>>() {
                    @Override
                    public Observable<RootDataListBean<PromotionBean>> apply(RootDataListBean<PromotionBean> promotionBeanRootDataListBean) throws Exception {
                        // Shared counter, advanced once per response.
                        page[0]++;
                        if (result[0] == null) {
                            result[0] = promotionBeanRootDataListBean;
                        } else {
                            result[0].getData().addAll(promotionBeanRootDataListBean.getData());
                        }
                        // The loop ends on the first page with fewer than pagesize rows.
                        return promotionBeanRootDataListBean.getData().size() == pagesize ? getProductPromotionV1(result[0], page, pagesize) : Observable.just(result[0]);
                    }
                });
    }

    /**
     * Single-request promotion-detail variant: sends a literal empty string instead of the stored
     * value, with page 0 and page size 0.
     */
    private static Observable<List<PromotionDetailBean>> getProductPromotionDetailList() {
        try {
            return RetrofitApi.getApi()
                    .getAllProductPromotionDetailList("t_mp_pt_detail"
                            , ""
                            , 0, 0)
                    .subscribeOn(Schedulers.io())
                    .map(GetTablesListUtils::getProductPromotionDetailList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取商品促销明细表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Pages promotion details from page 1 at 5000 rows per page.
     */
    private static Observable<List<PromotionDetailBean>> getProductPromotionDetailV1List() {
        try {
            return getProductPromotionDetailV1(null, new int[]{1}, 5000)
                    .map(GetTablesListUtils::getProductPromotionDetailList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取商品促销明细表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Same paging loop on the promotion-detail endpoint.
     */
    private static Observable<RootDataListBean<PromotionDetailBean>> getProductPromotionDetailV1(RootDataListBean<PromotionDetailBean> dataBean
            , int[] page, int pagesize) {
        RootDataListBean[] result = new RootDataListBean[]{dataBean};
        // Re-read for every page, as in getProductPromotionV1.
        String update_promotion_detail_db_time = (String) SharedPreferencesUtils.get(updatePromotionDetailDbTime, "");
        return RetrofitApi.getApi()
                .getAllProductPromotionDetailList("t_mp_pt_detail"
                        , update_promotion_detail_db_time
                        , page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<PromotionDetailBean>, Observable<RootDataListBean<PromotionDetailBean>>>() {
                    @Override
                    public Observable<RootDataListBean<PromotionDetailBean>> apply(RootDataListBean<PromotionDetailBean> promotionDetailBeanRootDataListBean) throws Exception {
                        // Advance the page before any recursion.
                        page[0]++;
                        if (result[0] == null) {
                            result[0] = promotionDetailBeanRootDataListBean;
                        } else {
                            result[0].getData().addAll(promotionDetailBeanRootDataListBean.getData());
                        }
                        // Full page means fetch again; a short page returns the merged wrapper.
                        return promotionDetailBeanRootDataListBean.getData().size() == pagesize ? getProductPromotionDetailV1(result[0], page, pagesize) : Observable.just(result[0]);
                    }
                });
    }

    /**
     * Single-request store variant: page 0, page size 0, sending the store preference value.
     */
    private static Observable<List<StoreBean>> getPromotionStoreList() {
        try {
            return RetrofitApi.getApi()
                    .getAllPromotionStoreList("sys_store"
                            , (String) SharedPreferencesUtils.get(updateStoreDbTime, "")
                            , 0, 0)
                    .subscribeOn(Schedulers.io())
                    .map(GetTablesListUtils::getPromotionStoreList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取门店表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * 分页获取门店信息
     */
    private static Observable<List<StoreBean>> getPromotionStoreV1List() {
        // Both this chain and getPromotionStoreV1 subscribe on the io scheduler. The unwrapping
        // and timeout handling match the other V1 list methods.
        try {
            return getPromotionStoreV1(null, new int[]{1}, 5000)
                    .subscribeOn(Schedulers.io())
                    .map(GetTablesListUtils::getPromotionStoreList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取门店表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Same paging loop on the store endpoint; the store preference is read once per call, before
     * each page request.
     */
    private static Observable<RootDataListBean<StoreBean>> getPromotionStoreV1(RootDataListBean<StoreBean> dataBean
            , int[] page, int pagesize) {
        RootDataListBean[] result = new RootDataListBean[]{dataBean};
        String update_store_db_time = (String) SharedPreferencesUtils.get(updateStoreDbTime, "");
        return RetrofitApi.getApi()
                .getAllPromotionStoreList("sys_store", update_store_db_time, page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<StoreBean>, Observable<RootDataListBean<StoreBean>>>() {
                    @Override
                    public Observable<RootDataListBean<StoreBean>> apply(RootDataListBean<StoreBean> storeBeanRootDataListBean) throws Exception {
                        // Shared counter, advanced once per response.
                        page[0]++;
                        if (result[0] == null) {
                            result[0] = storeBeanRootDataListBean;
                        } else {
                            result[0].getData().addAll(storeBeanRootDataListBean.getData());
                        }
                        // Pages of exactly 5000 stores keep the loop going; the first short page
                        // ends it.
                        return storeBeanRootDataListBean.getData().size() == pagesize ? getPromotionStoreV1(result[0], page, pagesize) : Observable.just(result[0]);
                    }
                });
    }

    /**
     * Fetches only page 1 with 5000 rows in a single request, so at most 5000 colour-size rows
     * come back and no further pages are requested.
     */
    private static Observable<List<ColorSizeBean>> getColorSizeList() {
        try {
            return RetrofitApi.getApi().getColorSizeList("t_bi_product_colorsize_list"
                    , (String) SharedPreferencesUtils.get(updateColorSizeDbTime, "")
                    , 1, 5000)
                    .subscribeOn(Schedulers.io())
                    .map(GetTablesListUtils::getColorSizeList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取商品颜色尺码表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Paged colour-size fetch: same start values and error handling as the other V1 list methods.
     */
    private static Observable<List<ColorSizeBean>> getColorSizeV1List() {
        try {
            return getColorSizeV1(null, new int[]{1}, 5000)
                    .map(GetTablesListUtils::getColorSizeList)
                    .onErrorReturn(throwable -> throwable instanceof SocketTimeoutException ? null : new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("获取商品颜色尺码表数据失败--->>>");
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * 分页获取商品尺码颜色表
     */
    public static Observable<RootDataListBean<ColorSizeBean>> getColorSizeV1(RootDataListBean<ColorSizeBean> dataBean
            , int[] page, int pagesize) {
        // Unlike the other page loops this one is public. A caller passing a non-null dataBean
        // gets every fetched page appended to that wrapper's data list. The page array is advanced
        // in place, so it must not be shared between concurrent calls.
        RootDataListBean[] result = new RootDataListBean[]{dataBean};
        return RetrofitApi.getApi().getColorSizeList("t_bi_product_colorsize_list"
                , (String) SharedPreferencesUtils.get(updateColorSizeDbTime, "")
                , page[0], pagesize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootDataListBean<ColorSizeBean>, Observable<RootDataListBean<ColorSizeBean>>>() {
                    @Override
                    public Observable<RootDataListBean<ColorSizeBean>> apply(RootDataListBean<ColorSizeBean> colorSizeBeanRootDataListBean) throws Exception {
                        // Advance before recursing so the next request asks for the following
                        // page.
                        page[0]++;
                        if (result[0] == null) {
                            result[0] = colorSizeBeanRootDataListBean;
                        } else {
                            result[0].getData().addAll(colorSizeBeanRootDataListBean.getData());
                        }
                        // Example: 5001 rows take two requests (5000, then 1), and page[0] ends at
                        // 3.
                        return colorSizeBeanRootDataListBean.getData().size() == pagesize ? getColorSizeV1(result[0], page, pagesize) : Observable.just(result[0]);
                    }
                });
    }

    /**
     * Like the other one-argument unwrappers below, this is used as a map function: it returns the
     * wrapper's data list, or null when the wrapper is null.
     */
    private static List<StoreBean> getPromotionStoreList(RootDataListBean<StoreBean> promotionStoreBeanRootDataListBean) {
        return promotionStoreBeanRootDataListBean != null ? promotionStoreBeanRootDataListBean.getData() : null;
    }

    /**
     * Unwraps the merged colour-size wrapper.
     */
    private static List<ColorSizeBean> getColorSizeList(RootDataListBean<ColorSizeBean> colorSizeBeanRootDataListBean) {
        return colorSizeBeanRootDataListBean != null ? colorSizeBeanRootDataListBean.getData() : null;
    }

    /**
     * Unwraps the merged promotion-detail wrapper.
     */
    private static List<PromotionDetailBean> getProductPromotionDetailList(RootDataListBean<PromotionDetailBean> detailBeanRootDataListBean) {
        return detailBeanRootDataListBean != null ? detailBeanRootDataListBean.getData() : null;
    }

    /**
     * Unwraps the merged promotion-master wrapper.
     */
    private static List<PromotionBean> getProductPromotionList(RootDataListBean<PromotionBean> promotionBeanRootDataListBean) {
        return promotionBeanRootDataListBean != null ? promotionBeanRootDataListBean.getData() : null;
    }

    /**
     * Unwraps the merged pay-way wrapper.
     */
    private static List<PayWayBean> getPayTypeList(RootDataListBean<PayWayBean> payWayBeanRootDataListBean) {
        return payWayBeanRootDataListBean != null ? payWayBeanRootDataListBean.getData() : null;
    }

    /**
     * Unwraps the merged user wrapper.
     */
    private static List<SysUserBean> getUserList(RootDataListBean<SysUserBean> sysUserBeanRootDataListBean) {
        return sysUserBeanRootDataListBean != null ? sysUserBeanRootDataListBean.getData() : null;
    }

    /**
     * Unwraps the merged member-type wrapper.
     */
    private static List<MemberTypeBean> getMemberTypeList(RootDataListBean<MemberTypeBean> memberTypeBeanRootDataListBean) {
        return memberTypeBeanRootDataListBean != null ? memberTypeBeanRootDataListBean.getData() : null;
    }
    /**
     * Unwraps the paid-card response wrapper.
     */
    private static List<PaidcardValidsetBean> getPaidcardValidsetList(RootDataListBean<PaidcardValidsetBean> memberTypeBeanRootDataListBean) {
        return memberTypeBeanRootDataListBean != null ? memberTypeBeanRootDataListBean.getData() : null;
    }

    /**
     * Unwraps the merged product-type wrapper.
     */
    private static List<ProductTypeBean> getProductTypeList(RootDataListBean<ProductTypeBean> productTypeBeanRootDataListBean) {
        return productTypeBeanRootDataListBean != null ? productTypeBeanRootDataListBean.getData() : null;
    }

    /**
     * Overload of the zero-argument getProductList; only this one-argument form matches a map over
     * a response wrapper.
     */
    private static List<ProductBean> getProductList(RootDataListBean<ProductBean> productBeanRootDataListBean) {
        return productBeanRootDataListBean != null ? productBeanRootDataListBean.getData() : null;
    }
}
