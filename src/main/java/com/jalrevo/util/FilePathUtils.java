/*
 * Resolves a content, file or document Uri to a filesystem path and builds a shareable Uri for a
 * File. The API level and the kind of Uri decide the strategy. Provider lookups all go through
 * getDataColumn, which reads the _data column of the first matching row. Most Uris that cannot be
 * resolved yield null rather than an exception. getUriForFile goes the other way: it returns a
 * FileProvider Uri on Android 7.0 and above and a plain file Uri below that.
 */
package com.jalrevo.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FilePathUtils {

    /**
     * 获取uri的真实路径
     * @param context
     * @param uri
     * @return
     */
    public static String getRealPathFromUri(Context context, Uri uri){
        String realPath;
        // KITKAT is API 19, so API 19 itself takes the document-aware branch. Older releases have
        // no DocumentsContract and only query the Uri directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){ //api大于19
            realPath = getRealPathFromUriAboveApi19(context, uri);
        }else{ //api小于19
            realPath = getRealPathFromUriBelowAPI19(context, uri);
        }
        return realPath;
    }

    // 适配api19以下(不包括api19),根据uri获取图片的绝对路径
    private static String getRealPathFromUriBelowAPI19(Context context, Uri uri){
        // No selection is passed, so the first row the provider returns for this Uri supplies the
        // path.
        return getDataColumn(context, uri, null,null);
    }

    //适配api19及以上,根据uri获取图片的绝对路径
    @SuppressLint("NewApi")
    private static String getRealPathFromUriAboveApi19(Context context, Uri uri){
        String filePath = null;
        // Document Uris are checked first. A document Uri whose authority is neither the media nor
        // the downloads provider matches neither inner branch and returns null.
        if(DocumentsContract.isDocumentUri(context,uri)){
            // 如果是document类型的uri,则通过document id处理
            String documentId = DocumentsContract.getDocumentId(uri);
            // Media document ids are expected as type:number, e.g. image:42, and the part after
            // the first ':' (42) becomes the _id argument. An id with no ':' makes the split index
            // throw. The lookup always goes to the external images table.
            if(isMediaDocument(uri)){
                // 使用':'分割
                String id = documentId.split(":")[1];

                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                filePath = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            }else if(isDownloadsDocument(uri)){
                // A document id that is not purely numeric leaves filePath null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    filePath = getDataColumn(context, contentUri, null,null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }else if("content".equalsIgnoreCase(uri.getScheme())){
            // 如果是content类型的uri
            filePath = getDataColumn(context, uri,null,null);
        }else if("file".equals(uri.getScheme())){
            // 如果是file类型的uri,直接获取图片对应的路径
            filePath = uri.getPath();
        }
        // The content scheme is matched ignoring case and the file scheme exactly. Any other
        // scheme leaves filePath null.
        return filePath;
    }

    //获取数据库表中的_data列,返回uri对应的文件路径
    private static String getDataColumn(Context context, Uri uri, String selection, String[] args){
        String filePath = null;
        String column = "_data";
        String[] projection = {column};
        Cursor cursor = null;
        try {
            // Only the _data column is requested. If the provider throws, for example a
            // SecurityException when read permission is missing, the catch turns it into a null
            // result.
            cursor = context.getContentResolver().query(uri, projection, selection,args,null);
            // moveToFirst fails on an empty cursor, so no match also yields null. Only the first
            // row is ever read.
            if(cursor != null && cursor.moveToFirst()){
                int index = cursor.getColumnIndexOrThrow(projection[0]);
                filePath = cursor.getString(index);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // The close sits in finally so the cursor is released on success, on no match and on
            // exceptions alike.
            if(cursor != null){
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is MediaProvider
     */
    private static boolean isMediaDocument(Uri uri){
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is DownloadsProvider
     */
    private static boolean isDownloadsDocument(Uri uri){
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Android 7.0 及以上通过FileProvider获取Uri
     * @param context
     * @param  file
     * @return
     */
    public static Uri getUriForFile(Context context,File file){
        // Null arguments are rejected up front with a bare NullPointerException.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        //判断当前Android版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .fileProvider and has to match a FileProvider
            // declared for the app. FileProvider rejects files outside its configured paths with
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName()+".fileProvider", file);
        } else {
            // Before Android 7.0 a plain file Uri is returned.
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
