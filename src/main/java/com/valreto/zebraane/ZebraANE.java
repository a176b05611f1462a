/*
 * Hands the AIR runtime one lazily created context, reused for every ctxType; initialize and
 * dispose do nothing.
 */
package com.valreto.zebraane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ZebraANE implements FREExtension {
	private ZebraANEContext aneContext;

	@Override
	public FREContext createContext(String ctxType) {

		if (aneContext == null) {
			aneContext = new ZebraANEContext();
		}
		return aneContext;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}
