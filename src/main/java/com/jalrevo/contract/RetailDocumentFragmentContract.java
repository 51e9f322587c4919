/*
 * Loads and holds the bills for one retail document tab, filtered by type and by the logged-in
 * user. setType must come before initSet, because initSet picks the query from type, which is ALL
 * (0) until set. initSet also registers the fragment with EventBus, and Destroy removes it.
 * getAdapter builds the list adapter once and later gives it the current bills.
 */
package com.jalrevo.contract;

import android.content.Context;

import com.jalrevo.adapter.RetailDocumentAdapter;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.fragment.RetailDocumentFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class RetailDocumentFragmentContract {

    public interface RetailDocumentFragmentView extends BaseView<RetailDocumentFragmentPresenter> {
        /**
         * Receives a filtered bill list to show in place of the current one.
         */
        void updateDate(ArrayList<SaleMasterBean> saleMasterBeans);
    }

    public static class RetailDocumentFragmentPresenter implements BasePresenter {
        /**
         * Tab kinds: ALL shows every bill, SELLOUT shows billflag 0 and RETURN_ORDER shows
         * billflag 1 or 2.
         */
        public static final int ALL = 0, SELLOUT = 1, RETURN_ORDER = 2;
        private RetailDocumentFragment context;
        private ArrayList<SaleMasterBean> saleMasterBeans;
        private RetailDocumentAdapter adapter;
        private int type;


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public void Destroy() {
            unRegister();
        }

        /**
         * 解除eventbus注册
         */
        public void unRegister() {
            EventBus.getDefault().unregister(context);
        }

        /**
         * The isRegistered check lets initSet run again without a second registration. Each query
         * keeps only bills whose userid matches the USERID setting and lists the newest first by
         * createtime; a type outside the three constants leaves the list unchanged, which is null
         * on a first call.
         */
        public void initSet(RetailDocumentFragment context) {
            this.context = context;
            if (!EventBus.getDefault().isRegistered(context)) {
                EventBus.getDefault().register(context);
            }
            switch (type) {
                case ALL:
                    saleMasterBeans = new ArrayList<>(LitePal.where("userid = ?", SharedPreferencesUtil.getString("USERID", "")).order("createtime desc").find(SaleMasterBean.class));
                    break;
                case SELLOUT:
                    saleMasterBeans = new ArrayList<>(LitePal.where("billflag = ? and userid =?", "0", SharedPreferencesUtil.getString("USERID", "")).order("createtime desc").find(SaleMasterBean.class));
                    break;
                case RETURN_ORDER:
                    saleMasterBeans = new ArrayList<>(LitePal.where("billflag in (?,?) and userid = ?", "1", "2", SharedPreferencesUtil.getString("USERID", "")).order("createtime desc").find(SaleMasterBean.class));
                    break;
            }
        }

        /**
         * The first call creates the adapter with the given context; later calls ignore the
         * context and pass the current list to the existing adapter.
         */
        public RetailDocumentAdapter getAdapter(Context context) {
            if (adapter == null) {
                adapter = new RetailDocumentAdapter(context, saleMasterBeans);
            } else {
                adapter.setSaleMasterBeans(saleMasterBeans);
            }

            return adapter;
        }

        /**
         * Returns null until the context-taking getAdapter has run once.
         */
        public RetailDocumentAdapter getAdapter() {
            return adapter;
        }

        public ArrayList<SaleMasterBean> getSaleMasterBeans() {
            return saleMasterBeans;
        }

        public void setSaleMasterBeans(ArrayList<SaleMasterBean> saleMasterBeans) {
            this.saleMasterBeans = saleMasterBeans;
        }
    }

}
