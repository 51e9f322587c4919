/*
 * The launchers put the picture url and an edit flag into the intent. onCreate loads the picture
 * with Glide and shows the "more" view only when the flag is true. A choice in LargePicMorePop
 * either starts the camera or gallery for a result, or posts a clearing event straight away.
 * onActivityResult turns a successful result into an UpdateProductPicEvent and finishes. photoFile
 * carries the camera's output file from takePhoto to onActivityResult.
 */
package com.jalrevo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.UpdateProductPicEvent;
import com.jalrevo.util.FilePathUtils;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.PhotoFileUtil;
import com.jalrevo.view.pop.LargePicMorePop;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Shows a product picture full screen; a tap on it closes the screen. Opened for editing, a
 * "更多" button offers a new photo, a picture from the album or clearing the picture; the result
 * goes to the product screen as an UpdateProductPicEvent (a null file clears).
 */
public class LargePicActivity extends YunBaseActivity {

    private static final String PIC_URL = "pic_url";
    private static final String CAN_EDIT = "can_edit";
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private static final int REQUEST_TAKE_PHOTO = 111;
    private static final int REQUEST_PICK_PHOTO = 112;

    /**
     * File the camera is asked to write into. takePhoto sets it and the REQUEST_TAKE_PHOTO branch
     * reads it.
     */
    private File photoFile;

    public static void startCurrActivity(Context context, String url) {
        // View-only variant: canEdit is false, so the "more" view is hidden.
        startCurrActivity(context, url, false);
    }

    public static void startCurrActivity(Context context, String url, boolean canEdit) {
        Intent intent = new Intent(context, LargePicActivity.class);
        intent.putExtra(PIC_URL, url);
        intent.putExtra(CAN_EDIT, canEdit);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_views_large_pic);
        String url = getIntent().getStringExtra(PIC_URL);
        ImageView imageView = findViewById(R.id.iv_views_large_pic);
        // With a null or empty url nothing is loaded, but the tap-to-close listener is still set.
        if (!TextUtils.isEmpty(url)) {
            // A url starting with "http" (which includes https) is used as given. Anything else is
            // treated as a relative path and gets a fixed host prefix.
            String address = url.startsWith("http") ? url : "http://pictures.example/" + url;
            Glide.with(this).load(address)
                    .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                    .into(imageView);
        }
        imageView.setOnClickListener(v -> finish());
        View more = findViewById(R.id.tv_views_large_pic_more);
        if (getIntent().getBooleanExtra(CAN_EDIT, false)) {
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(v -> showMore());
        } else {
            more.setVisibility(View.GONE);
        }
    }

    private void showMore() {
        LargePicMorePop pop = new LargePicMorePop(this);
        // Type 0 takes a photo, 1 opens the gallery and 3 clears the picture. Any other type does
        // nothing.
        pop.setOnUpdateFinishClickListener(type -> {
            switch (type) {
                case 0:
                    takePhoto();
                    break;
                case 1:
                    Intent pick = new Intent(Intent.ACTION_PICK);
                    pick.setType("image/*");
                    startActivityForResult(pick, REQUEST_PICK_PHOTO);
                    break;
                case 3:
                    // The null file tells the receiver to clear the picture. No result is awaited,
                    // so the screen closes at once.
                    EventBus.getDefault().post(new UpdateProductPicEvent(null));
                    finish();
                    break;
                default:
                    break;
            }
        });
    }

    private void takePhoto() {
        // The millisecond timestamp in the name gives each capture its own file in the cache
        // directory.
        photoFile = new File(PhotoFileUtil.getCachePath(this), System.currentTimeMillis() + "by_product_pic.jpg");
        Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(photoFile)
                : FileProvider.getUriForFile(this, "com.jalrevo.provider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app write the image into the uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and the screen stays open.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera returns no data here. The image is in photoFile, the file takePhoto named.
        if (requestCode == REQUEST_TAKE_PHOTO && photoFile != null) {
            EventBus.getDefault().post(new UpdateProductPicEvent(photoFile));
            finish();
        } else if (requestCode == REQUEST_PICK_PHOTO && data != null && data.getData() != null) {
            // The gallery returns a content uri, which is turned into a file path. If no path
            // comes back, nothing is posted and the screen stays open.
            String path = FilePathUtils.getRealPathFromUri(this, data.getData());
            if (!TextUtils.isEmpty(path)) {
                EventBus.getDefault().post(new UpdateProductPicEvent(new File(path)));
                finish();
            }
        }
    }
}
