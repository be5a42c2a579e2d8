/*
 * Runs one of many deferred steps, chosen by a numeric kind, on whatever thread executes it. Each
 * constructor fixes the kind and fills two untyped slots, primary and secondary. run casts those
 * slots to the types that kind expects. The steps include chaining async results, storing an
 * app-set id, running WebView JavaScript, querying the install referrer, a long measurement
 * startup sequence, consent persistence, service-connection bookkeeping and several ad and media
 * callbacks. Callers must put objects of the right types in the slots for the kind they choose, or
 * the cast in run throws ClassCastException.
 */
package app.dispatch;

import setup.MeasurementConfig;

import appset.AppSetException;
import appset.AppSetHelper;

import appsetid.AppSetInfo;

import common.CompletionHandler;
import common.DispatchRunnable;
import common.JavascriptSupport;
import common.ScriptWebView;

import base.Component;
import base.LifecycleCallbacks;

import analytics.ActivityTracker;
import analytics.AnalyticsCore;
import analytics.AnalyticsHost;
import analytics.AppIdentity;
import analytics.AppInfo;
import analytics.BackgroundTask;
import analytics.Config;
import analytics.ConsentSettings;
import analytics.ConsentState;
import analytics.ConsentType;
import analytics.DmaConsent;
import analytics.EngineBinder;
import analytics.EnvironmentInfo;
import analytics.Flags;
import analytics.LogChannel;
import analytics.Logger;
import analytics.LongPreference;
import analytics.NetworkMonitor;
import analytics.PendingUpdate;
import analytics.PersistedSettings;
import analytics.PrefListenerTask;
import analytics.ReferrerClient;
import analytics.ReferrerConnection;
import analytics.Scheduler;
import analytics.ScreenInfo;
import analytics.ServiceClient;
import analytics.ServiceConnectionHandler;
import analytics.ServiceEngine;
import analytics.ServiceInterface;
import analytics.ServiceTask;
import analytics.StringPreference;
import analytics.TriggerReceiver;
import analytics.TriggerUri;
import analytics.Utils;

import startup.CallbackDispatcher;

import tasks.AsyncResult;
import tasks.ClearcutHolder;
import tasks.CompletionChain;
import tasks.ContinuationChain;
import tasks.ErrorListener;
import tasks.ExecutionFailure;
import tasks.ExecutorHolder;
import tasks.ImmediateExecutor;
import tasks.ResultMapper;
import tasks.ResultSource;

import checks.Require;

import compat.ReceiverCompat33;
import compat.ReceiverCompatLegacy;

import content.FetchResult;

import fontload.FontRequestHolder;

import fonts.FontCallback;

import listeners.TcfPrefListener;

import pkg.PackageInfoWrapper;

import scheduling.WorkDispatcher;

import sdk.MeasurementApi;

import text.Strings;

import workspec.WorkItem;

import worklog.WorkLogger;

import wrapping.ContextHandle;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;

import com.dalnerix.lowbrightness.ui.startup.StartupActivity;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.A5;
import com.google.android.gms.internal.ads.B7;
import com.google.android.gms.internal.ads.Dg;
import com.google.android.gms.internal.ads.Gl;
import com.google.android.gms.internal.ads.I5;
import com.google.android.gms.internal.ads.J3_2;
import com.google.android.gms.internal.ads.J5;
import com.google.android.gms.internal.ads.Kf;
import com.google.android.gms.internal.ads.L5;
import com.google.android.gms.internal.ads.Lg;
import com.google.android.gms.internal.ads.Mh;
import com.google.android.gms.internal.ads.N4;
import com.google.android.gms.internal.ads.N5;
import com.google.android.gms.internal.ads.Ng;
import com.google.android.gms.internal.ads.aK;
import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.gd;
import com.google.android.gms.internal.ads.hH;
import com.google.android.gms.internal.ads.hI;
import com.google.android.gms.internal.ads.kA;
import com.google.android.gms.internal.ads.kb;
import com.google.android.gms.internal.ads.kt;
import com.google.android.gms.internal.ads.lI;
import com.google.android.gms.internal.ads.o_2;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.ta;
import com.google.android.gms.internal.ads.v5;
import com.google.android.gms.internal.ads.vf;
import com.google.android.gms.internal.ads.wh;
import com.google.android.gms.internal.ads.x5;
import com.google.android.gms.internal.ads.xH;
import com.google.android.gms.internal.ads.y5;
import com.google.android.gms.internal.ads.yg;
import com.google.android.gms.internal.ads.zp;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.X1_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Runs one of several deferred tasks, selected by {@link #kind}. */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch of run. Kinds 0 to 28 each have their own branch, and any other value
     * goes to the default branch. Because the field is final, a given instance always performs the
     * same step however often it runs.
     */
    public final int kind;
    /**
     * First operand of the chosen step; its type depends on kind. It is not final, so it can be
     * assigned after construction. The no-argument constructor relies on that.
     */
    public Object primary;
    /**
     * Second operand of the chosen step, with a type that also depends on kind. Like primary, it
     * may be assigned after construction.
     */
    public Object secondary;

    /**
     * Fixes kind 8 and leaves both slots null. The caller must set primary to an AnalyticsCore and
     * secondary to a String before run, or case 8 fails with a NullPointerException when it
     * dereferences primary.
     */
    public TaskRunnable() {
        this.kind = 8;
    }

    /**
     * Arguments arrive in the order primary, kind, secondary. Compare the four-argument overload,
     * which takes secondary first.
     */
    public TaskRunnable(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The first argument is stored in secondary and the second in primary, the reverse of the
     * three-argument overload. Swapping them at a call site produces a ClassCastException inside
     * run.
     */
    public TaskRunnable(Object secondary, Object primary, int kind, boolean b) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Builds a kind 5 runnable. The service binder goes into primary, where case 5 tolerates null,
     * and the connection goes into secondary, which supplies the referrer client and package name.
     */
    public TaskRunnable(ReferrerConnection connection, J_2 service, ServiceConnection serviceConnection) {
        this.kind = 5;
        this.primary = service;
        this.secondary = connection;
    }

    /**
     * Kind 16. Reports the error held by the AsyncResult in primary to the ErrorListener stored on
     * the CompletionChain in secondary. When no listener is registered it does nothing.
     */
    private final void deliverFailure() {
        // Reading the listener and calling it both happen while holding chain.handle. A concurrent
        // change of the listener under that same lock therefore cannot interleave with the
        // delivery.
        synchronized (((CompletionChain) secondary).handle) {
            ErrorListener listener = (ErrorListener) ((CompletionChain) secondary).listener;
            if (listener != null) {
                // This kind is meant only for a failed result. The error is passed through
                // Require.nonNull before the listener sees it.
                Exception error = ((AsyncResult) primary).getError();
                Require.nonNull(error);
                listener.onFailure(error);
            }
        }
    }

    /**
     * Kind 17. Maps the value of the AsyncResult in primary through the ResultMapper held in
     * chain.handle. It then forwards the mapped result's eventual outcome to the chain in
     * secondary. Every failure path ends in exactly one chain callback and returns, so the chain
     * is never also attached as a listener.
     */
    private final void runContinuation() {
        CompletionChain chain = (CompletionChain) secondary;
        AsyncResult then;
        try {
            // getValue is called inside the try, so an exception thrown while reading the value is
            // routed the same way as one thrown by the mapper.
            then = ((ResultMapper) chain.handle).then(((AsyncResult) primary).getValue());
        } catch (ExecutionFailure e3) {
            // An ExecutionFailure is unwrapped: if its cause is an Exception, the chain sees that
            // cause. A non-Exception cause, such as an Error, makes the chain receive the wrapper
            // itself.
            if (e3.getCause() instanceof Exception) {
                chain.onFailure((Exception) e3.getCause());
            } else {
                chain.onFailure(e3);
            }
            return;
        } catch (CancellationException unused) {
            chain.onCanceled();
            return;
        } catch (Exception e4) {
            chain.onFailure(e4);
            return;
        }
        // A mapper that returns null is turned into a NullPointerException failure rather than an
        // unfinished chain. Without this check, the listener registration below would dereference
        // null.
        if (then == null) {
            chain.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The chain is added as success, failure and cancel listener with the executor from
        // ExecutorHolder.immediate, so whichever way the new result settles, the chain is told.
        ImmediateExecutor executor = ExecutorHolder.immediate;
        then.addSuccessListener(executor, chain);
        then.addFailureListener(executor, chain);
        then.addCancelListener(executor, chain);
    }

    /**
     * Kind 20. Takes the X1_2 in primary and the hH request in secondary, then hands the request
     * to a dispatcher reached through the source's fields.
     */
    private final void runRegistration() {
        X1_2 source = (X1_2) primary;
        hH request = (hH) secondary;
        // getClass is called only for its side effect: a null primary fails here with a
        // NullPointerException before any other work.
        source.getClass();
        // The empty block only enters and leaves the request's monitor. The thread therefore waits
        // until no other thread holds that lock before continuing.
        synchronized (request) {
        }
        int version = kt.a;
        lI dispatcher = ((xH) source.w).u.p;
        hI handle = dispatcher.i((aK) dispatcher.x.y);
        // The dispatcher receives its own handle, the constant 1020 and a zp wrapping the handle
        // and the request.
        dispatcher.h(handle, 1020, new zp(handle, request, 27));
    }

    /**
     * Kind 27. Wraps the yg in primary into an N4 callback and, under the lock of the loader in
     * secondary, posts it once together with the loader's pending value.
     */
    private final void notifyAdEvent() {
        N4 callback = new N4(16, (yg) primary);
        oq loader = (oq) secondary;
        // Checking both fields, posting and clearing happen under one lock. Two runners therefore
        // cannot both see the pending value and post it twice.
        synchronized (loader) {
            gd pending = loader.e;
            // Nothing happens unless both loader.e and loader.d are set.
            if (pending != null && loader.d != null) {
                ((qp) zzu.zzA()).getClass();
                qp.o(new Mh(pending, 9, callback));
                // Clearing e after posting makes a second run a no-op. For example, two queued
                // runs against the same loader post only once.
                loader.e = null;
                loader.d.A(null);
            }
        }
    }

    /**
     * Kind 21. Builds a content record from the N5 task in secondary, scans the View in primary
     * into it, and queues the record on task.x unless one of the early exits below applies. Any
     * exception is caught and logged, so the runnable itself never throws.
     */
    private final void fetchContent() {
        N5 task = (N5) secondary;
        View view = (View) primary;
        task.getClass();
        try {
            // The record is built from a snapshot of eight task fields taken at the moment this
            // runs.
            I5 content = new I5(task.z, task.A, task.B, task.C, task.D, task.E, task.F, task.I);
            L5 manager = zzu.zzb();
            Context context = null;
            // The context is read under manager.a. It stays null when no holder is registered, and
            // then the duplicate-tag check below is skipped.
            synchronized (manager.a) {
                J5 holder = manager.b;
                if (holder != null) {
                    context = holder.v;
                }
            }
            // The check runs only with a context and a non-empty task.G, because it compares a
            // view tag against task.G.
            if (context != null && !TextUtils.isEmpty(task.G)) {
                Resources resources = context.getResources();
                // The tag key is a resource id. Its name comes from a configuration value and is
                // resolved as an "id" resource in the app's own package.
                String tag = (String) view.getTag(resources.getIdentifier((String) zzba.zzc().a(B7.O), "id", context.getPackageName()));
                // Content already tagged with this id was fetched before.
                if (tag != null && tag.equals(task.G)) {
                    return;
                }
            }
            // task.a fills the record from the view and returns counts. content.b is then called
            // on the record before the counts are checked.
            FetchResult result = task.a(view, content);
            content.b();
            // A view that yielded nothing in either count is dropped.
            if (result.primaryCount == 0 && result.secondaryCount == 0) {
                return;
            }
            int secondaryCount = result.secondaryCount;
            // With no secondary items, the record is also dropped when its own k is zero. For
            // example, primaryCount 3, secondaryCount 0 and k 0 returns here.
            if (secondaryCount == 0 && content.k == 0) {
                return;
            }
            // With no secondary items, an equal record already in the queue is not added again.
            // The containment check runs under queue.w, the same lock the queue's contents are
            // guarded by here.
            if (secondaryCount == 0) {
                J3_2 queue = task.x;
                synchronized (queue.w) {
                    if (((LinkedList) queue.x).contains(content)) {
                        return;
                    }
                }
            }
            // Reached when secondaryCount is non-zero, or when it is zero but k is non-zero and
            // the queue has no equal record.
            task.x.g(content);
        } catch (Exception e3) {
            // Failures are reported to two sinks: a log line and an error reporter tagged with the
            // task and method name.
            zzm.zzh("Exception in fetchContentOnUIThread", e3);
            zzu.zzo().h("ContentFetchTask.fetchContent", e3);
        }
    }

    /**
     * Kind 22. When a configuration flag is on, loads a remote logger by class name into the
     * ClearcutHolder in primary, using the Context in secondary.
     */
    private final void loadClearcutLogger() {
        boolean enabled = ((Boolean) zzba.zzc().a(B7.t4)).booleanValue();
        Context context = (Context) secondary;
        ClearcutHolder holder = (ClearcutHolder) primary;
        // With the flag off, the holder is left untouched, including its loaded flag.
        if (enabled) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The loader class is named by a string and created through zzq.zzb. A failure to
                // load, a null or a remote error falls into the catch below.
                holder.logger = (A5) zzq.zzb(context, "com.google.android.gms.ads.clearcut.DynamiteClearcutLogger", new o_2(21));
                ContextHandle handle = new ContextHandle(context);
                ((y5) holder.logger).G1(handle);
                // loaded becomes true only after both the load and the G1 call with the wrapped
                // context succeed. After a failure it keeps its previous value, although logger
                // may already hold the new instance.
                holder.loaded = true;
            } catch (zzp | RemoteException | NullPointerException e3) {
                zzm.zze("Cannot dynamite load clearcut");
            }
        }
    }

    /**
     * Kind 23. Sets up an ad-side measurement instance for the Context in primary, using the
     * String in secondary as one of its creation arguments. It then passes that instance to a
     * remotely loaded measurement manager.
     */
    private final void initMeasurement() {
        Context context = (Context) primary;
        // B7.a is given the context before any configuration lookup in this method.
        B7.a(context);
        // A configuration flag can disable the whole step. In that case neither the bundle nor the
        // remote manager is created.
        if (((Boolean) zzba.zzc().a(B7.n0)).booleanValue()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("measurementEnabled", ((Boolean) zzba.zzc().a(B7.c0)).booleanValue());
        // When this flag is on, both storage consents start as "denied" in the creation bundle.
        // Otherwise the bundle leaves them unset.
        if (((Boolean) zzba.zzc().a(B7.j0)).booleanValue()) {
            bundle.putString("ad_storage", "denied");
            bundle.putString("analytics_storage", "denied");
        }
        // Creation takes the name "FA-Ads", the origin "am", the secondary string and the bundle,
        // and only the d field of the result is kept.
        MeasurementApi api = o0_2.c(context, "FA-Ads", "am", (String) secondary, bundle).d;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The remote manager is loaded by class name. A load failure, null or RemoteException
            // is logged, so the step ends quietly.
            Ng ng = (Ng) zzq.zzb(context, "com.google.android.gms.ads.measurement.DynamiteMeasurementManager", new kb(2));
            ContextHandle handle = new ContextHandle(context);
            ta callback = new ta(api);
            v5 proxy = (Lg) ng;
            Parcel parcel = proxy.i();
            x5.e(parcel, handle);
            x5.e(parcel, callback);
            // The parcel carries the wrapped context and a ta callback around the measurement api,
            // written in that order, and is sent with transaction code 2.
            proxy.j0(parcel, 2);
        } catch (zzp | NullPointerException | RemoteException e3) {
            zzm.zzl("#007 Could not call remote method.", e3);
        }
    }

    /**
     * Kind 24. Passes the String in secondary to the zzr in primary.
     */
    private final void forwardString() {
        ((zzr) primary).zza((String) secondary);
    }

    /**
     * Kind 26? No: kind 25. Collects format details of the MediaPlayer in primary and sends them
     * as an "onMetadataEvent" to the pf view in secondary. Whether or not metadata was sent, it
     * always ends by notifying the view's listener J when that is set.
     */
    private final void reportTrackMetadata() {
        boolean enabled = ((Boolean) zzba.zzc().a(B7.G1)).booleanValue();
        pf view = (pf) secondary;
        // Metadata is gathered only when the configuration flag is on and view.w, the receiver of
        // the event, exists. A null player skips the gathering too.
        if (enabled && view.w != null) {
            MediaPlayer mediaPlayer = (MediaPlayer) primary;
            if (mediaPlayer != null) {
                MediaPlayer.TrackInfo[] trackInfo = null;
                try {
                    // A RuntimeException from getTrackInfo is reported and leaves trackInfo null,
                    // which skips the rest of the gathering but not the final listener call.
                    trackInfo = mediaPlayer.getTrackInfo();
                } catch (RuntimeException e3) {
                    zzu.zzo().h("AdMediaPlayerView.reportMetadata", e3);
                }
                // Keys from several tracks share one HashMap. With two video tracks, the later
                // track's values overwrite the earlier ones.
                if (trackInfo != null) {
                    HashMap map = new HashMap();
                    // Null entries in the track array are skipped. Only video tracks (type 1) and
                    // audio tracks (type 2) contribute, and any other track type is ignored.
                    for (int i = 0; i < trackInfo.length; i++) {
                        MediaPlayer.TrackInfo track = trackInfo[i];
                        if (track != null) {
                            int trackType = track.getTrackType();
                            // Video tracks supply frame rate, bit rate, resolution, MIME type and,
                            // from API 30, the codec string.
                            if (trackType == 1) {
                                MediaFormat format = track.getFormat();
                                if (format != null) {
                                    if (format.containsKey("frame-rate")) {
                                        // The frame rate may be stored as a float or an integer.
                                        // The float read is tried first, and a ClassCastException
                                        // falls back to the integer read.
                                        try {
                                            map.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                        } catch (ClassCastException unused) {
                                            // Both forms end up as a string. For example, an
                                            // integer 30 becomes "30", while a float 29.97 becomes
                                            // "29.97".
                                            map.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                        }

                                    }
                                    if (format.containsKey("bitrate")) {
                                        Integer bitRate = Integer.valueOf(format.getInteger("bitrate"));
                                        // The bit rate is also kept on the view in field L,
                                        // besides going into the map.
                                        view.L = bitRate;
                                        map.put("bitRate", String.valueOf(bitRate));
                                    }
                                    if (format.containsKey("width") && format.containsKey("height")) {
                                        // Resolution is recorded only when both dimensions exist.
                                        // For example, width 1280 and height 720 give "1280x720".
                                        map.put("resolution", format.getInteger("width") + "x" + format.getInteger("height"));
                                    }
                                    if (format.containsKey("mime")) {
                                        map.put("videoMime", format.getString("mime"));
                                    }
                                    // The codec string key is read only on API 30 and later. On
                                    // older devices the entry is simply absent.
                                    if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                        map.put("videoCodec", format.getString("codecs-string"));
                                    }
                                }
                            } else if (trackType == 2) {
                                // Audio tracks contribute only their MIME type and, from API 30,
                                // their codec string.
                                MediaFormat format2 = track.getFormat();
                                if (format2 != null) {
                                    if (format2.containsKey("mime")) {
                                        map.put("audioMime", format2.getString("mime"));
                                    }
                                    if (Build.VERSION.SDK_INT >= 30 && format2.containsKey("codecs-string")) {
                                        map.put("audioCodec", format2.getString("codecs-string"));
                                    }
                                }
                            }
                        }
                    }
                    // An empty map, for example a player with only unsupported track types, sends
                    // no event.
                    if (!map.isEmpty()) {
                        view.w.b("onMetadataEvent", map);
                    }
                }
            }
        }
        // This runs whether or not the flag was on or metadata was found.
        qf listener = view.J;
        if (listener != null) {
            ((vf) listener).f();
        }
    }

    /**
     * Kind 26. Reports an "error" event to the listener z of the Kf in primary, using the String
     * in secondary as the "extra" value. Without a listener it does nothing.
     */
    private final void reportPlayerError() {
        qf listener = ((Kf) primary).z;
        if (listener != null) {
            ((vf) listener).c("error", "what", "ExoPlayerAdapter error", "extra", (String) secondary);
        }
    }

    /**
     * Dispatches on kind. Every branch returns, except the default branch and kind 5, which ends
     * by throwing.
     */
    @Override
    public final void run() {
        // Kinds 16, 17 and 20 to 27 delegate to the private methods above. Kind 28 and the default
        // branch forward to other objects. All remaining kinds are handled inline.
        switch (this.kind) {
            // Kind 0. After a trigger-URI registration future settles, records the outcome and
            // moves on to the next trigger. The Future is in primary and the Gl holding the core
            // and trigger is in secondary.
            case 0: {
                Gl gl = (Gl) secondary;
                Future future = (Future) primary;
                try {
                    // The future's outcome is read through b_2.o. An ExecutionException
                    // contributes its cause, while a RuntimeException or Error is passed as is.
                    // Each of these ends the step without touching the core.
                    android.support.v4.media.session.b_2.o(future);
                } catch (ExecutionException e3) {
                    gl.j(e3.getCause());
                    return;
                } catch (RuntimeException e4) {
                    gl.j(e4);
                    return;
                } catch (Error e5) {
                    gl.j(e5);
                    return;
                }
                // Everything below must run on the core's worker thread, and checkOnWorkerThread
                // is called before any state changes.
                AnalyticsCore core = (AnalyticsCore) gl.w;
                core.checkOnWorkerThread();
                boolean storeTrigger = ((AnalyticsHost) core.host).config.isEnabled(null, Flags.triggerUriStorage);
                TriggerUri trigger = (TriggerUri) gl.v_3;
                // When trigger storage is enabled, the trigger's key and value are added to the
                // persisted sparse array. The whole array is written back, so earlier entries are
                // kept and an equal key is replaced.
                if (storeTrigger) {
                    Component component = (AnalyticsCore) gl.w;
                    SparseArray array = component.settings().triggerUris();
                    array.put(trigger.key, trigger.value);
                    component.settings().setTriggerUris(array);
                    // retryCount is reset to 1 after a success, and registrationInProgress is
                    // cleared in both branches so that registerNextTrigger can start the next one.
                    core.registrationInProgress = false;
                    core.retryCount = 1;
                    Logger logger = core.zzj();
                    String uri = trigger.uri;
                    logger.debug.logValue(uri, "Successfully registered trigger URI");
                    core.registerNextTrigger();
                } else {
                    // Without storage, nothing is persisted. The next trigger is started before
                    // the log line, the reverse of the order in the other branch.
                    core.registrationInProgress = false;
                    core.registerNextTrigger();
                    Logger logger = core.zzj();
                    String uri = trigger.uri;
                    logger.debug.logValue(uri, "registerTriggerAsync ran. uri");
                }
                return;
            }
            // Kind 1. Returns an app-set id through the ResultSource in secondary, reusing the
            // stored id while it is fresh and otherwise generating and storing a new one. Storage
            // failures complete the result with an AppSetException instead of a value.
            case 1: {
                AppSetHelper helper = (AppSetHelper) primary;
                Context context = (Context) helper.context;
                String string = AppSetHelper.preferences(context).getString("app_set_id", null);
                // The last-used time defaults to -1 when absent.
                long expiresAt = AppSetHelper.preferences((Context) helper.context).getLong("app_set_id_last_used_time", -1L);
                // A missing time stays -1, so the freshness check below fails and a new id is
                // made. Otherwise the fixed offset in milliseconds is added. For example, a stored
                // time T makes the id valid until T + 33696000000.
                if (expiresAt != -1) {
                    expiresAt += 33696000000L;
                }
                ResultSource source = (ResultSource) secondary;
                // Reuse requires both a stored id and a current time no later than the expiry.
                // Reuse refreshes the last-used time, which pushes the expiry forward.
                if (string != null && System.currentTimeMillis() <= expiresAt) {
                    try {
                        AppSetHelper.updateLastUsedTime(context);
                    } catch (AppSetException e7) {
                        source.result.setException(e7);
                        return;
                    }
                } else {
                    // A random UUID string replaces a missing or expired id.
                    string = UUID.randomUUID().toString();

                    try {
                        // commit is used rather than apply so that the write's success is known at
                        // once. A false result logs, throws, and completes the result
                        // exceptionally.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", string).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName) : new String("Failed to store app set ID generated for App "));
                            throw new AppSetException("Failed to store the app set ID.");
                        }
                        AppSetHelper.updateLastUsedTime(context);
                        SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", 0);
                        // The creation time is written only after the id and the last-used time,
                        // so a failure here leaves the new id stored without a creation time.
                        if (!sharedPreferences.edit().putLong("app_set_id_creation_time", System.currentTimeMillis()).commit()) {
                            String packageName2 = String.valueOf(context.getPackageName());
                            Log.e("AppSet", packageName2.length() != 0 ? "Failed to store app set ID creation time for App ".concat(packageName2) : new String("Failed to store app set ID creation time for App "));
                            throw new AppSetException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetException e8) {
                        source.result.setException(e8);
                        return;
                    }
                }
                // Reached on both the reuse and the new-id paths. The id is wrapped with scope 1.
                source.setResult(new AppSetInfo(string, 1));
                return;
            }
            // Kind 2. Runs the script in secondary on the ScriptWebView in primary, preferring
            // evaluateJavascript and falling back to loading a "javascript:" URL.
            case 2: {
                WebView webView = (ScriptWebView) primary;
                String str = (String) secondary;
                boolean supported;
                // The probe result is cached in a static field shared by every WebView. Probing
                // and reading it happen under the class lock, so only the first runner in the
                // process evaluates the empty test function.
                synchronized (JavascriptSupport.class) {
                    if (JavascriptSupport.evaluateSupported == null) {
                        try {
                            // Only an IllegalStateException from this probe records the method as
                            // unsupported. Other exceptions propagate, and the cache then stays
                            // null, so a later run probes again.
                            webView.evaluateJavascript("(function(){})()", null);
                            JavascriptSupport.evaluateSupported = Boolean.TRUE;
                        } catch (IllegalStateException unused) {
                            JavascriptSupport.evaluateSupported = Boolean.FALSE;
                        }
                    }
                    supported = JavascriptSupport.evaluateSupported.booleanValue();
                }
                // Both paths discard the script's result. The fallback prefixes the script text,
                // so a script "f()" becomes "javascript:f()".
                if (supported) {
                    webView.evaluateJavascript(str, null);
                } else {
                    webView.loadUrl("javascript:".concat(str));
                }
                return;
            }
            // Kind 3. Completes the CompletionHandler in secondary. The following two lines have
            // no effect on state.
            case 3: {
                ((CompletionHandler) secondary).complete();
                ((CallbackDispatcher) primary).getClass();
                int state = StartupActivity.launchState;
                return;
            }
            // Kind 4. Removes the lifecycle callbacks in secondary from the Application in
            // primary.
            case 4:
                ((Application) primary).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) secondary);
                return;
            // Kind 5. Asks the install referrer binder in primary for data for the connection's
            // package, logging a warning, an error or nothing depending on the outcome.
            case 5: {
                ReferrerConnection connection = (ReferrerConnection) secondary;
                ReferrerClient referrer = (ReferrerClient) connection.referrer;
                AnalyticsHost host = referrer.host;
                Scheduler scheduler = host.scheduler;
                // Both the scheduler and the logger are passed through ensureInitialized before
                // use, and the step must run on the scheduler's worker thread.
                AnalyticsHost.ensureInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                J_2 service = (J_2) primary;
                Logger logger = host.logger;
                // A null binder means the referrer service was never connected. That case is only
                // logged.
                if (service != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", (String) connection.packageName);
                    try {
                        // The request parcel holds a bundle with just "package_name" and is sent
                        // with transaction code 1. The reply parcel is recycled once the response
                        // bundle has been read from it.
                        Parcel request = ((L_2) service).i();
                        com.google.android.gms.internal.measurement.G_2.c(request, bundle);
                        // Any exception during the call, including RemoteException, is caught and
                        // logged with its message.
                        Parcel reply = ((L_2) service).F1(request, 1);
                        Bundle response = (Bundle) com.google.android.gms.internal.measurement.G_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        // A null response bundle is logged as an error.
                        if (response == null) {
                            AnalyticsHost.ensureInitialized(logger);
                            logger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e9) {
                        AnalyticsHost.ensureInitialized(logger);
                        logger.error.logValue(e9.getMessage(), "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    AnalyticsHost.ensureInitialized(logger);
                    logger.warn.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                Scheduler scheduler2 = referrer.host.scheduler;
                AnalyticsHost.ensureInitialized(scheduler2);
                scheduler2.checkOnWorkerThread();

                throw new IllegalStateException("Unexpected call on client side");
            }
            // Kind 6. Runs the startup sequence for the AnalyticsHost in secondary, using the
            // MeasurementConfig in primary. It creates and initializes components, applies
            // consent, verifies app ids, starts collection and sets the startup flag. Order
            // matters: later steps read components created earlier, and everything runs on the
            // scheduler's worker thread.
            case 6: {
                AnalyticsHost host = (AnalyticsHost) secondary;
                // The scheduler is initialized and the thread checked before any component is
                // created.
                Scheduler scheduler = host.scheduler;
                AnalyticsHost.ensureInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                // Four components are built, initialized and stored on the host in turn.
                // AppIdentity starts with a zero cached time, no instance id, and the start time
                // from the config.
                EnvironmentInfo environment = new EnvironmentInfo(host);
                environment.setUp();
                host.environment = environment;
                MeasurementConfig startup = (MeasurementConfig) primary;
                long startTime = startup.startTime;
                AppIdentity appIdentity = new AppIdentity(host);
                appIdentity.cachedTime = 0L;
                appIdentity.instanceId = null;
                appIdentity.startTime = startTime;
                appIdentity.initialize();
                host.appIdentity = appIdentity;
                NetworkMonitor monitor = new NetworkMonitor(host);
                monitor.initialize();
                host.monitor = monitor;
                ServiceClient serviceClient = new ServiceClient(host);
                serviceClient.initialize();
                host.serviceClient = serviceClient;
                Utils utils = host.utils;
                // utils, settings and the new AppIdentity share one guard pattern: throw if
                // already initialized, run onInitialize, bump the host's counter, then mark
                // initialized. Running this kind twice on the same host therefore throws at utils.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.onInitialize();
                ((AnalyticsHost) utils.host).initializedComponents.incrementAndGet();
                utils.initialized = true;
                PersistedSettings settings = host.settings;
                // Same guard as above for the persisted settings.
                if (settings.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                settings.onInitialize();
                ((AnalyticsHost) settings.host).initializedComponents.incrementAndGet();
                settings.initialized = true;
                AppIdentity registeredIdentity = host.appIdentity;
                // Same guard for the identity stored on the host a few lines earlier.
                if (registeredIdentity.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                registeredIdentity.onInitialize();
                ((AnalyticsHost) registeredIdentity.host).initializedComponents.incrementAndGet();
                registeredIdentity.initialized = true;
                // The version and debug hints are logged at info level. The faster-debug hint
                // appears only when no custom app id is set, and its wording depends on whether
                // the package is already the configured debug app.
                Logger logger = host.logger;
                AnalyticsHost.ensureInitialized(logger);
                Long version = 106000L;
                LogChannel info = logger.info;
                info.logValue(version, "App measurement initialized, version");
                AnalyticsHost.ensureInitialized(logger);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = appIdentity.packageName();
                boolean noCustomAppId = TextUtils.isEmpty(host.customAppId);
                Config config = host.config;
                if (noCustomAppId) {
                    if (utils.isDebugApp(packageName, config.debugApp)) {
                        AnalyticsHost.ensureInitialized(logger);
                        info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        AnalyticsHost.ensureInitialized(logger);
                        info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + packageName);
                    }
                }
                AnalyticsHost.ensureInitialized(logger);
                logger.debug.log("Debug-level message logging enabled");
                // A mismatch between expected and counted components is only logged, never thrown.
                // Startup continues and started is set either way.
                int expected = host.expectedComponents;
                AtomicInteger initializedComponents = host.initializedComponents;
                if (expected != initializedComponents.get()) {
                    AnalyticsHost.ensureInitialized(logger);
                    Integer expectedCount = host.expectedComponents;
                    Integer initializedCount = initializedComponents.get();
                    logger.error.logValues(expectedCount, initializedCount, "Not all components initialized");
                }
                // started is set before the consent, trigger and collection steps below, so those
                // steps already see a started host.
                host.started = true;
                i0_2 initParams = (i0_2) startup.initParams;
                Scheduler scheduler2 = host.scheduler;
                AnalyticsHost.ensureInitialized(scheduler2);
                scheduler2.checkOnWorkerThread();
                t4_2.a();
                // The trigger receiver is registered only when trigger support is enabled and the
                // support level equals 1. API 33 and later use the newer registration helper.
                if (config.isEnabled(null, Flags.triggerUriSupport)) {
                    AnalyticsHost.ensureComponent(utils);
                    utils.checkOnWorkerThread();
                    if (utils.triggerSupportLevel() == 1L) {
                        utils.checkOnWorkerThread();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");

                        AnalyticsHost utilsHost = (AnalyticsHost) utils.host;
                        TriggerReceiver receiver = new TriggerReceiver(utilsHost);
                        Context context = utilsHost.context;
                        if (Build.VERSION.SDK_INT >= 33) {
                            ReceiverCompat33.register(context, receiver, intentFilter, null, null, 2);
                        } else {
                            ReceiverCompatLegacy.register(context, receiver, intentFilter, null, null, 2);
                        }
                        utils.zzj().debug.log("Registered app receiver");
                    }
                }
                AnalyticsHost.ensureComponent(settings);
                // The current consent is loaded first, because every branch below either keeps it
                // or replaces it.
                ConsentSettings consent = settings.consentSettings();
                ConsentState adStorage = config.manifestConsent("google_analytics_default_allow_ad_storage", false);
                ConsentState analyticsStorage = config.manifestConsent("google_analytics_default_allow_analytics_storage", false);
                ConsentState uninitialized = ConsentState.UNINITIALIZED;
                ConsentType analyticsType = ConsentType.ANALYTICS_STORAGE;
                long firstOpen = host.startTime;
                AnalyticsCore core = host.core;
                ConsentSettings initialConsent;
                // Manifest defaults win when either storage state is set and source -10 may
                // override the stored consent source, which defaults to 100 when absent. The
                // resulting consent carries only the two manifest states.
                if ((adStorage != uninitialized || analyticsStorage != uninitialized) && ConsentSettings.canOverride(-10, settings.preferences().getInt("consent_source", 100))) {
                    EnumMap enumMap = new EnumMap(ConsentType.class);
                    enumMap.put(ConsentType.AD_STORAGE, adStorage);
                    enumMap.put(analyticsType, analyticsStorage);
                    initialConsent = new ConsentSettings(enumMap, -10);
                } else {
                    // The labeled blocks pick initialConsent. "break none" leads to null and no
                    // manifest or bundle consent. "break found" keeps the bundle consent parsed
                    // below.
                    found: {
                        none: {
                            if (!TextUtils.isEmpty(host.identity().gmpAppId())) {
                                // With an app id and a stored source in this set, a default
                                // consent with source -10 is set immediately without the override
                                // flag, and initialConsent stays null.
                                int source = consent.source;
                                if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                                    AnalyticsHost.ensureRegistered(core);
                                    core.setConsent(new ConsentSettings(-10), firstOpen, false);
                                    break none;
                                }
                            }
                            // Without an app id, the init-params bundle is used, but only if its
                            // source 30 may override the stored one.
                            if (TextUtils.isEmpty(host.identity().gmpAppId()) && initParams != null) {
                                Bundle bundle = initParams.A;
                                if (bundle != null && ConsentSettings.canOverride(30, settings.preferences().getInt("consent_source", 100))) {
                                    initialConsent = ConsentSettings.fromBundle(30, bundle);
                                    // The loop skips UNINITIALIZED states. Running out of states
                                    // takes "break none", while finding any set state takes "break
                                    // found". A bundle that leaves every state unset therefore
                                    // changes nothing.
                                    Iterator it = initialConsent.states.values().iterator();
                                    // Use the bundle consent only if it sets at least one state.
                                    do {
                                        if (!it.hasNext()) {
                                            break none;
                                        }
                                    } while ((ConsentState) it.next() == uninitialized);
                                    break found;
                                }
                            }
                        }
                        initialConsent = null;
                    }
                }
                // A chosen consent is applied with the override flag and becomes the consent
                // passed on below.
                if (initialConsent != null) {
                    AnalyticsHost.ensureRegistered(core);
                    core.setConsent(initialConsent, firstOpen, true);
                    consent = initialConsent;
                }
                // applyConsent always runs, with the chosen consent or the stored one.
                AnalyticsHost.ensureRegistered(core);
                core.applyConsent(consent);
                settings.checkOnWorkerThread();

                // The stored DMA source decides which of the later DMA branches may write.
                int dmaSource = DmaConsent.parse(settings.preferences().getString("dma_consent_settings", null)).source;
                ConsentState personalization = config.manifestConsent("google_analytics_default_allow_ad_personalization_signals", true);
                if (personalization != uninitialized) {
                    AnalyticsHost.ensureInitialized(logger);

                    logger.verbose.logValue(personalization, "Default ad personalization consent from Manifest");
                }
                // DMA consent follows the same precedence as above. A manifest ad-user-data
                // default wins if -10 may override the stored DMA source. Next, an app id with a
                // stored source of 0 or 30 gets a default. Otherwise the bundle is used.
                ConsentState adUserData = config.manifestConsent("google_analytics_default_allow_ad_user_data", true);
                AnalyticsHost coreHost = (AnalyticsHost) core.host;
                // The manifest branch builds a DMA consent holding only AD_USER_DATA.
                if (adUserData != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
                    AnalyticsHost.ensureRegistered(core);
                    EnumMap enumMap2 = new EnumMap(ConsentType.class);
                    enumMap2.put(ConsentType.AD_USER_DATA, adUserData);
                    core.setDmaConsent(new DmaConsent(enumMap2, -10, null, null), true);
                } else if (!TextUtils.isEmpty(host.identity().gmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    // The default DMA consent uses source -10 with no states.
                    AnalyticsHost.ensureRegistered(core);
                    core.setDmaConsent(new DmaConsent(-10, null, null, null), true);
                } else {
                    // As with storage consent, a bundle whose DMA states are all UNINITIALIZED is
                    // skipped via the label.
                    bundleConsent: {
                        if (TextUtils.isEmpty(host.identity().gmpAppId()) && initParams != null) {
                            Bundle bundle = initParams.A;
                            if (bundle != null && ConsentSettings.canOverride(30, dmaSource)) {
                                DmaConsent dmaConsent = DmaConsent.fromBundle(30, bundle);
                                Iterator it2 = dmaConsent.states.values().iterator();
                                do {
                                    if (!it2.hasNext()) {
                                        break bundleConsent;
                                    }
                                } while ((ConsentState) it2.next() == uninitialized);
                                AnalyticsHost.ensureRegistered(core);
                                core.setDmaConsent(dmaConsent, true);
                            }
                        }
                    }
                    // Independently of the DMA bundle, the personalized-ads user property is taken
                    // from the bundle, but only when no value is stored yet and the bundle yields
                    // a non-null answer.
                    if (TextUtils.isEmpty(host.identity().gmpAppId()) && initParams != null) {
                        Bundle bundle = initParams.A;
                        // A non-null stored value for personalized ads means an earlier choice
                        // exists, and the bundle does not replace it.
                        if (bundle != null && settings.personalizedAds.get() == null) {
                            Boolean allowAds = DmaConsent.adPersonalization(bundle);
                            if (allowAds != null) {
                                AnalyticsHost.ensureRegistered(core);
                                String string = allowAds.toString();
                                coreHost.clock.getClass();
                                long now = System.currentTimeMillis();
                                core.setUserProperty(initParams.y, "allow_personalized_ads", string, false, now);
                            }
                        }
                    }
                }

                // An absent manifest flag counts as enabled, so only an explicit false turns the
                // TCF client off.
                Boolean tcfEnabled = config.manifestFlag("google_analytics_tcf_data_enabled");
                // When enabled, the listener is registered and the TCF state is read right away.
                if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                    AnalyticsHost.ensureInitialized(logger);
                    logger.debug.log("TCF client enabled.");
                    AnalyticsHost.ensureRegistered(core);
                    core.checkOnWorkerThread();

                    core.zzj().debug.log("Register tcfPrefChangeListener.");
                    // The listener and its task are created once per core and reused, so a
                    // repeated startup registers the same listener object again.
                    if (core.tcfListener == null) {

                        core.tcfTask = new PrefListenerTask(core, coreHost, 1);
                        TcfPrefListener listener = new TcfPrefListener();
                        listener.owner = core;
                        core.tcfListener = listener;
                    }
                    // Registration is on the default shared preferences.
                    core.settings().defaultPreferences().registerOnSharedPreferenceChangeListener(core.tcfListener);
                    AnalyticsHost.ensureRegistered(core);
                    core.updateTcf();
                }
                // The first-open time is written only when the stored value is zero, so later
                // startups keep the original time.
                LongPreference firstOpenTime = settings.firstOpenTime;
                if (firstOpenTime.get() == 0L) {
                    AnalyticsHost.ensureInitialized(logger);
                    Long firstOpenValue = firstOpen;
                    logger.verbose.logValue(firstOpenValue, "Persisting first open");
                    firstOpenTime.set(firstOpen);
                }
                AnalyticsHost.ensureRegistered(core);
                ReferrerClient referrer = core.referrerClient;
                // Pending referrer data is cleared from settings only when the referrer client is
                // available and reports pending data.
                if (referrer.isAvailable() && referrer.hasPendingData()) {
                    PersistedSettings referrerSettings = referrer.host.settings;
                    AnalyticsHost.ensureComponent(referrerSettings);
                    referrerSettings.referrerData.set(null);
                }
                // Leaving this block early with "break setup" skips collection start but not the
                // trigger and startup-flag steps after it.
                setup: {
                    // When upload is impossible, the missing permissions and components are
                    // logged. Nothing is thrown and collection is not started. Those errors are
                    // logged only if measurement is enabled.
                    if (!host.isUploadPossible()) {
                        if (host.isMeasurementEnabled()) {
                            AnalyticsHost.ensureComponent(utils);
                            if (!utils.hasPermission("android.permission.INTERNET")) {
                                AnalyticsHost.ensureInitialized(logger);
                                logger.error.log("App is missing INTERNET permission");
                            }
                            if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                AnalyticsHost.ensureInitialized(logger);
                                logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context = host.context;
                            // Instant apps and test mode skip the receiver and service checks.
                            if (!PackageInfoWrapper.of(context).isInstantApp() && !config.isTestMode()) {
                                if (!Utils.isReceiverEnabled(context)) {
                                    AnalyticsHost.ensureInitialized(logger);
                                    logger.error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!Utils.isServiceEnabled(context)) {
                                    AnalyticsHost.ensureInitialized(logger);
                                    logger.error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            AnalyticsHost.ensureInitialized(logger);
                            logger.error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        // The app-id comparison below runs when a GMP app id is present, or when
                        // only an admob id is present.
                        boolean noGmpAppId = TextUtils.isEmpty(host.identity().gmpAppId());
                        StringPreference appInstanceId = settings.appInstanceId;
                        // "break appIds" skips the comparison and the saving of ids when neither
                        // id exists.
                        appIds: {
                            if (noGmpAppId) {
                                AppIdentity current = host.identity();
                                current.checkInitialized();
                                if (TextUtils.isEmpty(current.admobAppId)) {
                                    break appIds;
                                }
                            }
                            host.checkReady();
                            String gmpAppId = host.identity().gmpAppId();
                            settings.checkOnWorkerThread();

                            String storedGmpAppId = settings.preferences().getString("gmp_app_id", null);
                            AppIdentity current = host.identity();
                            current.checkInitialized();
                            String admobAppId = current.admobAppId;
                            settings.checkOnWorkerThread();

                            // A change of either app id resets local state. Preferences are
                            // cleared except measurement_enabled, storage is cleared, the service
                            // is reconnected, first open is reset, and the instance id is dropped.
                            if (Utils.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId, settings.preferences().getString("admob_app_id", null))) {
                                AnalyticsHost.ensureInitialized(logger);
                                logger.info.log("Rechecking which service to use due to a GMP App Id change");
                                settings.checkOnWorkerThread();

                                settings.checkOnWorkerThread();

                                // The flag is captured before clear, because clear would erase it.
                                // It is written back only if it existed, so an absent flag stays
                                // absent.
                                Boolean measurementEnabled = settings.preferences().contains("measurement_enabled") ? Boolean.valueOf(settings.preferences().getBoolean("measurement_enabled", true)) : null;
                                SharedPreferences.Editor editorEdit = settings.preferences().edit();
                                editorEdit.clear();
                                editorEdit.apply();
                                if (measurementEnabled != null) {
                                    settings.checkOnWorkerThread();

                                    SharedPreferences.Editor editorEdit2 = settings.preferences().edit();
                                    editorEdit2.putBoolean("measurement_enabled", measurementEnabled.booleanValue());
                                    editorEdit2.apply();
                                }
                                // Stored data and the service connection are reset in this order:
                                // clear, disconnect, connect.
                                host.storage().clear();
                                host.serviceClient.disconnect();
                                host.serviceClient.connect();
                                firstOpenTime.set(firstOpen);
                                appInstanceId.set(null);
                            }
                            String newGmpAppId = host.identity().gmpAppId();
                            settings.checkOnWorkerThread();

                            SharedPreferences.Editor editorEdit3 = settings.preferences().edit();
                            editorEdit3.putString("gmp_app_id", newGmpAppId);
                            editorEdit3.apply();
                            AppIdentity refreshed = host.identity();
                            refreshed.checkInitialized();
                            String newAdmobAppId = refreshed.admobAppId;
                            settings.checkOnWorkerThread();

                            SharedPreferences.Editor editorEdit4 = settings.preferences().edit();
                            editorEdit4.putString("admob_app_id", newAdmobAppId);
                            editorEdit4.apply();
                        }
                        // Without analytics-storage consent, the stored instance id is cleared
                        // before it is cached.
                        if (!settings.consentSettings().allows(analyticsType)) {
                            appInstanceId.set(null);
                        }
                        AnalyticsHost.ensureRegistered(core);
                        // The core caches whatever instance id is left, possibly null.
                        core.cacheAppInstanceId(appInstanceId.get());

                        AnalyticsHost.ensureComponent(utils);
                        // The presence of the remote config class is probed through the class
                        // loader. If it is absent, any stored feature rollouts are cleared with a
                        // warning.
                        boolean remoteConfigPresent = false;
                        try {
                            ((AnalyticsHost) utils.host).context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            remoteConfigPresent = true;
                        } catch (ClassNotFoundException unused2) {
                        }
                        if (!remoteConfigPresent) {
                            StringPreference featureRollouts = settings.featureRollouts;
                            if (!TextUtils.isEmpty(featureRollouts.get())) {
                                AnalyticsHost.ensureInitialized(logger);
                                logger.warn.log("Remote config removed with active feature rollouts");
                                featureRollouts.set(null);
                            }
                        }
                        // Without either app id, setup ends here and collection is not started.
                        if (TextUtils.isEmpty(host.identity().gmpAppId())) {
                            AppIdentity current = host.identity();
                            current.checkInitialized();
                            if (TextUtils.isEmpty(current.admobAppId)) {
                                break setup;
                            }
                        }
                        boolean enabled = host.isMeasurementEnabled();
                        SharedPreferences sharedPreferences = settings.sharedPreferences;
                        // The deferred-collection preference is written only once, when the key is
                        // missing and the manifest does not deactivate collection. Its value is
                        // the opposite of measurement enabled.
                        if (sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection")) {
                            Boolean deactivated = config.manifestFlag("firebase_analytics_collection_deactivated");
                            if (!(deactivated != null && deactivated.booleanValue())) {
                                settings.setDeferredCollection(!enabled);
                            }
                        }
                        // Collection starts only when measurement is enabled.
                        if (enabled) {
                            AnalyticsHost.ensureRegistered(core);
                            core.startCollection();
                        }
                        // Engagement tracking restarts, the instance id is fetched, and a kind 9
                        // DispatchRunnable carrying the default event parameters is queued, in
                        // that order.
                        ActivityTracker tracker = host.tracker;
                        AnalyticsHost.ensureRegistered(tracker);
                        tracker.engagement.restart();
                        host.client().fetchAppInstanceId(new AtomicReference());
                        ServiceClient client = host.client();
                        Bundle eventParams = settings.defaultEventParams.toBundle();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        AppInfo appInfo = client.buildAppInfo(false);
                        client.enqueue(new DispatchRunnable(client, appInfo, eventParams, 9, false));
                    }
                }

                // This runs whether or not setup ended early. A background thread is started for
                // the core when trigger support is on and the level is 1.
                t4_2.a();
                if (config.isEnabled(null, Flags.triggerUriSupport)) {
                    AnalyticsHost.ensureComponent(utils);
                    utils.checkOnWorkerThread();
                    if (utils.triggerSupportLevel() == 1L) {
                        AnalyticsHost.ensureRegistered(core);
                        BackgroundTask backgroundTask = new BackgroundTask(0);
                        backgroundTask.target = core;
                        new Thread(backgroundTask).start();
                    }
                }
                // The startup flag is set last, after all steps above.
                settings.startupFlag.set(true);
                return;
            }
            // Kind 7. Applies or clears a pending update for an app known to the engine, depending
            // on whether update.value.zza() returns null. An unknown app id is ignored, and a null
            // app id fails Require.nonNull.
            case 7: {
                EngineBinder binder = (EngineBinder) secondary;
                binder.engine.ensureReady();
                PendingUpdate update = (PendingUpdate) primary;
                // A null result from zza() clears the stored value, and any other result applies
                // it.
                if (update.value.zza() == null) {
                    ServiceEngine engine = binder.engine;
                    String appId = update.appId;
                    Require.nonNull(appId);
                    AppInfo appInfo = engine.findApp(appId);
                    if (appInfo != null) {
                        engine.clearValue(update, appInfo);
                    }
                } else {
                    ServiceEngine engine = binder.engine;
                    String appId = update.appId;
                    Require.nonNull(appId);
                    AppInfo appInfo = engine.findApp(appId);
                    if (appInfo != null) {
                        engine.applyValue(update, appInfo);
                    }
                }
                return;
            }
            // Kind 8. Stores the String in secondary as the instance id of the host's identity,
            // and resets the identity when it differs from a previous non-null id.
            case 8: {
                AnalyticsHost host = (AnalyticsHost) ((AnalyticsCore) primary).host;
                AppIdentity identity = host.identity();
                String previous = identity.instanceId;
                String value = (String) secondary;
                // No reset happens when there was no previous id. For example, previous "a" and
                // new "b" resets, previous null and new "b" does not, and previous "a" and new
                // null resets.
                boolean changed = previous != null && !previous.equals(value);
                identity.instanceId = value;
                if (changed) {
                    host.identity().reset();
                }
                return;
            }
            // Kind 9. Sets measurement enabled from the Boolean in primary, passing true as the
            // second argument.
            case 9:
                ((AnalyticsCore) secondary).setMeasurementEnabled((Boolean) primary, true);
                return;
            // Kind 10. Persists the DmaConsent in primary if its source may override the stored
            // one, then tells the service client. A lower-precedence proposal is only logged.
            case 10: {
                Component component = (AnalyticsCore) secondary;
                PersistedSettings settings = component.settings();
                settings.checkOnWorkerThread();
                settings.checkOnWorkerThread();
                DmaConsent stored = DmaConsent.parse(settings.preferences().getString("dma_consent_settings", null));
                DmaConsent proposed = (DmaConsent) primary;
                // The stored DMA consent is parsed from the preference string and defaults to
                // whatever parse yields for null.
                if (ConsentSettings.canOverride(proposed.source, stored.source)) {
                    SharedPreferences.Editor editorEdit5 = settings.preferences().edit();
                    editorEdit5.putString("dma_consent_settings", proposed.serialized);
                    editorEdit5.apply();
                    component.zzj().verbose.logValue(proposed, "Setting DMA consent(FE)");
                    AnalyticsHost host = (AnalyticsHost) component.host;
                    ServiceClient client = host.client();
                    client.checkOnWorkerThread();
                    client.checkInitialized();
                    // A local client, or a remote service whose version is at least 241200, gets a
                    // queued ServiceTask(1). An older remote service is restarted instead.
                    if (!client.usesRemoteService() || client.utils().versionCode() >= 241200) {
                        ServiceClient current = host.client();
                        current.checkOnWorkerThread();
                        current.checkInitialized();
                        ServiceTask serviceTask = new ServiceTask(1);
                        serviceTask.client = current;
                        current.enqueue(serviceTask);
                    } else {
                        host.client().restartService(false);
                    }
                } else {
                    // The ignored proposal's source is logged, and no preference is written.
                    Logger logger = component.zzj();
                    Integer source = proposed.source;
                    logger.info.logValue(source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            // Kind 11. Sends the ScreenInfo in primary to the connected service. A missing service
            // is logged as an error and the screen is not retried.
            case 11: {
                ServiceClient client = (ServiceClient) secondary;
                ServiceInterface service = client.service;
                if (service == null) {
                    client.zzj().error.log("Failed to send current screen to service");
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ScreenInfo screen = (ScreenInfo) primary;
                        // A null screen is sent as id 0 with null name and class, which clears the
                        // current screen. The package name is always sent.
                        if (screen == null) {
                            service.sendCurrentScreen(0L, null, null, ((AnalyticsHost) client.host).context.getPackageName());
                        } else {
                            service.sendCurrentScreen(screen.id, screen.name, screen.className, ((AnalyticsHost) client.host).context.getPackageName());
                        }
                        // onServiceReady runs only after a successful send. A RemoteException is
                        // logged instead.
                        client.onServiceReady();
                    } catch (RemoteException e10) {
                        client.zzj().error.logValue(e10, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            // Kind 12. Handles a service connection: stores the ServiceInterface in primary on the
            // handler's client, then flushes queued work.
            case 12: {
                ServiceConnectionHandler handler = (ServiceConnectionHandler) secondary;
                // connecting is cleared under the handler's lock whether or not the new binder is
                // used.
                synchronized (handler) {
                    handler.connecting = false;
                    // If the client already reports a connection, the new binder is ignored and
                    // nothing is flushed.
                    if (!handler.client.isConnected()) {
                        handler.client.zzj().verbose.log("Connected to service");
                        ServiceClient client = handler.client;
                        ServiceInterface service = (ServiceInterface) primary;
                        client.checkOnWorkerThread();
                        Require.nonNull(service);
                        client.service = service;
                        client.onServiceReady();
                        client.flushQueue();
                    }
                }
                return;
            }
            // Kind 13. Handles a disconnection, with the ComponentName in primary used only for
            // logging.
            case 13: {
                ServiceConnectionHandler handler = (ServiceConnectionHandler) secondary;
                ServiceClient client = handler.client;
                client.checkOnWorkerThread();
                // Only the first disconnection clears the service and reconnects. A repeated event
                // finds the service already null and does nothing.
                if (client.service != null) {
                    client.service = null;
                    client.zzj().verbose.logValue((ComponentName) primary, "Disconnected from device MeasurementService");
                    client.checkOnWorkerThread();

                    client.connect();
                }
                return;
            }
            // Kind 14. Returns the host's collection flag through the a0_2 receiver in primary,
            // treating a null flag as false.
            case 14: {
                AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService) secondary;
                Utils utils = appMeasurementDynamiteService.u.utils;
                AnalyticsHost.ensureComponent(utils);
                AnalyticsHost host = appMeasurementDynamiteService.u;
                // A null flag and a false flag both yield false.
                boolean enabled = host.collectionFlag != null && host.collectionFlag.booleanValue();
                utils.returnBoolean((com.google.android.gms.internal.measurement.a0_2) primary, enabled);
                return;
            }
            // Kind 15. Like kind 17, but the mapper receives the whole AsyncResult rather than its
            // value, and immediate failures go to chain.target.setException.
            case 15: {
                ContinuationChain chain = (ContinuationChain) secondary;
                AsyncResult then2;
                try {
                    // Cancellation has no separate branch here. A CancellationException is caught
                    // by the general Exception clause and becomes an exception on the target.
                    then2 = (AsyncResult) chain.mapper.apply((AsyncResult) primary);
                } catch (ExecutionFailure e11) {
                    // The ExecutionFailure is unwrapped to its cause when that cause is an
                    // Exception. Otherwise the wrapper itself is set on the target.
                    if (e11.getCause() instanceof Exception) {
                        chain.target.setException((Exception) e11.getCause());
                        return;
                    } else {
                        chain.target.setException(e11);
                        return;
                    }
                } catch (Exception e12) {
                    // Any other exception from the mapper is set on the target, and the chain is
                    // not attached.
                    chain.target.setException(e12);
                    return;
                }
                // A null mapped result is reported to the chain as a NullPointerException. A
                // non-null result gets the chain as its success, failure and cancel listener,
                // using the immediate executor.
                if (then2 == null) {
                    chain.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    ImmediateExecutor executor = ExecutorHolder.immediate;
                    then2.addSuccessListener(executor, chain);
                    then2.addFailureListener(executor, chain);
                    then2.addCancelListener(executor, chain);
                }
                return;
            }
            case 16:
                deliverFailure();
                return;
            case 17:
                runContinuation();
                return;
            // Kind 18. Passes the Typeface in secondary to the holder's callback, or does nothing
            // when no callback is set.
            case 18: {
                FontRequestHolder holder = ((FontRequestHolder) primary);
                FontCallback callback = (FontCallback) holder.callback;
                if (callback != null) {
                    callback.onTypefaceRetrieved((Typeface) secondary);
                    return;
                }
                return;
            }
            // Kind 19. Logs and schedules the single WorkItem in primary on the scheduler of the
            // WorkDispatcher in secondary.
            case 19: {
                WorkLogger workLogger = WorkLogger.get();
                String tag = WorkDispatcher.TAG;
                // The scheduler takes an array, so the one item is wrapped in a one-element array.
                WorkItem[] items = new WorkItem[1];
                WorkItem item = (WorkItem) primary;
                String id = item.id;
                items[0] = item;
                workLogger.debug(tag, Strings.concat("Scheduling work ", id));
                ((WorkDispatcher) secondary).scheduler.schedule(items);
                return;
            }
            case 20:
                runRegistration();
                return;
            case 21:
                fetchContent();
                return;
            case 22:
                loadClearcutLogger();
                return;
            case 23:
                initMeasurement();
                return;
            case 24:
                forwardString();
                return;
            case 25:
                reportTrackMetadata();
                return;
            case 26:
                reportPlayerError();
                return;
            case 27:
                notifyAdEvent();
                return;
            // Kind 28. Passes the Map in secondary to the u field of the Dg in primary under the
            // name "pubVideoCmd".
            case 28:
                ((Dg) primary).u.b("pubVideoCmd", (Map) secondary);
                return;
            // Any kind outside 0 to 28 wraps the wh in primary and the Runnable in secondary into
            // a kA with tag 29 and hands it to the executor cf.e, so the work runs there rather
            // than on this thread.
            default: {
                bf executor = cf.e;
                wh source = (wh) primary;
                Runnable runnable = (Runnable) secondary;
                executor.execute(new kA(source, 29, runnable));
                return;
            }
        }
    }

    /**
     * Only kind 0 has a custom form. All other kinds use Object's default toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            // Builds a helper named after this class, appends a new Gl node as its tail holding
            // secondary in v_3, and returns the helper's string.
            case 0: {
                AppSetHelper helper = new AppSetHelper(TaskRunnable.class.getSimpleName());
                Gl gl = new Gl(2);
                ((Gl) helper.tail).w = gl;
                helper.tail = gl;
                gl.v_3 = (Gl) secondary;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }
}
