/*
 * Backs a picker that returns either a staff user or a member to the calling activity. type, which
 * defaults to EMPLOYEE, chooses which kind initSet wires into the adapter and where searchProduct
 * searches. Staff come from the local LitePal table, filtered by the stored store_id. Members come
 * from HttpUtil.queryMember. setType must therefore be called before initSet, and initSet before
 * searchProduct, because searchProduct updates the adapter that initSet creates.
 */
package com.jalrevo.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalrevo.adapter.SelectEmployeeAdapter;
import com.jalrevo.callback.ClickAndPositionCallBack;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.SelectEmployeeActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectEmployeeContract {
    public interface SelectEmployeeView extends BaseView<SelectEmployeePresenter> {


    }

    public static class SelectEmployeePresenter implements BasePresenter {

        public static final int EMPLOYEE = 0;//员工
        public static final int MEMBER = 1;//会员

        /**
         * Created in initSet. searchProduct and the member callback replace its data.
         */
        public SelectEmployeeAdapter adapter;
        private int type;

        /**
         * The elements of data must match type: SysUserBean for EMPLOYEE, MemberDataBean
         * otherwise. A tapped row is cast and put on the activity's own intent, which becomes the
         * RESULT_OK result before the activity finishes.
         */
        public void initSet(final SelectEmployeeActivity activity, final ArrayList data) {

            if (type == EMPLOYEE) {
                adapter = new SelectEmployeeAdapter(activity, data, new ClickAndPositionCallBack() {
                    @Override
                    public void OnclickLisenter(View view, int position) {
                        Intent intent = activity.getIntent();
                        intent.putExtra("SysUserBean", (SysUserBean)data.get(position));
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finishActivity();
                    }
                });
            } else {
                adapter = new SelectEmployeeAdapter(activity, data, new ClickAndPositionCallBack() {
                    @Override
                    public void OnclickLisenter(View view, int position) {
                        Intent intent = activity.getIntent();
                        intent.putExtra("MemberDataBean", (MemberDataBean) data.get(position));
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finishActivity();
                    }
                });
            }
        }


        /**
         * Lists staff marked saleflag "1" and stopflag "0" in the current store. An unset store_id
         * is queried as "".
         */
        public ArrayList<SysUserBean> getEmployeeData() {
            String sid = (String) SharedPreferencesUtils.get("store_id", "");
            List<SysUserBean> sysUserBeans = LitePal.where("saleflag = ? and stopflag = ? and sid= ?", "1", "0", sid).find(SysUserBean.class);
            return new ArrayList<>(sysUserBeans);
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


        /**
         * Asks for page 1 with up to 100 members. On success the callback runs only when both the
         * body and its data are non-null. On failure it runs with an empty list.
         */
        public void getMemberList(String search, final ReturnDataCallBack<ArrayList<MemberDataBean>> callBack) {
            final ArrayList<MemberDataBean> data = new ArrayList<>();
            HttpUtil.getInstance().queryMember(search, 1, 100, new Callback<RootDataListBean<MemberDataBean>>() {
                @Override
                public void onResponse(Call<RootDataListBean<MemberDataBean>> call, Response<RootDataListBean<MemberDataBean>> response) {
                    if (response.body() != null) {
                        if (response.body().getData() != null) {
                            LogUtils.i("Members:" + response.body().getData().size());
                            data.addAll(response.body().getData());
                            callBack.returnData(data);
                        }
                    }
                }

                @Override
                public void onFailure(Call<RootDataListBean<MemberDataBean>> call, Throwable t) {
                    LogUtils.i("FAIL:" + t.getMessage());
                    callBack.returnData(data);

                }
            });
        }


        /**
         * For staff, the search is a local LIKE match on code, name or mobile, so "13" matches any
         * value containing 13. For members, the text goes to getMemberList, and the adapter is
         * updated only when that calls back.
         */
        public void searchProduct(String name) {
            if (type == EMPLOYEE) {
                String sid = (String) SharedPreferencesUtils.get("store_id", "");
                LitePal.where("(saleflag = ? and stopflag = ? and sid=?)and (code like ? or name like ? or mobile like ?) ", "1", "0", sid
                        , "%" + name + "%", "%" + name + "%", "%" + name + "%").findAsync(SysUserBean.class).listen(new FindMultiCallback<SysUserBean>() {
                    @Override
                    public void onFinish(List<SysUserBean> list) {

                        adapter.setData(new ArrayList(list));
                    }
                });
            } else {
                getMemberList(name, new ReturnDataCallBack<ArrayList<MemberDataBean>>() {
                    @Override
                    public void returnData(ArrayList<MemberDataBean> data) {
                        adapter.setData(new ArrayList(data));
                    }
                });


            }

        }


        @Override
        public void Destroy() {

        }
    }
}
