/*
 * Gathers the Glide setup for report photos. getDefaultNoCache gives the options every photo load
 * applies, and load feeds a photo file into a caller's Bitmap target, reports failures to a
 * callback along with the caller's index, and clears the request when the owner is destroyed. Only
 * static members are used.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Loads photo files through Glide. Report pictures are rewritten under the same path, so nothing is
 * cached.
 */
public class BitmapLoader {

    public interface FailListener {
        /**
         * index is whatever the caller passed to load, so one listener can serve many photos at
         * once.
         */
        void onLoadFailed(AbstractPhoto photo, int index, Exception e);
    }

    /**
     * The private constructor prevents instances; callers use the static methods.
     */
    private BitmapLoader() {
    }

    public static RequestOptions getDefaultNoCache() {
        // Builds new options on every call; with both memory and disk caches off, a file rewritten
        // under the same path is decoded again.
        return new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Loads the photo's file as a Bitmap into target; the request is cleared when owner is
     * destroyed. A failure, a photo without a file included, reaches failListener with the caller's
     * index.
     */
    public static void load(Glide glide, Context context, LifecycleOwner owner, final AbstractPhoto photo, final int index,
                            final Target<Bitmap> target, final FailListener failListener) {
        // The context decides which RequestManager runs the request; the glide argument is used
        // only to reach its retriever.
        final RequestManager requests = glide.getRequestManagerRetriever().get(context);
        requests.asBitmap()
                .load(photo.getPicturePath())
                .apply(getDefaultNoCache())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> t, boolean isFirstResource) {
                        // failListener is called without a null check, so it must be non-null;
                        // Glide may pass a null exception here.
                        failListener.onLoadFailed(photo, index, e);
                        // Returning false lets Glide also pass the failure to the target's own
                        // onLoadFailed.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> t, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide deliver the Bitmap to the target as usual.
                        return false;
                    }
                })
                .into(target);
        // Registered after into has started the request; on ON_DESTROY, clear cancels the request
        // and releases whatever the target holds, so no Bitmap arrives after the owner has gone.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                requests.clear(target);
            }
        });
    }
}
