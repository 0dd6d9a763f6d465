/*
 * Checks ClubServiceClient against ClubServer, using the member session from ClientTestBase. Each
 * test writes a reply file per action and calls a client method. It then reads the last request
 * for that action to check the method, the parameters and the parsed result. Beyond parameters, it
 * covers the API token and session cookie, the connection timeouts read by reflection, how the
 * member id is sent, the switch of action and id key for employees, and how failed, malformed and
 * unreachable replies reach the caller.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.client.support.HttpAccessor;

import java.lang.reflect.Field;
import java.util.List;

import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
import clubserver.ClubServer;

/** J01 bootstrap, and the piece-1 fetches of J02–J04, with the shared error mapping. */
public class ClubServiceClientTest extends ClientTestBase {

    /**
     * Reads a private field declared on the given class, which may be a superclass of the target,
     * as HttpAccessor is for the RestTemplate.
     */
    static Object field(Class<?> type, Object target, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void bootstrapReachesTheSettingWithTokenSessionCookieAndTimeouts() throws Exception {
        ok("getsecciones", "[]");
        // On two calls, the first carries no cookie yet, and the second must send the cookie the
        // session now holds.
        client.getSectionContent("getsecciones", "t");
        client.getSectionContent("getsecciones", "t");

        ClubServer.Request first = server.requests().get(0);
        ClubServer.Request second = server.requests().get(1);
        assertEquals(APITokenInterceptor.TOKEN, first.token);
        assertNull(first.cookie);
        assertNotNull(session().getSessionCookie());
        assertEquals(session().getSessionCookie(), second.cookie);
        // The request factory is private in Spring's HttpAccessor, so it and its timeouts are read
        // by reflection; both timeouts must be 90000 ms.
        Object factory = field(HttpAccessor.class, client.proxy.getRestTemplate(), "requestFactory");
        assertEquals(90000, field(SimpleClientHttpRequestFactory.class, factory, "connectTimeout"));
        assertEquals(90000, field(SimpleClientHttpRequestFactory.class, factory, "readTimeout"));
    }

    @Test
    public void memberProfileIsSentEncodedStoredAndItsChangesChecked() throws Exception {
        SCManager sc = SCManager.getInstance();
        // The reply data is a JSON string holding the member object passed through ednc; the
        // client must turn it back into a ClubMember.
        ok("getinfosocio", "\"" + sc.ednc("{\"idMember\": \"1001\", \"memberName\": \"Laura\"}") + "\"");

        ClubMember member = client.getInfoMember("1001", "token");

        ClubServer.Request request = sent("getinfosocio");
        assertEquals("POST", request.method);
        // The id is not sent as plain text: the data field differs from 1001, and decnc of that
        // field gives 1001 back.
        assertNotEquals("1001", request.get("data"));
        assertEquals("1001", sc.decnc(request.get("data")));
        assertEquals("17", request.get("IDClub"));
        assertEquals("Laura", member.memberName);
        // The fetched member is also kept in the session.
        assertEquals("Laura", session().getMemberInfo(null).memberName);

        ok("getactualizarfotosocio", "[]");
        assertTrue(client.isUserChangedPhoto(activity(), "k1"));
        assertEquals("k1", sent("getactualizarfotosocio").get("IDSocio"));
        // Once the user type is employee, the photo check uses another action and sends the id as
        // IDEmpleado.
        employee();
        ok("getactualizarfotoempleado", "[]");
        assertTrue(client.isUserChangedPhoto(activity(), "k1"));
        assertEquals("k1", sent("getactualizarfotoempleado").get("IDEmpleado"));

        ok("validarcambiofotoperfilusuario", "{}");
        assertNotNull(client.validateUserChangePhoto());
        // These two validations send the session member id under IDEmpleado, even for a member
        // session.
        assertEquals("1001", sent("validarcambiofotoperfilusuario").get("IDEmpleado"));
        ok("validareditarperfilusuario", "{}");
        assertNotNull(client.validateUserEditProfile());
        assertEquals("1001", sent("validareditarperfilusuario").get("IDEmpleado"));
    }

    @Test
    public void homeSectionsModulesFiltersAndGenericPosts() throws Exception {
        ok("getsecciones", "[{}, {}, {}]");

        assertEquals(3, client.getSectionContent("getsecciones", "token").size());
        ClubServer.Request request = sent("getsecciones");
        // Without a module argument, idModule is sent empty; the three-argument form sends the
        // given value, as the next call shows.
        assertEquals("", request.get("idModule"));
        assertEquals("token", request.get("IDSocio"));
        assertEquals("Socio", request.get("TipoApp"));

        assertEquals(3, client.getSectionContent("getsecciones", "token", "9").size());
        assertEquals("9", sent("getsecciones").get("idModule"));

        ok("getsubmodulo", "[{}, {}]");
        assertEquals(2, client.getSubModules("m1", "p1").size());
        assertEquals("m1", sent("getsubmodulo").get("moduleID"));
        ok("getmodulowebview", "[{}, {}]");
        assertTrue(client.getWebViewModuleInfo(activity(), "a=1", "m1") instanceof ClubWebView);
        assertEquals("a=1", sent("getmodulowebview").get("params"));
        ok("getfiltros", "[{}, {}]");
        assertEquals(2, client.getFilter("getfiltros").size());
        assertEquals("1001", sent("getfiltros").get("IDSocio"));

        ok("setaccion", "{\"id\": 5}");
        // The general params are added to the caller's form, and the caller's own fields, such as
        // campo, are kept.
        assertTrue(client.sendPostAction(app, form("setaccion")).status);
        ClubServer.Request post = sent("setaccion");
        assertEquals("POST", post.method);
        assertEquals(List.of("17", "223", "Android", "Socio", "x"), List.of(post.get("IDClub"), post.get("AppVersion"),
                post.get("Dispositivo"), post.get("TipoApp"), post.get("campo")));
        assertNotNull(post.get("LANG"));
        // This variant also adds IDSocio from the session.
        assertTrue(client.sendPostActionUserGeneralparams(form("setaccion")).status);
        assertEquals("1001", sent("setaccion").get("IDSocio"));
        assertEquals("17", sent("setaccion").get("IDClub"));
        ok("setanalitica", "{}");
        assertTrue(client.sendAnalyticApp(form("setanalitica")).status);
        assertEquals("1001", sent("setanalitica").get("IDSocio"));
    }

    @Test
    public void newsCommentsAndReadingContent() throws Exception {
        ok("getnoticias", "[{}, {}]");
        ok("getcomentarios", "[{}, {}, {}]");

        // The id SECTION_USER_ID is sent as an empty sectionFinal, while an ordinary id such as 7
        // is sent unchanged.
        assertEquals(2, client.getNews("getnoticias", "t", "SECTION_USER_ID", "2", "1").size());
        assertEquals("", sent("getnoticias").get("sectionFinal"));
        assertEquals("2", sent("getnoticias").get("pageNumber"));
        assertEquals(2, client.getNews("getnoticias", "t", "7", "1", "1").size());
        assertEquals("7", sent("getnoticias").get("sectionFinal"));

        // The third argument becomes pageNumber and the fourth idNews.
        assertEquals(3, client.getCommentNews("getcomentarios", "t", "4", "55").size());
        assertEquals("55", sent("getcomentarios").get("idNews"));
        assertEquals("4", sent("getcomentarios").get("pageNumber"));

        ok("getconfiguracionnoticias", "[{}, {}]");
        assertNotNull(client.getConfigNews("buscar"));
        // With one argument, getConfigNews sends it as IDSocio; getPasalapaginaIngo below does the
        // same.
        assertEquals("buscar", sent("getconfiguracionnoticias").get("IDSocio"));
        ok("getconfignoticiaseccion", "[{}, {}]");
        assertNotNull(client.getConfigNews("buscar", "getconfignoticiaseccion", "3"));
        assertEquals("3", sent("getconfignoticiaseccion").get("idModule"));
        ok("getconfiguracionpasalapagina", "[{}, {}]");
        assertNotNull(client.getPasalapaginaIngo("d1"));
        assertEquals("d1", sent("getconfiguracionpasalapagina").get("IDSocio"));
    }

    @Test
    public void sharedErrorMapping() throws Exception {
        // A status false reply becomes ServerDataException; for news the message gets a leading
        // space, and for the member profile it does not.
        reply("getnoticias", "{\"status\": false, \"message\": \"cerrado\"}");
        ClubServiceClient.ServerDataException error = assertThrows(ClubServiceClient.ServerDataException.class,
                () -> client.getNews("getnoticias", "t", "1", "1", "1"));
        assertEquals(" cerrado", error.getMessage());
        reply("getinfosocio", "{\"status\": false, \"message\": \"sin socio\"}");
        assertEquals("sin socio", assertThrows(ClubServiceClient.ServerDataException.class,
                () -> client.getInfoMember("1", "t")).getMessage());

        // A body that is not JSON gives null, not an exception.
        reply("getnoticias", "{not json");
        assertNull(client.getNews("getnoticias", "t", "1", "1", "1"));

        server.stop();
        // With ClubServer stopped, the connection failure surfaces as TimeOutException.
        assertThrows(ClubServiceClient.TimeOutException.class, () -> client.getCommentNews("getcomentarios", "t", "1", "1"));

        // A client built with a null context returns null and sends no request at all.
        ClubServiceClient noContext = ClubServiceClient_.getInstance_(null);
        int before = server.requests().size();
        assertNull(noContext.getSectionContent("getsecciones", "t"));
        assertTrue(server.requests().size() == before);
    }
}
