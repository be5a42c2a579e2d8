/*
 * One dispatcher serves many callback interfaces, and the kind given at construction picks the
 * branch that each interface method takes. notifyCallback forwards a state change to a
 * StateCallback. apply turns a Cursor, a Crashlytics report or a performance metric into a result.
 * extract reads device and package details from a Context as strings. Several methods ignore kind:
 * the two empty error handlers, the deferred handler, the failure logger, the registrar processor
 * and the continuation. Callers must pass the argument type that their kind expects, because each
 * branch casts without checking.
 */
package startup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import consentcallbacks.FormErrorListener;
import consentcallbacks.FormFailure;
import functions.ValueMapper;
import transition.CallbackNotifier;
import transition.StateCallback;
import transition.StateSource;
import transport.ErrorSink;

import java.nio.charset.Charset;
import java.util.List;

public final class CallbackDispatcher implements FormErrorListener, Transformer, CallbackNotifier, ValueMapper, LibraryVersionComponent.VersionExtractor, ComponentRegistrarProcessor, Deferred.DeferredHandler, OnFailureListener, ErrorSink, SuccessContinuation {
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void notifyCallback(StateCallback callback, StateSource source) {
        // Kinds 2 to 5 map to started, ended, cancelled and paused; every other kind, not only 6,
        // falls through to onResumed.
        switch (this.kind) {
            case 2:
                callback.onStarted(source);
                break;
            case 3:
                callback.onEnded(source);
                break;
            case 4:
                callback.onCancelled(source);
                break;
            case 5:
                callback.onPaused();
                break;
            default:
                callback.onResumed();
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 8:
                // Kind 8 reports whether the query returned at least one row, so an empty cursor
                // gives false.
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
            case 16:
                CrashlyticsReport crashlyticsReport = (CrashlyticsReport) obj;
                // Kind 16 serializes the report to JSON text and encodes it as UTF-8 bytes.
                return new CrashlyticsReportJsonTransform().reportToJson(crashlyticsReport).getBytes(Charset.forName("UTF-8"));
            default:
                // Any other kind treats the input as a PerfMetric and returns its serialized
                // bytes.
                return ((PerfMetric) obj).toByteArray();
        }
    }

    @Override
    public void onFormError(FormFailure failure) {
    }

    @Override
    public void onException(Exception exc) {
    }

    @Override
    public String extract(Object obj) {
        switch (this.kind) {
            case 9:
                Context context = (Context) obj;
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // Kinds 9 and 10 return an empty string rather than null when no ApplicationInfo
                // is available.
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            case 10:
                Context context2 = (Context) obj;
                ApplicationInfo applicationInfo2 = context2.getApplicationInfo();
                return applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
            case 11:
                Context context3 = (Context) obj;
                // Features are checked in this order, so a device reporting both television and
                // watch is labelled tv; a device with none of the four gives an empty string.
                return context3.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context3.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context3.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context3.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
            default:
                Context context4 = (Context) obj;
                // Other kinds report the installer package with spaces and slashes replaced by
                // underscores, so a/b c becomes a_b_c; with no installer the result is an empty
                // string.
                String installerPackageName = context4.getPackageManager().getInstallerPackageName(context4.getPackageName());
                return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
        }
    }

    @Override
    public void handle(Provider provider) {
    }

    @Override
    public void onFailure(Exception exc) {
        Logger.getLogger().e("Error fetching settings.", exc);
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own component list without filtering it.
        return componentRegistrar.getComponents();
    }

    @Override
    public Task then(Object obj) {
        // Ignores the incoming value and returns a task that has already completed with a null
        // result.
        return Tasks.forResult(null);
    }
}
