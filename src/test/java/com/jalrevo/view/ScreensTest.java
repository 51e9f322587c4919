/*
 * Robolectric tests that reach screens through the app's own navigation and check what each one
 * shows and sends: the camera scan from the cart, a cart line's large picture, the server
 * messages, the privacy page, a member's purchases, the scale set-up and the older return by bill.
 * A test starts a BackendServer, which may be built on a temporary folder of JSON answers made by
 * write, and then logs in. Each activity the app starts is opened with open, which records it in
 * opened. tearDown idles, shuts down the backend if one was set and unregisters every recorded
 * screen still registered with the default EventBus. LiveSurfaceView is installed only for the
 * camera test, so that the preview holder has a surface.
 */
package com.jalrevo.view;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.BasicSettingActivity;
import com.jalrevo.activity.BlueToothScaleActivity;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.activity.MessageActivity;
import com.jalrevo.activity.MessageDetailActivity;
import com.jalrevo.activity.SunMiScanActivity;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.module.SalePaywayBean;
import com.jalrevo.retail.acivity.NewRetailPayActivity;
import com.jalrevo.retail.adapter.NewRetailAdapter;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.MemberDetailActivity;
import com.jalrevo.view.activity.MemberManagerActivity;
import com.jalrevo.view.activity.MemberXfRecordActivity;
import com.jalrevo.view.activity.RefundOfBillActivity;
import com.jalrevo.view.activity.YunMainActivity;
import com.jalrevo.zxing.MipcaActivityCapture;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import server.BackendServer;

/** The screens the app lacked, each opened from its live caller. */
@RunWith(AppTestRunner.class)
public class ScreensTest {

    /**
     * A new folder for each test; tests that need their own server answers write them here.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Stays null in a test that never starts a backend, which is why tearDown checks it.
     */
    private BackendServer backend;
    /**
     * Screens to unregister from EventBus afterwards: each one open returns, plus those added by
     * hand.
     */
    private final List<Object> opened = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // Lets queued main-looper tasks run before the backend goes away.
        idleFor(1);
        if (backend != null) {
            backend.shutdown();
        }
        // EventBus is one for the JVM: this test's screens must not take the next test's events.
        for (Object screen : opened) {
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(screen)) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(screen);
            }
        }
    }

    /** The camera scan screen decodes a preview frame and the cart adds the product it names. */
    @Test
    @Config(shadows = LiveSurfaceView.class)
    public void theCameraScanFromTheCartDecodesAFrameAndTheCartAddsTheProduct() throws Exception {
        NewRetailPayActivity cart = openCart(startBackend());
        click(cart, R.id.scanImageView);
        // The capture screen is launched from the very intent the cart started, so receiveResult
        // below can match the result to that request.
        Intent started = waitForStart(MipcaActivityCapture.class);
        MipcaActivityCapture capture = launch(MipcaActivityCapture.class, started);
        // The window system hands the screen its preview surface; the camera is Robolectric's.
        SurfaceHolder holder = ((SurfaceView) capture.findViewById(R.id.surface_view)).getHolder();
        // Each registered callback gets the created and changed events at 640x480, which is what
        // makes the screen open the camera and start the preview.
        for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 640, 480);
        }
        // The camera is held in a private field declared on SunMiScanActivity, so the field is
        // looked up on that class and read from the capture screen.
        java.lang.reflect.Field field = SunMiScanActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        ShadowCamera camera = shadowOf((Camera) field.get(capture));
        assertTrue(camera.isPreviewing());

        // An all-white frame holds no barcode, so nothing is decoded and the screen stays open.
        camera.invokePreviewCallback(frame(null));
        assertFalse("a frame without a code keeps the camera open", capture.isFinishing());
        camera.invokePreviewCallback(frame("6901234567892"));
        assertTrue(capture.isFinishing());
        // Asserts the exact result code the screen finished with.
        assertEquals(3, shadowOf(capture).getResultCode());

        // Hands the capture screen's result back to the cart, as the system would.
        shadowOf(cart).receiveResult(started, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        RecyclerView rows = cart.findViewById(R.id.productRecyclerView);
        waitUntil("the scanned line", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("6901234567892", ((NewRetailAdapter) rows.getAdapter()).getData(true).get(0).getBarcode());
    }

    /** A tap on a cart line's picture shows the product's picture from its address, and a tap closes it. */
    @Test
    public void theCartLinesPictureOpensLargeFromTheProductsAddress() throws Exception {
        // Only one response is queued, so the picture server can answer a single request.
        MockWebServer pictures = new MockWebServer();
        pictures.enqueue(new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(java.util.Base64.getDecoder().decode(PNG))));
        pictures.start();
        try {
            String url = pictures.url("/p0001.png").toString();
            File data = folder.newFolder("server");
            // The stub product table is copied and edited as text: an imageurl is inserted right
            // after P0001's productid. This only works while the stub contains that exact text,
            // spacing included; otherwise no address is added and the picture wait times out.
            String table = new String(Files.readAllBytes(Paths.get("stubs/server/data/update/tabledown.do/t_bi_product.json")), StandardCharsets.UTF_8);
            write(data, "update/tabledown.do/t_bi_product.json",
                    table.replace("\"productid\": \"P0001\",", "\"productid\": \"P0001\", \"imageurl\": \"" + url + "\","));
            NewRetailPayActivity cart = openCart(ownBackend(data));
            scan(cart, "6901234567892");
            RecyclerView rows = cart.findViewById(R.id.productRecyclerView);
            waitUntil("the line", () -> rows.getAdapter().getItemCount() == 2);
            layout(rows);
            tap(rows.getChildAt(0).findViewById(R.id.productPicImageView));
            LargePicActivity large = open(LargePicActivity.class);
            ImageView picture = large.findViewById(R.id.iv_views_large_pic);
            // Waits up to 30 seconds for the picture request and checks its path.
            okhttp3.mockwebserver.RecordedRequest asked = pictures.takeRequest(30, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals("/p0001.png", asked.getPath());
            // Until the picture comes (or if it fails) the screen shows the "no picture" icon.
            int none = ((BitmapDrawable) android.support.v4.content.ContextCompat.getDrawable(large, R.mipmap.icon_product_none)).getBitmap().getWidth();
            waitUntil("the picture", () -> picture.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() != none);
            // The "more" label stays hidden for this single picture.
            assertEquals(View.GONE, large.findViewById(R.id.tv_views_large_pic_more).getVisibility());
            tap(picture);
            assertTrue(large.isFinishing());
        } finally {
            pictures.shutdown();
        }
    }

    /** The home badge counts the unread server messages; the list opens one in full and marks it read. */
    @Test
    public void theHomeBadgeOpensTheServerMessagesAndOneOpensInFull() throws Exception {
        File data = folder.newFolder("server");
        // Two messages: id 7 unread and id 8 read, so the badge should read "1".
        write(data, "prod-api/ZmSvr/index/msg/getSysUserNotifcation.json", "{\"retcode\":0,\"retmsg\":\"\",\"data\":{\"list\":["
                + "{\"id\":7,\"title\":\"盘点通知\",\"content\":\"本周六盘点，暂停收货。\",\"issuetime\":\"2026-12-01 09:00:00\",\"isread\":0},"
                + "{\"id\":8,\"title\":\"系统升级\",\"content\":\"已完成。\",\"issuetime\":\"2026-11-20 18:00:00\",\"isread\":1}]}}");
        YunMainActivity main = loginToMain(ownBackend(data));
        opened.add(main);
        TextView badge = main.findViewById(R.id.tv_goods_num);
        waitUntil("the badge", () -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        click(main, R.id.iv_server_message);

        MessageActivity messages = open(MessageActivity.class);
        idleFor(10);
        // The fragments are taken by position: index 0 is the full list and index 2 the unread
        // list; index 1 is not checked.
        List<Fragment> tabs = messages.getSupportFragmentManager().getFragments();
        RecyclerView all = tabs.get(0).getView().findViewById(R.id.rv_content);
        RecyclerView unread = tabs.get(2).getView().findViewById(R.id.rv_content);
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals(1, unread.getAdapter().getItemCount());
        layout(all);
        // The first row is message 7, the unread one.
        tap(all.getChildAt(0));
        MessageDetailActivity detail = open(MessageDetailActivity.class);
        assertEquals("盘点通知", text(detail, R.id.tv_views_message_subject));
        assertEquals("2026-12-01 09:00:00", text(detail, R.id.tv_views_message_time));
        assertEquals("本周六盘点，暂停收货。", text(detail, R.id.tv_views_message_content));
        waitUntil("the read mark on the server", () -> !backend.calls("prod-api/ZmSvr/index/msg/showSysUserNotifcation").isEmpty());
        // The read mark is sent with the message's id, after which the unread list is empty.
        assertEquals("7", backend.calls("prod-api/ZmSvr/index/msg/showSysUserNotifcation").get(0).fields.get("id"));
        assertEquals(0, unread.getAdapter().getItemCount());
    }

    /** The privacy link on the login screen opens the privacy page under its title. */
    @Test
    public void thePrivacyLinkOnLoginOpensThePrivacyPage() throws Exception {
        backend = startBackend();
        LoginActivity login = launch(LoginActivity.class);
        TextView links = login.findViewById(R.id.tv_protocol);
        Spanned text = (Spanned) links.getText();
        // Clicks the clickable span whose text contains 隐私政策, leaving any other links untouched.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().contains("隐私政策")) {
                link.onClick(links);
            }
        }
        ProtocolActivity page = open(ProtocolActivity.class);
        assertEquals("隐私政策", text(page, R.id.tv_views_title_text));
        WebView web = page.findViewById(R.id.wv_views_protocol);
        // The web view must have last loaded exactly this page address.
        assertEquals("https://portal.example/jsp/privacyPolicyPhone.html", shadowOf(web).getLastLoadedUrl());
    }

    /** The purchases of the member whose details are open, from the server, page one. */
    @Test
    public void aMembersPurchasesOpenFromItsDetails() throws Exception {
        File data = folder.newFolder("server");
        // The server answers with one purchase line for the member.
        write(data, "YzmSvr/vip/getVipSaleDetail.json", "{\"retcode\":0,\"retmsg\":\"\",\"data\":[{\"name\":\"矿泉水\","
                + "\"barcode\":\"6901234567892\",\"unit\":\"瓶\",\"qty\":2,\"rramt\":4.0,\"billdate\":\"2026-12-01 10:00:00\"}]}");
        YunMainActivity main = loginToMain(ownBackend(data));
        opened.add(main);
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        idleFor(100);
        click(main, R.id.rl_member_manager);
        MemberManagerActivity manager = open(MemberManagerActivity.class);
        // Searches by this member number and waits for exactly one match.
        type(manager, R.id.et_search, "8800001");
        click(manager, R.id.tv_search);
        RecyclerView members = manager.findViewById(R.id.rv_product);
        waitUntil("the member", () -> members.getAdapter().getItemCount() == 1);
        layout(members);
        // The row is found through its view holder for position 0, after the layout above.
        tap(members.findViewHolderForAdapterPosition(0).itemView);
        MemberDetailActivity detail = open(MemberDetailActivity.class);
        idleFor(10);
        click(detail, R.id.llXfRecord);

        MemberXfRecordActivity records = open(MemberXfRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_views_xf_record);
        waitUntil("the purchases", () -> list.getAdapter().getItemCount() == 1);
        BackendServer.Call call = backend.calls("YzmSvr/vip/getVipSaleDetail").get(0);
        // The request must carry member id "1" and page "1".
        assertEquals("1", call.fields.get("vipid"));
        assertEquals("1", call.fields.get("page"));
        layout(list);
        assertEquals("矿泉水", ((TextView) list.getChildAt(0).findViewById(R.id.tv_shop_name)).getText().toString());
    }

    /** The scale set-up from the basic settings shows the paired scale and switches the scale on. */
    @Test
    public void theScaleSetUpShowsThePairedScaleAndSwitchesTheScaleOn() throws Exception {
        // The paired scale's name is stored before login so the scale screen can show it.
        SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_NAME", "BT-SCALE-01");
        YunMainActivity main = loginToMain(backend = startBackend());
        opened.add(main);
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        idleFor(100);
        click(main, R.id.ll_basic_set);
        BasicSettingActivity basic = open(BasicSettingActivity.class);
        click(basic, R.id.ll_blue_scale_set);
        BlueToothScaleActivity scale = open(BlueToothScaleActivity.class);
        assertEquals("BT-SCALE-01", text(scale, R.id.tv_views_scale_device));
        // The check box starts unchecked; clicking it must set serial_scale to true, and a freshly
        // launched scale screen must show it checked.
        assertFalse(((CheckBox) scale.findViewById(R.id.cb_views_scale_open)).isChecked());
        click(scale, R.id.cb_views_scale_open);
        assertTrue((boolean) SharedPreferencesUtils.get("serial_scale", false));
        assertTrue(((CheckBox) launch(BlueToothScaleActivity.class).findViewById(R.id.cb_views_scale_open)).isChecked());
    }

    /** The older return by bill sends a cash bill's return to the server and drops the bill from its list. */
    @Test
    public void aCashBillReturnedInTheOlderReturnByBillIsSentToTheServer() throws Exception {
        opened.add(loginToMain(backend = startBackend()));
        // Sets cash_return_by_bill to "1" before the return screen is launched.
        SharedPreferencesUtils.put("cash_return_by_bill", "1");
        // A 10.00 sale paid fully in cash, saved under the logged-in user's USERID from
        // preferences, which is the first row the return screen is expected to list.
        SaleMasterBean sale = new SaleMasterBean();
        sale.setSaleid("SALE-CASH");
        sale.setBillno("00010012401020020");
        sale.setUserid(SharedPreferencesUtil.getString("USERID", ""));
        sale.setCreatetime("2024-01-02 10:00:00");
        sale.setAmt(10);
        sale.setPayment(10);
        sale.save();
        SalePaywayBean cash = new SalePaywayBean();
        cash.setSaleid("SALE-CASH");
        cash.setPayname("现金");
        cash.setPayamt(10);
        cash.setRramt(10);
        cash.save();
        RefundOfBillActivity byBill = launch(RefundOfBillActivity.class);
        opened.add(byBill);
        RecyclerView bills = byBill.findViewById(R.id.documentRecyclerView);
        // Taps refund on the first row and then confirms in the dialog that appeared most
        // recently.
        tap(row(bills, 0).findViewById(R.id.bt_refund));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
        waitUntil("the return on the server", () -> !backend.calls("YzmSvr/sale/androidSaleFlow").isEmpty());
        JSONArray sent = new JSONArray(backend.calls("YzmSvr/sale/androidSaleFlow").get(0).fields.get("data"));
        // The first master row of the posted flow must refer back to the original bill number.
        assertEquals("00010012401020020", sent.getJSONObject(0).getJSONArray("t_sale_master").getJSONObject(0).getString("returnbillno"));
        waitUntil("the bill to leave the list", () -> bills.getAdapter().getItemCount() == 0);
    }

    /**
     * Stores the backend in the field so tearDown can shut it down.
     */
    private BackendServer ownBackend(File data) throws Exception {
        backend = startBackend(data);
        return backend;
    }

    private NewRetailPayActivity openCart(BackendServer server) {
        backend = server;
        YunMainActivity main = loginToMain(server);
        opened.add(main);
        // The cart is opened only after the product with this barcode is in the local table, so a
        // scan can find it.
        waitUntil("the products", () -> ProductDaoHelper.queryFuzzyByCode("6901234567892").size() > 0);
        tap(main.findViewById(R.id.ll_retail_sale));
        NewRetailPayActivity cart = open(NewRetailPayActivity.class);
        return cart;
    }

    /** Opens the screen the app started, as the system would, and keeps it for the tear-down. */
    private <T extends android.app.Activity> T open(Class<T> type) {
        T screen = launch(type, waitForStart(type));
        opened.add(screen);
        return screen;
    }

    private static void write(File data, String path, String json) throws Exception {
        // Creates any missing parent folders, then writes the JSON as UTF-8, replacing any file
        // already at that path.
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** A 640x480 NV21 camera frame: white, with the EAN-13 code across its middle if one is given. */
    private static byte[] frame(String code) throws Exception {
        int width = 640;
        int height = 480;
        // NV21 layout: a 640*480 = 307200-byte luma plane followed by 153600 bytes of interleaved
        // chroma, 460800 bytes in all.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luma 255 is white and chroma 128 is neutral, which gives a plain white picture.
        Arrays.fill(frame, 0, width * height, (byte) 255);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        if (code != null) {
            // A 600x200 barcode drawn at x 20 and y 140 covers columns 20 to 619 and rows 140 to
            // 339, so it fits inside the 640x480 frame; each dark module sets luma to 0.
            BitMatrix bars = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, 600, 200);
            for (int y = 0; y < bars.getHeight(); y++) {
                for (int x = 0; x < bars.getWidth(); x++) {
                    if (bars.get(x, y)) {
                        frame[(140 + y) * width + 20 + x] = 0;
                    }
                }
            }
        }
        return frame;
    }

    /** An 8x8 red PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGM4o6SEFTEMLQkAvM5EAT6yk8sAAAAASUVORK5CYII=";

    /** A surface view whose holder has a surface, as on a device once the window is shown. */
    @Implements(SurfaceView.class)
    public static class LiveSurfaceView extends ShadowSurfaceView {
        /**
         * One holder per shadow, with its surface created once, so getHolder and
         * getFakeSurfaceHolder return the same object; the camera test casts the result of
         * getHolder to FakeSurfaceHolder.
         */
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            private final Surface surface = new Surface();

            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        /**
         * Replaces SurfaceView.getHolder, so the screen receives this holder, which has a surface.
         */
        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }
    }
}
