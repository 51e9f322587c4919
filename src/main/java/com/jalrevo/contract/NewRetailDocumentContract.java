/*
 * Drives a retail document screen with three tabs, each showing a NewRetailDocumentFragment
 * created with type 0, 1 or 2. The same fragments list feeds both the pager adapter and the tab
 * strip, so pages and tabs line up by index. screen turns the chosen member, clerk, dates and
 * number text into query strings and loads matching records from PayFlowDaoHelper into the given
 * fragment.
 */
package com.jalrevo.contract;

import android.support.v4.view.PagerAdapter;

import com.jalrevo.adapter.FlycoPageAdapter;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.retail.acivity.NewRetailDocumentsActivity;
import com.jalrevo.retail.fragment.NewRetailDocumentFragment;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.view.BaseView;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class NewRetailDocumentContract {

    public interface RetailDocumentView extends BaseView<RetailDocumentPresenter>{

    }

    public static class RetailDocumentPresenter implements BasePresenter {

        /**
         * Each FunctionBean carries a tab title and its fragment and serves as a page and as a tab
         * entry.
         */
        private ArrayList<FunctionBean> fragments = new ArrayList<>();
        private NewRetailDocumentsActivity context;
        public static final int SRCEENRETAIL = 1;

        public ArrayList<FunctionBean> getFragments() {
            return fragments;
        }

        public void setFragments(ArrayList<FunctionBean> fragments){
            this.fragments = fragments;
        }

        /**
         * Each call adds three more entries, so calling it twice gives six tabs.
         */
        public void initSet(NewRetailDocumentsActivity context) {
            this.context = context;
            fragments.add(new FunctionBean("全部单", NewRetailDocumentFragment.newInstance(0),0,0, 4));
            fragments.add(new FunctionBean("结账单", NewRetailDocumentFragment.newInstance(1),0,0, 4));
            fragments.add(new FunctionBean("退货单", NewRetailDocumentFragment.newInstance(2),0,0, 4));
        }

        public PagerAdapter getAdapter(NewRetailDocumentsActivity context) {
            return new FlycoPageAdapter(context.getSupportFragmentManager(),fragments);
        }

        public ArrayList<CustomTabEntity> getTabData() {
            final ArrayList<CustomTabEntity>customTabEntities = new ArrayList<>();
            // A new list is returned, so changing it does not affect the fragments list.
            customTabEntities.addAll(fragments);
            return customTabEntities;
        }

        @Override
        public void Destroy() {

        }

        public void screen(MemberDataBean vipdatabean, SysUserBean userData, long selectStartDate, long selectEndDate, String fphmStr, NewRetailDocumentFragment fragment) {
            // A missing member or clerk becomes an empty string in the query.
            String vipno = vipdatabean == null ? "" :vipdatabean.getVipno()+"";
            String userid = userData == null ? "" : userData.getUserid() + "";
            String type = "";
            // Fragment type 1 or 2 is sent as "1" or "2"; type 0 and any other value send an empty
            // string.
            switch (fragment.presenter.getType()){
                case 0:
                    type = "";
                    break;
                case 1:
                    type = "1";
                    break;
                case 2:
                    type = "2";
                    break;
            }
            // Two filters are always sent empty, and the current user id from SpHelpUtils is added
            // to the query.
            ArrayList clerkList = (ArrayList) PayFlowDaoHelper.queryClerkListByConditionV1(selectStartDate, selectEndDate, fphmStr, vipno, "", userid, "", SpHelpUtils.getUserId(), type);
            fragment.updateDate(clerkList);
        }
    }
}
