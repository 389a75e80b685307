/*
 * Declares an empty class with no fields or methods.
 */
package com.zalvania.map.map3d.style;

public class MapConfig {
}
