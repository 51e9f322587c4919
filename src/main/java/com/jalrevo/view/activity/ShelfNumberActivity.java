/*
 * Shows a searchable, paged list of shelf numbers loaded from the server and returns the item the
 * user taps to the calling activity. onCreate binds the views, sets up the list, its
 * pull-to-refresh and its scroll-based paging, and then loads page 1. Searches, refreshes and
 * reaching the bottom all go through getCounterList, which reads the shared page, pagesize and
 * cond fields. Page 1 replaces the list and later pages are appended.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.CounterListBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.BaseActivity;
import com.jalrevo.view.ShelfNumberRecycleView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class ShelfNumberActivity extends BaseActivity {
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    ImageView tv_search;
    @BindView(R.id.shelfNumberRecycleView)
    ShelfNumberRecycleView shelfNumberRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Result code given to setResult when an item is picked. It differs from Activity.RESULT_OK,
     * so callers must compare the result code against this value.
     */
    public static final int RESULT_CODE = 1;
    /**
     * Extra key under which the chosen CounterListBean.DataBean.ListBean is put in the result
     * Intent.
     */
    public static final String RESULT_BEAN = "result";
    /**
     * Pages are 1-based. setData and a search reset to 1 and scroll paging increments.
     */
    private int page = 1;
    /**
     * Items requested per page. The scroll listener also uses it to judge whether another page may
     * exist.
     */
    private int pagesize = 10;
    /**
     * Last search text. Refresh and paging reuse it, not the current content of the edit box.
     */
    private String cond = "";

    /**
     * Started for a result, so the picked shelf reaches the caller's onActivityResult under
     * RESULT_CODE and RESULT_BEAN.
     */
    public static void startActivity(YunBaseActivity activity, int requestCode) {
        final Intent intent = new Intent(activity, ShelfNumberActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shelf_number_activity);
        // Binding must follow setContentView so the views exist. initView and setData both rely on
        // the bound fields.
        ButterKnife.bind(this);
        initView();
        setData();
    }

    public void initView() {
        titleTextView.setText("货架号");
        et_search.setHint("请输入货架号");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.white);
        // Pull-to-refresh reloads page 1 with the saved cond. getCounterList then sees
        // isRefreshing as true and skips the dialog.
        swipeRefreshLayout.setOnRefreshListener(this::setData);
        shelfNumberRecycleView.initView(this, new ShelfNumberRecycleView.OnClickItemListener() {
            @Override
            public void clickItem(CounterListBean.DataBean.ListBean bean) {
                Intent intent = new Intent();
                // putExtra compiles here only if the bean is Serializable or Parcelable, so its
                // class has to stay one of those.
                intent.putExtra(RESULT_BEAN, bean);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
        shelfNumberRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Direction of the latest scroll movement. It is set in onScrolled and read when
            // scrolling stops, so a load starts only after the user has scrolled down to the end.
            boolean isSlidingToLast = false;

            /**
             * 添加分页加载功能
             * @param recyclerView
             * @param newState
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        // A count equal to a whole number of pages means more data may exist. With
                        // pagesize 10 and page 2, exactly 20 items requests page 3, while 17 items
                        // shows the no-more toast. If the server total is an exact multiple of
                        // pagesize, the extra request returns an empty list, which only toasts but
                        // leaves page raised, so the next check reports no more data.
                        if (shelfNumberRecycleView.getItemCount() == (page * pagesize)) {
                            showCustomDialog("加载更多数据中");
                            // Incremented before the request because getCounterList reads page
                            // when building the call.
                            page++;
                            getCounterList(cond);
                        } else {
                            ToastUtils.showMessage("没有更多数据了");
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 大于0表示正在向下滚动
                if (dy > 0) {
                    // Positive dy means the content moved up, that is, the user is scrolling
                    // toward the end.
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
    }

    @OnClick({R.id.backImageView, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_search:
                // Stored trimmed in cond so later refreshes and pages keep this search. Resetting
                // page to 1 makes the results replace the list.
                cond = et_search.getText().toString().trim();
                page = 1;
                getCounterList(cond);
                break;
            default:
                break;
        }
    }

    /**
     * Restarts at page 1 with the saved cond. It runs at startup and on each pull-to-refresh.
     */
    public void setData() {
        page = 1;
        getCounterList(cond);
    }

    private void getCounterList(String cond) {
        // During a pull-to-refresh the spinner already shows progress, so the dialog appears only
        // otherwise. Both callbacks close whichever of the two was shown.
        if (!swipeRefreshLayout.isRefreshing()) {
            showCustomDialog("获取货架号数据");
        }
        RetrofitApi.getApi().getCounterList(cond, page, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<CounterListBean>() {
                    @Override
                    public void onSuccess(CounterListBean response) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            dismissCustomDialog();
                        }
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                // A zero return code with an empty list only shows a toast, and
                                // the adapter keeps its old rows. An empty search result therefore
                                // leaves the previous results on screen.
                                if (response.getData().getList().size() > 0) {
                                    if (page == 1) {
                                        // Page 1 replaces the adapter contents and later pages
                                        // append to them. Both calls pass the second argument "1"
                                        // as it stands.
                                        shelfNumberRecycleView.setData(response.getData().getList(), "1");
                                    } else {
                                        shelfNumberRecycleView.insertData(response.getData().getList(), "1");
                                    }
                                } else {
                                    ToastUtils.showMessage("暂无数据");
                                }
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("服务器无应答");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            dismissCustomDialog();
                        }
                        // Timeouts get a network-error message. Every other failure gets the
                        // generic message.
                        if (t instanceof SocketTimeoutException) {
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        } else {
                            ToastUtils.showMessage("审核失败,请稍后重试");
                        }
                    }
                });
    }

}
