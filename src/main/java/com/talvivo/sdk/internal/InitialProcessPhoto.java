package com.talvivo.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talvivo.sdk.internal.models.IProcess;
import com.talvivo.sdk.internal.models.IProcessInfos;

import java.util.ArrayList;
import java.util.List;

/**
 * The initial (dropin) picture of a process, with its dropin damages as annotations. Read-only.
 */
public class InitialProcessPhoto extends AbstractPhoto {

    private final IProcess process;

    public InitialProcessPhoto(IProcess process) {
        this.process = process;
    }

    @Override
    public String getTitleTr() {
        return process.titleTr();
    }

    @Override
    public String getOrientation() {
        return process.getOrientation();
    }

    @Override
    public List<IProcessInfos> getAnnotations() {
        List<IProcessInfos> annotations = new ArrayList<>();
        for (int i = 0; i < process.dropinDamageCount(); i++) {
            annotations.add(process.dropinDamageGet(i));
        }
        return annotations;
    }

    @Override
    public boolean isRequired() {
        return process.getRequired();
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
        String path = process.getDropinPicturePath();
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
        return InitialPhotoViewerActivity.getIntent(context, process.getPosition(), TYPE_PROCESS, -1);
    }
}
