/*
 * Edits the value of one parameter row and hands the updated value map back to the screen that
 * started it. init reads the device, the row and the value map from the same intent keys
 * ParamDetailActivity sends. initView shows the name with its unit, the current value and the
 * description. Saving checks that the text is non-empty and within min and max, asks for
 * confirmation, then stores the value under the row's key and finishes with RESULT_OK. Nothing is
 * sent to the device by the save path, and the list and value-map callbacks here do nothing.
 */
package cn.com.welvaren.expert.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IParamSetMvp;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.ParamSetData;
import cn.com.welvaren.expert.app.presenter.ParamSetPresenter;
import cn.com.welvaren.expert.app.view.BLInputTextView;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ParamEditActivity extends BLBaseActivity implements IParamSetMvp {

    @Inject
    ParamSetPresenter               mParamSetPresenter;

    @BindView(R.id.tv_param_name)
    TextView                        mParamName;

    @BindView(R.id.edit_param)
    BLInputTextView                 mEditParamValue;

    @BindView(R.id.tv_param_desc)
    TextView                        mParamDesc;

    private DeviceData              mDeviceData;

    private ParamSetData            mParamSetData;

    /**
     * init replaces this with the caller's map, which holds every value entered so far. This
     * screen adds or overwrites only one key.
     */
    private HashMap<String, String> mParamValueMap = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_param_edit;
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));

        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        mParamSetData = (ParamSetData) getIntent().getSerializableExtra("INTENT_DATE");
        // The caller must send this extra, because toSetParam writes into the map without a null
        // check.
        mParamValueMap = (HashMap<String, String>) getIntent().getSerializableExtra("INTENT_DATA_MAP");

        initView();
    }

    private void initView() {
        // For example, name "Temp" with unit "C" shows "Temp (C)", and an empty unit shows just
        // "Temp".
        if (!TextUtils.isEmpty(mParamSetData.getUnit())) {
            mParamName.setText(String.format("%s (%s)", mParamSetData.getParamName(), mParamSetData.getUnit()));
        }else{
            mParamName.setText(mParamSetData.getParamName());
        }

        String value = mParamSetData.getValue();
        // "/" is the list's no-value placeholder, so the field opens empty instead of showing a
        // slash.
        mEditParamValue.setText("/".equals(value) ? "" : value);
        mParamDesc.setText(mParamSetData.getDesc());
    }

    @OnClick(R.id.btn_save)
    protected void toSave() {
        final String inputValue = mEditParamValue.getText();
        // Empty text gets its own message before the range check runs.
        if (TextUtils.isEmpty(inputValue)) {
            showToast(getString(R.string.data_input_empty));
            return;
        }

        if (!checkValueRight(inputValue)) {
            showToast(getString(R.string.data_input_error));
            return;
        }
        BLAlertDialog.Builder(mContext).setMessage(String.format(getString(R.string.data_edit_confirm), inputValue))
                .setConfirmButton(getString(R.string.sure), getResources().getColor(R.color.theme_normal), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        toSetParam(inputValue);
                    }
                }).setCancelButton(getString(R.string.cancel))
                .show();
    }

    private boolean checkValueRight(String inputValue) {
        String max = mParamSetData.getMax();
        String min  = mParamSetData.getMin();

        // The range applies only when both bounds are given. With either bound missing, any
        // non-empty text passes, numeric or not.
        if(!TextUtils.isEmpty(max) && !TextUtils.isEmpty(min)){
            double maxValue = Double.parseDouble(max);
            double minValue = Double.parseDouble(min);
            double value = 0;
            try {
                // Non-numeric text is rejected here. The bounds are inclusive: with min "0" and
                // max "100", "100" passes, while "100.5" and "-1" fail.
                value = Double.parseDouble(inputValue);
            }catch (Exception e){
                e.printStackTrace();
                return false;
            }

            if(value < minValue || value > maxValue){
                return false;
            }
        }

        return true;
    }

    private void toSetParam(String value) {
        // Uses the row's param key, which is the key ParamDetailActivity.refreshListView looks up.
        mParamValueMap.put(mParamSetData.getParam(), value);
        Intent intent = new Intent();
        intent.putExtra("INTENT_DATA_MAP", mParamValueMap);
        // The caller applies the map to its rows. The device write happens only from the caller's
        // Set button.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onParamList(List<ParamSetData> list) {

    }

    @Override
    public void onParamValueMap(HashMap<String, String> paramValueMap) {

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
        showLoading("");
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

    @Override
    public void onErrorResult(String errorCode, String errorString) {
        showToast(errorString + errorCode);
    }

    @Override
    public void onSetSuccess() {
        // Finishes with RESULT_OK but, unlike toSetParam, with no data intent.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
