/*
 * Holds an eagerly built shared instance that getInstance returns. The init method and the nested
 * Host constructor have empty bodies and keep no state.
 */
package com.velmenex.httpdns;

import android.content.Context;

public class HttpDns {

    private static final HttpDns instance = new HttpDns();

    public HttpDns() {
    }

    public static HttpDns getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    static class Host {
        public Host(String host, int port, long expiration) {
        }
    }

}
