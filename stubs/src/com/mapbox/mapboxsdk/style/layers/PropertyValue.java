/*
 * Stand-in for com.mapbox.mapboxsdk.style.layers.PropertyValue of the Mapbox Maps SDK for Android
 * 6.x (not served): a style property's name and its value (a constant or an Expression).
 */
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.Arrays;

public class PropertyValue<T> {

    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public boolean isExpression() {
        return value instanceof Expression;
    }

    /**
     * The value as an expression, null for a constant.
     */
    public Expression getExpression() {
        return isExpression() ? (Expression) value : null;
    }

    @Override
    public String toString() {
        return String.format("%s: %s", name, value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
    }
}
