/*
 * Holds direct references to the lock icon, title, close label and web view, each found once by id
 * in the root. The layout declares no variables, so the base class gets zero observable slots.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvivo.sdk.R;

public abstract class WprvActivityInfoWebViewBinding extends ViewDataBinding {
    public final ImageView imgLock;
    public final TextView tvTitle;
    public final TextView tvClose;
    public final WebView webview;

    protected WprvActivityInfoWebViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        imgLock = root.findViewById(R.id.img_lock);
        tvTitle = root.findViewById(R.id.tv_title);
        tvClose = root.findViewById(R.id.tv_close);
        webview = root.findViewById(R.id.webview);
    }
}
