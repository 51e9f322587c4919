/*
 * Loads payment-flow records from the local database for a retail document list, filtered by the
 * presenter's type, and hands them to a list adapter. The type must be set before initSet, which
 * registers the fragment on the event bus and runs the matching query. getAdapter(Context) then
 * creates the adapter on its first call and afterwards passes it the freshly queried list. Destroy
 * unregisters the fragment from the event bus.
 */
package com.jalrevo.contract;

import android.content.Context;

import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.retail.adapter.NewRetailDocumentAdapter;
import com.jalrevo.retail.fragment.NewRetailDocumentFragment;
import com.jalrevo.view.BaseView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NewRetailDocumentFragmentContract {
    public interface RetailDocumentFragmentView extends BaseView<RetailDocumentFragmentPresenter> {
        void updateDate(ArrayList<PayFlowBean> items);
    }


    public static class RetailDocumentFragmentPresenter implements BasePresenter {

        private NewRetailDocumentFragment context;

        private NewRetailDocumentAdapter adapter;

        /**
         * Defaults to 0, so an unset type queries as ALL.
         */
        private int type;

        public static final int ALL=0;
        public static final int SELLOUT=1;
        public static final int RETURN_ORDER=2;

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

        public void unRegister(){
            EventBus.getDefault().unregister(context);
        }

        public void initSet(NewRetailDocumentFragment context) {
            this.context = context;

            // EventBus throws if the same subscriber is registered twice, so registration is
            // skipped when the fragment is already subscribed.
            if (!EventBus.getDefault().isRegistered(context)) {

                EventBus.getDefault().register(context);//初始化event
            }
            // Each type maps to a sale-flag argument for the same query. There is no default
            // branch, so any other type value leaves flowBeans as it was, which is null before the
            // first successful query.
            switch (type) {
                case ALL:
                    flowBeans = (ArrayList<PayFlowBean>) PayFlowDaoHelper.queryClerkListBySaleFlag("");
                    break;
                case SELLOUT:
                    flowBeans = (ArrayList<PayFlowBean>) PayFlowDaoHelper.queryClerkListBySaleFlag("1");
                    break;
                case RETURN_ORDER:
                    flowBeans = (ArrayList<PayFlowBean>) PayFlowDaoHelper.queryClerkListBySaleFlag("2");
                    break;
            }
        }

        public NewRetailDocumentAdapter getAdapter(Context context){
            // The first call creates the adapter with the current list. Later calls keep the same
            // instance and only swap its data, so a view already bound to it keeps working.
            if(adapter==null){
                adapter = new NewRetailDocumentAdapter(context, flowBeans);
            }else{
                adapter.setSaleMasterBeans(flowBeans);
            }
            return adapter;
        }

        public NewRetailDocumentAdapter getAdapter() {
            return adapter;
        }

        /**
         * Written by initSet or setSaleMasterBeans and read by getAdapter(Context), so it must be
         * filled before the adapter is requested.
         */
        private ArrayList<PayFlowBean> flowBeans;


        public ArrayList<PayFlowBean> getSaleMasterBeans() {
            return flowBeans;
        }

        public void setSaleMasterBeans(ArrayList<PayFlowBean> flowBeans) {
            this.flowBeans = flowBeans;
        }


    }
}
