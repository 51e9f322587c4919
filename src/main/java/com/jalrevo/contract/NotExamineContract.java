/*
 * Handles a screen listing one customer's unreviewed wholesale orders, and opens a new order for
 * that customer. initSet reads the order list and the customer from the launching intent, and
 * getAdapter wraps that same list. checkNotExamineOrder clears and refills this list in place from
 * the server, keeping only the current customer's orders, then signals through its callback.
 * openNewOrder asks the server to create a wholesale order and, on success, opens the cash
 * collection screen with the customer and the new order.
 */
package com.jalrevo.contract;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jalrevo.adapter.NotExamineAdapter;
import com.jalrevo.callback.ReturnDatasCallBack;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.PFSaleMasterBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootInnerDataBean;
import com.jalrevo.module.Store;
import com.jalrevo.module.WholeSaleNewOrderBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.LogUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.CollectMoneyMainActivity;
import com.jalrevo.view.NotExamineActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotExamineContract {
    public interface NotExamineView extends BaseView<NotExaminePresenter> {
    }

    public static class NotExaminePresenter implements BasePresenter {

        private NotExamineActivity context;

        private CustomerInfoBean customerInfoBean;//客户信息

        private List<PFSaleMasterBean> data;

        @Override
        public void Destroy() {

        }

        public void initSet(NotExamineActivity context) {
            this.context = context;

            // If the intent carries no "data" extra this stays null. checkNotExamineOrder's clear
            // then throws inside its try block, and its callback is skipped.
            data = context.getIntent().getParcelableArrayListExtra("data");

            customerInfoBean = (CustomerInfoBean) context.getIntent().getSerializableExtra("CustomerInfoBean");
        }

        public NotExamineAdapter adapter;

        public NotExamineAdapter getAdapter() {
            // Each call builds a new adapter over the shared list and replaces the public field.
            adapter=new NotExamineAdapter(context, data);
            return adapter;
        }

        /**
         * 开新单
         */
        public void openNewOrder() {
            // The first stored Store supplies the bsid. Both it and the customer from the intent
            // are required; otherwise only a toast is shown.
            Store store = LitePal.findFirst(Store.class);
            if (store != null && customerInfoBean != null) {
                HttpUtil.getInstance().wholeSaleAdd(store.getBsid() + "", customerInfoBean.getCustid() + "", customerInfoBean.getName()
                        , customerInfoBean.getMobile(), customerInfoBean.getLinkman(), customerInfoBean.getAddress(), "1", customerInfoBean.getOperid(),
                        customerInfoBean.getOpername(), new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    Gson gson = new Gson();
                                    // A response with no body makes this line throw. The catch
                                    // below then only prints the stack trace, and nothing else
                                    // happens.
                                    String responseContent = response.body().string();
                                    LogUtils.i("开新单:" + responseContent);
                                    RootDataBean<WholeSaleNewOrderBean> rootBean = gson.fromJson(responseContent,
                                            new TypeToken<RootDataBean<WholeSaleNewOrderBean>>() {
                                            }.getType());
                                    WholeSaleNewOrderBean data = rootBean.getData();
                                    // Only when the server returns order data is the dialog
                                    // dismissed and the collection screen started, with type 3,
                                    // the customer and the new order. Any other outcome leaves the
                                    // dialog open.
                                    if (rootBean.getData() != null) {
                                        context.dismissCustomDialog();
                                        Intent intent1 = new Intent(context, CollectMoneyMainActivity.class);
                                        intent1.putExtra("type", 3);
                                        intent1.putExtra("CustomerInfoBean", customerInfoBean);
                                        intent1.putExtra("WholeSaleNewOrderBean", data);
                                        context.startActivity(intent1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // Network failure is only logged. The user sees no message and the
                                // dialog stays open.
                                LogUtils.i("开新单错误:" + t.getMessage());
                            }
                        });
            } else {
                Toast.makeText(context, "客户资料不存在", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 判断是否存在未审核单据
         */
        public void checkNotExamineOrder(final ReturnDatasCallBack<Void> callBack) {
            HttpUtil.getInstance().wholeSaleFindList(0 + "", 1 + "", new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Gson gson = new Gson();
                    try {
                        // The list is cleared before parsing, so a parse or network-body error
                        // leaves it empty and the callback uncalled.
                        data.clear();
                        String responseContent = response.body().string();
                        Log.i(" ", "" + responseContent);
                        RootInnerDataBean<PFSaleMasterBean> rootDataBean = gson.fromJson(responseContent, new TypeToken<RootInnerDataBean<PFSaleMasterBean>>() {
                        }.getType());
                        if (rootDataBean.getData() != null) {
                            // The inner list is re-serialised and parsed again with an explicit
                            // list type, so that each element is a PFSaleMasterBean.
                            List<PFSaleMasterBean> oldData = gson.fromJson(gson.toJson(rootDataBean.getData().getData()),
                                    new TypeToken<List<PFSaleMasterBean>>() {
                                    }.getType());

                            List<PFSaleMasterBean> newData = new ArrayList<>();
                            boolean dataChange = false;
                            for (PFSaleMasterBean bean : oldData) {
                                // Objects.equals treats two null customer ids as equal. A null
                                // customerInfoBean throws here and is caught below.
                                if (Objects.equals(bean.getCustid(), customerInfoBean.getCustid())) {
                                    dataChange = true;
                                    newData.add(bean);
                                }
                            }

                            // dataChange is true exactly when newData is non-empty, so the shared
                            // list ends empty when no order belongs to this customer.
                            if (dataChange) {
                                data.addAll(newData);
                            }

                            // Fires whenever the server returned data, even if no order matched.
                            // The outcome is in the shared list, not in the callback argument.
                            callBack.returnData(new Void[0]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }
}
