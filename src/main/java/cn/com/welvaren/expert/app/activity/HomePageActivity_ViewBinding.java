/*
 * Assigns the tab layout, pager and shadow view fields by id, failing if any view is missing or
 * has the wrong type. unbind clears the fields once and throws if called a second time.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.NoScrollViewPager;

import com.google.android.material.tabs.TabLayout;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // Uses the window's decor view as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'mViewPager'", NoScrollViewPager.class);
    target.mHomeTabShadowView = Utils.findRequiredView(source, R.id.home_tab_shadow, "field 'mHomeTabShadowView'");
  }

  @Override
  public void unbind() {
    HomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mHomeTabShadowView = null;
  }
}
