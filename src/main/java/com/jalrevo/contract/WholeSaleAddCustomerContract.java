/*
 * Adds a wholesale customer online in two chained network calls: it checks that the required
 * fields are filled, asks the server for a new customer code, and only after a code arrives builds
 * a customer record and uploads it. The record is filled from the typed fields, the first locally
 * stored User and Mach rows, and timestamps. On a zero return code the activity is finished and
 * the record is posted on EventBus. initSet and Destroy form a pair around the activity's EventBus
 * subscription, sharing the context field. setData uses its own activity argument rather than that
 * field.
 */
package com.jalrevo.contract;

import android.widget.Toast;

import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.Mach;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.User;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.WholeSaleAddCustomerActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WholeSaleAddCustomerContract {
    public interface WholeSaleAddCustomerView extends BaseView<WholeSaleAddCustomerContract.WholeSaleAddCustomerPresenter>{
    }


    public static class WholeSaleAddCustomerPresenter implements BasePresenter {

        /**
         * Set only by initSet; Destroy unregisters this same object, so initSet must run first for
         * Destroy to have any effect.
         */
        private WholeSaleAddCustomerActivity context;


        @Override
        public void Destroy() {
            // The isRegistered guard makes any Destroy call after the first one do nothing.
            if (EventBus.getDefault().isRegistered(context)) {
                EventBus.getDefault().unregister(context);
            }
        }

        /**
         *  联网添加客户
         */
        public void setData(final WholeSaleAddCustomerActivity wholeSaleAddCustomerActivity, final String nameStr, final String contactStr, final String mobileStr,
                            final String addrStr, final String memoStr) {
            // Only name, contact and mobile are required; address and memo pass through unchecked.
            // On this early return no request is sent.
            if (StringUtils.isBlank(nameStr) || StringUtils.isBlank(contactStr) || StringUtils.isBlank(mobileStr)) {
                Toast.makeText(wholeSaleAddCustomerActivity, "名称/联系人/手机号不允许为空", Toast.LENGTH_SHORT).show();
                return;
            }
            //获取客户编号
            HttpUtil.getInstance().generateCode(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A missing body, bad JSON, or missing local User/Mach rows all throw
                        // inside this try and are only printed, with no toast shown.
                        String json = response.body().string();
                        // The anonymous TypeToken subclass keeps the generic argument, so Gson
                        // decodes data as an Integer instead of a generic number.
                        Type type = new TypeToken<RootDataBean<Integer>>() {
                        }.getType();
                        RootDataBean<Integer> bean = new Gson().fromJson(json, type);
                        LogUtils.i("获取客户编号：" + bean.getData());
                        //设置线上客户
                        if (bean.getData() != null) {
                            final CustomerInfoBean c = new CustomerInfoBean();
                            // The code is the integer rendered as text, so data 1005 becomes
                            // "1005".
                            c.setCode("" + bean.getData());
                            c.setDiscount(100);
                            c.setName(nameStr);
                            c.setLinkman(contactStr);
                            c.setMobile(mobileStr);
                            c.setAddress(addrStr);
                            c.setRemark(memoStr);
                            // Both rows must exist locally; creator, operator, sid and spid all
                            // come from the same user.
                            User user = LitePal.findFirst(User.class);
                            Mach mach = LitePal.findFirst(Mach.class);
                            c.setCreateid("" + user.getSpid());
                            c.setCreatename(user.getName());
                            c.setOperid("" + user.getSpid());
                            c.setOpername(user.getName());
                            // Created and updated stamps come from two separate calls, so they can
                            // differ by a few milliseconds.
                            c.setCreatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss.SSS"));
                            c.setUpdatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss.SSS"));
                            c.setAppupdateflag(1);
                            // The customer id is a 14-digit, second-resolution stamp followed by
                            // the machine's code. It is unique per machine only down to one
                            // second.
                            c.setCustid(DateUtils.getTimeStamp("yyyyMMddHHmmss") + mach.getCode());
                            c.setCode("" + bean.getData());
                            // The type code and its display name are set together and must stay
                            // matched.
                            c.setSuptype("01");
                            c.setSuptypename("普通会员");
                            c.setSid(user.getSid());
                            c.setSpid(user.getSpid());
                            c.setStatus(1);
                            // setTable takes a JSON array, so the single record is wrapped in a
                            // one-element list.
                            List<CustomerInfoBean> clientUnpdata = new ArrayList<>();
                            clientUnpdata.add(c);
                            HttpUtil.getInstance().setTable("t_customer_info",new Gson().toJson(clientUnpdata), "", "", new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {
                                        // A null body ends the callback silently, with no toast
                                        // and no finish.
                                        if (response.body() != null) {
                                            String json = response.body().string();
                                            RootDataBean rootDataBean = new Gson().fromJson(json, RootDataBean.class);
                                            // Return code 0 means the server accepted the row; any
                                            // other code shows the server's own message and leaves
                                            // the screen open.
                                            if (rootDataBean.getRetcode() == 0) {
                                                wholeSaleAddCustomerActivity.finishActivity();
                                                // Posts the same object that was uploaded, so
                                                // subscribers get the generated custid and code.
                                                EventBus.getDefault().post(c);
                                                Toast.makeText(wholeSaleAddCustomerActivity, "加入成功", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(wholeSaleAddCustomerActivity, rootDataBean.getRetmsg(), Toast.LENGTH_SHORT).show();
                                            }
                                            LogUtils.i(json);
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // Upload transport failures show the raw throwable message and
                                    // keep the screen open so the user can retry.
                                    Toast.makeText(wholeSaleAddCustomerActivity, t.getMessage(), Toast.LENGTH_SHORT).show();
                                    LogUtils.i(t.getMessage());
                                }
                            });
                        } else {
                            Toast.makeText(wholeSaleAddCustomerActivity, "客户编码获取失败！", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(wholeSaleAddCustomerActivity, t.getMessage(), Toast.LENGTH_SHORT).show();
                    LogUtils.i(t.getMessage());
                }
            });
        }

        /**
         * EventBus throws if an already registered subscriber registers again, so the check lets
         * initSet be called more than once.
         */
        public void initSet(WholeSaleAddCustomerActivity wholeSaleAddCustomerActivity) {
            context = wholeSaleAddCustomerActivity;
            //初始化EventBus
            if (!EventBus.getDefault().isRegistered(context)) {
                EventBus.getDefault().register(context);
            }
        }
    }
}
