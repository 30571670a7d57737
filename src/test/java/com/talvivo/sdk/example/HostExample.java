/*
 * Drives the SDK's screens end to end the way a host app would, under Robolectric, and prints what
 * each screen shows instead of asserting. run builds a report with four processes and one vehicle
 * part, publishes it through ReportProvider, gives process 0 a picture and seeds three fleet
 * items. It then opens, in turn, the fleet import, the web form field, the initial photo viewer,
 * the photo scan, the photo grid and the list picker, collecting each screen's visible texts. Both
 * shared singletons are cleared at the end.
 */
package com.talvivo.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvivo.sdk.internal.ImportFromFleetActivity;
import com.talvivo.sdk.internal.InfoListPickerDialog;
import com.talvivo.sdk.internal.InfoWebViewActivity;
import com.talvivo.sdk.internal.InitialPhotoViewerActivity;
import com.talvivo.sdk.internal.PhotoGridFragment;
import com.talvivo.sdk.internal.PhotoScanActivity;
import com.talvivo.sdk.internal.ReportProvider;
import com.talvivo.sdk.internal.models.IReport;
import com.talvivo.sdk.internal.models.WPReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import items.Items;
import items.Struct;
import report.Info;
import report.Part;
import report.Report;

/**
 * Not a test: a host app's part under Robolectric. It builds a small report in the Go core
 * stand-in, hands it to ReportProvider, fills the fleet, opens every screen of the SDK and prints
 * what each shows. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        Report core = new Report(7);
        core.addProcess("Front", true);
        core.addProcess("Back", true);
        core.addProcess("Left", true);
        core.addProcess("Free", false);
        Part vehicle = core.addPart("Vehicle");
        // The fleet import fills this part's infos by name. Plate and Brand here match the Plate
        // value and Brand info of the seeded items.
        vehicle.setItem(true);
        vehicle.addInfo("Plate", "text", false);
        vehicle.addInfo("Brand", "text", false);
        // Info index 2 is a list info; its three entries become the rows of the picker opened at
        // the end through getInfos(2).
        Info colour = vehicle.addInfo("Colour", "list", false);
        colour.getParams().addListEntry(11, "Rouge");
        colour.getParams().addListEntry(12, "Vert");
        colour.getParams().addListEntry(13, "Bleu");
        // From here on the report is read back through ReportProvider, the same way the screens
        // reach it.
        ReportProvider.INSTANCE.setReport(new WPReport(core));
        IReport report = ReportProvider.INSTANCE.getReport();
        // Stores a picture for process 0 before any screen opens, so the viewer and grid have
        // process content to show.
        report.getProcess(0).writeImage(new byte[]{1, 2, 3}, false);
        for (int i = 0; i < 3; i++) {
            // Example: i = 0, 1, 2 give ids 1 to 3 and plates AB-100-CD, AB-101-CD and AB-102-CD.
            // All share one timestamp and have an empty preview.
            Struct item = new Struct(i + 1, "Plate", "AB-10" + i + "-CD", 1_700_000_000L, "");
            item.addInfo("Brand", "Brand " + i);
            Items.add(item);
        }

        ImportFromFleetActivity fleet = Robolectric.buildActivity(ImportFromFleetActivity.class,
                ImportFromFleetActivity.getIntent(host(), 0)).setup().get();
        // Fleet pages arrive from another thread. This polls up to 100 times, 10 ms apart, pumping
        // the main looper each round until 3 rows are adapted. If they never arrive it carries on
        // and prints whatever is there.
        for (int i = 0; i < 100 && recycler(fleet).getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(10);
            idle();
        }
        // A RecyclerView only has child rows after measure and layout; without these calls, texts
        // would find no rows to read.
        recycler(fleet).measure(0, 0);
        recycler(fleet).layout(0, 0, 480, 800);
        System.out.println("Fleet import: " + fleet.getTitle() + ", " + texts(recycler(fleet)));

        InfoWebViewActivity web = Robolectric.buildActivity(InfoWebViewActivity.class,
                InfoWebViewActivity.Companion.getIntent(host(), "https://example.invalid/field", false, 3)).setup().get();
        System.out.println("Web form field: loads " + shadowOf(web.getLayout().webview).getLastLoadedUrl());

        Activity viewer = Robolectric.buildActivity(InitialPhotoViewerActivity.class,
                InitialPhotoViewerActivity.getIntent(host(), 0, 1, -1)).setup().get();
        System.out.println("Initial photo viewer: " + texts(viewer.findViewById(android.R.id.content)));

        // Robolectric reports no cameras until one is registered, so the scan screen gets one here
        // before it starts.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the device's back camera
        Activity scan = Robolectric.buildActivity(PhotoScanActivity.class,
                PhotoScanActivity.getIntent(host(), 0)).setup().get();
        System.out.println("Photo scan: " + texts(scan.findViewById(android.R.id.content)));

        // A bare FragmentActivity hosts the grid fragment, and later the picker dialog.
        FragmentActivity grid = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist before texts walks them.
        grid.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PhotoGridFragment()).commitNow();
        System.out.println("Photo grid: " + texts(grid.findViewById(android.R.id.content)));

        InfoListPickerDialog picker = InfoListPickerDialog.create(report.getPart(0).getInfos(2));
        // The chosen value is printed only if a row is clicked; nothing here clicks one.
        picker.setOnClickListener(value -> System.out.println("List picker chose " + value));
        picker.show(grid.getSupportFragmentManager(), "picker");
        // show commits asynchronously; running pending transactions creates the dialog, so
        // getDialog below is not null.
        grid.getSupportFragmentManager().executePendingTransactions();
        RecyclerView rows = picker.getDialog().findViewById(com.talvivo.sdk.R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        System.out.println("List picker: " + texts(picker.getDialog().getWindow().getDecorView()));
        // Clears both singletons so later runs in the same process start with no report and an
        // empty fleet.
        ReportProvider.INSTANCE.setReport(null);
        Items.clear();
    }

    /**
     * Built but never started: it serves only as the Context for making intents.
     */
    private static Activity host() {
        return Robolectric.buildActivity(FragmentActivity.class).get();
    }

    private static void idle() {
        // Runs every task queued on Robolectric's paused main looper, which includes fleet results
        // posted from other threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView recycler(ImportFromFleetActivity activity) {
        return activity.findViewById(com.talvivo.sdk.R.id.recycler_view);
    }

    /** The visible texts under a view, in layout order. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Texts are joined with " | ", with no separator before the first one; labels A then B
            // give "A | B".
            out.append(out.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // The walk is depth-first in child order, which yields the layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
