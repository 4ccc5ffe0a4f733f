/*
 * Runs YdMasterSDK through an ExampleGameActivity built fresh for each test. It checks what the
 * channel saw by reading JzUnionSDK's log lines, each a call name, a space and Arrays.toString of
 * the arguments. The adapter's answers reach a test through Result, which records onSuccess or
 * onFailed. JzUnionSDK's hooks (failNextLogin, omitNextToken, answerNextPay) are static and
 * cleared by the next matching call, so each must be set just before the call it is meant for. The
 * log holds only the current test's lines, which the exact-list assertions rely on.
 */
package com.yd.lib.csmaster.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jiaozi.sdk.union.api.JzUnionSDK;
import com.yd.lib.csmaster.example.ExampleGameActivity;
import com.yd.master.callback.CSMasterCallBack;
import com.yd.master.callback.CSMasterQuitCallBack;
import com.yd.master.contacts.CSMasterGameAction;
import com.yd.master.entity.CSMasterErrorInfo;
import com.yd.master.entity.pay.CSMasterCpPayInfo;
import com.yd.master.entity.user.CSMasterGotUserInfo;
import com.yd.master.entity.user.CSMasterPlatformSubUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The adapter's jobs, through the example game activity as the platform starts it, on the
 * stand-ins as they are.
 */
@RunWith(RobolectricTestRunner.class)
public class YdMasterSDKTest {
    private final CSMasterPlatformSubUserInfo role =
            new CSMasterPlatformSubUserInfo("r7", "Hero", "12", "s3", "Server 3");
    private ActivityController<ExampleGameActivity> controller;
    private ExampleGameActivity game;
    private YdMasterSDK sdk;

    /**
     * Keeps what a callback was given.
     */
    static class Result<T> implements CSMasterCallBack<T> {
        /**
         * Stays null unless onSuccess ran. assertFailed requires it to be null, so a callback that
         * both succeeded and failed does not pass.
         */
        T success;
        CSMasterErrorInfo error;

        @Override
        public void onSuccess(T result) {
            success = result;
        }

        @Override
        public void onFailed(CSMasterErrorInfo errorInfo) {
            error = errorInfo;
        }

        /**
         * If no failure arrived, error is null and getCode throws a NullPointerException, which
         * still fails the test.
         */
        void assertFailed(int code, String msg) {
            assertNull(success);
            assertEquals(code, error.getCode());
            assertEquals(msg, error.getMsg());
        }
    }

    @Before
    public void startGame() {
        // setup() runs create, start, postCreate, resume and visible. So the channel's onCreate
        // and its logout-listener registration are already logged when a test body starts.
        controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        game = controller.get();
        // This is the adapter the activity used. It may still hold state, such as the last role,
        // from earlier tests, which is why freshAdapter exists.
        sdk = YdMasterSDK.getInstance();
    }

    /**
     * The channel calls of one name, as logged by the channel stand-in.
     */
    private List<String> channelCalls(String call) {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(JzUnionSDK.TAG)) {
            // The " [" after the name keeps a call from matching a longer call name that starts
            // with the same letters.
            if (item.msg.startsWith(call + " [")) {
                // For example, with call "login", the line "login [Act@1]" yields the text from
                // index 5+1=6, that is "[Act@1]".
                calls.add(item.msg.substring(call.length() + 1));
            }
        }
        return calls;
    }

    private Result<Bundle> pay(String amount) {
        Result<Bundle> result = new Result<>();
        // Buys 2 of "Gems" for the shared role. The tests read the Result as soon as this returns,
        // so the whole chain must answer synchronously.
        sdk.doPayBySDK(game, new CSMasterCpPayInfo(role, amount, 2, "Gems"), result);
        return result;
    }

    /**
     * An adapter that no test has used yet, started on the game activity.
     */
    private YdMasterSDK freshAdapter() {
        // Uses new instead of getInstance, so it has no role or switch listener. Its onCreate
        // registers it with the channel, replacing the logout listener, since JzUnionSDK keeps
        // only the last one.
        YdMasterSDK fresh = new YdMasterSDK();
        fresh.initGameActivity(game);
        fresh.onCreate(game);
        return fresh;
    }

    @Test
    public void initHandsGameActivityToChannelAndRegistersAccountLoss() {
        // There is exactly one onCreate line, and it carries this test's activity.
        assertEquals(List.of("[" + game + "]"), channelCalls("onCreate"));
        // Checks only that the registered listener's printed form begins with YdMasterSDK's class
        // name.
        assertTrue(channelCalls("setOnSdkLogoutListener").get(0).startsWith("[" + YdMasterSDK.class.getName()));
    }

    @Test
    public void loginGivesPlatformUserOfChannelAccount() {
        Result<CSMasterGotUserInfo> result = new Result<>();
        sdk.login(game, result);
        assertNull(result.error);
        assertEquals("banma", result.success.getChannelName());
        assertEquals("jz_test_10001", result.success.getUserId());
        // The token is a new random UUID on each sign-in, so only its presence is checked.
        assertFalse(result.success.getToken().isEmpty());
        assertEquals(List.of("[" + game + "]"), channelCalls("login"));
    }

    @Test
    public void loginFailuresMapToLoginError() {
        Result<CSMasterGotUserInfo> failed = new Result<>();
        // login clears this hook before answering, so the second case below starts with a normal
        // sign-in.
        JzUnionSDK.failNextLogin("network down");
        sdk.login(game, failed);
        failed.assertFailed(-100103, "network down");

        Result<CSMasterGotUserInfo> noToken = new Result<>();
        JzUnionSDK.omitNextToken();
        sdk.login(game, noToken);
        // Without key_token, the test expects the same code as a channel failure but the adapter's
        // own fixed message instead of the channel's text.
        noToken.assertFailed(-100103, "登录失败");
    }

    @Test
    public void payReachesChannelAsWholePriceWithPlatformOrder() {
        // With no answerNextPay set, the channel answers "unpaid", expected as code -100204. The
        // pay line is still logged, so the order existed before the channel was asked.
        pay("12.50").assertFailed(-100204, "支付失败");
        String call = channelCalls("pay").get(0);
        // Group 1 is orderId and group 2 is the last colon-separated field of ext. Equal groups
        // mean ext ends with the same order id that was handed to the channel.
        Matcher order = Pattern.compile("orderId=(\\w+) .* ext=banma:banma_1001:(\\w+)]$").matcher(call);
        assertTrue(call, order.find());
        assertEquals(order.group(1), order.group(2));
        // "12.50" becomes price=12, and buyNum 2 passes through unchanged.
        assertTrue(call, call.startsWith("[" + game + ", price=12 buyNum=2 orderId="));
        assertTrue(call, call.contains(" productName=Gems roleId=r7 roleName=Hero roleLevel=12"
                + " serverId=s3 serverName=Server 3 "));
    }

    @Test
    public void payRulesAndRefusals() {
        pay("30");
        assertTrue(channelCalls("pay").get(0).contains(", price=30 "));

        // false makes the channel call onPayCancel, expected as the same code with a message
        // different from the unpaid one.
        JzUnionSDK.answerNextPay(false);
        pay("6").assertFailed(-100204, "支付取消");

        JzUnionSDK.answerNextPay(true);
        // true makes the channel answer onPaySuccess with a bundle holding the order id, which the
        // adapter passes on as the success value.
        Result<Bundle> paid = pay("6");
        assertNull(paid.error);
        assertNotNull(paid.success.getString("order_id"));

        pay("0").assertFailed(-100204, "生成订单失败");
        // "0" is expected to be refused before the channel is asked. So the pay lines number 3:
        // "30" and the two "6" calls.
        assertEquals(3, channelCalls("pay").size());
    }

    @Test
    public void roleReportsMapGameActionsToTypes() {
        sdk.submitUserInfo(game, CSMasterGameAction.CREATE_ROLE, role);
        sdk.submitUserInfo(game, CSMasterGameAction.ENTER_SERVER, role);
        sdk.submitUserInfo(game, CSMasterGameAction.LEVEL_UP, role);
        String rest = " roleId=r7 roleName=Hero roleLevel=12 serverId=s3 serverName=Server 3]";
        // CREATE_ROLE, ENTER_SERVER and LEVEL_UP become types 1, 2 and 3 in call order, and the
        // report carries no activity.
        assertEquals(List.of("[type=1" + rest, "[type=2" + rest, "[type=3" + rest), channelCalls("reportRoleInfo"));

        // A null role reaches neither the channel nor an exception, so the count stays at 3.
        sdk.submitUserInfo(game, CSMasterGameAction.CREATE_ROLE, null);
        assertEquals(3, channelCalls("reportRoleInfo").size());
    }

    @Test
    public void accountLossReachesSwitchAccountCallback() {
        Result<CSMasterGotUserInfo> switched = new Result<>();
        sdk.setFloatViewSwitchAccountListener(game, switched);
        // Goes straight to JzUnionSDK.logout, bypassing the adapter, so only the registered logout
        // listener can reach switched.
        JzUnionSDK.logout(game);
        switched.assertFailed(-1000103, "用户失效");

        Result<CSMasterGotUserInfo> dropped = new Result<>();
        sdk.setFloatViewSwitchAccountListener(game, dropped);
        // After this, the channel's single logout listener is the new adapter, which has no switch
        // listener, so dropped hears nothing.
        freshAdapter();
        JzUnionSDK.logout(game);
        assertNull(dropped.error);
    }

    @Test
    public void logoutReachesChannelAndSwitchAccount() {
        Result<CSMasterGotUserInfo> switched = new Result<>();
        sdk.setFloatViewSwitchAccountListener(game, switched);
        // A null callback must not break logout. The outcome arrives through the switch-account
        // callback instead.
        sdk.logout(game, null);
        // The line starts with the game activity. The next field, the channel's signed-in user, is
        // not checked.
        assertTrue(channelCalls("logout").get(0).startsWith("[" + game + ", "));
        switched.assertFailed(-1000103, "用户失效");
    }

    @Test
    public void quitShowsExitUiWithLastRoleIfAny() {
        // A fresh adapter has no remembered role, so the first quit sends type 5 with every role
        // field null.
        YdMasterSDK fresh = freshAdapter();
        CSMasterQuitCallBack quit = new CSMasterQuitCallBack() {
        };
        fresh.quit(game, quit);
        // After ENTER_SERVER, the same adapter's next quit carries that role in the exit report.
        fresh.submitUserInfo(game, CSMasterGameAction.ENTER_SERVER, role);
        fresh.quit(game, quit);
        assertEquals(List.of("[" + game + ", type=5 roleId=null roleName=null roleLevel=null serverId=null serverName=null]",
                "[" + game + ", type=5 roleId=r7 roleName=Hero roleLevel=12 serverId=s3 serverName=Server 3]"),
                channelCalls("exitSdk"));
    }

    @Test
    public void lifecycleReachesChannelWithGameActivity() {
        Intent intent = new Intent("example.NEW");
        // Walks the activity through each forwarded step, and newIntent delivers example.NEW.
        controller.pause().stop().restart().start().resume().newIntent(intent);
        Intent request = new Intent("example.PICK");
        game.startActivityForResult(request, 4);
        // receiveResult calls onActivityResult with request 4 and RESULT_OK, which is -1, hence ",
        // 4, -1," in the check below.
        shadowOf(game).receiveResult(request, Activity.RESULT_OK, intent);
        // The channel logs these arrays through Arrays.toString, giving "[p]" and "[0]".
        game.onRequestPermissionsResult(9, new String[]{"p"}, new int[]{0});
        controller.pause().stop().destroy();

        String[] calls = {"onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy", "onNewIntent",
                "onActivityResult", "onRequestPermissionsResult"};
        for (String call : calls) {
            assertFalse(call, channelCalls(call).isEmpty());
            for (String logged : channelCalls(call)) {
                // Every forwarded call must carry the game activity first, including the
                // permission result, whose adapter method takes no Context.
                assertTrue(logged, logged.startsWith("[" + game));
            }
        }
        assertTrue(channelCalls("onNewIntent").get(0).contains("example.NEW"));
        // The result data is the same example.NEW intent, which Intent.toString prints as "Intent
        // { act=example.NEW }".
        assertTrue(channelCalls("onActivityResult").get(0).contains(", 4, -1, Intent { act=example.NEW }]"));
        assertTrue(channelCalls("onRequestPermissionsResult").get(0).contains(", 9, [p], [0]]"));
    }
}
