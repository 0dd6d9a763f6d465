/*
 * Checks the delivery, advertising and benefit, and club exchange calls of ClubServiceClient in
 * the same way. Reply files are written for every action first; then each method is called once,
 * and the last request for its action is checked. The checks cover parameters taken from the
 * method's arguments and from the session's member 1001 and club 17. Most replies carry a two-item
 * array, so list methods must return two items.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;

/** J29–J31: restaurant deliveries, advertising and benefits, club exchanges. */
public class DeliveriesBenefitsExchangesTest extends ClientTestBase {

    // J29
    @Test
    public void deliveriesProductsOrdersDatesHoursQrConfigDeletePayAndDeliveryMen() throws Exception {
        // One loop writes a two-item reply for each action; calls that return a single object only
        // need a non-null result from it.
        for (String a : new String[]{"getproductos", "getrestaurantesdomicilio", "getmispedidos", "getbuscarproductos", "getfechasdomicilio",
                "gethorasdomicilio", "validaqr", "getconfigdomicilio", "eliminardomicilio", "getdomiciliarios"}) ok(a, "[{}, {}]");
        // The payment check gets a status false reply, which validatePayDelivery returns as a
        // response instead of throwing.
        reply("validapagodomicilio", "{\"status\": false, \"message\": \"rechazado\"}");
        ok("getconfiguraciondomiciliarios", "{}");

        assertEquals(2, client.getProducts("getproductos", "Z1", "2024-05-01").size());
        has(sent("getproductos"), "date", "2024-05-01");
        assertEquals(2, client.getRestaurantsDeliveries("getrestaurantesdomicilio", "Z1").size());
        assertEquals(2, client.getUserOrders("getmispedidos", "O1", "C1").size());
        has(sent("getmispedidos"), "idCustomer", "C1");
        assertEquals(2, client.getProductsDeliverySearchTag("getbuscarproductos", "O1", "C1", "pizza").size());
        has(sent("getbuscarproductos"), "codCustomer", "C1", "tag", "pizza");
        assertEquals(2, client.getDeliveryDates("getfechasdomicilio", "Z1", "C1").size());
        assertEquals(2, client.getDeliveryHours("gethorasdomicilio", "Z1", "D1").size());
        // IDSocio comes from the session, not from the arguments.
        has(sent("gethorasdomicilio"), "idZone", "Z1", "idDay", "D1", "IDSocio", "1001");
        assertTrue(client.validateQRRestaurant("validaqr", "C1", "QR7").status);
        has(sent("validaqr"), "codClient", "C1", "qrCodeValue", "QR7", "IDSocio", "1001");
        assertNotNull(client.getDeliveryConfig("getconfigdomicilio", "es", "1001"));
        assertTrue(client.deleteDelivery("D9", "1001", "S1", "es").status);
        // Arguments map to idDelivery, serialDel and idlang; IDSocio is 1001, the same as the
        // session member.
        has(sent("eliminardomicilio"), "idDelivery", "D9", "serialDel", "S1", "idlang", "es", "IDSocio", "1001");
        ClubServerResponse pay = client.validatePayDelivery("ST", "p", "M1", "O1");
        assertFalse(pay.status);
        assertEquals("rechazado", pay.message);
        has(sent("validapagodomicilio"), "storeId", "ST", "moduleId", "M1", "orderID", "O1");
        assertNotNull(client.getDeliveryMenConfiguration("T1"));
        assertEquals(2, client.getDeliveryMenList("getdomiciliarios", "T1", "A1").size());
        has(sent("getdomiciliarios"), "tag", "A1");
    }

    // J30
    @Test
    public void adsBenefitAdsCategoriesBenefitsAndConfig() throws Exception {
        for (String a : new String[]{"getpublicidad", "getcategoriasbeneficio", "getbeneficios"}) ok(a, "[{}, {}]");
        for (String a : new String[]{"getpublicidadbeneficios", "getconfiguracionbeneficio"}) ok(a, "{}");

        assertNotNull(client.getAdsClub(activity(), "Z"));
        assertNotNull(client.getBenefitsAds("D", "A", "5", "1001"));
        // idClubArg carries the third argument while IDClub stays the session club, so both 5 and
        // 17 are sent.
        has(sent("getpublicidadbeneficios"), "typeOfData", "D", "typeOfAd", "A", "idClubArg", "5", "IDClub", "17", "IDSocio", "1001");
        assertEquals(2, client.getCategoriesBenefit("getcategoriasbeneficio", "M1", "K").size());
        has(sent("getcategoriasbeneficio"), "idModule", "M1");
        assertEquals(2, client.getBenefits("getbeneficios", "T", "C1", "K", "W", "30").size());
        has(sent("getbeneficios"), "type", "T", "idCategory", "C1");
        assertNotNull(client.getConfigBenefit("getconfiguracionbeneficio", "B1", "S1"));
        has(sent("getconfiguracionbeneficio"), "idModule", "B1");
    }

    // J31
    @Test
    public void exchangeClubsRequestsConfigCountriesAndCities() throws Exception {
        for (String a : new String[]{"getlistaclubes", "getsolicitudcanje", "getconfiguracioncanjes", "getpaises", "getciudades"}) ok(a, "[{}, {}]");

        assertEquals(2, client.getClubesExchanges(activity(), "C1", null, null).size());
        // Null from and to arguments are sent as empty strings.
        has(sent("getlistaclubes"), "idCustomer", "C1", "from", "", "to", "");
        assertEquals(2, client.getExchangesMember(activity(), "C1").size());
        has(sent("getsolicitudcanje"), "idMember", "C1");
        assertNotNull(client.getExchangesConfig("getconfiguracioncanjes"));
        assertEquals(2, client.getCountriesClubExchanges("getpaises", "CO", null).size());
        // A null idCity is expected as null here, unlike the empty strings for getlistaclubes; the
        // first argument goes out as idMember.
        has(sent("getpaises"), "idMember", "CO", "idCity", null);
        assertEquals(2, client.getCitiesClubExchanges("getciudades", "CO", "B").size());
        // For cities, the same two arguments go out as idCountry and idCity.
        has(sent("getciudades"), "idCountry", "CO", "idCity", "B");
    }
}
