// Stands in for ir.ma7.peach2.net.web.api.MFailureResponse (the app's framework, not served): a response the server refused, with its HTTP status code.
package ir.ma7.peach2.net.web.api;

public class MFailureResponse<T> {

    private final T response;
    private final int code;

    public MFailureResponse(T response, int code) {
        this.response = response;
        this.code = code;
    }

    public T getResponse() {
        return response;
    }

    public int getCode() {
        return code;
    }
}
