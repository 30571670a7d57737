/*
 * Gives Glide a circle-crop transformation built from a bitmap pool, leaving all of the cropping
 * to CircleCrop.
 */
package com.talvivo.sdk.internal;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Crops the image to a circle. Glide's CircleCrop does the work and takes its bitmaps from the
 * pool Glide hands to every transformation, which is the pool given here.
 */
public class CropCircleTransformation extends CircleCrop {

    public CropCircleTransformation(BitmapPool pool) {
    }
}
