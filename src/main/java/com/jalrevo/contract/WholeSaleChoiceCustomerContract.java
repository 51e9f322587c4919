package com.jalrevo.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import com.jalrevo.adapter.QueryCustomerAdapter;
import com.jalrevo.callback.ReturnDataCallBack;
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
import com.jalrevo.view.WholeSaleChoiceCustomerActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Contract for choosing the customer of a wholesale order.
 */
public class WholeSaleChoiceCustomerContract {
    public interface WholeSaleChoiceCustomerView extends BaseView<WholeSaleChoiceCustomerContract.WholeSaleChoiceCustomerPresenter> {
    }


    /**
     * Presenter that lists locally stored customers. On a pick it either hands the customer back
     * to the caller (return flow) or checks the server for unreviewed orders first.
     */
    public static class WholeSaleChoiceCustomerPresenter implements BasePresenter {

        private WholeSaleChoiceCustomerActivity context;
        private QueryCustomerAdapter adapter;
        private int type;
        private boolean isReturn;


        @Override
        public void Destroy() {
            if (EventBus.getDefault().isRegistered(context)) {
                EventBus.getDefault().unregister(context);
            }
        }

        /**
         * 从本地数据库读取客户，展示客户列表
         */
        public void getAdapter(final WholeSaleChoiceCustomerActivity wholeSaleChoiceCustomerActivity, final ReturnDataCallBack<QueryCustomerAdapter> returnDataCallBack) {
            // The adapter field is set only after this asynchronous query finishes. The caller
            // receives it through returnDataCallBack, not as a return value.
            LitePal.findAllAsync(CustomerInfoBean.class).listen(new FindMultiCallback<CustomerInfoBean>() {
                @Override
                public void onFinish(List<CustomerInfoBean> t) {
                    adapter = new QueryCustomerAdapter(wholeSaleChoiceCustomerActivity, type, t, new ReturnDatasCallBack() {
                        @Override
                        public void returnData(Object... args) {
                            //退货时直接返回所选客户，否则检查单据
                            if (isReturn) {
                                // The adapter callback must pass the chosen customer at index 1.
                                CustomerInfoBean data = (CustomerInfoBean) args[1];
                                Intent intent = new Intent();
                                intent.putExtra("CustomerInfoBean", data);
                                // Return flow: the caller gets RESULT_OK with the customer under
                                // the "CustomerInfoBean" extra.
                                context.setResult(Activity.RESULT_OK, intent);
                                context.finishActivity();
                            } else {
                                checkNotExamineOrder(args);
                            }
                        }
                    });
                    returnDataCallBack.returnData(adapter);
                }
            });

        }


        public QueryCustomerAdapter getAdapter() {
            return adapter;
        }

        /**
         * 查询是否有未审核单据
         */
        private void checkNotExamineOrder(Object[] args) {
            // The dialog is dismissed only in the type 3 branch, and only once a response carrying
            // data arrives.
            context.showCustomDialog("查询未审核单据中...");
            final CustomerInfoBean customerInfoBean = (CustomerInfoBean) args[1];
            //查询服务器是否有未审核单据
            if (type == 3) {
                HttpUtil.getInstance().wholeSaleFindList("0", "1", new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Gson gson = new Gson();
                        try {
                            String json = response.body().string();
                            Log.i(" ", "" + json);
                            Type type = new TypeToken<RootInnerDataBean<PFSaleMasterBean>>() {
                            }.getType();
                            RootInnerDataBean<PFSaleMasterBean> bean = gson.fromJson(json, type);
                            if (bean.getData() != null) {
                                // The inner data is serialised again and parsed back so it becomes
                                // a typed list of PFSaleMasterBean.
                                List<PFSaleMasterBean> data = gson.fromJson(gson.toJson(bean.getData().getData()), new TypeToken<List<PFSaleMasterBean>>() {
                                }.getType());

                                List<PFSaleMasterBean> temp = new ArrayList<>();
                                boolean bl = false;
                                // Keeps only the orders of the chosen customer. Objects.equals
                                // lets null custids compare without throwing.
                                for (PFSaleMasterBean pfSaleMasterBean : data) {
                                    if (Objects.equals(pfSaleMasterBean.getCustid(), customerInfoBean.getCustid())) {
                                        bl = true;
                                        temp.add(pfSaleMasterBean);
                                    }
                                }
                                //有未审核单据
                                if (bl) {
                                    Toast.makeText(context, "有未审核单据", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(context, NotExamineActivity.class);
                                    // PFSaleMasterBean must be Parcelable for this list to be
                                    // written into the intent.
                                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) temp);
                                    intent.putExtra("CustomerInfoBean", (CustomerInfoBean) args[1]);
                                    context.startActivity(intent);
                                } else {
                                    //没有未审核单据
                                    openNewOrder(customerInfoBean);
                                }
                                // The picker closes on both paths, after either the review list or
                                // a new order has been started.
                                context.dismissCustomDialog();
                                context.finishActivity();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
            } else {
                Intent intent = new Intent(context, CollectMoneyMainActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("CustomerInfoBean", (CustomerInfoBean) args[1]);
                context.startActivity(intent);
            }
        }

        /**
         * 查询
         */
        public void searchCustomer(String queryStr) {
            // Matches the query as a substring of name, contact or mobile, so an empty query
            // matches every row where one of these is non-null. getAdapter must have finished
            // first, because adapter is used here.
            List<CustomerInfoBean> list = LitePal.where("name like ? or linkman like ? or mobile like ?", "%" + queryStr + "%", "%" + queryStr + "%", "%" + queryStr + "%").find(CustomerInfoBean.class);
            adapter.setData(list);
        }

        public void initSet(WholeSaleChoiceCustomerActivity wholeSaleChoiceCustomerActivity) {
            context = wholeSaleChoiceCustomerActivity;
            // When the extras are absent, type defaults to 3 and isReturn to false.
            type = wholeSaleChoiceCustomerActivity.getIntent().getIntExtra("type", 3);
            isReturn = wholeSaleChoiceCustomerActivity.getIntent().getBooleanExtra("isReturn", false);
            if (!EventBus.getDefault().isRegistered(context)) {
                EventBus.getDefault().register(context);
            }
        }

        /**
         * 新单接口，开单后进入开单界面
         */
        public void openNewOrder(final CustomerInfoBean customerInfoBean) {
            // A new order needs both a stored Store row, whose bsid is sent, and a customer.
            // Otherwise a toast reports the missing data.
            final Store storeConfig = LitePal.findFirst(Store.class);
            if (storeConfig != null && customerInfoBean != null) {
                HttpUtil.getInstance().wholeSaleAdd(storeConfig.getBsid() + "",
                        customerInfoBean.getCustid() + "",
                        customerInfoBean.getName(),
                        customerInfoBean.getMobile(),
                        customerInfoBean.getLinkman(),
                        customerInfoBean.getAddress(),
                        "1",
                        customerInfoBean.getOperid(),
                        customerInfoBean.getOpername(),
                        new Callback<ResponseBody>() {

                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    Gson gson = new Gson();
                                    String json = response.body().string();
                                    LogUtils.i("开新单:" + json);
                                    Type type = new TypeToken<RootDataBean<WholeSaleNewOrderBean>>() {
                                    }.getType();
                                    RootDataBean<WholeSaleNewOrderBean> bean = gson.fromJson(json, type);
                                    WholeSaleNewOrderBean data = bean.getData();
                                    // The order screen opens with type 3 only when the server
                                    // returned order data. Otherwise nothing is shown.
                                    if (bean.getData() != null) {
                                        Intent intent = new Intent(context, CollectMoneyMainActivity.class);
                                        intent.putExtra("type", 3);
                                        intent.putExtra("CustomerInfoBean", customerInfoBean);
                                        intent.putExtra("WholeSaleNewOrderBean", data);
                                        context.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // A failure is only logged, so the user gets no message.
                                LogUtils.i("开新单错误:" + t.getMessage());
                            }
                        });
            } else {
                Toast.makeText(context, "客户资料不存在", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
