/*
 * Robolectric tests for the grid of process photos and its start button. setUp publishes a
 * five-process report through ReportProvider. show() adds the fragment to a fresh host and returns
 * the grid, a vertical LinearLayout of row LinearLayouts whose children carry layout weights. The
 * tests check the row layout, that the start button opens the scan at the first process without a
 * picture, that the scan result rebuilds the grid and changes the label, and that a geolocated
 * report needs permission and then a location fix before the scan starts.
 */
package com.talvivo.sdk.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.talvivo.sdk.R;
import com.talvivo.sdk.WPReportViewModel;
import com.talvivo.sdk.internal.models.WPReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import report.Report;

@RunWith(RobolectricTestRunner.class)
public class PhotoGridFragmentTest {

    /**
     * The core report is kept next to its WPReport so tests can change dropoff or geolocation
     * flags after wrapping it.
     */
    private Report core;
    private WPReport report;
    private FragmentActivity host;
    private PhotoGridFragment fragment;

    @Before
    public void setUp() {
        core = new Report(1);
        for (String title : new String[]{"Front", "Back", "Left", "Right", "Roof"}) {
            core.addProcess(title, true);
        }
        report = new WPReport(core);
        ReportProvider.INSTANCE.setReport(report);
    }

    @After
    public void tearDown() {
        ReportProvider.INSTANCE.setReport(null);
    }

    private LinearLayout show() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new PhotoGridFragment();
        // commitNow creates the fragment view at once, so grid() can read it right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return grid();
    }

    private LinearLayout grid() {
        // The grid is the first child of the container view, rebuilt in place, which is why tests
        // fetch it again after a result.
        return (LinearLayout) ((ViewGroup) fragment.getView().findViewById(R.id.container)).getChildAt(0);
    }

    private LinearLayout row(int i) {
        return (LinearLayout) grid().getChildAt(i);
    }

    private static float weight(LinearLayout row, int i) {
        return ((LinearLayout.LayoutParams) row.getChildAt(i).getLayoutParams()).weight;
    }

    private String startText() {
        return ((TextView) fragment.getView().findViewById(R.id.tv_start)).getText().toString();
    }

    private Intent tapStart() {
        fragment.getView().findViewById(R.id.but_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started no activity, which the geolocation test relies on.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void startButtonOpensTheScanAndTheResultRebuildsTheGrid() {
        LinearLayout grid = show();
        // Five single photos fill two rows of three views, and the first view takes weight 2.
        assertEquals(2, grid.getChildCount());
        assertEquals(3, row(0).getChildCount());
        assertEquals(2f, weight(row(0), 0), 0);
        assertEquals(3, row(1).getChildCount());
        assertEquals(host.getString(R.string.wprv_section_photos_button_start), startText());

        Intent scan = tapStart();
        assertEquals(PhotoScanActivity.class.getName(), scan.getComponent().getClassName());
        // No picture exists yet, so the scan opens at process 0.
        assertEquals(0, scan.getIntExtra("FIRST_INDEX", -1));

        // The picture is written before the result is delivered, so the rebuilt grid sees process
        // 0 as done.
        report.writeProcessValue(0, new byte[]{1});
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, null);
        assertEquals(host.getString(R.string.wprv_section_photos_button_finish), startText());
        // The next scan starts at process 1, now the first process without a picture.
        assertEquals(1, tapStart().getIntExtra("FIRST_INDEX", -1));
    }

    @Test
    public void doublesTakeTwoUnitsAndASpacerWhenTheyStartARow() {
        for (int i = 0; i < 3; i++) {
            report.writeProcessValue(i, new byte[]{1});
        }
        // As a dropoff, the three processes that have pictures count as doubles.
        core.setDropoff(true);
        show();
        // Three doubles and two singles are expected to give rows of weights [2,0,2], [2,0,2] and
        // [1,1].
        float[][] weights = {{2, 0, 2}, {2, 0, 2}, {1, 1}};
        assertEquals(weights.length, grid().getChildCount());
        for (int r = 0; r < weights.length; r++) {
            assertEquals(weights[r].length, row(r).getChildCount());
            for (int c = 0; c < weights[r].length; c++) {
                assertEquals(weights[r][c], weight(row(r), c), 0);
            }
        }
    }

    @Test
    public void geolocatedReportWaitsForPermissionThenForAFix() {
        core.setGeolocEnabled(true);
        show();
        // Without permission nothing starts, and a GoToSettingsDialog is added instead.
        assertNull(tapStart());
        assertTrue(host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GoToSettingsDialog));

        // Only fine location is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertNull(tapStart());
        WPReportViewModel vm = new ViewModelProvider(host).get(WPReportViewModel.class);
        // With permission but no position yet, the shared view model flags the attempt and the
        // location toast is shown.
        assertEquals(Boolean.TRUE, vm.tryToDoLocationRequiredActionWithoutFoundLocation.getValue());
        assertEquals(host.getString(R.string.wprv_alert_location_text), ShadowToast.getTextOfLatestToast());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        // Once a fix arrives, the next tap starts the scan.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        assertNotNull(tapStart());
    }
}
