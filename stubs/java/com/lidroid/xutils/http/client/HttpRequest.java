package com.lidroid.xutils.http.client;

/** Stand-in for the HTTP library's request methods. */
public class HttpRequest {

	public enum HttpMethod { GET }
}
