/*
 * Loads the function groups for an edit-functions screen. initSet stores the context, registers it
 * with EventBus if it is not yet registered, and starts an async LitePal query for FunctionBean
 * rows with datatype "1", ordered by sort descending. When the query finishes, those rows form a
 * "我的应用" group placed first in data, followed by every group from GetAllFunctionsUtil, and
 * functionTypeAdapter is notified. functionTypeAdapter must be assigned before the query finishes,
 * and Destroy unregisters the same context.
 */
package com.jalrevo.contract;

import android.content.Context;

import com.jalrevo.adapter.FunctionTypeAdapter;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.module.FunctionTypeBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.GetAllFunctionsUtil;
import com.jalrevo.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class EditFunctionContract {

    public interface EditFunctionView extends BaseView<EditFunctionPresenter> {

    }

    public static class EditFunctionPresenter implements BasePresenter {
        public FunctionTypeAdapter functionTypeAdapter;
        public ArrayList<FunctionTypeBean> data = new ArrayList<>();
        private List<FunctionBean> myAppSaveList = new ArrayList<FunctionBean>();//我的应用

        private Context context;

        public void initSet(Context context) {
            this.context = context;

            // EventBus throws if an already registered subscriber is registered again, hence the
            // check.
            if (!EventBus.getDefault().isRegistered(context)) {//加上判断
                EventBus.getDefault().register(context);
            }

            addAllFunctions();
        }

        //所有功能
        public void addAllFunctions() {

            LitePal.where("datatype = ?", "1").order("sort desc").findAsync(FunctionBean.class).listen(new FindMultiCallback<FunctionBean>() {
                @Override
                public void onFinish(List<FunctionBean> functionBeanList) {
                    // Rows are appended, so a second call to addAllFunctions adds them again to
                    // both myAppSaveList and data.
                    myAppSaveList.addAll(functionBeanList);

                    // The group is added only when at least one saved row exists; it wraps a copy,
                    // so later changes to myAppSaveList do not alter the group.
                    if (myAppSaveList != null && myAppSaveList.size() > 0) {

                        ArrayList<FunctionBean> functionBeen = new ArrayList<FunctionBean>(myAppSaveList);

                        FunctionTypeBean myAppTypeBean = new FunctionTypeBean("我的应用", functionBeen);
                        data.add(myAppTypeBean);
                    }

                    ArrayList<FunctionTypeBean> allFunctionList = GetAllFunctionsUtil.getAllFunction();


                    data.addAll(allFunctionList);

                    functionTypeAdapter.notifyDataSetChanged();
                }
            });
        }

        public List<FunctionBean> getMyAppSaveList() {
            return myAppSaveList;
        }

        public void setMyAppSaveList(List<FunctionBean> myAppSaveList) {
            // Replaces the list reference only; data keeps the copy made when the query finished.
            this.myAppSaveList = myAppSaveList;
        }

        @Override
        public void Destroy() {
            EventBus.getDefault().unregister(context);
        }

    }
}
