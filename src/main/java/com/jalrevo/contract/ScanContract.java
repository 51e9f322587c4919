/*
 * Runs a barcode-scan payment and reports how it ended through a ReturnDataCallBack. initSet
 * builds lp from the stored terminal data, newBill picks the bill number, and pay checks the
 * amount and code before Pay starts a worker thread. That thread's JSON result reaches
 * handleMessage as AFTER_PAY; if accepted, a Timer polls the payment status and posts PAY_TYPE
 * results back to the same handler. The handler then fills LeShuaReturnBean and dismisses
 * scanDialog. The worker thread, the Timer thread and the handler share queryTimer, queryTimeCount
 * and keepQuerying, and amount, paymethod and callback must be set before pay is called.
 */
package com.jalrevo.contract;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.http.leshua.LePayType;
import com.jalrevo.http.leshua.LePos;
import com.jalrevo.module.LeShuaReturnBean;
import com.jalrevo.module.LesPayGoodsDetailBean;
import com.jalrevo.module.PayMethod;
import com.jalrevo.module.Store;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.CheckClickToFastUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.dialog.ScanDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

public class ScanContract {
    public interface ScanView extends BaseView<ScanPresenter> {


    }

    public static class ScanPresenter implements BasePresenter {
        private Context context;
        private ScanDialog scanDialog;
        private LePos lp;

        public PayMethod paymethod;
        public String cond;


        public long amount;
        public String billno;
        public ReturnDataCallBack<LeShuaReturnBean> callback;


        /**
         * Message codes: AFTER_PAY carries the first payment response, and PAY_TYPE carries a
         * polling verdict in arg1, where 1 means paid and 2 means failed.
         */
        final int AFTER_PAY = 10;
        final int PAY_TYPE = 11;


        /**
         * Created with no Looper argument, so it is bound to the thread that builds the presenter.
         * Results from the worker and Timer threads are therefore shown there.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == AFTER_PAY) {
                    // A null payload, as PayLeCode returns when its call throws, parses to null
                    // and falls to the failure branch at the end.
                    JSONObject object = (JSONObject) JSON.parse((String) msg.obj);
                    if (object != null) {
                        String respCode = object.getString("resp_code");
                        cond.trim();
                        // Polling starts only when both resp_code and result_code are "0". A
                        // non-zero result_code reports error_msg, and a non-zero resp_code reports
                        // resp_msg.
                        if ("0".equals(respCode)) {
                            String resultCode = object.getString("result_code");
                            if ("0".equals(resultCode)) {
                                // Captured here so the Timer task can hand it back as the trade
                                // number once payment is confirmed.
                                String leshua_order_id = object.getString("leshua_order_id");
                                queryTimer = new Timer();
                                // The first check runs after 100 ms and then every 1500 ms. With
                                // the 20-check limit below, a payment that never resolves is
                                // failed after about 0.1 + 19 × 1.5 ≈ 28.6 s.
                                queryTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        String payCode = "";
                                        if (keepQuerying) {
                                            queryTimeCount++;
                                            LogUtils.v("------------------运行次数-------------");
                                            try {
                                                // Dashes are stripped just as PayLeCode strips them,
                                                // so the status query uses the same order id that
                                                // was sent to payAuthCode.
                                                payCode = lp.payCheckStatusV2(billno.replace("-", ""), "2");
                                                LogUtils.v("查询乐刷支付返回信息" + payCode);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Message message = handler.obtainMessage();
                                            message.what = PAY_TYPE;
                                            // Any non-blank reply longer than five characters
                                            // counts as paid. Clearing keepQuerying makes every
                                            // later tick of this timer do nothing.
                                            if (StringUtils.isNotBlank(payCode) && payCode.length() > 5) {
                                                keepQuerying = false;
                                                message.arg1 = 1;
                                                message.obj = leshua_order_id;
                                                handler.sendMessage(message);
                                                queryTimeCount = 0;
                                            } else if ("8".equals(payCode)) {
                                                message.arg1 = 2;
                                                handler.sendMessage(message);
                                                queryTimeCount = 0;
                                            }
                                            // Each tick without a verdict adds one to
                                            // queryTimeCount, so the twentieth such tick reports
                                            // failure.
                                            if (queryTimeCount >= 20) {
                                                message.arg1 = 2;
                                                handler.sendMessage(message);
                                                queryTimeCount = 0;
                                            }

                                        }
                                    }
                                }, 100, 1500);
                            } else {
                                String returnData = object.getString("error_msg");
                                LeShuaReturnBean leShuaReturnBean = new LeShuaReturnBean();
                                leShuaReturnBean.setSuccess(false);
                                callback.returnData(leShuaReturnBean);
                                scanDialog.dismiss();
                                Toast.makeText(context, returnData, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            String returnData = object.getString("resp_msg");
                            LeShuaReturnBean leShuaReturnBean = new LeShuaReturnBean();
                            leShuaReturnBean.setSuccess(false);
                            callback.returnData(leShuaReturnBean);
                            Toast.makeText(context, returnData, Toast.LENGTH_SHORT).show();
                            scanDialog.dismiss();
                        }
                    } else {
                        scanDialog.dismiss();
                        queryTimer.cancel();
                        LeShuaReturnBean leShuaReturnBean = new LeShuaReturnBean();
                        leShuaReturnBean.setSuccess(false);
                        callback.returnData(leShuaReturnBean);
                        ToastUtils.showMessage("支付失败，请重试");
                    }
                } else if (msg.what == PAY_TYPE) {
                    // arg1 1 returns success with the order id captured from the pay response as
                    // tradeno.
                    if (msg.arg1 == 1) {
                        String tradeno = (String) msg.obj;
                        LeShuaReturnBean leShuaReturnBean = new LeShuaReturnBean();
                        leShuaReturnBean.setSuccess(true);
                        leShuaReturnBean.setTradeno(tradeno);
                        callback.returnData(leShuaReturnBean);
                        Toast.makeText(context, "支付成功...", Toast.LENGTH_SHORT).show();
                        scanDialog.dismiss();
                    } else if (msg.arg1 == 2) {
                        scanDialog.dismiss();
                        queryTimer.cancel();
                        LeShuaReturnBean leShuaReturnBean = new LeShuaReturnBean();
                        leShuaReturnBean.setSuccess(false);
                        callback.returnData(leShuaReturnBean);
                        ToastUtils.showMessage("支付失败，请重试");
                    }
                }
            }
        };

        /**
         * Counts status checks in the current polling run and goes back to 0 whenever a verdict is
         * posted.
         */
        private int queryTimeCount; //查询次数
        /**
         * Replaced with a new Timer each time a payment is accepted. The cancel calls in the
         * failure paths stop the timer held at that moment.
         */
        private Timer queryTimer = new Timer();

        private boolean keepQuerying = true;

        /**
         * Needs at least one Store row in LitePal, because its terminal serial and key are read
         * without a null check.
         */
        public void initSet(ScanDialog scanDialog, Context context) {
            this.context = context;
            this.scanDialog = scanDialog;
            Store store = LitePal.findFirst(Store.class);
            lp = new LePos(store.getTerminalsn(), store.getTerminalkey(), "", "192.168.8.1");
        }

        public void newBill() {
            // pay and the status poll both use this value, so it must be called before pay.
            billno = BYCMAppliction.getInstance().getNextTicket().showTicket;
        }


        public String getCond() {
            return cond;
        }

        public void setCond(String cond) {
            this.cond = cond;
        }

        /**
         * Uses the cond argument, not the cond field. isClickFast with 2000 ms drops repeat taps
         * on sure_btn, and zero or negative amounts are rejected with a toast.
         */
        public void pay(Button sure_btn, String cond) {
            if (!CheckClickToFastUtil.isClickFast(sure_btn, 2000L)) {
                String inputCash = amount + "";
                try {
                    if (Double.valueOf(Double.parseDouble(inputCash)) <= 0) {
                        Toast.makeText(context, "请输入正确支付金额!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "请输入正确支付金额!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String condition = cond.trim();
                // The long amount goes through a String and a double to an int. For example, 1250
                // becomes "1250", then 1250.0, then 1250, which is sent as "1250".
                int pay2 = (int) Double.valueOf(inputCash).doubleValue();
                if (StringUtils.isNotBlank(condition)) {
                    Pay(billno, pay2 + "", paymethod.getValue(), condition, "收钱吧付款", BYCMAppliction.getInstance().getCashier());
                } else {
                    Toast.makeText(context, "请输入条码", Toast.LENGTH_SHORT).show();
                }
            }
        }


        /**
         * The gateway call runs on a new thread, and its result always comes back as an AFTER_PAY
         * message, even when it is empty or null.
         */
        private void Pay(final String billno, final String total, final String payway, final String code, final String sub, final String operater) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String payCode = "";
                    // payway "1" and "3" each pick a LePayType. Any other value leaves payCode
                    // empty.
                    if ("1".equals(payway)) {
                        payCode = PayLeCode(LePayType.支付宝.getValue(), billno, total, code);
                    } else if ("3".equals(payway)) {
                        payCode = PayLeCode(LePayType.微信.getValue(), billno, total, code);
                    }
                    Message message = Message.obtain();
                    message.what = AFTER_PAY;
                    message.obj = payCode;
                    handler.sendMessage(message);
                }
            }).start();
        }

        /**
         * Removes dashes from the order id, passes an empty goods list, and serializes the
         * response object to JSON. Returns null if anything throws.
         */
        private String PayLeCode(String paymentType, String orderid, String amount, String Code) {
            String payCode = null;
            try {
                ArrayList<LesPayGoodsDetailBean> list = new ArrayList<>();
                orderid = orderid.replace("-", "");
                payCode = JSON.toJSONString(lp.payAuthCode(paymentType, orderid, amount, Code, list));
                return payCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        public void Destroy() {

        }
    }
}
