package com.talvivo.sdk.internal;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talvivo.sdk.R;
import com.talvivo.sdk.databinding.WprvViewMiniPhotoDuoCompareBinding;

/**
 * A photo with a dropoff beside its initial (dropin) picture: two units of a row.
 */
public class DoublePhotoMiniatureController extends AbstractPhotoMiniatureController {

    private final WprvViewMiniPhotoDuoCompareBinding binding;

    /**
     * photo is a ProcessPhoto, the only photo that has a dropoff.
     */
    public DoublePhotoMiniatureController(AbstractPhoto photo, Fragment fragment, boolean showIfInvalid, View.OnClickListener clickListener) {
        super(photo, fragment, showIfInvalid);
        binding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.wprv_view_mini_photo_duo_compare, null, false);
        loadInto(((ProcessPhoto) photo).getInitialPhoto(), binding.ivInitial);
        loadInto(photo, binding.ivFinal);
        bind(clickListener);
    }

    @Override
    protected View getRoot() {
        return binding.getRoot();
    }

    @Override
    protected TextView getTitle() {
        return binding.tvTitle;
    }

    @Override
    protected int weight() {
        return 2;
    }
}
