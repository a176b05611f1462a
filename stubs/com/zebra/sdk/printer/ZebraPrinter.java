// Stand-in for Zebra's SDK: a printer reached through a stand-in connection. Images are sent as
// one ZPL ^GFA graphic field.
package com.zebra.sdk.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.graphics.internal.ZebraImageAndroid;

public class ZebraPrinter {
	private final BluetoothConnection connection;
	private final PrinterLanguage language;

	ZebraPrinter(BluetoothConnection connection, PrinterLanguage language) {
		this.connection = connection;
		this.language = language;
	}

	public PrinterLanguage getPrinterControlLanguage() {
		return language;
	}

	// Scales the image to width x height dots, each black or white by its brightness, placed at x, y.
	public void printImage(ZebraImageAndroid image, int x, int y, int width, int height, boolean insideFormat)
			throws ConnectionException {
		Bitmap scaled = Bitmap.createScaledBitmap(image.getBitmap(), width, height, true);
		int rowBytes = (width + 7) / 8;
		StringBuilder hex = new StringBuilder();
		for (int row = 0; row < height; row++) {
			byte[] dots = new byte[rowBytes];
			for (int col = 0; col < width; col++) {
				int pixel = scaled.getPixel(col, row);
				int brightness = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
				if (brightness < 128) {
					dots[col / 8] |= 0x80 >> (col % 8);
				}
			}
			for (byte dot : dots) {
				hex.append(String.format("%02X", dot));
			}
		}
		int total = rowBytes * height;
		String field = "^FO" + x + "," + y + "^GFA," + total + "," + total + "," + rowBytes + "," + hex + "^FS";
		// Always ZPL, unlike the SDK, which sends CPCL graphics to a CPCL printer.
		connection.write((insideFormat ? field : "^XA" + field + "^XZ").getBytes());
	}
}
