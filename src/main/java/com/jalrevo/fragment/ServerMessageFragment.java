/*
 * Shows the server messages held in FirstPageFragment.serverMessageList in a vertical list,
 * filtered by read state and optionally by a time range. getInstance stores the read-state type in
 * the arguments, and onCreateView binds the view and builds the adapter from getServerMessage. A
 * caller sets a range with filterMessageByTime and then calls updateMessageLocal to filter again.
 * Tapping a message opens its detail screen, marks it read locally and on the server, and posts a
 * ReadMessageEvent.
 */
package com.jalrevo.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.activity.MessageDetailActivity;
import com.jalrevo.adapter.ServerMessageAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.bean.ServerMessageBean;
import com.jalrevo.event.ReadMessageEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.fragment.FirstPageFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServerMessageFragment extends YunBaseFragment implements ServerMessageAdapter.OnClickItemListener{
    private static final String MESSAGE_READ_TYPE = "message_read_type";
    private int type = 0;
    /**
     * Read-state filters: every message, messages whose isread is not 0, and messages whose isread
     * is 0.
     */
    public static final int READ_ALL = 0, READ_YET = 1, READ_NONE = 2;
    private View messageFragment;
    private Unbinder unbinder;
    RecyclerView rvContent;
    private ServerMessageAdapter adapter;
    /**
     * Two timestamps, upper bound first and lower bound second. Null or fewer than two entries
     * means no time filter.
     */
    private List<Long> filterTimeList;

    //传递值
    public static ServerMessageFragment getInstance(int type){
        ServerMessageFragment fragment = new ServerMessageFragment();
        Bundle args = new Bundle();
        args.putInt(MESSAGE_READ_TYPE,type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        // Reuses the already inflated view if the view is created again.
        if (messageFragment == null) {
            messageFragment = inflater.inflate(R.layout.fragment_rv, container, false);
        }
        unbinder = ButterKnife.bind(this, messageFragment);
        initIntentData();
        initData();
        return messageFragment;
    }

    private void initIntentData() {
        if (getArguments() != null) {
            type = getArguments().getInt(MESSAGE_READ_TYPE);
        }
    }

    private void initData() {
        // The adapter receives null when the shared message list is empty.
        adapter = new ServerMessageAdapter(mContext,getServerMessage());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    //加载服务器信息
    private List<ServerMessageBean> getServerMessage(){
        List<ServerMessageBean> resultList;
        // Returns null when the shared list is empty; otherwise returns a new list, which is empty
        // for a type outside the three filters. The new list holds the shared bean objects
        // themselves, so changes to them show up in both lists.
        if (FirstPageFragment.serverMessageList.size() >0){
            resultList = new ArrayList<>();
            switch (type){
                case READ_ALL://显示所有的
                    if (filterTimeList != null && filterTimeList.size() >1){
                        for (ServerMessageBean bean : FirstPageFragment.serverMessageList){
                            // Issue times are parsed with the pattern "yyyy-MM-dd HH:mm:ss", so
                            // the filter bounds must be in the same units that
                            // ToolsUtils.date2TimeStamp returns.
                            long timeCompare = ToolsUtils.date2TimeStamp(bean.getIssuetime(),"yyyy-MM-dd HH:mm:ss");
                            // Keeps a message whose issue time t satisfies lower <= t <= upper,
                            // with both ends inclusive. For times [200, 100], t = 150 is kept and
                            // t = 250 is dropped.
                            if (filterTimeList.get(0) >= timeCompare && filterTimeList.get(1) <= timeCompare){
                                resultList.add(bean);
                            }
                        }
                    }else {
                        resultList.addAll(FirstPageFragment.serverMessageList);
                    }
                    break;
                case READ_YET://已读消息
                    for (ServerMessageBean bean : FirstPageFragment.serverMessageList){
                        if (filterTimeList != null && filterTimeList.size() >1){
                            long timeCompare = ToolsUtils.date2TimeStamp(bean.getIssuetime(),"yyyy-MM-dd HH:mm:ss");
                            // Read messages are those with a non-zero isread, checked together
                            // with the same inclusive range.
                            if (bean.getIsread() != 0 && filterTimeList.get(0) >= timeCompare && filterTimeList.get(1) <= timeCompare)
                                resultList.add(bean);
                        }else {
                            if (bean.getIsread() != 0)
                                resultList.add(bean);
                        }
                    }
                    break;
                case READ_NONE:
                    for (ServerMessageBean bean : FirstPageFragment.serverMessageList){
                        if (filterTimeList != null && filterTimeList.size() >1){
                            long timeCompare = ToolsUtils.date2TimeStamp(bean.getIssuetime(),"yyyy-MM-dd HH:mm:ss");
                            if (bean.getIsread() == 0 && filterTimeList.get(0) >= timeCompare && filterTimeList.get(1) <= timeCompare)
                                resultList.add(bean);
                        }else {
                            if (bean.getIsread() == 0)
                                resultList.add(bean);
                        }
                    }
                    break;
            }
            return resultList;
        }else {
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void clickItem(ServerMessageBean message) {
        MessageDetailActivity.startCurrentActivity(mContext, message);
        // Changes the shared bean, so the next getServerMessage call already sees this message as
        // read.
        message.setIsread(1);//标记为已读
        updateMessageServer(message);
        //更新首页未读消息数量
        EventBus.getDefault().post(new ReadMessageEvent(message));
    }

    //条件筛选后的数据
    public void filterMessageByTime(List<Long> times){
        // Only stores the range; the list applies it after updateMessageLocal or the next
        // onCreateView.
        filterTimeList = times;
    }

    //刷新本地信息状态
    public void updateMessageLocal(){
        // Needs onCreateView to have run first, because the adapter is created there.
        adapter.notifyMessageStatusChange(getServerMessage());
    }

    //更新服务器信息为已读
    private void updateMessageServer(ServerMessageBean message){
        // Sends the message id as text together with its title. The response is not handled, and
        // the request is disposed when the fragment is destroyed.
        RetrofitApi.getApi().updateServerMessage(message.getId()+"",message.getTitle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe();

    }
}
