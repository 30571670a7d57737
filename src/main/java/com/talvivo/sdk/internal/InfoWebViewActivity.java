/*
 * Loads a field's web page in a WebView and returns what the page submits to the calling activity.
 * The launch intent from Companion.getIntent carries URL, FIELD_ID and GEOLOC, which onCreate
 * reads back. The page can call two JavaScript objects: talviVoFields, which ends in
 * SubmitResultHandler setting the result and finishing, and Geolocation, served by
 * GeolocationProvider only to pages of the field's origin. When GEOLOC is set, the provider starts
 * once location permission is held. Its errors come back through errorObserver, which re-requests
 * permissions, starts a location-settings resolution whose answer arrives in onActivityResult, or
 * shows an error dialog.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.google.android.gms.common.api.ResolvableApiException;
import com.talvivo.sdk.AbstractLocationFinder;
import com.talvivo.sdk.R;
import com.talvivo.sdk.databinding.WprvActivityInfoWebViewBinding;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class InfoWebViewActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion();
    /**
     * Request codes that tell the permission callback and the settings-resolution result apart
     * from other requests.
     */
    public static final int REQ_LOCATION_PERMISSION = 4585;
    public static final int REQ_LOC_SETTINGS = 4685;
    public WprvActivityInfoWebViewBinding layout;
    private final Observer<Throwable> errorObserver;
    public GeolocationProvider geolocProvider;
    /**
     * Set once a settings resolution is launched and never cleared here, so later resolvable
     * errors show the error dialog instead of reopening the prompt.
     */
    private boolean resolutionStarted;

    public static final class Companion {
        private Companion() {
        }

        public final Intent getIntent(Context context, String url, boolean geoloc, long fieldId) {
            Intent intent = new Intent(context, InfoWebViewActivity.class);
            intent.putExtra("FIELD_ID", fieldId);
            intent.putExtra("URL", url);
            intent.putExtra("GEOLOC", geoloc);
            return intent;
        }
    }

    public InfoWebViewActivity() {
        // Built in the constructor so the observer exists before onCreate hands it to
        // GeolocationProvider.
        this.errorObserver = error -> handleLocationError(this, error);
    }

    public final void toastError() {
        Toast.makeText(this, getString(R.string.wprv_error_webview_launch), Toast.LENGTH_LONG).show();
    }

    /**
     * Throws when read before onCreate has set the provider, for instance after the early finish
     * for a missing URL.
     */
    public final GeolocationProvider getGeolocProvider() {
        GeolocationProvider geolocationProvider = this.geolocProvider;
        if (geolocationProvider != null) {
            return geolocationProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("geolocProvider");
        throw null;
    }

    public final WprvActivityInfoWebViewBinding getLayout() {
        WprvActivityInfoWebViewBinding wprvActivityInfoWebViewBinding = this.layout;
        if (wprvActivityInfoWebViewBinding != null) {
            return wprvActivityInfoWebViewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layout");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The provider is restarted only when the user accepted the settings change.
        if (requestCode == REQ_LOC_SETTINGS && resultCode == RESULT_OK) {
            getGeolocProvider().onCreate(this, this);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String fieldUrl = getIntent().getStringExtra("URL");
        final long fieldId = getIntent().getLongExtra("FIELD_ID", -1L);
        boolean geoloc = getIntent().getBooleanExtra("GEOLOC", false);
        // FIELD_ID defaults to -1, so a missing id or URL closes the activity before any view or
        // provider is created.
        if (fieldId == -1 || fieldUrl == null) {
            finish();
            return;
        }
        setGeolocProvider(new GeolocationProvider(this.errorObserver));
        setLayout(DataBindingUtil.setContentView(this, R.layout.wprv_activity_info_web_view));
        getLayout().tvTitle.setText("...");
        getLayout().tvClose.setOnClickListener(view -> closeActivity(this, view));
        getLayout().imgLock.setColorFilter(getResources().getColor(R.color.wprv_primary), PorterDuff.Mode.MULTIPLY);
        getLayout().webview.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch the page from the network rather than the WebView
        // cache.
        getLayout().webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getLayout().webview.getSettings().setGeolocationEnabled(true);
        // JavaScript in the page reaches these objects under the names given here, so the names
        // must stay as the page expects them.
        getLayout().webview.addJavascriptInterface(new SubmitCallback(new SubmitResultHandler(fieldId, this)), "talviVoFields");
        getLayout().webview.addJavascriptInterface(getGeolocProvider(), "Geolocation");
        getLayout().webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // the "Geolocation" interface answers only pages of the field's origin
                InfoWebViewActivity.this.getGeolocProvider().setPageAllowed(isFieldOrigin(url, fieldUrl));
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                InfoWebViewActivity.this.toastError();
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                InfoWebViewActivity.this.toastError();
            }
        });
        getLayout().webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants the browser geolocation prompt only to the field's origin; the false
                // retain flag keeps the answer from being remembered, so each request is checked
                // again.
                callback.invoke(origin, isFieldOrigin(origin, fieldUrl), false);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Uses the WebView's current title rather than the title argument.
                InfoWebViewActivity.this.getLayout().tvTitle.setText(InfoWebViewActivity.this.getLayout().webview.getTitle());
            }
        });
        // Permission is checked first; without it the provider starts only from
        // onRequestPermissionsResult.
        if (geoloc) {
            if (AbstractLocationFinder.hasLocationPermission(this)) {
                getGeolocProvider().onCreate(this, this);
            } else {
                requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, REQ_LOCATION_PERMISSION);
            }
        }
        getLayout().webview.loadUrl(fieldUrl);
    }

    @Override
    protected void onDestroy() {
        // The field is read directly because onCreate may have finished before creating the
        // provider, and the getter would throw.
        if (this.geolocProvider != null) getGeolocProvider().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQ_LOCATION_PERMISSION) {
            return;
        }
        // the request counts as accepted only if at least one location permission was granted
        boolean granted = false;
        // Empty grantResults, as when the request is interrupted, leaves granted false, so the
        // alert is shown and the activity closes.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
        }
        // Both location permission names must also appear in the request before the provider
        // starts; otherwise the alert is shown and the activity finishes.
        if (granted && Arrays.asList(permissions).contains("android.permission.ACCESS_FINE_LOCATION") && Arrays.asList(permissions).contains("android.permission.ACCESS_COARSE_LOCATION")) {
            getGeolocProvider().onCreate(this, this);
            return;
        }
        ToastUtil.showLongCenter(this, getString(R.string.wprv_alert_location_text));
        finish();
    }

    public final void setGeolocProvider(GeolocationProvider geolocProvider) {
        this.geolocProvider = geolocProvider;
    }

    public final void setLayout(WprvActivityInfoWebViewBinding layout) {
        this.layout = layout;
    }

    private static void handleLocationError(InfoWebViewActivity infoWebViewActivity, Throwable error) {
        // A SecurityException is treated as missing permission, so both permissions are requested
        // again on API 23 and up, the answer arriving in onRequestPermissionsResult.
        if (error instanceof SecurityException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                infoWebViewActivity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, REQ_LOCATION_PERMISSION);
            }
        } else {
            String message;
            String title;
            // The resolution is launched at most once per activity, and its answer comes back in
            // onActivityResult under REQ_LOC_SETTINGS.
            if (error instanceof ResolvableApiException && !infoWebViewActivity.resolutionStarted) {
                try {
                    // ask the user to change the location settings
                    infoWebViewActivity.startIntentSenderForResult(((ResolvableApiException) error).getResolution().getIntentSender(), REQ_LOC_SETTINGS, null, 0, 0, 0, null);
                    infoWebViewActivity.resolutionStarted = true;
                    return;
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution intent cannot be sent, its message is shown under a fixed
                    // title instead.
                    message = String.format(infoWebViewActivity.getString(R.string.wprv_alert_location_error_with_message), e.getLocalizedMessage());
                    title = "SendIntentException";
                }
            } else {
                title = infoWebViewActivity.getString(R.string.wprv_global_error);
                message = String.format(infoWebViewActivity.getString(R.string.wprv_alert_location_error_with_message), error.getLocalizedMessage());
            }
            ErrorDisplayer.displayError(infoWebViewActivity, title, message);
        }
    }

    /** Whether url has the scheme, host and port of the field's page. */
    private static boolean isFieldOrigin(String url, String fieldUrl) {
        Uri page = Uri.parse(url);
        Uri field = Uri.parse(fieldUrl);
        return String.valueOf(page.getScheme()).equalsIgnoreCase(field.getScheme()) && String.valueOf(page.getHost()).equalsIgnoreCase(field.getHost()) && page.getPort() == field.getPort();
    }

    private static void closeActivity(InfoWebViewActivity infoWebViewActivity, View view) {
        infoWebViewActivity.finish();
    }
}
