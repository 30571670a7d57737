/*
 * Looks up the binding object for an inflated layout's root view. A layout resource id is first
 * mapped through layoutIds to a local index from 1 to 89. That index selects a switch case in one
 * of two factory methods, and the root view's tag then picks the portrait or the landscape binding
 * class, or rejects the view. Indexes 1 to 50 go to createFirstGroupBinding and 51 to 89 to
 * createSecondGroupBinding, so the numbers in layoutIds, the case labels and the group arithmetic
 * in getDataBinder must stay in step. Two holder classes, each built on first use, supply reverse
 * lookups: LayoutTags turns a tag string back into a layout id for getLayoutId, and BrIds turns a
 * small field id into its name for convertBrIdToString. Unknown layout ids and tags yield null or
 * 0, while a known layout whose view has a missing or unexpected tag throws.
 */
package com.talvivo.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvivo.sdk.databinding.TmpWprvActivityDamageAdditionalPhotoBindingImpl;
import com.talvivo.sdk.databinding.TmpWprvActivityPhotoValidationAndDamageBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityChangeLangBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityDamageAdditionalPhotoBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityDamageAdditionalPhotoBindingLandImpl;
import com.talvivo.sdk.databinding.WprvActivityDoubleAuthWebViewBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityImportContactBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityImportFromFleetBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityInfoWebViewBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityInitialPhotoViewerBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityPhotoAnnotationBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityPhotoAnnotationBindingLandImpl;
import com.talvivo.sdk.databinding.WprvActivityPhotoComparisonBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityPhotoDamageAnnotationBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityPhotoDamageAnnotationBindingLandImpl;
import com.talvivo.sdk.databinding.WprvActivityPhotoScanBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityPhotoValidationAndDamageBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityPhotoValidationBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityPhotoViewerBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityPlatescannerBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityPlatescannerFleetBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityReportBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityResumeBindingImpl;
import com.talvivo.sdk.databinding.WprvActivitySaveReportBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityScanBarCodeBindingImpl;
import com.talvivo.sdk.databinding.WprvActivitySignatureBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityUploadBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityVinbarCodeScannerBindingImpl;
import com.talvivo.sdk.databinding.WprvActivityVinscannerBindingImpl;
import com.talvivo.sdk.databinding.WprvContainerSupportsBindingImpl;
import com.talvivo.sdk.databinding.WprvDamageCellBindingImpl;
import com.talvivo.sdk.databinding.WprvDamageDetailDialogBindingImpl;
import com.talvivo.sdk.databinding.WprvDamageDetailMatrixDialogBindingImpl;
import com.talvivo.sdk.databinding.WprvDialogAnnotationMatrixBindingImpl;
import com.talvivo.sdk.databinding.WprvDialogAnnotationTypeBindingImpl;
import com.talvivo.sdk.databinding.WprvDialogInfoListPickerBindingImpl;
import com.talvivo.sdk.databinding.WprvDialogInfoListPickerMatrixBindingImpl;
import com.talvivo.sdk.databinding.WprvEmptyViewBindingImpl;
import com.talvivo.sdk.databinding.WprvFragmentContactBindingImpl;
import com.talvivo.sdk.databinding.WprvFragmentFeedbackIaBindingImpl;
import com.talvivo.sdk.databinding.WprvFragmentIaWarningProcessBindingImpl;
import com.talvivo.sdk.databinding.WprvFragmentImportOldAnnotationBindingImpl;
import com.talvivo.sdk.databinding.WprvFragmentPartBindingImpl;
import com.talvivo.sdk.databinding.WprvFragmentProcessBindingImpl;
import com.talvivo.sdk.databinding.WprvFragmentReportBindingImpl;
import com.talvivo.sdk.databinding.WprvLayoutInitialMiniatureBindingImpl;
import com.talvivo.sdk.databinding.WprvReportBottomDialogBindingImpl;
import com.talvivo.sdk.databinding.WprvRowAnnotationDamageBindingImpl;
import com.talvivo.sdk.databinding.WprvRowSearchAnnotationDamageBindingImpl;
import com.talvivo.sdk.databinding.WprvSearchEditTextBindingImpl;
import com.talvivo.sdk.databinding.WprvSearchInputBindingImpl;
import com.talvivo.sdk.databinding.WprvViewAnnotationContainerBindingImpl;
import com.talvivo.sdk.databinding.WprvViewAnnotationRowBindingImpl;
import com.talvivo.sdk.databinding.WprvViewButSignAndFinishBindingImpl;
import com.talvivo.sdk.databinding.WprvViewChangeLangRowBindingImpl;
import com.talvivo.sdk.databinding.WprvViewChecklistBindingImpl;
import com.talvivo.sdk.databinding.WprvViewChecklistReadonlyBindingImpl;
import com.talvivo.sdk.databinding.WprvViewCommentBindingImpl;
import com.talvivo.sdk.databinding.WprvViewContactItemBindingImpl;
import com.talvivo.sdk.databinding.WprvViewCounterBindingImpl;
import com.talvivo.sdk.databinding.WprvViewCustomDialogBindingImpl;
import com.talvivo.sdk.databinding.WprvViewDamageSummaryBindingImpl;
import com.talvivo.sdk.databinding.WprvViewFreePhotoBindingImpl;
import com.talvivo.sdk.databinding.WprvViewHeaderBindingImpl;
import com.talvivo.sdk.databinding.WprvViewImportFromContactBindingImpl;
import com.talvivo.sdk.databinding.WprvViewImportFromFleetBindingImpl;
import com.talvivo.sdk.databinding.WprvViewInfoBindingImpl;
import com.talvivo.sdk.databinding.WprvViewInfoDropdownBindingImpl;
import com.talvivo.sdk.databinding.WprvViewInfoPlateScanBindingImpl;
import com.talvivo.sdk.databinding.WprvViewInfoReadonlyBindingImpl;
import com.talvivo.sdk.databinding.WprvViewInfoVinScanBindingImpl;
import com.talvivo.sdk.databinding.WprvViewInfoWebviewBindingImpl;
import com.talvivo.sdk.databinding.WprvViewItemItemBindingImpl;
import com.talvivo.sdk.databinding.WprvViewLoadMoreBindingImpl;
import com.talvivo.sdk.databinding.WprvViewLoadableRecyclerViewBindingImpl;
import com.talvivo.sdk.databinding.WprvViewMiniPhotoBindingImpl;
import com.talvivo.sdk.databinding.WprvViewMiniPhotoDuoCompareBindingImpl;
import com.talvivo.sdk.databinding.WprvViewNextStepBindingImpl;
import com.talvivo.sdk.databinding.WprvViewPhotoRawBindingImpl;
import com.talvivo.sdk.databinding.WprvViewPhotoScanPhotoContainerBindingImpl;
import com.talvivo.sdk.databinding.WprvViewPhotoTitleIndexBindingImpl;
import com.talvivo.sdk.databinding.WprvViewPhotoTitleIndexVerticalBindingImpl;
import com.talvivo.sdk.databinding.WprvViewReportDateArchivedBindingImpl;
import com.talvivo.sdk.databinding.WprvViewReportDateFinalBindingImpl;
import com.talvivo.sdk.databinding.WprvViewResumeFieldRowBindingImpl;
import com.talvivo.sdk.databinding.WprvViewResumePartHeaderRowBindingImpl;
import com.talvivo.sdk.databinding.WprvViewResumePhotoRowBindingImpl;
import com.talvivo.sdk.databinding.WprvViewSectionDividerBindingImpl;
import com.talvivo.sdk.databinding.WprvViewSlidingMenuButtonBindingImpl;
import com.talvivo.sdk.databinding.WprvViewStartPhotoscanBindingImpl;
import com.talvivo.sdk.databinding.WprvViewStatedRecyclerViewBindingImpl;
import com.talvivo.sdk.databinding.WprvViewUnsignaledPhotoVeilBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper contract for this module's layouts. An instance keeps no fields
 * of its own, and every lookup reads the static tables. Any number of instances therefore give
 * identical answers, and each table is filled only once.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps each R.layout id to a local index from 1 to 89
    private static final SparseIntArray layoutIds = new SparseIntArray(89);

    static {
        // Filled once when the class is initialised, so it is complete before any getDataBinder
        // call can read it. The value on each entry is the case label that createFirstGroupBinding
        // or createSecondGroupBinding switches on. A layout added here needs a matching case, and
        // renumbering an entry moves it to a different case and possibly a different group method.
        // The capacity of 89 matches the 89 entries below, and SparseIntArray grows if more are
        // put.
        layoutIds.put(R.layout.tmp_wprv_activity_damage_additional_photo, 1);
        layoutIds.put(R.layout.tmp_wprv_activity_photo_validation_and_damage, 2);
        // Indexes 1 and 2 above are the only layouts that exist solely with a layout-land/ tag.
        // From here on the index depends only on the layout resource, never on which folder the
        // view was inflated from, because the folder is resolved later from the tag.
        layoutIds.put(R.layout.wprv_activity_change_lang, 3);
        // Index 4 covers both the layout/ and the layout-land/ versions of this layout: one
        // resource id and one case, with the tag deciding which of two binding classes is built.
        // Indexes 10 and 12 follow the same pattern, and none of the other entries do.
        layoutIds.put(R.layout.wprv_activity_damage_additional_photo, 4);
        layoutIds.put(R.layout.wprv_activity_double_auth_web_view, 5);
        layoutIds.put(R.layout.wprv_activity_import_contact, 6);
        layoutIds.put(R.layout.wprv_activity_import_from_fleet, 7);
        layoutIds.put(R.layout.wprv_activity_info_web_view, 8);
        layoutIds.put(R.layout.wprv_activity_initial_photo_viewer, 9);
        layoutIds.put(R.layout.wprv_activity_photo_annotation, 10);
        layoutIds.put(R.layout.wprv_activity_photo_comparison, 11);
        layoutIds.put(R.layout.wprv_activity_photo_damage_annotation, 12);
        layoutIds.put(R.layout.wprv_activity_photo_scan, 13);
        layoutIds.put(R.layout.wprv_activity_photo_validation, 14);
        // Index 15 is separate from index 2 although their names differ only by a prefix. Each has
        // its own resource id, case and binding class, so renumbering must keep them apart, and
        // the landscape tag of index 2 is not accepted by case 15.
        layoutIds.put(R.layout.wprv_activity_photo_validation_and_damage, 15);
        layoutIds.put(R.layout.wprv_activity_photo_viewer, 16);
        layoutIds.put(R.layout.wprv_activity_platescanner, 17);
        layoutIds.put(R.layout.wprv_activity_platescanner_fleet, 18);
        layoutIds.put(R.layout.wprv_activity_report, 19);
        layoutIds.put(R.layout.wprv_activity_resume, 20);
        layoutIds.put(R.layout.wprv_activity_save_report, 21);
        layoutIds.put(R.layout.wprv_activity_scan_bar_code, 22);
        layoutIds.put(R.layout.wprv_activity_signature, 23);
        layoutIds.put(R.layout.wprv_activity_upload, 24);
        layoutIds.put(R.layout.wprv_activity_vinbar_code_scanner, 25);
        layoutIds.put(R.layout.wprv_activity_vinscanner, 26);
        layoutIds.put(R.layout.wprv_container_supports, 27);
        layoutIds.put(R.layout.wprv_damage_cell, 28);
        layoutIds.put(R.layout.wprv_damage_detail_dialog, 29);
        layoutIds.put(R.layout.wprv_damage_detail_matrix_dialog, 30);
        layoutIds.put(R.layout.wprv_dialog_annotation_matrix, 31);
        layoutIds.put(R.layout.wprv_dialog_annotation_type, 32);
        layoutIds.put(R.layout.wprv_dialog_info_list_picker, 33);
        layoutIds.put(R.layout.wprv_dialog_info_list_picker_matrix, 34);
        layoutIds.put(R.layout.wprv_empty_view, 35);
        layoutIds.put(R.layout.wprv_fragment_contact, 36);
        layoutIds.put(R.layout.wprv_fragment_feedback_ia, 37);
        layoutIds.put(R.layout.wprv_fragment_ia_warning_process, 38);
        layoutIds.put(R.layout.wprv_fragment_import_old_annotation, 39);
        layoutIds.put(R.layout.wprv_fragment_part, 40);
        layoutIds.put(R.layout.wprv_fragment_process, 41);
        layoutIds.put(R.layout.wprv_fragment_report, 42);
        layoutIds.put(R.layout.wprv_layout_initial_miniature, 43);
        layoutIds.put(R.layout.wprv_report_bottom_dialog, 44);
        layoutIds.put(R.layout.wprv_row_annotation_damage, 45);
        layoutIds.put(R.layout.wprv_row_search_annotation_damage, 46);
        layoutIds.put(R.layout.wprv_search_edit_text, 47);
        layoutIds.put(R.layout.wprv_search_input, 48);
        layoutIds.put(R.layout.wprv_view_annotation_container, 49);
        layoutIds.put(R.layout.wprv_view_annotation_row, 50);
        // Index 51 is the first entry sent to createSecondGroupBinding, since getDataBinder
        // computes (51 - 1) / 50 = 1. Index 50, just above, gives (50 - 1) / 50 = 0 and stays in
        // the first group.
        layoutIds.put(R.layout.wprv_view_but_sign_and_finish, 51);
        layoutIds.put(R.layout.wprv_view_change_lang_row, 52);
        layoutIds.put(R.layout.wprv_view_checklist, 53);
        layoutIds.put(R.layout.wprv_view_checklist_readonly, 54);
        layoutIds.put(R.layout.wprv_view_comment, 55);
        layoutIds.put(R.layout.wprv_view_contact_item, 56);
        layoutIds.put(R.layout.wprv_view_counter, 57);
        layoutIds.put(R.layout.wprv_view_custom_dialog, 58);
        layoutIds.put(R.layout.wprv_view_damage_summary, 59);
        layoutIds.put(R.layout.wprv_view_free_photo, 60);
        layoutIds.put(R.layout.wprv_view_header, 61);
        layoutIds.put(R.layout.wprv_view_import_from_contact, 62);
        layoutIds.put(R.layout.wprv_view_import_from_fleet, 63);
        // Indexes 64 to 69 are related but distinct layouts, each with its own tag and binding
        // class. A lookup succeeds only when the layout id and the view's tag name the same entry.
        layoutIds.put(R.layout.wprv_view_info, 64);
        layoutIds.put(R.layout.wprv_view_info_dropdown, 65);
        layoutIds.put(R.layout.wprv_view_info_plate_scan, 66);
        layoutIds.put(R.layout.wprv_view_info_readonly, 67);
        layoutIds.put(R.layout.wprv_view_info_vin_scan, 68);
        layoutIds.put(R.layout.wprv_view_info_webview, 69);
        layoutIds.put(R.layout.wprv_view_item_item, 70);
        layoutIds.put(R.layout.wprv_view_load_more, 71);
        layoutIds.put(R.layout.wprv_view_loadable_recycler_view, 72);
        layoutIds.put(R.layout.wprv_view_mini_photo, 73);
        layoutIds.put(R.layout.wprv_view_mini_photo_duo_compare, 74);
        layoutIds.put(R.layout.wprv_view_next_step, 75);
        layoutIds.put(R.layout.wprv_view_photo_raw, 76);
        layoutIds.put(R.layout.wprv_view_photo_scan_photo_container, 77);
        layoutIds.put(R.layout.wprv_view_photo_title_index, 78);
        layoutIds.put(R.layout.wprv_view_photo_title_index_vertical, 79);
        layoutIds.put(R.layout.wprv_view_report_date_archived, 80);
        layoutIds.put(R.layout.wprv_view_report_date_final, 81);
        layoutIds.put(R.layout.wprv_view_resume_field_row, 82);
        layoutIds.put(R.layout.wprv_view_resume_part_header_row, 83);
        layoutIds.put(R.layout.wprv_view_resume_photo_row, 84);
        layoutIds.put(R.layout.wprv_view_section_divider, 85);
        layoutIds.put(R.layout.wprv_view_sliding_menu_button, 86);
        layoutIds.put(R.layout.wprv_view_start_photoscan, 87);
        layoutIds.put(R.layout.wprv_view_stated_recycler_view, 88);
        // Index 89 is the highest value and gives (89 - 1) / 50 = 1, so this table needs only two
        // groups. An entry at 101 or above would compute group 2, which getDataBinder has no case
        // for, so that layout would get null.
        layoutIds.put(R.layout.wprv_view_unsignaled_photo_veil, 89);
    }

    // Handles local layout indexes 1 to 50
    private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int internalId, Object tag) {
        // Each case compares the tag with the exact strings written for that layout, then either
        // returns a new binding built from component and view or throws. No case falls through to
        // the next, because every path in it ends in a return or a throw.
        switch(internalId) {
            // Case 1 accepts only the layout-land/ tag. A view of this layout carrying any other
            // tag, including a layout/ tag with the same layout name, reaches the throw.
            case 1:
                // The string literal sits on the left of equals, so even a null tag gives false
                // rather than a NullPointerException. In practice getDataBinder rejects a null tag
                // before calling here.
                if ("layout-land/tmp_wprv_activity_damage_additional_photo_0".equals(tag)) {
                    return new TmpWprvActivityDamageAdditionalPhotoBindingImpl(component, view);
                }
                // The message is built by string concatenation, which calls the tag's toString, so
                // the wrong tag can be read straight from the exception. IllegalArgumentException
                // is unchecked and propagates to whoever asked for the binding.
                throw new IllegalArgumentException("The tag for tmp_wprv_activity_damage_additional_photo is invalid. Received: " + tag);
            // Case 2 has the same landscape-only shape as case 1 but builds a different binding
            // class, and its tag is never accepted by case 15.
            case 2:
                if ("layout-land/tmp_wprv_activity_photo_validation_and_damage_0".equals(tag)) {
                    return new TmpWprvActivityPhotoValidationAndDamageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for tmp_wprv_activity_photo_validation_and_damage is invalid. Received: " + tag);
            // Most cases from here on accept a single layout/ tag and build a single binding
            // class. Example: a layoutId stored as 3 with the tag
            // layout/wprv_activity_change_lang_0 yields a WprvActivityChangeLangBindingImpl, and
            // any other tag throws.
            case 3:
                // equals compares characters, not identity, so a tag string built elsewhere at run
                // time with the same content matches as well.
                if ("layout/wprv_activity_change_lang_0".equals(tag)) {
                    return new WprvActivityChangeLangBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_change_lang is invalid. Received: " + tag);
            // Case 4 tests the portrait tag first and the landscape tag second. The two strings
            // differ, so the order changes only which comparison runs first, never the result.
            case 4:
                if ("layout/wprv_activity_damage_additional_photo_0".equals(tag)) {
                    return new WprvActivityDamageAdditionalPhotoBindingImpl(component, view);
                }
                // A view carrying the landscape tag gets the Land binding class, a separate type
                // from the portrait one. Code that receives the returned ViewDataBinding cannot
                // rely on it being one particular subclass for this layout.
                if ("layout-land/wprv_activity_damage_additional_photo_0".equals(tag)) {
                    return new WprvActivityDamageAdditionalPhotoBindingLandImpl(component, view);
                }
                // Reached when the tag matches neither variant, for example a tag naming another
                // layout, or this layout's name with a different folder prefix or suffix.
                throw new IllegalArgumentException("The tag for wprv_activity_damage_additional_photo is invalid. Received: " + tag);
            case 5:
                if ("layout/wprv_activity_double_auth_web_view_0".equals(tag)) {
                    return new WprvActivityDoubleAuthWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_double_auth_web_view is invalid. Received: " + tag);
            case 6:
                if ("layout/wprv_activity_import_contact_0".equals(tag)) {
                    return new WprvActivityImportContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_import_contact is invalid. Received: " + tag);
            case 7:
                if ("layout/wprv_activity_import_from_fleet_0".equals(tag)) {
                    return new WprvActivityImportFromFleetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_import_from_fleet is invalid. Received: " + tag);
            case 8:
                if ("layout/wprv_activity_info_web_view_0".equals(tag)) {
                    return new WprvActivityInfoWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_info_web_view is invalid. Received: " + tag);
            case 9:
                if ("layout/wprv_activity_initial_photo_viewer_0".equals(tag)) {
                    return new WprvActivityInitialPhotoViewerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_initial_photo_viewer is invalid. Received: " + tag);
            // Case 10 pairs WprvActivityPhotoAnnotationBindingImpl with its Land counterpart,
            // chosen by the tag. A further folder variant would need both a new branch here and a
            // new entry in LayoutTags.
            case 10:
                if ("layout/wprv_activity_photo_annotation_0".equals(tag)) {
                    return new WprvActivityPhotoAnnotationBindingImpl(component, view);
                }
                if ("layout-land/wprv_activity_photo_annotation_0".equals(tag)) {
                    return new WprvActivityPhotoAnnotationBindingLandImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_photo_annotation is invalid. Received: " + tag);
            case 11:
                if ("layout/wprv_activity_photo_comparison_0".equals(tag)) {
                    return new WprvActivityPhotoComparisonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_photo_comparison is invalid. Received: " + tag);
            // Case 12 repeats the two-variant pattern of cases 4 and 10 for the damage annotation
            // layout.
            case 12:
                if ("layout/wprv_activity_photo_damage_annotation_0".equals(tag)) {
                    return new WprvActivityPhotoDamageAnnotationBindingImpl(component, view);
                }
                if ("layout-land/wprv_activity_photo_damage_annotation_0".equals(tag)) {
                    return new WprvActivityPhotoDamageAnnotationBindingLandImpl(component, view);
                }
                // The case is fixed by layoutId, not by the tag. A tag that is valid for some
                // other layout, such as layout/wprv_activity_photo_annotation_0, is still rejected
                // here.
                throw new IllegalArgumentException("The tag for wprv_activity_photo_damage_annotation is invalid. Received: " + tag);
            case 13:
                if ("layout/wprv_activity_photo_scan_0".equals(tag)) {
                    return new WprvActivityPhotoScanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_photo_scan is invalid. Received: " + tag);
            case 14:
                if ("layout/wprv_activity_photo_validation_0".equals(tag)) {
                    return new WprvActivityPhotoValidationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_photo_validation is invalid. Received: " + tag);
            // Case 15 accepts only the layout/ tag. Passing
            // layout-land/tmp_wprv_activity_photo_validation_and_damage_0 with this layout's id
            // reaches the throw, because that tag belongs to case 2.
            case 15:
                if ("layout/wprv_activity_photo_validation_and_damage_0".equals(tag)) {
                    return new WprvActivityPhotoValidationAndDamageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_photo_validation_and_damage is invalid. Received: " + tag);
            case 16:
                if ("layout/wprv_activity_photo_viewer_0".equals(tag)) {
                    return new WprvActivityPhotoViewerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_photo_viewer is invalid. Received: " + tag);
            case 17:
                if ("layout/wprv_activity_platescanner_0".equals(tag)) {
                    return new WprvActivityPlatescannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_platescanner is invalid. Received: " + tag);
            case 18:
                if ("layout/wprv_activity_platescanner_fleet_0".equals(tag)) {
                    return new WprvActivityPlatescannerFleetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_platescanner_fleet is invalid. Received: " + tag);
            case 19:
                if ("layout/wprv_activity_report_0".equals(tag)) {
                    return new WprvActivityReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_report is invalid. Received: " + tag);
            case 20:
                if ("layout/wprv_activity_resume_0".equals(tag)) {
                    return new WprvActivityResumeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_resume is invalid. Received: " + tag);
            case 21:
                if ("layout/wprv_activity_save_report_0".equals(tag)) {
                    return new WprvActivitySaveReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_save_report is invalid. Received: " + tag);
            case 22:
                if ("layout/wprv_activity_scan_bar_code_0".equals(tag)) {
                    return new WprvActivityScanBarCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_scan_bar_code is invalid. Received: " + tag);
            case 23:
                if ("layout/wprv_activity_signature_0".equals(tag)) {
                    return new WprvActivitySignatureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_signature is invalid. Received: " + tag);
            case 24:
                if ("layout/wprv_activity_upload_0".equals(tag)) {
                    return new WprvActivityUploadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_upload is invalid. Received: " + tag);
            case 25:
                if ("layout/wprv_activity_vinbar_code_scanner_0".equals(tag)) {
                    return new WprvActivityVinbarCodeScannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_vinbar_code_scanner is invalid. Received: " + tag);
            case 26:
                if ("layout/wprv_activity_vinscanner_0".equals(tag)) {
                    return new WprvActivityVinscannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_activity_vinscanner is invalid. Received: " + tag);
            case 27:
                if ("layout/wprv_container_supports_0".equals(tag)) {
                    return new WprvContainerSupportsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_container_supports is invalid. Received: " + tag);
            case 28:
                if ("layout/wprv_damage_cell_0".equals(tag)) {
                    return new WprvDamageCellBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_damage_cell is invalid. Received: " + tag);
            case 29:
                if ("layout/wprv_damage_detail_dialog_0".equals(tag)) {
                    return new WprvDamageDetailDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_damage_detail_dialog is invalid. Received: " + tag);
            case 30:
                if ("layout/wprv_damage_detail_matrix_dialog_0".equals(tag)) {
                    return new WprvDamageDetailMatrixDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_damage_detail_matrix_dialog is invalid. Received: " + tag);
            case 31:
                if ("layout/wprv_dialog_annotation_matrix_0".equals(tag)) {
                    return new WprvDialogAnnotationMatrixBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_dialog_annotation_matrix is invalid. Received: " + tag);
            case 32:
                if ("layout/wprv_dialog_annotation_type_0".equals(tag)) {
                    return new WprvDialogAnnotationTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_dialog_annotation_type is invalid. Received: " + tag);
            case 33:
                if ("layout/wprv_dialog_info_list_picker_0".equals(tag)) {
                    return new WprvDialogInfoListPickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_dialog_info_list_picker is invalid. Received: " + tag);
            case 34:
                if ("layout/wprv_dialog_info_list_picker_matrix_0".equals(tag)) {
                    return new WprvDialogInfoListPickerMatrixBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_dialog_info_list_picker_matrix is invalid. Received: " + tag);
            case 35:
                if ("layout/wprv_empty_view_0".equals(tag)) {
                    return new WprvEmptyViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_empty_view is invalid. Received: " + tag);
            case 36:
                if ("layout/wprv_fragment_contact_0".equals(tag)) {
                    return new WprvFragmentContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_fragment_contact is invalid. Received: " + tag);
            case 37:
                if ("layout/wprv_fragment_feedback_ia_0".equals(tag)) {
                    return new WprvFragmentFeedbackIaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_fragment_feedback_ia is invalid. Received: " + tag);
            case 38:
                if ("layout/wprv_fragment_ia_warning_process_0".equals(tag)) {
                    return new WprvFragmentIaWarningProcessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_fragment_ia_warning_process is invalid. Received: " + tag);
            case 39:
                if ("layout/wprv_fragment_import_old_annotation_0".equals(tag)) {
                    return new WprvFragmentImportOldAnnotationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_fragment_import_old_annotation is invalid. Received: " + tag);
            case 40:
                if ("layout/wprv_fragment_part_0".equals(tag)) {
                    return new WprvFragmentPartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_fragment_part is invalid. Received: " + tag);
            case 41:
                if ("layout/wprv_fragment_process_0".equals(tag)) {
                    return new WprvFragmentProcessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_fragment_process is invalid. Received: " + tag);
            case 42:
                if ("layout/wprv_fragment_report_0".equals(tag)) {
                    return new WprvFragmentReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_fragment_report is invalid. Received: " + tag);
            case 43:
                if ("layout/wprv_layout_initial_miniature_0".equals(tag)) {
                    return new WprvLayoutInitialMiniatureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_layout_initial_miniature is invalid. Received: " + tag);
            case 44:
                if ("layout/wprv_report_bottom_dialog_0".equals(tag)) {
                    return new WprvReportBottomDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_report_bottom_dialog is invalid. Received: " + tag);
            case 45:
                if ("layout/wprv_row_annotation_damage_0".equals(tag)) {
                    return new WprvRowAnnotationDamageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_row_annotation_damage is invalid. Received: " + tag);
            case 46:
                if ("layout/wprv_row_search_annotation_damage_0".equals(tag)) {
                    return new WprvRowSearchAnnotationDamageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_row_search_annotation_damage is invalid. Received: " + tag);
            case 47:
                if ("layout/wprv_search_edit_text_0".equals(tag)) {
                    return new WprvSearchEditTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_search_edit_text is invalid. Received: " + tag);
            case 48:
                if ("layout/wprv_search_input_0".equals(tag)) {
                    return new WprvSearchInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_search_input is invalid. Received: " + tag);
            case 49:
                if ("layout/wprv_view_annotation_container_0".equals(tag)) {
                    return new WprvViewAnnotationContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_annotation_container is invalid. Received: " + tag);
            // Case 50 is the highest index this method handles. Any higher index sent here would
            // match no case and fall to the null at the end.
            case 50:
                if ("layout/wprv_view_annotation_row_0".equals(tag)) {
                    return new WprvViewAnnotationRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_annotation_row is invalid. Received: " + tag);
        }
        // Returned only when internalId has no case here. getDataBinder prevents that by sending
        // only indexes 1 to 50 to this method.
        return null;
    }

    // Handles local layout indexes 51 to 89
    private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view, int internalId, Object tag) {
        // Has the same structure as the first group, and the case labels must equal the values
        // stored in layoutIds for 51 to 89, or a known layout would fall through to null. No case
        // in this group has a landscape variant, so each accepts exactly one tag.
        switch(internalId) {
            // Reached for wprv_view_but_sign_and_finish because layoutIds maps that layout to 51,
            // and (51 - 1) / 50 selects this method.
            case 51:
                if ("layout/wprv_view_but_sign_and_finish_0".equals(tag)) {
                    return new WprvViewButSignAndFinishBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_but_sign_and_finish is invalid. Received: " + tag);
            case 52:
                if ("layout/wprv_view_change_lang_row_0".equals(tag)) {
                    return new WprvViewChangeLangRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_change_lang_row is invalid. Received: " + tag);
            case 53:
                if ("layout/wprv_view_checklist_0".equals(tag)) {
                    return new WprvViewChecklistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_checklist is invalid. Received: " + tag);
            case 54:
                if ("layout/wprv_view_checklist_readonly_0".equals(tag)) {
                    return new WprvViewChecklistReadonlyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_checklist_readonly is invalid. Received: " + tag);
            case 55:
                if ("layout/wprv_view_comment_0".equals(tag)) {
                    return new WprvViewCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_comment is invalid. Received: " + tag);
            case 56:
                if ("layout/wprv_view_contact_item_0".equals(tag)) {
                    return new WprvViewContactItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_contact_item is invalid. Received: " + tag);
            case 57:
                if ("layout/wprv_view_counter_0".equals(tag)) {
                    return new WprvViewCounterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_counter is invalid. Received: " + tag);
            case 58:
                if ("layout/wprv_view_custom_dialog_0".equals(tag)) {
                    return new WprvViewCustomDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_custom_dialog is invalid. Received: " + tag);
            case 59:
                if ("layout/wprv_view_damage_summary_0".equals(tag)) {
                    return new WprvViewDamageSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_damage_summary is invalid. Received: " + tag);
            case 60:
                if ("layout/wprv_view_free_photo_0".equals(tag)) {
                    return new WprvViewFreePhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_free_photo is invalid. Received: " + tag);
            case 61:
                if ("layout/wprv_view_header_0".equals(tag)) {
                    return new WprvViewHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_header is invalid. Received: " + tag);
            case 62:
                if ("layout/wprv_view_import_from_contact_0".equals(tag)) {
                    return new WprvViewImportFromContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_import_from_contact is invalid. Received: " + tag);
            case 63:
                if ("layout/wprv_view_import_from_fleet_0".equals(tag)) {
                    return new WprvViewImportFromFleetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_import_from_fleet is invalid. Received: " + tag);
            case 64:
                // Example of the id and tag having to agree: a view tagged
                // layout/wprv_view_info_dropdown_0 but looked up with the wprv_view_info id lands
                // here and throws, instead of producing the dropdown binding of case 65.
                if ("layout/wprv_view_info_0".equals(tag)) {
                    return new WprvViewInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_info is invalid. Received: " + tag);
            case 65:
                if ("layout/wprv_view_info_dropdown_0".equals(tag)) {
                    return new WprvViewInfoDropdownBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_info_dropdown is invalid. Received: " + tag);
            case 66:
                if ("layout/wprv_view_info_plate_scan_0".equals(tag)) {
                    return new WprvViewInfoPlateScanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_info_plate_scan is invalid. Received: " + tag);
            case 67:
                if ("layout/wprv_view_info_readonly_0".equals(tag)) {
                    return new WprvViewInfoReadonlyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_info_readonly is invalid. Received: " + tag);
            case 68:
                if ("layout/wprv_view_info_vin_scan_0".equals(tag)) {
                    return new WprvViewInfoVinScanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_info_vin_scan is invalid. Received: " + tag);
            case 69:
                if ("layout/wprv_view_info_webview_0".equals(tag)) {
                    return new WprvViewInfoWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_info_webview is invalid. Received: " + tag);
            case 70:
                if ("layout/wprv_view_item_item_0".equals(tag)) {
                    return new WprvViewItemItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_item_item is invalid. Received: " + tag);
            case 71:
                if ("layout/wprv_view_load_more_0".equals(tag)) {
                    return new WprvViewLoadMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_load_more is invalid. Received: " + tag);
            case 72:
                if ("layout/wprv_view_loadable_recycler_view_0".equals(tag)) {
                    return new WprvViewLoadableRecyclerViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_loadable_recycler_view is invalid. Received: " + tag);
            case 73:
                if ("layout/wprv_view_mini_photo_0".equals(tag)) {
                    return new WprvViewMiniPhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_mini_photo is invalid. Received: " + tag);
            case 74:
                if ("layout/wprv_view_mini_photo_duo_compare_0".equals(tag)) {
                    return new WprvViewMiniPhotoDuoCompareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_mini_photo_duo_compare is invalid. Received: " + tag);
            case 75:
                if ("layout/wprv_view_next_step_0".equals(tag)) {
                    return new WprvViewNextStepBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_next_step is invalid. Received: " + tag);
            case 76:
                if ("layout/wprv_view_photo_raw_0".equals(tag)) {
                    return new WprvViewPhotoRawBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_photo_raw is invalid. Received: " + tag);
            case 77:
                if ("layout/wprv_view_photo_scan_photo_container_0".equals(tag)) {
                    return new WprvViewPhotoScanPhotoContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_photo_scan_photo_container is invalid. Received: " + tag);
            case 78:
                if ("layout/wprv_view_photo_title_index_0".equals(tag)) {
                    return new WprvViewPhotoTitleIndexBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_photo_title_index is invalid. Received: " + tag);
            case 79:
                if ("layout/wprv_view_photo_title_index_vertical_0".equals(tag)) {
                    return new WprvViewPhotoTitleIndexVerticalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_photo_title_index_vertical is invalid. Received: " + tag);
            case 80:
                if ("layout/wprv_view_report_date_archived_0".equals(tag)) {
                    return new WprvViewReportDateArchivedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_report_date_archived is invalid. Received: " + tag);
            case 81:
                if ("layout/wprv_view_report_date_final_0".equals(tag)) {
                    return new WprvViewReportDateFinalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_report_date_final is invalid. Received: " + tag);
            case 82:
                if ("layout/wprv_view_resume_field_row_0".equals(tag)) {
                    return new WprvViewResumeFieldRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_resume_field_row is invalid. Received: " + tag);
            case 83:
                if ("layout/wprv_view_resume_part_header_row_0".equals(tag)) {
                    return new WprvViewResumePartHeaderRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_resume_part_header_row is invalid. Received: " + tag);
            case 84:
                if ("layout/wprv_view_resume_photo_row_0".equals(tag)) {
                    return new WprvViewResumePhotoRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_resume_photo_row is invalid. Received: " + tag);
            case 85:
                if ("layout/wprv_view_section_divider_0".equals(tag)) {
                    return new WprvViewSectionDividerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_section_divider is invalid. Received: " + tag);
            case 86:
                if ("layout/wprv_view_sliding_menu_button_0".equals(tag)) {
                    return new WprvViewSlidingMenuButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_sliding_menu_button is invalid. Received: " + tag);
            case 87:
                if ("layout/wprv_view_start_photoscan_0".equals(tag)) {
                    return new WprvViewStartPhotoscanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_start_photoscan is invalid. Received: " + tag);
            case 88:
                if ("layout/wprv_view_stated_recycler_view_0".equals(tag)) {
                    return new WprvViewStatedRecyclerViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_stated_recycler_view is invalid. Received: " + tag);
            // Case 89 is the last entry of layoutIds and the last label in either switch.
            case 89:
                if ("layout/wprv_view_unsignaled_photo_veil_0".equals(tag)) {
                    return new WprvViewUnsignaledPhotoVeilBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wprv_view_unsignaled_photo_veil is invalid. Received: " + tag);
        }
        // Returned only for an index outside 51 to 89, which getDataBinder never passes to this
        // method.
        return null;
    }

    /**
     * Entry point for a layout with a single root view. It resolves the layout id to a local
     * index, requires a tag, and forwards to one of the group factories. Example: a layoutId
     * stored as 64 gives (64 - 1) / 50 = 1, so createSecondGroupBinding builds a
     * WprvViewInfoBindingImpl when the tag is layout/wprv_view_info_0. A layoutId not in the table
     * returns null without reading the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and every stored value is at least 1. A
        // result of zero therefore means the layout is not in this mapper's table.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unknown layouts skip the tag check and reach the final return null. A view without a tag
        // is an error only when its layout is one of the 89 listed.
        if(localizedLayoutId > 0) {
            // The tag is what separates the layout/ and layout-land/ variants, so it is read once
            // here and passed down rather than read again in each case.
            final Object tag = view.getTag();
            // A missing tag for a known layout is a hard error. The plain RuntimeException thrown
            // here differs in type from the IllegalArgumentException the factories throw for a tag
            // that is present but unrecognised.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Local indexes are split into groups of 50 per factory method
            int index = (localizedLayoutId - 1) / 50;
            // Only groups 0 and 1 exist. Because the stored indexes run from 1 to 89, the computed
            // value is always 0 or 1 for the current table.
            switch(index) {
                case 0:
                    // Indexes 1 to 50 land here; for example, 12 gives (12 - 1) / 50 = 0.
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case 1:
                    // Indexes 51 to 89 land here; for example, 89 gives (89 - 1) / 50 = 1.
                    return createSecondGroupBinding(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for a layout id absent from layoutIds. Returning null rather than throwing
        // reports that this mapper has no binding for that layout.
        return null;
    }

    /**
     * Turns a numeric field id into its name by looking it up in BrIds. The first call triggers
     * BrIds' static initialiser.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key. Ids outside 0 to 8, for example 9 or -1,
        // give null rather than an exception.
        return BrIds.brIdToName.get(localId);
    }

    /**
     * Reports the other mappers this one relies on: a single mapper from the androidx data binding
     * base adapters library.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance is constructed on every call rather than cached, so two calls return
        // lists holding different mapper objects.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Handles a layout whose content spans several root views. It returns null for a null or empty
     * array, reads only the first view's tag, and throws if that tag is missing for a known
     * layout. Every path that gets past the tag check returns null, since no case here builds a
     * binding from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Both checks run before views[0] is read, so a null or empty array cannot cause a
        // NullPointerException or an ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Follows the same rule as the single-view method: 0 from SparseIntArray.get means the
        // layout is unknown.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected, and the tags of any later views in the array are not
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for unknown layouts and for known layouts whose first view has a tag.
        return null;
    }

    /**
     * Works in the opposite direction to the factories' tag checks. Given a tag string, it returns
     * the R.layout id of the layout that uses it, or 0 when the tag is null or not listed. Both
     * variants of a two-folder layout resolve to the same id:
     * layout/wprv_activity_photo_annotation_0 and layout-land/wprv_activity_photo_annotation_0
     * both give R.layout.wprv_activity_photo_annotation.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, which also avoids initialising LayoutTags for a lookup
        // that could not succeed.
        if (tag == null) {
            return 0;
        }
        // The first access to LayoutTags runs its static block and builds the whole table once.
        // Later calls only do the HashMap lookup.
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        // Unboxing a null Integer would throw a NullPointerException, so a missing key is turned
        // into 0 before the value is returned as an int.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds the tag-to-layout table. Java initialises a nested class only on its first use, so the
     * 92 entries are built the first time getLayoutId needs them, not when DataBinderMapperImpl
     * itself loads.
     */
    private static class LayoutTags {
        /**
         * Holds 92 tags for 89 layouts, because the three layouts with both a portrait and a
         * landscape folder add two tags each (89 + 3 = 92). With the default load factor of 0.75,
         * the requested capacity of 92 becomes a table of 128 with a threshold of 96, so all
         * entries fit without a resize.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(92);

        static {
            // Each string here must match, character for character, the literal tested in the
            // factory case for the same layout. A tag listed here but missing from the switch
            // would resolve to a layout id whose binding creation then throws.
            tagToLayoutId.put("layout-land/tmp_wprv_activity_damage_additional_photo_0", R.layout.tmp_wprv_activity_damage_additional_photo);
            tagToLayoutId.put("layout-land/tmp_wprv_activity_photo_validation_and_damage_0", R.layout.tmp_wprv_activity_photo_validation_and_damage);
            tagToLayoutId.put("layout/wprv_activity_change_lang_0", R.layout.wprv_activity_change_lang);
            // This entry and the next map two tags to the same layout id. Case 4 separates them
            // again into WprvActivityDamageAdditionalPhotoBindingImpl and its Land counterpart.
            tagToLayoutId.put("layout/wprv_activity_damage_additional_photo_0", R.layout.wprv_activity_damage_additional_photo);
            tagToLayoutId.put("layout-land/wprv_activity_damage_additional_photo_0", R.layout.wprv_activity_damage_additional_photo);
            tagToLayoutId.put("layout/wprv_activity_double_auth_web_view_0", R.layout.wprv_activity_double_auth_web_view);
            tagToLayoutId.put("layout/wprv_activity_import_contact_0", R.layout.wprv_activity_import_contact);
            tagToLayoutId.put("layout/wprv_activity_import_from_fleet_0", R.layout.wprv_activity_import_from_fleet);
            tagToLayoutId.put("layout/wprv_activity_info_web_view_0", R.layout.wprv_activity_info_web_view);
            tagToLayoutId.put("layout/wprv_activity_initial_photo_viewer_0", R.layout.wprv_activity_initial_photo_viewer);
            tagToLayoutId.put("layout/wprv_activity_photo_annotation_0", R.layout.wprv_activity_photo_annotation);
            // Shares its layout id with the entry above. The same holds for the two
            // wprv_activity_photo_damage_annotation entries that follow.
            tagToLayoutId.put("layout-land/wprv_activity_photo_annotation_0", R.layout.wprv_activity_photo_annotation);
            tagToLayoutId.put("layout/wprv_activity_photo_comparison_0", R.layout.wprv_activity_photo_comparison);
            tagToLayoutId.put("layout/wprv_activity_photo_damage_annotation_0", R.layout.wprv_activity_photo_damage_annotation);
            tagToLayoutId.put("layout-land/wprv_activity_photo_damage_annotation_0", R.layout.wprv_activity_photo_damage_annotation);
            tagToLayoutId.put("layout/wprv_activity_photo_scan_0", R.layout.wprv_activity_photo_scan);
            tagToLayoutId.put("layout/wprv_activity_photo_validation_0", R.layout.wprv_activity_photo_validation);
            tagToLayoutId.put("layout/wprv_activity_photo_validation_and_damage_0", R.layout.wprv_activity_photo_validation_and_damage);
            tagToLayoutId.put("layout/wprv_activity_photo_viewer_0", R.layout.wprv_activity_photo_viewer);
            tagToLayoutId.put("layout/wprv_activity_platescanner_0", R.layout.wprv_activity_platescanner);
            tagToLayoutId.put("layout/wprv_activity_platescanner_fleet_0", R.layout.wprv_activity_platescanner_fleet);
            tagToLayoutId.put("layout/wprv_activity_report_0", R.layout.wprv_activity_report);
            tagToLayoutId.put("layout/wprv_activity_resume_0", R.layout.wprv_activity_resume);
            tagToLayoutId.put("layout/wprv_activity_save_report_0", R.layout.wprv_activity_save_report);
            tagToLayoutId.put("layout/wprv_activity_scan_bar_code_0", R.layout.wprv_activity_scan_bar_code);
            tagToLayoutId.put("layout/wprv_activity_signature_0", R.layout.wprv_activity_signature);
            tagToLayoutId.put("layout/wprv_activity_upload_0", R.layout.wprv_activity_upload);
            tagToLayoutId.put("layout/wprv_activity_vinbar_code_scanner_0", R.layout.wprv_activity_vinbar_code_scanner);
            tagToLayoutId.put("layout/wprv_activity_vinscanner_0", R.layout.wprv_activity_vinscanner);
            tagToLayoutId.put("layout/wprv_container_supports_0", R.layout.wprv_container_supports);
            tagToLayoutId.put("layout/wprv_damage_cell_0", R.layout.wprv_damage_cell);
            tagToLayoutId.put("layout/wprv_damage_detail_dialog_0", R.layout.wprv_damage_detail_dialog);
            tagToLayoutId.put("layout/wprv_damage_detail_matrix_dialog_0", R.layout.wprv_damage_detail_matrix_dialog);
            tagToLayoutId.put("layout/wprv_dialog_annotation_matrix_0", R.layout.wprv_dialog_annotation_matrix);
            tagToLayoutId.put("layout/wprv_dialog_annotation_type_0", R.layout.wprv_dialog_annotation_type);
            tagToLayoutId.put("layout/wprv_dialog_info_list_picker_0", R.layout.wprv_dialog_info_list_picker);
            tagToLayoutId.put("layout/wprv_dialog_info_list_picker_matrix_0", R.layout.wprv_dialog_info_list_picker_matrix);
            tagToLayoutId.put("layout/wprv_empty_view_0", R.layout.wprv_empty_view);
            tagToLayoutId.put("layout/wprv_fragment_contact_0", R.layout.wprv_fragment_contact);
            tagToLayoutId.put("layout/wprv_fragment_feedback_ia_0", R.layout.wprv_fragment_feedback_ia);
            tagToLayoutId.put("layout/wprv_fragment_ia_warning_process_0", R.layout.wprv_fragment_ia_warning_process);
            tagToLayoutId.put("layout/wprv_fragment_import_old_annotation_0", R.layout.wprv_fragment_import_old_annotation);
            tagToLayoutId.put("layout/wprv_fragment_part_0", R.layout.wprv_fragment_part);
            tagToLayoutId.put("layout/wprv_fragment_process_0", R.layout.wprv_fragment_process);
            tagToLayoutId.put("layout/wprv_fragment_report_0", R.layout.wprv_fragment_report);
            tagToLayoutId.put("layout/wprv_layout_initial_miniature_0", R.layout.wprv_layout_initial_miniature);
            tagToLayoutId.put("layout/wprv_report_bottom_dialog_0", R.layout.wprv_report_bottom_dialog);
            tagToLayoutId.put("layout/wprv_row_annotation_damage_0", R.layout.wprv_row_annotation_damage);
            tagToLayoutId.put("layout/wprv_row_search_annotation_damage_0", R.layout.wprv_row_search_annotation_damage);
            tagToLayoutId.put("layout/wprv_search_edit_text_0", R.layout.wprv_search_edit_text);
            tagToLayoutId.put("layout/wprv_search_input_0", R.layout.wprv_search_input);
            tagToLayoutId.put("layout/wprv_view_annotation_container_0", R.layout.wprv_view_annotation_container);
            tagToLayoutId.put("layout/wprv_view_annotation_row_0", R.layout.wprv_view_annotation_row);
            // This is the first tag whose layout is handled by createSecondGroupBinding, matching
            // index 51 in layoutIds.
            tagToLayoutId.put("layout/wprv_view_but_sign_and_finish_0", R.layout.wprv_view_but_sign_and_finish);
            tagToLayoutId.put("layout/wprv_view_change_lang_row_0", R.layout.wprv_view_change_lang_row);
            tagToLayoutId.put("layout/wprv_view_checklist_0", R.layout.wprv_view_checklist);
            tagToLayoutId.put("layout/wprv_view_checklist_readonly_0", R.layout.wprv_view_checklist_readonly);
            tagToLayoutId.put("layout/wprv_view_comment_0", R.layout.wprv_view_comment);
            tagToLayoutId.put("layout/wprv_view_contact_item_0", R.layout.wprv_view_contact_item);
            tagToLayoutId.put("layout/wprv_view_counter_0", R.layout.wprv_view_counter);
            tagToLayoutId.put("layout/wprv_view_custom_dialog_0", R.layout.wprv_view_custom_dialog);
            tagToLayoutId.put("layout/wprv_view_damage_summary_0", R.layout.wprv_view_damage_summary);
            tagToLayoutId.put("layout/wprv_view_free_photo_0", R.layout.wprv_view_free_photo);
            tagToLayoutId.put("layout/wprv_view_header_0", R.layout.wprv_view_header);
            tagToLayoutId.put("layout/wprv_view_import_from_contact_0", R.layout.wprv_view_import_from_contact);
            tagToLayoutId.put("layout/wprv_view_import_from_fleet_0", R.layout.wprv_view_import_from_fleet);
            tagToLayoutId.put("layout/wprv_view_info_0", R.layout.wprv_view_info);
            tagToLayoutId.put("layout/wprv_view_info_dropdown_0", R.layout.wprv_view_info_dropdown);
            tagToLayoutId.put("layout/wprv_view_info_plate_scan_0", R.layout.wprv_view_info_plate_scan);
            tagToLayoutId.put("layout/wprv_view_info_readonly_0", R.layout.wprv_view_info_readonly);
            tagToLayoutId.put("layout/wprv_view_info_vin_scan_0", R.layout.wprv_view_info_vin_scan);
            tagToLayoutId.put("layout/wprv_view_info_webview_0", R.layout.wprv_view_info_webview);
            tagToLayoutId.put("layout/wprv_view_item_item_0", R.layout.wprv_view_item_item);
            tagToLayoutId.put("layout/wprv_view_load_more_0", R.layout.wprv_view_load_more);
            tagToLayoutId.put("layout/wprv_view_loadable_recycler_view_0", R.layout.wprv_view_loadable_recycler_view);
            tagToLayoutId.put("layout/wprv_view_mini_photo_0", R.layout.wprv_view_mini_photo);
            tagToLayoutId.put("layout/wprv_view_mini_photo_duo_compare_0", R.layout.wprv_view_mini_photo_duo_compare);
            tagToLayoutId.put("layout/wprv_view_next_step_0", R.layout.wprv_view_next_step);
            tagToLayoutId.put("layout/wprv_view_photo_raw_0", R.layout.wprv_view_photo_raw);
            tagToLayoutId.put("layout/wprv_view_photo_scan_photo_container_0", R.layout.wprv_view_photo_scan_photo_container);
            tagToLayoutId.put("layout/wprv_view_photo_title_index_0", R.layout.wprv_view_photo_title_index);
            tagToLayoutId.put("layout/wprv_view_photo_title_index_vertical_0", R.layout.wprv_view_photo_title_index_vertical);
            tagToLayoutId.put("layout/wprv_view_report_date_archived_0", R.layout.wprv_view_report_date_archived);
            tagToLayoutId.put("layout/wprv_view_report_date_final_0", R.layout.wprv_view_report_date_final);
            tagToLayoutId.put("layout/wprv_view_resume_field_row_0", R.layout.wprv_view_resume_field_row);
            tagToLayoutId.put("layout/wprv_view_resume_part_header_row_0", R.layout.wprv_view_resume_part_header_row);
            tagToLayoutId.put("layout/wprv_view_resume_photo_row_0", R.layout.wprv_view_resume_photo_row);
            tagToLayoutId.put("layout/wprv_view_section_divider_0", R.layout.wprv_view_section_divider);
            tagToLayoutId.put("layout/wprv_view_sliding_menu_button_0", R.layout.wprv_view_sliding_menu_button);
            tagToLayoutId.put("layout/wprv_view_start_photoscan_0", R.layout.wprv_view_start_photoscan);
            tagToLayoutId.put("layout/wprv_view_stated_recycler_view_0", R.layout.wprv_view_stated_recycler_view);
            // Last of the 92 entries; its layout is index 89 in layoutIds and the last case of the
            // second group.
            tagToLayoutId.put("layout/wprv_view_unsignaled_photo_veil_0", R.layout.wprv_view_unsignaled_photo_veil);
        }
    }

    /**
     * Holds the names of the field ids this mapper knows. Like LayoutTags, it is initialised only
     * on first use, here the first convertBrIdToString call.
     */
    private static class BrIds {
        /**
         * Nine names are stored under keys 0 to 8, one fewer than the initial capacity of 10.
         */
        static final SparseArray<String> brIdToName = new SparseArray<String>(10);

        static {
            // The keys run densely from 0 with no gaps, so SparseArray keeps them in ascending
            // order and each lookup is a binary search over nine keys.
            brIdToName.put(0, "_all");
            brIdToName.put(1, "cursorVisible");
            brIdToName.put(2, "adapter");
            brIdToName.put(3, "refreshing");
            brIdToName.put(4, "vm");
            brIdToName.put(5, "isFed");
            brIdToName.put(6, "searchedText");
            brIdToName.put(7, "count");
            // Key 8 is the highest stored key, so any id above it returns null from
            // convertBrIdToString.
            brIdToName.put(8, "url");
        }
    }
}
