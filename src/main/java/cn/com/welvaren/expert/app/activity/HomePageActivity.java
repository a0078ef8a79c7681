/*
 * Hosts two bottom tabs, a home page and a "me" page, in a pager driven by the tab layout, and
 * handles Back. While the home fragment reports its filter popup as showing, touch events are
 * consumed and Back closes the popup. Otherwise Back follows a two-press rule. The first press
 * sets mCanExit and shows a hint, and a timer clears the flag 1.5 seconds later. A second press
 * within that window finishes the activity.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.BLBaseFragment;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.fragment.HomeFragment;
import cn.com.welvaren.expert.app.fragment.MeFragment;
import cn.com.welvaren.expert.app.view.HomeBottomTabView;
import cn.com.welvaren.expert.app.view.NoScrollViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomePageActivity extends BLBaseActivity {

    @BindView(R.id.id_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.id_vp)
    NoScrollViewPager mViewPager;
    @BindView(R.id.home_tab_shadow)
    View mHomeTabShadowView;

    private Timer mExitTimer;
    /**
     * Written on the timer thread and read on the main thread.
     */
    private boolean mCanExit;

    /**
     * Kept separately so the touch and Back handling can ask about its popup.
     */
    private HomeFragment mHomeFragment;

    private List<BLBaseFragment> mTableFragmentList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_homepage;
    }

    @Override
    protected void init() {
        initBottomTabView();
    }

    private void initBottomTabView() {
        // Clearing first keeps the list at exactly two entries if this runs again.
        mTableFragmentList.clear();
        mHomeFragment = new HomeFragment();
        mTableFragmentList.add(mHomeFragment);
        mTableFragmentList.add(new MeFragment());

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                mTableFragmentList);

        mViewPager.setAdapter(tabPagerAdapter);

        // Setup bottom Tab View
        HomeBottomTabView.create()
                .setContext(HomePageActivity.this)
                .setViewPager(mViewPager)
                .setTabLayout(mTabLayout)
                .build();
    }

    public void showTabShadow(boolean show) {
        mHomeTabShadowView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true marks the event as handled, so the activity's own views get no touches
        // while the popup shows.
        if (mHomeFragment != null && mHomeFragment.filterPopupShowing()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        if (mHomeFragment != null && mHomeFragment.filterPopupShowing()) {
            mHomeFragment.hidePopupWindow();
        } else {
            clickBack();
        }
    }

    private void clickBack() {
        if (mCanExit) {
            finish();
        } else {
            mCanExit = true;
            // The hint is skipped if the activity is already finishing.
            if (!isFinishing()) {
                showToast(R.string.double_click_exit);
            }
            // Each Timer runs its own thread, so any earlier one is cancelled before it is
            // replaced.
            if (mExitTimer != null) {
                mExitTimer.cancel();
            }
            mExitTimer = new Timer();
            mExitTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mCanExit = false;
                }
            }, 1500);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any pending reset task and its thread when the activity is destroyed.
        if (mExitTimer != null) {
            mExitTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Serves fragments by position from the list built in initBottomTabView, so no new instances
     * are created. The count is the list size, two here.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        private List<BLBaseFragment> mTableList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm, List<BLBaseFragment> list) {
            super(fm);
            this.mTableList = list;
        }

        @Override
        public BLBaseFragment getItem(int position) {
            return mTableList.get(position);
        }

        @Override
        public int getCount() {
            return mTableList.size();
        }
    }
}
