/*
 * Takes a mobile QR payment for billno through one of two providers. initSet reads the terminal
 * key and serial from SharedPreferences and takes the operator name from the stored login, then
 * follows the LePos path. payShouqianba follows the HttpProxy path instead. Each path starts a
 * one-second poll on queryServer for a trade number and requests the QR code on a new thread. The
 * QR URL goes to the given callback, and the trade number to returnTraceNoCallback, both on the UI
 * thread of context. payid, billno, amount, context and returnTraceNoCallback must be set before
 * either path starts.
 */
package com.jalrevo.contract;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.http.leshua.LePayType;
import com.jalrevo.http.leshua.LePos;
import com.jalrevo.http.shouqianba.HttpProxy;
import com.jalrevo.module.LoginData;
import com.jalrevo.module.PaywayEmu;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.view.BaseActivity;
import com.jalrevo.view.BaseView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

public class MobilePayDialogContract {

    public interface MobilePayView extends BaseView<MobilePayPresenter> {

    }


    //查询设备号->pos key
    //获取支付方式的二维码-》穿进去金额和billno
    //查询支付的状态
    public static class MobilePayPresenter implements BasePresenter {
        /**
         * Gets the trade number once polling finds one; it is called from the UI thread.
         */
        public ReturnDataCallBack<String> returnTraceNoCallback;
        private HttpProxy hp;
        private LePos lePos;
        public String payid;
        public String billno;
        /**
         * Sent as a whole count of hundredths via Math.round(amount*100), so 19.99 (1998.999... in
         * double) becomes "1999".
         */
        public double amount;

        /**
         * A single-thread scheduler shared by both polls; once shutdownNow runs it rejects any
         * later scheduling.
         */
        public ScheduledExecutorService queryServer = Executors.newScheduledThreadPool(1);
        private String trade_no;
        public BaseActivity context;
        private String terminalkey;
        private String operator;
        private String terminalsn;
        /**
         * Written by the worker thread and read in the UI runnable that follows it.
         */
        String url=null;
        private String payway;

        public void initSet(final ReturnDataCallBack<String> returnDataCallBack) {
            hp = new HttpProxy("https://api.shouqianba.com");
            terminalkey = SharedPreferencesUtil.getString("TERMINALKEY", "");
            terminalsn = SharedPreferencesUtil.getString("TERMINALSN", "");
            lePos=new LePos(terminalsn, terminalkey,"","192.168.8.1");
            // operator stays null when no login row exists.
            LoginData login = LitePal.findFirst(LoginData.class);
            if(login!=null){
                operator = LitePal.findFirst(LoginData.class).getUserByDataBase().getOpername();
            }
            payLeshua(returnDataCallBack);

        }

        private void  payLeshua(final ReturnDataCallBack<String> returnDataCallBack) {
            // Polling starts before the QR request, so it is already running while the code is
            // fetched.
            queryLeshua();
            // Only the WeChat payid selects the WeChat type; any other payid is sent as Alipay.
            if (payid.equals(PaywayEmu.WEIXIN.getPayid())){
                payway= LePayType.微信.getValue();
            }
            else {
                payway=LePayType.支付宝.getValue();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        //生成二维码
                        String s = JSON.toJSONString(lePos.payQr(payway, billno.replace("-", ""), Math.round(amount*100)+""));
                        // A blank response leaves url at its earlier value, which is then passed
                        // to the callback.
                        if(StringUtils.isNotBlank(s)){
                            url=lePos.JudgeQr(context,s);
                        }
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                returnDataCallBack.returnData(url);
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "二维码获取失败", Toast.LENGTH_SHORT).show();
                                returnDataCallBack.returnData(null);
                            }
                        });
                    }



                }
            }).start();


        }

        private void queryLeshua() {
            queryServer.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Each tick's exceptions are caught and printed, so the poll keeps trying
                        // every second until a trade number arrives.
                        trade_no = lePos.payCheckStatus(billno.replace("-", ""),"2");
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-blank trade number is reported and the poll is stopped; a
                                // blank one waits for the next tick.
                                if(StringUtils.isNotBlank(trade_no)){
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            returnTraceNoCallback.returnData(trade_no);
                                            queryServer.shutdownNow();
                                        }
                                    });
                                }
                            }
                        });

                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
            }, 1, 1, TimeUnit.SECONDS);
        }

        /**
         * Same flow as the LePos path, but the bill number keeps its dashes and the pay type is
         * sent as a plain name.
         */
        public void payShouqianba(final ReturnDataCallBack<String> returnDataCallBack) {

            queryPayShouqianba();

            if (payid.equals(PaywayEmu.WEIXIN.getPayid())){
                payway="微信";
            }
            else {
                payway="支付宝";

            }

            new Thread(new Runnable() {
                @Override
                public void run() {

                    // There is no catch here, so if precreate throws, the callback is never
                    // called.
                    url = hp.precreate(billno, "收钱吧付款", operator, payway, Math.round(amount*100)+"");
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            returnDataCallBack.returnData(url);
                        }
                    });


                }
            }).start();


        }

        public void queryPayShouqianba() {
            queryServer.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // This tick has no try/catch, and an exception from a scheduleAtFixedRate task
                    // stops all later runs of the poll.
                    trade_no = hp.query(billno);

                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(StringUtils.isNotBlank(trade_no)){
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        returnTraceNoCallback.returnData(trade_no);
                                        queryServer.shutdownNow();
                                    }
                                });
                                }
                        }
                    });
                }
            }, 1, 1, TimeUnit.SECONDS);
        }


        @Override
        public void Destroy() {

        }
    }
}
