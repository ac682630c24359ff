package com.zalvazo.notapp;

/**
 * Build settings. The backend's base URLs come from the system properties notapp.baseUrl and
 * notapp.marketBaseUrl, and default to the stand-in backend on this machine.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.zalvazo.notapp";
    public static final String VERSION_NAME = "0.17";
    public static final int VERSION_CODE = 17;
    /** Empty: Sentry stays off unless a DSN is built in. */
    public static final String SENTRY_DSN = "";

    public static String baseUrl() {
        return System.getProperty("notapp.baseUrl", "http://localhost:8080");
    }

    public static String marketBaseUrl() {
        return System.getProperty("notapp.marketBaseUrl", baseUrl());
    }

    private BuildConfig() {
    }
}
