/*
 * Robolectric tests for the viewer that shows a dropoff report's initial photo: a process picture
 * or a part's support picture, chosen by index, type and part index. setUp builds a report with
 * one process that has a picture and two damages and a part with a support picture, marks it as a
 * dropoff, and publishes it through the ReportProvider singleton. tearDown clears that singleton
 * and Glide, so no state passes from one test to the next. The tests check the titles, the damage
 * ovals on the NoteSurfaceView, the intent sent to the damage annotation screen, the landscape
 * layout variants, and the handling of bad extras.
 */
package com.talvivo.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvivo.sdk.R;
import com.talvivo.sdk.internal.damage_annotation.PhotoDamageAnnotationActivity;
import com.talvivo.sdk.internal.damage_annotation.PhotoDamageAnnotationActivity.Factory;
import com.talvivo.sdk.internal.models.IProcess;
import com.talvivo.sdk.internal.models.WPReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InitialPhotoViewerActivityTest {

    @Before
    public void setUp() throws Exception {
        // A dropoff report whose process 0 has a dropin picture and two dropin damages.
        report.Report core = new report.Report(1);
        core.addProcess("Front", true);
        // Part "Car" gets a support picture, used later by the support-type test.
        core.addPart("Car").addSupport("Papers").writePicture(new byte[]{1});
        WPReport report = new WPReport(core);
        IProcess front = report.getProcess(0);
        front.writeImage(new byte[]{1, 2, 3}, false);
        front.createDamage(0, 0.1f, 0.1f, 0.2f, 0.2f);
        // Two damages on process 0 become the two oval child views counted on the surface.
        front.createDamage(1, 0.4f, 0.4f, 0.3f, 0.3f);
        core.setDropoff(true);
        // The activity reads the report from this shared singleton, not from its intent, so it
        // must be set before any activity is built.
        ReportProvider.INSTANCE.setReport(report);
    }

    @After
    public void tearDown() {
        ReportProvider.INSTANCE.setReport(null);
        // Glide keeps a process-wide instance; tearing it down keeps image loading state from
        // leaking between tests.
        Glide.tearDown();
    }

    private static ActivityController<InitialPhotoViewerActivity> start(int index, int type, int partIndex) {
        // setup() brings the activity to resumed, so views and ovals exist when the test reads
        // them.
        return Robolectric.buildActivity(InitialPhotoViewerActivity.class,
                InitialPhotoViewerActivity.getIntent(RuntimeEnvironment.getApplication(), index, type, partIndex)).setup();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProcessInitialPhotoAndOpensATappedOval() {
        InitialPhotoViewerActivity activity = start(0, AbstractPhoto.TYPE_PROCESS, -1).get();
        View title = activity.findViewById(R.id.photo_title);
        assertEquals("Front", text(title, R.id.tv_title));
        // The report has a single process, so the counter reads "1/1".
        assertEquals("1/1", text(title, R.id.tv_index_total));
        // The vertical title holds the same text, although it stays hidden while in portrait.
        assertEquals("Front", text(activity.findViewById(R.id.photo_title_vertical), R.id.tv_title));
        NoteSurfaceView surface = activity.findViewById(R.id.image_result);
        assertEquals(2, surface.getChildCount());

        // Child 1 is the second damage, hence OVAL_INDEX 1 in the intent.
        surface.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoDamageAnnotationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra(Factory.INDEX, -9));
        // The annotation screen receives the initial variant of the type from initialOf, not
        // TYPE_PROCESS itself.
        assertEquals(AbstractPhoto.initialOf(AbstractPhoto.TYPE_PROCESS), next.getIntExtra(Factory.PHOTO_TYPE, -9));
        // SUB_INDEX repeats the part index -1 that was given for a process photo.
        assertEquals(-1, next.getIntExtra(Factory.SUB_INDEX, -9));
        assertEquals(1, next.getIntExtra(Factory.OVAL_INDEX, -9));
        Matrix transform = new Matrix();
        transform.setValues(next.getFloatArrayExtra(Factory.TRANSFORM));
        // The picture has not been zoomed or panned, so the transform passed on is the identity
        // matrix.
        assertTrue(transform.isIdentity());

        activity.findViewById(R.id.but_finish_portrait).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void turningTheDeviceSwitchesToTheLandscapeVariants() {
        ActivityController<InitialPhotoViewerActivity> controller = start(0, AbstractPhoto.TYPE_PROCESS, -1);
        InitialPhotoViewerActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.but_finish_portrait).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.but_finish_landscape).getVisibility());

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange delivers the new configuration; the tests read the views again and
        // expect each portrait view hidden and its landscape twin shown.
        controller.configurationChange(landscape);

        assertEquals(View.GONE, activity.findViewById(R.id.but_finish_portrait).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.but_finish_landscape).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tag_initial_portrait).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_tag_initial_landscape).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.photo_title).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.photo_title_vertical).getVisibility());
    }

    @Test
    public void typeZeroShowsThePartSupport() {
        // With the support type and part 0 the viewer shows the "Papers" support, which has no
        // damages and therefore no ovals.
        InitialPhotoViewerActivity activity = start(0, AbstractPhoto.TYPE_SUPPORT, 0).get();
        assertEquals("Papers", text(activity.findViewById(R.id.photo_title), R.id.tv_title));
        assertEquals(0, ((NoteSurfaceView) activity.findViewById(R.id.image_result)).getChildCount());
    }

    @Test
    public void anUnknownTypeThrows() {
        // Type 5 matches no known photo type, and building the activity throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> start(0, 5, -1));
    }

    @Test
    public void withoutIndexItFinishes() {
        // No INDEX extra is given, so the activity finishes during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitialPhotoViewerActivity.class)
                .putExtra("PHOTO_TYPE", AbstractPhoto.TYPE_PROCESS);
        assertTrue(Robolectric.buildActivity(InitialPhotoViewerActivity.class, intent).setup().get().isFinishing());
    }
}
