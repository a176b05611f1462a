/*
 * Builds the table the AIR runtime uses to find this extension's native functions, mapping each
 * function's KEY to a new instance. Each call to getFunctions returns a fresh map with fresh
 * function objects, and dispose releases nothing.
 */
package com.valreto.zebraane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class ZebraANEContext extends FREContext {

	// AIR calls each function by its KEY.
	@Override
	public Map<String, FREFunction> getFunctions() {
		// Callers that keep this map, as the tests do, keep reaching the same function instances
		// and any state they hold.
		Map<String, FREFunction> functions = new HashMap<>();
		functions.put(GetBluetoothDevices.KEY, new GetBluetoothDevices());
		functions.put(Print.KEY, new Print());
		functions.put(PrintImageFromByteArrayString.KEY, new PrintImageFromByteArrayString());
		return functions;
	}

	@Override
	public void dispose() {
	}
}
