/*
 * Exposes a support's picture through the AbstractInitialPhoto interface, reading every value from
 * the support when asked.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.content.Intent;

import com.talvivo.sdk.internal.models.IProcessInfos;
import com.talvivo.sdk.internal.models.ISupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture of a part's support, shown read-only and without annotations.
 */
public class InitialSupportPhoto extends AbstractInitialPhoto {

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
        // A new empty list on each call, so a caller's changes never carry over.
        return new ArrayList<>();
    }

    @Override
    public boolean isRequired() {
        return support.getRequired();
    }

    @Override
    public String getPicturePath() {
        return pathOrNull(support.getPicturePath());
    }

    @Override
    public Intent getClickActivityIntent(Context context) {
        // Passes the position of the support's part along with the support's own position.
        return InitialPhotoViewerActivity.getIntent(context, support.getPosition(), TYPE_SUPPORT, support.getPart().getPosition());
    }
}
