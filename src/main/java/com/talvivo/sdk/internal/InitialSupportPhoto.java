package com.talvivo.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talvivo.sdk.internal.models.IProcessInfos;
import com.talvivo.sdk.internal.models.ISupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture of a part's support, shown read-only and without annotations.
 */
public class InitialSupportPhoto extends AbstractPhoto {

    private final ISupport support;

    public InitialSupportPhoto(ISupport support) {
        this.support = support;
    }

    @Override
    public String getTitleTr() {
        return support.titleTr();
    }

    @Override
    public String getOrientation() {
        return support.getOrientation();
    }

    @Override
    public List<IProcessInfos> getAnnotations() {
        return new ArrayList<>();
    }

    @Override
    public boolean isRequired() {
        return support.getRequired();
    }

    @Override
    public boolean isLock() {
        return true;
    }

    @Override
    public boolean hasCurrentPicture() {
        return getPicturePath() != null;
    }

    @Override
    public boolean hasInitialPicture() {
        return hasCurrentPicture();
    }

    @Override
    public boolean hasDropoff() {
        return false;
    }

    @Override
    public boolean canBeTakenInPhotoScan() {
        return false;
    }

    @Override
    public String getPicturePath() {
        String path = support.getPicturePath();
        return TextUtils.isEmpty(path) ? null : path;
    }

    /**
     * The initial picture is only shown, never retaken.
     */
    @Override
    public String writeImage(byte[] data, boolean hasAnnotations) {
        throw new UnsupportedOperationException("The initial picture is read-only");
    }

    @Override
    public Intent getClickActivityIntent(Context context) {
        return InitialPhotoViewerActivity.getIntent(context, support.getPosition(), TYPE_SUPPORT, support.getPart().getPosition());
    }
}
