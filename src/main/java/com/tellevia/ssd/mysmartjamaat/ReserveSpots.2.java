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
 * Screen for booking and cancelling spots at up to ten prayer slots, each split into a first
 * section and a woman section. Each slot has a pair of entry fields and one button whose label
 * picks the path.
 */
public class ReserveSpots extends Activity implements View.OnClickListener {
    /**
     * Being static, this list is shared by every instance of this activity and outlives any one of
     * them. The booking paths read the current reserved count and both capacities from the entry
     * whose name id matches the slot.
     */
    private static List<GetNamazDetails> namazOpenDetails = new ArrayList<>();

    /**
     * Cancel paths read the sequence id to cancel from the entry whose name id matches the slot.
     * If no entry matches, a Cancel click sends nothing and shows nothing.
     */
    public List<ReservedSlotDetails> namazReservedDetails = new ArrayList<>();

    /**
     * Handles the reserve/cancel buttons of each prayer slot (namaz ids "1" to "10")
     * and the navigation tabs.
     */
    @Override
    public void onClick(View view) {
        // Each slot block sets the same fields in the same order. The id given to strNamazID must
        // equal the id used in both of the block's list filters, or a booking and a cancel would
        // use another slot's data.
        if (view.getId() == R.id.btn_fajrreserve) {
            // strNamazID, strBookSlot and strBookSlotWoman are set before any check, so they keep
            // this slot's values even when the click ends in a toast.
            strNamazID="1";
            strBookSlot = edtFajrEnterSlot.getText().toString();
            strBookSlotWoman = edtFajrEnterSlot_W.getText().toString();
            // Only the exact labels "Reserve" and "Cancel" lead anywhere. Any other button text
            // makes the click a no-op for this slot.
            if(btnFajrReserve.getText().equals("Reserve")) {
                // Both fields must hold text, even for a section the user is not booking, so "0"
                // has to be typed there. An empty field gives toastMgsEmpty.
                if (edtFajrEnterSlot.length() > 0 && edtFajrEnterSlot_W.length() > 0) {
                    // If no open entry has name id "1", the loop ends without a booking and
                    // without a toast.
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("1")) {
                            EnterSpot = edtFajrEnterSlot.getText().toString();
                            Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
                            Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
                            attendees = Integer.parseInt(Attendees);
                            enterSpot = Integer.parseInt(EnterSpot);
                            capacity = Integer.parseInt(Capacity);
                            // The requested spots are added to those already reserved. For
                            // example, with capacity 50 and 45 reserved, a request of 5 gives 50
                            // and fits, while 6 gives 51 and is refused.
                            SpotTotal = enterSpot + attendees;

                            EnterSpot_W = edtFajrEnterSlot_W.getText().toString();
                            Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
                            Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
                            attendees_W = Integer.parseInt(Attendees_W);
                            enterSpot_W = Integer.parseInt(EnterSpot_W);
                            capacity_W = Integer.parseInt(Capacity_W);
                            // Same sum for the woman section. For example, with capacity_W 20 and
                            // 18 reserved, a request of 2 fits, while 3 does not.
                            SpotTotal_W = enterSpot_W + attendees_W;

                            // A full section books nothing for that section
                            if (attendees >= capacity) {
                                // This zeroing must come before the capacity check below.
                                // Otherwise a full section would fail that check for any typed
                                // value, and an overbooked section would fail it even for 0
                                // (reserved 52 of 50 gives 52 > 50). After it, the other section
                                // can still be booked. For example, with the first section at 50
                                // of 50 and 3 typed, and the woman section at 2 of 20 with 2
                                // typed, only the 2 goes through.
                                enterSpot = 0;
                                SpotTotal = 0;
                                // This replaces the text read from the field earlier, so a full
                                // section books "0" whatever the user typed.
                                strBookSlot = "0";
                            }

                            if (attendees_W >= capacity_W) {
                                enterSpot_W = 0;
                                SpotTotal_W = 0;
                                strBookSlotWoman = "0";
                            }

                            // Both sections must fit at once. A request that fits one section but
                            // overflows the other is refused as a whole, with toastMgsCapacity.
                            if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
                                // The per-booking limit applies to the two sections together. For
                                // example, with intPerPerson 7, a request of 4 and 4 gives 8 and
                                // is refused, while 4 and 3 gives 7 and passes.
                                EntBroAddSis = enterSpot + enterSpot_W;
                                if (EntBroAddSis <= intPerPerson) {
                                    // At least one section must ask for a spot. Both zero, whether
                                    // typed or set by the full-section rule, gives toastMgsEnter0
                                    // and no request.
                                    if (enterSpot > 0 || enterSpot_W > 0) {
                                        // namaz_BookSlot is emptied before the booking request
                                        // starts, so no entries from an earlier booking remain in
                                        // it.
                                        namaz_BookSlot.clear();
                                        new HttpBookNamazSlot().execute();
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnFajrReserve.getText().equals("Cancel")) {
                // Every matching reserved entry sets strBookingCancel and starts a cancel request
                // of its own, in list order.
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("1")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if (view.getId() == R.id.btn_zuhrreserve) {
            // Same steps as the first slot block, for name id "2" and the Zuhr fields and button.
            strNamazID="2";
            strBookSlot = edtZuhrEnterSlot.getText().toString();
            strBookSlotWoman = edtZuhrEnterSlot_W.getText().toString();
            if(btnZuhrReserve.getText().equals("Reserve")) {
                if (edtZuhrEnterSlot.length() > 0 && edtZuhrEnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("2")) {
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

                            // Zeroing before the capacity check, as in the first slot block: a
                            // full or overbooked section books "0" and cannot block the other
                            // section.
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

                            // Both sections must fit, then their sum must stay within
                            // intPerPerson, then at least one must be above zero.
                            if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
                                EntBroAddSis = enterSpot + enterSpot_W;
                                if (EntBroAddSis <= intPerPerson) {
                                    if (enterSpot > 0 || enterSpot_W > 0) {
                                        namaz_BookSlot.clear();
                                        new HttpBookNamazSlot().execute();
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnZuhrReserve.getText().equals("Cancel")) {
                // Cancel uses the sequence id of each reserved entry with name id "2".
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("2")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if (view.getId() == R.id.btn_asrreserve) {
            // Same steps as the first slot block, for name id "3" and the Asr fields and button.
            strNamazID="3";
            strBookSlot = edtAsrEnterSlot.getText().toString();
            strBookSlotWoman = edtAsrEnterSlot_W.getText().toString();
            if(btnAsrReserve.getText().equals("Reserve")) {
                if (edtAsrEnterSlot.length() > 0 && edtAsrEnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("3")) {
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

                            // Same three checks in the same order. Capacity is checked first, so a
                            // request that both overflows and exceeds the limit shows
                            // toastMgsCapacity.
                            if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
                                EntBroAddSis = enterSpot + enterSpot_W;
                                if (EntBroAddSis <= intPerPerson) {
                                    if (enterSpot > 0 || enterSpot_W > 0) {
                                        namaz_BookSlot.clear();
                                        new HttpBookNamazSlot().execute();
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnAsrReserve.getText().equals("Cancel")) {
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("3")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if (view.getId() == R.id.btn_maghribreserve) {
            // Same steps as the first slot block, for name id "4" and the Maghrib fields and
            // button.
            strNamazID="4";
            strBookSlot = edtMaghribEnterSlot.getText().toString();
            strBookSlotWoman = edtMaghribEnterSlot_W.getText().toString();
            if(btnMaghribReserve.getText().equals("Reserve")) {
                if (edtMaghribEnterSlot.length() > 0 && edtMaghribEnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("4")) {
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

                            // Same order of checks. The zeroed section adds 0 to EntBroAddSis, so
                            // only the open section counts toward the limit.
                            if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
                                EntBroAddSis = enterSpot + enterSpot_W;
                                if (EntBroAddSis <= intPerPerson) {
                                    if (enterSpot > 0 || enterSpot_W > 0) {
                                        namaz_BookSlot.clear();
                                        new HttpBookNamazSlot().execute();
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnMaghribReserve.getText().equals("Cancel")) {
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("4")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if (view.getId() == R.id.btn_ishareserve) {
            // Same steps as the first slot block, for name id "5" and the Isha fields and button.
            strNamazID="5";
            strBookSlot = edtIshaEnterSlot.getText().toString();
            strBookSlotWoman = edtIshaEnterSlot_W.getText().toString();
            if(btnIshaReserve.getText().equals("Reserve")) {
                if (edtIshaEnterSlot.length() > 0 && edtIshaEnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("5")) {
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
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnIshaReserve.getText().equals("Cancel")) {
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("5")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if (view.getId() == R.id.btn_jumareserve) {
            // Same steps as the first slot block, for name id "6" and the first Juma fields and
            // button.
            strNamazID="6";
            strBookSlot = edtJumaEnterSlot.getText().toString();
            strBookSlotWoman = edtJumaEnterSlot_W.getText().toString();
            if(btnJumaReserve.getText().equals("Reserve")) {
                if (edtJumaEnterSlot.length() > 0 && edtJumaEnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("6")) {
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
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnJumaReserve.getText().equals("Cancel")) {
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("6")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if(view.getId() == R.id.btn_juma2reserve){
            // Same steps for name id "7" and the Juma2 fields and button. Each Juma slot has its
            // own id, capacities and reserved entries.
            strNamazID="7";
            strBookSlot = edtJuma2EnterSlot.getText().toString();
            strBookSlotWoman = edtJuma2EnterSlot_W.getText().toString();
            if(btnJuma2Reserve.getText().equals("Reserve")) {
                if (edtJuma2EnterSlot.length() > 0 && edtJuma2EnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("7")) {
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
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnJuma2Reserve.getText().equals("Cancel")) {
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("7")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if(view.getId() == R.id.btn_juma3reserve){
            // Same steps for name id "8" and the Juma3 fields and button.
            strNamazID="8";
            strBookSlot = edtJuma3EnterSlot.getText().toString();
            strBookSlotWoman = edtJuma3EnterSlot_W.getText().toString();
            if(btnJuma3Reserve.getText().equals("Reserve")) {
                if (edtJuma3EnterSlot.length() > 0 && edtJuma3EnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("8")) {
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
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnJuma3Reserve.getText().equals("Cancel")) {
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("8")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if(view.getId() == R.id.btn_juma4reserve){
            // Same steps for name id "9" and the Juma4 fields and button.
            strNamazID="9";
            strBookSlot = edtJuma4EnterSlot.getText().toString();
            strBookSlotWoman = edtJuma4EnterSlot_W.getText().toString();
            if(btnJuma4Reserve.getText().equals("Reserve")) {
                if (edtJuma4EnterSlot.length() > 0 && edtJuma4EnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("9")) {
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
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnJuma4Reserve.getText().equals("Cancel")) {
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("9")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if(view.getId() == R.id.btn_juma5reserve){
            // Same steps for name id "10", the only two-character id. The filters compare with
            // equals, so "10" never matches "1" or the reverse.
            strNamazID="10";
            strBookSlot = edtJuma5EnterSlot.getText().toString();
            strBookSlotWoman = edtJuma5EnterSlot_W.getText().toString();
            if(btnJuma5Reserve.getText().equals("Reserve")) {
                if (edtJuma5EnterSlot.length() > 0 && edtJuma5EnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        // An exact string match on "10". An entry stored with padding or another
                        // form of the number is skipped.
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("10")) {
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
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnJuma5Reserve.getText().equals("Cancel")) {
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("10")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if (view.getId() == R.id.img_info){
            dialogInfoStatus();
        }
        else if (view.getId() == R.id.img_logout) {
            // With CLEAR_TOP, if SelectMasjid is already in the task, every activity above it,
            // this screen included, is finished and it comes to the front.
            Intent jamaatList = new Intent(getApplicationContext(), SelectMasjid.class);
            jamaatList.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            jamaatList.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(jamaatList);
        }
        else if (view.getId() == R.id.llTab1) {
            // Same flags as the logout path. An existing NamazTimings in the task is brought
            // forward and the screens above it are finished.
            Intent namaz = new Intent(getApplicationContext(), NamazTimings.class);
            namaz.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            namaz.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(namaz);
        }
        else if (view.getId() == R.id.llTab2) {
            // The other tabs start with no flags, so this screen stays beneath them and Back
            // returns here.
            Intent donate = new Intent(getApplicationContext(), DonateActivity.class);
            startActivity(donate);
        }
        else if (view.getId() == R.id.llTab3) {
            Intent messages = new Intent(getApplicationContext(), MessageActivity.class);
            startActivity(messages);
        }
        else if (view.getId() == R.id.llTab4) {
            Intent media = new Intent(getApplicationContext(), MediaActivity.class);
            startActivity(media);
        }
        else if (view.getId() == R.id.llTab5) {
            Intent more_menu = new Intent(getApplicationContext(), SideMenuMoreActivity.class);
            startActivity(more_menu);
        }
    }

    /**
     * Per-click working state. Each click overwrites it, so after a click it holds the last slot
     * clicked. The String fields keep the raw text before parsing.
     */
    String strNamazID, strBookSlot, strBookSlotWoman, strBookingCancel;
    String Attendees, EnterSpot, Capacity, Attendees_W, EnterSpot_W, Capacity_W;
    /**
     * SpotTotal is the requested plus reserved count for the first section, or 0 when that section
     * is full. EntBroAddSis is the new spots of both sections together.
     */
    int attendees, enterSpot, capacity, SpotTotal, EntBroAddSis;
    /**
     * Woman-section counterparts of the fields above, with the same meanings and the same zeroing
     * rule.
     */
    int attendees_W, enterSpot_W, capacity_W, SpotTotal_W;
    /**
     * Upper bound on EntBroAddSis for one booking. Left at the int default of 0, it refuses every
     * request of one spot or more.
     */
    int intPerPerson;

    /**
     * Toast texts for the four outcomes: nothing requested, over the per-booking limit, over
     * capacity, and an empty field. toastMgsMax7 is shown with intPerPerson appended.
     */
    String toastMgsEnter0,toastMgsMax7,toastMgsCapacity,toastMgsEmpty;

    /**
     * Emptied just before each booking request starts, never on a refused booking or on a cancel.
     */
    public List<GetNamazBookedSlot> namaz_BookSlot = new ArrayList<>();

    /**
     * One button per slot. Its current label, "Reserve" or "Cancel", decides which path a click
     * takes.
     */
    Button btnFajrReserve, btnZuhrReserve, btnAsrReserve, btnMaghribReserve
            , btnIshaReserve, btnJumaReserve, btnJuma2Reserve, btnJuma3Reserve
            , btnJuma4Reserve, btnJuma5Reserve;

    /**
     * Fields come in pairs per slot: the first section, then the _W woman section. Both of a pair
     * must be non-empty before a booking is checked.
     */
    EditText edtFajrEnterSlot, edtFajrEnterSlot_W, edtZuhrEnterSlot, edtZuhrEnterSlot_W
            , edtAsrEnterSlot, edtAsrEnterSlot_W, edtMaghribEnterSlot, edtMaghribEnterSlot_W
            , edtIshaEnterSlot, edtIshaEnterSlot_W, edtJumaEnterSlot, edtJumaEnterSlot_W
            , edtJuma2EnterSlot, edtJuma2EnterSlot_W, edtJuma3EnterSlot, edtJuma3EnterSlot_W
            , edtJuma4EnterSlot, edtJuma4EnterSlot_W, edtJuma5EnterSlot, edtJuma5EnterSlot_W;
}
