/*
 * Exposes a process's dropin picture and dropin damages through the AbstractInitialPhoto
 * interface, reading every value from the process when asked.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.content.Intent;

import com.talvivo.sdk.internal.models.IProcess;
import com.talvivo.sdk.internal.models.IProcessInfos;

import java.util.ArrayList;
import java.util.List;

/**
 * The initial (dropin) picture of a process, with its dropin damages as annotations. Read-only.
 */
public class InitialProcessPhoto extends AbstractInitialPhoto {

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
        // A new list is built on each call, in the process's damage order; a count of 0 gives an
        // empty list.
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
    public String getPicturePath() {
        return pathOrNull(process.getDropinPicturePath());
    }

    @Override
    public Intent getClickActivityIntent(Context context) {
        // A process passes -1 for the part position that a support photo fills.
        return InitialPhotoViewerActivity.getIntent(context, process.getPosition(), TYPE_PROCESS, -1);
    }
}
