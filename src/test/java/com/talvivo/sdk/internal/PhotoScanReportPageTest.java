/*
 * Robolectric tests for the photo page of a report and for small helpers around it. They cover the
 * page's category id, title, icon and its count of processes still lacking a picture, how
 * ListMergerLiveData appends an element, how OrDoorLiveData treats a source that never emitted,
 * and the slice and "more follows" flag of ListUtils.limitListToFromWithCount.
 */
package com.talvivo.sdk.internal;

import static org.junit.Assert.*;

import android.content.Context;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.talvivo.sdk.R;
import com.talvivo.sdk.internal.logic.ListUtils;
import com.talvivo.sdk.internal.models.WPReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import report.Report;

@RunWith(RobolectricTestRunner.class)
public class PhotoScanReportPageTest {

    @Test
    public void pageCountsTheReportsMissingPictures() throws Exception {
        Report core = new Report(7);
        core.addProcess("Front", true);
        core.addProcess("Back", true);
        WPReport report = new WPReport(core);
        report.writeProcessValue(0, new byte[]{1});
        PhotoScanReportPage page = new PhotoScanReportPage(report, true);
        Context context = RuntimeEnvironment.getApplication();

        // The category id is the id 7 given to the Report.
        assertEquals(7, page.getCategorieId());
        assertEquals(context.getString(R.string.title_picture), page.getTitle(context));
        assertEquals(R.drawable.wprv_ic_camera, page.getDefaultDrawable());
        // Process 0 has a value and process 1 has none, so one picture is missing.
        assertEquals(1, page.invalidCount());

        // A written image also counts as a picture, so the missing count falls to 0.
        report.getProcess(1).writeImage(new byte[]{2}, false);
        assertEquals(0, page.invalidCount());
    }

    @Test
    public void mergerAppendsTheElementOnlyWhenNewAndNotNull() {
        MutableLiveData<List<String>> list = new MutableLiveData<>(Arrays.asList("a", "b"));
        MutableLiveData<String> element = new MutableLiveData<>("b");
        ListMergerLiveData<String> merged = new ListMergerLiveData<>(list, element);
        // observeForever activates the merger, so it computes a value from its sources.
        merged.observeForever(l -> { });
        // "b" is already in the list, so it is not appended again.
        assertEquals(Arrays.asList("a", "b"), merged.getValue());
        element.setValue("c");
        assertEquals(Arrays.asList("a", "b", "c"), merged.getValue());
        element.setValue(null);
        // A null element gives back the list alone, which drops the earlier "c".
        assertEquals(Arrays.asList("a", "b"), merged.getValue());
    }

    @Test
    public void orDoorCountsASilentSourceAsFalse() {
        MutableLiveData<Boolean> a = new MutableLiveData<>(false);
        // The second source never emits, and it counts as false, so the door starts at false.
        OrDoorLiveData door = new OrDoorLiveData(a, new MutableLiveData<>());
        door.observeForever(v -> { });
        assertEquals(false, door.getValue());
        a.setValue(true);
        assertEquals(true, door.getValue());
    }

    @Test
    public void limitTellsWhetherMoreFollows() {
        List<Integer> ten = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        // From index 8 with count 5, only 8 and 9 remain, and nothing follows them.
        Pair<List<Integer>, Boolean> tail = ListUtils.limitListToFromWithCount(ten, 8, 5);
        assertEquals(Arrays.asList(8, 9), tail.first);
        assertFalse(tail.second);
        // From index 0, five items are taken and more follow.
        Pair<List<Integer>, Boolean> head = ListUtils.limitListToFromWithCount(ten, 0, 5);
        assertEquals(5, head.first.size());
        assertTrue(head.second);
        // From index 5, five items reach the end exactly, so the flag is false.
        assertFalse(ListUtils.limitListToFromWithCount(ten, 5, 5).second);
    }
}
