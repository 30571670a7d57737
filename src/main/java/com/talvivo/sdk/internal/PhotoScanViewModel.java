/*
 * Holds the state of the photo scan screen. curIndex selects the current photo from the photo
 * list, and the title, orientation and button visibility derive from it through LiveData maps.
 * Camera work goes to a CameraService. init must run before the index-based methods and before
 * anyone observes mIndexAndTotalCount, flashMode or initialMiniPhotoVisibility, which stay null
 * until then. initSharedPref must run before switchFlash or resetFlash.
 */
package com.talvivo.sdk.internal;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.util.Pair;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.talvivo.sdk.internal.data_source.WPSharedPref;
import com.talvivo.sdk.internal.livedata.WPReportLiveData;
import com.talvivo.sdk.internal.models.IReport;

import com.google.android.gms.tasks.Task;

public class PhotoScanViewModel extends AndroidViewModel {

    private AbstractPhotoList photoList;

    public LiveData<IReport> report;

    private CameraService camera;

    public MutableLiveData<Integer> curIndex;

    private MutableLiveData<Integer> curState;

    public LiveData<AbstractPhoto> curPhoto;

    public LiveData<Integer> curPhotoOrientation;

    public LiveData<String> mCurPhotoTitle;


    public LiveData<Pair<Integer, Integer>> mIndexAndTotalCount;


    public LiveData<Boolean> finishButtonVisibility;

    public LiveData<Boolean> flashButtonVisibility;

    public LiveData<Pair<Integer, Boolean>> flashMode;

    public LiveData<Boolean> initialMiniPhotoVisibility;
    public SingleLiveEvent<Boolean> finishEventEmitter;

    private boolean initialized;

    private WPSharedPref sharedPref;

    public PhotoScanViewModel(Application application) {
        super(application);
        initialized = false;
        report = new WPReportLiveData(ReportProvider.INSTANCE.getReport());
        camera = new CameraService();
        curIndex = new MutableLiveData<>();

        curState = new MutableLiveData<>();

        finishEventEmitter = new SingleLiveEvent<>();

        // The map runs only once curIndex has a value, and init stores photoList before giving
        // curIndex its first value.
        curPhoto = Transformations.map(curIndex, new Function<Integer, AbstractPhoto>() {
            @Override
            public AbstractPhoto apply(Integer i) {
                return photoList.get(i);
            }
        });

        curPhotoOrientation = PhotoOrientationLiveData.get(curPhoto);

        mCurPhotoTitle = PhotoTitleData.create(curPhoto);


        // Built from two sources: whether the current photo is optional, and whether the state
        // equals 0.
        finishButtonVisibility = new AndDoorLiveData(
                Transformations.map(curPhoto, new Function<AbstractPhoto, Boolean>() {
            @Override
            public Boolean apply(AbstractPhoto photo) {
                return !photo.isRequired();
            }
        }),  whenStateEqualTo(0));

        flashButtonVisibility = whenStateEqualTo(0);
    }

    private LiveData<Boolean> whenStateEqualTo(final int state) {
        return Transformations.map(curState, new Function<Integer, Boolean>() {
            @Override
            public Boolean apply(Integer value) {
                return value == state;
            }
        });
    }

    public int getBrightness() {
        return camera.getBrightness();
    }

    public int getCurIndex() {
        // Unboxes the stored index, so init must have set it first.
        return curIndex.getValue();
    }

    public boolean hasNextPhoto() {
        // Looks only at the immediately following position, wrapping at the end, without the
        // skipping that nextPhoto does.
        return this.photoList.get(nextIndex(getCurIndex())).hasCurrentPicture();
    }

    public void init(AbstractPhotoList photoList, int firstIndex) {
        // Later calls are ignored, so the first list and starting index are kept.
        if (!initialized) {
            this.initialized = true;
            this.photoList = photoList;
            curIndex.setValue(firstIndex);
            curState.setValue(0);
            mIndexAndTotalCount = IndexTotalData.create(curIndex, photoList);
            flashMode = camera.flashMode;
            initialMiniPhotoVisibility = new InitialMiniPhotoVisibility(report.getValue(), curPhoto);
        }
    }

    public void initSharedPref(PhotoScanActivity activity) {
        sharedPref = new WPSharedPref(activity);
        // Restores the saved flash setting into the camera with false as the pair's second value,
        // then exposes that same LiveData.
        camera.flashMode.setValue(new Pair<>(sharedPref.getFlash(), false));
        flashMode = camera.flashMode;
    }

    public boolean isCurPhotoLastRequired() {
        return photoList.isLastBeforeFree(getCurIndex());
    }

    public boolean isInit() {
        return initialized;
    }

    public boolean isLastPhotoWithInitial() {
        int cIndex = getCurIndex();
        // True when the current photo has an initial picture and totalCountOfIndex for it equals
        // its position plus one, as for index 2 with a count of 3.
        return photoList.get(cIndex).hasInitialPicture() && photoList.totalCountOfIndex(cIndex) == cIndex + 1;
    }

    public Task<MainButtonPayload> mainButtonClick() {
        // Writes the captured bytes into the current photo, passing whether it has annotations,
        // and pairs the write result with the raw data. A null capture result throws, which fails
        // the returned task.
        return camera.takePictureTask().continueWith(res -> {
            if (res.getResult() == null) {
                throw new RuntimeException("No result from takePictureTask");
            } else {
                return new MainButtonPayload(
                        curPhoto.getValue().writeImage(res.getResult().data, curPhoto.getValue().getAnnotations().size() != 0),
                        res.getResult().data
                );
            }
        });
    }

    public int nextIndex(int src) {
        int i = src + 1;
        // Wraps to the start: with 5 photos, index 4 is followed by 0.
        if (i >= photoList.count()) i = 0;
        return i;
    }

    /**
     * Searches forward with wrap-around, from the position after the current one, for a photo that
     * canBeTakenInPhotoScan. If the search returns to the current index, the finish event fires
     * and the index stays unchanged. With 3 photos at index 1 and none qualifying, it tries 2,
     * then 0, then reaches 1 and finishes.
     */
    public void nextPhoto() {
        int first = getCurIndex();
        int i = nextIndex(first);
        boolean finish = false;

        while (!finish) {
            if (first == i) {
                finishEventEmitter.setValue(true);
                return;
            }
            if (photoList.get(i).canBeTakenInPhotoScan()) {
                finish = true;
            } else {
                i = nextIndex(i);
            }
        }
        curIndex.setValue(i);
    }

    public void resetFlash() {
        sharedPref.reset();
    }

    public void setBrightness(int brightness) {
        camera.setBrightness(brightness);
    }

    public void setOrientation(int orientation) {
        camera.setOrientation(orientation);
    }

    public void setZoom(int zoom) {
    }

    public void startPreview(Activity activity, CameraPreviewSurface preview) {
        // Does nothing before init.
        if (initialized) {
            camera.init(activity);
            camera.startPreview(preview);
        }
    }

    public void stopPreview() {
        camera.stop();
    }

    public void switchFlash() {
        sharedPref.saveFlash(camera.switchFlash());
    }

    public void tapToFocusAt(Rect location) {
        camera.tapToFocusAt(location);
    }

}
