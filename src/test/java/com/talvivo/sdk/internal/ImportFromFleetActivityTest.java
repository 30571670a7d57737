/*
 * Exercises ImportFromFleetActivity against a fleet of 45 seeded items and a report with one part.
 * The tests cover paging, search, barcode input, preview loading, the confirm-then-import flow,
 * and the guards that drop stale pages, cancelled imports and failed downloads. Each test starts
 * the activity and waits for the first page of 20 items, polling the main looper because fleet
 * results arrive from other threads. All state sits in the Items and ReportProvider singletons:
 * @Before fills them and @After clears them, including any injected fleet error.
 */
package com.talvivo.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.talvivo.sdk.R;
import com.talvivo.sdk.internal.logic.DateUtils;
import com.talvivo.sdk.internal.models.IReport;
import com.talvivo.sdk.internal.models.WPReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import items.Items;
import items.ListDelegate;
import items.Struct;
import report.Part;
import report.Report;

@RunWith(RobolectricTestRunner.class)
public class ImportFromFleetActivityTest {

    @Before
    public void fillFleetAndReport() throws IOException {
        Report report = new Report(1);
        Part part = report.addPart("Vehicle");
        part.setItem(true);
        // Infos 0 and 1 are Plate and Brand; the import tests check that an item's plate and brand
        // land in them.
        part.addInfo("Plate", "text", false);
        part.addInfo("Brand", "text", false);
        ReportProvider.INSTANCE.setReport(new WPReport(report));
        // A real 4x4 PNG in the cache directory gives item 1 a preview file that can actually be
        // decoded.
        File preview = new File(RuntimeEnvironment.getApplication().getCacheDir(), "preview.png");
        try (FileOutputStream out = new FileOutputStream(preview)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // 45 items, even ones "AB-1xx-CD" (23 of them), odd ones "XY-1xx-CD"; only item 1 has a preview
        for (int i = 0; i < 45; i++) {
            // Example: i = 7 gives id 8, plate XY-107-CD, timestamp 1_700_000_007 in seconds, and
            // Brand 7. Only i = 1 carries the preview URI.
            Struct item = new Struct(i + 1, "Plate", (i % 2 == 0 ? "AB-" : "XY-") + (100 + i) + "-CD", 1_700_000_000L + i, i == 1 ? Uri.fromFile(preview).toString() : "");
            item.addInfo("Brand", "Brand " + i);
            item.addInfo("Model", "Model " + i);
            Items.add(item);
        }
    }

    @After
    public void clear() {
        Items.clear();
        // An injected error would otherwise make the next test's fetches fail.
        Items.setError(null);
        ReportProvider.INSTANCE.setReport(null);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times, 5 ms apart, about 5 s in all, idling the main looper each round
        // so posted callbacks run. The final assert fails the test if the condition never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ImportFromFleetActivity start() throws InterruptedException {
        ImportFromFleetActivity a = Robolectric.buildActivity(ImportFromFleetActivity.class,
                ImportFromFleetActivity.getIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        // The first page holds 20 of the 45 items, so a count of 20 marks the activity as ready.
        waitFor(() -> a.listViewHolder.getAdapter().getItemCount() == 20);
        return a;
    }

    private static void layOut(RecyclerView list) {
        // Fixed 480x300 bounds; rows only exist as children after layout, so getChildAt works only
        // after this call.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
    }

    private static IReport report() {
        return ReportProvider.INSTANCE.getReport();
    }

    @Test
    public void listsPagesSearchesAndImportsAnItem() throws Exception {
        ImportFromFleetActivity a = start();
        ItemAdapter adapter = a.listViewHolder.getAdapter();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        layOut(list);
        // Child 1 is item i = 1, which is XY-101-CD with Brand 1 and the only item with a preview.
        assertEquals("XY-101-CD", ((TextView) list.getChildAt(1).findViewById(R.id.tv_field1)).getText().toString());
        assertEquals("Brand : Brand 1", ((TextView) list.getChildAt(1).findViewById(R.id.tv_field3)).getText().toString());
        View preview = list.getChildAt(1).findViewById(R.id.img_preview);
        // The preview loads asynchronously. Once it shows, the placeholder is hidden, while row 0,
        // which has no preview, keeps its placeholder.
        waitFor(() -> preview.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.img_placeholder).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_placeholder).getVisibility());

        // scrolling near the end appends the next page
        list.scrollBy(0, 10_000);
        // The next page adds 20 more: 40 in all, with 5 of the 45 still unloaded.
        waitFor(() -> adapter.getItemCount() == 40);

        EditText search = a.findViewById(R.id.et_search);
        search.setText("ab-1");
        // Lowercase "ab-1" matches the 23 AB-1xx plates, so the search runs without regard to
        // case. The first page holds 20 of them, and more remain.
        waitFor(() -> adapter.getItemCount() == 20 && adapter.getList().stream().allMatch(s -> s.getValue().startsWith("AB-1")));
        assertTrue(adapter.hasMore());

        // a scanned code becomes the search text
        a.findViewById(R.id.but_scan).performClick();
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ScanBarCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's result is delivered as XY-107; only XY-107-CD, item i = 7, matches.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(ScanBarCodeActivity.BARCODE_RESULT, "XY-107"));
        waitFor(() -> adapter.getItemCount() == 1);
        assertEquals("XY-107", search.getText().toString());

        layOut(list);
        list.getChildAt(0).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        Struct item = adapter.getList().get(0);
        // Item timestamps are in seconds, so they are multiplied by 1000 for Date. The dialog must
        // quote the same formatted text.
        String date = DateUtils.toSimpleDateTime(new Date(item.getLastUpdateUnix() * 1000));
        assertTrue(shadowOf(confirm).getMessage().toString().contains(date));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(a::isFinishing);
        // After a successful import the progress bar ends at 100 and the activity finishes with
        // RESULT_OK.
        assertEquals(100, a.progressDialog.getProgress());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("XY-107-CD", report().getPart(0).getInfos(0).getValue());
        assertEquals("Brand 7", report().getPart(0).getInfos(1).getValue());
    }

    @Test
    public void pageArrivingAfterASearchReplacedTheListIsDropped() throws Exception {
        ImportFromFleetActivity a = start();
        AtomicReference<items.List> secondPage = new AtomicReference<>();
        // Fetches the page that follows the first 20 outside the activity, to hold a result that
        // will be stale once a search replaces the list.
        Items.getList("", 20, 20, new ListDelegate() {
            @Override
            public void onItemsFindError(Exception e) {
            }

            @Override
            public void onItemsFindsuccess(items.List l) {
                secondPage.set(l);
            }
        });
        waitFor(() -> secondPage.get() != null);
        // A callback for a load that asked at offset 20, before the search ran.
        LoadMoreCallback askedAt20 = new LoadMoreCallback(a, 20);

        a.onSearch("XY-107");
        waitFor(() -> a.listViewHolder.getAdapter().getItemCount() == 1);
        // Marks a load as in flight, so the test can check the flag is cleared even when the page
        // is dropped.
        a.isLoadingMore = true;
        // Running the success runnable directly delivers the stale page at once; the list must
        // keep its single search result.
        new LoadSuccessRunnable(askedAt20, secondPage.get()).run();

        assertEquals(1, a.listViewHolder.getAdapter().getItemCount());
        assertFalse(a.isLoadingMore);
    }

    @Test
    public void failedPageClearsTheLoadingFlag() throws Exception {
        ImportFromFleetActivity a = start();
        ItemAdapter adapter = a.listViewHolder.getAdapter();
        // The next page fetch fails: the list keeps 20 items, hasMore turns false and the error's
        // message appears in a dialog.
        Items.setError(new Exception("fleet down"));
        a.onLoadMore();
        waitFor(() -> !a.isLoadingMore);
        assertEquals(20, adapter.getItemCount());
        assertFalse(adapter.hasMore());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("fleet down", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Once the error is cleared, loading more works again, so a failure does not stop later
        // pages.
        Items.setError(null);
        a.onLoadMore();
        waitFor(() -> adapter.getItemCount() == 40);
    }

    @Test
    public void failedDownloadShowsTheErrorAndALaterImportGoesThrough() throws Exception {
        ImportFromFleetActivity a = start();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        layOut(list);
        Struct item = a.listViewHolder.getAdapter().getList().get(0);
        // This item's full download now fails, so the import shows the network error string and
        // closes the progress dialog.
        item.setDownloadFails(true);
        list.getChildAt(0).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a dialog other than the confirm, and for the importing flag to drop.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm && !a.isImporting);
        assertEquals(a.getString(R.string.wprv_global_error_network), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(a.progressDialog.isShowing());

        item.setDownloadFails(false);
        list.getChildAt(0).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(item.getValue(), report().getPart(0).getInfos(0).getValue());
    }

    @Test
    public void cancelledImportIsDroppedAndTheNextOneAccepted() throws Exception {
        ImportFromFleetActivity a = start();
        Struct cancelled = a.listViewHolder.getAdapter().getList().get(0);
        Struct next = a.listViewHolder.getAdapter().getList().get(1);
        // Records the first item's id as importingId while an import is in flight.
        a.isImporting = true;
        a.importingId = cancelled.getId();

        // With importingId equal to this item's id, the result is dropped: the report stays empty,
        // both flags reset to false and -1, and the activity stays open.
        a.handleFullItem(cancelled, false);
        // Runs anything handleFullItem posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TextUtils.isEmpty(report().getPart(0).getInfos(0).getValue()));
        assertFalse(a.isImporting);
        assertEquals(-1, a.importingId);
        assertFalse(a.isFinishing());

        // importingId is now -1, so this result is applied and the activity finishes.
        a.handleFullItem(next, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(next.getValue(), report().getPart(0).getInfos(0).getValue());
        assertTrue(a.isFinishing());
    }

    @Test
    public void downloadProgressIsShownAsAPercentage() throws Exception {
        ImportFromFleetActivity a = start();
        DownloadProgressCallback progress = new DownloadProgressCallback(new ItemFullCallback(a, true));
        // 512 of 2048 bytes: 512 * 100 / 2048 = 25 percent.
        progress.onProgress(512, 2048);
        assertEquals(25, a.progressDialog.getProgress());

        // once a cancel is recorded, steps are no longer shown
        a.importingId = 3;
        progress.onProgress(2048, 2048);
        // Still 25: the 2048 of 2048 step, which would be 100 percent, was not shown.
        assertEquals(25, a.progressDialog.getProgress());
    }
}
