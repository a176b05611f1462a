// Stand-in for the AIR runtime's FREExtension: the host that loads this extension brings the real one.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String ctxType);

	void dispose();
}
