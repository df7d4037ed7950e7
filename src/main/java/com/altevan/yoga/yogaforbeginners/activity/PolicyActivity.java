/*
 * Shows the app's privacy policy by loading a bundled HTML asset into the activity's WebView.
 */
package com.altevan.yoga.yogaforbeginners.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.altevan.yoga.yogaforbeginners.R;

import androidx.appcompat.app.AppCompatActivity;

public class PolicyActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        webView = (WebView) findViewById(R.id.webView);
        // Reads from the APK's assets folder, so the page needs no network.
        webView.loadUrl("file:///android_asset/private_policy.html");
    }
}
