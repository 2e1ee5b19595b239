/*
 * Drives the game activity under Robolectric against stub SDKs that only log, so each test checks
 * behaviour by reading ShadowLog's entries for one tag. The engine is taken from the activity's
 * private gameEngine field. Tests act as the game by calling engine.callFromGame, which calls the
 * registered callback directly.
 */
package org.egret.java.ilianmeng_zyap1016_11322_100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.zhangzhifu.sdk.ZhangPayCallback;
import com.zhangzhifu.sdk.ZhangPaySdk;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.egret.java.utility.WriteFile;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private ActivityController<ilianmeng_zyap1016_11322_100> controller;
    private ilianmeng_zyap1016_11322_100 activity;
    private EgretGameEngine engine;

    @Before
    public void setUp() {
        // Echoing to standard output only helps in reading failures; the assertions read
        // ShadowLog's stored entries.
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // start-up logs already exist when a test begins.
        controller = Robolectric.buildActivity(ilianmeng_zyap1016_11322_100.class).setup();
        activity = controller.get();
        engine = ReflectionHelpers.getField(activity, "gameEngine");
    }

    private static List<String> logs(String tag) {
        // Only the messages, in the order they were logged.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private List<String> gameCalls() {
        // Keeps just the engine's callGame lines; its other lines cover the life cycle and calls
        // from the game.
        return logs("EgretGameEngine").stream().filter(msg -> msg.startsWith("call game")).collect(Collectors.toList());
    }

    @Test
    public void launch() {
        Map<String, ?> callBacks = ReflectionHelpers.getField(engine, "callBacks");
        // Exactly these four callback names must be registered; a renamed or extra one fails the
        // test.
        assertEquals(Set.of("VibrateCallBack", "PayCallBack", "WriteFile", "LevelDataCallBack"), callBacks.keySet());
        Map<String, String> options = ReflectionHelpers.getField(engine, "options");
        // The runtime root must lie under the app's private files folder, with gameId "local" and
        // empty loader and update URLs.
        assertEquals(new File(activity.getFilesDir(), "egret").getAbsolutePath(), options.get("egret.runtime.egretRoot"));
        assertEquals("local", options.get("egret.runtime.gameId"));
        assertEquals("", options.get("egret.runtime.loaderUrl"));
        assertEquals("", options.get("egret.runtime.updateUrl"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The engine's view must be the first child of the content frame, meaning it was set as
        // the content view.
        assertSame(engine.game_engine_get_view(), content.getChildAt(0));
        // Reading the stub's private field checks that init received this activity.
        assertSame(activity, ReflectionHelpers.getField(ZhangPaySdk.getInstance(), "activity"));
    }

    @Test
    public void pauseAndResumeReachDataEyeAndEngine() {
        controller.pause().resume();
        // Two onResume entries come from setup's resume and the one here, and setReportMode 1 is
        // logged before both.
        assertEquals(List.of("setReportMode 1", "onResume", "onPause", "onResume"), logs("DCAgent"));
        List<String> engineLogs = logs("EgretGameEngine");
        // Only the last three engine entries are compared, since start-up entries come before
        // them.
        assertEquals(List.of("onResume", "onPause", "onResume"), engineLogs.subList(engineLogs.size() - 3, engineLogs.size()));
    }

    @Test
    public void vibrateForDurationAndCancelAtZero() {
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        engine.callFromGame("VibrateCallBack", "{\"duration\":300}");
        assertTrue(vibrator.isVibrating());
        assertEquals(300, vibrator.getMilliseconds());
        // A duration of 0 must cancel the vibration that is running.
        engine.callFromGame("VibrateCallBack", "{\"duration\":0}");
        assertFalse(vibrator.isVibrating());
        engine.callFromGame("VibrateCallBack", "{\"duration\":300}");
        // Empty input must not throw, and it must leave the vibration started just before stopped.
        engine.callFromGame("VibrateCallBack", "");
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void levelStatusIsReportedToDataEye() {
        engine.callFromGame("LevelDataCallBack", "{\"level\":\"3\",\"status\":\"complete\"}");
        engine.callFromGame("LevelDataCallBack", "{\"level\":\"4\",\"status\":\"fail\"}");
        // Only "complete" and "fail" are reported, fail always with the reason "算了吧"; a status
        // such as "skipped" logs nothing.
        engine.callFromGame("LevelDataCallBack", "{\"level\":\"5\",\"status\":\"skipped\"}");
        assertEquals(List.of("complete 3", "fail 4, 算了吧"), logs("DCLevels"));
    }

    @Test
    public void backKeySavesGameDataStopsEngineAndFinishes() throws Exception {
        File save = new File(Environment.getExternalStorageDirectory(), WriteFile.SAVE_FILE);
        // A longer earlier save shows that the write truncates rather than overwriting only the
        // file's start.
        Files.write(save.toPath(), "an earlier and longer save".getBytes(StandardCharsets.UTF_8));
        // Non-ASCII JSON checks that the save comes back byte for byte as UTF-8.
        engine.callFromGame("WriteFile", "{\"关卡\":7}");
        // A single ACTION_DOWN of the back key must save, stop the engine and finish the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("{\"关卡\":7}", new String(Files.readAllBytes(save.toPath()), StandardCharsets.UTF_8));
        assertTrue(logs("EgretGameEngine").contains("onStop"));
        assertTrue(activity.isFinishing());
        // Driving the rest of the life cycle by hand lets destroy run, after which DataEye's exit
        // report must be logged.
        controller.pause().stop().destroy();
        assertTrue(logs("DCAgent").contains("onKillProcessOrExit"));
    }

    @Test
    public void unpaidChargePointTellsGameOfFailure() {
        // The stub SDK always answers unpaid, so this path ends in failure.
        engine.callFromGame("PayCallBack", "4120");
        // Entry 0 is the init log from start-up, so entry 1 is the pay call.
        String pay = logs("ZhangPaySdk").get(1);
        // The pay map must hold these entries, among them money 500 for point 4120 and empty
        // channelId and appId; the log line serves as the failure message.
        for (String entry : List.of("priciePointId=4120", "money=500", "tradeName=生命", "channelId=", "appId=", "qd=zyap1016_11322_100")) {
            assertTrue(pay, pay.contains(entry));
        }
        assertEquals(List.of("call game payFailure(4120)"), gameCalls());
        // A failed payment must report nothing to DataEye.
        assertTrue(logs("DCItem").isEmpty());
        assertTrue(logs("DCVirtualCurrency").isEmpty());
    }

    @Test
    public void paidChargePointTellsGameAndDataEye() {
        ZhangPaySdk unpaid = ZhangPaySdk.getInstance();
        // Replacing the static instance with a subclass that reports success at once drives the
        // paid path.
        ReflectionHelpers.setStaticField(ZhangPaySdk.class, "instance", new ZhangPaySdk() {
            @Override
            public void pay(Activity activity, Map<String, String> params, ZhangPayCallback callback, boolean showDialog) {
                callback.onZhangPayBuyProductOK(params.get("priciePointId"), "0");
            }
        });
        try {
            engine.callFromGame("PayCallBack", "4118");
        } finally {
            // Restored in finally so the swapped SDK cannot leak into later tests.
            ReflectionHelpers.setStaticField(ZhangPaySdk.class, "instance", unpaid);
        }
        assertEquals(List.of("call game paySuccess(4118)"), gameCalls());
        // Point 4118 must be recorded as one "开始5个道具" item at 20 CNY, with the point ID as the
        // order ID.
        assertEquals(List.of("buy 开始5个道具, 道具, 1, 20, CNY, 4118"), logs("DCItem"));
        assertEquals(List.of("paymentSuccess 20, CNY, SMS"), logs("DCVirtualCurrency"));
    }

    @Test
    public void unknownChargePointIsNotPaid() {
        engine.callFromGame("PayCallBack", "9999");
        // Only the init entry is logged, so an unknown point never reaches pay and the game is
        // never called.
        assertEquals(1, logs("ZhangPaySdk").size());
        assertTrue(gameCalls().isEmpty());
    }
}
