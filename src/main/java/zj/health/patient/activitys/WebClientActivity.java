/*
 * Shows a screen with a header titled from resources and a WebView that loads the address in
 * AppConfig.hospitalWebUrl.
 */
package zj.health.patient.activitys;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.yongkangrenyi.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The hospital's web site.
 */
public class WebClientActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_web_client);
        new HeaderView(this).setTitle(R.string.hospital_web_title);
        WebView webView = findViewById(R.id.webview);
        // With its own client set, links the page opens load inside this WebView rather than in an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AppConfig.hospitalWebUrl);
    }
}
