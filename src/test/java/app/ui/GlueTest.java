/*
 * Robolectric tests for TaggedDispatcher, whose constructor arguments choose what it works on. The
 * targets are navigation-view insets, a ContentInfo builder, fragment result delivery, per-tag
 * helper objects and a view hider; the main-handler factory is tested too. Each test constructs a
 * dispatcher for one object and checks the effect left on that object. An int-only tag exposes the
 * helper it creates through target. assertAsync confirms that a Handler is bound to the expected
 * Looper and marks its messages asynchronous.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;

import app.notification.IdleConnectionPool;
import graphics.InsetValues;
import inject.ContextHolder;
import launcher.LauncherResult;
import loading.ViewStateListener;
import okhttp3.internal.concurrent.TaskRunner;
import util.handler.MainHandlerKt;
import viewcompat.InsetsSnapshot;
import widgets.EditTextHelper;
import widgets.MenuPresenter;

@RunWith(RobolectricTestRunner.class)
public class GlueTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds insets whose only system-window values are the given top and bottom.
     */
    private static InsetsSnapshot insets(int top, int bottom) {
        return new InsetsSnapshot(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, bottom)).build());
    }

    @Test
    public void navigationInsets() {
        NavigationView nav = new NavigationView(context);
        // The test reaches into the presenter to watch the menu view's padding and the insets the
        // header layout receives.
        MenuPresenter presenter = nav.presenter;
        View menu = presenter.menuView;
        WindowInsets[] headerGot = new WindowInsets[1];
        presenter.headerLayout.setOnApplyWindowInsetsListener((v, in) -> headerGot[0] = in);
        TaggedDispatcher d = new TaggedDispatcher(0, nav);
        // With an empty header, top inset 24 becomes the menu's top padding and bottom inset 10
        // its bottom padding, and the header sees the full insets.
        InsetsSnapshot result = d.onApplyInsets(nav, insets(24, 10));
        assertEquals(new Rect(0, 24, 0, 10), nav.insets);
        assertEquals(24, menu.getPaddingTop());
        assertEquals(10, menu.getPaddingBottom());
        assertEquals(24, headerGot[0].getSystemWindowInsetTop());
        assertTrue(nav.willNotDraw());
        // The returned snapshot has its system insets consumed, leaving NONE.
        assertEquals(InsetValues.NONE, result.impl.systemInsets());
        nav.insetForeground = new ColorDrawable(0xFF000000);
        menu.setPadding(0, 99, 0, 0);
        // With a foreground set, this pass leaves the manual top padding of 99 in place while the
        // bottom padding follows the new inset of 12.
        d.onApplyInsets(nav, insets(24, 12));
        assertEquals(99, menu.getPaddingTop());
        assertEquals(12, menu.getPaddingBottom());
        assertFalse(nav.willNotDraw());
        presenter.headerLayout.addView(new View(context));
        // Once the header has a child, the menu's top padding becomes 0 despite a top inset of 30.
        d.onApplyInsets(nav, insets(30, 0));
        assertEquals(0, menu.getPaddingTop());
        presenter.headerLayout.removeAllViews();
        // With behindStatusBar false, zero insets turn drawing off, and a later top inset of 30
        // still leaves the menu's top padding at 0.
        presenter.behindStatusBar = false;
        d.onApplyInsets(nav, insets(0, 0));
        assertTrue(nav.willNotDraw());
        d.onApplyInsets(nav, insets(30, 0));
        assertEquals(0, menu.getPaddingTop());
    }

    @Test
    public void contentInfo() {
        ClipData clip = ClipData.newPlainText("label", "text");
        // The clip-and-source constructor acts as a ContentInfo builder: each setter's value must
        // reach the platform ContentInfo unchanged, with clip and extras kept by identity.
        TaggedDispatcher d = new TaggedDispatcher(clip, ContentInfo.SOURCE_CLIPBOARD);
        Bundle extras = new Bundle();
        Uri link = Uri.parse("https://example.invalid/a");
        d.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        d.setExtras(extras);
        d.setLinkUri(link);
        ContentInfo info = d.build().compat.info;
        assertSame(clip, info.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertSame(extras, info.getExtras());
        assertEquals(link, info.getLinkUri());
    }

    @Test
    public void resultToFragment() {
        FragmentManager manager = new FragmentManager();
        Fragment fragment = new Fragment();
        manager.mFragmentStore.put("f1", fragment);
        // One launched entry points at a stored fragment with request code 5; the other names a
        // fragment id that is absent from the store.
        manager.mLaunchedFragments.add(new FragmentManager.LaunchedFragmentInfo("f1", 5));
        manager.mLaunchedFragments.add(new FragmentManager.LaunchedFragmentInfo("gone", 6));
        TaggedDispatcher d = new TaggedDispatcher(0, manager);
        Intent data = new Intent("done");
        // Results go to the launched entries in the order they were added, so f1 receives request
        // code 5, result -1 and the same Intent.
        d.onIntentSenderResult(new LauncherResult(-1, data));
        assertEquals(5, fragment.requestCode);
        assertEquals(-1, fragment.resultCode);
        assertSame(data, fragment.data);
        // The second result targets the missing fragment and the third finds no pending entry;
        // both only log under FragmentManager, giving two messages and leaving f1's result at -1.
        d.onIntentSenderResult(new LauncherResult(0, null));
        d.onIntentSenderResult(new LauncherResult(0, null));
        assertEquals(-1, fragment.resultCode);
        assertEquals(2, ShadowLog.getLogsForTag("FragmentManager").size());
        assertTrue(ShadowLog.getLogsForTag("FragmentManager").get(0).msg.endsWith("unknown Fragment gone"));
        FragmentHostCallback host = new FragmentHostCallback();
        // Notifying the fragment host clears its manager's saved-state flag.
        new TaggedDispatcher(0, host).notifyFragmentHost();
        assertFalse(host.mFragmentManager.mStateSaved);
    }

    private static void assertAsync(Handler handler, Looper looper) {
        assertSame(looper, handler.getLooper());
        Message message = Message.obtain();
        // The 60-second delay keeps the message from running while its asynchronous flag is
        // checked.
        handler.sendMessageDelayed(message, 60000);
        assertTrue(message.isAsynchronous());
    }

    @Test
    public void perKindTargets() {
        // Tag 0 with a ContextHolder supplies the context's package name.
        assertEquals(context.getPackageName(), new TaggedDispatcher(0, new ContextHolder(context)).get());
        // Int-only tags each create a different helper: 12 an asynchronous main-looper handler, 16
        // an accessibility provider that answers nothing, 29 a pool on the shared TaskRunner, 7 an
        // empty set.
        assertAsync((Handler) new TaggedDispatcher(12).target, Looper.getMainLooper());
        AccessibilityNodeProvider provider = (AccessibilityNodeProvider) new TaggedDispatcher(16).target;
        assertNull(provider.createAccessibilityNodeInfo(0));
        assertNull(provider.findFocus(0));
        assertFalse(provider.performAction(0, 1, null));
        assertSame(TaskRunner.INSTANCE, ((IdleConnectionPool) new TaggedDispatcher(29).target).scheduler);
        assertEquals(new HashSet<>(), new TaggedDispatcher(7).target);
        EditText field = new EditText(context);
        // An EditText argument builds a helper bound to that same field.
        assertSame(field, ((EditTextHelper) new TaggedDispatcher(field).target).editText);
    }

    @Test
    public void hideView() {
        ViewStateListener listener = new ViewStateListener();
        TaggedDispatcher d = new TaggedDispatcher(0, listener);
        View loose = new View(context);
        // A view without a parent is left visible.
        d.hideView(loose);
        assertEquals(View.VISIBLE, loose.getVisibility());
        assertEquals(0, listener.state);
        // Setting -1 first proves that hiding a child inside a parent writes 0 to the listener.
        listener.state = -1;
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        // A view that has a parent is set to GONE.
        d.hideView(child);
        assertEquals(View.GONE, child.getVisibility());
        assertEquals(0, listener.state);
    }

    @Test
    public void mainHandler() {
        HandlerThread thread = new HandlerThread("worker");
        thread.start();
        // mainHandler built on a worker looper also yields asynchronous messages bound to that
        // looper; quitting the thread afterwards ends its loop.
        assertAsync(MainHandlerKt.mainHandler(thread.getLooper()), thread.getLooper());
        thread.quit();
    }
}
