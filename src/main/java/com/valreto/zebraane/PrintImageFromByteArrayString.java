/*
 * Prints a picture on a Zebra printer over Bluetooth. The second argument is Base64 text that is
 * decoded to image bytes and then to an Android Bitmap, and the first argument is the printer MAC.
 * Argument, connection and print errors are each caught and logged, and the call always returns
 * null.
 */
package com.valreto.zebraane;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.graphics.internal.ZebraImageAndroid;
import com.zebra.sdk.printer.PrinterLanguage;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;
import com.zebra.sdk.util.internal.Base64;

public class PrintImageFromByteArrayString implements FREFunction {

	private BluetoothConnection printerConnection;
	
	public static final String KEY = "printImageFromByteArrayString";


	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		String loggingTag = "ZebraANE";

		Bitmap bmp = null;
		String mac = "";
		String data = "";
		if (args[0] != null) {
			try {
				mac = args[0].getAsString();
				data = args[1].getAsString();
				byte[] bitmapdata =  Base64.decode(data);
				// decodeByteArray returns null for bytes that are not a supported image, and that
				// null keeps the connection below from being opened.
				bmp = BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.length);
				Log.d(loggingTag,"Mac=" + mac);
			} catch (Exception e) {
				// This message is also logged when Base64 decoding throws.
				Log.d(loggingTag,"Error getting argument Mac=" + mac);
			}
			try {

				// Opens only when the data decoded to a bitmap.
				if (mac.length() > 0 && data.length() > 0 && bmp != null) {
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
							// As in text printing, CPCL printers are skipped.
							if (pl == PrinterLanguage.CPCL) {
								Log.d(loggingTag,"CPCL Language detected");
							} else {
								// The bitmap is placed at position 0,0 with width 550 and height
								// 412.
								printer.printImage(new ZebraImageAndroid(bmp), 0,0,550,412, false);
								Log.d(loggingTag,"Printing bitmap");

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
