/*
 * An OkHttp interceptor that rebuilds each outgoing request before passing it down the chain.
 * intercept cuts the query off the URL, stores the result in the httpUrl field, and then picks a
 * branch: URLs containing the payment host's name go to addPayParamsSign, GET goes to getRequest,
 * POST goes to addPostParamsSign, and other methods are sent unchanged. The signing branches copy
 * parameters into a key-sorted TreeMap, pass it to dynamic (EncryptKey.StrEncrypt), and write the
 * returned entries into the query string, form body or multipart parts. getHttpUrl returns the URL
 * stored by the most recent intercept call.
 */
package com.jalrevo.http;

import com.jalrevo.util.DLLog;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SpHelpUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

public class NetInterceptor implements Interceptor {

    private String timestamp = String.valueOf(System.currentTimeMillis());
    private HttpUrl httpUrl;

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request rawRequest = chain.request();

        Request newRequest = rawRequest;
        // For example, a URL ending in ?a=1&b=2 is cut before the question mark, so the stored
        // httpUrl never carries query parameters.
        String parseUrl = parseUrl(rawRequest.url().url().toString());
        httpUrl = HttpUrl.parse(parseUrl);
        //支付接口
        if (httpUrl.url().toString().contains("shouqianba")) {
            // The current base text from SpHelpUtils is removed before reparsing; HttpUrl.parse
            // returns null for anything that is not a full http or https URL.
            String newApi = httpUrl.url().toString().replace(SpHelpUtils.getCurrentUrl(), "");
            httpUrl = HttpUrl.parse(newApi);
            // The request is built from the original request, not the stripped httpUrl, so it
            // keeps its full address.
            newRequest = addPayParamsSign(rawRequest);
        } else {
            //其他接口
            if (rawRequest.method().equals("GET")) {
                newRequest = addGetParamsSign(rawRequest);
            } else if (rawRequest.method().equals("POST")) {
                newRequest = addPostParamsSign(rawRequest);
            }
        }

        // UnsupportedEncodingException is an IOException, so failures in the signing helpers
        // propagate out of intercept.
        okhttp3.Response response = chain.proceed(newRequest);
        return response;
    }


    /**
     * This is null until the first intercept call.
     */
    public HttpUrl getHttpUrl() {
        return httpUrl;
    }

    /**
     * 添加Get参数和签名
     * 参数按键排序后交给dynamic处理
     */
    private Request addGetParamsSign(Request request) throws UnsupportedEncodingException {
        return getRequest(request);
    }

    /**
     * GET requests share this method with POST bodies that are neither form nor multipart. Only
     * the first value of each query name reaches dynamic, so for ?t=1&t=2 the map holds t=1.
     */
    private Request getRequest(Request request) throws UnsupportedEncodingException {
        HttpUrl httpUrl = request.url();
        HttpUrl.Builder httpBuilder = httpUrl.newBuilder();
        Set<String> querySet = httpUrl.queryParameterNames();
        List<String> queryList = new ArrayList<>();
        queryList.addAll(querySet);
        TreeMap<String, String> params = new TreeMap<>();
        for (int i = 0; i < queryList.size(); i++) {
            String param = "";
            if (httpUrl.queryParameterValues(queryList.get(i)) != null &&
                    httpUrl.queryParameterValues(queryList.get(i)).size() > 0) {
                param = httpUrl.queryParameterValues(queryList.get(i)).get(0);
            }
            params.put(queryList.get(i), param);
        }
        // Names already in the URL are skipped when adding, so they keep their original encoding
        // and are not repeated. The match is an exact name test: with names [shop, id] a returned
        // key "hop" is still added.
        TreeMap<String, String> treeMaps = dynamic(params);
        for (Map.Entry<String, String> stringStringEntry : treeMaps.entrySet()) {
            // Values are decoded first because addQueryParameter encodes again; for example, a%20b
            // becomes "a b" and is sent once-encoded as a%20b.
            String value = URLDecoder.decode(stringStringEntry.getValue(), "UTF-8");
            if (queryList.contains(stringStringEntry.getKey())) {
                continue;
            }
            httpBuilder.addQueryParameter(stringStringEntry.getKey(), value);
        }
        HttpUrl url = httpBuilder.build();
        return request.newBuilder().url(url).build();
    }

    /**
     * 添加POST请求参数和签名
     * [FormBody]参数按键排序后交给dynamic处理
     */
    private Request addPostParamsSign(Request request) throws UnsupportedEncodingException {
        Request newRequest;
        // A null body or any other body type falls through to getRequest and is signed through the
        // query string.
        if (request.body() instanceof FormBody) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();
            //把原来的参数添加到新的构造器
            TreeMap<String, String> params = new TreeMap<>();
            for (int i = 0; i < formBody.size(); i++) {
                // Names stay encoded while values are decoded, and a repeated name keeps only its
                // last value because TreeMap.put replaces the earlier one.
                String value = URLDecoder.decode(formBody.encodedValue(i), "UTF-8");
                params.put(formBody.encodedName(i), value);
            }
            TreeMap<String, String> treeMaps = dynamic(params);
            for (Map.Entry<String, String> stringStringEntry : treeMaps.entrySet()) {
                // The rebuilt body holds exactly the entries of dynamic's map, in key order.
                bodyBuilder.add(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
            FormBody newFormBody = bodyBuilder.build();
            newRequest = request.newBuilder().post(newFormBody).build();
        } else if (request.body() instanceof MultipartBody) {
            MultipartBody multipartBody = (MultipartBody) request.body();
            // The rebuilt body is always typed multipart/form-data, whatever type the original
            // declared.
            MultipartBody.Builder multiBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            List<MultipartBody.Part> multiParts = multipartBody.parts();
            List<MultipartBody.Part> bodyList = new ArrayList<>();
            bodyList.addAll(multiParts);
            TreeMap<String, String> params = new TreeMap<>();
            // dynamic gets an empty map, so no existing part feeds it; whatever it returns is
            // appended after the original parts as plain form fields.
            TreeMap<String, String> treeMaps = dynamic(params);
            for (Map.Entry<String, String> stringStringEntry : treeMaps.entrySet()) {
                bodyList.add(MultipartBody.Part.createFormData(stringStringEntry.getKey(), stringStringEntry.getValue()));
            }
            for (MultipartBody.Part part : bodyList) {
                multiBuilder.addPart(part);
            }
            MultipartBody multiBody = multiBuilder.build();
            newRequest = request.newBuilder().post(multiBody).build();
        } else {
            newRequest = getRequest(request);
        }
        return newRequest;
    }

    /**
     * 添加Pay请求参数
     */

    private Request addPayParamsSign(Request request) throws UnsupportedEncodingException {
        // Query names and first values are collected as in getRequest, but dynamic is never
        // called.
        HttpUrl httpUrl = request.url();
        HttpUrl.Builder httpBuilder = httpUrl.newBuilder();
        Set<String> querySet = httpUrl.queryParameterNames();
        List<String> queryList = new ArrayList<>();
        queryList.addAll(querySet);
        TreeMap<String, String> params = new TreeMap<>();
        for (int i = 0; i < queryList.size(); i++) {
            String param = "";
            if (httpUrl.queryParameterValues(queryList.get(i)) != null &&
                    httpUrl.queryParameterValues(queryList.get(i)).size() > 0) {
                param = httpUrl.queryParameterValues(queryList.get(i)).get(0);
            }
            params.put(queryList.get(i), param);
        }
        String excludeCoding = Collections.singletonList(queryList).toString();
        for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
            // The exclusion test is a substring match against the printed list text, for example
            // [[a, b]], not an exact name comparison.
            if (excludeCoding.contains(stringStringEntry.getKey())) {
                continue;
            }
            String value = URLDecoder.decode(stringStringEntry.getValue(), "UTF-8");
            httpBuilder.addQueryParameter(stringStringEntry.getKey(), value);
        }
        HttpUrl url = httpBuilder.build();
        return request.newBuilder().url(url).build();
    }

    /**
     * The cut is made at the first question mark; an empty string, or one with no question mark,
     * is returned unchanged.
     */
    private String parseUrl(String url) {
        if (!"".equals(url) && url.contains("?")) {
            return url.substring(0, url.indexOf('?'));
        } else {
            return url;
        }
    }

    /**
     * 生成一个签名，并返回签名
     */
    public String getSign(String params) {
        // It returns null when MD5Util.encryptMd5 throws UnsupportedEncodingException, after
        // logging the message through both LogUtils and DLLog.
        String endSign = null;
        try {
            endSign = MD5Util.encryptMd5(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            DLLog.i("报错:", e.getMessage());
        }
        return endSign;
    }

    /**
     * The input is key-sorted because it is a TreeMap, and callers iterate the returned TreeMap,
     * so added parameters come out in key order.
     */
    public TreeMap<String, String> dynamic(TreeMap<String, String> rawMap) {
        return EncryptKey.StrEncrypt(rawMap);
    }

}
