package com.talvivo.sdk.internal;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talvivo.sdk.R;
import com.talvivo.sdk.databinding.WprvViewMiniPhotoBinding;

/**
 * A photo alone: one unit of a row.
 */
public class SinglePhotoMiniatureController extends AbstractPhotoMiniatureController {

    private final WprvViewMiniPhotoBinding binding;

    public SinglePhotoMiniatureController(AbstractPhoto photo, Fragment fragment, boolean showIfInvalid, View.OnClickListener clickListener) {
        super(photo, fragment, showIfInvalid);
        binding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.wprv_view_mini_photo, null, false);
        loadInto(photo, binding.ivPhoto);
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
        return 1;
    }
}
