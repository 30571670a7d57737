/*
 * Builds a miniature that shows a process photo's initial picture beside the photo itself, under
 * one title.
 */
package com.talvivo.sdk.internal;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talvivo.sdk.R;
import com.talvivo.sdk.databinding.WprvViewMiniPhotoDuoCompareBinding;

/**
 * A photo with a dropoff beside its initial (dropin) picture: two units of a row.
 */
public class DoublePhotoMiniatureController extends AbstractPhotoMiniatureController {

    /**
     * photo is a ProcessPhoto, the only photo that has a dropoff.
     */
    public DoublePhotoMiniatureController(AbstractPhoto photo, Fragment fragment, boolean showIfInvalid, View.OnClickListener clickListener) {
        // A this(...) call can run nothing but its arguments first, so the binding is inflated
        // here and handed to the private constructor, whose super call needs its views.
        this(photo, fragment, showIfInvalid, clickListener, DataBindingUtil.<WprvViewMiniPhotoDuoCompareBinding>inflate(fragment.getLayoutInflater(), R.layout.wprv_view_mini_photo_duo_compare, null, false));
    }

    private DoublePhotoMiniatureController(AbstractPhoto photo, Fragment fragment, boolean showIfInvalid, View.OnClickListener clickListener, WprvViewMiniPhotoDuoCompareBinding binding) {
        // The 2 is the number of row units this miniature takes.
        super(photo, fragment, showIfInvalid, clickListener, binding.getRoot(), binding.tvTitle, 2);
        // A photo that is not a ProcessPhoto fails this cast with a ClassCastException.
        loadInto(((ProcessPhoto) photo).getInitialPhoto(), binding.ivInitial);
        loadInto(photo, binding.ivFinal);
    }
}
