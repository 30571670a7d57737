/*
 * Shows one initial photo of the loaded report full screen, either a process photo or a support
 * photo of a part, with its damage notes drawn but not movable. getIntent packs the photo index,
 * type and part index as extras. onCreate reads them back, closes at once when no report is loaded
 * or the index is missing, wraps the chosen photo and starts loading its bitmap into the note
 * surface. Tapping an existing note opens the annotation screen for that oval. setOrientation
 * switches the portrait and landscape copies of the tag, the finish button and the title, and
 * rotates the image view.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.talvivo.sdk.R;
import com.talvivo.sdk.databinding.WprvActivityInitialPhotoViewerBinding;
import com.talvivo.sdk.internal.damage_annotation.DamageOval;
import com.talvivo.sdk.internal.damage_annotation.PhotoDamageAnnotationActivity;
import com.talvivo.sdk.internal.models.IReport;

public class InitialPhotoViewerActivity extends FullScreenRotatableActivity implements NoteSurfaceView.NoteSurfaceListener {
    private WprvActivityInitialPhotoViewerBinding binding;
    private AbstractPhoto photo;
    private int index;
    private HVOrientationController tagOrientation;
    private HVOrientationController finishOrientation;
    private HVOrientationController titleOrientation;
    private int photoType;
    private int partIndex;

    /**
     * The extra keys must match the ones onCreate reads. partIdx is used only for support photos,
     * where it picks the part whose supports list idx points into.
     */
    public static Intent getIntent(Context c, int idx, int type, int partIdx) {
        Intent intent = new Intent(c, InitialPhotoViewerActivity.class);
        intent.putExtra("INDEX", idx);
        intent.putExtra("PHOTO_TYPE", type);
        intent.putExtra("PART_INDEX", partIdx);
        return intent;
    }

    @Override
    public void clickOnExistingNote(DamageOval oval) {
        // Passes the viewer's current transform and the tapped oval's index, so the annotation
        // screen opens on that note at the same view of the photo.
        startActivity(PhotoDamageAnnotationActivity.Factory.getIntent(InitialPhotoViewerActivity.this, index, AbstractPhoto.initialOf(photoType), -1, binding.imageResult.getTransform(), oval.getIndex()));
        overridePendingTransition(0, 0);
        // The zoom is reset 400 ms later rather than at once, so the transform just handed over is
        // left as it is while the annotation screen starts.
        binding.imageResult.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.imageResult.resetZoom();
            }
        }, 400);
    }

    /**
     * Left empty because onCreate turns off moving annotations.
     */
    @Override
    public void onOvalMoved(DamageOval oval) {

    }

    @Override
    protected LiveData<Integer> curPhotoOrientation() {
        // The photo is wrapped in a LiveData that is set once and never updated, so orientation
        // follows the photo held at the moment of the call.
        MutableLiveData<AbstractPhoto> photoLiveData = new MutableLiveData<>();
        photoLiveData.setValue(photo);

        return PhotoOrientationLiveData.get(photoLiveData);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Every close path here calls overridePendingTransition(0, 0), which turns off the exit
        // animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no report loaded there is nothing to show, so the activity closes before it
        // inflates its layout.
        if(!ReportProvider.INSTANCE.hasReport()){
            finish();
            overridePendingTransition(0, 0);
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.wprv_activity_initial_photo_viewer);

        IReport report = ReportProvider.INSTANCE.getReport();

        // -1 means the extra is missing. Only a missing index stops the activity here. A missing
        // type reaches the exception below, and a partIndex of -1 is passed on as it is.
        index = getIntent().getIntExtra("INDEX", -1);
        photoType = getIntent().getIntExtra("PHOTO_TYPE", -1);
        partIndex = getIntent().getIntExtra("PART_INDEX", -1);

        if(index == -1){
            finish();
            overridePendingTransition(0, 0);
            return;
        }

        // Example: type TYPE_SUPPORT, partIndex 2 and index 0 wrap the support at index 0 of part
        // 2.
        if (photoType == AbstractPhoto.TYPE_PROCESS) {
            photo = new InitialProcessPhoto(report.getProcess(index));
        } else if (photoType == AbstractPhoto.TYPE_SUPPORT) {
            photo = new InitialSupportPhoto(report.getPart(partIndex).getSupports(index));
        } else {
            // Any other type, including the default -1, throws instead of finishing the activity.
            throw new IllegalArgumentException("unsuported phototype: " + photoType);
        }

        // The bitmap goes into the note surface through the target. Load failures go to the
        // standard fail listener.
        BitmapLoader.load(Glide.get(this), this, this, photo, 0,
                new NoteSurfaceViewTarget(binding.imageResult), new StdBitmapLoaderFailListener(this));

        // Only one photo is shown, so the counter in both the horizontal and the vertical title is
        // always "1/1".
        binding.photoTitle.tvIndexTotal.setText("1/1");
        binding.photoTitle.tvTitle.setText(photo.getTitleTr());

        binding.photoTitleVertical.tvIndexTotal.setText("1/1");
        binding.photoTitleVertical.tvTitle.setText(photo.getTitleTr());

        binding.imageResult.setMoveableAnnotations(false);
        // The photo's annotations are shown as bubbles. The line above makes them fixed in place.
        binding.imageResult.setBubbles(photo.getAnnotations());

        // Both finish buttons share this listener, so either one closes the activity without an
        // animation.
        View.OnClickListener finishClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                InitialPhotoViewerActivity.this.overridePendingTransition(0,0);
            }
        };

        binding.butFinishPortrait.setOnClickListener(finishClick);
        binding.butFinishLandscape.setOnClickListener(finishClick);

        // Each controller pairs a portrait view with its landscape counterpart. setOrientation
        // drives all three controllers together.
        tagOrientation = new HVOrientationController(binding.tvTagInitialPortrait, binding.tvTagInitialLandscape);
        finishOrientation = new HVOrientationController(binding.butFinishPortrait, binding.butFinishLandscape);
        titleOrientation = new HVOrientationController(binding.photoTitle.getRoot(), binding.photoTitleVertical.getRoot());

        // The listener is registered last, so note taps reach clickOnExistingNote only after index
        // and photoType are set.
        binding.imageResult.setListener(this);
    }

    @Override
    public void setOrientation(int orientation, boolean animate) {
        tagOrientation.setOrientation(orientation, animate);
        finishOrientation.setOrientation(orientation, animate);
        titleOrientation.setOrientation(orientation, animate);
        binding.imageResult.setOrientation(orientation);
    }
}
