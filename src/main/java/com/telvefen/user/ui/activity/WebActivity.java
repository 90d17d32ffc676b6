/*
 * Shows a web page in a WebView, taking the URL and title from the intent extras that start sets.
 */
package com.telvefen.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.ui.base.BaseActivity;

public class WebActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(getIntent().getStringExtra("title"));
        // The web field must already be bound when super.onCreate returns. The "url" extra is
        // loaded as given.
        web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Puts the "url" and "title" extras that onCreate reads into the intent. The context is used
     * only to build the intent, and ActivityUtils starts it.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        ActivityUtils.startActivity(intent);
    }


}
