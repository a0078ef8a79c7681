package cn.com.broadlink.tool.libs.common.pull;

import android.view.View;

public interface PtrHandler {

    /**
     * Asked when a downward pull starts; false lets the content handle the gesture itself.
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
