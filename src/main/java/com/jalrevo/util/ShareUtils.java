/*
 * Builds WeChat messages, either a web page link or an image with a JPEG thumbnail. Both go
 * through send, which checks that WeChat is installed, tags the request and passes it to the
 * shared IWXAPI.
 */
package com.jalrevo.util;

import android.graphics.Bitmap;

import com.jalrevo.application.BYCMAppliction;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * Shares bills to WeChat through the app's registered IWXAPI (BYCMAppliction.getApi()).
 */
public class ShareUtils {

    /**
     * Thumbnail width in pixels; the height follows the picture's proportions.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Sends a web page (the bill's share address) to a WeChat chat.
     */
    public static void shareHtml(String url, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // Web pages always go to a chat (WXSceneSession), whatever the caller wants.
        send(msg, "webpage", SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Sends the picture saved at imagePath, with a thumbnail of bitmap; scene 0 is a chat,
     * 1 the moments, 2 the favourites.
     */
    public static void shareImage(Bitmap bitmap, String imagePath, int scene) {
        WXImageObject image = new WXImageObject();
        image.setImagePath(imagePath);
        WXMediaMessage msg = new WXMediaMessage(image);
        // The height scales with the aspect ratio, e.g. a 600×1200 bitmap gives a 150×300
        // thumbnail. The Math.max guards stop a zero width from dividing by zero and stop a zero
        // height from making an empty bitmap.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 keeps thumbData small; the full picture goes by its file path, not in
        // these bytes.
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        msg.thumbData = out.toByteArray();
        send(msg, "img", scene);
    }

    private static void send(WXMediaMessage msg, String type, int scene) {
        IWXAPI api = BYCMAppliction.getApi();
        // Without a registered api or an installed WeChat, only the message is shown and nothing
        // is sent.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.showMessage("您还未安装微信客户端");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction joins the message type and the current time, so each request gets its
        // own id, which WeChat echoes back in its reply.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
