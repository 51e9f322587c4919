/*
 * Sets up the retail document screen as three tabs, each a RetailDocumentFragment for all bills,
 * sales or returns, and filters the bills the current tab shows. initSet builds the tab list that
 * both the pager adapter and the tab strip read, so it must run before getAdapter and getTabData.
 * screen runs one LitePal query from the chosen member, cashier, bill number and time range and
 * hands the rows to the given fragment.
 */
package com.jalrevo.contract;

import android.support.v4.view.PagerAdapter;

import com.jalrevo.adapter.FlycoPageAdapter;
import com.jalrevo.contract.RetailDocumentFragmentContract.RetailDocumentFragmentPresenter;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.RetailDocumentsActivity;
import com.jalrevo.view.fragment.RetailDocumentFragment;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import org.litepal.LitePal;

public class RetailDocumentContract {

    public interface RetailDocumentView extends BaseView<RetailDocumentPresenter> {

    }

    public static class RetailDocumentPresenter implements BasePresenter {
        /**
         * Public constant with no reader in this class.
         */
        public static final int SRCEENRETAIL = 1;
        private RetailDocumentsActivity context;
        /**
         * Tab order here is the page order of the pager and the order of the tab strip, because
         * both are built from this one list.
         */
        private ArrayList<FunctionBean> fragments = new ArrayList<>();

        @Override
        public void Destroy() {

        }

        public RetailDocumentPresenter() {

        }


        public ArrayList<FunctionBean> getFragments() {
            return fragments;
        }

        public void setFragments(ArrayList<FunctionBean> fragments) {
            this.fragments = fragments;
        }


        /**
         * Appends to the list without clearing it, so a second call would add a second set of
         * three tabs.
         */
        public void initSet(RetailDocumentsActivity retailDocumentsActivity) {
            context = retailDocumentsActivity;
            fragments.add(new FunctionBean("全部单", RetailDocumentFragment.newInstance(RetailDocumentFragmentPresenter.ALL), 0, 0, 4));
            fragments.add(new FunctionBean("结账单", RetailDocumentFragment.newInstance(RetailDocumentFragmentPresenter.SELLOUT), 0, 0, 4));
            fragments.add(new FunctionBean("退货单", RetailDocumentFragment.newInstance(RetailDocumentFragmentPresenter.RETURN_ORDER), 0, 0, 4));

        }

        public PagerAdapter getAdapter(RetailDocumentsActivity retailDocumentsActivity) {
            return new FlycoPageAdapter(retailDocumentsActivity.getSupportFragmentManager(), fragments);
        }

        /**
         * Copies into a new list; this compiles only because FunctionBean is a CustomTabEntity.
         */
        public ArrayList<CustomTabEntity> getTabData() {
            ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
            customTabEntities.addAll(fragments);
            return customTabEntities;
        }

        /**
         * Each filter is a LIKE '%value%' substring match, so an empty value (no member, no
         * cashier, no bill number) matches any non-null column. A chosen vipid must match exactly.
         * The time range compares createtime against "date time" strings. billflag is "" for
         * ALL, "0" for SELLOUT and "1" or "2" for RETURN_ORDER.
         */
        public void screen(MemberDataBean memberDataBean, SysUserBean sysUserBean, String startTime, String endTime, String startStr, String endStr, String billno, RetailDocumentFragment fragment) {
            // A member's id is compared below without wildcards, while no member turns into "%%",
            // which matches any non-null vipid.
            String vipid = memberDataBean != null ? memberDataBean.getId() + "" : "";
            String userId = sysUserBean != null ? sysUserBean.getUserid() + "" : "";
            String billflag = "";
            String altBillflag = null;
            // The type comes from the fragment's presenter, so it follows which tab the search was
            // run on; an unknown type leaves billflag empty and filters like ALL.
            switch (fragment.presenter.getType()) {
                case RetailDocumentFragmentPresenter.ALL:
                    billflag = "";
                    break;
                case RetailDocumentFragmentPresenter.SELLOUT:
                    billflag = "0";
                    break;
                case RetailDocumentFragmentPresenter.RETURN_ORDER:
                    billflag = "2";
                    altBillflag = "1";
                    break;
            }
            // Both billflag parameters repeat the same pattern unless altBillflag is set: ALL
            // gives "%%" twice, SELLOUT gives "%0%" twice, and RETURN_ORDER gives "%2%" or "%1%".
            // BETWEEN includes both ends of the range, and no sort order is set here.
            ArrayList<SaleMasterBean> saleMasterBeans = new ArrayList<>(LitePal.where("vipid like ? and cashid like ?  and billno like ?  and createtime between ? and ?  and (billflag like ? or billflag like ?)", vipid.isEmpty() ? "%%" : vipid,
                    "%" + userId + "%", "%" + billno + "%", startTime+" "+startStr, endTime+" "+endStr, "%" + billflag + "%", "%" + (altBillflag != null ? altBillflag : billflag) + "%")
                    .find(SaleMasterBean.class));
            fragment.updateDate(saleMasterBeans);

        }
    }

}
