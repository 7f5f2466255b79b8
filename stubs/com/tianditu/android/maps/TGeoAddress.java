// Stand-in for the Tianditu map SDK's TGeoAddress, a reverse-geocoding result (the app reads none of its fields).
package com.tianditu.android.maps;

public class TGeoAddress {
}
