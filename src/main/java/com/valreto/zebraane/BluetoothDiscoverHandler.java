/*
 * Relays Zebra printer discovery callbacks to the AIR side as status events named DISCOVERY_ERROR,
 * PRINTER_FOUND and DISCOVERY_FINISHED, and collects found printers so the finish callback can
 * print them and a count to standard output. aneContext must be assigned before any callback,
 * since each callback dispatches through it.
 */
package com.valreto.zebraane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.zebra.sdk.printer.discovery.DiscoveredPrinter;
import com.zebra.sdk.printer.discovery.DiscoveryHandler;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDiscoverHandler implements DiscoveryHandler {

	// reference to the AirContext
	public FREContext aneContext = null;
	/**
	 * Printers of the current run; cleared when the run finishes.
	 */
	private List<DiscoveredPrinter> printers = new ArrayList<>();

	public void discoveryError(String message) {
		aneContext.dispatchStatusEventAsync("DISCOVERY_ERROR", message);
		Log.d("ZebraANE","DISCOVERY_ERROR");
	}

	public void discoveryFinished() {
		// send discovery finished
		aneContext.dispatchStatusEventAsync("DISCOVERY_FINISHED", "");
		Log.d("ZebraANE","DISCOVERY_FINISHED");
		for (DiscoveredPrinter discoveredPrinter : printers) {
			System.out.println(discoveredPrinter);
		}
		System.out.println("ZebraANE Discovered " + printers.size() + " printers.");
		// Emptying the list lets the same handler count its next run from zero.
		printers.clear();
	}

	public void foundPrinter(final DiscoveredPrinter printer) {
		aneContext.dispatchStatusEventAsync("PRINTER_FOUND",(printer.toString() + "," +printer.address ));
		Log.d("ZebraANE","FOUND_PRINTER" + printer.toString());
		printers.add(printer);
	}
}
