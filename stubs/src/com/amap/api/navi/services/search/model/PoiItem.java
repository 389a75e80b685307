// Stand-in for the AMap Navigation SDK's internal search PoiItem
// (com.amap.api.navi.services.search.model): a resolved route end. Only its type is used.
package com.amap.api.navi.services.search.model;

public class PoiItem {
}
