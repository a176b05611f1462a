// Stand-in for Zebra's SDK: a connection to a stand-in printer failed.
package com.zebra.sdk.comm;

public class ConnectionException extends Exception {
	public ConnectionException(String message) {
		super(message);
	}
}
