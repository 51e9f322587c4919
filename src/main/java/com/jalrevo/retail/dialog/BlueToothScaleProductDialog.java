/*
 * Shows a product's name and unit price and, every 100 ms while the screen lives, displays the
 * latest weight read from the Bluetooth scale helper. The product arrives as the serializable
 * "bean" extra set by startActivity, and it must be read before the views are filled. Confirming
 * posts a ScaleEvent with the last polled weight and the product on the default EventBus, then
 * closes the screen. Cancelling only closes it.
 */
package com.jalrevo.retail.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.event.ScaleEvent;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.BlueToothScaleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BlueToothScaleProductDialog extends YunBaseActivity {


    @BindView(R.id.production_name)
    TextView productNameTextView;

    @BindView(R.id.discount)
    TextView discountTextView;
    @BindView(R.id.input_quantity)
    TextView inputEditText;
    @BindView(R.id.sure_button)
    Button sureButton;
    @BindView(R.id.cancel_button)
    Button cancelButton;


    /**
     * Null when the "bean" extra is missing, in which case initViews throws on reading the name.
     */
    private ProductBean bean;


    /**
     * Overwritten on every poll tick and 0.0 until the first tick about 100 ms after start, so an
     * early confirm sends zero.
     */
    private double weight;

    public static void startActivity(YunBaseActivity mActivity, ProductBean bean) {

        Intent intent = new Intent(mActivity, BlueToothScaleProductDialog.class);
        intent.putExtra("bean", bean);
        mActivity.startActivity(intent);
    }

    @BindView(R.id.title_textview)
    TextView titleTextView;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_blue_tooth_scale_product);
        ButterKnife.bind(this);

        // initIntent has to run before initViews, which dereferences bean.
        initIntent();
        initViews();
        initListener();
        initData();
    }

    private void initIntent() {

        if (getIntent() != null) {
            bean = (ProductBean) getIntent().getSerializableExtra("bean");
        }

    }

    private void initData() {
        BlueToothScaleUtils blueToothScaleUtils = BlueToothScaleUtils.getInstance();


        // Ticks are observed on the main thread so the text view can be written.
        // bindUntilEvent(DESTROY) stops the polling when the screen is destroyed, and failures are
        // ignored.
        Observable.interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Long>() {
                    @Override
                    public void onSuccess(Long response) {
                        weight = blueToothScaleUtils.getWeight();
                        inputEditText.setText("" + weight);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });

    }

    private void initListener() {
        sureButton.setOnClickListener(view -> clickSure());
        cancelButton.setOnClickListener(view -> finish());
    }

    private void clickSure() {
        // The receiver gets the weight from the last tick, not a fresh scale read.
        EventBus.getDefault().post(new ScaleEvent(weight, bean));
        finish();

    }

    private void initViews() {
        productNameTextView.setText(bean.getName());
        discountTextView.setText(bean.getUnitPrice() + "");
    }


}
