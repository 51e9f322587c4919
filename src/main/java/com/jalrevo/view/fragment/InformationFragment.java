/*
 * Shows a menu of management rows and turns each tap into a screen launch; four rows launch only
 * after AuthPermissionsUtils answers a permission request with flag "0". The inflated layout is
 * cached in fragment_information and reused, but ButterKnife binding is redone in every
 * onCreateView and undone in onDestroyView, so the bound fields are valid only between those two
 * calls. The client and grocers rows add the getCanEnterFlag gate, and grocers also checks
 * ToolsUtils.isSupflag(). Label printing and price modification open directly.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.activity.PrePackageModifyPriceActivity;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.activity.LabelPrintActivity;
import com.jalrevo.view.activity.MemberManagerActivity;
import com.jalrevo.view.activity.ProductManagerActivity;
import com.jalrevo.view.activity.SelectClientActivity;
import com.jalrevo.view.activity.SelectGrocersActivity;

public class InformationFragment extends YunBaseFragment {

    @BindView(R.id.rl_client_manager)
    RelativeLayout rlClientManager;
    @BindView(R.id.rl_grocers_manager)
    RelativeLayout rlGrocersManager;
    @BindView(R.id.rl_label_print)
    RelativeLayout rlLabelPrint;
    @BindView(R.id.rl_product_manager)
    RelativeLayout rlProductManager;
    @BindView(R.id.rl_member_manager)
    RelativeLayout rlMemberManager;
    @BindView(R.id.rl_pre_label_print)
    RelativeLayout rlPreLabelPrint;
    @BindView(R.id.tv_client)
    TextView tvClient;
    @BindView(R.id.tv_grocers)
    TextView tvGrocers;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_product)
    TextView tvProduct;

    /**
     * Root view inflated once and reused on later onCreateView calls, so it outlives each
     * onDestroyView.
     */
    private View fragment_information;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no container, the fragment shows no UI and nothing is bound, so initViews and the
        // click handler are never wired.
        if (container == null) {
            return null;
        }
        if (fragment_information == null) {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself.
            fragment_information = inflater.inflate(R.layout.fragment_information, container, false);
        }

        // Binding runs on every onCreateView, since onDestroyView unbinds and clears the fields
        // even though the cached view is kept.
        unbinder = ButterKnife.bind(this, fragment_information);
        initViews();
        return fragment_information;
    }


    /**
     * One handler serves six rows, and four of them go through a permission check first.
     */
    @OnClick({R.id.rl_client_manager, R.id.rl_grocers_manager, R.id.rl_label_print, R.id.rl_product_manager, R.id.rl_member_manager, R.id.rl_pre_label_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_client_manager:
                // The callback's flag decides the result: "0" opens the client screen, "1" shows a
                // no-permission toast, and any other value shows a toast saying the permission
                // request failed and to try again later. cancel does nothing. The grocers, member
                // and product rows repeat this pattern with their own codes.
                AuthPermissionsUtils.getAuthPermission(mContext, "0402", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String flag) {
                        if ("0".equals(flag)) {
                            // Even with flag "0", getCanEnterFlag can still block entry and show
                            // its own toast.
                            if (getCanEnterFlag()) {
                                SelectClientActivity.startActivity(mContext, SelectClientActivity.CLIENT_MANAGER);
                            }
                        } else if ("1".equals(flag)) {
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.rl_grocers_manager:
                AuthPermissionsUtils.getAuthPermission(mContext, "0302", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String flag) {
                        if ("0".equals(flag)) {
                            if (getCanEnterFlag()) {
                                // Grocers entry also needs ToolsUtils.isSupflag(); when it is
                                // false, the tap ends silently with no toast.
                                if (ToolsUtils.isSupflag()) {
                                    SelectGrocersActivity.startActivity(mContext, SelectGrocersActivity.GROCERS_MANAGER);
                                }
                            }
                        } else if ("1".equals(flag)) {
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.rl_label_print:
                // Label printing opens with no permission check.
                LabelPrintActivity.startActivity(mContext);
                break;
            case R.id.rl_member_manager:
                AuthPermissionsUtils.getAuthPermission(mContext, "0606", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String flag) {
                        if ("0".equals(flag)) {
                            // The member and product rows skip getCanEnterFlag, so they open on
                            // flag "0" whatever isCashMan returns.
                            MemberManagerActivity.startActivity(mContext);
                        } else if ("1".equals(flag)) {
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.rl_pre_label_print:
                //改价
                PrePackageModifyPriceActivity.startPreActivity(mContext);
                break;
            case R.id.rl_product_manager:
                AuthPermissionsUtils.getAuthPermission(mContext, "0104", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String flag) {
                        if ("0".equals(flag)) {
                            ProductManagerActivity.startActivity(mContext);
                        } else if ("1".equals(flag)) {
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }


    /**
     * Returns true unless ToolsUtils.isCashMan() is true, in which case it shows the no-permission
     * toast and returns false; only the client and grocers rows call it.
     */
    private boolean getCanEnterFlag() {
        boolean flag = true;
        if (ToolsUtils.isCashMan()) {
            flag = false;
            ToastUtils.showMessage("无此权限");
        }
        return flag;
    }

    /**
     * Row titles are set in code on each view creation, and the rl_pre_label_print row is hidden
     * when ToolsUtils.isColorSizeVersion() is true.
     */
    private void initViews() {
        tvClient.setText("客户管理");
        tvGrocers.setText("货商管理");
        tvMember.setText("会员管理");
        tvProduct.setText("商品管理");
        if (ToolsUtils.isColorSizeVersion()) {
            rlPreLabelPrint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset stop a second onDestroyView, or one after onCreateView
        // returned null, from calling unbind on a missing or already cleared binding.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
