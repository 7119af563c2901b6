// Stands in for the measurement (analytics) service's client interface of Google's SDK, which
// Maven Central does not serve: the calls that app.wrapper.ConnectorDelegate hands on.
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    String getAppInstanceId();

    void setUserId(String userId);

    void logEvent(String origin, String name, Bundle params);

    String getAppId();

    List getUserProperties(String origin, String prefix);

    Map getConditionalUserProperties(String origin, String prefix, boolean includeInternal);

    void clearConditionalUserProperty(String name);

    int getMaxUserProperties(String origin);

    String getCurrentScreenName();

    void setConditionalUserProperty(Bundle property);

    void logEventInternal(String origin, String name, Bundle params);

    long generateEventId();

    String getGmpAppId();
}
