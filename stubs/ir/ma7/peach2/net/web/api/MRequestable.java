// Stands in for ir.ma7.peach2.net.web.api.MRequestable (the app's framework, not served): the callbacks of one web request.
package ir.ma7.peach2.net.web.api;

public interface MRequestable<T> {

    void onPreRequest();

    void onSuccess(T response);

    void onFail(MFailureResponse<?> failureResponse);

    void onError(Throwable e);
}
