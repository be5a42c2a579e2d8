/*
 * Abstract base that adds no members to MeasurementApi, giving proxies a shared supertype.
 */
package app.measurement;

import services.MeasurementApi;

public abstract class AbstractMeasurementProxy implements MeasurementApi {
}
