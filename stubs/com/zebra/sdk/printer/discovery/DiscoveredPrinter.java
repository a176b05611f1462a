// Stand-in for Zebra's SDK: a printer found in range; its string form is its name.
package com.zebra.sdk.printer.discovery;

public class DiscoveredPrinter {
	public final String address;
	private final String name;

	public DiscoveredPrinter(String address, String name) {
		this.address = address;
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
