/*
 * Tests the SDK jobs that Unity calls as static methods on the game activity: login, logout,
 * payment, exit and lifecycle forwarding to the channel plugin. They run against the channel SDK
 * stubs, and results are read back from the log under the tags "Unity", "4399", "QuickSDK" and
 * "channel.4399".
 */
package com.dormefen.jqydy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.m4399.operate.OperateCenter;

import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class QuickSdkJobsTest {

    @Test
    public void loginAndLogoutReachUnity() {
        Game.start();
        UserInfo account = new UserInfo();
        account.setUID("abc");
        // Gives QuickSDK a signed-in account with uid "abc", so doLogin has someone to report.
        User.getInstance().setAccount(account);

        BasketballStarsActivity.doLogin(0);
        // The user id is the channel number put in front of the uid: "abc" becomes "4399abc".
        assertEquals("4399abc", BasketballStarsActivity.getUserId_2());
        BasketballStarsActivity.doLogout();
        // Logout sets the id to null rather than to an empty string.
        assertNull(BasketballStarsActivity.getUserId_2());
        BasketballStarsActivity.doLogin(0);
        // After logout a new login finds no account: the id stays null and OnLogin reports 0,
        // against 1 for the first login.
        assertNull(BasketballStarsActivity.getUserId_2());
        assertEquals(Arrays.asList("__XianYuSDK.OnLogin(1)", "__XianYuSDK.OnLogout(1)", "__XianYuSDK.OnLogin(0)"),
                Game.logged("Unity", "__XianYuSDK"));
    }

    @Test
    public void payGoesThroughTheChannelAndReportsItsResult() {
        ActivityController<BasketballStarsActivity> game = Game.start(null);
        BasketballStarsActivity.setGameRoleInfo(false, "Ann", "100", "7", "R9");
        // setGameRoleInfo logs the role id, then the name, under "QuickSDK"; the server arguments
        // "100" and "7" do not appear.
        assertEquals(Arrays.asList("role R9 Ann"), Game.logged("QuickSDK", "role"));

        // The amount "6.99" reaches recharge as 6, so it is cut to whole units, and a count of 3
        // turns the goods name into "3Gem"; with a count of 1 it stays "Gem". The stub answers
        // unpaid, so this pay reports 1 to Unity.
        BasketballStarsActivity.doPay("6.99", "Gem", 3, "p1", "u1", "s1");
        // The preset result applies only to the next recharge, since the stub resets it to unpaid
        // after use; it makes the second pay report 0.
        OperateCenter.setNextRechargeResult(true, 9000);
        BasketballStarsActivity.doPay("6", "Gem", 1, "p1", "u1", "s1");
        assertEquals(Arrays.asList("recharge amount=6 id=R9 goods=3Gem", "recharge amount=6 id=R9 goods=Gem"),
                Game.logged("4399", "recharge"));
        assertEquals(Arrays.asList("__XianYuSDK.payResultFromSDK(1)", "__XianYuSDK.payResultFromSDK(0)"),
                Game.logged("Unity", "__XianYuSDK"));

        // 9001 (still processing) reports a failure and leaves the payment open, so the next
        // resume reports a cancel, once.
        ShadowLog.clear();
        OperateCenter.setNextRechargeResult(true, 9001);
        BasketballStarsActivity.doPay("6", "Gem", 1, "p1", "u1", "s1");
        // Two full pause-resume cycles, yet the expected list holds only two results: the pay
        // itself and one resume.
        game.pause().resume().pause().resume();
        assertEquals(Arrays.asList("__XianYuSDK.payResultFromSDK(1)", "__XianYuSDK.payResultFromSDK(1)"),
                Game.logged("Unity", "__XianYuSDK"));

        ShadowLog.clear();
        // An amount that does not parse stops the payment before the channel is called: no
        // recharge line and no result for Unity.
        BasketballStarsActivity.doPay("six", "Gem", 1, "p1", "u1", "s1");
        assertEquals(Collections.emptyList(), Game.logged("4399", "recharge"));
        assertEquals(Collections.emptyList(), Game.logged("Unity", "__XianYuSDK"));
    }

    @Test
    public void exitFinishesTheActivity() {
        BasketballStarsActivity activity = Game.start();
        // exit is static and takes no activity, yet it finishes the instance started above.
        BasketballStarsActivity.exit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheChannelPlugin() {
        ActivityController<BasketballStarsActivity> game = Game.start(null);
        game.pause().stop().restart().resume().newIntent(new Intent());
        // Called directly with request code 1 and no data, since Robolectric's controller has no
        // step for activity results.
        game.get().onActivityResult(1, Activity.RESULT_OK, null);
        game.pause().stop().destroy();
        // The list begins with the application init and the init-finished lines logged during
        // setup, before onCreate; the second stop, restart and resume cycle appears in the same
        // order as the first.
        assertEquals(Arrays.asList("onApplicationInit", "onInitFinished isLogin=false", "onCreate", "onStart", "onResume_false", "onPause", "onStop", "onRestart",
                "onStart", "onResume_false", "onNewIntent", "onActivityResult", "onPause", "onStop", "onDestroy"),
                Game.logged("channel.4399", "on"));
        // The channel SDK's destroy is logged exactly once over the whole run.
        assertEquals(Arrays.asList("destroy"), Game.logged("4399", "destroy"));
    }
}
