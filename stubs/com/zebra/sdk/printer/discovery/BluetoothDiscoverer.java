// Stand-in for Zebra's SDK: finds the stand-in printers (see BluetoothConnection) instead of
// scanning Bluetooth, and reports them before it returns.
package com.zebra.sdk.printer.discovery;

import android.content.Context;

import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.ConnectionException;

import java.io.File;
import java.util.Arrays;

public class BluetoothDiscoverer {
	/**
	 * Unlike the SDK's, which calls the handler back from another thread.
	 */
	public static void findPrinters(Context context, DiscoveryHandler handler) throws ConnectionException {
		File[] files = BluetoothConnection.printersFolder().listFiles((dir, name) -> name.endsWith(".properties"));
		if (files == null) {
			handler.discoveryError("No printers folder; set zebra.printers");
			return;
		}
		Arrays.sort(files);
		for (File file : files) {
			String mac = file.getName().substring(0, file.getName().length() - ".properties".length());
			BluetoothConnection connection = new BluetoothConnection(mac);
			connection.open();
			handler.foundPrinter(new DiscoveredPrinter(mac, connection.getSetting("name")));
			connection.close();
		}
		handler.discoveryFinished();
	}
}
