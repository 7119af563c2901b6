// Stands in for Google Play services' certificate data (not served by Maven Central): an app's
// signing certificate and the version of its record, answered over a binder.
package certs;

import app.connection.CertDataStub;
import dynamic.WrappedObject;
import dynamic.WrappedValue;

public final class CertDataImpl extends CertDataStub {
    public final byte[] certificate;
    public final int version;

    public CertDataImpl(byte[] certificate, int version) {
        this.certificate = certificate;
        this.version = version;
    }

    @Override
    public WrappedObject getCertificate() {
        return new WrappedValue(this.certificate.clone());
    }

    @Override
    public int getVersion() {
        return this.version;
    }
}
