package com.valreto.zebraane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zebra.sdk.printer.discovery.BluetoothDiscoverer;

public class GetBluetoothDevices implements FREFunction {

	private FREContext aneContext;
	/**
	 * One handler is kept per function object, and it clears its printer list after each run.
	 */
	private BluetoothDiscoverHandler btHnd = new BluetoothDiscoverHandler();

	public static final String KEY = "getBluetoothDevices";


	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		this.aneContext = ctx;

		try {
			btHnd.aneContext = aneContext;
			// Discovery reports back through btHnd, errors reaching this catch included; null is
			// always returned.
			BluetoothDiscoverer.findPrinters(aneContext.getActivity(), btHnd);
			
			Log.d("ZebraANE", " GetBluetoothDevices finish");
		
		} catch (Exception e) {
			e.printStackTrace();
			btHnd.discoveryError(e.toString());
		}

		return null;
	}
}
