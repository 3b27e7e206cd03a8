// Part of the service stand-in: a small local replacement of the app's SOAP web service for the
// tests and the local start. It is not the real service.
package com.tellevia.stubs.service;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Everything the stand-in knows, in memory: the masjids and their weekly timetable (read from the
 * seed file) and what the calls create (members, verification codes). One instance per server
 * start; the server serialises all access to it.
 */
public final class ServiceState {

    /** The address the app calls; image and page addresses handed out are under it. */
    public static final String BASE_URL = "http://soap-service.example/";

    /** Where the seed is looked for when no path is given (relative to the working directory). */
    public static final String DEFAULT_SEED = "stubs/service/seed.xml";

    /** Registration ids handed out start here, so they never look like masjid ids. */
    static final int FIRST_MEMBER_ID = 1001;

    /** A masjid as seeded. */
    public static final class Masjid {
        public final int id;
        public final String name;
        public final boolean active;
        public final String address, phone, email, website, salahTableUrl;
        public final int rollingDays, perPerson;
        public final String hanafi, termsConditions, questionnaire, disclaimer;
        /** Social links by parameter name (Donate, Live_Broadcast, ...); "NIL" = not provided. */
        public final Map<String, String> links;
        /** Weekly template, ordered by namaz id. */
        public final List<Salah> timetable;
        /** Special salahs and events, in seed order. */
        public final List<Special> specials;
        /** In seed order. */
        public final List<Notice> announcements, services;
        /** The accounts of the masjid's volunteers. */
        public final List<Volunteer> volunteers;

        Masjid(Element e) {
            id = Integer.parseInt(e.getAttribute("id").trim());
            name = required(e, "name");
            active = Boolean.parseBoolean(e.getAttribute("active").trim());
            address = required(e, "address");
            phone = required(e, "phone");
            email = required(e, "email");
            website = required(e, "website");
            salahTableUrl = required(e, "salah_table_url");
            rollingDays = Integer.parseInt(required(e, "rolling_days"));
            perPerson = Integer.parseInt(required(e, "per_person"));
            hanafi = required(e, "hanafi");
            termsConditions = required(e, "terms_conditions");
            questionnaire = required(e, "questionnaire");
            disclaimer = required(e, "disclaimer");
            Map<String, String> l = new LinkedHashMap<>();
            for (Element link : children(e, "link")) {
                l.put(link.getAttribute("parameter").trim(), nonEmpty(link.getTextContent(), "link"));
            }
            links = Collections.unmodifiableMap(l);
            List<Salah> t = new ArrayList<>();
            for (Element tt : children(e, "timetable")) {
                for (Element s : children(tt, "salah")) {
                    t.add(new Salah(s));
                }
            }
            t.sort((a, b) -> Integer.compare(a.id, b.id));
            timetable = Collections.unmodifiableList(t);
            List<Special> sp = new ArrayList<>();
            for (Element special : children(e, "special")) {
                sp.add(new Special(special));
            }
            specials = Collections.unmodifiableList(sp);
            announcements = notices(e, "announcement");
            services = notices(e, "service");
            List<Volunteer> v = new ArrayList<>();
            for (Element volunteer : children(e, "volunteer")) {
                v.add(new Volunteer(volunteer, id));
            }
            volunteers = Collections.unmodifiableList(v);
        }

        private static List<Notice> notices(Element masjid, String name) {
            List<Notice> out = new ArrayList<>();
            for (Element x : children(masjid, name)) {
                out.add(new Notice(x));
            }
            return Collections.unmodifiableList(out);
        }

        /** The logo image address (served by the stand-in). */
        public String logoUrl() {
            return BASE_URL + "logo/" + id + ".png";
        }

        /** The timetable rows that apply on a date, ordered by namaz id. */
        public List<Salah> salahsOn(LocalDate date) {
            List<Salah> out = new ArrayList<>();
            for (Salah s : timetable) {
                if (s.days.contains(date.getDayOfWeek())) {
                    out.add(s);
                }
            }
            return out;
        }
    }

    /** One row of a masjid's weekly timetable, or a session of a special salah. */
    public static final class Salah {
        /** 1-5 the daily salahs, 6-10 Juma sessions; a special salah's session: any id. */
        public final int id;
        /** May be "Title$Subtitle". */
        public final String name;
        /** Display times such as "05:30 AM". */
        public final String adhan, jamat;
        public final int capacityMen, capacityWomen;
        public final Set<DayOfWeek> days;
        /** Whether the salah is offered for booking (seed attribute allow, default true). */
        public final boolean allow;

        Salah(Element e) {
            id = Integer.parseInt(e.getAttribute("id").trim());
            name = nonEmpty(e.getAttribute("name"), "salah name");
            adhan = nonEmpty(e.getAttribute("adhan"), "adhan");
            jamat = nonEmpty(e.getAttribute("jamat"), "jamat");
            capacityMen = Integer.parseInt(e.getAttribute("men").trim());
            capacityWomen = Integer.parseInt(e.getAttribute("women").trim());
            days = parseDays(e.getAttribute("days"));
            allow = !e.getAttribute("allow").trim().equalsIgnoreCase("false");
        }

        /** The jamaat time on a date. */
        public LocalDateTime jamatOn(LocalDate date) {
            return date.atTime(java.time.LocalTime.parse(jamat.toUpperCase(java.util.Locale.ROOT),
                    java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ROOT)));
        }
    }

    /**
     * A special salah or event: one day, or for ids 13 and 100 (the ones the app opens a calendar
     * for) a range of days. Seeded as days from the day the seed is loaded ({@code day}, or
     * {@code from} and {@code to}). Its sessions are booked like salahs; their ids are unique in the
     * masjid, since a booking names the session alone.
     */
    public static final class Special {
        public final int id;
        public final String name, details, url;
        public final LocalDate from, to;
        public final List<Salah> sessions;

        Special(Element e) {
            id = Integer.parseInt(e.getAttribute("id").trim());
            name = nonEmpty(e.getAttribute("name"), "special name");
            details = nonEmpty(e.getAttribute("details"), "special details");
            url = nonEmpty(e.getAttribute("url"), "special url");
            boolean range = id == 13 || id == 100;
            LocalDate today = LocalDate.now();
            from = today.plusDays(Integer.parseInt(e.getAttribute(range ? "from" : "day").trim()));
            to = range ? today.plusDays(Integer.parseInt(e.getAttribute("to").trim())) : from;
            List<Salah> s = new ArrayList<>();
            for (Element session : children(e, "session")) {
                s.add(new Salah(session));
            }
            sessions = Collections.unmodifiableList(s);
        }
    }

    /** A volunteer's account (CheckMasjidAdmin_Login): checks members in at its masjid. */
    public static final class Volunteer {
        public final String userId, password, name;
        public final int masjidId;

        Volunteer(Element e, int masjidId) {
            userId = nonEmpty(e.getAttribute("user_id"), "user_id");
            password = nonEmpty(e.getAttribute("password"), "password");
            name = nonEmpty(e.getAttribute("name"), "volunteer name");
            this.masjidId = masjidId;
        }
    }

    /** An announcement or a service of a masjid, shown from createdOn to endDate. */
    public static final class Notice {
        public final String name, details, url;
        public final LocalDate createdOn, endDate;

        Notice(Element e) {
            name = nonEmpty(e.getAttribute("name"), "notice name");
            details = nonEmpty(e.getTextContent(), "notice details");
            url = nonEmpty(e.getAttribute("url"), "notice url");
            createdOn = LocalDate.now().plusDays(Integer.parseInt(e.getAttribute("created").trim()));
            endDate = LocalDate.now().plusDays(Integer.parseInt(e.getAttribute("ends").trim()));
        }

        public boolean shownOn(LocalDate date) {
            return !date.isBefore(createdOn) && !date.isAfter(endDate);
        }
    }

    /** A registered member; created by UserRegistration. */
    public static final class Member {
        public final int id;
        public String name;
        public final String phone;
        public String email;
        public LocalDate createdOn;
        /** 0 = home masjid not set. */
        public int homeMasjidId;
        public boolean denied;
        public int vaccinated;
        /** The details of each positive-test report the member sent (CovidDetailsInsert). */
        public final List<String> reports = new ArrayList<>();

        Member(int id, String name, String phone, String email, LocalDate createdOn, int homeMasjidId) {
            this.id = id;
            this.name = name;
            this.phone = phone;
            this.email = email;
            this.createdOn = createdOn;
            this.homeMasjidId = homeMasjidId;
        }

        /** The address of the member's QR code image (served by the stand-in). */
        public String qrUrl() {
            return BASE_URL + "qr/" + id + ".png";
        }
    }

    /**
     * A reservation of spots: type 'N' a regular salah (namazId 1-10 of the timetable), type 'S' a
     * session of a special salah or event (eventId, namazId = the session's id).
     */
    public static final class Reservation {
        /** The sequence id (sl_no, R_Sequence). */
        public final int id;
        public final char type;
        public final int memberId, masjidId, eventId, namazId;
        public final LocalDate date;
        public int men, women;
        public boolean checkedIn;
        /** Who checked the member in: a volunteer's user id, or "self". */
        public String checkedInBy;

        Reservation(int id, char type, int memberId, int masjidId, int eventId, int namazId,
                LocalDate date, int men, int women) {
            this.id = id;
            this.type = type;
            this.memberId = memberId;
            this.masjidId = masjidId;
            this.eventId = eventId;
            this.namazId = namazId;
            this.date = date;
            this.men = men;
            this.women = women;
        }
    }

    private final Map<Integer, Masjid> masjids = new TreeMap<>();
    private final Map<Integer, Reservation> reservations = new LinkedHashMap<>();
    private int nextReservationId = 1;
    private Clock clock = Clock.systemDefaultZone();
    private final Map<Integer, Member> members = new LinkedHashMap<>();
    /** The last verification code handed out per phone (the app checks it locally). */
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextMemberId = FIRST_MEMBER_ID;

    private ServiceState() {
    }

    // ---------------------------------------------------------------------------------------------
    // Loading the seed

    /**
     * Loads the seed from the system property {@code service.seed} if set, else from
     * {@value #DEFAULT_SEED} under the working directory or one of its parents, else from the
     * class path resource {@code /seed.xml}.
     */
    public static ServiceState loadDefault() throws IOException {
        String prop = System.getProperty("service.seed");
        if (prop != null && !prop.isBlank()) {
            return load(Path.of(prop));
        }
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve(DEFAULT_SEED);
            if (Files.isRegularFile(p)) {
                return load(p);
            }
        }
        InputStream in = ServiceState.class.getResourceAsStream("/seed.xml");
        if (in == null) {
            throw new IOException("seed not found: set -Dservice.seed or run from the project root");
        }
        try (in) {
            return load(in);
        }
    }

    public static ServiceState load(Path seed) throws IOException {
        try (InputStream in = Files.newInputStream(seed)) {
            return load(in);
        }
    }

    public static ServiceState load(InputStream seed) throws IOException {
        Document doc;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newDefaultInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            doc = f.newDocumentBuilder().parse(seed);
        } catch (Exception e) {
            throw new IOException("cannot read the seed: " + e.getMessage(), e);
        }
        ServiceState s = new ServiceState();
        try {
            for (Element m : children(doc.getDocumentElement(), "masjid")) {
                Masjid masjid = new Masjid(m);
                if (s.masjids.put(masjid.id, masjid) != null) {
                    throw new IllegalArgumentException("duplicate masjid id " + masjid.id);
                }
            }
        } catch (RuntimeException e) {
            throw new IOException("bad seed: " + e.getMessage(), e);
        }
        return s;
    }

    // ---------------------------------------------------------------------------------------------
    // Queries and changes (callers hold the server's lock)

    /** All masjids, ordered by id. */
    public Collection<Masjid> masjids() {
        return Collections.unmodifiableCollection(masjids.values());
    }

    /** The masjid with that id, or null (also for a null id). */
    public Masjid masjid(Integer id) {
        return id == null ? null : masjids.get(id);
    }

    public Collection<Member> members() {
        return Collections.unmodifiableCollection(members.values());
    }

    /** The member with that registration id, or null. */
    public Member member(Integer id) {
        return id == null ? null : members.get(id);
    }

    /** The member registered with that phone (compared trimmed), or null. */
    public Member memberByPhone(String phone) {
        if (phone == null) {
            return null;
        }
        String p = phone.trim();
        for (Member m : members.values()) {
            if (m.phone.equals(p)) {
                return m;
            }
        }
        return null;
    }

    /** Registers a new member with the next registration id. */
    public Member addMember(String name, String phone, String email, LocalDate createdOn, int homeMasjidId) {
        Member m = new Member(nextMemberId++, name, phone.trim(), email, createdOn, homeMasjidId);
        members.put(m.id, m);
        return m;
    }

    /** Makes, remembers and returns a new 6-digit verification code for a phone. */
    public String newCode(String phone) {
        String code = Integer.toString(100000 + random.nextInt(900000));
        codes.put(phone.trim(), code);
        return code;
    }

    /** The last code handed out for a phone, or null. */
    public String lastCode(String phone) {
        return phone == null ? null : codes.get(phone.trim());
    }

    /** The stand-in's clock, which decides the current salah; tests may set it. */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    public LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    /** Whether a regular salah on a date can still be booked, changed or cancelled: its jamaat is to come. */
    public boolean open(Salah s, LocalDate date) {
        return s.jamatOn(date).isAfter(now());
    }

    /**
     * The current salah at a masjid: of today's salahs (by the clock) whose jamaat is at most 60
     * minutes ahead or 30 minutes past, the one with the nearest jamaat; null when none. On a day
     * with Juma sessions Zuhr is never current (the app lets Juma replace it).
     */
    public Salah currentSalah(Masjid m) {
        LocalDateTime now = now();
        List<Salah> today = m.salahsOn(now.toLocalDate());
        boolean juma = today.stream().anyMatch(s -> s.id >= 6);
        Salah best = null;
        long bestGap = Long.MAX_VALUE;
        for (Salah s : today) {
            long gap = java.time.Duration.between(now, s.jamatOn(now.toLocalDate())).toMinutes();
            if ((s.id != 2 || !juma) && gap <= 60 && gap >= -30 && Math.abs(gap) < bestGap) {
                best = s;
                bestGap = Math.abs(gap);
            }
        }
        return best;
    }

    /**
     * The current session of a special salah or event at a masjid: of the sessions on today's date
     * (by the clock) whose jamaat is at most 60 minutes ahead or 30 minutes past, the one with the
     * nearest jamaat; null when none.
     */
    public Salah currentSession(Masjid m) {
        LocalDateTime now = now();
        LocalDate today = now.toLocalDate();
        Salah best = null;
        long bestGap = Long.MAX_VALUE;
        for (Special special : m.specials) {
            for (Salah s : special.sessions) {
                long gap = java.time.Duration.between(now, s.jamatOn(today)).toMinutes();
                if (!today.isBefore(special.from) && !today.isAfter(special.to) && gap <= 60 && gap >= -30
                        && Math.abs(gap) < bestGap) {
                    best = s;
                    bestGap = Math.abs(gap);
                }
            }
        }
        return best;
    }

    /** The volunteer with that user id (case ignored), or null. */
    public Volunteer volunteer(String userId) {
        for (Masjid m : masjids.values()) {
            for (Volunteer v : m.volunteers) {
                if (v.userId.equalsIgnoreCase(userId)) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Books spots and returns the new reservation. */
    public Reservation addReservation(char type, int memberId, int masjidId, int eventId, int namazId,
            LocalDate date, int men, int women) {
        Reservation r = new Reservation(nextReservationId++, type, memberId, masjidId, eventId, namazId,
                date, men, women);
        reservations.put(r.id, r);
        return r;
    }

    /** The reservation with that sequence id, or null. */
    public Reservation reservation(Integer id) {
        return id == null ? null : reservations.get(id);
    }

    /** Cancels a reservation: its spots are free again. */
    public void cancel(Reservation r) {
        reservations.remove(r.id);
    }

    /** All reservations, in booking order. */
    public Collection<Reservation> reservations() {
        return Collections.unmodifiableCollection(reservations.values());
    }

    /** The member's reservation of that salah or session, or null. */
    public Reservation reservationOf(int memberId, char type, int masjidId, int eventId, int namazId,
            LocalDate date) {
        for (Reservation r : reservations.values()) {
            if (r.memberId == memberId && r.type == type && r.masjidId == masjidId && r.eventId == eventId
                    && r.namazId == namazId && r.date.equals(date)) {
                return r;
            }
        }
        return null;
    }

    /** The spots reserved at that salah or session: {men, women}. */
    public int[] reserved(char type, int masjidId, int eventId, int namazId, LocalDate date) {
        int[] sum = new int[2];
        for (Reservation r : reservations.values()) {
            if (r.type == type && r.masjidId == masjidId && r.eventId == eventId && r.namazId == namazId
                    && r.date.equals(date)) {
                sum[0] += r.men;
                sum[1] += r.women;
            }
        }
        return sum;
    }

    // ---------------------------------------------------------------------------------------------
    // Seed helpers

    static List<Element> children(Element parent, String name) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(((Element) n).getTagName())) {
                out.add((Element) n);
            }
        }
        return out;
    }

    private static String required(Element parent, String name) {
        List<Element> c = children(parent, name);
        if (c.isEmpty()) {
            throw new IllegalArgumentException("missing <" + name + ">");
        }
        return nonEmpty(c.get(0).getTextContent(), name);
    }

    private static String nonEmpty(String value, String what) {
        String v = value == null ? "" : value.trim();
        if (v.isEmpty()) {
            throw new IllegalArgumentException("empty " + what);
        }
        return v;
    }

    private static Set<DayOfWeek> parseDays(String days) {
        if (days == null || days.isBlank() || days.trim().equalsIgnoreCase("ALL")) {
            return EnumSet.allOf(DayOfWeek.class);
        }
        Set<DayOfWeek> out = EnumSet.noneOf(DayOfWeek.class);
        for (String d : days.split(",")) {
            String abbr = d.trim().toUpperCase();
            DayOfWeek found = null;
            for (DayOfWeek w : DayOfWeek.values()) {
                if (abbr.length() >= 3 && w.name().startsWith(abbr)) {
                    found = w;
                }
            }
            if (found == null) {
                throw new IllegalArgumentException("unknown day '" + d + "'");
            }
            out.add(found);
        }
        return out;
    }
}
