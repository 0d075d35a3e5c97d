// Stand-in for Metrix's SDK entry point (analytics service): sends nothing.
package ir.metrix.sdk;

import java.util.Map;

public class Metrix {

    private static final Metrix instance = new Metrix();

    /**
     * Starts nothing here, unlike Metrix's SDK, which initializes itself from this config.
     */
    public static void onCreate(MetrixConfig config) {
    }

    public static Metrix getInstance() {
        return instance;
    }

    public void newEvent(String slug, Map<String, String> attributes, Map<String, Double> metrics) {
    }
}
