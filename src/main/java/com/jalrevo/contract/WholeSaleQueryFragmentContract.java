/*
 * Loads and holds the wholesale bills for one query tab. setType picks the tab kind, initSet
 * stores the fragment and, while the row list is empty, requests that kind of bill through
 * HttpUtil.wholeSaleFindList, and getAdapter binds a WholeSaleQueryAdapter to the same row list.
 * Replies are parsed into PFSaleMasterBean rows, appended and announced to the adapter; setData
 * replaces the rows, as the query screen does after filtering or searching. Order matters: setType
 * before initSet, initSet before getAdapter because the adapter needs the fragment's context, and
 * getAdapter before a reply arrives or setData runs.
 */
package com.jalrevo.contract;

import android.support.v7.widget.RecyclerView;

import com.jalrevo.adapter.WholeSaleQueryAdapter;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.PFSaleMasterBean;
import com.jalrevo.module.RootInnerDataBean;
import com.jalrevo.module.Store;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.LogUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.fragment.WholeSaleQueryFragment;
import com.google.gson.Gson;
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

public class WholeSaleQueryFragmentContract {

    public interface WholeSaleQueryFragmentView extends BaseView<WholeSaleQueryFragmentPresenter> {
    }

    public static class WholeSaleQueryFragmentPresenter implements BasePresenter {

        private WholeSaleQueryFragment context;

        /**
         * One list instance for the presenter's lifetime; it is passed to the adapter, and every
         * update changes it in place rather than reassigning it.
         */
        private List<PFSaleMasterBean> data = new ArrayList<>();

        /**
         * Null until getAdapter runs; the initSet callbacks and setData both call
         * notifyDataSetChanged on it.
         */
        private WholeSaleQueryAdapter adapter;

        /**
         * Chooses which request initSet sends; it stays 0, ALL, if setType is never called.
         */
        private int type;

        /**
         * These values match the indexes the query screen passes to
         * WholeSaleQueryFragment.newInstance for its four tabs.
         */
        public static final int ALL = 0;
        public static final int NOT_EXAMINE = 1;
        public static final int ALREADY_EXAMINE = 2;
        public static final int RETURN_ORDER = 3;

        @Override
        public void Destroy() {

        }

        /**
         * Changing the type after initSet has sent its request sends no new one.
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * Sends one request chosen by type, only while no rows are loaded, so a repeat call after
         * rows arrive or after setData does nothing; a type outside 0 to 3 sends nothing. The four
         * requests differ only in their second and third arguments: ALL sends "" and "0",
         * NOT_EXAMINE "0" and "1", ALREADY_EXAMINE "1" and "1", RETURN_ORDER "" and "2". Two calls
         * before the first reply send two requests whose rows both get appended.
         */
        public void initSet(WholeSaleQueryFragment context) {
            this.context = context;
            // Parsing only, so no pretty printing or escaping options are set.
            Gson gson = new Gson();
            Map<String, String> params = new HashMap<>();
            // With no stored Store row this is null, and the bsid call in any of the four cases
            // throws before a request.
            Store store = LitePal.findFirst(Store.class);
            if (data.size() == 0) {
                switch (type) {
                    case ALL://全部单
                        HttpUtil.getInstance().wholeSaleFindList("", "", "0", store.getBsid() + "", "1", "", new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                String wholeSaleQueryJsonStr = null;
                                try {
                                    if (response.body() != null) {
                                        wholeSaleQueryJsonStr = response.body().string();
                                        TypeToken<RootInnerDataBean<PFSaleMasterBean>> token = new TypeToken<RootInnerDataBean<PFSaleMasterBean>>() {
                                        };
                                        RootInnerDataBean<PFSaleMasterBean> wholeSaleQueryData = gson.fromJson(wholeSaleQueryJsonStr, token.getType());
                                        if (wholeSaleQueryData.getData() != null) {
                                            // The local list shadows the field, hence the
                                            // qualified name below. Turning the inner data back
                                            // into JSON and parsing it again yields a List of
                                            // PFSaleMasterBean whatever its declared type.
                                            List<PFSaleMasterBean> data = gson.fromJson(gson.toJson(wholeSaleQueryData.getData().getData()), new TypeToken<List<PFSaleMasterBean>>() {
                                            }.getType());
                                            if (data != null) {
                                                // Appends instead of replacing, so rows accumulate;
                                                // if getAdapter has not run yet the rows are still
                                                // added, but notify throws a NullPointerException
                                                // that the catch prints.
                                                WholeSaleQueryFragmentPresenter.this.data.addAll(data);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    // Logs the raw reply, or null when there was no body.
                                    LogUtils.i("批发查询：" + wholeSaleQueryJsonStr);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {

                            }
                        });
                        break;
                    case NOT_EXAMINE://未审核
                        HttpUtil.getInstance().wholeSaleFindList("", "0", "1", store.getBsid() + "", "1", "", new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                String wholeSaleQueryJsonStr = null;
                                try {
                                    if (response.body() != null) {
                                        wholeSaleQueryJsonStr = response.body().string();
                                        TypeToken<RootInnerDataBean<PFSaleMasterBean>> token = new TypeToken<RootInnerDataBean<PFSaleMasterBean>>() {
                                        };
                                        RootInnerDataBean<PFSaleMasterBean> wholeSaleQueryData = gson.fromJson(wholeSaleQueryJsonStr, token.getType());
                                        if (wholeSaleQueryData.getData() != null) {
                                            List<PFSaleMasterBean> data = gson.fromJson(gson.toJson(wholeSaleQueryData.getData().getData()), new TypeToken<List<PFSaleMasterBean>>() {
                                            }.getType());
                                            if (data != null) {
                                                WholeSaleQueryFragmentPresenter.this.data.addAll(data);
                                                adapter.notifyDataSetChanged();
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
                        break;
                    case ALREADY_EXAMINE://已审核
                        HttpUtil.getInstance().wholeSaleFindList("", "1", "1", store.getBsid() + "", "1", "", new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                String wholeSaleQueryJsonStr = null;
                                try {
                                    if (response.body() != null) {
                                        wholeSaleQueryJsonStr = response.body().string();
                                        TypeToken<RootInnerDataBean<PFSaleMasterBean>> token = new TypeToken<RootInnerDataBean<PFSaleMasterBean>>() {
                                        };
                                        RootInnerDataBean<PFSaleMasterBean> wholeSaleQueryData = gson.fromJson(wholeSaleQueryJsonStr, token.getType());
                                        if (wholeSaleQueryData.getData() != null) {
                                            List<PFSaleMasterBean> data = gson.fromJson(gson.toJson(wholeSaleQueryData.getData().getData()), new TypeToken<List<PFSaleMasterBean>>() {
                                            }.getType());
                                            if (data != null) {
                                                WholeSaleQueryFragmentPresenter.this.data.addAll(data);
                                                adapter.notifyDataSetChanged();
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

                        break;
                    case RETURN_ORDER://退货单
                        HttpUtil.getInstance().wholeSaleFindList("", "", "2", store.getBsid() + "", "1", "", new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                String wholeSaleQueryJsonStr = null;
                                try {
                                    if (response.body() != null) {
                                        wholeSaleQueryJsonStr = response.body().string();
                                        TypeToken<RootInnerDataBean<PFSaleMasterBean>> token = new TypeToken<RootInnerDataBean<PFSaleMasterBean>>() {
                                        };
                                        RootInnerDataBean<PFSaleMasterBean> wholeSaleQueryData = gson.fromJson(wholeSaleQueryJsonStr, token.getType());
                                        if (wholeSaleQueryData.getData() != null) {
                                            List<PFSaleMasterBean> data = gson.fromJson(gson.toJson(wholeSaleQueryData.getData().getData()), new TypeToken<List<PFSaleMasterBean>>() {
                                            }.getType());
                                            if (data != null) {
                                                WholeSaleQueryFragmentPresenter.this.data.addAll(data);
                                                adapter.notifyDataSetChanged();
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
                        break;
                }
            }
        }

        /**
         * Creates a new adapter on every call over the same row list and keeps only the latest,
         * which is the one later updates notify.
         */
        public RecyclerView.Adapter getAdapter() {
            adapter = new WholeSaleQueryAdapter(context.getContext(), data);
            return adapter;
        }

        /**
         * Replaces the rows in place: 5 loaded rows and a 3-row argument leave 3. A null argument
         * throws after the list has already been cleared.
         */
        public void setData(final List<PFSaleMasterBean> data) {
            this.data.clear();
            this.data.addAll(data);
            adapter.notifyDataSetChanged();
        }


    }
}
