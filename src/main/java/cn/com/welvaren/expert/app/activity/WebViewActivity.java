/*
 * Shows a web page in a WebView under a title bar. The URL and title come from intent extras, and
 * a progress bar tracks loading. The back key and the title bar's left button both walk back
 * through the page history first and close the screen only when no history is left.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.data.Constants;

/**
 * Shows the page given as INTENT_URL under the title INTENT_TITLE.
 */
public class WebViewActivity extends BLBaseActivity {
    @BindView(R.id.title_layout)
    TitleBarLayout mTitleBarLayout;
    @BindView(R.id.view_web)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @Override
    protected void init() {
        String title = getIntent().getStringExtra(Constants.INTENT_TITLE);
        String url = getIntent().getStringExtra(Constants.INTENT_URL);
        // A missing title leaves whatever title the layout already shows.
        if (title != null) {
            mTitleBarLayout.setTitle(title);
        }
        // The left button goes through onBackPressed, so it steps back through page history just
        // like the back key.
        mTitleBarLayout.setLeftClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                onBackPressed();
            }
        });
        // The clients are attached before loadUrl, so the first page already updates the progress
        // bar and stays inside this screen.
        initWebView();
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    private void initWebView() {
        // WebChromeClient reports progress from 0 to 100, which matches this maximum.
        mProgressBar.setMax(100);
        // Links open inside this screen instead of a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar is shown while loading and hidden once progress reaches 100; a later
                // navigation shows it again.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The null check covers a call that arrives before binding or after the WebView is gone.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is destroyed before super.onDestroy.
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        // The base activity uses this layout id, and R.layout.activity_web_view must contain the
        // three bound ids.
        return R.layout.activity_web_view;
    }
}
