/*
 * newInstance stores the tab type in the arguments, and onCreate hands it to the presenter before
 * any view exists. onCreateView inflates and binds the layout. onActivityCreated then gives the
 * presenter this fragment and shows the presenter's adapter in the list. Later calls of
 * initViewSet only refresh that adapter, and initViewSet does nothing while queryRecyclerView is
 * null. onDestroyView releases the bound views through the unbinder.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.contract.WholeSaleQueryFragmentContract;

/**
 * One tab of the older wholesale query: all, unchecked, checked or return orders, chosen by the
 * type given to newInstance. The presenter loads the orders and owns the adapter.
 */
public class WholeSaleQueryFragment extends BaseFragment implements WholeSaleQueryFragmentContract.WholeSaleQueryFragmentView {

    /**
     * Argument key under which newInstance stores the type and onCreate reads it back.
     */
    private static final String TYPE = "type";

    RecyclerView queryRecyclerView;
    private Unbinder unbinder;
    /**
     * Created together with the fragment, so onCreate can pass it the type before any view exists.
     * setPresenter may replace it.
     */
    private WholeSaleQueryFragmentContract.WholeSaleQueryFragmentPresenter presenter =
            new WholeSaleQueryFragmentContract.WholeSaleQueryFragmentPresenter();

    /**
     * The type travels in the arguments bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static WholeSaleQueryFragment newInstance(int type) {
        WholeSaleQueryFragment fragment = new WholeSaleQueryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment is built with its constructor, the
        // presenter keeps its own default type.
        if (getArguments() != null) {
            presenter.setType(getArguments().getInt(TYPE));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_views_wholesale_query, container, false);
        // Kept so onDestroyView can release the views bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initSet comes first: it gives the presenter this fragment, which getAdapter needs. Its
        // answer is delivered later on the main thread, after the adapter exists.
        presenter.initSet(this);
        initViewSet();
    }

    public WholeSaleQueryFragmentContract.WholeSaleQueryFragmentPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(WholeSaleQueryFragmentContract.WholeSaleQueryFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Attaches the presenter's adapter once; later calls only redraw it. Before the view exists
     * there is nothing to do.
     */
    @Override
    public void initViewSet() {
        if (queryRecyclerView == null) {
            return;
        }
        // Whether an adapter is attached tells the first call from later ones, so the layout
        // manager and adapter are set only once.
        if (queryRecyclerView.getAdapter() == null) {
            queryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            queryRecyclerView.setAdapter(presenter.getAdapter());
        } else {
            // Redraws every row, since which rows changed is not known here.
            queryRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against onDestroyView running when onCreateView never bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
