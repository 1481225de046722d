/*
 * Web page screen driven by three Intent extras: title, url and status. status picks the card
 * style, whether url is loaded as an address or as HTML content, and whether back also opens
 * MainActivity. The WebView has JavaScript, DOM storage, database and app cache enabled, and file
 * access turned off. Every link followed inside the page loads in the same view.
 */
package com.white.med.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.white.med.R;
import com.white.med.base.BaseActivity;
import com.white.med.databinding.ActivityWebViewBinding;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.util.UsedUtil;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    private String title;
    private String url;
    /**
     * Defaults to 0 when the extra is absent, which means the address load path, a flat card, and
     * MainActivity on back.
     */
    private int status = 0;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        status = getIntent().getIntExtra("status", 0);
        url = getIntent().getStringExtra("url");

        binding.titleLayout.tvTitle.setText(title);
        // Only status 1 gives a raised card with elevation 5 and radius 10. Every other value gets
        // elevation 0 and radius 0.
        if (status != 1) {
            binding.cardView.setCardElevation(0f);
            binding.cardView.setRadius(0);
        } else {
            binding.cardView.setCardElevation(5f);
            binding.cardView.setRadius(10 );
        }

        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().setAppCacheEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(false);
        // App cache limit of 1024 × 1024 × 8 = 8,388,608 bytes, stored under the app's cache
        // directory.
        binding.webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getCacheDir().getAbsolutePath();
        binding.webView.getSettings().setAppCachePath(appCachePath);

        binding.webView.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl keeps navigation inside this WebView instead of handing
            // the link to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });

        // status 0-4: url is an address; otherwise it holds HTML content
        if (status == 0 || status == 1 || status == 2 || status == 3 || status == 4) {
            binding.webView.loadUrl(url);
        } else {
            // The url extra is passed through UsedUtil.getHtmlDataBlack and loaded with a null
            // base URL as UTF-8 HTML.
            binding.webView.loadDataWithBaseURL(null, UsedUtil.getHtmlDataBlack(url), "text/html", "utf-8", null);
        }

    }

    @Override
    protected void events() {

        binding.titleLayout.ivBack.setOnClickListener(view -> {
            // InitAdvActivity opens this screen with status 0 and finishes itself, so opening
            // MainActivity here keeps back from ending the app.
            if (status == 0 ) {
                MainActivity.start(this);
            }
            finish();
        });
    }

    /**
     * status chooses the behaviour described in initView. InitAdvActivity passes 0.
     */
    public static void start(Context context, String title, String url, int status) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

}
