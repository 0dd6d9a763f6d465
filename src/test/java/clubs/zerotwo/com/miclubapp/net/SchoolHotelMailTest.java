/*
 * Checks that the client's school, hotel, notification, mail and classifieds calls send the
 * expected action and parameters to the stub server, and that they read its canned replies. Each
 * test first sets a reply per action with ok or reply. It then calls the client, checks the parsed
 * size, status or message, and checks the request recorded for that action with sent and has. Most
 * lists are given two empty objects, so each list assertion expects 2. The member id 1001 and club
 * id 17 also appear where no argument carries them, so they come from the client's own state.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

import java.util.List;

import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResType;
import clubserver.ClubServer;

/** J32–J35: school exit permissions, hotel booking, notifications and mail, classifieds. */
public class SchoolHotelMailTest extends ClientTestBase {

    // J32
    @Test
    public void schoolStudentsPasswordAuthorizationsAndCancel() throws Exception {
        // The students list sits inside an object here, so getStudents has to read it from the
        // students field for the size to be 2.
        ok("getestudiantes", "{\"students\": [{}, {}]}");
        ok("getmisautorizacionessalida", "[{}, {}]");
        // The data is the JSON string "ok", so the data field of the response equals the plain
        // text ok.
        ok("validasegundaclave", "\"ok\"");
        ok("cancelaautorizacionsalida", "\"ok\"");

        assertEquals(2, client.getStudents(activity(), "1001").size());
        has(sent("getestudiantes"), "idMember", "1001");
        assertEquals("ok", client.validatePwd(activity(), "1001", "pw").data);
        has(sent("validasegundaclave"), "idMember", "1001");
        assertEquals(2, client.getAuthsSchoolMember(activity(), "1001").size());
        assertEquals("ok", client.deleteAuth(activity(), "A7", "1001").data);
        // The first id given to deleteAuth goes out as idShoolAuth and the second as idMember.
        has(sent("cancelaautorizacionsalida"), "idShoolAuth", "A7", "idMember", "1001");
    }

    // J33
    @Test
    public void hotelConfigRoomsGuestsBookingDayCheckReservationsDatesPayAndGuestRemoval() throws Exception {
        // All seven actions share one two-element array, so every hotel list assertion below
        // expects 2.
        for (String a : new String[]{"getconfiguracionhotel", "getvalidafecha", "getmisinvitadoshotel", "setreservahotel",
                "getmisreservashotel", "getfechasdisponibleshotel", "seteliminainvitadohotel"}) ok(a, "[{}, {}]");
        ok("verificapasadia", "{}");
        // Unlike ok, reply gives the whole response body, so the false status and the message
        // reach the client unchanged.
        reply("validapagoreservahotel", "{\"status\": false, \"message\": \"pendiente\"}");

        assertNotNull(client.getConfigHotel());
        // Only dateEnd and the member id are checked, and the list is read from data.
        assertEquals(2, client.getRoomsAvalaible(activity(), "d1", "d2", "1001").data.size());
        has(sent("getvalidafecha"), "dateEnd", "d2", "idMember", "1001");
        assertEquals(2, client.getGuestHotel(activity(), "1001").size());
        // Name and value pairs that each hotel POST must carry even though the caller's map holds
        // only the action. LANG follows the session's current locale instead of a fixed value.
        String[] general = {"IDClub", "17", "AppVersion", "223", "Dispositivo", "Android", "TipoApp", "Socio",
                "LANG", session().getCurrentLocaleLanguage()};
        LinkedMultiValueMap<String, Object> booking = new LinkedMultiValueMap<>();
        booking.add("action", "setreservahotel");
        // The map holds only the action, so the asserted POST parameters must be added by the
        // client.
        assertEquals(2, ((List<?>) client.sendPostHotelResAction(activity(), booking).data).size());
        ClubServer.Request post = sent("setreservahotel");
        assertEquals("POST", post.method);
        has(post, general);
        LinkedMultiValueMap<String, Object> day = new LinkedMultiValueMap<>();
        day.add("action", "verificapasadia");
        assertNotNull(client.verifyOnlyDayResAction(day).data);
        assertEquals("POST", sent("verificapasadia").method);
        // The day check takes no activity, yet it must still add the same general parameters.
        has(sent("verificapasadia"), general);
        assertEquals(2, client.getHotelMemberReservations("1001", "R1").size());
        has(sent("getmisreservashotel"), "idMemb", "1001", "idRes", "R1");
        ClubHotelResType type = new ClubHotelResType();
        // A lowercase "pasadia" is expected to reach the server as "Pasadia".
        type.type = "pasadia";
        assertEquals(2, client.getAvailableHotelDates(type).size());
        has(sent("getfechasdisponibleshotel"), "memType", "Pasadia", "IDSocio", "1001");
        // A null type must not fail; it sends an empty memType instead.
        client.getAvailableHotelDates(null);
        has(sent("getfechasdisponibleshotel"), "memType", "");
        ClubServerResponse pay = client.validatePayHotel(activity(), "p", "R2");
        assertFalse(pay.status);
        assertEquals("pendiente", pay.message);
        // In validatePayHotel the second argument goes out as paramsSrt and the third as idRoom.
        has(sent("validapagoreservahotel"), "idRoom", "R2", "paramsSrt", "p");
        // Arguments map in order: mk to machineKey, 1001 to IDSocio, R1 to idRegister, G1 to
        // keyGuest, U1 to keyUser.
        assertTrue(client.removeHotelGuest(activity(), "mk", "1001", "R1", "G1", "U1").status);
        has(sent("seteliminainvitadohotel"), "machineKey", "mk", "idRegister", "R1", "keyGuest", "G1", "keyUser", "U1", "IDSocio", "1001");
    }

    // J34
    @Test
    public void notificationsMailsMailTypesAndMailConfig() throws Exception {
        for (String a : new String[]{"getnotificaciones", "getcorrespondencia", "gettipocorrespondencia", "getconfiguracioncorrespondencia"}) ok(a, "[{}, {}]");

        assertEquals(2, client.getNotificationsUser(activity(), "1001").size());
        has(sent("getnotificaciones"), "idMember", "1001");
        assertNotNull(client.getMails("abc"));
        // getMails takes only the search text; IDSocio 1001 is still sent.
        has(sent("getcorrespondencia"), "searchString", "abc", "IDSocio", "1001");
        assertEquals(2, client.getMailTypes().size());
        assertNotNull(client.getMailConfig());
    }

    // J35
    @Test
    public void classifiedCategoriesListAndConfig() throws Exception {
        for (String a : new String[]{"getcatagoriaclasificado", "getclasificado", "getconfiguracionclasificado"}) ok(a, "[{}, {}]");

        assertEquals(2, client.getCategoriesClassified("S1").size());
        has(sent("getcatagoriaclasificado"), "idModule", "S1", "IDSocio", "1001");
        assertEquals(2, client.getClassifieds("0", "10", "C", "q", "L").size());
        // The fourth argument "q" is not checked here; the other four arguments are checked by
        // name, with idMember taken from the client.
        has(sent("getclasificado"), "offset", "0", "limit", "10", "category", "C", "locationId", "L", "idMember", "1001");
        assertNotNull(client.getClasifiedConfiguration("S1"));
        has(sent("getconfiguracionclasificado"), "idModule", "S1");
    }
}
