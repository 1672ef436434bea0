/*
 * Stand-in for Google Maps' GoogleMap (com.google.android.gms:play-services-maps), which no
 * registry serves here. The app only declares a field of this type and never sets it up, so the
 * class has no members.
 */
package com.google.android.gms.maps;

/**
 * A map shown on screen. No map is drawn in this stand-in.
 */
public final class GoogleMap {
}
