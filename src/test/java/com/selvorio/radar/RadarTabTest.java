/*
 * Drives the radar tab of MainActivity by feeding it Robolectric sensor, location and GNSS events
 * and reading back its views. Each test opens the activity through open, which optionally grants
 * location permissions, registers a rotation-vector sensor and switches to the radar tab. The
 * helpers turn, fix and confirm push one event or dialog press and then idle the main looper, so
 * every assertion sees settled UI. MyApplication's static location fields outlive a test, so they
 * are cleared after each one.
 */
package com.selvorio.radar;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.selvorio.MyApplication;
import com.selvorio.R;
import com.selvorio.Screens;
import com.selvorio.act.MainActivity;
import com.selvorio.util.PermissionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Radar tab of MainActivity fed by sensor, location and GNSS shadows. */
@RunWith(RobolectricTestRunner.class)
public class RadarTabTest {
    private MainActivity a;
    /**
     * Shadows of the activity's system services; they are only valid after open has started the
     * activity.
     */
    private ShadowLocationManager lm;
    private ShadowSensorManager sm;
    /**
     * The only sensor the tab listens to here; it must be added before the radar tab is shown, or
     * there is nothing to register against.
     */
    private final Sensor rot = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
    /**
     * Elapsed realtime of the last simulated fix, in nanoseconds; each fix advances it so every
     * location is newer than the one before.
     */
    private long t;

    @After
    public void reset() {
        // Both fields are static on MyApplication, so a fix left from one test would leak into the
        // next.
        MyApplication.location = null;
        MyApplication.myLocation = null;
    }

    private void open(boolean granted) {
        // Permissions are granted before the activity starts so that the tab sees them from its
        // first check.
        if (granted) grant();
        a = Screens.startMain();
        lm = shadowOf(a.getSystemService(LocationManager.class));
        sm = shadowOf(a.getSystemService(SensorManager.class));
        // Added after start but before the tab click, so the listener is registered when the tab
        // becomes visible.
        sm.addSensor(rot);
        click(R.id.tabRadar);
    }

    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        Screens.idle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Device flat, heading deg: rotation about z by -deg. */
    private void turn(double deg) {
        // Half-angle for a unit quaternion about z; the vector is (0, 0, sin h, cos h). For
        // example, turn(90) gives h = -π/4, so the z and w values are about -0.7071 and 0.7071.
        double h = Math.toRadians(-deg) / 2;
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(rot,
                new float[]{0, 0, (float) Math.sin(h), (float) Math.cos(h)}).build());
        Screens.idle();
    }

    private void fix(double lat, double lng) {
        Location l = new Location(GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Each call adds 60 seconds, so a later fix can never be taken for an older, stale one.
        l.setElapsedRealtimeNanos(t += 60_000_000_000L);
        lm.simulateLocation(l);
        Screens.idle();
    }

    private AlertDialog confirm(String message) {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Checks the dialog text before pressing the positive button, so the wrong dialog cannot
        // be confirmed by mistake.
        assertEquals(message, shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        return d;
    }

    @Test
    public void compassHeadingAndStop() {
        open(false);
        turn(200.4);
        assertEquals("200°S", text(R.id.azimuthText));
        // 200.6 still reads 200, so the heading is cut to whole degrees rather than rounded.
        turn(200.6);
        assertEquals("200°S", text(R.id.azimuthText));
        turn(10);
        assertEquals("10°N", text(R.id.azimuthText));
        // Leaving the tab must unregister the sensor listener; coming back registers exactly one,
        // and pausing the activity removes it again.
        click(R.id.tabSearch);
        assertTrue(sm.getListeners().isEmpty());
        click(R.id.tabRadar);
        assertEquals(1, sm.getListeners().size());
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
        assertTrue(sm.getListeners().isEmpty());
    }

    @Test
    public void grantedLocateStartsAndFixShowsCoordinates() {
        open(false);
        grant();
        click(R.id.locateButton);
        // With permission already held, locate starts at once and shows no dialog.
        assertNull(ShadowAlertDialog.getLatestDialog());
        // A fix at (0, 0) is treated as no fix: coordinates stay "--" and the locate button stays
        // visible.
        fix(0, 0);
        assertEquals("--", text(R.id.latitudeText));
        assertEquals(View.VISIBLE, a.findViewById(R.id.locateButton).getVisibility());
        fix(39.9075, 116.39723);
        // 39.9075° has 0.9075 × 60 = 54.45 minutes, so 54', and 0.45 × 60 = 27.00 seconds. For
        // 116.39723, 0.39723 × 60 = 23.8338 gives 23', and 0.8338 × 60 ≈ 50.03".
        assertEquals("39°54'27.00\"", text(R.id.latitudeText));
        assertEquals("116°23'50.03\"", text(R.id.longitudeText));
        // A real fix hides the locate button and is also stored on both MyApplication fields.
        assertEquals(View.GONE, a.findViewById(R.id.locateButton).getVisibility());
        assertEquals(39.9075, MyApplication.location.getLatitude(), 0);
        assertEquals(116.39723, MyApplication.myLocation.getLongitude(), 0);
    }

    @Test
    public void gnssStatusShowsUsedOfSeenOnRadar() {
        open(true);
        GnssStatus.Builder b = new GnssStatus.Builder();
        for (int i = 0; i < 23; i++) {
            // Arguments are constellation, svid, cn0, elevation, azimuth and flags; only the first
            // 8 satellites are marked used in fix, giving 8 used out of 23 seen.
            b.addSatellite(GnssStatus.CONSTELLATION_GPS, i + 1, 30, 3 * i, 15 * i,
                    true, true, i < 8, false, 0, false, 0);
        }
        lm.sendGnssStatus(b.build());
        Screens.idle();
        assertEquals("8/23", text(R.id.satelliteCountText));
        turn(90);
        int[] n = {0};
        // A Canvas stub that counts drawCircle calls, so the drawing can be checked without
        // rendering pixels.
        a.findViewById(R.id.radarView).draw(new Canvas() {
            @Override
            public void drawCircle(float x, float y, float r, Paint p) {
                n[0]++;
            }
        });
        // One circle per satellite plus three more drawn by the radar view itself.
        assertEquals(3 + 23, n[0]);
        // started but never shown, the tab stops listening when it is destroyed
        MainActivity hidden = Screens.startMain();
        TextView count = hidden.findViewById(R.id.satelliteCountText);
        String before = count.getText().toString();
        // This second activity never showed the radar tab; after it is destroyed, a GNSS status
        // must not reach its views.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(hidden);
        shadowOf(hidden.getSystemService(LocationManager.class)).sendGnssStatus(b.build());
        Screens.idle();
        assertEquals(before, count.getText().toString());
    }

    @Test
    public void locateAsksGpsThenPermission() {
        open(false);
        // GPS off makes locate ask for GPS first; permission is only asked about once GPS is back
        // on.
        lm.setProviderEnabled(GPS_PROVIDER, false);
        click(R.id.locateButton);
        confirm("您的GPS未打开，某些功能不能使用，请打开GPS");
        // The GPS dialog's positive button opens location settings for a result, and the flow
        // resumes only when that result arrives.
        Intent gps = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, gps.getAction());
        lm.setProviderEnabled(GPS_PROVIDER, true);
        shadowOf(a).receiveResult(gps, 0, null);
        Screens.idle();
        confirm(PermissionUtils.permissionHint());
        Intent app = shadowOf(a).getNextStartedActivityForResult().intent;
        // The permission dialog opens this app's details screen, identified by a package URI.
        assertEquals("package:com.selvorio", app.getDataString());
        // Permission is still missing, so this fix must be ignored.
        fix(30, 120);
        assertEquals("--", text(R.id.latitudeText));
        grant();
        shadowOf(a).receiveResult(app, 0, null);
        Screens.idle();
        fix(30.5, 120);
        // 30.5° is 30° and 0.5 × 60 = 30 minutes, with 0 seconds.
        assertEquals("30°30'00.00\"", text(R.id.latitudeText));
    }
}
