/*
 * Keeps one shared gyroscope reader whose latest three axis readings callers fetch as strings
 * through getValues. It is used as a lifecycle observer. On resume it gets the SensorManager once
 * and then registers for gyroscope events at UI rate. On pause it unregisters and blanks the
 * readings, so values are live only between those two events. Each event overwrites the same array
 * that getValues returns, so callers see later updates through any reference they keep.
 */
package com.norrotix.wlkd.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.common.DebugLog;
import app.common.AppHolder;

public class SensorUtils implements LifecycleObserver {

    /**
     * The values start as "0" until the first event arrives, and become empty strings after any
     * pause.
     */
    public String[] values = {"0", "0", "0"};

    public SensorManager sensorManager;

    public final SensorEventListener listener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only gyroscope events are copied, so other sensor types delivered to this listener
            // leave the values unchanged.
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                if (values == null) {
                    values = new String[]{"", "", ""};
                }
                values[0] = "" + event.values[0];
                values[1] = "" + event.values[1];
                values[2] = "" + event.values[2];
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public static SensorUtils getInstance() {
        return InstanceHolder.instance;
    }

    public String[] getValues() {
        return values;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        DebugLog.logDebug("TAG", "Activity--> onPause");
        if (listener != null && sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
        if (values != null) {
            // Blanking rather than keeping the last reading means callers get empty strings while
            // paused and no stale motion.
            values[0] = "";
            values[1] = "";
            values[2] = "";
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        DebugLog.logDebug("TAG", "Activity--> onResume");
        // The SensorManager is fetched lazily from the application context and reused on later
        // resumes.
        if (sensorManager == null) {
            sensorManager = (SensorManager) (AppHolder.getApplication().getSystemService(Context.SENSOR_SERVICE));
        }
        if (listener != null) {
            sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * The instance is created when getInstance first loads this holder class.
     */
    public static class InstanceHolder {

        public static final SensorUtils instance = new SensorUtils();
    }

    private SensorUtils() {
    }
}
