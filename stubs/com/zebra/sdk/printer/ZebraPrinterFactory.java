// Stand-in for Zebra's SDK: a printer speaking the language that its stand-in file names.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.BluetoothConnection;

public class ZebraPrinterFactory {
	public static ZebraPrinter getInstance(BluetoothConnection connection) {
		// Unknown language throws IllegalArgumentException here; the SDK throws
		// ZebraPrinterLanguageUnknownException.
		return new ZebraPrinter(connection, PrinterLanguage.valueOf(connection.getSetting("language")));
	}
}
