/*
 * Runs one named extension function from the command line. It takes the function name and its
 * arguments from system properties, builds a context through ZebraANE as the runtime would, calls
 * the function and prints what it returned.
 */
package com.valreto.zebraane;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Does the AIR runtime's part for one call of one function (see README):
// mvn -q test -Dtest=ZebraANEExample -Dzebra.printers=FOLDER -Dfunction=NAME -Dargs='A|B'
@RunWith(RobolectricTestRunner.class)
public class ZebraANEExample {

	@Test
	public void run() {
		// The static activity must be set before the extension runs, since FREContext.getActivity
		// reads it.
		FREContext.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		ZebraANE extension = new ZebraANE();
		extension.initialize();
		FREContext context = extension.createContext("");

		String function = System.getProperty("function");
		String args = System.getProperty("args");
		// The limit of -1 keeps trailing empty fields, so "A|" gives the two arguments "A" and "".
		// An unset property gives no arguments, but an empty one gives one empty argument.
		String[] parts = args == null ? new String[0] : args.split("\\|", -1);
		FREObject[] objects = new FREObject[parts.length];
		for (int i = 0; i < parts.length; i++) {
			objects[i] = FREObject.newObject(parts[i]);
		}
		// An unset or unknown function name makes get return null, and the call then throws
		// NullPointerException.
		FREObject result = context.getFunctions().get(function).call(context, objects);
		System.out.println(function + " returned " + (result == null ? "null" : result.getAsString()));

		context.dispose();
		extension.dispose();
	}
}
