// Stand-in for DSBridge's CompletionHandler: a Java handler called from the page hands its result back here.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
