// Stand-in for xUtils' MultipartEntity (not served): hands on to the served httpmime MultipartEntity.
package com.lidroid.xutils.http.client.multipart;

@SuppressWarnings("deprecation")
public class MultipartEntity extends org.apache.http.entity.mime.MultipartEntity {
}
