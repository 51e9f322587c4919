/*
 * Shows the promotion plans for a product list handed in through arguments, as a horizontal strip
 * of promotions above a vertical list of the details for the chosen one. getInstance packs the
 * list and a layout position into a Bundle. onCreateView unpacks them, adjusts the headers for
 * that position, makes one empty cache slot per product, wires both adapters and loads the details
 * of the first product. A tap on the strip fills or reuses that index's cache slot, from memory
 * or, for type 2, from a database query off the main thread. getSelectPromotionPlan reads every
 * slot and gathers the beans marked selected.
 */
package com.jalrevo.retail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.db.PromotionSendDaoHelper;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.http.YunObserver;
import com.jalrevo.retail.adapter.PromotionPlanSendAdapter;
import com.jalrevo.retail.adapter.PromotionPlanSendDetailAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the strip adapter's click listener, so taps on the promotion strip arrive in
 * clickItem.
 */
public class PromotionPlanFragment extends YunBaseFragment implements PromotionPlanSendAdapter.OnClickItemListener {

    /**
     * Bundle keys; getInstance writes and initIntentData reads under these same keys, so they must
     * stay matched.
     */
    private static final String LIST = "list";
    private static final String POSITION = "position";
    private static final String TAG = PromotionPlanFragment.class.getSimpleName();
    @BindView(R.id.rv_promotion)
    RecyclerView rvPromotion;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_title_full_deduction)
    LinearLayout llTitleFullDeduction;
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.bt_choose_all)
    Button btChooseAll;
    @BindView(R.id.bt_sure)
    Button btSure;
    private View view;
    @BindView(R.id.view_blank)
    View viewBlank;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_beyond)
    TextView tvBeyond;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.view_reduce)
    View viewReduce;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.ll_bt)
    LinearLayout llBt;
    private Unbinder unbinder;

    private PromotionPlanSendAdapter adapter;
    private PromotionPlanSendDetailAdapter detailListAdapter;
    private List<ProductBean> list;
    // cached detail list for each promotion, by index
    private List<List<ProductBean>> beyondSendPromotionList;
    /**
     * Layout mode set by the caller: 2 and 3 change the header and hide the strip, and 0 removes
     * duplicate promotion names from the strip.
     */
    private int position;
    public static PromotionPlanFragment getInstance(List<ProductBean> list, int position) {
        PromotionPlanFragment fragment = new PromotionPlanFragment();
        Bundle bundle = new Bundle();
        // The cast needs the passed list to really be an ArrayList, or it throws
        // ClassCastException; a null list passes the cast unchanged.
        bundle.putSerializable(LIST, (ArrayList) list);
        bundle.putInt(POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container, no view is returned and none of the set-up steps below run.
        if (container == null)
            return null;
        // The view is inflated once and kept in a field, so a later onCreateView re-binds and
        // re-initialises that same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_promotion_1, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        // Order matters: list and position must be read before the other steps use them, and the
        // cache must exist before initRecycler loads the first detail list into it.
        initIntentData();
        initViews();
        initData();
        initRecycler();
        return view;
    }


    private void initViews() {
        // The bottom button bar is hidden in every mode.
        llBt.setVisibility(View.GONE);
        // Modes 2 and 3 set up the same header and differ only in the text of the third label.
        if (position == 2) {
            rvPromotion.setVisibility(View.GONE);
            tvDes.setVisibility(View.GONE);
            tvName.setText("促销名称");
            tvBeyond.setText("满");
            tvReduce.setText("减");
            tvLast.setVisibility(View.GONE);
            viewReduce.setVisibility(View.GONE);
            viewBlank.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            rvPromotion.setVisibility(View.GONE);
            tvDes.setVisibility(View.GONE);
            tvName.setText("促销名称");
            tvBeyond.setText("满");
            tvReduce.setText("选");
            tvLast.setVisibility(View.GONE);
            viewReduce.setVisibility(View.GONE);
            viewBlank.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        if (list != null && list.size() > 0) {
            // One empty slot per product lets get(param) and set(param, ...) work by index; with a
            // null or empty list the cache stays null and getSelectPromotionPlan returns an empty
            // list.
            beyondSendPromotionList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                beyondSendPromotionList.add(new ArrayList<>());
            }
        }
    }

    private void initRecycler() {
        if (position != 2 || position != 3) {
            if (adapter == null) {
                adapter = new PromotionPlanSendAdapter(mContext, getShowList());
            }
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvPromotion.setLayoutManager(manager);
            rvPromotion.setAdapter(adapter);
            adapter.setOnClickItemListener(this);
        }
        if (detailListAdapter == null) {
            // Starts with no data; the mode is passed so the detail adapter can lay out rows for
            // it.
            detailListAdapter = new PromotionPlanSendDetailAdapter(mContext, null, position);
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDetails.setLayoutManager(manager);
        rvDetails.setAdapter(detailListAdapter);
        // Fills the detail panel with the first product's promotion before any tap.
        if (list != null && list.size() > 0) {
            getPromotionSendDetailList(list.get(0), 0);
        }

    }

    private List<ProductBean> getShowList() {
        if (list == null || list.size() == 0)
            return null;
        // Keeps only the first bean for each promotion name, in input order; for names A, B, A, C
        // the strip shows A, B, C.
        if (position == 0) {
            List<ProductBean> showList = new ArrayList<>();
            for (ProductBean bean : list) {
                if (showList.size() < 1) {
                    showList.add(bean);
                } else {
                    boolean exists = false;
                    for (ProductBean showBean : showList) {
                        if (bean.getPromotionName().equals(showBean.getPromotionName())) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        showList.add(bean);
                    }
                }
            }
            if (showList.size() > 0)
                showList.get(0).setBuySendShowFlag(true);
            return showList;
        } else {
            // Other modes show the list unfiltered, and this changes the flag on the first bean of
            // the list that was passed in.
            list.get(0).setBuySendShowFlag(true);
            return list;
        }
    }

    private void getPromotionSendDetailList(ProductBean bean, int param) {
        // A cached slot that is non-empty is reused; otherwise the details are built according to
        // the promotion type.
        List<ProductBean> detailList = beyondSendPromotionList.get(param);
        if (bean.getPromotionType() == 1) {//买N 送N N
            if (detailList != null && detailList.size() > 0) {
                detailListAdapter.setData(detailList);
            } else {
                // This local list shadows the field and holds only the products that share the
                // tapped promotion's name. An empty result is not cached, so the next tap builds
                // it again.
                List<ProductBean> list = getBuyXSendXList(bean);
                if (list.size() > 0) {
                    beyondSendPromotionList.set(param, list);
                    detailListAdapter.setData(list);
                }
            }

        } else if (bean.getPromotionType() == 2) {//满A送B
            if (detailList != null && detailList.size() > 0) {
                detailListAdapter.setData(detailList);
            } else {
                // Loaded asynchronously; until the query returns rows, the detail adapter keeps
                // showing its previous data.
                getBeyondSendList(bean, param);
            }
        } else if (bean.getPromotionType() == 3 || bean.getPromotionType() == 11) {
            if (detailList != null && detailList.size() > 0) {
                detailListAdapter.setData(detailList);
            } else {
                // Here list is the field, so types 3 and 11, and 4 below, show the whole product
                // list unfiltered.
                beyondSendPromotionList.set(param, list);
                detailListAdapter.setData(list);
            }
        } else if (bean.getPromotionType() == 4) {
            if (detailList != null && detailList.size() > 0) {
                detailListAdapter.setData(detailList);
            } else {
                beyondSendPromotionList.set(param, list);
                detailListAdapter.setData(list);
            }
        }
    }

    private void getBeyondSendList(ProductBean bean, int param) {
        // Runs the query on an io thread. The map step also runs there, because it comes before
        // observeOn, so the unit lookups do not block the UI.
        Observable.create((ObservableOnSubscribe<List<ProductBean>>) e -> {
            e.onNext(PromotionSendDaoHelper.queryByBillId(bean));
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(data -> {
                    if (data != null && data.size() > 0) {
                        return getUnitSize(data);
                    }
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mContext.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<ProductBean>>() {
                    @Override
                    public void onSuccess(List<ProductBean> data) {
                        if (data != null && data.size() > 0) {
                            for (ProductBean bean : data) {
                                // Every loaded row is tagged type 2 before it is cached and shown.
                                bean.setPromotionType(2);
                            }
                            beyondSendPromotionList.set(param, data);
                            detailListAdapter.setData(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Changes the rows in place, making one product lookup per row and copying the unit of the
     * first match; rows with no match keep their own unit.
     */
    private List<ProductBean> getUnitSize(List<ProductBean> data) {
        for (ProductBean bean : data) {
            List<ProductBean> list1 = ProductDaoHelper.queryByProductId(bean.getProductid());
            if (list1 != null && list1.size() > 0) {
                bean.setUnit(list1.get(0).getUnit());
            }
        }
        return data;
    }

    private List<ProductBean> getBuyXSendXList(ProductBean bean) {
        List<ProductBean> list = new ArrayList<>();
        for (ProductBean itemBean : this.list) {
            if (bean.getPromotionName().equals(itemBean.getPromotionName())) {
                list.add(itemBean);
            }
        }
        return list;
    }

    private void initIntentData() {
        if (getArguments() != null) {
            // Unchecked cast of the stored list; position falls back to 0 when the key is missing.
            list = (List<ProductBean>) getArguments().getSerializable(LIST);
            position = getArguments().getInt(POSITION);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bindings are released; the view field is kept for the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void clickItem(ProductBean bean, int position) {
        getPromotionSendDetailList(bean, position);
    }

    /**
     * Walks the slots in index order; a promotion whose details were never opened adds nothing,
     * and with no selection an empty list is returned.
     */
    public List<ProductBean> getSelectPromotionPlan() {
        List<ProductBean> selectedBeanList = new ArrayList<>();

        if (beyondSendPromotionList != null && beyondSendPromotionList.size() > 0) {
            for (List<ProductBean> beans : beyondSendPromotionList) {
                if (beans != null && beans.size() > 0) {
                    for (ProductBean bean : beans) {
                        if (bean.isSelected()) {
                            selectedBeanList.add(bean);
                        }
                    }
                }
            }
        }
        return selectedBeanList;
    }
}
