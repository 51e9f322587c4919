/*
 * Builds the home screen: an auto-scrolling image pager, a four-column grid of function entries,
 * and a switcher that shows one current function with the names of its left and right neighbours.
 * A presenter created in onActivityCreated owns the adapters, the function lists and the
 * switcher's currentPosition, and this fragment reads and writes those presenter fields directly.
 * ButterKnife fills the view fields in onCreateView, so initViewSet can only run after binding and
 * after the presenter is set. Arrow and label taps move the switcher one step, and EventBus
 * deliveries refresh the grid or switcher lists.
 */
package com.jalrevo.view.fragment;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.adapter.FunctionsAdapter;
import com.jalrevo.adapter.IndexAdapter;
import com.jalrevo.contract.HomeFragmentContract;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.view.BaseActivity;
import com.jalrevo.view.CollectMoneyMainActivity;
import com.jude.rollviewpager.RollPagerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements HomeFragmentContract.HomeFragmentViews, View.OnKeyListener {
    RollPagerView rollpagerView;
    RecyclerView functionsRecyclerView;
    ConstraintLayout constraintLayout;
    TextView currentTextView;
    TextView leftTextView;
    TextView rightTextView;
    ImageView functionImageView;
    ImageView leftImageView;
    ImageView rightImageView;
    TextView handInputTextView;
    ConstraintLayout switchFunctionConstraintLayout;
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    private View view;
    Unbinder unbinder;
    /**
     * Created and attached in onActivityCreated and released in onDestroy; the handlers below
     * dereference it, so they work only between those two calls.
     */
    private HomeFragmentContract.HomeFragmentPreference presenter;
    /**
     * The LayoutTransition of switchFunctionConstraintLayout, kept so setSwitchFunctionViews can
     * swap the appearing animator on each move.
     */
    private LayoutTransition mTransition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, null);
        // The returned Unbinder is what onDestroyView uses to clear the bound fields and click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before initViewSet, which reads its animators, lists and
        // adapters; initSet gives it this fragment as its view.
        setPresenter(new HomeFragmentContract.HomeFragmentPreference());
        presenter.initSet(this);
        initViewSet();
    }

    @Override
    public void setPresenter(HomeFragmentContract.HomeFragmentPreference presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initViewSet() {
        titleTextView.setText("首页");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        backImageView.setVisibility(View.GONE);

        // Indices follow LayoutTransition's constants: 0 CHANGE_APPEARING, 1 CHANGE_DISAPPEARING,
        // 2 APPEARING, 3 DISAPPEARING. Children appear and disappear over 400 ms, while siblings
        // shift in 100 or 200 ms.
        mTransition = switchFunctionConstraintLayout.getLayoutTransition();
        mTransition.setDuration(0, 100);
        mTransition.setDuration(1, 200);
        mTransition.setDuration(2, 400);
        mTransition.setDuration(3, 400);
        mTransition.setAnimator(2, presenter.getInAnimLeft());
        mTransition.setAnimator(3, presenter.getOutAnim());
        mTransition.setStartDelay(LayoutTransition.APPEARING, 0);
        mTransition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0);
        mTransition.setStartDelay(LayoutTransition.DISAPPEARING, 0);
        // Only siblings closing a gap wait 50 ms; every other transition type starts at once.
        mTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 50);
        // CHANGING also animates size and position changes that are not caused by adding or
        // removing a child.
        mTransition.enableTransitionType(LayoutTransition.CHANGING);

        rollpagerView.setPlayDelay(5000);
        rollpagerView.setAnimationDurtion(1000);
        presenter.indexAdapter = new IndexAdapter(getContext(), presenter.getImgs());
        rollpagerView.setAdapter(presenter.indexAdapter);
        presenter.functionsAdapter = new FunctionsAdapter((BaseActivity) getActivity(), presenter.getFunctionData());
        functionsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        functionsRecyclerView.setAdapter(presenter.functionsAdapter);

        // setSwitchFuncion runs before setSwitchFunctionViews(0), because that call reads
        // getSwitchFunctionData() and indexes into it.
        presenter.setFunctionData();
        presenter.setSwitchFuncion();
        setSwitchFunctionViews(0);

    }

    @Override
    public void setSwitchFunctionViews(int num) {
        // The direction picks the appearing animator: a positive num enters from the right, while
        // 0 and negative values enter from the left.
        if (num > 0) {
            mTransition.setAnimator(2, presenter.getInAnimRight());
        } else {
            mTransition.setAnimator(2, presenter.getInAnimLeft());
        }

        presenter.currentPosition = presenter.currentPosition + num;
        ArrayList<FunctionBean> beans = presenter.getSwitchFunctionData();
        // The icon stays hidden while its name, background and neighbour labels change, and is
        // shown again at the end.
        functionImageView.setVisibility(View.INVISIBLE);
        // Wrap-around covers one step past either end. With 5 entries, position 4 plus 1 becomes 5
        // and resets to 0, and position 0 minus 1 becomes -1 and resets to 4.
        if (presenter.currentPosition < 0) {
            presenter.currentPosition = beans.size() - 1;
        } else if (presenter.currentPosition >= beans.size()) {
            presenter.currentPosition = 0;
        }
        int temp = presenter.currentPosition;
        currentTextView.setText(beans.get(temp).getFunctionName());
        functionImageView.setBackgroundResource(beans.get(temp).getIcon());
        // Neighbours wrap too. With 5 entries, index 0 shows entry 4 on the left and entry 1 on
        // the right, and index 4 shows entry 3 and entry 0.
        if (temp == 0) {
            leftTextView.setText(beans.get(beans.size() - 1).getFunctionName());
            rightTextView.setText(beans.get(temp + 1).getFunctionName());
        } else if (temp == beans.size() - 1) {
            leftTextView.setText(beans.get(temp - 1).getFunctionName());
            rightTextView.setText(beans.get(0).getFunctionName());
        } else {
            leftTextView.setText(beans.get(temp - 1).getFunctionName());
            rightTextView.setText(beans.get(temp + 1).getFunctionName());
        }
        functionImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Called from the binding class for six views. Both left controls step back, both right
     * controls step forward, the icon opens the current switcher function through the presenter,
     * and the hand-input label opens CollectMoneyMainActivity with the boolean extra query set to
     * true.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftTextView:
                setSwitchFunctionViews(-1);
                break;
            case R.id.rightTextView:
                setSwitchFunctionViews(1);
                break;
            case R.id.functionImageView:
                presenter.jumpToSwitchFunction(getActivity(), presenter.currentPosition);
                break;
            case R.id.leftImageView:
                setSwitchFunctionViews(-1);
                break;
            case R.id.rightImageView:
                setSwitchFunctionViews(1);
                break;
            case R.id.handInputTextView:
                Intent intent = new Intent(getActivity(), CollectMoneyMainActivity.class);
                intent.putExtra("query", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * EventBus delivers ArrayList events here on the main thread. Only the first element's
     * datatype is checked, so an empty list or any other datatype is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFunctions(ArrayList<FunctionBean> list) {
        if (list.size() > 0 && list.get(0).getDatatype() == 1) {
            //权限列表
            presenter.updateFunctionsChange(list);
        } else if (list.size() > 0 && list.get(0).getDatatype() == 2) {
            //快捷操作列表
            presenter.updateFastOperation(list);
            // With num 0, currentPosition is kept, but it wraps to 0 if it is now at or past the
            // end of the switcher list.
            setSwitchFunctionViews(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter cleanup runs before the reference is dropped, so any later handler call would
        // hit a null presenter.
        presenter.Destroy();
        presenter = null;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed.
        return false;
    }
}
