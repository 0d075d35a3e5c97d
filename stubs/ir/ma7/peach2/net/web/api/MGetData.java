// Stands in for ir.ma7.peach2.net.web.api.MGetData (the app's framework, not served): something that (re)loads its data from the server.
package ir.ma7.peach2.net.web.api;

public interface MGetData {

    void execute();
}
