/*
 * Data-binding model for one Struct row in an import list. Its text getters format the item's
 * value and up to two info rows. url starts as null and is filled in later by the preview
 * thumbnail callback, which notifies bound views through BR.url. The import click passes the item
 * to the listener. The static helpers take an ImageView and a url: one shows or hides the view,
 * the other loads a circle-cropped image with Glide.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talvivo.sdk.BR;
import com.talvivo.sdk.R;

import items.Struct;

import s3image.ThumbDelegate;

public class ItemViewModel extends BaseObservable {
    private Context context;
    private Struct item;
    private String url;
    private OnImportListener listener;

    public ItemViewModel(Context context, Struct item, OnImportListener<Struct> listener) {
        this.context = context;
        this.item = item;
        this.listener = listener;

        // The thumbnail request starts in the constructor. Errors are ignored, so url stays null
        // and views handled by visibleIfUrlEmpty stay visible.
        item.getPreviewThumb(new ThumbDelegate() {
            @Override
            public void onProcessImageError(Exception e) {

            }

            @Override
            public void onProcessImageSuccess(String urlPreview, String urlFull) {
                // Only the full-size url is kept. The preview url is not used.
                url = urlFull;
                notifyPropertyChanged(BR.url);
            }
        });
    }

    public String getField1() {
        // A null or empty value shows the wprv_field_empty string instead.
        return TextUtils.isEmpty(item.getValue()) ? context.getString(R.string.wprv_field_empty) : item.getValue();
    }

    public String getField2() {
        // This uses only the tr and the value, yet it still needs at least one info row. Example:
        // tr "Color" and value "Red" give "Color : Red".
        return item.infoCount() >= 1 ? item.getTr() + " : " + item.getValue() : "";
    }

    public String getField3() {
        return item.infoCount() >= 1 ? item.getInfo(0).getFormatedRow() : "";
    }

    public String getField4() {
        // The second info row is shown only when at least two rows exist. Otherwise the field is
        // empty.
        return item.infoCount() >= 2 ? item.getInfo(1).getFormatedRow() : "";
    }

    public String getDate() {
        return "";
    }

    public Struct getItem() {
        return item;
    }

    public String getUrl() {
        return url;
    }

    public View.OnClickListener onImportClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onImportClick(item);
        }
    };

    /**
     * This is the opposite of loadImageCropCircle's visibility: the view is visible while url is
     * empty and gone once url is set.
     */
    public static void visibleIfUrlEmpty(ImageView view, String url) {
        view.setVisibility(TextUtils.isEmpty(url) ? View.VISIBLE : View.GONE);
    }

    public static void loadImageCropCircle(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // The options come from BitmapLoader.getDefaultNoCache, with a circle crop that draws
            // on Glide's bitmap pool.
            RequestOptions options = BitmapLoader.getDefaultNoCache().transform(new CropCircleTransformation(Glide.get(view.getContext()).getBitmapPool()));
            Glide.with(view.getContext()).load(url).apply(options).into(view);
        }
    }

}
