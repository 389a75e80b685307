// Stand-in for the AMap Search SDK's GeocodeResult (com.amap.api.services.geocoder): the answer to an
// address-to-point search, which the app never starts; only its listener method names the type.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
