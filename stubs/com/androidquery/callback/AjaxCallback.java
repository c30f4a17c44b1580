package com.androidquery.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Part of the android-query replacement (stubs/): one request and its answer. A JSON body or
 * params make it a POST, else a GET; the answer goes to callback(url, object, status), or to the
 * named method of the handler, on the main looper.
 */
public class AjaxCallback<T> {
	private String mUrl;
	private Class<T> mType;
	private final Map<String, String> mHeaders = new HashMap<String, String>();
	private Map<String, ?> mParams;
	private JSONObject mBody;
	private Object mHandler;
	private String mMethod;

	public void callback(String url, T object, AjaxStatus status) {
	}

	public AjaxCallback<T> url(String url) {
		mUrl = url;
		return this;
	}

	public AjaxCallback<T> type(Class<T> type) {
		mType = type;
		return this;
	}

	public AjaxCallback<T> header(String name, String value) {
		mHeaders.put(name, value);
		return this;
	}

	public AjaxCallback<T> params(Map<String, ?> params) {
		mParams = params;
		return this;
	}

	public AjaxCallback<T> handler(Object handler, String callback) {
		mHandler = handler;
		mMethod = callback;
		return this;
	}

	public AjaxCallback<T> body(JSONObject body) {
		mBody = body;
		return this;
	}

	public void async() {
		// Each request gets a thread of its own, where android-query runs requests on a shared
		// fixed thread pool.
		new Thread(new Runnable() {
			public void run() {
				T object = null;
				AjaxStatus status;
				try {
					// No connect or read timeout is set, so the connection's default applies
					// rather than android-query's 30-second one.
					HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
					for (Map.Entry<String, String> header : mHeaders.entrySet()) {
						connection.setRequestProperty(header.getKey(), header.getValue());
					}
					String body = null;
					if (mBody != null) {
						body = mBody.toString();
						connection.setRequestProperty("Content-Type", "application/json");
					} else if (mParams != null) {
						StringBuilder form = new StringBuilder();
						for (Map.Entry<String, ?> param : mParams.entrySet()) {
							if (form.length() > 0) form.append('&');
							form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
									.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
						}
						body = form.toString();
						connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					}
					if (body != null) {
						connection.setDoOutput(true);
						OutputStream out = connection.getOutputStream();
						out.write(body.getBytes("UTF-8"));
						out.close();
					}
					int code = connection.getResponseCode();
					InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
					String text = in == null ? "" : read(in);
					if (code == 200) {
						// Only JSONObject or String results are built; any other type fails the
						// cast and ends as -103, where android-query also builds JSONArray, byte[]
						// and Bitmap.
						object = mType == JSONObject.class ? mType.cast(new JSONObject(text)) : mType.cast(text);
						status = new AjaxStatus(code, connection.getResponseMessage(), null);
					} else {
						status = new AjaxStatus(code, connection.getResponseMessage(), text);
					}
				} catch (IOException e) {
					status = new AjaxStatus(AjaxStatus.NETWORK_ERROR, "network error: " + e.getMessage(), null);
				} catch (Exception e) {
					status = new AjaxStatus(-103, "transform error: " + e.getMessage(), null);
				}
				deliver(object, status);
			}
		}).start();
	}

	private void deliver(final T object, final AjaxStatus status) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (mHandler == null) {
					callback(mUrl, object, status);
					return;
				}
				try {
					for (Method method : mHandler.getClass().getMethods()) {
						if (method.getName().equals(mMethod) && method.getParameterTypes().length == 3) {
							method.setAccessible(true);
							method.invoke(mHandler, mUrl, object, status);
							return;
						}
					}
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
