// Stand-in for the Tianditu map SDK's TGeoDecode, the reverse geocoder: the app only creates one with its listener
// and starts no search, so nothing is ever reported.
package com.tianditu.android.maps;

public class TGeoDecode {
    private final OnGeoResultListener listener;

    public TGeoDecode(OnGeoResultListener listener) {
        this.listener = listener;
    }

    public interface OnGeoResultListener {
        void onGeoDecodeResult(TGeoAddress address, int errorCode);
    }
}
