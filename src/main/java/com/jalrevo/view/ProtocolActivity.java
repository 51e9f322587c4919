/*
 * Opens a page with a title bar and a WebView for a title and an address the caller supplies.
 * startActivity packs both into Intent extras under the TITLE and URL keys, and onCreate reads
 * them back. A back press first walks the page history, and onDestroy releases the WebView.
 */
package com.jalrevo.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;

/**
 * Shows one agreement page, the user agreement or the privacy policy, from the address the caller
 * gives (a bundled asset when offline, the portal page otherwise).
 */
public class ProtocolActivity extends YunBaseActivity {

    private static final String TITLE = "title";
    private static final String URL = "url";

    private WebView webView;

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        // A start from a non-Activity context, such as the application context, has no task to
        // join, so Android requires FLAG_ACTIVITY_NEW_TASK there. An Activity caller keeps the new
        // screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_views_protocol);
        ((TextView) findViewById(R.id.tv_views_title_text)).setText(getIntent().getStringExtra(TITLE));
        findViewById(R.id.iv_views_title_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.wv_views_protocol);
        // Links inside the page open here rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(URL);
        // With no url extra the WebView stays blank, because null is never passed to loadUrl.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key steps back through links followed inside the page, and closes the screen
        // only once the first page is showing.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // destroy frees the WebView's native resources. Nulling the field makes the null check in
        // onBackPressed hold afterwards.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
