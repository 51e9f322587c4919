/*
 * Reports the device's IPv4 address as a dotted string, choosing the source by which network is
 * connected. Mobile data is checked first and is read by walking the network interfaces. Otherwise
 * the Wi-Fi address comes from WifiManager as a packed int, which intToIp formats. Both system
 * services are obtained through the application singleton.
 */
package com.jalrevo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.jalrevo.application.BYCMAppliction;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * 获得设备IP地址
 */

public class GetIpAddressUtil {



    /**
     * 获得设备的IP地址(移动网络或WIFI)
     */
    public static String getIpAddress() {
        // Stays the empty string when neither mobile nor Wi-Fi is connected.
        String ip_address = "" ;
        ConnectivityManager connectivityManager = (ConnectivityManager) BYCMAppliction.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // When both networks report connected, the mobile branch wins.
        if (mobNetInfo != null && mobNetInfo.isConnected()){
            // Can be null when no non-loopback IPv4 address is found or when listing the
            // interfaces fails.
            ip_address = getLocalIpAddress();
            LogUtils.e("本地ip-----" + ip_address) ;
        } else if (wifiNetInfo != null && wifiNetInfo.isConnected()){ //获得wifi的Ip地址
            WifiManager wifiManager = (WifiManager) BYCMAppliction.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            int ipAddress = connectionInfo.getIpAddress();

            ip_address = intToIp(ipAddress) ;
            LogUtils.e("wifi_ip地址为------" + ip_address) ;
        }
        return ip_address ;
    }

    public static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i>>8) & 0xFF) + "." +
                ((i>>16) & 0xFF) + "." +
                (i>>24 & 0xFF);
    }

    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address, taking interfaces and their addresses
            // in enumeration order. IPv6 addresses are skipped.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr =  intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipaddress = inetAddress.getHostAddress();
                        if (InetAddressUtils.isIPv4Address(ipaddress))
                            return ipaddress;
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("localip", ex.toString());
        }
        // Reached when no interface has a matching address or when a SocketException occurred.
        return null;
    }


}
