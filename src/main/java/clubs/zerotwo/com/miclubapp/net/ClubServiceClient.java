/*
 * Fetches a member's profile, section lists, news and news comments from a club web service, and
 * turns each JSON reply into app objects. init builds the JSON mapper, sets the root URL, timeouts
 * and interceptors on the shared proxy, and must run before any fetch. After that, every fetch
 * reads the current club id, user id and user type from the ClubContext held by the application
 * and passes them to a proxy call. Each fetch then parses a ClubServerResponse envelope and either
 * returns its data or throws. All fetches share one error mapping: parse errors are logged and
 * give null, other IO and server errors are rethrown, and anything else becomes TimeOutException.
 */
package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubCommentNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNews;

import com.dingo.activities.net.DingoHttpComponentsClientHttpRequestFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * gContext and proxy are package-visible and are not assigned here, so the caller must set both
 * before calling init. If gContext is null, every fetch skips the request and returns null.
 */
@EBean
public class ClubServiceClient {


    /**
     * Used to reach ClubApplication through getApplicationContext(), so it must belong to an app
     * whose Application class is ClubApplication or the cast fails. The request factory and the
     * session interceptor are also built from it.
     */
    @RootContext
    Context gContext;

    /**
     * Every network call goes through this proxy. init changes its RestTemplate, so one configured
     * proxy is shared by all the fetch methods.
     */
    @RestService
    ClubServiceRestPort proxy;

    /**
     * serverErrorResponse is put in front of the server's message, followed by a space, in the
     * ServerDataException thrown by the list fetches. getInfoMember throws the raw message
     * instead.
     */
    String serverErrorData = "";
    String serverErrorLoginData;
    String serverErrorResponse = "";
    /**
     * From here on, the fields hold literal action names and form-field keys that are sent to the
     * server. Changing one changes the request on the wire, so each value has to match what the
     * server expects.
     */
    String serverActionInfoMember = "getinfosocio";
    /**
     * Not action names but POST form keys: getInfoMember puts the version literal under this key,
     * the device value under serverDevice and the session token under serverTypeApp.
     */
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    /**
     * The list fetches also pass this value to the proxy as the device argument, so every request
     * reports the same platform.
     */
    String serverDeviceValue = "Android";
    String serverActionServices = "getservicios";
    String serverActionElementsService = "getelementos";
    String serverActionDatesService = "getfechasdisponiblesservicio";
    String serverActionElementsDateService = "getdisponiblidadelementoservicio";
    String serverActionHoursService = "gethoras";
    String serverActionHoursElementService = "getdisponiblidadelemento";
    String serverActionHoursWithoutElementService = "gethoradisponible";
    String serverActionElementsHourService = "getdisponiblidadfechahora";
    String serverActionMembers = "getsociosclub";
    String serverActionGolfCourses = "getcampos";
    String serverActionGolfTeeService = "getdisponibilidadcampo";
    String serverActionMemberReservations = "getreservasocio";
    String serverActionmMemberReservationsWaitingList = "getlistaesperareservasocio";
    String serverActionInGroupMemberReservations = "getreservasocioinvitado";
    String serverActionGuestMember = "getinvitado";
    String serverActionClubAreas = "getareaclub";
    String serverActionClubEmployeeAreas = "getareaclubfuncionario";
    String serverActionGetPQRTypes = "gettipopqr";
    String serverActionGetPQREmployeeTypes = "gettipopqrfuncionario";
    String serverActionGetConfigPQR = "getconfiguracionpqr";
    String serverActionClubPQRServices = "getserviciopqr";
    String serverActionClubEmployeePQRService = "getserviciopqrfuncionario";
    String serverActionClubPQRCategories = "getcategoriapqr";
    String serverActionClubEmployeePQRCategories = "getcategoriapqrfuncionario";
    String serverActionClubEmployeePQRSubAreas = "getsubareaclubfuncionario";
    String serverActionClubPQRSubAreas = "getsubareaclub";
    String serverActionIsUserChangedPhoto = "getactualizarfotosocio";
    String serverActionIsEmployeeChangedPhoto = "getactualizarfotoempleado";
    String serverActionCanUserBeAdded = "verificarsociogrupo";
    String serverActionAssistants = "getauxiliares";
    String serverActionModes = "getmodalidades";
    String serverActionAssociatedReservations = "getreservaasociada";
    String serverActionPreviousGuestMember = "getmisinvitados";
    String serverActionAccessParameters = "getparametroacceso";
    String serverActionAccessEmployeeParameters = "getparametrosempleados";
    String serverActionBeneficiaries = "getbeneficiarios";
    String serverActionHandicapUserCode = "getusuariocodigofedegolf";
    String serverActionHandicapUserName = "getusuarionombrefedegolf";
    String serverActionFedeClub = "getclubfedegolf";
    String serverActionFedeField = "getcanchafedegolf";
    String serverActionFedeBrand = "getmarcafedegolf";
    String serverActionFedegolfCardUser = "carnefedegolf";
    String serverActionFedeHandicap = "gethandicapfedegolf";
    String serverActionFedeGamesHandicap = "getgamesjugador";
    String serverActionFedeDetailHandicap = "getgamesfedegolf";
    String serverActionAds = "getpublicidad";
    String serverActionClubExchange = "getlistaclubes";
    String serverActionExchangeMember = "getsolicitudcanje";
    String serverActionSchoolStudents = "getestudiantes";
    String serverActionSchoolValidate = "validasegundaclave";
    String serverActionAuthsMember = "getmisautorizacionessalida";
    String serverActionSchoolDelete = "cancelaautorizacionsalida";
    String serverActionRoomsHotel = "getvalidafecha";
    String serverActionGuestHotel = "getmisinvitadoshotel";
    String serverActionHotelResMember = "getmisreservashotel";
    String serverActionConfHotel = "getconfiguracionhotel";
    String serverActionAvailableDatesHotel = "getfechasdisponibleshotel";
    String serverActionMemberNotification = "getnotificaciones";
    String serverActionCategoryClassifieds = "getcatagoriaclasificado";
    String serverActionClassifieds = "getclasificado";
    String serverActionValidatePayRes = "validapagoreserva";
    String serverActionValidatePayHotel = "validapagoreservahotel";
    String serverGetSubmodules = "getsubmodulo";
    String serverActionWebModule = "getmodulowebview";
    String serverActionHistoryGuestV1 = "getingresosalidainvitadov1";
    String serverActionGetAccessGuestTypeListV1 = "gettipoinvitacioninvitadosv1";
    String serverActionHistoryGuestV2 = "getingresosalidaautorizacionesinvitados";
    String serverActionHistoryContractors = "getingresosalidaautorizacionescontratista";
    String serverActionContractorsGuestTypeList = "gettipoinvitacioninvitadoscontratista";
    String serverActionVerifyDocument = "getinvitadodocumento";
    String serverActionGetPQRStates = "getestadopqr";
    String serverActionSchedule = "getagenda";
    String serverGetMail = "getcorrespondencia";
    String serverGetMailTypes = "gettipocorrespondencia";
    String serverGetMailConfig = "getconfiguracioncorrespondencia";
    String serverActionGetNewsConfig = "getconfiguracionnoticias";
    String serverClassifiedConfig = "getconfiguracionclasificado";
    String serverActionSearchTag = "getpresalida";
    String serverGetGuestDynamic = "getcamposinvitados";
    String serverGetCofigGuest = "getconfiguracioninvitadosv1";
    String serverGetContractorDynamic = "getcamposcontratista";
    String serverMissingObjConfig = "getconfiguracionobjetosperdidos";
    String serverActionCategoryMissing = "getcategoriaobjetosperdidos";
    String serverActionMissingObj = "getobjetosperdidos";
    String serverActionMissingUserObj = "getmissolictudesobjetosperdidos";
    String serverActionPersonalDocumentsV2 = "getdocumentopersonalv2";
    String serverRemoveHotelGuest = "seteliminainvitadohotel";
    String serverActionGetReqVehicles = "getsolicitudentrega";
    String serverGetParkingConfig = "getconfiguracionvalet";
    String serverGetVehicles = "getvehiculoregistradosocio";
    String serverActionVotingConfig = "getconfiguracionvotacion";
    String serverActionPollConfig = "getconfiguracionencuesta";
    String serverActionFieldsAccess = "getcampoacceso";
    String serverActionGetDiagnosicFields = "getdiagnostico";
    String serverActionGetContactRegConfig = "getconfiguracionregistrocontacto";
    String actionWorkingTools = "getdotacion";
    String serverActionGetConfigScorePoll = "getconfiguracionencuestacalificacion";
    String serverActionGetScorePoll = "getencuestacalificacion";
    String serverActionGetScorePollHistoryList = "getmisencuestascalificadashistorial";
    String serverActionGetRoutes = "getrutas";
    String serverActionGetUsersRoute = "getpersonasruta";
    String serverActionGetFaqConfig = "getconfiguracionfaq";
    String serverActionCategoryFaq = "getcategoriasfaq";
    String serverActionGetQuestionsFaq = "getpreguntasfaq";
    String serverActionGetMovilityFields = "getmovilidad";
    String serverActionGetMovilityConfig = "getconfiguracionmovilidad";
    String serverActionGetMovilityHistory = "getmovilidadhistorial";
    String serverGetAknowledge = "getconfiguracionreconocimiento";
    String serverGetCategoryAknowledge = "getcategoriareconocimiento";
    String serverGetAknowledgeGroup = "getgruporeconocimiento";
    String serverActionAcknowledgeHistory = "getreconocimientoenviado";
    String serverActionGetReservationsTurnTypes = "gettiporeserva";
    String serverActionGetDiagnosicHistory = "getmisdiagnosticos";
    String serverActionGetPasalapaginaInfo = "getconfiguracionpasalapagina";
    String servergetActionServicesReservation = "getserviciosadicionales";
    String serverActionGetPaGoConfig = "getconfiguracionpago";
    String serverActionCandidatesConfig = "getconfiguracionpostulados";
    String serverActionGetCandidates = "getpostulados";
    String serverActionGetContactsRegisterHistory = "getmisregistroscontactos";
    String serverActionGetConfigVaccine = "getconfiguracionvacunacionv2";
    String serverActionGetVaccines = "getvacunasv2";
    String serverActionGetInfoUserVaccine = "getinformacionvacunacionv2";
    String serverActionGetConfigLabor = "getconfiguracionlaboral";
    String serverActionGetEndDateLabor = "getlaboralcalculafechafin";
    String serverActionGetMyPermissionsLabor = "getmissolicitudeslaborales";
    String serverActionGetVacationsApproval = "getsolicitudeslaboralesporaprobar";
    String serverActionGetVacationsApprovalFilter = "getfiltrosolicitudeslaboralesporaprobar";
    String serverActionGetFilterTextElements = "getfiltroelementoportexto";
    String serverActionGetFilterListElements = "getfiltroelementoporboton";
    String serverActionGetConfigAccess2 = "getconfiguracionautorizaciones";
    String serverActionGetConfigAccess = "getconfiguracionautorizacionesv1";
    String serverActionVerifyDocument2 = "getinvitadodocumento2";
    String serverActionGetStoryAccess2 = "gethistorialaccesosinvitado";
    String serverActionGetObjectsAccess2 = "getobjetossugeridosinvitado";
    String serverActionGetSecurityMovilityConfig = "getconfiguracionseguridadvial";
    String serverActionGetSecurityMovility = "getseguridadvial";
    String serverActionGetSecurityCars = "getcarrosseguridadvial";
    String serverActionGetSecurityMovilityHistory = "gethistorialseguridadvial";
    String serverActionGetConfigFedegolf = "getconfiguracionfedegolf";
    String serverActionGetConfigServicesTickets = "getconfiguraciontaloneras";
    String serverActionGetServicesTickets = "gettalonerasrevicios";
    String serverActionGetStateAccountTickets = "getestadocuentataloneras";
    String serverActionValidateTicketBuy = "validapagotalonera";
    String servergetActionCaddiesReservation = "getcaddiesdisponibles";
    String servergetActionCategoryCaddiesReservation = "getcategoriascaddies";
    String serverActionGetConfigCheckinLabor = "getconfiguracioncheckinglaboral";
    String serverActionGetMyCheckingLabor = "getmicheckinglaboral";
    String serverActionGetMyExtraHoursChekingLabor = "getmishorasextras";
    String serverActionValidateFillDiagnosic = "validarautodiagnosticousuario";
    String serverActionGetReservationConfig = "getconfiguracionreservas";
    String serverActionGetReservationsCategories = "getcategoriasreservas";
    String serverActionGetClubesAsociatedReservations = "getclubesasociadosreserva";
    String serverActionGetConfigRequestCaddies = "getconfiguracioncaddies";
    String serverActionGetClubesRequestCaddies = "getclubescaddies";
    String serverActionGetServicesRequestCaddies = "getservicioscaddies";
    String serverActionGetDatesRequestCaddies = "getfechasdisponiblesserviciocaddies";
    String serverActionGetHourElementsRequestCaddies = "getdisponibilidadelementoserviciocaddie";
    String serverActionGetCaddiesRequestCaddies = "getcaddiesdisponiblescaddies";
    String serverActionGetStatusRequestCaddies = "getestadosolicitudcaddierappi";
    String serverActionGetMemberRequestCaddies = "getmisreservascaddiessocio";
    String serverActionGetEmployeeRequestCaddies = "getmisreservascaddiesempleado";
    String serverActionGetScheduleCaddies = "getmiagendacaddie";
    String serverActionGetEmployeeClubesRequestCaddies = "getclubesagendacaddies";
    String serverActionRaffleServices = "getserviciossorteoturnos";
    String serverActionRaffleDates = "getfechassorteoturnos";
    String serverActionRaffleMembers = "getsociossorteosclub";
    String serverActionRaffleElements = "getelementofechasorteoturnos";
    String serverActionGetUserRaffleServices = "getmisreservasorteoturnos";
    String serverActionGetConfigCarpool = "getconfiguracioncarpool";
    String serverActionGetCarpoolAvalaibles = "getviajescarpooldisponibles";
    String serverActionGetMyPublicationsCarpool = "getmisviajespublicadoscarpool";
    String serverActionGetMyRequestCarpool = "getmisviajessolicitadoscarpool";
    String serverActionReservationsTimeTableConfig = "getconfiguracionreservahorario";
    String serverActionReservationsTimeTableServices = "getserviciosreservahorario";
    String serverActionReservationsTimeTableChildList = "gethijosreservahorario";
    String serverActionReservationsTimeTableMyReservations = "getmisreservashorario";
    String serverActionReservationsTimeTableElements = "gethoraselementosreservahorario";
    String serverActionReservationsTimeTableGuestList = "getinvitadosreservahorario";
    String serverActionPayReservationParameters = "getparametrospagoreserva";
    String servergetActionTicketDiscountReservation = "getticketsdescuentoservicio";
    String servergetActionExternalGuestReservation = "getcamposinvitadoexterno";
    String serverActionValidateChangePhoto = "validarcambiofotoperfilusuario";
    String serverActionGetReservationRecords = "gethistorialmisreservas";
    String serverActionGetConfigBilling = "getconfiguracionfactura";
    String servergetActionPrevExternalGuest = "getinvitadosexternosreservas";
    String serverActionGetConfigDeliveryMen = "getconfiguraciondomiciliarios";
    String serverActionGetValidateExternalCode = "verificarcodigocortesiareservas";

    /**
     * Stays null until init runs. Every fetch checks it, so a fetch made before init skips parsing
     * and returns null, even if the server answered.
     */
    private ObjectMapper mMapper;

    /**
     * Both timeouts are in milliseconds for SimpleClientHttpRequestFactory, so 90000 means 90
     * seconds for both connecting and reading.
     */
    private static final int CONNECTION_TIME_OUT = 90000;
    private static final int READ_TIME_OUT = 90000;

    /**
     * This is an inner class, not a static one, so it can only be built inside an instance method.
     * Here it is thrown for any unexpected exception during a fetch, not only for timeouts.
     */
    public class TimeOutException extends Exception {

    }

    /**
     * Carries the server's failure message, sometimes with a prefix, so callers can show or log
     * why the server rejected a request.
     */
    public class ServerDataException extends Exception {

        public ServerDataException(String string) {
            super(string);
        }
    }

    // Set the client parameters
    @AfterInject
    public void init() {
        // The mapper is created once and reused by every fetch. ObjectMapper is meant to be
        // configured before first use, which is why configure is called straight after creating
        // it.
        this.mMapper = new ObjectMapper();
        // With this setting, a JSON key such as "Status" or "DATA" still fills the status and data
        // fields of ClubServerResponse when the server's casing differs.
        this.mMapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);

        // Every proxy call is resolved against this root, so it has to be set before any fetch.
        proxy.setRootUrl(System.getProperty("club.service.url", "https://api.clubservice.example/club.php"));

        // The factory is built from gContext, so gContext must already be non-null when init runs.
        DingoHttpComponentsClientHttpRequestFactory factory =
                new DingoHttpComponentsClientHttpRequestFactory(gContext);

        // The two casts below assume that the factory installed here is a
        // SimpleClientHttpRequestFactory. The timeouts are set on that same instance, which is why
        // they come after setRequestFactory; set earlier, they would land on a factory that is
        // then replaced.
        proxy.getRestTemplate().setRequestFactory(factory);
        ((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory())
                .setReadTimeout(READ_TIME_OUT);

        ((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory())
                .setConnectTimeout(CONNECTION_TIME_OUT);

        // RestTemplate runs interceptors in list order, so tokenInterceptor acts on each request
        // before sessionInterceptor. Calling init twice would add a second copy of each
        // interceptor.
        SessionInterceptor sessionInterceptor = new SessionInterceptor(gContext);
        APITokenInterceptor tokenInterceptor =new APITokenInterceptor();

        // Spring for Android 1.0 leaves a new RestTemplate without an interceptor list.
        if (proxy.getRestTemplate().getInterceptors() == null) {
            proxy.getRestTemplate().setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        }
        proxy.getRestTemplate().getInterceptors().add(tokenInterceptor);
        proxy.getRestTemplate().getInterceptors().add(sessionInterceptor);

    }

    /**
     * Posts the member id under the getinfosocio action and passes the reply through SCManager.
     * Returns the parsed ClubMember and stores it in ClubContext. Returns null if there is no
     * context, the body is empty, status is true with null data, or the JSON fails to parse.
     */
    public ClubMember getInfoMember(String idUser, String sessionToken) throws IOException, TimeOutException, ServerDataException {
        ClubMember mClubMember=null;
        // Without a context there is no way to read the club id or language, so nothing is sent.
        if (gContext != null) {
            ClubApplication globalVars = (ClubApplication) gContext.getApplicationContext();
            ClubContext mClubContext = globalVars.getContext();
            // Encrypt idUser for query
            SCManager mSCManager=SCManager.getInstance();
            // The member id goes out only in this processed form, under the "data" key. The
            // reply's data is then passed through the matching decnc call below.
            String data=mSCManager.ednc(idUser);
            try {
                MultiValueMap<String, Object> postParams = new LinkedMultiValueMap<>();
                postParams.add("action", serverActionInfoMember);
                postParams.add("data",data);
                // The form carries the action, the processed id, the version literal and the
                // device, plus the session token under the serverTypeApp key, the current club id
                // and the locale language. The proxy posts them as a multipart or form map.
                postParams.add(serverAppVersion,"223");
                postParams.add(serverDevice,serverDeviceValue);
                postParams.add(serverTypeApp,sessionToken);
                postParams.add("IDClub",mClubContext.getCurrentIdClub());
                postParams.add("LANG",mClubContext.getCurrentLocaleLanguage());

                // Unlike the list fetches, this call builds its own parameter map and posts it,
                // instead of using a proxy method with separate arguments.
                String responseBody = proxy.setServerPost(postParams);
                // An empty body, or a mapper that is still null because init was not called, skips
                // parsing, and the method returns null.
                if (!TextUtils.isEmpty(responseBody)&&mMapper != null) {
                    ClubServerResponse<Object> serverResponse = mMapper.readValue(responseBody,
                            new TypeReference<ClubServerResponse<Object>>() {
                            });
                    // The envelope is parsed with Object as its data type because data arrives as
                    // an encoded string, not as member JSON. It is decoded and parsed a second
                    // time below.
                    if (serverResponse.status) {
                        // If status is true but data is null, the method returns null and writes
                        // nothing to the context.
                        if (serverResponse.data != null) {
                            // Decrypt the data before parsing it
                            String dataDecoded=(String)serverResponse.data;
                            // The cast to String fails if the server sends data as an object. That
                            // ClassCastException falls into the general catch and is reported as
                            // TimeOutException.
                            dataDecoded = mSCManager.decnc(dataDecoded);
                            mClubMember = mMapper.readValue(dataDecoded,
                                    new TypeReference<ClubMember>() {
                                    });

                            // The member is written to the context only after it has been decoded
                            // and parsed, so a failed parse leaves the earlier stored member
                            // untouched.
                            mClubContext.writeMemberInfo(mClubMember);

                        }
                    } else {
                        // Only the server's own message is passed on here, with no
                        // serverErrorResponse prefix.
                        throw (new ServerDataException(serverResponse.message));
                    }
                }
            } catch (JsonProcessingException e) {
                // JsonProcessingException is a subclass of IOException, so this catch has to come
                // first. Malformed JSON is logged and gives null, while transport IOExceptions
                // reach the next catch and are rethrown.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // Real network failures reach the caller as IOException, which lets them be told
                // apart from the generic TimeOutException.
                throw (e);
            }catch (ServerDataException e) {
                throw (e);
            }catch (Exception e){
                // Every other exception, including runtime ones such as the ClassCastException
                // above or a null context, is replaced by TimeOutException and its cause is not
                // kept.
                throw (new TimeOutException());
            }
        }
        // Stays null for every non-throwing failure path, so callers must handle null as well as
        // an empty list.
        return mClubMember;
    }

    /**
     * Shortcut that sends an empty section id, for callers that want a module's sections without a
     * parent section.
     */
    public List<ClubSection> getSectionContent(String action, String sessionToken) throws IOException, TimeOutException, ServerDataException {
        return getSectionContent(action,sessionToken,"");
    }

    /**
     * Fetches the list of sections for the given action. Unlike getInfoMember, the reply data is
     * plain JSON, so it is parsed straight into List<ClubSection> with no SCManager step.
     */
    public List<ClubSection> getSectionContent(String action, String sessionToken, String idSection) throws IOException, TimeOutException, ServerDataException {
        List<ClubSection> mList = null;
        if (gContext != null) {
            ClubApplication globalVars = (ClubApplication) gContext.getApplicationContext();
            ClubContext mClubContext = globalVars.getContext();

            try {
                // The club id, the user id and (below) the user type are read fresh from
                // ClubContext on every call, so the request always uses whichever club is current
                // at that moment.
                String clubId = mClubContext.getCurrentIdClub();
                String mClubMemberId=mClubContext.getKeyParamWSUserId();

                // Arguments are positional: action, section id, club, member, token, version
                // literal, device and user type. Their order must match the proxy method's
                // signature, because they are all Strings and a swap would still compile.
                String responseBody = proxy.getServerMemberUserActionModuleID(action,idSection,
                                                                       clubId,mClubMemberId,sessionToken,
                                                                       "223",serverDeviceValue,mClubContext.getUserType());

                // The null check comes before TextUtils.isEmpty, although isEmpty also treats null
                // as empty. A null or empty body, or a missing mapper, gives a null result instead
                // of an exception.
                if (responseBody!=null&&!TextUtils.isEmpty(responseBody)&&mMapper != null) {
                    ClubServerResponse<List<ClubSection>> serverResponse = mMapper.readValue(responseBody,
                            new TypeReference<ClubServerResponse<List<ClubSection>>>() {
                            });
                    if (serverResponse.status) {
                        // Whatever the server sent as data is returned as is, so a true status
                        // with missing data gives null, not an empty list.
                        mList = serverResponse.data;
                    } else {
                        // Joins serverErrorResponse, a space and the server message, so callers
                        // get the server's wording even though the status was false.
                        throw (new ServerDataException(serverErrorResponse+" "+serverResponse.message));
                    }
                }
            } catch (JsonProcessingException e) {
                // The same catch order as getInfoMember: parse errors are logged and the list
                // stays null.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw (e);
            }catch (ServerDataException e) {
                throw (e);
            }catch (Exception e){
                // As in the other fetches, anything not caught above is reported as
                // TimeOutException.
                throw (new TimeOutException());
            }
        }
        return mList;
    }

    /**
     * Fetches one page of news for a section. pageNumber and modeResult are passed to the proxy
     * unchanged, so the paging rules are the server's.
     */
    public List<ClubNews> getNews(String action, String sessionToken, String sectionType,
                                  String pageNumber, String modeResult) throws IOException, TimeOutException, ServerDataException {
        List<ClubNews> mList = null;
        if (gContext != null) {
            ClubApplication globalVars = (ClubApplication) gContext.getApplicationContext();
            ClubContext mClubContext = globalVars.getContext();

            try {
                //if the value is SECTION_USER_ID we send it in blank
                String sectionFinal=sectionType;
                // The sentinel "SECTION_USER_ID" is sent as an empty section. For example,
                // sectionType "SECTION_USER_ID" sends "", while "7" sends "7". The isEmpty check
                // also keeps a null sectionType away from equals, and null is passed on as null.
                if(!TextUtils.isEmpty(sectionType)&&sectionType.equals("SECTION_USER_ID")){
                    sectionFinal="";
                }

                String clubId = mClubContext.getCurrentIdClub();
                String mClubMemberId = mClubContext.getKeyParamWSUserId();

                // Here the order is action, page, section, club, member, token, version, device,
                // user type and then modeResult. This is not the order of getNews' own parameters,
                // so check each position when changing it.
                String responseBody = proxy.getNews(action, pageNumber, sectionFinal, clubId,
                                                    mClubMemberId, sessionToken,
                                                    "223",serverDeviceValue,mClubContext.getUserType(),modeResult);
                if (responseBody!=null&&!TextUtils.isEmpty(responseBody)&&mMapper != null) {
                    ClubServerResponse<List<ClubNews>> serverResponse = mMapper.readValue(responseBody,
                            new TypeReference<ClubServerResponse<List<ClubNews>>>() {
                            });
                    if (serverResponse.status) {
                        // A page beyond the last one returns whatever data the server sends for
                        // it, which may be null or an empty list.
                        mList = serverResponse.data;
                    } else {
                        throw (new ServerDataException(serverErrorResponse+" "+serverResponse.message));
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw (e);
            }catch (ServerDataException e) {
                throw (e);
            }catch (Exception e){
                throw (new TimeOutException());
            }
        }
        // As in the other fetches, null covers a missing context, an empty body, a parse failure
        // or missing data.
        return mList;
    }

    /**
     * Fetches one page of comments for a single news item, which is identified by idNews and
     * passed as the second argument of getServerPageAction.
     */
    public List<ClubCommentNews> getCommentNews(String action, String sessionToken,
                                                String pageNumber, String idNews) throws IOException, TimeOutException, ServerDataException {
        List<ClubCommentNews> mList = null;
        if (gContext != null) {
            ClubApplication globalVars = (ClubApplication) gContext.getApplicationContext();
            ClubContext mClubContext = globalVars.getContext();

            try {
                String clubId = mClubContext.getCurrentIdClub();
                String mClubMemberId = mClubContext.getKeyParamWSUserId();

                // getServerPageAction takes the id before the page number, the reverse of this
                // method's own parameter order (page, then id).
                String responseBody = proxy.getServerPageAction(action, idNews, pageNumber, clubId,
                        mClubMemberId, sessionToken,
                        "223",serverDeviceValue,mClubContext.getUserType());
                // The parse and status handling is the same as in getNews, but the data is typed
                // as List<ClubCommentNews>.
                if (responseBody!=null&&!TextUtils.isEmpty(responseBody)&&mMapper != null) {
                    ClubServerResponse<List<ClubCommentNews>> serverResponse = mMapper.readValue(responseBody,
                            new TypeReference<ClubServerResponse<List<ClubCommentNews>>>() {
                            });
                    if (serverResponse.status) {
                        mList = serverResponse.data;
                    } else {
                        throw (new ServerDataException(serverErrorResponse+" "+serverResponse.message));
                    }
                }
            } catch (JsonProcessingException e) {
                // A malformed comment page is only logged, so the caller sees null rather than an
                // error.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw (e);
            }catch (ServerDataException e) {
                throw (e);
            }catch (Exception e){
                // Any remaining exception, for example from a null ClubContext returned by the
                // application, is reported as TimeOutException.
                throw (new TimeOutException());
            }
        }
        // Null unless the server returned a true status with data and the JSON parsed without
        // error.
        return mList;
    }

}
