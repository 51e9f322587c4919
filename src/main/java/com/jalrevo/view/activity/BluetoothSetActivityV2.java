/*
 * Lets the user pick a printer model, a paper width and a Bluetooth device, stores each choice in
 * shared preferences, and connects or test-prints through the matching driver. onCreate requests
 * Bluetooth and location permissions, registers a receiver for discovery and adapter-state
 * broadcasts, fills the views from stored settings and attaches an empty device list. Checking the
 * box clears the list and starts discovery. Found devices flow from the receiver into the adapter,
 * and the adapter's click callback bonds a device and saves its name and address. connect and
 * testPrint pick a driver from the stored print way: 1, 3 or 4.
 */
package com.jalrevo.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.adapter.BlutoothAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.gprinter.DeviceConnFactoryManager;
import com.jalrevo.gprinter.PrintContent;
import com.jalrevo.gprinter.PrinterCommand;
import com.jalrevo.gprinter.ThreadPool;
import com.jalrevo.gprinter.Utils;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.util.BtPrintUtilsV2;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.XyPrintUtil;
import com.jalrevo.view.widget.ChrysanthemumView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import net.posprinter.utils.DataForSendToPrinterPos58;

/**
 * 打印机选择
 */
public class BluetoothSetActivityV2 extends YunBaseActivity implements CompoundButton.OnCheckedChangeListener, BlutoothAdapter.BlueAdapterOnClickInter {
  /**
   * Requested as one batch, with request code 0x1, each time the screen is created.
   */
  private static String[] PERMISSIONS_BLUETOOTH = {//蓝牙及定位权限
      Manifest.permission.BLUETOOTH_ADMIN,
      Manifest.permission.BLUETOOTH,
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
  };

  private BlutoothAdapter adapter;
  RadioButton rb_58;
  RadioButton rb_76;
  RadioButton rb_80;
  RadioGroup rg_group;

  TextView tv_print_machine_type;
  CheckBox bluetoothOpenCheck;
  TextView choisenTextView;
  RecyclerView availableEquipmentRecyclerView;

  TextView titleTextView;
  ImageView backImageView;
  TextView rightFunction2TextView;
  TextView rightFunction1TextView;
  //蓝牙适配器
  private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
  ChrysanthemumView cvChrysanthemum;
  TextView textView16;
  Button btConnect;
  Button btPrint;
  /**
   * Saved device name and address. initViewSet loads them from preferences and onClickCallback
   * replaces them. An empty deviceAddr blocks both connect and testPrint.
   */
  private String deviceName;
  private String deviceAddr;

  private ThreadPool threadPool;
  /**
   * Message codes for mHandler; any other code falls to its default branch.
   */
  private static final int CONN_STATE_DISCONN = 0x007;
  private static final int PRINTER_COMMAND_ERROR = 0x008;
  private static final int CONN_PRINTER = 0x12;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activityv2_bluetooth_set);
    // Binding must run before initViewSet and initRecycler, which dereference the view fields.
    ButterKnife.bind(this);

    requestPermission();
    // Registered before any discovery can start, and unregistered in onDestroy.
    initIntentFilter();
    initViewSet();
    initRecycler();
  }

  private void initRecycler() {
    availableEquipmentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Starts with no device data. The receiver fills it through insertDevice, and
    // openAndFindDevice empties it through setData.
    adapter = new BlutoothAdapter(this, null, this);
    availableEquipmentRecyclerView.setAdapter(adapter);
  }

  private void initIntentFilter() {
    IntentFilter intent = new IntentFilter();
    intent.addAction(BluetoothDevice.ACTION_FOUND);
    intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
    intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    registerReceiver(receiver, intent);
  }

  private void requestPermission() {
    ActivityCompat.requestPermissions(this, PERMISSIONS_BLUETOOTH, 0x1);
  }

  /**
   * Slot index into DeviceConnFactoryManager's manager array, used by closeport, connect,
   * testPrint and mHandler. connect builds its manager with a literal id 0, which matches this
   * value only while it stays 0.
   */
  private int id = 0;

  public void initViewSet() {
    titleTextView.setText("打印机选择");
    // Each known MACH_TYPE maps to a display label; an absent or unknown value leaves the label
    // text as laid out.
    if ("SUMMI_P1".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
      tv_print_machine_type.setText("商米");
    } else if ("NORMAL_PHONE".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
      tv_print_machine_type.setText("普通机型");
    } else if ("G_P".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
      tv_print_machine_type.setText("佳博(支持标签打印)");
    } else if ("X_Y".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
      tv_print_machine_type.setText("芯烨(支持标签打印)");
    }

    rightFunction1TextView.setVisibility(View.GONE);
    rightFunction2TextView.setVisibility(View.GONE);
    bluetoothOpenCheck.setOnCheckedChangeListener(this);
    deviceName = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_NAME", "");
    deviceAddr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
    // Shows the name when it is not blank, else the address, which is empty if nothing has been
    // paired yet.
    choisenTextView.setText(StringUtils.isNotBlank(deviceName) ? deviceName : deviceAddr);

    // The stored "1" checks the box. The listener is already attached, so if the box was unchecked
    // this fires onCheckedChanged, which starts discovery as well as the spinner.
    if ("1".equals(SharedPreferencesUtil.getString("BLUETOOTH_OPEN_ORNOT", "0"))) {
      bluetoothOpenCheck.setChecked(true);
      cvChrysanthemum.setVisibility(View.VISIBLE);
      cvChrysanthemum.startAnimation();
    } else {
      cvChrysanthemum.setVisibility(View.GONE);
    }

    // Paper codes are 1 for the 58 button, 2 for 76 and 3 for 80. The listener is attached before
    // the stored value is applied below, so restoring the selection writes the same code back.
    rg_group.setOnCheckedChangeListener((group, checkedId) -> {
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
      }
    });

  // Defaults to "1" when unset; any code other than 1, 2 or 3 leaves no button checked.
  String s = (String) SharedPreferencesUtils.get("print_paper_type", "1");
    switch (s) {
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

  /**
   * Routes clicks by view id; ids not listed are ignored.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.backImageView:
        finishActivity();
        break;
      case R.id.bt_connect:
        connect();
        break;
      case R.id.bt_print:
        testPrint();
        break;
      case R.id.ll_printMachineType:
        clickMachine();
        break;

    }
  }

  /**
   * 打印机型切换
   */
  private void clickMachine() {
    // Picker rows are shown in this order, and the callback reads the chosen label back by its
    // index options1.
    List<String> list = new ArrayList<>();
    list.add("普通机型");
    list.add("商米");
    list.add("佳博(支持标签打印)");
    list.add("芯烨(支持标签打印)");
    list.add("美团");

    OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
      String pickerText = list.get(options1);
      tv_print_machine_type.setText(pickerText);

      // Each matched label stores a MACH_TYPE and a PRINT_TICKET_WAY of 0, 3, 4 or 5. Any other
      // label, including 普通机型, falls to the else branch and stores NORMAL_PHONE with way 1.
      if ("商米".equals(pickerText)) {
        SharedPreferencesUtil.putString("MACH_TYPE", "SUMMI_P1");
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
      } else if ("佳博(支持标签打印)".equals(pickerText)) {
        SharedPreferencesUtil.putString("MACH_TYPE", "G_P");
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 3);
      } else if ("芯烨(支持标签打印)".equals(pickerText)) {
        SharedPreferencesUtil.putString("MACH_TYPE", "X_Y");
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 4);
      } else if ("映美云(支持远程打印)".equals(pickerText)) {
        SharedPreferencesUtil.putString("MACH_TYPE", "Y_M_Y");
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 5);
        //获取token值
        YingMeiYunHttp.getToken();
      } else {
        SharedPreferencesUtil.putString("MACH_TYPE", "NORMAL_PHONE");
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 1);
      }
    }).build();
    pvOptions.setPicker(list);
    pvOptions.show();
  }


  private void connect() {

    if (TextUtils.isEmpty(deviceAddr)) {
      ToastUtils.showMessage("请先配对蓝牙");
      return;
    }
    LogUtils.e("蓝牙地址--->>>" + deviceAddr);

    // Values other than 1, 3 and 4 fall through every branch, so connect does nothing for them.
    int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();

    //普通机型
    if (printTicketWay == 1) {
      BtPrintUtilsV2 instance = BtPrintUtilsV2.getInstance();
      instance.setAddress(deviceAddr);
      instance.ping();
    }
    //佳博
    else if (printTicketWay == 3) {
      // The MAC given to the builder is read again from preferences. onClickCallback writes it
      // together with deviceAddr, so the two agree.
      closeport();//连接前关闭，避免在此连接
      //连接
      new DeviceConnFactoryManager.Build()
          .setId(0) //设置ID,默认从0开始
          .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)//设置连接方式
          .setMacAddress(SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", ""))//设置连接的蓝牙mac地址
          .build();
      // Opening the port is queued as a serial task on the shared pool. The null check covers the
      // case where slot id holds no manager.
      threadPool = ThreadPool.getInstantiation();
      threadPool.addSerialTask(() -> {
        if (null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id]) {
          DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
        }
      });
    }
    //芯烨
    else if (printTicketWay == 4) {
      XyPrintUtil instance = XyPrintUtil.getInstance(getApplicationContext());
      // Initialises the connection only when not already connected; otherwise it just reports 已连接.
      if (!instance.getConnectState()) {
        instance.init(deviceAddr);
      } else {
        ToastUtils.showMessage("已连接");
      }

    }
  }


  /**
   * Cancels the slot's reader if there is one, closes its port and nulls mPort. It does nothing
   * when the slot or its port is absent.
   */
  private void closeport() {
    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null
        && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
      if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader != null) {
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
      }
      DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
      DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
    }
  }

  /**
   * Sends a fixed sample ticket through the driver for the current print way. Like connect, it
   * needs a saved address first.
   */
  private void testPrint() {
    if (TextUtils.isEmpty(deviceAddr)) {
      ToastUtils.showMessage("请先配对蓝牙");
      return;
    }
    int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();

    //自定义普通机型
    if (printTicketWay == 1) {
      BtPrintUtilsV2 instance = BtPrintUtilsV2.getInstance();
      instance.setAddress(deviceAddr);
      instance.printByteData(getBytes());
    }
    //佳博
    else if (printTicketWay == 3) {
      // Printing is refused with a toast unless the slot holds a manager that reports connected.
      boolean connState = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null &&
          DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState();
      if (!connState) {
        Utils.toast(this, getString(R.string.str_cann_printer));
        return;
      }
      threadPool = ThreadPool.getInstantiation();
      threadPool.addSerialTask(() -> {
        // The printer's current command set picks the payload. ESC gets a receipt, and TSC gets a
        // label, which is skipped if null. Anything else posts PRINTER_COMMAND_ERROR, so the toast
        // is shown through mHandler.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
          DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getReceipt());
        } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {//TSC   标签打印
          Vector<Byte> datas = PrintContent.getLabel(null);
          if (datas != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
          }
        } else {
          mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
        }
      });
    }
    //芯烨
    else if (printTicketWay == 4) {
      List<byte[]> list = new ArrayList<>();
      // A PRITER_SIZE of 加粗 turns bold on (1); anything else, including unset, turns it off (0).
      // The bold setting goes ahead of the sample lines.
      if (StringUtils.isEquals(SharedPreferencesUtil.getString("PRITER_SIZE", "普通"), "加粗")) {
        list.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(1));
      } else {
        list.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
      }
      list.addAll(getBytes());
      list.add(DataForSendToPrinterPos58.printAndFeedForward(3));
      list.add(new byte[]{0x1D, 0x56, 0x42, 0x01});//切纸

      // The whole list goes out in one print call, and a label print with a null argument and a
      // count of 1 follows on the same instance.
      XyPrintUtil.getInstance(getApplicationContext()).print(list);
      XyPrintUtil.getInstance(getApplicationContext()).printLabel(null, 1);
    }
  }


  /**
   * Receives message codes and shows toasts on the thread that created the activity; this class
   * posts only PRINTER_COMMAND_ERROR to it.
   */
  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case CONN_STATE_DISCONN:
          // The disconnect toast is shown only while the slot still reports connected.
          if (null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] && (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState())) {
            Utils.toast(BluetoothSetActivityV2.this, getString(R.string.str_disconnect_success));
          }
          break;
        case CONN_PRINTER:
          Utils.toast(BluetoothSetActivityV2.this, getString(R.string.str_cann_printer));
          break;
        case PRINTER_COMMAND_ERROR:
          Utils.toast(BluetoothSetActivityV2.this, getString(R.string.str_choice_printer_command));
          break;
        default:
          new DeviceConnFactoryManager.Build()
              .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)//设置连接方式
              .setIp("192.168.2.227")//设置IP
              .setId(id)//设置ID
              .setPort(9100)
              .build();
          threadPool.addSerialTask(() -> {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
          });
          break;
      }
    }
  };

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Checking the box starts the spinner and discovery. Unchecking only stops the spinner and
    // leaves any running discovery and the adapter's enabled state as they are.
    if (isChecked) {
      if (null != cvChrysanthemum) {
        cvChrysanthemum.setVisibility(View.VISIBLE);
        cvChrysanthemum.startAnimation();
      }
      //搜索蓝牙
      openAndFindDevice();
    } else {
      if (null != cvChrysanthemum) {
        cvChrysanthemum.stopAnimation();
        cvChrysanthemum.setVisibility(View.GONE);
      }
    }
  }

  //清空列表并搜索蓝牙设备
  public void openAndFindDevice() {
    // The null check is needed because initViewSet runs before initRecycler in onCreate. Restoring
    // a checked box therefore reaches this point while adapter is still null.
    if (null != adapter) {
      adapter.setData();
    }
    if (!bluetoothAdapter.isEnabled()) {
      // While the radio is still turning on, the search below fails; the receiver starts it
      // once the radio reports STATE_ON.
      bluetoothAdapter.enable();
    }
    bluetoothAdapter.startDiscovery();
  }

  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      LogUtils.v("+++++++++蓝牙广播action+++++++" + action);
      // Found devices go straight into the adapter. Broadcasts arrive after onCreate has returned,
      // by which time initRecycler has set adapter.
      if (BluetoothDevice.ACTION_FOUND.equals(action)) {
        //获取蓝牙设备
        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        adapter.insertDevice(bluetoothDevice);
      } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
      } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
        // Restarts discovery when the radio reports STATE_ON while the box is still checked,
        // finishing the search that openAndFindDevice could not start. -1 is the fallback when the
        // extra is missing.
        if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON
            && null != bluetoothOpenCheck && bluetoothOpenCheck.isChecked()) {
          bluetoothAdapter.startDiscovery();
        }
      } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
        ToastUtils.showMessage("搜索完成");
        if (null != cvChrysanthemum) {
          cvChrysanthemum.stopAnimation();
          cvChrysanthemum.setVisibility(View.GONE);
        }
      }
    }
  };

  /**
   * Builds the sample lines in gb2312, including the current local date and time. If encoding
   * fails, the lines added so far are returned and the error is only logged.
   */
  private List<byte[]> getBytes() {
    List<byte[]> list = new ArrayList<>();

    try {
      list.add("            测试打印\n".getBytes("gb2312"));
      list.add("--------------------------------\n".getBytes("gb2312"));
      list.add((new Date().toLocaleString() + "\n").getBytes("gb2312"));
      list.add("\n".getBytes("gb2312"));
      list.add("测试打印完成\n".getBytes("gb2312"));
      list.add("\n".getBytes("gb2312"));
      list.add("--------------------------------\n".getBytes("gb2312"));
    } catch (Exception e) {
      LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
      e.printStackTrace();
    }

    return list;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Pairs with MobclickAgent.onPause in onPause, so the analytics agent sees the time the screen
    // is in the foreground.
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregisters the receiver registered in onCreate. threadPool is set only after connect or
    // testPrint took the way 3 path, hence the null check below.
    unregisterReceiver(receiver);
    if (null != cvChrysanthemum) {
      cvChrysanthemum.detachView();
    }
    if (null != threadPool) {
      threadPool.stopThreadPool();
    }
  }

  @Override
  public void onClickCallback(BluetoothDevice bluetoothDevice) {
    // Bonding is started through reflection on createBond. The name and address are saved only
    // after invoke returns, so a reflection failure leaves the stored device unchanged and is only
    // logged.
    Method createBondMethod;
    try {
      createBondMethod = BluetoothDevice.class.getMethod("createBond");
      createBondMethod.invoke(bluetoothDevice);
      SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_NAME", bluetoothDevice.getName());
      SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_ADDR", bluetoothDevice.getAddress());
      deviceName = bluetoothDevice.getName();
      deviceAddr = bluetoothDevice.getAddress();
      // Only print way 1 keeps its own copy of the address, updated here. Way 3 reads the address
      // from preferences and way 4 reads deviceAddr when connecting.
      if (PrintSmallTicketUtils.getPrintTicketWay() == 1) {
        BtPrintUtilsV2.getInstance().setAddress(bluetoothDevice.getAddress());
      }
      if (!TextUtils.isEmpty(deviceName)) {
        choisenTextView.setText(deviceName);
      } else {
        choisenTextView.setText(deviceAddr);
      }
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
      LogUtils.e("NoSuchMethodException--" + e.toString());
    } catch (IllegalAccessException e) {
      e.printStackTrace();
      LogUtils.e("IllegalAccessException--" + e.toString());
    } catch (InvocationTargetException e) {
      e.printStackTrace();
      LogUtils.e("InvocationTargetException--" + e.toString());
    }
  }
}
