/*
 * Checks the re-upload of a recharge whose first upload failed. The test writes a failed record
 * straight into the local HairpinDaoHelper store with the fields a paid recharge leaves, then
 * opens the failed-bills list from the change-record screen. Tapping the row's upload button posts
 * the record as a recharge, and on success the record leaves both the list and the local store.
 * When the list becomes empty, the screen shows its empty toast.
 */
package com.jalrevo.member;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.UploadFailedRecordActivity;
import com.jalrevo.activity.member.MemberRecordDetailActivity;
import com.jalrevo.db.HairpinDaoHelper;
import com.jalrevo.entity.HairpinBean;
import com.jalrevo.util.SpHelpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/** The change records and the re-upload of a recharge whose upload failed. */
@RunWith(AppTestRunner.class)
public class MemberRecordTest {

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
    public void aFailedRechargeKeptLocallyIsUploadedAgainAndRemoved() {
        MemberRecordDetailActivity records = MemberJobs.open(backend, 1, R.id.ll_change_record, MemberRecordDetailActivity.class);
        // what a paid recharge leaves when its upload fails (MemberRechargeActivity.saveRecharge)
        HairpinBean failed = new HairpinBean();
        failed.setTypeId("1");
        failed.setTypeName("会员充值");
        failed.setSaleid(SpHelpUtils.getUserId());
        failed.setVipId("1");
        failed.setVipNo("8800001");
        failed.setVipName("张会员");
        failed.setPayid("03");
        failed.setPayname("微信");
        failed.setPayamt("200.0");
        failed.setRechargeMoney("200.0");
        failed.setSendMoney("20.0");
        failed.setSendPoint("10.0");
        failed.setAmt("500.0");
        failed.setBillNo("MR01241201120000123");
        failed.setScopeId(3);
        // insertOne must report success, or the list below would wait for a row that never comes.
        assertTrue(HairpinDaoHelper.insertOne(failed));

        click(records, R.id.tv_failed_bills);
        UploadFailedRecordActivity upload = launch(UploadFailedRecordActivity.class, waitForStart(UploadFailedRecordActivity.class));
        RecyclerView list = upload.findViewById(R.id.rv_record);
        MemberJobs.await("the failed record", () -> list.getAdapter().getItemCount() == 1);
        // The upload button sits inside the row, so the tap targets that view rather than the row
        // itself.
        tap(row(list, 0).findViewById(R.id.bt_upload));
        // The list empties only after the upload call returns, so both conditions are awaited
        // together.
        MemberJobs.await("the upload", () -> !backend.calls("YzmSvr/vip/add").isEmpty() && list.getAdapter().getItemCount() == 0);
        BackendServer.Call call = backend.calls("YzmSvr/vip/add").get(0);
        assertEquals("8800001", call.fields.get("vipno"));
        assertEquals("200.0", call.fields.get("payamt"));
        assertEquals("20.0", call.fields.get("giveamt"));
        // The stored bill number is sent as billno, so the server can match the re-upload to the
        // original recharge.
        assertEquals("MR01241201120000123", call.fields.get("billno"));
        assertTrue(HairpinDaoHelper.queryUploadFailedRecord().isEmpty());
        // Removing the last record leaves the list empty and triggers the no-failed-records toast.
        assertEquals("暂无失败充值记录", lastToast());
    }
}
