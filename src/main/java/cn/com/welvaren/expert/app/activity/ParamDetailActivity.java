/*
 * Shows one parameter group of a device as a list of rows and lets the user read values from the
 * device, edit one row in ParamEditActivity, and write all entered values back. The rows come from
 * the presenter's cache when it has any; otherwise a query is sent and the reply arrives in
 * onParamList. mParamValueMap is the shared state between these paths. Presenter replies, the map
 * returned by the edit screen and the set request all pass through it, and refreshListView copies
 * it into the row values. mIsRefresh records whether the last request was a get or a set, so the
 * loading text matches.
 */
package cn.com.welvaren.expert.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.adapter.ParamsSetAdapter;
import cn.com.welvaren.expert.app.contract.IParamSetMvp;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.ParamSetData;
import cn.com.welvaren.expert.app.presenter.ParamSetPresenter;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ParamDetailActivity extends BLBaseActivity implements IParamSetMvp {

    /**
     * Set by ParamDetailActivity_MembersInjector. Queries, get and set all go through it, and its
     * replies come back through the IParamSetMvp callbacks below.
     */
    @Inject
    ParamSetPresenter                         mParamSetPresenter;

    @BindView(R.id.rlv_param_set)
    RecyclerView                              mParamListView;

    @BindView(R.id.btn_set)
    Button                                    mBtnSet;

    private DeviceData                        mDeviceData;

    private ParamSetData                      mParamSetData;

    private TitleBarLayout                    mTitleBarLayout;
    private ParamsSetAdapter                  mParamsSetAdapter;

    /**
     * Request code for the edit screen. onActivityResult takes a value map back only when this
     * code matches.
     */
    private final int                         RESULT_EDIT_DATA  = 10;

    /**
     * The adapter is built over this same instance, so the list is changed in place and never
     * reassigned.
     */
    private List<ParamSetData>                mParamList        = new ArrayList<>();

    /**
     * True while a get runs and false while a set runs. Only showProgressView reads it.
     */
    private boolean                           mIsRefresh        = true;

    /**
     * Maps each parameter key to its value text. onParamValueMap stores only non-empty values.
     * onActivityResult replaces the whole map with the one the edit screen returns.
     */
    private HashMap<String, String>           mParamValueMap    = new HashMap<String, String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, the order AndroidInjection expects for
        // activities, so the presenter is set before init or getPresenterArray can reach it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_param_detail;
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));

        // Both extras must be present, because initTitleView and initView dereference them without
        // checks. The same keys are read by ParamEditActivity.
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        mParamSetData = (ParamSetData) getIntent().getSerializableExtra("INTENT_DATE");

        initTitleView();
        initView();
        setListener();
    }

    private void initTitleView() {
        mTitleBarLayout = (TitleBarLayout) findViewById(R.id.title_layout);
        mTitleBarLayout.setTitle(mParamSetData.getParamName());
    }

    private void initView() {
        mParamsSetAdapter = new ParamsSetAdapter(mContext, mParamList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mParamListView.setLayoutManager(layoutManager);
        mParamListView.setAdapter(mParamsSetAdapter);
        // The button follows the group's own settable flag. The act value of each row is checked
        // later, in checkInputComplete.
        mBtnSet.setEnabled(mParamSetData.isSettable());

        // A non-empty cache for this parameter key is shown at once. A null or empty cache
        // triggers queryParamData by device type, and its answer arrives later in onParamList.
        List<ParamSetData> cache = mParamSetPresenter.getParamDataCache(mParamSetData.getParam());
        if (cache == null || cache.isEmpty()) {
            mParamSetPresenter.queryParamData(mDeviceData.getDeviceType(), mParamSetData.getParam());
        } else {
            onParamList(cache);
        }
    }

    private void setListener() {
        mParamsSetAdapter.setOnItemClickListener(new ParamsSetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the tapped row, the original device extra and the whole current value
                // map. The edit screen adds its one value to that map and returns the map whole.
                Intent intent = new Intent(mContext, ParamEditActivity.class);
                intent.putExtra("INTENT_DATE", (Serializable) mParamList.get(position));
                intent.putExtra("INTENT_DEVICE",
                    getIntent().getSerializableExtra("INTENT_DEVICE"));
                intent.putExtra("INTENT_DATA_MAP", (Serializable) mParamValueMap);
                startActivityForResult(intent, RESULT_EDIT_DATA);
            }
        });
    }

    @OnClick(R.id.btn_get)
    protected void toQueryParamValues() {
        getParamValue();
    }

    @OnClick(R.id.btn_set)
    protected void toCheckAndSetParam() {
        // Checks every row, not only edited ones. For example, rows (get, "/") and (set, "25")
        // pass, but any (all, "/") row blocks the dialog.
        if (!checkInputComplete()) {
            showToast(getString(R.string.data_input_Incomplete));
            return;
        }
        // The write starts only when the user confirms. Cancel leaves the map and rows unchanged.
        BLAlertDialog.Builder(mContext)
                .setMessage(String.format(getString(R.string.device_param_set_confirm),
                        mParamSetData.getParamName()))
                .setConfirmButton(getString(R.string.sure), getResources().getColor(R.color.theme_normal), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        toSetParamValue();
                    }
                }).setCancelButton(getString(R.string.cancel))
                .show();
    }

    // A settable parameter still showing "/" has no value entered yet
    private boolean checkInputComplete() {
        for (ParamSetData paramSetData : mParamList) {
            String value = paramSetData.getValue();
            String act = paramSetData.getAct();
            if (("set".equals(act) || "all".equals(act)) && "/".equals(value)) {
                return false;
            }
        }
        return true;
    }

    private void getParamValue() {
        mIsRefresh = true;

        // A get sends only the group's parameter key with no values. The reply arrives in
        // onParamValueMap.
        mParamSetPresenter.operateParams(mDeviceData.getId(), mDeviceData.getDid(), mDeviceData.getGatewayDid(),
            "get", mParamSetData.getParam(), null);
    }

    private void toSetParamValue() {
        mIsRefresh = false;

        // A set sends the group's id together with the entire value map, so every value entered on
        // this screen goes out in one request.
        mParamSetPresenter.operateParams(mDeviceData.getId(), mDeviceData.getDid(), mDeviceData.getGatewayDid(),
            "set", mParamSetData.getId(), mParamValueMap);
    }

    private void refreshListView() {
        // A row with no entry in the map, or an empty one, falls back to "/". For example, with
        // map {a="3"}, rows a and b end up showing "3" and "/".
        for (ParamSetData paramSetData : mParamList) {
            String param = paramSetData.getParam();
            String value = mParamValueMap.get(param);
            if (TextUtils.isEmpty(value)) {
                value = "/";
            }
            paramSetData.setValue(value);
        }

        mParamsSetAdapter.refreshList(mParamList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit returns another result code, so the map and rows stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_EDIT_DATA) {
                // Swaps in the map that came back rather than merging into the old one. The
                // returned map already holds the old values plus the edited one.
                mParamValueMap = (HashMap<String, String>) data.getSerializableExtra("INTENT_DATA_MAP");
                refreshListView();
            }
        }
    }

    @Override
    public void onParamList(List<ParamSetData> list) {
        // Refills the same list instance the adapter was built over instead of swapping it. A null
        // list leaves it empty. The rows show this screen's own values, not those a cached row kept.
        mParamList.clear();
        if (list != null) {
            mParamList.addAll(list);
        }
        refreshListView();
    }

    @Override
    public void onParamValueMap(HashMap<String, String> paramValueMap) {
        // Rebuilds the map from the reply, keeping only keys that have a row here and a non-empty
        // value. For example, reply {a="1", b="", x="9"} with rows a and b gives map {a="1"} and
        // row values "1" and "/".
        mParamValueMap.clear();
        for (ParamSetData paramSetData : mParamList) {
            String param = paramSetData.getParam();
            String value = paramValueMap.get(param);
            paramSetData.setValue(TextUtils.isEmpty(value) ? "/" : value);
            if (!TextUtils.isEmpty(value)) {
                mParamValueMap.put(param, value);
            }
        }
        mParamsSetAdapter.refreshList(mParamList);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[] { mParamSetPresenter };
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void showProgressView() {
        // The text is chosen by the last request started here: refreshing after a get, setting
        // after a set.
        showLoading(mIsRefresh ? getString(R.string.refresh_ing) : getString(R.string.device_param_set_ing));
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

    @Override
    public void onErrorResult(String errorCode, String errorString) {
        // The message and the code are joined with no separator.
        showToast(errorString + errorCode);
    }

    @Override
    public void onSetSuccess() {
        showToast(getString(R.string.control_set_success));
    }
}
