/*
 * Robolectric tests for the camera screen that shoots one process picture after another. setUp
 * registers a camera in ShadowCamera and publishes a report of three processes, two with fixed
 * orientations, plus a fourth added with false that is counted on its own. Each shot writes the
 * current process's dropin picture and moves to the next process still allowing a picture,
 * wrapping around. When none is left, the screen sets RESULT_OK and finishes. Other tests cover
 * the counter in the title, swipe navigation with orientation locking, the flash mode kept across
 * openings, the initial miniature on a dropoff, and AndDoorLiveData.
 */
package com.talvivo.sdk.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.talvivo.sdk.R;
import com.talvivo.sdk.internal.models.WPReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import report.Report;

@RunWith(RobolectricTestRunner.class)
public class PhotoScanActivityTest {

    private Report core;
    private WPReport report;

    @Before
    public void setUp() {
        // Registers camera 0, so that the activity finds a camera under Robolectric.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        core = new Report(1);
        core.addProcess("Front", true).setOrientation("portrait");
        core.addProcess("Back", true).setOrientation("landscape");
        core.addProcess("Left", true);
        core.addProcess("Free", false);
        report = new WPReport(core);
        // The activity reads the report from this singleton; a test that clears it exercises the
        // no-report path.
        ReportProvider.INSTANCE.setReport(report);
    }

    @After
    public void tearDown() {
        ReportProvider.INSTANCE.setReport(null);
    }

    private PhotoScanActivity open(int index) {
        return Robolectric.buildActivity(PhotoScanActivity.class,
                PhotoScanActivity.getIntent(RuntimeEnvironment.getApplication(), index)).setup().get();
    }

    private static String title(Activity a, int id) {
        return ((TextView) a.findViewById(R.id.photo_title).findViewById(id)).getText().toString();
    }

    private static void shoot(Activity a) {
        a.findViewById(R.id.but_main).performClick();
        // Idling the main looper lets the posted capture, file write and move to the next process
        // complete before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainButtonWritesThePictureAndMovesOn() {
        PhotoScanActivity a = open(0);
        assertEquals("Front", title(a, R.id.tv_title));
        // The three processes of the first kind are counted together, so Front is "1/3".
        assertEquals("1/3", title(a, R.id.tv_index_total));
        // The finish button stays hidden while the first process is shown.
        assertEquals(View.GONE, a.findViewById(R.id.but_finish).getVisibility());

        shoot(a);

        // The shot is stored as a file at the process's dropin picture path.
        assertTrue(new File(report.getProcess(0).getDropinPicturePath()).exists());
        assertEquals("Back", title(a, R.id.tv_title));
        assertEquals("2/3", title(a, R.id.tv_index_total));
        assertFalse(a.isFinishing());

        shoot(a);
        shoot(a);
        // After Back and Left, the scan reaches the separately counted "Free" process.
        assertEquals("Free", title(a, R.id.tv_title));
        shoot(a);
        Set<String> paths = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            // HashSet.add returns false on a duplicate, so each of the four processes must have
            // its own picture file.
            assertTrue(paths.add(report.getProcess(i).getDropinPicturePath()));
            assertTrue(new File(report.getProcess(i).getDropinPicturePath()).exists());
        }
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // a taken photo's miniature still opens the scan at it
        assertEquals(0, new ProcessPhoto(report.getProcess(0)).getClickActivityIntent(a).getIntExtra("FIRST_INDEX", -1));
    }

    @Test
    public void withoutAReportTheScreenFinishesAtOnce() {
        // The report is cleared before opening, and the screen finishes during setup.
        ReportProvider.INSTANCE.setReport(null);
        assertTrue(open(0).isFinishing());
    }

    @Test
    public void nextPhotoSkipsCyclicallyThenFinishes() {
        // With Back disallowed, opening at 3 and shooting wraps to Front, then skips Back and
        // lands on Left.
        core.getProcess(1).setPictureAllowed(false);
        PhotoScanActivity a = open(3);
        shoot(a);
        assertEquals("Front", title(a, R.id.tv_title));
        shoot(a);
        assertEquals("Left", title(a, R.id.tv_title));

        // After Front and Free are disallowed too, shooting Left finds no other allowed process:
        // the title stays "Left" and the screen finishes with RESULT_OK.
        core.getProcess(0).setPictureAllowed(false);
        core.getProcess(3).setPictureAllowed(false);
        shoot(a);
        assertEquals("Left", title(a, R.id.tv_title));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void freePhotosAreCountedOnTheirOwn() {
        PhotoScanActivity a = open(3);
        // The free process is counted alone as "1/1", and the finish button shows there.
        assertEquals("1/1", title(a, R.id.tv_index_total));
        assertEquals(View.VISIBLE, a.findViewById(R.id.but_finish).getVisibility());
        ReportPhotoList list = new ReportPhotoList(report);
        // Left, index 2, is third of the three regular processes and the last before the free one;
        // index 3 is not.
        assertEquals(2, list.indexOfIndex(2));
        assertEquals(3, list.totalCountOfIndex(2));
        assertTrue(list.isLastBeforeFree(2));
        assertFalse(list.isLastBeforeFree(3));
    }

    @Test
    public void andDoorCountsASilentSourceAsFalse() {
        MutableLiveData<Boolean> first = new MutableLiveData<>(), second = new MutableLiveData<>();
        AndDoorLiveData and = new AndDoorLiveData(first, second);
        // observeForever activates the mediator so that it follows both sources.
        and.observeForever(v -> { });
        first.setValue(true);
        // The second source has never emitted, and it counts as false.
        assertFalse(and.getValue());
        second.setValue(true);
        assertTrue(and.getValue());
        first.setValue(false);
        assertFalse(and.getValue());
    }

    @Test
    public void photoOrientationHoldsTheScreen() {
        PhotoScanActivity a = open(0);
        // Front is locked to portrait; each swipe right moves forward, to Back locked to
        // landscape, then to Left, which has no orientation and is left unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());
        a.onSwipeRight();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        a.onSwipeRight();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, a.getRequestedOrientation());
        a.onSwipeLeft();
        // Swiping left moves back from Left to Back.
        assertEquals("Back", title(a, R.id.tv_title));
    }

    @Test
    public void flashModeIsFoundAgainOnTheNextOpening() {
        PhotoScanActivity a = open(0);
        assertEquals(Camera.Parameters.FLASH_MODE_AUTO, ((TextView) a.findViewById(R.id.but_flash)).getText().toString());
        a.findViewById(R.id.but_flash).performClick();
        // One click turns AUTO into ON, and a newly opened screen starts with ON, so the mode is
        // kept outside the activity instance.
        assertEquals(Camera.Parameters.FLASH_MODE_ON, ((TextView) open(1).findViewById(R.id.but_flash)).getText().toString());
    }

    @Test
    public void initialMiniatureOpensTheViewerOnADropoff() {
        // With a picture already in the process value and the report in dropoff mode, the initial
        // miniature is shown; tapping it opens the viewer with INDEX 0.
        report.writeProcessValue(0, new byte[]{1});
        core.setDropoff(true);
        PhotoScanActivity a = open(0);
        View mini = a.findViewById(R.id.iv_initial_mini);
        assertEquals(View.VISIBLE, mini.getVisibility());
        mini.performClick();
        assertEquals(0, shadowOf(a).getNextStartedActivity().getIntExtra("INDEX", -1));
    }
}
