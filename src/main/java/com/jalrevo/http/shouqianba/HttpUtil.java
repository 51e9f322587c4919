/*
 * Sends JSON POST and query-string GET requests over HTTPS, using clients from
 * createSSLClientDefault. That method checks server certificates against the platform's default
 * trust store and falls back to a plain default client if that setup throws. httpPost returns the
 * response body, or "{}" if anything throws. doGet returns the body of a 200 response with
 * carriage returns removed, an empty string for any other status, or the exception message.
 */
package com.jalrevo.http.shouqianba;

import com.jalrevo.util.DLLog;
import com.jalrevo.util.GetIpAddressUtil;
import com.jalrevo.util.LogUtils;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContextBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Http请求
 */
public class HttpUtil {

    /**
     * A new client is built on every call. Authorization is sn and sign joined by one space, so sn
     * "A1" with sign "xyz" sends "A1 xyz".
     */
    public static String httpPost(String url, String body, String sign,String sn) throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        CloseableHttpClient httpClient = null;
        // Stays "{}" when execution or reading the body throws, so a failure yields an empty JSON
        // object rather than null.
        String returnStr = "{}";
        // 使用系统默认证书校验的客户端
        httpClient = createSSLClientDefault();
        HttpPost post = new HttpPost(url);
        try {
            StringEntity s = new StringEntity(body, "UTF-8");
            s.setContentType("application/json");
            post.setEntity(s);
            // 添加请求头
            post.addHeader("X-Forwarded-For", GetIpAddressUtil.getIpAddress());
            post.addHeader("Content-Type", "application/json");
            post.addHeader("Authorization", sn + " " +sign);
            // 发送请求
            HttpResponse httpResponse = httpClient.execute(post);
            returnStr = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
        } catch (Exception e) {
        }
        return returnStr;
    }

    public static CloseableHttpClient createSSLClientDefault() {
        try {
            // 使用系统默认的信任证书
            SSLContext sslContext = new SSLContextBuilder().loadTrustMaterial((KeyStore) null).build();
            SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(sslContext);
            return HttpClients.custom().setSSLSocketFactory(sslsf).build();
        } catch (KeyManagementException e) {
        } catch (NoSuchAlgorithmException e) {
        } catch (KeyStoreException e) {
        }
        // Reached only when building the SSL context threw; the default client is returned
        // instead.
        return HttpClients.createDefault();
    }

    public static String doGet(String url, String parameter) {
        String result;
        // create httpclient object
        url += "?" + parameter;
        HttpClient httpClient = createSSLClientDefault();
        HttpGet get = new HttpGet(url);
        try {
            // send request and get response
            HttpResponse response = httpClient.execute(get);

            // get status code
            if (response.getStatusLine().getStatusCode() == 200) {
                // get result
                result = EntityUtils.toString(response.getEntity());
            // replace "\r" to ""
                result = result.replaceAll("\r", "");
            } else {
                result = "";
                // Aborting releases the connection without reading the entity of the non-200
                // response.
                get.abort();
            }
        } catch (ClientProtocolException e1) {
            e1.printStackTrace();
            LogUtils.i("报错: " + e1.getMessage());
            DLLog.i("报错:", e1.getMessage());
            // The exception message is returned in place of a response body.
            result = e1.getMessage().toString();
        } catch (Exception e2) {
            e2.printStackTrace();
            LogUtils.i("报错: " + e2.getMessage());
            DLLog.i("报错:", e2.getMessage());
            result = e2.getMessage().toString();
        }
        return result;
    }

}
