/*
 * Shows the privacy policy page in a WebView and picks a Chinese or English page from the device's
 * default locale. Links followed inside the page also load in the same view.
 */
package com.velraria.HotFit.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatTextView;

import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseOldActivity;

import java.util.Locale;

public class PrivacyPolicyActivity extends BaseOldActivity {
    private String deviceName;
    private WebView privacyPolicyWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initView() {
        ((AppCompatTextView) findView(R.id.page_title)).setText(R.string.user_privacy_policy);
        privacyPolicyWeb = findView(R.id.privacy_policy_web);
        // Only the language part is compared. So every Chinese locale, Traditional ones included,
        // gets the Chinese page, and every other language gets the English one.
        String languageCode = Locale.getDefault().getLanguage();
        if (languageCode.equals(Locale.SIMPLIFIED_CHINESE.getLanguage())) {
            privacyPolicyWeb.loadUrl("http://privacy.example/public/DailyFit_g_ch.html");
        } else {
            privacyPolicyWeb.loadUrl("http://privacy.example/public/DailyFit_g_en.html");
        }
        // JavaScript and zoom are turned on through the settings of this same WebView.
        WebSettings webSettings = privacyPolicyWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // Keep link navigation inside this WebView
        privacyPolicyWeb.setWebViewClient(new WebViewClient() {
            // Loading the link in this view and returning true marks the navigation as handled, so
            // the system never opens another app for it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initListener() {
    }
}
