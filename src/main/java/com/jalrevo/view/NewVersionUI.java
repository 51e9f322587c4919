/*
 * Shows a version notice built from the VersionBean passed as the intent extra "version": its
 * update text and an update button that hands the address to another app. isForced decides both
 * whether back and later are offered and whether the back key is obeyed.
 */
package com.jalrevo.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.VersionBean;

/**
 * New version notice of the older version check: shows what changed and opens the download
 * address. When the update is forced (forceupdate 1) it cannot be skipped.
 */
public class NewVersionUI extends YunBaseActivity {

    private VersionBean version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_views_new_version);
        // A missing extra leaves version null; the notice can then be skipped, shows no text, and
        // its update button does nothing.
        version = getIntent().getParcelableExtra("version");
        ((TextView) findViewById(R.id.tv_views_title_text)).setText("版本更新");
        View back = findViewById(R.id.iv_views_title_back);
        View later = findViewById(R.id.bt_views_version_later);
        if (isForced()) {
            back.setVisibility(View.GONE);
            later.setVisibility(View.GONE);
        } else {
            back.setOnClickListener(v -> finish());
            later.setOnClickListener(v -> finish());
        }
        ((TextView) findViewById(R.id.tv_views_version_info)).setText(version == null ? "" : version.getUpdateinfo());
        findViewById(R.id.bt_views_version_update).setOnClickListener(v -> {
            if (version != null && !TextUtils.isEmpty(version.getUpdateaddress())) {
                // The screen stays open after the viewer starts, so a forced notice is still there
                // when the user comes back.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUpdateaddress())));
            }
        });
    }

    private boolean isForced() {
        return version != null && version.getForceupdate() == 1;
    }

    @Override
    public void onBackPressed() {
        if (!isForced()) {
            super.onBackPressed();
        }
    }
}
