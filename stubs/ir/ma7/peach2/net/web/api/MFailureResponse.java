// Stands in for ir.ma7.peach2.net.web.api.MFailureResponse (the app's framework, not served): a response the server refused.
package ir.ma7.peach2.net.web.api;

public interface MFailureResponse<T> {

    T getResponse();
}
