/*
 * Robolectric UI tests that walk the account flows through the host driver inherited from
 * AppTestBase. They cover the first-run privacy dialog, routing at start, phone and company login,
 * SMS registration and password reset, the Me-tab edits, account deletion, logout and the About
 * pages. Each step finds a view by id or visible text and chains the next action. Results are
 * checked through the last toast, the current activity, the open dialog and the codes the host's
 * server records per phone. Several tests call restart and depend on state that outlives it, such
 * as the agreement choice, the saved account or a changed password.
 */
package cn.com.welvaren.expert;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;

import java.io.InputStream;
import java.time.Duration;

import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.welvaren.expert.app.activity.AboutAppActivity;
import cn.com.welvaren.expert.app.activity.AccountDelResultActivity;
import cn.com.welvaren.expert.app.activity.AccountDeleteActivity;
import cn.com.welvaren.expert.app.activity.AccountDeleteTipActivity;
import cn.com.welvaren.expert.app.activity.AccountInputActivity;
import cn.com.welvaren.expert.app.activity.AccountVCodeActivity;
import cn.com.welvaren.expert.app.activity.ContactUsActivity;
import cn.com.welvaren.expert.app.activity.HomePageActivity;
import cn.com.welvaren.expert.app.activity.LoginActivity;
import cn.com.welvaren.expert.app.activity.LoginCompanyActivity;
import cn.com.welvaren.expert.app.activity.UserInfoActivity;
import cn.com.welvaren.expert.app.activity.UserNameEditActivity;
import cn.com.welvaren.expert.app.activity.WebViewActivity;
import cn.com.welvaren.expert.app.view.BLInputTextView;

import stub.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, login, registration, password and account jobs and the Home/Me shell. */
public class AccountJobsTest extends AppTestBase {
    /**
     * The bundled pages that the agreement and privacy links must load. assertPage removes the
     * asset prefix to open the same files directly.
     */
    private static final String AGREEMENT = "file:///android_asset/app-h5-service_agreement/index.html";
    private static final String PRIVACY = "file:///android_asset/app-h5-privacy_notice/index.html";
    private static final String NEW_PHONE = "13700137000";
    /**
     * The company name typed into the company field. The suggestion check expects it to be the
     * only match for the fragment typed there.
     */
    private static final String COMPANY = "示例电气有限公司";

    @Test
    public void privacyDialogOpensPagesAndAsksAgainAfterExit() throws Exception {
        // On a fresh start the privacy dialog is up before any screen is used.
        assertNotNull(host.dialog());
        host.tapLink(str(R.string.terms_agreement));
        assertPage(str(R.string.user_agreement), AGREEMENT);
        host.tapLink(str(R.string.terms_privacy));
        assertPage(str(R.string.user_privacy), PRIVACY);

        host.tap(str(R.string.common_exit));
        // Exiting from the dialog leaves no current activity. The restart that follows shows that
        // choosing exit was not remembered.
        assertNull("exit closes the app", host.current());
        host.restart();
        assertNotNull("asked again after exit", host.dialog());
        // Every tap on the agree button in these tests is followed by a 600 ms wait before the
        // next screen is checked.
        host.tap(str(R.string.common_agree)).waitFor(600);
        host.restart();
        assertNull("agreement remembered", host.dialog());
        host.current(LoginActivity.class);
    }

    @Test
    public void startRoutesToHomeWhenLoggedInAndBackTwiceLeaves() {
        host.tap(str(R.string.common_agree)).waitFor(600);
        host.current(LoginActivity.class);
        login(ACCOUNT, PASSWORD);
        HomePageActivity home = host.current(HomePageActivity.class);
        assertTrue(host.shows(str(R.string.home_page)) && host.shows(str(R.string.home_me)));

        // The first back press only shows the double-press hint. A second press 1700 ms later is
        // outside the exit window and hints again. An immediate third press then closes the app.
        host.back();
        assertEquals(str(R.string.double_click_exit), host.lastToast());
        host.waitFor(1700).back();
        assertFalse("a late second press only hints again", home.isFinishing());
        host.back();
        assertNull(host.current());

        // A logged-in restart goes straight to Home, with no privacy dialog.
        host.restart();
        assertNull(host.dialog());
        host.current(HomePageActivity.class);
    }

    @Test
    public void logInWithPasswordRefusesBadInputAndRemembersAccount() {
        host.tap(str(R.string.common_agree)).waitFor(600);
        // A 5-character password keeps the login button disabled.
        host.type("edit_account", ACCOUNT).type("edit_password", "abc12");
        assertFalse("6 characters needed", host.view("btn_login").isEnabled());
        host.type("edit_password", "wrong123").tap("btn_login");
        assertTrue(host.lastToast(), host.lastToast().contains("密码错误"));
        host.current(LoginActivity.class);

        host.type("edit_account", "");
        assertFalse(host.view("btn_login").isEnabled());
        host.view("btn_login").performClick(); // the click's own guard behind the disabled button
        host.settle();
        assertEquals(str(R.string.account_not_null), host.lastToast());

        // Tapping the label text toggles the save-account checkbox.
        host.type("edit_account", ACCOUNT).type("edit_password", PASSWORD).tap(str(R.string.acc_save_account));
        assertTrue(((CheckBox) host.view("cb_save_account")).isChecked());
        host.tap("btn_login").current(HomePageActivity.class);
        logout();
        // After logout the saved account is filled back into the login field, and the box stays
        // ticked.
        assertEquals(ACCOUNT, field("edit_account"));
        assertTrue(((CheckBox) host.view("cb_save_account")).isChecked());
    }

    @Test
    public void companyLoginSuggestsCompaniesAndRefusesBadInput() {
        host.tap(str(R.string.common_agree)).waitFor(600);
        View link = host.find(str(R.string.acc_login_company));
        // The company-login link must sit in the right half of its parent bar.
        assertTrue("the title bar's text stands at its right", link.getLeft() > ((View) link.getParent()).getWidth() / 2);
        host.tap(str(R.string.acc_login_company)).current(LoginCompanyActivity.class);
        host.type("edit_account", COMPANY_ACCOUNT).type("edit_password", PASSWORD).tap("btn_login");
        // With no company chosen, login is refused with the input_company toast.
        assertEquals(str(R.string.input_company), host.lastToast());

        // the suggestions are the adapter's filtered items (the host shows no drop-down windows)
        AutoCompleteTextView company = (AutoCompleteTextView) host.view("select_company");
        // A fragment of the name filters the adapter down to exactly one entry.
        host.type("select_company", "电气");
        assertEquals(1, company.getAdapter().getCount());
        assertEquals(COMPANY, company.getAdapter().getItem(0));
        host.type("select_company", "智能");
        assertEquals("project 74 is not suggested", 0, company.getAdapter().getCount());

        // A name that is not in the list is refused. A known name with the agreement unticked
        // opens the accept-first dialog instead of logging in.
        host.type("select_company", "无此企业").tap("btn_login");
        assertEquals(str(R.string.input_company_error), host.lastToast());
        host.type("select_company", COMPANY).tap("btn_login");
        assertTrue(host.dialog() != null && host.shows(str(R.string.terms_accept_first)));
        host.tap(str(R.string.ok));

        host.tap("cb_agree").tap("btn_login").current(HomePageActivity.class);
        // A company login stores that company's project id in the app settings.
        assertEquals("101", APPSettingConfig.info().getProjectId());
        openMe();
        assertEquals("王经理", host.text("tv_user_name"));
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        host.tap(str(R.string.common_agree)).waitFor(600);
        host.tap("tv_register").current(AccountInputActivity.class);
        assertEquals(str(R.string.register_phone), host.text("tv_title"));
        // Ten digits keep the code button disabled. Eleven digits starting with 12 are refused by
        // the number check, while 13700137000 goes on.
        host.type("edit_phone", "1370013700");
        assertFalse("11 digits needed", host.view("btn_get_v_code").isEnabled());
        host.type("edit_phone", "12700137000").tap("btn_get_v_code");
        assertEquals(str(R.string.input_phone_number_check), host.lastToast());
        host.type("edit_phone", NEW_PHONE).tap("btn_get_v_code");
        assertTrue(host.shows(str(R.string.terms_accept_first)));
        host.tap(str(R.string.ok)).tap("cb_agree").tap("btn_get_v_code");

        host.current(AccountVCodeActivity.class);
        // The code is read from the host's server rather than from any message.
        String code = host.server.lastCode(NEW_PHONE);
        assertNotNull(code);
        // "abcdef" has no digit, so the input_new_pwd hint is shown.
        host.type("v_verify_code", code).type("edit_password", "abcdef").type("edit_password_again", "abcdef").tap("btn_next");
        assertEquals("letters and digits", str(R.string.input_new_pwd), host.lastToast());
        // The two passwords differ only in their last character, which is enough to refuse them.
        host.type("edit_password", "new12345").type("edit_password_again", "new12346").tap("btn_next");
        assertEquals(str(R.string.input_pwd_again_error), host.lastToast());
        host.type("edit_password_again", "new12345").tap("btn_next");
        // The success toast joins two strings, and the flow returns to the login screen.
        assertEquals(str(R.string.register_success) + str(R.string.login_again), host.lastToast());

        host.current(LoginActivity.class);
        login(NEW_PHONE, "new12345");
        openMe();
        assertEquals(NEW_PHONE, host.text("tv_user_account"));
    }

    @Test
    public void resetPasswordWithSmsCode() {
        host.tap(str(R.string.common_agree)).waitFor(600);
        host.tap("tv_forgot_pwd");
        assertEquals(str(R.string.password_reset), host.text("tv_title"));
        // The reset screen has no agreement checkbox.
        assertFalse("no agreement on reset", host.shows("cb_agree"));
        requestCode(ACCOUNT);
        // "000000" is not the issued code, so the server's wrong-code text appears in the toast.
        host.type("v_verify_code", "000000").type("edit_password", "reset123").type("edit_password_again", "reset123").tap("btn_next");
        assertTrue("wrong code refused: " + host.lastToast(), host.lastToast().contains("验证码错误"));
        // Only the code is retyped; both password fields keep their earlier values.
        host.type("v_verify_code", host.server.lastCode(ACCOUNT)).tap("btn_next");
        assertEquals(str(R.string.mod_success) + str(R.string.login_again), host.lastToast());

        host.current(LoginActivity.class);
        // After the reset the old password is refused.
        assertLoginRefused(ACCOUNT, PASSWORD, "密码错误");
        login(ACCOUNT, "reset123");
    }

    @Test
    public void resendOnlySendsNewCodeAndRestartsCountdown() {
        host.tap(str(R.string.common_agree)).waitFor(600);
        host.tap("tv_forgot_pwd");
        requestCode(OTHER_ACCOUNT);
        // The resend control is the second child of the code view.
        TextView resend = (TextView) ((ViewGroup) host.view("v_verify_code")).getChildAt(1);
        assertFalse("resend waits for the countdown", resend.isEnabled());
        // Idling 61 seconds runs past the 60-second countdown, so resend becomes tappable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        host.settle().tap("重新发送");

        host.current(AccountVCodeActivity.class);
        assertNull(host.dialog());
        // Resending keeps the code screen open with no dialog and restarts the countdown text at
        // 60s. The following check shows that the form was not submitted.
        assertEquals("countdown restarted", "60s", resend.getText().toString());
        assertFalse(resend.isEnabled());
        assertNotEquals(str(R.string.mod_success) + str(R.string.login_again), host.lastToast());
        host.type("v_verify_code", host.server.lastCode(OTHER_ACCOUNT)).type("edit_password", "again123").type("edit_password_again", "again123").tap("btn_next");
        assertEquals(str(R.string.mod_success) + str(R.string.login_again), host.lastToast());
        login(OTHER_ACCOUNT, "again123");
    }

    @Test
    public void meTabEditsNameAndChangesPassword() {
        login(ACCOUNT, PASSWORD);
        openMe();
        assertEquals(ACCOUNT, host.text("tv_user_account"));
        assertEquals("张工", host.text("tv_user_name"));

        host.tap("rl_user_info").tap("slv_nick_name").current(UserNameEditActivity.class);
        // An empty name is refused before any request is sent.
        host.type("edit_name", "").tap("btn_complete");
        assertEquals(str(R.string.nick_name_not_null), host.lastToast());
        host.type("edit_name", "张工程师").tap("btn_complete");
        assertEquals(str(R.string.mod_success), host.lastToast());
        host.current(UserInfoActivity.class);
        assertTrue(host.shows("张工程师"));

        // A wrong old password is refused with the server's message. The letters-only "abcdefg" is
        // then refused by the format hint.
        host.tap("slv_mod_pwd").type("edit_old_pwd", "wrong123").type("edit_new_pwd", "newpwd12").tap("btn_next");
        assertTrue(host.lastToast(), host.lastToast().contains("原密码错误"));
        host.type("edit_old_pwd", PASSWORD).type("edit_new_pwd", "abcdefg").tap("btn_next");
        assertEquals(str(R.string.input_new_pwd), host.lastToast());
        host.type("edit_new_pwd", "newpwd12").tap("btn_next");
        assertEquals(str(R.string.mod_success) + str(R.string.login_again), host.lastToast());
        // Finishing the login screen leaves no activity, which shows that the password change
        // closed the screens behind it.
        host.current(LoginActivity.class).finish();
        host.settle();
        assertNull("other screens closed", host.current());

        host.restart();
        assertLoginRefused(ACCOUNT, PASSWORD, "密码错误");
        login(ACCOUNT, "newpwd12");
        openMe();
        // After logging in again the edited name is still shown, so the server kept it.
        assertEquals("server kept the name", "张工程师", host.text("tv_user_name"));
    }

    @Test
    public void deleteAccountAfterWrongThenRightPassword() {
        login(ACCOUNT, PASSWORD);
        openMe();
        host.tap("rl_user_info").tap("sv_del_account").current(AccountDeleteTipActivity.class);
        assertEquals(str(R.string.del_security_verification), host.text("tv_del_hint"));
        host.tap("btn_verification").current(AccountDeleteActivity.class);

        host.type("edit_password", "wrong123").tap("btn_delete");
        assertTrue(host.lastToast(), host.lastToast().contains("密码错误"));
        host.current(AccountDeleteActivity.class);
        // A failed delete keeps the session: the account name and access token are unchanged.
        assertEquals("still logged in", ACCOUNT, APPSettingConfig.info().getAccountName());
        assertNotEquals("null", APPSettingConfig.info().getAccessToken());

        host.type("edit_password", PASSWORD).tap("btn_delete");
        assertTrue(host.shows(str(R.string.account_delete_tip)));
        host.tap(str(R.string.delete)).current(AccountDelResultActivity.class);
        assertTrue(host.view("ll_success").isShown());
        // Three seconds of idle lets the result screen hand over to login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        host.settle().current(LoginActivity.class).finish();
        host.settle();
        assertNull("other screens closed", host.current());

        host.restart();
        // The deleted account is refused with the server's not-exist text.
        assertLoginRefused(ACCOUNT, PASSWORD, "账号不存在");
    }

    @Test
    public void companyAccountCannotDeleteItself() {
        host.tap(str(R.string.common_agree)).waitFor(600);
        host.tap(str(R.string.acc_login_company));
        host.type("select_company", COMPANY).type("edit_account", COMPANY_ACCOUNT).type("edit_password", PASSWORD);
        host.tap("cb_agree").tap("btn_login").current(HomePageActivity.class);
        openMe();
        host.tap("rl_user_info").tap("sv_del_account").current(AccountDeleteTipActivity.class);
        // A company account sees a different hint and has no verify button, so it cannot reach the
        // delete screen.
        assertEquals(str(R.string.company_account_delete_tip), host.text("tv_del_hint"));
        assertFalse(host.shows("btn_verification"));
    }

    @Test
    public void logOutClosesScreensAndNextStartOpensLogin() {
        login(OTHER_ACCOUNT, PASSWORD);
        openMe();
        host.tap("rl_user_info").tap("tv_logout");
        assertTrue(host.shows(str(R.string.logout_desc)));
        // Cancelling the confirm dialog keeps the user on the info screen.
        host.tap(str(R.string.cancel)).current(UserInfoActivity.class);
        host.tap("tv_logout").tap(str(R.string.sign_out));
        host.current(LoginActivity.class).finish();
        host.settle();
        assertNull("other screens closed", host.current());
        host.restart();
        host.current(LoginActivity.class);
    }

    @Test
    public void aboutShowsVersionPagesAndDownloadLinkAndContactUs() throws Exception {
        login(ACCOUNT, PASSWORD);
        openMe();
        host.tap("slv_about").current(AboutAppActivity.class);
        assertEquals("V1.1.12", host.text("tv_version"));
        host.tap("sv_user_agreement");
        assertPage(str(R.string.user_agreement), AGREEMENT);
        host.tap("sv_user_privacy");
        assertPage(str(R.string.user_privacy), PRIVACY);
        host.tap("tv_app_icon");
        // Tapping the icon fires exactly one external ACTION_VIEW intent carrying the download
        // link.
        assertEquals(1, host.external.size());
        assertEquals(Intent.ACTION_VIEW, host.external.get(0).getAction());
        assertEquals("https://www.pgyer.com/example-app", host.external.get(0).getDataString());

        // Going back from About returns to Home.
        host.back().current(HomePageActivity.class);
        host.tap("slv_contact_us").current(ContactUsActivity.class);
        assertTrue(host.shows(str(R.string.acc_contact_mail)));
    }

    /**
     * Switches to the Me tab by tapping its label.
     */
    private void openMe() {
        host.tap(str(R.string.home_me));
    }

    /**
     * Logs out through the info screen's confirm dialog and expects the login screen.
     */
    private void logout() {
        openMe();
        host.tap("rl_user_info").tap("tv_logout").tap(str(R.string.sign_out)).current(LoginActivity.class);
    }

    private String field(String id) {
        // BLInputTextView wraps its input, so its getText is read instead of a plain EditText's.
        return ((BLInputTextView) host.view(id)).getText();
    }

    /**
     * Expects to start and end on the login screen, with a toast containing the given text in
     * between.
     */
    private void assertLoginRefused(String account, String pwd, String message) {
        host.current(LoginActivity.class);
        host.type("edit_account", account).type("edit_password", pwd).tap("btn_login");
        assertTrue(host.lastToast(), host.lastToast().contains(message));
        host.current(LoginActivity.class);
    }

    /** From the phone screen to the code screen for this phone. */
    private void requestCode(String phone) {
        // Expects the phone screen, asks for a code and checks that the server issued one for this
        // phone.
        host.current(AccountInputActivity.class);
        host.type("edit_phone", phone).tap("btn_get_v_code").current(AccountVCodeActivity.class);
        assertNotNull(host.server.lastCode(phone));
    }

    /** The bundled page is open under its title; goes back from it. */
    private void assertPage(String title, String url) throws Exception {
        // Checks the WebView's last loaded URL and the page title. It then opens the asset to
        // confirm the file exists and has at least one byte, and finally goes back.
        WebViewActivity page = host.current(WebViewActivity.class);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.view_web)).getLastLoadedUrl());
        assertTrue(host.shows(title));
        try (InputStream in = Host.app().getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(in.read() >= 0);
        }
        host.back();
    }
}
