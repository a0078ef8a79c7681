/*
 * Wires a two-tab bottom TabLayout to a ViewPager, gives each tab a custom icon-and-title view,
 * and recolours titles as the selection changes. Callers chain setContext, setTabLayout and
 * setViewPager, then call build. setContext supplies the context and titles, and build needs all
 * three set. Tab selection and page changes are linked through setupWithViewPager, and taps on the
 * custom views also move the pager directly.
 */
package cn.com.welvaren.expert.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.welvaren.expert.R;

import com.google.android.material.tabs.TabLayout;

/**
 * @Description: 主页底部tab
 */
public class HomeBottomTabView {

    /**
     * 底部tab
     */
    private TabLayout mTabLayout;

    private ViewPager mViewPager;

    /**
     * 底部tab数据
     */
    private String[] mTitles;

    private Context mContext;

    /**
     * Every call returns a new instance, so each screen keeps its own state and nothing
     * outlives it.
     */
    public static HomeBottomTabView create(){
        return new HomeBottomTabView();
    }

    public HomeBottomTabView setContext(Context context){
        mContext = context;
        // Title indexes 0 and 1 match the two tabs that initTabLayout gives custom views.
        mTitles = new String[]{mContext.getString(R.string.home_page),mContext.getString(R.string.home_me)};

        return this;
    }

    public HomeBottomTabView setTabLayout(TabLayout tabLayout){
        mTabLayout = tabLayout;

        return this;
    }

    public HomeBottomTabView setViewPager(ViewPager viewPager){
        mViewPager = viewPager;

        return this;
    }

    public HomeBottomTabView build(){

        initTabLayout();

        return this;
    }

    /**
     * 初始化底部tab
     */
    private void initTabLayout(){
        // Tabs are created from the pager's adapter, so an adapter with at least two pages must
        // already be set. Otherwise getTabAt returns null for a missing tab.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.getTabAt(0).setCustomView(getTabView(0, R.drawable.tab_home_selector));
        mTabLayout.getTabAt(1).setCustomView(getTabView(1, R.drawable.tab_me_selector));

        mTabLayout.setTabRippleColorResource(R.color.transparent);

        //tab 选中事件监听
        tabSelectListener();

    }

    private View getTabView(final int position, int drawableId) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_bottom_tab_item, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.id_tv_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.id_iv_title);

        imageView.setImageResource(drawableId);
        txtTitle.setText(mTitles[position]);

        // Only the first tab starts in the selected colour, which matches the pager opening on
        // page 0. Later colour changes come from the selection listener.
        if(position == 0){
            txtTitle.setTextColor(mContext.getResources().getColor(R.color.theme_normal));
        } else {
            txtTitle.setTextColor(mContext.getResources().getColor(R.color.text_normal));
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the custom view switches the page. The TabLayout then follows the pager
                // and fires the selection listener, which recolours the titles.
                mViewPager.setCurrentItem(position);
            }
        });

        return view;
    }

    private void tabSelectListener(){
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void changeTabStatus(TabLayout.Tab tab, boolean isSelect) {
        View view = tab.getCustomView();
        // Tabs without a custom view are left unchanged.
        if (view == null) {
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.id_tv_title);
        if (isSelect) {
            textView.setTextColor(mContext.getResources().getColor(R.color.theme_normal));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_normal));
        }
    }

}
