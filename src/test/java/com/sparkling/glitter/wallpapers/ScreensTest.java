/*
 * Robolectric tests that drive the app's screens through TaggedDispatcher callbacks:
 * wallpaper-list and category responses, image-load success and error, and a real file download. A
 * local HttpServer on a free port serves 20000 bytes of value 7 at /image.jpg and 404 everywhere
 * else. It starts before each test and stops after it. DownloadProgress.dialog is static, so setUp
 * clears it to keep one test's dialog from leaking into the next.
 */
package com.sparkling.glitter.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.internal.measurement.DownloadProgress;
import com.google.gson.Gson;
import com.sparkling.glitter.wallpapers.activity.ListWallpActivity;
import com.sparkling.glitter.wallpapers.activity.SetWallpaperActivity;
import com.sparkling.glitter.wallpapers.model.Category;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import adapters.ImageItemHost;
import adapters.WallpaperAdapter;
import app.ui.TaggedDispatcher;
import fragments.CategoriesFragment;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private HttpServer server;
    private final byte[] image = new byte[20000];

    @Before
    public void setUp() throws Exception {
        DownloadProgress.dialog = null;
        Arrays.fill(image, (byte) 7);
        // Port 0 lets the system pick a free port, which download reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/image.jpg");
            // A length of -1 sends no body with the 404, so nothing is written.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? image.length : -1);
            if (found) {
                exchange.getResponseBody().write(image);
            }
            // Closing the exchange completes the response so the client's read can end.
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static Response<Object> failed() {
        // An HTTP 500 with an empty body, used as a generic server error.
        return Response.error(500, ResponseBody.create(null, ""));
    }

    @Test
    public void wallpaperList() {
        ListWallpActivity activity = Robolectric.buildActivity(ListWallpActivity.class,
                new Intent().putExtra("category", "glitter")).setup().get();
        // Tag 3 binds the dispatcher to the list activity, and null is passed for the call
        // throughout.
        TaggedDispatcher d = new TaggedDispatcher(3, activity);
        // An empty list shows flipper child 0.
        d.onResponse(null, Response.success(new ArrayList<>()));
        assertEquals(0, activity.stateFlipper.getDisplayedChild());
        // A non-empty list shows child 1 and installs an adapter holding the two items.
        d.onResponse(null, Response.success(new ArrayList<>(Arrays.asList("a", "b"))));
        assertEquals(1, activity.stateFlipper.getDisplayedChild());
        WallpaperAdapter adapter = (WallpaperAdapter) activity.recyclerView.getAdapter();
        assertEquals(2, adapter.getCount());
        // A later page is appended to the same adapter, so c lands at position 2 after a and b.
        d.onResponse(null, Response.success(new ArrayList<>(Arrays.asList("c"))));
        assertSame(adapter, activity.recyclerView.getAdapter());
        assertEquals("c", adapter.getItem(2));
        // An error status, a null body and a transport failure (the null entry) all show child 2;
        // each pass first resets the flipper to 1 so the switch is visible.
        for (Response<Object> failed : Arrays.asList(failed(), Response.success(null), null)) {
            activity.stateFlipper.setDisplayedChild(1);
            if (failed == null) {
                d.onFailure(null, new Exception("offline"));
            } else {
                d.onResponse(null, failed);
            }
            assertEquals(2, activity.stateFlipper.getDisplayedChild());
        }
    }

    @Test
    public void categories() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CategoriesFragment fragment = new CategoriesFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the callbacks
        // run.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TaggedDispatcher d = new TaggedDispatcher(0, fragment);
        fragment.loading = true;
        Gson gson = new Gson();
        // Two categories with the second marked isLast set lastPage, give the adapter a separate
        // list with equal contents, hide progress and clear loading.
        d.onResponse(null, Response.success(new ArrayList<>(Arrays.asList(
                gson.fromJson("{}", Category.class), gson.fromJson("{\"isLast\":true}", Category.class)))));
        assertTrue(fragment.lastPage);
        assertEquals(2, fragment.categories.size());
        assertEquals(fragment.categories, fragment.adapter.items);
        assertNotSame(fragment.categories, fragment.adapter.items);
        assertEquals(View.GONE, fragment.progressView.getVisibility());
        assertFalse(fragment.loading);
        fragment.loading = true;
        // After an error response and a failure, page is -1 and loading is cleared.
        d.onResponse(null, failed());
        d.onFailure(null, new Exception("offline"));
        assertEquals(-1, fragment.page);
        assertFalse(fragment.loading);
        fragment.lastPage = false;
        fragment.loading = true;
        fragment.progressView.setVisibility(View.VISIBLE);
        // An empty page also sets lastPage and hides progress, and the existing two categories
        // stay unchanged.
        d.onResponse(null, Response.success(new ArrayList<>()));
        assertTrue(fragment.lastPage);
        assertEquals(2, fragment.categories.size());
        assertEquals(View.GONE, fragment.progressView.getVisibility());
        assertFalse(fragment.loading);
    }

    @Test
    public void wallpaperImage() {
        SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class).setup().get();
        // Tag 4 wires image-load callbacks to the activity: success shows flipper child 1 and
        // error child 2.
        TaggedDispatcher d = new TaggedDispatcher(4, activity);
        d.onSuccess();
        assertEquals(1, activity.stateFlipper.getDisplayedChild());
        d.onError();
        assertEquals(2, activity.stateFlipper.getDisplayedChild());
        View action = new View(activity);
        action.setEnabled(false);
        // An ImageItemHost's action view is enabled only on success; error leaves it disabled.
        TaggedDispatcher item = new TaggedDispatcher(0, new ImageItemHost(action));
        item.onError();
        assertFalse(action.isEnabled());
        item.onSuccess();
        assertTrue(action.isEnabled());
    }

    /**
     * Polls up to 200 times at 50 ms, about 10 seconds, idling the main looper each time so UI
     * updates posted by the download run, then asserts the condition.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void download() throws Exception {
        SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class).setup().get();
        // The dispatcher reaches the activity only through a weak reference.
        TaggedDispatcher d = new TaggedDispatcher(0, new WeakReference<>(activity));
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        File file = new File(activity.getCacheDir(), "wallpaper.jpg");
        d.downloadWallpaper(activity, url + "/image.jpg", file.getPath());
        // The progress dialog is shown with the downloading message as soon as the download
        // starts.
        assertEquals(activity.getString(R.string.downloading), shadowOf(DownloadProgress.dialog).getMessage());
        assertTrue(DownloadProgress.dialog.isShowing());
        // When the download finishes, the dialog is closed at progress 100 and the file holds
        // exactly the served bytes.
        await(() -> !DownloadProgress.dialog.isShowing());
        assertEquals(100, DownloadProgress.dialog.getProgress());
        assertTrue(Arrays.equals(image, Files.readAllBytes(file.toPath())));

        // A 404 also ends with the dialog closed.
        d.downloadWallpaper(activity, url + "/missing", new File(activity.getCacheDir(), "missing.jpg").getPath());
        await(() -> !DownloadProgress.dialog.isShowing());

        // After finish the file is still written, but no dialog is created, so
        // DownloadProgress.dialog stays null.
        DownloadProgress.dialog = null;
        File second = new File(activity.getCacheDir(), "second.jpg");
        activity.finish();
        d.downloadWallpaper(activity, url + "/image.jpg", second.getPath());
        await(() -> second.length() == image.length);
        assertNull(DownloadProgress.dialog);

        // With a cleared weak reference nothing is downloaded; the 200 ms wait gives any stray
        // write time to appear.
        new TaggedDispatcher(0, new WeakReference<>(null)).downloadWallpaper(activity, url + "/image.jpg", file.getPath() + "2");
        Thread.sleep(200);
        assertFalse(new File(file.getPath() + "2").exists());
    }
}
