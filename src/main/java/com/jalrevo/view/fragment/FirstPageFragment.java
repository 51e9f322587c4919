package com.jalrevo.view.fragment;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.activity.MessageActivity;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.bean.ServerMessageBean;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.callback.UserEmpowerReturnListener;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.ServerMessageChangeEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.Inner2Data;
import com.jalrevo.module.RootInner2DataBean;
import com.jalrevo.retail.acivity.NewRetailPayActivity;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.StatementActivity;
import com.jalrevo.view.activity.CashCollectionStatisticsActivity;
import com.jalrevo.view.activity.ProductSaleActivity;
import com.jalrevo.view.activity.SelectClientActivity;
import com.jalrevo.view.activity.SelectGrocersActivity;
import com.jalrevo.view.activity.WholeSaleStatisticsActivity;
import com.jalrevo.view.dialog.UserEmpowerDialog;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页->tab1
 */

public class FirstPageFragment extends YunBaseFragment {


    ImageView ivServerMessage;
    ImageView ivShowIcon;
    TabLayout tableLayout;
    ViewPager viewpager;
    FrameLayout flContent;
    TextView tvGoodsNum;
    TextView tvStoreName;
    TextView tvSaleName;
    TextView tvInputBarcode;
    TextView tvRetail;
    TextView tvWholeSale;
    TextView tvPurchasePutLibrary;
    Unbinder unbinder;

    private String[] tabs = {"商品统计", "采购统计", "批发统计"
    };

    private List<YunBaseFragment> tabFragmentList = new ArrayList<>();


    private int currentPosition = 0;
    private int initPosition = 0;
    private int tempCurrentPos = 0;


    private AccountInfoFragment retail;
    private AccountInfoFragment whole;
    private AccountInfoFragment purchase;

    private LayoutTransition mTransition;

    /**
     * 零售，批发，采购
     */


    private String[] switchTextArray = {"商品零售", "批发销售", "采购入库"};
    private int[] switchIconArray = {R.mipmap.icon_scan_product, R.mipmap.icon_select_client, R.mipmap.icon_select_grocers};
    private View fragment_first_page = null;


    //是否更新数据
    private boolean isRequestData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without a container no view is created, and none of the binding, setup or event
        // registration below runs.
        if (container == null) {
            return null;
        }

        // The inflated view is kept and reused when the view is recreated, so inflation happens
        // once per fragment instance. Binding, setup and event registration still run on every
        // call.
        if (fragment_first_page == null) {
            fragment_first_page = inflater.inflate(R.layout.fragment_first_page, container, false);
        }
        LogUtils.d("FirstPageFragment getUserVisibleHint()" + this.getUserVisibleHint());
        LogUtils.d(TAG + "---->>>FirstPageFragment。。。。");
        unbinder = ButterKnife.bind(this, fragment_first_page);

        // The store name is shortened by getLimitText with a limit of 8. Both values fall back to
        // an empty string when nothing is stored.
        tvStoreName.setText(UIUtils.getLimitText((String) SharedPreferencesUtils.get("store_name", ""), 8));
        tvSaleName.setText((String) SharedPreferencesUtils.get("handler_name", ""));
        initViews();
        initData();
        registerEvent();
        return fragment_first_page;

    }

    /**
     * 注册接收消息
     */

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * 接受事件
     *
     * @param event
     */

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {

        // Only ServerMessageChangeEvent triggers a refetch; other events are ignored. Delivery on
        // MAIN lets the handler update views directly.
        if (event instanceof ServerMessageChangeEvent) {
            initData();
        }
    }

    /**
     * 查询服务器消息列表
     */


    private void initData() {
        // The request runs on the io scheduler and its result is handled on the main thread.
        // Binding until DESTROY drops the subscription once the fragment is destroyed. A failure
        // is only logged, and the badge keeps its previous value.
        RetrofitApi.getApi().getServerMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        serverMessageResponse(responseBody);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        LogUtils.e("出错了" + throwable.toString());
                    }
                });
    }


    /**
     * 消息响应
     *
     * @param responseBody
     */
    private void serverMessageResponse(ResponseBody responseBody) {
        Type type = new TypeToken<RootInner2DataBean<ServerMessageBean>>() {
        }.getType();
        // If parsing yields null, or the data part is null, serverMessageList and the badge stay
        // as they were.
        RootInner2DataBean serverMessageBeanRootInner2DataBean = (RootInner2DataBean) ResponseBodyUtils.disposeResponseBody(responseBody, type, "", false);
        if (serverMessageBeanRootInner2DataBean != null) {
            Inner2Data inner2Data = serverMessageBeanRootInner2DataBean.getData();
            if (inner2Data != null) {
                serverMessageList = inner2Data.getList();
                showNewMessage();
            }
        }
    }

    private void showNewMessage() {
        // The count is reset before recounting so that repeated calls from onResume and from
        // events do not add up. For example, 5 messages with 2 having isread == 0 give a badge of
        // "2". Zero unread messages, or an empty list, hides the badge.
        NEW_MESSAGE_COUNT = 0;
        if (serverMessageList.size() > 0) {
            for (ServerMessageBean serverM : serverMessageList) {
                if (serverM.getIsread() == 0) {
                    NEW_MESSAGE_COUNT++;
                }
            }
        }

        if (NEW_MESSAGE_COUNT > 0) {
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText(NEW_MESSAGE_COUNT + "");
        } else {
            tvGoodsNum.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a message and returns false for cash-man users, so callers only need to check the
     * result.
     */
    private boolean getCanEnterFlag() {
        boolean canEnter = true;
        if (ToolsUtils.isCashMan()) {
            ToastUtils.showMessage("无此权限");
            canEnter = false;
        }
        return canEnter;
    }


    /**
     * These are static, so they outlive this fragment instance. onResume can redraw the badge from
     * the last fetch before a new request returns.
     */
    public static List<ServerMessageBean> serverMessageList = new ArrayList<>();
    public static int NEW_MESSAGE_COUNT = 0;

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_server_message:
            case R.id.tv_goods_num://消息

                clickServerMessage();

                break;
            case R.id.iv_show_icon://切换
            case R.id.tv_retail:

                //权限判断
                if (ToolsUtils.isCashManV2() || (ToolsUtils.isCashManV2() || SharedPreferencesUtil.getString("CASHFLAG", "").equals("1"))) {
                    NewRetailPayActivity.startActivity(mContext, null);
                } else {
                    ToastUtils.showMessage("无此权限！");
                }
                break;
            case R.id.ll_purchase_put_library://采购入库

                if (ToolsUtils.isCashMan()) {
                    ToastUtils.showMessage("无此权限！");
                } else {
                    openPurchaseInbound();
                }
                break;
            case R.id.ll_purchase_put_repertory://采购统计
                // For every permission lookup, the callback code means: "0" granted, "1" denied,
                // anything else means the lookup failed. cancel does nothing. The same statistics
                // activity serves purchase (1) and wholesale (0).
                AuthPermissionsUtils.getAuthPermission(mContext, "0307", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String code) {
                        if ("0".equals(code)) {
                            if (getCanEnterFlag()) {
                                WholeSaleStatisticsActivity.startActivity(mContext, WholeSaleStatisticsActivity.PURCHASE_PUT_REPERTORY);
                            }

                        } else if ("1".equals(code)) {
                            LogUtils.e("采购退货单据");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });

                break;
            case R.id.ll_whole_sale://批发销售
                if (ToolsUtils.isCashMan()) {
                    ToastUtils.showMessage("无此权限！");
                } else {
                    openWholeSaleSell();
                }
                break;
            case R.id.ll_whole_sale_statistics://批发统计
                AuthPermissionsUtils.getAuthPermission(mContext, "0407", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String code) {
                        if ("0".equals(code)) {
                            if (getCanEnterFlag()) {
                                WholeSaleStatisticsActivity.startActivity(mContext, WholeSaleStatisticsActivity.WHOLE_SALE);
                            }

                        } else if ("1".equals(code)) {
                            LogUtils.e("采购退货单据");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.ll_retail_money_much:
                //零售收款统计
                AuthPermissionsUtils.getAuthPermission(mContext, "0210", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String code) {
                        if ("0".equals(code)) {
                            if (ToolsUtils.isCashManV2() || (ToolsUtils.isCashManV2() || SharedPreferencesUtil.getString("CASHFLAG", "").equals("1"))) {
                                // If the cash statement center flag is off, a UserEmpowerDialog
                                // must report success before the statistics screen opens. A failed
                                // or dismissed grant opens nothing.
                                if (!CashFlagUtils.getCashStatementCenterFlag()) {
                                    //弹出权限
                                    new UserEmpowerDialog(getActivity(), 27, new UserEmpowerReturnListener() {
                                        @Override
                                        public void userEmpower(boolean success) {
                                            if (success) {
                                                CashCollectionStatisticsActivity.startActivity(getActivity());
                                            }
                                        }
                                    }).show();
                                } else {
                                    CashCollectionStatisticsActivity.startActivity(getActivity());
                                }
                            } else {
                                ToastUtils.showMessage("无此权限！");
                            }

                        } else if ("1".equals(code)) {
                            LogUtils.e("采购退货单据");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.ll_retail_analyze:


                //商品销售分析
                AuthPermissionsUtils.getAuthPermission(mContext, "0214", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String code) {
                        if ("0".equals(code)) {
                            if (ToolsUtils.isCashManV2() || (ToolsUtils.isCashManV2() || SharedPreferencesUtil.getString("CASHFLAG", "").equals("1"))) {
                                if (!CashFlagUtils.getCashStatementCenterFlag()) {
                                    //弹出权限
                                    new UserEmpowerDialog(getActivity(), 27, new UserEmpowerReturnListener() {
                                        @Override
                                        public void userEmpower(boolean success) {
                                            if (success) {
                                                ProductSaleActivity.startActivity(getActivity());
                                            }
                                        }
                                    }).show();
                                } else {
                                    ProductSaleActivity.startActivity(getActivity());
                                }
                            } else {
                                ToastUtils.showMessage("无此权限！");
                            }


                        } else if ("1".equals(code)) {
                            LogUtils.e("采购退货单据");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });


                break;
            case R.id.tv_input_barcode://扫码点单

                clickInputBarcode();
                break;

            case R.id.tv_more:
                StatementActivity.startActivity(mContext);
                break;
        }
    }

    private void clickServerMessage() {
        MessageActivity.startCurrentActivity(mContext);

    }


    /**
     * 输码点单
     */

    private void clickInputBarcode() {
        NewRetailPayActivity.startActivity(mContext, null);
    }

    /**
     * 进入批发
     */

    private void openWholeSaleSell() {
        AuthPermissionsUtils.getAuthPermission(mContext, "0404", new SureCancelCallBack<String>() {
            @Override
            public void sure(String code) {
                if ("0".equals(code)) {
                    if (ToolsUtils.isCashMan()) {
                        ToastUtils.showMessage("无此权限");
                    } else {
                        SelectClientActivity.startActivity(mContext, SelectClientActivity.WHOLE_SALE_TYPE);
                    }

                } else if ("1".equals(code)) {
                    LogUtils.e("批发销售");
                    ToastUtils.showMessage(mContext, "无此权限");
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 进入采购
     */

    private void openPurchaseInbound() {

        AuthPermissionsUtils.getAuthPermission(mContext, "0304", new SureCancelCallBack<String>() {
            @Override
            public void sure(String code) {
                if ("0".equals(code)) {
                    if (ToolsUtils.isCashMan()) {
                        ToastUtils.showMessage("无此权限");
                    } else {
                        // Even when permission is granted, nothing opens and no message appears
                        // unless isSupflag is true.
                        if (ToolsUtils.isSupflag()) {
                            SelectGrocersActivity.startActivity(mContext, SelectGrocersActivity.PURCHASE_PUT_REPERTORY);
                        }

                    }

                } else if ("1".equals(code)) {
                    LogUtils.e("采购入库");
                    ToastUtils.showMessage(mContext, "无此权限");
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Runs the action for the current switch position: 0 retail, 1 wholesale ("0404"), 2 purchase
     * inbound ("0304"). These use the same checks as openWholeSaleSell and openPurchaseInbound.
     */
    private void clickShowIcon() {
        LogUtils.d(TAG + "--->>>" + currentPosition);
        switch (currentPosition) {
            case 0:
                if (ToolsUtils.isCashManV2() || (ToolsUtils.isCashManV2() || SharedPreferencesUtil.getString("CASHFLAG", "").equals("1"))) {
                    NewRetailPayActivity.startActivity(mContext, null);
                } else {
                    ToastUtils.showMessage("无此权限！");
                }
                break;

            case 1:

                AuthPermissionsUtils.getAuthPermission(mContext, "0404", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String code) {
                        if ("0".equals(code)) {
                            if (ToolsUtils.isCashMan()) {
                                ToastUtils.showMessage("无此权限");
                            } else {
                                SelectClientActivity.startActivity(mContext, SelectClientActivity.WHOLE_SALE_TYPE);
                            }

                        } else if ("1".equals(code)) {
                            LogUtils.e("批发销售");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case 2:
                AuthPermissionsUtils.getAuthPermission(mContext, "0304", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String code) {
                        if ("0".equals(code)) {
                            if (ToolsUtils.isCashMan()) {
                                ToastUtils.showMessage("无此权限");
                            } else {
                                if (ToolsUtils.isSupflag()) {
                                    SelectGrocersActivity.startActivity(mContext, SelectGrocersActivity.PURCHASE_PUT_REPERTORY);
                                }

                            }

                        } else if ("1".equals(code)) {
                            LogUtils.e("采购入库");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
        }
    }


    /**
     * num == -1为左滑动，num==1为右滑动
     *
     * @param num
     */


    public void setSwitchFunctionViews(int num) {

        // The sign of num chooses the slide-in animation. num == 0 keeps the animator that was set
        // before and only redraws the current entry.
        if (num > 0) {
            //向右滑动
            mTransition.setAnimator(LayoutTransition.APPEARING, UIUtils.getInAnimRight(this));
        } else if (num < 0) {
            //向左滑动
            mTransition.setAnimator(LayoutTransition.APPEARING, UIUtils.getInAnimLeft(this));
        }


        // The wrap-around resets to the opposite end instead of taking a modulo, so it is exact
        // only for steps of one. With three entries, position 0 with num -1 becomes 2, and
        // position 2 with num +1 becomes 0.
        currentPosition += num;


        // The icon is hidden while its text and background change and shown again at the end.
        // Making it visible again is what lets the APPEARING animator set above play.
        ivShowIcon.setVisibility(View.INVISIBLE);


        if (currentPosition < 0) {
            currentPosition = switchIconArray.length - 1;
        } else if (currentPosition >= switchIconArray.length) {
            currentPosition = 0;
        }

        setChoiceItem(currentPosition);


        tvRetail.setText(switchTextArray[currentPosition]);

        ivShowIcon.setBackgroundResource(switchIconArray[currentPosition]);

        // The two side labels show the neighbours of the current entry, wrapping at both ends. At
        // position 0, tvWholeSale shows "采购入库" and tvPurchasePutLibrary shows "批发销售". At position
        // 2, they show "批发销售" and "商品零售".
        if (currentPosition == 0) {
            tvWholeSale.setText(switchTextArray[switchTextArray.length - 1]);
            tvPurchasePutLibrary.setText(switchTextArray[currentPosition + 1]);
        } else if (currentPosition == switchTextArray.length - 1) {
            tvWholeSale.setText(switchTextArray[currentPosition - 1]);
            tvPurchasePutLibrary.setText(switchTextArray[0]);
        } else {
            tvWholeSale.setText(switchTextArray[currentPosition - 1]);
            tvPurchasePutLibrary.setText(switchTextArray[currentPosition + 1]);
        }

        ivShowIcon.setVisibility(View.VISIBLE);


        // Barcode entry is offered only while the retail entry (position 0) is current.
        if (currentPosition == 1 || currentPosition == 2) {
            tvInputBarcode.setVisibility(View.GONE);
        } else {
            tvInputBarcode.setVisibility(View.VISIBLE);
        }

    }

    private void initViews() {


        // Users who pass the retail check start on the retail panel; everyone else starts on panel
        // 1.
        if (ToolsUtils.isCashManV2() || (ToolsUtils.isCashManV2() || SharedPreferencesUtil.getString("CASHFLAG", "").equals("1"))) {
            initPosition = 0;
            setChoiceItem(0);
        } else {
            initPosition = 1;
            setChoiceItem(1);
        }

        tableLayout.getChildAt(0).setSelected(true);
        tableLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tab position is passed straight to setChoiceItem, so the order in tabs has
                // to match the cases there: 0 retail, 1 purchase, 2 whole.
                initPosition = tab.getPosition();
                setChoiceItem(initPosition);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Pages and titles come from tabFragmentList and tabs by the same position, so the list
        // must not hold more entries than tabs.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return tabFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });

    }


    /**
     * Hides every panel, then shows or adds exactly one. Each panel is created on first use and
     * kept afterwards, so switching back shows it again instead of rebuilding it. Index 0 shows
     * retail (newInstance(1)), 1 shows purchase (newInstance(2)) and 2 shows whole
     * (newInstance(3)). Any other index commits a transaction that only hides panels.
     */
    private void setChoiceItem(int index) {
        FragmentManager fm = getChildFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // 隐藏所有Fragment
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (retail == null) {
                    retail = AccountInfoFragment.newInstance(1);
                    transaction.add(R.id.fl_content, retail);
                } else {
                    transaction.show(retail);
                }
                break;
            case 1:
                if (purchase == null) {
                    purchase = AccountInfoFragment.newInstance(2);
                    transaction.add(R.id.fl_content, purchase);
                } else {
                    transaction.show(purchase);
                }
                break;
            case 2:
                if (whole == null) {
                    whole = AccountInfoFragment.newInstance(3);
                    transaction.add(R.id.fl_content, whole);
                } else {
                    transaction.show(whole);
                }
                break;
        }
        // commit() is asynchronous and throws IllegalStateException if it is called after the
        // state has been saved.
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (retail != null) {
            transaction.hide(retail);
        }
        if (whole != null) {
            transaction.hide(whole);
        }
        if (purchase != null) {
            transaction.hide(purchase);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws the badge from the static state without a network request. This relies on
        // onCreateView having bound tvGoodsNum.
        showNewMessage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings. The cached view is bound again in the next onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onCreateView, but unregistration waits until onDestroy.
        EventBus.getDefault().unregister(this);
    }
}
