/*
 * Shows the detail of one member notification: a header filled from the bean passed in the intent,
 * a consumption table and a store-visit record list. The table and the list can each be filtered
 * by 7, 15 or 30 days. onCreate reads the bean, wires the two radio groups and fills the header. A
 * single detail request then returns the 7-day sales, the labels and the visits together. Other
 * ranges are fetched on demand and kept in per-range list fields, where null means not fetched yet
 * and an empty list means fetched with no rows. The open-bills button hands the member to the
 * retail pay screen.
 */
package com.jalrevo.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevo.R;
import com.jalrevo.adapter.MemberNotifyRecordAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberIntoRootBean;
import com.jalrevo.bean.MemberNotifyBean;
import com.jalrevo.bean.VipIntoLabelBean;
import com.jalrevo.bean.VipIntoStoreRecordBean;
import com.jalrevo.bean.VipSaleDetailBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.retail.acivity.NewRetailPayActivity;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.widget.ByFlowLayout;
import com.jalrevo.view.widget.ByMemberSaleView;
import com.jalrevo.view.widget.MemberLabelTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员消息中心详情页面
 */

public class MemberNotifyDetailActivity extends YunBaseActivity {

    /**
     * Intent extra key under which startCurrentActivity stores the notification bean and
     * initIntentData reads it back.
     */
    private static final String MEMBER = "member";
    @BindView(R.id.rb_sale_seven)
    RadioButton rbSaleSeven;
    @BindView(R.id.rb_sale_fifteen)
    RadioButton rbSaleFifteen;
    @BindView(R.id.rb_sale_thirty)
    RadioButton rbSaleThirty;
    @BindView(R.id.bt_open_new_bills)
    Button btOpenNewBills;
    @BindView(R.id.tv_goods_record)
    TextView tvGoodsRecord;
    @BindView(R.id.iv_no_sale)
    ImageView ivNoSale;
    @BindView(R.id.tv_no_sale)
    TextView tvNoSale;
    @BindView(R.id.tv_consume_record)
    TextView tvConsumeRecord;
    @BindView(R.id.rb_into_seven)
    RadioButton rbIntoSeven;
    @BindView(R.id.rb_into_fifteen)
    RadioButton rbIntoFifteen;
    @BindView(R.id.rb_into_thirty)
    RadioButton rbIntoThirty;
    @BindView(R.id.rb_into_sixty)
    RadioButton rbIntoSixty;
    @BindView(R.id.rb_sale_sixty)
    RadioButton rbSaleSixty;

    @BindView(R.id.byMemberSaleTable)
    ByMemberSaleView byMemberSaleTable;
    @BindView(R.id.tv_goods_record1)
    TextView tvIntoRecord;
    @BindView(R.id.rv_into_record)
    RecyclerView rvIntoRecord;
    @BindView(R.id.ll_no_into_record)
    LinearLayout llNoIntoRecord;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.iv_member_head)
    ImageView ivMemberHead;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_member_grade)
    TextView tvMemberGrade;
    @BindView(R.id.tv_member_number)
    TextView tvMemberNumber;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.flowLayout)
    ByFlowLayout flowLayout;
    @BindView(R.id.cl_member_info)
    ConstraintLayout clMemberInfo;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_vip_money)
    TextView tvVipMoney;
    @BindView(R.id.ll_vip_money)
    LinearLayout llVipMoney;
    @BindView(R.id.tv_vip_point)
    TextView tvVipPoint;
    @BindView(R.id.ll_vip_point)
    LinearLayout llVipPoint;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_vip_total)
    LinearLayout llVipTotal;
    @BindView(R.id.tv_consume_amt)
    TextView tvConsumeAmt;
    @BindView(R.id.tv_into_time)
    TextView tvIntoTime;
    @BindView(R.id.tv_member_label)
    MemberLabelTextView tvMemberLabel;
    @BindView(R.id.tv_last_consume_time)
    TextView tvLastConsumeTime;
    @BindView(R.id.view_sex)
    LinearLayout viewSex;
    @BindView(R.id.cl_consume_info)
    ConstraintLayout clConsumeInfo;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.rg_into_group)
    RadioGroup rgIntoGroup;
    /**
     * Notification passed in by the caller; it supplies the vipid for every request and all header
     * values. When it is null, showMemberInfo, all three requests and clickOpenBills return at
     * once, so the screen stays empty.
     */
    private MemberNotifyBean bean;

    /**
     * 跳转当前页面
     * @param activity 来源页面
     * @param bean 会员消息
     */
    public static void startCurrentActivity(YunBaseActivity activity, MemberNotifyBean bean) {
        // The bean goes in as an extra that initIntentData reads back with getSerializableExtra.
        Intent i = new Intent(activity, MemberNotifyDetailActivity.class);
        i.putExtra(MEMBER, bean);
        activity.startActivity(i);
    }

    /**
     * Per-range caches for the consumption table. null means no successful fetch yet, and
     * refreshSaleRecordTable then sends a request. An empty list means a fetch succeeded with no
     * rows, and the empty view is shown without a request. saleSevenList is filled only by the
     * detail request, never by executeRequestSaleRecord.
     */
    private List<VipSaleDetailBean> saleSevenList;
    private List<VipSaleDetailBean> saleFifteenList;
    private List<VipSaleDetailBean> saleThirtyList;
    /**
     * Visit-record caches with the same null/empty meaning, read by showIntoRecordList;
     * intoSevenList is likewise set only from the detail response.
     */
    private List<VipIntoStoreRecordBean> intoSevenList;
    private List<VipIntoStoreRecordBean> intoFifteenList;
    private List<VipIntoStoreRecordBean> intoThirtyList;
    /**
     * Shared by all three visit ranges. It is built once by createIntoAdapter, whose row count
     * fixes the list height; after that only its data is replaced.
     */
    private MemberNotifyRecordAdapter adapter;
    /**
     * True while initViews sets the default seven-day checks, so those listener calls only
     * recolour the buttons instead of loading data. initViews sets it to false at the end; after
     * that, selecting seven days shows the cached seven-day data.
     */
    private boolean first = true;


    /**
     * Order matters: views must be bound before initViews touches them. The bean must be read
     * before showMemberInfo uses it and before initData sends the detail request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_into_detail);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initData();
    }

    @OnClick({R.id.bt_open_new_bills, R.id.iv_back})
    public void onViewClicked(View view) {
        // Wired by ButterKnife through the OnClick annotation; back finishes the activity, and
        // open-bills goes to clickOpenBills.
        switch (view.getId()) {
            case R.id.bt_open_new_bills:
                clickOpenBills();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 获取intent传过来的值
     */
    private void initIntentData() {
        // A missing extra leaves bean null, which every later step treats as nothing to show.
        if (getIntent() != null) {
            bean = (MemberNotifyBean) getIntent().getSerializableExtra(MEMBER);
        }
    }

    private void initViews() {
        // The filter view in the title area is hidden on this screen.
        tvFilter.setVisibility(View.GONE);

        //过滤时间条件选择
        rgGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            // Recolours the range buttons so the checked one is white and the others dark grey,
            // then shows that range's table. Only the seven-day case looks at first; the 15 and 30
            // cases refresh on every check.
            switch (i){
                case R.id.rb_sale_seven:
                    rbSaleSeven.setTextColor(UIUtils.getColor(R.color.white));
                    rbSaleFifteen.setTextColor(UIUtils.getColor(R.color.color_333333));
                    rbSaleThirty.setTextColor(UIUtils.getColor(R.color.color_333333));
                    if (!first) {
                        refreshSaleTable(7);
                    }
                    break;
                case R.id.rb_sale_fifteen:
                    rbSaleSeven.setTextColor(UIUtils.getColor(R.color.color_333333));
                    rbSaleFifteen.setTextColor(UIUtils.getColor(R.color.white));
                    rbSaleThirty.setTextColor(UIUtils.getColor(R.color.color_333333));

                    // For example, picking 15 days calls refreshSaleTable(15). The first time this
                    // sends a request; after a successful fetch it reuses saleFifteenList.
                    refreshSaleTable(15);
                    break;
                case R.id.rb_sale_thirty:
                    rbSaleSeven.setTextColor(UIUtils.getColor(R.color.color_333333));
                    rbSaleFifteen.setTextColor(UIUtils.getColor(R.color.color_333333));
                    rbSaleThirty.setTextColor(UIUtils.getColor(R.color.white));

                    refreshSaleTable(30);
                    break;
                    default:break;
            }

        });
        // The listener is already registered here, so if this call changes the group's selection,
        // the seven-day case runs with first still true. The button turns white, but no table is
        // loaded because getMemberDetail delivers the 7-day sales.
        rbSaleSeven.setChecked(true);

        //过滤时间条件选择
        rgIntoGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            // Mirrors the sales listener for visit records: recolour, then call getIntoRecordList
            // for 15 or 30, and for 7 only once first is false.
            switch (i){
                case R.id.rb_into_seven:
                    rbIntoSeven.setTextColor(UIUtils.getColor(R.color.white));
                    rbIntoFifteen.setTextColor(UIUtils.getColor(R.color.color_333333));
                    rbIntoThirty.setTextColor(UIUtils.getColor(R.color.color_333333));
                    if (!first) {
                        getIntoRecordList(7);
                    }
                      break;
                case R.id.rb_into_fifteen:
                    rbIntoSeven.setTextColor(UIUtils.getColor(R.color.color_333333));
                    rbIntoFifteen.setTextColor(UIUtils.getColor(R.color.white));
                    rbIntoThirty.setTextColor(UIUtils.getColor(R.color.color_333333));
                    getIntoRecordList(15);
                    break;
                case R.id.rb_into_thirty:
                    rbIntoSeven.setTextColor(UIUtils.getColor(R.color.color_333333));
                    rbIntoFifteen.setTextColor(UIUtils.getColor(R.color.color_333333));
                    rbIntoThirty.setTextColor(UIUtils.getColor(R.color.white));
                    getIntoRecordList(30);
                    break;
                    default:break;
            }
        });

        // Must follow the listener registration. The initial seven-day check only recolours; the
        // 7-day visit records are shown by createIntoList from the detail request.
        rbIntoSeven.setChecked(true);

        // Fills the header from the bean straight away; the network data arrives later through
        // initData.
        showMemberInfo();

        // From here on, selecting seven days reads saleSevenList and intoSevenList through the
        // same paths as the other ranges.
        first = false;
    }

    private void showMemberInfo() {
        if (bean == null) return;

        // customertype 1 shows the new-customer tag in orange; every other value shows the
        // existing-customer tag in green.
        if(bean.getCustomertype() == 1) {
            tvMemberLabel.setText("新用户");
            tvMemberLabel.setShow_color(UIUtils.getColor(R.color.color_F78000));
        } else {
            tvMemberLabel.setText("老用户");
            tvMemberLabel.setShow_color(UIUtils.getColor(R.color.color_009C56));
        }
        // No load is started for a blank image name. The default member icon serves both as
        // placeholder and on error, the decoded resource is cached on disk, and no animation is
        // played.
        if (StringUtils.isNotBlank(bean.getImageurl())){
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(false)
                    .placeholder(R.mipmap.icon_member_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .error(R.mipmap.icon_member_default);

            // The stored value is a relative image name appended to the picture host.
            // Glide.with(this) ties the load to this activity's lifecycle.
            Glide.with(this).load("http://pictures.example/" + bean.getImageurl()).apply(options)
                    .into(ivMemberHead);
        }
        // Only the exact value for male shows the boy icon; any other value, including null, shows
        // the girl icon.
        if ("男".equals(bean.getSex())) {
            ivSex.setImageResource(R.mipmap.icon_boy);
        } else {
            ivSex.setImageResource(R.mipmap.icon_girl);
        }
        tvConsumeAmt.setText("消费金额: " + bean.getLastsalemoney());
        tvIntoTime.setText("进店时间: " + ToolsUtils.setTextViewContent(bean.getShoottime()));
        tvLastConsumeTime.setText("最近消费时间: " + ToolsUtils.setTextViewContent(bean.getLastsaledate()));
        tvMemberGrade.setText("等级 : " + ToolsUtils.setTextViewContent(bean.getName()));
        tvMemberName.setText("会员姓名 : " + ToolsUtils.setTextViewContent(bean.getVipname()));
        tvMemberNumber.setText("会员卡号 : " + ToolsUtils.setTextViewContent(bean.getVipno()));
        tvPhoneNumber.setText("手机号码 : " + ToolsUtils.setTextViewContent(bean.getMobile()));
        // String concatenation turns balance, points and total into text in their default string
        // form, with no rounding or currency formatting.
        tvVipMoney.setText(""+ bean.getNowmoney());
        tvVipPoint.setText(""+ bean.getNowpoint());
        tvTotalMoney.setText(""+ bean.getAllsalemoeny());
    }

    /**
     * 按天数切换消费表格
     */
    private void refreshSaleTable(int category) {
        // The start date is the day that lies category days before today, formatted with
        // TimeUtils.yyyy_MM_dd. Any category other than 7 or 15 falls into the last branch, so it
        // uses saleThirtyList and a 30-day request.
        String startTime = TimeUtils.getTimeByFormat(TimeUtils.getDateBefore(category).getTime(),
                TimeUtils.yyyy_MM_dd);
        if (category == 7) {
            refreshSaleRecordTable(startTime, saleSevenList, 7);
        } else if (category == 15) {
            refreshSaleRecordTable(startTime, saleFifteenList, 15);
        } else {
            refreshSaleRecordTable(startTime, saleThirtyList, 30);
        }
    }

    /**
     * 按天数切换进店记录列表
     */
    private void getIntoRecordList(int category) {
        // Same range mapping for visits: 7 and 15 pick their own cache, and any other value uses
        // the 30-day cache and a 30-day request.
        String startTime = TimeUtils.getTimeByFormat(TimeUtils.getDateBefore(category).getTime(),
                TimeUtils.yyyy_MM_dd);
        if (category == 7) {
            showIntoRecordList(startTime, intoSevenList,7);
        } else if (category == 15) {
            showIntoRecordList(startTime, intoFifteenList,15);
        } else {
            showIntoRecordList(startTime, intoThirtyList,30);
        }
    }

    /**
     * 显示列表
     * @param startTime 开始时间
     */
    private void showIntoRecordList(String startTime, List<VipIntoStoreRecordBean> list, int category) {
        // Three cases. A null cache sends a request from startTime to today. An empty cache shows
        // the empty panel without a request. Cached rows are shown through the shared adapter.
        if (list == null) {
            String endTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd);
            executeRequestIntoRecord(startTime, endTime,category);
        } else  if (list.size() == 0){
            showNoIntoLayout();
        } else {
            // The adapter is created by createIntoList or by a records request. Without it a
            // cached list cannot be shown, so a request is sent instead.
            if (adapter == null) {
                String endTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd);
                executeRequestIntoRecord(startTime, endTime,category);
            } else {
                showIntoLayout();
                adapter.setData(list);
            }
        }
    }

    /**
     * 显示列表
     * @param startTime 开始时间
     */
    private void refreshSaleRecordTable(String startTime, List<VipSaleDetailBean> list, int category) {
        // The end date is always today. Cached rows are passed to the table view together with the
        // day count and the start date recomputed for this switch.
        String endTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd);
        if (list == null) {
            executeRequestSaleRecord(startTime, endTime, category);
        } else {
            if (list.size() == 0) {
                showNoSaleLayout();
            } else {
                showSaleLayout();
                byMemberSaleTable.refresh(list, category, startTime);
            }
        }
    }

    private void executeRequestSaleRecord(String startTime, String endTime, int category) {
        if (bean == null) return;

        // Requests this member's sales between the two dates, with the two fixed arguments as
        // given. Work runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks may touch views. bindUntilEvent(DESTROY) disposes the subscription when the
        // activity is destroyed.
        RetrofitApi.getApi().getMemberNotifySaleData(bean.getVipid(), startTime, endTime,
                "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<VipSaleDetailBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<VipSaleDetailBean> response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                // Setting the 15 or 30 cache to an empty list before reading the
                                // data marks the range as fetched, so an empty reply is cached and
                                // not requested again. Category 7 is never stored here.
                                if (category == 15) {
                                    saleFifteenList = new ArrayList<>();
                                } else if (category == 30) {
                                    saleThirtyList = new ArrayList<>();
                                }
                                List<VipSaleDetailBean> list = response.getData();
                                if (list == null || list.size() <= 0) {
                                    showNoSaleLayout();
                                } else {
                                    if (category == 15) {
                                        // A non-empty reply replaces the empty placeholder with
                                        // the server's own list.
                                        saleFifteenList = list;
                                    } else if (category == 30) {
                                        saleThirtyList = list;
                                    }
                                    showSaleLayout();
                                    byMemberSaleTable.refresh(list, category, startTime);
                                }
                            } else {
                                // On a non-zero retcode the server message is toasted and the
                                // table hidden. The cache stays null, so choosing the range again
                                // retries the request.
                                ToastUtils.showMessage(response.getRetmsg());
                                showNoSaleLayout();
                            }
                        } else {
                            ToastUtils.showMessage("获取数据失败");
                            showNoSaleLayout();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A transport failure also leaves the cache null. A socket timeout shows
                        // the network-error toast; any other error shows the generic load-failed
                        // toast.
                        showNoSaleLayout();
                        if(t instanceof SocketTimeoutException){
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        }else{
                            ToastUtils.showMessage("获取数据失败");
                        }
                    }
                });
    }

    /**
     * 获取进店记录数据
     * @param startTime 开始时间
     */
    private void executeRequestIntoRecord(String startTime, String endTime, int category) {
        if (bean == null) return;

        // Same flow as the sales request, but for visit records and with "2" as the last fixed
        // argument.
        RetrofitApi.getApi().getMemberNotifyIntoData(bean.getVipid(), startTime,endTime,
                "1", "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<VipIntoStoreRecordBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<VipIntoStoreRecordBean> response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {

                                // As in the sales request, an empty placeholder marks 15 or 30 as
                                // fetched before the data is read.
                                if (category == 15) {
                                    intoFifteenList = new ArrayList<>();
                                } else if (category == 30) {
                                    intoThirtyList = new ArrayList<>();
                                }
                                List<VipIntoStoreRecordBean> data = response.getData();
                                if (data == null || data.size() <= 0) {
                                    showNoIntoLayout();
                                } else {
                                    if (category == 15) {
                                        intoFifteenList = data;
                                    } else if (category == 30) {
                                        intoThirtyList = data;
                                    }

                                    showIntoLayout();
                                    // Create the adapter here when createIntoList has not made
                                    // one yet, so the records are displayed.
                                    if (adapter == null) {
                                        // For example, a first fetch of 4 rows sets the list
                                        // height to 4 × 35 dp; later ranges reuse this adapter and
                                        // keep that height.
                                        createIntoAdapter(data.size());
                                    }
                                    adapter.setData(data);

                                }
                            } else {
                                // An error reply leaves the cache null, so the range is requested
                                // again next time it is chosen.
                                ToastUtils.showMessage(response.getRetmsg());
                                showNoIntoLayout();
                            }
                        } else {
                            ToastUtils.showMessage("获取数据失败");
                            showNoIntoLayout();

                        }
                    }


                    @Override
                    public void onFailure(Throwable t) {
                        // Failure handling matches the sales request, and the cache stays null.
                        showNoIntoLayout();
                        if(t instanceof SocketTimeoutException){
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        }else{
                            ToastUtils.showMessage("获取数据失败");
                        }
                    }
                });
    }

    private void initData() {
        // All initial remote data comes from this single detail request; other ranges are loaded
        // on demand by the radio listeners.
        getMemberDetail();
    }

    private void getMemberDetail() {
        if (bean == null) return;

        // A fixed seven-day window ending today, matching the default checked buttons. startTime
        // is also handed on to the sales table.
        String startTime = TimeUtils.getTimeByFormat(TimeUtils.getDateBefore(7).getTime(),
                TimeUtils.yyyy_MM_dd);
        String endTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd);
        // The reply carries three parts: the sales detail, the labels and the store visits.
        RetrofitApi.getApi().getMemberNotifyDetail(bean.getVipid(), startTime,endTime,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<MemberIntoRootBean>() {
                    @Override
                    public void onSuccess(MemberIntoRootBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                MemberIntoRootBean.DataBean data = response.getData();
                                if (data != null) {
                                    // The seven-day sales cache becomes an empty list before the
                                    // rows are read, so a reply without rows is cached as empty.
                                    // createVipSaleTableList replaces it when rows arrive.
                                    saleSevenList = new ArrayList<>();
                                    // 获取消费列表数据
                                    List<VipSaleDetailBean> vipSaleDetailList = data.getVipSaleDetailList();
                                    createVipSaleTableList(vipSaleDetailList, startTime);

                                    // 获取标签数据
                                    List<VipIntoLabelBean> vipLabelList = data.getVipLabelList();
                                    createLabelLayout(vipLabelList);
                                    // Same placeholder for the seven-day visits; createIntoList
                                    // replaces it when rows arrive.
                                    intoSevenList = new ArrayList<>();
                                    // 获取进店记录列表数据
                                    List<VipIntoStoreRecordBean> vipStoreList = data.getVipStoreList();
                                    createIntoList(vipStoreList);
                                } else {
                                    // A reply without data, an error code or no reply at all hides
                                    // both sections and leaves both seven-day caches null.
                                    showNoSaleLayout();
                                    showNoIntoLayout();
                                }
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                                showNoSaleLayout();
                                showNoIntoLayout();
                            }
                        } else {
                            ToastUtils.showMessage("获取数据失败");
                            showNoSaleLayout();
                            showNoIntoLayout();
                        }
                    }


                    @Override
                    public void onFailure(Throwable t) {
                        // On a transport failure both sections show their empty views, and the
                        // seven-day caches stay null.
                        showNoSaleLayout();
                        showNoIntoLayout();
                        if(t instanceof SocketTimeoutException){
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        }else{
                            ToastUtils.showMessage("获取数据失败");
                        }
                    }
                });
    }

    /**
     * 创建进店记录列表数据
     * @param vipStoreList 进店记录
     */
    private void createIntoList(List<VipIntoStoreRecordBean> vipStoreList) {
        // For an empty list the record view is hidden and its height preset to three 35 dp rows.
        // Otherwise the rows are shown and intoSevenList points at this list.
        ConstraintLayout.LayoutParams para = (ConstraintLayout.LayoutParams) rvIntoRecord.getLayoutParams();
        if (vipStoreList == null || vipStoreList.size() <= 0) {
            showNoIntoLayout();
            para.height = UIUtils.dp2px(35) * 3;
        } else {
            showIntoLayout();
            intoSevenList = vipStoreList;
            if (adapter == null) {
                // The adapter is created only here or in executeRequestIntoRecord; whichever runs
                // first sets the list height from its row count.
                createIntoAdapter(vipStoreList.size());
            }
            adapter.setData(vipStoreList);
        }
        // Reapplying the params makes a height change take effect.
        rvIntoRecord.setLayoutParams(para);
    }

    private void createIntoAdapter(int rows) {
        ConstraintLayout.LayoutParams para = (ConstraintLayout.LayoutParams) rvIntoRecord.getLayoutParams();
        // 最多显示5行的高度
        para.height = UIUtils.dp2px(35) * Math.min(rows, 5);
        rvIntoRecord.setLayoutParams(para);
        // Created without data; each caller fills it through setData right after.
        adapter = new MemberNotifyRecordAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIntoRecord.setLayoutManager(layoutManager);
        rvIntoRecord.setAdapter(adapter);
    }

    /**
     * 创建标签
     * @param vipLabelList 标签列表
     */
    private void createLabelLayout(List<VipIntoLabelBean> vipLabelList) {
        // A null or empty label list leaves any existing tags in place; otherwise all tags are
        // removed and rebuilt.
        if (vipLabelList != null && vipLabelList.size() > 0) {
            flowLayout.removeAllViews();
            for (int i = 0; i < vipLabelList.size(); i++) {
                // Each tag is a label with 5 dp rounded corners, 25 dp high, with centred white 12
                // sp text on the title-bar colour.
                MemberLabelTextView textView = new MemberLabelTextView(MemberNotifyDetailActivity.this);
                textView.setCorner_radius(UIUtils.dp2px(5));
                textView.setTextSize(12);
                textView.setText(vipLabelList.get(i).getName());
                textView.setTextColor(UIUtils.getColor(R.color.white));
                textView.setGravity(Gravity.CENTER);
                textView.setHeight(ToolsUtils.dp2px(this, 25));
                textView.setShow_color(UIUtils.getColor(R.color.title_bar_color));
                ViewGroup.LayoutParams layoutParams = flowLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                flowLayout.addView(textView, layoutParams);
            }
        }
    }

    /**
     * 创建消费表格
     * @param vipSaleDetailList 消费明细
     * @param startTime 开始时间
     */
    private void createVipSaleTableList(List<VipSaleDetailBean> vipSaleDetailList, String startTime) {
        // Null or empty rows show the empty view and leave saleSevenList as the empty list set by
        // getMemberDetail.
        if (vipSaleDetailList == null || vipSaleDetailList.size() <= 0) {
            showNoSaleLayout();
        } else {
            saleSevenList = vipSaleDetailList;
            showSaleLayout();
            // The first table is drawn for seven days from the detail request's startTime.
            byMemberSaleTable.refresh(vipSaleDetailList, 7, startTime);
        }
    }

    private void clickOpenBills() {
        if (bean == null) {
            return;
        }
        // The notification bean is converted into the member model that the pay screen takes.
        MemberDataBean member = ConversionBeanUtils.getMemberDataBean(bean);

        // A member without a name is passed as null, so the pay screen is started without a
        // member; the base class's finishActivity is then called.
        NewRetailPayActivity.startActivity(this, StringUtils.isBlank(member.getVipname()) ? null
                : member);
        finishActivity();
    }

    private void showNoSaleLayout() {
        // Swaps the table for the no-sales image and text; showSaleLayout does the reverse. Every
        // result path calls one of the two, so the table and the empty view are not shown
        // together.
        byMemberSaleTable.setVisibility(View.GONE);
        ivNoSale.setVisibility(View.VISIBLE);
        tvNoSale.setVisibility(View.VISIBLE);
    }

    private void showSaleLayout() {
        byMemberSaleTable.setVisibility(View.VISIBLE);
        ivNoSale.setVisibility(View.GONE);
        tvNoSale.setVisibility(View.GONE);
    }

    private void showNoIntoLayout() {
        // Same swap for the visit list and its empty panel; showIntoLayout reverses it.
        rvIntoRecord.setVisibility(View.GONE);
        llNoIntoRecord.setVisibility(View.VISIBLE);
    }

    private void showIntoLayout() {
        rvIntoRecord.setVisibility(View.VISIBLE);
        llNoIntoRecord.setVisibility(View.GONE);
    }
}
