/*
 * Builds a photo grid for a fragment. It is a padded vertical container of horizontal rows with
 * four slots each, filled in the constructor with an optional start button and one miniature
 * controller per displayable photo. A single miniature takes one slot. A photo with a dropoff
 * takes two as a double miniature when the list allows doubles. A new row starts whenever the next
 * item would not fit. Every tap goes through startActivityForResultIfLocationFound, which either
 * launches the intent or asks for a location first.
 */
package com.talvivo.sdk.internal;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talvivo.sdk.AbstractLocationFinder;
import com.talvivo.sdk.R;
import com.talvivo.sdk.WPReportViewModel;
import com.talvivo.sdk.databinding.WprvViewStartPhotoscanBinding;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridController {

    /**
     * Set only when the start button is created; the global-layout listener reads it later to size
     * the button.
     */
    private WprvViewStartPhotoscanBinding startButtonBinding;
    private LinearLayout rootLayout;
    /**
     * Every miniature controller built in the constructor, kept so setShowIfInvalid can reach them
     * all.
     */
    private List<AbstractPhotoMiniatureController> controllers;

    private Fragment fragment;
    private WPReportViewModel reportViewModel;
    private AbstractMiniaturePhotoList miniatureList;

    public PhotoGridController(
            Fragment fragment,
            WPReportViewModel reportViewModel,
            AbstractMiniaturePhotoList miniatureList,
            boolean showIfInvalid
    ) {
        this.fragment = fragment;
        this.reportViewModel = reportViewModel;
        this.miniatureList = miniatureList;

        controllers = new ArrayList<>();
        rootLayout = createContainer();
        LinearLayout tmpSingleRow = createRow();
        rootLayout.addView(tmpSingleRow);

        // Counts the slots used in the current row, out of tmpMaxIndex; the start button uses two
        // of them.
        int tmpRowIndex = 0;
        int tmpMaxIndex = 4;
        if (miniatureList.showStartButton()) {
            tmpRowIndex += 2;

            int mainColor = WPTheme.getMainTint(this.fragment.getContext(), miniatureList.getReport());
            tmpSingleRow.addView(createStartButton(mainColor));
            if (miniatureList.hasDoublePhotoMiniature()) {
                // A fixed gap after the start button, added only in lists that can hold doubles.
                tmpSingleRow.addView(createSpacer());
            }
        }
        for (int i = 0; i < miniatureList.displayableCount(); i++) {
            final AbstractPhoto tmpPhoto = miniatureList.get(i);

            if (miniatureList.hasDoublePhotoMiniature() && tmpPhoto.hasDropoff()) {

                //Créér doubles
                if (tmpRowIndex >= tmpMaxIndex - 1) {//minus 1 car mini double
                    tmpSingleRow = createRow();
                    rootLayout.addView(tmpSingleRow);
                    tmpRowIndex =0;
                }
                DoublePhotoMiniatureController tmpController =
                        new DoublePhotoMiniatureController(tmpPhoto, fragment, showIfInvalid, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // tmpPhoto is captured per iteration, so each listener builds the intent
                        // of its own photo; a null intent makes the tap do nothing.
                        Intent intent = tmpPhoto.getClickActivityIntent(PhotoGridController.this.fragment.getContext());
                        if (intent != null) {
                            startActivityForResultIfLocationFound(intent, 4830);
                        }
                    }
                });
                controllers.add(tmpController);
                tmpController.addViewTo(tmpSingleRow);
                tmpRowIndex += 2;
                // The index is 2 here only when the double opened the row, so a gap separates it
                // from what follows in that row.
                if (tmpRowIndex == 2) tmpSingleRow.addView(createSpacer());
            } else {

                //Créer singles
                if (tmpRowIndex >= tmpMaxIndex) {
                    tmpSingleRow = createRow();
                    rootLayout.addView(tmpSingleRow);
                    tmpRowIndex = 0;
                }
                SinglePhotoMiniatureController tmpController =
                        new SinglePhotoMiniatureController(tmpPhoto, fragment, showIfInvalid, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = tmpPhoto.getClickActivityIntent(PhotoGridController.this.fragment.getContext());
                        if (intent != null) {
                            startActivityForResultIfLocationFound(intent, 4830);
                        }
                    }
                });
                controllers.add(tmpController);
                tmpController.addViewTo(tmpSingleRow);
                tmpRowIndex += 1;
            }

        }
    }

    /**
     * Inflates the start button and tints its background with the given colour. It picks finish or
     * start texts depending on whether some photo is complete in the current state, and gives the
     * button a weight of 2 so it fills half a row. It needs rootLayout to exist already, which the
     * constructor ensures.
     */
    private View createStartButton(int _mainTintColor) {
        startButtonBinding = DataBindingUtil
                .inflate(fragment.getLayoutInflater(), R.layout.wprv_view_start_photoscan, null, false);
        startButtonBinding.butStart.getBackground()
                .setColorFilter(_mainTintColor, PorterDuff.Mode.MULTIPLY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startButtonBinding.butStart.setElevation(4f);
        }
        startButtonBinding.tvStart.setText(
                miniatureList.hasSomeCompleteInCurState() ?
                        R.string.wprv_section_photos_button_finish :
                        R.string.wprv_section_photos_button_start
        );
        startButtonBinding.tvSubtitle.setText(
                miniatureList.hasSomeCompleteInCurState() ?
                        R.string.wprv_section_photos_finish :
                        R.string.wprv_section_photos_start
        );
        startButtonBinding.butStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResultIfLocationFound(
                        miniatureList.startClickIntent(fragment.getContext()),
                        4830
                );
            }
        });
        // The root width is unknown until layout. On the first layout pass the minimum height is
        // set to a fifth of it, so a root 1000 px wide gives 200 px. The listener then removes
        // itself so later passes skip it.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                startButtonBinding.butStart.setMinimumHeight((int) Math.floor(rootLayout.getWidth() * 0.2));
                rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        startButtonBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                2
        ));
        return startButtonBinding.getRoot();
    }

    private LinearLayout createContainer() {
        LinearLayout tmpContainer = new LinearLayout(fragment.getContext());
        int tmpMarginPad = (int) DimenUtil.dpToPix(fragment.getResources(), 11);
        tmpContainer.setPadding(
                tmpMarginPad, tmpMarginPad, tmpMarginPad, tmpMarginPad);
        tmpContainer.setBackgroundColor(fragment.getResources().getColor(R.color.wprv_fieldSetBackgroundColor));
        tmpContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams tmpParams
                = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tmpContainer.setLayoutParams(tmpParams);
        return tmpContainer;
    }

    /**
     * Zero height keeps it invisible; without a weight, its 12dp width is taken before weighted
     * children share the rest of the row.
     */
    private View createSpacer() {
        View tmpView = new View(fragment.getContext());
        tmpView.setLayoutParams(new LinearLayout.LayoutParams(
                (int) DimenUtil.dpToPix(fragment.getResources(), 12),
                0
        ));
        return tmpView;
    }

    private LinearLayout createRow() {
        LinearLayout tmpRow = new LinearLayout(fragment.getContext());
        // With the weight sum fixed at 4, a single keeps a quarter of the row width even when the
        // row is only partly filled.
        tmpRow.setWeightSum(4);
        tmpRow.setOrientation(LinearLayout.HORIZONTAL);
        tmpRow.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return tmpRow;
    }

    public View getView() {
        return rootLayout;
    }

    public void setShowIfInvalid(boolean _showIfInvalid) {
        for (AbstractPhotoMiniatureController tmpController : controllers) {
            tmpController.setShowIfInvalid(_showIfInvalid);
        }
    }

    /**
     * Launches the intent for a result unless a location is mandatory and none has been found. In
     * that case, if location permission is granted, it posts true to
     * tryToDoLocationRequiredActionWithoutFoundLocation for the view model's observers. Without
     * permission it shows a dialog pointing to the settings. The intent is not launched in either
     * case.
     */
    public void startActivityForResultIfLocationFound(Intent _intent, int _code) {
       if (reportViewModel.isGeolocMandatory() && !reportViewModel.getLocationFound()) {

            boolean tmpLocationEnabled = AbstractLocationFinder.hasLocationPermission(fragment.getContext());
            if (tmpLocationEnabled) {
                reportViewModel.tryToDoLocationRequiredActionWithoutFoundLocation.postValue(tmpLocationEnabled);
            } else {
                new GoToSettingsDialog(R.string.wprv_alert_location_permissions_title, R.string.wprv_alert_location_text)
                        .show(fragment.getFragmentManager(), "");
            }

        } else {
            fragment.startActivityForResult(_intent, _code);
        }
    }
}
