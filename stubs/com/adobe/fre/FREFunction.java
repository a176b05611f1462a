// Stand-in for the AIR runtime's FREFunction: the host that loads this extension brings the real one.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext ctx, FREObject[] args);
}
