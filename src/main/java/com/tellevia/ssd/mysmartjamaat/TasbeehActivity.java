/*
 * Runs a tasbeeh counter screen with a five-tab bar for moving to other screens. Each tap on the
 * touch button raises the shared count in pos, shows it in the heading and recolours the dome for
 * the 1–33, 34–66 and 67–100 bands. It vibrates at 33, 66 and 100, and wraps back to 000 on the
 * next tap. The reset button and the wrap both set the display to 000, pos to 0 and the dome to
 * green. Tab taps go through the activity's own onClick, which picks the target screen by view id.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The activity listens only for the five tab layouts; the reset and touch buttons get their own
 * anonymous listeners in onCreate.
 */
public class TasbeehActivity extends Activity implements View.OnClickListener {
    LinearLayout llTab1, llTab2, llTab3, llTab4, llTab5;
    /**
     * Current count, kept between 0 and 100 after each handler returns; both button handlers read
     * and write it.
     */
    int pos = 0;
    TextView tvHeading;
    Button btnReset;
    ImageButton btnTouch;
    LinearLayout llDome;
    MediaPlayer mediaPlayer;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tasbeeh);
        android.app.ActionBar actionBar = this.getActionBar();
        actionBar.setCustomView(R.layout.action_bar_text);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        TextView txtvw = (TextView) findViewById(R.id.mytext);
        txtvw.setText("Tasbeeh");
        llTab1 = (LinearLayout) findViewById(R.id.llTab1);
        llTab2 = (LinearLayout) findViewById(R.id.llTab2);
        llTab3 = (LinearLayout) findViewById(R.id.llTab3);
        llTab4 = (LinearLayout) findViewById(R.id.llTab4);
        llTab5 = (LinearLayout) findViewById(R.id.llTab5);

        // All five tabs share one listener, so onClick must tell them apart by view id.
        llTab1.setOnClickListener(this);
        llTab2.setOnClickListener(this);
        llTab3.setOnClickListener(this);
        llTab4.setOnClickListener(this);
        llTab5.setOnClickListener(this);

        tvHeading = (TextView) findViewById(R.id.tvHeading);
        btnReset = (Button) findViewById(R.id.btn_reset);
        btnTouch = (ImageButton) findViewById(R.id.btn_touch);
        llDome = (LinearLayout) findViewById(R.id.llDome);
        // Reset clears the count, display and dome together so they stay in step, then gives one
        // 500 ms vibration as feedback.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvHeading.setText("000");
                pos = 0;
                llDome.setBackgroundResource(R.drawable.tasbeeh_dome_subhan_allah_green);
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 500 milliseconds
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v1.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v1.vibrate(500);
                }
            }
        });

        btnTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count rises before any check, so the first tap shows 1 and the 101st tap
                // goes to the wrap branch.
                pos++;
                btnTouch.playSoundEffect(SoundEffectConstants.NAVIGATION_LEFT);
                // The bands are inclusive at the top: for example, 33 stays green, 34 turns blue
                // and 67 turns brown.
                if (pos <= 100) {
                    tvHeading.setText("" + pos);
                    if (pos <= 33)
                        llDome.setBackgroundResource(R.drawable.tasbeeh_dome_subhan_allah_green);
                    else if (pos <= 66)
                        llDome.setBackgroundResource(R.drawable.tasbeeh_dome_alhumdulillah_blue);
                    else if (pos <= 100)
                        llDome.setBackgroundResource(R.drawable.tasbeeh_dome_allahu_akbar_brown);
                    // These counts are the last tap of each 33-count band (100 ends the third), so
                    // the vibration marks a finished band.
                    if (pos == 33 || pos == 66 || pos == 100) {
                        Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        // Vibrate for 500 milliseconds
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            v1.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            v1.vibrate(500);
                        }
                    }
                } else {
                    // Reached only when pos is 101; the count is never shown as 101 but wraps
                    // straight to 000 with green.
                    Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // Vibrate for 500 milliseconds
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v1.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v1.vibrate(500);
                    }
                    tvHeading.setText("000");
                    pos = 0;
                    llDome.setBackgroundResource(R.drawable.tasbeeh_dome_subhan_allah_green);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // CLEAR_TOP brings an existing NamazTimings instance forward and finishes the activities
        // above it, instead of stacking a new copy.
        if (v.getId() == R.id.llTab1) {
            Intent intent = new Intent(getApplicationContext(), NamazTimings.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if (v.getId() == R.id.llTab2)
            startActivity(new Intent(getApplicationContext(), DonateActivity.class));
        else if (v.getId() == R.id.llTab3)
            startActivity(new Intent(getApplicationContext(), MessageActivity.class));
        else if (v.getId() == R.id.llTab4)
            startActivity(new Intent(getApplicationContext(), MediaActivity.class));
        else if (v.getId() == R.id.llTab5)
            startActivity(new Intent(getApplicationContext(), SideMenuMoreActivity.class));
    }
}
