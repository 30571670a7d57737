/*
 * Called with one String, it hands that string back as RESULT, with the field's id as FIELD_ID, to
 * the activity's caller under RESULT_OK and then finishes the activity. The activity wraps it in
 * the object exposed to the page as talviVoFields.
 */
package com.talvivo.sdk.internal;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SubmitResultHandler extends Lambda implements Function1 {
    final long fieldId;
    final InfoWebViewActivity activity;

    SubmitResultHandler(long fieldId, InfoWebViewActivity activity) {
        super(1);
        this.fieldId = fieldId;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        onSubmit((String) obj);
        return Unit.INSTANCE;
    }

    public final void onSubmit(String result) {
        Intent intent = new Intent();
        intent.putExtra("RESULT", result);
        intent.putExtra("FIELD_ID", this.fieldId);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
