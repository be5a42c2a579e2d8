/*
 * Forwards every MeasurementApi call unchanged to a wrapped implementation, passing the arguments
 * straight through and returning its results as they are. The only state is the delegate, so
 * ordering, threading and null handling are left to it.
 */
package app.measurement;

import services.MeasurementApi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class MeasurementProxy extends AbstractMeasurementProxy {
    /**
     * Set once in the constructor and not checked, so a null delegate surfaces as a
     * NullPointerException on the first forwarded call.
     */
    public final MeasurementApi delegate;

    public MeasurementProxy(MeasurementApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return this.delegate.getMaxUserProperties(origin);
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        this.delegate.beginAdUnitExposure(adUnitId);
    }

    @Override
    public final void setConditionalUserProperty(Bundle properties) {
        this.delegate.setConditionalUserProperty(properties);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        this.delegate.endAdUnitExposure(adUnitId);
    }

    /**
     * The delegate's List is returned as is, with no copy or wrapper, so callers get exactly the
     * delegate's collection.
     */
    @Override
    public final List getConditionalUserProperties(String name, String prefix) {
        return this.delegate.getConditionalUserProperties(name, prefix);
    }

    @Override
    public final long generateEventId() {
        return this.delegate.generateEventId();
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    /**
     * The params Bundle is handed over as is, and origin and name are not checked here.
     */
    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        this.delegate.logEvent(origin, name, params);
    }

    /**
     * Filtering by origin, prefix and includeInternal happens only in the delegate; this layer
     * passes the flag through untouched.
     */
    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return this.delegate.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public final void setUserProperty(String origin, String name, Bundle value) {
        this.delegate.setUserProperty(origin, name, value);
    }
}
