/*
 * Drives a label printer through the connection held by XyPrintUtil.myBinder, sending lists of TSC
 * command bytes built with DataForSendToPrinterTSC. A static ISCONNECT flag, set only inside the
 * binder's success and failure callbacks, gates every send; while it is false, the send methods
 * show a toast instead. printLabel builds a product label either from a fixed default layout or
 * from a saved layout found by name in shared preferences, filling fields by reflection on the
 * product bean. The Context passed to getInstance is stored statically and used for every toast,
 * so the most recent caller's context is the one shown on.
 */
package com.jalrevo.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jalrevo.module.LabelContentBean;
import com.jalrevo.module.PrintinfoBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.Strfield;
import com.jalrevo.module.TypeInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gprinter.aidl.GpService;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.utils.DataForSendToPrinterTSC;

public class GPrintUtil {

    // 连接服务
    private PrinterServiceConnection conn = null;
    /**
     * Shared by all callers and changed only inside asynchronous callbacks, so a read right after
     * a connect or disconnect call can still show the previous state.
     */
    public static boolean ISCONNECT = false;
    public static GpService mGpService = null;
    private static String btAddress;
    private static Context context;

    /**
     * Overwrites the static context on each call, then returns the single instance. The JVM
     * initialises the holder class below on its first access, which creates the instance lazily
     * and exactly once.
     */
    public static GPrintUtil getInstance(Context con) {
        context = con;
        return GPrintUtil.SingletonInstance.INSTANCE;
    }

    /**
     * 单例实例对象
     */
    private static class SingletonInstance {
        private static final GPrintUtil INSTANCE = new GPrintUtil();
    }

    /**
     * Does nothing unless the flag says connected and the binder exists. The flag changes only
     * when the port callback fires, and it stays true if disconnecting fails.
     */
    public void disConnect() {
        if (ISCONNECT) {
            if (XyPrintUtil.myBinder != null) {
                XyPrintUtil.myBinder.DisconnectCurrentPort(new TaskCallback() {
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

    public boolean getConnectState() {
        return ISCONNECT;
    }

    /**
     * Needs a non-empty btAddress; with an empty one it shows the failure toast without calling
     * the binder. Otherwise the callback sets the flag and shows a toast reporting the outcome.
     */
    private void connectBT() {
        if(!btAddress.equals(null)&&!btAddress.equals("")){
            XyPrintUtil.myBinder.ConnectBtPort(btAddress, new TaskCallback() {
                @Override
                public void OnSucceed() {
                    ISCONNECT = true;
                    Toast.makeText(context, "打印机连接成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void OnFailed() {
                    ISCONNECT = false;
                    Toast.makeText(context, "打印机连接失败", Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            Toast.makeText(context, "打印机连接失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the caller's command list unchanged, so the list must already hold a complete TSC job
     * (setup, drawing, print). Both callbacks are empty, so a failed write gives no feedback.
     */
    public void print(final List<byte[]> list) {
        if (ISCONNECT) {
            XyPrintUtil.myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {

                }

                @Override
                public void OnFailed() {

                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    return list;
                }
            });
        } else {
            Toast.makeText(context, "请先连接打印机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prints a fixed 50 x 30 mm test label, one copy. Unlike the other senders, it shows a toast
     * on both success and failure of the write.
     */
    public void printContent() {
        if (ISCONNECT) {
            XyPrintUtil.myBinder.WriteSendData(new TaskCallback() {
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
                    ArrayList<byte[]> list = new ArrayList<>();

                    //1. size, gap, cls, direction
                    list.add(DataForSendToPrinterTSC.sizeBymm(50.0, 30.0));//标签纸的尺寸（宽，高）单位毫米
                    // Together with size, these setup commands come before any drawing. cls clears
                    // the image buffer so content from an earlier job is not printed again, and
                    // the print(1) at the end outputs one copy of what was drawn.
                    list.add(DataForSendToPrinterTSC.gapBymm(2.0, 0.0));//纸与纸间隙（毫米）
                    list.add(DataForSendToPrinterTSC.cls());//清缓冲区
                    list.add(DataForSendToPrinterTSC.direction(0));//打印方向

                    //2. bar, barcode, text
                    //线条
                    list.add(DataForSendToPrinterTSC.bar(10, 10, 200, 3));
                    //条形码
                    list.add(DataForSendToPrinterTSC.barCode(10, 45, "128", 100, 1, 0, 2, 2, "abcdef12345"));
                    //设置文本
                    list.add(DataForSendToPrinterTSC.text(220, 10, "TSS24.BF2", 0, 1, 1, "这是测试文本"));
                    //3. print 打印份数
                    list.add(DataForSendToPrinterTSC.print(1));
                    return list;
                }
            });
        } else {
            Toast.makeText(context, "请先连接打印机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打印商品标签
     *
     * @param bean   商品，为空时打印示例内容
     * @param counts 打印份数
     */
    public void printLabel(final ProductResultBean bean,final int counts) {
        // When not connected, nothing is built. Otherwise the command list is assembled inside
        // processDataBeforeSend, so the preferences are read when the data is sent, not when
        // printLabel is called.
        if (ISCONNECT) {
            XyPrintUtil.myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {

                }

                @Override
                public void OnFailed() {

                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    //当前使用打印标签格式
                    String nameLabel = SpHelpUtils.getLabelFormat();
                    // Saved layouts are a JSON array stored under "labelInfoList". Gson yields
                    // null for the empty default string, and the next line turns that into an
                    // empty list so the lookup loop can run.
                    String str = SharedPreferencesUtil.getString("labelInfoList", "");
                    Gson gson = new Gson();
                    List<LabelContentBean> labelContentBeans = gson.fromJson(str, new TypeToken< List < LabelContentBean >>(){}.getType());
                    if (labelContentBeans == null) labelContentBeans = new ArrayList<>();
                    ArrayList<byte[]> list = new ArrayList<>();
                    // The default-format name selects the fixed 76 x 42 mm layout with a 5 mm gap.
                    // Any other name is looked up among the saved layouts.
                    if("默认格式".equals(nameLabel)) {//默认打印格式
                        //1. size, gap, cls, direction
                        list.add(DataForSendToPrinterTSC.sizeBymm(76.0, 42.0));//标签纸的尺寸（宽，高）单位毫米
                        list.add(DataForSendToPrinterTSC.gapBymm(5.0, 0.0));//纸与纸间隙（毫米）
                        list.add(DataForSendToPrinterTSC.cls());//清缓冲区
                        list.add(DataForSendToPrinterTSC.direction(0));//打印方向
                        //2. bar, barcode, text
                        //设置文本
                        String productName = "精瘦肉";
                        // These sample values are printed when bean is null, which gives a preview
                        // label.
                        String price = "8.00";
                        String spaceInfo;
                        String home = "珠海        瓶";
                        String size = "无";
                        String barcode = "smart";
                        if (bean != null) {
                            productName = bean.getProductname();
                            price = bean.getSellprice()+"";
                            if(!TextUtils.isEmpty(bean.getHome())) { //产地
                                // Pads the origin to 11 GB2312 bytes so the unit starts in the
                                // same column. For example, an origin of two Chinese characters is
                                // 4 bytes, so 7 spaces go before the unit.
                                spaceInfo = getSpaceInfo(bean.getHome(), 11);
                                home = bean.getHome() + spaceInfo + bean.getUnit();//产地
                            }else{
                                // With an empty or null origin, getSpaceInfo returns 11 spaces, so
                                // the unit still lands in the same column.
                                spaceInfo = getSpaceInfo(bean.getHome(), 11);
                                home = spaceInfo+ bean.getUnit();//产地
                            }
                            size = bean.getSize();
                            barcode = bean.getBarcode();
                        }
                        // Positions are in printer dots, not millimetres. The price is drawn at
                        // the lower right, and the barcode sits below the size line.
                        list.add(DataForSendToPrinterTSC.text(380, 200, "TSS24.BF2", 0, 1, 1, price));

                        list.add(DataForSendToPrinterTSC.text(100, 78, "TSS24.BF2", 0, 1, 1, productName));
                        list.add(DataForSendToPrinterTSC.text(80, 128, "TSS24.BF2", 0, 1, 1, home));
                        list.add(DataForSendToPrinterTSC.text(80, 158, "TSS24.BF2", 0, 1, 1, size));
                        // Code 128 barcode, 50 dots high, with human-readable text, no rotation,
                        // and narrow and wide bar widths of 2.
                        list.add(DataForSendToPrinterTSC.barCode(80, 185, "128", 50, 1, 0, 2, 2, barcode));
                        //设置条形码（起始x轴，起始y轴，条形码的类型，条形码高度（单位像素，不是毫米），是否可读（0为不可，1，可读），旋转（0旋转，1旋转180），条形码宽度（最小单位1mm或3*3个打印密度）；条形码密度（3），条形码内容）
                        //打印份数
                        list.add(DataForSendToPrinterTSC.print(counts));
                    }else{
                        LabelContentBean contentBean = null;
                        for (LabelContentBean labelBean : labelContentBeans) {
                            // Uses the first saved layout whose name equals the current format
                            // name. If none matches, contentBean stays null, no commands are added
                            // and an empty list is sent.
                            if (nameLabel.equals(labelBean.getName())) {
                                contentBean = labelBean;
                                break;
                            }
                        }
                        if(contentBean!=null){
                            String content = contentBean.getContent();
                            // The regex \\\\ matches one backslash, so every backslash is removed,
                            // then every @, before the text is parsed as PrintinfoBean JSON.
                            String replace = content.replaceAll("\\\\", "");
                            String content1 = replace.replaceAll("@", "");
                            //解析成bean
                            PrintinfoBean printinfoBean = gson.fromJson(content1, PrintinfoBean.class);
                            //1. size, gap, cls, direction
                            TypeInfo typeInfo = printinfoBean.getPaperType().getTypeInfo();

                            List<Strfield> strfieldList = printinfoBean.getFieldSet().getStrfield();

                            // Page width and height are stored as strings and parsed as integers,
                            // so text such as "50.5" throws NumberFormatException. No gap comes
                            // from the layout, so 0 mm is used.
                            list.add(DataForSendToPrinterTSC.sizeBymm(Integer.parseInt(typeInfo.getPagewidth()),
                                    Integer.parseInt(typeInfo.getPageheight())));//标签纸的尺寸（宽，高）单位毫米
                            list.add(DataForSendToPrinterTSC.gapBymm(0.0, 0.0));//纸与纸间隙（毫米）
                            list.add(DataForSendToPrinterTSC.cls());//清缓冲区
                            list.add(DataForSendToPrinterTSC.direction(0));//打印方向

                            if(bean != null) {
                                // For each layout field, the product's own declared fields (not
                                // inherited ones) are scanned for one whose name equals
                                // getSfield(), and the first match ends the scan. A null value
                                // draws nothing. A field named barcode is drawn as Code 128 with
                                // the layout's prnheight as its height; any other field is drawn
                                // as text at its xpos and ypos.
                                for (Strfield field : strfieldList) {
                                    //获取Product对应的字段集合
                                    Class clazz = bean.getClass();
                                    Field[] declaredFields = clazz.getDeclaredFields();
                                    try {
                                        for (Field f : declaredFields) {
                                            f.setAccessible(true);
                                            String name = f.getName();
                                            if (field.getSfield().equals(name)) {
                                                Object o = f.get(bean); //获取值
                                                LogUtils.e("Xpos::::" + field.getXpos() + ">>>>>>>>Ypos" + field.getYpos());
                                                LogUtils.e("value::::" + o);
                                                if (o != null) {
                                                    if ("barcode".equals(name)) {
                                                        list.add(DataForSendToPrinterTSC.barCode(Integer.parseInt(field.getXpos()), Integer.parseInt(field.getYpos()), "128", Integer.parseInt(field.getPrnheight()), 1, 0, 2, 2, o + ""));
                                                        break;
                                                    }
                                                    list.add(DataForSendToPrinterTSC.text(Integer.parseInt(field.getXpos()), Integer.parseInt(field.getYpos()), "TSS24.BF2", 0, 1, 1, o + ""));
                                                }
                                                break;
                                            }
                                        }
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }else{
                                // Without a product, only a sample barcode at the default position
                                // is drawn, whatever fields the layout lists.
                                list.add(DataForSendToPrinterTSC.barCode(80, 185, "128", 50, 1, 0, 2, 2, bean!=null?bean.getBarcode():"smart"));
                            }
                            //3. print 打印份数
                            list.add(DataForSendToPrinterTSC.print(counts));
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
     * Returns the spaces needed to fill space bytes after home, measured in GB2312, where an ASCII
     * character takes 1 byte and a common Chinese character takes 2. Example: home "ABC" with
     * space 11 gives 8 spaces. A null home counts as empty. When home is longer than space, or the
     * encoding is unavailable, the result is empty.
     */
    public static String getSpaceInfo(String home,int space){
        String spaceInfo = "";
        byte[] bs = null;
        if (home==null){
            home = "";
        }
        try {
            bs = home.getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            Log.i("报错：", e.getMessage());
        }
        int left = 0;
        if (null != bs) {
            left = space - bs.length;
        }
        for (int i = 0; i < left; i++) {
            spaceInfo += " ";
        }
        return spaceInfo;
    }

    /**
     * Sets the static mGpService from the AIDL binder when the service connects and clears it when
     * the service disconnects.
     */
    class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("ServiceConnection", "onServiceDisconnected() called");
            mGpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mGpService = GpService.Stub.asInterface(service);
        }
    }
}
