/*
 * Subscribes this device to a RabbitMQ server and turns incoming JSON messages into local data
 * actions. basicConsume builds a queue named from the account, store code and machine number,
 * binds it to one exchange under four routing keys from broadest to most specific, and passes each
 * delivery body to msgHandler. msgHandler dispatches on "retcode" to table updates, table clears,
 * background download tasks, an EventBus event or a system notification. A failed connection is
 * reported back through the caller's Handler. The static baseActivity set by basicConsume is used
 * by the promotion download tasks, so basicConsume must have run before a message can start them.
 */
package com.jalrevo.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberNotifyBean;
import com.jalrevo.bean.RetDelTableByCodeName;
import com.jalrevo.db.ColorSizeDaoHelper;
import com.jalrevo.db.HairpinDaoHelper;
import com.jalrevo.db.HangBillsDaoHelper;
import com.jalrevo.db.LimitSaleDaoHelper;
import com.jalrevo.db.MemberTypeDaoHelper;
import com.jalrevo.db.OneProductMoreCodeDaoHelper;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.db.ProductTypeDaoHelper;
import com.jalrevo.db.PromotionDaoHelper;
import com.jalrevo.db.PromotionDetailDaoHelper;
import com.jalrevo.db.PromotionSendDaoHelper;
import com.jalrevo.db.PromotionStoreDaoHelper;
import com.jalrevo.download.ExchangeAllDataTask;
import com.jalrevo.download.ExchangePromotionSendTask;
import com.jalrevo.download.ExchangePtDetailTask;
import com.jalrevo.download.ExchangePtTask;
import com.jalrevo.download.LoadDataCallBack;
import com.jalrevo.entity.LimitSaleBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.event.ServerMessageChangeEvent;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RabbitMqUtil {

    /**
     * Exchange used for all four queue bindings.
     */
    private static String EXCHANGE_NAME = "yzm";
    /**
     * Replaced in basicConsume by the per-device name built from stored preferences.
     */
    private static String QUEUE_NAME = "00000000";
    private static ConnectionFactory factory;
    private static long preUpdateTime ;
    /**
     * Context for the promotion tasks; every basicConsume call replaces it.
     */
    private static YunBaseActivity baseActivity ;

    /**
     * Each call builds a new factory, connection and channel. Deliveries are handled on the
     * RabbitMQ client's consumer thread, not the caller's, so msgHandler and everything it reaches
     * run off the calling thread.
     */
    public static void basicConsume(YunBaseActivity baseActivity , Handler handler) {
        try {
            RabbitMqUtil.baseActivity = baseActivity ;
            preUpdateTime = System.currentTimeMillis() ;
            factory = new ConnectionFactory();

            // Host comes from the "RABBITMQ" preference; the port is fixed at 5672, the standard
            // AMQP port.
            String host = SharedPreferencesUtil.getString("RABBITMQ", "test.example") ;
            factory.setHost(host);
            factory.setPort(5672);
            factory.setUsername("YOUR_MQ_USERNAME");
            factory.setPassword("YOUR_MQ_PASSWORD");

            String account = SharedPreferencesUtil.getString("ACCOUNT", "00000000");
            String storeCode = SharedPreferencesUtil.getString("STORECODE", "1001");
            String machno = SharedPreferencesUtil.getString("MACHNO", "001");
            // For example, account "A1", store "1001" and machine "001" give the queue name
            // "A1-1001-001".
            QUEUE_NAME = account + "-" + storeCode + "-" + machno ;
            //2.创建连接和通道
            Connection connection = factory.newConnection();
            Channel channel = connection.createChannel();

            //3.声明队列
            channel.queueDeclare(QUEUE_NAME, false, false, true, null);

            //4.绑定队列到交换机   单点  指定机点
            channel.queueBind(QUEUE_NAME, EXCHANGE_NAME, "yzm");
            // With the binding above, the queue receives messages published with four keys: the
            // bare exchange key, then that key extended by the account, by account and store, and
            // by account, store and machine. A message can thus be aimed at every device, one
            // account, one store or this machine.
            channel.queueBind(QUEUE_NAME, EXCHANGE_NAME, "yzm." + account);
            channel.queueBind(QUEUE_NAME, EXCHANGE_NAME, "yzm." + account + "." + storeCode);
            channel.queueBind(QUEUE_NAME, EXCHANGE_NAME, "yzm." + account + "." + storeCode + "." + machno);

            //5.采用手动确认消息
            boolean autoAck = false;
            // Deliveries are consumed with autoAck false.
            channel.basicConsume(QUEUE_NAME, autoAck, new DefaultConsumer(channel) {
                @Override
                public void handleDelivery(String consumerTag,
                                           Envelope envelope,
                                           AMQP.BasicProperties properties,
                                           byte[] body) throws IOException {
                    super.handleDelivery(consumerTag, envelope, properties, body);
                    // The body is decoded as UTF-8 before being parsed as JSON.
                    String content = new String(body, "UTF-8");
                    // Any exception from handling, including unparsable JSON, is caught and
                    // printed here, so it does not escape handleDelivery.
                    try {
                        msgHandler(handler , content , baseActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            // Any failure in connecting, declaring or binding ends up here and is sent to the
            // Handler with code 0.
            LogUtils.d("收到消息失败--->>>" + e.toString() );
            e.printStackTrace();
            sendMsg(handler , 0 , "消息服务器连接失败");
        }
    }

    /**
     * The receiver reads the text under "data" and the status under "code" from the message's
     * Bundle; the message runs on the Handler's own thread.
     */
    private static void sendMsg( Handler handler , int code , String msg){
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("data", msg);
        bundle.putInt("code", code);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * A missing "retcode" reads as 0 and falls to the default branch, which only logs. Codes 1, 3,
     * 4 and 5 are accepted and ignored.
     */
    private static void msgHandler(Handler handler, String content, YunBaseActivity baseActivity) {
        JSONObject jsonObject = JSONObject.parseObject(content);
        int code = MapUtils.getMapInt(jsonObject, "retcode", 0);
        LogUtils.d("收到消息的code类型--->>>" + code);
        switch (code) {
            case 1:
                break;
            // Code 2 carries the table name in "retmsg" and that table's rows as a JSON string in
            // "data".
            case 2:
                //需要更新表   retmsg 为更新表名 data 为继续推
                String table = MapUtils.getMapStr(jsonObject, "retmsg", "");
                String data = MapUtils.getMapStr(jsonObject, "data", "");
                LogUtils.e("mq 返回消息数据 --->>> " + data);
                handlerMsg(table, data);
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            // Code 6 asks for tables to be cleared, either selected groups or everything; see
            // handlerDelMsg.
            case 6:
                String table1 = MapUtils.getMapStr(jsonObject, "retmsg", "");
                String data1 = MapUtils.getMapStr(jsonObject, "data", "");
                handlerDelMsg(table1, data1);
                break;
            // Code 7 reloads the promotion master, detail and send tables from the server.
            case 7:
                getPromotionPlan();
                break;
            // Code 11 triggers a full product download.
            case 11:
                getProductList(baseActivity);
                break;
            case 18:
                getServerMessage();
                break;
            case 19 :
                //会员到店提醒
                String data2 = MapUtils.getMapStr(jsonObject, "data", "");
                LogUtils.e("收到的数据---->>>>" + data2);
                getMemberComingMessage(data2 , baseActivity);
                break;

            // Code 20 also triggers a full product download; the "data2" field is read only for
            // the log.
            case 20 :
                // 新品申请-申请成功
                String data3 = MapUtils.getMapStr(jsonObject, "data2", "");
                LogUtils.e("新品申请-收到的数据---->>>>" + data3);
                getProductList(baseActivity);
                break;

            default:
                LogUtils.e("消息码" + code + "未处理");
                break;
        }
    }


    /**
     * 需要清空的表
     */
    private static void handlerDelMsg(String retmsg, String data) {
        // A payload containing the text "group" clears only selected tables; any other payload
        // clears all of them. For example, if the group holds {"202":"1","101":"0"}, only
        // ProductDaoHelper is cleared. The group value is parsed again as a map from table code to
        // flag.
        if (data.indexOf("group") != -1) {
            Gson gson = new Gson();
            RetDelTableByCodeName retDelTableByCodeName = gson.fromJson(data, RetDelTableByCodeName.class);
            // Without a group value nothing is cleared.
            if (retDelTableByCodeName.getGroup() == null) {
                return;
            }
            Map<String, String> map = gson.fromJson(retDelTableByCodeName.getGroup(), Map.class);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                System.out.println("key = " + entry.getKey() + ", value = " + entry.getValue());

                // Only the flag "1" clears a table; other flags and unknown codes leave the tables
                // as they are.
                if (entry.getValue().equals("1")) {
                    switch (entry.getKey()) {
                        case "201":
                            ProductTypeDaoHelper.deleteAll();
                            break;
                        case "202":
                            ProductDaoHelper.deleteAll();
                            break;
                        case "203":
                            MemberTypeDaoHelper.deleteAll();
                            break;
                        case "101":
                            PayFlowDaoHelper.deleteAll();
                            break;
                        // Code 108 clears three promotion-related tables together.
                        case "108":
                            PromotionDetailDaoHelper.deleteAll();
                            PromotionSendDaoHelper.deleteAll();
                            LimitSaleDaoHelper.deleteAll();
                            break;
                        default:
                            break;
                    }
                }

            }

        } else {
            // 一键清空数据
            ToastUtils.showMessage("后台一键清除全部数据，清除所有数据中...");
            // The full clear empties thirteen tables through their helpers, after showing the
            // toast.
            ColorSizeDaoHelper.deleteAll();
            HairpinDaoHelper.deleteAll();
            HangBillsDaoHelper.deleteAll();
            LimitSaleDaoHelper.deleteAll();
            MemberTypeDaoHelper.deleteAll();
            OneProductMoreCodeDaoHelper.deleteAll();
            PayFlowDaoHelper.deleteAll();
            ProductDaoHelper.deleteAll();
            PromotionDaoHelper.deleteAll();
            ProductTypeDaoHelper.deleteAll();
            PromotionDetailDaoHelper.deleteAll();
            PromotionSendDaoHelper.deleteAll();
            PromotionStoreDaoHelper.deleteAll();
        }

    }


    /**
     * 会员到店提示通知
     * @param activity 创建 Notification 的上下文
     * @param grade  会员级别
     * @param name  会员昵称
     */
    private static void sendNotification(YunBaseActivity activity, String grade, String name) {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        int notificationId = 1;// 这里写 1  所以的通知都一样  多个同时到达的话 只显示一条
        // Posted under channel id "into", which must exist on Android 8.0 and later for the
        // notification to appear. Auto-cancel removes it when tapped.
        Notification notification = new NotificationCompat.Builder(activity, "into")
                .setContentTitle("会员到店提醒 :")
                .setContentText("尊贵的 " + grade + "会员 : " + name + "到店")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.salesperson)
                .setAutoCancel(true)
                .build();
        manager.notify(notificationId, notification);
    }

    /**
     * 会员到店通知
     * @param message 服务器返回的数据
     * @param activity  创建Notification 的上下文
     */
     private static void getMemberComingMessage(String message , YunBaseActivity activity){
        // An unparsable message is caught and printed. Gson gives null for empty input, and that
        // case is skipped. getName() fills the grade slot of the text and getVipname() the name
        // slot.
        try {
            Gson gson = new Gson() ;
            MemberNotifyBean data = gson.fromJson(message , MemberNotifyBean.class) ;
            if (data != null){
                // 发送通知弹框
                sendNotification(activity , data.getName() , data.getVipname());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过 EventBus 发送服务器消息变更事件
     */
    private static void getServerMessage(){
        // Only a signal with no payload; EventBus subscribers decide what to reload.
        EventBus.getDefault().post(new ServerMessageChangeEvent());
    }

    /**
     * Timeout is 5000 below API 21 and 8000 from Lollipop on, the same rule used by the promotion
     * tasks. On failure the passed activity's dialog is dismissed and a toast is shown.
     */
    private static void getProductList(YunBaseActivity activity) {
        int timeout = 5000;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            timeout = 8000;
        }
        new ExchangeAllDataTask(activity, timeout, new LoadDataCallBack() {
            @Override
            public void onPreLoad(Object... objects) {
            }

            @Override
            public void onSuccess(Object... objects) {
                LogUtils.e("商品表获取保存成功");
            }

            @Override
            public void onFail(Object... objects) {
                activity.dismissCustomDialog();
                ToastUtils.showMessage("获取商品数据失败");
            }
        }).execute();
    }


    /**
     * Starts the three download tasks one after another; this method does not wait for any of them
     * to finish.
     */
    private static void getPromotionPlan() {
        getPromotionMaster();
        getPromotionDetail();
        getPromotionSend();
    }

    private static void getPromotionSend() {
        int timeout = 5000;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            timeout = 8000;
        }
        new ExchangePromotionSendTask(baseActivity, timeout, new LoadDataCallBack() {
            @Override
            public void onPreLoad(Object... objects) {

            }

            @Override
            public void onSuccess(Object... objects) {
                LogUtils.e("更新促销赠送表成功");
            }

            @Override
            public void onFail(Object... objects) {
                ToastUtils.showMessage("获取促销赠送表失败");

            }
        }).execute();
    }

    private static void getPromotionDetail() {
        int timeout = 5000;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            timeout = 8000;
        }
        new ExchangePtDetailTask(baseActivity, timeout, new LoadDataCallBack() {
            @Override
            public void onPreLoad(Object... objects) {

            }

            @Override
            public void onSuccess(Object... objects) {
                LogUtils.e("更新促销主表成功");
                // After a successful download, the in-memory promotion detail list is rebuilt from
                // the database.
                InitNeedDbListUtils.updatePromotionDetailListFromDb();

            }

            @Override
            public void onFail(Object... objects) {
                ToastUtils.showMessage("获取促销数据失败");

            }
        }).execute();
    }

    private static void getPromotionMaster() {
        int timeout = 5000;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            timeout = 8000;
        }
        new ExchangePtTask(baseActivity, timeout, new LoadDataCallBack() {
            @Override
            public void onPreLoad(Object... objects) {

            }

            @Override
            public void onSuccess(Object... objects) {
                LogUtils.e("更新促销主表成功");
                // After a successful download, the in-memory promotion master list is rebuilt from
                // the database.
                InitNeedDbListUtils.updatePromotionMasterListFromDb();
            }

            @Override
            public void onFail(Object... objects) {
                ToastUtils.showMessage("获取促销数据失败");

            }
        }).execute();
    }

    private static void handlerMsg(String table, String data) {
        // Messages missing the table name or the data are dropped, as are tables other than the
        // two named below.
        if (TextUtils.isEmpty(table) || TextUtils.isEmpty(data)) {
            return;
        }

        if ("t_bi_product".equals(table)) {
            //刷新商品表信息
            updateProductTable(data);

        }else if ("t_vip_daysum_limitsale".equals(table)){
            //刷新限量表
            updateLimitSale(data);
        }
    }

    /**
     * Parse errors are not caught here and go up to handleDelivery's catch. An empty or null list
     * only logs, and errors thrown while saving are printed.
     */
    private static void updateLimitSale(String data) {
        LogUtils.e("需要更新促销限量表了<<<-----------------");
        Gson gson = new Gson();
        List<LimitSaleBean> limitSaleBeans = gson.fromJson(data, new TypeToken<List<LimitSaleBean>>() {
        }.getType());
        if (limitSaleBeans != null && limitSaleBeans.size() > 0) {
            LogUtils.d("拿到推送限量表的长度--->>>" + limitSaleBeans.size());
            try {
                LimitSaleDaoHelper.modifyLimitSale(limitSaleBeans , false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.d("拿到推送限量表的长度--->>>失败了");
        }
    }


    /**
     * Same pattern as updateLimitSale: the JSON array is parsed into ProductBean objects and
     * handed to ProductDaoHelper with false as the second argument.
     */
    private static void updateProductTable(String data) {
        Gson gson = new Gson();
        List<ProductBean> productResultBeanList = gson.fromJson(data, new TypeToken<List<ProductBean>>() {
        }.getType());
        if (productResultBeanList != null && productResultBeanList.size() > 0) {
            LogUtils.d("拿到推送商品的长度--->>>" + productResultBeanList.size());
            try {
                ProductDaoHelper.modifyProduct(productResultBeanList, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.d("拿到推送商品的长度--->>>失败了");
        }
    }

}
