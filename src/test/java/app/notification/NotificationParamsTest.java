/*
 * Robolectric tests for NotificationParams, whose constructor overloads give it quite different
 * jobs. It can hold Bundle-backed notification parameters, an HTTP header list or an ad request.
 * It can also act as an insets listener, a child-bounds helper, a request-body logger or a timing
 * forwarder. Each test builds the instance it needs through the matching constructor. It then
 * checks only what can be observed: returned values, state left on the Android or library objects
 * passed in, and output written to a JsonWriter. The tests share no state; the params, insets and
 * bodyLog helpers only shorten setup.
 */
package app.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.AdRequestBuilder;
import com.google.android.gms.internal.ads.TimingReporter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.StringWriter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import viewcompat.InsetsSnapshot;

@RunWith(RobolectricTestRunner.class)
public class NotificationParamsTest {
    /**
     * Reads pairs as alternating key and value; an odd count reads past the end of the array and
     * throws ArrayIndexOutOfBoundsException.
     */
    private static NotificationParams params(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return new NotificationParams(bundle);
    }

    @Test
    public void messageParams() {
        // One bag mixes the short gcm.n. prefix, the legacy gcm.notification. prefix, analytics
        // keys and unrelated keys, so a single instance shows which form wins and which keys are
        // filtered out.
        NotificationParams p = params("gcm.n.title", "new", "gcm.notification.title", "old",
                "gcm.notification.body", "legacy", "gcm.n.e", "1", "gcm.n.event_time", "1700",
                "gcm.n.count", "12", "gcm.n.bad", "x", "google.c.a.c_id", "42", "from", "sender", "other", "o");
        // When both prefixes carry the same key, the short form is returned: new, not old.
        assertEquals("new", p.getRaw("gcm.n.title"));
        // With only the legacy key present, getRaw falls back to it, so asking for gcm.n.body
        // still yields legacy.
        assertEquals("legacy", p.getRaw("gcm.n.body"));
        // getBoolean is true for "1" and false for a non-numeric value such as the title text.
        assertTrue(p.getBoolean("gcm.n.e"));
        assertFalse(p.getBoolean("gcm.n.title"));
        assertEquals(Integer.valueOf(12), p.getInteger("gcm.n.count"));
        // An unparseable integer gives null rather than throwing.
        assertNull(p.getInteger("gcm.n.bad"));
        assertEquals(Long.valueOf(1700), p.getEventTime());
        Bundle source = new Bundle();
        source.putString("gcm.notification.e", "1");
        // isEventSet also recognises the event flag under the legacy prefix.
        assertTrue(NotificationParamsKt.isEventSet(source));
        // stripPrefix drops gcm.n. and leaves keys without that prefix unchanged.
        assertEquals("title", NotificationParamsKt.stripPrefix("gcm.n.title"));
        assertEquals("from", NotificationParamsKt.stripPrefix("from"));
        // Of the ten entries, only google.c.a.c_id and from are copied into the analytics bundle,
        // so its size is 2.
        Bundle analytics = p.getAnalyticsBundle();
        assertEquals(2, analytics.size());
        assertEquals("42", analytics.getString("google.c.a.c_id"));
        assertEquals("sender", analytics.getString("from"));
        // A null bundle is rejected at construction.
        assertThrows(NullPointerException.class, () -> new NotificationParams((Bundle) null));
    }

    @Test
    public void lightAndVibrate() {
        // The value is a JSON array of colour string, then two numbers; #FF0000 parses to the ARGB
        // int 0xFFFF0000, followed by 100 and 200.
        assertArrayEquals(new int[]{0xFFFF0000, 100, 200},
                params("gcm.n.light_settings", "[\"#FF0000\", 100, 200]").getLightSettings());
        // A two-element array, a black colour and unterminated JSON each yield null instead of
        // throwing.
        assertNull(params("gcm.n.light_settings", "[\"#FF0000\", 100]").getLightSettings());
        assertNull(params("gcm.n.light_settings", "[\"#000000\", 100, 200]").getLightSettings());
        assertNull(params("gcm.n.light_settings", "[\"#FF0000\"").getLightSettings());
        assertArrayEquals(new long[]{0, 500}, params("gcm.n.vibrate_timings", "[0, 500]").getVibrateTimings());
        // A single vibrate entry gives null, while two entries come back as a long array.
        assertNull(params("gcm.n.vibrate_timings", "[500]").getVibrateTimings());
    }

    @Test
    public void localizedText() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        String pkg = context.getPackageName();
        // A literal value takes precedence over its _loc_key companion.
        assertEquals("literal", params("gcm.n.title", "literal", "gcm.n.title_loc_key", "load_error")
                .getLocalizedString(res, pkg, "gcm.n.title"));
        // Without a literal, the loc key is looked up by name as a string resource in the given
        // package.
        assertEquals(context.getString(com.sparkling.glitter.wallpapers.R.string.load_error),
                params("gcm.n.title_loc_key", "load_error").getLocalizedString(res, pkg, "gcm.n.title"));
        // An unknown resource name yields null.
        assertNull(params("gcm.n.title_loc_key", "no_such_key").getLocalizedString(res, pkg, "gcm.n.title"));
        // The app's strings take no arguments; the platform's "%1$s %2$s" size suffix does.
        assertEquals("5 MB", params("gcm.n.body_loc_key", "fileSizeSuffix", "gcm.n.body_loc_args", "[\"5\", \"MB\"]")
                .getLocalizedString(res, "android", "gcm.n.body"));
        // One argument for a two-placeholder format yields null rather than a formatting
        // exception; the call above fills both placeholders to give 5 MB.
        assertNull(params("gcm.n.body_loc_key", "fileSizeSuffix", "gcm.n.body_loc_args", "[\"5\"]")
                .getLocalizedString(res, "android", "gcm.n.body"));
    }

    @Test
    public void headerList() {
        // Tag 0 alone makes an empty header list; putParam trims the value and validates the name
        // and value, while addPair appends as given.
        NotificationParams headers = new NotificationParams(0);
        headers.putParam("Accept", "  text/plain ");
        // A space in a name or a line break in a value is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> headers.putParam("Bad Name", "v"));
        assertThrows(IllegalArgumentException.class, () -> headers.putParam("X-Bad", "line\nbreak"));
        // Names that differ only in case are both kept, in insertion order.
        headers.addPair("X-Tag", "a");
        headers.addPair("x-tag", "b");
        headers.addPair("Host", "h");
        assertArrayEquals(new String[]{"Accept", "text/plain", "X-Tag", "a", "x-tag", "b", "Host", "h"},
                headers.toStringArray().getNamesAndValues());
        // removeKey matches case-insensitively, so X-TAG removes both X-Tag and x-tag, and Accept
        // and Host keep their order.
        headers.removeKey("X-TAG");
        assertArrayEquals(new String[]{"Accept", "text/plain", "Host", "h"}, headers.toStringArray().getNamesAndValues());
    }

    @Test
    public void consentCode() {
        for (ConsentState state : ConsentState.values()) {
            // Every ConsentState round-trips through its numeric code written as a string.
            assertSame(state, NotificationParamsKt.fromStateCode(String.valueOf(state.getCode()))._value);
        }
        // Null, empty and non-numeric codes all fall back to UNINITIALIZED.
        for (String code : Arrays.asList(null, "", "ab")) {
            assertSame(ConsentState.UNINITIALIZED, NotificationParamsKt.fromStateCode(code)._value);
        }
    }

    @Test
    public void adExtras() {
        // Tag 6 wraps an AdRequestBuilder, reachable through _value, which starts with one test
        // device.
        NotificationParams request = new NotificationParams(6);
        AdRequestBuilder extras = (AdRequestBuilder) request._value;
        assertEquals(1, extras.getTestDevices().size());
        Bundle plain = new Bundle();
        // A plain extras bundle is stored by identity as the AdMob network extras and leaves the
        // test devices alone.
        request.putAdMobExtras(plain);
        assertSame(plain, extras.getNetworkExtras().getBundle(AdMobAdapter.class.getName()));
        assertEquals(1, extras.getTestDevices().size());
        Bundle live = new Bundle();
        // The _emulatorLiveAds flag makes putAdMobExtras clear the test device list.
        live.putBoolean("_emulatorLiveAds", true);
        request.putAdMobExtras(live);
        assertTrue(extras.getTestDevices().isEmpty());
    }

    /**
     * Builds insets whose only system-window inset is the given top value.
     */
    private static InsetsSnapshot insets(int top) {
        return new InsetsSnapshot(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build());
    }

    @Test
    public void appBarInsets() {
        AppBarLayout bar = new AppBarLayout(RuntimeEnvironment.getApplication());
        bar.setFitsSystemWindows(true);
        NotificationParams listener = new NotificationParams(0, bar);
        InsetsSnapshot top = insets(24);
        // With fitsSystemWindows set, the listener returns the same insets object and records it
        // on the bar.
        assertSame(top, listener.onApplyInsets(bar, top));
        assertSame(top, bar.getLastInsets());
        // No status bar foreground exists yet, so the bar has nothing to draw.
        assertTrue(bar.willNotDraw());
        bar.setStatusBarForeground(new ColorDrawable(0xFF3F51B5));
        // With a foreground drawable and a nonzero top inset of 30, the bar must draw.
        listener.onApplyInsets(bar, insets(30));
        assertFalse(bar.willNotDraw());
        // A top inset of 0 turns drawing off again even though the foreground is still set.
        listener.onApplyInsets(bar, insets(0));
        assertTrue(bar.willNotDraw());
        AppBarLayout plain = new AppBarLayout(RuntimeEnvironment.getApplication());
        InsetsSnapshot ignored = insets(24);
        // A bar that does not fit system windows gets its insets passed through untouched and
        // records none.
        assertSame(ignored, new NotificationParams(0, plain).onApplyInsets(plain, ignored));
        assertNull(plain.getLastInsets());
    }

    @Test
    public void childBounds() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        // Top padding 7 and bottom padding 9 in a 300-high parent bound the usable range to
        // 7..291.
        group.setPadding(0, 7, 0, 9);
        View child = new View(group.getContext());
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(100, 40);
        // The decor insets and margins are what getChildStart and getChildEnd add around the
        // laid-out edges.
        lp.mDecorInsets.set(0, 3, 0, 4);
        lp.topMargin = 5;
        lp.bottomMargin = 6;
        group.addView(child);
        group.layout(0, 0, 200, 300);
        child.layout(0, 50, 100, 90);
        child.setLayoutParams(lp);
        NotificationParams helper = new NotificationParams(0, new RecyclerView.LayoutManager(group));
        // Parent end is height minus bottom padding: 300 - 9 = 291.
        assertEquals(291, helper.getParentEnd());
        assertEquals(7, helper.getParentStart());
        assertSame(child, helper.getChildAt(0));
        // Child start subtracts the top decor inset and top margin from the laid-out top: 50 - 3 -
        // 5 = 42.
        assertEquals(42, helper.getChildStart(child));
        // Child end adds the bottom decor inset and bottom margin to the laid-out bottom: 90 + 4 +
        // 6 = 100.
        assertEquals(100, helper.getChildEnd(child));
    }

    /**
     * writeTo emits a named params member rather than a whole document, so it runs inside an open
     * object and only that member is returned.
     */
    private static JSONObject bodyLog(byte[] body) throws Exception {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        new NotificationParams(0, body).writeTo(writer);
        writer.endObject();
        writer.close();
        return new JSONObject(out.toString()).getJSONObject("params");
    }

    @Test
    public void bodyLog() throws Exception {
        // A 3-byte body is logged inline as Base64 with default flags, next to its length.
        JSONObject small = bodyLog(new byte[]{1, 2, 3});
        assertEquals(Base64.encodeToString(new byte[]{1, 2, 3}, Base64.DEFAULT), small.getString("body"));
        assertEquals(3, small.getLong("bodylength"));
        byte[] big = new byte[10000];
        // A 10000-byte body is not logged inline; a digest and the length appear instead.
        JSONObject large = bodyLog(big);
        assertFalse(large.has("body"));
        // The digest is MD5 of the Base64 text rather than of the raw bytes, written as 32
        // zero-padded lower-case hex digits.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(Base64.encodeToString(big, Base64.DEFAULT).getBytes());
        assertEquals(String.format("%032x", new BigInteger(1, md5)), large.getString("bodydigest"));
        assertEquals(10000, large.getLong("bodylength"));
    }

    @Test
    public void timing() {
        TimingReporter reporter = new TimingReporter();
        // Tag 0 with a TimingReporter forwards events to the reporter's sink, which records the
        // arguments of each call as a list.
        NotificationParams timing = new NotificationParams(0, reporter);
        // Starting 250 ms in the past makes the reported elapsed time at least 250, however fast
        // the test runs.
        long start = System.currentTimeMillis() - 250;
        timing.onEvent(7, start, "uri");
        timing.onLoad(9, start);
        List<List<Object>> calls = reporter.getSink().getCalls();
        // onEvent passes its id first, the elapsed milliseconds second and the URI fifth.
        assertEquals(7, calls.get(0).get(0));
        assertTrue((Long) calls.get(0).get(1) >= 250);
        assertEquals("uri", calls.get(0).get(4));
        assertEquals(9, calls.get(1).get(0));
        assertTrue((Long) calls.get(1).get(1) >= 250);
    }
}
