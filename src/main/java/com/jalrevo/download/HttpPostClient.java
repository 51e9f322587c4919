/*
 * Blocking HTTP helpers built on Apache HttpClient. Each call creates a fresh DefaultHttpClient
 * with a 45-second connection timeout and HTTP/1.1, sends one request, reads the body as UTF-8 and
 * shuts the connection manager down. The HashMap overload flattens its map into parallel arrays
 * for the array overload, and the sendReqJson variants parse the returned text with fastjson,
 * giving null when it is blank or not a JSON object. Protocol and I/O failures print a stack trace
 * and return null, a response with no entity gives an empty string, and bodies that were read pass
 * through filter.
 */
package com.jalrevo.download;

import com.alibaba.fastjson.JSONObject;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * http请求工具类
 */
@SuppressWarnings("deprecation")
public class HttpPostClient {

    /**
     * 1000 * 45 = 45000 ms. It is applied only as the connection timeout, not as a read timeout.
     */
    public static final int TIMEOUTS = 1000 * 45;

    /**
     * Tests four spellings of a "type" -9 marker but discards every result, so no body is changed
     * or rejected. body must be non-null, because contains is called on it directly.
     */
    public static void filter(String body) {
        //检查返回报文是否带有 type -9 标记，目前不做处理
        if (!body.contains("\"type\": \"-9\"") && !body.contains("\"type\":\"-9\"") && !body.contains("type: \"-9\"")) {
            body.contains("type:\"-9\"");
        }
    }

    /**
     * get请求
     */
    public static String sendReqGet(String url) {
        // A new client is built for each call, so no connections are shared between requests.
        HttpClient client = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(client.getParams(), TIMEOUTS);
        client.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
        String body = "";
        try {
            HttpGet get = new HttpGet(url);
            HttpResponse response = client.execute(get);
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                body = EntityUtils.toString(entity, HTTP.UTF_8);
            }
            // Consuming the entity after it has been read releases the underlying stream.
            if (entity != null) {
                entity.consumeContent();
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        client.getConnectionManager().shutdown();
        //json返回，做报文拦截
        filter(body);
        return body;
    }

    /**
     * post请求 返回JSON对象
     */
    public static JSONObject sendReqJson(String url, Map<String, String> params) {
        // params is declared as Map, so this call resolves to the private Map overload rather than
        // the public HashMap one.
        String sendRes = sendReq(url, params);
        if (StringUtils.isNotBlank(sendRes)) {
            try {
                // Malformed JSON, or a top-level value that is not an object, makes parseObject
                // throw; the catch turns that into null.
                return JSONObject.parseObject(sendRes);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * post请求 返回连接结果
     */
    public static String sendReqJson(String url) {
        // Logs the current thread name at error level, which shows whether this blocking call is
        // running on the UI thread.
        LogUtils.e("当前线程 ：" + Thread.currentThread().getName());
        return sendReq(url);
    }

    /**
     * post请求 返回String
     */
    private static String sendReq(String url, Map<String, String> params) {
        HttpClient client = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(client.getParams(), TIMEOUTS);
        client.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
        String body = "";
        try {
            HttpPost post = new HttpPost(url);
            // A null or empty map sends a POST with no body.
            if (params != null && !params.isEmpty()) {
                List<NameValuePair> formparams = new ArrayList<NameValuePair>();
                for (Entry<String, String> entry : params.entrySet()) {
                    formparams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
                }
                // Parameters are form-URL-encoded as UTF-8.
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(formparams, "utf-8");// 接受传递进来的参数
                post.setEntity(entity);
            }
            HttpResponse response = client.execute(post);
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                body = EntityUtils.toString(entity, HTTP.UTF_8);
            } else {
                // A missing entity returns the empty body at once, skipping filter; the finally
                // block still shuts the client down.
                return body;
            }
            if (entity != null) {
                entity.consumeContent();
            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the early returns, so each client is shut down after
            // use.
            client.getConnectionManager().shutdown();
        }
        //json返回，做报文拦截
        filter(body);
        return body;
    }

    /**
     * post请求 测试连接，返回连接结果
     */
    private static String sendReq(String url) {
        // Connectivity probe: sends an empty POST and reports only whether the status was 200.
        HttpClient client = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(client.getParams(), TIMEOUTS);
        client.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
        // This failure text stays for any exception, missing status line or status other than 200.
        // For example, a 404 returns "连接失败".
        String str = "连接失败";
        try {
            HttpPost post = new HttpPost(url);
            HttpResponse response = client.execute(post);
            StatusLine statusLine = response.getStatusLine();
            if (statusLine != null) {
                if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                    str = "连接成功";
                }
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client.getConnectionManager().shutdown();
        }
        return str;
    }

    /**
     * Copies the entries into parallel arrays in the map's iteration order: for example, a=1 and
     * b=2 become keys [a, b] and vals [1, 2] in that shared order. A null map leaves both arrays
     * null, so the array overload sends no form body.
     */
    public static String sendReq(String url, HashMap<String, String> params) {
        String[] keys = null;
        String[] vals = null;
        if (null != params) {
            Iterator<Entry<String, String>> it = params.entrySet().iterator();
            keys = new String[params.size()];
            vals = new String[params.size()];
            int i = 0;
            while (it.hasNext()) {
                Entry<String, String> pair = it.next();
                keys[i] = pair.getKey();
                vals[i] = pair.getValue();
                i++;
            }
        }
        return sendReq(url, keys, vals);
    }

    /**
     * Returns null for a blank response, a failed request or text that does not parse as a JSON
     * object.
     */
    public static JSONObject sendReqJson(String url, String[] keys, String... vals) {
        String sendRes = sendReq(url, keys, vals);
        if (StringUtils.isNotBlank(sendRes)) {
            try {
                return JSONObject.parseObject(sendRes);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 请求http
     *
     * @param url  url地址
     * @param keys 参数k
     * @param vals 参数v
     * @return 返回的对象
     */
    public static String sendReq(String url, String[] keys, String... vals) {
        HttpClient client = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(client.getParams(), TIMEOUTS);
        client.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
        String body = "";
        try {
            HttpPost post = new HttpPost(url);
            // Pairs are attached only when both arrays are non-null and of equal length. With two
            // keys and one value, the POST goes out with no parameters at all.
            if (keys != null && vals != null && vals.length == keys.length) {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                for (int i = 0; i < keys.length; i++) {
                    params.add(new BasicNameValuePair(keys[i], vals[i]));
                }
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "utf-8");// 接受传递进来的参数
                post.setEntity(entity);
            }
            HttpResponse response = client.execute(post);
            HttpEntity httpEntity = response.getEntity();
            if (httpEntity != null) {
                body = EntityUtils.toString(httpEntity, HTTP.UTF_8);
            } else {
                return body;
            }
            if (httpEntity != null) {
                httpEntity.consumeContent();
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            client.getConnectionManager().shutdown();
        }
        //json返回，做报文拦截
        filter(body);
        return body;
    }

    /**
     * Builds a multipart POST from file parts and text parts, matched to their field names by
     * array index.
     */
    public static String sendReqFile(String url, String[] fileArrays, File[] uploadFile, String[] formkeys, String[] formvals) {
        HttpClient client = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(client.getParams(), TIMEOUTS);
        client.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
        String body = "";
        try {
            HttpPost post = new HttpPost(url);
            MultipartEntity mutiEntity = new MultipartEntity();
            // File parts need fileArrays and uploadFile of equal length; a null File in the array
            // is skipped and its field name is left unused.
            if (fileArrays != null && uploadFile != null && uploadFile.length == fileArrays.length) {
                for (int i = 0; i < uploadFile.length; i++) {
                    File file = uploadFile[i];
                    if (file != null) {
                        FileBody fileBody = new FileBody(file);
                        mutiEntity.addPart(fileArrays[i], fileBody);
                    }
                }
            }
            if (formkeys != null && formvals != null && formkeys.length == formvals.length) {
                for (int i = 0; i < formvals.length; i++) {
                    // Blank form values are left out, so their keys never reach the server.
                    if (StringUtils.isNotBlank(formvals[i])) {
                        StringBody stringBodyc = new StringBody(formvals[i], Charset.forName("UTF-8"));
                        mutiEntity.addPart(formkeys[i], stringBodyc);
                    }
                }
            }
            post.setEntity(mutiEntity);
            HttpResponse response = client.execute(post);
            HttpEntity httpEntity = response.getEntity();
            if (httpEntity != null) {
                body = EntityUtils.toString(httpEntity, HTTP.UTF_8);
            } else {
                return body;
            }
            if (httpEntity != null) {
                httpEntity.consumeContent();
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            client.getConnectionManager().shutdown();
        }
        //json返回，做报文拦截
        filter(body);
        return body;
    }

    /**
     * Posts the string as a raw UTF-8 JSON body. A null params makes getBytes throw inside the
     * try, and the generic catch then returns null.
     */
    public static String sendReqBodyDepct(String url, final String params) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), TIMEOUTS);
        httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
        String body = "";
        try {
            HttpPost httpPost = new HttpPost(url);
            // Fixed Accept and browser-style User-Agent headers are sent with every request.
            httpPost.setHeader("Accept", "application/json, text/javascript, */*; q=0.01");
            httpPost.setHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/34.0.1847.116 Safari/537.36");
            HttpEntity entity = new ByteArrayEntity(params.getBytes("utf-8"));
            httpPost.setEntity(entity);
            // ByteArrayEntity carries no content type of its own, so this header is the only one
            // that marks the body as JSON.
            httpPost.setHeader("Content-Type", "application/json");
            HttpResponse response = httpclient.execute(httpPost);
            HttpEntity httpEntity = response.getEntity();
            if (httpEntity != null) {
                body = EntityUtils.toString(httpEntity, HTTP.UTF_8);
            } else {
                return body;
            }
            if (httpEntity != null) {
                httpEntity.consumeContent();
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        //json返回，做报文拦截
        filter(body);
        return body;
    }

}
