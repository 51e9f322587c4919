/*
 * Every instance shares the static fields, so the NfcUtils built most recently decides which
 * activity and filters the foreground dispatch uses.
 */
package com.jalrevo.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;

import java.io.UnsupportedEncodingException;

/**
 * Reads member cards over NFC. Constructing it with an activity sets up the static adapter,
 * intent and filters that the activity hands to enableForegroundDispatch in onResume; a card then
 * comes to the activity as an intent that readNFCId reads.
 */
public class NfcUtils {

    /**
     * Null when the device has no NFC; the constructor then returns early and the other fields
     * keep whatever they held before.
     */
    public static NfcAdapter mNfcAdapter;
    public static IntentFilter[] mIntentFilter = null;
    public static PendingIntent mPendingIntent = null;
    /**
     * Left null, so the dispatch does not narrow tags by technology.
     */
    public static String[][] mTechList = null;

    public NfcUtils(Activity activity) {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        if (mNfcAdapter == null) {
            ToastUtils.showMessage("设备不支持NFC");
            return;
        }
        // A disabled adapter only brings up a message; setup still goes ahead, so dispatch can
        // work once NFC is switched on.
        if (!mNfcAdapter.isEnabled()) {
            ToastUtils.showMessage("请在系统设置中先启用NFC功能");
        }
        // The intent reopens this same activity; FLAG_ACTIVITY_SINGLE_TOP makes a running top
        // instance receive it through onNewIntent instead of starting a new copy.
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From Android 12 (API S) a PendingIntent must state its mutability; it is mutable so the
        // system can add the tag extras to it.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        mPendingIntent = PendingIntent.getActivity(activity, 0, intent, flags);
        // One filter each for tag, tech and NDEF discovery, so any kind of card reaches the
        // activity.
        mIntentFilter = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)};
        mTechList = null;
    }

    /**
     * The card's id as upper-case hex, e.g. bytes 04 A2 1F gives "04A21F"; null when the intent
     * carries no card.
     */
    public static String readNFCId(Intent intent) throws UnsupportedEncodingException {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : tag.getId()) {
            // %02X prints each byte as two upper-case hex digits, and a negative byte prints in
            // its unsigned form, e.g. -1 gives "FF".
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }
}
