package com.jalrevo.purchase;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.purchaseorder.PurchaseDingHuoActivity;
import com.jalrevo.view.activity.PurchaseNotCheckBillsActivity;
import com.jalrevo.view.activity.SelectGrocersActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import server.BackendServer;

/** J13: a supplier with an unaudited purchase order opens the list of such orders first. */
@RunWith(AppTestRunner.class)
public class UnauditedOrdersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        File answer = new File(folder.getRoot(), "prod-api/ZmSvr/sup/order/findList.json");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), ("{\"retcode\":0,\"retmsg\":\"\",\"data\":{\"list\":[{\"id\":7,\"billid\":\"2001\","
                + "\"billno\":\"CD0001\",\"billtype\":3,\"bsid\":1,\"supid\":\"1\",\"supname\":\"示例货商\","
                + "\"billamt\":12.0,\"status\":0,\"createtime\":\"2026-12-14 09:00:00\"}]}}").getBytes(StandardCharsets.UTF_8));
        backend = Steps.startFreshBackend(folder.getRoot());
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void theUnauditedOrdersAreListedAndANewOrderCanStillBeOpened() {
        SelectGrocersActivity suppliers = Steps.openFromBusiness(backend, R.id.ll_purchase_order, SelectGrocersActivity.class);
        PurchaseNotCheckBillsActivity open = Steps.pickSupplier(suppliers, PurchaseNotCheckBillsActivity.class);
        RecyclerView bills = open.findViewById(R.id.rv_select_not_check_bills);
        waitUntil("the unaudited order", () -> bills.getAdapter() != null && bills.getAdapter().getItemCount() == 1);
        click(open, R.id.bt_open_new_bills);
        assertNotNull(waitForStart(PurchaseDingHuoActivity.class));
    }
}
