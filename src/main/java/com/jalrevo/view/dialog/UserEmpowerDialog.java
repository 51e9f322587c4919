/*
 * Asks for a user code and password, looks the user up in the local user table, and tells the
 * listener when that user may use the function at permission slot position. Clicks reach
 * onViewClicked. Cancel only dismisses and never calls the listener. Sure runs clickSure, which
 * checks the inputs, then the password, then the permission string. On success it calls
 * listener.userEmpower(true) and closes; otherwise it shows a toast and stays open.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.callback.UserEmpowerReturnListener;
import com.jalrevo.db.SysUserDaoHelper;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;

import java.util.List;

public class UserEmpowerDialog extends BaseDialog {

	public UserEmpowerDialog(Context activity, int position, UserEmpowerReturnListener listener) {
		super(activity);
		this.activity = activity;
		this.position = position;
		this.listener = listener;
	}

	private Context activity;
	/**
	 * This is a 1-based index into the user's combined permission string. clickSure reads the
	 * character at position - 1, so it relies on the value being at least 1.
	 */
	private int position;
	private UserEmpowerReturnListener listener;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.et_user_code)
	EditText etUserCode;
	@BindView(R.id.et_user_pwd)
	EditText etUserPwd;
	@BindView(R.id.bt_cancel)
	Button btCancel;
	@BindView(R.id.bt_sure)
	Button btSure;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_user_empower);
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		// Focus goes to the user code field with the keyboard up, so typing can start at once.
		ToolsUtils.showSoftKeyboard(etUserCode);
		etUserCode.requestFocus();
		etUserCode.setFocusable(true);
		etUserCode.setFocusableInTouchMode(true);
	}

	@OnClick({R.id.bt_cancel, R.id.bt_sure})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.bt_cancel:
				dismiss();
				break;
			case R.id.bt_sure:
				clickSure();
				break;
		}
	}

	private void clickSure() {
		String userCode = etUserCode.getText().toString().trim();
		if (TextUtils.isEmpty(userCode)) {
			ToastUtils.showMessage("请输入用户编码");
			return;
		}
		String userPwd = etUserPwd.getText().toString().trim();
		if (TextUtils.isEmpty(userPwd)) {
			ToastUtils.showMessage("请输入密码");
			return;
		}
		// Only the first returned record is checked. A null or empty result gives the
		// user-not-found message.
		List<SysUserBean> sysUserBeanList = SysUserDaoHelper.queryByUserCode(userCode);
		if (sysUserBeanList != null && sysUserBeanList.size() > 0) {
			SysUserBean sysUserBean = sysUserBeanList.get(0);
			// The match is exact and case-sensitive against the trimmed input, and a null stored
			// password never matches.
			if (userPwd.equals(sysUserBean.getPwd())) {
				//用户 1001 不检查权限位
				if ("1001".equals(userCode)) {
					if (listener != null) {
						listener.userEmpower(true);
						dismiss();
					}
					return;
				}
				String cashPrvi = sysUserBean.getCashprvi();
				String cashPrvi2 = sysUserBean.getCashprvi2();
				// A blank first string becomes empty. Without this, a null here plus a non-blank
				// second string would read as "null" followed by the second string. A non-blank
				// second string is appended as further slots, so "0110" + "01" gives "011001".
				if (!StringUtils.isNotBlank(cashPrvi)) {
					cashPrvi = "";
				}
				if (StringUtils.isNotBlank(cashPrvi2)) {
					cashPrvi = cashPrvi + cashPrvi2;
				}
				// With "011001" and position 2, substring(1, 2) is "1", so access is granted.
				// Position 7 exceeds the length of 6 and is refused, as is any slot holding
				// anything other than "1".
				if (cashPrvi.length() >= position) {
					if ("1".equals(cashPrvi.substring(position - 1, position))) {
						if (listener != null) {
							listener.userEmpower(true);
							dismiss();
						}
					} else {
						ToastUtils.showMessage("该用户无此功能权限！");
					}
				} else {
					ToastUtils.showMessage("该用户无此功能权限！");
				}
			} else {
				ToastUtils.showMessage("密码错误");
			}
		} else {
			ToastUtils.showMessage("用户不存在");
		}
	}
}
