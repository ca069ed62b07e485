/*
 * Turns accelerometer readings into one of three screen orientations and reports each change to an
 * OrientationRequester. The Context constructor looks up the default accelerometer, register() and
 * unregister() start and stop delivery at UI rate, and onSensorChanged() checks each reading
 * against fixed ranges. The last reported value is kept in orientation, so a request is sent only
 * when the result changes.
 */
package app.ui.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.player.OrientationRequester;

import com.normedex.lib.utils.Log;

public final class OrientationDetector implements SensorEventListener {

    public SensorManager sensorManager;

    public Sensor sensor;

    public float[] accelerometerValues;

    /**
     * Last reported code: 1 portrait, 0 landscape, 8 reverse landscape. It starts at 0, so a first
     * landscape reading sends no request.
     */
    public int orientation;

    public OrientationRequester orientationRequester;

    /**
     * Leaves the sensor manager and sensor null, so register() and unregister() do nothing.
     */
    public OrientationDetector() {
    }

    public OrientationDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            Log.error("MobileOrientationDetector", " TYPE_ACCELEROMETER is NOT support");
        }
    }

    /** Starts listening to the accelerometer; a second call does not register twice. */
    public final void register() {
        if (sensorManager != null && sensor != null) {
            sensorManager.unregisterListener(this);
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public final void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent != null) {
            switch (sensorEvent.sensor.getType()) {
                // 1 is TYPE_ACCELEROMETER and 2 is TYPE_MAGNETIC_FIELD; only the accelerometer
                // values feed the checks below.
                case 1:
                    this.accelerometerValues = (float[]) sensorEvent.values.clone();
                    break;
                case 2:
                    float[] magneticValues = (float[]) sensorEvent.values.clone();
                    break;
                default:
                    return;
            }
            float[] values = this.accelerometerValues;
            float x = values[0];
            float y = values[1];
            float z = values[2];
            // Portrait is the negation of this test: -1 < x < 1, 5 < y < 10 and -10 < z < 10, all
            // exclusive. For example x 0.3, y 9.6, z 1.2 is portrait, while x 1.0 is not.
            if (x <= -1.0f || x >= 1.0f || y <= 5.0f || y >= 10.0f || z <= -10.0f || z >= 10.0f) {
                // Reverse landscape needs -10 < x < -5 with 0 < y < 5, so x -9.4, y 1.1, z 2.0
                // gives 8. A reading in no range leaves orientation unchanged.
                if (x < -5.0f && x > -10.0f && y < 5.0f && y > 0.0f && z > -10.0f && z < 10.0f) {
                    if (this.orientation != 8) {
                        this.orientation = 8;
                        Log.info("MobileOrientationDetector", " onRotationChange = SCREEN_ORIENTATION_REVERSE_LANDSCAPE");
                        OrientationRequester orientationRequester = this.orientationRequester;
                        if (orientationRequester != null) {
                            orientationRequester.requestOrientation(8);
                        }
                    }
                } else if (x > 5.0f && x < 10.0f && y < 5.0f && y > 0.0f && z > -10.0f && z < 10.0f && this.orientation != 0) {
                    // Landscape is the mirror range 5 < x < 10 with 0 < y < 5. The orientation
                    // check is part of the same condition, so a repeated reading does nothing.
                    this.orientation = 0;
                    Log.info("MobileOrientationDetector", " onRotationChange = SCREEN_ORIENTATION_LANDSCAPE");
                    OrientationRequester orientationRequester2 = this.orientationRequester;
                    if (orientationRequester2 != null) {
                        orientationRequester2.requestOrientation(0);
                    }
                }
            } else if (this.orientation != 1) {
                this.orientation = 1;
                Log.info("MobileOrientationDetector", " onRotationChange = SCREEN_ORIENTATION_PORTRAIT");
                OrientationRequester orientationRequester3 = this.orientationRequester;
                if (orientationRequester3 != null) {
                    orientationRequester3.requestOrientation(1);
                }
            }
        }
    }
}
