package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Points a needle toward fixed destination coordinates, using the orientation sensor's azimuth.
 */
public class QiblaDirectionCompass extends Activity implements
        SensorEventListener {
    // define the display assembly compass picture
    private ImageView image, arrow;
    // record the compass picture angle turned

    private float currentDegree = 0f;
    // record the needle in the compass picture angle turned
    private float currentDegreeNeedle = 0f;
    // device sensor manager
    private SensorManager mSensorManager;
    // TextView that will tell the user what degree is he heading
    TextView tvHeading;
    Context context;
    private GpsTracker gpsTracker;
    // default user location: 17.9104° N, 77.5199° E
    double longi = 77.5199;
    double lati = 17.9104;
    double alti = 710;
    /**
     * The bearing is computed from these fixed coordinates until getLocation replaces them with
     * the GPS reading.
     */
    Location userLoc = new Location(
            "service Provider");
    double latitude;
    double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // our compass image
        setContentView(R.layout.qibla_direction_compass);
        // Set Action Bar
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.action_bar_text);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        TextView textTitle = (TextView) findViewById(R.id.mytext);
        textTitle.setText("Qibla Direction");


        image = (ImageView) findViewById(R.id.imageCompass);
        // arrow
        arrow = (ImageView) findViewById(R.id.needle);

        // TextView that will tell the user what degree is he heading
        tvHeading = (TextView) findViewById(R.id.heading);

        userLoc.setLongitude(longi);
        userLoc.setLatitude(lati);
        userLoc.setAltitude(alti);

        // initialize your android device sensor capabilities
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        getLocation();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    int grantResult = grantResults[0];
                }
                return;
            }

        }
    }

    void getLocation(){
        gpsTracker = new GpsTracker(this);

        if(gpsTracker.canGetLocation()){

            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            userLoc.setLatitude(latitude);
            userLoc.setLongitude(longitude);
            tvHeading.setText("Location: \n"+String.valueOf(latitude)+"\n"+String.valueOf(longitude));

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // for the system's orientation sensor registered listeners
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // to stop the listener and save battery
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // get the angle around the z-axis rotated
        float degree = Math.round(event.values[0]);
        float angle = Math.round(event.values[0]);

        Location destinationLoc = new Location(
                "service Provider");
        destinationLoc.setLatitude(21.422487);
        destinationLoc.setLongitude(39.826206);

        // bearingTo returns -180..180 degrees east of true north; for example, -45 becomes 315.
        float bearTo=userLoc.bearingTo(destinationLoc);

        //bearing must be in 0-360
        if (bearTo < 0) {
            bearTo = bearTo + 360;
        }

        // Declination is looked up at the user's location. It is positive east, in degrees.
        GeomagneticField geomagneticField = new GeomagneticField(
                Double.valueOf(userLoc.getLatitude()).floatValue(), Double
                .valueOf(userLoc.getLongitude()).floatValue(), Double.valueOf(
                userLoc.getAltitude()).floatValue(),
                System.currentTimeMillis());
        // get the mangnetic declination
        angle += geomagneticField.getDeclination();

// factor the Compass and QiblaDirection together and compute the bearing.
        float bearing = bearTo - angle;

// bearing must be in 0-360
        if (bearing < 0) {
            bearing += 360;
        }

        // show the location and the heading
        tvHeading.setText("Location: \n"+String.valueOf(latitude)+"\n"+String.valueOf(longitude+"\n\nHeading: " + Float.toString(degree) + " degrees"));

        // create a rotation animation (reverse turn degree degrees)
        RotateAnimation raNeedle = new RotateAnimation(
                currentDegreeNeedle,
                bearing,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        // how long the animation will take place
        raNeedle.setDuration(210);
        // keep the final state after the animation ends
        raNeedle.setFillAfter(true);

        // Saved so the next animation starts where this one ended, which avoids a jump back to 0.
        currentDegreeNeedle = bearing;
        arrow.startAnimation(raNeedle);


        // create a rotation animation (reverse turn degree degrees)
        RotateAnimation raFirst = new RotateAnimation( currentDegree,
                -degree,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        // how long the animation will take place
        raFirst.setDuration(210);
        // keep the final state after the animation ends
        raFirst.setFillAfter(true);

        // The dial turns opposite to the heading, which keeps its north mark pointing at magnetic
        // north.
        currentDegree = -degree;
        image.startAnimation(raFirst);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
