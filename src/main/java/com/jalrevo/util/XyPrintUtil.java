/*
 * Drives a label printer through the bound PosprinterService. It binds the service, opens a
 * Bluetooth or network port, and sends lists of DataForSendToPrinterTSC command bytes built from a
 * ProductResultBean. Static state ties the flow together: myBinder is set when the service
 * connects, and ISCONNECT is written only by the connect, disconnect and reconnect TaskCallbacks.
 * Every sending method checks ISCONNECT first and shows a toast instead of sending when it is
 * false. Callers get the shared instance through getInstance, call init or initNet, and print
 * after a connection callback has succeeded. Each layout method appends page size, gap, clear,
 * direction, the label content and a final print command to a list, using fixed sample values when
 * the bean is null.
 */
package com.jalrevo.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jalrevo.event.NetInterfaceEvent;
import com.jalrevo.module.FieldSet;
import com.jalrevo.module.Imgfield;
import com.jalrevo.module.LabelContentBean;
import com.jalrevo.module.PrintinfoBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.Strfield;
import com.jalrevo.module.TypeInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.service.PosprinterService;
import net.posprinter.utils.DataForSendToPrinterTSC;

import org.greenrobot.eventbus.EventBus;

/**
 * getInstance hands out one shared instance, but every field except mSerconnection is static.
 * Connection state and addresses are therefore shared across the whole process, whichever
 * reference a caller holds.
 */
public class XyPrintUtil {
    /**
     * Assigned in onServiceConnected by casting the service's IBinder to IMyBinder. It stays null
     * until the first bind completes, and init and initNet use that null to decide whether to bind
     * or to connect at once.
     */
    public static IMyBinder myBinder;
    /**
     * Replaced on every getInstance call. Toasts and bindService always use whichever Context was
     * passed in last.
     */
    private static Context context;
    /**
     * Volatile, so a write made inside a TaskCallback is seen by later reads on any thread. It
     * becomes true after a successful connect or a failed disconnect. It becomes false after a
     * failed connect or a successful disconnect.
     */
    public static volatile boolean ISCONNECT = false;
    /**
     * These hold the last values given to init and initNet and are never cleared. When the service
     * connects later, onServiceConnected retries whichever of them are non-blank.
     */
    private static String btAddress;
    private static String IpAddress;
    private static String PortAddress;


    /**
     * The Context is stored before the instance is returned. The holder class, and with it the
     * instance, is created only on the first call, and JVM class initialisation makes that
     * creation happen once even under concurrent calls.
     */
    public static XyPrintUtil getInstance(Context mContext) {
        context = mContext;
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final XyPrintUtil INSTANCE = new XyPrintUtil();
    }

    /**
     * Stores the Bluetooth address, then takes one of two paths. With no binder yet it binds the
     * service and the connection follows in onServiceConnected; otherwise it connects at once. The
     * result arrives through a TaskCallback, so ISCONNECT has not changed yet when this returns.
     */
    public void init(String address) {
        btAddress = address;
        if (getBinder() == null) {
            Intent intent = new Intent(context, PosprinterService.class);
            context.bindService(intent, mSerconnection, Context.BIND_AUTO_CREATE);
        } else {
            connectBT();
        }

    }

    /**
     * Network counterpart of init. IP and port are kept as strings here; they are checked and the
     * port parsed only later, in connectNet.
     */
    public void initNet(String ipAddress, String portAddress) {
        IpAddress = ipAddress;
        PortAddress = portAddress;
        if (getBinder() == null) {
            Intent intent = new Intent(context, PosprinterService.class);
            context.bindService(intent, mSerconnection, Context.BIND_AUTO_CREATE);
        } else {
            connectNet();
        }

    }

    /**
     * This one connection object is passed to every bindService call. On connect it stores the
     * binder, then tries Bluetooth and then network, each only when its address fields are
     * non-blank. Both can therefore be attempted if both were set at some earlier point.
     */
    ServiceConnection mSerconnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder = (IMyBinder) service;
            if (StringUtils.isNotBlank(btAddress)) {
                connectBT();
            }
            if (StringUtils.isNotBlank(IpAddress) && StringUtils.isNotBlank(PortAddress)) {
                connectNet();
            }
            LogUtils.e("myBinder connect");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs. Neither myBinder nor ISCONNECT changes here.
            LogUtils.e("myBinder  disconnect");
        }
    };

    private IMyBinder getBinder() {
        return myBinder;
    }

    /**
     * Does nothing unless ISCONNECT is true and a binder exists. A failed disconnect sets
     * ISCONNECT back to true, so the state still reports connected.
     */
    public void disConnect() {
        if (ISCONNECT) {
            if (myBinder != null) {
                myBinder.DisconnectCurrentPort(new TaskCallback() {
                    @Override
                    public void OnSucceed() {
                        ISCONNECT = false;
                    }

                    @Override
                    public void OnFailed() {
                        ISCONNECT = true;
                    }
                });
            }
        }
    }

    /**
     * Returns the flag as the last callback left it; it is not a live check of the port.
     */
    public boolean getConnectState() {
        return ISCONNECT;
    }

    /**
     * Requires myBinder to be non-null; it is reached only from onServiceConnected or after init
     * has found a binder. A null or empty address shows the failure toast without calling the
     * binder. The success toast appears only after the callback has set ISCONNECT.
     */
    private void connectBT() {
        if (btAddress != null && !btAddress.equals("")) {
            myBinder.ConnectBtPort(btAddress, new TaskCallback() {
                @Override
                public void OnSucceed() {
                    ISCONNECT = true;
                    Toast.makeText(context, "打印机连接成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void OnFailed() {
                    ISCONNECT = false;
                }
            });
        } else {
            Toast.makeText(context, "打印机连接失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A blank IP or port, or a port that is not numeric, only shows a toast.
     */
    private void connectNet() {
        if (StringUtils.isBlank(IpAddress) || StringUtils.isBlank(PortAddress)) {
            Toast.makeText(context, "打印机连接失败", Toast.LENGTH_SHORT).show();
        } else {
            int port;
            try {
                // For example "9100" parses to 9100. "91a0" throws, and the method returns before
                // any binder call, leaving ISCONNECT unchanged.
                port = Integer.parseInt(PortAddress);
            } catch (NumberFormatException e) {
                Toast.makeText(context, "打印机连接失败,请检查ip地址及端口号", Toast.LENGTH_SHORT).show();
                return;
            }
            myBinder.ConnectNetPort(IpAddress, port, new TaskCallback() {
                @Override
                public void OnSucceed() {
                    ISCONNECT = true;
                    // Posted on the default EventBus after ISCONNECT is already true, so
                    // subscribers that read the state see it connected.
                    EventBus.getDefault().post(new NetInterfaceEvent());
                    Toast.makeText(context, "打印机连接成功", Toast.LENGTH_SHORT).show();
                    // The address is saved only after a successful connect. print's reconnect path
                    // reads these two keys, so it reuses the last network address that actually
                    // connected.
                    SharedPreferencesUtil.putString("IP_ADDRESS", IpAddress);
                    SharedPreferencesUtil.putString("PORT_ADDRESS", PortAddress);
                }

                @Override
                public void OnFailed() {
                    ISCONNECT = false;
                    Toast.makeText(context, "打印机连接失败,请检查ip地址及端口号", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Sends the caller's command list as is. On a failed send, it reconnects and resends only when
     * the printer type preference is "网口打印". The Bluetooth type, which is the default, only logs
     * the failure. The resend after a reconnect is tried once, and a failure of it is only logged.
     */
    public void print(List<byte[]> list) {
        print(list, true);
    }

    /**
     * Both anonymous classes capture the same list. The resend therefore sends the very byte
     * arrays whose first send failed.
     */
    private void print(List<byte[]> list, boolean reconnect) {
        if (ISCONNECT) {
            myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {
                    WriteErrorLogUtils.writeErrorLog(null, "", "Xy_print", "打印成功");
                    LogUtils.e("打印成功");
                }

                @Override
                public void OnFailed() {
                    // The reconnect reads the saved preferences rather than IpAddress and
                    // PortAddress. The retry goes to the last address that connected, even if
                    // initNet was later given other values.
                    String ip = SharedPreferencesUtil.getString("IP_ADDRESS", "");
                    String port = SharedPreferencesUtil.getString("PORT_ADDRESS", "");
                    WriteErrorLogUtils.writeErrorLog(null, "", "Xy_print", "打印失败,正在尝试重新连接打印机" + ip + "：地址||端口：" + port);
                    LogUtils.e("打印失败,正在尝试重新连接打印机");
                    String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
                    if (reconnect && printerType.equals("网口打印")) {
                        if (StringUtils.isBlank(ip) || StringUtils.isBlank(port)) {
                            Toast.makeText(context, "打印机连接失败", Toast.LENGTH_SHORT).show();
                        } else {
                            // Connects through myBinder directly instead of through connectNet. On
                            // this path no NetInterfaceEvent is posted.
                            myBinder.ConnectNetPort(ip, Integer.parseInt(port), new TaskCallback() {
                                @Override
                                public void OnSucceed() {
                                    ISCONNECT = true;
                                    WriteErrorLogUtils.writeErrorLog(null, "", "Xy_print", "打印机连接成功,正在重新打印" + new Gson().toJson(list));
                                    Toast.makeText(context, "打印机连接成功", Toast.LENGTH_SHORT).show();
                                    SharedPreferencesUtil.putString("IP_ADDRESS", ip);
                                    SharedPreferencesUtil.putString("PORT_ADDRESS", port);
                                    // The resend happens only after the callback has set ISCONNECT
                                    // to true, so it passes the connection check; it makes no
                                    // further reconnect.
                                    XyPrintUtil.this.print(list, false);
                                }

                                @Override
                                public void OnFailed() {
                                    ISCONNECT = false;
                                    WriteErrorLogUtils.writeErrorLog(null, "", "Xy_print", "打印机连接失败,请检查ip地址及端口号" + ip + "：地址||端口：" + port);
                                    Toast.makeText(context, "打印机连接失败,请检查ip地址及端口号", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }


                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    return list;
                }

            });
        } else {
            WriteErrorLogUtils.writeErrorLog(null, "", "Xy_print", "请先连接打印机" + ISCONNECT);
            Toast.makeText(context, "请先连接打印机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 测试打印机使用
     */
    public void printContent() {
        // Sends a fixed sample: a 50 by 30 mm page with a 2 mm gap, a bar at (10,10), a Code 128
        // barcode at (10,45) that is 100 high, a text line at (220,10), then one copy. Success
        // shows "连接成功" rather than a print message.
        if (ISCONNECT) {
            myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {
                    Toast.makeText(context, "连接成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void OnFailed() {
                    Toast.makeText(context, "打印机连接失败", Toast.LENGTH_SHORT).show();
                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    List list = new ArrayList();
                    list.add(DataForSendToPrinterTSC.sizeBymm(50, 30));
                    list.add(DataForSendToPrinterTSC.gapBymm(2, 0));
                    list.add(DataForSendToPrinterTSC.cls());
                    list.add(DataForSendToPrinterTSC.direction(0));
                    list.add(DataForSendToPrinterTSC.bar(10, 10, 200, 3));
                    list.add(DataForSendToPrinterTSC.barCode(10, 45, "128", 100, 1, 0, 2, 2, "abcdef12345"));
                    list.add(DataForSendToPrinterTSC.text(220, 10, "TSS24.BF2", 0, 1, 1, "这是测试文本"));
                    list.add(DataForSendToPrinterTSC.print(1));
                    return list;
                }
            });

        } else {
            Toast.makeText(context, "请先连接打印机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The command list is built inside processDataBeforeSend, so the label format and the stored
     * label JSON are read each time that method runs, not when this method is called. Both
     * callbacks are empty, so neither outcome is reported to the user.
     */
    public void printXyProLabel(ProductResultBean bean, int count) {
        if (ISCONNECT) {
            myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {

                }

                @Override
                public void OnFailed() {

                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    String labelFormat = SpHelpUtils.getLabelFormat();
                    List list = new ArrayList();
                    // "默认格式" selects the fixed 76 by 42 mm layout. Any other value is looked up by
                    // name in the stored label list.
                    if ("默认格式".equals(labelFormat)) {
                        setDefault(list, bean, count);
                    } else {
                        List<LabelContentBean> labelContentBeanList = new ArrayList<>();
                        String labelInfoList = SharedPreferencesUtil.getString("labelInfoList", "");
                        // If the stored list is blank, or no entry's name matches, nothing is
                        // added and an empty command list is returned.
                        if (StringUtils.isNotBlank(labelInfoList)) {
                            // Any exception raised from here to the end of the try, such as
                            // malformed JSON, a null part or a non-numeric coordinate, goes to the
                            // catch, which adds the default layout.
                            try {
                                labelContentBeanList = new Gson().fromJson(labelInfoList, new TypeToken<List<LabelContentBean>>() {
                                }.getType());
                                LabelContentBean labelBean = null;
                                // This loop variable shadows the ProductResultBean parameter only
                                // inside the loop. After the loop, bean refers to the product
                                // again.
                                for (LabelContentBean bean : labelContentBeanList) {
                                    if (labelFormat.equals(bean.getName())) {
                                        labelBean = bean;
                                        break;
                                    }
                                }
                                if (labelBean != null) {
                                    String contents = labelBean.getContent();
                                    // The pattern matches a single backslash, so every backslash
                                    // is removed here and every "@" on the next line before the
                                    // text is parsed as PrintinfoBean.
                                    contents = contents.replaceAll("\\\\", "");
                                    contents = contents.replaceAll("@", "");
                                    PrintinfoBean printinfoBean = new Gson().fromJson(contents, PrintinfoBean.class);
                                    TypeInfo typeInfo = printinfoBean.getPaperType().getTypeInfo();
                                    FieldSet fieldSet = printinfoBean.getFieldSet();
                                    List<Strfield> strfieldList = fieldSet.getStrfield();
                                    Imgfield imgfield = fieldSet.getImgfield();
                                    // Page width and height are stored as strings and parsed here;
                                    // "40" and "30" emit a 40 by 30 mm size. Unlike the fixed
                                    // layouts, the gap is 0 mm.
                                    list.add(DataForSendToPrinterTSC.sizeBymm(Integer.parseInt(typeInfo.getPagewidth())
                                            , Integer.parseInt(typeInfo.getPageheight())));
                                    list.add(DataForSendToPrinterTSC.gapBymm(0, 0));
                                    list.add(DataForSendToPrinterTSC.cls());
                                    list.add(DataForSendToPrinterTSC.direction(0));
                                    if (bean != null) {
                                        // getDeclaredFields returns only the fields declared on
                                        // the product's own runtime class, so a Strfield can match
                                        // those but never an inherited field.
                                        Field[] declaredFields = bean.getClass().getDeclaredFields();
                                        for (Strfield strfield : strfieldList) {
                                            try {
                                                for (Field field : declaredFields) {
                                                    field.setAccessible(true);
                                                    String name = field.getName();
                                                    // A Strfield's sfield must equal a Java field name
                                                    // exactly. A matched field whose value is null adds
                                                    // nothing, and so does a Strfield that names no
                                                    // field.
                                                    if (strfield.getSfield().equals(name)) {
                                                        Object obj = field.get(bean);
                                                        LogUtils.e("Xpos::::" + strfield.getXpos() + ">>>>>>>>" + "Ypos" + strfield.getYpos());
                                                        LogUtils.e("value::::" + obj);

                                                        if (obj != null) {
                                                            // The field named barcode becomes a Code 128 barcode
                                                            // whose height is prnheight times 8, so "6" gives
                                                            // 48. Every other field prints as text, converted by
                                                            // string concatenation, so a null-safe toString form
                                                            // of numbers and objects is used.
                                                            if ("barcode".equals(name)) {
                                                                list.add(DataForSendToPrinterTSC.barCode(Integer.parseInt(strfield.getXpos()), Integer.parseInt(strfield.getYpos()),
                                                                        "128", Integer.parseInt(strfield.getPrnheight()) * 8, 1, 0,
                                                                        2, 2, obj + ""));
                                                                break;
                                                            } else {
                                                                list.add(DataForSendToPrinterTSC.text
                                                                        (Integer.parseInt(strfield.getXpos()), Integer.parseInt(strfield.getYpos()),
                                                                                "TSS24.BF2", 0, 1, 1, obj + ""));
                                                            }
                                                        }
                                                        break;
                                                    }
                                                }
                                            } catch (IllegalAccessException e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                        // One image field is handled, and only when it names the
                                        // barcode field. Any other name is looked up but adds no
                                        // command.
                                        String sfieldImg = imgfield.getSfield();
                                        if (sfieldImg != null) {
                                            try {
                                                for (Field field : declaredFields) {
                                                    field.setAccessible(true);
                                                    String name = field.getName();
                                                    if (sfieldImg.equals(name)) {
                                                        Object obj = field.get(bean);
                                                        LogUtils.e("Xpos::::" + imgfield.getXpos() + ">>>>>>>>" + "Ypos" + imgfield.getYpos());
                                                        LogUtils.e("value::::" + obj);
                                                        if (obj != null) {
                                                            // 图片字段只处理条码
                                                            if ("barcode".equals(name)) {
                                                                list.add(DataForSendToPrinterTSC.barCode(Integer.parseInt(imgfield.getXpos())
                                                                        , Integer.parseInt(imgfield.getYpos()),
                                                                        "128", Integer.parseInt(imgfield.getPrnheight()) * 8, 1, 0,
                                                                        2, 2, obj + ""));
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (IllegalAccessException e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // Without a product, the custom layout prints only a fixed
                                        // barcode at (80,185) after its page setup.
                                        list.add(DataForSendToPrinterTSC.barCode(80, 185, "128", 50, 1, 0, 2, 2, "smart"));
                                    }
                                    // count is the number of copies and is applied once, to the
                                    // whole label.
                                    list.add(DataForSendToPrinterTSC.print(count));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The default layout is appended after whatever commands were
                                // already added before the exception.
                                setDefault(list, bean, count);
                            }
                        }
                    }
                    return list;
                }
            });

        } else {
            Toast.makeText(context, "请先连接打印机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 标签打印 (XY)
     */
    public static List<byte[]> printXYProLabel(ProductResultBean bean) {
        String labelFormat = SpHelpUtils.getLabelFormat();
        List list = new ArrayList();
        int counts = new Double(bean.getQty()).intValue();
        switch (labelFormat) {
            // "40X30" passes type 1 and "50X30" passes type 2. printBlankSize turns type 1 into a
            // 50 by 30 base and type 2 into a 40 by 30 base.
            case "40X30":
                list = printBlankSize(bean, 1, counts);
                break;
            case "50X30":
                list = printBlankSize(bean, 2, counts);
                break;
            default:
                break;
        }
        return list;
    }

    /**
     * XY 标签打印
     */
    public void printXYLabel(ProductResultBean bean) {
        // The copy count comes from the bean's quantity inside printXYProLabel, not from an
        // argument.
        if (ISCONNECT) {
            myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {
                    Toast.makeText(context, "连接成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void OnFailed() {
                    Toast.makeText(context, "打印机连接失败", Toast.LENGTH_SHORT).show();
                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    List list = new ArrayList();
                    return printXYProLabel(bean);
                }
            });
        } else {
            Toast.makeText(context, "请先连接打印机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Chooses the layout by the exact saved format name, and each case logs which branch ran. An
     * unrecognised name falls through to setDefault.
     */
    public void printLabel(ProductResultBean bean, int count) {
        if (ISCONNECT) {
            myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {
                    Toast.makeText(context, "连接成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void OnFailed() {
                    Toast.makeText(context, "打印机连接失败", Toast.LENGTH_SHORT).show();
                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    String labelFormat = SpHelpUtils.getLabelFormat();
                    List list = new ArrayList();
                    switch (labelFormat) {
                        // The four named styles all pass type 0, so they always use a 50 by 30 mm
                        // page.
                        case "标签样式1(40*30)":
                            WriteErrorLogUtils.writeErrorLog(null, null, "SIZE_LABEL_TYPE1", "进入这里");
                            XyPrintUtil.this.setDefault_Label_type1(list, bean, count, 0);
                            break;
                        case "芯烨(40*30)":
                            WriteErrorLogUtils.writeErrorLog(null, null, "SIZE_LABEL_TYPE2", "进入这里");
                            XyPrintUtil.this.setDefault_Label_type2(list, bean, count, 0);
                            break;
                        case "芯烨-货号(40*30)":
                            WriteErrorLogUtils.writeErrorLog(null, null, "SIZE_LABEL_TYPE3", "进入这里");
                            XyPrintUtil.this.setDefault_Label_type3(list, bean, count, 0);
                            break;
                        case "芯烨XB-420B(40*30)":
                            WriteErrorLogUtils.writeErrorLog(null, null, "SIZE_LABEL_TYPE4", "进入这里");
                            XyPrintUtil.this.setDefault_Label_type4(list, bean, count, 0);
                            break;
                        // The size-named cases pass types 0 to 4 in order. "40X30" passes type 0,
                        // which setDefault_Label_Size emits as a 50 by 30 mm page.
                        case "40X30":
                            WriteErrorLogUtils.writeErrorLog(null, null, "SIZE_40X30", "进入这里");
                            XyPrintUtil.this.setDefault_Label_Size(list, bean, count, 0);
                            break;
                        case "50X30":
                            WriteErrorLogUtils.writeErrorLog(null, null, "SIZE_50X30", "进入这里");
                            XyPrintUtil.this.setDefault_Label_Size(list, bean, count, 1);
                            break;
                        case "60X40":
                            WriteErrorLogUtils.writeErrorLog(null, null, "SIZE_60X40", "进入这里");
                            XyPrintUtil.this.setDefault_Label_Size(list, bean, count, 2);
                            break;
                        case "70X30":
                            WriteErrorLogUtils.writeErrorLog(null, null, "SIZE_70X30", "进入这里");
                            XyPrintUtil.this.setDefault_Label_Size(list, bean, count, 3);
                            break;
                        case "70X38":
                            WriteErrorLogUtils.writeErrorLog(null, null, "SIZE_70X38", "进入这里");
                            XyPrintUtil.this.setDefault_Label_Size(list, bean, count, 4);
                            break;
                        // The two reversed formats use their own methods, which set direction 1
                        // instead of 0.
                        case "70X38 (反向)":
                            WriteErrorLogUtils.writeErrorLog(null, null, "SIZE_70X38_F", "进入这里");
                            XyPrintUtil.this.setDefault_70X38F(list, bean, count);
                            break;
                        case "70X30 (反向)":
                            WriteErrorLogUtils.writeErrorLog(null, null, "SIZE_70X30_F", "进入这里");
                            XyPrintUtil.this.setDefault_70X30F(list, bean, count);
                            break;
                        //默认格式
                        default:
                            XyPrintUtil.this.setDefault(list, bean, count);
                            break;
                    }
                    return list;
                }
            });
        } else {
            Toast.makeText(context, "请先连接打印机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fixed 76 by 42 mm layout with a 5 mm gap. The address line pads the origin to 11 GB2312
     * bytes before the unit. For origin "abc" that gives "abc", eight spaces, then the unit; with
     * no origin it gives eleven spaces and the unit.
     */
    private void setDefault(List<byte[]> list, ProductResultBean bean, int count) {
        String barcode;
        list.add(DataForSendToPrinterTSC.sizeBymm(76, 42));
        list.add(DataForSendToPrinterTSC.gapBymm(5, 0));
        list.add(DataForSendToPrinterTSC.cls());
        list.add(DataForSendToPrinterTSC.direction(0));
        String title;
        String money;
        String address;
        String size;
        if (bean != null) {
            title = bean.getProductname();
            // Concatenation with "" turns the sell price into text whatever its type. A null
            // object would print as "null".
            money = bean.getSellprice() + "";
            if (!TextUtils.isEmpty(bean.getHome())) {
                address = bean.getHome() + getSpaceInfo(bean.getHome(), 11) + bean.getUnit();
            } else {
                address = getSpaceInfo(bean.getHome(), 11) + bean.getUnit();
            }
            size = bean.getSize();
            barcode = bean.getBarcode();
        } else {
            // With no product, fixed sample values fill every printed field.
            title = "精瘦肉";
            money = "8.00";
            address = "珠海        瓶";
            size = "无";
            barcode = "smart";
        }
        list.add(DataForSendToPrinterTSC.text(380, 200, "TSS24.BF2", 0, 1, 1, money));
        list.add(DataForSendToPrinterTSC.text(100, 78, "TSS24.BF2", 0, 1, 1, title));
        list.add(DataForSendToPrinterTSC.text(80, 128, "TSS24.BF2", 0, 1, 1, address));
        list.add(DataForSendToPrinterTSC.text(80, 158, "TSS24.BF2", 0, 1, 1, size));
        list.add(DataForSendToPrinterTSC.barCode(80, 185, "128", 50, 1, 0, 2, 2, barcode));
        list.add(DataForSendToPrinterTSC.print(count));
    }

    /**
     * Same page and gap as setDefault but printed with direction 1. The price gets a "￥" prefix
     * and uses multipliers 2 and 4 where the other text uses 1 and 1.
     */
    private void setDefault_70X38F(List<byte[]> list, ProductResultBean bean, int count) {
        String barcode;
        list.add(DataForSendToPrinterTSC.sizeBymm(76, 42));
        list.add(DataForSendToPrinterTSC.gapBymm(5, 0));
        list.add(DataForSendToPrinterTSC.cls());
        list.add(DataForSendToPrinterTSC.direction(1));
        String title;
        String money;
        String address;
        String size;
        String unit;
        if (bean != null) {
            title = bean.getProductname();
            money = bean.getSellprice() + "";
            //不需要
            if (!TextUtils.isEmpty(bean.getHome())) {
                address = bean.getHome() + getSpaceInfo(bean.getHome(), 11) + bean.getUnit();
            } else {
                address = getSpaceInfo(bean.getHome(), 11) + bean.getUnit();
            }
            size = bean.getSize();
            barcode = bean.getBarcode();
            unit = bean.getUnit();

        } else {
            title = "精瘦肉";
            money = "8.00";
            size = "无";
            barcode = "smart";
            unit = "";
        }
        list.add(DataForSendToPrinterTSC.text(145, 100, "TSS24.BF2", 0, 1, 1, title));
        list.add(DataForSendToPrinterTSC.text(390, 200, "TSS24.BF2", 0, 2, 4, "￥" + money));
        // Size, unit and origin are each added only when non-blank, so an empty value leaves no
        // text command at all.
        if (StringUtils.isNotBlank(size)) {
            list.add(DataForSendToPrinterTSC.text(110, 190, "TSS24.BF2", 0, 1, 1, size));
        }
        if (StringUtils.isNotBlank(unit)) {
            list.add(DataForSendToPrinterTSC.text(250, 160, "TSS24.BF2", 0, 1, 1, unit));
        }
        // The origin is read straight from the bean, so with no product this line adds nothing.
        if (bean != null && StringUtils.isNotBlank(bean.getHome())) {
            list.add(DataForSendToPrinterTSC.text(110, 160, "TSS24.BF2", 0, 1, 1, bean.getHome()));
        }
        list.add(DataForSendToPrinterTSC.barCode(110, 225, "128", 50, 1, 0, 2, 2, barcode));
        list.add(DataForSendToPrinterTSC.print(count));
    }

    /**
     * Like the 70X38 reversed layout but on a 76 by 38 mm page with the text moved up. The price
     * gets "￥" before it and "元" after it.
     */
    private void setDefault_70X30F(List<byte[]> list, ProductResultBean bean, int count) {
        String barcode;
        int barcodeX_length;
        list.add(DataForSendToPrinterTSC.sizeBymm(76, 38));
        list.add(DataForSendToPrinterTSC.gapBymm(5, 0));
        list.add(DataForSendToPrinterTSC.cls());
        list.add(DataForSendToPrinterTSC.direction(1));
        String title;
        String money;
        String address;
        String size;
        String unit;
        if (bean != null) {
            title = bean.getProductname();
            money = bean.getSellprice() + "";
            //不需要
            if (!TextUtils.isEmpty(bean.getHome())) {
                address = bean.getHome() + getSpaceInfo(bean.getHome(), 11) + bean.getUnit();
            } else {
                address = getSpaceInfo(bean.getHome(), 11) + bean.getUnit();
            }
            size = bean.getSize();
            barcode = bean.getBarcode();
            unit = bean.getUnit();
        } else {
            title = "精瘦肉";
            money = "8.00";
            address = "珠海        瓶";
            size = "无";
            barcode = "smart";
            unit = "";
        }
        list.add(DataForSendToPrinterTSC.text(160, 70, "TSS24.BF2", 0, 1, 1, title));
        list.add(DataForSendToPrinterTSC.text(390, 180, "TSS24.BF2", 0, 2, 4, "￥" + money + "元"));

        if (StringUtils.isNotBlank(size)) {
            list.add(DataForSendToPrinterTSC.text(150, 150, "TSS24.BF2", 0, 1, 1, size));
        }
        if (StringUtils.isNotBlank(unit)) {
            list.add(DataForSendToPrinterTSC.text(270, 120, "TSS24.BF2", 0, 1, 1, unit));
        }
        if (bean != null && StringUtils.isNotBlank(bean.getHome())) {
            list.add(DataForSendToPrinterTSC.text(110, 120, "TSS24.BF2", 0, 1, 1, bean.getHome()));
        }
        barcodeX_length = 140;
        // The barcode starts at x 140, to the right of the origin text at x 110.
        list.add(DataForSendToPrinterTSC.barCode(barcodeX_length, 190, "128", 50, 1, 0, 2, 2, barcode));
        list.add(DataForSendToPrinterTSC.print(count));
    }

    /**
     * 标签打印
     * type: 0 50  30
     * 1 60 30
     * 2 70 40
     * 3 80  30
     * 4 80  40
     */
    private void setDefault_Label_Size(List<byte[]> list, ProductResultBean bean, int count, int type) {
        // type picks only the page size. Any value outside 0 to 4 emits no size command, and
        // everything else is still added.
        String barcode;
        switch (type) {
            //50  30
            case 0:
                list.add(DataForSendToPrinterTSC.sizeBymm(50, 30));
                break;
            case 1:
                list.add(DataForSendToPrinterTSC.sizeBymm(60, 30));
                break;
            case 2:
                list.add(DataForSendToPrinterTSC.sizeBymm(70, 40));
                break;
            case 3:
                list.add(DataForSendToPrinterTSC.sizeBymm(80, 30));
                break;
            case 4:
                list.add(DataForSendToPrinterTSC.sizeBymm(80, 40));
                break;
            default:
        }
        list.add(DataForSendToPrinterTSC.gapBymm(5, 0));
        list.add(DataForSendToPrinterTSC.cls());
        list.add(DataForSendToPrinterTSC.direction(0));
        String title;
        String money;
        String address;
        String size;
        if (bean != null) {
            title = bean.getProductname();
            money = bean.getSellprice() + "";
            if (!TextUtils.isEmpty(bean.getHome())) {
                // With an origin, the line is origin, padding, size and unit. Without one, size is
                // left out of this line and appears only on its own line.
                address = bean.getHome() + getSpaceInfo(bean.getHome(), 11) + bean.getSize() + bean.getUnit();
            } else {
                address = getSpaceInfo(bean.getHome(), 11) + bean.getUnit();
            }
            size = bean.getSize();
            barcode = bean.getBarcode();
        } else {
            title = "精瘦肉";
            money = "8.00";
            address = "珠海        瓶";
            size = "无";
            barcode = "smart";
        }
        // Every element shares x 20. From the top they are: price at y 10, title at 40, address at
        // 80, size at 110 and barcode at 150.
        list.add(DataForSendToPrinterTSC.text(20, 40, "TSS24.BF2", 0, 1, 1, title));
        list.add(DataForSendToPrinterTSC.text(20, 80, "TSS24.BF2", 0, 1, 1, address));
        list.add(DataForSendToPrinterTSC.text(20, 10, "TSS24.BF2", 0, 1, 1, money));
        list.add(DataForSendToPrinterTSC.text(20, 110, "TSS24.BF2", 0, 1, 1, size));

        list.add(DataForSendToPrinterTSC.barCode(20, 150, "128", 50, 1, 0, 2, 2, barcode));
        list.add(DataForSendToPrinterTSC.print(count));
    }


    /**
     * 标签打印
     * 品名、条码、售价
     * type: 0 50  30
     * 1 60 30
     * 2 70 40
     * 3 80  30
     * 4 80  40
     */
    private void setDefault_Label_type1(List<byte[]> list, ProductResultBean bean, int count, int type) {
        // Prints the title at y 20, the barcode at y 100 and a price line prefixed "售价：" at y 190.
        String barcode;
        switch (type) {
            //50  30
            case 0:
                list.add(DataForSendToPrinterTSC.sizeBymm(50, 30));
                break;
            case 1:
                list.add(DataForSendToPrinterTSC.sizeBymm(60, 30));
                break;
            case 2:
                list.add(DataForSendToPrinterTSC.sizeBymm(70, 40));
                break;
            case 3:
                list.add(DataForSendToPrinterTSC.sizeBymm(80, 30));
                break;
            case 4:
                list.add(DataForSendToPrinterTSC.sizeBymm(80, 40));
                break;
            default:
        }
        list.add(DataForSendToPrinterTSC.gapBymm(5, 0));
        list.add(DataForSendToPrinterTSC.cls());
        list.add(DataForSendToPrinterTSC.direction(0));
        String title;
        String money;
        String address;
        String size;
        if (bean != null) {
            title = bean.getProductname();
            money = "售价：" + bean.getSellprice();
            if (!TextUtils.isEmpty(bean.getHome())) {
                address = bean.getHome() + getSpaceInfo(bean.getHome(), 11) + bean.getSize() + bean.getUnit();
            } else {
                address = getSpaceInfo(bean.getHome(), 11) + bean.getUnit();
            }
            size = bean.getSize();
            barcode = bean.getBarcode();
        } else {
            title = "精瘦肉";
            money = "售价：8.00";
            address = "珠海        瓶";
            size = "无";
            barcode = "smart";
        }
        list.add(DataForSendToPrinterTSC.text(20, 20, "TSS24.BF2", 0, 1, 1, title));
        list.add(DataForSendToPrinterTSC.barCode(20, 100, "128", 50, 1, 0, 2, 2, barcode));
        list.add(DataForSendToPrinterTSC.text(20, 190, "TSS24.BF2", 0, 1, 1, money));
        list.add(DataForSendToPrinterTSC.print(count));
    }


    /**
     * 标签打印
     * 品名、价格、条码
     * type: 0 50  30
     * 1 60 30
     * 2 70 40
     * 3 80  30
     * 4 80  40
     */
    private void setDefault_Label_type2(List<byte[]> list, ProductResultBean bean, int count, int type) {
        // Same content and positions as setDefault_Label_type1 but printed with direction 1.
        String barcode;
        switch (type) {
            //50  30
            case 0:
                list.add(DataForSendToPrinterTSC.sizeBymm(50, 30));
                break;
            case 1:
                list.add(DataForSendToPrinterTSC.sizeBymm(60, 30));
                break;
            case 2:
                list.add(DataForSendToPrinterTSC.sizeBymm(70, 40));
                break;
            case 3:
                list.add(DataForSendToPrinterTSC.sizeBymm(80, 30));
                break;
            case 4:
                list.add(DataForSendToPrinterTSC.sizeBymm(80, 40));
                break;
            default:
        }
        list.add(DataForSendToPrinterTSC.gapBymm(5, 0));
        list.add(DataForSendToPrinterTSC.cls());
        list.add(DataForSendToPrinterTSC.direction(1));
        String title;
        String money;
        String address;
        String size;
        if (bean != null) {
            title = bean.getProductname();
            money = "售价：" + bean.getSellprice();
            if (!TextUtils.isEmpty(bean.getHome())) {
                address = bean.getHome() + getSpaceInfo(bean.getHome(), 11) + bean.getSize() + bean.getUnit();
            } else {
                address = getSpaceInfo(bean.getHome(), 11) + bean.getUnit();
            }
            size = bean.getSize();
            barcode = bean.getBarcode();
        } else {
            title = "精瘦肉";
            money = "售价：8.00";
            address = "珠海        瓶";
            size = "无";
            barcode = "smart";
        }
        list.add(DataForSendToPrinterTSC.text(20, 20, "TSS24.BF2", 0, 1, 1, title));
        list.add(DataForSendToPrinterTSC.barCode(20, 100, "128", 50, 1, 0, 2, 2, barcode));
        list.add(DataForSendToPrinterTSC.text(20, 190, "TSS24.BF2", 0, 1, 1, money));
        list.add(DataForSendToPrinterTSC.print(count));
    }


    /**
     * 标签打印
     * 品名、 条码 编号
     * type: 0 50  30
     * 1 60 30
     * 2 70 40
     * 3 80  30
     * 4 80  40
     */
    private void setDefault_Label_type3(List<byte[]> list, ProductResultBean bean, int count, int type) {
        // Prints the title, the product code at y 50 and the barcode, with no price line. With no
        // product, both code and barcode are "smart".
        String barcode;
        String code;
        switch (type) {
            //50  30
            case 0:
                list.add(DataForSendToPrinterTSC.sizeBymm(50, 30));
                break;
            case 1:
                list.add(DataForSendToPrinterTSC.sizeBymm(60, 30));
                break;
            case 2:
                list.add(DataForSendToPrinterTSC.sizeBymm(70, 40));
                break;
            case 3:
                list.add(DataForSendToPrinterTSC.sizeBymm(80, 30));
                break;
            case 4:
                list.add(DataForSendToPrinterTSC.sizeBymm(80, 40));
                break;
            default:
        }
        list.add(DataForSendToPrinterTSC.gapBymm(5, 0));
        list.add(DataForSendToPrinterTSC.cls());
        list.add(DataForSendToPrinterTSC.direction(1));
        String title;
        String money;
        String address;
        String size;
        if (bean != null) {
            title = bean.getProductname();
            money = "售价：" + bean.getSellprice();
            if (!TextUtils.isEmpty(bean.getHome())) {
                address = bean.getHome() + getSpaceInfo(bean.getHome(), 11) + bean.getSize() + bean.getUnit();
            } else {
                address = getSpaceInfo(bean.getHome(), 11) + bean.getUnit();
            }
            size = bean.getSize();
            barcode = bean.getBarcode();
            code = bean.getCode();
        } else {
            title = "精瘦肉";
            money = "售价：8.00";
            address = "珠海        瓶";
            size = "无";
            barcode = "smart";
            code = "smart";
        }
        list.add(DataForSendToPrinterTSC.text(20, 20, "TSS24.BF2", 0, 1, 1, title));
        list.add(DataForSendToPrinterTSC.text(20, 50, "TSS24.BF2", 0, 1, 1, code));

        list.add(DataForSendToPrinterTSC.barCode(20, 100, "128", 50, 1, 0, 2, 2, barcode));
        list.add(DataForSendToPrinterTSC.print(count));
    }


    /**
     * 标签打印
     * 品名、条码、售价、店名
     * type: 0 50  30
     * 1 60 30
     * 2 70 40
     * 3 80  30
     * 4 80  40
     */
    private void setDefault_Label_type4(List<byte[]> list, ProductResultBean bean, int count, int type) {
        // The layout depends on ToolsUtils.isColorSizeVersion, read once before the bean is
        // examined.
        String barcode;
        String storeName;
        switch (type) {
            //50  30
            case 0:
                list.add(DataForSendToPrinterTSC.sizeBymm(50, 30));
                break;
            case 1:
                list.add(DataForSendToPrinterTSC.sizeBymm(60, 30));
                break;
            case 2:
                list.add(DataForSendToPrinterTSC.sizeBymm(70, 40));
                break;
            case 3:
                list.add(DataForSendToPrinterTSC.sizeBymm(80, 30));
                break;
            case 4:
                list.add(DataForSendToPrinterTSC.sizeBymm(80, 40));
                break;
            default:
        }
        list.add(DataForSendToPrinterTSC.gapBymm(5, 0));
        list.add(DataForSendToPrinterTSC.cls());
        list.add(DataForSendToPrinterTSC.direction(1));
        String title;
        String money;
        String address;
        String size;
        String colorSizeBarcode = "--";
        String colorSizeName = "--";
        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();
        if (bean != null) {
            title = bean.getProductname();
            money = "售价：" + bean.getSellprice();
            if (!TextUtils.isEmpty(bean.getHome())) {
                address = bean.getHome() + getSpaceInfo(bean.getHome(), 11) + bean.getSize() + bean.getUnit();
            } else {
                address = getSpaceInfo(bean.getHome(), 11) + bean.getUnit();
            }
            size = bean.getSize();
            barcode = bean.getBarcode();
            //店名
            storeName = "店名：" + SharedPreferencesUtil.getString("STORENAME", "");
            colorSizeBarcode = getColorSizeBarcode(bean);
            // A blank colour or size name shows as "--". For example a blank colour and size "M"
            // give "颜色：--  尺码：M".
            String colorName = StringUtils.isNotBlank(bean.getColorname()) ? bean.getColorname() : "--";
            String sizeName = StringUtils.isNotBlank(bean.getSizename()) ? bean.getSizename() : "--";
            colorSizeName = "颜色：" + colorName + "  尺码：" + sizeName;
        } else {
            title = "精瘦肉";
            money = "售价：8.00";
            address = "珠海        瓶";
            size = "无";
            barcode = "smart";
            colorSizeBarcode = "smart";
            colorSizeName = "xx店";
            storeName = "xx店";
        }
        list.add(DataForSendToPrinterTSC.text(50, 15, "TSS24.BF2", 0, 1, 1, title));
        // In the colour-size version the barcode moves up to y 60 to make room for the colour and
        // size line below the price. Otherwise the plain barcode sits at y 90, followed only by
        // price and store name.
        if (colorSizeVersion) {
            list.add(DataForSendToPrinterTSC.barCode(50, 60, "128", 50, 1, 0, 2, 2, colorSizeBarcode));
            list.add(DataForSendToPrinterTSC.text(50, 145, "TSS24.BF2", 0, 1, 1, money));
            list.add(DataForSendToPrinterTSC.text(50, 170, "TSS24.BF2", 0, 1, 1, colorSizeName));
            list.add(DataForSendToPrinterTSC.text(50, 195, "TSS24.BF2", 0, 1, 1, storeName));
        } else {
            list.add(DataForSendToPrinterTSC.barCode(50, 90, "128", 50, 1, 0, 2, 2, barcode));
            list.add(DataForSendToPrinterTSC.text(50, 165, "TSS24.BF2", 0, 1, 1, money));
            list.add(DataForSendToPrinterTSC.text(50, 190, "TSS24.BF2", 0, 1, 1, storeName));
        }
        list.add(DataForSendToPrinterTSC.print(count));
    }

    /**
     * Joins the colour and size names with "/", using "--" for either blank part. A blank colour
     * and size "L" give "--/L".
     */
    private String getColorSizeName(ProductResultBean bean) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotBlank(bean.getColorname())) {
            sb.append(bean.getColorname());
            sb.append("/");
        } else {
            sb.append("--/");
        }
        if (StringUtils.isNotBlank(bean.getSizename())) {
            sb.append(bean.getSizename());
        } else {
            sb.append("--");
        }
        return sb.toString();
    }

    /**
     * Appends the colour id and then the size id to the barcode, each replaced by "00" when null
     * or empty. Barcode "123" with no colour id and size id "05" gives "1230005". Ids are not
     * padded, so a one-character id adds one character. A null barcode is appended as "null" by
     * StringBuilder.
     */
    private String getColorSizeBarcode(ProductResultBean bean) {
        StringBuilder colorSizeBarcode = new StringBuilder();
        colorSizeBarcode.append(bean.getBarcode());
        colorSizeBarcode.append(TextUtils.isEmpty(bean.getColorid()) ? "00" : bean.getColorid());
        colorSizeBarcode.append(!TextUtils.isEmpty(bean.getSizeid()) ? bean.getSizeid() : "00");
        return colorSizeBarcode.toString();
    }

    /**
     * Appends a fixed sample label to the caller's list without sending it. It uses the same page
     * and positions as setDefault, but the address line reads "标签打印".
     */
    public void printXyTestPage(List<byte[]> list, int count) {
        list.add(DataForSendToPrinterTSC.sizeBymm(76, 42));
        list.add(DataForSendToPrinterTSC.gapBymm(5, 0));
        list.add(DataForSendToPrinterTSC.cls());
        list.add(DataForSendToPrinterTSC.direction(0));
        String title = "精瘦肉";
        String money = "8.00";
        String address = "标签打印";
        String size = "无";
        String barcode = "smart";
        list.add(DataForSendToPrinterTSC.text(380, 200, "TSS24.BF2", 0, 1, 1, money));
        list.add(DataForSendToPrinterTSC.text(100, 78, "TSS24.BF2", 0, 1, 1, title));
        list.add(DataForSendToPrinterTSC.text(80, 128, "TSS24.BF2", 0, 1, 1, address));
        list.add(DataForSendToPrinterTSC.text(80, 158, "TSS24.BF2", 0, 1, 1, size));
        list.add(DataForSendToPrinterTSC.barCode(80, 185, "128", 50, 1, 0, 2, 2, barcode));
        list.add(DataForSendToPrinterTSC.print(count));
    }

    /**
     * Returns totalLength minus the name's GB2312 byte count in spaces, so text placed after it
     * starts at a fixed byte column. "abc" with 11 gives eight spaces, and a null name counts as
     * empty and gives eleven. A name longer than totalLength bytes makes the count negative, and
     * the result is then empty.
     */
    public static String getSpaceInfo(String name, int totalLength) {
        if (name == null) {
            name = "";
        }
        byte[] bytes = null;
        try {
            bytes = name.getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            Log.i("报错：", e.getMessage());
        }
        int length = totalLength;
        if (bytes != null) {
            length = length - bytes.length;
        } else {
            // If the encoding is unsupported, bytes stays null and no padding is returned.
            length = 0;
        }
        String str = "";
        for (int i = 0; i < length; i++) {
            str += " ";
        }
        return str;
    }


    /**
     * Static, so printXYProLabel can call it without the instance. type 1 sets a 50 by 30 base,
     * type 2 keeps the 40 by 30 base, and any other value uses 60 by 40. Text shares one x: 35 for
     * type 1, 20 for type 2 and 17 otherwise.
     */
    private static List<byte[]> printBlankSize(ProductResultBean bean, int type, int count) {
        int Xpos = 20;
        int paperLength = 40;
        int paperWidth = 30;
        // The barcode stays at y 160 for types 1 and 2; only the default moves it to 200. The
        // origin line keeps its y of 125 only in the default case, since types 1 and 2 overwrite
        // it.
        int barcodeY_length = 160;
        int unitHome_y_length = 125;
        int sizeY_length;
        int titleY_length;
        int priceY_length;
        switch (type) {
            case 1:
                paperLength = 50;
                Xpos = 35;
                unitHome_y_length = 106;
                sizeY_length = 132;
                titleY_length = 80;
                priceY_length = 20;
                break;
            case 2:
                unitHome_y_length = 90;
                sizeY_length = 125;
                titleY_length = 55;
                priceY_length = 20;
                break;
            default:
                Xpos = 17;
                paperLength = 60;
                paperWidth = 40;
                barcodeY_length = 200;
                sizeY_length = 150;
                titleY_length = 100;
                priceY_length = 40;
                break;
        }
        String title;
        String money;
        String unitName;
        String sizeName;
        String barcode;

        List list = new ArrayList();
        // Both base values are doubled here, so type 1 emits sizeBymm(100, 60), type 2 emits (80,
        // 60) and the default emits (120, 80).
        list.add(DataForSendToPrinterTSC.sizeBymm(paperLength * 2, paperWidth * 2));
        // Uses a 2 mm gap, where the instance layouts use 5 mm, printContent uses 2 mm and the
        // custom layout uses 0 mm.
        list.add(DataForSendToPrinterTSC.gapBymm(2, 0));
        list.add(DataForSendToPrinterTSC.cls());
        list.add(DataForSendToPrinterTSC.direction(0));

        if (bean != null) {
            title = bean.getProductname();
            money = bean.getSellprice() + "";
            if (!TextUtils.isEmpty(bean.getHome())) {
                unitName = bean.getHome() + getSpaceInfo(bean.getHome(), 11) + bean.getUnit();
            } else {
                unitName = getSpaceInfo(bean.getHome(), 11) + bean.getUnit();
            }
            sizeName = bean.getSize();
            barcode = bean.getBarcode();
        } else {
            title = "精瘦肉";
            money = "8.00";
            unitName = "珠海        瓶";
            sizeName = "无";
            barcode = "smart";
        }
        // From the top: price, title, origin-and-unit line, size and barcode, all at the same x
        // and at the y values chosen in the switch.
        list.add(DataForSendToPrinterTSC.text(Xpos, priceY_length, "TSS24.BF2", 0, 1, 1, money));
        list.add(DataForSendToPrinterTSC.text(Xpos, titleY_length, "TSS24.BF2", 0, 1, 1, title));
        list.add(DataForSendToPrinterTSC.text(Xpos, unitHome_y_length, "TSS24.BF2", 0, 1, 1, unitName));
        list.add(DataForSendToPrinterTSC.text(Xpos, sizeY_length, "TSS24.BF2", 0, 1, 1, sizeName));

        list.add(DataForSendToPrinterTSC.barCode(Xpos, barcodeY_length, "128", 50, 1, 0, 2, 2, barcode));
        // count becomes the number of copies of this label, taken from the bean's quantity when
        // called through printXYProLabel.
        list.add(DataForSendToPrinterTSC.print(count));
        return list;
    }


}
