/*
 * Checks the raffle-reservation and timetable-reservation calls of the service client. Every
 * server action gets a reply of empty objects, each client method must turn it into the expected
 * number of typed items, and the recorded request for that action must carry the method's
 * arguments under fixed keys. A closing loop in each test checks that all the actions also sent
 * IDClub 17 and IDSocio 1001, which no argument supplies.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import java.util.List;

import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleDate;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElement;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleService;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ClubReservationsTimeTableService;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableChild;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableElements;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableGuest;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableMyReservations;

/** J24 raffle reservations, J25 timetable reservations. */
public class RaffleAndTimetableTest extends ClientTestBase {

    @Test // J24
    public void raffleServicesDatesMembersElementsAndMyReservations() throws Exception {
        // Empty objects suffice because only item counts and types are checked; neighbouring
        // actions get two and three items, so a method that parsed the wrong action's reply would
        // fail its count.
        ok("getserviciossorteoturnos", "[{}, {}]");
        ok("getfechassorteoturnos", "[{}, {}, {}]");
        ok("getsociossorteosclub", "[{}, {}]");
        // This reply is an object whose elements field holds the list, so getElementsRaffle has to
        // read that field to return three items.
        ok("getelementofechasorteoturnos", "{\"elements\": [{}, {}, {}]}");
        ok("getmisreservasorteoturnos", "[{}, {}]");

        // getRaffleServices and getRaffleReservationsUser take no arguments, so only the loop
        // below checks their requests.
        items(2, ClubRaffleService.class, client.getRaffleServices());
        items(3, ClubRaffleDate.class, client.getDatesRaffle("S1"));
        has(sent("getfechassorteoturnos"), "serviceId", "S1");
        items(2, ClubMember.class, client.getClubMembersRaffleFilter("S1", "D1", "ana"));
        has(sent("getsociossorteosclub"), "serviceId", "S1", "dateId", "D1", "query", "ana");
        items(3, ClubRaffleElement.class, client.getElementsRaffle("S1", "D1"));
        has(sent("getelementofechasorteoturnos"), "serviceId", "S1", "dateId", "D1");
        items(2, ClubRaffleMyReservation.class, client.getRaffleReservationsUser());
        // Runs after every call, so each listed action already has a recorded request to inspect.
        for (String action : List.of("getserviciossorteoturnos", "getfechassorteoturnos", "getsociossorteosclub",
                "getelementofechasorteoturnos", "getmisreservasorteoturnos"))
            has(sent(action), "IDClub", "17", "IDSocio", "1001");
    }

    @Test // J25
    public void timetableConfigServicesChildrenMyReservationsHoursAndGuests() throws Exception {
        // Only a non-null config is required, so an empty object is enough.
        ok("getconfiguracionreservahorario", "{}");
        ok("getserviciosreservahorario", "[{}, {}]");
        ok("gethijosreservahorario", "[{}, {}, {}]");
        ok("getmisreservashorario", "[{}, {}]");
        ok("gethoraselementosreservahorario", "[{}, {}, {}]");
        ok("getinvitadosreservahorario", "[{}, {}]");

        assertNotNull(client.getReservationsTimeTableConfig("M1"));
        has(sent("getconfiguracionreservahorario"), "idModule", "M1");
        // The club guid goes out as guidClub and the date as reservationDate, beside the IDClub 17
        // checked in the loop.
        items(2, ClubReservationsTimeTableService.class, client.getReservationsTimeTableServices("GC1", "2024-05-01"));
        has(sent("getserviciosreservahorario"), "guidClub", "GC1", "reservationDate", "2024-05-01");
        items(3, ReservationsTimeTableChild.class, client.getReservationsTimeTableChild("GS1"));
        has(sent("gethijosreservahorario"), "idModule", "GS1");
        items(2, ReservationsTimeTableMyReservations.class, client.getReservationsTimeTableMyReservations("2024-05-01"));
        has(sent("getmisreservashorario"), "idModule", "2024-05-01");
        // Three string arguments map to three different keys; a swap of any two would put a wrong
        // value under a checked key.
        items(3, ReservationsTimeTableElements.class, client.getReservationsTimeTableElements("2024-05-01", "GS1", "RSG1"));
        has(sent("gethoraselementosreservahorario"), "reservationDate", "2024-05-01", "guidService", "GS1",
                "reservationSystemGuid", "RSG1");
        items(2, ReservationsTimeTableGuest.class, client.getReservationsTimeTableGuestList("GS1", "2024-05-01"));
        has(sent("getinvitadosreservahorario"), "guidService", "GS1", "reservationDate", "2024-05-01");
        // Six actions, each expected to carry the same club and member ids.
        for (String action : List.of("getconfiguracionreservahorario", "getserviciosreservahorario", "gethijosreservahorario",
                "getmisreservashorario", "gethoraselementosreservahorario", "getinvitadosreservahorario"))
            has(sent(action), "IDClub", "17", "IDSocio", "1001");
    }
}
