package face.security.device.api.id;

/**
 * Stands in for the face SDK's OAID callback {@code IOAIDGetter} (not in the tree).
 */
public interface IOAIDGetter {

    void onOAIDGetError(Exception e);
}
