// Stand-in: the measurement SDK's API (renamed package), the calls MeasurementProxy forwards.
package services;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Lists measurement calls for event logging, user properties, conditional properties, ad exposure
 * and app identifiers.
 */
public interface MeasurementApi {
    int getMaxUserProperties(String origin);

    void beginAdUnitExposure(String adUnitId);

    void setConditionalUserProperty(Bundle properties);

    void endAdUnitExposure(String adUnitId);

    List getConditionalUserProperties(String name, String prefix);

    long generateEventId();

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();

    void logEvent(String origin, String name, Bundle params);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void setUserProperty(String origin, String name, Bundle value);
}
