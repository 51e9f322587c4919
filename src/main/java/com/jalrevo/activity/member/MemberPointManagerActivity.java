/*
 * Hosts three tabs of member point management, each a MemberPointManagerFragment, and feeds them
 * card numbers from the reader chosen by the stored "check_card_type" setting: a keyboard-style
 * reader, the Sunmi magnetic stripe service, or NFC. Each reading goes to the fragment of the
 * currently selected tab through notifyCheckCardResult, with true only for NFC. The Sunmi path
 * loops: checkCard arms a read, the callback hands the bundle to handleResult on the main thread,
 * and showResult picks a track. The reader is then armed again 500 ms later, until the activity
 * finishes. onResume and onPause toggle NFC foreground dispatch, and onDestroy cancels a pending
 * Sunmi read.
 */
package com.jalrevo.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.fragment.MemberPointManagerFragment;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NfcUtils;
import com.jalrevo.util.ReadMemberCardUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.Utility;
import com.jalrevo.wrapper.CheckCardCallbackV2Wrapper;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MemberPointManagerActivity extends YunBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;

    /**
     * Tab titles from resources. Its length is the page count, so it must not hold more entries
     * than the three fragments, or getItem would index past the list.
     */
    private String[] stringArray;
    /**
     * One fragment per tab, indexed by pager position. Card results go to
     * fragments.get(viewpager.getCurrentItem()), so each slot must hold the live instance for that
     * position, which the adapter's instantiateItem keeps true.
     */
    private List<MemberPointManagerFragment> fragments = new ArrayList<>();

    public static void startCurrentActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, MemberPointManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_point_manager);
        ButterKnife.bind(this);
        initViewPager();
        tvFilter.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        ivBack.setOnClickListener(v -> finish());
    }

    private void initViewPager() {
        clSearch.setVisibility(View.GONE);

        // Arguments 0, 1 and 2 give one fragment per tab in order. They must be added before the
        // adapter is set, because getItem reads this list.
        fragments.add(MemberPointManagerFragment.getInstance(0));
        fragments.add(MemberPointManagerFragment.getInstance(1));
        fragments.add(MemberPointManagerFragment.getInstance(2));
        stringArray = getResources().getStringArray(R.array.tab_member_point_manager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(Color.WHITE);
        for (String name : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // With only three pages, a limit of 4 keeps every tab's fragment created, so the shown tab
        // always has an instance ready for a card result.
        viewpager.setOffscreenPageLimit(4);
        // setupWithViewPager repopulates the tabs from the adapter's getPageTitle, so the titles
        // come from stringArray either way.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);


        // "1" is the default and selects the keyboard reader when nothing is saved. Any value
        // other than "1", "2" or "3" starts no reader at all.
        String check_card_type = (String) SharedPreferencesUtils.get("check_card_type", "1");

        switch (check_card_type) {
            case "1"://键盘感应
                ReadMemberCardUtils.readMemberCard(this, (data) -> {
                    int current = viewpager.getCurrentItem();
                    // The reading goes to whichever tab is shown when it arrives, flagged false as
                    // a non-NFC result.
                    fragments.get(current).notifyCheckCardResult((String) data, false);
                });
                break;
            case "2":// 商米读卡
                // The Sunmi loop starts only when the device reports the service can be opened;
                // otherwise this path reads nothing.
                if (DeviceUtil.canOpenSunmiCardService()) {
                    checkCard();
                }
                break;
            case "3":// NFC
                // Tags then arrive through onNewIntent, once onResume enables foreground dispatch
                // with NfcUtils' static adapter, pending intent and filters.
                new NfcUtils(this);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    public void processIntent(Intent intent) {
        try {
            // A blank id is ignored, and any exception while reading is only printed, so a failed
            // read never reaches a fragment.
            String NFCId = NfcUtils.readNFCId(intent);
            if (StringUtils.isNotBlank(NFCId)) {
                int current = viewpager.getCurrentItem();
                fragments.get(current).notifyCheckCardResult(NFCId, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed to checkCard as the number of seconds one arming waits for a swipe.
     */
    private static final int TIME_OUT = 60;// 磁卡监听超时时间，单位：秒

    /**
     * Arms one magnetic-stripe read. If the service field is null or the call throws, the
     * exception is caught and a toast is shown, and no new read is armed from here.
     */
    private void checkCard() {
        try {
            BYCMAppliction.mReadCardOptV2.checkCard(
                    AidlConstants.CardType.MAGNETIC.getValue(),
                    mCheckCardCallback,
                    TIME_OUT);
        } catch (Exception e) {
            ToastUtils.showMessage("连接商米检卡服务失败");
            e.printStackTrace();
        }
    }

    /**
     * Only findMagCard and onError continue the loop. IC and contactless detections are only
     * logged and do not re-arm the reader.
     */
    private CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper() {
        @Override
        public void findMagCard(Bundle info) throws RemoteException {
            LogUtils.e("findMagCard,bundle:" + Utility.bundle2String(info));
            handleResult(info);
        }

        @Override
        public void findICCard(String atr) throws RemoteException {
            LogUtils.e("findICCard,atr:" + atr);
        }

        @Override
        public void findRFCard(String uuid) throws RemoteException {
            LogUtils.e("findRFCard,uuid:" + uuid);
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
            String err = "onError:" + message + " -- " + code;
            LogUtils.e(err);
            ToastUtils.showMessage(err);
            // A null bundle reports no card, and handleResult re-arms the reader.
            handleResult(null);
        }
    };

    /**
     * Handler() binds to the Looper of the thread that creates the activity, so posted work runs
     * there even when service callbacks arrive on another thread.
     */
    private Handler handler = new Handler();

    private void handleResult(final Bundle bundle) {
        // This check skips posting for a closing screen. The second check inside the posted task
        // catches a finish that happened in between, so no read is re-armed after the activity is
        // gone.
        if (isFinishing()) return;
        handler.post(() -> {
            if (bundle == null) {
                showResult(false, "", "", "");
                if (!isFinishing()) {
                    handler.postDelayed(() -> checkCard(), 500);
                }
                return;
            }
            String track1 = Utility.null2String(bundle.getString("TRACK1"));
            String track2 = Utility.null2String(bundle.getString("TRACK2"));
            String track3 = Utility.null2String(bundle.getString("TRACK3"));
            int track1ErrorCode = bundle.getInt("track1ErrorCode");
            int track2ErrorCode = bundle.getInt("track2ErrorCode");
            int track3ErrorCode = bundle.getInt("track3ErrorCode");
            LogUtils.e(String.format(Locale.getDefault(),
                    "track1ErrorCode:%d,track1:%s\ntrack2ErrorCode:%d,track2:%s\ntrack3ErrorCode:%d,track3:%s",
                    track1ErrorCode, track1,
                    track2ErrorCode, track2,
                    track3ErrorCode, track3));

            // Each track's code must be 0 or -1 for a success. For example, codes 0, -1, 0 count
            // as success, while any other value on one track makes it a failure. Either way, all
            // three tracks go to showResult.
            if ((track1ErrorCode == 0 || track1ErrorCode == -1) &&
                    (track2ErrorCode == 0 || track2ErrorCode == -1) &&
                    (track3ErrorCode == 0 || track3ErrorCode == -1)) {
                showResult(true, track1, track2, track3);
            } else {
                showResult(false, track1, track2, track3);
            }
            if (isFinishing()) return;
            // Inside a lambda, this is the enclosing activity, so this re-arms the same loop as
            // checkCard(), 500 ms later.
            MemberPointManagerActivity activity = this;
            handler.postDelayed(() -> activity.checkCard(), 500);
        });
    }

    /**
     * Picks the first non-blank track in the order 1, 2, 3. With track1 "" and track2 "6200123", s
     * becomes "6200123" and track3 is not looked at. If all three are blank, a toast is shown and
     * no fragment is called.
     */
    private void showResult(boolean success, String track1, String track2, String track3) {
        // track1 优先级最高，一轨有就用1轨，一轨没有就用2轨
        String s = "";
        if (StringUtils.isBlank(s) && StringUtils.isNotBlank(track1)) {
            s = track1;
        }
        if (StringUtils.isBlank(s) && StringUtils.isNotBlank(track2)) {
            s = track2;
        }
        if (StringUtils.isBlank(s) && StringUtils.isNotBlank(track3)) {
            s = track3;
        }
        if (StringUtils.isBlank(s)) {
            ToastUtils.showMessage("未检测到磁卡信息");
            return;
        }
        int current = viewpager.getCurrentItem();
        fragments.get(current).notifyCheckCardResult(s, false);
    }


    /**
     * 取消检卡
     */
    private void cancelCheckCard() {
        try {
            // The null check lets a destroy with no service object pass quietly; any failure while
            // cancelling is only printed.
            if (BYCMAppliction.mReadCardOptV2 != null) {
                BYCMAppliction.mReadCardOptV2.cancelCheckCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCheckCard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (NfcUtils.mNfcAdapter != null) {
            // Foreground dispatch sends tags to this activity only while it is in front. Android
            // requires it to be turned off in onPause, before the activity leaves the foreground.
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (NfcUtils.mNfcAdapter != null) {
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    public class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment manager calls this only when it holds no fragment for the position, so
            // the prebuilt instance from the list is handed over.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the manager hands back the restored fragment, so keep the list in step.
            MemberPointManagerFragment fragment = (MemberPointManagerFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count comes from the title array, not from fragments.size().
            return stringArray.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stringArray[position];
        }
    }
}
