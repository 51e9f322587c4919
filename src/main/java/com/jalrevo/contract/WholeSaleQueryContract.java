/*
 * Drives a tabbed list of wholesale bills. initSet builds four tab entries, each pairing a title
 * with a WholeSaleQueryFragment, and that one list feeds both the pager adapter and the tab strip.
 * screen sends a JSON filter and search sends text typed into a field; both call
 * HttpUtil.wholeSaleFindList, select the first tab and give the parsed PFSaleMasterBean rows to a
 * fragment's presenter. initSet must run before getAdapter, getTabData or search.
 */
package com.jalrevo.contract;

import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.jalrevo.adapter.FlycoPageAdapter;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.module.PFSaleMasterBean;
import com.jalrevo.module.RootInnerDataBean;
import com.jalrevo.module.Store;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.LogUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.WholeSaleQueryActivity;
import com.jalrevo.view.fragment.WholeSaleQueryFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WholeSaleQueryContract {


    public interface WholeSaleQueryView extends BaseView<WholeSaleQueryPresenter> {
    }

    public static class WholeSaleQueryPresenter implements BasePresenter {

        /**
         * Tab entries in display order; search assumes index 0 holds the all-bills fragment.
         */
        private ArrayList<FunctionBean> fragments = new ArrayList<>();

        private WholeSaleQueryActivity context;

        /**
         * Appends rather than resets, so a second call doubles the tabs. The indexes passed to
         * newInstance equal ALL, NOT_EXAMINE, ALREADY_EXAMINE and RETURN_ORDER in the fragment
         * contract.
         */
        public void initSet(WholeSaleQueryActivity context) {
            this.context = context;

            fragments.add(new FunctionBean("全部单", WholeSaleQueryFragment.newInstance(0), 0, 0, 4));//全部单
            fragments.add(new FunctionBean("未审核", WholeSaleQueryFragment.newInstance(1), 0, 0, 4));//未审核
            fragments.add(new FunctionBean("已审核", WholeSaleQueryFragment.newInstance(2), 0, 0, 4));//已审核
            fragments.add(new FunctionBean("退货单", WholeSaleQueryFragment.newInstance(3), 0, 0, 4));//退货单
        }

        /**
         * Uses the passed activity's fragment manager, not the stored context.
         */
        public PagerAdapter getAdapter(WholeSaleQueryActivity context) {
            return new FlycoPageAdapter(context.getSupportFragmentManager(), fragments);
        }

        /**
         * Compiles because FunctionBean is a CustomTabEntity, so each entry supplies its own tab
         * title.
         */
        public ArrayList<CustomTabEntity> getTabData() {
            ArrayList<CustomTabEntity> arrayList = new ArrayList<>();
            arrayList.addAll(fragments);
            return arrayList;
        }

        @Override
        public void Destroy() {

        }

        public ArrayList<FunctionBean> getFragments() {
            return fragments;
        }

        public void setFragments(ArrayList<FunctionBean> fragments) {
            this.fragments = fragments;
        }

        /**
         * Filters bills and shows them in the given fragment. Customer and salesperson are added
         * only when non-null; orderBilltype must not be null, as a switch on a null String throws
         * NullPointerException before any request is sent.
         */
        public void screen(CustomerInfoBean customerInfoBean,
                           SysUserBean sysUserBean,
                           String startDate,
                           String endDate,
                           String billno,
                           String orderBilltype,
                           WholeSaleQueryFragment fragment,
                           CommonTabLayout documentComomTabLayout) {
            // LitePal returns null when no Store row exists, and the bsid call below then throws.
            Store store = LitePal.findFirst(Store.class);
            Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
            Map<String, String> params = new HashMap<>();
            String orderIdStr;
            String orderClientStr;
            String orderSalemanStr;
            params.put("createtime >=", startDate);
            params.put("createtime <=", endDate);
            if (customerInfoBean != null) {
                orderClientStr = customerInfoBean.getCustid() + "";
                params.put("custid", orderClientStr);
            }
            if (sysUserBean != null) {
                orderSalemanStr = sysUserBean.getMain_id() + "";
                params.put("saleid", orderSalemanStr);
            }
            // Concatenating with "" turns any billno into text, so null becomes "null"; this key
            // is always sent.
            orderIdStr = "" + billno;
            params.put("billno like", orderIdStr);
            // Example: "0" adds status 0, "1" adds status 1, "4" adds billtype 2 and no status.
            // Other values such as "2" or "3" add nothing; placing default before case "4" does
            // not change that, since labels match by value.
            switch (orderBilltype) {
                case "0":
                    params.put("status", "0");
                    break;
                case "1":
                    params.put("status", "1");
                    break;

                default:
                    break;
                case "4":
                    params.put("billtype", "2");
                    break;
            }

            // Example: a map holding only the bill number "A1" would give {  "billno like": "A1"}
            // once the newlines go, keeping the indent spaces; HashMap key order is not fixed.
            String whereStr = gson.toJson(params);
            whereStr = whereStr.replace("\n", "");
            documentComomTabLayout.setCurrentTab(0);
            // The filter goes first with "2" fifth, where search sends no filter, "1" and the
            // typed text sixth.
            HttpUtil.getInstance().wholeSaleFindList(whereStr, "", "", store.getBsid() + "", "2", "", new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String wholeSaleQueryJsonStr = null;
                    try {
                        if (response.body() != null) {
                            wholeSaleQueryJsonStr = response.body().string();
                            LogUtils.i("筛选批发查询：" + wholeSaleQueryJsonStr);
                            TypeToken<RootInnerDataBean<PFSaleMasterBean>> token = new TypeToken<RootInnerDataBean<PFSaleMasterBean>>() {
                            };
                            RootInnerDataBean<PFSaleMasterBean> wholeSaleQueryData = gson.fromJson(wholeSaleQueryJsonStr, token.getType());
                            if (wholeSaleQueryData.getData() != null) {
                                // Writing the inner data back to JSON and reading it as a List
                                // turns it into PFSaleMasterBean rows whatever type the bean
                                // declares.
                                List<PFSaleMasterBean> data = gson.fromJson(gson.toJson(wholeSaleQueryData.getData().getData()), new TypeToken<List<PFSaleMasterBean>>() {
                                }.getType());
                                if (data != null) {
                                    documentComomTabLayout.setCurrentTab(0);
                                    // Malformed JSON throws before here and the catch only prints
                                    // it, so the fragment keeps its old rows; onFailure likewise
                                    // changes nothing.
                                    fragment.getPresenter().setData(data);
                                }
                            }
                        }
                        LogUtils.i("批发查询：" + wholeSaleQueryJsonStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });

        }

        /**
         * Searches with the field's current text when Enter or Search is released. Returning false
         * leaves the event unconsumed, so other handlers still receive it.
         */
        public View.OnKeyListener getKeyListener(EditText orderQueryET, CommonTabLayout documentComomTabLayout) {
            return new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only key-up counts, so a press triggers one search rather than one per down
                    // and up event.
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return false;
                    }
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                        case KeyEvent.KEYCODE_SEARCH:
                            search(orderQueryET.getText().toString(), documentComomTabLayout);
                            break;

                        default:
                            break;
                    }
                    return false;
                }
            };
        }

        /**
         * Results always go to the fragment at index 0, and the cast there holds only because
         * initSet put a WholeSaleQueryFragment at that index.
         */
        private void search(String orderQueryStr, CommonTabLayout documentComomTabLayout) {
            Store store = LitePal.findFirst(Store.class);
            Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
            HttpUtil.getInstance().wholeSaleFindList("", "", "", store.getBsid() + "", "1", orderQueryStr, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String wholeSaleQueryJsonStr = null;
                    try {
                        if (response.body() != null) {
                            wholeSaleQueryJsonStr = response.body().string();
                            LogUtils.i("筛选批发查询：" + wholeSaleQueryJsonStr);
                            TypeToken<RootInnerDataBean<PFSaleMasterBean>> token = new TypeToken<RootInnerDataBean<PFSaleMasterBean>>() {
                            };
                            RootInnerDataBean<PFSaleMasterBean> wholeSaleQueryData = gson.fromJson(wholeSaleQueryJsonStr, token.getType());
                            if (wholeSaleQueryData.getData() != null) {
                                List<PFSaleMasterBean> data = gson.fromJson(gson.toJson(wholeSaleQueryData.getData().getData()), new TypeToken<List<PFSaleMasterBean>>() {
                                }.getType());
                                if (data != null) {
                                    documentComomTabLayout.setCurrentTab(0);
                                    WholeSaleQueryFragment fragment = (WholeSaleQueryFragment) fragments.get(0).getFragment();
                                    fragment.getPresenter().setData(data);
                                }
                            }
                        }
                        LogUtils.i("批发查询：" + wholeSaleQueryJsonStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });

        }
    }
}
