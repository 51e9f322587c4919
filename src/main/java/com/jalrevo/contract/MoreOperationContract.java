/*
 * Backs a screen that lists every function type and filters it by typed text. initSet registers
 * the activity with EventBus and fills data from GetAllFunctionsUtil. getAdapter wraps that same
 * data list, and the TextWatcher rewrites data in place and tells the adapter to redraw.
 * getAdapter must run before any text changes, because the watcher calls the adapter it stores.
 */
package com.jalrevo.contract;

import android.text.Editable;
import android.text.TextWatcher;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jalrevo.adapter.FunctionTypeAdapter;
import com.jalrevo.module.FunctionTypeBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.GetAllFunctionsUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.MoreOperationActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MoreOperationContract {

    public interface MoreOperationView extends BaseView<MoreOperationPresenter> {
    }

    public static class MoreOperationPresenter implements BasePresenter {
        private MoreOperationActivity context;
        /**
         * Shared with the adapter and changed only with clear and addAll, so the adapter keeps
         * seeing the same list.
         */
        public ArrayList<FunctionTypeBean> data = new ArrayList<>();
        private FunctionTypeAdapter adapter;
        private ArrayList<FunctionTypeBean> allFunctionList = new ArrayList<>();
        private ArrayList<FunctionTypeBean> searchFunctionData = new ArrayList<>();
        private long searchTime;
        /**
         * Filter requests are limited to one per 750 ms, measured against searchTime.
         */
        private long SEARCH_TIME = 750;

        public void initSet(MoreOperationActivity context) {
            this.context = context;
            // The check prevents a second registration, which EventBus rejects with an exception.
            if(!EventBus.getDefault().isRegistered(context)){
                EventBus.getDefault().register(context);
            }
            addAllFunctions();
        }

        public void addAllFunctions() {
            // The full list is loaded only once and then reused.
            if (allFunctionList.size() == 0) {
                allFunctionList = GetAllFunctionsUtil.getAllFunction();
            }
            data.clear();
            data.addAll(allFunctionList);
        }

        @Override
        public void Destroy() {
            EventBus.getDefault().unregister(context);
        }

        public TextWatcher setEditTextListener() {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (StringUtils.isNotBlank(s.toString())) {
                        // searchTime starts at 0, so the first search always runs. Typing "a" and
                        // then "ab" 300 ms later skips "ab", and the list stays filtered by "a"
                        // until a change more than 750 ms after the last search.
                        if(System.currentTimeMillis() - searchTime > SEARCH_TIME){
                            searchFunctionData.clear();
                            for (FunctionTypeBean list : allFunctionList) {
                                // The match is a case-sensitive substring test on the type name.
                                if (list.getTypeName().contains("" + s.toString())) {
                                    searchFunctionData.add(list);
                                }
                            }
                            data.clear();
                            data.addAll(searchFunctionData);
                            adapter.notifyDataSetChanged();
                            searchTime = System.currentTimeMillis();
                        }

                    } else {
                        data.clear();
                        data.addAll(allFunctionList);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
        }

        public FunctionTypeAdapter getAdapter() {
            // Each call builds a new adapter and replaces the stored one, and the watcher notifies
            // only the latest.
            adapter = new FunctionTypeAdapter(context, new LinearLayoutHelper(), false, data, null);
            return adapter;
        }
    }
}
