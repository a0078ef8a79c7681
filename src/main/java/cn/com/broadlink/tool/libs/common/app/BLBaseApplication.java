/*
 * Sets up the app process: onCreate builds the injection component and injects this object, then
 * runs a fixed series of start-up steps. These steps configure the OrmLite database location, load
 * SQLCipher's native libraries, and initialise the app and crash utilities. Finally they record
 * screen metrics and a base storage directory in static fields of BLSettings. attachBaseContext
 * runs before onCreate and installs MultiDex first. androidInjector hands out the injector filled
 * in by the component, so other Android components can request injection.
 */
package cn.com.broadlink.tool.libs.common.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import androidx.multidex.MultiDex;

import cn.com.broadlink.tool.libs.common.app.injection.BaseAppComponent;
import cn.com.broadlink.tool.libs.common.app.injection.DaggerBaseAppComponent;
import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.constants.LocalFileManager;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLCrashUtils;

import com.j256.ormlite.OrmLiteConfigs;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteDatabase;

public class BLBaseApplication extends Application implements HasAndroidInjector {

    private BaseAppComponent mDaggerBaseAppComponent;

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens before init(), so dispatchingAndroidInjector is already set when
        // start-up code or any component calls androidInjector().
        mDaggerBaseAppComponent = DaggerBaseAppComponent.create();
        mDaggerBaseAppComponent.inject(this);
        init();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Holds the value assigned by the component in onCreate; before onCreate has run it is
        // still null.
        return dispatchingAndroidInjector;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Android calls attachBaseContext before onCreate, so classes in secondary dex files can
        // be loaded by the time injection and init() run.
        MultiDex.install(this);
    }

    private void init() {
        //1.ormlite数据库的目录配置
        OrmLiteConfigs.getInstance().init(this, getPackageName());
        //2.加载sqlcipher的本地库
        SQLiteDatabase.loadLibs(this);
        //3.应用app的一些信息初始化
        BLAppUtils.init(this);
        //4.异常崩溃的收集
        BLCrashUtils.init();
        //5.系统app信息初始化
        initAppInfo();
    }

    //退出应用
    public void exitApp() {
        BLAppUtils.exitApp();
    }

    private void initAppInfo() {

        //屏幕信息
        queryPhoneWindowInfo();

        //基础目录
        initBaseDirectory(this);

    }


    /**
     * Uses the external storage root when it is mounted, otherwise the app's internal cache dir,
     * then appends Android/data/<package>. For example, it becomes
     * /storage/emulated/0/Android/data/<package> on a device with mounted external storage.
     */
    private static void initBaseDirectory(Context context) {
        //如果有SD卡则存储在SDCard上
        String baseFilePath = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory().getPath()
                : context.getCacheDir().getAbsolutePath();
        File file;
        file = new File(new File(baseFilePath, "Android"), "data");
        file = new File(file, context.getPackageName());
        // mkdirs creates any missing parent folders and does nothing if the folder already exists.
        file.mkdirs();
        BLSettings.BASE_PATH = file.getAbsolutePath();

        // 文件夹控制类初始化
        LocalFileManager.init();
    }

    /**
     * Stores dimensions in portrait terms, whatever the current orientation.
     */
    private void queryPhoneWindowInfo() {

        //屏幕信息
        BLSettings.P_HEIGHT = this.getResources().getDisplayMetrics().heightPixels;
        BLSettings.P_WIDTH = this.getResources().getDisplayMetrics().widthPixels;

        // The swap makes P_HEIGHT >= P_WIDTH. For example, a landscape reading of height 1080 and
        // width 1920 is stored as height 1920 and width 1080.
        if (BLSettings.P_HEIGHT < BLSettings.P_WIDTH) {
            int temp = BLSettings.P_HEIGHT;
            BLSettings.P_HEIGHT = BLSettings.P_WIDTH;
            BLSettings.P_WIDTH = temp;
        }

        //状态栏 导航栏高度
        BLSettings.STATUS_HEIGHT = getStatusBarHeight();
        BLSettings.NAVIGATION_HEIGHT = getNavigationBarHeight();
    }

    private int getNavigationBarHeight() {
        Resources resources = getResources();
        // Looks up the platform's own dimen by name in the "android" package rather than in app
        // resources.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    private int getStatusBarHeight() {
        int statusHeight = 0;
        try {
            // Reads the status bar dimen id by reflection on the internal R$dimen class. Any
            // failure, such as a missing class or field or denied access, leaves the height at 0.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            statusHeight = 0;
        }
        return statusHeight;
    }

}
