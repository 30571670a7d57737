/*
 * Robolectric tests for the activity that shows a web form for one field. It is started through
 * the companion getIntent with a URL, a geolocation flag and a field id. It loads the page with
 * JavaScript enabled and returns the string the page submits, together with the field id. With
 * geolocation on, it requests fine and coarse location, serves positions to the page through a
 * "Geolocation" JavaScript interface and through the WebChromeClient prompt only for the form's
 * origin, opens the location settings when location is off, and stops its updates when destroyed.
 * The tests drive permission and settings results by calling the activity callbacks directly and
 * feed positions through ShadowLocationManager.
 */
package com.talvivo.sdk.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talvivo.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoWebViewActivityTest {
    private static final String URL = "https://forms.example.com/field/7";
    /**
     * The activity requests both permissions in this order; assertArrayEquals checks both the
     * order and the contents.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static ActivityController<InfoWebViewActivity> start(boolean geoloc) {
        Context context = RuntimeEnvironment.getApplication();
        // setup() runs create, start and resume, so the page load and, with geoloc, the permission
        // request have already happened when this returns.
        return Robolectric.buildActivity(InfoWebViewActivity.class, InfoWebViewActivity.Companion.getIntent(context, URL, geoloc, 7)).setup();
    }

    /** What the web view calls when it starts showing the page at url. */
    private static void pageStarted(InfoWebViewActivity a, String url) {
        WebView web = a.getLayout().webview;
        // Robolectric's WebView loads nothing, so the installed WebViewClient is called by hand;
        // the position the page may read depends on the origin of this url.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void pageSubmitReturnsTheValueAndTheFieldId() {
        InfoWebViewActivity a = start(false).get();
        WebView web = a.getLayout().webview;
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        ((SubmitCallback) shadowOf(web).getJavascriptInterface("talviVoFields")).submit("{\"km\":1200}");

        // The JavaScript submit call finishes the activity at once, without any looper idling.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("{\"km\":1200}", result.getStringExtra("RESULT"));
        // The field id passed as int 7 comes back as a long extra; the -1 default would show if it
        // were missing.
        assertEquals(7L, result.getLongExtra("FIELD_ID", -1));
    }

    @Test
    public void startWithoutUrlOrFieldIdFinishesAndIsDestroyed() {
        Context context = RuntimeEnvironment.getApplication();
        // Two invalid starts: a null URL with field id 12, and a URL with no field id extra at
        // all.
        for (Intent intent : new Intent[]{InfoWebViewActivity.Companion.getIntent(context, null, false, 12),
                new Intent(context, InfoWebViewActivity.class).putExtra("URL", URL)}) {
            // Only create() runs: the activity must already be finishing there, and destroy must
            // still succeed although no page was set up.
            ActivityController<InfoWebViewActivity> controller = Robolectric.buildActivity(InfoWebViewActivity.class, intent).create();
            assertTrue(controller.get().isFinishing());
            controller.destroy();
        }
    }

    @Test
    public void deniedLocationShowsTheAlertAndFinishes() {
        InfoWebViewActivity a = start(true).get();
        // With geoloc true, setup() has already asked for both location permissions.
        assertArrayEquals(LOCATION, shadowOf(a).getLastRequestedPermission().requestedPermissions);

        // Both permissions are denied, so the activity shows the location toast and finishes.
        a.onRequestPermissionsResult(InfoWebViewActivity.REQ_LOCATION_PERMISSION, LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals(a.getString(R.string.wprv_alert_location_text), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void grantedLocationAnswersThePageUntilDestroyed() {
        ActivityController<InfoWebViewActivity> controller = start(true);
        InfoWebViewActivity a = controller.get();
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted in the shadow before the callback, so any later permission check
        // in the activity sees them as granted.
        shadowOf(app).grantPermissions(LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.simulateLocation(at(48.8566, 2.3522)); // the last known position, before any update is asked

        a.onRequestPermissionsResult(InfoWebViewActivity.REQ_LOCATION_PERMISSION, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The interface is read only after the grant, once the activity has set up its location
        // handling.
        GeolocationProvider geolocation = (GeolocationProvider) shadowOf(a.getLayout().webview).getJavascriptInterface("Geolocation");
        pageStarted(a, URL);
        // A page on the form's URL receives the last known position, 48.8566, before any update
        // arrives.
        assertEquals(48.8566, geolocation.getLatitude(), 1e-9);

        locations.simulateLocation(at(45.764, 4.8357));
        // The update is delivered through the main looper; idling it lets the listener replace the
        // position with 45.764, 4.8357.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(45.764, geolocation.getLatitude(), 1e-9);
        assertEquals(4.8357, geolocation.getLongitude(), 1e-9);

        // a page of another origin gets no position, from the interface or from the web view's prompt
        WebChromeClient chrome = shadowOf(a.getLayout().webview).getWebChromeClient();
        // Slot 0 records the answer for the form's origin and slot 1 the answer for a foreign
        // origin.
        boolean[] allowed = new boolean[2];
        chrome.onGeolocationPermissionsShowPrompt("https://forms.example.com/", (origin, allow, retain) -> allowed[0] = allow);
        chrome.onGeolocationPermissionsShowPrompt("https://other.example.net/", (origin, allow, retain) -> allowed[1] = allow);
        assertArrayEquals(new boolean[]{true, false}, allowed);
        pageStarted(a, "https://other.example.net/map");
        // NaN in both coordinates is how the interface withholds a position from a page of another
        // origin.
        assertTrue(Double.isNaN(geolocation.getLatitude()));
        assertTrue(Double.isNaN(geolocation.getLongitude()));

        controller.destroy();
        // After destroy no GPS request stays registered, so updates stop with the activity.
        assertTrue(locations.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void locationOffAsksForTheSettingsThenAnswersOnceItIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Location is turned off before start, so the first page load finds it disabled.
        locations.setLocationEnabled(false);
        InfoWebViewActivity a = start(true).get();
        pageStarted(a, URL);

        // The activity asks through an IntentSender request tagged REQ_LOC_SETTINGS; send() fires
        // it, and it opens the system location settings screen.
        ShadowActivity.IntentSenderRequest request = shadowOf(a).getLastIntentSenderRequest();
        assertEquals(InfoWebViewActivity.REQ_LOC_SETTINGS, request.requestCode);
        request.send();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // No alert dialog appears: the settings screen is opened directly.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // the settings screen comes back without a result
        locations.setLocationEnabled(true);
        // The settings screen returns RESULT_CANCELED with no data, yet the test expects positions
        // afterwards, so the activity must not rely on the result code.
        a.onActivityResult(InfoWebViewActivity.REQ_LOC_SETTINGS, Activity.RESULT_CANCELED, null);
        locations.simulateLocation(at(47.2184, -1.5536));
        shadowOf(Looper.getMainLooper()).idle();
        GeolocationProvider geolocation = (GeolocationProvider) shadowOf(a.getLayout().webview).getJavascriptInterface("Geolocation");
        assertEquals(47.2184, geolocation.getLatitude(), 1e-9);
        assertEquals(-1.5536, geolocation.getLongitude(), 1e-9);
    }
}
