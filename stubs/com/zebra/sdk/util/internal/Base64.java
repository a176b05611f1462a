// Stand-in for Zebra's SDK: Base64 decoding, handed on to java.util.Base64.
package com.zebra.sdk.util.internal;

public class Base64 {
	// The MIME decoder lets wrapped lines through.
	public static byte[] decode(String data) {
		return java.util.Base64.getMimeDecoder().decode(data);
	}
}
