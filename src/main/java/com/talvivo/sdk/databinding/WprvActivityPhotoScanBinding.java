/*
 * Caches a camera scan screen's views: the preview surface, a miniature image and three buttons,
 * all found once by id. The horizontal and vertical title includes are each bound as child
 * bindings, so each keeps its own variables. The layout declares no variables of its own, so zero
 * observable slots are reserved.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvivo.sdk.R;
import com.talvivo.sdk.internal.CameraPreviewSurface;

public abstract class WprvActivityPhotoScanBinding extends ViewDataBinding {
    public final CameraPreviewSurface preview;
    public final WprvViewPhotoTitleIndexBinding photoTitle;
    public final WprvViewPhotoTitleIndexVerticalBinding photoTitleVertical;
    public final ImageView ivInitialMini;
    public final Button butMain;
    public final Button butFlash;
    public final Button butFinish;

    protected WprvActivityPhotoScanBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        preview = root.findViewById(R.id.preview);
        // Both child bindings are built during this constructor, once, alongside the parent.
        photoTitle = DataBindingUtil.bind(root.findViewById(R.id.photo_title));
        photoTitleVertical = DataBindingUtil.bind(root.findViewById(R.id.photo_title_vertical));
        ivInitialMini = root.findViewById(R.id.iv_initial_mini);
        butMain = root.findViewById(R.id.but_main);
        butFlash = root.findViewById(R.id.but_flash);
        butFinish = root.findViewById(R.id.but_finish);
    }
}
