/*
 * Shows one existing prayer-time reservation and lets the user change its brother and sister spot
 * counts or cancel it, using a SOAP web service through ksoap2. onCreate reads the reservation
 * from the launching Intent and from stored preferences, fills the form, and starts
 * HttpEditDetailsBookingSlots. That call sets the capacity, attendee and per-person limits that
 * the Submit check in onClick relies on. Submit and Cancel both open a confirmation dialog, which
 * uses strCheck to start either HttpBookNamazSlot or HttpCancelBookingNamazSlot. Each task shows
 * the shared progress dialog, calls the service off the main thread and parses the returned XML
 * with a SAX handler into a field list; on success it shows a dialog that leads back to
 * MyReservation.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerCancelBookedSlot;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerEditResrevBookedSlot;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerNamazBookedSlot;
import com.tellevia.advance.masjid.utils.GetCancelBookedSlot;
import com.tellevia.advance.masjid.utils.GetEditPerPersonBookedSlot;
import com.tellevia.advance.masjid.utils.GetEditResrevBookedSlot;
import com.tellevia.advance.masjid.utils.GetNamazBookedSlot;
import com.tellevia.advance.masjid.utils.MyReservedSlotMale;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * The activity is also the click listener for both buttons and all four plus/minus images. Its
 * fields hold the form state and the web call results, which the three AsyncTasks read and write
 * from their main-thread callbacks.
 */
public class EditReserveSpots extends Activity implements OnClickListener 
{
	
	Button btn_cancel,btn_submit;
	EditText edtBrothers, edtSisters;
	ImageView imgMPlus, imgMminus, imgFPlus, imgFminus;
	TextView txtDate, txtMasjidName, txtjamaatname, txtName, txtCapacityBro, txtCapacitySis;
	SharedPreferences sp_url, sp_usercode, sp_masjid;
	/**
	 * A single progress dialog is shared by all three tasks; each onPreExecute replaces it with a
	 * new one, and onPostExecute hides whichever was created last.
	 */
	ProgressDialog pDialog;
	String JamaatDate, selectCalDate, Masjid, JamaatName, JamaatTime, strBrothers, strSisters;
	String strBookSlot, UserCode, Namaz_Type, MasjidName, NamazID, Sequence_Id,  RMasjid_ID;
	String Capacity,Capacity_W,Attendees,Attendees_W,EnterSpot,EnterSpot_W,BrothersNo, SistersNo;
	String UserName, MasjidID, format24Date, DateFormate;
	int intBrothers, intSisters,attendees,capacity,enterSpot,SpotTotal;
	int attendees_W,capacity_W,enterSpot_W,SpotTotal_W,attendees1,attendees_W1, intSequenceID;
	/**
	 * intBrothersOld and intSistersOld keep the counts the reservation had on entry, so Submit can
	 * take them out of the server totals. intPerPerson stays 0 until the details call sets it; if
	 * the per-person list comes back empty, every nonzero request is refused with the maximum
	 * message.
	 */
	int intBrothersOld, intSistersOld, position, brothersCount, sistersCount, intPerPerson , EntBroAddSis, EntBroAddSis1, EntBroAddSis2;
	Dialog dialog, dialog_att;
	/**
	 * These lists are replaced as a whole by the parsed results. They start empty, so when a call
	 * fails onPostExecute sees size 0 and shows a toast.
	 */
	public List<MyReservedSlotMale> namazReservedMale = new ArrayList<MyReservedSlotMale>();
	public List<GetNamazBookedSlot> namaz_BookSlot = new ArrayList<GetNamazBookedSlot>();
	public List<GetCancelBookedSlot> namaz_CancelBookSlot = new ArrayList<GetCancelBookedSlot>();
	public List<GetEditResrevBookedSlot> editResrveBooked = new ArrayList<GetEditResrevBookedSlot>();
	public List<GetEditPerPersonBookedSlot> editPerPerson = new ArrayList<GetEditPerPersonBookedSlot>();
	
	/**
	 * The service endpoint is read from preferences in onCreate, and every HttpTransportSE is
	 * built from it.
	 */
	public String SOAP_ADDRESS; 
	/**
	 * Each operation has an action and a name: the action goes to HttpTransportSE.call, and the
	 * name builds the SoapObject together with NAMESPACE.
	 */
	public final String SOAP_ACTION_CANCEL_BOOK_SLOT = "http://tempuri.org/CancelAttendeeNamaz";
	public final String OPERATION_NAME_CANCEL_BOOK_SLOT = "CancelAttendeeNamaz";
	
	public final String SOAP_ACTION_EDIT_BOOK_SLOT = "http://tempuri.org/GetUserEditDetails";
	public final String OPERATION_NAME_EDIT_BOOK_SLOT = "GetUserEditDetails";
	
	public final String SOAP_ACTION_BOOK_SLOT = "http://tempuri.org/UpdateUserReservationDetails";
	public final String OPERATION_NAME_BOOK_SLOT = "UpdateUserReservationDetails";
	
	public final String NAMESPACE = "http://tempuri.org/";
	Object response = null;

	/**
	 * strMessage is the text shown in the result dialogs.
	 */
	String strMessage;
	/**
	 * strCheck records which button opened the confirmation dialog, "Submit" or "Cancel"; the
	 * dialog's OK handler compares it ignoring case.
	 */
	String strCheck;
	
	/**
	 * The per-person limit is appended to toastMgsMax7 when it is shown.
	 */
	String toastMgsMax7 = "Maximum Reservable Spots: ", toastMgsCapacity = "Spots requested exceeds Max available", 
			toastMgsEmpty = "Select Spots", toastMgsEnter0 ="Please Reserve minimum 1 spot";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.edit_reserve_spots);

		// Hides the default title and shows a custom layout, whose mytext view receives the screen
		// title below.
		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_text);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);

		TextView textTitle = (TextView) findViewById(R.id.mytext); 
		textTitle.setText("Edit / Cancel Reservation");
		
		// Each getString fallback is returned only when the key is missing from the preference
		// file.
		sp_url = getSharedPreferences("ConnectURL", Context.MODE_PRIVATE);
		SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
		Log.v("URL", SOAP_ADDRESS + "");
		
		sp_usercode = getSharedPreferences("config_info", Context.MODE_PRIVATE);
		UserCode = sp_usercode.getString("config_info_save", "iit").toString().trim();
		UserName = sp_usercode.getString("config_info_save_name", "iit").toString().trim();
		Log.v("UserName", UserName + "");
		
		sp_masjid = getSharedPreferences("masjid_list", Context.MODE_PRIVATE);
		MasjidID = sp_masjid.getString("spf_masjid_id", "iit").toString().trim();
		MasjidName = sp_masjid.getString("spf_masjid_name", "iit").toString().trim();
		
		txtName = (TextView) findViewById(R.id.NameShow);
		imgMPlus = (ImageView) findViewById(R.id.plus_male);
		imgMminus = (ImageView) findViewById(R.id.minus_male);
		imgFPlus = (ImageView) findViewById(R.id.plus_female);
		imgFminus = (ImageView) findViewById(R.id.minus_female);
		txtDate = (TextView) findViewById(R.id.txt_date);
		txtMasjidName = (TextView) findViewById(R.id.txt_Name);
		txtjamaatname = (TextView) findViewById(R.id.txt_jamaat_name);
		edtBrothers = (EditText) findViewById(R.id.edt_enterslot);
		edtSisters = (EditText) findViewById(R.id.edt_enterslot_female);
		btn_cancel = (Button) findViewById(R.id.btn_reserve_cancel);
		btn_submit = (Button) findViewById(R.id.btn_reserve);
		txtCapacityBro  = (TextView) findViewById(R.id.txt_capacity_bro);
		txtCapacitySis= (TextView) findViewById(R.id.txt_capacity_sis);		
		
		// All of these extras come from the launching screen; the update and cancel requests send
		// namaz_type, sequence_id and masjid_id unchanged.
		NamazID = getIntent().getStringExtra("namaz_id");
		Sequence_Id = getIntent().getStringExtra("sequence_id");
		Namaz_Type = getIntent().getStringExtra("namaz_type");
		JamaatDate = getIntent().getStringExtra("cal_date");
		Masjid = getIntent().getStringExtra("masjid_name");
		RMasjid_ID = getIntent().getStringExtra("masjid_id");
		JamaatName = getIntent().getStringExtra("jamaat_name");
		JamaatTime = getIntent().getStringExtra("jamaat_time");
		BrothersNo = getIntent().getStringExtra("brothers");
		SistersNo = getIntent().getStringExtra("sisters");
		DateFormate = getIntent().getStringExtra("date_formate");
		
		// Both extras must be integer strings: parseInt throws NumberFormatException on null or
		// non-numeric text, and onCreate does not catch it.
		intBrothersOld = Integer.parseInt(BrothersNo);
		intSistersOld = Integer.parseInt(SistersNo);

		txtName.setText(UserName);
		txtDate.setText(JamaatDate);
		txtMasjidName.setText(Masjid);
		txtjamaatname.setText(JamaatName + " " + JamaatTime);
		edtBrothers.setText(BrothersNo);
		edtSisters.setText(SistersNo);

		// brothersCount and sistersCount track the counts behind the plus and minus buttons, and they
		// start from the current reservation.
		brothersCount = Integer.parseInt(edtBrothers.getText().toString());
		sistersCount = Integer.parseInt(edtSisters.getText().toString());

		Date dateCurrent = new Date();
		// The current time is taken once at creation and sent as currentdate in the details
		// request. The date_formate extra becomes cal_date, while JamaatDate is only displayed.
		format24Date = new SimpleDateFormat("yyy-MM-dd HH:mm").format(dateCurrent);
		selectCalDate = DateFormate;
		
		// The details call starts before the listeners are attached; a Submit pressed before it
		// returns stops at the Attendees null check.
		new HttpEditDetailsBookingSlots().execute();

		btn_cancel.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		imgMPlus.setOnClickListener(this);
		imgMminus.setOnClickListener(this);
		imgFPlus.setOnClickListener(this);
		imgFminus.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) 
	{
		// Submit checks in this order: data loaded, both fields non-empty, each group within
		// capacity, the total within the per-person limit, at least one spot. Only then does it
		// ask for confirmation.
		if (v.getId() == R.id.btn_reserve) 
		{
			strCheck = "Submit";
			
			// Attendees stays null until HttpEditDetailsBookingSlots has returned data.
			if (Attendees == null) 
			{
				Toast.makeText(getApplicationContext(), "No data found..", Toast.LENGTH_LONG).show();
			}
			else if (edtBrothers.length() > 0 && edtSisters.length() >0 ) 
			{
				strBrothers = edtBrothers.getText().toString();
				strSisters = edtSisters.getText().toString();
				intSisters = Integer.parseInt(strSisters);
				intBrothers = Integer.parseInt(strBrothers);
				// intBrothers, intSisters and intSequenceID are set here, before validation, and
				// HttpBookNamazSlot sends them as brothers, sisters and edit_id.
				intSequenceID = Integer.parseInt(Sequence_Id);
				
				// The current attendee counts still include this user's previous reservation
				EnterSpot = edtBrothers.getText().toString();
				// Attendees, Capacity and their _W partners are set only in
				// HttpEditDetailsBookingSlots.onPostExecute; the check above waits for them.
				attendees1 = Integer.parseInt(Attendees);
				enterSpot = Integer.parseInt(EnterSpot);
				capacity = Integer.parseInt(Capacity);
				// Example: the server reports 40 of 50 brother spots and the user held 3, so
				// attendees is 37. Asking for 5 gives 42, which passes; asking for 14 gives 51,
				// which fails.
				attendees = attendees1 - intBrothersOld;
				SpotTotal = attendees + enterSpot;
				
			    EnterSpot_W = edtSisters.getText().toString();
				attendees_W1 = Integer.parseInt(Attendees_W);
				enterSpot_W = Integer.parseInt(EnterSpot_W);
				capacity_W = Integer.parseInt(Capacity_W);
				attendees_W = attendees_W1 - intSistersOld;
				SpotTotal_W = attendees_W + enterSpot_W;
				
				// Both groups must fit their own capacity; if either is over, only the capacity
				// toast appears.
				if(SpotTotal <= capacity && SpotTotal_W <= capacity_W )
				{
					// Example with intPerPerson 7: 4 brothers plus 3 sisters is 7 and passes; 4
					// plus 4 is 8 and shows "Maximum Reservable Spots: 7".
					EntBroAddSis = enterSpot + enterSpot_W;
					if(EntBroAddSis <= intPerPerson)
					{
						// A request with zero in one group and a positive count in the other is
						// accepted; only both at zero or below is refused.
						if ( enterSpot <= 0 &&  enterSpot_W <= 0) 
						{
							Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
						} 
						else 
						{
							AppearDisplayDialogBox("Are you sure you want to submit?");
						}
					}
					else 
				    {
						Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson , Toast.LENGTH_LONG).show();
					}
				}
				else 
			    {
					Toast.makeText(getApplicationContext(), toastMgsCapacity , Toast.LENGTH_LONG).show();
				}
			} 
			else 
			{
				Toast.makeText(getApplicationContext(),toastMgsEmpty, Toast.LENGTH_LONG).show();
			}

		} 
		else if (v.getId() == R.id.btn_reserve_cancel) 
		{
			strCheck = "Cancel";
			// Cancel needs no loaded data and no field check before it asks for confirmation.
			AppearDisplayDialogBox("Are you sure you want to cancel?");
		} 
		else if (v.getId() == R.id.plus_male) 
		{
			// Male plus reads the typed value again (an empty field counts as 0) before incrementing.
			if (brothersCount != -1) 
			{
				// parseInt throws on text that is not a whole number, and this handler does not
				// catch it.
				brothersCount = edtBrothers.length() > 0 ? Integer.parseInt(edtBrothers.getText().toString()) : 0;
				brothersCount = brothersCount + 1;
				edtBrothers.setText(brothersCount + "");
			} 
			else 
			{
				// This branch runs only when the counter holds -1; it resets the counter and the
				// field to 0.
				brothersCount = 0;
				edtBrothers.setText(brothersCount + "");
			}
		} 
		else if (v.getId() == R.id.minus_male) 
		{
			// Male minus reads the typed value again before decrementing, and stops at 0. Once the
			// counter is 0 it only writes 0 back.
			if (brothersCount != 0) 
			{
				brothersCount = edtBrothers.length() > 0 ? Integer.parseInt(edtBrothers.getText().toString()) : 0;
				// Math.max keeps the floor at 0. For example, a typed 0 with a stale counter of 2
				// stays 0 instead of becoming -1.
				brothersCount = Math.max(brothersCount - 1, 0);
				edtBrothers.setText(brothersCount + "");
			} 
			else 
			{
				brothersCount = 0;
				edtBrothers.setText(brothersCount + "");
			}
		}
		else if (v.getId() == R.id.plus_female) 
		{
			// Female plus, like male plus, reads the typed value again before incrementing.
			if(sistersCount != -1)
			{
				// An empty sisters field counts as 0, so the first press writes 1.
				sistersCount = edtSisters.length() > 0 ? Integer.parseInt(edtSisters.getText().toString()) : 0;
				sistersCount = sistersCount + 1;
				edtSisters.setText(sistersCount + "");
			}
			else
			{
				sistersCount = 0;
			}
		}
		else if (v.getId() == R.id.minus_female) 
		{
			if(sistersCount != 0)
			{
				// Reads the typed sisters value, decrements it and keeps it at 0 or above, the
				// same way as the male side.
				sistersCount = edtSisters.length() > 0 ? Integer.parseInt(edtSisters.getText().toString()) : 0;
				sistersCount = Math.max(sistersCount - 1, 0);
				edtSisters.setText(sistersCount + "");
			}
			else 
			{
				sistersCount = 0;
			}
		}

	}

	/**
	 * Builds a new confirmation dialog on each call and keeps it in the dialog field, so the OK
	 * and Cancel listeners can dismiss it.
	 */
	private void AppearDisplayDialogBox(String string) 
	{
		dialog = new Dialog(EditReserveSpots.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialogbox_msg);

		TextView msg = (TextView) dialog.findViewById(R.id.txtMessage);
		TextView msg1 = (TextView) dialog.findViewById(R.id.txtMessage1);
		Button ok = (Button) dialog.findViewById(R.id.btnOk);
		Button cancel = (Button) dialog.findViewById(R.id.btnCancel);
		msg.setText(string);
		msg1.setText("This will BLOCK you from the system and will notify Masjid Admins");
		// The warning line stays hidden and takes no space.
		msg1.setVisibility(View.GONE);

		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();

				// strCheck was set by the button that opened this dialog, so OK starts the task
				// that matches it; any value other than "Cancel" leads to the update.
				if(strCheck.equalsIgnoreCase("Cancel"))
				{
					new HttpCancelBookingNamazSlot().execute();
				}
				else
				{
					new HttpBookNamazSlot().execute();
				}

			}
		});

		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	
	/************************* CANCEL BOOKING SLOT *********************************/
	private class HttpCancelBookingNamazSlot extends AsyncTask<Void, Void, Void> 
	{
		/**
		 * Cancelling is the only task that sends sl_no. It uses Sequence_Id and Namaz_Type from
		 * the Intent.
		 */
		@Override
		protected void onPreExecute() 
		{
			pDialog = new ProgressDialog(EditReserveSpots.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			try 
			{
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME_CANCEL_BOOK_SLOT); 

				PropertyInfo slNo = new PropertyInfo();
				slNo.setName("sl_no");
				slNo.setValue(Sequence_Id);
				slNo.setType(Integer.class);
				request.addProperty(slNo);

				PropertyInfo propNamaz_Type = new PropertyInfo();
				propNamaz_Type.setName("namaz_type");
				propNamaz_Type.setValue(Namaz_Type);
				propNamaz_Type.setType(String.class);
				request.addProperty(propNamaz_Type);

				Log.i("GetCancelBookSlot-----!", request + "");

				SoapSerializationEnvelope env = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				// dotNet makes ksoap2 serialize the request in the form .NET ASMX services expect,
				// with namespace-qualified parameters.
				env.dotNet = true;
				env.setOutputSoapObject(request);

				HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);

				try 
				{
					httpTransport.call(SOAP_ACTION_CANCEL_BOOK_SLOT, env);
					env.getResponse().toString();

					SAXParserFactory parserFactory = SAXParserFactory.newInstance();
					SAXParser parser = parserFactory.newSAXParser();
					XMLReader xmlReader = parser.getXMLReader();
					HanldlerCancelBookedSlot hh = new HanldlerCancelBookedSlot();
					xmlReader.setContentHandler(hh);
					// The string form of the response is converted to bytes and parsed with SAX;
					// the handler collects the records it finds, and getCancelBookSlot returns
					// them.
					InputSource is = new InputSource(new ByteArrayInputStream(env.getResponse().toString().getBytes()));

					xmlReader.parse(is);

					namaz_CancelBookSlot = hh.getCancelBookSlot();
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} 
				catch (Exception e) 
				{
					Log.v("Error:", e.toString() + "");
				}

			} 
			catch (Exception ex) 
			{

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			pDialog.hide();
			try
			{
				// The cancel counts as done only when the first record's id equals "True" ignoring
				// case; any other value shows "No Cancelled Slot.".
				if (namaz_CancelBookSlot.size() > 0) 
				{
					if (namaz_CancelBookSlot.get(0).getCancelBookingSlot_Id().equalsIgnoreCase("True")) 
					{
						strMessage = "Spot Cancelled successful";
						// This calls the inner class's own dialogTaskStatus, which goes to
						// MyReservation; it does not call the activity's version, which only
						// finishes.
						dialogTaskStatus();
					}
					else
					{
						Toast.makeText(getApplicationContext(),"No Cancelled Slot.", Toast.LENGTH_SHORT).show();
					}
				} 
				else 
				{
					Toast.makeText(getApplicationContext(), "No data found.",Toast.LENGTH_SHORT).show();
				}
			} 
			catch (Exception e) 
			{
			}
			Log.v("on post execute", "Status Update changes..");

		}

		/**
		 * The dialog cannot be cancelled, so the user must press OK. OK starts MyReservation with
		 * CLEAR_TOP and NEW_TASK, which removes the activities above an existing MyReservation in
		 * its task.
		 */
		private void dialogTaskStatus()
		{
			dialog_att = new Dialog(EditReserveSpots.this);
			dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_att.setContentView(R.layout.custom_dialog_for_resolution);
			dialog_att.setCancelable(false);
			TextView textViewID1 = (TextView) dialog_att.findViewById(R.id.textViewId);
			TextView textViewID2 = (TextView) dialog_att.findViewById(R.id.textViewId1);
			textViewID1.setText(strMessage);
			textViewID2.setVisibility(View.GONE);
			Button btnOK = (Button) dialog_att.findViewById(R.id.btnDialogOk);

			btnOK.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					dialog_att.cancel();
					Intent goMainpage = new Intent(getApplicationContext(), MyReservation.class);
					goMainpage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					goMainpage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(goMainpage);
				}
			});
			dialog_att.show();
		}
	}

	
	/************************* UPDATE BOOKING SLOT *********************************/
	private class HttpBookNamazSlot extends AsyncTask<Void, Void, Void> 
	{
		@Override
		protected void onPreExecute() 
		{
			pDialog = new ProgressDialog(EditReserveSpots.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			try 
			{
				// The request carries edit_id, brothers, sisters and namaz_type, all captured at
				// the last Submit that passed validation.
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME_BOOK_SLOT);

				PropertyInfo propEditID = new PropertyInfo();
				propEditID.setName("edit_id");
				propEditID.setValue(intSequenceID);
				propEditID.setType(Integer.class);
				request.addProperty(propEditID);

				PropertyInfo propBrothers = new PropertyInfo();
				propBrothers.setName("brothers");
				propBrothers.setValue(intBrothers);
				propBrothers.setType(Integer.class);
				request.addProperty(propBrothers);

				PropertyInfo propSisters = new PropertyInfo();
				propSisters.setName("sisters");
				propSisters.setValue(intSisters);
				propSisters.setType(Integer.class);
				request.addProperty(propSisters);

				PropertyInfo propNamaz_Type = new PropertyInfo();
				propNamaz_Type.setName("namaz_type");
				propNamaz_Type.setValue(Namaz_Type);
				propNamaz_Type.setType(Integer.class);
				request.addProperty(propNamaz_Type);

				Log.i("UpdateUserReservationDetails-----!", request + "");

				SoapSerializationEnvelope env = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				env.dotNet = true;
				env.setOutputSoapObject(request);

				HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);

				try 
				{
					httpTransport.call(SOAP_ACTION_BOOK_SLOT, env);
					env.getResponse().toString();

					SAXParserFactory parserFactory = SAXParserFactory.newInstance();
					SAXParser parser = parserFactory.newSAXParser();
					XMLReader xmlReader = parser.getXMLReader();
					HanldlerNamazBookedSlot hh = new HanldlerNamazBookedSlot();
					xmlReader.setContentHandler(hh);
					InputSource is = new InputSource(new ByteArrayInputStream(env.getResponse().toString().getBytes()));

					xmlReader.parse(is);

					namaz_BookSlot = hh.getNamazBookSlot();
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} 
				catch (Exception e) 
				{
					Log.v("Error:", e.toString() + "");
				}

			} 
			catch (Exception ex) 
			{

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			pDialog.hide();

			try
			{
				// The update counts as done when the first record has a non-empty id; an empty id
				// or an empty list shows the same "No data found." toast.
				if (namaz_BookSlot.size() > 0) 
				{
					String cancelId = namaz_BookSlot.get(0).getBook_Slot_Id().toString();
					if (cancelId.length() > 0) 
					{
						strMessage = "Spot Updated Successful";
						dialogTaskStatusUpdated();
					} 
					else 
					{
						Toast.makeText(getApplicationContext(), "No data found.",
								Toast.LENGTH_SHORT).show();
					}
				} 
				else 
				{
					Toast.makeText(getApplicationContext(), "No data found.",
							Toast.LENGTH_SHORT).show();
				}
			} 
			catch (Exception e) 
			{

			}
			Log.v("on post execute", "Status Update changes..");

		}

		/**
		 * Works like the cancel task's dialog, but shows the update message before returning to
		 * MyReservation.
		 */
		private void dialogTaskStatusUpdated()
		{
			dialog_att = new Dialog(EditReserveSpots.this);
			dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_att.setContentView(R.layout.custom_dialog_for_resolution);
			dialog_att.setCancelable(false);
			TextView textViewID1 = (TextView) dialog_att.findViewById(R.id.textViewId);
			TextView textViewID2 = (TextView) dialog_att.findViewById(R.id.textViewId1);
			textViewID1.setText(strMessage);
			textViewID2.setVisibility(View.GONE);
			Button btnOK = (Button) dialog_att.findViewById(R.id.btnDialogOk);

			btnOK.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					dialog_att.cancel();
					Intent goMainpage = new Intent(getApplicationContext(), MyReservation.class);
					goMainpage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					goMainpage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(goMainpage);
				}
			});
			dialog_att.show();
		}
	}

	
	/************************* EDIT DETAILS BOOKING SLOT *********************************/
	private class HttpEditDetailsBookingSlots extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(EditReserveSpots.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try 
			{
				// The request carries six parameters: the user code as reg_id, the calendar date,
				// the namaz id, the masjid id from the Intent, the current time and the namaz
				// type.
				SoapObject request = new SoapObject(NAMESPACE,OPERATION_NAME_EDIT_BOOK_SLOT);

				PropertyInfo reg_id = new PropertyInfo();
				reg_id.setName("reg_id");
				reg_id.setValue(UserCode);
				reg_id.setType(Integer.class);
				request.addProperty(reg_id);

				PropertyInfo cal_date = new PropertyInfo();
				cal_date.setName("cal_date");
				cal_date.setValue(selectCalDate);
				cal_date.setType(String.class);
				request.addProperty(cal_date);

				PropertyInfo propNamazId = new PropertyInfo();
				propNamazId.setName("namaz_id");
				propNamazId.setValue(NamazID);
				propNamazId.setType(String.class);
				request.addProperty(propNamazId);

				PropertyInfo propMasjid_ID = new PropertyInfo();
				propMasjid_ID.setName("masjid_id");
				propMasjid_ID.setValue(RMasjid_ID);
				propMasjid_ID.setType(Integer.class);
				request.addProperty(propMasjid_ID);

				PropertyInfo propNow = new PropertyInfo();
				propNow.setName("currentdate");
				propNow.setValue(format24Date);
				propNow.setType(String.class);
				request.addProperty(propNow);
				
				PropertyInfo propNamazType = new PropertyInfo();
				propNamazType.setName("namaz_type");
				propNamazType.setValue(Namaz_Type);
				propNamazType.setType(String.class);
				request.addProperty(propNamazType);

				Log.i("GetUserEditDetails-----!", request + "");

				SoapSerializationEnvelope env = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				env.dotNet = true;
				env.setOutputSoapObject(request);

				HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);

				try
				{
					httpTransport.call(SOAP_ACTION_EDIT_BOOK_SLOT, env);
					Log.v("UserEditDetails-----!", env.getResponse().toString() + "");

					SAXParserFactory parserFactory = SAXParserFactory.newInstance();
					SAXParser parser = parserFactory.newSAXParser();
					XMLReader xmlReader = parser.getXMLReader();
					HanldlerEditResrevBookedSlot hg = new HanldlerEditResrevBookedSlot();
					xmlReader.setContentHandler(hg);
					InputSource is = new InputSource(new ByteArrayInputStream(env.getResponse().toString().getBytes()));
					xmlReader.parse(is);
					// The handler returns two lists from one response: capacity and attendee
					// records, and the per-person limit.
					editResrveBooked = hg.getEditBookSlot();
					editPerPerson = hg.getEditPerBookSlot();
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} 
				catch (Exception e) 
				{
					Log.v("Error:", e.toString() + "");
				}

			} 
			catch (Exception e)
			{

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			pDialog.hide();
			try 
			{
				// Only the first record is used. Its four values are stored as strings, and Submit
				// parses them again on each press.
				if (editResrveBooked.size() > 0)
				{
					Capacity = editResrveBooked.get(0).getCheckIn_Capacity().toString();
					Capacity_W = editResrveBooked.get(0).getCheckIn_Capacity_W().toString();
					Attendees = editResrveBooked.get(0).getCheckIn_Attendees().toString();
					Attendees_W = editResrveBooked.get(0).getCheckIn_Attendees_W().toString();

					// Each label shows attendees over capacity, for example "40/50".
					txtCapacityBro.setText(Attendees + "/" + Capacity);
					txtCapacitySis.setText(Attendees_W + "/" + Capacity_W);
					
					int attendeesBro = Integer.parseInt(Attendees);
					int attendeesSis = Integer.parseInt(Attendees_W);
					int CapacityBro = Integer.parseInt(Capacity);
					int CapacitySis = Integer.parseInt(Capacity_W);
					
					// If either group is already over capacity, the activity's dialogTaskStatus
					// opens, and its OK closes this screen, so no edit happens here.
					if(attendeesBro > CapacityBro || attendeesSis > CapacitySis)
					{
						strMessage = "To Edit/Cancel Reservation, Please use Reserve Salah page";
						dialogTaskStatus();
					}
				} 
				else 
				{
					Toast.makeText(getApplicationContext(), "No data found..", Toast.LENGTH_LONG).show();
				}
				
				// The per-person list is checked separately from the first list, so a response
				// missing both can show two toasts.
				if (editPerPerson.size() > 0)
				{
					String perPerson = editPerPerson.get(0).getCheckIn_PerPerson().toString();
					intPerPerson = Integer.parseInt(perPerson);
				} 
				else 
				{
					// With no per-person record, intPerPerson keeps its previous value, which is 0
					// on first load.
					Toast.makeText(getApplicationContext(), "No data found..", Toast.LENGTH_LONG).show();
				}
			} 
			catch (Exception e) 
			{
			}
			Log.v("on post execute", "Status Update changes..");
		}
	}
	
	/**
	 * Unlike the task dialogs, OK here finishes the activity and goes back to the previous screen,
	 * then closes the dialog.
	 */
	private void dialogTaskStatus()
	{
		dialog_att = new Dialog(EditReserveSpots.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_att.setContentView(R.layout.custom_dialog_for_resolution);
		dialog_att.setCancelable(false);
		TextView textViewID1 = (TextView) dialog_att.findViewById(R.id.textViewId);
		TextView textViewID2 = (TextView) dialog_att.findViewById(R.id.textViewId1);
		textViewID1.setText(strMessage);
		textViewID2.setVisibility(View.GONE);
		Button btnOK = (Button) dialog_att.findViewById(R.id.btnDialogOk);

		btnOK.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				finish();
				dialog_att.cancel();
				
			}
		});
		dialog_att.show();
	}
	
	/**
	 * Pointer capture changes are ignored.
	 */
	@Override
	public void onPointerCaptureChanged(boolean hasCapture)
	{
		
	}

}
