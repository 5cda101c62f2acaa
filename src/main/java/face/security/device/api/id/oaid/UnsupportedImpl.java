/*
 * OAID provider for devices without support: supportOAID returns false, and each doGet call fails
 * the getter at once with a RuntimeException.
 */
package face.security.device.api.id.oaid;

import face.security.device.api.id.IOAID;
import face.security.device.api.id.IOAIDGetter;

public class UnsupportedImpl implements IOAID {
    @Override
    public void doGet(IOAIDGetter getter) {
        getter.onOAIDGetError(new RuntimeException("OAID unsupported"));
    }

    @Override
    public boolean supportOAID() {
        return false;
    }
}
