/*
 * Presenter for the home screen: it loads the home grid functions (datatype "1") and the
 * quick-switch functions (datatype "2") from LitePal, writes default rows when a query comes back
 * empty, and keeps the results in lists that adapters and the fragment read directly. initSet must
 * run first, because it stores the fragment that Destroy unregisters from EventBus and that
 * jumpToSwitchFunction launches from. setSwitchFuncion must run before getSwitchFunctionData,
 * updateFastOperation or jumpToSwitchFunction, since it creates switchFuncionList. The
 * asynchronous load and updateFunctionsChange end the grid list with an extra "更多" entry that is
 * not saved.
 */
package com.jalrevo.contract;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.jalrevo.R;
import com.jalrevo.adapter.FunctionsAdapter;
import com.jalrevo.adapter.IndexAdapter;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.StringUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.CollectMoneyMainActivity;
import com.jalrevo.view.WholeSaleChoiceCustomerActivity;
import com.jalrevo.view.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class HomeFragmentContract {
    public interface HomeFragmentViews extends BaseView<HomeFragmentPreference> {
        void setSwitchFunctionViews(int currentPosition);
    }

    public static class HomeFragmentPreference implements BasePresenter {
        private HomeFragment context;
        public int currentPosition = 0;
        /**
         * Must be set before setFunctionData() finishes or updateFunctionsChange() is called,
         * since both call notifyDataSetChanged on it.
         */
        public FunctionsAdapter functionsAdapter;
        public IndexAdapter indexAdapter;
        /**
         * getFunctionData hands out this same instance and every writer refills it with
         * clear/addAll instead of reassigning, so an adapter built on it sees each change.
         */
        private ArrayList<FunctionBean> mFunctionList = new ArrayList<>();
        /**
         * Null until setSwitchFuncion() runs.
         */
        private ArrayList<FunctionBean> switchFuncionList;

        @Override
        public void Destroy() {
            // Unregisters the fragment stored by initSet; calling this before initSet passes null
            // to EventBus.
            EventBus.getDefault().unregister(context);
        }

        /**
         * Builds a new list of three empty strings on each call.
         */
        public ArrayList<String> getImgs() {
            ArrayList<String> imgs = new ArrayList<>();
            imgs.add("");
            imgs.add("");
            imgs.add("");
            return imgs;
        }

        public void setFunctionData() {
           // Asynchronous query for datatype "1" rows, highest sort first; the list is refilled in
           // the callback, not on return.
           LitePal.where("datatype = ?","1").order("sort desc").findAsync(FunctionBean.class).listen(new FindMultiCallback<FunctionBean>() {
               @Override
               public void onFinish(List<FunctionBean> functionBeans) {
                   // Only an empty, non-null result writes the defaults; otherwise the rows found
                   // are used as they are.
                   if(functionBeans!=null && functionBeans.size()==0){//没有默认功能，添加默认功能
                       mFunctionList.clear();
                       mFunctionList.add(new FunctionBean("收银", R.mipmap.purchase_select));
                       mFunctionList.add(new FunctionBean("退货", R.mipmap.purchase_select));
                       mFunctionList.add(new FunctionBean("客户资料", R.mipmap.purchase_select));
                       mFunctionList.add(new FunctionBean("批发销售", R.mipmap.purchase_select));
                       mFunctionList.add(new FunctionBean("批发退货", R.mipmap.purchase_select));
                       mFunctionList.add(new FunctionBean("货商资料", R.mipmap.purchase_select));
                       mFunctionList.add(new FunctionBean("采购入库", R.mipmap.purchase_select));
                       mFunctionList.add(new FunctionBean("采购退货", R.mipmap.purchase_select));
                       mFunctionList.add(new FunctionBean("库存查询", R.mipmap.purchase_select));
                       mFunctionList.add(new FunctionBean("商品资料", R.mipmap.purchase_select));
                       mFunctionList.add(new FunctionBean("会员资料", R.mipmap.purchase_select));
                       // Saved before "更多" is appended, so that entry stays in memory only and
                       // never comes back from the query.
                       LitePal.saveAll(mFunctionList);
                       mFunctionList.add(new FunctionBean("更多", R.mipmap.purchase_select));
                   }else {
                       mFunctionList.clear();
                       mFunctionList.addAll(functionBeans);
                       mFunctionList.add(new FunctionBean("更多", R.mipmap.purchase_select));
                   }
                   // Runs after either branch so the grid shows the refilled list.
                   functionsAdapter.notifyDataSetChanged();
               }
           });
        }

        public void setSwitchFuncion() {
            // Synchronous query on the calling thread, highest sort first.
            List<FunctionBean> found = LitePal.where("datatype = ?","2").order("sort desc").find(FunctionBean.class);
            switchFuncionList = new ArrayList<>(found);
            if(switchFuncionList.size() == 0){
                // The trailing 2 matches the datatype queried above, so these rows are found on
                // the next call. On first run position 0 is "零售", in insertion order.
                switchFuncionList.add(new FunctionBean("零售", R.mipmap.scan_product,2));
                switchFuncionList.add(new FunctionBean("批发订货", R.mipmap.scan_product,2));
                switchFuncionList.add(new FunctionBean("批发销售", R.mipmap.choice_customer,2));
                LitePal.saveAll(switchFuncionList);
            }
        }

        public ArrayList<FunctionBean> getFunctionData() {
            return mFunctionList;
        }

        /**
         * Replaces contents in place without appending "更多" and without notifying the adapter.
         */
        public void setFunctionData(ArrayList<FunctionBean> mFunctionList) {
            this.mFunctionList.clear();
            this.mFunctionList.addAll(mFunctionList);
        }

        /**
         * Unlike the setter it delegates to, this also re-adds "更多" and refreshes the grid.
         */
        public void updateFunctionsChange(ArrayList<FunctionBean> list) {
            setFunctionData(list);
            mFunctionList.add(new FunctionBean("更多", R.mipmap.purchase_select));
            functionsAdapter.notifyDataSetChanged();
        }

        public ArrayList<FunctionBean> getSwitchFunctionData() {
            return switchFuncionList;
        }

        public ObjectAnimator getInAnimLeft() {
            // Slides in from 200 px to the left while fading from transparent to opaque; the
            // translationY holder stays at 0.
            PropertyValuesHolder txHolder = PropertyValuesHolder.ofFloat("translationX", -200f, 0f);
            PropertyValuesHolder tyHolder = PropertyValuesHolder.ofFloat("translationY", 0f, 0f);
            PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
            return ObjectAnimator.ofPropertyValuesHolder(this, tyHolder, alphaHolder, txHolder);
        }
        public ObjectAnimator getInAnimRight() {
            // Same as getInAnimLeft but starting 200 px to the right.
            PropertyValuesHolder txHolder = PropertyValuesHolder.ofFloat("translationX", 200f, 0f);
            PropertyValuesHolder tyHolder = PropertyValuesHolder.ofFloat("translationY", 0f, 0f);
            PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
            return ObjectAnimator.ofPropertyValuesHolder(this, tyHolder, alphaHolder, txHolder);
        }

        public ObjectAnimator getOutAnim() {
            // Fades from opaque to transparent while translationX runs from -200 to 0.
            PropertyValuesHolder txHolder = PropertyValuesHolder.ofFloat("translationX", -200f, 0f);
            PropertyValuesHolder tyHolder = PropertyValuesHolder.ofFloat("translationY", 0f, 0f);
            PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
            return ObjectAnimator.ofPropertyValuesHolder(this, tyHolder, alphaHolder, txHolder);
        }

        public void searchProduct(Context context, String keywords) {
            // Blank input shows a prompt; any other input is only echoed in a toast.
            if (StringUtils.isBlank(keywords)) {
                Toast.makeText(context, "请输入正确的搜索码", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "搜索字符串:" + keywords, Toast.LENGTH_SHORT).show();
            }
        }

        public void initSet(HomeFragment homeFragment) {
            this.context = homeFragment;
            // The isRegistered check keeps repeated calls from registering the same fragment
            // twice, which EventBus rejects with an exception.
            if (!EventBus.getDefault().isRegistered(homeFragment)) {
                EventBus.getDefault().register(homeFragment);
            }
        }

        /**
         * Changes the in-memory list only; nothing here is saved to LitePal.
         */
        public void updateFastOperation(ArrayList<FunctionBean> functions) {
            switchFuncionList.clear();
            switchFuncionList.addAll(functions);
        }

        /**
         * currentPosition must be within switchFuncionList. The lookup is by name, so a name with
         * no matching case does nothing. Example: on first run position 0 is "零售", which opens
         * CollectMoneyMainActivity with isFastOperation set to true.
         */
        public void jumpToSwitchFunction(FragmentActivity activity, int currentPosition) {
            String functionName = switchFuncionList.get(currentPosition).getFunctionName();
            switch (functionName) {
                case "批发销售":
                    // This case starts from the fragment stored by initSet rather than the
                    // activity argument.
                    context.startActivity(new Intent(context.getActivity(), WholeSaleChoiceCustomerActivity.class));
                    break;
                case "零售":
                    Intent intent = new Intent(activity,CollectMoneyMainActivity.class);
                    intent.putExtra("isFastOperation",true);
                    activity.startActivity(intent);
                    break;
                case "采购订货":
                    Toast.makeText(activity, "选择货商。点击进入采购订货的货商选择界面", Toast.LENGTH_SHORT).show();
                    break;
                case "采购入库":
                    Toast.makeText(activity, "选择货商。点击进入采购入库的货商选择界面\n", Toast.LENGTH_SHORT).show();
                    break;
                case "批发订货":
                    Toast.makeText(activity, "选择客户。点击进入批发订货的客户选择界面", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    }
}
