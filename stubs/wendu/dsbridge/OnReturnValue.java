// Stand-in for DSBridge's OnReturnValue (wendu.dsbridge; not served).
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
