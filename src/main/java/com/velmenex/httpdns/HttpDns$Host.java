package com.velmenex.httpdns;

class HttpDns$Host {
	/**
	 * Takes host, port and expiration but stores none of them.
	 */
	public HttpDns$Host(String host, int port, long expiration) {
	}
}
