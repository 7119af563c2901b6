/*
 * Wraps a MeasurementApi and forwards each call with the same arguments, returning the delegate's
 * results directly. It adds the BaseConnector type to an existing implementation without changing
 * behaviour.
 */
package app.wrapper;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import measurement.MeasurementApi;

public final class ConnectorDelegate extends BaseConnector {
    /**
     * Assigned once in the constructor with no null check, so a null delegate surfaces as a
     * NullPointerException on the first forwarded call.
     */
    public final MeasurementApi delegate;

    public ConnectorDelegate(MeasurementApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final void setUserId(String str) {
        this.delegate.setUserId(str);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        // The public and internal logging paths map to their matching delegate methods, and the
        // bundle is passed through without changes.
        this.delegate.logEvent(str, str2, bundle);
    }

    @Override
    public final String getAppId() {
        return this.delegate.getAppId();
    }

    @Override
    public final List getUserProperties(String str, String str2) {
        return this.delegate.getUserProperties(str, str2);
    }

    @Override
    public final Map getConditionalUserProperties(String str, String str2, boolean z) {
        return this.delegate.getConditionalUserProperties(str, str2, z);
    }

    @Override
    public final void clearConditionalUserProperty(String str) {
        this.delegate.clearConditionalUserProperty(str);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.getMaxUserProperties(str);
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        this.delegate.setConditionalUserProperty(bundle);
    }

    @Override
    public final void logEventInternal(String str, String str2, Bundle bundle) {
        this.delegate.logEventInternal(str, str2, bundle);
    }

    @Override
    public final long generateEventId() {
        // Event ids come straight from the delegate, and nothing is cached or counted here.
        return this.delegate.generateEventId();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }
}
