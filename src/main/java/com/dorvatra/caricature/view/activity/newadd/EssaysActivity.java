/*
 * Shows the contest page in a WebView, loading HttpData.baseUrl() joined with the CALL_FORPAGGES
 * path once the views are bound.
 */
package com.dorvatra.caricature.view.activity.newadd;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.http.HttpUrl;

/**
 * 征文大赛: the contest's H5 page, on the app's base URL.
 */
public class EssaysActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_essays;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // With a plain WebViewClient, links the page follows load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(HttpData.baseUrl() + HttpUrl.CALL_FORPAGGES);
    }

    @OnClick(R.id.image_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
