/*
 * Shows the volunteer check-in screen, where tapping button1 shows a long toast and then opens
 * VolunteerScan.
 */
package com.tellevia.ssd.mysmartjamaat

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast

class CheckInVolunteer : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.check_in_volunteer)
        // The cast throws ClassCastException if button1 in check_in_volunteer is not a Button.
        val btnvolunteerScan = findViewById<View>(R.id.button1) as Button
        btnvolunteerScan.setOnClickListener {
            Toast.makeText(this@CheckInVolunteer, "Click Ok", Toast.LENGTH_LONG).show()
            // This activity is not finished, so going back from VolunteerScan returns here.
            val i = Intent(this@CheckInVolunteer, VolunteerScan::class.java)
            startActivity(i)
        }
    }

    inner class getLoginVoluteer : AsyncTask<String?, String?, String?>() {
        override fun doInBackground(vararg params: String?): String? {
            TODO("Not yet implemented")
        }
    }
}
