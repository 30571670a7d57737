/*
 * Exercises the WPReport wrapper over a core report.Report built in setUp, which has one part
 * "Vehicle" with Plate and Mileage infos (Mileage gets setDropoff(true)) and one process "Front".
 * The wrapper is registered with ReportProvider so tests reach it the same way screens do, and a
 * listener counts each notification in writes. The tests cover values and images written through
 * the provider, infos locked by step, VIN search Tasks, notes per step, dropin pictures with
 * LiveData publishing, and damage indices. tearDown clears the provider so that no report leaks
 * into the next test.
 */
package com.talvivo.sdk.internal.models;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.talvivo.sdk.internal.ReportProvider;
import com.talvivo.sdk.internal.livedata.WPReportLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import report.Info;
import report.Part;
import report.Report;

@RunWith(RobolectricTestRunner.class)
public class ReportModelTest {

    private Report core;
    private Part vehicle;
    private report.Process front;
    private WPReport report;
    /**
     * Counts listener calls, so tests can assert exactly how many writes notify.
     */
    private int writes;

    @Before
    public void setUp() {
        core = new Report(7);
        vehicle = core.addPart("Vehicle");
        vehicle.addInfo("Plate", "text", true);
        vehicle.addInfo("Mileage", "number", false).setDropoff(true);
        front = core.addProcess("Front", true);
        report = new WPReport(core);
        // Registered before any test writes, so writes sees every notification the wrapper sends.
        report.addListener(() -> writes++);
        ReportProvider.INSTANCE.setReport(report);
    }

    @After
    public void tearDown() {
        ReportProvider.INSTANCE.setReport(null);
    }

    @Test
    public void screensReadAndWriteTheReportThroughTheProvider() throws Exception {
        IReport r = ReportProvider.INSTANCE.getReport();
        IInfo plate = r.getPart(0).getInfos(0);
        assertFalse(plate.isCompleted());

        plate.writeValue("AB-123-CD");
        assertEquals("AB-123-CD", r.getPart(0).getInfos(0).getValue());
        assertTrue(r.getPart(0).getInfos(0).isCompleted());

        // writeImage(bytes, false) stores the bytes in a file, returns its path, and that path
        // becomes the process's dropin picture.
        String path = r.getProcess(0).writeImage(new byte[]{1, 2, 3}, false);
        assertEquals(path, r.getProcess(0).getDropinPicturePath());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(path).toPath()));
        // isCompleted answers a String, and "" is expected once Plate has a value and Front has
        // its dropin picture.
        assertEquals("", r.isCompleted());
        // Two notifications: one from writeValue and one from writeImage.
        assertEquals(2, writes);
    }

    @Test
    public void infoIsLockedOutsideItsStep() {
        IInfo plate = report.getPart(0).getInfos(0);
        IInfo mileage = report.getPart(0).getInfos(1);
        assertFalse(plate.isLocked());
        core.setDropoff(true);
        // Under dropoff, Plate locks but Mileage stays open, because setUp marked Mileage with
        // setDropoff(true); setHistory(true) then locks Mileage as well.
        assertTrue(plate.isLocked());
        assertFalse(mileage.isLocked());
        core.setHistory(true);
        assertTrue(mileage.isLocked());
    }

    @Test
    public void searchVinCompletesOrFailsWithTheCoreError() throws Exception {
        IInfo vin = report.getPart(0).getInfos(0);
        vin.writeValue("WVWZZZ1JZXW000001");
        // searchVin checks the value just written: a well-formed VIN completes successfully, while
        // "12345" fails with the message the core gives.
        assertTrue(await(vin.searchVin()).isSuccessful());

        vin.writeValue("12345");
        Task<Void> failed = await(vin.searchVin());
        assertEquals("Not a VIN: 12345", failed.getException().getMessage());
    }

    @Test
    public void noteGoesToTheStepAndAlwaysNotifies() {
        report.getPart(0).writeNote("scratch");
        core.setDropoff(true);
        report.getPart(0).writeNote("dent");
        // Each note follows the current step: the first goes to getNote, the one written after
        // setDropoff goes to getDropoffNote, and the one written under history is dropped. All
        // three still notify, so writes reaches 3.
        assertEquals("scratch", vehicle.getNote());
        assertEquals("dent", vehicle.getDropoffNote());
        core.setHistory(true);
        report.getPart(0).writeNote("ignored");
        assertEquals("dent", vehicle.getDropoffNote());
        assertEquals(3, writes);
    }

    @Test
    public void dropinPictureClearsTemporaryAndPublishesTheReport() throws Exception {
        // Adds one additional picture so the test can see writeImage clear it.
        front.addAdditionalPicture(new byte[]{9}, true);
        IProcess process = report.getProcess(0);
        WPReportLiveData live = new WPReportLiveData(report);
        List<IReport> seen = new ArrayList<>();
        live.observeForever(seen::add);
        long before = process.getLastChangeTime();
        // Waits 2 ms so that the change time set by writeImage can be strictly greater than
        // before.
        Thread.sleep(2);

        process.writeImage(new byte[]{4}, false);
        // After the dropin picture is written, the additional picture at index 0 no longer exists.
        assertThrows(IndexOutOfBoundsException.class, () -> process.getAdditionnalPictureProcess(0));
        assertTrue(process.getLastChangeTime() > before);
        assertSame(report, seen.get(seen.size() - 1));

        core.close();
        // Once the core report is closed, publish sets the LiveData value to null rather than to
        // the report.
        live.publish();
        assertNull(live.getValue());
    }

    @Test
    public void damagesAreAddedCopiedAndRemovedByIndex() {
        IProcess process = report.getProcess(0);
        // createDamage returns the new damage's index, 0 first and then 1.
        assertEquals(0, process.createDamage(3, 0.1f, 0.2f, 0.3f, 0.4f));
        assertEquals(1, process.createDamage(4, 0.5f, 0.5f, 0.1f, 0.1f));
        assertEquals(2, process.dropinDamageCount());

        IProcessInfos first = process.dropinDamageGet(0);
        IProcessInfos copy = first.copy();
        // A copy equals its source and keeps its coordinates, such as top 0.2.
        assertEquals(first, copy);
        assertEquals(0.2f, copy.getTop(), 0f);
        // A picture index past the end gives null instead of throwing.
        assertNull(first.getPicturePathAt(5));
        core.addProcess("Back", false);
        // Copy equality also holds for a damage on a second process.
        IProcessInfos back = report.getProcess(1).dropinDamageGet(report.getProcess(1).createDamage(1, 0f, 0f, 0.1f, 0.1f));
        assertEquals(back, back.copy());

        // Removing the first damage shifts the second one (choice 4) down to index 0.
        process.removeDamage(first);
        assertEquals(1, process.dropinDamageCount());
        assertEquals(4, process.dropinDamageGet(0).getChoice());

        // addInfos goes through to the core process, so front counts one info.
        process.addInfos(1, "rust", 12, 0, 0f, 0f, 0f, 0f);
        assertEquals(1, front.infosCount());
    }

    /**
     * Polls the Task up to 200 times, 10 ms apart, and idles the main looper so that results
     * posted there are delivered; the test fails if the Task is still incomplete.
     */
    private static <T> Task<T> await(Task<T> task) throws InterruptedException {
        for (int i = 0; i < 200 && !task.isComplete(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(task.isComplete());
        return task;
    }
}
