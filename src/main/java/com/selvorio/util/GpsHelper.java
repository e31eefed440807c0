/*
 * Compass that turns sensor events into an azimuth in degrees and passes it to one listener. start
 * picks the rotation-vector sensor, or the accelerometer and magnetic sensor pair when it is
 * absent, and stop unregisters from all of them. Between those calls, onSensorChanged fills the
 * shared rotation matrix, converts it to orientation angles and reports the first angle. The
 * pair's readings are kept between events because each event carries only one of the two.
 */
package com.selvorio.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 指南针：由旋转矢量传感器（没有时用加速度计加磁场传感器）算出方位角，0 到 360 度，正北为 0
 */
public class GpsHelper implements SensorEventListener {

    private final SensorManager sensorManager;
    private AzimuthListener azimuthListener;
    /**
     * The rotation matrix (3x3) and the azimuth/pitch/roll array are overwritten on each event, so
     * they hold only the latest result.
     */
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    private float[] gravity;
    private float[] geomagnetic;

    public GpsHelper(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setAzimuthListener(AzimuthListener azimuthListener) {
        this.azimuthListener = azimuthListener;
    }

    public void start() {
        Sensor rotationVector = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotationVector != null) {
            sensorManager.registerListener(this, rotationVector, SensorManager.SENSOR_DELAY_UI);
            // Returning here means the fallback pair is never registered alongside the rotation
            // vector.
            return;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // If either sensor of the pair is missing, nothing is registered and the listener is never
        // called.
        if (accelerometer != null && magnetic != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotation, event.values);
        } else {
            if (type == Sensor.TYPE_ACCELEROMETER) {
                // Copied so that the stored reading does not depend on the event's array after
                // this call returns.
                gravity = event.values.clone();
            } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic = event.values.clone();
            }
            // 两个传感器都有读数、且设备不在自由落体时才有方向
            if (gravity == null || geomagnetic == null
                    || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
                return;
            }
        }
        SensorManager.getOrientation(rotation, orientation);
        // getOrientation gives the azimuth in radians from -π to π. Adding 360 before taking the
        // remainder maps, for example, -90 to 270, so the result stays in 0 to 360.
        float azimuth = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        if (azimuthListener != null) {
            azimuthListener.onAzimuthChanged(azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface AzimuthListener {
        void onAzimuthChanged(float azimuth);
    }
}
