/*
 * Checks the generated data-binding mapper under Robolectric. Layouts inflate into their own
 * binding classes. The portrait and landscape variants of one layout give different classes, yet
 * both map back to the same layout id through their root tag. Wrong or absent tags raise errors,
 * layouts of other modules give no binding, and BR ids convert to names.
 */
package com.talvivo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvivo.sdk.databinding.WprvActivityChangeLangBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityPhotoAnnotationBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityPhotoAnnotationBindingLandImpl;
import com.talvivo.sdk.databinding.WprvViewSectionDividerBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * A mapper of the test's own, called directly to probe getLayoutId, getDataBinder and
     * convertBrIdToString apart from inflation.
     */
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * Parent null and attach false: the binding's root stands alone, and its tag is read as
     * inflated.
     */
    private ViewDataBinding inflate(int layoutId) {
        // the activities' theme: library layouts need it
        return DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.WprvTheme)), layoutId, null, false);
    }

    private View tagged(Object tag) {
        // getDataBinder picks the binding from the view's tag, so a plain View carrying only a tag
        // is enough to drive it.
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag(tag);
        return view;
    }

    @Test
    public void layoutsOfBothGroupsInflateIntoTheirBinding() {
        assertEquals(WprvActivityChangeLangBindingImpl.class, inflate(R.layout.wprv_activity_change_lang).getClass());
        assertEquals(WprvViewSectionDividerBindingImpl.class, inflate(R.layout.wprv_view_section_divider).getClass());
    }

    @Test
    public void portraitAndLandscapeGiveTheirOwnBindingAndMapBackToTheLayout() {
        ViewDataBinding portrait = inflate(R.layout.wprv_activity_photo_annotation);
        // The qualifier change sits between the two inflations, so the second one resolves the
        // landscape resource of the same layout id.
        RuntimeEnvironment.setQualifiers("+land");
        ViewDataBinding landscape = inflate(R.layout.wprv_activity_photo_annotation);

        assertEquals(WprvActivityPhotoAnnotationBindingImpl.class, portrait.getClass());
        assertEquals(WprvActivityPhotoAnnotationBindingLandImpl.class, landscape.getClass());
        // Each variant's root carries a tag string that the mapper turns back into the shared
        // layout id.
        assertEquals(R.layout.wprv_activity_photo_annotation, mapper.getLayoutId((String) portrait.getRoot().getTag()));
        assertEquals(R.layout.wprv_activity_photo_annotation, mapper.getLayoutId((String) landscape.getRoot().getTag()));
    }

    @Test
    public void wrongTagAndMissingTagAreRejected() {
        // A tag that names no variant the mapper knows for this layout is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () ->
                mapper.getDataBinder(null, tagged("layout/wprv_activity_photo_annotation_1"), R.layout.wprv_activity_photo_annotation));
        // A view with no tag at all fails with this exact message.
        RuntimeException e = assertThrows(RuntimeException.class, () ->
                mapper.getDataBinder(null, tagged(null), R.layout.wprv_view_section_divider));
        assertEquals("view must have a tag", e.getMessage());
    }

    @Test
    public void layoutOfAnotherModuleGivesNoBinding() {
        // A layout with no entry in this mapper makes DataBindingUtil.inflate return null rather
        // than throw.
        assertNull(inflate(R.layout.abc_list_menu_item_layout));
    }

    @Test
    public void brIdsAreNamed() {
        assertEquals("vm", mapper.convertBrIdToString(BR.vm));
        // 99 has no BR entry, so the lookup gives null rather than an error.
        assertNull(mapper.convertBrIdToString(99));
    }
}
