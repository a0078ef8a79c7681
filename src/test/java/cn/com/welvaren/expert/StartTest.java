/*
 * Starts the app through Host before each test and stops it after. The test checks that a fresh
 * start shows the privacy consent dialog and that agreeing leads to the login screen. The class
 * does not extend AppTestBase, so no login happens first.
 */
package cn.com.welvaren.expert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.welvaren.expert.app.activity.LoginActivity;
import stub.host.Host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Host host;

    @Before
    public void start() throws Exception {
        host = Host.start();
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void firstStartAsksConsentThenOpensLogin() {
        assertNotNull("privacy dialog on first start", host.dialog());
        assertTrue(host.screen(), host.shows(Host.app().getString(R.string.terms_privacy)));
        // The wait lets the app move from the consent dialog to the login screen before current()
        // checks it.
        host.tap(Host.app().getString(R.string.common_agree)).waitFor(600);
        host.current(LoginActivity.class);
    }
}
