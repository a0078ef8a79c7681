package cn.com.welvaren.expert.platform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils;
import cn.com.welvaren.expert.platform.service.data.LoginResponse;
import stub.platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlatformApiManagerTest {
    private PlatformServer server;

    @Before
    public void startServer() throws Exception {
        server = PlatformServer.start(0);
        System.setProperty("platform.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("platform.baseUrl");
        server.stop();
    }

    @Test
    public void loginStoresTokenAndRefusesWrongPassword() {
        BaseDataResult<LoginResponse> ok = PlatformApiManager.getInstance()
                .accountLogin("13800138000", BLEncryptUtils.md5HexStr("abc12345"), "74").blockingFirst();
        assertTrue(ok.getErrmsg(), ok.isSuccess());
        LoginResponse info = ok.dataInfo(LoginResponse.class);
        assertEquals("13800138000", info.getAccountinfo().getAccountname());
        assertEquals(info.getToken(), APPSettingConfig.info().getAccessToken());
        assertEquals(info.getUid(), APPSettingConfig.info().getUserId());

        APPSettingConfig.info().logout();
        BaseDataResult<LoginResponse> refused = PlatformApiManager.getInstance()
                .accountLogin("13800138000", BLEncryptUtils.md5HexStr("wrong1"), "74").blockingFirst();
        assertFalse(refused.isSuccess());
        assertNotEquals(200, refused.getErrcode());
        assertEquals("null", APPSettingConfig.info().getAccessToken());
    }
}
