/*
 * Mutable pair of a result string and a byte array. The constructor and the setters throw on null
 * through Kotlin Intrinsics checks.
 */
package com.talvivo.sdk.internal;

import kotlin.jvm.internal.Intrinsics;

public final class MainButtonPayload {
    private byte[] data;
    private String result;

    public MainButtonPayload(String mResult, byte[] mData) {
        Intrinsics.checkNotNullParameter(mResult, "mResult");
        Intrinsics.checkNotNullParameter(mData, "mData");
        this.result = mResult;
        // The array is stored as given, not copied, so changes the caller makes to it show through
        // getData.
        this.data = mData;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final String getResult() {
        return this.result;
    }

    public final void setData(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setResult(String result) {
        Intrinsics.checkNotNullParameter(result, "<set-?>");
        this.result = result;
    }
}
