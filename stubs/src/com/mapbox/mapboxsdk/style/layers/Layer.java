/*
 * Stand-in for com.mapbox.mapboxsdk.style.layers.Layer of the Mapbox Maps SDK for Android 6.x
 * (not served). A layer keeps in memory its id, its source, source layer, filter and properties;
 * the stand-in map reads them to answer queryRenderedFeatures.
 */
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {

    private final String id;
    private final String sourceId;
    private String sourceLayer;
    private Expression filter;
    private final Map<String, PropertyValue<?>> properties = new LinkedHashMap<>();

    protected Layer(String layerId, String sourceId) {
        this.id = layerId;
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceLayer(String sourceLayer) {
        this.sourceLayer = sourceLayer;
    }

    public void setFilter(Expression filter) {
        this.filter = filter;
    }

    public Expression getFilter() {
        return filter;
    }

    /**
     * A property set again replaces the earlier value under the same name.
     */
    public void setProperties(PropertyValue<?>... properties) {
        for (PropertyValue<?> property : properties) {
            this.properties.put(property.name, property);
        }
    }

    /**
     * The value set under the style property's name, null when none is set (read by the typed
     * getters of the layer classes).
     */
    @SuppressWarnings("unchecked")
    <T> PropertyValue<T> getProperty(String name) {
        return (PropertyValue<T>) properties.get(name);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", source=" + sourceId + ", sourceLayer=" + sourceLayer
                + ", filter=" + filter + ", properties=" + properties.values() + "}";
    }
}
