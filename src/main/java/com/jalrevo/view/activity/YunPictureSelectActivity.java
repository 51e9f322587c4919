/*
 * Lets the user search a server-side picture library page by page, pick or upload a picture, and
 * return its name to the screen that opened it. Launch data fills the search box and the preview,
 * then taps in the list, the clear icon, or an uploaded gallery image replace the shared selectImg
 * and selectDataDTO state. Scrolling to the bottom raises page and calls getYunImg again, and Save
 * hands selectImg back through setResult. A stored "automaticgetImgflag" preference decides
 * whether the first page loads on open, and tapping its icon flips the preference and reports the
 * change to the server.
 */
package com.jalrevo.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevo.R;
import com.jalrevo.bean.YunPictureBean;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.UploadPicBean;
import com.jalrevo.util.BitmapUtils;
import com.jalrevo.util.CropUtils;
import com.jalrevo.util.FilePathUtils;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.BaseActivity;
import com.jalrevo.view.recycleview.YunPictureSelectRecycleview;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class YunPictureSelectActivity extends BaseActivity {
    /**
     * These view fields are filled by YunPictureSelectActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, so they are null before that call.
     */
    TextView tv_show2;
    ImageView iv_autoimg_flag;
    YunPictureSelectRecycleview recycleview;
    Button bt_save;
    Button bt_search;
    Button bt_upload;
    EditText et_search_content;
    ImageView iv_close;
    ImageView iv_product_picture;

    /**
     * Used only to reject an empty search; getYunImg reads the edit box again itself.
     */
    private String img_key_search = "";
    /**
     * One-based page index sent to the server; initData resets it to 1 and each load-more raises
     * it by one.
     */
    private int page = 1;
    private int pageSize = 12;
    /**
     * Holds only the most recent non-empty page returned, not the whole list shown, or an empty
     * list after page 1 comes back empty.
     */
    private List<YunPictureBean.DataDTO> setList = new ArrayList<>();
    private YunPictureBean.DataDTO selectDataDTO = new YunPictureBean.DataDTO();
    /**
     * Picture name returned by Save; a non-blank value stops the first search result from
     * replacing the preview.
     */
    private String selectImg = "";

    /**
     * Request codes that route results in onActivityResult; only SYS_INTENT_REQUEST and
     * PICTURE_CROPPING_CODE are checked there.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 0x6f;
    private static final int PICTURE_CROPPING_CODE = 0xff02;
    private static final int SYS_INTENT_REQUEST = 0xff01;
    private final int GET_PERMISSION_REQUEST_CAMERA = 100; //拍照权限申请返回
    private final int GET_PERMISSION_REQUEST_PICTURE = 101; //相机权限申请返回
    private File file;
    /**
     * Shared Glide options for the remote preview: product placeholder while loading or on error,
     * decoded result cached on disk, full ARGB_8888 colour, no fade.
     */
    private RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .placeholder(R.mipmap.icon_product_none)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .error(R.mipmap.icon_product_none);


    /**
     * @desc: 启动当前Activity的方法
     */
    public static void startActivity(BaseActivity activity, String tempStr, String pickImg) {
        // Opens this screen for result with request code 1; "filtename" prefills the search box
        // and "PictureImg" is the preselected picture name.
        Intent intent = new Intent(activity, YunPictureSelectActivity.class);
        intent.putExtra("filtename", tempStr);
        intent.putExtra("PictureImg", pickImg);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must run before initPreData, since that method writes into the search box
        // and preview views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_picker_select);
        ButterKnife.bind(this);
        initPreData();
        bindView();
        initView();
        initAction();
    }

    private void initPreData() {
        if (getIntent() != null) {
            String tempStr = getIntent().getStringExtra("filtename");
            selectImg = getIntent().getStringExtra("PictureImg");
            et_search_content.setText(tempStr);
            setDefaultPicktrue();
        }
    }

    private void bindView() {
    }

    private void initView() {
        // A tapped item becomes the selection, and its image name is loaded under the picture host
        // into the preview.
        recycleview.initView(getBaseContext(), setList, new SureCancelCallBack() {
            @Override
            public void sure(Object obj) {
                selectDataDTO = (YunPictureBean.DataDTO) obj;
                selectImg = selectDataDTO.getImgs();
                Glide.with(getBaseContext())
                        .load("http://pictures.example/" + selectDataDTO.getImgs())
                        .apply(options).into(iv_product_picture);
            }

            @Override
            public void cancel() {

            }
        });
        //自动获取商品图片标记
        if (StringUtils.isEquals((String) SharedPreferencesUtils.get("automaticgetImgflag", "0"), "1")) {
            initData();
            iv_autoimg_flag.setImageResource(R.mipmap.check_yes);
        } else {
            iv_autoimg_flag.setImageResource(R.mipmap.check_no);
        }
    }

    private void initAction() {
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads more only when scrolling has stopped, the last item is fully visible, and
                // the last movement was downward.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == (manager.getItemCount() - 1) && isSlidingToLast) {
                    // 网络请求
                    if (recycleview.getItemCount() == (page * pageSize)) {
                        //是可以加载的
                        showCustomDialog("加载更多数据中");
                        // More is requested only when every loaded page was full: with pageSize 12
                        // on page 2, 24 items allow page 3, while 20 items show the no-more
                        // message.
                        page++;
                        getData();
                    } else {
                        ToastUtils.showMessage("没有更多数据了");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx>0代表向右滑动，dx<0代表向左滑动，dy>0代表向下滑动，dy<0代表向上滑动
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
        iv_autoimg_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is written before the server call, while the icon changes only
                // when the server reports success.
                if (StringUtils.isEquals((String) SharedPreferencesUtils.get("automaticgetImgflag", "0"), "1")) {
                    SharedPreferencesUtils.put("automaticgetImgflag", "0");
                    updateStatus(false);
                } else {
                    SharedPreferencesUtils.put("automaticgetImgflag", "1");
                    updateStatus(true);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                // Trimmed, so text of spaces only is rejected like an empty box.
                img_key_search = et_search_content.getText().toString().trim();
                if (StringUtils.isEmpty(img_key_search)) {
                    ToastUtils.showMessage("请填写内容！");
                    return;
                }
                initData();
                break;
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_close: {
                // Clearing resets both selection fields, so a following Save returns an empty
                // name.
                selectDataDTO = new YunPictureBean.DataDTO();
                selectImg = "";
                Glide.with(getBaseContext())
                        .load("")
                        .apply(options).into(iv_product_picture);
                break;
            }
            case R.id.bt_upload:
                toSelectPic();
                break;
            case R.id.bt_save:
                // The caller receives result code 20 with the name under "PictureImg".
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The result carries selectImg, the last tapped, uploaded or passed-in name, or
                // empty after clearing. It can be null if nothing was ever chosen.
                bundle.putSerializable("PictureImg", selectImg);
                intent.putExtras(bundle);
                setResult(20, intent);
                finishActivity();
                break;
            default:
                break;
        }
    }

    private void toSelectPic() {
        // From Android M both storage and camera must already be granted for the picker to open;
        // if either is missing only the permission request is made here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getBaseContext(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST_PICTURE);
            } else {
                systemPhoto();
            }
        } else {
            systemPhoto();
        }
    }

    private void systemPhoto() {
        //有权限
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Restricts the picker to image MIME types; its result arrives under SYS_INTENT_REQUEST.
        intent.setType("image/*");
        // 如果限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型" 这只写"image/*"就不能选择非图片的文件
        startActivityForResult(intent, SYS_INTENT_REQUEST);
    }

    /**
     * Starts a fresh search from page 1, so page 1 replaces the list rather than appending.
     */
    private void initData() {
        //重新加载数据
        page = 1;
        getData();
    }

    private void getData() {
        getYunImg();
    }

    /**
     * desc: 查询云图片数据
     */
    public void getYunImg() {
        // The query text is read from the box on every call, so editing it between pages changes
        // what later pages search.
        String s = et_search_content.getText().toString().trim();
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so no
        // callback reaches views after that.
        RetrofitApi.getApi().getYunImg(page, pageSize, s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<RootDataBean<YunPictureBean>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<RootDataBean<YunPictureBean>>() {
            @Override
            public void onSuccess(RootDataBean<YunPictureBean> response) {
                dismissCustomDialog();
                try {
                    if (response.getData() != null) {
                        if (response.getRetcode() == 0) {
                            List<YunPictureBean.DataDTO> dataList = response.getData().getData();
                            if (dataList.size() > 0) {
                                //成功
                                setList = response.getData().getData();
                                // Page 1 replaces the adapter data; later pages are appended after
                                // it.
                                if (page == 1) {
                                    recycleview.setData(response.getData().getData());
                                } else {
                                    recycleview.insertData(response.getData().getData());
                                }
                                //如果没有传入信息，则展示数据列表的第一张图
                                if (StringUtils.isBlank(selectImg)) {
                                    Glide.with(getBaseContext())
                                            .load("http://pictures.example/" + setList.get(0).getImgs())
                                            .apply(options).into(iv_product_picture);
                                }
                            } else {
                                // An empty later page leaves page already raised: after 24 items
                                // page is 3, the count trails 36, so further scrolls just show the
                                // no-more message.
                                if (page == 1) {
                                    setList = new ArrayList<>();
                                    recycleview.setData(setList);
                                    ToastUtils.showMessage("暂无数据");
                                } else {
                                    ToastUtils.showMessage("没有更多数据了");
                                }
                            }
                        } else {
                            ToastUtils.showMessage(response.getRetmsg());
                        }
                    } else {
                        ToastUtils.showMessage("获取数据失败");
                    }
                } catch (Exception e) {
                    // Any exception while handling a success, such as a null inner list, ends in
                    // the same failure message.
                    ToastUtils.showMessage("获取数据失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                dismissCustomDialog();
                ToastUtils.showMessage("获取数据失败");
            }

        });
    }

    /**
     * desc: 设置是否自动获取商品图片
     */
    public void updateStatus(boolean enable) {
        // The enable flag is sent as "1" or "0" in both of the last two arguments.
        RetrofitApi.getApi()
                .setSysParam("automaticgetImgflag", "1", "自动获取云图片",
                        enable ? "1" : "0", enable ? "1" : "0")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<RootDataBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<RootDataBean>() {
            @Override
            public void onSuccess(RootDataBean response) {
                // The icon follows the new state only when the response is present and retcode is
                // 0.
                if (response != null && response.getRetcode() == 0) {
                    ToastUtils.showMessage("修改成功！");
                    if (enable) {
                        iv_autoimg_flag.setImageResource(R.mipmap.check_yes);
                    } else {
                        iv_autoimg_flag.setImageResource(R.mipmap.check_no);
                    }
                } else {
                    ToastUtils.showMessage("修改失败！");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtils.showMessage("修改失败！");
            }
        });
    }

    public void setDefaultPicktrue() {
        // Shows the launch-time picture name under the picture host; with no name the preview
        // keeps what the layout shows.
        if (StringUtils.isNotEmpty(selectImg)) {
            Glide.with(getBaseContext())
                    .load("http://pictures.example/" + selectImg)
                    .apply(options).into(iv_product_picture);
        }
    }

    /**
     * desc: 上传图片并显示
     */
    private void uploadPic(File file) {
        showCustomDialog("上传图片中...");
        // Sent as a multipart form field named "file" with the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RetrofitApi.getApi().uploadPic(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<RootDataBean<UploadPicBean>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<RootDataBean<UploadPicBean>>() {
            @Override
            public void onSuccess(RootDataBean<UploadPicBean> response) {
                // A missing response, a non-zero retcode or missing data leaves the selection
                // unchanged and shows no message.
                if (response != null && response.getRetcode() == 0 && response.getData() != null) {
                    UploadPicBean data = response.getData();
                    // The server URL is kept on selectDataDTO and returned by Save. The preview is
                    // drawn from the local file instead, so no second download is needed.
                    selectDataDTO.setImgs(data.getImgurl());
                    selectImg = data.getImgurl();
                    ToastUtils.showMessage("上传成功");
                    Glide.with(getBaseContext())
                            .load(file.getAbsolutePath())
                            .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none)).into(iv_product_picture);
                }
                // The dialog opened at the start of the upload is closed on every success path.
                dismissCustomDialog();
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.e(e.toString());
                ToastUtils.showMessage("上传失败");
                dismissCustomDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Answers the gallery pick; a null intent means the user backed out without choosing.
        if (requestCode == SYS_INTENT_REQUEST) {
            if (data == null) {
                // 用户取消了选择
                return;
            }
            Uri uri = null;
            // Below Android N the picked item is turned into a file path and wrapped as a file
            // URI; from N the returned URI is used as is.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.parse("file:///" + CropUtils.getPath(getBaseContext(), data.getData()));
            } else {
                uri = data.getData();
            }
            if (uri != null) {
                // The real path is compressed before upload; an empty result from either step ends
                // in the failure message.
                String imgPath = FilePathUtils.getRealPathFromUri(getBaseContext(), uri);
                //压缩图片
                imgPath = BitmapUtils.compressImageUpload(imgPath);
                if (!TextUtils.isEmpty(imgPath)) {
                    File file = new File(imgPath);
                    uploadPic(file);
                } else {
                    ToastUtils.showMessage("上传失败");
                }
            } else {
                ToastUtils.showMessage("没有得到相册图片");
            }
        } else if (requestCode == PICTURE_CROPPING_CODE) {
            if (data.getExtras() != null) {
                if (file != null) {
                    String path = file.getPath();
                    //压缩图片
                    String newPath = BitmapUtils.compressImageUpload(path);
                    if (!TextUtils.isEmpty(newPath)) {
                        File newfile = new File(newPath);
                        uploadPic(newfile);
                    } else {
                        ToastUtils.showMessage("上传失败");
                    }
                } else {
                    ToastUtils.showMessage("上传失败");
                }
            }
        }
    }
}
