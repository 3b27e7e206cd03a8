// Part of the service stand-in: a small local replacement of the app's SOAP web service for the
// tests and the local start. It is not the real service.
package com.tellevia.stubs.service;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.tellevia.stubs.service.ServiceState.Masjid;
import com.tellevia.stubs.service.ServiceState.Member;
import com.tellevia.stubs.service.ServiceState.Notice;
import com.tellevia.stubs.service.ServiceState.Reservation;
import com.tellevia.stubs.service.ServiceState.Salah;
import com.tellevia.stubs.service.ServiceState.Special;
import com.tellevia.stubs.service.ServiceState.Volunteer;

/**
 * The SOAP operations. <b>To add an operation, add a public method named exactly like it</b>
 * (e.g. {@code GetUserAcess}), taking {@link Params} and returning a {@link DataSet} (or a String
 * for an answer that is not a DataSet); nothing else needs registering. Each method computes its
 * answer from {@link #state}; the server calls them one at a time (they need no locking).
 */
public final class Operations {

    private static final Map<String, Method> BY_NAME = scan();

    private final ServiceState state;

    Operations(ServiceState state) {
        this.state = state;
    }

    /** The names of all operations. */
    public static Set<String> names() {
        return Collections.unmodifiableSet(BY_NAME.keySet());
    }

    public static boolean exists(String operation) {
        return BY_NAME.containsKey(operation);
    }

    /**
     * Runs an operation and gives its result text (the DataSet XML).
     *
     * @throws IllegalArgumentException for an unknown operation
     */
    String call(String operation, Params params) throws Exception {
        Method m = BY_NAME.get(operation);
        if (m == null) {
            throw new IllegalArgumentException("Unknown operation " + operation);
        }
        Object result;
        try {
            result = m.invoke(this, params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : e;
        }
        return result == null ? new DataSet().toString() : result.toString();
    }

    private static Map<String, Method> scan() {
        Map<String, Method> ops = new HashMap<>();
        for (Method m : Operations.class.getDeclaredMethods()) {
            if (Modifier.isPublic(m.getModifiers()) && !Modifier.isStatic(m.getModifiers())
                    && m.getParameterCount() == 1 && m.getParameterTypes()[0] == Params.class) {
                ops.put(m.getName(), m);
            }
        }
        return ops;
    }

    // =============================================================================================
    // Masjids and registration

    /** GetMasjidDetails: every masjid (ordered by id) with its logo address. Parameters are ignored. */
    public DataSet GetMasjidDetails(Params p) {
        DataSet ds = new DataSet();
        for (Masjid m : state.masjids()) {
            ds.row("table1").put("sl_no", m.id).put("masjid_name", m.name).put("URL", m.logoUrl());
        }
        return ds;
    }

    /**
     * GetVerificationCode (phone_number, email). With an e-mail (a new registration): a registered phone gives
     * IsExist true; a new phone gets a new code, registration_id -1 and its e-mail echoed. Without
     * an e-mail (signing in): a registered phone gets a new code, its id and stored e-mail; an
     * unknown phone gets registration_id 0. Wherever the app opens the code screen the e-mail holds
     * an '@' (an e-mail without one is refused with registration_id 0).
     */
    public DataSet GetVerificationCode(Params p) {
        String phone = p.trimmed("phone_number", null);
        String email = p.trimmed("email", null);
        Member m = state.memberByPhone(phone);
        String code = "0", outEmail = "NA", regId = "0", exists = "false";
        if (phone == null) {
            // nothing to look up: "User Does not Exist"
        } else if (email != null) {
            if (m != null) {
                outEmail = m.email;
                regId = Integer.toString(m.id);
                exists = "true";
            } else if (email.indexOf('@') > 0) {
                code = state.newCode(phone);
                outEmail = email;
                regId = "-1";
            }
        } else if (m != null) {
            code = state.newCode(phone);
            outEmail = m.email;
            regId = Integer.toString(m.id);
        }
        DataSet ds = new DataSet();
        ds.row("table1").put("verification_code", code).put("email", outEmail)
                .put("registration_id", regId).put("IsExist", exists);
        return ds;
    }

    /**
     * UserRegistration (name, phone, email, created_on, masjid_id). Name "zed_scape" or "z_s", or no e-mail:
     * look-up only, by phone ("z_s" also tries the phone as a registration id). Otherwise the
     * phone's member, or a new member (home masjid = masjid_id when it names a masjid, else 0).
     * Not found (or no valid e-mail to create with): Registration_Id 0.
     */
    public DataSet UserRegistration(Params p) {
        String name = p.trimmed("name", null);
        String phone = p.trimmed("phone", null);
        String email = p.trimmed("email", null);
        boolean refresh = "z_s".equalsIgnoreCase(name);
        boolean lookupOnly = refresh || "zed_scape".equalsIgnoreCase(name) || email == null;
        Member m = state.memberByPhone(phone);
        if (m == null && refresh) {
            m = state.member(p.integer("phone"));
        }
        if (m == null && !lookupOnly && name != null && phone != null && email.indexOf('@') > 0) {
            Masjid home = state.masjid(p.integer("masjid_id"));
            LocalDate created = p.date("created_on");
            m = state.addMember(name, phone, email, created != null ? created : LocalDate.now(),
                    home != null ? home.id : 0);
        }
        return registrationRow(m, phone);
    }

    /** The eight fields HanldlerRegistrationPage reads; Registration_Id 0 when {@code m} is null. */
    private DataSet registrationRow(Member m, String phone) {
        DataSet ds = new DataSet();
        if (m == null) {
            ds.row("table1").put("Registration_Id", 0).put("Name", "NA").put("QRCode", "NA")
                    .put("Email", "NA").put("Phone", phone != null ? phone : "NA")
                    .put("Masjid_id", 0).put("Masjid_name", "NA").put("URL", "NA");
            return ds;
        }
        Masjid home = state.masjid(m.homeMasjidId);
        ds.row("table1").put("Registration_Id", m.id).put("Name", m.name).put("QRCode", m.qrUrl())
                .put("Email", m.email).put("Phone", m.phone)
                .put("Masjid_id", home != null ? home.id : 0)
                .put("Masjid_name", home != null ? home.name : "NA")
                .put("URL", home != null ? home.logoUrl() : "NA");
        return ds;
    }

    // =============================================================================================
    // Regular salah

    /**
     * GetNamazDetails (reg_id, cal_date, currentdate, masjid_id): the salahs of the masjid (the member's home
     * masjid when masjid_id is absent) on cal_date with the spots reserved, the member's own
     * reservations that day (men's part in table11, women's in table12), the booking window and
     * limit (table13) and the Hanafi text (table14). A salah whose jamaat has passed is Disable.
     */
    public DataSet GetNamazDetails(Params p) {
        Member member = state.member(p.integer("reg_id"));
        Masjid masjid = masjidOrHome(p, member);
        LocalDate date = p.date("cal_date");
        DataSet ds = new DataSet();
        if (masjid == null || date == null) {
            return ds;
        }
        for (Salah s : masjid.salahsOn(date)) {
            int[] reserved = state.reserved('N', masjid.id, 0, s.id, date);
            ds.row("table1").put("namaz", s.id).put("name", s.name).put("cal_date", date)
                    .put("jamat", s.jamat).put("Attendees", reserved[0]).put("Capacity", s.capacityMen)
                    .put("adhan", s.adhan).put("Namaz_Enable", state.open(s, date) ? "Enable" : "Disable")
                    .put("Attendees_W", reserved[1]).put("Capacity_W", s.capacityWomen)
                    .put("Allow_Namaz", s.allow).put("Max_Spots", masjid.perPerson);
        }
        if (member != null) {
            for (Salah s : masjid.salahsOn(date)) {
                Reservation r = state.reservationOf(member.id, 'N', masjid.id, 0, s.id, date);
                if (r != null) {
                    ds.row("table11").put("R_Sequence", r.id).put("R_Namaz_Id", s.id).put("R_Namaz", s.name)
                            .put("R_Attendees", r.men).put("R_Confirmation", r.checkedIn)
                            .put("R_Extra", state.open(s, date) ? "Enable" : "Disable");
                    ds.row("table12").put("R_Sequence_W", r.id).put("R_Namaz_Id_W", s.id)
                            .put("R_Namaz_W", s.name).put("R_Attendees_W", r.women);
                }
            }
        }
        ds.row("table13").put("rolling_days", masjid.rollingDays).put("per_person", masjid.perPerson);
        ds.row("table14").put("Hanafi", masjid.hanafi);
        return ds;
    }

    // =============================================================================================
    // Special salah and events

    private static final DateTimeFormatter EVENT_DAY = DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter EVENT_RANGE = DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.ENGLISH);

    /**
     * GetSpecialSalahListV1 (masjid_id, cal_date): the masjid's special salahs and events from today on (the
     * stand-in's clock), by first day. A range starts at its first day still to come; cal_date is
     * that day, EventDate the day or the range as text.
     */
    public DataSet GetSpecialSalahListV1(Params p) {
        Masjid masjid = state.masjid(p.integer("masjid_id"));
        DataSet ds = new DataSet();
        LocalDate today = state.now().toLocalDate();
        for (Special s : coming(masjid, today)) {
            LocalDate first = s.from.isBefore(today) ? today : s.from;
            ds.row("table1").put("cal_date", first).put("name", s.name).put("EventDate", when(s, today))
                    .put("namaz", s.id).put("FromDate", first).put("ToDate", s.to);
        }
        return ds;
    }

    /** The masjid's special salahs and events not over before today, by first day. */
    private static List<Special> coming(Masjid masjid, LocalDate today) {
        List<Special> coming = new ArrayList<>();
        for (Special s : masjid == null ? List.<Special>of() : masjid.specials) {
            if (!s.to.isBefore(today)) {
                coming.add(s);
            }
        }
        coming.sort((a, b) -> a.from.compareTo(b.from));
        return coming;
    }

    /** Its day, or its days from today on, as text. */
    private static String when(Special s, LocalDate today) {
        LocalDate first = s.from.isBefore(today) ? today : s.from;
        return first.equals(s.to) ? EVENT_DAY.format(first)
                : EVENT_RANGE.format(first) + " to " + EVENT_RANGE.format(s.to);
    }

    /**
     * GetSpecialNamazDetails (reg_id, cal_date, currentdate, masjid_id, namaz_id = the special's id): its sessions on
     * cal_date with the spots reserved (table1, one row per session in seed order: the app's rows
     * by position) and the member's bookings of them (men's part in table11, women's in table12).
     * A session whose jamaat has passed is Disable. No rows when the special is not on that day.
     */
    public DataSet GetSpecialNamazDetails(Params p) {
        Member member = state.member(p.integer("reg_id"));
        Masjid masjid = state.masjid(p.integer("masjid_id"));
        Special special = special(masjid, p.integer("namaz_id"));
        LocalDate date = p.date("cal_date");
        DataSet ds = new DataSet();
        if (special == null || date == null || date.isBefore(special.from) || date.isAfter(special.to)) {
            return ds;
        }
        List<Reservation> own = new ArrayList<>();
        for (Salah s : special.sessions) {
            int[] reserved = state.reserved('S', masjid.id, special.id, s.id, date);
            ds.row("table1").put("namaz", s.id).put("name", s.name).put("cal_date", date)
                    .put("jamat", s.jamat).put("Attendees", reserved[0]).put("Capacity", s.capacityMen)
                    .put("adhan", s.adhan).put("Namaz_Enable", state.open(s, date) ? "Enable" : "Disable")
                    .put("Attendees_W", reserved[1]).put("Capacity_W", s.capacityWomen)
                    .put("Allow_Namaz", s.allow).put("Max_Spots", masjid.perPerson);
            Reservation r = member == null ? null : state.reservationOf(member.id, 'S', masjid.id, special.id, s.id, date);
            if (r != null) {
                ds.row("table11").put("R_Sequence", r.id).put("R_Namaz_Id", s.id).put("R_Namaz", s.name)
                        .put("R_Attendees", r.men).put("R_Confirmation", r.checkedIn)
                        .put("R_Extra", state.open(s, date) ? "Enable" : "Disable");
                own.add(r);
            }
        }
        for (Reservation r : own) {
            ds.row("table12").put("R_Sequence_W", r.id).put("R_Namaz_Id_W", r.namazId)
                    .put("R_Namaz_W", session(special, r.namazId).name).put("R_Attendees_W", r.women);
        }
        return ds;
    }

    /**
     * BookSpecialNamazSlotV1 (cal_date, block_id, attendees, attendees_w, namaz = the session's id, registration_id,
     * confirmed, masjid_id, timezone, currentdate): books spots at a session of a special salah on
     * cal_date and gives the new sl_no, or "message^^0" when refused: unknown session or member,
     * session closed (its jamaat has passed, or not offered), already booked, no spot asked, more
     * than the masjid's per-person limit, or more than the spots left on either side.
     */
    public DataSet BookSpecialNamazSlotV1(Params p) {
        Member member = state.member(p.integer("registration_id"));
        Masjid masjid = state.masjid(p.integer("masjid_id"));
        LocalDate date = p.date("cal_date");
        Integer sessionId = p.integer("namaz");
        int men = p.integer("attendees", 0), women = p.integer("attendees_w", 0);
        Special special = null;
        for (Special s : masjid == null || date == null ? List.<Special>of() : masjid.specials) {
            if (!date.isBefore(s.from) && !date.isAfter(s.to) && sessionId != null && session(s, sessionId) != null) {
                special = s;
            }
        }
        Salah session = special == null ? null : session(special, sessionId);
        String refusal = null;
        if (member == null || session == null) {
            refusal = "Special Salah Not Found";
        } else if (!session.allow || !state.open(session, date)) {
            refusal = "Reservations are closed";
        } else if (state.reservationOf(member.id, 'S', masjid.id, special.id, session.id, date) != null) {
            refusal = "You have already Reserved";
        } else if (men < 0 || women < 0 || men + women == 0) {
            refusal = "Please Reserve minimum 1 spot";
        } else if (men + women > masjid.perPerson) {
            refusal = "Maximum Reservable Spots: " + masjid.perPerson;
        } else {
            int[] reserved = state.reserved('S', masjid.id, special.id, session.id, date);
            if (reserved[0] + men > session.capacityMen || reserved[1] + women > session.capacityWomen) {
                refusal = "Spots requested exceeds Max available";
            }
        }
        DataSet ds = new DataSet();
        ds.row("table1").put("sl_no", refusal != null ? refusal + "^^0"
                : state.addReservation('S', member.id, masjid.id, special.id, session.id, date, men, women).id);
        return ds;
    }

    /**
     * CancelAttendeeSpecialNamaz (sl_no): cancels a special salah booking whose session is still to come and that is not
     * checked in: Column1 True, else False.
     */
    public DataSet CancelAttendeeSpecialNamaz(Params p) {
        Reservation r = state.reservation(p.integer("sl_no"));
        Special special = r == null || r.type != 'S' ? null : special(state.masjid(r.masjidId), r.eventId);
        Salah session = special == null ? null : session(special, r.namazId);
        boolean ok = session != null && !r.checkedIn && state.open(session, r.date);
        if (ok) {
            state.cancel(r);
        }
        DataSet ds = new DataSet();
        ds.row("table1").put("Column1", ok ? "True" : "False");
        return ds;
    }

    /** The masjid that masjid_id names, else the member's home masjid (null when neither is known). */
    private Masjid masjidOrHome(Params p, Member member) {
        Masjid masjid = state.masjid(p.integer("masjid_id"));
        return masjid == null && member != null ? state.masjid(member.homeMasjidId) : masjid;
    }

    private static Special special(Masjid masjid, Integer id) {
        for (Special s : masjid == null || id == null ? List.<Special>of() : masjid.specials) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    private static Salah session(Special special, int id) {
        for (Salah s : special.sessions) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    // =============================================================================================
    // Main screen, profile and positive-test report

    /**
     * GetUserAcess (registration_id, masjid_id): the member's flags (table1), and for the masjid (the
     * member's home masjid when masjid_id names none) its links (table11, NIL = not provided) and
     * its contact data, salah-table address and active flag (table12).
     */
    public DataSet GetUserAcess(Params p) {
        Member m = state.member(p.integer("registration_id"));
        Masjid masjid = masjidOrHome(p, m);
        DataSet ds = new DataSet();
        ds.row("table1").put("denied", m != null && m.denied).put("Name", m != null ? m.name : "NA")
                .put("vaccinated", m != null ? m.vaccinated : 0).put("v_url", m != null ? m.qrUrl() : "NA");
        if (masjid != null) {
            linksAndContact(ds, masjid, "table11", "table12");
        }
        return ds;
    }

    /** The masjid's links (one row each in linksTable) and its contact row (in contactTable). */
    private static void linksAndContact(DataSet ds, Masjid masjid, String linksTable, String contactTable) {
        masjid.links.forEach((name, url) -> ds.row(linksTable).put("parameter", name).put("config_value", url));
        ds.row(contactTable).put("DisplaySalahTable", masjid.salahTableUrl).put("address", masjid.address)
                .put("phone", masjid.phone).put("email", masjid.email).put("website", masjid.website)
                .put("active", masjid.active);
    }

    /**
     * UserRegistrationUpdate (name, phone, email, created_on, masjid_id): the member is found by phone; the name and
     * e-mail are replaced, and the home masjid when masjid_id names one. Unknown phone: no rows.
     */
    public DataSet UserRegistrationUpdate(Params p) {
        String phone = p.trimmed("phone", null);
        Member m = state.memberByPhone(phone);
        if (m == null) {
            return new DataSet();
        }
        m.name = p.trimmed("name", m.name);
        String email = p.trimmed("email", null);
        if (email != null && email.indexOf('@') > 0) {
            m.email = email;
        }
        Masjid home = state.masjid(p.integer("masjid_id"));
        if (home != null) {
            m.homeMasjidId = home.id;
        }
        return registrationRow(m, phone);
    }

    /**
     * CovidDetailsInsert (registration_id, details): stores the report and blocks the member (GetUserAcess then
     * answers denied true); answers the member's Email and Name. Unknown member or no details: no
     * rows.
     */
    public DataSet CovidDetailsInsert(Params p) {
        Member m = state.member(p.integer("registration_id"));
        String details = p.text("details");
        DataSet ds = new DataSet();
        if (m != null && details != null) {
            m.reports.add(details);
            m.denied = true;
            ds.row("table1").put("Email", m.email).put("Name", m.name);
        }
        return ds;
    }

    // =============================================================================================
    // Regular salah: masjid home, guidelines and check-in, reserving and cancelling

    /** GetSalahTable (reg_id, cal_date, currentdate, masjid_id): the masjid home's salah table; as GetNamazDetails. */
    public DataSet GetSalahTable(Params p) {
        return GetNamazDetails(p);
    }

    /**
     * NamazConfirmation (registration_id, currentdate, masjid_id): checks the member in for the masjid's current
     * salah (ServiceState#currentSalah): TRUE when a reservation of it is checked in now, CONFIRMED
     * when it already was, FALSE when the member holds none (or no salah is current).
     */
    public DataSet NamazConfirmation(Params p) {
        Reservation r = currentReservation(p);
        String status = r == null ? "FALSE" : r.checkedIn ? "CONFIRMED" : "TRUE";
        if (r != null) {
            r.checkedIn = true;
            if (r.checkedInBy == null) {
                r.checkedInBy = "self";
            }
        }
        DataSet ds = new DataSet();
        Masjid m = state.masjid(p.integer("masjid_id"));
        Salah s = m == null ? null : state.currentSalah(m);
        ds.row("table1").put("CONFIRMATION", status).put("Jamat_Time", s != null ? s.jamat : "NA")
                .put("Jamat_name", s != null ? s.name : "NA").put("Spots", r != null ? r.men + r.women : 0)
                .put("Namaz_Id", s != null ? s.id : 0).put("MasjidName", m != null ? m.name : "NA")
                .put("CurrentDate", state.now().toLocalDate());
        return ds;
    }

    /**
     * GetRulesRegulations (registration_id, currentdate, masjid_id): the masjid's rules texts (table11) and, as NamazConfirmation
     * but without checking in, the member's status at the current salah (table1).
     */
    public DataSet GetRulesRegulations(Params p) {
        Masjid m = state.masjid(p.integer("masjid_id"));
        DataSet ds = new DataSet();
        if (m == null) {
            return ds;
        }
        Reservation r = currentReservation(p);
        Salah s = state.currentSalah(m);
        ds.row("table1").put("CONFIRMATION", r == null ? "False" : r.checkedIn ? "CONFIRMED" : "TRUE")
                .put("Jamat_Time", s != null ? s.jamat : "NA").put("Jamat_name", s != null ? s.name : "NA")
                .put("Spots", r != null ? r.men : 0).put("Spots_W", r != null ? r.women : 0)
                .put("CurrentDate", state.now().toLocalDate());
        ds.row("table11").put("terms_conditions", m.termsConditions).put("disclaimer", m.disclaimer)
                .put("questionnaire", m.questionnaire);
        return ds;
    }

    /** The member's regular reservation of the masjid's current salah today, or null. */
    private Reservation currentReservation(Params p) {
        Member member = state.member(p.integer("registration_id"));
        Masjid m = state.masjid(p.integer("masjid_id"));
        Salah s = m == null ? null : state.currentSalah(m);
        return member == null || s == null ? null
                : state.reservationOf(member.id, 'N', m.id, 0, s.id, state.now().toLocalDate());
    }

    /**
     * BookNamazSlotV1 (cal_date, block_id, attendees, attendees_w, namaz, registration_id, confirmed, masjid_id,
     * timezone, currentdate): books spots at a regular salah and answers its sl_no; refuses with
     * "message^^0" a salah not offered on that date or no longer open, a date outside the booking
     * window, a second booking of the same salah, no spots or more than the masjid's per-person
     * limit, and more spots than are left on either side.
     */
    public DataSet BookNamazSlotV1(Params p) {
        Member member = state.member(p.integer("registration_id"));
        Masjid m = state.masjid(p.integer("masjid_id"));
        LocalDate date = p.date("cal_date");
        Integer namaz = p.integer("namaz");
        int men = p.integer("attendees", 0), women = p.integer("attendees_w", 0);
        Salah s = m == null || date == null || namaz == null ? null : salahOn(m, namaz, date);
        String refusal = null;
        if (member == null || s == null) {
            refusal = "Salah not found";
        } else if (!s.allow || !state.open(s, date)
                || date.isAfter(state.now().toLocalDate().plusDays(m.rollingDays - 1))) {
            refusal = "Reservations are closed for this Salah";
        } else if (state.reservationOf(member.id, 'N', m.id, 0, s.id, date) != null) {
            refusal = "You have already Reserved this Salah";
        } else if (men < 0 || women < 0 || men + women < 1) {
            refusal = "Please Reserve minimum 1 spot";
        } else if (men + women > m.perPerson) {
            refusal = "Maximum Reservable Spots: " + m.perPerson;
        } else {
            int[] reserved = state.reserved('N', m.id, 0, s.id, date);
            if (reserved[0] + men > s.capacityMen || reserved[1] + women > s.capacityWomen) {
                refusal = "Spots requested exceeds Max available";
            }
        }
        DataSet ds = new DataSet();
        ds.row("table1").put("sl_no", refusal != null ? refusal + "^^0"
                : state.addReservation('N', member.id, m.id, 0, s.id, date, men, women).id);
        return ds;
    }

    /**
     * CancelAttendeeNamaz (sl_no, namaz_type): cancels a reservation (of the given type when one is given), which
     * frees its spots: True; False when there is none, it is checked in, or its regular salah is
     * no longer open.
     */
    public DataSet CancelAttendeeNamaz(Params p) {
        Reservation r = state.reservation(p.integer("sl_no"));
        String type = p.trimmed("namaz_type", null);
        Salah s = r == null ? null : salahOn(state.masjid(r.masjidId), r.namazId, r.date);
        boolean ok = r != null && !r.checkedIn && (type == null || type.equalsIgnoreCase(String.valueOf(r.type)))
                && (r.type != 'N' || s != null && state.open(s, r.date));
        if (ok) {
            state.cancel(r);
        }
        DataSet ds = new DataSet();
        ds.row("table1").put("CONFIRMATION", ok ? "True" : "False");
        return ds;
    }

    /** The masjid's salah with that namaz id on that date, or null. */
    private static Salah salahOn(Masjid m, int namazId, LocalDate date) {
        for (Salah s : m.salahsOn(date)) {
            if (s.id == namazId) {
                return s;
            }
        }
        return null;
    }

    // =============================================================================================
    // My reservations, edit

    /**
     * GetReservations (registration_id, current_date): the member's reservations, regular (NamazType N) and
     * special (S), whose jamaat is still to come (the stand-in's clock), by date and time: the
     * men's part in table1, the women's in table11, in the same order.
     */
    public DataSet GetReservations(Params p) {
        Member member = state.member(p.integer("registration_id"));
        List<Reservation> coming = new ArrayList<>();
        for (Reservation r : state.reservations()) {
            Salah s = member == null || r.memberId != member.id ? null : salahOf(r);
            if (s != null && state.open(s, r.date)) {
                coming.add(r);
            }
        }
        coming.sort((a, b) -> salahOf(a).jamatOn(a.date).compareTo(salahOf(b).jamatOn(b.date)));
        DataSet ds = new DataSet();
        for (Reservation r : coming) {
            Salah s = salahOf(r);
            Masjid m = state.masjid(r.masjidId);
            ds.row("table1").put("R_Sequence", r.id).put("R_Namaz_Id", r.namazId).put("R_Namaz", s.name)
                    .put("R_Attendees", r.men).put("R_Masjid_Name", m.name).put("R_Masjid_ID", m.id)
                    .put("R_Cal_Date", EVENT_DAY.format(r.date)).put("R_Jamat", s.jamat)
                    .put("NamazType", r.type).put("R_Date", r.date);
        }
        for (Reservation r : coming) {
            Salah s = salahOf(r);
            Masjid m = state.masjid(r.masjidId);
            ds.row("table11").put("R_Sequence_W", r.id).put("R_Namaz_Id_W", r.namazId).put("R_Namaz_W", s.name)
                    .put("R_Attendees_W", r.women).put("R_Masjid_Name_W", m.name).put("R_Masjid_ID_W", m.id)
                    .put("R_Cal_Date_W", EVENT_DAY.format(r.date)).put("R_Jamat_W", s.jamat);
        }
        return ds;
    }

    /**
     * GetUserEditDetails (reg_id, cal_date, namaz_id, masjid_id, currentdate, namaz_type N, or S with namaz_id a
     * session's id): that salah or session on cal_date with its capacities and the spots reserved
     * there, the member's own included (table1), and the masjid's per-person limit (table11). No
     * rows when there is no such salah that day.
     */
    public DataSet GetUserEditDetails(Params p) {
        Masjid masjid = state.masjid(p.integer("masjid_id"));
        LocalDate date = p.date("cal_date");
        Integer id = p.integer("namaz_id");
        boolean special = "S".equalsIgnoreCase(p.trimmed("namaz_type", "N"));
        Special event = masjid == null || date == null || id == null || !special ? null : specialOn(masjid, id, date);
        Salah s = event != null ? session(event, id)
                : masjid == null || date == null || id == null || special ? null : salahOn(masjid, id, date);
        DataSet ds = new DataSet();
        if (s == null) {
            return ds;
        }
        int[] reserved = state.reserved(special ? 'S' : 'N', masjid.id, event != null ? event.id : 0, s.id, date);
        ds.row("table1").put("cal_date", date).put("jamat", s.jamat).put("name", s.name).put("namaz", s.id)
                .put("Capacity", s.capacityMen).put("Capacity_W", s.capacityWomen).put("adhan", s.adhan)
                .put("Attendees", reserved[0]).put("Attendees_W", reserved[1]);
        ds.row("table11").put("max_capacity", masjid.perPerson);
        return ds;
    }

    /**
     * UpdateUserReservationDetails (edit_id, brothers, sisters, namaz_type): sets a reservation's counts and gives its sl_no.
     * No rows when refused: unknown reservation, checked in, its jamaat passed, a count missing or
     * negative, no spot at all, more than the masjid's per-person limit, or more than the spots
     * left on either side (the reservation's own spots count as free).
     */
    public DataSet UpdateUserReservationDetails(Params p) {
        Reservation r = state.reservation(p.integer("edit_id"));
        Salah s = r == null ? null : salahOf(r);
        Integer men = p.integer("brothers"), women = p.integer("sisters");
        DataSet ds = new DataSet();
        if (s == null || men == null || women == null || r.checkedIn || !state.open(s, r.date) || men < 0
                || women < 0 || men + women == 0 || men + women > state.masjid(r.masjidId).perPerson) {
            return ds;
        }
        int[] reserved = state.reserved(r.type, r.masjidId, r.eventId, r.namazId, r.date);
        if (reserved[0] - r.men + men > s.capacityMen || reserved[1] - r.women + women > s.capacityWomen) {
            return ds;
        }
        r.men = men;
        r.women = women;
        ds.row("table1").put("sl_no", r.id);
        return ds;
    }

    /** The salah or special session a reservation is for, or null when the masjid has none such. */
    private Salah salahOf(Reservation r) {
        Masjid m = state.masjid(r.masjidId);
        if (m == null) {
            return null;
        }
        if (r.type == 'S') {
            Special event = special(m, r.eventId);
            return event == null ? null : session(event, r.namazId);
        }
        return salahOn(m, r.namazId, r.date);
    }

    /** The masjid's special salah or event on a date that has a session with that id, or null. */
    private static Special specialOn(Masjid masjid, int sessionId, LocalDate date) {
        for (Special s : masjid.specials) {
            if (!date.isBefore(s.from) && !date.isAfter(s.to) && session(s, sessionId) != null) {
                return s;
            }
        }
        return null;
    }

    // =============================================================================================
    // Check in by scanning a masjid's QR code, and instant reservation

    /**
     * QuickScanNamazConfirmation (registration_id, currentdate, masjid_id = the scanned value): the masjid's current salah
     * (ServiceState#currentSalah). A reservation the member holds for it is checked in (TRUE), or
     * was already (CONFIRMED); none: FALSE with the salah's Namaz_Id; no salah current, or the
     * masjid not active: FALSE with Namaz_Id 0. With the masjid's row (table11), its links
     * (table13) and its contact data and active flag (table14). Unknown member or masjid: no rows.
     */
    public DataSet QuickScanNamazConfirmation(Params p) {
        Member member = state.member(p.integer("registration_id"));
        Masjid masjid = state.masjid(p.integer("masjid_id"));
        DataSet ds = new DataSet();
        if (member == null || masjid == null) {
            return ds;
        }
        LocalDate today = state.now().toLocalDate();
        Salah salah = masjid.active ? state.currentSalah(masjid) : null;
        Reservation r = salah == null ? null : state.reservationOf(member.id, 'N', masjid.id, 0, salah.id, today);
        ds.row("table1").put("CONFIRMATION", r == null ? "FALSE" : r.checkedIn ? "CONFIRMED" : "TRUE")
                .put("Jamat_Time", salah != null ? salah.jamat : "NA").put("Jamat_name", salah != null ? salah.name : "NA")
                .put("Spots", r != null ? r.men + r.women : 0).put("Namaz_Id", salah != null ? salah.id : 0)
                .put("MasjidName", masjid.name).put("CurrentDate", today);
        if (r != null && !r.checkedIn) {
            r.checkedIn = true;
            r.checkedInBy = "self";
        }
        ds.row("table11").put("sl_no", masjid.id).put("masjid_name", masjid.name).put("URL", masjid.logoUrl());
        linksAndContact(ds, masjid, "table13", "table14");
        return ds;
    }

    /**
     * QuickScanBookNamazSlotV1 (cal_date, block_id, attendees, attendees_w, namaz, registration_id, confirmed,
     * masjid_id, timezone): books spots at the masjid's current salah (ServiceState#currentSalah)
     * and checks them in at once; gives the new sl_no, or the refusal as text: unknown
     * member or masjid, masjid not active, namaz not the current salah, already reserved, no spot
     * asked, more than the masjid's per-person limit, or more than the spots left on either side.
     */
    public DataSet QuickScanBookNamazSlotV1(Params p) {
        Member member = state.member(p.integer("registration_id"));
        Masjid masjid = state.masjid(p.integer("masjid_id"));
        Salah salah = masjid == null ? null : state.currentSalah(masjid);
        LocalDate today = state.now().toLocalDate();
        int men = p.integer("attendees", 0), women = p.integer("attendees_w", 0);
        String refusal = null;
        if (member == null || masjid == null) {
            refusal = "Masjid Not Found";
        } else if (!masjid.active) {
            refusal = "Currently this Masjid is not active for Instant Reservation";
        } else if (salah == null || salah.id != p.integer("namaz", 0)) {
            refusal = "No Active Salah";
        } else if (state.reservationOf(member.id, 'N', masjid.id, 0, salah.id, today) != null) {
            refusal = "You have already Reserved";
        } else if (men < 0 || women < 0 || men + women == 0) {
            refusal = "Please Reserve minimum 1 spot";
        } else if (men + women > masjid.perPerson) {
            refusal = "Maximum Reservable Spots: " + masjid.perPerson;
        } else {
            int[] reserved = state.reserved('N', masjid.id, 0, salah.id, today);
            if (reserved[0] + men > salah.capacityMen || reserved[1] + women > salah.capacityWomen) {
                refusal = "Spots requested exceeds Max available";
            }
        }
        DataSet ds = new DataSet();
        if (refusal != null) {
            ds.row("table1").put("sl_no", refusal);
            return ds;
        }
        Reservation r = state.addReservation('N', member.id, masjid.id, 0, salah.id, today, men, women);
        r.checkedIn = true;
        r.checkedInBy = "self";
        ds.row("table1").put("sl_no", r.id);
        return ds;
    }

    // =============================================================================================
    // Volunteer: log in, check members in by scanning, verify vaccination records

    /**
     * CheckMasjidAdmin_Login (user_id, password): Status True with the volunteer's name and masjid when they match a
     * seeded volunteer account (user id case ignored), else Status False.
     */
    public DataSet CheckMasjidAdmin_Login(Params p) {
        Volunteer v = state.volunteer(p.trimmed("user_id", ""));
        Masjid m = v != null && v.password.equals(p.trimmed("password", null)) ? state.masjid(v.masjidId) : null;
        DataSet ds = new DataSet();
        ds.row("table1").put("Status", m != null ? "True" : "False").put("Name", m != null ? v.name : "NA")
                .put("masjid_id", m != null ? m.id : 0).put("masjid_name", m != null ? m.name : "NA")
                .put("URL", m != null ? m.logoUrl() : "NA");
        return ds;
    }

    /** GetNamazTimeForAdmin_Checkin (currentdate, masjid_id): the masjid's current salah (ServiceState#currentSalah), as checkInSalahs. */
    public DataSet GetNamazTimeForAdmin_Checkin(Params p) {
        Masjid m = state.masjid(p.integer("masjid_id"));
        return checkInSalahs(m == null ? null : state.currentSalah(m));
    }

    /** GetSpecialNamazTimeForAdmin_Checkin (currentdate, masjid_id): the masjid's current special session (ServiceState#currentSession). */
    public DataSet GetSpecialNamazTimeForAdmin_Checkin(Params p) {
        Masjid m = state.masjid(p.integer("masjid_id"));
        return checkInSalahs(m == null ? null : state.currentSession(m));
    }

    /**
     * The salah a volunteer can check members in for (table1, Namaz_Id 0 when there is none) and
     * the spinner's choices (table11: Name, Column1 = its namaz id); the date is the clock's.
     */
    private DataSet checkInSalahs(Salah s) {
        DataSet ds = new DataSet();
        ds.row("table1").put("Jamat_Time", s != null ? s.jamat : "NA").put("Jamat_name", s != null ? s.name : "NA")
                .put("Namaz_Id", s != null ? s.id : 0).put("CurrentDate", state.now().toLocalDate());
        if (s != null) {
            ds.row("table11").put("Name", s.name.split("\\$")[0]).put("Column1", s.id);
        }
        return ds;
    }

    /** SalahTimingsRecordCount (currentdate, masjid_id, namaz_id): reserved and checked-in spots at a regular salah today. */
    public DataSet SalahTimingsRecordCount(Params p) {
        return checkInCounts(todays('N', p));
    }

    /** SpecialSalahTimingsRecordCount (currentdate, masjid_id, namaz_id = a session's id): as SalahTimingsRecordCount for a special session. */
    public DataSet SpecialSalahTimingsRecordCount(Params p) {
        return checkInCounts(todays('S', p));
    }

    /** The sums of reserved and of checked-in brothers and sisters over the reservations. */
    private static DataSet checkInCounts(List<Reservation> reservations) {
        int[] sum = new int[4];
        for (Reservation r : reservations) {
            sum[0] += r.men;
            sum[1] += r.women;
            sum[2] += r.checkedIn ? r.men : 0;
            sum[3] += r.checkedIn ? r.women : 0;
        }
        DataSet ds = new DataSet();
        ds.row("table1").put("Reserved_Brothers", sum[0]).put("Reserved_Sisters", sum[1])
                .put("Checked-In_Brothers", sum[2]).put("Checked-In_Sisters", sum[3]);
        return ds;
    }

    /** UpdateNamazCheckIn_Admin (currentdate, masjid_id, registration_id, namaz_id, user_id): checks a member in, see checkIn. */
    public DataSet UpdateNamazCheckIn_Admin(Params p) {
        return checkIn(todays('N', p), p);
    }

    /** UpdateSpecialNamazCheckIn_Admin: as UpdateNamazCheckIn_Admin for a special session (namaz_id = the session's id). */
    public DataSet UpdateSpecialNamazCheckIn_Admin(Params p) {
        return checkIn(todays('S', p), p);
    }

    /**
     * Checks in the member's reservation among these, by the volunteer user_id: Confirmation True,
     * or False when it already was; Brothers and Sisters are its spots. None: Brothers -1.
     */
    private static DataSet checkIn(List<Reservation> reservations, Params p) {
        Reservation found = null;
        for (Reservation r : reservations) {
            if (Integer.valueOf(r.memberId).equals(p.integer("registration_id"))) {
                found = r;
            }
        }
        DataSet ds = new DataSet();
        if (found == null) {
            ds.row("table1").put("Brothers", -1).put("Sisters", 0).put("Confirmation", "False");
            return ds;
        }
        ds.row("table1").put("Brothers", found.men).put("Sisters", found.women)
                .put("Confirmation", found.checkedIn ? "False" : "True");
        if (!found.checkedIn) {
            found.checkedIn = true;
            found.checkedInBy = p.trimmed("user_id", "NA");
        }
        return ds;
    }

    /** The reservations of that type at masjid_id for namaz_id (a session's id for S), today by the clock. */
    private List<Reservation> todays(char type, Params p) {
        LocalDate today = state.now().toLocalDate();
        List<Reservation> out = new ArrayList<>();
        for (Reservation r : state.reservations()) {
            if (r.type == type && Integer.valueOf(r.masjidId).equals(p.integer("masjid_id"))
                    && Integer.valueOf(r.namazId).equals(p.integer("namaz_id")) && r.date.equals(today)) {
                out.add(r);
            }
        }
        return out;
    }

    /** GetVaccineDetails (registration_id): the member's details and flags; no rows for an unknown member. */
    public DataSet GetVaccineDetails(Params p) {
        Member m = state.member(p.integer("registration_id"));
        DataSet ds = new DataSet();
        if (m != null) {
            ds.row("table1").put("registration_id", m.id).put("name", m.name).put("email", m.email)
                    .put("phone", m.phone).put("masjid_id", m.homeMasjidId).put("denied", m.denied)
                    .put("vaccinated", m.vaccinated);
        }
        return ds;
    }

    /**
     * UpdateVaccineDetails (registration_id, vaccine): records the member's vaccination as verified (1) or not (0):
     * status true; false for an unknown member or no vaccine value.
     */
    public DataSet UpdateVaccineDetails(Params p) {
        Member m = state.member(p.integer("registration_id"));
        Boolean vaccine = p.bool("vaccine");
        if (m != null && vaccine != null) {
            m.vaccinated = vaccine ? 1 : 0;
        }
        DataSet ds = new DataSet();
        ds.row("table1").put("status", m != null && vaccine != null);
        return ds;
    }

    // =============================================================================================
    // Information: announcements, services, events

    /** GetMasjidAnnouncements (masjid_id): the masjid's announcements shown today (created_on <= today <= end_date). */
    public DataSet GetMasjidAnnouncements(Params p) {
        Masjid m = state.masjid(p.integer("masjid_id"));
        return notices(m == null ? List.of() : m.announcements);
    }

    /** GetMasjidServices (masjid_id): the masjid's services shown today, as GetMasjidAnnouncements. */
    public DataSet GetMasjidServices(Params p) {
        Masjid m = state.masjid(p.integer("masjid_id"));
        return notices(m == null ? List.of() : m.services);
    }

    private DataSet notices(List<Notice> notices) {
        DataSet ds = new DataSet();
        LocalDate today = state.now().toLocalDate();
        for (Notice n : notices) {
            if (n.shownOn(today)) {
                ds.row("table1").put("name", n.name).put("details", n.details).put("created_on", n.createdOn)
                        .put("end_date", n.endDate).put("url_link", n.url);
            }
        }
        return ds;
    }

    /**
     * GetMasjidEvents (masjid_id): the masjid's special salahs and events as GetSpecialSalahListV1 lists them; event_date is the
     * day or the days as text, JamatTime the jamaat of each of its sessions.
     */
    public DataSet GetMasjidEvents(Params p) {
        DataSet ds = new DataSet();
        LocalDate today = state.now().toLocalDate();
        for (Special s : coming(state.masjid(p.integer("masjid_id")), today)) {
            List<String> jamat = new ArrayList<>();
            s.sessions.forEach(session -> jamat.add(session.jamat));
            ds.row("table1").put("name", s.name).put("event_details", s.details).put("event_date", when(s, today))
                    .put("JamatTime", String.join(", ", jamat)).put("url_link", s.url);
        }
        return ds;
    }
}
