/*
 * Backs a picker that lists cashiers and returns the chosen one to the activity that launched it;
 * the same screen can also look up members over HTTP. initSet and searchProduct both branch on the
 * type, which must be set first, and their MEMBER branches do nothing. In EMPLOYEE mode, initSet
 * builds the adapter whose click handler sends the clicked SysUserBean back as the activity
 * result. searchProduct later replaces that adapter's data with a local database search, so it
 * needs initSet to have run already.
 */
package com.jalrevo.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalrevo.adapter.SelectEmployeeAdapter;
import com.jalrevo.callback.ClickAndPositionCallBack;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.db.SysUserDaoHelper;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.retail.acivity.NewSelectEmployeeActivity;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewSelectEmployeeContract {
    public interface SelectEmployeeView extends BaseView<SelectEmployeePresenter> {
    }

    public static class SelectEmployeePresenter implements BasePresenter {

        public SelectEmployeeAdapter adapter;
        public static final int EMPLOYEE = 0;
        public static final int MEMBER = 1;

        @Override
        public void Destroy() {

        }

        /**
         * Defaults to EMPLOYEE (0) until setType is called.
         */
        private int type;

        public void initSet(final NewSelectEmployeeActivity context, final ArrayList data) {
            switch (type) {
                case EMPLOYEE:
                    adapter = new SelectEmployeeAdapter(context, data, new ClickAndPositionCallBack() {
                        @Override
                        public void OnclickLisenter(View v, int position) {
                            // Reuses the launching intent, adds the clicked item under
                            // "SysUserBean", sets RESULT_OK and then finishes. The item at that
                            // position must be a SysUserBean, or the cast throws.
                            Intent intent = context.getIntent();
                            intent.putExtra("SysUserBean", ((SysUserBean) data.get(position)));
                            context.setResult(Activity.RESULT_OK, intent);
                            context.finishActivity();
                        }
                    });
                    break;
                case MEMBER:
                    break;
            }
        }

        public ArrayList<SysUserBean> getEmployeeData() {
            return (ArrayList<SysUserBean>) SysUserDaoHelper.queryCashList();
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void getMemberList(String content, final ReturnDataCallBack<ArrayList<MemberDataBean>> callBack) {
            final ArrayList<MemberDataBean> data = new ArrayList<>();
            // The search text is sent along with the numbers 1 and 100. On success the callback
            // gets the members only when the body and its data are both non-null; otherwise it is
            // never called.
            HttpUtil.getInstance().queryMember(content, 1, 100, new Callback<RootDataListBean<MemberDataBean>>() {
                @Override
                public void onResponse(Call<RootDataListBean<MemberDataBean>> call, Response<RootDataListBean<MemberDataBean>> response) {
                    if (response.body() != null && response.body().getData() != null) {
                        LogUtils.i("Members:" + response.body().getData().size());
                        data.addAll(response.body().getData());
                        callBack.returnData(data);
                    }
                }

                @Override
                public void onFailure(Call<RootDataListBean<MemberDataBean>> call, Throwable t) {
                    LogUtils.i("FAIL:" + t.getMessage());
                    // On failure the callback still fires, with the empty list, so the caller
                    // always hears back when the request cannot complete.
                    callBack.returnData(data);
                }
            });
        }

        public void searchProduct(String query) {
            switch (type) {
                case EMPLOYEE:
                    // Matches users whose saleflag is "1", stopflag is "0" and sid equals the
                    // stored store_id, and whose code, name or mobile contains the query. Any % or
                    // _ in the query acts as a LIKE wildcard. The search runs asynchronously, and
                    // onFinish swaps a copy of the results into the adapter built by initSet.
                    LitePal.where("(saleflag = ? and stopflag = ? and sid=?)and (code like ? or name like ? or mobile like ?) ", "1", "0",
                            (String) SharedPreferencesUtils.get("store_id", ""), "%" + query + "%", "%" + query + "%", "%" + query + "%"
                    ).findAsync(SysUserBean.class).listen(new FindMultiCallback<SysUserBean>() {
                        @Override
                        public void onFinish(List<SysUserBean> list) {
                            adapter.setData(new ArrayList<SysUserBean>(list));
                        }
                    });
                    break;
                case MEMBER:
                    break;
            }
        }
    }
}
