/*
 * Drives a photo title view. It holds the background, final tag, title and index-total text views,
 * binds them to a live index and a photo list, and recolours the background on request. The two
 * binding constructors pull the same views out of a horizontal or a vertical layout and pass them
 * to the main constructor.
 */
package com.talvivo.sdk.internal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.talvivo.sdk.R;
import com.talvivo.sdk.databinding.WprvViewPhotoTitleIndexBinding;
import com.talvivo.sdk.databinding.WprvViewPhotoTitleIndexVerticalBinding;

public class PhotoTitleController {

    private View root;

    private LinearLayout background;
    private TextView tagFinal, title, indexTotal;

    private LiveData<Integer> indexData;
    private int indexOffset;
    private LifecycleOwner owner;


    public PhotoTitleController(LifecycleOwner _owner, LiveData<Integer> _indexData, int _alignPos, View _root, LinearLayout _background, TextView _tagFinal, TextView _title, TextView _indexTotal, int _indexOffset) {
        root = _root;
        background = _background;
        tagFinal = _tagFinal;
        title = _title;
        indexTotal = _indexTotal;
        indexData = _indexData;
        indexOffset = _indexOffset;
        owner = _owner;

        // The final tag shows only when _alignPos is 1.
        tagFinal.setVisibility(_alignPos == 1 ? View.VISIBLE : View.GONE);
    }

    public PhotoTitleController(
            LifecycleOwner _owner,
            LiveData<Integer> _indexData,
            int _alignPos,
            WprvViewPhotoTitleIndexBinding _binding,
            int _indexOffset) {

        this(_owner, _indexData, _alignPos, _binding.getRoot(),
                _binding.background, _binding.tvTagFinal, _binding.tvTitle, _binding.tvIndexTotal, _indexOffset);
    }

    public PhotoTitleController(
            LifecycleOwner _owner,
            LiveData<Integer> _indexData,
            int _alignPos,
            WprvViewPhotoTitleIndexVerticalBinding _binding,
            int _indexOffset) {

        this(_owner, _indexData, _alignPos, _binding.getRoot(),
                _binding.background, _binding.tvTagFinal, _binding.tvTitle, _binding.tvIndexTotal, _indexOffset);
    }

    public View getRoot() {
        return root;
    }

    public void setDark() {
        background.setBackgroundResource(R.drawable.wprv_bg_dark_rounded_5);
    }

    public void setError() {
        background.setBackgroundResource(R.drawable.wprv_bg_error_rounded_5);
    }

    /**
     * Observes, for the owner's lifecycle, the title of the photo at index plus indexOffset and
     * the index-total text. With an offset of 1, index 2 shows the title of photo 3. A null index
     * maps to a null photo, which PhotoTitleData turns into an empty title.
     */
    public void setPhotoList(final AbstractPhotoList _photoList) {

        PhotoTitleData.create(
                Transformations.map(indexData, new Function<Integer, AbstractPhoto>() {
                    @Override
                    public AbstractPhoto apply(Integer _index) {
                        return _index == null ? null
                                : _photoList.get(_index + indexOffset);
                    }
                })
        ).observe(owner, new TextObserver(title));


        IndexTotalData.create(indexData, _photoList, indexOffset).observe(owner, new IndexTotalObserver(indexTotal));
    }

    public void setPrimary() {
        background.setBackgroundResource(R.drawable.wprv_bg_primary_rounded_5);
    }

}
