/*
 * Exposes getCachedImage through one static Companion instance; the private constructor keeps that
 * instance the only one.
 */
package com.talvivo.sdk.internal.logic;

public final class CachedImageUtils {

    /// Types

    public static final class Companion {

        private Companion() {}

        /// Functions

        public final String getCachedImage(int id, CachedImageType type) {
            switch (type) {
                default:
                    return "";
            }
        }

    }

    public static final Companion Companion = new Companion();

}
