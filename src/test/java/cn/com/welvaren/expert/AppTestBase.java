package cn.com.welvaren.expert;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.welvaren.expert.app.activity.HomePageActivity;
import stub.host.Host;

/** Starts the app from its launcher against a fresh stand-in server; seed accounts as in seed.json. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String ACCOUNT = "13800138000";
    protected static final String OTHER_ACCOUNT = "13800138001";
    protected static final String COMPANY_ACCOUNT = "13900139000";
    protected static final String PASSWORD = "abc12345";
    protected Host host;

    @Before
    public void startApp() throws Exception {
        host = Host.start();
    }

    @After
    public void stopApp() {
        host.stop();
    }

    protected static String str(int id, Object... args) {
        return Host.app().getString(id, args);
    }

    /** Agrees to the privacy terms and logs in with a project-74 account through the login screen. */
    protected void login(String account, String password) {
        if (host.dialog() != null) host.tap(str(R.string.common_agree)).waitFor(600);
        host.type("edit_account", account).type("edit_password", password).tap("btn_login");
        host.current(HomePageActivity.class);
    }
}
