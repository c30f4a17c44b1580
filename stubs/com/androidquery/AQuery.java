package com.androidquery;

import com.androidquery.callback.AjaxCallback;

import android.content.Context;

import org.json.JSONObject;

/**
 * Small working replacement (stubs/) for android-query's AQuery, with the members WebManager
 * calls: the served 0.25.9 lacks post(String, JSONObject, Class, AjaxCallback). Requests run on
 * HttpURLConnection off the main thread; callbacks come on the main looper.
 */
public class AQuery {

	public AQuery(Context context) {
	}

	/** Posts the JSON object as the request body. */
	public <K> AQuery post(String url, JSONObject params, Class<K> type, AjaxCallback<K> callback) {
		callback.url(url).type(type).body(params);
		return ajax(callback);
	}

	public <K> AQuery ajax(AjaxCallback<K> callback) {
		callback.async();
		return this;
	}
}
