/*
 * Routes each interface callback to one of several unrelated behaviours, chosen by the fixed kind
 * passed to a constructor, and acts on the object stored in target. The flows include Retrofit
 * callbacks that fill wallpaper and category lists or resume a coroutine continuation, a Gson
 * response-body converter, webview start-up results with retries, session and consent bookkeeping
 * for a measurement service, navigation-view inset handling, content-info builder delegation and
 * fragment intent-sender results. Methods cast target to the type their flow expects without
 * checking, so a caller must pair each kind with the matching target. getInstance lazily keeps one
 * kind-11 instance that wraps the application's DAO session.
 */
package app.ui;

import signals.SignalGenerator;
import signals.WebViewState;

import compathelpers.ContentInfoHelper;

import contentcompat.PlatformContentInfo;

import viewcompat.ContentBuilder;
import viewcompat.ContentPayload;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.InsetsSnapshot;
import viewcompat.ViewInsets;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStore;

import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.EventSink;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.measurement.DownloadProgress;
import com.google.android.material.navigation.NavigationView;
import com.sparkling.glitter.wallpapers.activity.ListWallpActivity;
import com.sparkling.glitter.wallpapers.activity.SetWallpaperActivity;
import com.sparkling.glitter.wallpapers.local.App;
import com.sparkling.glitter.wallpapers.model.AppConfig;
import com.sparkling.glitter.wallpapers.model.Category;
import com.sparkling.glitter.wallpapers.model.DaoSession;

import app.notification.ConsentSource;
import app.notification.ConsentType;
import app.notification.EventLogger;
import app.notification.IdleConnectionPool;
import app.notification.MeasurementLogger;
import app.notification.MeasurementPreferences;
import app.notification.MeasurementService;
import app.notification.SessionController;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import httpbody.CharsetReader;
import httpbody.MediaKind;
import httpbody.ResponseContent;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import accessibility.NodeInfo;
import accessibility.ProviderApi19;
import accessibility.ProviderApi26;

import adapters.CategoryAdapter;
import adapters.ImageItemHost;
import adapters.WallpaperAdapter;

import adsconfig.FlagRegistry;

import adslog.AdLog;

import checks.Preconditions;

import clock.SystemClockSource;

import daoquery.CompiledQuery;

import download.DownloadListener;

import downloader.Downloader;

import errors.Failures;

import fragments.CategoriesFragment;

import graphics.InsetValues;

import handlers.AsyncHandlers;

import imaging.LoadCallback;

import inject.ContextHolder;

import kotlin.KotlinNullPointerException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import launcher.LauncherResult;
import launcher.ResultCallback;

import loading.ViewStateListener;

import okhttp3.Request;
import okhttp3.internal.concurrent.TaskRunner;

import okio.BufferedSource;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.database.Database;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;

import runtime.AdsRuntime;

import support.Helpers;

import widgets.EditTextHelper;
import widgets.MenuPresenter;

/**
 * Multi-purpose callback; what each method does depends on {@link #kind}.
 */
public class TaggedDispatcher implements FutureCallback, InsetsListener, Callback, LoadCallback, Converter, ContentBuilder, ResultCallback, Provider {
    public static volatile TaggedDispatcher cachedInstance;
    /**
     * Holds the instance made by getInstance; it stays null until the first call and is then
     * returned unchanged.
     */
    public static TaggedDispatcher sharedInstance;
    /**
     * Fixed per instance; it selects the branch taken in onFailure, onResponse, onSuccess,
     * onError, toString and the one-argument constructor.
     */
    public final int kind;
    /**
     * The object the dispatcher acts on; its runtime type depends on kind, and a mismatch surfaces
     * as ClassCastException at first use.
     */
    public Object target;

    /**
     * The boolean is ignored and target stays null until a caller assigns it, as getInstance does.
     */
    public TaggedDispatcher(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * The middle argument is not stored; only kind and target are kept.
     */
    public TaggedDispatcher(int kind, Object obj, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TaggedDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Fails as soon as the list holds any element.
    public static void checkEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            // The iterator is passed while it is positioned at the first element, so
            // Failures.unexpectedElement can use that element to build the thrown exception.
            throw Failures.unexpectedElement(it);
        }
    }

    /**
     * The context is cast to App, so a context of any other class throws ClassCastException. After
     * the first call the context argument is ignored and the cached instance is returned.
     */
    public static TaggedDispatcher getInstance(Context context) {
        if (sharedInstance == null) {
            TaggedDispatcher dispatcher = new TaggedDispatcher(11, false);
            dispatcher.target = ((App) context).daoSession;
            sharedInstance = dispatcher;
        }
        return sharedInstance;
    }

    /**
     * Copies into a fresh EnumMap, so later push or setConsentFromCode calls change only this copy
     * and never the caller's map.
     */
    public TaggedDispatcher(EnumMap<ConsentType, ConsentSource> enumMap) {
        this.kind = 25;
        EnumMap copy = new EnumMap(ConsentType.class);
        this.target = copy;
        copy.putAll(enumMap);
    }

    public TaggedDispatcher(SessionController controller) {
        this.kind = 28;
        // Rejects a null controller when the object is built rather than at the first session
        // call.
        Objects.requireNonNull(controller);
        this.target = controller;
    }

    private final void doNothing() {
    }

    /**
     * Target must be a WeakReference to a Context; if that context has been collected, the method
     * returns before showing a dialog or starting a download.
     */
    public void downloadWallpaper(SetWallpaperActivity setWallpaperActivity, String url, String filePath) {
        Context context = (Context) ((WeakReference) this.target).get();
        if (context == null) {
            return;
        }
        String message = context.getString(2131820641);
        if (!setWallpaperActivity.isFinishing()) {
            // The progress dialog is a shared static that is created once and then reused, so its
            // message, style and progress are reset before each show.
            if (DownloadProgress.dialog == null) {
                DownloadProgress.dialog = new ProgressDialog(setWallpaperActivity);
            }
            DownloadProgress.dialog.setMessage(message);
            DownloadProgress.dialog.setProgressStyle(1);
            DownloadProgress.dialog.setCancelable(false);
            DownloadProgress.dialog.setMax(100);
            DownloadProgress.dialog.setProgress(0);
            DownloadProgress.dialog.show();
        }
        // The download is enqueued even when the activity is finishing; only the dialog is skipped
        // in that case.
        Downloader.getInstance().request(url).enqueue(new DownloadListener(setWallpaperActivity, context, filePath));
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (kind) {
            case 3:
                ((ListWallpActivity) this.target).stateFlipper.setDisplayedChild(2);
                break;
            case 6: {
                Intrinsics.checkNotNullParameter(call, "call");
                // createFailure wraps the throwable in a Kotlin Result, so resumeWith makes the
                // suspended call throw it.
                Object failure = ResultKt.createFailure(th);
                ((Continuation) this.target).resumeWith(failure);
                break;
            }
            default: {
                CategoriesFragment fragment = (CategoriesFragment) this.target;
                fragment.progressView.setVisibility(8);
                fragment.loading = false;
                // Steps the page counter back by one, as the unsuccessful branch of onResponse
                // does.
                fragment.page--;
                break;
            }
        }
    }

    /**
     * Does nothing unless the service is enabled. The session id is the time in whole seconds, so
     * a time of 5250 ms gives id 5. The id is set as the "_sid" user property, stored in
     * preferences, and logged with event "_s". A second event, "_ssr", is logged only when
     * featureRollouts is non-empty.
     */
    public void startSession(long time) {
        SessionController controller = (SessionController) this.target;
        controller.ensureWorkerThread();
        MeasurementService service = controller.service;
        if (service.isEnabled()) {
            MeasurementPreferences preferences = service.preferences;
            MeasurementService.ensureStarted(preferences);
            preferences.lastActiveTime.set(time);
            service.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MeasurementLogger logger = service.logger;
            MeasurementService.ensureLoggerReady(logger);
            logger.verbose.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
            long sessionId = time / 1000;
            EventLogger eventLogger = service.eventLogger;
            MeasurementService.ensureComponentReady(eventLogger);
            eventLogger.setUserProperty(time, Long.valueOf(sessionId), "auto", "_sid");
            MeasurementService.ensureStarted(preferences);
            preferences.currentSessionId.set(sessionId);
            // Clearing the flag stops checkSessionTimeout from starting another session until an
            // expiry sets the flag again.
            preferences.startNewSession.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            MeasurementService.ensureComponentReady(eventLogger);
            eventLogger.logEvent(time, bundle, "auto", "_s");
            String rollouts = preferences.featureRollouts.get();
            if (!TextUtils.isEmpty(rollouts)) {
                Bundle rolloutBundle = new Bundle();
                rolloutBundle.putString("_ffr", rollouts);
                MeasurementService.ensureComponentReady(eventLogger);
                eventLogger.logEvent(time, rolloutBundle, "auto", "_ssr");
            }
        }
    }

    /**
     * Replaces any source already stored for this consent type.
     */
    public void push(ConsentType consentType, ConsentSource consentSource) {
        ((EnumMap) this.target).put(consentType, consentSource);
    }

    @Override
    public void setFlags(int flags) {
        // Kind 15 only: target is the platform ContentInfo.Builder made by the ClipData
        // constructor.
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    /**
     * Success path of the webview start-up. The event is reported and webViewReady is set only
     * while flag AdFlags.K9 is on.
     */
    @Override
    public void onSuccess(Object obj) {
        WebViewState state = (WebViewState) obj;
        AdLog.debug("Initialized webview successfully for SDKCore.");
        if (((Boolean) FlagRegistry.instance.reader.read(AdFlags.K9)).booleanValue()) {
            Pair[] pairArr = new Pair[5];
            SignalGenerator generator = (SignalGenerator) this.target;
            EventSink sink = generator.eventSink;
            pairArr[0] = new Pair("se", "query_g");
            pairArr[1] = new Pair("ad_format", "BANNER");
            pairArr[2] = new Pair("rtype", Integer.toString(6));
            pairArr[3] = new Pair("scar", "true");
            // The reported retry count is the value reached so far by onFailure's getAndIncrement.
            pairArr[4] = new Pair("sgi_rn", Integer.toString(generator.retryCount.get()));
            Helpers.reportEvent(sink, "sgs", pairArr);
            // Once this is true, onFailure returns before its retry check, so no further start-up
            // attempt is made.
            generator.webViewReady.set(true);
        }
    }

    /**
     * Returns null for every index.
     */
    public NodeInfo getSlotAt(int index) {
        return null;
    }

    public AppConfig loadAppConfig() {
        // The query is rebuilt on each call, on the calling thread.
        CompiledQuery query = ((DaoSession) this.target).getAppConfigDao().queryBuilder().build();
        if (Thread.currentThread() != query.ownerThread) {
            throw new DaoException("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
        }
        // Runs the compiled SQL with its bound parameters and reads a single AppConfig through the
        // DAO, which closes the cursor after reading.
        Database database = query.dao.getDatabase();
        String[] parameters = query.parameters;
        Cursor cursor = database.rawQuery(query.sql, parameters);
        return (AppConfig) query.daoAccess.dao.loadUniqueAndCloseCursor(cursor);
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        NavigationView navigationView = (NavigationView) this.target;
        if (navigationView.insets == null) {
            navigationView.insets = new Rect();
        }
        navigationView.insets.set(insets.leftInset(), insets.topInset(), insets.rightInset(), insets.bottomInset());
        MenuPresenter presenter = navigationView.presenter;
        int top = insets.topInset();
        if (presenter.topPaddingDefault != top) {
            presenter.topPaddingDefault = top;
            int topPadding = presenter.headerLayout.getChildCount() > 0 || !presenter.behindStatusBar ? 0 : presenter.topPaddingDefault;
            View menu = presenter.menuView;
            menu.setPadding(0, topPadding, 0, menu.getPaddingBottom());
        }
        View menuView = presenter.menuView;
        // The bottom padding is set on each call, keeping the top padding just computed.
        menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.bottomInset());
        ViewInsets.dispatch(presenter.headerLayout, insets);
        InsetsImpl impl = insets.impl;
        // Drawing is skipped when there are no system insets or no inset foreground drawable,
        // since there is then nothing to paint over the insets.
        navigationView.setWillNotDraw(impl.systemInsets().equals(InsetValues.NONE) || navigationView.insetForeground == null);
        navigationView.postInvalidateOnAnimation();
        // The insets returned have their system part consumed, so views further down do not
        // receive that part.
        return impl.consumeSystemInsets();
    }

    public void notifyFragmentHost() {
        ((FragmentHostCallback) this.target).mFragmentManager.noteStateNotSaved();
    }

    @Override
    public ContentPayload build() {
        // Wraps the platform ContentInfo built from the kind-15 builder in the compat payload
        // type.
        return new ContentPayload(new PlatformContentInfo(((ContentInfo.Builder) this.target).build()));
    }

    /**
     * Uses wall-clock time to test for expiry. On expiry it always sets startNewSession, but
     * starts a session at once only when the process importance is 100, the platform's foreground
     * value. In the background case the flag is left set, so the next checkSessionTimeout starts
     * the session.
     */
    public void checkForeground() {
        SessionController controller = (SessionController) this.target;
        controller.ensureWorkerThread();
        MeasurementService service = controller.service;
        MeasurementPreferences preferences = service.preferences;
        MeasurementService.ensureStarted(preferences);
        SystemClockSource clock = service.clock;
        clock.getClass();
        if (preferences.isSessionExpired(System.currentTimeMillis())) {
            MeasurementPreferences current = service.preferences;
            MeasurementService.ensureStarted(current);
            current.startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                MeasurementLogger logger = service.logger;
                MeasurementService.ensureLoggerReady(logger);
                logger.verbose.log("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    public NodeInfo getSlot(int index) {
        return null;
    }

    /**
     * The failure is always reported. A retry happens only with flag AdFlags.K9 on and the webview not
     * yet ready.
     */
    @Override
    public void onFailure(Throwable th) {
        AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        // getMessage may be null, in which case the sgf_reason pair carries null.
        Pair[] pairArr = new Pair[6];
        SignalGenerator generator = (SignalGenerator) this.target;
        EventSink sink = generator.eventSink;
        pairArr[0] = new Pair("sgf_reason", th.getMessage());
        pairArr[1] = new Pair("se", "query_g");
        pairArr[2] = new Pair("ad_format", "BANNER");
        pairArr[3] = new Pair("rtype", Integer.toString(6));
        pairArr[4] = new Pair("scar", "true");
        pairArr[5] = new Pair("sgi_rn", Integer.toString(generator.retryCount.get()));
        Helpers.reportEvent(sink, "sgf", pairArr);
        AdLog.warn("Failed to initialize webview for loading SDKCore. ", th);
        if (((Boolean) FlagRegistry.instance.reader.read(AdFlags.K9)).booleanValue()) {
            if (generator.webViewReady.get()) {
                return;
            }
            // The old count is compared before it is incremented. With flag L9 at 3, counts 0, 1
            // and 2 retry, and from 3 onward there is no retry, though the count still grows on
            // each failure.
            if (generator.retryCount.getAndIncrement() < ((Integer) FlagRegistry.instance.reader.read(AdFlags.L9)).intValue()) {
                generator.initializeWebView();
            }
        }
    }

    /**
     * On expiry it sets the new-session flag and resets the session data. It then records time as
     * the last activity and starts a session if the flag is set. The flag may also be left over
     * from checkForeground, so a session can start here without a fresh expiry.
     */
    public void checkSessionTimeout(long time) {
        SessionController controller = (SessionController) this.target;
        controller.ensureWorkerThread();
        controller.checkInitialized();
        MeasurementService service = controller.service;
        MeasurementPreferences preferences = service.preferences;
        MeasurementService.ensureStarted(preferences);
        boolean expired = preferences.isSessionExpired(time);
        MeasurementPreferences current = service.preferences;
        if (expired) {
            MeasurementService.ensureStarted(current);
            current.startNewSession.set(true);
            service.getSessionData().reset();
        }
        MeasurementService.ensureStarted(current);
        current.lastActiveTime.set(time);
        if (current.startNewSession.get()) {
            startSession(time);
        }
    }

    /**
     * Maps a numeric code to a consent source. Both -20 and 0 give API, -30 gives TCF, -10 gives
     * MANIFEST and 30 gives INITIALIZATION. Any other value, such as 10, gives UNSET.
     */
    public void setConsentFromCode(ConsentType consentType, int code) {
        ConsentSource source;
        if (code == -30) {
            source = ConsentSource.TCF;
        } else if (code == -20) {
            source = ConsentSource.API;
        } else if (code == -10) {
            source = ConsentSource.MANIFEST;
        } else if (code == 0) {
            source = ConsentSource.API;
        } else if (code != 30) {
            source = ConsentSource.UNSET;
        } else {
            source = ConsentSource.INITIALIZATION;
        }
        ((EnumMap) this.target).put(consentType, source);
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 3: {
                List wallpapers = (List) response.body();
                boolean successful = response.raw().isSuccessful();
                ListWallpActivity listWallpActivity = (ListWallpActivity) this.target;
                if (successful && wallpapers != null) {
                    // A successful empty list changes nothing, so the state flipper keeps its
                    // current child.
                    if (wallpapers.size() != 0) {
                        listWallpActivity.stateFlipper.setDisplayedChild(1);
                        listWallpActivity.wallpapers.addAll(wallpapers);
                        ArrayList arrayList = listWallpActivity.wallpapers;
                        WallpaperAdapter adapter = listWallpActivity.adapter;
                        // The adapter is created on the first non-empty page. Later pages clear
                        // its items and refill them with the whole accumulated list, not only the
                        // new page.
                        if (adapter == null) {
                            String category = listWallpActivity.category;
                            WallpaperAdapter created = new WallpaperAdapter(category, arrayList, listWallpActivity);
                            listWallpActivity.adapter = created;
                            listWallpActivity.recyclerView.setAdapter(created);
                        } else {
                            adapter.items.clear();
                            listWallpActivity.adapter.items.addAll(arrayList);
                            listWallpActivity.adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Reached on a non-2xx response or a null body.
                    listWallpActivity.stateFlipper.setDisplayedChild(2);
                }
                break;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(call, "call");
                boolean successful = response.raw().isSuccessful();
                Continuation continuation = (Continuation) this.target;
                // A successful call with a null body resumes with a failure naming the interface
                // method. A non-2xx response resumes with HttpException.
                if (successful) {
                    Object body = response.body();
                    if (body == null) {
                        Request request = call.request();
                        Invocation invocation = request.tag(Invocation.class);
                        // A call without an Invocation tag throws here instead of resuming the
                        // continuation.
                        if (invocation == null) {
                            KotlinNullPointerException exception = new KotlinNullPointerException();
                            Preconditions.sanitizeStackTrace(exception, Preconditions.class.getName());
                            throw exception;
                        }
                        StringBuilder builder = new StringBuilder("Response from ");
                        Method method = invocation.method();
                        Class declaringClass = method.getDeclaringClass();
                        if (declaringClass == null) {
                            String message = "method.declaringClass".concat(" must not be null");
                            IllegalStateException exception = new IllegalStateException(message);
                            Preconditions.sanitizeStackTrace(exception, Preconditions.class.getName());
                            throw exception;
                        }
                        String message = builder.append(declaringClass.getName()).append('.').append(method.getName())
                                .append(" was null but response body type was declared as non-null").toString();
                        continuation.resumeWith(ResultKt.createFailure(new KotlinNullPointerException(message)));
                    } else {
                        continuation.resumeWith(body);
                    }
                } else {
                    continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
                }
                break;
            }
            default: {
                boolean successful = response.raw().isSuccessful();
                CategoriesFragment fragment = (CategoriesFragment) this.target;
                Object body;
                if (successful && (body = response.body()) != null) {
                    List list = (List) body;
                    // lastPage is read from the last element before the shuffle, so it reflects
                    // the server's order; an empty page is past the last one.
                    fragment.lastPage = list.isEmpty() || ((Category) list.get(list.size() - 1)).getIsLast();
                    // The shuffle touches only this page, so pages already in categories keep
                    // their order.
                    Collections.shuffle(list);
                    fragment.categories.addAll((Collection) body);
                    CategoryAdapter adapter = fragment.adapter;
                    ArrayList categories = fragment.categories;
                    // A fresh list holding all loaded categories replaces the adapter's items
                    // before the adapter is notified.
                    ArrayList items = new ArrayList();
                    adapter.items = items;
                    items.addAll(categories);
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-2xx response or a null body steps page back by one, matching
                    // onFailure.
                    fragment.page--;
                }
                // The progress view is hidden and loading is cleared on both branches, so another
                // page can be requested.
                fragment.progressView.setVisibility(8);
                fragment.loading = false;
                break;
            }
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        // Kind 15 only: passes the extras to the platform builder.
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    public boolean performAction(int virtualViewId, int action, Bundle bundle) {
        // Reports every accessibility action as not handled.
        return false;
    }

    @Override
    public void onSuccess() {
        switch (kind) {
            case 4:
                ((SetWallpaperActivity) this.target).stateFlipper.setDisplayedChild(1);
                break;
            default:
                ((ImageItemHost) this.target).actionView.setEnabled(true);
                break;
        }
    }

    public boolean isDebugLoggable() {
        MeasurementLogger logger = ((MeasurementService) this.target).logger;
        MeasurementService.ensureLoggerReady(logger);
        // Level 3 is Log.DEBUG, so the result is true only when debug logging is enabled for the
        // logger's tag.
        return Log.isLoggable(logger.getTag(), 3);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public String toString() {
        // Kind 25 gives "1" followed by one source code for each ConsentType in declaration order,
        // with missing types written as UNSET's code. Other kinds use Object's form.
        switch (kind) {
            case 25:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onIntentSenderResult(Object obj) {
        LauncherResult result = (LauncherResult) obj;
        FragmentManager manager = (FragmentManager) this.target;
        // Records are taken oldest first, and the record is removed even when its fragment is no
        // longer active.
        FragmentManager.LaunchedFragmentInfo info = manager.mLaunchedFragments.pollFirst();
        if (info == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        FragmentStore store = manager.mFragmentStore;
        String who = info.mWho;
        Fragment fragment = store.findActiveFragment(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        // Forwards the request code stored at launch together with the launcher's result code and
        // data.
        fragment.onActivityResult(info.mRequestCode, result.resultCode, result.data);
    }

    @Override
    public Object get() {
        // A null package name throws, as the provider contract forbids returning null.
        String packageName = ((ContextHolder) this.target).context.getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * Kind 12 makes an asynchronous main-looper Handler, kind 16 an accessibility provider for the
     * running API level, kind 25 an empty consent map, kind 29 a connection pool on the shared
     * task runner, and any other kind an empty HashSet.
     */
    public TaggedDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                Looper mainLooper = Looper.getMainLooper();
                if (Build.VERSION.SDK_INT >= 28) {
                    this.target = AsyncHandlers.create(mainLooper);
                } else {
                    try {
                        // Below API 28 the three-argument constructor is reached by reflection,
                        // with true as the third argument.
                        this.target = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If that constructor cannot be found or called, a plain Handler on the
                        // main looper is used instead.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        this.target = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Errors thrown inside the constructor are unwrapped, so RuntimeExceptions
                        // and Errors propagate as they are and checked causes are wrapped in
                        // RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                break;
            case 16:
                if (Build.VERSION.SDK_INT >= 26) {
                    // The provider receives this dispatcher, so its callbacks reach getSlot,
                    // getSlotAt and performAction, which return null or false.
                    this.target = new ProviderApi26(this);
                } else {
                    this.target = new ProviderApi19(this);
                }
                break;
            case 25:
                this.target = new EnumMap(ConsentType.class);
                break;
            case 29:
                Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
                this.target = new IdleConnectionPool(TaskRunner.INSTANCE);
                break;
            default:
                this.target = new HashSet();
                break;
        }
    }

    @Override
    public void onError() {
        // Kind 4 shows the error child of the set-wallpaper screen; other kinds ignore the error.
        switch (kind) {
            case 4:
                ((SetWallpaperActivity) this.target).stateFlipper.setDisplayedChild(2);
                break;
            default:
                break;
        }
    }

    public TaggedDispatcher(EditText editText) {
        this.kind = 18;
        this.target = new EditTextHelper(editText);
    }

    public void hideView(View view) {
        // The view is set to GONE only while it has a parent, but the listener is told state 0
        // either way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((ViewStateListener) this.target).onStateChanged(0);
    }

    @Override
    public Object convert(Object obj) throws IOException {
        ResponseContent body = (ResponseContent) obj;
        CharsetReader reader = body.reader;
        if (reader == null) {
            BufferedSource source = body.source();
            MediaKind contentType = body.contentType();
            Charset charset;
            if (contentType != null) {
                charset = Charsets.UTF_8;
                String[] parameters = contentType.parameters;
                // For an empty parameter array last is -1, so the range is empty and the search is
                // skipped.
                int last = parameters.length - 1;
                // Parameters are stored as name/value pairs, so only every second entry is a name.
                IntProgression steps = RangesKt.step(new IntRange(0, last), 2);
                int index = steps.getFirst();
                int end = steps.getLast();
                int step = steps.getStep();
                String charsetName;
                search: {
                    // The guard covers both step signs, so an empty progression falls through to a
                    // null charsetName.
                    if (step >= 0 ? index <= end : index >= end) {
                        while (true) {
                            if (StringsKt.equals(parameters[index], "charset", true)) {
                                charsetName = parameters[index + 1];
                                break search;
                            }
                            if (index == end) {
                                break;
                            }
                            index += step;
                        }
                    }
                    charsetName = null;
                }
                if (charsetName != null) {
                    // An unsupported or malformed name throws an IllegalArgumentException subtype,
                    // which leaves the UTF-8 default in place.
                    try {
                        charset = Charset.forName(charsetName);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                if (charset == null) {
                    charset = Charsets.UTF_8;
                }
            } else {
                charset = Charsets.UTF_8;
            }
            reader = new CharsetReader(source, charset);
            body.reader = reader;
        }
        JsonReader jsonReader = new JsonReader(reader);
        try {
            Object result = ((TypeAdapter) this.target).read(jsonReader);
            // Anything left after the value fails as an unconsumed document.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed whether reading succeeds or throws, including the
            // unconsumed-document case.
            body.close();
        }
    }

    public TaggedDispatcher(ClipData clipData, int flags) {
        // The builder made here serves as target for setFlags, setExtras, setLinkUri and build.
        this.kind = 15;
        this.target = ContentInfoHelper.newBuilder(clipData, flags);
    }
}
