// Stands in for ir.ma7.peach2.net.http.MHttpStatusCode (the app's framework, not served): the HTTP status codes the app tests for.
package ir.ma7.peach2.net.http;

public enum MHttpStatusCode {
    INTERNAL_SERVER_ERROR(500);

    private final int code;

    MHttpStatusCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
