/*
 * Shows the user's device groups in a pull-to-refresh list and lets them add, rename, delete and
 * open a group. Every change goes through the injected GroupPresenter, which answers through the
 * IGroupMvpView callbacks. onGroupList refills the shared mGroupList and passes it to the adapter,
 * onGroupSuccess triggers another fetch, and onErrorResult shows the error. The adapter owns edit
 * mode, and the activity mirrors it in mIsEdit to block navigation and to label the title-bar
 * button. The list is fetched on every resume and every pull-down, and both the success and error
 * paths end the pull animation through refreshComplete.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.customview.BLEditDialog;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrDefaultHandler;
import cn.com.broadlink.tool.libs.common.pull.PtrFrameLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrHandler;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.adapter.GroupAdapter;
import cn.com.welvaren.expert.app.contract.IGroupMvpView;
import cn.com.welvaren.expert.app.presenter.GroupPresenter;
import cn.com.welvaren.expert.platform.service.data.GroupInfo;

import com.alibaba.fastjson.JSON;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeviceGroupActivity extends BLBaseActivity implements IGroupMvpView {

    /**
     * Assigned by AndroidInjection.inject in onCreate before super.onCreate runs, so it is already
     * set for anything the base onCreate reaches.
     */
    @Inject
    GroupPresenter mGroupPresenter;

    @BindView(R.id.pull_refresh)
    PtrClassicFrameLayout mPullRefreshView;
    @BindView(R.id.rlv_group)
    RecyclerView          mGroupListView;
    @BindView(R.id.btn_add_group)
    Button                mBtnAddGroup;

    private TitleBarLayout   mTitleBarLayout;

    /**
     * Refilled in place by onGroupList rather than reassigned, so the reference given to the
     * adapter in initSubListView stays the one the click handlers index by position.
     */
    private List<GroupInfo> mGroupList = new ArrayList();
    private GroupAdapter    mGroupAdapter = null;
    /**
     * Mirrors the adapter's edit state and is changed only by switchEdit; while true, a tap on a
     * row does not open the detail screen.
     */
    private boolean mIsEdit = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_group;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection must precede super.onCreate so that getPresenterArray and init see a non-null
        // mGroupPresenter if the base onCreate calls them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        initTitleView();
        // Must run before setListener, which registers the item listener on the adapter created
        // here; in the other order mGroupAdapter would still be null.
        initSubListView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so device counts changed on the detail screen show on return.
        refreshGroupData();
    }

    private void initSubListView() {
        mGroupAdapter = new GroupAdapter(mContext, mGroupList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mGroupListView.setLayoutManager(layoutManager);
        mGroupListView.setAdapter(mGroupAdapter);
        mPullRefreshView.getHeader().setStyle(R.drawable.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal), getResources().getDrawable(R.drawable.animated_progress_style_blue));
    }

    private void initTitleView() {
        mTitleBarLayout = (TitleBarLayout) findViewById(R.id.title_layout);

        mTitleBarLayout.setRightTextClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                switchEdit();
            }
        });
    }

    private void setListener() {
        mPullRefreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the RecyclerView is scrolled to its top, judged on
                // mGroupListView rather than the passed content view.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mGroupListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshGroupData();
            }
        });
        //列表点击事件
        mGroupAdapter.setOnItemClickListener(new GroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // While editing, a tap on the row itself does nothing.
                if (mIsEdit) {
                    return;
                }
                Intent intent = new Intent(DeviceGroupActivity.this, DeviceGroupDetailActivity.class);
                // The whole GroupInfo is passed under "INTENT_DATE", the same key
                // DeviceGroupAddActivity reads in init; the cast throws ClassCastException at
                // runtime if GroupInfo is not Serializable.
                intent.putExtra("INTENT_DATE", (Serializable) mGroupList.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemDelete(final int position) {
                toDelGroupDialog(mGroupList.get(position));
            }

            @Override
            public void onItemEdit(final int position) {
                // Passing the existing group makes the dialog prefill its name and call
                // modifyGroup instead of addGroup.
                toAddGroupDialog(mGroupList.get(position));
            }
        });
        //添加按钮
        mBtnAddGroup.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Edit mode is left first, so the list is back in normal mode before the add
                // dialog appears.
                if (mIsEdit) {
                    switchEdit();
                }
                toAddGroupDialog(null);
            }
        });
    }

    /**
     * 切换编辑
     */
    private void switchEdit() {
        // The adapter flips its own mode and returns the new state; the title button then reads
        // "complete" while editing and "edit" otherwise.
        mIsEdit = mGroupAdapter.switchEdit();
        if (mIsEdit) {
            mTitleBarLayout.setRightText(getString(R.string.complete));
        } else {
            mTitleBarLayout.setRightText(getString(R.string.edit));
        }
    }

    /**
     * 删除群组对话框
     */
    private void toDelGroupDialog(final GroupInfo groupInfo){
        // The group is deleted only on confirm, and mGroupList is not changed here; the list
        // changes only when the presenter reports back.
        BLAlertDialog.Builder(mContext)
                .setMessage(String.format(getString(R.string.group_delete_confirm),groupInfo.getName()))
                .setConfirmButton(getString(R.string.delete), getResources().getColor(R.color.red), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        mGroupPresenter.deleteGroup(groupInfo.getId());
                    }
                })
                .setCancelButton(getString(R.string.cancel))
                .show();
    }

    /**
     * 刷新群组列表
     */
    private void refreshGroupData() {
        // The result comes back through onGroupList on success or onErrorResult on failure.
        mGroupPresenter.getGroupList(null);
    }

    /**
     * 添加群组对话框
     * @param groupInfo 不为空，表示修改
     */
    private void toAddGroupDialog(final GroupInfo groupInfo) {
        BLEditDialog.Builder(DeviceGroupActivity.this)
                .setValue(groupInfo!= null?groupInfo.getName():"")
                .setTitle(getString(R.string.str_group_name))
                .setCancelButton(R.string.cancel, new BLEditDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(String value) {
                        closeInputMethod();
                    }
                })
                .setConfirmButton(R.string.sure, getResources().getColor(R.color.theme_normal), new BLEditDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(String value) {
                        closeInputMethod();
                        // Trimmed before validation, so input made only of spaces counts as empty:
                        // "  Kitchen " is saved as "Kitchen", while "   " shows the input-error
                        // toast.
                        value = value.trim();
                        if (TextUtils.isEmpty(value)
                                || BLRegexUtils.isEmoji(value)
                                || BLRegexUtils.isSpecialChar(value)) {
                            showToast(R.string.str_input_error);
                        } else {
                            if (groupInfo != null) {
                                mGroupPresenter.modifyGroup(groupInfo.getId(), value);
                            } else {
                                mGroupPresenter.addGroup(value);
                            }
                        }
                    }
                })
                .show();
    }

    @Override
    public void onGroupSuccess() {
        // A reported success is followed by a full reload rather than a local edit of mGroupList.
        refreshGroupData();
    }

    @Override
    public void onErrorResult(String code, String message) {
        // Message and code are joined with no separator, and refreshComplete still stops a pull
        // animation that is in progress.
        showToast(message + code);
        refreshComplete();
    }

    @Override
    public void onGroupList(final String code, final List<GroupInfo> groupList) {
        BLLogUtils.d("onGroupList:" + JSON.toJSONString(groupList));
        // A null list leaves the old rows on screen, while an empty list clears them;
        // refreshComplete runs in both cases.
        if (groupList != null) {
            mGroupList.clear();
            mGroupList.addAll(groupList);
            mGroupAdapter.refreshList(mGroupList);
        }
        refreshComplete();
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Exposes the injected presenter to the base activity's presenter handling.
        return new IMvpPresenter[]{mGroupPresenter};
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        // The activity itself is returned as the RxLifecycle provider, which compiles only because
        // BLBaseActivity implements LifecycleProvider.
        return this;
    }

    @Override
    public void showProgressView() {
        showLoading("");
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

    private void refreshComplete() {
        // The null check covers callbacks that arrive after unbind has cleared the field;
        // isRefreshing skips the call when the load came from onResume or a dialog action rather
        // than a pull.
        if (mPullRefreshView != null && mPullRefreshView.isRefreshing()){
            mPullRefreshView.refreshComplete();
        }
    }
}
