// Stand-in for Crisp's SDK entry point (chat service): connects to nothing.
package im.crisp.sdk;

import android.content.Context;

public class Crisp {

    private static Crisp instance;

    public static void initialize(Context context) {
        instance = new Crisp();
    }

    public static Crisp getInstance() {
        return instance;
    }

    public void setWebsiteId(String websiteId) {
    }
}
