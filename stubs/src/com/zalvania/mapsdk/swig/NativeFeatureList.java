/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI, SWIG class NativeFeatureList),
 * which cannot be had. A small Java replacement: the features of one layer of the map file, in
 * file order.
 */
package com.zalvania.mapsdk.swig;

import java.util.ArrayList;
import java.util.List;

public class NativeFeatureList {

    private final List<NativeMapFeature> features;

    NativeFeatureList(List<NativeMapFeature> features) {
        this.features = new ArrayList<>(features);
    }

    public int size() {
        return features.size();
    }

    public NativeMapFeature get(int index) {
        return features.get(index);
    }
}
