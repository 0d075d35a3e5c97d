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

    public static class User {

        public static void setEmail(String email) {
        }

        public static void setNickname(String nickname) {
        }

        public static void setPhone(String phone) {
        }
    }

    public static class Session {

        public static void reset() {
        }
    }
}
