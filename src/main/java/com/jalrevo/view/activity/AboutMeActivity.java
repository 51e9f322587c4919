/*
 * Shows an about screen with a fixed title, the two right-hand header buttons hidden, and the app
 * version, a record number, a store name and a logo. The name and logo come from stored OEM
 * settings, with a default name when none is stored. The agreement and privacy rows open
 * ProtocolActivity. It shows a bundled page when the network is unusable and a remote page
 * otherwise. The record line opens a browser.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.PackageUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.ProtocolActivity;

public class AboutMeActivity extends YunBaseActivity {

    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    TextView tvName;
    ConstraintLayout cl_user_protocol;
    TextView tv_Version;
    TextView tv_record;
    ConstraintLayout cl_user_xy;
    ImageView img_logo;

    /**
     * Launch helper that needs no extras, since the screen reads everything from stored settings
     * and the package.
     */
    public static void startActivity(YunBaseActivity activity) {
        Intent intent = new Intent(activity, AboutMeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_me);
        // Views must be bound before initViews, which writes to them.
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        titleTextView.setText("关于我们");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        setOemInfo();
        tv_Version.setText("Ver_" + PackageUtils.getVersionName(mContext));
        tv_record.setText("ICP备案号:" + "粤ICP备14066122号-17A" + " >");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Without a usable network the bundled copy is shown, so the agreement can still be
            // read offline.
            case R.id.cl_user_xy:
                if (!NetworkUtils.isNetworkUseful()) {
                    ProtocolActivity.startActivity(this, "用户协议", "file:///android_asset/protocol.html");
                } else {
                    ProtocolActivity.startActivity(this, "用户协议", "http://portal.example/jsp/protocol.html");
                }
                break;
            case R.id.backImageView:
                finish();
                break;
            case R.id.cl_user_protocol:
                if (!NetworkUtils.isNetworkUseful()) {
                    ProtocolActivity.startActivity(this, "隐私政策", "file:///android_asset/privacy.html");
                } else {
                    ProtocolActivity.startActivity(this, "隐私政策", "https://portal.example/jsp/privacyPolicyPhone.html");
                }
                break;
            case R.id.tv_record:
                Uri recordUrl = Uri.parse("https://beian.miit.gov.cn");
                // ACTION_VIEW hands the address to whatever app handles web links, outside this
                // app.
                Intent intent = new Intent(Intent.ACTION_VIEW, recordUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * Built when the activity is constructed, so it is ready when setOemInfo runs from onCreate.
     * The same logo serves as placeholder and error image, so a slow or failed load still shows
     * the default logo.
     */
    private RequestOptions options = new RequestOptions()
            .skipMemoryCache(false) //不跳过内存缓存
            .placeholder(R.mipmap.icon_setting_logo) //图片加载出来前，显示的图片
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE) //磁盘缓存解码后的图像
            .dontAnimate() //不要执行淡入淡出
            .format(DecodeFormat.PREFER_ARGB_8888) //使用ARGB8888格式解码bitmap
            .error(R.mipmap.icon_setting_logo);//设置错误图片

    //根据OEM信息设置名称和logo
    public void setOemInfo() {
        //获取OEM信息刷新UI
        String oemname = (String) SharedPreferencesUtils.get("OEMNAME", "");
        String zmMainImage = (String) SharedPreferencesUtils.get("ZMMAINIMAGE", "");
        // An empty stored name falls back to the default store label; e.g. a stored name of "A"
        // with version "2.1" gives "A_ 2.1版".
        if (StringUtils.isEmpty(oemname)) {
            tvName.setText("示例门店_ " + ToolsUtils.getVersionName() + "版");
        } else {
            tvName.setText(oemname + "_ " + ToolsUtils.getVersionName() + "版");
        }
        //logo 更改图片
        String url = "http://images.example/";
        // The stored image name is appended to the fixed base address to form the logo URL.
        Glide.with(this).
                load(url + zmMainImage).
                apply(options).
                into(img_logo);
    }

}
