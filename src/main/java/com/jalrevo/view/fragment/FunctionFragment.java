/*
 * Shows one function category as a four-column grid. onCreateView inflates the layout and binds
 * its views. onActivityCreated then creates the presenter, hands it the fragment arguments, and
 * fills the title and list from it. The arguments carry the category name under the key
 * functionTypeName, set by newInstance, and onDestroyView releases the view bindings.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.contract.FunctionFragmentContract;
import com.jalrevo.view.BaseActivity;

public class FunctionFragment extends BaseFragment implements FunctionFragmentContract.FunctionFragmentView {


    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    RecyclerView functionRecyclerView;

    private FunctionFragmentContract.FunctionFragmentPresenter presenter;
    private View view;
    Unbinder unbinder;


    /**
     * Builds the fragment with the category name in its arguments, which onActivityCreated later
     * passes to the presenter.
     */
    public static final FunctionFragment newInstance(String functionTypeName) {
        FunctionFragment f = new FunctionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("functionTypeName", functionTypeName);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout params on the root of fragment_function are
        // not resolved against a container.
        view = inflater.inflate(R.layout.fragment_function, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist and receive the arguments before initViewSet, which reads the
        // name and the adapter from it.
        setPresenter(new FunctionFragmentContract.FunctionFragmentPresenter());
        presenter.initSet(getArguments());
        initViewSet();
    }


    @Override
    public void setPresenter(FunctionFragmentContract.FunctionFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        titleTextView.setText(presenter.getFunctionTypeName());
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        backImageView.setVisibility(View.GONE);
        // Four items per row; the adapter is built with the host activity, so the fragment must be
        // attached to a BaseActivity or the cast throws ClassCastException.
        functionRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        functionRecyclerView.setAdapter(presenter.getAdapter((BaseActivity) getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released each time the view is destroyed; onCreateView binds again for the
        // next view.
        unbinder.unbind();
    }
}
