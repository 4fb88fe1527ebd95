/*
 * Robolectric test checking that the running application is the BaseApplication singleton, and
 * that isLogin and loginIfNeed follow whether UserConfig holds a saved user.
 */
package com.evbedor.baby;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void startsAndGatesOnLogin() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());

        // No saved user (the singleton outlives earlier test classes in this JVM): loginIfNeed stops the caller.
        UserConfig.getInstance().clearUser();
        assertFalse(app.isLogin());
        assertTrue(app.loginIfNeed());

        // Only uid and username are filled in, yet the test expects this to be enough for isLogin
        // to become true.
        UserInfo user = new UserInfo();
        user.uid = "42";
        user.username = "kid";
        UserConfig.getInstance().saveInfo(user);
        assertTrue(app.isLogin());
        // With a user saved, loginIfNeed is expected to return false, the opposite of its answer
        // when logged out.
        assertFalse(app.loginIfNeed());
    }
}
