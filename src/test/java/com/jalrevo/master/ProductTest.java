/*
 * Tests product management, from opening, editing, deleting and adding products to their packages,
 * specs, pictures and barcodes, as well as the till's quick add for an unknown barcode. setUp
 * gives each test a BackendServer, which some tests replace with other data or with a changed
 * answer, and tearDown shuts down whichever server is current. Screens that subscribe to the
 * JVM-wide default EventBus are collected in screens and unregistered in tearDown. Shared paths
 * are built by openNewProduct, newProductForm, openFirstProduct and pick. Flow.announced runs an
 * action and returns the adapter's notifications as text such as inserted 0+1.
 */
package com.jalrevo.master;

import static com.jalrevo.AppHarness.*;
import static com.jalrevo.wholesale.Flow.announced;
import static com.jalrevo.wholesale.Flow.clickRow;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.AddPackageProActivity;
import com.jalrevo.activity.NewAddProductActivity;
import com.jalrevo.activity.ScanMoreProductActivity;
import com.jalrevo.adapter.AddPackageAdapter;
import com.jalrevo.adapter.ProductManagerAdapter;
import com.jalrevo.adapter.SelectMoreProductAdapter;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.event.AddProductEvent;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.retail.acivity.NewRetailPayActivity;
import com.jalrevo.retail.acivity.NewRetailQueryProductActivity;
import com.jalrevo.retail.adapter.NewRetailAdapter;
import com.jalrevo.retail.adapter.NewRetailQueryProductRightAdapter;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.ProductDetailAndAddActivity;
import com.jalrevo.view.activity.ProductManagerActivity;
import com.jalrevo.view.activity.SelectColorGroupActivity;
import com.jalrevo.view.activity.SelfCodeListShowActivity;
import com.jalrevo.view.activity.SpecificationActivity;
import com.jalrevo.view.activity.SpecificationListShowActivity;
import com.jalrevo.view.activity.YunMainActivity;
import com.jalrevo.view.activity.YunPictureSelectActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import server.BackendServer;

/** Product management, from the Information tab, and the quick add of an unknown barcode. */
@RunWith(AppTestRunner.class)
public class ProductTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Several tests shut this server down and assign a new one; tearDown always shuts down the
        // one held at that time.
        backend = startBackend();
    }

    /**
     * Provides the quick-add test with an empty data folder, which is removed after the test.
     */
    @Rule
    public TemporaryFolder folders = new TemporaryFolder();

    /** Screens a test leaves open; EventBus is one for the JVM and must not hand them the next test's events. */
    private final java.util.List<Object> screens = new java.util.ArrayList<>();

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
        // Only screens that are still registered are unregistered.
        for (Object screen : screens) {
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(screen)) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(screen);
            }
        }
    }

    @Test
    public void aProductIsOpenedFromTheListAndItsNewPriceSaved() {
        YunMainActivity main = loginToMain(backend);
        tap(main.findViewById(R.id.rl_product_manager));
        ProductManagerActivity list = launch(ProductManagerActivity.class, waitForStart(ProductManagerActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_product);
        // At least two rows are needed, so that row 0 exists and the list keeps rows after a
        // deletion.
        waitUntil("the product list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        clickRow(rows, 0);
        ProductDetailAndAddActivity detail = launch(ProductDetailAndAddActivity.class, waitForStart(ProductDetailAndAddActivity.class));
        // Opening the row requests the product's details under the productid of the tapped row.
        waitUntil("the product's details", () -> backend.calls("prod-api/ZmSvr/bi/product/getproductinfo").size() >= 1);
        assertEquals("P0001", backend.calls("prod-api/ZmSvr/bi/product/getproductinfo").get(0).fields.get("productid"));
        waitUntil("the basic tab", () -> {
            // The layout is run on each poll, so that the fragment's views exist before they are
            // looked up.
            layout(detail.getWindow().getDecorView());
            return detail.findViewById(R.id.et_product_name) != null;
        });
        // The colour/size tab asks for the product again; until its answer is in, saving a detail refuses.
        waitUntil("the colours and sizes", () -> ((com.jalrevo.view.fragment.ProductColorSizeFragment) ReflectionHelpers.getField(detail, "productColorSizeFragment")).getLoadColorSize());
        // Saving is held until the colour/size fragment reports through getLoadColorSize that its
        // answer is in, which is read through its private field.
        assertEquals("矿泉水", text(detail, R.id.et_product_name));
        ((android.widget.EditText) ReflectionHelpers.getField(ReflectionHelpers.getField(detail, "productBasicInfoFragment"), "etSalePrice")).setText("2.5");
        // The sale price was set directly on the basic-info fragment's private etSalePrice field
        // before this click.
        click(detail, R.id.bt_update);
        waitUntil("the saved product", () -> backend.calls("prod-api/ZmSvr/bi/product/addProduct").size() == 1);
        Map<String, String> sent = backend.calls("prod-api/ZmSvr/bi/product/addProduct").get(0).fields;
        assertEquals("P0001", sent.get("productid"));
        assertEquals("6901234567892", sent.get("barcode"));
        // The price is parsed and compared with a tolerance, so any numeric form of 2.5 passes.
        assertEquals(2.5, Double.parseDouble(sent.get("sellprice")), 0.0001);

        // The same product deleted from its screen leaves the list.
        waitUntil("the edit back in the list", detail::isFinishing);
        // Counted after the edit screen has closed and the list is shown again.
        int shown = rows.getAdapter().getItemCount();
        clickRow(rows, 0);
        ProductDetailAndAddActivity again = launch(ProductDetailAndAddActivity.class, waitForStart(ProductDetailAndAddActivity.class));
        com.jalrevo.wholesale.Flow.save(again, R.id.bt_delete);
        waitUntil("the deletion", again::isFinishing);
        // The deletion is sent as productids P0001, and the list shrinks by exactly one row.
        assertEquals("P0001", backend.calls("prod-api/ZmSvr/bi/product/delProduct").get(0).fields.get("productids"));
        assertEquals(shown - 1, rows.getAdapter().getItemCount());
    }

    /**
     * A product saved from the add screen is announced as a row inserted on top, and a further page
     * as rows inserted below; the row pushed down opens with its new position.
     */
    @Test
    public void anAddedProductAndAFurtherPageAreInsertedIntoTheList() {
        YunMainActivity main = loginToMain(backend);
        tap(main.findViewById(R.id.rl_product_manager));
        ProductManagerActivity list = launch(ProductManagerActivity.class, waitForStart(ProductManagerActivity.class));
        // The list receives AddProductEvent through EventBus, so it must be unregistered after the
        // test.
        screens.add(list);
        RecyclerView rows = list.findViewById(R.id.rv_product);
        waitUntil("the product list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        ProductManagerAdapter adapter = (ProductManagerAdapter) rows.getAdapter();
        int shown = adapter.getItemCount();
        // The bean in row 0 is kept to check that it moves down to position 1.
        ProductResultBean pushedDown = adapter.getList().get(0);
        // Laid out so that clickRow can find the rows' view holders.
        layout(rows);
        ProductResultBean added = new ProductResultBean();
        added.setProductid("P0009");
        assertEquals("inserted 0+1 changed 1+" + shown,
                announced(adapter, () -> org.greenrobot.eventbus.EventBus.getDefault().post(new AddProductEvent(added))));
        // Example with 2 rows shown: the event is announced as inserted 0+1 changed 1+2, and the
        // old row 0 then opens with POSITION 1 and its own bean.
        clickRow(rows, 1);
        Intent opened = waitForStart(ProductDetailAndAddActivity.class);
        assertEquals(1, opened.getIntExtra(ProductDetailAndAddActivity.POSITION, -1));
        assertEquals(pushedDown.getProductid(), ((ProductResultBean) opened.getSerializableExtra(ProductDetailAndAddActivity.BEAN)).getProductid());

        // A further page of one product is inserted after the shown+1 rows, leaving shown+2 in
        // all.
        assertEquals("inserted " + (shown + 1) + "+1",
                announced(adapter, () -> adapter.addProductList(new java.util.ArrayList<>(java.util.Collections.singletonList(new ProductResultBean())))));
        assertEquals(shown + 2, adapter.getItemCount());
    }

    /**
     * A further page of products in the till's product pickers, the category grid and the list of a
     * barcode's products, is announced as that many rows inserted after the shown ones.
     */
    @Test
    public void aFurtherPageInTheTillsProductPickersIsInsertedAfterTheShownOnes() {
        loginToMain(backend);
        CustomerSupplierTest.baseTablesLoaded();
        // The first 30 products from the local table supply the beans that the adapters are given.
        java.util.List<ProductBean> all = ProductDaoHelper.queryAll(0, 30);
        NewRetailQueryProductActivity grid = launch(NewRetailQueryProductActivity.class);
        screens.add(grid);
        waitUntil("the products", () -> grid.findViewById(R.id.rv_select) != null
                && ((RecyclerView) grid.findViewById(R.id.rv_select)).getAdapter().getItemCount() > 0);
        NewRetailQueryProductRightAdapter shown = (NewRetailQueryProductRightAdapter) ((RecyclerView) grid.findViewById(R.id.rv_select)).getAdapter();
        int count = shown.getItemCount();
        // A page of one product is announced as inserted right after the count rows already shown.
        assertEquals("inserted " + count + "+1",
                announced(shown, () -> shown.insertList(new java.util.ArrayList<>(all.subList(0, 1)))));

        // The barcode list starts with two products from its LIST extra, and its adapter is read
        // from the private field.
        ScanMoreProductActivity scanned = launch(ScanMoreProductActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanMoreProductActivity.class)
                .putExtra(ScanMoreProductActivity.LIST, new java.util.ArrayList<>(all.subList(0, 2))));
        SelectMoreProductAdapter listed = ReflectionHelpers.getField(scanned, "adapter");
        assertEquals("inserted 2+1", announced(listed, () -> listed.addProductList(new java.util.ArrayList<>(all.subList(0, 1)))));
    }

    /** An opened product is saved with the customer-order maximum and new-customer flag it had. */
    @Test
    public void anOpenedProductIsSavedWithItsCustomerOrderMaximumAndNewCustomerFlag() throws Exception {
        // The default getproductinfo answer is read as text and the two extra fields are spliced
        // in before its vendorid key, so that key must appear in that file.
        String info = new String(Files.readAllBytes(new File(BackendServer.DEFAULT_DATA, "prod-api/ZmSvr/bi/product/getproductinfo.json").toPath()), StandardCharsets.UTF_8);
        backend.shutdown();
        // The server is restarted to answer that path with the changed text.
        backend = startBackendAnswering("prod-api/ZmSvr/bi/product/getproductinfo",
                info.replace("\"vendorid\"", "\"custorderqtymax\": 24, \"custnewflag\": 1, \"vendorid\""));
        YunMainActivity main = loginToMain(backend);
        ProductDetailAndAddActivity detail = openFirstProduct(main);
        waitUntil("the colours and sizes", () -> {
            layout(detail.getWindow().getDecorView());
            // The fragment field is null until the fragment exists, so it is checked before the
            // loaded flag is read.
            Object colourSize = ReflectionHelpers.getField(detail, "productColorSizeFragment");
            return colourSize != null && ((com.jalrevo.view.fragment.ProductColorSizeFragment) colourSize).getLoadColorSize();
        });
        click(detail, R.id.bt_update);
        waitUntil("the saved product", () -> backend.calls("prod-api/ZmSvr/bi/product/addProduct").size() == 1);
        Map<String, String> sent = backend.calls("prod-api/ZmSvr/bi/product/addProduct").get(0).fields;
        // The saved maximum comes back as a number that parses to 24, and the flag comes back as
        // the string 1.
        assertEquals(24.0, Double.parseDouble(sent.get("custorderqtymax")), 0.0001);
        assertEquals("1", sent.get("custnewflag"));
    }

    /** A new product with its category, a second barcode, colours, sizes and a picture. */
    @Test
    public void aNewProductIsAddedWithCategoryBarcodeColoursSizesAndPicture() throws Exception {
        ProductDetailAndAddActivity add = openNewProduct();
        type(add, R.id.et_product_name, "卫衣");
        View barcode = add.findViewById(R.id.et_bar_code);
        ((EditText) barcode).setText("6907777777771");
        // setText alone does not start the barcode lookup; calling the focus listener with false,
        // as happens when the field loses focus, does.
        barcode.getOnFocusChangeListener().onFocusChange(barcode, false);
        waitUntil("the barcode lookup", () -> backend.calls("prod-api/ZmSvr/product/byGoodsService").size() == 1);
        type(add, R.id.et_unit, "件");
        type(add, R.id.et_sale_price, "99");
        click(add, R.id.rl_select_category);
        // The second category, 服装, is sent as typeid 02 below.
        pick(1);
        assertEquals("服装", text(add, R.id.et_category));

        click(add, R.id.bt_self_code);
        Intent codesStarted = waitForStart(SelfCodeListShowActivity.class);
        SelfCodeListShowActivity codes = launch(SelfCodeListShowActivity.class, codesStarted);
        click(codes, R.id.bt_save);
        // Two presses of bt_save give the two code rows that are edited below.
        click(codes, R.id.bt_save);
        RecyclerView codeRows = codes.findViewById(R.id.ry_list_show);
        layout(codeRows);
        ((EditText) codeRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_self_code)).setText("6907777777788");
        ((EditText) codeRows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_self_code)).setText("6907777777788");
        // Two identical codes are refused and the code screen stays open.
        click(codes, R.id.bt_insert);
        waitUntil("the repeated barcode refused", () -> "有重复的条码！".equals(lastToast()));
        assertFalse(codes.isFinishing());
        layout(codeRows);
        ((EditText) codeRows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_self_code)).setText("6907777777795");
        click(codes, R.id.bt_insert);
        waitUntil("the barcodes to close", codes::isFinishing);
        // The code screen's result is handed to the add screen through its shadow, together with
        // the intent that started it.
        shadowOf(add).receiveResult(codesStarted, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        // The second getCodeUsed call, a path without the prod-api prefix, checks both extra codes
        // joined by a comma.
        assertEquals("6907777777788,6907777777795", backend.calls("ZmSvr/bi/product/getCodeUsed").get(1).fields.get("code"));

        // The gallery hands back a picture file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shirt.png");
        // A real 40 by 40 PNG is written to the cache folder, so the returned picture can be read
        // and uploaded.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both permissions are granted beforehand, so the picture choice proceeds without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(add, R.id.iv_product_pic);
        // The second option of the picture picker starts the gallery with ACTION_PICK.
        pick(1);
        Intent gallery = nextStarted();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil("the upload", () -> "上传成功".equals(lastToast()));

        // The whole colour group and the whole size group.
        for (int group : new int[] {R.id.rl_select_color, R.id.rl_select_size}) {
            // The same steps run for the colour group and then the size group; each result is
            // handed back by hand.
            click(add, group);
            Intent started = waitForStart(SelectColorGroupActivity.class);
            SelectColorGroupActivity groups = launch(SelectColorGroupActivity.class, started);
            RecyclerView groupRows = groups.findViewById(R.id.rv_group);
            waitUntil("the groups", () -> groupRows.getAdapter().getItemCount() == 1);
            clickRow(groupRows, 0);
            click(groups, R.id.rightFunction2TextView);
            click(groups, R.id.bt_sure);
            shadowOf(add).receiveResult(started, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        }
        assertEquals("基本色", text(add, R.id.tv_color));
        assertEquals("上衣码", text(add, R.id.tv_size));

        click(add, R.id.bt_save);
        waitUntil("the new product", () -> backend.calls("prod-api/ZmSvr/bi/product/addProduct").size() == 1);
        Map<String, String> sent = backend.calls("prod-api/ZmSvr/bi/product/addProduct").get(0).fields;
        assertEquals("卫衣", sent.get("name"));
        assertEquals("6907777777771", sent.get("barcode"));
        assertEquals("02", sent.get("typeid"));
        // The image URL sent is the path returned by the upload.
        assertEquals("product/upload_1.jpg", sent.get("imageurl"));
        assertTrue(sent.get("codes"), sent.get("codes").contains("6907777777788") && sent.get("codes").contains("6907777777795"));
        assertEquals("3", sent.get("colorsizeflag"));
        assertEquals("01", sent.get("colorgroupid"));
        assertEquals("01", sent.get("sizegroupid"));
        // The colour/size list carries four entries for the picked colour and size groups.
        assertEquals(4, JsonParser.parseString(sent.get("colorsizelist")).getAsJsonArray().size());
        assertTrue(sent.get("colorlist"), sent.get("colorlist").contains("蓝色"));
        assertTrue(sent.get("sizelist"), sent.get("sizelist").contains("\"L\""));
        waitUntil("the add screen to close", add::isFinishing);
    }

    /** A multi-spec product is sent with the specs entered on its spec screens. */
    @Test
    public void aMultiSpecProductIsSentWithItsSpecs() {
        ProductDetailAndAddActivity add = newProductForm("果汁", "6908888888881");
        // The spec arrow stays hidden until the multi-spec type is chosen with the third picker
        // option.
        assertEquals(View.GONE, add.findViewById(R.id.bt_type_arrow).getVisibility());
        click(add, R.id.ll_select_type);
        pick(2);
        assertEquals("多规格商品", text(add, R.id.et_type));

        click(add, R.id.bt_type_arrow);
        Intent specsStarted = waitForStart(SpecificationListShowActivity.class);
        SpecificationListShowActivity specs = launch(SpecificationListShowActivity.class, specsStarted);
        click(specs, R.id.bt_save);
        Intent specStarted = waitForStart(SpecificationActivity.class);
        SpecificationActivity spec = launch(SpecificationActivity.class, specStarted);
        click(spec, R.id.bt_save);
        // A spec with empty fields is refused before any value is typed.
        assertEquals("不能有空值", lastToast());
        type(spec, R.id.et_specification_name, "1L");
        type(spec, R.id.et_specification_code, "02");
        type(spec, R.id.et_specification_price, "9");
        click(spec, R.id.bt_save);
        // Results travel by hand up the chain: from the spec screen to the spec list, and from the
        // spec list to the add screen.
        shadowOf(specs).receiveResult(specStarted, shadowOf(spec).getResultCode(), shadowOf(spec).getResultIntent());
        click(specs, R.id.bt_insert);
        shadowOf(add).receiveResult(specsStarted, shadowOf(specs).getResultCode(), shadowOf(specs).getResultIntent());

        click(add, R.id.bt_save);
        waitUntil("the new product", () -> backend.calls("prod-api/ZmSvr/bi/product/addProduct").size() == 1);
        Map<String, String> sent = backend.calls("prod-api/ZmSvr/bi/product/addProduct").get(0).fields;
        // Multi-spec products are sent as itemtype 7, with one spec in sizedata.
        assertEquals("7", sent.get("itemtype"));
        com.google.gson.JsonArray sizes = JsonParser.parseString(sent.get("sizedata")).getAsJsonArray();
        assertEquals(1, sizes.size());
        assertEquals("1L", sizes.get(0).getAsJsonObject().get("sizename").getAsString());
        assertEquals("02", sizes.get(0).getAsJsonObject().get("sizecode").getAsString());
        assertEquals(9.0, sizes.get(0).getAsJsonObject().get("sellprice").getAsDouble(), 0.0001);
    }

    /** A spec whose wholesale price was left empty is refused with the empty-value message. */
    @Test
    public void aSpecWithAnEmptyWholesalePriceIsRefused() {
        ProductDetailAndAddActivity add = newProductForm("果汁", "6908888888881");
        click(add, R.id.ll_select_type);
        pick(2);
        click(add, R.id.bt_type_arrow);
        SpecificationListShowActivity specs = launch(SpecificationListShowActivity.class, waitForStart(SpecificationListShowActivity.class));
        click(specs, R.id.bt_save);
        SpecificationActivity spec = launch(SpecificationActivity.class, waitForStart(SpecificationActivity.class));
        type(spec, R.id.et_specification_name, "1L");
        type(spec, R.id.et_specification_code, "02");
        type(spec, R.id.et_specification_price, "9");
        // Name, code and price are filled, and only the first wholesale price is emptied, which
        // alone is enough for the refusal.
        type(spec, R.id.et_pf_price1, "");
        click(spec, R.id.bt_save);
        assertEquals("不能有空值", lastToast());
        assertFalse(spec.isFinishing());
    }

    /** The product's picture is picked from the cloud picture library. */
    @Test
    public void aNewProductTakesAPictureFromTheCloudLibrary() {
        ProductDetailAndAddActivity add = newProductForm("毛衣", "6908888888898");
        // yun_img is set to 1 before the picture click; the third option of the picker then opens
        // the cloud library.
        SharedPreferencesUtils.put("yun_img", "1");
        click(add, R.id.iv_product_pic);
        pick(2);
        Intent started = waitForStart(YunPictureSelectActivity.class);
        YunPictureSelectActivity cloud = launch(YunPictureSelectActivity.class, started);
        type(cloud, R.id.et_search_content, "毛衣");
        click(cloud, R.id.bt_search);
        RecyclerView pictures = cloud.findViewById(R.id.YunPictureSelectRecycleview);
        waitUntil("the cloud pictures", () -> pictures.getAdapter().getItemCount() == 2);
        // The search text is sent as img_key_search; two pictures come back and row 1 is chosen.
        assertEquals("毛衣", backend.calls("prod-api/ZmSvr/bi/product/getYunImg").get(0).fields.get("img_key_search"));
        clickRow(pictures, 1);
        click(cloud, R.id.bt_save);
        shadowOf(add).receiveResult(started, shadowOf(cloud).getResultCode(), shadowOf(cloud).getResultIntent());

        click(add, R.id.bt_save);
        waitUntil("the new product", () -> backend.calls("prod-api/ZmSvr/bi/product/addProduct").size() == 1);
        assertEquals("yun/sweater_back.jpg", backend.calls("prod-api/ZmSvr/bi/product/addProduct").get(0).fields.get("imageurl"));
    }

    /** Logs in and opens a new product from product management with its name, barcode, unit, price and first category. */
    private ProductDetailAndAddActivity newProductForm(String name, String barcode) {
        ProductDetailAndAddActivity add = openNewProduct();
        type(add, R.id.et_product_name, name);
        type(add, R.id.et_bar_code, barcode);
        type(add, R.id.et_unit, "件");
        type(add, R.id.et_sale_price, "5");
        click(add, R.id.rl_select_category);
        // The first category in the picker.
        pick(0);
        return add;
    }

    /** Logs in and opens a new product from product management, laid out. */
    private ProductDetailAndAddActivity openNewProduct() {
        YunMainActivity main = loginToMain(backend);
        // Set before the add screen opens, so the form reads it when it starts.
        SharedPreferencesUtils.put("MustInputSupFlag", "0");
        tap(main.findViewById(R.id.rl_product_manager));
        ProductManagerActivity list = launch(ProductManagerActivity.class, waitForStart(ProductManagerActivity.class));
        click(list, R.id.rightFunction2TextView);
        ProductDetailAndAddActivity add = launch(ProductDetailAndAddActivity.class, waitForStart(ProductDetailAndAddActivity.class));
        // Laid out so that the form's fragment views are attached before fields are typed.
        layout(add.getWindow().getDecorView());
        return add;
    }

    /** Opens product management from the main screen and the first product of its list. */
    private ProductDetailAndAddActivity openFirstProduct(YunMainActivity main) {
        tap(main.findViewById(R.id.rl_product_manager));
        ProductManagerActivity list = launch(ProductManagerActivity.class, waitForStart(ProductManagerActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_product);
        waitUntil("the product list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        clickRow(rows, 0);
        return launch(ProductDetailAndAddActivity.class, waitForStart(ProductDetailAndAddActivity.class));
    }

    /** A package unit (a case of 12) is added to a saved product from its package tab. */
    @Test
    public void aPackageUnitIsAddedToASavedProduct() throws Exception {
        // A store of the plain version, which creates package units from their own tab.
        backend.shutdown();
        // The weighed-goods data is used here; PackagSettingMode is then set before the product
        // opens.
        backend = startBackend(new File("src/test/resources/master/weighed-goods"));
        YunMainActivity main = loginToMain(backend);
        SharedPreferencesUtils.put("PackagSettingMode", "1");
        ProductDetailAndAddActivity detail = openFirstProduct(main);
        waitUntil("the package tab", () -> {
            layout(detail.getWindow().getDecorView());
            return detail.findViewById(R.id.bt_add_package) != null;
        });
        click(detail, R.id.bt_add_package);
        Intent started = waitForStart(AddPackageProActivity.class);
        AddPackageProActivity pack = launch(AddPackageProActivity.class, started);
        type(pack, R.id.et_product_name, "矿泉水(箱)");
        type(pack, R.id.et_bar_code, "16901234567899");
        type(pack, R.id.et_unit, "箱");
        type(pack, R.id.et_package_count, "0");
        click(pack, R.id.bt_save);
        // A package count of zero is refused before any request is sent.
        assertEquals("包装单位商品包内数量不能为0", lastToast());
        type(pack, R.id.et_package_count, "12");
        type(pack, R.id.et_sale_price, "22");
        click(pack, R.id.bt_save);
        waitUntil("the package unit", () -> backend.calls("prod-api/ZmSvr/bi/product/addProduct").size() == 1);
        Map<String, String> sent = backend.calls("prod-api/ZmSvr/bi/product/addProduct").get(0).fields;
        // The package unit is sent as itemtype 6, with packageid set to the parent P0001 and no
        // productid of its own.
        assertEquals("6", sent.get("itemtype"));
        assertEquals("P0001", sent.get("packageid"));
        assertEquals(12.0, Double.parseDouble(sent.get("packagenum")), 0.0001);
        assertEquals("16901234567899", sent.get("barcode"));
        assertEquals(22.0, Double.parseDouble(sent.get("sellprice")), 0.0001);
        assertNull(sent.get("productid"));

        // The result intent is set only after the save is answered, so the test waits for it.
        waitUntil("the result", () -> shadowOf(pack).getResultIntent() != null);
        shadowOf(detail).receiveResult(started, shadowOf(pack).getResultCode(), shadowOf(pack).getResultIntent());
        RecyclerView packages = detail.findViewById(R.id.rv_package);
        assertEquals(1, packages.getAdapter().getItemCount());
        assertEquals("矿泉水(箱)", ((android.widget.TextView) row(packages, 0).findViewById(R.id.tv_product_name)).getText().toString());

        // A second package goes on top of the first, and packages fetched later go below them.
        click(detail, R.id.bt_add_package);
        Intent second = waitForStart(AddPackageProActivity.class);
        AddPackageProActivity pack2 = launch(AddPackageProActivity.class, second);
        type(pack2, R.id.et_product_name, "矿泉水(板)");
        type(pack2, R.id.et_bar_code, "26901234567896");
        type(pack2, R.id.et_unit, "板");
        type(pack2, R.id.et_package_count, "6");
        type(pack2, R.id.et_sale_price, "11");
        click(pack2, R.id.bt_save);
        waitUntil("the second result", () -> shadowOf(pack2).getResultIntent() != null);
        // The second package is inserted at position 0, and a fetched page of one is then inserted
        // at 2, after both.
        assertEquals("inserted 0+1", announced(packages.getAdapter(),
                () -> shadowOf(detail).receiveResult(second, shadowOf(pack2).getResultCode(), shadowOf(pack2).getResultIntent())));
        AddPackageAdapter shown = (AddPackageAdapter) packages.getAdapter();
        ProductResultBean fetched = new ProductResultBean();
        fetched.setPackageflag("0");
        assertEquals("inserted 2+1", announced(shown, () -> shown.addProductList(new java.util.ArrayList<>(java.util.Collections.singletonList(fetched)))));
        assertEquals(3, shown.getItemCount());
    }

    /** Turns the newest option picker's first wheel to the position and confirms it. */
    private static void pick(int position) {
        // wheel() is the newest picker's first wheel; the picker is confirmed after setValue.
        wheel().setValue(position);
        confirmPicker();
    }

    /** An unknown barcode at the till opens the quick add; the new product goes into the cart. */
    @Test
    public void anUnknownBarcodeAtTheTillIsQuickAddedAndSold() throws Exception {
        // The stand-in's product table once the server has stored the new product.
        File data = folders.newFolder("quick-add");
        // The server is restarted on the empty test folder, layered over the default data; the
        // product table file is written into that folder later.
        backend.shutdown();
        backend = startBackend(data);
        YunMainActivity main = loginToMain(backend);
        // The local product table must be loaded before the till scans anything.
        waitUntil("the products", () -> ProductDaoHelper.queryFuzzyByCode("6901234567892").size() > 0);
        SharedPreferencesUtils.put("EnableRapidArchiving", "1");
        tap(main.findViewById(R.id.ll_retail_sale));
        NewRetailPayActivity cart = launch(NewRetailPayActivity.class, waitForStart(NewRetailPayActivity.class));
        // Both screens are registered with EventBus and are unregistered in tearDown.
        screens.add(main);
        screens.add(cart);
        scan(cart, "6909999999991");
        Intent started = waitForStart(NewAddProductActivity.class);
        NewAddProductActivity add = launch(NewAddProductActivity.class, started);
        assertEquals("6909999999991", text(add, R.id.et_barcode));

        click(add, R.id.bt_sure);
        // The name is checked before the category, and neither refusal sends a request.
        assertEquals("商品名称不能为空", lastToast());
        type(add, R.id.et_name, "新饮料");
        click(add, R.id.bt_sure);
        assertEquals("商品分类不能为空", lastToast());
        assertTrue(backend.calls("prod-api/ZmSvr/bi/product/addProduct").isEmpty());
        click(add, R.id.tv_type);
        pick(0);
        assertEquals("食品", text(add, R.id.tv_type));
        type(add, R.id.et_unit, "瓶");
        type(add, R.id.et_sell_price, "3.5");

        JsonObject table = JsonParser.parseString(new String(Files.readAllBytes(
                new File(BackendServer.DEFAULT_DATA, "update/tabledown.do/t_bi_product.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        // The first default product is copied as P0004 with the scanned barcode, name and price,
        // and the table is written to the test folder before saving, so any later download of the
        // product table includes it.
        JsonObject product = table.getAsJsonArray("data").get(0).getAsJsonObject().deepCopy();
        product.addProperty("id", 4);
        product.addProperty("productid", "P0004");
        product.addProperty("barcode", "6909999999991");
        product.addProperty("name", "新饮料");
        product.addProperty("sellprice", 3.5);
        table.getAsJsonArray("data").add(product);
        File file = new File(data, "update/tabledown.do/t_bi_product.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), table.toString().getBytes(StandardCharsets.UTF_8));

        click(add, R.id.bt_sure);
        waitUntil("the quick add to close", add::isFinishing);
        Map<String, String> sent = backend.calls("prod-api/ZmSvr/bi/product/addProduct").get(0).fields;
        assertEquals("6909999999991", sent.get("barcode"));
        assertEquals("新饮料", sent.get("name"));
        assertEquals("01", sent.get("typeid"));
        assertEquals("食品", sent.get("typename"));
        assertEquals("瓶", sent.get("unit"));
        assertEquals(3.5, Double.parseDouble(sent.get("sellprice")), 0.0001);

        // The quick add's result is handed to the cart, and the new product then appears as the
        // first line at 3.5.
        shadowOf(cart).receiveResult(started, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView rows = cart.findViewById(R.id.productRecyclerView);
        waitUntil("the new product in the cart", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        ProductBean line = ((NewRetailAdapter) rows.getAdapter()).getData(true).get(0);
        assertEquals("6909999999991", line.getBarcode());
        assertEquals(3.5, line.getSellprice(), 0.0001);
    }
}
