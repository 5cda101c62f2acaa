package face.security.device.api.id;

/**
 * Stands in for the face SDK's device-id interface {@code IOAID} (not in the tree): one way of
 * getting the OAID, answering through the getter.
 */
public interface IOAID {

    void doGet(IOAIDGetter getter);

    boolean supportOAID();
}
