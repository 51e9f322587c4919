/*
 * Presenter for the main activity. setFunction loads the bottom-tab functions (datatype "3") from
 * LitePal, writes five defaults with their fragments when none exist, gives loaded rows new
 * fragments, and passes the list back through ReturnFunctionsInter. getFunctionList and
 * getPageAdapter read that list, so they belong in or after the callback. initData registers the
 * activity on EventBus, shows a loading dialog, starts four download tasks and fetches customers
 * to replace the local customer table. Back presses close the app only when the second press comes
 * within two seconds of the prompt.
 */
package com.jalrevo.contract;

import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.Toast;

import com.jalrevo.R;
import com.jalrevo.adapter.FlycoPageAdapter;
import com.jalrevo.download.ExchangeAllDataTask;
import com.jalrevo.download.ExchangePayWayTask;
import com.jalrevo.download.ExchangeSysUserTask;
import com.jalrevo.download.ExchangeVipTypeTask;
import com.jalrevo.download.LoadDataCallBack;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.module.RootInnerDataBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.MainActivity;
import com.jalrevo.view.fragment.FunctionPlusFragment;
import com.jalrevo.view.fragment.HomeFragment;
import com.jalrevo.view.fragment.PurchaseFragment;
import com.jalrevo.view.fragment.RetailFragment;
import com.jalrevo.view.fragment.SettingFragment;
import com.jalrevo.view.fragment.WholeSalesFragment;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainContract {
    public interface MainView extends BaseView<MainPreference> {
    }

    public static class MainPreference implements BasePresenter {
        /**
         * Set by initData; Destroy and onBackPressed both use it.
         */
        private MainActivity context;
        private Disposable subscribe;


        @Override
        public void Destroy() {
            EventBus.getDefault().unregister(context);
            // Guarded because the disposable may never have been set.
            if (subscribe != null) {
                subscribe.dispose();
            }
        }

        //功能
        private ArrayList<FunctionBean> mFunctionList;
        private FlycoPageAdapter mAdapter;
        /**
         * Time of the last back press that showed the exit prompt; it starts at 0, so the first
         * press always prompts.
         */
        private long exitTime;

       public void setFunction(final ReturnFunctionsInter inter) {
           // Asynchronous and unsorted, so tab order follows the order LitePal returns the rows.
           LitePal.where("datatype = ?","3").findAsync(FunctionBean.class).listen(new FindMultiCallback<FunctionBean>() {
               @Override
               public void onFinish(List<FunctionBean> functionBeans) {
                   // A new list on each callback, so a reference taken earlier through
                   // getmFunctionList does not see the new entries.
                   mFunctionList = new ArrayList<>();
                   if(functionBeans.size() == 0){
                       // Defaults get their fragments here, passed straight to the constructor;
                       // the trailing 3 matches the datatype queried above.
                       mFunctionList.add(new FunctionBean("首页", new HomeFragment(), R.mipmap.home, R.mipmap.home_select, 3));
                       mFunctionList.add(new FunctionBean("零售", RetailFragment.newInstance("零售"), R.mipmap.wholesale_normal, R.mipmap.wholesale_select, 3));
                       mFunctionList.add(new FunctionBean("采购", PurchaseFragment.newInstance("采购"), R.mipmap.purchase_normal, R.mipmap.purchase_select, 3));
                       mFunctionList.add(new FunctionBean("批发", WholeSalesFragment.newInstance("批发"), R.mipmap.stock_normal, R.mipmap.stock_select, 3));
                       mFunctionList.add(new FunctionBean("设置", new SettingFragment(), R.mipmap.setting_normal, R.mipmap.setting_select, 3));
                       LitePal.saveAll(mFunctionList);
                   }else {
                       mFunctionList.addAll(functionBeans);
                       // Loaded rows get fresh fragment instances from addFragments.
                       addFragments(mFunctionList);
                   }
                   inter.returnFunctions(mFunctionList);
               }
           });
        }

        /**
         * 给每一个功能设置一个碎片
         */
        private void addFragments(ArrayList<FunctionBean> functionBeans) {
            // Chooses a fragment by function name. Example: a loaded "零售" row gets
            // FunctionPlusFragment.newInstance("零售"), not the RetailFragment used when the
            // defaults were first written.
            for (FunctionBean functionBean : functionBeans) {
                String name = functionBean.getFunctionName();
                switch (name){
                    case "首页":
                        functionBean.setFragment(new HomeFragment());
                        break;
                    case "设置":
                        functionBean.setFragment(new SettingFragment());
                        break;
                    default:
                        functionBean.setFragment(FunctionPlusFragment.newInstance(functionBean.getFunctionName()));
                        break ;

                }
            }
        }

        public interface ReturnFunctionsInter{
            void returnFunctions(ArrayList<FunctionBean> list);
        }

        /**
         * Copies the entries into a new list typed as CustomTabEntity; it throws if called before
         * setFunction's callback has filled mFunctionList.
         */
        public ArrayList<CustomTabEntity> getFunctionList() {
            ArrayList<CustomTabEntity> arrayList = new ArrayList<>();
            arrayList.addAll(mFunctionList);
            return arrayList;
        }

        /**
         * Builds and stores a new adapter on each call, over the current mFunctionList.
         */
        public FlycoPageAdapter getPageAdapter(MainActivity work) {

            FragmentManager fragmentManager = work.getSupportFragmentManager();
            mAdapter = new FlycoPageAdapter(fragmentManager, mFunctionList);
            return mAdapter;
        }

        public void onBackPressed(MainActivity work) {
            // Example: exitTime 0 and a press at 10000 ms gives a prompt and sets exitTime to
            // 10000. A press at 11500 (gap 1500) exits; a press at 12500 (gap 2500) prompts again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(work, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // Uses the activity stored by initData, not the work argument.
                context.finishAllActivity();
                context.exitApp();
            }
        }

        public void initData(final MainActivity work) {
            this.context = work;
            // Guarded for the same reason as in HomeFragmentContract: registering a subscriber
            // twice throws.
            if (!EventBus.getDefault().isRegistered(work)) {
                EventBus.getDefault().register(work);
            }
            // The failure callbacks below dismiss this dialog; the success callbacks only log.
            work.showCustomDialog("获取商品数据中...");
            //获取商品表数据
            int delay = 5000;
            // Passes 8000 instead of 5000 to each task on Lollipop (API 21) and later.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                delay = 8000;
            }
             ExchangeAllDataTask exchangeAllDataTask = new ExchangeAllDataTask(work,delay, new LoadDataCallBack() {
                    @Override
                    public void onSuccess(Object... success) {
                       LogUtils.e("商品表获取保存成功");
                    }

                    @Override
                    public void onFail(Object... fail) {
                        work.dismissCustomDialog();
                        ToastUtils.showMessage("获取商品数据失败");
                    }

                    @Override
                    public void onPreLoad(Object... values) {

                    }
                });
             // The tasks are started one after another and this method does not wait for any of
             // them; each reports through its own callback.
             exchangeAllDataTask.execute();
            //获取用户表数据
            ExchangeSysUserTask exchangeSysUserTask = new ExchangeSysUserTask(work,delay, new LoadDataCallBack() {
                @Override
                public void onSuccess(Object... success) {
                    LogUtils.e("用户表获取保存成功");
                }

                @Override
                public void onFail(Object... fail) {
                    work.dismissCustomDialog();
                    ToastUtils.showMessage("获取用户数据失败");
                }

                @Override
                public void onPreLoad(Object... values) {

                }
            });
            exchangeSysUserTask.execute();
            //获取支付类型表数据
            ExchangePayWayTask exchangePayWayTask = new ExchangePayWayTask(work,delay, new LoadDataCallBack() {
                @Override
                public void onSuccess(Object... success) {
                    LogUtils.e("支付类型表获取保存成功");
                }

                @Override
                public void onFail(Object... fail) {
                    work.dismissCustomDialog();
                    ToastUtils.showMessage("获取支付类型数据失败");
                }

                @Override
                public void onPreLoad(Object... values) {

                }
            });
            exchangePayWayTask.execute();
            //获取会员类型表数据
            ExchangeVipTypeTask exchangeVipTypeTask = new ExchangeVipTypeTask(work,delay, new LoadDataCallBack() {
                @Override
                public void onSuccess(Object... success) {
                    LogUtils.e("会员类型表获取保存成功");
                }

                @Override
                public void onFail(Object... fail) {
                    work.dismissCustomDialog();
                    ToastUtils.showMessage("获取会员类型表数据失败");
                }

                @Override
                public void onPreLoad(Object... values) {

                }
            });
            exchangeVipTypeTask.execute();

            // The customer request is made independently of the four tasks above, and its result
            // does not touch the loading dialog.
            HttpUtil.getInstance().getCostomer("0", "9999", new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // On an error response body() is null, so the call throws and the catch
                        // below handles it.
                        String result = response.body().string();
                        LogUtils.d("客户档案表---" + result);
                        Log.i("CUSTOMER_INFO:", "" + result);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        RootInnerDataBean<CustomerInfoBean> resultInfoBean = gson.fromJson(result
                                , new TypeToken<RootInnerDataBean<CustomerInfoBean>>() {
                                }.getType());
                        // Only a non-empty list replaces the local table; missing or empty data
                        // leaves the existing rows untouched.
                        if (resultInfoBean.getData() != null && resultInfoBean.getData().getData().size() > 0) {
                            //取出json字符串
                            String returnData = gson.toJson(resultInfoBean.getData().getData());
                            final List<CustomerInfoBean> list = gson.fromJson(returnData, new TypeToken<List<CustomerInfoBean>>() {
                            }.getType());
                            // Saving waits for the delete callback, so new rows are written only
                            // after the old ones are removed.
                            LitePal.deleteAllAsync(CustomerInfoBean.class).listen(new UpdateOrDeleteCallback() {
                                @Override
                                public void onFinish(int rowsAffected) {
                                    for (CustomerInfoBean customerInfoBean : list) {
                                        // The server id is copied into main_id, and each save
                                        // matches rows on code.
                                        customerInfoBean.setMain_id(customerInfoBean.getId());
                                        customerInfoBean.saveOrUpdateAsync("code=?", customerInfoBean.getCode());
                                    }
                                }
                            });
                            // Safe to index 0 because the list was parsed from the data checked as
                            // non-empty above.
                            Log.i("vip_type",""+list.get(0).toString());
                        }
                    } catch (Exception e) {
                        // Parse and IO errors are printed and otherwise ignored.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }

        /**
         * Returns the live list, which is null before setFunction's callback.
         */
        public ArrayList<FunctionBean> getmFunctionList() {
            return mFunctionList;
        }

        /**
         * Replaces the reference only; an adapter built earlier keeps the old list.
         */
        public void setmFunctionList(ArrayList<FunctionBean> mFunctionList) {
            this.mFunctionList = mFunctionList;
        }

        public FlycoPageAdapter getmAdapter() {
            return mAdapter;
        }

        public void setmAdapter(FlycoPageAdapter mAdapter) {
            this.mAdapter = mAdapter;
        }

        public long getExitTime() {
            return exitTime;
        }

        /**
         * Setting this changes the start of the two-second double-press window used by
         * onBackPressed.
         */
        public void setExitTime(long exitTime) {
            this.exitTime = exitTime;
        }
    }
}
