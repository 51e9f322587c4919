/*
 * Drives the customer and supplier screens end to end: each test signs in to the main screen,
 * opens a list from it, and works the add or search screens by typing and clicking. Results are
 * checked in two places, the last toast shown by the app and the form fields of requests that the
 * BackendServer recorded under their path through calls(path). setUp starts a fresh server for
 * each test and tearDown shuts it, so the recorded calls hold only the current test's requests.
 * Because requests are answered asynchronously, the checks that depend on them poll with waitUntil
 * instead of asserting at once.
 */
package com.jalrevo.master;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.view.activity.AddClientActivity;
import com.jalrevo.view.activity.AddGrocersActivity;
import com.jalrevo.view.activity.SelectGrocersActivity;
import com.jalrevo.view.activity.SelectClientActivity;
import com.jalrevo.view.activity.YunMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import server.BackendServer;

/** Customers and suppliers, from the Information tab. */
@RunWith(AppTestRunner.class)
public class CustomerSupplierTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps calls() limited to the requests made by this test.
        backend = startBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aCustomerIsAddedFromCustomerManagementOnlyWithNameAndCategory() {
        YunMainActivity main = loginToMain(backend);
        baseTablesLoaded();
        tap(main.findViewById(R.id.rl_client_manager));
        SelectClientActivity list = launch(SelectClientActivity.class, waitForStart(SelectClientActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_select_client);
        // The list's first load must arrive before anything else is done; the default data holds
        // exactly one customer.
        waitUntil("the customer list", () -> rows.getAdapter().getItemCount() == 1);

        click(list, R.id.rightFunction2TextView);
        AddClientActivity add = launch(AddClientActivity.class, waitForStart(AddClientActivity.class));
        // The first save, with nothing typed, is refused for the missing name; the second, with a
        // name, is refused for the missing category, so the name is validated before the category.
        click(add, R.id.bt_save);
        assertEquals("请输入客户名称", lastToast());
        type(add, R.id.et_client_name, "新客户");
        click(add, R.id.bt_save);
        assertEquals("请选择客户分类", lastToast());

        click(add, R.id.ll_category);
        // Accepting the picker without turning its wheel gives its first entry, which shows as
        // 批发客户.
        confirmPicker();
        assertEquals("批发客户", text(add, R.id.tv_category));
        click(add, R.id.bt_save);
        // The save request is sent asynchronously, so the test waits for exactly one recorded call
        // before reading the fields that call carried.
        waitUntil("the new customer", () -> backend.calls("prod-api/ZmSvr/cust/custinfo/add").size() == 1);
        Map<String, String> sent = backend.calls("prod-api/ZmSvr/cust/custinfo/add").get(0).fields;
        // The new customer is numbered C0002, following C0001, the code under which the last test
        // finds the one existing customer.
        assertEquals("C0002", sent.get("code"));
        assertEquals("新客户", sent.get("name"));
        assertEquals("01", sent.get("suptype"));
        waitUntil("the add screen to close", add::isFinishing);
    }

    @Test
    public void aCreditOfAPointAloneIsAskedForAgainAndNothingIsSaved() {
        YunMainActivity main = loginToMain(backend);
        baseTablesLoaded();
        tap(main.findViewById(R.id.rl_client_manager));
        SelectClientActivity list = launch(SelectClientActivity.class, waitForStart(SelectClientActivity.class));
        click(list, R.id.rightFunction2TextView);
        AddClientActivity add = launch(AddClientActivity.class, waitForStart(AddClientActivity.class));
        type(add, R.id.et_client_name, "新客户");
        click(add, R.id.ll_category);
        confirmPicker();
        // A lone decimal point is not a valid amount, so saving is refused even though the name
        // and category are both valid.
        type(add, R.id.et_credits, ".");
        click(add, R.id.bt_save);
        // The refusal is awaited rather than asserted directly; the checks after it confirm that
        // no add request was sent and the screen stays open.
        waitUntil("the credit to be asked for", () -> "请输入正确的赊销信用额度".equals(lastToast()));
        assertTrue(backend.calls("prod-api/ZmSvr/cust/custinfo/add").isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aSupplierIsAddedFromSupplierManagementOnlyWithAmountAndName() {
        YunMainActivity main = loginToMain(backend);
        baseTablesLoaded();
        tap(main.findViewById(R.id.rl_grocers_manager));
        SelectGrocersActivity list = launch(SelectGrocersActivity.class, waitForStart(SelectGrocersActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_select_client);
        waitUntil("the supplier list", () -> rows.getAdapter().getItemCount() == 1);

        click(list, R.id.rightFunction2TextView);
        AddGrocersActivity add = launch(AddGrocersActivity.class, waitForStart(AddGrocersActivity.class));
        // The opening amount is emptied before any name is typed, which shows that the amount is
        // checked ahead of the name.
        type(add, R.id.et_initamt, "");
        click(add, R.id.bt_save);
        waitUntil("the amount refused", () -> "请输入正确的期初金额".equals(lastToast()));
        type(add, R.id.et_initamt, "50");
        click(add, R.id.bt_save);
        waitUntil("the name refused", () -> "请输入货商名称".equals(lastToast()));
        // Neither refusal may reach the server.
        assertTrue(backend.calls("prod-api/ZmSvr/supplier/supinfo/add").isEmpty());

        type(add, R.id.et_client_name, "新货商");
        click(add, R.id.bt_save);
        waitUntil("the new supplier", () -> backend.calls("prod-api/ZmSvr/supplier/supinfo/add").size() == 1);
        Map<String, String> sent = backend.calls("prod-api/ZmSvr/supplier/supinfo/add").get(0).fields;
        // Suppliers get a plain number as their code, unlike the customer's prefixed C0002.
        assertEquals("2", sent.get("code"));
        assertEquals("新货商", sent.get("name"));
        // The typed 50 is sent as 50.0, so the amount passes through a floating-point value before
        // it is sent.
        assertEquals("50.0", sent.get("initamt"));
        waitUntil("the add screen to close", add::isFinishing);
    }

    @Test
    public void aCustomerRowExpandedBeforeASearchShowsFoldedForTheFoundCustomer() {
        YunMainActivity main = loginToMain(backend);
        baseTablesLoaded();
        tap(main.findViewById(R.id.rl_client_manager));
        SelectClientActivity list = launch(SelectClientActivity.class, waitForStart(SelectClientActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_select_client);
        waitUntil("the customer list", () -> rows.getAdapter().getItemCount() == 1);
        // The detail icon expands row 0, which makes its address line visible.
        tap(row(rows, 0).findViewById(R.id.detailImageView));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.addrTextView).getVisibility());

        type(list, R.id.et_search, "C0001");
        click(list, R.id.tv_search);
        // Two findList calls means the initial load plus this search; the wait also requires the
        // loading dialog to have closed before the rows are checked.
        waitUntil("the search", () -> backend.calls("prod-api/ZmSvr/cust/custinfo/findList").size() == 2 && !list.showingDialog());
        // The found customer's row starts folded, so the expansion made before the search is not
        // carried over to the new results.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.addrTextView).getVisibility());
        tap(row(rows, 0).findViewById(R.id.detailImageView));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.addrTextView).getVisibility());
    }

    /** Waits for the main screen's download of the base tables to end with its own message. */
    static void baseTablesLoaded() {
        // Shared with LabelTest and ProductTest; it polls the last toast, so any toast shown
        // afterwards hides this message from later checks.
        waitUntil("the base tables", () -> "获取数据成功".equals(lastToast()));
    }
}
