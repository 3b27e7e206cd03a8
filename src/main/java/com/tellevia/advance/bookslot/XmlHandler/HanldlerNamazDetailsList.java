/*
 * Reads an XML response of repeated rows with SAX and turns each row into an object. table1 rows
 * become prayer detail entries, table11 and table12 rows become reserved-slot entries, table13
 * rows give rolling days and per-person values, and table14 rows give Hanafi Asr times.
 * startElement raises a flag for a known child element and empties its static string, and
 * characters appends text to the first raised flag's string in its chain. endElement lowers that
 * flag, or at a row's closing tag builds one object from the current strings, adds it to that
 * row's list and empties the strings. The strings are static, so every instance shares them, and
 * two parses running at once would write into the same values.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.AsrHanafiNamazTime;
import com.tellevia.advance.masjid.utils.GetNamazDetails;
import com.tellevia.advance.masjid.utils.ReservedSlotDetails;
import com.tellevia.advance.masjid.utils.ReservedSlotDetailsForWoman;
import com.tellevia.advance.masjid.utils.RollingDateAndPerPerson;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HanldlerNamazDetailsList extends DefaultHandler {
	/**
	 * Text of the current table1 row, one string per child element; some elements fill fields of
	 * another name, e.g. Attendees fills ReserveSlot and Max_Spots fills Max_Sports.
	 */
	public static String NamazID, NamazName, JamatTime, Adhan, CalDate,
			ReserveSlot, Capacity, NamazEnable, Reserve_Woman, Capacity_Woman, Allow_Namaz, Max_Sports;
	/**
	 * Text of the current table11 row; RAttendesWoman gets text only while an R_Attendees_W
	 * element is read, and both table11 and table12 ends empty it.
	 */
	public static String RSequence, RNamazID, RNamazName, RAttendes,
			RAttendesWoman, RConfirmation, RExtra;
	/**
	 * Text of the current table12 row.
	 */
	public static String RSequence_W, RNamazID_W, RNamazName_W, RAttendes_W;
	/**
	 * Text of the current table13 row.
	 */
	public static String RollingDate, PerPerson;
	/**
	 * Text of the current table14 row.
	 */
	public static String NamazAsrHanafi;

	/**
	 * Rows gathered over the whole parse in document order; nothing here clears these lists, so a
	 * handler given a second document appends to the first one's rows.
	 */
	public List<GetNamazDetails> namazOpenDetails = new ArrayList<GetNamazDetails>();
	public List<ReservedSlotDetails> namazReservedDetails = new ArrayList<ReservedSlotDetails>();
	public List<ReservedSlotDetailsForWoman> namazReservedDetailsWoman = new ArrayList<ReservedSlotDetailsForWoman>();
	public List<RollingDateAndPerPerson> namazRollingDate = new ArrayList<RollingDateAndPerPerson>();
	public List<AsrHanafiNamazTime> namazHanafi = new ArrayList<AsrHanafiNamazTime>();

	// boolean to keep track what is going on;
	private boolean in_NewDataSet = false;
	private boolean in_table1 = false;
	/**
	 * Per-element flags, true between an element's start and end tags; names are matched without
	 * regard to case.
	 */
	private boolean in_namaz_id = false;
	private boolean in_namaz_name = false;
	private boolean in_adhan = false;
	private boolean in_jamat_time = false;
	private boolean in_reserved_slot = false;
	private boolean in_capacity_slot = false;
	private boolean in_cal_date = false;
	private boolean in_namaz_enable = false;
	private boolean in_reserved_w = false;
	private boolean in_capacity_w = false;
	private boolean in_allow_namaz = false;
	private boolean in_max_sports = false;
	private boolean in_table11 = false;
	private boolean in_r_sequence = false;
	private boolean in_r_namaz_id = false;
	private boolean in_r_namaz_name = false;
	private boolean in_r_attendes = false;
	private boolean in_r_confirmation = false;
	private boolean in_r_extra = false;
	private boolean in_table12 = false;
	private boolean in_r_sequence_w = false;
	private boolean in_r_namaz_id_w = false;
	private boolean in_r_namaz_name_w = false;
	private boolean in_r_attendes_w = false;
	private boolean in_table13 = false;
	private boolean in_rolling = false;
	private boolean in_per_person = false;
	private boolean in_table14 = false;
	private boolean in_hanafi = false;

	// getter method
	public List<GetNamazDetails> getsNamazDetails() {
		// Returns the handler's own list rather than a copy, so rows added by a later parse with
		// this handler show up in it too.
		return namazOpenDetails;
	}

	public List<ReservedSlotDetails> getsReservedDetails() {
		return namazReservedDetails;
	}

	public List<ReservedSlotDetailsForWoman> getsReservedDetailsWoman() {
		return namazReservedDetailsWoman;
	}

	public List<RollingDateAndPerPerson> getsRollingPerPerson() {
		return namazRollingDate;
	}

	public List<AsrHanafiNamazTime> getsAsrHanafi() {
		return namazHanafi;
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		// Opening a row only raises its flag; the row's strings were emptied when the previous row
		// ended, not here.
		if (localName.equalsIgnoreCase("table1"))
			in_table1 = true;

		if (localName.equalsIgnoreCase("table11"))
			in_table11 = true;
		if (localName.equalsIgnoreCase("table12"))
			in_table12 = true;
		if (localName.equalsIgnoreCase("table13"))
			in_table13 = true;
		// The element branches below hang off this table14 test, so they are tried for every other
		// name, table1 to table13 included, which match none of them.
		if (localName.equalsIgnoreCase("table14"))
			in_table14 = true;

		else if (localName.equalsIgnoreCase("namaz")) {
			in_namaz_id = true;
			// Emptying the string at each start makes the text begin fresh, so a second namaz
			// element in one row replaces the first rather than joining it.
			NamazID = "";
		}

		else if (localName.equalsIgnoreCase("name")) {
			in_namaz_name = true;
			NamazName = "";
		}

		else if (localName.equalsIgnoreCase("adhan")) {
			in_adhan = true;
			Adhan = "";
		}

		else if (localName.equalsIgnoreCase("jamat")) {
			in_jamat_time = true;
			JamatTime = "";
		}

		else if (localName.equalsIgnoreCase("cal_date")) {
			in_cal_date = true;
			CalDate = "";
		}

		else if (localName.equalsIgnoreCase("Attendees")) {
			in_reserved_slot = true;
			ReserveSlot = "";
		}

		else if (localName.equalsIgnoreCase("Capacity")) {
			in_capacity_slot = true;
			Capacity = "";
		}

		else if (localName.equalsIgnoreCase("Namaz_Enable")) {
			in_namaz_enable = true;
			NamazEnable = "";
		}

		else if (localName.equalsIgnoreCase("Attendees_W")) {
			in_reserved_w = true;
			Reserve_Woman = "";
		}

		else if (localName.equalsIgnoreCase("Capacity_W")) {
			in_capacity_w = true;
			Capacity_Woman = "";
		}

		else if (localName.equalsIgnoreCase("Allow_Namaz")) {
			in_allow_namaz = true;
			Allow_Namaz = "";
		}

		else if (localName.equalsIgnoreCase("Max_Spots")) {
			// The element is named Max_Spots; its text goes into Max_Sports.
			in_max_sports = true;
			Max_Sports = "";
		}

		else if (localName.equalsIgnoreCase("R_Sequence")) {
			in_r_sequence = true;
			RSequence = "";
		}

		else if (localName.equalsIgnoreCase("R_Namaz_Id")) {
			in_r_namaz_id = true;
			RNamazID = "";
		}

		else if (localName.equalsIgnoreCase("R_Namaz")) {
			in_r_namaz_name = true;
			RNamazName = "";
		}

		else if (localName.equalsIgnoreCase("R_Attendees")) {
			in_r_attendes = true;
			RAttendes = "";
		}

		else if (localName.equalsIgnoreCase("R_Confirmation")) {
			in_r_confirmation = true;
			RConfirmation = "";
		}

		else if (localName.equalsIgnoreCase("R_Extra")) {
			in_r_extra = true;
			RExtra = "";
		}

		else if (localName.equalsIgnoreCase("R_Sequence_W")) {
			in_r_sequence_w = true;
			RSequence_W = "";
		}

		else if (localName.equalsIgnoreCase("R_Namaz_Id_W")) {
			in_r_namaz_id_w = true;
			RNamazID_W = "";
		}

		else if (localName.equalsIgnoreCase("R_Namaz_W")) {
			in_r_namaz_name_w = true;
			RNamazName_W = "";
		}

		else if (localName.equalsIgnoreCase("R_Attendees_W")) {
			in_r_attendes_w = true;
			RAttendes_W = "";
		}

		else if (localName.equalsIgnoreCase("rolling_days")) {
			// rolling_days text goes into RollingDate.
			in_rolling = true;
			RollingDate = "";
		}

		else if (localName.equalsIgnoreCase("per_person")) {
			in_per_person = true;
			PerPerson = "";
		}

		else if (localName.equalsIgnoreCase("Hanafi")) {
			in_hanafi = true;
			NamazAsrHanafi = "";
		}

	}// end of startElement method

	/**
	 * The first raised flag wins, in this order. Text outside any flagged element, such as
	 * whitespace between rows, is ignored. Each call appends the chunk it receives to the text of
	 * that element.
	 */
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		// SAX may hand one element's text over in several calls, so each chunk is appended:
		// <jamat>05:30</jamat> delivered as "05:" then "30" leaves JamatTime at "05:30".
		if (in_namaz_id) {
			NamazID += new String(ch, start, length);
			// Logs the text gathered so far, so a split value gives one log line per chunk.
			Log.v("NamazID:", "" + NamazID);
		}

		else if (in_namaz_name) {
			NamazName += new String(ch, start, length);
			Log.v("NamazName:", "" + NamazName);
		}

		else if (in_jamat_time) {
			JamatTime += new String(ch, start, length);
			Log.v("JamatTime:", "" + JamatTime);
		}

		else if (in_adhan) {
			Adhan += new String(ch, start, length);
			Log.v("Adhan:", "" + Adhan);
		}

		else if (in_cal_date) {
			CalDate += new String(ch, start, length);
			Log.v("CalDate:", "" + CalDate);
		}

		else if (in_reserved_slot) {
			ReserveSlot += new String(ch, start, length);
			Log.v("ReserveSlot:", "" + ReserveSlot);
		}

		else if (in_capacity_slot) {
			Capacity += new String(ch, start, length);
			Log.v("Capacity:", "" + Capacity);
		}

		else if (in_namaz_enable) {
			NamazEnable += new String(ch, start, length);
			Log.v("NamazEnable:", "" + NamazEnable);
		}

		else if (in_reserved_w) {
			Reserve_Woman += new String(ch, start, length);
			Log.v("Reserve_Woman:", "" + Reserve_Woman);
		}

		else if (in_capacity_w) {
			Capacity_Woman += new String(ch, start, length);
			Log.v("Capacity_Woman:", "" + Capacity_Woman);
		}

		else if (in_allow_namaz) {
			Allow_Namaz += new String(ch, start, length);
			Log.v("Allow_Namaz:", "" + Allow_Namaz);
		}

		else if (in_max_sports) {
			Max_Sports += new String(ch, start, length);
			Log.v("Max_Sports:", "" + Max_Sports);
		}

		else if (in_r_sequence) {
			RSequence += new String(ch, start, length);
			Log.v("RSequence No:", "" + RSequence);
		}

		else if (in_r_namaz_id) {
			RNamazID += new String(ch, start, length);
			Log.v("RNamazID:", "" + RNamazID);
		}

		else if (in_r_namaz_name) {
			RNamazName += new String(ch, start, length);
			Log.v("RNamazName:", "" + RNamazName);
		}

		else if (in_r_attendes) {
			RAttendes += new String(ch, start, length);
			Log.v("RAttendes:", "" + RAttendes);
		}

		else if (in_r_confirmation) {
			RConfirmation += new String(ch, start, length);
			Log.v("RConfirmation:", "" + RConfirmation);
		}

		else if (in_r_extra) {
			RExtra += new String(ch, start, length);
			Log.v("RExtra:", "" + RExtra);
		}

		else if (in_r_sequence_w) {
			RSequence_W += new String(ch, start, length);
			Log.v("RSequence No:", "" + RSequence_W);
		}

		else if (in_r_namaz_id_w) {
			RNamazID_W += new String(ch, start, length);
			Log.v("RNamazID:", "" + RNamazID_W);
		}

		else if (in_r_namaz_name_w) {
			RNamazName_W += new String(ch, start, length);
			Log.v("RNamazName:", "" + RNamazName_W);
		}

		else if (in_r_attendes_w) {
			// The text collects in RAttendes_W first and is then copied whole into RAttendesWoman,
			// so after every chunk both hold the same value.
			RAttendes_W += new String(ch, start, length);
			// R_Attendees_W is the women's count, which the row's RAttendesWoman holds too.
			RAttendesWoman = RAttendes_W;
			Log.v("RAttendes:", "" + RAttendes_W);
		}

		else if (in_rolling) {
			RollingDate += new String(ch, start, length);
			Log.v("RollingDate:", "" + RollingDate);
		}

		else if (in_per_person) {
			PerPerson += new String(ch, start, length);
			Log.v("PerPerson:", "" + PerPerson);
		}

		else if (in_hanafi) {
			NamazAsrHanafi += new String(ch, start, length);
			Log.v("NamazAsrHanafi:", "" + NamazAsrHanafi);
		}

	}// end of character method

	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		// Argument order follows the GetNamazDetails constructor, not the field order: CalDate
		// comes before JamatTime and Adhan is seventh, so reordering here swaps values between
		// fields.
		if (localName.equalsIgnoreCase("table1")) {
			in_table1 = false;
			GetNamazDetails tableObject = new GetNamazDetails(NamazID,
					NamazName, CalDate, JamatTime, ReserveSlot, Capacity,
					Adhan, NamazEnable, Reserve_Woman, Capacity_Woman,
					Allow_Namaz, Max_Sports);
			namazOpenDetails.add(tableObject);
			// Each field is emptied after the row is added, so a later row lacking an element
			// passes an empty string instead of this row's value; a field never set since the
			// class loaded is still null.
			NamazID = "";
			NamazName = "";
			CalDate = "";
			JamatTime = "";
			ReserveSlot = "";
			Capacity = "";
			Adhan = "";
			NamazEnable = "";
			Capacity_Woman = "";
			Reserve_Woman = "";
			Allow_Namaz = "";
			Max_Sports = "";
		}
		if (localName.equalsIgnoreCase("table11")) {
			in_table11 = false;
			// RAttendesWoman goes in fifth and has text only if an R_Attendees_W element was read
			// since the last table11 or table12 end.
			ReservedSlotDetails tableObject = new ReservedSlotDetails(RSequence,
					RNamazID, RNamazName, RAttendes, RAttendesWoman,
					RConfirmation, RExtra);
			namazReservedDetails.add(tableObject);
			RSequence = "";
			RNamazID = "";
			RNamazName = "";
			RAttendes = "";
			RAttendesWoman = "";
			RConfirmation = "";
			RExtra = "";
		}
		if (localName.equalsIgnoreCase("table12")) {
			in_table12 = false;
			// Both RAttendes_W and RAttendesWoman go in, holding the same text because characters
			// copies one into the other on each chunk.
			ReservedSlotDetailsForWoman tableObject = new ReservedSlotDetailsForWoman(
					RSequence_W, RNamazID_W, RNamazName_W, RAttendes_W,
					RAttendesWoman);
			namazReservedDetailsWoman.add(tableObject);
			RSequence_W = "";
			RNamazID_W = "";
			RNamazName_W = "";
			RAttendes_W = "";
			RAttendesWoman = "";
		}
		if (localName.equalsIgnoreCase("table13")) {
			in_table13 = false;
			// One object per table13 row; with several such rows the list holds them all in order.
			RollingDateAndPerPerson tableObject = new RollingDateAndPerPerson(
					RollingDate, PerPerson);
			namazRollingDate.add(tableObject);
			RollingDate = "";
			PerPerson = "";
		}
		// The element-end branches below hang off this table14 test, so they are also tried when
		// any other row ends, without a match.
		if (localName.equalsIgnoreCase("table14")) {
			in_table14 = false;
			AsrHanafiNamazTime tableObject = new AsrHanafiNamazTime(
					NamazAsrHanafi);
			namazHanafi.add(tableObject);
			NamazAsrHanafi = "";
		}

		else if (localName.equalsIgnoreCase("namaz"))
			in_namaz_id = false;

		else if (localName.equalsIgnoreCase("name"))
			in_namaz_name = false;

		else if (localName.equalsIgnoreCase("adhan"))
			in_adhan = false;

		else if (localName.equalsIgnoreCase("jamat"))
			in_jamat_time = false;

		else if (localName.equalsIgnoreCase("cal_date"))
			in_cal_date = false;

		else if (localName.equalsIgnoreCase("Attendees"))
			in_reserved_slot = false;

		else if (localName.equalsIgnoreCase("Capacity"))
			in_capacity_slot = false;

		else if (localName.equalsIgnoreCase("Namaz_Enable"))
			in_namaz_enable = false;

		else if (localName.equalsIgnoreCase("Attendees_W"))
			in_reserved_w = false;

		else if (localName.equalsIgnoreCase("Capacity_W"))
			in_capacity_w = false;

		else if (localName.equalsIgnoreCase("Allow_Namaz"))
			in_allow_namaz = false;

		else if (localName.equalsIgnoreCase("Max_Spots"))
			in_max_sports = false;

		else if (localName.equalsIgnoreCase("R_Sequence"))
			in_r_sequence = false;

		else if (localName.equalsIgnoreCase("R_Namaz_Id"))
			in_r_namaz_id = false;

		else if (localName.equalsIgnoreCase("R_Namaz"))
			in_r_namaz_name = false;

		else if (localName.equalsIgnoreCase("R_Attendees"))
			in_r_attendes = false;

		else if (localName.equalsIgnoreCase("R_Confirmation"))
			in_r_confirmation = false;

		else if (localName.equalsIgnoreCase("R_Extra"))
			in_r_extra = false;

		else if (localName.equalsIgnoreCase("R_Sequence_W"))
			in_r_sequence_w = false;

		else if (localName.equalsIgnoreCase("R_Namaz_Id_W"))
			in_r_namaz_id_w = false;

		else if (localName.equalsIgnoreCase("R_Namaz_W"))
			in_r_namaz_name_w = false;

		else if (localName.equalsIgnoreCase("R_Attendees_W"))
			in_r_attendes_w = false;

		else if (localName.equalsIgnoreCase("rolling_days"))
			in_rolling = false;

		else if (localName.equalsIgnoreCase("per_person"))
			in_per_person = false;

		else if (localName.equalsIgnoreCase("Hanafi"))
			in_hanafi = false;

	}// end of endelement

	/**
	 * Nothing is reset when a document starts, so lists and static strings keep whatever an
	 * earlier parse left.
	 */
	public void startDocument() throws SAXException {

	}

	public void endDocument() throws SAXException {

	}
}
