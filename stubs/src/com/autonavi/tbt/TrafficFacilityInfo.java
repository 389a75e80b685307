// Stand-in for the AMap Navigation SDK's TrafficFacilityInfo (com.autonavi.tbt): a traffic facility
// on the route. The stand-in navigation never produces one; it names a listener method's parameter.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
