/*
 * Handles login for the app: the presenter sends the entered account, mobile or code and password
 * to the login service, checks the reply, and copies store, user, terminal, privilege and
 * parameter settings into shared preferences and the LitePal database before opening the main
 * screen. Control runs from login through saveReceiveMoneyFlag and saveUserAccount, then into
 * goLogin's background chain, and finally into saveData on the main thread. saveUserAccount must
 * run before that chain, because deleteDb reads the same_user flag it writes. The presenter's
 * context field, set by initSet, is used by goLogin, saveReceiveMoneyFlag, the permission checks
 * and the version check, so initSet has to be called first. The presenter also checks runtime
 * permissions and asks for version info, opening the update screen when the server returns a
 * version entry.
 */
package com.jalrevo.contract;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.R;
import com.jalrevo.db.ColorSizeDaoHelper;
import com.jalrevo.db.LimitSaleDaoHelper;
import com.jalrevo.db.MemberTypeDaoHelper;
import com.jalrevo.db.OneProductMoreCodeDaoHelper;
import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.db.ProductTypeDaoHelper;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.db.SysUserDaoHelper;
import com.jalrevo.db.TimeCardDetailDaoHelper;
import com.jalrevo.db.TimeCardMasterDaoHelper;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.LoginBean;
import com.jalrevo.module.Mach;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.Param;
import com.jalrevo.module.Pstore;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.RootStringBean;
import com.jalrevo.module.Store;
import com.jalrevo.module.User;
import com.jalrevo.module.Verlist;
import com.jalrevo.module.VersionBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.LoginActivity;
import com.jalrevo.view.NewVersionUI;
import com.jalrevo.view.activity.CashCardActivity;
import com.jalrevo.view.activity.YunMainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Nests the view contract and its presenter so both are reached through one outer type; the outer
 * class itself holds no state.
 */
public class LoginContract {

    /**
     * Screen side of the contract; the type parameter ties it to LoginPresenter through BaseView,
     * and the presenter in turn calls back into the concrete LoginActivity rather than through
     * this interface.
     */
    public interface LoginView extends BaseView<LoginPresenter> {
        /**
         * 获取用户账号
         */
        void getUserAccount();
    }

    /**
     * Its only state is the activity in context, and every request reports through that activity's
     * progress dialog, timer and lifecycle binding. Results are written to shared preferences and
     * the LitePal database rather than returned, so callers observe success only through the
     * screen change to the main activity.
     */
    public static class LoginPresenter implements BasePresenter {

        /**
         * Stays null until initSet runs; login's own context parameter does not fill it, so
         * goLogin, saveReceiveMoneyFlag, lacksPermission and checkVersion all depend on initSet
         * having been called on this same presenter.
         */
        private LoginActivity context;

        @Override
        public void Destroy() {

        }

        /**
         * Must be called before login, checkPermissions or checkVersion, because those paths
         * dereference the field and a null here surfaces as an exception inside their handlers.
         */
        public void initSet(LoginActivity loginActivity) {
            this.context = loginActivity;
        }

        /**
         * 登录接口
         *
         * @param context
         * @param accountStr      账号
         * @param mobileOrCodeStr 手机号或编码
         * @param passwordStr     密码
         * @param accountNum      与本地保存账号比对的账号
         */
        public void login(final LoginActivity context, final String accountStr, final String mobileOrCodeStr,
                          final String passwordStr, final String accountNum) {
            // The dialog stays up for the whole request, and each reply or failure path below
            // dismisses it; on success that happens only after goLogin's background chain has
            // finished and the main screen has been started.
            context.showCustomDialog("登录中...");
            HttpUtil.getInstance().login(accountStr, mobileOrCodeStr, passwordStr, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    // Declared outside the first try so the fallback parser in the final catch,
                    // and the failure handler in goLogin, can reuse the raw reply text.
                    String result = "";
                    try {
                        // Runs before the body is read, so the timer starts for every reply that
                        // reaches this callback, whether the login later succeeds or not.
                        context.startTimer();


                        // A missing body throws here; the catch turns any read failure into the
                        // generic failure toast and returns, so no later step runs with an empty
                        // result.
                        result = response.body().string();
                        LogUtils.e("登录接口返回--->>>" + result.length());
                        WriteErrorLogUtils.writeErrorLog(null,"LoginContract-result","登录接口返回","");
                    } catch (Exception e) {
                        context.dismissCustomDialog();
                        ToastUtils.showMessage("登录失败");
                        LogUtils.e("2--->>>" + e.toString());
                        e.printStackTrace();
                        return;
                    }
                    try {
                        // A malformed reply, or a null data, store or user object used below,
                        // throws and falls into the final catch, which retries the text as
                        // NotCareResultBean to show the server's own message.
                        final LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
                        // Only retcode 0 counts as success; any other code shows retmsg and leaves
                        // every stored setting and the saved account untouched.
                        if (loginBean.getRetcode() == 0) {

                            // Saved before the check, so the key reflects this reply even when the
                            // next branch refuses the login; for example a value of "0" is stored,
                            // the message is shown, and neither the account nor any other setting
                            // is saved.
                            String miniverflag = loginBean.getData().getStore().getMiniverflag();//0 标准版
                            SharedPreferencesUtils.put("miniverflag",miniverflag);
                            if ("0".equals(miniverflag)) {
                                context.dismissCustomDialog();
                                ToastUtils.showMessage("标准版不支持当前终端，请联系服务商升级版本");
                                return;
                            }

                            //处理收款标记
                            saveReceiveMoneyFlag(loginBean.getData().getUser().getCashprvi(), loginBean.getData().getUser());
                            // Must come before goLogin: it writes the same_user flag that deleteDb
                            // reads inside the chain to decide whether local business tables are
                            // wiped.
                            saveUserAccount(accountStr, mobileOrCodeStr, passwordStr, accountNum);

                            // Only two product codes are picked out of the list, and each status
                            // is stored as its string form; other entries are ignored, and an
                            // empty or missing list leaves the earlier values in place.
                            if (loginBean.getData().getVerlist() != null && loginBean.getData().getVerlist().size() > 0) {

                                for (Verlist verList : loginBean.getData().getVerlist()) {
                                    if ("dhpt20211023".equals(verList.getProcode())) {
                                        SharedPreferencesUtils.put("dhpt20211023", verList.getStatus() + "");
                                        SharedPreferencesUtils.put("dhpt20211023Name", verList.getProname());
                                    } else if ("sjhlhy20210826".equals(verList.getProcode())) {
                                        SharedPreferencesUtils.put("sjhlhy20210826", verList.getStatus() + "");
                                    }
                                }
                            }

                            // Three cases: a store with a non-empty dhspid stores it, a store with
                            // an empty one clears the key to an empty string, and a missing store
                            // leaves whatever an earlier login wrote.
                            if (loginBean.getData().getStore() != null
                                    && StringUtils.isNotEmpty(loginBean.getData().getStore().getDhspid())) {

                                SharedPreferencesUtils.put("dhspid", loginBean.getData().getStore().getDhspid());

                            } else if (loginBean.getData().getStore() != null
                                    && StringUtils.isEmpty(loginBean.getData().getStore().getDhspid())) {

                                SharedPreferencesUtils.put("dhspid", "");
                            }

                            // Unlike dhspid, an empty code leaves the previous login's value in
                            // place instead of clearing it.
                            if (loginBean.getData().getStore() != null
                                    && StringUtils.isNotEmpty(loginBean.getData().getStore().getCode())) {

                                SharedPreferencesUtils.put("code", loginBean.getData().getStore().getCode());

                            }

                            if (loginBean.getData().getUser() != null) {
                                String cashprvi = loginBean.getData().getUser().getCashprvi();
                                // Each flag is one character at a fixed position of the privilege
                                // string, and the length guard keeps charAt in range: a
                                // 20-character cashprvi has an index 19 and is stored, while a
                                // 19-character one is skipped and the key keeps its old value.
                                if (StringUtils.isNotEmpty(cashprvi) && cashprvi.length() > 19) {
                                    SharedPreferencesUtils.put("cashprvi", cashprvi.charAt(19));
                                }

                                String cashprvi2 = loginBean.getData().getUser().getCashprvi2();
                                // Same pattern for cashprvi2: reading position 137 needs at least
                                // 138 characters and position 44 at least 45, so a 100-character
                                // string sets Membe_KK but leaves the cashprvi2 key unchanged.
                                if (StringUtils.isNotEmpty(cashprvi2) && cashprvi2.length() > 137) {
                                    SharedPreferencesUtils.put("cashprvi2", cashprvi2.charAt(137));
                                }
                                if (StringUtils.isNotEmpty(cashprvi2) && cashprvi2.length() > 44) {
                                    SharedPreferencesUtils.put("Membe_KK", cashprvi2.charAt(44));
                                }

                                String userprvi = loginBean.getData().getUser().getUserprvi();

                                // An empty privilege string is not stored here, so the previous
                                // value survives this step; goLogin later writes userprvi again
                                // unconditionally.
                                if (!TextUtils.isEmpty(userprvi)) {
                                    //保存用户权限
                                    SharedPreferencesUtils.put("userprvi", userprvi);
                                }
                            }


                            // The three values start empty, so a missing parameter leaves its
                            // variable empty and makes the id block below skip its writes.
                            final List<Param> params = loginBean.getData().getParam();
                            String ccsaccount = "";
                            String ccscode = "";
                            String ccskey = "";
                            if (params!=null){
                                if (params.size() > 0) {
                                    for (Param param : params) {
                                        // Skipping blank codes first means the equals calls below
                                        // are never made on a blank code.
                                        if (StringUtils.isBlank(param.getCode())){
                                            continue;
                                        }
                                        // These are independent ifs, not else-if, so every code is
                                        // compared against every name; one key is renamed on the
                                        // way, ProductExceedingInPrice being stored as
                                        // PRODUCT_EXCEEDING_IN_PRICE.
                                        if (param.getCode().equals("ccsaccount")) {
                                            ccsaccount = param.getValue();
                                            SharedPreferencesUtils.put("ccsaccount",ccsaccount);
                                        }
                                        if (param.getCode().equals("ccscode")) {
                                            ccscode = param.getValue();
                                            SharedPreferencesUtils.put("ccscode",ccscode);
                                        }
                                        if (param.getCode().equals("ccskey")) {
                                            ccskey = param.getValue();
                                            SharedPreferencesUtils.put("ccskey",ccskey);
                                        }
                                        if (param.getCode().equals("automaticgetImgflag")) {
                                            SharedPreferencesUtils.put("automaticgetImgflag",param.getValue());
                                        }
                                        if (param.getCode().equals("ProductExceedingInPrice")) {
                                            SharedPreferencesUtils.put("PRODUCT_EXCEEDING_IN_PRICE", param.getValue());
                                        }
                                        if (param.getCode().equals("pfbilldateupdate")) {
                                            LogUtils.e("是否可以修改批发开单日期 = "+param.getValue());
                                            SharedPreferencesUtils.put("pfbilldateupdate", param.getValue());
                                        }
                                        if (param.getCode().equals("cgbilldateupdate")) {
                                            LogUtils.e("是否可以修改入库开单日期 = "+param.getValue());
                                            SharedPreferencesUtils.put("cgbilldateupdate", param.getValue());
                                        }
                                        // The only value converted to an int in this loop, and
                                        // only when it is not blank; a non-numeric value throws
                                        // NumberFormatException, which abandons the rest of the
                                        // success path and lands in the final catch.
                                        if ("DisallowCheckoutExitWithPend".equals(param.getCode()) && StringUtils.isNotBlank(param.getValue())) {
                                            LogUtils.e("DisallowCheckoutExitWithPend"  + param.getValue());
                                            SharedPreferencesUtils.put("DisallowCheckoutExitWithPend", Integer.parseInt(param.getValue()));
                                        }
                                    }

                                    LogUtils.e("ccsaccount-->>" + ccsaccount);
                                    LogUtils.e("ccscode-->>" + ccscode);
                                    // Only whether the key is present reaches the log, never its
                                    // value.
                                    LogUtils.e("ccskey-->>" + (TextUtils.isEmpty(ccskey) ? "" : "******"));

                                    // The ids below are written only when all three values are
                                    // present; when any is empty this block writes nothing, and
                                    // saveData still fills MACHNO, STOREID, PARENTSTOREID and
                                    // OPERID after the chain succeeds.
                                    if (TextUtils.isEmpty(ccsaccount) || TextUtils.isEmpty(ccscode) || TextUtils.isEmpty(ccskey)) {

                                    } else {
                                        // getMach must be non-null here, otherwise the exception
                                        // ends the login in the final catch.
                                        String id = loginBean.getData().getMach().getCode();
                                        if (!StringUtils.isBlank(id)) {
                                            SharedPreferencesUtil.putString("MACHNO", "" + id);
                                        }

                                        int storeId = loginBean.getData().getUser().getSid();

                                        if (!StringUtils.isBlank(storeId + "")) {
                                            SharedPreferencesUtil.putString("STOREID", "" + storeId);
                                        }

                                        int spId = loginBean.getData().getUser().getSpid();
                                        if (!StringUtils.isBlank(spId + "")) {
                                            SharedPreferencesUtil.putString("PARENTSTOREID", "" + spId);
                                        }

                                        String opId = loginBean.getData().getUser().getUserid();
                                        if (!StringUtils.isBlank(opId + "")) {
                                            SharedPreferencesUtil.putString("OPERID", "" + opId);
                                        }
                                    }

                                }
                            }

                            // Hands off to the background chain; the dialog stays up until that
                            // chain reports success or failure.
                            goLogin(result, loginBean);
                        } else {
                            ToastUtils.showMessage(loginBean.getRetmsg());
                            context.dismissCustomDialog();
                        }
                    } catch (Exception e1) {
                        // Fallback for any exception above: if the text parses into
                        // NotCareResultBean its retmsg is shown, and if that parse throws too, the
                        // generic failure toast is shown instead.
                        try {
                            context.dismissCustomDialog();
                            LogUtils.e("1--->>>" + e1.toString());
                            NotCareResultBean bean = new Gson().fromJson(result, NotCareResultBean.class);
                            if (bean != null) {
                                ToastUtils.showMessage(bean.getRetmsg());
                            }
                            e1.printStackTrace();
                        } catch (Exception e) {
                            context.dismissCustomDialog();
                            ToastUtils.showMessage("登录失败");
                            LogUtils.e("2--->>>" + e.toString());
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Reached when no reply arrived at all; only the generic toast is shown and
                    // nothing is stored.
                    context.dismissCustomDialog();
                    LogUtils.e("---->>>" + t.toString());
                    ToastUtils.showMessage("登录失败");
                }
            });
        }


        /**
         * Persists the login reply and then opens the main screen. The chain starts from exactly
         * one emitted value, so each step runs once, in order, on an io thread; each map ignores
         * its input and uses the chain only to order the work, so moving a step changes what is
         * deleted before what is saved. Any exception ends the chain with an error that is
         * delivered to the observer on the main thread.
         */
        private void goLogin(final String result, final LoginBean loginBean) {
            Log.d("---->>>登录，", result.length() + "");
            LogUtils.e("备用域名---->>>" + loginBean.getData().getAlternateDomainName());

            // Written before the chain starts, so the alternate domain is stored even if a later
            // database step fails.
            SharedPreferencesUtils.put("wait_url", loginBean.getData().getAlternateDomainName());

            //把返回的解析JSON的存数据库
            Observable.create(new ObservableOnSubscribe<Integer>() {

                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    // Emptying the login tables first means the rows saved further down are the
                    // only ones left afterwards, and the later saveOrUpdate calls find nothing to
                    // match and insert.
                    emitter.onNext(LitePal.deleteAll(LoginBean.class));
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).map(new Function<Integer, Integer>() {
                @Override
                public Integer apply(Integer integer) throws Exception {
                    return LitePal.deleteAll(Mach.class);
                }
            }).map(new Function<Integer, Integer>() {
                @Override
                public Integer apply(Integer integer) throws Exception {
                    return LitePal.deleteAll(User.class);
                }
            }).map(new Function<Integer, Integer>() {
                @Override
                public Integer apply(Integer integer) throws Exception {
                    return LitePal.deleteAll(Pstore.class);
                }
            }).map(new Function<Integer, Integer>() {
                @Override
                public Integer apply(Integer integer) throws Exception {
                    return LitePal.deleteAll(Store.class);
                }
            }).map(new Function<Integer, Integer>() {
                @Override
                public Integer apply(Integer integer) throws Exception {
                    return LitePal.deleteAll(Param.class);
                }
            }).map(new Function<Integer, Integer>() {
                @Override
                public Integer apply(Integer integer) throws Exception {
                    // Wipes business tables only when saveUserAccount marked a different account;
                    // a repeat login by the same account keeps its local product, store, user and
                    // card data.
                    return deleteDb();
                }
            }).map(new Function<Integer, Integer>() {
                @Override
                public Integer apply(Integer integer) throws Exception {
                    // bsid is copied from the store id before both the store_bs_id preference and
                    // the later save read it, so the saved store row, the preference and
                    // saveData's store_bisd all carry the store id.
                    loginBean.getData().getStore().setBsid(loginBean.getData().getStore().getId());
                    SharedPreferencesUtils.put("current_mach_code", loginBean.getData().getMach().getCode());
                    SharedPreferencesUtils.put("store_shop_id", loginBean.getData().getStore().getShopid());
                    SharedPreferencesUtils.put("store_name", loginBean.getData().getStore().getName());
                    SharedPreferencesUtils.put("store_address", StringUtils.getStoreAddress(loginBean.getData().getStore()));
                    SharedPreferencesUtils.put("current_version", loginBean.getData().getStore().getVerid());
                    SharedPreferencesUtils.put("handler_name", loginBean.getData().getUser().getName());
                    // Server flags of 1 become true, and any other number becomes false.
                    SharedPreferencesUtils.put("can_see_in_price", loginBean.getData().getUser().getNewinpriceflag() == 1);
                    SharedPreferencesUtils.put("can_see_cost", loginBean.getData().getUser().getInpriceflag() == 1);
                    SharedPreferencesUtils.put("cash_man_flag", loginBean.getData().getUser().getRoleid());
                    SharedPreferencesUtils.put("id_value", loginBean.getData().getUser().getId() + "");
                    SharedPreferencesUtils.put("userprvi", loginBean.getData().getUser().getUserprvi() + "");
                    SharedPreferencesUtils.put("only_look_self", loginBean.getData().getUser().getBillprviflag() + "");
                    SharedPreferencesUtils.put("store_bs_id", loginBean.getData().getStore().getBsid() + "");
                    // True only when the store is its own parent, for example spid 12 and id 12; a
                    // branch with spid 12 and id 15 gets false.
                    SharedPreferencesUtils.put("is_head_store", loginBean.getData().getStore().getSpid() == loginBean.getData().getStore().getId());
                    SharedPreferencesUtils.put("vipflag", loginBean.getData().getStore().getVipflag() + "");

                    SharedPreferencesUtils.put("store_sp_id", loginBean.getData().getStore().getSpid() + "");
                    SharedPreferencesUtils.put("store_id", loginBean.getData().getStore().getId() + "");

                    SharedPreferencesUtils.put("mi_le_yun_account", loginBean.getData().getStore().getInvitecode());
                    SharedPreferencesUtils.put("account_number", loginBean.getData().getStore().getAccount() + "");

                    SharedPreferencesUtils.put("canAddProductFlag", loginBean.getData().getStore().getAddproductflag() + "");


                    loginBean.getData().getUser().getUserprvi();
                    // Removes the data object's existing row so the save in the next step writes
                    // it afresh; the step's result is not used.
                    return loginBean.getData().delete();
                }
            }).map(new Function<Integer, Boolean>() {
                @Override
                public Boolean apply(Integer integer) throws Exception {
                    // Saves the data object itself; the param list is then saved row by row in the
                    // next step.
                    return loginBean.getData().save();
                }
            }).map(new Function<Boolean, Integer>() {
                @Override
                public Integer apply(Boolean aBoolean) throws Exception {
                    LogUtils.e("存JSON格式的或者存数据库");
                    // A null param list throws here and ends the chain with an error, so the main
                    // screen is not opened.
                    WriteErrorLogUtils.writeErrorLog(null,"","登录参数 Param--->>>"+loginBean.getData().getParam().size(),"");
                    // Second pass over the same params with a longer list of names; independent
                    // ifs mean every param is checked against all of them. Several keys are
                    // renamed on the way, for example uploadWXGoodsFlag becomes UploadWXGoodsFlag,
                    // uploadZFBGoodsFlag becomes Upload_ZFBGoodsFlag, SaleNumLessOrderFromFlag
                    // becomes can_sale_lager_order_count and vipdaytype becomes VipDayType.
                    for (Param param : loginBean.getData().getParam()) {
                        if ("intaxrate".equals(param.getCode())) {
                            SharedPreferencesUtils.put("intaxrate", param.getValue());
                        }
                        if ("outtaxrate".equals(param.getCode())) {
                            SharedPreferencesUtils.put("outtaxrate", param.getValue());
                        }
                        // These four names are matched before the blank-code skip; equals on a
                        // literal is used so a null code simply fails to match.
                        if ("CardCmboFlag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("CardCmboFlag", param.getValue());
                        }
                        if ("MemberChangeSaveValue".equals(param.getCode())) {
                            SharedPreferencesUtils.put("MemberChangeSaveValue", param.getValue());
                        }

                        // Blank-code params jump past everything below, including the save at the
                        // end of the body, so they are not stored in the Param table.
                        if (StringUtils.isBlank(param.getCode())){
                            continue;
                        }
                        if ("ygsnflag".equals(param.getCode())) {
                            LogUtils.e("ygsnflag"  + param.getValue());
                            SharedPreferencesUtils.put("ygsnflag", param.getValue());
                        }
                        if ("EnableRapidArchiving".equals(param.getCode())) {
                            WriteErrorLogUtils.writeErrorLog(null,"","EnableRapidArchiving登录快速建档参数--->>>" +param.getValue(),"快速建档");
                            SharedPreferencesUtils.put("EnableRapidArchiving", param.getValue());
                        }
                        if ("OnlinePayNotRemoveZero".equals(param.getCode())) {
                            LogUtils.e("OnlinePayNotRemoveZero"  + param.getValue());
                            SharedPreferencesUtils.put("OnlinePayNotRemoveZero", param.getValue());
                        }
                        if ("VipNOByPhone".equals(param.getCode())) {
                            LogUtils.e("VipNOByPhone"  + param.getValue());
                            SharedPreferencesUtils.put("VipNOByPhone", param.getValue());
                        }
                        if ("markupRate".equals(param.getCode())) {
                            LogUtils.e("markupRate"  + param.getValue());
                            SharedPreferencesUtils.put("markupRate", param.getValue());
                        }
                        if ("editmarkupRate".equals(param.getCode())) {
                            SharedPreferencesUtils.put("editmarkupRate", param.getValue());
                        }
                        if ("CashBill".equals(param.getCode())) {
                            // A blank value is stored as "0" rather than as the blank text.
                            SharedPreferencesUtils.put("CashBill", StringUtils.isNotBlank(param.getValue()) ? param.getValue() : "0");
                        }
                        if ("MustInputSalerName".equals(param.getCode())) {
                            SharedPreferencesUtils.put("MustInputSalerName", param.getValue() + "");
                        }
                        if ("WXMemberCodeAutoPay".equals(param.getCode())) {
                            SharedPreferencesUtils.put("WXMemberCodeAutoPay", param.getValue());
                        }
                        if ("VipPrivateProtect".equals(param.getCode())) {
                            SharedPreferencesUtils.put("VipPrivateProtect", param.getValue());
                        }
                        if ("SalePriceLessInPrice".equals(param.getCode())) {
                            SharedPreferencesUtils.put("SalePriceLessInPrice", param.getValue());
                        }
                        if ("CustormPFPriceType".equals(param.getCode())) {
                            SharedPreferencesUtils.put("CustormPFPriceType", param.getValue());
                        }
                        if ("PFOrderMustJoinSalesmanFlag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("PFOrderMustJoinSalesmanFlag", param.getValue());
                        }
                        if ("VipMoneyIssueInputPWD".equals(param.getCode())) {
                            SharedPreferencesUtils.put("VipMoneyIssueInputPWD", param.getValue());
                        }
                        if ("MemberPriceLevel".equals(param.getCode())) {
                            SharedPreferencesUtils.put("MemberPriceLevel", param.getValue());
                        }
                        if ("PFPriceLevel".equals(param.getCode())) {
                            SharedPreferencesUtils.put("PFPriceLevel", param.getValue());
                        }
                        if ("PackagSettingMode".equals(param.getCode())) {
                            SharedPreferencesUtils.put("PackagSettingMode", param.getValue());
                        }
                        if ("OnlyUserStockCGFlag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("OnlyUserStockCGFlag", param.getValue());
                        }
                        if ("OnlyUserSaleOrderPFFlag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("OnlyUserSaleOrderPFFlag", param.getValue());
                        }
                        if ("MustInputSupFlag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("MustInputSupFlag", param.getValue());
                        }

                        if ("uploadWXGoodsFlag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("UploadWXGoodsFlag", param.getValue());
                        }
                        if ("uploadZFBGoodsFlag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("Upload_ZFBGoodsFlag", param.getValue());
                        }
                        if ("SalePriceLessInpriceFlag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("SalePriceLessInpriceFlag", param.getValue());
                        }
                        if ("SupRKPriceType".equals(param.getCode())) {
                            SharedPreferencesUtils.put("SupRKPriceType", param.getValue());
                        }
                        if ("ChangeProductPriceFlag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("ChangeProductPriceFlag", param.getValue());
                        }
                        if ("VipPassword".equals(param.getCode())) {
                            SharedPreferencesUtils.put("VipPassword", param.getValue());
                        }
                        if ("PresentItemInDuct".equals(param.getCode())) {
                            SharedPreferencesUtils.put("PresentItemInDuct", param.getValue());
                        }
                        if ("HtOverStockPerSale".equals(param.getCode())) {
                            SharedPreferencesUtils.put("HtOverStockPerSale", param.getValue());
                        }
                        if (param.getCreatetime() == null) {
                            SharedPreferencesUtils.put("UploadWXGoodsFlag", param.getUploadWXGoodsFlag());
                        }
                        if ("orderkcchecktype".equals(param.getCode())) {
                            SharedPreferencesUtils.put("orderkcchecktype", param.getValue());
                        }
                        if ("billNterUse".equals(param.getCode())) {
                            SharedPreferencesUtils.put("billNterUse", param.getValue());
                        }
                        if ("signbillprint".equals(param.getCode())) {
                            SharedPreferencesUtils.put("signbillprint", param.getValue());
                        }
                        if ("SignInventoryAdjustFlag".equals(param.getCode())) {
                            LogUtils.e("总部能审核门店做的库存调整单--->>>" + param.getValue());
                            SharedPreferencesUtils.put("SignInventoryAdjustFlag", param.getValue());
                        }
                        if ("OrderSignOpenCustormSetWindowFlag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("OrderSignOpenCustormSetWindowFlag", param.getValue());
                        }
                        if ("SaleNumLessOrderFromFlag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("can_sale_lager_order_count", param.getValue());
                        }
                        if ("OrderSignOpenSupSetWindowFlag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("OrderSignOpenSupSetWindowFlag", param.getValue());
                        }
                        if ("SupProductWarehousing".equals(param.getCode())) {
                            SharedPreferencesUtils.put("SupProductWarehousing", param.getValue());
                        }
                        if ("InpriceDoubleToTips".equals(param.getCode())) {
                            SharedPreferencesUtils.put("InpriceDoubleToTips", param.getValue());
                        }
                        if ("FastFilingFlag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("FastFilingFlag", param.getValue());
                        }
                        if ("supmustbatchno".equals(param.getCode())) {
                            SharedPreferencesUtils.put("supmustbatchno", param.getValue());
                        }
                        if ("datedatemeanwhile".equals(param.getCode())) {
                            SharedPreferencesUtils.put("datedatemeanwhile", param.getValue());
                        }
                        if ("DigitalScaleAmountPrecision".equals(param.getCode())) {
                            SharedPreferencesUtils.put("DigitalScaleAmountPrecision", param.getValue());
                        }
                        if ("DigitalScalePricePrecision".equals(param.getCode())) {
                            SharedPreferencesUtils.put("DigitalScalePricePrecision", param.getValue());
                        }
                        if ("DigitalScaleBarCodeId".equals(param.getCode())) {
                            LogUtils.e("电子秤条码标识 --- >>> " + param.getValue());
                            SharedPreferencesUtils.put("DigitalScaleBarCodeId", param.getValue());
                        }
                        if ("DigitalScaleBarSelType".equals(param.getCode())) {
                            SharedPreferencesUtils.put("DigitalScaleBarSelType", param.getValue());
                        }
                        if ("DigitalScaleWeightPrecision".equals(param.getCode())) {
                            SharedPreferencesUtils.put("DigitalScaleWeightPrecision", param.getValue());
                        }


                        if ("SystemAutoAccumCount".equals(param.getCode())) {
                            SharedPreferencesUtils.put("SystemAutoAccumCount", param.getValue());
                        }
                        if ("OverStockPerSale".equals(param.getCode())) {
                            SharedPreferencesUtils.put("OverStockPerSale", param.getValue());
                        }
                        if ("InventoryStockflag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("InventoryStockflag", param.getValue());
                        }
                        if ("AmountHandle".equals(param.getCode())) {
                            SharedPreferencesUtils.put("AmountHandle", param.getValue());
                        }

                        if ("AmountHandleType".equals(param.getCode())) {
                            SharedPreferencesUtils.put("AmountHandleType", param.getValue());
                        }
                        if ("DeliveryPriceAdopted".equals(param.getCode())) {
                            SharedPreferencesUtils.put("DeliveryPriceAdopted", param.getValue());
                        }
                        if ("defsendsid".equals(param.getCode())) {
                            SharedPreferencesUtils.put("defsendsid", param.getValue());
                        }
                        if ("RequestOrderValidityDay".equals(param.getCode())) {
                            SharedPreferencesUtils.put("RequestOrderValidityDay", param.getValue());
                        }
                        if ("RegisterBillRemark".equals(param.getCode())) {
                            SharedPreferencesUtils.put("RegisterBillRemark", param.getValue());
                        }
                        if ("MemberDisByDiscount".equals(param.getCode())) {
                            SharedPreferencesUtils.put("MemberDisByDiscount", param.getValue());
                        }
                        if ("ColorSizeScreen".equals(param.getCode())) {
                            SharedPreferencesUtils.put("ColorSizeScreen", param.getValue());
                        }
                        if ("ManualDiscountNotPoint".equals(param.getCode())) {
                            SharedPreferencesUtils.put("ManualDiscountNotPoint", param.getValue());
                        }
                        if ("ManualDiscountPointPercent".equals(param.getCode())) {
                            SharedPreferencesUtils.put("ManualDiscountPointPercent", param.getValue());
                        }


                        if ("invoice".equals(param.getCode())) {
                            SharedPreferencesUtils.put("invoice", param.getValue());
                        }
                        if ("storename".equals(param.getCode())) {
                            SharedPreferencesUtils.put("storename", param.getValue());
                        }
                        if ("invoicememo1".equals(param.getCode())) {
                            SharedPreferencesUtils.put("invoicememo1", param.getValue());
                        }
                        if ("invoicememo2".equals(param.getCode())) {
                            SharedPreferencesUtils.put("invoicememo2", param.getValue());
                        }
                        if ("invoicememo3".equals(param.getCode())) {
                            SharedPreferencesUtils.put("invoicememo3", param.getValue());
                        }
                        if ("ticketmemo1".equals(param.getCode())) {
                            SharedPreferencesUtils.put("ticketmemo1", param.getValue());
                        }
                        if ("ticketmemo2".equals(param.getCode())) {
                            SharedPreferencesUtils.put("ticketmemo2", param.getValue());
                        }
                        if ("ticketmemo3".equals(param.getCode())) {
                            SharedPreferencesUtils.put("ticketmemo3", param.getValue());
                        }
                        if ("markupRateflag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("markupRateflag", param.getValue());
                        }
                        if ("adjustsellprice".equals(param.getCode())) {
                            SharedPreferencesUtils.put("adjustsellprice", param.getValue());
                        }
                        if ("adjustpfprice".equals(param.getCode())) {
                            SharedPreferencesUtils.put("adjustpfprice", param.getValue());
                        }
                        if ("adjustmemberprice".equals(param.getCode())) {
                            SharedPreferencesUtils.put("adjustmemberprice", param.getValue());
                        }
                        if ("adjustinprice".equals(param.getCode())) {
                            SharedPreferencesUtils.put("adjustinprice", param.getValue());
                        }

                        if ("cgmarkupRate".equals(param.getCode())) {
                            SharedPreferencesUtils.put("cgmarkupRate", param.getValue());
                        }

                        if ("tjmarkupRate".equals(param.getCode())) {
                            SharedPreferencesUtils.put("tjmarkupRate", param.getValue());
                        }
                        if ("ksmarkupRate".equals(param.getCode())) {
                            SharedPreferencesUtils.put("ksmarkupRate", param.getValue());
                        }
                        if ("SellProductPriceZeroUsed".equals(param.getCode())) {
                            SharedPreferencesUtils.put("SellProductPriceZeroUsed", param.getValue());
                        }


                        if ("FormatAmtNumSet".equals(param.getCode())) {

                            // A blank value falls back to 5 here and for FormatAmtPriceSet, and to
                            // 2 for FormatAmtSet and snflag; otherwise the text must parse as an
                            // int, so "3" stores 3 while "3.0" throws and ends the chain with an
                            // error.
                            SharedPreferencesUtils.put("FormatAmtNumSet", StringUtils.isBlank(param.getValue()) ? 5 : Integer.parseInt(param.getValue()));

                        }
                        if ("FormatAmtPriceSet".equals(param.getCode())) {
                            SharedPreferencesUtils.put("FormatAmtPriceSet", StringUtils.isBlank(param.getValue()) ? 5 : Integer.parseInt(param.getValue()));
                        }
                        if ("FormatAmtSet".equals(param.getCode())) {
                            SharedPreferencesUtils.put("FormatAmtSet", StringUtils.isBlank(param.getValue()) ? 2 : Integer.parseInt(param.getValue()));
                        }
                        if ("snflag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("snflag", StringUtils.isBlank(param.getValue()) ? 2 : Integer.parseInt(param.getValue()));
                        }
                        if ("SpecialProPoint".equals(param.getCode())) {
                            SharedPreferencesUtils.put("SpecialProPoint", param.getValue());
                        }
                        if ("cgdefretadvanceflag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("cgdefretadvanceflag", param.getValue());
                        }
                        if ("pfdefretadvanceflag".equals(param.getCode())) {
                            SharedPreferencesUtils.put("pfdefretadvanceflag", param.getValue());
                        }
                        if ("vipdaytype".equals(param.getCode())) {
                            SharedPreferencesUtils.put("VipDayType", param.getValue());
                        }
                        if ("vipdayset".equals(param.getCode())) {
                            SharedPreferencesUtils.put("VipDaySet", param.getValue());
                        }
                        // Each non-blank param is saved as its own row after its keys are written;
                        // the Param table was emptied earlier in this chain.
                        param.save();
                    }
                    // The return value only keeps the chain going; the next step ignores it.
                    return 0;
                }
            }).map(new Function<Integer, Boolean>() {
                @Override
                public Boolean apply(Integer integer) throws Exception {
                    // saveOrUpdate matches rows on spid equal to the reply's top-level sid, not on
                    // each object's own fields; since the table was emptied earlier, this inserts
                    // the row. A null mach, user, pstore or store throws and ends the chain with
                    // an error.
                    return loginBean.getData().getMach().saveOrUpdate("spid=?", loginBean.getSid() + "");
                }
            }).map(new Function<Boolean, Boolean>() {
                @Override
                public Boolean apply(Boolean aBoolean) throws Exception {
                    return loginBean.getData().getUser().saveOrUpdate("spid=?", loginBean.getSid() + "");
                }
            }).map(new Function<Boolean, Boolean>() {
                @Override
                public Boolean apply(Boolean aBoolean) throws Exception {
                    return loginBean.getData().getPstore().saveOrUpdate("spid=?", loginBean.getSid() + "");
                }
            }).map(new Function<Boolean, Boolean>() {
                @Override
                public Boolean apply(Boolean aBoolean) throws Exception {
                    return loginBean.getData().getStore().saveOrUpdate("spid=?", loginBean.getSid() + "");
                }
            }).map(new Function<Boolean, Boolean>() {
                @Override
                public Boolean apply(Boolean aBoolean) throws Exception {
                    // Last database step; the login bean is matched on sid instead of spid, and
                    // its Boolean result is what the observer receives.
                    return loginBean.saveOrUpdate("sid=?", loginBean.getSid() + "");
                }
            }).observeOn(AndroidSchedulers.mainThread()).compose(context.bindUntilEvent(ActivityEvent.DESTROY)).
                    subscribe(new YunObserver<Object>() {
                        // The bindUntilEvent(DESTROY) above disposes the chain if the activity is
                        // destroyed first, in which case neither method here runs, nothing is
                        // navigated and saveData is skipped.
                        @Override
                        public void onSuccess(Object response) {
                            // saveData finishes before the main activity is started, so its
                            // preferences are already in place when that screen opens; the login
                            // screen is then finished and the dialog dismissed.
                            saveData(loginBean);
                            context.startActivity(new Intent(context, YunMainActivity.class));
                            context.finishActivity();
                            context.dismissCustomDialog();
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            context.dismissCustomDialog();
                            // Reuses the raw reply text so a server message can still be shown
                            // when a database step failed.
                            NotCareResultBean bean = new Gson().fromJson(result, NotCareResultBean.class);
                            if (bean != null) {
                                ToastUtils.showMessage(bean.getRetmsg());
                            }
                            LogUtils.e("--->>>" + t.toString());
                        }
                    });
        }


        private void getVer(final String result, final LoginBean loginBean) {
            RetrofitApi.getApi().getOpenECard("jazlykt20200110").subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).compose(context.bindUntilEvent(ActivityEvent.DESTROY)).
                    subscribe(new YunObserver<RootStringBean>() {
                        @Override
                        public void onSuccess(RootStringBean response) {
                            if ("0".equals(response.getData())) {
                                context.startActivity(new Intent(context, CashCardActivity.class));
                                context.finishActivity();
                            } else {
                                goLogin(result, loginBean);
                            }
                            context.dismissCustomDialog();
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            ToastUtils.showMessage("登录失败");
                            context.dismissCustomDialog();
                        }
                    });
        }

        /**
         * 保存用户登录账号
         *
         * @param accountStr
         * @param mobileOrCodeStr
         * @param passwordStr
         * @param accountNum
         */
        private void saveUserAccount(String accountStr, String mobileOrCodeStr, String passwordStr, String accountNum) {
            // Decides whether this login is the same account as the previous one and then records
            // the entered credentials. An empty stored mobile means the first login on this
            // device, handled as a different account.
            String mobile = SharedPreferencesUtil.getString("MOBILE", "");
            String oldAccount = SharedPreferencesUtil.getString("ACCOUNT", "");
            String labelSort = "0";
            if (TextUtils.isEmpty(mobile)) {
                SharedPreferencesUtils.put("same_user", false);
                SharedPreferencesUtils.put("label_print_sort", "0");
                LogUtils.d("--->>>不相同账户");
                // A different account, or no previous one, resets the label print order to "0" and
                // the update-table times, and same_user false later makes deleteDb wipe the
                // business tables.
                SpHelpUtils.resetUpdateTableDataTime();
            } else {
                // Same account only when the stored mobile equals the entered mobile or code and
                // the stored ACCOUNT equals accountNum; saveData later overwrites ACCOUNT and
                // MOBILE with the server's store account and user mobile, so the next login
                // compares against those values rather than the typed ones.
                if (mobile.equals(mobileOrCodeStr) && oldAccount.equals(accountNum)) {
                    try {
                        // The cast throws if the stored value is not a String; the catch keeps the
                        // default "0", which is then written back.
                        labelSort = (String) SharedPreferencesUtils.get("label_print_sort", "0");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    SharedPreferencesUtils.put("label_print_sort", labelSort);
                    SharedPreferencesUtils.put("same_user", true);
                    LogUtils.d("--->>>相同账户");
                } else {
                    LogUtils.d("--->>>不相同账户");
                    SharedPreferencesUtils.put("label_print_sort", "0");
                    SharedPreferencesUtils.put("same_user", false);
                    SpHelpUtils.resetUpdateTableDataTime();
                }
            }

            SharedPreferencesUtil.putString("ACCOUNT", accountStr);
            SharedPreferencesUtil.putString("MOBILE", mobileOrCodeStr);
            LogUtils.d("手机号---->>>" + mobileOrCodeStr);
            // Save_Pwd defaults to true, so the password is kept unless that setting was switched
            // off, in which case any stored password is cleared.
            boolean SavePwd = (boolean) SharedPreferencesUtils.get("Save_Pwd", true);
            if (SavePwd) {
                SharedPreferencesUtil.putString("PASSWORD", passwordStr);
            } else {
                SharedPreferencesUtil.putString("PASSWORD", "");
            }
        }

        /**
         * 判断商户是否相同账户
         * 相同账户=》不删除本地记录
         * 不相同账户=》删除本地业务表数据
         *
         * @return
         */
        private int deleteDb() {
            // Defaults to false, so if same_user was never written every table below is cleared;
            // the returned 0 is ignored by the next step of the chain.
            boolean isSameUser = (boolean) SharedPreferencesUtils.get("same_user", false);
            if (!isSameUser) {
                TimeCardMasterDaoHelper.deleteAll();
                TimeCardDetailDaoHelper.deleteAll();
                ColorSizeDaoHelper.deleteAll();
                MemberTypeDaoHelper.deleteAll();
                OneProductMoreCodeDaoHelper.deleteAll();
                PayWayDaoHelper.deleteAll();
                ProductDaoHelper.deleteAll();
                ProductTypeDaoHelper.deleteAll();
                StoreDaoHelper.deleteAll();
                SysUserDaoHelper.deleteAll();
                LimitSaleDaoHelper.deleteAll();
            }
            return 0;
        }

        /**
         * 保存登录返回的门店及用户数据
         *
         * @param loginBean
         */
        private void saveData(LoginBean loginBean) {
            // Runs on the main thread after the chain succeeds. A null bean or data skips
            // everything, while a null user, store or mach inside data throws at its first use
            // below.
            if (loginBean != null && loginBean.getData() != null) {
                String appBillno = loginBean.getData().getAppBillno();
                if (!StringUtils.isBlank(appBillno)) {
                    // BILLNOMAX is written only when it is empty, so an existing local value
                    // always wins over the server's appBillno.
                    String billnomax = SharedPreferencesUtil.getString("BILLNOMAX", "");
                    if (StringUtils.isBlank(billnomax)) {
                        SharedPreferencesUtil.putString("BILLNOMAX", appBillno);
                    }
                }

                int diff = loginBean.getData().getDiff();
                if (!StringUtils.isBlank(diff + "")) {
                    SharedPreferencesUtil.putString("DIFF", "" + diff);
                }

                //获取用户ID
                String userId = loginBean.getData().getUser().getUserid();
                if (!StringUtils.isBlank(userId + "")) {
                    SharedPreferencesUtil.putString("USERID", userId);
                }
                String custupdateflag = loginBean.getData().getUser().getCustupdateflag();
                if (StringUtils.isNotBlank(custupdateflag + "")) {
                    SharedPreferencesUtils.put("CustUpdateFlag", custupdateflag);
                }
                //门店ID
                int storeId = loginBean.getData().getUser().getSid();
                LogUtils.e("sid --- >>>" + storeId);
                if (!StringUtils.isBlank(storeId + "")) {
                    SharedPreferencesUtil.putString("STOREID", "" + storeId);
                }
                //总部ID
                int spId = loginBean.getData().getUser().getSpid();
                if (!StringUtils.isBlank(spId + "")) {
                    SharedPreferencesUtil.putString("PARENTSTOREID", "" + spId);
                }

                //后台预盘点时显示库存数量设置
                String checkstockflag = loginBean.getData().getUser().getCheckstockflag();
                LogUtils.e("后台预盘点时显示库存数量设置参数--->>>" + checkstockflag);
                if (!StringUtils.isBlank(checkstockflag + "")) {
                    SharedPreferencesUtils.put("InventoryStockflag", checkstockflag);
                }

                // Stored as its string form without a blank check, so it is overwritten on every
                // login.
                SharedPreferencesUtils.put("user_empower", "" + loginBean.getData().getUser().getRfid());

                int status = loginBean.getData().getStore().getStatus();
                if (!StringUtils.isBlank(status + "")) {
                    SharedPreferencesUtil.putString("MACHSTATUS", "" + status);
                }
                String wxcustflag = loginBean.getData().getStore().getWxcustflag();
                if (!StringUtils.isBlank(wxcustflag + "")) {
                    SharedPreferencesUtil.putString("store_wxcustflag", wxcustflag);
                }
                //门店BSID
                int bsId = loginBean.getData().getStore().getBsid();
                if (!StringUtils.isBlank(bsId + "")) {
                    SharedPreferencesUtil.putString("store_bisd", "" + bsId);
                }
                String batchFlag = loginBean.getData().getStore().getBatchFlag();
                if (!StringUtils.isBlank(batchFlag)) {
                    SharedPreferencesUtil.putString("batch_flag", batchFlag);
                }
                String updbflag = loginBean.getData().getMach().getUpdbflag();
                if (!StringUtils.isBlank(updbflag + "")) {
                    SharedPreferencesUtil.putString("UPDBFLAG", "" + updbflag);
                }
                //vip充值
                SharedPreferencesUtil.putString("vip_charge", "" + loginBean.getData().getMach().getVipcharge());
                SharedPreferencesUtil.putString("vip_money", "" + loginBean.getData().getMach().getVipmoney());
                //机号ID
                int machId = loginBean.getData().getMach().getId();
                if (!StringUtils.isBlank(machId + "")) {
                    SharedPreferencesUtil.putString("MACHID", "" + machId);
                }
                //机号号码
                String machNo = loginBean.getData().getMach().getCode();
                if (!StringUtils.isBlank(machNo)) {
                    SharedPreferencesUtil.putString("MACHNO", "" + machNo);
                }
                String acctype = loginBean.getData().getStore().getAcctype();
                if (!StringUtils.isBlank(acctype + "")) {
                    SharedPreferencesUtil.putString("LESHUAACCOUNT", "" + acctype);
                }
                int snflag = loginBean.getData().getStore().getSnflag();
                if (!StringUtils.isBlank(snflag + "")) {
                    SharedPreferencesUtil.putString("SNGFLAG", "" + snflag);
                }

                String vipPayAuthFlag = loginBean.getData().getVipPayAuthFlag();
                if (StringUtils.isNotEmpty(vipPayAuthFlag)) {
                    SharedPreferencesUtil.putString("vipPayAuthFlag", vipPayAuthFlag);
                }

                String validtime = loginBean.getData().getStore().getValidtime();
                if (!StringUtils.isBlank(validtime + "")) {
                    SharedPreferencesUtil.putString("VALIDTIME", "" + validtime);
                }

                //终端序列号
                String terminalsn = loginBean.getData().getStore().getTerminalsn();
                // When the check finds the serial blank the key is cleared, so a previous store's
                // serial does not carry over; the terminal key and paytype below follow the same
                // rule.
                if (!StringUtils.isBlank(terminalsn + "")) {
                    SharedPreferencesUtil.putString("TERMINALSN", "" + terminalsn);
                    WriteErrorLogUtils.writeErrorLog(null,"","登录获取--terminalsn" + terminalsn,"");
                } else {
                    SharedPreferencesUtil.putString("TERMINALSN", "");
                }
                //终端密钥
                String terminalkey = loginBean.getData().getStore().getTerminalkey();
                if (!StringUtils.isBlank(terminalkey + "")) {
                    SharedPreferencesUtil.putString("TERMINALKEY", "" + terminalkey);
                    // Only the fact that a key arrived is logged, never the key itself.
                    WriteErrorLogUtils.writeErrorLog(null,"","登录获取--terminalkey","");
                } else {
                    SharedPreferencesUtil.putString("TERMINALKEY", "");
                }
                String paytype = loginBean.getData().getStore().getPaytype();
                LogUtils.e("payType--->>>" + paytype);
                if (!StringUtils.isBlank(paytype + "")) {
                    SharedPreferencesUtil.putString("paytype", "" + paytype);
                } else {
                    SharedPreferencesUtil.putString("paytype", "");
                }
                //商户号码
                String vendorCode = loginBean.getData().getStore().getVendorcode();
                if (!StringUtils.isBlank(vendorCode + "")) {
                    SharedPreferencesUtil.putString("vendorcode", "" + vendorCode);
                }
                // Overwrites the ACCOUNT that saveUserAccount wrote from the typed account with
                // the store's own account, which is what the next same-account check will compare
                // against.
                String account = loginBean.getData().getStore().getAccount();
                if (!StringUtils.isBlank(account + "")) {
                    SharedPreferencesUtil.putString("ACCOUNT", "" + account);
                }
                //门店编号
                String storeNo = loginBean.getData().getStore().getCode();
                if (!StringUtils.isBlank(storeNo + "")) {
                    SharedPreferencesUtil.putString("STORECODE", "" + storeNo);
                }
                //手机号
                String mobile = loginBean.getData().getUser().getMobile();
                if (!StringUtils.isBlank(mobile + "")) {
                    SharedPreferencesUtil.putString("MOBILE", "" + mobile);
                }
                int rechargeFlag = loginBean.getData().getUser().getRechargeflag();
                if (!StringUtils.isBlank(rechargeFlag + "")) {
                    SharedPreferencesUtil.putString("RECHARGEFLAG", "" + rechargeFlag);
                }
                //用户是否禁用
                int stopflag = loginBean.getData().getUser().getStopflag();
                if (!StringUtils.isBlank(stopflag + "")) {
                    SharedPreferencesUtil.putString("USERSTOPFLAG", "" + stopflag);
                }
                //商户店名
                String name = loginBean.getData().getStore().getName();
                if (!StringUtils.isBlank(name + "")) {
                    SharedPreferencesUtil.putString("STORENAME", "" + name);
                }
                //行业名称
                String trade = loginBean.getData().getStore().getTrade();
                if (!StringUtils.isBlank(name + "")) {
                    SharedPreferencesUtil.putString("TRADE", trade);
                }
                loginBean.getData().getStore().getCode();
                if (!StringUtils.isBlank(name + "")) {
                    SharedPreferencesUtil.putString("STORENAME", "" + name);
                }
                String shoppaytype = loginBean.getData().getStore().getShoppaytype();
                if (StringUtils.isNotBlank(shoppaytype + "")) {
                    SharedPreferencesUtil.putString("shoppaytype", shoppaytype);
                }
                String itemtypeprv = loginBean.getData().getStore().getItemtypeprv();
                if (StringUtils.isNotBlank(itemtypeprv + "")) {
                    SharedPreferencesUtil.putString("itemtypeprv", itemtypeprv);
                }
                String applynewproflag = loginBean.getData().getStore().getApplynewproflag();
                // User code "1001" always gets "0" here, as does a blank flag; every other user
                // gets the store's value.
                if (StringUtils.isNotBlank(applynewproflag + "") && !"1001".equals(loginBean.getData().getUser().getCode())) {
                    SharedPreferencesUtil.putString("applynewproflag", applynewproflag);
                } else {
                    SharedPreferencesUtils.put("applynewproflag", "0");
                }
                int cashflag = loginBean.getData().getUser().getCashflag();
                if (!StringUtils.isBlank(cashflag + "")) {
                    SharedPreferencesUtil.putString("CASHFLAG", "" + cashflag);
                }
                //用户工号
                String userCode = loginBean.getData().getUser().getCode();
                if (!StringUtils.isBlank(userCode + "")) {
                    SharedPreferencesUtil.putString("USERCODE", "" + userCode);
                }
                //用户是否为管理员账户
                int isAdminFlag = loginBean.getData().getUser().getAdminflag();
                if (!StringUtils.isBlank(isAdminFlag + "")) {
                    SharedPreferencesUtil.putString("ISADMINFLAG", "" + isAdminFlag);
                }

                // Written without a check, so the value from each login replaces the last one.
                SharedPreferencesUtils.put("max_round_money", "" + loginBean.getData().getUser().getMaxround());

                //用户是否禁用
                int userStopflag = loginBean.getData().getUser().getStopflag();
                if (!StringUtils.isBlank(userStopflag + "")) {
                    SharedPreferencesUtil.putString("USERSTOPFLAG", userStopflag + "");
                }
                int userStatus = loginBean.getData().getUser().getStatus();
                if (!StringUtils.isBlank(userStatus + "")) {
                    SharedPreferencesUtil.putString("USERSTATUS", userStatus + "");
                }

                //userId
                String userId2 = loginBean.getData().getUser().getUserid();
                if (!StringUtils.isBlank(userId2 + "")) {
                    SharedPreferencesUtil.putString("OPERID", "" + userId2);
                }

                SharedPreferencesUtil.putString("RABBITMQ", loginBean.getData().getRabbitmq());

                SharedPreferencesUtils.put("shopcustpaytype", loginBean.getData().getStore().getShopcustpaytype());
                SharedPreferencesUtils.put("shoppaytype", loginBean.getData().getStore().getShoppaytype());
                SharedPreferencesUtils.put("store_address", loginBean.getData().getStore().getLinkaddr());
                SharedPreferencesUtils.put("store_fax", loginBean.getData().getStore().getFax());

                //颜色尺码
                SharedPreferencesUtil.putString("COLOR_SIZE", "" + loginBean.getData().getStore().getColorsizeflag());

                //记录用户信息
                SharedPreferencesUtil.putString("USER_ID", loginBean.getData().getUser().getUserid());
                SharedPreferencesUtil.putString("USER_NAME", loginBean.getData().getUser().getName());
                SharedPreferencesUtil.putString("PHONE_NUM", loginBean.getData().getUser().getMobile());

                //最小折扣
                SharedPreferencesUtils.put("min_discount", "" + loginBean.getData().getUser().getDsc());

                //最小批发折扣
                if (StringUtils.isNotBlank(loginBean.getData().getUser().getPfdsc())) {
                    SharedPreferencesUtils.put("min_pfdsc", "" + loginBean.getData().getUser().getPfdsc());
                } else {
                    SharedPreferencesUtils.put("min_pfdsc", "0");
                }

                SharedPreferencesUtils.put("USER_SUPFLAG", "" + loginBean.getData().getUser().getSupflag());

                //主页权限
                SharedPreferencesUtils.put("USER_HOMEPAGEPRVI", loginBean.getData().getUser().getHomepageprvi());

                SharedPreferencesUtils.put("itemtypeconfig", "" + loginBean.getData().getStore().getItemtypeconfig());
            }
        }

        private void getVasVersionInfo() {
            RetrofitApi.getApi().getVasVersionInfo("205").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(context.bindUntilEvent(ActivityEvent.DESTROY)).
                    subscribe(new YunObserver<RootDataBean>() {
                        @Override
                        public void onSuccess(RootDataBean response) {
                            try {
                                if (response.getData() != null) {
                                    if (response.getRetcode() == 0) {
                                        if (response.getData() != null) {

                                            JSON.toJSONString(response.getData());
                                            Map<String, Map<String, Object>> dataJsonObj = JSON.parseObject(JSON.toJSONString(response.getData()), Map.class);
                                            JSONObject jsonObjects = JSON.parseObject(JSON.toJSONString(dataJsonObj.get("212")));
                                            if (dataJsonObj.get("205") != null) {

                                                Object status = jsonObjects.get("status");
                                                SharedPreferencesUtils.put("Order_Goods", (new Double(status + "").intValue()) + "");
                                            } else {
                                                SharedPreferencesUtils.put("Order_Goods", "0");
                                            }

                                        } else {
                                            ToastUtils.showMessage("暂无数据");
                                        }
                                    } else {
                                        ToastUtils.showMessage(response.getRetmsg());
                                    }
                                } else {
                                    ToastUtils.showMessage("获取云图片权限失败");
                                }
                            } catch (Exception e) {
                                ToastUtils.showMessage("获取云图片权限失败");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            ToastUtils.showMessage("获取云图片权限失败");
                        }
                    });
        }

        /***
         * 保存收款权限标记
         * @param cashprvi
         * @param user
         */
        private void saveReceiveMoneyFlag(String cashprvi, User user) {
            // Maps each position of cashprvi onto one key from the cash_flag resource array, in
            // order, so key i gets character i. It reads the array through the context field, so
            // initSet must have run; a null cashprvi throws on the length check.
            LogUtils.e("cashprvi>>>" + cashprvi);
            String[] cashFlag = context.getResources().getStringArray(R.array.cash_flag);
            // Pads with zeros so every key has a character; with a 6-entry array and cashprvi
            // "101", the string becomes "101000" and the last three keys get '0'. A longer string
            // is left as is and only its first array-length characters are used for the keys.
            if (cashprvi.length() < cashFlag.length) {
                cashprvi = getNewCashprvi(cashprvi, cashFlag.length - cashprvi.length());
            }

            LogUtils.e("cashprvi2>>>" + user.getCashprvi2());
            char[] cashprviChar = cashprvi.toCharArray();

            // User code "1001" gets the string "1" for every key regardless of cashprvi; all other
            // users get the character at each key's position.
            if ("1001".equals(user.getCode())) {
                for (String cash_flag : cashFlag) {
                    //把收款方式的权限标记存起来
                    SharedPreferencesUtils.put(cash_flag, "1");
                }
            } else {
                for (int i = 0; i < cashFlag.length; i++) {
                    //把收款方式的权限标记存起来
                    SharedPreferencesUtils.put(cashFlag[i], cashprviChar[i]);
                }
            }

            // The extra positions are read only when cashprvi is exactly 100 characters after
            // padding; a shorter string padded to a smaller array length, or a longer one, skips
            // this whole block.
            if (cashprvi.length() == 100) {
                SharedPreferencesUtils.put("cash_time_card_sale", cashprvi.charAt(68));
                SharedPreferencesUtils.put("cash_time_card_return", cashprvi.charAt(69));
                SharedPreferencesUtils.put("cash_time_card_delay", cashprvi.charAt(72));
                SharedPreferencesUtils.put("cash_author", cashprvi.charAt(99));

                // cashprvi2 is appended so positions from 100 upward index into it: position 105
                // is index 5 of cashprvi2 and position 114 is its index 14. A null cashprvi2
                // appends the text "null", giving 104 characters, so none of the guards below
                // pass.
                String cashprviNew = cashprvi + user.getCashprvi2();
                if (cashprviNew.length() > 105) {
                    //秤重商品是否可以修改重量
                    LogUtils.e("计重商品是否可以修改重量--->>>" + cashprviNew.charAt(105));
                    SharedPreferencesUtils.put("ScaleProductUpdateWeight", cashprviNew.charAt(105));
                }
                //会员卡积分转余额
                if (cashprviNew.length() > 114) {
                    SharedPreferencesUtils.put("cash_card_point_dump_money", cashprviNew.charAt(114));
                }
                //会员兑换积分
                if (cashprviNew.length() > 115) {
                    SharedPreferencesUtils.put("cash_card_exchange_point", cashprviNew.charAt(115));
                }
                //会员多人消费
                if (cashprviNew.length() > 116) {
                    SharedPreferencesUtils.put("cash_card_more_consume", cashprviNew.charAt(116));
                }
                //会员多人退货
                if (cashprviNew.length() > 117) {
                    SharedPreferencesUtils.put("cash_card_more_return", cashprviNew.charAt(117));
                }
                //会员进店提醒
                if (cashprviNew.length() > 119) {
                    SharedPreferencesUtils.put("member_into_store_notify", cashprviNew.charAt(119));
                }
            }
        }

        /**
         * Appends length zeros to the input; a length of 0 or less returns it unchanged, and
         * ("11", 3) gives "11000".
         */
        private String getNewCashprvi(String cashprvi, int length) {
            StringBuilder s = new StringBuilder(cashprvi);
            for (int i = 0; i < length; i++) {
                s.append("0");
            }
            return s.toString();

        }

        // 所需要的所有权限信息
        private static String[] PERMISSIONS = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
        };


        /**
         * 缺少权限时请求所需权限
         *
         * @param activity
         */
        public void checkPermissions(Activity activity) {
            // Requests the whole list, not just the missing ones, whenever any one is missing; the
            // user's answer comes back to the activity's permission-result callback with request
            // code 1.
            if (lacksPermissions(PERMISSIONS)) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);

            }
        }

        /**
         * 判断是否缺少权限
         * @param permissions
         * @return
         */
        public boolean lacksPermissions(String... permissions) {
            // Returns true at the first denied permission; an empty argument list returns false.
            for (String permission : permissions) {
                if (lacksPermission(permission)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * 判断是否缺少权限
         *
         * @param permission
         * @return
         */
        private boolean lacksPermission(String permission) {
            // Uses the context field, so initSet must have run before any permission check.
            return ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_DENIED;
        }


        /**
         * Asks the server for version info and, when the list is not empty, opens NewVersionUI
         * with its first entry. Read and parse errors are swallowed by the catch, and a network
         * failure does nothing, so the caller gets no signal either way.
         */
        public void checkVersion() {
            HttpUtil.getInstance().getGetVersion(context, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.body() != null) {

                            String getVersion = response.body().string();
                            LogUtils.i("版本信息：" + getVersion);
                            // The TypeToken keeps the generic VersionBean parameter that a plain
                            // class literal would lose at runtime, so Gson builds VersionBean
                            // objects in the list.
                            Type listType = new TypeToken<RootDataListBean<VersionBean>>() {
                            }.getType();
                            RootDataListBean<VersionBean> rootDataListBean = new Gson().fromJson(getVersion, listType);
                            // A reply without a data list throws here and is swallowed by the
                            // catch; an empty list opens nothing.
                            if (rootDataListBean.getData().size() > 0) {
                                rootDataListBean.getData().get(0).getForceupdate();
                                Bundle bundle = new Bundle();
                                // The first entry is passed whole as a Parcelable under the key
                                // "version".
                                bundle.putParcelable("version", rootDataListBean.getData().get(0));
                                startActivity(context, NewVersionUI.class, bundle);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Local helper inside the callback: it always adds FLAG_ACTIVITY_NEW_TASK and
                // attaches the bundle only when it is non-null.
                public void startActivity(Context context, Class clazz, Bundle bundle) {
                    Intent intent = new Intent(context, clazz);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                    context.startActivity(intent);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }

    }
}
