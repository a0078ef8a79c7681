/*
 * Shows which phone numbers a device, named by an id string from the intent, is shared with, and
 * lets the user add or delete shares. Dagger fills in the presenter before super.onCreate. init
 * reads the id and sets up the list, and every onResume asks the presenter for users, which come
 * back through onDeviceSharedUsers. A delete goes through a confirm dialog to the presenter, and
 * its onSuccess shows a toast and queries again. The mIsQuery flag, set before each presenter
 * call, picks the text of the shared loading view.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.adapter.SharedUserAdapter;
import cn.com.welvaren.expert.app.contract.IDeviceShareMvpView;
import cn.com.welvaren.expert.app.presenter.DeviceSharePresenter;
import cn.com.welvaren.expert.platform.service.data.DeviceShareInfo;
import cn.com.welvaren.expert.platform.service.data.DeviceShareNumber;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DeviceShareDetailActivity extends BLBaseActivity implements IDeviceShareMvpView{

    private Context mContext = DeviceShareDetailActivity.this;

    @BindView(R.id.rlv_user_list)
    RecyclerView mUserListView;
    @BindView(R.id.tv_empty)
    TextView     mEmptyView;
    @BindView(R.id.tv_user_title)
    TextView     mUserTitle;

    private SharedUserAdapter mSharedUserAdapter;
    private String            mUuid;
    /**
     * Item click positions are looked up in this list, so it has to hold exactly what the adapter
     * shows; onDeviceSharedUsers refills it in place and then hands the same list to the adapter.
     */
    private List<String> mUserList  = new ArrayList<>();
    /**
     * True while a query is in flight, false while a delete is; showProgressView reads it to
     * choose between query and delete loading text.
     */
    private boolean      mIsQuery   = true;

    @Inject
    DeviceSharePresenter mDeviceSharePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so mDeviceSharePresenter is already set when later
        // lifecycle code reaches it.
        AndroidInjection.inject(DeviceShareDetailActivity.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_share_detail;
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        // Null when the extra is missing; getSharedUsers then never queries and the list stays
        // empty.
        mUuid = getIntent().getStringExtra("INTENT_DATE");
        initListView();
        // Must follow initListView, because it registers on the adapter created there.
        setListener();
    }

    private void initListView(){
        mSharedUserAdapter = new SharedUserAdapter(mContext, mUserList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mUserListView.setLayoutManager(layoutManager);
        mUserListView.setAdapter(mSharedUserAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on each resume picks up shares added in DeviceShareAddActivity once the user
        // comes back.
        getSharedUsers();
    }

    @OnClick(R.id.rl_add_share)
    protected void toAddShare() {
        Intent intent = new Intent(mContext, DeviceShareAddActivity.class);
        intent.putExtra("INTENT_DATE",mUuid);
        startActivity(intent);
    }

    private void setListener(){
        mSharedUserAdapter.setOnItemClickListener(new SharedUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                toDeleteShareUser(mUserList.get(position));
            }
        });
    }

    private void toDeleteShareUser(final String phone){
        BLAlertDialog.Builder(mContext)
                .setMessage(getString(R.string.device_share_delete_tip))
                .setConfirmButton(getString(R.string.delete), getResources().getColor(R.color.theme_normal), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        // Set before the call so the progress view shows delete text rather than
                        // query text.
                        mIsQuery = false;
                        mDeviceSharePresenter.deleteDeviceShared(mUuid, phone);
                    }
                })
                .setCancelButton(getString(R.string.cancel))
                .show();
    }

    private void getSharedUsers(){
        // No query and no empty-text update without a device id.
        if(!TextUtils.isEmpty(mUuid)){
            mIsQuery = true;
            mDeviceSharePresenter.getDeviceSharedUsers(mUuid);
            mEmptyView.setText(String.format(getString(R.string.device_share_user_empty), mUuid));
        }
    }

    @Override
    public void onDeviceSharedUsers(List<String> users) {
        // Clearing first makes the result replace the old list instead of adding to it.
        mUserList.clear();
        mUserList.addAll(users);
        // An empty result hides the title and list and shows the empty text, and a non-empty one
        // does the reverse.
        if (mUserList.isEmpty()){
            mEmptyView.setVisibility(View.VISIBLE);
            mUserListView.setVisibility(View.GONE);
            mUserTitle.setVisibility(View.GONE);
        }else {
            mEmptyView.setVisibility(View.GONE);
            mUserListView.setVisibility(View.VISIBLE);
            mUserTitle.setVisibility(View.VISIBLE);
        }
        mSharedUserAdapter.refreshList(mUserList);
    }

    @Override
    public void onShareDeviceList(List<DeviceShareInfo> sharedDeviceList) {

    }

    @Override
    public void onDeviceSharedNumber(HashMap<String, DeviceShareNumber> numMap) {

    }

    @Override
    public void onSuccess() {
        showToast(getString(R.string.delete_success));
        // Refetches after a delete; getSharedUsers sets mIsQuery back to true so the loading text
        // reads as a query again.
        getSharedUsers();
    }

    @Override
    public void onErrorResult(String code, String exc) {
        // The message and code are joined with no separator, so exc "failed" and code "-1" show as
        // "failed-1".
        showToast(exc + code);
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mDeviceSharePresenter};
    }

    @Override
    public void showProgressView() {
        showLoading(getString(mIsQuery ? R.string.query_ing : R.string.delete_ing));
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

}
