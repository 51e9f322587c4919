/*
 * Shows a home-page summary of today's orders and payment totals for one of three business kinds
 * (retail, purchase or wholesale), chosen by a creation argument. onCreateView binds views, reads
 * the kind, sizes the layout and then calls getInfo, which fetches the totals from the server into
 * the shared data field and fills the order counters, the ManagerTotalPriceView and the
 * per-payment text views. Pull-to-refresh and matching EventBus events fetch again, while a
 * NewRetailSaleEvent instead adds one local sale or return into data and redraws without a network
 * call. Every figure is masked as "***" when ToolsUtils.isHomePagePrvi() is false.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.NewRetailSaleEvent;
import com.jalrevo.event.PurchaseSaleEvent;
import com.jalrevo.event.RetailSaleEvent;
import com.jalrevo.event.WholeSaleEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.FirstPageRootBean;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.widget.ManagerTotalPriceView;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountInfoFragment extends YunBaseFragment {
    /**
     * These kind codes are stored under CLICK_TYPE and also sent as the text type parameter of the
     * summary request, so changing a value changes what the server returns.
     */
    public static final int RETAIL = 1;
    public static final int PURCHASE = 2;
    public static final int WHOLE_SALE = 3;
    /**
     * Bundle key under which newInstance stores the kind and initIntentData reads it back.
     */
    public static final String CLICK_TYPE = "click_type";
    /**
     * Stays RETAIL when the fragment is built without arguments.
     */
    private int type = RETAIL;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_open_order_count)
    TextView tvOpenOrderCount;
    @BindView(R.id.ll_open_count)
    LinearLayout llOpenCount;
    @BindView(R.id.ll_open_money)
    LinearLayout llOpenMoney;
    @BindView(R.id.tv_open_order_money)
    TextView tvOpenOrderMoney;
    @BindView(R.id.ll_return_count)
    LinearLayout llReturnCount;
    @BindView(R.id.tv_return_order_count)
    TextView tvReturnOrderCount;
    @BindView(R.id.ll_return_money)
    LinearLayout llReturnMoney;
    @BindView(R.id.tv_return_order_money)
    TextView tvReturnOrderMoney;


    @BindView(R.id.tv_cash_hint)
    TextView tvCashHint;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.ll_cash)
    LinearLayout llCash;
    @BindView(R.id.tv_card_hint)
    TextView tvCardHint;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_other_hint)
    TextView tvOtherHint;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_wechat_hint)
    TextView tvWechatHint;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_other)
    View viewOther;
    @BindView(R.id.view_retail)
    View viewRetail;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_alihint)
    TextView tvAliHint;
    @BindView(R.id.mtpv)
    ManagerTotalPriceView mtpv;
    private Unbinder unbinder;


    /**
     * Width left for content after horizontal padding and gaps, computed once in setHeight.
     */
    private int canUseWidth;
    /**
     * Root view cached across view recreations so a second onCreateView rebinds the same inflated
     * tree instead of inflating again.
     */
    private View fragment_account_info;
    /**
     * Read once in initViews; when false, purchase money figures are masked even if the home-page
     * setting allows them.
     */
    private boolean canSeeInPriceFlag;

    /**
     * Use this factory rather than the constructor so the kind survives recreation through the
     * arguments bundle.
     */
    public static AccountInfoFragment newInstance(int type) {
        AccountInfoFragment accountInfoFragment = new AccountInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CLICK_TYPE, type);
        accountInfoFragment.setArguments(bundle);
        return accountInfoFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no parent container nothing is inflated or bound, and no event registration
        // happens.
        if (null == container) {
            return null;
        }
        if (null == fragment_account_info) {
            fragment_account_info = inflater.inflate(R.layout.fragment_account_info, container, false);
        }
        // Binding must come before the init calls because setHeight and initData touch the bound
        // views; initIntentData must run before initViews because setHeight branches on type.
        unbinder = ButterKnife.bind(this, fragment_account_info);
        initIntentData();
        initViews();
        initData();
        registerEvent();
        return fragment_account_info;
    }

    /**
     * Runs on the main thread with priority 100; each sale event only triggers work when it
     * matches this fragment's kind, so a wholesale event leaves the retail instance alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof RetailSaleEvent && type == RETAIL) {
            getInfo();
        } else if (event instanceof WholeSaleEvent && type == WHOLE_SALE) {
            getInfo();
        } else if (event instanceof PurchaseSaleEvent && type == PURCHASE) {
            getInfo();
        } else if (event instanceof NewRetailSaleEvent && type == RETAIL) {
            // A new retail sale is applied to the in-memory totals instead of refetching.
            if (data != null) {
                refreshUi(((NewRetailSaleEvent) event));
            }
        }
    }

    /**
     * Adds one finished retail sale or return into data and redraws; any exception (bad JSON,
     * empty master list, unparsable counts) is printed and the remaining steps are skipped, so
     * data may be left partly updated.
     */
    private void refreshUi(NewRetailSaleEvent event) {
        try {
            LogUtils.e("刷新之前的json---->>>" + new Gson().toJson(data));
            PayFlowBean payFlowBean = event.getData();
            // This local data is the sale's JSON text; the totals bean is reached through
            // this.data.
            String data = payFlowBean.getData();
            SaleLocalBean saleLocalBean = new Gson().fromJson(data, SaleLocalBean.class);
            // Only the first master record supplies the payment amount.
            SaleMasterBean saleMasterBean = saleLocalBean.getMasterList().get(0);
            // Sale flag "1" counts as an opened order; anything else counts as a return, whose
            // payment is added as an absolute value so a payment of -30 raises the return money by
            // 30.
            if ("1".equals(payFlowBean.getSaleFlag())) {
                this.data.setOpenqty(CalcUtils.add2(Double.parseDouble(this.data.getOpenqty()), 1) + "");
                this.data.setOpencount(CalcUtils.add2(Double.parseDouble(this.data.getOpencount()), saleMasterBean.getPayment()) + "");
            } else {
                this.data.setRetqty(CalcUtils.add2(Double.parseDouble(this.data.getRetqty()), 1) + "");
                this.data.setRetcount(CalcUtils.add2(Double.parseDouble(this.data.getRetcount()), Math.abs(saleMasterBean.getPayment())) + "");
            }
            List<SalePayWayBean> payWayList = saleLocalBean.getPayWayList();
            // Each pay line is merged by exact pay name into the existing list, adding its amount
            // minus change: a line paying 50 with 5 change adds 45.
            for (SalePayWayBean bean : payWayList) {
                List<FirstPageRootBean.DataBean.PaydataBean> payList = this.data.getPaydata();
                boolean flag = false;
                for (FirstPageRootBean.DataBean.PaydataBean payWayBean : payList) {
                    if (payWayBean.getPayname().equals(bean.getPayname())) {
                        payWayBean.setPayamt(CalcUtils.add2(payWayBean.getPayamt(), bean.getPayamt() - bean.getChangeamt()));
                        flag = true;
                        break;
                    }
                }
                // A name with no existing entry becomes a new entry, renamed to the "other" label
                // unless it is one of the four fixed names; setCardInfo later sums every non-fixed
                // entry into the other total.
                if (!flag) {
                    if (isOtherPayWay(bean.getPayname())) {
                        payList.add(new FirstPageRootBean.DataBean.PaydataBean(CalcUtils.sub2(bean.getPayamt(), bean.getChangeamt()), "其他"));
                    } else {
                        payList.add(new FirstPageRootBean.DataBean.PaydataBean(CalcUtils.sub2(bean.getPayamt(), bean.getChangeamt()), bean.getPayname()));
                    }
                }
            }
            LogUtils.e("刷新之后的json---->>>"+new Gson().toJson(this.data));
            mtpv.init();
            mtpv.setInfoList(this.data.getPaydata(), type);
            setCardInfo(this.data.getPaydata());
            tvOpenOrderCount.setText(ToolsUtils.isHomePagePrvi() ? UIUtils.getEndPrice2(Double.parseDouble(this.data.getOpenqty())) : "***");
            tvOpenOrderMoney.setText(ToolsUtils.isHomePagePrvi() ? UIUtils.getEndPrice2(Double.parseDouble(this.data.getOpencount())) : "***");
            tvReturnOrderCount.setText(ToolsUtils.isHomePagePrvi() ? UIUtils.getEndPrice2(Double.parseDouble(this.data.getRetqty())) : "***");
            tvReturnOrderMoney.setText(ToolsUtils.isHomePagePrvi() ? UIUtils.getEndPrice2(Double.parseDouble(this.data.getRetcount())) : "***");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for any name that is not cash, WeChat, Alipay or member card, including null.
     */
    private boolean isOtherPayWay(String payname) {
        return !"现金".equals(payname) && !"微信".equals(payname) && !"支付宝".equals(payname) && !"会员卡".equals(payname);
    }

    /**
     * Registered on each onCreateView and unregistered in onDestroyView, keeping the two balanced
     * when the view is rebuilt.
     */
    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        canSeeInPriceFlag = ToolsUtils.canSeeInPrice();
        setHeight();
    }

    /**
     * Guards setData so its reload runs only once per fragment instance.
     */
    private boolean loaded = false;

    private void initData() {
        LogUtils.d("---->>>" + type);
        // Store name is cut to 8 characters and handler name to 4 by getLimitText before display.
        tvStoreName.setText(UIUtils.getLimitText((String) SharedPreferencesUtils.get("store_name", ""), 8));
        tvSaleName.setText(UIUtils.getLimitText((String) SharedPreferencesUtils.get("handler_name", ""), 4));
        getInfo();

    }

    /**
     * Starts as an empty bean so refreshUi has an object to update; getInfo replaces it with the
     * server data on each successful load.
     */
    private FirstPageRootBean.DataBean data = new FirstPageRootBean.DataBean();

    private void getInfo() {
        // An empty user id is sent unless the "only_look_self" preference is "1", in which case
        // the stored USERID limits the totals to the current user.
        String userId = "";
        String isOnlySelf = (String) SharedPreferencesUtils.get("only_look_self", "");
        if ("1".equals(isOnlySelf)) {
            userId = SharedPreferencesUtil.getString("USERID", "");
        }
        RetrofitApi.getApi().getFirstPageParams(type + "", (String) SharedPreferencesUtils.get("current_mach_code", ""), userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new YunObserver<FirstPageRootBean>() {
            @Override
            public void onSuccess(FirstPageRootBean resultSupportVo) {
                // Both success and failure stop the refresh spinner, so a pull never leaves it
                // spinning.
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                // The reply only counts when its message contains the success text; otherwise the
                // screen keeps its previous values.
                if (resultSupportVo != null && resultSupportVo.getRetmsg().contains("成功")) {
                    FirstPageRootBean.DataBean data = resultSupportVo.getData();
                    if (data != null) {
                        AccountInfoFragment.this.data = data;
                        List<FirstPageRootBean.DataBean.PaydataBean> paydata = data.getPaydata();
                        if (type == RETAIL) {
                            // Retail counts and amounts arrive as strings and are parsed to double
                            // before formatting.
                            tvOpenOrderCount.setText(ToolsUtils.isHomePagePrvi() ? UIUtils.getEndPrice2(Double.parseDouble(data.getOpenqty())) : "***");
                            tvOpenOrderMoney.setText(ToolsUtils.isHomePagePrvi() ? UIUtils.getEndPrice2(Double.parseDouble(data.getOpencount())) : "***");
                            tvReturnOrderCount.setText(ToolsUtils.isHomePagePrvi() ? UIUtils.getEndPrice2(Double.parseDouble(data.getRetqty())) : "***");
                            tvReturnOrderMoney.setText(ToolsUtils.isHomePagePrvi() ? UIUtils.getEndPrice2(Double.parseDouble(data.getRetcount())) : "***");
                        } else if (type == WHOLE_SALE) {
                            setPrice(data, false);
                        } else {
                            setPrice(data, true);
                        }
                        // Wholesale and purchase show only two slots, built from the settled and
                        // unsettled amounts under the cash and member-card names.
                        if (type == WHOLE_SALE || type == PURCHASE) {
                            List<FirstPageRootBean.DataBean.PaydataBean> info = new ArrayList<>();
                            info.add(new FirstPageRootBean.DataBean.PaydataBean(data.getYjje(), "现金"));
                            info.add(new FirstPageRootBean.DataBean.PaydataBean(data.getWjje(), "会员卡"));
                            mtpv.init();
                            mtpv.setInfoList(info, type);
                            setWholePurchaseInfo(data);
                        } else if (paydata != null && paydata.size() > 0) {
                            mtpv.init();
                            mtpv.setInfoList(paydata, type);
                            setCardInfo(paydata);
                        } else {
                            // With no retail payment data, five zero entries are shown so every
                            // slot is drawn; when the server list is non-null it is cleared and
                            // refilled in place, which also changes the list held by data.
                            mtpv.init();
                            if (paydata == null) {
                                paydata = new ArrayList<>();
                            }
                            paydata.clear();
                            paydata.add(new FirstPageRootBean.DataBean.PaydataBean(0, "现金"));
                            paydata.add(new FirstPageRootBean.DataBean.PaydataBean(0, "微信"));
                            paydata.add(new FirstPageRootBean.DataBean.PaydataBean(0, "支付宝"));
                            paydata.add(new FirstPageRootBean.DataBean.PaydataBean(0, "会员卡"));
                            paydata.add(new FirstPageRootBean.DataBean.PaydataBean(0, "其他"));
                            mtpv.setInfoList(paydata, type);
                            setCardInfo(paydata);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Counts show as whole values from kdbs and tdbs; when isShowHongHong is true (purchase), the
     * two money fields are additionally masked unless canSeeInPriceFlag is set.
     */
    private void setPrice(FirstPageRootBean.DataBean data, boolean isShowHongHong) {
        if (isShowHongHong) {
            tvOpenOrderCount.setText(ToolsUtils.isHomePagePrvi() ? data.getKdbs() + "" : "***");
            tvOpenOrderMoney.setText(!canSeeInPriceFlag ? "***" : (ToolsUtils.isHomePagePrvi() ? UIUtils.getEndPrice2(data.getKdje()) : "***"));
            tvReturnOrderCount.setText(ToolsUtils.isHomePagePrvi() ? data.getTdbs() + "" : "***");
            tvReturnOrderMoney.setText(canSeeInPriceFlag && ToolsUtils.isHomePagePrvi() ? UIUtils.getEndPrice2(data.getTdje()) : "***");
        } else {
            tvOpenOrderCount.setText(ToolsUtils.isHomePagePrvi() ? data.getKdbs() + "" : "***");
            tvOpenOrderMoney.setText(ToolsUtils.isHomePagePrvi() ? UIUtils.getEndPrice2(data.getKdje()) : "***");
            tvReturnOrderCount.setText(ToolsUtils.isHomePagePrvi() ? data.getTdbs() + "" : "***");
            tvReturnOrderMoney.setText(ToolsUtils.isHomePagePrvi() ? UIUtils.getEndPrice2(data.getTdje()) : "***");
        }
    }

    /**
     * Reuses the cash, card and other views for settled, unsettled and total, whose labels
     * setHeight switched for non-retail kinds; purchase also hides all three amounts when
     * canSeeInPriceFlag is false.
     */
    private void setWholePurchaseInfo(FirstPageRootBean.DataBean data) {
        if (type == PURCHASE) {
            if (canSeeInPriceFlag) {
                tvCash.setText(ToolsUtils.isHomePagePrvi() ? "￥" + data.getYjje() : "￥ ***");
                tvCard.setText(ToolsUtils.isHomePagePrvi() ? "￥" + data.getWjje() : "￥ ***");
                tvOther.setText(ToolsUtils.isHomePagePrvi() ? "￥" + data.getHjje() : "￥ ***");
            } else {
                tvCash.setText("￥ ***");
                tvCard.setText("￥ ***");
                tvOther.setText("￥ ***");
            }
        } else {
            tvCash.setText(ToolsUtils.isHomePagePrvi() ? "￥" + data.getYjje() : "￥ ***");
            tvCard.setText(ToolsUtils.isHomePagePrvi() ? "￥" + data.getWjje() : "￥ ***");
            tvOther.setText(ToolsUtils.isHomePagePrvi() ? "￥" + data.getHjje() : "￥ ***");
        }
    }

    /**
     * Routes each entry to its view by exact pay name and sums every other name into one total:
     * entries named "bank" 10 and "other" 5 show 15 in the other view. A repeated fixed name
     * overwrites its view, and fixed names absent from the list leave their view's previous text.
     */
    private void setCardInfo(List<FirstPageRootBean.DataBean.PaydataBean> paydata) {
        // amt stays 0, so each entry is passed through add2 with zero.
        Double amt = 0.;
        double other = 0.;
        for (int i = 0; i < paydata.size(); i++) {
            FirstPageRootBean.DataBean.PaydataBean paydataBean = paydata.get(i);
            if ("现金".equals(paydataBean.getPayname())) {
                tvCash.setText(ToolsUtils.isHomePagePrvi() ? "￥" + CalcUtils.add2(amt, paydataBean.getPayamt()) : "￥ ***");
            } else if ("微信".equals(paydataBean.getPayname())) {
                tvWechat.setText(ToolsUtils.isHomePagePrvi() ? "￥" + CalcUtils.add2(amt, paydataBean.getPayamt()) : "￥ ***");
            } else if ("支付宝".equals(paydataBean.getPayname())) {
                tvAlipay.setText(ToolsUtils.isHomePagePrvi() ? "￥" + CalcUtils.add2(amt, paydataBean.getPayamt()) : "￥ ***");
            } else if ("会员卡".equals(paydataBean.getPayname())) {
                tvCard.setText(ToolsUtils.isHomePagePrvi() ? "￥" + CalcUtils.add2(amt, paydataBean.getPayamt()) : "￥ ***");
            } else {
                other += CalcUtils.add2(amt, paydataBean.getPayamt());
            }
        }
        tvOther.setText(ToolsUtils.isHomePagePrvi() ? "￥" + other : "￥ ***");
    }

    private void setHeight() {
        // With dp2px giving 30, 15 and 24 px on a 1080 px wide screen, this is 1080 - 60 - 45 - 48
        // = 927, and each row is then 185 px high.
        canUseWidth = UIUtils.getScreenWight(mContext) - UIUtils.dp2px(10) * 2 - UIUtils.dp2px(5) * 3 - UIUtils.dp2px(8) * 2;// 计算的除去padding之后的距离
        ViewGroup.LayoutParams layoutParams = llOpenCount.getLayoutParams();
        int totalwidth = canUseWidth / 5;// 总宽度分成5等份
        layoutParams.height = totalwidth;
        llOpenCount.setLayoutParams(layoutParams);
        // Non-retail kinds hide the two retail-only payment slots and relabel the rest as settled,
        // unsettled and total.
        if (type != RETAIL) {
            llWechat.setVisibility(View.GONE);
            llAli.setVisibility(View.GONE);
            tvCashHint.setText("已结");
            tvCardHint.setText("未结");
            tvOtherHint.setText("合计");
            viewOther.setVisibility(View.VISIBLE);
            viewRetail.setVisibility(View.GONE);
        }
        swipeRefresh.setColorSchemeResources(R.color.title_bar_color);
        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white);
        // Pull-to-refresh always refetches from the server rather than reusing local totals.
        swipeRefresh.setOnRefreshListener(() -> {
            getInfo();
        });
    }

    /**
     * 读取传入的类型
     */
    private void initIntentData() {
        if (getArguments() != null) {
            // getInt returns 0 if the key is missing while arguments exist, which matches none of
            // the three kinds.
            type = getArguments().getInt(CLICK_TYPE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view references, so code that runs after this must not touch them;
        // the cached root view is kept for the next onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the header and totals the first time it is called; it uses bound views, so it must
     * run only after onCreateView has bound them.
     */
    public void setData() {
        if (loaded) {
            return;
        }
        loaded = true;
        initData();
    }


}
