// Stand-in for Zebra's SDK: what a discovery run reports to.
package com.zebra.sdk.printer.discovery;

public interface DiscoveryHandler {
	void foundPrinter(DiscoveredPrinter printer);

	void discoveryFinished();

	void discoveryError(String message);
}
