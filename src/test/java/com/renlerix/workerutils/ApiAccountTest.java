/*
 * Registers a new mobile with the SMS code the test backend logged for it, logs in, and reads the
 * account's details through the same ApiService the app builds. The details come back only after
 * the login's token is handed to App.
 */
package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.net.ApiService;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.RetrofitManager;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The account calls through RetrofitManager against the backend stand-in. */
public class ApiAccountTest extends AppTestBase {

    @Test
    public void registerLoginAndReadDetailsWithTheToken() throws Exception {
        ApiService api = RetrofitManager.build();
        String mobile = newMobile();
        // The code must be requested first, because smsCode returns what the backend last logged
        // for this mobile and is null before any code was sent.
        assertTrue(api.getVerifyCode(mobile, "rid").blockingFirst().isSuccess());
        Map<String, Object> form = new HashMap<>();
        form.put("mobile", mobile);
        form.put("password", "secret1");
        form.put("verify", smsCode(mobile));
        form.put("clientType", 4);
        assertTrue(api.register(form).blockingFirst().isSuccess());

        Map<String, Object> login = new HashMap<>();
        login.put("mobile", mobile);
        login.put("password", "secret1");
        login.put("clientType", 4);
        BaseData<UserDetailBean> user = api.login(login).blockingFirst();
        assertTrue(user.isSuccess());
        assertFalse(user.getData().getTokenId().isEmpty());

        // Without a token in App the details call is refused and answers with status 101 instead
        // of data.
        assertEquals(101, api.getDetails().blockingFirst().getStatus());
        // From here on the same ApiService sends the login's token, so the details must carry the
        // registered mobile and the login's id.
        App.getInstance().updateToken(user.getData().getTokenId());
        BaseData<UserDetailBean> details = api.getDetails().blockingFirst();
        assertEquals(mobile, details.getData().getMobile());
        assertEquals(user.getData().getId(), details.getData().getId());
    }
}
