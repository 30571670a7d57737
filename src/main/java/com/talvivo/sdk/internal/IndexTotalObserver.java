/*
 * Writes a position counter into a TextView each time its LiveData pair changes.
 */
package com.talvivo.sdk.internal;

import android.util.Pair;
import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Shows a (0-based index, total) pair as "index/total" counted from 1, e.g. (0, 3) reads "1/3".
 */
public class IndexTotalObserver implements Observer<Pair<Integer, Integer>> {

    private final TextView textView;

    public IndexTotalObserver(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onChanged(Pair<Integer, Integer> indexTotal) {
        // Only the index gets 1 added; the total is shown as given, e.g. (2, 5) reads "3/5".
        textView.setText((indexTotal.first + 1) + "/" + indexTotal.second);
    }
}
