/*
 * Picks out the functions of one category for a fragment. initSet reads the category name from the
 * fragment arguments, loads every category from GetAllFunctionsUtil, and keeps the functions of
 * each category whose name equals it. getAdapter wraps that list.
 */
package com.jalrevo.contract;

import android.os.Bundle;

import com.jalrevo.adapter.FunctionsAdapter;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.module.FunctionTypeBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.GetAllFunctionsUtil;
import com.jalrevo.view.BaseActivity;
import com.jalrevo.view.BaseView;

import java.util.ArrayList;

public class FunctionFragmentContract {
    public interface FunctionFragmentView extends BaseView<FunctionFragmentPresenter>{}

    public static class FunctionFragmentPresenter implements BasePresenter{
        private ArrayList<FunctionBean> data;

        private ArrayList<FunctionTypeBean> datas;
        //功能类别名称
        private String functionTypeName;
        private FunctionsAdapter adapter;


        public String getFunctionTypeName() {
            return functionTypeName;
        }

        public void setFunctionTypeName(String functionTypeName) {
            this.functionTypeName = functionTypeName;
        }

        public void initSet(Bundle arguments){
            // The arguments must carry a non-null name, because getData calls equals on it.
            functionTypeName = arguments.getString("functionTypeName");
            datas = GetAllFunctionsUtil.getAllFunction();
            data = getData(datas);
        }

        private ArrayList<FunctionBean> getData(ArrayList<FunctionTypeBean> datas){
            ArrayList<FunctionBean> functionBeans = new ArrayList<>();
            for (FunctionTypeBean bean : datas) {

                // Functions from matching categories are merged in order; no match gives an empty
                // list.
                if(functionTypeName.equals(bean.getTypeName())){
                    functionBeans.addAll(bean.getFunctionBeans());
                }
            }
            return functionBeans;
        }

        public FunctionsAdapter getAdapter(BaseActivity baseActivity) {
            // Each call builds a new adapter over the same list, so initSet must run first.
            adapter = new FunctionsAdapter(baseActivity,data);
            return adapter;
        }

        @Override
        public void Destroy() {

        }
    }
}
