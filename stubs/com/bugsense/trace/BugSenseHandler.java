package com.bugsense.trace;

import android.content.Context;

/**
 * Plain stand-in (stubs/) for the BugSense crash-reporting service, which is not served: it sends
 * nothing and only notes that a session started.
 */
public class BugSenseHandler {

	public static void initAndStartSession(Context context, String apiKey) {
		android.util.Log.i("BugSenseHandler", "crash reporting stand-in: no report is sent");
	}
}
