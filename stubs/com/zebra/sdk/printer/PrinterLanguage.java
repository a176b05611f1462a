// Stand-in for Zebra's SDK: the control languages that the stand-in printers speak.
package com.zebra.sdk.printer;

public enum PrinterLanguage {
	/**
	 * The SDK's enum also has LINE_PRINT.
	 */
	ZPL, CPCL
}
