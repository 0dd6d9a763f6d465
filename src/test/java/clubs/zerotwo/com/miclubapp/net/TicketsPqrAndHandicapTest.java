/*
 * Checks the client's ticket book, PQR and handicap calls against the stub server. The pattern is
 * the same: set replies per action, call the client, then check the result and the recorded
 * request. The PQR test then switches to an employee session, and the same client method must
 * choose a different action and identity fields. The handicap test also checks that a null or
 * unreadable handicap reply gives 0 instead of an exception.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;

/** J26–J28: ticket books, PQR, Fedegolf handicap. */
public class TicketsPqrAndHandicapTest extends ClientTestBase {

    // J26
    @Test
    public void ticketBooksConfigListAccountAndBuyCheck() throws Exception {
        for (String a : new String[]{"getconfiguraciontaloneras", "gettalonerasrevicios", "getestadocuentataloneras"}) ok(a, "[{}, {}]");
        // reply gives the full body, so buy.status and buy.message come straight from it.
        reply("validapagotalonera", "{\"status\": false, \"message\": \"sin pago\"}");

        assertNotNull(client.getConfigServicesTickets());
        assertEquals(2, client.getServicesTickets().size());
        assertEquals(2, client.getServicesTicketsStateAccount().size());
        // None of these three values is an argument; IDSocio, IDClub and TipoApp are added by the
        // client for a member session.
        has(sent("gettalonerasrevicios"), "IDSocio", "1001", "IDClub", "17", "TipoApp", "Socio");
        ClubServerResponse buy = client.validateTicketBuy("T9");
        assertFalse(buy.status);
        assertEquals("sin pago", buy.message);
        has(sent("validapagotalonera"), "ticketCode", "T9", "IDSocio", "1001");
    }

    // J27
    @Test
    public void pqrTypesListDetailAreasServicesCategoriesStatesAndConfig() throws Exception {
        for (String a : new String[]{"gettipopqr", "mispqr", "getdetallepqr", "getareaclub", "getserviciopqr",
                "getcategoriapqr", "getsubareaclub", "getestadopqr", "gettipopqrfuncionario"}) ok(a, "[{}, {}]");
        ok("getconfiguracionpqr", "{}");

        assertEquals(2, client.getPQRsTypes().size());
        // The caller's "55" replaces the member id 1001, and the action name is also passed in.
        assertEquals(2, client.getPQRs("55", "mispqr").size());
        has(sent("mispqr"), "IDSocio", "55");
        assertNotNull(client.getPQRById(activity(), "8", "1001", "getdetallepqr"));
        // Of the detail call only pIdMember is checked; the id "8" is not.
        has(sent("getdetallepqr"), "pIdMember", "1001");
        assertEquals(2, client.getClubAreas().size());
        assertEquals(2, client.getClubPQRServices().size());
        assertEquals(2, client.getClubPQRCategories("Q").size());
        has(sent("getcategoriapqr"), "pType", "Q", "IDSocio", "1001");
        assertEquals(2, client.getClubPQRSubAreas(activity(), "A1").size());
        has(sent("getsubareaclub"), "areaCode", "A1");
        assertEquals(2, client.getPQRStates().size());
        assertNotNull(client.getPQRConfig());

        // After the switch to an employee session, getPQRsTypes must use the employee action with
        // IDEmpleado and TipoApp Empleado.
        employee();
        assertEquals(2, client.getPQRsTypes().size());
        has(sent("gettipopqrfuncionario"), "IDEmpleado", "1001", "TipoApp", "Empleado");
    }

    // J28
    @Test
    public void fedegolfLookupsHandicapCardGamesAndDetail() throws Exception {
        for (String a : new String[]{"getusuariocodigofedegolf", "getusuarionombrefedegolf", "getclubfedegolf", "getcanchafedegolf",
                "getmarcafedegolf", "carnefedegolf", "getgamesjugador", "getgamesfedegolf", "getconfiguracionfedegolf"}) ok(a, "[{}, {}]");
        // The body is a bare number, and getHandicap returns it as a number, so 12 compares equal.
        ok("gethandicapfedegolf", "12");

        assertEquals(2, client.getHandicapUserCode("C1").size());
        has(sent("getusuariocodigofedegolf"), "code", "C1", "IDSocio", "1001");
        assertEquals(2, client.getHandicapUserName("Ana").size());
        has(sent("getusuarionombrefedegolf"), "handicapName", "Ana");
        assertEquals(2, client.getFedegolfClub("K1").size());
        has(sent("getclubfedegolf"), "code", "K1");
        assertEquals(2, client.getFedegolfField("K1", "F1").size());
        has(sent("getcanchafedegolf"), "clubCode", "K1", "fieldCode", "F1");
        assertEquals(2, client.getFedegolfBrand("G", "K1", "F1").size());
        has(sent("getmarcafedegolf"), "idCategory", "G", "idClubFedegolf", "K1", "idField", "F1");
        assertEquals(12, client.getHandicap("H", "F1", "B", "K1", "x"));
        // Arguments map in order: H to idHandicap, F1 to idField, B to brandHandiCap, K1 to
        // idClubFedegolf and x to extraParam, with idMember added by the client.
        has(sent("gethandicapfedegolf"), "idHandicap", "H", "idField", "F1", "brandHandiCap", "B", "idClubFedegolf", "K1",
                "extraParam", "x", "idMember", "1001");
        assertNotNull(client.getFedegolfCard("77"));
        // The card call sends the given "77" as idMember in place of the client's own id.
        has(sent("carnefedegolf"), "idMember", "77");
        assertEquals(2, client.getHandicapGames("B", "S").size());
        has(sent("getgamesjugador"), "idMarcaHandicap", "B", "idSocio", "S", "idMember", "1001");
        assertNotNull(client.getHandicapDetail("S", "d1", "d2"));
        // The player id and the two dates go out as idSocioFedegolf, idGolfFrom and idGoldTo.
        has(sent("getgamesfedegolf"), "idSocioFedegolf", "S", "idGolfFrom", "d1", "idGoldTo", "d2");
        assertNotNull(client.getConfigFedegolf());

        // A new reply for the same action must replace the earlier 12, or this would fail. A null
        // reply gives 0.
        ok("gethandicapfedegolf", "null");
        assertEquals(0, client.getHandicap("H", "F1", "B", "K1", "x"));
        // A body that is not JSON must also give 0 instead of an exception.
        reply("gethandicapfedegolf", "{not json");
        assertEquals(0, client.getHandicap("H", "F1", "B", "K1", "x"));
    }
}
