/*
 * Builds the signed parameter maps sent with HTTP requests. Each StrEncrypt overload fills store,
 * operator and device identifiers from shared preferences, replacing blank values with fixed
 * defaults. It then joins the sorted key=value pairs with no separators and adds a "sign" entry:
 * the uppercase hex HMAC-MD5 of that string, made by getHmacMd5Str on top of getHmacMd5Bytes and
 * md5. Once a device id has been looked up it is cached under DEVICEIDSTR, so later calls in
 * either overload reuse it. The sign covers only the entries present when it is computed.
 */
package com.jalrevo.http;

import android.text.TextUtils;

import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * Static helpers only, with no fields, so calls share state only through the shared preferences
 * they read and write.
 */
public class EncryptKey {
    /**
     * 多参数请求加密
     */
    public static TreeMap<String, String> StrEncrypt(TreeMap<String, String> hash) {

        // The "0" defaults only apply when a key is absent; a stored blank value comes back as is,
        // which is why each value is blank-checked again below.
        String sid = SharedPreferencesUtil.getString("STOREID", "0");
        String spid = SharedPreferencesUtil.getString("PARENTSTOREID", "0");
        String operid = SharedPreferencesUtil.getString("OPERID", "0");
        String str = "";
        // This key defaults to empty here, so an absent or blank value ends up as "1001" in the
        // check further down.
        String code = SharedPreferencesUtil.getString("code", "");
        String deviceidStr = SharedPreferencesUtil.getString("DEVICEIDSTR", "");
        LogUtils.e("deviceId-------------------->>>" + deviceidStr);
        if (StringUtils.isBlank(sid)) {
            sid = "0";
        }
        if (StringUtils.isBlank(spid)) {
            spid = "0";
        }
        if (StringUtils.isBlank(operid)) {
            operid = "0";
        }
        if (StringUtils.isBlank(code)) {
            code = "1001";
        }
        // A blank cached id falls back to DeviceUtil. The result is persisted only when non-blank,
        // so a failed lookup is retried on the next call instead of being cached.
        if (StringUtils.isBlank(deviceidStr)) {
            deviceidStr = DeviceUtil.getDeviceId();
            if (StringUtils.isNotBlank(deviceidStr)) {

                SharedPreferencesUtil.putString("DEVICEIDSTR", deviceidStr);
            }
        }
        // This last fallback is not persisted, so the next call retries the real lookup.
        if (StringUtils.isBlank(deviceidStr)) {
            deviceidStr = "0000";
        }
        LogUtils.e("deviceId--->>>>" + deviceidStr);
        // These puts overwrite any values the caller placed under the same keys, so callers cannot
        // override store or device identity.
        hash.put("sid", sid);
        hash.put("spid", spid);
        hash.put("operid", operid);
        hash.put("store", code);
        hash.put("machserial", deviceidStr);
        hash.put("client", "ANDROID");
        LogUtils.d("uuid是空的么---->>>" + TextUtils.isEmpty(hash.get("uuid")));
        // A non-empty uuid from the caller is kept; otherwise the current time in milliseconds, as
        // a decimal string, is used.
        hash.put("uuid", TextUtils.isEmpty(hash.get("uuid")) ? System.currentTimeMillis() + "" : hash.get("uuid"));
        // Keys are ordered by natural String order, so the signed string does not depend on
        // insertion order. Any "sign" entry already in the map is included here, then overwritten
        // below.
        Set<String> keys = hash.keySet();
        List<String> keyList = new ArrayList<>(keys);
        Collections.sort(keyList);
        for (int i = 0; i < keyList.size(); i++) {
            // Pairs are concatenated without delimiters, for example {a=1, b=2} gives "a=1b=2". A
            // null value is appended as the text "null".
            str = str + keyList.get(i) + "=" + hash.get(keyList.get(i));
        }
        // The sign is added last so it is not part of its own input.
        hash.put("sign", getHmacMd5Str("YOUR_SIGN_KEY", str));
        return hash;
    }

    /**
     * 同步部分参数Retrofit加密方法
     */
    public static HashMap<String, String> StrEncrypt() {

        String sid = SharedPreferencesUtil.getString("STOREID", "");
        String spid = SharedPreferencesUtil.getString("PARENTSTOREID", "");
        String operid = SharedPreferencesUtil.getString("USERCODE", "");
        String mac = SharedPreferencesUtil.getString("MACHSERIAL", "");
        String mac_store = SharedPreferencesUtil.getString("DEVICEIDSTR", "");
        String str = "";
        if (StringUtils.isBlank(sid)) {
            sid = "0";
        }
        if (StringUtils.isBlank(spid)) {
            spid = "0";
        }
        if (StringUtils.isBlank(operid)) {
            operid = "0";
        }
        // The machine serial is resolved in this order: MACHSERIAL, then the cached DEVICEIDSTR,
        // then a live device lookup. A null lookup result becomes "0" in the map, and the lookup
        // result is written to DEVICEIDSTR as returned.
        if (StringUtils.isBlank(mac)) {
            if (StringUtils.isBlank(mac_store)) {
                String device_id = DeviceUtil.getDeviceId();
                mac = device_id != null ? device_id : "0";
                SharedPreferencesUtil.putString("DEVICEIDSTR", device_id);
            } else {
                mac = mac_store;
            }
        }

        HashMap<String, String> hash = new HashMap<>();
        hash.put("sid", sid);
        hash.put("spid", spid);
        hash.put("operid", operid);
        hash.put("machserial", mac);
        // A HashMap has no order, so sorting is what makes the signed string stable. With sid=5,
        // spid=0, operid=0 and machserial=AB it is "machserial=ABoperid=0sid=5spid=0".
        Set<String> keys = hash.keySet();
        List<String> keyList = new ArrayList<>(keys);
        Collections.sort(keyList);
        for (int i = 0; i < keyList.size(); i++) {
            str = str + keyList.get(i) + "=" + hash.get(keyList.get(i));
        }
        // The returned map holds exactly five entries: the four identity fields and sign.
        hash.put("sign", getHmacMd5Str("YOUR_SIGN_KEY", str));
        return hash;
    }

    //HMAC-md5
    public static String getHmacMd5Str(String KEY, String VALUE) {
        // Stays empty if anything in the try block throws, so callers receive "" rather than an
        // exception.
        String sign = "";
        try {
            byte[] data = KEY.getBytes("UTF-8");//密钥字节
            byte[] text = VALUE.getBytes("UTF-8");//存入需要加密的字符串
            byte[] mac = getHmacMd5Bytes(data, text);
            StringBuffer des = new StringBuffer();
            // Each byte is masked to 0-255 and written as two hex digits. For example 0x0A gives
            // "a", which is padded to "0a", and byte -1 gives "ff". The 16-byte MD5 output
            // therefore always yields 32 characters.
            for (int i = 0; i < mac.length; i++) {
                if (Integer.toHexString(0xFF & mac[i]).length() == 1) {
                    des.append("0");
                    des.append(Integer.toHexString(0xFF & mac[i]));
                } else {
                    des.append(Integer.toHexString(0xFF & mac[i]));
                }
            }
            sign = des.toString();
            // Upper-casing turns "0a" into "0A"; the receiving side compares against this exact
            // form.
            sign = sign.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * Computes HMAC over MD5 by hand: md5((K xor opad) || md5((K xor ipad) || value)), where K is
     * the key fitted to 64 bytes.
     */
    public static byte[] getHmacMd5Bytes(byte[] key, byte[] value) throws NoSuchAlgorithmException {
        int length = 64;// MD5 的分组长度
        byte[] ipad = new byte[length];// 内层填充
        byte[] opad = new byte[length];// 外层填充
        for (int i = 0; i < 64; i++) {
            ipad[i] = 0x36;
            opad[i] = 0x5C;
        }
        byte[] actualKey;// Actual key
        byte[] keyArr = new byte[length];// Key bytes of 64 bytes length

        // A key longer than 64 bytes is first reduced to its 16-byte MD5 digest, so it fits in one
        // block.
        if (key.length > length) {/* If key's length is longer than 64,*/
            actualKey = md5(key);// 则先用MD5压缩密钥
        } else {
            actualKey = key;
        }

        for (int i = 0; i < actualKey.length; i++) {
            keyArr[i] = actualKey[i];
        }
        // Pads short keys with zeros up to 64 bytes; for example, a 13-byte key gets 51 zero
        // bytes.
        if (actualKey.length < length) {
            for (int i = actualKey.length; i < length; i++) {
                keyArr[i] = 0x00;
            }
        }

        // The key xor with ipad and opad
        byte[] keyIpad = new byte[length];
        byte[] keyOpad = new byte[length];

        for (int i = 0; i < keyArr.length; i++) {
            keyIpad[i] = (byte) (keyArr[i] ^ ipad[i]);
            keyOpad[i] = (byte) (keyArr[i] ^ opad[i]);
        }

        // The inner buffer is the 64 ipad-masked key bytes followed by the whole value, so its
        // length is value.length + 64.
        byte[] keyValue = new byte[value.length + length];// The message digest is ((key xor ipad)||text)

        for (int i = 0; i < length; i++) {
            keyValue[i] = keyIpad[i];
        }

        for (int i = 0; i < value.length; i++) {
            keyValue[i + length] = value[i];
        }
        byte[] dgest = md5(keyValue);
        // The outer buffer is always 64 + 16 = 80 bytes: the opad-masked key followed by the inner
        // digest.
        byte[] resultt = new byte[length + dgest.length];// The message digest is ((key xor opad)|| md5((key xor ipad)||text))

        for (int i = 0; i < length; i++) {
            resultt[i] = keyOpad[i];
        }

        for (int i = 0; i < dgest.length; i++) {
            resultt[i + length] = dgest[i];
        }
        byte[] result = md5(resultt);
        return result;
    }

    /*
     * 进行md5加密
     */
    private static byte[] md5(byte[] resultt) throws NoSuchAlgorithmException {
        // A new MessageDigest is created per call, so concurrent callers share no digest state.
        // NoSuchAlgorithmException propagates to getHmacMd5Bytes and from there to getHmacMd5Str,
        // which catches it.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(resultt);
        byte[] result = md5.digest();
        return result;
    }

}
