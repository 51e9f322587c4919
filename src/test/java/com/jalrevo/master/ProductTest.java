package com.jalrevo.master;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.view.activity.ProductDetailAndAddActivity;
import com.jalrevo.view.activity.ProductManagerActivity;
import com.jalrevo.view.activity.YunMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import server.BackendServer;

/** J37 product management, from the Information tab. */
@RunWith(AppTestRunner.class)
public class ProductTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aProductIsOpenedFromTheListAndItsNewPriceSaved() {
        YunMainActivity main = loginToMain(backend);
        main.findViewById(R.id.rl_product_manager).performClick();
        ProductManagerActivity list = launch(ProductManagerActivity.class, waitForStart(ProductManagerActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_product);
        waitUntil("the product list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        clickRow(rows, 0);
        ProductDetailAndAddActivity detail = launch(ProductDetailAndAddActivity.class, waitForStart(ProductDetailAndAddActivity.class));
        waitUntil("the product's details", () -> backend.calls("prod-api/ZmSvr/bi/product/getproductinfo").size() >= 1);
        assertEquals("P0001", backend.calls("prod-api/ZmSvr/bi/product/getproductinfo").get(0).fields.get("productid"));
        waitUntil("the basic tab", () -> {
            layout(detail.getWindow().getDecorView());
            return detail.findViewById(R.id.et_product_name) != null;
        });
        assertEquals("矿泉水", text(detail, R.id.et_product_name));
        ((android.widget.EditText) ReflectionHelpers.getField(ReflectionHelpers.getField(detail, "productBasicInfoFragment"), "etSalePrice")).setText("2.5");
        click(detail, R.id.bt_update);
        waitUntil("the saved product", () -> backend.calls("prod-api/ZmSvr/bi/product/addProduct").size() == 1);
        Map<String, String> sent = backend.calls("prod-api/ZmSvr/bi/product/addProduct").get(0).fields;
        assertEquals("P0001", sent.get("productid"));
        assertEquals("6901234567892", sent.get("barcode"));
        assertEquals(2.5, Double.parseDouble(sent.get("sellprice")), 0.0001);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Lays the list out and taps the row at the position, as a finger would. */
    static void clickRow(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
