/*
 * Listens to the orientation sensor and forwards the azimuth in degrees (values[0]) to a callback
 * when it moves more than one degree from the previous reading. start registers at UI rate only if
 * the sensor exists; stop unregisters and needs start to have run first.
 */
package com.drarotor.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class MyOrientationListener implements SensorEventListener {
    private Context mContext;
    private SensorManager mSensorManger;
    private Sensor mSensor;
    private OnOrientationListener onOrientationListener;
    /**
     * Previous sample, initially 0, updated on every event even when no callback fires, so turns
     * smaller than one degree per event never reach the listener.
     */
    private float lastX;

    public MyOrientationListener(Context context) {
        mContext=context;
    }
    public void start(){
        mSensorManger= (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if(mSensorManger!=null){
            mSensor=mSensorManger.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        if(mSensor!=null){
            mSensorManger.registerListener(this,mSensor,SensorManager.SENSOR_DELAY_UI);
        }
    }
    public void stop(){
        // mSensorManger is set only in start, so calling stop before start fails.
        mSensorManger.unregisterListener(this);
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType()==Sensor.TYPE_ORIENTATION){
            float x=event.values[0];
            if(Math.abs(x-lastX)>1.0f){
                if(onOrientationListener!=null){
                    onOrientationListener.onOrientationChanged(x);
                }
            }
            lastX=x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
    public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;
    }
    public interface  OnOrientationListener{
        void onOrientationChanged(float x);
    }

}
