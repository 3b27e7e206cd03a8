/*
 * Feeds hand-written DataSet XML through the app's SAX handlers and checks the row objects they
 * build. A helper wraps the rows in a NewDataSet root, parses them with the default
 * SAXParserFactory reader and hands back the same handler, so each test reads the lists it
 * collected. The tests cover text split around entity references, elements missing from a later
 * row or a later parse, and which element feeds a given field.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import com.tellevia.advance.masjid.utils.GetAnnouncements;
import com.tellevia.advance.masjid.utils.GetCheckInBookedSlot;
import com.tellevia.advance.masjid.utils.GetRegistrationId;
import com.tellevia.advance.masjid.utils.GetSpecialSalahNamazList;

/**
 * The SAX handlers on plain DataSet answers, parsed as the app does (the platform's default
 * parser, which splits an element's text at each entity reference such as &amp;amp;).
 */
@RunWith(RobolectricTestRunner.class)
public class XmlHandlersTest {

    /**
     * Returns the handler it was given, typed as its own class, so a test can chain straight to
     * its getters; the rows must become well-formed XML once wrapped in the one root element.
     */
    private static <H extends DefaultHandler> H parse(H handler, String rows) throws Exception {
        XMLReader xr = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        xr.setContentHandler(handler);
        // The wrapper root is needed because several table rows alone would be several top-level
        // elements, which an XML parser rejects.
        xr.parse(new InputSource(new StringReader("<NewDataSet>" + rows + "</NewDataSet>")));
        return handler;
    }

    /** A name or URL holding an ampersand comes whole out of every handler, not its last piece. */
    @Test
    public void textSplitAtAnEntityIsKeptWhole() throws Exception {
        // Each value holding &amp; reaches the handler split around the entity, so the expected
        // text comes out only if the handler joins the pieces of one element instead of keeping
        // the latest.
        GetAnnouncements news = parse(new HanldlerAnnouncements(), "<table1><name>Eid &amp; Jumuah</name>"
                + "<details>d</details><created_on>2024-04-01</created_on><end_date>2024-04-10</end_date>"
                + "<url_link>http://masjid.example/news?id=7&amp;lang=en</url_link></table1>")
                .getAnnouncementsDetail().get(0);
        assertEquals("Eid & Jumuah", news.getAnnouncements_Name());
        assertEquals("http://masjid.example/news?id=7&lang=en", news.getAnnouncements_URL());

        // The masjid list handler is checked on its URL element and the check-in handler on its
        // masjid name, so text joining is tested on a different field of each handler.
        assertEquals("http://masjid.example/logo?id=1&size=2", parse(new HanldlerGetMasjidList(),
                "<table1><sl_no>1</sl_no><masjid_name>Al-Noor</masjid_name>"
                + "<URL>http://masjid.example/logo?id=1&amp;size=2</URL></table1>")
                .getMasjidName().get(0).getMasjid_URL());

        GetCheckInBookedSlot checkIn = parse(new HanldlerCheckInBookedSlot(), "<table1><CONFIRMATION>TRUE"
                + "</CONFIRMATION><Jamat_Time>13:30</Jamat_Time><Jamat_name>Zuhr</Jamat_name><Spots>2</Spots>"
                + "<Namaz_Id>2</Namaz_Id><MasjidName>Noor &amp; Huda Centre</MasjidName>"
                + "<CurrentDate>2024-04-01</CurrentDate></table1>").getCheckInBookSlot().get(0);
        assertEquals("Noor & Huda Centre", checkIn.getCheckIn_MasjidName());
    }

    /** A row, or a later answer, that lacks an element gives null, not an earlier row's value. */
    @Test
    public void rowWithoutAnElementDoesNotTakeThePreviousRowsValue() throws Exception {
        // The second table1 row has no FromDate or ToDate, so the nulls show that each row starts
        // with empty fields rather than the first row's 2024-04-10 and 2024-04-11.
        List<GetSpecialSalahNamazList> specials = parse(new HanldlerGetSpecialSalahNamaz(),
                "<table1><cal_date>2024-04-10</cal_date><name>Eid</name><EventDate>April 10</EventDate>"
                + "<namaz>1</namaz><FromDate>2024-04-10</FromDate><ToDate>2024-04-11</ToDate></table1>"
                + "<table1><cal_date>2024-04-12</cal_date><name>Talk</name><EventDate>April 12</EventDate>"
                + "<namaz>2</namaz></table1>").getSalahNamaz();
        assertNull(specials.get(1).getSalah_Events_Fromdate());
        assertNull(specials.get(1).getSalah_Events_Todate());

        String member = "<Registration_Id>5</Registration_Id><Name>Maryam</Name><QRCode>q</QRCode>"
                + "<Email>m@x.example</Email><Phone>5551234</Phone><Masjid_id>1</Masjid_id>";
        // This first parse is thrown away; it only leaves behind an earlier answer that had
        // Masjid_name, which the later parse by a new handler must not report.
        parse(new HanldlerRegistrationPage(), "<table1>" + member
                + "<Masjid_name>Al-Noor</Masjid_name><URL>u</URL></table1>");
        GetRegistrationId later = parse(new HanldlerRegistrationPage(), "<table1>" + member + "</table1>")
                .getRegistration_Id().get(0);
        assertNull(later.getRegistration_Masjid_Name());
    }

    /** The edit screen's slot keeps its salah id from the namaz element. */
    @Test
    public void editSlotKeepsItsNamazId() throws Exception {
        // The slot row carries namaz 2, distinct from its name and times, so the expected "2" ties
        // the slot's namaz getter to that element.
        HanldlerEditResrevBookedSlot edit = parse(new HanldlerEditResrevBookedSlot(),
                "<table1><cal_date>2024-04-01</cal_date><jamat>13:30</jamat><name>Zuhr</name><namaz>2</namaz>"
                + "<Capacity>50</Capacity><Capacity_W>20</Capacity_W><adhan>13:00</adhan>"
                + "<Attendees>3</Attendees><Attendees_W>1</Attendees_W></table1>"
                + "<table11><max_capacity>6</max_capacity></table11>");
        assertEquals("2", edit.getEditBookSlot().get(0).getCheckIn_Jamat_Namaz());
    }

    /** A reservation's women's part carries the women's count R_Attendees_W as its woman value. */
    @Test
    public void reservationWomensRowCarriesTheWomensCount() throws Exception {
        // table11 holds the men's part of reservation 9 and table12 the women's; the women's row
        // must report R_Attendees_W (3), not the men's R_Attendees (2).
        HanldlerNamazDetailsList details = parse(new HanldlerNamazDetailsList(),
                "<table11><R_Sequence>9</R_Sequence><R_Namaz_Id>2</R_Namaz_Id><R_Namaz>Zuhr</R_Namaz>"
                + "<R_Attendees>2</R_Attendees><R_Confirmation>false</R_Confirmation><R_Extra>Enable</R_Extra>"
                + "</table11><table12><R_Sequence_W>9</R_Sequence_W><R_Namaz_Id_W>2</R_Namaz_Id_W>"
                + "<R_Namaz_W>Zuhr</R_Namaz_W><R_Attendees_W>3</R_Attendees_W></table12>");
        assertEquals("3", details.getsReservedDetailsWoman().get(0).getReservedSlot_Reserved_Woman());
    }
}
