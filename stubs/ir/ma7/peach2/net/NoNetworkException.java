// Stands in for ir.ma7.peach2.net.NoNetworkException (the app's framework, not served): the error a request gets without a network.
package ir.ma7.peach2.net;

public class NoNetworkException extends Exception {

    public NoNetworkException(String message) {
        super(message);
    }
}
