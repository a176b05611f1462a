/*
 * Sends a string argument as raw bytes to a Zebra printer over a Bluetooth connection named by a
 * MAC argument. Reading arguments, opening the connection and writing each sit in their own try,
 * so failures are only logged and the call returns null.
 */
package com.valreto.zebraane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.PrinterLanguage;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;

public class Print implements FREFunction {

	private BluetoothConnection printerConnection;
	
	public static final String KEY = "print";


	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		String loggingTag = "ZebraANE";

		String mac = "";
		String data = "";
		if (args[0] != null) {
			try {
				mac = args[0].getAsString();
				// If args holds only one element, this line throws, data stays empty and no
				// connection is opened.
				data = args[1].getAsString();
				Log.d(loggingTag,"Mac=" + mac);
			} catch (Exception e) {
				Log.d(loggingTag,"Error getting argument Mac=" + mac);
			}
			try {

				if (mac.length() > 0 && data.length() > 0) {
					printerConnection = new BluetoothConnection(mac);
					printerConnection.open();
				}
			} catch (ConnectionException e) {
				Log.d(loggingTag,"ConnectionException ,mac=" + mac + " ,meesage:" + e.getMessage());
			}
			try {
				if (printerConnection.isConnected()) {
					// Closed on every path once connected, a throw included.
					try {
						ZebraPrinter printer = ZebraPrinterFactory.getInstance(printerConnection);
						if (printer != null) {
							PrinterLanguage pl = printer.getPrinterControlLanguage();
							// CPCL printers receive nothing; only printers using other languages
							// get the data.
							if (pl == PrinterLanguage.CPCL) {
								Log.d(loggingTag,"CPCL Language detected");
							} else {
								// getBytes encodes the text with the platform default charset.
								printerConnection.write(data.getBytes());
							}
						} else {
						
							Log.d(loggingTag,"Printer is null ,mac=" + mac);
						}
					} finally {
						printerConnection.close();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}
}
