/*
 * Tests the measurement parts under Robolectric: log routing and argument formatting, client event
 * logging, saved event params and their expiry, overlay events, consent source strings, session
 * start and timeout, foreground checks, and web view signal reporting. Log output is read from
 * ShadowLog, queued main looper tasks run through shadowOf(main).idle(), and the static AdFlags
 * values are restored after each test.
 */
package app.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdOverlay;
import com.google.android.gms.internal.ads.OverlayEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.ui.TaggedDispatcher;
import runtime.AdsRuntime;
import signals.SignalGenerator;
import signals.WebViewState;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    /**
     * Workers and hosts are built on the main looper, so tasks they post run only when the test
     * idles it.
     */
    private final Looper main = Looper.getMainLooper();

    @After
    public void resetFlags() {
        // These flags are static and shared, so each test ends by restoring yb to false and K9 to
        // true before the next test.
        AdFlags.yb.value = false;
        AdFlags.K9.value = true;
    }

    /**
     * Returns the newest ShadowLog entry; with no logs yet, get(-1) throws.
     */
    private static ShadowLog.LogItem lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        return logs.get(logs.size() - 1);
    }

    @Test
    public void logByLevel() {
        NotificationParams p = new NotificationParams(new ComponentsHolder(new MeasurementComponents(main)));
        // Each row holds a level, two flags, the expected priority and the expected tag. Level 1
        // is error; levels 2 and 5 choose their tag by the flags: both true gives
        // MeasurementService, only the second gives MeasurementInternal, neither gives
        // Measurement. Levels 3 and 4 are info and debug, and 9, outside 1 to 5, falls back to
        // info.
        Object[][] routes = {
                {1, false, false, Log.ERROR, "Measurement"}, {2, true, true, Log.WARN, "MeasurementService"},
                {2, false, false, Log.WARN, "Measurement"}, {2, false, true, Log.WARN, "MeasurementInternal"},
                {3, true, true, Log.INFO, "Measurement"}, {4, false, false, Log.DEBUG, "Measurement"},
                {5, true, true, Log.VERBOSE, "MeasurementService"}, {5, false, false, Log.VERBOSE, "Measurement"},
                {5, false, true, Log.VERBOSE, "MeasurementInternal"}, {9, false, false, Log.INFO, "Measurement"}};
        for (Object[] r : routes) {
            p.logEvent((Integer) r[0], "m", Collections.emptyList(), (Boolean) r[1], (Boolean) r[2]);
            assertEquals(r[3], lastLog().type);
            assertEquals(r[4], lastLog().tag);
        }
        // Up to three args are joined with commas after a colon; with four, the message is logged
        // bare, so n = 4 gives m rather than m: a, b, c, d.
        String[] expected = {"m", "m: a", "m: a, b", "m: a, b, c", "m"};
        List<Object> args = Arrays.asList("a", "b", "c", "d");
        for (int n = 0; n <= 4; n++) {
            p.logEvent(3, "m", args.subList(0, n), false, false);
            assertEquals(expected[n], lastLog().msg);
        }
    }

    @Test
    public void clientEvents() {
        MeasurementClient client = new MeasurementClient();
        Bundle params = new Bundle();
        // On a bare client, a null name is logged as the event _err with origin auto instead of
        // being refused.
        new NotificationParams(client).logClientEvent(null, "app", params);
        // copyOf keeps the name and origin, the first two of EventLogger's name, origin, time,
        // value.
        assertArrayEquals(new Object[]{"_err", "auto"}, Arrays.copyOf(client.getEvents().entries.get(0), 2));
        // On the same bare client, a named event throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new NotificationParams(client).logClientEvent("ev", "app", params));

        MeasurementHost host = new MeasurementHost(main);
        NotificationParams hosted = new NotificationParams(host);
        // Through a host, the event is posted to the host's worker, so nothing is recorded until
        // the main looper idles.
        hosted.logClientEvent("ev", "app", params);
        assertTrue(host.getClient().getEvents().entries.isEmpty());
        shadowOf(main).idle();
        assertArrayEquals(new Object[]{"ev", "app"}, Arrays.copyOf(host.getClient().getEvents().entries.get(0), 2));
        // An empty name with no current session writes nothing under the MeasurementInternal tag.
        hosted.logClientEvent("", "origin", params);
        assertTrue(ShadowLog.getLogsForTag("MeasurementInternal").isEmpty());
        host.setCurrentSession(new MeasurementComponents(main));
        // Once a session exists, the same empty name is reported as an unknown app id, with the
        // origin in the message.
        hosted.logClientEvent("", "origin", params);
        assertEquals("AppId not known when logging event: origin", lastLog().msg);
    }

    @Test
    public void savedEventParams() {
        MeasurementComponents services = new MeasurementComponents(main);
        NotificationParams p = new NotificationParams(0, services);
        // An empty bundle leaves nothing saved.
        p.saveEventParams("", new Bundle());
        assertFalse(p.hasSavedEventParams());
        Bundle params = new Bundle();
        params.putString("a", "1");
        // savingDisabled blocks saving even a non-empty bundle.
        services.setSavingDisabled(true);
        p.saveEventParams("", params);
        assertFalse(p.hasSavedEventParams());
        services.setSavingDisabled(false);
        p.saveEventParams("", params);
        // The stored text is the origin auto, then ?, then the pair, so the bundle a=1 gives
        // auto?a=1.
        assertEquals("auto?a=1", services.getStorage().getSavedParams().get());
        assertTrue(p.hasSavedEventParams());
        long now = System.currentTimeMillis();
        // A save 60 s inside the one-hour default, at now - 3600000 + 60000, is not expired.
        services.getStorage().getSavedTime().set(now - ConfigKey.Companion.getSavedParamsExpiry().getDefault() + 60000);
        assertFalse(p.isSavedEventParamsExpired());
        // One millisecond past the hour, at now - 3600001, is expired.
        services.getStorage().getSavedTime().set(now - ConfigKey.Companion.getSavedParamsExpiry().getDefault() - 1);
        assertTrue(p.isSavedEventParamsExpired());
    }

    @Test
    public void adOverlay() {
        AdOverlay overlay = new AdOverlay();
        NotificationParams p = new NotificationParams(0, overlay);
        // Seven codes fire six callbacks. The fifth callback carries error 8161, so 8154 fires
        // none; each event carries its own id.
        int[] codes = {8152, 8153, 8155, 8154, 8160, 8161, 8162};
        for (int code : codes) {
            p.handleOverlayEvent(new OverlayEvent(code, "id" + code));
        }
        // The overlay id follows the last event, id8162.
        assertEquals("id8162", overlay.getOverlayId());
        assertEquals(Arrays.asList("onLMDOverlayOpened", "onLMDOverlayClicked", "onLMDOverlayClose",
                "onLMDOverlayFailedToOpen", "onLMDOverlayFailedToOpen", "onLMDOverlayFailedToOpen"),
                Arrays.asList(overlay.getFired().stream().map(f -> f.getFirst()).toArray()));
        assertEquals("8161", overlay.getFired().get(4).getSecond().get("error"));
        overlay.setU(true);
        // Event 8157 with a null id clears the overlay id and turns getU() back to false.
        p.handleOverlayEvent(new OverlayEvent(8157, null));
        assertNull(overlay.getOverlayId());
        assertFalse(overlay.getU());
        AdFlags.yb.value = true;
        // After yb is set to true, the test expects this 8152 event to leave the overlay id null.
        p.handleOverlayEvent(new OverlayEvent(8152, "kept?"));
        assertNull(overlay.getOverlayId());
    }

    @Test
    public void consentSources() {
        EnumMap<ConsentType, ConsentSource> given = new EnumMap<>(ConsentType.class);
        given.put(ConsentType.AD_USER_DATA, ConsentSource.MANIFEST);
        // The dispatcher copies the map when built, so the later AD_STORAGE put does not show.
        TaggedDispatcher copied = new TaggedDispatcher(given);
        given.put(ConsentType.AD_STORAGE, ConsentSource.TCF);
        // The text is a leading 1, then one source character per ConsentType in declared order, so
        // AD_USER_DATA from MANIFEST is the third: 1--m-.
        assertEquals("1--m-", copied.toString());
        // Built from the number 25, every source reads unset.
        TaggedDispatcher consent = new TaggedDispatcher(25);
        assertEquals("1----", consent.toString());
        // Each code sets the source for AD_STORAGE: -30 gives TCF, -20 API, -10 MANIFEST, 0 API,
        // 30 INITIALIZATION, and 5 gives unset again; the other types stay unset.
        int[] codes = {-30, -20, -10, 0, 30, 5};
        String[] sources = {"1t---", "1a---", "1m---", "1a---", "1i---", "1----"};
        for (int i = 0; i < codes.length; i++) {
            consent.setConsentFromCode(ConsentType.AD_STORAGE, codes[i]);
            assertEquals(sources[i], consent.toString());
        }
        consent.push(ConsentType.AD_PERSONALIZATION, ConsentSource.API);
        // A second push for the same type replaces the first, so API then TCF gives t.
        consent.push(ConsentType.AD_PERSONALIZATION, ConsentSource.TCF);
        assertEquals("1---t", consent.toString());
    }

    /**
     * Set by sessionDispatcher, so each test can reach the service behind its dispatcher.
     */
    private MeasurementService service;

    private TaggedDispatcher sessionDispatcher() {
        service = new MeasurementService();
        // The controller is started, as the session calls require; its worker uses the main
        // looper.
        return new TaggedDispatcher(Component.start(new SessionController(service, new Worker(main))));
    }

    @Test
    public void sessions() {
        TaggedDispatcher d = sessionDispatcher();
        MeasurementPreferences prefs = service.preferences;
        // With startNewSession set, startSession begins a session at once and clears the flag.
        prefs.startNewSession.set(true);
        // 1700000000123 ms sets last active to 1700000000123 and the session id to 1700000000, the
        // time in whole seconds.
        d.startSession(1700000000123L);
        assertEquals(Long.valueOf(1700000000123L), prefs.lastActiveTime.get());
        assertEquals(Long.valueOf(1700000000L), prefs.currentSessionId.get());
        assertFalse(prefs.startNewSession.get());
        List<Object[]> entries = service.eventLogger.entries;
        // The first entry is the user property _sid from auto with that time and id; the second is
        // the event _s, whose params carry the same _sid.
        assertArrayEquals(new Object[]{"_sid", "auto", 1700000000123L, 1700000000L}, entries.get(0));
        assertEquals("_s", entries.get(1)[0]);
        assertEquals(1700000000L, ((Bundle) entries.get(1)[3]).getLong("_sid"));
        assertEquals(2, entries.size());
        prefs.featureRollouts.set("r1");
        // The repeated start adds three entries; the fifth, at index 4, carries the rollout value
        // as _ffr.
        d.startSession(1700000000123L);
        assertEquals("r1", ((Bundle) entries.get(4)[3]).getString("_ffr"));
        service.enabled = false;
        // With the service disabled, startSession logs nothing, so the size stays 5.
        d.startSession(1800000000000L);
        assertEquals(5, entries.size());
    }

    @Test
    public void sessionTimeout() {
        TaggedDispatcher d = sessionDispatcher();
        MeasurementPreferences prefs = service.preferences;
        long t = 1700000000000L;
        prefs.lastActiveTime.set(t);
        service.getSessionData().engagementMillis = 5;
        // Exactly 1800000 ms after the last activity is not expired, so nothing is logged and
        // engagement stays 5.
        d.checkSessionTimeout(t + MeasurementPreferences.SESSION_TIMEOUT_MILLIS);
        assertTrue(service.eventLogger.entries.isEmpty());
        assertEquals(5, service.getSessionData().engagementMillis);
        // late = 1700000000000 + 3600000 + 1 = 1700003600001, which is past the timeout:
        // engagement resets and the session id becomes 1700003600.
        long late = t + 2 * MeasurementPreferences.SESSION_TIMEOUT_MILLIS + 1;
        d.checkSessionTimeout(late);
        assertEquals(0, service.getSessionData().engagementMillis);
        assertEquals(Long.valueOf(late / 1000), prefs.currentSessionId.get());
        // With startNewSession set, a check one second later starts another session, with id
        // 1700003601.
        prefs.startNewSession.set(true);
        d.checkSessionTimeout(late + 1000);
        assertEquals(Long.valueOf(late / 1000 + 1), prefs.currentSessionId.get());
        SessionController unstarted = new SessionController(service, new Worker(main));
        // An unstarted controller is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TaggedDispatcher(unstarted).checkSessionTimeout(late));
    }

    @Test
    public void foregroundAndDebugLog() {
        TaggedDispatcher d = sessionDispatcher();
        // With no process list set, checkForeground starts a session now: the flag stays false and
        // the id is the current time in seconds.
        d.checkForeground();
        assertFalse(service.preferences.startNewSession.get());
        assertEquals(Long.valueOf(System.currentTimeMillis() / 1000), service.preferences.currentSessionId.get());

        // A process entry for this app with importance 400 makes checkForeground set
        // startNewSession and log nothing.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        background.importance = 400;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        // A fresh dispatcher and service, so the first session's entries are not counted.
        d = sessionDispatcher();
        d.checkForeground();
        assertTrue(service.preferences.startNewSession.get());
        assertTrue(service.eventLogger.entries.isEmpty());

        // isDebugLoggable follows the loggable level set for the Measurement tag: true at DEBUG,
        // false at INFO.
        TaggedDispatcher debug = new TaggedDispatcher(0, service);
        ShadowLog.setLoggable(MeasurementLogger.TAG, Log.DEBUG);
        assertTrue(debug.isDebugLoggable());
        ShadowLog.setLoggable(MeasurementLogger.TAG, Log.INFO);
        assertFalse(debug.isDebugLoggable());
    }

    @Test
    public void webviewSignals() {
        SignalGenerator generator = new SignalGenerator();
        TaggedDispatcher d = new TaggedDispatcher(0, generator);
        // With K9 false, a success and a failure must leave the generator not ready and with no
        // starts.
        AdFlags.K9.value = false;
        d.onSuccess(new WebViewState());
        Exception error = new Exception("no webview");
        d.onFailure(error);
        assertFalse(generator.webViewReady.get());
        assertEquals(0, generator.webViewStarts);
        AdFlags.K9.value = true;
        // Four failures start the web view three times.
        for (int i = 0; i < 4; i++) {
            d.onFailure(error);
        }
        assertEquals(3, generator.webViewStarts);
        // The fifth recorded event is a failure report, with the error's message as sgf_reason and
        // sgi_rn=3.
        Map<String, String> failed = generator.eventSink.events.get(4);
        assertEquals("{action=sgf, sgf_reason=no webview, se=query_g, ad_format=BANNER, rtype=6, scar=true, sgi_rn=3}",
                failed.toString());
        // The same exception is the newest report held by the shared AdsRuntime error reporter.
        List<android.util.Pair<String, Throwable>> reports = AdsRuntime.instance.errorReporter.reports;
        assertEquals(error, reports.get(reports.size() - 1).second);
        // A success after the failures is recorded as the sixth event, with sgi_rn=4, and marks
        // the web view ready.
        d.onSuccess(new WebViewState());
        assertEquals("{action=sgs, se=query_g, ad_format=BANNER, rtype=6, scar=true, sgi_rn=4}",
                generator.eventSink.events.get(5).toString());
        assertTrue(generator.webViewReady.get());
        // With the retry count back at zero, a further failure starts nothing, so the count stays
        // 3.
        generator.retryCount.set(0);
        d.onFailure(error);
        assertEquals(3, generator.webViewStarts);
    }
}
