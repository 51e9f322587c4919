/*
 * A Bluetooth printing settings screen. It restores the saved device label, the on/off flag and
 * the paper-width choice from preferences. The on/off checkbox drives the presenter to open
 * Bluetooth and search, or to close it, with a spinner shown while searching. Devices found during
 * a search are streamed into a fresh adapter. Tapping a device starts a connection through
 * BluetoothServiceManager, and the result is checked three seconds later. The radio group stores
 * paper-width codes "1", "2" or "3" under print_paper_type.
 */
package com.jalrevo.view;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.BlutoothAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.contract.BluetoothContract;
import com.jalrevo.manager.BluetoothServiceManager;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.widget.ChrysanthemumView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BluetoothSetActivity extends YunBaseActivity implements BluetoothContract.BluetoothView
        , CompoundButton.OnCheckedChangeListener, BlutoothAdapter.BlueAdapterOnClickInter {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.choisenTextView)
    TextView choisenTextView;
    @BindView(R.id.bluetoothOpenCheck)
    CheckBox bluetoothOpenCheck;
    @BindView(R.id.availableEquipmentRecyclerView)
    RecyclerView availableEquipmentRecyclerView;
    @BindView(R.id.pairedRecyclerView)
    RecyclerView pairedRecyclerView;
    @BindView(R.id.connectedRecyclerView)
    RecyclerView connectedRecyclerView;
    @BindView(R.id.cvChrysanthemum)
    ChrysanthemumView cvChrysanthemum;


    private BluetoothContract.BluetoothPresenter presenter;
    /**
     * Never reset, so the "search complete" toast shows at most once per activity instance, even
     * across repeated searches.
     */
    private boolean searchComplete = false;
    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    @BindView(R.id.rb_58)
    RadioButton rb_58;
    @BindView(R.id.rb_76)
    RadioButton rb_76;
    @BindView(R.id.rb_80)
    RadioButton rb_80;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_set);
        // The presenter must be set before initSet and initViewSet below dereference it.
        setPresenter(new BluetoothContract.BluetoothPresenter());

        // Fills the @BindView fields; initViewSet must run after this because it touches every
        // bound view.
        ButterKnife.bind(this);

        presenter.initSet(BluetoothSetActivity.this);
        initViewSet();
    }


    @Override
    public void setPresenter(BluetoothContract.BluetoothPresenter bluetoothPresenter) {
        this.presenter = bluetoothPresenter;
    }

    @Override
    public void initViewSet() {
        titleTextView.setText("蓝牙打印");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        bluetoothOpenCheck.setOnCheckedChangeListener(this);

        presenter.deviceName = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_NAME", "");
        presenter.deviceAddr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");

        // Shows the saved name if it is not blank, else the address. If both are empty, the label
        // is blank.
        choisenTextView.setText(StringUtils.isNotBlank(presenter.deviceName) ? presenter.deviceName : presenter.deviceAddr);

        // The flag is the string "1" for on; a missing key defaults to "0", meaning off.
        boolean openOrNot = "1".equals(SharedPreferencesUtil.getString("BLUETOOTH_OPEN_ORNOT","0"));
        if (openOrNot) {
            // The checkbox listener is already attached, so if this changes the state it fires
            // onCheckedChanged, which starts a search right at launch.
            bluetoothOpenCheck.setChecked(true);
            cvChrysanthemum.setVisibility(View.VISIBLE);
            cvChrysanthemum.startAnimation();
        } else {
            cvChrysanthemum.setVisibility(View.GONE);
        }
        // Registered before the saved choice is restored below, so that restore also writes its
        // value back. Mapping: 58 → "1", 76 → "2", 80 → "3".
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_58:
                        SharedPreferencesUtils.put("print_paper_type", "1");
                        break;
                    case R.id.rb_76:
                        SharedPreferencesUtils.put("print_paper_type", "2");
                        break;
                    case R.id.rb_80:
                        SharedPreferencesUtils.put("print_paper_type", "3");
                        break;
                    default:
                        break;
                }
            }
        });
        // Defaults to "1", so 58 is checked when nothing is stored. A stored value outside "1"–"3"
        // leaves no button checked. A non-String stored value would throw ClassCastException at
        // this cast.
        String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
        switch (print_paper_type) {
            case "1":
                rb_58.setChecked(true);
                break;
            case "2":
                rb_76.setChecked(true);
                break;
            case "3":
                rb_80.setChecked(true);
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.backImageView)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.backImageView) {
            // Lets the presenter release its Bluetooth work before the screen finishes.
            presenter.Destroy();
            finishActivity();
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isOpenOff) {
        // true means the box was just checked (Bluetooth on); false closes Bluetooth through the
        // presenter.
        if (isOpenOff) {
            if (cvChrysanthemum != null) {
                cvChrysanthemum.setVisibility(View.VISIBLE);
                cvChrysanthemum.startAnimation();
            }

            openAndFindDevice();

        } else {
            if (cvChrysanthemum != null) {
                cvChrysanthemum.stopAnimation();
                cvChrysanthemum.setVisibility(View.GONE);
            }

            presenter.closeBluetooth();
        }
    }


    public void openAndFindDevice() {
        // Each search gets a new, empty adapter, so devices from any earlier search disappear from
        // the list.
        availableEquipmentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        BlutoothAdapter adapter = new BlutoothAdapter(BluetoothSetActivity.this, null, BluetoothSetActivity.this);
        availableEquipmentRecyclerView.setAdapter(adapter);

        presenter.openBluetoothAndSearch(new BluetoothContract.BluetoothPresenter.ReturnBluetoothListInter() {
            @Override
            public void bluetoothListSet(List<BluetoothDevice> pairedList, List<BluetoothDevice> availableList) {
                // Called when the search ends, with the paired and available lists. Only the
                // spinner and the toast react; the lists themselves are not used here.
                if (!searchComplete) {
                    ToastUtils.showMessage("搜索完成");
                }
                searchComplete = true;
                if (cvChrysanthemum != null) {
                    cvChrysanthemum.stopAnimation();
                    cvChrysanthemum.setVisibility(View.GONE);
                }
            }

            @Override
            public void bluetoothSet(BluetoothDevice bluetoothDevice) {
                // Devices arrive one at a time during the search and are appended as they come.
                adapter.insertDevice(bluetoothDevice);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the spinner view when the activity is destroyed.
        cvChrysanthemum.detachView();
    }

    @Override
    public void onClickCallback(BluetoothDevice bluetoothDevice) {
        showCustomDialog("连接蓝牙设备中...");
        LogUtils.d("name--->>>" + bluetoothDevice.getName() + "---->>>" + bluetoothDevice.getAddress());

        // If the tapped device is the saved one, the existing shared service is kept. Otherwise
        // the static service is cleared first, and then a service is requested for the new device.
        String added_device = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        if (bluetoothDevice.getAddress().equals(added_device)) {
            BluetoothServiceManager.getBluetoothService(this, bluetoothDevice);
        } else {
            BluetoothServiceManager.service = null;
            BluetoothServiceManager.getBluetoothService(this, bluetoothDevice);
        }

        // After 3 × 1000 = 3000 ms, the connection state decides the outcome. On success the label
        // switches to the name (or the address when the name is empty) and the presenter binds the
        // device. The dialog is dismissed in both cases.
        UIUtils.postDelayed(() -> {
            if (BluetoothServiceManager.hasConnect()) {
                ToastUtils.showMessage("连接成功");
                choisenTextView.setText(TextUtils.isEmpty(bluetoothDevice.getName()) ? bluetoothDevice.getAddress() : bluetoothDevice.getName());
                presenter.bindBluetooth(bluetoothDevice);
            } else {
                ToastUtils.showMessage("蓝牙连接失败");
            }
            dismissCustomDialog();
        }, 3 * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause for Umeng's per-screen session timing.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
