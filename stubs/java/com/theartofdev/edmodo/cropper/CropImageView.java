/*
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper),
 * which no registry serves here. Written from the app's callers: only the Guidelines option they
 * pass to CropImage's builder.
 */
package com.theartofdev.edmodo.cropper;

/**
 * Holds the crop options the callers name. There is no crop view: CropImageActivity crops at once.
 */
public final class CropImageView {

    private CropImageView() {
    }

    /** When the crop frame's guidelines would show. */
    public enum Guidelines {
        ON
    }
}
