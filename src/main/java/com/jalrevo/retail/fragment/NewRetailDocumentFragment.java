/*
 * Shows a list of payment flow beans in a RecyclerView whose adapter and data come from a
 * presenter built in onActivityCreated. The type passed to newInstance goes to the presenter
 * before initSet, and then initViewSet attaches or refreshes the adapter. Each SaleMasterBean
 * received on the main thread repeats that setup. onDestroyView releases the bound view and calls
 * the presenter's unRegister.
 */
package com.jalrevo.retail.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.contract.NewRetailDocumentFragmentContract;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.view.fragment.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewRetailDocumentFragment extends BaseFragment implements NewRetailDocumentFragmentContract.RetailDocumentFragmentView {
    @BindView(R.id.documentRecyclerView)
    RecyclerView documentRecyclerView;
    Unbinder unbinder;
    public NewRetailDocumentFragmentContract.RetailDocumentFragmentPresenter presenter;

    /**
     * The type goes in the arguments bundle so Android restores it when it re-creates the
     * fragment; onActivityCreated reads it back under the same key.
     */
    public static final NewRetailDocumentFragment newInstance(int type) {
        NewRetailDocumentFragment fragment = new NewRetailDocumentFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_retail_document, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before setType and initSet run, and initSet runs before
        // initViewSet, which asks the presenter for its adapter.
        setPresenter(new NewRetailDocumentFragmentContract.RetailDocumentFragmentPresenter());
        Bundle bundle = getArguments();
        // If the fragment was not built through newInstance, setType is skipped and the presenter
        // keeps its own default type.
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
    public void setPresenter(NewRetailDocumentFragmentContract.RetailDocumentFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        // On the first pass it sets a vertical list layout and the presenter's adapter. On later
        // passes, such as from setData, it only redraws the existing adapter.
        if (documentRecyclerView.getAdapter() == null) {
            documentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            documentRecyclerView.setAdapter(presenter.getAdapter(getContext()));
        } else {
            presenter.getAdapter(getContext()).notifyDataSetChanged();
        }
    }


    @Override
    public void updateDate(ArrayList<PayFlowBean> saleMasterBeens) {
        presenter.setSaleMasterBeans(saleMasterBeens);
        presenter.getAdapter().setSaleMasterBeans(saleMasterBeens);
        presenter.getAdapter().notifyDataSetChanged();
    }

    /**
     * The posted bean's contents are ignored. Any SaleMasterBean event simply re-runs presenter
     * setup and the list refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(SaleMasterBean saleMasterBean) {
        presenter.initSet(this);
        initViewSet();
    }
}
