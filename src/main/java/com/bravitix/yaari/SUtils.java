package com.bravitix.yaari;

import okhttp3.OkHttpClient;

/**
 * The HTTP client that every gitApi call goes through.
 */
class SUtils {
    private static final OkHttpClient httpClient = new OkHttpClient();

    static OkHttpClient getHttpClient() {
        return httpClient;
    }
}
