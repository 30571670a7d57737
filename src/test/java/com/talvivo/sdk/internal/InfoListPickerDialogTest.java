/*
 * Robolectric tests for the list picker dialog that a report info field of type "list" opens. The
 * helper builds a one-part report whose field has four entries, shows the picker in a fresh host
 * activity, and records every value the picker reports through its listener. The tests then read
 * the rows after a forced layout pass. They check single-choice taps, multi-choice checkboxes with
 * a select-all row, the order of the written value, and search that ignores case and accents. The
 * shared `chosen` and `dialog` fields are filled by `show`, so each test must call it first.
 */
package com.talvivo.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvivo.sdk.R;
import com.talvivo.sdk.internal.models.WPReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import report.InfoParams;

@RunWith(RobolectricTestRunner.class)
public class InfoListPickerDialogTest {

    /**
     * Receives each string the picker passes to its click listener, one entry per confirmed
     * choice; the tests compare the whole list, so extra calls would fail them.
     */
    private final List<String> chosen = new ArrayList<>();
    private Dialog dialog;

    /** Shows the picker for a list field All (10), Rouge (11), Vert (12), Bleu (13) holding value. */
    private void show(boolean multiple, boolean canSelectAll, String value) {
        report.Report core = new report.Report(1);
        InfoParams params = core.addPart("Car").addInfo("Colour", "list", false).getParams();
        params.addListEntry(10, "All");
        params.addListEntry(11, "Rouge");
        params.addListEntry(12, "Vert");
        params.addListEntry(13, "Bleu");
        params.setMultiple(multiple);
        params.setCanSelectAll(canSelectAll);
        WPReport report = new WPReport(core);
        // Part 0, info 0 is the Colour field added above; the value is a comma-separated list of
        // entry ids, so "11,13" preselects Rouge and Bleu.
        report.writeInfoValue(0, 0, value);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InfoListPickerDialog picker = InfoListPickerDialog.create(report.getPart(0).getInfos(0));
        picker.setOnClickListener(chosen::add);
        picker.show(host.getSupportFragmentManager(), "picker");
        // The dialog fragment is shown through a posted transaction; idling the main looper runs
        // it so getDialog returns the shown dialog.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = picker.getDialog();
    }

    /** The rows after a layout pass, which binds what the adapter last announced. */
    private RecyclerView rows() {
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // A RecyclerView creates no child views until it is measured and laid out; 2000 exact
        // pixels is tall enough for all four rows, so child i matches adapter position i.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private CheckBox box(int position) {
        return rows().getChildAt(position).findViewById(R.id.annotation_damage_multiple_checkbox);
    }

    private List<Boolean> checks() {
        List<Boolean> checks = new ArrayList<>();
        // rows() lays the list out again on every call, so after a click the checkboxes read here
        // reflect the adapter's latest notification.
        for (int i = 0; i < rows().getChildCount(); i++) {
            checks.add(box(i).isChecked());
        }
        return checks;
    }

    @Test
    public void singleChoiceTapsAValue() {
        show(false, false, "");
        assertEquals("Colour", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(4, rows().getChildCount());
        // Single choice has no validation button: tapping a row both reports the value and closes
        // the dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.validation_button).getVisibility());

        // Row 2 is Vert, entry id 12, so the listener gets "12".
        rows().getChildAt(2).findViewById(R.id.tv_damage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("12"), chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void selectAllFollowsTheOtherRows() {
        show(true, true, "11,13");
        // The All row starts unchecked because Vert (12) is missing from "11,13".
        assertEquals(Arrays.asList(false, true, false, true), checks());

        // Checking Vert makes every other row checked, so the All row checks itself as well.
        box(2).performClick();
        assertEquals(Arrays.asList(true, true, true, true), checks());
        // Unchecking Rouge also unchecks the All row, since not every entry is chosen any more.
        box(1).performClick();
        assertEquals(Arrays.asList(false, false, true, true), checks());
        // Tapping All checks every row again.
        box(0).performClick();
        assertEquals(Arrays.asList(true, true, true, true), checks());

        dialog.findViewById(R.id.validation_button).performClick();
        // The validated value lists the chosen ids without the All entry's id 10, in list order:
        // "11,12,13".
        assertEquals(Arrays.asList("11,12,13"), chosen);
    }

    @Test
    public void withoutSelectAllTheValueFollowsListOrder() {
        show(true, false, "");
        // Bleu is tapped before Rouge, yet the value is "11,13", so it follows list order rather
        // than tap order.
        box(3).performClick();
        box(1).performClick();
        dialog.findViewById(R.id.validation_button).performClick();
        assertEquals(Arrays.asList("11,13"), chosen);
    }

    @Test
    public void searchIgnoresCaseAndAccents() {
        show(false, false, "");
        ((EditText) dialog.findViewById(R.id.et_search)).setText("VÉRT");
        // The uppercase, accented query still matches only "Vert", leaving one row.
        assertEquals(1, rows().getChildCount());

        // Row 0 of the filtered list maps back to entry 12, not to the first entry of the full
        // list.
        rows().getChildAt(0).findViewById(R.id.tv_damage).performClick();
        assertEquals(Arrays.asList("12"), chosen);
    }
}
