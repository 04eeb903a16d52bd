package stubs.device;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Stand-in for the phone's light sensor under Robolectric, which has none: the sensor manager holds a light
 * sensor, and a listener registered on it is told the room's light, {@value #LUX} lux, at once.
 */
@Implements(SensorManager.class)
public class RoomLight extends ShadowSensorManager {
    /** An ordinary lit room. */
    public static final float LUX = 300f;

    @Override
    @Implementation
    protected Sensor getDefaultSensor(int type) {
        if (type == Sensor.TYPE_LIGHT && super.getDefaultSensor(type) == null) {
            addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        }
        return super.getDefaultSensor(type);
    }

    @Override
    @Implementation
    protected boolean registerListener(SensorEventListener listener, Sensor sensor, int rate) {
        boolean registered = super.registerListener(listener, sensor, rate);
        if (registered && sensor.getType() == Sensor.TYPE_LIGHT) {
            listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{LUX})
                    .setTimestamp(System.nanoTime()).build());
        }
        return registered;
    }
}
