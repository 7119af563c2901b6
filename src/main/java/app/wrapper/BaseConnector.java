/*
 * Abstract base for connectors implementing the measurement API, adding no members of its own.
 */
package app.wrapper;

import measurement.MeasurementApi;

public abstract class BaseConnector implements MeasurementApi {
}
