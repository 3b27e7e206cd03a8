package com.tellevia.ssd.mysmartjamaat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import com.tellevia.advance.masjid.utils.GetNamazBookedSlot;
import com.tellevia.advance.masjid.utils.GetNamazDetails;
import com.tellevia.advance.masjid.utils.ReservedSlotDetails;
import java.util.ArrayList;
import java.util.List;

/**
 * Booking screen for the daily prayers and up to five Juma slots. Each reserve button works on a
 * fixed index of namazOpenDetails: Fajr 0, Zuhr 1, Asr 2, Maghrib 3, Isha 4, Juma 5, Juma2 6,
 * Juma3 7, Juma4 8, Juma5 9. The list order must follow that mapping.
 */
public class SpecialSalahReserveSpots extends Activity implements View.OnClickListener {

	/**
	 * This list is static, so every instance of this Activity shares it and sees the latest values
	 * loaded.
	 */
	private static List<GetNamazDetails> namazOpenDetails = new ArrayList<GetNamazDetails>();
	/**
	 * Reserved entries are matched to a prayer by comparing getReservedSlot_Name_Id with the open
	 * entry's getBookSlot_Name_Id.
	 */
	public List<ReservedSlotDetails> namazReservedDetails = new ArrayList<ReservedSlotDetails>();
	public List<GetNamazBookedSlot> namaz_BookSlot = new ArrayList<GetNamazBookedSlot>();
	/**
	 * One reserve button per prayer. Each one toggles between booking and cancelling according to
	 * its label.
	 */
	Button btnFajrReserve, btnZuhrReserve, btnAsrReserve, btnMaghribReserve, btnIshaReserve,
			btnJumaReserve, btnJuma2Reserve, btnJuma3Reserve, btnJuma4Reserve, btnJuma5Reserve;
	/**
	 * Counts entered for the section read against getBookSlot_Reserved_Slot and
	 * getBookSlot_Capacity.
	 */
	EditText edtFajrEnterSlot, edtZuhrEnterSlot, edtAsrEnterSlot, edtMaghribEnterSlot,
			edtIshaEnterSlot, edtJumaEnterSlot, edtJuma2EnterSlot,
			edtJuma3EnterSlot, edtJuma4EnterSlot, edtJuma5EnterSlot;
	/**
	 * _W fields hold the count for the section read against getBookSlot_Reserved_Woman and
	 * getBookSlot_Capacity_Woman.
	 */
	EditText edtFajrEnterSlot_W, edtZuhrEnterSlot_W, edtAsrEnterSlot_W, edtMaghribEnterSlot_W,
			edtIshaEnterSlot_W, edtJumaEnterSlot_W, edtJuma2EnterSlot_W,
			edtJuma3EnterSlot_W, edtJuma4EnterSlot_W, edtJuma5EnterSlot_W;
	/**
	 * This is the upper limit on the combined count of both sections in one request.
	 */
	int intPerPerson;
	String EnterSpot;
	String Attendees;
	String Capacity;
	String EnterSpot_W;
	String Attendees_W;
	String Capacity_W;
	/**
	 * These are scratch values that every reserve click overwrites, so they only hold meaning for
	 * the click in progress.
	 */
	int SpotTotal, SpotTotal_W, enterSpot, attendees, capacity,
    enterSpot_W, attendees_W, capacity_W, EntBroAddSis;
	String strBookingCancel;
	String strBookSlot;
	String strBookSlotWoman;
	String strNamazID;
	String toastMgsMax7;
	String toastMgsCapacity;
	String toastMgsEmpty;
	String toastMgsEnter0;

    @Override
	public void onClick(View v) {

		if (v.getId() == R.id.btn_fajrreserve) {
			// These values are stored in fields rather than locals. The full-section rules below
			// overwrite them with "0", so they must be read before those checks run.
			strBookSlot = edtFajrEnterSlot.getText().toString();
			strBookSlotWoman = edtFajrEnterSlot_W.getText().toString();
			// The button's label decides the mode. Any label other than "Reserve" or "Cancel"
			// makes the click do nothing.
			if (btnFajrReserve.getText().equals("Reserve")) {
				// Both fields must be filled even when only one section is wanted. The user enters
				// 0 in the other one.
				if (edtFajrEnterSlot.length() > 0 && edtFajrEnterSlot_W.length() > 0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {
						// Only index 0 is used. If namazOpenDetails has no entries, the loop body
						// never runs and no toast is shown.
						if (i == 0) {
							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtFajrEnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							// Integer.parseInt throws NumberFormatException if a field or server
							// value is not a plain integer. Blank fields never reach this point
							// because of the length check above.
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							// This is the total after the booking, for example 45 reserved plus 3
							// entered gives 48.
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtFajrEnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							// This is the same total for the women's section, for example 10
							// reserved plus 2 entered gives 12.
							SpotTotal_W = enterSpot_W + attendees_W;

							// When the men's section is already full, the men's request is zeroed
							// instead of refused. The check below then passes, so a women-only
							// booking can still go through. For example, with capacity 50,
							// attendees 50 and 3 entered, enterSpot, SpotTotal and strBookSlot all
							// become 0.
							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;
								strBookSlot = "0";
							}
							// This is the same rule for the women's section. If both sections are
							// full, both requests become 0, and the user sees toastMgsEnter0
							// rather than toastMgsCapacity.
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;
								strBookSlotWoman = "0";
							}
							// Each section is checked against its own capacity. For example, with
							// capacity 50, attendees 45 and 6 entered, SpotTotal is 51 and the
							// capacity toast is shown. Entering exactly the remaining 5 gives 50
							// and is allowed.
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								// The per-request limit covers men and women together. For
								// example, with intPerPerson 7, 4 men plus 3 women passes but 4
								// plus 4 is refused. The refusal toast appends the limit to
								// toastMgsMax7.
								if (EntBroAddSis <= intPerPerson) {
									// A request is sent only if at least one section asks for a
									// spot. Two zeros, whether typed or produced by the
									// full-section rule above, only show toastMgsEnter0.
									if (enterSpot > 0 || enterSpot_W > 0) {
										// The list of booked-slot results is emptied before each
										// new booking request, so entries from an earlier request
										// are not kept.
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnFajrReserve.getText().equals("Cancel")) {
				for (int i = 0; i < namazReservedDetails.size(); i++) {
					if (i == 0) {
						strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_zuhrreserve) {
			strBookSlot = edtZuhrEnterSlot.getText().toString();
			strBookSlotWoman = edtZuhrEnterSlot_W.getText().toString();
			if (btnZuhrReserve.getText().equals("Reserve")) {
				if (edtZuhrEnterSlot.length() > 0 && edtZuhrEnterSlot_W.length() > 0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {
						// Zuhr uses index 1. The rules and messages are the same as for Fajr.
						if (i == 1) {
							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtZuhrEnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtZuhrEnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;
								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;
								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnZuhrReserve.getText().equals("Cancel")) {
				for (int i = 0; i < namazReservedDetails.size(); i++) {
					// The comparison ignores case. Every reserved entry whose name id matches
					// starts its own cancel request, each one storing its sequence id in
					// strBookingCancel first. namazOpenDetails must have at least 2 entries, or
					// get(1) throws IndexOutOfBoundsException.
					if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(1).getBookSlot_Name_Id())) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_asrreserve) {

			strBookSlot = edtAsrEnterSlot.getText().toString();
			strBookSlotWoman = edtAsrEnterSlot_W.getText().toString();

			if (btnAsrReserve.getText().equals("Reserve")) {

				if (edtAsrEnterSlot.length() > 0 && edtAsrEnterSlot_W.length() > 0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						// Asr uses index 2. The rules and messages are the same as for Fajr.
						if (i == 2) {
							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtAsrEnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtAsrEnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;
								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;
								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnAsrReserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {

					// namazOpenDetails must have at least 3 entries for get(2).
					if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(2).getBookSlot_Name_Id())) {

                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_maghribreserve) {

			strBookSlot = edtMaghribEnterSlot.getText().toString();
			strBookSlotWoman = edtMaghribEnterSlot_W.getText().toString();

			if (btnMaghribReserve.getText().equals("Reserve")) {
				if (edtMaghribEnterSlot.length() > 0 && edtMaghribEnterSlot_W.length() > 0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						// Maghrib uses index 3. The rules and messages are the same as for Fajr.
						if (i == 3) {

							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtMaghribEnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtMaghribEnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;
								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;
								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnMaghribReserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {

					// namazOpenDetails must have at least 4 entries for get(3).
					if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(3).getBookSlot_Name_Id())) {

                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_ishareserve) {

			strBookSlot = edtIshaEnterSlot.getText().toString();
			strBookSlotWoman = edtIshaEnterSlot_W.getText().toString();

			if (btnIshaReserve.getText().equals("Reserve")) {
				if (edtIshaEnterSlot.length() > 0 && edtIshaEnterSlot_W.length() > 0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						// Isha uses index 4. The rules and messages are the same as for Fajr.
						if (i == 4) {

							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtIshaEnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtIshaEnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;

								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;

								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnIshaReserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {

					// namazOpenDetails must have at least 5 entries for get(4).
					if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(4).getBookSlot_Name_Id())) {

                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_jumareserve) {

			strBookSlot = edtJumaEnterSlot.getText().toString();
			strBookSlotWoman = edtJumaEnterSlot_W.getText().toString();

			if (btnJumaReserve.getText().equals("Reserve")) {
				if (edtJumaEnterSlot.length() > 0 && edtJumaEnterSlot_W.length()>0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						// The first Juma slot uses index 5. It is only reachable when the list
						// holds the Juma entries after the five daily prayers.
						if (i == 5) {
							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtJumaEnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtJumaEnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;
								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;
								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnJumaReserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {

					// namazOpenDetails must have at least 6 entries for get(5).
					if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(5).getBookSlot_Name_Id())) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_juma2reserve) {

			strBookSlot  = edtJuma2EnterSlot.getText().toString();
			strBookSlotWoman = edtJuma2EnterSlot_W.getText().toString();
			if (btnJuma2Reserve.getText().equals("Reserve")) {
				if (edtJuma2EnterSlot.length() > 0 && edtJuma2EnterSlot_W.length()>0 ) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						// Juma2 uses index 6. The rules and messages are the same as for Fajr.
						if (i == 6) {
							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtJuma2EnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();

							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtJuma2EnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;
								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;
								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnJuma2Reserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {
					// namazOpenDetails must have at least 7 entries for get(6).
					if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(6).getBookSlot_Name_Id())) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();

						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_juma3reserve) {

			strBookSlot = edtJuma3EnterSlot.getText().toString();
			strBookSlotWoman = edtJuma3EnterSlot_W.getText().toString();

			if (btnJuma3Reserve.getText().equals("Reserve")) {

				if (edtJuma3EnterSlot.length() > 0 && edtJuma3EnterSlot_W.length()>0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						// Juma3 uses index 7. The rules and messages are the same as for Fajr.
						if (i == 7) {
							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtJuma3EnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();

							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtJuma3EnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;
								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;
								strBookSlotWoman = "0";
							}

							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnJuma3Reserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {

                    // namazOpenDetails must have at least 8 entries for get(7).
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(7).getBookSlot_Name_Id())) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();

						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_juma4reserve) {

			strBookSlot = edtJuma4EnterSlot.getText().toString();
			strBookSlotWoman = edtJuma4EnterSlot_W.getText().toString();
			if (btnJuma4Reserve.getText().equals("Reserve")) {

				if (edtJuma4EnterSlot.length() > 0 && edtJuma4EnterSlot_W.length() > 0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						// Juma4 uses index 8. The rules and messages are the same as for Fajr.
						if (i == 8) {

							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtJuma4EnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();

							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtJuma4EnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;

								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;

								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnJuma4Reserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {
                    // namazOpenDetails must have at least 9 entries for get(8).
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(8).getBookSlot_Name_Id())) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();

						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_juma5reserve) {

			strBookSlot = edtJuma5EnterSlot.getText().toString();
			strBookSlotWoman = edtJuma5EnterSlot_W.getText().toString();

			if (btnJuma5Reserve.getText().equals("Reserve")) {

				if (edtJuma5EnterSlot.length() > 0 && edtJuma5EnterSlot_W.length() > 0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						// Juma5 uses index 9. The rules and messages are the same as for Fajr.
						if (i == 9) {
							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtJuma5EnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();

							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtJuma5EnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;

								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;

								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnJuma5Reserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {
                    // namazOpenDetails must have at least 10 entries for get(9).
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(9).getBookSlot_Name_Id())) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();

						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		}		
		 else if (v.getId() == R.id.img_info) {
			dialogInfoStatus();
		} else if (v.getId() == R.id.img_qrcode) {
			Intent intent = new Intent(getApplicationContext(), ProfileUserDetails.class);
			startActivity(intent);
		} else if (v.getId() == R.id.img_logout) {
			Intent intent = new Intent(getApplicationContext(), SelectMasjid.class);
			// With FLAG_ACTIVITY_CLEAR_TOP, if SelectMasjid is already in the task, the activities
			// above it are closed instead of a second copy being stacked.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else if (v.getId() == R.id.llTab1) {
			Intent i = new Intent(getApplicationContext(), NamazTimings.class);
			// The same flags apply here, so returning to NamazTimings drops the screens opened on
			// top of it.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		} else if (v.getId() == R.id.llTab2) {
			// The other tabs are opened on top of this screen without flags, so the back button
			// returns here.
			Intent i = new Intent(getApplicationContext(), DonateActivity.class);
			startActivity(i);
		} else if (v.getId() == R.id.llTab3) {
			Intent i = new Intent(getApplicationContext(), MessageActivity.class);
			startActivity(i);
		} else if (v.getId() == R.id.llTab4) {
			Intent i = new Intent(getApplicationContext(), MediaActivity.class);
			startActivity(i);
		} else if (v.getId() == R.id.llTab5) {
			Intent i = new Intent(getApplicationContext(), SideMenuMoreActivity.class);
			startActivity(i);
		}
	}
}
