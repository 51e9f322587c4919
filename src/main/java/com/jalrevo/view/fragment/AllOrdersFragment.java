/*
 * Fetches the store's delivery bills and shows those that accept lets through. onCreateView binds
 * the views, attaches an empty adapter and starts the request. The callback parses the body, reads
 * its "data" object into a DeliveryDataBean, filters the entries with accept and hands the result
 * to the adapter. onDestroyView nulls adapter before unbinding, and the callback checks adapter
 * first, so a reply that arrives after the view is gone is dropped. accept is package-private and
 * not final, so a subclass in this package can override it to narrow the list.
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

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrevo.R;
import com.jalrevo.adapter.AllOrdersAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.DeliveryBean;
import com.jalrevo.module.DeliveryDataBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivery bills of the store, all of them. ReceivedOrdersFragment and UnReceivedOrdersFragment
 * show the same list narrowed by status.
 */
public class AllOrdersFragment extends YunBaseFragment {

    RecyclerView rv_orders;
    private Unbinder unbinder;
    private AllOrdersAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_views_orders, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Starts with an empty list so the RecyclerView has an adapter before any reply arrives.
        adapter = new AllOrdersAdapter(getContext(), new ArrayList<>());
        rv_orders.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_orders.setAdapter(adapter);
        loadOrders();
        return view;
    }

    /**
     * Keeps the bill when it belongs on this page; every status does here.
     */
    boolean accept(DeliveryBean bean) {
        return true;
    }

    private void loadOrders() {
        // Query parameters come from saved preferences; missing keys give empty strings, except
        // the operator, which falls back to "0".
        String storeid = SharedPreferencesUtil.getString("STOREID", "");
        String parentstoreid = SharedPreferencesUtil.getString("PARENTSTOREID", "");
        String operid = SharedPreferencesUtil.getString("OPERID", "0");
        String machserial = SharedPreferencesUtil.getString("MACHSERIAL", "");
        // Retrofit runs this callback on the Android main thread, so adapter.setData is called
        // from the UI thread.
        HttpUtil.getInstance().findList("Android", "", machserial, "", operid, "", storeid, parentstoreid, "", "", new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // adapter is null once onDestroyView has run, so a reply after the view is
                    // destroyed does nothing; an empty body also does nothing.
                    if (response.body() == null || adapter == null) {
                        return;
                    }
                    // A body that is not a JSON object, or that fails to parse, throws into the
                    // catch below, where it is only logged and the shown list stays as it was.
                    JsonObject root = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    JsonElement data = root.get("data");
                    // The bills sit one level down: the outer "data" must be an object, which Gson
                    // maps to DeliveryDataBean, and the list is then read through its getData.
                    if (data == null || !data.isJsonObject()) {
                        return;
                    }
                    DeliveryDataBean dataBean = new Gson().fromJson(data, DeliveryDataBean.class);
                    List<DeliveryBean> shown = new ArrayList<>();
                    // A null list is treated like an empty one rather than failing.
                    if (dataBean.getData() != null) {
                        for (DeliveryBean bean : dataBean.getData()) {
                            if (accept(bean)) {
                                shown.add(bean);
                            }
                        }
                    }
                    // shown holds only the bills that accept kept, in the order of the reply.
                    adapter.setData(shown);
                } catch (Exception e) {
                    LogUtils.e("配送单查询失败:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are only logged; the list keeps whatever it showed before.
                LogUtils.e("配送单查询失败:" + t.getMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so a request still in flight stops at the adapter check in
        // onResponse.
        adapter = null;
        // unbinder is null only if onCreateView never ran; each unbinder may be unbound once, and
        // a recreated view gets a new one.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
