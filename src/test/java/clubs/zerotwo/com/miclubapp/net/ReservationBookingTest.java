/*
 * Exercises the reservation booking calls of the service client, from services and elements
 * through dates, hours, participants and extras. Each test registers replies for all its actions
 * up front, then calls each client method, checks the count and type of what it returns, and
 * checks the parameters recorded for its action. Replies come in several shapes: plain lists, an
 * object wrapping a list, and a list of entries each holding a response list. The item counts
 * therefore also pin down how each method unwraps its reply.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertTrue;

import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResTurnType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.dateshours.ClubResDateHours;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.maps.ClubResDateMapElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCharacteristics;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.waitinglist.ReservationWaitingListBeneficiary;
import org.junit.Test;

import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResFilterElementDate;

/** J13–J14: the reservation booking flow, its participants and options. */
public class ReservationBookingTest extends ClientTestBase {

    /** Data whose first item holds three responses and the second one: methods return the first's. */
    static final String FIRST_OF = "[{\"response\": [{}, {}, {}]}, {\"response\": [{}]}]";

    // J13
    @Test
    public void bookingServicesElementsDatesAndHours() throws Exception {
        ok("getservicios", TWO);
        ok("getelementos", TWO);
        ok("getfechasdisponiblesservicio", TWO);
        ok("getfiltroelementoportexto", TWO);
        ok("getfiltroelementoporboton", TWO);
        // Each entry holds dateElements as a list of lists; getElementsDate must yield two
        // ClubResDateElement items from this shape, and getMapElementsDate reads the same reply.
        ok("getdisponiblidadelementoservicio", "[{\"dateElements\": [[{}, {}], [{}]]}, {\"dateElements\": [[{}]]}]");
        ok("getdisponiblidadelemento", FIRST_OF);
        ok("gethoradisponible", FIRST_OF);
        ok("gethoras", TWO);
        ok("getdisponiblidadfechahora", FIRST_OF);
        // The list sits under an hours field, and getReservationDateHoursFilters must return its
        // two items.
        ok("gethorasfiltro", "{\"hours\": [{}, {}]}");
        // Only id and typeSearch are set; getDates must send them as idFilter and typeSearch.
        ClubResFilterElementDate filter = new ClubResFilterElementDate();
        filter.id = "f1";
        filter.typeSearch = "T";

        items(2, ClubResService.class, client.getServices("m1", "s1"));
        has(sent("getservicios"), "moduleId", "m1", "sectionId", "s1", "IDSocio", "1001");
        items(2, ClubResElement.class, client.getElements("sv", "1002"));
        has(sent("getelementos"), "serviceValue", "sv", "idMember", "1002", "IDSocio", "1001");
        // getDates returns a wrapper, so the list is read from its data field; the "mk" argument
        // is not among the checked keys.
        items(2, ClubResService.class, client.getDates("1002", "sub", "el", "mk", filter, "sv", "E5").data);
        has(sent("getfechasdisponiblesservicio"), "idMember", "1002", "idSubSection", "sub", "elementsValue", "el",
                "serviceValue", "sv", "idEmployee", "E5", "idFilter", "f1", "typeSearch", "T");
        items(2, ClubResFilterElementDate.class, client.getFilterElementInDatesByTextReservation("m1", "pis", "E5", "sub").data);
        has(sent("getfiltroelementoportexto"), "moduleId", "m1", "idEmployee", "E5", "idSubSection", "sub");
        // This variant takes no employee argument and sends idEmployee as an empty string.
        items(2, ClubResFilterElementDate.class, client.getFilterElementInDatesByListReservation("m1", "btn", "sub").data);
        has(sent("getfiltroelementoporboton"), "moduleId", "m1", "idEmployee", "", "idSubSection", "sub");

        // The int time frame 3 must be sent as the string "3"; the "x" argument is not checked.
        items(2, ClubResDateElement.class, client.getElementsDate("08:00", "2024-05-31", 3, "s1", "sv", "x", "1001", "r", "l"));
        has(sent("getdisponiblidadelementoservicio"), "minTime", "08:00", "maxDate", "2024-05-31", "timeFrameId", "3",
                "idSection", "s1", "serviceId", "sv", "memberId", "1001", "restrictions", "r", "idLesson", "l");
        // Same arguments and same action as the line above, but the result is a single
        // ClubResDateMapElement instead of a list.
        is(ClubResDateMapElement.class, client.getMapElementsDate("08:00", "2024-05-31", 3, "s1", "sv", "x", "1001", "r", "l"));
        // FIRST_OF has three responses in its first entry and one in its second, so three hours
        // means the first entry's list was returned.
        items(3, ClubResHour.class, client.getHoursElementService("2024-05-01", "tf", "tfv", "w", "el"));
        has(sent("getdisponiblidadelemento"), "chosenElement", "el", "chosenDate", "2024-05-01", "chosenTimeFrame", "tf",
                "chosenTimeFrameValue", "tfv");
        // "18" goes out as minEdad and the int 4 becomes chosenTimeFrameId "4".
        items(3, ClubResHour.class, client.getHoursWithoutElementService("08:00", "18", 4, "s1", "dom"));
        has(sent("gethoradisponible"), "chosenTime", "08:00", "minEdad", "18", "chosenTimeFrameId", "4", "idSection", "s1",
                "domainName", "dom", "IDSocio", "1001");
        items(2, ClubResHour.class, client.getHoursService("2024-05-01", "tf", "ty"));
        has(sent("gethoras"), "chosenDate", "2024-05-01", "chosenTimeFrame", "tf", "chosenType", "ty", "IDSocio", "1001");
        // Also backed by FIRST_OF, so again three items from the first entry.
        items(3, ClubResElement.class, client.getElementsHourService("2024-05-01", "tf", "09:00", "p"));
        has(sent("getdisponiblidadfechahora"), "chosenHour", "09:00", "chosenParam", "p", "IDSocio", "1001");
        items(2, ClubResDateHours.class, client.getReservationDateHoursFilters("gethorasfiltro", "c2", "sv", "1001", "2024-05-01"));
        // The club argument goes out as idClubArg while IDClub stays 17.
        has(sent("gethorasfiltro"), "idClubArg", "c2", "idService", "sv", "dayFind", "2024-05-01", "IDClub", "17");
    }

    // J14
    @Test
    public void participantsSearchGroupAssistantsModesBeneficiariesAndExtras() throws Exception {
        ok("getsociosclub", TWO);
        // A literal null body, and isUserValidableForAdd must still return true for it.
        ok("verificarsociogrupo", "null");
        ok("getauxiliares", FIRST_OF);
        ok("getmodalidades", TWO);
        ok("getbeneficiarios", "{}");
        ok("gettiporeserva", TWO);
        ok("getserviciosadicionales", TWO);
        ok("getbeneficiarioslistaespera", TWO);

        // The paging values desde and cuantos are sent as given, and the querying member appears
        // as idMember 1001.
        items(2, ClubMember.class, client.getClubMembersFilter("Ana", "Paz", "F", "0", "20", "c2"));
        has(sent("getsociosclub"), "chosenName", "Ana", "chosenSurname", "Paz", "chosenFilter", "F", "desde", "0",
                "cuantos", "20", "idClubFilter", "c2", "idMember", "1001");
        assertTrue(client.isUserValidableForAdd("dom", "tf", "09:00", "el"));
        has(sent("verificarsociogrupo"), "idElement", "el", "timeFrame", "tf", "hourStr", "09:00", "idMember", "1001");
        // The true flag goes out as waitingList "S"; the "tt" argument is not among the checked
        // keys.
        items(3, ClubReservationAssistant.class, client.getAssistantsService("2024-05-01", "08:00", "09:00", true, "cat", "t1", "r1", "tt"));
        has(sent("getauxiliares"), "waitingList", "S", "date", "2024-05-01", "hourFrom", "08:00", "hourTo", "09:00",
                "idCategory", "cat", "idTeacher", "t1", "idReservation", "r1", "idMember", "1001");
        items(2, ClubReservationMode.class, client.getModes("et", "el"));
        has(sent("getmodalidades"), "idElementType", "et", "idElement", "el", "IDSocio", "1001");

        // The two-argument overload sends an empty idReservation; the five-argument one below
        // fills it and adds profesor and categoria, both against the same "{}" reply.
        is(ClubReservationMember.class, client.getBeneficiaries("tr1", "2024-06-01"));
        has(sent("getbeneficiarios"), "idTraining", "tr1", "limitDate", "2024-06-01", "idReservation", "", "idMember", "1001");
        is(ClubReservationMember.class, client.getBeneficiaries("r1", "tr1", "2024-06-01", "prof", "cat"));
        has(sent("getbeneficiarios"), "idReservation", "r1", "idTraining", "tr1", "profesor", "prof", "categoria", "cat");

        // "cl" is not checked, and "v1" is sent under the key v.
        items(2, ClubResTurnType.class, client.getReservationsTurn("cl", "tl", "mo", "v1"));
        has(sent("gettiporeserva"), "typeList", "tl", "mode", "mo", "v", "v1", "idMember", "1001");
        // The member argument 1002 goes out as memberId while idMember stays 1001; the "r1"
        // argument is not checked.
        items(2, ServiceCharacteristics.class, client.getCharacteristicsServiceReservation("cat", "ty", "st", "r1", "c2", "1002"));
        has(sent("getserviciosadicionales"), "categoryId", "cat", "typeId", "ty", "subtypeId", "st", "clubId", "c2",
                "IDClub", "17", "memberId", "1002", "idMember", "1001");
        items(2, ReservationWaitingListBeneficiary.class, client.getBeneficiariesFromWaitingList("wl1", "res1", "iw"));
        has(sent("getbeneficiarioslistaespera"), "idWaitingList", "wl1", "idResource", "res1", "identityWaitingList", "iw",
                "IDSocio", "1001");
    }
}
