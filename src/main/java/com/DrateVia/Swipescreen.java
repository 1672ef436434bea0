package com.DrateVia;

import com.Cytalor.ui.SwipeDetector;

/**
 * The dashboard's swipe detector; the same touch listener as SwipeDetector.
 */
public class Swipescreen extends SwipeDetector {
}
