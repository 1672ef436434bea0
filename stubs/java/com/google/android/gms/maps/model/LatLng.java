/*
 * Stand-in for Google Maps' LatLng (com.google.android.gms:play-services-maps), which no registry
 * serves here. The app only uses it as an element type of a list it never fills, so the class has
 * no members.
 */
package com.google.android.gms.maps.model;

/**
 * A point on the map.
 */
public final class LatLng {
}
