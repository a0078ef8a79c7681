package cn.com.broadlink.tool.libs.common.pull;

import android.view.View;

public class PtrDefaultHandler {

    /**
     * True when the content is scrolled to its top, so a downward pull may start a refresh.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content == null || !content.canScrollVertically(-1);
    }
}
