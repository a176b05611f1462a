// Stand-in for the AIR runtime's FREContext: the host brings the real one. Status events are
// printed and kept in order, where the runtime would hand them to ActionScript.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	private static Activity activity;
	private final List<String> events = new ArrayList<>();

	// The host's part hands over the Activity that the extension runs in.
	public static void setActivity(Activity hostActivity) {
		activity = hostActivity;
	}

	public Activity getActivity() {
		return activity;
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/**
	 * Synchronous here, unlike the runtime, which dispatches it later.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		System.out.println("StatusEvent " + code + " " + level);
		events.add(code + " " + level);
	}

	// Events dispatched so far, each as "<code> <level>".
	public List<String> getEvents() {
		return events;
	}
}
