/*
 * Shows a list of SaleMasterBean records in a RecyclerView, with a RetailDocumentFragmentContract
 * presenter holding the data and the adapter. A caller builds it through newInstance with an int
 * type kept in the arguments. Once the activity exists, the fragment creates its presenter, passes
 * the type on, lets the presenter initialise against this view, and then attaches or refreshes the
 * adapter. A SaleMasterBean posted on the EventBus reruns that initialisation, and updateDate
 * pushes a new list into both the presenter and its adapter. When the view is destroyed, the
 * fragment releases the view binding and calls the presenter's unRegister.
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
import com.jalrevo.contract.RetailDocumentFragmentContract;
import com.jalrevo.module.SaleMasterBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RetailDocumentFragment extends BaseFragment implements RetailDocumentFragmentContract.RetailDocumentFragmentView {

    RecyclerView documentRecyclerView;
    Unbinder unbinder;
    public RetailDocumentFragmentContract.RetailDocumentFragmentPresenter presenter;

    /**
     * Stores type under the key "type", which onActivityCreated reads back; a fragment built
     * without this factory never calls presenter.setType.
     */
    public static final RetailDocumentFragment newInstance(int type) {
        RetailDocumentFragment retailFragment = new RetailDocumentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        retailFragment.setArguments(bundle);
        return retailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_retail_document, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new presenter is made on each onActivityCreated, and setType is applied to it before
        // initSet so the type is already set when it initialises.
        setPresenter(new RetailDocumentFragmentContract.RetailDocumentFragmentPresenter());
        Bundle bundle = getArguments();
        if (bundle != null) {
            presenter.setType(bundle.getInt("type"));
        }

        presenter.initSet(this);
        initViewSet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.unRegister();
    }

    @Override
    public void setPresenter(RetailDocumentFragmentContract.RetailDocumentFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        // The first pass installs a linear layout manager and the presenter's adapter. Later
        // passes, such as those from setData, only tell the adapter returned for the current
        // context to redraw.
        if (documentRecyclerView.getAdapter() == null) {
            documentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            documentRecyclerView.setAdapter(presenter.getAdapter(getContext()));
        } else {
            presenter.getAdapter(getContext()).notifyDataSetChanged();
        }
    }

    @Override
    public void updateDate(ArrayList<SaleMasterBean> beans) {
        presenter.setSaleMasterBeans(beans);
        presenter.getAdapter().setSaleMasterBeans(beans);
        presenter.getAdapter().notifyDataSetChanged();
    }

    /**
     * Runs on the main thread for any posted SaleMasterBean. The bean itself is never read; it
     * only triggers a fresh initSet and refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(SaleMasterBean bean) {
        presenter.initSet(this);
        initViewSet();
    }
}
