/*
 * Drives the wholesale order detail screen. initSet reads the order and its type from the
 * launching Intent and immediately requests the settlement from the server, writing the amount
 * already paid into the supplied label when the reply arrives. setAdapter builds the item list
 * from the same order. keepon uses orderType to choose which screen to open next and what to pass
 * it. Each of these reads data, so initSet must be called before the other methods.
 */
package com.jalrevo.contract;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.jalrevo.adapter.NotExamineDetailAdapter;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.PFSaleDetailBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.Store;
import com.jalrevo.module.WholeSettlementBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.CollectMoneyMainActivity;
import com.jalrevo.view.ExamineSelloutActivity;
import com.jalrevo.view.WholeSaleOrderDetailActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WholeSaleOrderDetailContract {
    public interface WholeSaleOrderDetailView extends BaseView<WholeSaleOrderDetailContract.WholeSaleOrderDetailPresenter>{
        void setData(PFSaleDetailBean pfSaleDetailBean);
    }

    public static class WholeSaleOrderDetailPresenter implements BasePresenter{
        /**
         * Values match the orderType comment below. keepon has no branch for ALREADY_RETURN, so it
         * does nothing for that type.
         */
        public final static int NOT_EXAMINE = 1;
        public final static int NOT_CLEAR = 2;
        public final static int RETURN_NOT_CLEAR = 3;
        public final static int ALREADY_CLEAR = 4;
        public final static int ALREADY_RETURN = 5;

        private WholeSaleOrderDetailActivity context;
        private NotExamineDetailAdapter adapter;
        public PFSaleDetailBean data;
        /**
         * Read by keepon to pick the next screen; defaults to NOT_EXAMINE when the extra is
         * absent.
         */
        public int orderType;//1:未审核单据 2:未结清单据 3:退货未结清 4:已结清单据 5:已退货单据
        /**
         * Stays 0 until the settlement response is parsed, and is unchanged if the request fails.
         */
        public double alreadyPayDouble;//已付金额

        public void initSet(final WholeSaleOrderDetailActivity notExamineDetailActivity, final TextView already_pay) {
            context = notExamineDetailActivity;
            // getSettlement reads data.getInfo() at once, so the parcelable must be present with
            // its info set.
            data = notExamineDetailActivity.getIntent().getParcelableExtra("data");
            orderType = notExamineDetailActivity.getIntent().getIntExtra("orderType",1);
            getSettlement(already_pay);
        }

        @Override
        public void Destroy() {

        }

        private void getSettlement(final TextView already_pay) {
            // The bill type is sent as text, so 2 goes out as "2". On a failed request nothing
            // happens: the label keeps its previous text.
            HttpUtil.getInstance().wholeSaleFindSettlement(data.getInfo().getCustid(), data.getInfo().getBillid(), data.getInfo().getBilltype() + "", new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    setData(response, already_pay);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
        /**
         * Public so a response can be applied directly. Any failure, such as a null body or null
         * data, is printed and leaves both the field and the label unchanged.
         */
        public void setData(Response<ResponseBody> response, TextView already_pay) {
            try {
                String json = response.body().string();
                Log.i("获取应该结算的金额:",""+json);
                Type type = new TypeToken<RootDataBean<WholeSettlementBean>>() {}.getType();
                RootDataBean<WholeSettlementBean> bean = new Gson().fromJson(json, type);
                WholeSettlementBean settlementBean = bean.getData();
                alreadyPayDouble = settlementBean.getAmountpaid();
                // The double is concatenated as is, so 120.5 shows as "￥120.5" and 100 shows as
                // "￥100.0".
                already_pay.setText("￥" + alreadyPayDouble);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        public NotExamineDetailAdapter setAdapter() {
            // Each call builds a new adapter over the order's detail list; the field keeps only
            // the latest one.
            adapter = new NotExamineDetailAdapter(context, data.getDetailList());
            return adapter;
        }

        public void keepon() {
            if (orderType == NOT_EXAMINE){
                // The dialog is dismissed and this screen finished only inside the Store branch
                // that follows. Collection is opened only when a local Store row exists.
                context.showCustomDialog("进入未审核单据中");
                Store storeConfig = LitePal.findFirst(Store.class);
                if (storeConfig!=null){
                    Intent intent = new Intent(context, CollectMoneyMainActivity.class);
                    intent.putExtra("type", 3);
                    // The customer is looked up locally by custid. If it is not stored, null is
                    // passed in the extra.
                    CustomerInfoBean customerInfoBean = LitePal.where("custid = ?",data.getInfo().getCustid()).findFirst(CustomerInfoBean.class);
                    intent.putExtra("CustomerInfoBean", customerInfoBean);
                    intent.putExtra("data", data);
                    context.startActivity(intent);
                    context.dismissCustomDialog();
                    context.finishActivity();
                }
            }else if (orderType == NOT_CLEAR){
                // Both not-settled types open the examine screen with the order. The return case
                // adds type 4, and this screen stays open in both.
                Intent intent = new Intent(context, ExamineSelloutActivity.class);
                intent.putExtra("not_examine_data", data);
                context.startActivity(intent);
            }else if (orderType == RETURN_NOT_CLEAR){
                Intent intent = new Intent(context, ExamineSelloutActivity.class);
                intent.putExtra("not_examine_data", data);
                intent.putExtra("type", 4);
                context.startActivity(intent);
            }else if (orderType == ALREADY_CLEAR){
                // Settled orders reopen collection with type 4 and the order, without the customer
                // lookup.
                Intent intent = new Intent(context,CollectMoneyMainActivity.class);
                intent.putExtra("type",4);
                intent.putExtra("data",data);
                context.startActivity(intent);
            }
        }
    }
}
