/*
 * Caches the views of a photo viewer layout: an image surface, plus finish buttons and tag labels
 * in portrait and landscape variants. Each of the two title includes is bound as a child binding
 * of its own, so values for the titles go through those objects, not through this one. No
 * variables are declared, so zero observable slots are reserved.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvivo.sdk.R;
import com.talvivo.sdk.internal.NoteSurfaceView;

public abstract class WprvActivityInitialPhotoViewerBinding extends ViewDataBinding {
    public final NoteSurfaceView imageResult;
    public final WprvViewPhotoTitleIndexBinding photoTitle;
    public final WprvViewPhotoTitleIndexVerticalBinding photoTitleVertical;
    public final Button butFinishPortrait;
    public final Button butFinishLandscape;
    public final TextView tvTagInitialPortrait;
    public final TextView tvTagInitialLandscape;

    protected WprvActivityInitialPhotoViewerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        imageResult = root.findViewById(R.id.image_result);
        // The child bindings are created here, once, at the same moment as the parent.
        photoTitle = DataBindingUtil.bind(root.findViewById(R.id.photo_title));
        photoTitleVertical = DataBindingUtil.bind(root.findViewById(R.id.photo_title_vertical));
        butFinishPortrait = root.findViewById(R.id.but_finish_portrait);
        butFinishLandscape = root.findViewById(R.id.but_finish_landscape);
        tvTagInitialPortrait = root.findViewById(R.id.tv_tag_initial_portrait);
        tvTagInitialLandscape = root.findViewById(R.id.tv_tag_initial_landscape);
    }
}
