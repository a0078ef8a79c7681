/*
 * Finds the title bar, web view and progress bar in a view tree and stores them in the
 * WebViewActivity's fields. A missing id or a view of another type throws during construction. No
 * listeners are attached, so unbind() only sets the three fields back to null.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.welvaren.expert.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view holds the content view, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleBarLayout'", TitleBarLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // This guard makes unbind() fail on a second call instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarLayout = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
