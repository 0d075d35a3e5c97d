package com.welsario.di2;

/**
 * API Configuration
 */
public class ApiConstants {
    
    /**
     * Base URL for API server
     */
    public static String getBaseUrl() {
        return System.getProperty("welsario.api.url", "https://newmobile.fooddelivery.example/mobile-api/v2/");
    }
    
    /**
     * Debug mode flag
     */
    public static boolean isDebugEnabled() {
        return false;
    }
    
    /**
     * Network timeout
     */
    public static int getTimeoutSeconds() {
        return 10;
    }
}
