/*
 * Object a WebView exposes to page script; its one method forwards the submitted string to a
 * Kotlin lambda.
 */
package com.talvivo.sdk.internal;

import android.webkit.JavascriptInterface;

import kotlin.jvm.functions.Function1;

/**
 * The "talviVoFields" JavaScript interface: the page calls talviVoFields.submit(value) to hand
 * the field's value back.
 */
public class SubmitCallback {
    private final Function1 onSubmit;

    public SubmitCallback(Function1 onSubmit) {
        this.onSubmit = onSubmit;
    }

    @JavascriptInterface
    public void submit(String value) {
        onSubmit.invoke(value);
    }
}
