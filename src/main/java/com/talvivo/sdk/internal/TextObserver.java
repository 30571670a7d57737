/*
 * LiveData observer that writes each emitted string into one TextView; a null value goes to
 * setText unchanged.
 */
package com.talvivo.sdk.internal;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public class TextObserver implements Observer<String> {

    private final TextView textView;

    public TextObserver(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onChanged(String text) {
        textView.setText(text);
    }
}
