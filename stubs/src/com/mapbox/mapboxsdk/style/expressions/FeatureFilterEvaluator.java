/*
 * Part of the Mapbox Maps SDK stand-in (not a class of the library): evaluates an Expression's
 * style-spec array against a GeoJSON feature's properties, as the renderer does for filters and
 * data-driven values. Covers the operators the stand-in's Expression builds.
 */
package com.mapbox.mapboxsdk.style.expressions;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;

public final class FeatureFilterEvaluator {

    private FeatureFilterEvaluator() {
    }

    /**
     * A null filter lets every feature through; otherwise the filter must evaluate to true.
     */
    public static boolean matches(Expression filter, Feature feature) {
        return filter == null || Boolean.TRUE.equals(evaluate(filter.toArray(), feature));
    }

    public static Object evaluate(Object value, Feature feature) {
        if (!(value instanceof Object[])) {
            return value;
        }
        Object[] array = (Object[]) value;
        String op = (String) array[0];
        switch (op) {
            case "literal":
                return array[1];
            case "get":
                return propertyValue(feature, (String) evaluate(array[1], feature));
            case "has":
                return feature.hasProperty((String) evaluate(array[1], feature));
            case "==":
                return same(evaluate(array[1], feature), evaluate(array[2], feature));
            case "!=":
                return !same(evaluate(array[1], feature), evaluate(array[2], feature));
            case "!":
                return !Boolean.TRUE.equals(evaluate(array[1], feature));
            case "all":
                for (int i = 1; i < array.length; i++) {
                    if (!Boolean.TRUE.equals(evaluate(array[i], feature))) {
                        return false;
                    }
                }
                return true;
            case "any":
                for (int i = 1; i < array.length; i++) {
                    if (Boolean.TRUE.equals(evaluate(array[i], feature))) {
                        return true;
                    }
                }
                return false;
            case "case":
                // A condition that is not a boolean counts as false here, whereas the style spec
                // treats it as an evaluation error.
                for (int i = 1; i + 1 < array.length; i += 2) {
                    if (Boolean.TRUE.equals(evaluate(array[i], feature))) {
                        return evaluate(array[i + 1], feature);
                    }
                }
                return evaluate(array[array.length - 1], feature);
            case "/": {
                Object a = evaluate(array[1], feature);
                Object b = evaluate(array[2], feature);
                return a instanceof Number && b instanceof Number
                        ? ((Number) a).doubleValue() / ((Number) b).doubleValue() : null;
            }
            case "rgba":
                return String.format(java.util.Locale.US, "rgba(%s, %s, %s, %s)",
                        array[1], array[2], array[3], array[4]);
            default:
                // Operators such as <, >, match or coalesce throw here, although the renderer
                // evaluates them.
                throw new IllegalArgumentException("Unsupported expression operator: " + op);
        }
    }

    private static Object propertyValue(Feature feature, String key) {
        if (!feature.hasNonNullValueForProperty(key)) {
            return null;
        }
        JsonElement element = feature.getProperty(key);
        if (!element.isJsonPrimitive()) {
            // An array or object property comes back as its JSON text here, whereas a style-spec
            // get yields the array or object itself.
            return element.toString();
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            return primitive.getAsDouble();
        }
        return primitive.getAsString();
    }

    /**
     * Numbers compare by value (1 equals 1.0); other values by equals; different types never match.
     */
    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }
}
