/*
 * Shares the view handling of one grid miniature. The constructor wires the click listener and the
 * title and paints the state, addViewTo places the root in a row with its weight, and
 * setShowIfInvalid repaints the title when the grid starts or stops flagging missing photos.
 * Subclasses choose the views and call loadInto for each picture they show, while photo and
 * fragment stay fixed for the controller's life.
 */
package com.talvivo.sdk.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.talvivo.sdk.R;

/**
 * One miniature of the photo grid: its view takes weight units of a row of PhotoGridController.
 * A required photo without its picture shows its title in the error colour while showIfInvalid
 * is set.
 */
public abstract class AbstractPhotoMiniatureController {

    protected final AbstractPhoto photo;
    protected final Fragment fragment;
    /**
     * The only mutable state; it changes only through setShowIfInvalid, which repaints at once.
     */
    private boolean showIfInvalid;
    private final View root;
    private final TextView title;
    private final int weight;

    protected AbstractPhotoMiniatureController(AbstractPhoto photo, Fragment fragment, boolean showIfInvalid, View.OnClickListener clickListener, View root, TextView title, int weight) {
        this.photo = photo;
        this.fragment = fragment;
        this.showIfInvalid = showIfInvalid;
        this.root = root;
        this.title = title;
        this.weight = weight;
        root.setOnClickListener(clickListener);
        title.setText(photo.getTitleTr());
        // Runs last because it reads showIfInvalid, photo and title, all of which are set above.
        showState();
    }

    public void addViewTo(LinearLayout row) {
        // A width of 0 with a weight makes the row split its width by weight, so miniatures of
        // weight 1 and 2 get a third and two thirds. The root must not already have a parent, or
        // addView throws.
        root.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        row.addView(root);
    }

    public void setShowIfInvalid(boolean showIfInvalid) {
        this.showIfInvalid = showIfInvalid;
        showState();
    }

    private void showState() {
        // All three conditions must hold, so an optional photo or one with a picture never gets
        // the error background, whatever the flag says.
        boolean invalid = showIfInvalid && photo.isRequired() && !photo.hasCurrentPicture();
        title.setBackgroundResource(invalid ? R.drawable.wprv_bg_error_rounded_5 : R.drawable.wprv_bg_dark_rounded_5);
    }

    /**
     * The camera icon stands for a photo without a file.
     */
    protected void loadInto(AbstractPhoto picture, ImageView view) {
        if (picture.getPicturePath() == null) {
            view.setImageResource(R.drawable.wprv_ic_camera);
        } else {
            // Binding Glide to the fragment stops the load with the fragment's lifecycle, and the
            // no-cache options make a file rewritten under the same path show its new content.
            Glide.with(fragment).load(picture.getPicturePath()).apply(BitmapLoader.getDefaultNoCache()).into(view);
        }
    }
}
