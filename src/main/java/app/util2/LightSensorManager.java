/*
 * Process-wide singleton that keeps the latest ambient light reading. start registers a listener
 * on the default light sensor. The listener stores each reading, and getLux returns it. stop
 * unregisters the listener but keeps the object, so getLux goes on returning the last value.
 */
package app.util2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

/**
 * description: 光线强度监听 <br/>
 */
public class LightSensorManager {
    private static LightSensorManager instance;
    private SensorManager sensorManager;
    private LightListener listener;
    private boolean registered = false;

    private LightSensorManager() {
    }

    public static LightSensorManager getInstance() {
        if (null == instance) {
            instance = new LightSensorManager();
        }
        return instance;
    }

    public float getLux() {
        if (null != listener) {
            return listener.lux;
        }
        // Returns -1 only while no listener exists, for example when start never ran or the device
        // has no light sensor. Before the first event arrives, it returns 0.
        return -1;
    }

    public void start(Context context) {
        if (registered) {
            return;
        }
        // Set even when no sensor is found, so a later start returns early instead of looking for
        // a sensor again.
        registered = true;
        // Uses the application context, so the singleton does not keep the caller's context alive.
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (null != lightSensor) {
            listener = new LightListener();
            sensorManager.registerListener(listener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }


    public void stop() {
        if (registered && null != sensorManager) {
            registered = false;
            sensorManager.unregisterListener(listener);
        }
    }

    private class LightListener implements SensorEventListener {

        private float lux;

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                // For a light sensor, values[0] holds the illuminance in lux.
                lux = event.values[0];
                Log.d("LightSensor","lux : "+lux);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }
}
