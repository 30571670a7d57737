/*
 * Full-screen camera screen that walks through the report's processes and takes their pictures.
 * PhotoScanViewModel holds the current index, the preview, the flash state and the finish events.
 * The activity binds these to two title views, the flash, main and finish buttons and a miniature
 * of the initial picture. The preview runs only between onResume and onPause. Swipes on the
 * preview move the index, and the main button runs mainButtonClick and then nextPhoto.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.talvivo.sdk.R;
import com.talvivo.sdk.databinding.WprvActivityPhotoScanBinding;
import com.talvivo.sdk.internal.models.IReport;

/**
 * Takes the photos of the report in ReportProvider one after another, from the FIRST_INDEX extra.
 * It ends with RESULT_OK once no photo is left to take, or on the finish button.
 */
public class PhotoScanActivity extends FullScreenRotatableActivity implements OrientatedSwipeGestureListener {

    private WprvActivityPhotoScanBinding binding;
    private PhotoScanViewModel viewModel;
    private AbstractPhotoList photoList;
    private OrientatedSwipeGestureDetector swipeDetector;
    private HVOrientationController titleOrientation;

    /**
     * Builds the launch intent; firstIndex is read back in onCreate, with 0 as the default, and
     * used as an index into the report's processes.
     */
    public static Intent getIntent(Context context, int firstIndex) {
        Intent intent = new Intent(context, PhotoScanActivity.class);
        intent.putExtra("FIRST_INDEX", firstIndex);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before any field is set, so the later callbacks must cope with null fields.
        if (!ReportProvider.INSTANCE.hasReport()) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.wprv_activity_photo_scan);
        final IReport report = ReportProvider.INSTANCE.getReport();
        // One photo list is shared by the model, both title controllers and the swipe handlers, so
        // they agree on count and order.
        photoList = new ReportPhotoList(report);

        // Created through the activity's ViewModelProvider, so the model survives configuration
        // changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(PhotoScanViewModel.class);
        viewModel.init(photoList, getIntent().getIntExtra("FIRST_INDEX", 0));
        viewModel.initSharedPref(this);

        // Both titles follow curIndex; HVOrientationController then switches between their two
        // root views as the orientation changes.
        new PhotoTitleController(this, viewModel.curIndex, 0, binding.photoTitle, 0).setPhotoList(photoList);
        new PhotoTitleController(this, viewModel.curIndex, 0, binding.photoTitleVertical, 0).setPhotoList(photoList);
        titleOrientation = new HVOrientationController(binding.photoTitle.getRoot(), binding.photoTitleVertical.getRoot());

        swipeDetector = new OrientatedSwipeGestureDetector(this, this);
        // Swipes are read on the preview only, so the buttons keep their normal clicks.
        binding.preview.setOnTouchListener(swipeDetector);

        // nextPhoto runs only after mainButtonClick succeeds; a failure shows the error message
        // and leaves the index where it is.
        binding.butMain.setOnClickListener(v -> viewModel.mainButtonClick()
                .addOnSuccessListener(this, payload -> viewModel.nextPhoto())
                .addOnFailureListener(this, e -> ErrorDisplayer.displayError(this, getString(R.string.wprv_global_error), e.getMessage())));

        viewModel.finishEventEmitter.observe(this, finish -> finishWithResult());
        viewModel.finishButtonVisibility.observe(this, visible -> binding.butFinish.setVisibility(visible ? View.VISIBLE : View.GONE));
        binding.butFinish.setOnClickListener(v -> finishWithResult());

        viewModel.flashButtonVisibility.observe(this, visible -> binding.butFlash.setVisibility(visible ? View.VISIBLE : View.GONE));
        viewModel.flashMode.observe(this, mode -> binding.butFlash.setText(CameraService.flashModeName(mode.first)));
        binding.butFlash.setOnClickListener(v -> viewModel.switchFlash());

        viewModel.initialMiniPhotoVisibility.observe(this, visible -> {
            binding.ivInitialMini.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                // Loaded again each time the miniature turns visible, from the initial picture of
                // the process at the current index.
                Glide.with(this).load(new InitialProcessPhoto(report.getProcess(viewModel.getCurIndex())).getPicturePath())
                        .apply(BitmapLoader.getDefaultNoCache()).into(binding.ivInitialMini);
            }
        });
        // Opens the viewer of the initial picture for the process at the current index.
        binding.ivInitialMini.setOnClickListener(v -> startActivity(InitialPhotoViewerActivity.getIntent(
                this, viewModel.getCurIndex(), AbstractPhoto.TYPE_PROCESS, -1)));
    }

    /**
     * viewModel stays null when onCreate finished for want of a report.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Started on every resume because onPause stops it.
            viewModel.startPreview(this, binding.preview);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.stopPreview();
        }
    }

    private void finishWithResult() {
        // The caller gets RESULT_OK both when the model finishes and when the finish button is
        // pressed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected LiveData<Integer> curPhotoOrientation() {
        // Gives the base class the orientation of the current photo.
        return viewModel.curPhotoOrientation;
    }

    /**
     * The swipe axis, the camera and the title follow the screen.
     */
    @Override
    public void setOrientation(int orientation, boolean animate) {
        swipeDetector.setOrientation(orientation);
        viewModel.setOrientation(orientation);
        titleOrientation.setOrientation(orientation, animate);
    }

    /**
     * The finger moved right (or down): the previous photo.
     */
    @Override
    public void onSwipeLeft() {
        // Adds count before subtracting 1 so the index wraps instead of going negative: with 5
        // photos, index 0 goes to (0+5-1)%5 = 4, and index 3 goes to 2.
        viewModel.curIndex.setValue((viewModel.getCurIndex() + photoList.count() - 1) % photoList.count());
    }

    @Override
    public void onSwipeRight() {
        // Moving forward goes through the model's nextIndex, so the model decides which index
        // follows the current one.
        viewModel.curIndex.setValue(viewModel.nextIndex(viewModel.getCurIndex()));
    }
}
