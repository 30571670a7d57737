/*
 * Damage annotation screen whose launch extras are defined by the nested Factory; onCreate only
 * sets the layout and reads none of them.
 */
package com.talvivo.sdk.internal.damage_annotation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talvivo.sdk.R;

/**
 * The damage annotation screen, opened on one oval of a photo.
 */
public class PhotoDamageAnnotationActivity extends AppCompatActivity {

    /**
     * Holds the extra keys and builds the launch intent, so the caller and the screen agree on
     * them.
     */
    public static class Factory {
        public static final String INDEX = "INDEX";
        public static final String PHOTO_TYPE = "PHOTO_TYPE";
        public static final String SUB_INDEX = "SUB_INDEX";
        /** The 9 values of the opener's zoom matrix (Matrix.getValues order). */
        public static final String TRANSFORM = "TRANSFORM";
        public static final String OVAL_INDEX = "OVAL_INDEX";

        private Factory() {
        }

        /**
         * photoType is one of AbstractPhoto's types or their initialOf; subIndex is -1 when the
         * photo has none.
         */
        public static Intent getIntent(Context context, int index, int photoType, int subIndex, Matrix transform, int ovalIndex) {
            // A Matrix cannot go into an Intent as is, so its 9 values are copied into a float
            // array, from which Matrix.setValues can rebuild it.
            float[] values = new float[9];
            transform.getValues(values);
            // The array is a copy, so later changes to transform do not reach the intent.
            return new Intent(context, PhotoDamageAnnotationActivity.class)
                    .putExtra(INDEX, index)
                    .putExtra(PHOTO_TYPE, photoType)
                    .putExtra(SUB_INDEX, subIndex)
                    .putExtra(TRANSFORM, values)
                    .putExtra(OVAL_INDEX, ovalIndex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.wprv_activity_photo_damage_annotation);
    }
}
