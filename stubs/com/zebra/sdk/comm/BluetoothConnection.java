// Stand-in for Zebra's SDK. The Bluetooth printers in range are files <MAC>.properties (name,
// language) in the folder that the system property zebra.printers names; bytes written to a
// printer are appended to <MAC>.prn there.
package com.zebra.sdk.comm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Properties;

public class BluetoothConnection {
	private final String mac;
	private Properties printer;

	public BluetoothConnection(String mac) {
		this.mac = mac;
	}

	// The folder of printers in range.
	public static File printersFolder() {
		return new File(System.getProperty("zebra.printers", ""));
	}

	/**
	 * Reads a file, not a Bluetooth link; a missing file fails as out of range.
	 */
	public void open() throws ConnectionException {
		Properties found = new Properties();
		try (Reader in = new FileReader(new File(printersFolder(), mac + ".properties"))) {
			found.load(in);
		} catch (IOException e) {
			throw new ConnectionException("No printer in range with MAC " + mac);
		}
		printer = found;
	}

	public boolean isConnected() {
		return printer != null;
	}

	// One of the printer's settings: name or language.
	public String getSetting(String key) {
		return printer.getProperty(key);
	}

	public void write(byte[] data) throws ConnectionException {
		if (printer == null) {
			throw new ConnectionException("Not connected to " + mac);
		}
		try (OutputStream out = new FileOutputStream(new File(printersFolder(), mac + ".prn"), true)) {
			out.write(data);
		} catch (IOException e) {
			throw new ConnectionException(e.getMessage());
		}
	}

	public void close() {
		printer = null;
	}
}
