/*
 * Miniature for one photo: inflates the mini-photo layout, lets the base controller set up the
 * title, the click and the invalid display, then loads the image into it.
 */
package com.talvivo.sdk.internal;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talvivo.sdk.R;
import com.talvivo.sdk.databinding.WprvViewMiniPhotoBinding;

/**
 * A photo alone: one unit of a row.
 */
public class SinglePhotoMiniatureController extends AbstractPhotoMiniatureController {

    public SinglePhotoMiniatureController(AbstractPhoto photo, Fragment fragment, boolean showIfInvalid, View.OnClickListener clickListener) {
        // The public constructor inflates first so the private one can pass the binding's views to
        // super, which must be its first statement.
        this(photo, fragment, showIfInvalid, clickListener, DataBindingUtil.<WprvViewMiniPhotoBinding>inflate(fragment.getLayoutInflater(), R.layout.wprv_view_mini_photo, null, false));
    }

    private SinglePhotoMiniatureController(AbstractPhoto photo, Fragment fragment, boolean showIfInvalid, View.OnClickListener clickListener, WprvViewMiniPhotoBinding binding) {
        super(photo, fragment, showIfInvalid, clickListener, binding.getRoot(), binding.tvTitle, 1);
        // Loaded only after super returns, once the base controller is set up.
        loadInto(photo, binding.ivPhoto);
    }
}
