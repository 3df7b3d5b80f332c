/*
 * Result of HttpClient.post: the HTTP status code and the body as text.
 */
package com.netease.nrtc.util.http;

public final class HttpResponse {
	public int statusCode;
	public String body;
}
