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
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.Benefit;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitCategory;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiePreReservationResponse;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.Product;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubPersonalFileCategory;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubAccessGuestType;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ConfigGuestV1;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ExcelGroupGuestResponse;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfClub;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfField;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapDetail;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapGame;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelDate;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelGuess;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelMemReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResType;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.HotelOnlyDay;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancy;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancyConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjCategory;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjConfig;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubCommentNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollOtpConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubVotingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSCategory;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRService;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubSubArea;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservationWaitingList;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResFilterElementDate;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistantResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.maps.ClubResDateMapElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubParkingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;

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
     * Source of the ClubApplication for every method without an Activity parameter; when it is
     * null those methods return null at once and send no request.
     */
    /**
     * Source of the application context for every request method except sendPostPayEventAction.
     * When it is null, the GET-style methods return null or false without calling the server, and
     * sendPostPayCaddieAction still posts but without the general parameters.
     */
    /**
     * Gives access to the application's ClubContext. Most methods return null at once without
     * calling the server while this is null; the Activity-based methods and sendPostAction use
     * their own argument instead.
     */
    /**
     * Application context used by most methods to reach ClubApplication; getClubPQRSubAreas,
     * isUserChangedPhoto and getContractorAccessForMember take an Activity instead. While it is
     * null, the methods that use it skip the request entirely and return null.
     */
    /**
     * Source of the application's ClubContext for the Fedegolf and delivery methods; when null
     * those methods skip the request entirely and return null, or 0 for getHandicap.
     */
    //GENERIC
    /**
     * Context for the methods that take no Activity. Its application context is cast to
     * ClubApplication to reach the ClubContext. When it is null, those methods return null without
     * calling the server.
     */
    /**
     * Source of the ClubContext for every method that takes no Activity. While it is null, those
     * methods return null at once.
     */
    /**
     * Application source for the methods that take no Activity: getCategoriesBenefit, getBenefits,
     * getJobObjConfiguration, getJobsUser and getParkingConfig. When it is null, those methods
     * make no request and return null.
     */
    /**
     * Used to reach ClubApplication through getApplicationContext(), so it must belong to an app
     * whose Application class is ClubApplication or the cast fails. The request factory and the
     * session interceptor are also built from it.
     */
    @RootContext
    Context gContext;

    /**
     * Performs every request in this class; each method calls exactly one of its methods and
     * treats the returned String as the JSON body. Failures inside that call other than
     * IOException reach callers as TimeOutException.
     */
    /**
     * Each public method makes exactly one call on this port and receives the server's reply as a
     * JSON string.
     */
    /**
     * Does the network round trip for every method here; each method turns any non-IO failure
     * inside its call into a TimeOutException.
     */
    /**
     * Port that performs the requests and hands back the raw reply as a String; each public method
     * calls exactly one of its endpoints, and every call happens inside that method's try block.
     */
    /**
     * Remote port that every method calls; each call returns the raw JSON response as a String,
     * which is then parsed by mMapper.
     */
    /**
     * Performs the actual requests and returns the raw reply text. The GET-style methods pass
     * their action name or ids as the first arguments.
     */
    /**
     * Proxy whose methods take positional string arguments and return the raw response body. If it
     * is null, every call fails inside the try, and the caller sees a TimeOutException.
     */
    /**
     * Performs all network calls. Anything unchecked it throws, including a NullPointerException
     * when it is unset, reaches the catch-all blocks and comes back to callers as
     * TimeOutException.
     */
    /**
     * Transport for every request. Each method calls a different proxy operation and passes its
     * arguments by position, so the order of arguments in each call must match that operation's
     * parameter order.
     */
    /**
     * Every network call goes through this proxy. init changes its RestTemplate, so one configured
     * proxy is shared by all the fetch methods.
     */
    @RestService
    ClubServiceRestPort proxy;

    /**
     * Message used only by getAccessParameters, when the server reports a true status but sends no
     * data.
     */
    /**
     * serverErrorResponse is put in front of the server's message, followed by a space, in the
     * ServerDataException thrown by the list fetches. getInfoMember throws the raw message
     * instead.
     */
    String serverErrorData = "";
    String serverErrorLoginData;
    /**
     * Prefixed, followed by a space, to the server message in every ServerDataException built
     * here, so the exception text always ends with apiServer.message.
     */
    /**
     * Placed, followed by a space, in front of the server's message in every ServerDataException
     * this class throws.
     */
    //Server Response Error Text
    /**
     * Prefix placed, followed by a space, before the server's message in every ServerDataException
     * built from a false status.
     */
    /**
     * Prefix of every ServerDataException message, joined to the server's message with a single
     * space.
     */
    /**
     * Most methods put this value, followed by a space, in front of the server message in
     * ServerDataException text. getConfigHotel and getAvailableHotelDates use the bare message
     * instead.
     */
    /**
     * Prefix placed before the server message in the ServerDataException for the category call and
     * the V2 guest-type call.
     */
    /**
     * Put in front of the server message, with a single space between them, by getConfigVoting and
     * getConfigPoll before they throw ServerDataException.
     */
    String serverErrorResponse = "";
    /**
     * From here on, the fields hold literal action names and form-field keys that are sent to the
     * server. Changing one changes the request on the wire, so each value has to match what the
     * server expects.
     */
    String serverActionInfoMember = "getinfosocio";
    /**
     * Parameter names for the shared POST values, used by the post methods and
     * getPostGeneralParams.
     */
    //Server Post Mobile CLub Context Params
    /**
     * Form keys that the POST methods add to the caller's map alongside IDClub and LANG. The GET
     * methods pass the matching values positionally to the proxy instead.
     */
    /**
     * Not action names but POST form keys: getInfoMember puts the version literal under this key,
     * the device value under serverDevice and the session token under serverTypeApp.
     */
    String serverAppVersion = "AppVersion";
    /**
     * These keys are paired with values in sendPostAction: AppVersion gets the literal "223",
     * Dispositivo gets serverDeviceValue and TipoApp gets the user type.
     */
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    // Service variables
    /**
     * Sent as the device argument in every GET-style call and as the serverDevice value in every
     * POST.
     */
    /**
     * Sent as the device value on every request, both POST and GET.
     */
    /**
     * Device value sent with every request, always next to the same fixed "223" argument.
     */
    /**
     * Sent as the device argument of every request.
     */
    /**
     * Device value sent with every request, next to the user type.
     */
    /**
     * Sent as the device argument with every request, next to the fixed literal "223" that every
     * call also passes.
     */
    //Web Service Methods
    /**
     * The list fetches also pass this value to the proxy as the device argument, so every request
     * reports the same platform.
     */
    String serverDeviceValue = "Android";
    /**
     * Action names passed to proxy as the action argument: getServices sends this one, getElements
     * the next and getDates the one after, so changing a value changes what the server is asked
     * for.
     */
    String serverActionServices = "getservicios";
    String serverActionElementsService = "getelementos";
    String serverActionDatesService = "getfechasdisponiblesservicio";
    /**
     * Action names are passed as the first argument of each proxy call. getElementsDate and
     * getMapElementsDate send this same action and differ only in how they parse the reply.
     */
    String serverActionElementsDateService = "getdisponiblidadelementoservicio";
    String serverActionHoursService = "gethoras";
    String serverActionHoursElementService = "getdisponiblidadelemento";
    String serverActionHoursWithoutElementService = "gethoradisponible";
    String serverActionElementsHourService = "getdisponiblidadfechahora";
    String serverActionMembers = "getsociosclub";
    String serverActionGolfCourses = "getcampos";
    String serverActionGolfTeeService = "getdisponibilidadcampo";
    //Members Reservations
    /**
     * Action names sent to the proxy. Each name is used by exactly one method below, except that
     * getConfigNews can be given a different action.
     */
    String serverActionMemberReservations = "getreservasocio";
    /**
     * Used by getReservationsWaitingList; the next action is used by getReservationsInGroup. Both
     * go through getServerMemberAction with the related user.
     */
    String serverActionmMemberReservationsWaitingList = "getlistaesperareservasocio";
    String serverActionInGroupMemberReservations = "getreservasocioinvitado";
    /**
     * Sent by getMemberGuests and getPreviousGuestMember respectively; the two below are chosen by
     * the text and list filter-date wrappers.
     */
    String serverActionGuestMember = "getinvitado";
    //Club Areas
    String serverActionClubAreas = "getareaclub";
    /**
     * Chosen instead of serverActionClubAreas in getClubAreas when the user type equals
     * "Empleado", ignoring case.
     */
    String serverActionClubEmployeeAreas = "getareaclubfuncionario";
    //Club PQRS
    String serverActionGetPQRTypes = "gettipopqr";
    /**
     * Employee variant picked in getPQRsTypes on the same "Empleado" test.
     */
    String serverActionGetPQREmployeeTypes = "gettipopqrfuncionario";
    String serverActionGetConfigPQR = "getconfiguracionpqr";
    /**
     * The member and employee service actions are chosen in getClubPQRServices on the same
     * user-type test.
     */
    String serverActionClubPQRServices = "getserviciopqr";
    String serverActionClubEmployeePQRService = "getserviciopqrfuncionario";
    /**
     * The category actions are chosen in getClubPQRCategories, which also sends the requested
     * type.
     */
    String serverActionClubPQRCategories = "getcategoriapqr";
    String serverActionClubEmployeePQRCategories = "getcategoriapqrfuncionario";
    /**
     * Action names sent as the first request argument; each employee variant replaces its member
     * counterpart when the user type equals "Empleado", ignoring case.
     */
    String serverActionClubEmployeePQRSubAreas = "getsubareaclubfuncionario";
    String serverActionClubPQRSubAreas = "getsubareaclub";
    /**
     * Same member/employee pairing as the sub-area actions above, selected in isUserChangedPhoto.
     */
    String serverActionIsUserChangedPhoto = "getactualizarfotosocio";
    String serverActionIsEmployeeChangedPhoto = "getactualizarfotoempleado";
    String serverActionCanUserBeAdded = "verificarsociogrupo";
    /**
     * Fixed actions for getAssistantsService and getModes; neither has an employee variant.
     */
    String serverActionAssistants = "getauxiliares";
    String serverActionModes = "getmodalidades";
    /**
     * Used only by getAssociatedReservations.
     */
    String serverActionAssociatedReservations = "getreservaasociada";
    String serverActionPreviousGuestMember = "getmisinvitados";
    /**
     * Access-parameter actions chosen between in getAccessParameters by the same "Empleado" check.
     */
    String serverActionAccessParameters = "getparametroacceso";
    String serverActionAccessEmployeeParameters = "getparametrosempleados";
    /**
     * Action used by the five-argument getBeneficiaries, and so also by its two-argument overload.
     */
    String serverActionBeneficiaries = "getbeneficiarios";
    /**
     * The user-code and club actions share the getFedegolfActionCode endpoint, while the user-name
     * and field actions each have their own endpoint.
     */
    String serverActionHandicapUserCode = "getusuariocodigofedegolf";
    String serverActionHandicapUserName = "getusuarionombrefedegolf";
    String serverActionFedeClub = "getclubfedegolf";
    String serverActionFedeField = "getcanchafedegolf";
    /**
     * Action names below are passed as the first proxy argument and select the server operation.
     */
    String serverActionFedeBrand = "getmarcafedegolf";
    String serverActionFedegolfCardUser = "carnefedegolf";
    String serverActionFedeHandicap = "gethandicapfedegolf";
    String serverActionFedeGamesHandicap = "getgamesjugador";
    String serverActionFedeDetailHandicap = "getgamesfedegolf";
    String serverActionAds = "getpublicidad";
    String serverActionClubExchange = "getlistaclubes";
    String serverActionExchangeMember = "getsolicitudcanje";
    //PERMISSIONS
    String serverActionSchoolStudents = "getestudiantes";
    /**
     * Action names sent as the first proxy argument. Each one, like getestudiantes above, is used
     * by exactly one method below; the delivery and POST methods use none.
     */
    String serverActionSchoolValidate = "validasegundaclave";
    String serverActionAuthsMember = "getmisautorizacionessalida";
    String serverActionSchoolDelete = "cancelaautorizacionsalida";
    String serverActionRoomsHotel = "getvalidafecha";
    String serverActionGuestHotel = "getmisinvitadoshotel";
    String serverActionHotelResMember = "getmisreservashotel";
    String serverActionConfHotel = "getconfiguracionhotel";
    String serverActionAvailableDatesHotel = "getfechasdisponibleshotel";
    String serverActionMemberNotification = "getnotificaciones";
    /**
     * Action name passed to the proxy together with the request values.
     */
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
    /**
     * Action names sent as the first or action argument of the proxy calls. Each one selects the
     * server operation for one method below, so changing a value points that method at a different
     * operation.
     */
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

    // JSON Map object to parse the results from service.
    /**
     * Jackson mapper used for all parsing. When it is null, the request is still sent but its
     * reply is never read, so the method returns its default.
     */
    /**
     * Parses every reply. While it is null, every method skips parsing and returns null, even when
     * the server answered.
     */
    /**
     * Jackson mapper shared by every method; when it is null no reply is parsed, and each method
     * falls through to its null or false return without any error.
     */
    /**
     * Jackson mapper shared by all methods; when it is null the response is never parsed and each
     * method falls through to its null or zero result.
     */
    /**
     * Parses every reply. When it is null, each method skips parsing and returns null even though
     * the request has already been sent.
     */
    /**
     * Shared mapper for all replies. When it is null, every method skips parsing and returns null,
     * even after a successful network call.
     */
    /**
     * Decodes every reply string. When it is null, each method skips parsing and returns null
     * instead of failing.
     */
    /**
     * Decodes every response body. When it is null, each method skips decoding and returns null
     * without throwing, even after a successful network call.
     */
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

    // Custom exceptions
    /*******************************************************************************************************
     * Exception objects
     *******************************************************************************************************/
    /**
     * Thrown for any exception a method does not map to IOException or ServerDataException, so it
     * carries neither a message nor the original cause. It is an inner class, so creating it needs
     * an enclosing ClubServiceClient.
     */
    /**
     * Thrown for any failure that is neither an IOException nor a ServerDataException, such as a
     * runtime exception raised inside a method's try block. The original exception is not
     * attached. Being a non-static inner class, it can only be created through an instance of
     * ClubServiceClient.
     */
    /**
     * Inner (non-static) exception, so each instance is bound to a client; it replaces any
     * unexpected exception raised during a request or its parsing.
     */
    /**
     * Thrown for any failure other than I/O, JSON or server-status errors, so it covers far more
     * than timeouts. As an inner non-static class, each instance is bound to the enclosing client.
     */
    /**
     * Checked exception with no fields, thrown for any unexpected exception during a call and its
     * parsing. It is an inner, non-static class, so code outside an instance needs an enclosing
     * ClubServiceClient to create one.
     */
    /**
     * Non-static inner class, so each instance needs a ClubServiceClient. The methods below create
     * it with the implicit this inside their catch-all blocks. The caught exception is dropped, so
     * its cause and message do not reach the caller.
     */
    /**
     * Thrown by the final catch-all handler of every method, so it stands for any exception that
     * is neither IO nor ServerDataException, runtime errors included. It is a non-static inner
     * class, so callers refer to it as ClubServiceClient.TimeOutException.
     */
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

    /*
     * Fetches club data from a web service and turns the JSON replies into wrapper objects. Each
     * public method reads the current club id, the web-service user key and the user type from the
     * ClubContext held by the ClubApplication, and passes them with its own ids to one method of
     * proxy. It then maps the returned string with mMapper into a ClubServerResponse and returns
     * either its data or the whole response. A false status becomes a ServerDataException carrying the
     * server message, unparseable JSON is logged and yields null, IOException passes through
     * unchanged, and any other failure is rethrown as TimeOutException. proxy, mMapper and gContext
     * are shared by every call, and the two filter-date methods share one private request that differs
     * only in the action name it sends.
     */
    // Providers class to connect with web service and parse the results.

    /*RESTAURANTS*/
    public List<ClubRestaurant> getRestaurants(String sectionId, String idUser, String moduleId) throws IOException, TimeOutException, ServerDataException {
        // A null context means no request is made, and the caller gets null just as for an empty
        // reply or a parse error, so null alone can't tell these cases apart.
        if (gContext != null) {
            // The cast assumes the application object is a ClubApplication; this line sits before
            // the try, so a ClassCastException here reaches the caller unchanged instead of
            // becoming TimeOutException.
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();
            String response;
            try {
                // Club id, web-service user key and user type come from the shared ClubContext;
                // idUser fills the user slot, and the fixed value "223" and the device value are
                // sent on every call in this class.
                response = proxy.getServerMemberUserActionModuleID(sectionId, moduleId, context.getCurrentIdClub(), context.getKeyParamWSUserId(), idUser, "223", serverDeviceValue, context.getUserType());
                // TextUtils.isEmpty already treats null as empty, so a null or zero-length reply
                // skips parsing and falls through to return null.
                if (response != null && !TextUtils.isEmpty(response)) {
                    // Without a mapper nothing can be parsed, and the method returns null rather
                    // than failing.
                    if (mMapper != null) {
                        //Read response JSON value
                        ClubServerResponse<List<ClubRestaurant>> apiServer = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubRestaurant>>>() {
                                });
                        // The anonymous TypeReference keeps the full generic type, so Jackson
                        // builds ClubRestaurant objects instead of plain maps. A false status
                        // turns the server message into a ServerDataException; for a message
                        // "closed" the text is serverErrorResponse, a space, then "closed".
                        if (apiServer.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                        else {
                            // A successful reply without data skips this return and ends at return
                            // null below, unlike getDates, which throws in that case.
                            if (apiServer.data != null) {
                                return apiServer.data;
                            }
                        }
                    }
                }
                return null;
            } catch (JsonProcessingException e1) {
                // JsonProcessingException is a subclass of IOException, so it must be caught
                // first: malformed JSON is only logged under the tag "json_Error" and reported as
                // null, never rethrown.
                Log.d("json_Error", e1.toString());
                return null;
            } catch (IOException e2) {
                // Network and stream errors from proxy reach the caller unchanged, so they stay
                // distinguishable from timeouts.
                throw e2;
            } catch (ServerDataException e3) {
                // Rethrown explicitly so that the generic catch below does not turn a false server
                // status into a TimeOutException.
                throw e3;
            } catch (Exception e4) {
                // Every other exception, including runtime ones such as a NullPointerException
                // from the context or the proxy, is reported as a new TimeOutException that does
                // not carry the original exception.
                throw new TimeOutException();
            }
        }
        return null;
    }

	/*EVENT*/
    // Read the configuration used to manage Events
    public EventConfig getEventConfig(String sectionId, String employeeId, String moduleId) throws IOException, TimeOutException, ServerDataException {
        // Sends the same kind of request as getRestaurants, with employeeId in the user slot; only
        // the parsed type differs, a single EventConfig instead of a list.
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();
            String response;
            try {
                // Return the JSON string obtained when query the service.
                response = proxy.getServerMemberUserActionModuleID(sectionId,
                        moduleId,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        employeeId,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                // An empty or null reply means no configuration, reported as null rather than as
                // an error.
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Read response JSON value
                        ClubServerResponse<EventConfig> apiServer = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<EventConfig>>() {
                                });
                        // The status is checked before the data, so a failed reply throws even if
                        // it also carries data.
                        if (apiServer.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                        else {
                            if (apiServer.data != null) {
                                // A true status with null data skips this return and ends in
                                // return null, so callers must check for null even after a
                                // successful reply.
                                return apiServer.data;
                            }
                        }
                    }
                }
                return null;
            } catch (JsonProcessingException e1) {
                // Parse errors give null, which the caller can't tell apart from a missing context
                // or an empty reply.
                Log.d("json_Error", e1.toString());
                return null;
            } catch (IOException e2) {
                throw e2;
            } catch (ServerDataException e3) {
                throw e3;
            } catch (Exception e4) {
                // As in every method here, unexpected runtime failures inside the try surface as
                // TimeOutException.
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Collect all events based on filters configured on Event Configuration.
    public List<ClubEvents> getEvents(String sectionId, String employeeID, String subSectionValue, String eventDateValue, String typeFilter, String moduleKey) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();
            String response;

            // The user's own section is sent as an empty sub section.
            String sSectionId = subSectionValue;
            // Only the exact marker "SECTION_USER_ID" is replaced: "SECTION_USER_ID" is sent as an
            // empty string while "12" is sent as is, and a null value stays null because
            // isEmpty(null) is true.
            if (!TextUtils.isEmpty(subSectionValue) && subSectionValue.equals("SECTION_USER_ID")) {
                sSectionId = "";
            }
            // A missing filter type is sent as an empty value.
            String sTypeFilter = typeFilter == null ? "" : typeFilter;
            try {
                // moduleKey fills the module slot and sSectionId the sub-section slot;
                // eventDateValue is passed through unchecked, while the filter type never goes out
                // as null.
                response = proxy.getServerEventSectionDateFilterAction(sectionId,
                        moduleKey,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        employeeID,
                        sSectionId,
                        "223",
                        serverDeviceValue,
                        context.getUserType(),
                        eventDateValue,
                        sTypeFilter);
                // Null and empty replies both give null here, the same result as a missing
                // context.
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Read response JSON value
                        ClubServerResponse<List<ClubEvents>> apiServer = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubEvents>>>() {
                                });
                        // The data is returned as is, so a successful reply without data yields
                        // null, while an empty list stays an empty list.
                        if (apiServer.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                        else
                            return apiServer.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
                // A reply that is not valid JSON for a list of events is logged and reported as
                // null.
                return null;
            } catch (IOException e2) {
                throw e2;
            } catch (ServerDataException e3) {
                throw e3;
            } catch (Exception e4) {
                throw new TimeOutException();
            }
        }
        return null;
    }

	/* GALLERIES */
    // Collect all gallery items based on section and application.
    public List<ClubGallery> getGalleries(String userId, String employeeId, String moduleId, String sectionId) throws IOException, TimeOutException, ServerDataException {
        // Needs gContext even though the user ids are parameters, because the club id, user key
        // and user type come from the application's ClubContext.
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();
            String response;
            try {
                // The user's own section is sent as an empty section.
                String sSectionId = sectionId;
                // Same marker rule as getEvents: only "SECTION_USER_ID" becomes an empty section,
                // and any other value, including null, is sent unchanged.
                if (!TextUtils.isEmpty(sectionId) && sectionId.equals("SECTION_USER_ID")) {
                    sSectionId = "";
                }
                // Employees are queried by their employee id.
                String userID;
                // The comparison ignores case, so "empleado" also selects employeeId; a null user
                // type throws here inside the try, and the caller gets TimeOutException.
                if (context.getUserType().equalsIgnoreCase("Empleado"))
                    userID = employeeId;
                else
                    userID = userId;
                // Only the chosen id is sent; for an employee userId is ignored, and for anyone
                // else employeeId is ignored.
                response = proxy.getServerSectionAction(
                        userID,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        moduleId,
                        sSectionId,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Read response JSON value
                        ClubServerResponse<List<ClubGallery>> apiServer = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubGallery>>>() {
                                });
                        // A false status throws before the data is read, whatever the data holds.
                        if (apiServer.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                        else
                            return apiServer.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
                return null;
            } catch (IOException e2) {
                throw e2;
            } catch (ServerDataException e3) {
                throw e3;
            } catch (Exception e4) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Collect all contacts associated at the provider.
    public List<ClubContact> getContacts(String sectionId, String idEmployee, String idSubSection, String idAccount, String moduleId) throws IOException, TimeOutException, ServerDataException {
        // Reads the context from gContext, so contacts can't be fetched while it is null.
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();
            String response;
            try {
                // idEmployee, idAccount and idSubSection each travel in their own slot, and none
                // of them is checked for null or empty before sending.
                response = proxy.getServerSectionActionWithQueryModuleId(
                        sectionId,
                        moduleId,
                        idEmployee,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idAccount,
                        idSubSection,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Read response JSON value
                        ClubServerResponse<List<ClubContact>> apiServer = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubContact>>>() {
                                });
                        // Success returns the parsed list directly, so a reply without data gives
                        // null.
                        if (apiServer.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                        else
                            return apiServer.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
                return null;
            } catch (IOException e2) {
                throw e2;
            } catch (ServerDataException e3) {
                throw e3;
            } catch (Exception e4) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Collect all guests associated to the member.
    public List<ClubGuestMember> getMemberGuests(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException {
        // Takes its application from the Activity instead of gContext, so this call works even
        // when gContext is null; a null Activity gives null without a request.
        if (activity != null) {
            ClubApplication application = (ClubApplication) activity.getApplication();
            ClubContext context = application.getContext();
            String response;
            try {
                // No web-service user key or module is sent, only the guest action name, the club,
                // the member id, the fixed value, the device and the user type.
                response = proxy.getServerMemberAction(
                        serverActionGuestMember,
                        context.getCurrentIdClub(),
                        idMember,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Read response JSON value
                        ClubServerResponse<List<ClubGuestMember>> apiServer = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                                });
                        // The guest list is returned as parsed, null when the server sends no
                        // data.
                        if (apiServer.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                        else
                            return apiServer.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
                return null;
            } catch (IOException e2) {
                throw e2;
            } catch (ServerDataException e3) {
                throw e3;
            } catch (Exception e4) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Collect all previous invitations sent by a member employee
    public List<ClubGuestMember> getPreviousGuestMember(Activity activity, String employeeID, String idAccount) throws IOException, TimeOutException, ServerDataException {
        // Like getMemberGuests, the Activity supplies the application, so this call does not
        // depend on gContext.
        if (activity != null) {
            ClubApplication application = (ClubApplication) activity.getApplication();
            ClubContext context = application.getContext();
            String response = "";
            try {
                // idAccount comes first and the action name second, unlike getMemberGuests, where
                // the action name leads; employeeID fills the user slot.
                response = proxy.getServerPreviousV1MemberAction(
                        idAccount,
                        serverActionPreviousGuestMember,
                        context.getCurrentIdClub(),
                        employeeID,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Read response JSON value
                        ClubServerResponse<List<ClubGuestMember>> apiServer = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                                });
                        // A false status throws before any list is returned, so the caller never
                        // receives a partial list from a failed reply.
                        if (apiServer.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                        else
                            return apiServer.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
                return null;
            } catch (IOException e2) {
                throw e2;
            } catch (ServerDataException e3) {
                throw e3;
            } catch (Exception e4) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Cancel a previous guest invitation
    public ClubServerResponse cancelGuestInvitation(String employeeId, String idGuest, String idAccount) throws IOException, TimeOutException, ServerDataException {
        // Uses gContext, while the matching cancelAutorization takes an Activity; a null context
        // returns null and nothing is cancelled.
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();
            String response = "";
            try {
                // The whole ClubServerResponse is returned below rather than its data, so callers
                // can read status and message after a successful cancel.
                response = proxy.cancelGuestInvitationAction(
                        idAccount,
                        context.getCurrentIdClub(),
                        employeeId,
                        idGuest,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Read response JSON value
                        ClubServerResponse apiServer = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse>() {
                                });
                        // With the raw type, data has no declared element type, so Jackson fills
                        // it with plain JSON values such as maps and lists.
                        if (apiServer.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                        else
                            return apiServer;
                    }
                }
                return null;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
                return null;
            } catch (IOException e2) {
                throw e2;
            } catch (ServerDataException e3) {
                throw e3;
            } catch (Exception e4) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Cancel a previous authorization
    public ClubServerResponse cancelAutorization(Activity activity, String employeeId, String idAutorization, String idAccount) throws IOException, TimeOutException, ServerDataException {
        // The application comes from the Activity argument, so gContext is not consulted; a null
        // Activity returns null and nothing is sent.
        if (activity != null) {
            ClubApplication application = (ClubApplication) activity.getApplication();
            ClubContext context = application.getContext();
            String response = "";
            try {
                // idAutorization takes the slot that idGuest takes in cancelGuestInvitation, with
                // the same account, club and employee arguments before it.
                response = proxy.cancelAutorizationAction(
                        idAccount,
                        context.getCurrentIdClub(),
                        employeeId,
                        idAutorization,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Read response JSON value
                        ClubServerResponse apiServer = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse>() {
                                });
                        // A true status returns the raw response itself, so a non-null result
                        // always means the server accepted the cancel.
                        if (apiServer.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                        else
                            return apiServer;
                    }
                }
                return null;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
                return null;
            } catch (IOException e2) {
                throw e2;
            } catch (ServerDataException e3) {
                throw e3;
            } catch (Exception e4) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /* RESERVATION */
    //Collect all services associated to the member.
    public List<ClubResService> getServices(String moduleId, String sectionId) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();
            // The member id comes from the stored member info, not from a parameter; this lookup
            // runs before the try, so a NullPointerException from it reaches the caller directly
            // instead of becoming TimeOutException.
            String idMember = context.getMemberInfo(null).idMember;
            String response;
            try {
                // The services action name leads, followed by club, module, section, user key and
                // the stored member id.
                response = proxy.getReservationsUserAction(serverActionServices,
                        context.getCurrentIdClub(),
                        moduleId,
                        sectionId,
                        context.getKeyParamWSUserId(),
                        idMember,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        //Read response JSON value
                        ClubServerResponse<List<ClubResService>> apiServer = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                                });
                        // On success the list is returned as parsed, so null data gives null.
                        if (apiServer.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                        else
                            return apiServer.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e3) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /* DOCUMENTS */
    // Collect all documents based on the sub section and module.
    public List<ClubFile> getTypeDocuments(String employeeID, String moduleIdValue, String sectionIdValue, String subSectionIdValue) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();
            String response;
            try {
                // The section id leads, and moduleIdValue and subSectionIdValue follow the user
                // key and employeeID, so swapping two of these strings silently asks for other
                // documents.
                response = proxy.getServerMemberUserSubModuleAction(sectionIdValue,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        employeeID,
                        moduleIdValue,
                        subSectionIdValue,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        //Read response JSON value
                        ClubServerResponse<List<ClubFile>> apiServer = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubFile>>>() {
                                });
                        // A true status returns the document list as parsed, which may be null
                        // when the reply has no data.
                        if (apiServer.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                        else
                            return apiServer.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
                return null;
            } catch (IOException e2) {
                throw e2;
            } catch (ServerDataException e3) {
                throw e3;
            } catch (Exception e4) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    //Collect all elements based on the service.
    public List<ClubResElement> getElements(String serviceValue, String idMember) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();
            // The stored member's id fills the employee slot while the idMember parameter goes in
            // its own later slot beside serviceValue; as in getServices, this lookup sits outside
            // the try.
            String employeeID = context.getMemberInfo(null).idMember;
            String response;
            try {
                // The elements action name comes first; serviceValue picks which service's
                // elements are requested.
                response = proxy.getServerServiceAction(serverActionElementsService,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        employeeID,
                        idMember,
                        serviceValue,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        //Read response JSON value
                        ClubServerResponse<List<ClubResElement>> apiServer = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubResElement>>>() {
                                });
                        if (apiServer.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                        else
                            return apiServer.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e3) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Collect all dates based on the service.
    public ClubServerResponse<List<ClubResService>> getDates(String idMember, String idSubSection, String elementsValue, String moduleKey, ClubResFilterElementDate selectFilterDates, String serviceValue, String idEmployee) throws IOException, TimeOutException, ServerDataException {
        // Uses gContext for the club, key and user type; every member, element and service value
        // comes from the caller.
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();
            String response;
            try {
                // The filter id and search type both come from selectFilterDates; with no filter
                // both are sent as empty strings, so the request always carries every argument.
                response = proxy.getServerDateServiceAction(serverActionDatesService,
                        idEmployee,
                        idSubSection,
                        context.getCurrentIdClub(),
                        serviceValue,
                        idMember,
                        elementsValue,
                        "223",
                        serverDeviceValue,
                        context.getUserType(),
                        context.getKeyParamWSUserId(),
                        moduleKey,
                        selectFilterDates == null ? "" : selectFilterDates.id,
                        selectFilterDates == null ? "" : selectFilterDates.typeSearch);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        //Read response JSON value
                        ClubServerResponse<List<ClubResService>> apiServer = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                                });
                        // Here a true status with null data is also an error and throws the same
                        // message-based ServerDataException, so a non-null return always has data.
                        if (apiServer.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                        else if (apiServer.data != null) {
                            // The whole response is returned so callers keep the status and
                            // message alongside the list of dates.
                            return apiServer;
                        } else
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                    }
                }
                return null;
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e3) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Get all filter dates for dates reservation calendar.
    private ClubServerResponse<List<ClubResFilterElementDate>> getFilterElementInDatesReservation(String serverAction, String moduleId, String textSearching, String idEmployee, String idSubSection) throws IOException, TimeOutException, ServerDataException {
        // Private core of the two filter-date searches: serverAction is one of the two filter
        // action names, and textSearching carries the search term or the chosen list value.
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = application.getContext();
            String response;
            try {
                // textSearching goes last, after the web-service user key; idEmployee is always
                // empty when the list variant calls this.
                response = proxy.getFilterElementInDatesReservation(serverAction,
                        context.getCurrentIdClub(),
                        idSubSection,
                        moduleId,
                        idEmployee,
                        "223",
                        serverDeviceValue,
                        context.getUserType(), context.getKeyParamWSUserId(), textSearching);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        //Read response JSON value
                        ClubServerResponse<List<ClubResFilterElementDate>> apiServer = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubResFilterElementDate>>>() {
                                });
                        // As in getDates, null data on a successful reply is treated as a server
                        // error, so callers get either data or an exception.
                        if (apiServer.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                        else if (apiServer.data != null) {
                            return apiServer;
                        } else
                            throw new ServerDataException(serverErrorResponse + " " + apiServer.message);
                    }
                }
                return null;
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                // A reply that can't be parsed gives null instead of a response object.
                return null;
            } catch (IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e3) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Get dates from the reservation calendar from a specific Filter Text field value.
    public ClubServerResponse<List<ClubResFilterElementDate>> getFilterElementInDatesByTextReservation(String moduleId, String textSearching, String idEmployee, String idSubSection) throws IOException, TimeOutException, ServerDataException {
        // Forwards the text search with the caller's employee id and the text filter action name.
        return getFilterElementInDatesReservation(serverActionGetFilterTextElements, moduleId, textSearching, idEmployee, idSubSection);
    }

    // Get dates from the reservation calendar from a specific Filter List field value.
    public ClubServerResponse<List<ClubResFilterElementDate>> getFilterElementInDatesByListReservation(String moduleId, String filterValue, String idSubSection) throws IOException, TimeOutException, ServerDataException {
        // The list variant sends filterValue where the text variant sends its search text and
        // always sends an empty employee id; for example, filterValue "5" reaches the proxy as
        // textSearching "5" with idEmployee "".
        return getFilterElementInDatesReservation(serverActionGetFilterListElements, moduleId, filterValue, "", idSubSection);
    }

    /*
     * Fetches club reservation data (availability, hours, elements, golf courses and tees, and
     * members) and sends POST requests for guest lists and payments, turning the server's JSON replies
     * into wrapper objects. Every request method follows the same path: it reads the current club,
     * user key and user type from the ClubContext held by the application, makes one call on proxy
     * that returns raw JSON text, parses that text with mMapper into a ClubServerResponse, and turns a
     * false status into a ServerDataException. The methods share gContext, mMapper and proxy. When
     * gContext or mMapper is null, or the reply is empty or fails to parse, a method returns null (or
     * false) instead of throwing. IOException and ServerDataException reach the caller unchanged, and
     * any other exception is replaced by the inner TimeOutException.
     */

    /*******************************************************************************************************
     * Gets the elements available on a date for a service
     * @return : List of date elements
    ********************************************************************************************************/
    public List<ClubResDateElement> getElementsDate(
            String minTime,
            String maxDate,
            int timeFrameId,
            String idSection,
            String serviceId,
            String sessionParam,
            String memberId,
            String restrictions,
            String idLesson)
            throws IOException, TimeOutException, ServerDataException {
        // Stays null unless the reply is non-empty, parses, and carries a true status.
        List<ClubResDateElement> returnData = null;

        // With no context there is no club or user data to send, so no request is made and null is
        // returned.
        if( gContext != null ){

            Context gContextApp = (Context)gContext;

            // The club id, web-service user key and user type are read at call time, so they
            // reflect whichever club the shared ClubContext holds at that moment.
            ClubContext clubContext = ((ClubApplication)gContextApp.getApplicationContext()).getContext();

            // The order of the catch clauses matters. Jackson's JsonProcessingException is a
            // subtype of IOException, so it must be caught first to be logged instead of rethrown,
            // and the final catch-all only sees what the three earlier clauses let through.
            try{
                //Get the information from the service.
                String response = proxy.getServerServiceDateTurnsAction(
                        serverActionElementsDateService, // Action
                        clubContext.getCurrentIdClub(), // Club
                        memberId,
                        minTime,
                        maxDate,
                        "" + timeFrameId, // Turn
                        idSection,
                        serviceId,
                        clubContext.getKeyParamWSUserId(),
                        sessionParam,
                        "223", // VERSION
                        serverDeviceValue, // DEVICE
                        clubContext.getUserType(),
                        restrictions,
                        idLesson);

                // Check if response has something and we have a Mapper
                if( response != null &&
                        !TextUtils.isEmpty(response) &&
                        mMapper != null){

                    // Parse using jackson
                    ClubServerResponse<List<ClubResService>> serverResponse =
                            mMapper.readValue (response,
                                    new TypeReference<ClubServerResponse<List<ClubResService>>>(){});

                    // Raised inside the try, but the ServerDataException clause below rethrows it
                    // unchanged, so the caller receives the server's message.
                    if( serverResponse.status == false ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // Only a null first entry is checked here. A null or empty data list fails on
                    // the indexing itself and reaches the caller as TimeOutException through the
                    // catch-all.
                    if( serverResponse.data.get(0) == null ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // Takes the first date-element list of the first service. For example, if data
                    // holds [serviceA, serviceB], the result is serviceA.dateElements.get(0), and
                    // every other service and list is dropped.
                    returnData = serverResponse.data.get(0).dateElements.get(0);
                }

            }
            catch (JsonProcessingException je){
                // A parse failure is only logged: returnData is still null, so the caller gets
                // null instead of an exception.
                Log.d("json_Error",je.toString());
            }
            catch(IOException ex){
                throw ex;
            }
            catch ( ServerDataException dx ){
                throw dx;
            }
            catch(Exception x)
            {
                // Every other failure, including runtime errors from indexing into the parsed
                // data, becomes a TimeOutException without a message or cause, so the original
                // error is lost to the caller.
                throw new TimeOutException();
            }
        }

        return returnData;
    }

    /**
     * Sends the same action and arguments as getElementsDate, but parses the data as a list of
     * ClubResDateMapElement and returns its first entry whole. It follows the same null, status
     * and exception rules.
     */
    public ClubResDateMapElement getMapElementsDate(
            String minTime,
            String maxDate,
            int timeFrameId,
            String idSection,
            String serviceId,
            String sessionParam,
            String memberId,
            String restrictions,
            String idLesson)
            throws IOException, TimeOutException, ServerDataException {
        ClubResDateMapElement returnData = null;

        if( gContext != null ){

            Context gContextApp = (Context)gContext;

            // The club settings are read from the shared ClubContext on each call, the same way as
            // in getElementsDate.
            ClubContext clubContext = ((ClubApplication)gContextApp.getApplicationContext()).getContext();

            try{

                //Get the information from the service.
                String response = proxy.getServerServiceDateTurnsAction(
                        serverActionElementsDateService, // Action
                        clubContext.getCurrentIdClub(), // Club
                        memberId,
                        minTime,
                        maxDate,
                        "" + timeFrameId, // Turn
                        idSection,
                        serviceId,
                        clubContext.getKeyParamWSUserId(),
                        sessionParam,
                        "223", // VERSION
                        serverDeviceValue, // DEVICE
                        clubContext.getUserType(),
                        restrictions,
                        idLesson);

                // Check if response has something and we have a Mapper
                if( response != null &&
                        !TextUtils.isEmpty(response) &&
                        mMapper != null){

                    // Parse using jackson
                    ClubServerResponse<List<ClubResDateMapElement>> serverResponse =
                            mMapper.readValue (response,
                                    new TypeReference<ClubServerResponse<List<ClubResDateMapElement>>>(){});

                    // A false status is reported through ServerDataException with the server's
                    // message, and the clause below rethrows it.
                    if( serverResponse.status == false ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    if( serverResponse.data.get(0) == null ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // Only the first map element is returned. A reply whose data holds two entries
                    // still yields just data.get(0).
                    returnData = serverResponse.data.get(0);
                }
            }
            catch (JsonProcessingException je){
                // Logged only, so a malformed reply yields null instead of an exception.
                Log.d("json_Error",je.toString());
            }
            catch(IOException ex){
                throw ex;
            }
            catch ( ServerDataException dx ){
                throw dx;
            }
            catch(Exception x)
            {
                // Runtime failures, such as an empty data list on the line above, arrive here and
                // are reported as TimeOutException.
                throw new TimeOutException();
            }
        }

        return returnData;
    }

    /*******************************************************************************************************
     * Gets a partial list of the GOLF course
     * @param chosenDate      : Date of interest
     * @param chosenTimeFrame : Time frame
     * @param chosenType      : Type
     * @return : List of Golf Courses
     *******************************************************************************************************/
    public List<ClubGolfCourseResElement> getGolfCourses(
            String chosenDate,
            String chosenTimeFrame,
            String chosenType)
            throws IOException, TimeOutException, ServerDataException{

        // Stays null unless a non-empty, parsed reply with a true status arrives.
        List<ClubGolfCourseResElement> returnData = null;
        if( gContext != null ){

            Context gContextApp = (Context)gContext;

            ClubContext clubContext = ((ClubApplication)gContextApp.getApplicationContext()).getContext();

            //Temporal member data
            ClubMember tempMember = clubContext.getMemberInfo(null);
            // The member lookup runs before the try block, so any exception it raises reaches the
            // caller as-is instead of being converted to TimeOutException.
            String idMember = tempMember.idMember;

            try{

                //Get the information from the service.
                String jsonResponse = proxy.getServerServiceDateAction(
                        serverActionGolfCourses, // Domain
                        clubContext.getCurrentIdClub(), // Club
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        chosenType,// Type Session
                        chosenDate, // Date
                        chosenTimeFrame,// Turn
                        "223", // VERSION
                        serverDeviceValue, // DEVICE
                        clubContext.getUserType());

                // Check if response has something and we have a Mapper
                if( jsonResponse != null &&
                        !TextUtils.isEmpty(jsonResponse) &&
                        mMapper != null){

                    // Parse using jackson
                    ClubServerResponse<List<ClubGolfCourseResElement>> serverResponse =
                            mMapper.readValue (jsonResponse,
                                    new TypeReference<ClubServerResponse<List<ClubGolfCourseResElement>>>(){});

                    // Unlike the hour methods, this method has no null-data check. A true status
                    // with null data returns null.
                    if( serverResponse.status == false ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // The whole course list is returned, with no unwrapping step.
                    returnData = serverResponse.data;
                }
            }
            catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            }
            catch(IOException ex){
                throw ex;
            }
            catch ( ServerDataException dx ){
                throw dx;
            }
            catch(Exception x)
            {
                // Runtime failures inside the try are reported as TimeOutException.
                throw new TimeOutException();
            }
        }
        return returnData;
    }

    /**
     * Sends no member id. The request is keyed by the chosen element, the date, and both
     * chosenTimeFrame and chosenTimeFrameValue, and the week argument goes last.
     */
    public List<ClubResHour> getHoursElementService(String chosenDate,
                                                    String chosenTimeFrame,
                                                    String chosenTimeFrameValue,
                                                    String week,
                                                    String chosenElement)
            throws IOException, TimeOutException, ServerDataException {

        // Remains null when there is no context, no mapper, an empty reply or a parse failure.
        List<ClubResHour> returnData = null;

        if( gContext != null ){

            Context gContextApp = (Context)gContext;

            // Only the club id, user type and web-service user key come from the context here.
            ClubContext clubContext = ((ClubApplication)gContextApp.getApplicationContext()).getContext();

            try {


                //Get the information from the service.
                String jsonResponse = proxy.getHourElementAction(
                        serverActionHoursElementService, // Domain_Name
                        clubContext.getCurrentIdClub(), // Club
                        chosenElement,
                        chosenDate,
                        chosenTimeFrame, // Time Frame
                        chosenTimeFrameValue,
                        "223", // VERSION
                        serverDeviceValue, // DEVICE
                        clubContext.getUserType(),
                        clubContext.getKeyParamWSUserId(),
                        week);

                // Check if response has something and we have a Mapper
                if( jsonResponse != null &&
                        !TextUtils.isEmpty(jsonResponse) &&
                        mMapper != null){
                    // Parse using jackson
                    ClubServerResponse<List<ClubResHourResponse>> serverResponse =
                            mMapper.readValue (jsonResponse, new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>(){});

                    // A false status surfaces as ServerDataException carrying the server's
                    // message.
                    if( serverResponse.status == false ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // A null data list is reported as a server error. An empty list gets past this
                    // check and then fails on get(0), which the catch-all turns into
                    // TimeOutException.
                    if( serverResponse.data == null ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // The reply wraps the hours in one more level: the hours are the response list
                    // of the first ClubResHourResponse, and later wrappers are ignored.
                    returnData = serverResponse.data.get(0).response;
                }
            }
            catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            }
            catch(IOException ex){
                throw ex;
            }
            catch ( ServerDataException dx ){
                throw dx;
            }
            catch(Exception x)
            {
                // Runtime failures, including the empty-list case, become TimeOutException.
                throw new TimeOutException();
            }
        }
        return returnData;
    }


    /**
     * Unlike the other methods, the caller supplies the domain, which is sent next to the fixed
     * action name. The integer time-frame id is sent as text, so 4 becomes "4".
     */
    public List<ClubResHour> getHoursWithoutElementService(
            final String chosenTime,
            final String minEdad,
            final int chosenTimeFrameId,
            final String idSection,
            final String domainName)
            throws IOException, TimeOutException, ServerDataException {

        // Null is returned on every silent failure path: no context, no mapper, an empty reply or
        // a parse error.
        List<ClubResHour> returnData = null;

        if( gContext != null ) {

            Context gContextApp = (Context)gContext;

            ClubContext clubContext = ((ClubApplication)gContextApp.getApplicationContext()).getContext();

            //Temporal member data
            ClubMember tempMember = clubContext.getMemberInfo(null);
            // Read outside the try block, so a failed lookup is not converted to TimeOutException.
            String idMember = tempMember.idMember;

            try {

                //Get the information from the service.
                String jsonResponse = proxy.getHourWithoutElementAction(
                        serverActionHoursWithoutElementService, // Domain_Name
                        clubContext.getCurrentIdClub(), // Club
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        domainName,
                        chosenTime,
                        minEdad,
                        "" + chosenTimeFrameId,
                        idSection,
                        "223", // VERSION
                        serverDeviceValue, // DEVICE
                        clubContext.getUserType());

                // Check if response has something and we have a Mapper
                if (jsonResponse != null &&
                        !TextUtils.isEmpty(jsonResponse) &&
                        mMapper != null) {
                    // Parse using jackson

                    ClubServerResponse<List<ClubResHourResponse>> serverResponse =
                            mMapper.readValue (jsonResponse,
                                    new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>(){});

                    // A false status surfaces as ServerDataException carrying the server's
                    // message.
                    if( serverResponse.status == false ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // Null data is a server error. An empty list passes here and fails on get(0),
                    // which leads to TimeOutException.
                    if( serverResponse.data == null ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // As in getHoursElementService, the hours come from the response list of the
                    // first wrapper.
                    returnData = serverResponse.data.get(0).response;
                }
            }
            catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            }
            catch(IOException ex){
                throw ex;
            }
            catch ( ServerDataException dx ){
                throw dx;
            }
            catch(Exception x)
            {
                // Runtime failures are reported as TimeOutException.
                throw new TimeOutException();
            }
        }

        return returnData;
    }


    /*********************************************************************************************************
     * Gets a partial list of the time frames
     * @param chosenDate      : Date of interest
     * @param chosenTimeFrame : Time frame
     * @param chosenType      : Type
     * @return : List of time frames
     *******************************************************************************************************/
    public List<ClubResHour> getHoursService(String chosenDate,
                                             String chosenTimeFrame,
                                             String chosenType)
            throws IOException, TimeOutException, ServerDataException{

        // Stays null unless a parsed, successful reply arrives.
        List<ClubResHour> returnData = null;
        if( gContext != null ){

            Context gContextApp = (Context)gContext;

            ClubContext clubContext = ((ClubApplication)gContextApp.getApplicationContext()).getContext();


            //Temporal member data
            ClubMember tempMember = clubContext.getMemberInfo(null);
            // The member lookup runs outside the try block, so its failures are not converted.
            String idMember = tempMember.idMember;

            try{

                //Get the information from the service.
                String jsonResponse = proxy.getServerServiceDateAction(
                        serverActionHoursService, // Domain_Name
                        clubContext.getCurrentIdClub(), // Club
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        chosenType,// Type Session
                        chosenDate, // Date
                        chosenTimeFrame,// Turn
                        "223", // VERSION
                        serverDeviceValue, // DEVICE
                        clubContext.getUserType());

                // Check if response has something and we have a Mapper
                if( jsonResponse != null &&
                        !TextUtils.isEmpty(jsonResponse) &&
                        mMapper != null){
                    // Parse using jackson

                    ClubServerResponse<List<ClubResHour>> serverResponse =
                            mMapper.readValue (jsonResponse,
                                    new TypeReference<ClubServerResponse<List<ClubResHour>>>(){});

                    // A false status surfaces as ServerDataException carrying the server's
                    // message.
                    if( serverResponse.status == false ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // A null hour list is treated as a server error instead of being returned as
                    // null.
                    if( serverResponse.data == null ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // Here the data is the hour list itself, with no wrapper to unwrap, unlike the
                    // element-based hour methods.
                    returnData = serverResponse.data;
                }
            }
            catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            }
            catch(IOException ex){
                throw ex;
            }
            catch ( ServerDataException dx ){
                throw dx;
            }
            catch(Exception x)
            {
                // Any other exception becomes TimeOutException.
                throw new TimeOutException();
            }
        }

        return returnData;
    }

    /*********************************************************************************************************
     * Gets a partial list of the elements that are free on a day and time frame
     * @param chosenDate      : Date of interest
     * @param chosenTimeFrame : Time frame
     * @param chosenHour      : Hour
     * @param chosenParam     : Parameter
     * @return : List of elements
     *******************************************************************************************************/
    public List<ClubResElement> getElementsHourService(String chosenDate,
                                                       String chosenTimeFrame,
                                                       String chosenHour,
                                                       String chosenParam)
            throws IOException, TimeOutException, ServerDataException{

        // Stays null on the silent failure paths: no context, no mapper, an empty reply or a parse
        // error.
        List<ClubResElement> returnData = null;

        if( gContext != null ){

            //Get this App's specific data called context
            Context gContextApp = (Context)gContext;

            ClubContext clubContext = ((ClubApplication)gContextApp.getApplicationContext()).getContext();

            //Temporal member data
            ClubMember tempMember = clubContext.getMemberInfo(null);
            // Read outside the try block, so a failed lookup is not converted to TimeOutException.
            String idMember = tempMember.idMember;

            try{

                //Get the information from the service.
                String jsonResponse = proxy.getActionDateHourAction(
                        serverActionElementsHourService, // Domain_Name
                        clubContext.getCurrentIdClub(), // Club
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        chosenParam,// Type Session
                        chosenDate, // Date
                        chosenTimeFrame,// Turn
                        chosenHour,
                        "223", // VERSION
                        serverDeviceValue, // DEVICE
                        clubContext.getUserType());

                // Check if response has something and we have a Mapper
                if( jsonResponse != null &&
                        !TextUtils.isEmpty(jsonResponse) &&
                        mMapper != null){

                    // Parse using jackson
                    ClubServerResponse<List<ClubResElementResponse>> serverResponse =
                            mMapper.readValue (jsonResponse,
                                    new TypeReference<ClubServerResponse<List<ClubResElementResponse>>>(){});

                    // A false status surfaces as ServerDataException carrying the server's
                    // message.
                    if( serverResponse.status == false ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // Null data is a server error. An empty list fails on the index below and ends
                    // as TimeOutException.
                    if( serverResponse.data == null ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // The elements are the response list of the first ClubResElementResponse.
                    returnData = serverResponse.data.get(0).response;
                }
            }
            catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            }
            catch(IOException ex){
                throw ex;
            }
            catch ( ServerDataException dx ){
                throw dx;
            }
            catch(Exception x)
            {
                // Runtime failures are reported as TimeOutException.
                throw new TimeOutException();
            }
        }

        return returnData;
    }

    /*********************************************************************************************************
     * Gets a partial list of the golf elements that are free on a day and time frame
     * @param chosenDate      : Date of interest
     * @param chosenTimeFrame : Time frame
     * @param chosenHour      : Hour
     * @param chosenParam     : Parameter
     * @return : List of elements
     *******************************************************************************************************/
    public List<ClubGolResHourTeeElement> getElementsGolfService(String chosenDate,
                                                                 String chosenTimeFrame,
                                                                 String chosenHour,
                                                                 String chosenParam)
            throws IOException, TimeOutException, ServerDataException{

        // Stays null on the silent failure paths: no context, no mapper, an empty reply or a parse
        // error.
        List<ClubGolResHourTeeElement> returnData = null;

        if( gContext != null ){

            Context gContextApp = (Context)gContext;

            ClubContext clubContext = ((ClubApplication)gContextApp.getApplicationContext()).getContext();

            //Temporal member data
            ClubMember tempMember = clubContext.getMemberInfo(null);
            // Read outside the try block, so a failed lookup is not converted to TimeOutException.
            String idMember = tempMember.idMember;

            try{

                //Get the information from the service.
                String jsonResponse = proxy.getGolfElements(
                        serverActionGolfTeeService, // Domain_Name
                        clubContext.getCurrentIdClub(), // Club
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        chosenParam,// Type Session
                        chosenDate, // Date
                        chosenTimeFrame,// Turn
                        chosenHour,
                        "223", // VERSION
                        serverDeviceValue, // DEVICE
                        clubContext.getUserType());

                // Check if response has something and we have a Mapper
                if( jsonResponse != null &&
                        !TextUtils.isEmpty(jsonResponse) &&
                        mMapper != null){

                    // Parse using jackson
                    ClubServerResponse<List<ClubResGolfElementResponse>> serverResponse =
                            mMapper.readValue (jsonResponse,
                                    new TypeReference<ClubServerResponse<List<ClubResGolfElementResponse>>>(){});

                    // A false status surfaces as ServerDataException carrying the server's
                    // message.
                    if( serverResponse.status == false ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // Null data is a server error. An empty list fails on get(0) and becomes
                    // TimeOutException.
                    if( serverResponse.data == null ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // The tee elements are the response list of the first golf wrapper.
                    returnData = serverResponse.data.get(0).response;
                }
            }
            catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            }
            catch(IOException ex){
                throw ex;
            }
            catch ( ServerDataException dx ){
                throw dx;
            }
            catch(Exception x)
            {
                // Runtime failures are reported as TimeOutException.
                throw new TimeOutException();
            }
        }
        return returnData;
    }

    /*******************************************************************************************************
     * Gets a list of club members
     * @param chosenName    : Base segment
     * @param chosenSurname : End segment
     * @param chosenFilter  : Filter text
     * @return : List of members
     *******************************************************************************************************/
    public List<ClubMember> getClubMembersFilter(String chosenName,
                                                 String chosenSurname,
                                                 String chosenFilter,
                                                 String desde,
                                                 String cuantos,
                                                 String idClub)
            throws IOException, TimeOutException, ServerDataException{

        // Stays null unless a successful reply with non-null data arrives.
        List<ClubMember> returnData = null;

        if( gContext != null ){

            Context gContextApp = (Context)gContext;

            ClubContext clubContext = ((ClubApplication)gContextApp.getApplicationContext()).getContext();

            //Temporal member data
            ClubMember tempMember = clubContext.getMemberInfo(null);
            // The current member's id is sent along with the search so the server knows who is
            // asking. The lookup sits outside the try block.
            String idMember = tempMember.idMember;

            try{

                //Get the information from the service.
                String jsonResponse = proxy.getSearchMemberServiceQuery(
                        serverActionMembers, // Domain_Name
                        clubContext.getCurrentIdClub(), // Club
                        desde,
                        cuantos,
                        chosenName,
                        chosenSurname,
                        idMember,
                        chosenFilter,
                        idClub,
                        "223", // VERSION
                        serverDeviceValue, // DEVICE
                        clubContext.getUserType());

                // Check if response has something and we have a Mapper
                if( jsonResponse != null &&
                        !TextUtils.isEmpty(jsonResponse) &&
                        mMapper != null){

                    // Parse using jackson
                    ClubServerResponse<List<ClubMember>> serverResponse =
                            mMapper.readValue (jsonResponse,
                                    new TypeReference<ClubServerResponse<List<ClubMember>>>(){});
                    // A false status surfaces as ServerDataException carrying the server's
                    // message.
                    if(serverResponse.status == false) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // Null data is reported as an error, so a successful search always yields a
                    // list, possibly an empty one.
                    if(serverResponse.data == null) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // The member list is returned as parsed, with no filtering or paging on the
                    // client.
                    returnData = serverResponse.data;
                }
            }
            catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            }
            catch(IOException ex){
                throw ex;
            }
            catch ( ServerDataException dx ){
                throw dx;
            }
            catch(Exception x)
            {
                // Runtime failures are reported as TimeOutException.
                throw new TimeOutException();
            }
        }

        return returnData;
    }

    /*******************************************************************************************************
     * Check if an user can be added as a user on an activity
     * @param domain
     * @param timeFrame
     * @param hourStr
     * @param idElement
     * @return true if the server accepts the user
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     *******************************************************************************************************/
    public boolean isUserValidableForAdd(String domain,
                                         String timeFrame,
                                         String hourStr,
                                         String idElement)
            throws IOException, TimeOutException, ServerDataException{

        // The only result that passes on from the server is true. False is returned only when no
        // usable reply was parsed: no context, no mapper, an empty reply or a JSON failure.
        boolean returnValue = false;

        if( gContext != null ){


            Context gContextApp = (Context)gContext;

            ClubContext clubContext = ((ClubApplication)gContextApp.getApplicationContext()).getContext();

            //Temporary member data
            ClubMember tempMember = clubContext.getMemberInfo(null);
            // The member id sent is always the current member's. The lookup runs outside the try
            // block.
            String idMember = tempMember.idMember;

            try {

                //Get the information from the service.
                String jsonResponse = proxy.getServerDateReservationValidateActionConsult(
                        serverActionCanUserBeAdded, // Domain_Name
                        clubContext.getCurrentIdClub(), // Club
                        idElement,
                        clubContext.getKeyParamWSUserId(),
                        domain,
                        idMember,
                        timeFrame,
                        hourStr,
                        "223", // VERSION
                        serverDeviceValue, // DEVICE
                        clubContext.getUserType());


                // Check if response has something and we have a Mapper
                if (jsonResponse != null &&
                        !TextUtils.isEmpty(jsonResponse) &&
                        mMapper != null) {

                    // Parse using jackson
                    ClubServerResponse<Object> serverResponse =
                            mMapper.readValue(jsonResponse,
                                    new TypeReference<ClubServerResponse<Object>>() {
                                    });

                    // A refusal never comes back as false: a false status is raised as
                    // ServerDataException with the server's message, so callers must catch it to
                    // learn why.
                    if( serverResponse.status == false ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                    // Once the check above has passed, status is true, so this always stores true.
                    returnValue = serverResponse.status;

                }
            }
            catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            }
            catch(IOException ex){
                throw ex;
            }
            catch ( ServerDataException dx ){
                throw dx;
            }
            catch(Exception x)
            {
                // Runtime failures are reported as TimeOutException.
                throw new TimeOutException();
            }
        }

        return returnValue;
    }


    /*******************************************************************************************************
     * Sends a list of participants to a reservation and the returned response
     * from the server
     * @param params     : Parameters of the post
     * @return : Server response
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     *******************************************************************************************************/
    public ClubServerResponse sendPostGuestList(MultiValueMap params)
            throws IOException, TimeOutException, ServerDataException{

        // Stays null when there is no context, no mapper, an empty reply or a JSON failure.
        ClubServerResponse returnData = null;
        // The context check sits inside this try, unlike in the GET-style methods, so a failure
        // while reading ClubContext also becomes TimeOutException.
        try{

            if( gContext != null ){

                //Get this App's specific data called context
                Context gContextApp = (Context)gContext;

                ClubContext clubContext = ((ClubApplication)gContextApp.getApplicationContext()).getContext();

                // Add the public values
                params.add("IDClub",clubContext.getCurrentIdClub());
                // add appends to the caller's own map. Calling this twice with the same map sends
                // each shared key twice.
                params.add(serverAppVersion,"223");
                params.add(serverDevice,serverDeviceValue);
                params.add(serverTypeApp,clubContext.getUserType());
                params.add("LANG",clubContext.getCurrentLocaleLanguage());

                String jsonResponse = proxy.setServerPost(params);
                // TextUtils.isEmpty is true for null as well as for "", so a null reply skips
                // parsing and returns null.
                if( !TextUtils.isEmpty(jsonResponse) && mMapper != null){

                    // Parse using jackson
                    ClubServerResponse<ExcelGroupGuestResponse> serverResponse =
                            mMapper.readValue(jsonResponse, new TypeReference<ClubServerResponse<ExcelGroupGuestResponse>>(){});
                    // No status check is made. A false status is returned like a success, so the
                    // caller must read status and message itself.
                    returnData = serverResponse;
                }
            }

        }
        catch (JsonProcessingException je){
            // Logged only, so a malformed reply returns null.
            Log.d("json_Error",je.toString());
        }
        catch(IOException ex){
            throw ex;
        }
        catch(Exception x)
        {
            // Runtime failures are reported as TimeOutException.
            throw new TimeOutException();
        }

        return returnData;

    }

    /*******************************************************************************************************
     * general POST
     * @return : server response
     *******************************************************************************************************/
    public ClubServerResponse sendPostPayEventAction(Context context, MultiValueMap params)
            throws IOException, JsonProcessingException, TimeOutException, ServerDataException{

        // Stays null when the reply is empty, the mapper is null or the JSON fails to parse.
        ClubServerResponse returnData = null;
        try{

            //Get the Context
            ClubContext clubContext = ((ClubApplication)context.getApplicationContext()).getContext();

            // Add the public values
            params.add("IDClub",clubContext.getCurrentIdClub());
            // The shared values are appended to the caller's map, so reusing one map across calls
            // repeats them.
            params.add(serverAppVersion,"223");
            params.add(serverDevice,serverDeviceValue);
            params.add(serverTypeApp,clubContext.getUserType());
            params.add("LANG",clubContext.getCurrentLocaleLanguage());

            //Get the information from the service.
            String jsonResponse = proxy.setServerPost(params);

            // Check if response has something and we have a Mapper
            if( !TextUtils.isEmpty(jsonResponse) && mMapper != null){

                // Parse using jackson
                ClubServerResponse<PayResponse> serverResponse =
                        mMapper.readValue(jsonResponse,new TypeReference<ClubServerResponse<PayResponse>>(){});

                // Unlike sendPostGuestList, a false status is raised as ServerDataException.
                if( serverResponse.status == false ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                returnData = serverResponse;
            }

        }
        catch (JsonProcessingException je){
            // Although the method declares JsonProcessingException, this clause catches it, so a
            // malformed reply returns null.
            Log.d("json_Error",je.toString());
        }
        catch ( ServerDataException dx ){ throw dx; }
        catch(IOException ex){
            throw ex;
        }
        catch(Exception x)
        {
            // Runtime failures are reported as TimeOutException.
            throw new TimeOutException();
        }

        return returnData;

    }

    /*******************************************************************************************************
     * general POST
     * @return : server response
     *******************************************************************************************************/
    public ClubServerResponse<CaddiePreReservationResponse> sendPostPayCaddieAction(MultiValueMap params)
            throws IOException, JsonProcessingException, TimeOutException, ServerDataException{

        // Stays null when the reply is empty, the mapper is null or the JSON fails to parse.
        ClubServerResponse<CaddiePreReservationResponse> returnData = null;
        try{

            //Get Params
            MultiValueMap getParams = getPostGeneralParams();
            // Unlike the add calls in the other post methods, putAll replaces the value list of
            // any key the caller already set, so these shared values win. When gContext is null
            // the map is empty and only the caller's parameters are sent.
            params.putAll(getParams);


            //Get the information from the service.
            String jsonResponse = proxy.setServerPost(params);

            // Check if response has something and we have a Mapper
            if( !TextUtils.isEmpty(jsonResponse) && mMapper != null){

                // Parse using jackson
                ClubServerResponse<CaddiePreReservationResponse> serverResponse =
                        mMapper.readValue(jsonResponse,new TypeReference<ClubServerResponse<CaddiePreReservationResponse>>(){});

                // A false status is raised as ServerDataException with the server's message.
                if( serverResponse.status == false ) throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);

                returnData = serverResponse;
            }

        }
        catch (JsonProcessingException je){
            // Logged only, so a malformed reply returns null.
            Log.d("json_Error",je.toString());
        }
        catch ( ServerDataException dx ){ throw dx; }
        catch(IOException ex){
            throw ex;
        }
        catch(Exception x)
        {
            // Runtime failures are reported as TimeOutException.
            throw new TimeOutException();
        }

        return returnData;

    }

    /**
     * Builds the shared club, version, device, user-type and language parameters. Returns an empty
     * map when gContext is null.
     */
    private MultiValueMap getPostGeneralParams(){

        // General params
        MultiValueMap params = new LinkedMultiValueMap();

        // Any failure while reading the context is logged and swallowed, so the returned map may
        // hold only the parameters added before the failure. For example, if getUserType throws,
        // only the club id, version and device are present.
        try
        {
            if( gContext != null){

                //Get this App's specific data called context
                Context gContextApp = (Context)gContext;

                ClubContext clubContext = ((ClubApplication)gContextApp.getApplicationContext()).getContext();

                // Add the public values
                params.add("IDClub", clubContext.getCurrentIdClub());

                //Get app version
                params.add(serverAppVersion,"223");
                params.add(serverDevice,serverDeviceValue);
                params.add(serverTypeApp,clubContext.getUserType());
                params.add("LANG",clubContext.getCurrentLocaleLanguage());

            }
        }
        catch(Exception ex){
            // No exception leaves this method, so sendPostPayCaddieAction always proceeds to post.
            Log.d("json_Error",ex.toString());
        }

        return params;
    }

    /*
     * Sends the club app's web service requests through the proxy and turns each JSON reply into typed
     * data. The POST helpers build a parameter map of the current club, the fixed app version, the
     * device, the user type and the language, then hand it to the proxy's setServerPost. The GET-style
     * methods read the same values from the ClubContext held by the application and pass them, with an
     * action name, to one of the proxy's action methods. Each reply is parsed by mMapper into a
     * ClubServerResponse, a false status becomes a ServerDataException, and any unexpected exception
     * becomes a TimeOutException. An empty reply, a missing mapper, a missing context or a JSON parse
     * error all give null instead of an exception.
     */
    /**
    * Client for web services calls
    */

    // General post params plus the id of the logged member
    private MultiValueMap getPostGeneralUserParams() {

        // Starts empty, so a null gContext or any failure below gives an empty or partly filled
        // map rather than null.
        MultiValueMap params = new LinkedMultiValueMap<>();

        try {

            // Nothing is added without a context, so callers still get the map but without the
            // general or user fields.
            if (gContext != null) {

                ClubContext context;
                String userId;

                context = ((ClubApplication) gContext.getApplicationContext()).getContext();
                // getMemberInfo(null) must return member info here; if it or its idMember lookup
                // throws, the catch below logs it and the general params are not added either.
                userId = context.getMemberInfo(null).idMember;

                // General params go in first and the member id is added after them, under the key
                // name that ClubContext gives for the user id.
                params.putAll(getPostGeneralParams());
                params.add(context.getKeyParamWSUserId(), userId);
            }

        } catch (Exception ex) {
            // Any failure is only logged, so sendPostActionUserGeneralparams goes ahead with
            // whatever was added before the failure.
            Log.d("json_Error", ex.toString());
        }

        // Returned even after a failure, so the caller cannot tell a full map from a partial one.
        return params;
    }


    /**
     * Posts the caller's params plus the general and member params and returns the whole parsed
     * reply, with data left as untyped Object for the caller to read.
     */
    public ClubServerResponse sendPostActionUserGeneralparams(MultiValueMap params)
        throws IOException, JsonProcessingException, ServerDataException, TimeOutException {

        String response;
        ClubServerResponse<Object> clubServerObject;

        try {

            // putAll replaces whole entries, so a caller key that the general params also use
            // keeps only the general value. The caller's map is changed in place.
            params.putAll(getPostGeneralUserParams());

            // A null proxy or any runtime failure here ends in the last catch and comes out as
            // TimeOutException.
            response = this.proxy.setServerPost(params);

            // An empty reply or a null mapper skips parsing and falls through to the final return
            // null.
            if (!TextUtils.isEmpty(response) && mMapper != null) {
                clubServerObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<Object>>() {});
                // A reply that parses but has status false is thrown with serverErrorResponse, a
                // space and the server's message.
                if(!clubServerObject.status)
                    throw new ServerDataException(serverErrorResponse + " " + clubServerObject.message);

                return clubServerObject;
            }

        } catch (JsonProcessingException jsonEx) {
            // Jackson's JsonProcessingException is a subclass of IOException, so a bad reply is
            // caught here first, only logged, and the method returns null instead of throwing.
            Log.d("json_Error", jsonEx.toString());
        } catch (ServerDataException responseEx) {
            throw responseEx;
        }catch (IOException ioEx) {
            throw ioEx;
        } catch (Exception ex) {
            // Everything not caught above, including NullPointerException and ClassCastException,
            // is reported as a timeout.
            throw new TimeOutException();
        }

        // Reached after an empty reply, a null mapper or a JSON parse error.
        return null;
    }


    /**
     * Same as sendPostActionUserGeneralparams but takes the context as an argument and builds the
     * shared fields inline, without the member id.
     */
    public ClubServerResponse sendPostAction(Context pContext, MultiValueMap params)
            throws IOException, JsonProcessingException, ServerDataException, TimeOutException {

        String response;
        ClubServerResponse<Object> clubServerObject;

        try {

            ClubApplication application;
            String currentClub;
            String userType;

            // The cast needs the application context to be a ClubApplication; otherwise the
            // ClassCastException becomes a TimeOutException.
            application = (ClubApplication) pContext.getApplicationContext();
            currentClub = application.getContext().getCurrentIdClub();
            userType = application.getContext().getUserType();

            // add appends, so passing the same map twice gives these keys two values each; build a
            // fresh map for each call.
            params.add("IDClub", currentClub);
            // The version string is fixed here and in every GET call below, so a change must be
            // made in all of them.
            params.add(serverAppVersion, "223");
            params.add(serverDevice, serverDeviceValue);
            params.add(serverTypeApp, userType);
            params.add("LANG", application.getContext().getCurrentLocaleLanguage());

            // The map is sent with these shared fields and the caller's own entries together.
            response = this.proxy.setServerPost(params);

            if (!TextUtils.isEmpty(response) && mMapper != null) {
                clubServerObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<Object>>() {});
                if(!clubServerObject.status)
                    throw new ServerDataException(serverErrorResponse + " " + clubServerObject.message);

                return clubServerObject;
            }

        } catch (JsonProcessingException jsonEx) {
            Log.d("json_Error", jsonEx.toString());
        } catch (ServerDataException responseEx) {
            throw responseEx;
        }catch (IOException ioEx) {
            throw ioEx;
        } catch (Exception ex) {
            // As in the user-params variant, any other exception, including a failure reading the
            // context, is thrown as TimeOutException.
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * @return users events
     */
    public List<ClubMyEvent> getUserEvents(String pIDMember, String pRelUser, String pModuleId)
            throws IOException, TimeOutException, ServerDataException {

        // Lists the events of pIDMember for a module. The module id is passed to the proxy along
        // with the club, the related user and the shared device fields, and no action constant is
        // used.
        if (gContext != null) {

            ClubContext context;
            String currentClub;
            String userType;
            String response;
            ClubServerResponse<List<ClubMyEvent>> clubServerObject;

            context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            currentClub = context.getCurrentIdClub();
            userType = context.getUserType();

            try {

                // Context values are read before the try, so a failure while reading them escapes
                // as an unchecked exception instead of a TimeOutException.
                response = this.proxy.getServerMemberActionModuleID(
                        pIDMember, pModuleId, currentClub, pRelUser, "223", serverDeviceValue, userType);

                // An empty or null reply gives null, so callers must treat null apart from an
                // empty list.
                if (TextUtils.isEmpty(response))
                    return null;

                // The null and empty checks repeat the early return above; only the mapper check
                // still has effect here.
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    clubServerObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMyEvent>>>() {});
                    if(!clubServerObject.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerObject.message);

                    // data is returned as parsed, so a successful reply without data gives null
                    // too.
                    return clubServerObject.data;
                }
            } catch (JsonProcessingException jsonEx) {
                // Parse errors are logged and the method falls through to return null.
                Log.d("json_Error", jsonEx.toString());
            } catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException responseEx) {
                throw responseEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * @return users reservations waiting list
     */
    //Servicio para obtener la lista de espera de una reservación
    public List<ClubMyReservationWaitingList> getReservationsWaitingList(Activity pActivity, String pRelUser)
            throws IOException, TimeOutException, ServerDataException {

        // Reads the context through the Activity's Application instead of gContext, so it works
        // while gContext is null but returns null for a null Activity.
        if (pActivity != null) {

            ClubContext context;
            String currentClub;
            String userType;

            String response;
            ClubServerResponse<List<ClubMyReservationWaitingList>> clubServerObject;
            // getApplication must be a ClubApplication; this line is outside the try, so a wrong
            // type throws ClassCastException straight to the caller.
            context = ((ClubApplication) pActivity.getApplication()).getContext();
            currentClub = context.getCurrentIdClub();
            userType = context.getUserType();

            try {

                // Sends the waiting-list action with the related user in the member slot of
                // getServerMemberAction.
                response = this.proxy.getServerMemberAction(serverActionmMemberReservationsWaitingList, currentClub, pRelUser, "223", serverDeviceValue, userType);

                if (TextUtils.isEmpty(response))
                    return null;

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    clubServerObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMyReservationWaitingList>>>() {});

                    if(!clubServerObject.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerObject.message);

                    // The reply's data is returned without filtering, in server order.
                    return clubServerObject.data;
                }

            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            }catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException responseEx) {
                throw responseEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return null;
    }


    /**
     * @return users reservations for own user
     */
    public List<ClubMyReservation> getReservations(String pMemberIDDate)
            throws IOException, TimeOutException, ServerDataException {

        // Reservations of the logged member. The reservation-code argument is sent empty, which is
        // the one difference from getReservationById.
        if (gContext != null) {

            ClubContext context;
            String currentClub;
            String userId;
            String userType;
            String response;
            ClubServerResponse<List<ClubMyReservation>> clubServerObject;

            context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            currentClub = context.getCurrentIdClub();
            userType = context.getUserType();

            try {

                // The member id is read inside the try, so if getMemberInfo fails it comes out as
                // TimeOutException.
                userId = context.getMemberInfo(null).idMember;

                // Argument order: action, club, pMemberIDDate, member id, empty reservation code,
                // version, device, user type.
                response = this.proxy.getServerMemberActionIdReservationIDConsult(serverActionMemberReservations, currentClub, pMemberIDDate, userId, "","223", serverDeviceValue, userType);

                if (TextUtils.isEmpty(response))
                    return null;

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    clubServerObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});

                    if(!clubServerObject.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerObject.message);

                    return clubServerObject.data;
                }

            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            }catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException responseEx) {
                throw responseEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return null;
    }


    /**
     * @return users reservations for group
     */
    public List<ClubMyReservation> getReservationsInGroup(Activity pActivity, String pRelUser) throws IOException, TimeOutException, ServerDataException {

        // Reservations where the related user is a guest, read through the Activity like
        // getReservationsWaitingList.
        if (pActivity != null) {

            ClubContext context;
            String currentClub;
            String userType;
            String response;

            context = ((ClubApplication) pActivity.getApplication()).getContext();
            currentClub = context.getCurrentIdClub();
            userType = context.getUserType();

            ClubServerResponse<List<ClubMyReservation>> clubServerObject;

            try{

                // Uses the in-group action name with the same getServerMemberAction signature as
                // the waiting-list call.
                response = this.proxy.getServerMemberAction(serverActionInGroupMemberReservations, currentClub, pRelUser, "223", serverDeviceValue, userType);

                if (TextUtils.isEmpty(response))
                    return null;

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    clubServerObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});

                    if(!clubServerObject.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerObject.message);

                    return clubServerObject.data;
                }

            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            }catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException responseEx) {
                throw responseEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return null;
    }


    /**
     * Uses the same action and proxy call as getReservations but fills the reservation-code slot
     * with pCodeReservation, so the server can narrow the list. The result is still a list.
     */
    public List<ClubMyReservation> getReservationById(String pMemberIDDate, String pCodeReservation)
            throws IOException, ServerDataException, TimeOutException {

        if (gContext != null) {

            ClubContext context;
            String currentClub;
            String userId;
            String userType;
            String response;
            ClubServerResponse<List<ClubMyReservation>> clubServerObject;

            context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            currentClub = context.getCurrentIdClub();
            userType = context.getUserType();

            try {

                userId = context.getMemberInfo(null).idMember;

                // pMemberIDDate and pCodeReservation keep the same positions they have in
                // getReservations.
                response = this.proxy.getServerMemberActionIdReservationIDConsult(serverActionMemberReservations,
                        currentClub, pMemberIDDate, userId, pCodeReservation, "223",
                        serverDeviceValue, userType);

                if (TextUtils.isEmpty(response))
                    return null;

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    clubServerObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});

                    if(!clubServerObject.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerObject.message);

                    return clubServerObject.data;
                }

            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            }catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException responseEx) {
                throw responseEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return null;
    }


    /**
     * Reservations tied to another reservation of a service in a module. The member id is read
     * inside the try, as in getReservations.
     */
    public List<ClubMyReservation> getAssociatedReservations(String pCodeReservation, String pCodeService, String pModuleId)
            throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {

            ClubContext context;
            String currentClub;
            String userId;
            String userType;
            String response;
            ClubServerResponse<List<ClubMyReservation>> clubServerObject;

            context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            currentClub = context.getCurrentIdClub();
            userType = context.getUserType();

            try{

                userId = context.getMemberInfo(null).idMember;

                // Argument order: action, club, module, service, reservation code, member id, then
                // the shared version, device and user type.
                response = this.proxy.getServerServiceAssociateReservationsAction(serverActionAssociatedReservations,
                        currentClub, pModuleId, pCodeService, pCodeReservation, userId,
                        "223", serverDeviceValue, userType);

                if (TextUtils.isEmpty(response))
                    return null;

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    clubServerObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});

                    if(!clubServerObject.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerObject.message);

                    return clubServerObject.data;
                }

            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            }catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException responseEx) {
                throw responseEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }


    /**
     * PQR types for the logged user, with the employee action used when the user type is
     * "Empleado".
     */
    public List<ClubPQRSType> getPQRsTypes()
            throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {

            ClubContext context;
            String currentClub;
            String userType;
            String response;
            String currentIdMember;
            String actionName;

            ClubServerResponse<List<ClubPQRSType>> clubServerObject;

            context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // The member id is read before the try, so a failure in getMemberInfo escapes
            // unchecked instead of becoming a TimeOutException.
            currentIdMember = context.getMemberInfo(null).idMember;
            currentClub = context.getCurrentIdClub();
            userType = context.getUserType();

            try {

                actionName = serverActionGetPQRTypes;

                // equalsIgnoreCase on a null user type throws NullPointerException inside the try,
                // which surfaces as TimeOutException.
                if(userType.equalsIgnoreCase("Empleado")) {
                    actionName =serverActionGetPQREmployeeTypes;
                }

                // The user id is sent under the key name from getKeyParamWSUserId, the same key
                // getPostGeneralUserParams uses for POSTs.
                response = this.proxy.getServerMemberUserAction(actionName, currentClub, context.getKeyParamWSUserId(), currentIdMember, "223", serverDeviceValue, userType);

                if (TextUtils.isEmpty(response))
                    return null;

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    clubServerObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubPQRSType>>>() {});

                    if(!clubServerObject.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerObject.message);

                    return clubServerObject.data;
                }

            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            }catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException responseEx) {
                throw responseEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return null;
    }


    /**
     * Lists PQRs for any user id the caller gives, not only the logged member. No employee switch
     * is made here.
     */
    public List<ClubPQR> getPQRs(String pUserId, String pServiceId)
            throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {

            ClubContext context;
            String currentClub;
            String response;
            ClubServerResponse<List<ClubPQR>> clubServerObject;

            context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            currentClub = context.getCurrentIdClub();

            try {

                // pServiceId goes in the slot the other getServerMemberUserAction calls fill with
                // an action name, so the caller chooses the action.
                response = this.proxy.getServerMemberUserAction(pServiceId, currentClub, context.getKeyParamWSUserId(), pUserId, "223", serverDeviceValue, context.getUserType());

                if (TextUtils.isEmpty(response))
                    return null;

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    clubServerObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubPQR>>>() {});

                    if(!clubServerObject.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerObject.message);

                    return clubServerObject.data;
                }

            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            }catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException responseEx) {
                throw responseEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return null;
    }


    /**
     * @return ClubPQR
     */
    public ClubPQR getPQRById(Activity act, String pPQRId, String pIdMember, String pActionType)
            throws IOException, TimeOutException, ServerDataException {

        // Fetches one PQR. The action comes from pActionType and the context from the Activity, so
        // gContext is not needed.
        if (act != null) {

            ClubServerResponse<List<ClubPQR>> clubServerObject;
            ClubContext context = ((ClubApplication) act.getApplication()).getContext();

            try {

                String currentClub = context.getCurrentIdClub();
                String userType = context.getUserType();

                // Sends both the PQR id and pIdMember, with the user id key name from the context.
                String response = this.proxy.getServerPQRAction(pActionType, currentClub, context.getKeyParamWSUserId(), pPQRId, pIdMember, "223", serverDeviceValue, userType);

                // Unlike the list methods there is no early return here; an empty reply just skips
                // to return null.
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    clubServerObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubPQR>>>() {});

                    if(!clubServerObject.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerObject.message);

                    // Only the first element is returned. An empty or null data list throws inside
                    // the try, and that exception surfaces as TimeOutException.
                    return clubServerObject.data.get(0);
                }

            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            }catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException responseEx) {
                throw responseEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return null;
    }


    /**
     * @return club areas
     */
    public List<ClubArea> getClubAreas() throws IOException, TimeOutException, ServerDataException {

        // Club areas for the logged user. The member id and user type are read before the try, as
        // in getPQRsTypes.
        if (gContext != null) {

            ClubContext context;
            String currentClub;
            String currentIdMember;
            String userType;
            String actionName;
            String response;
            ClubServerResponse<List<ClubArea>> clubServerObject;

            context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            currentIdMember = context.getMemberInfo(null).idMember;
            currentClub = context.getCurrentIdClub();
            userType = context.getUserType();

            try {

                actionName = serverActionClubAreas;

                // Switches to the employee areas action for the user type "Empleado", compared
                // without case.
                if(userType.equalsIgnoreCase("Empleado")) {
                    actionName =serverActionClubEmployeeAreas;
                }

                // Same proxy call and argument order as getPQRsTypes; only the action name
                // differs.
                response = this.proxy.getServerMemberUserAction(actionName, currentClub, context.getKeyParamWSUserId(), currentIdMember, "223", serverDeviceValue, userType);

                if (TextUtils.isEmpty(response))
                    return null;

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    clubServerObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubArea>>>() {});

                    if(!clubServerObject.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerObject.message);

                    return clubServerObject.data;
                }

            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            }catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException responseEx) {
                throw responseEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return null;
    }


    /**
     * PQR services, following the same pattern as getClubAreas, with its own member and employee
     * action names.
     */
    public List<ClubPQRService> getClubPQRServices() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {

            ClubContext context;
            String currentClub;
            String currentIdMember;
            String userType;
            String actionName;
            String response;
            ClubServerResponse<List<ClubPQRService>> clubServerObject;

            context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            currentIdMember = context.getMemberInfo(null).idMember;
            currentClub = context.getCurrentIdClub();
            userType = context.getUserType();

            try {

                actionName = serverActionClubPQRServices;

                // Employees get the employee service action; every other user type, including ones
                // other than members, gets the member action.
                if(userType.equalsIgnoreCase("Empleado")) {
                    actionName =serverActionClubEmployeePQRService;
                }

                response = this.proxy.getServerMemberUserAction(actionName, currentClub, context.getKeyParamWSUserId(), currentIdMember, "223", serverDeviceValue, userType);

                if (TextUtils.isEmpty(response))
                    return null;

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    clubServerObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubPQRService>>>() {});

                    if(!clubServerObject.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerObject.message);

                    return clubServerObject.data;
                }

            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            }catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException responseEx) {
                throw responseEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return null;
    }


    /**
     * PQR categories for pType, using the member or employee action chosen on the same "Empleado"
     * test.
     */
    public List<ClubPQRSCategory> getClubPQRCategories(String pType) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {

            ClubContext context;
            String currentClub;
            String currentIdMember;
            String userType;
            String actionName;
            String response;
            ClubServerResponse<List<ClubPQRSCategory>> clubServerObject;

            context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            currentIdMember = context.getMemberInfo(null).idMember;
            currentClub = context.getCurrentIdClub();
            userType = context.getUserType();

            try {

                actionName = serverActionClubPQRCategories;

                if(userType.equalsIgnoreCase("Empleado")) {
                    actionName =serverActionClubEmployeePQRCategories;
                }

                // getServerActionIDType takes the same arguments as getServerMemberUserAction plus
                // pType last.
                response = this.proxy.getServerActionIDType(actionName, currentClub, context.getKeyParamWSUserId(),
                        currentIdMember, "223", serverDeviceValue, userType, pType);

                if (TextUtils.isEmpty(response))
                    return null;

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    clubServerObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubPQRSCategory>>>() {});

                    if(!clubServerObject.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerObject.message);

                    return clubServerObject.data;
                }

            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            }catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException responseEx) {
                throw responseEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /*
     * Fetches club data from a remote service and turns each JSON reply into app model objects. Every
     * public method follows the same path: it reads the current ClubContext from the application,
     * through an Activity or the stored gContext. It then picks an action name and calls one endpoint
     * of the ClubServiceRestPort proxy, passing the club id, user key, member id, device value and
     * user type. The string reply is parsed with the shared Jackson mapper into a ClubServerResponse
     * wrapper. A true status yields the data, a false status becomes a ServerDataException with the
     * server's message, and malformed JSON is only logged, so the method returns null or false. A null
     * gContext or mMapper makes methods return their default, while a null proxy fails inside the try
     * and reaches the caller as TimeOutException.
     */

    /**
     * Returns the PQR sub-areas of areaCode for the current user, or null when activity is null,
     * the reply is empty, mMapper is null or the JSON cannot be read. The context comes from the
     * Activity's application, so a caller needs a live Activity.
     */
    public List<ClubSubArea> getClubPQRSubAreas(Activity activity, String areaCode)
            throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext gClubContext = ((ClubApplication) activity.getApplication()).getContext();
            // Read before the try, so a runtime failure here, for example from a null member info,
            // reaches the caller unwrapped rather than as TimeOutException.
            String idmember = gClubContext.getMemberInfo(null).idMember;

            try {
                String auxAction = serverActionClubPQRSubAreas;

                // A null user type would throw on equalsIgnoreCase inside the try, and the caller
                // would see TimeOutException.
                String typeOfUser = gClubContext.getUserType();
                if (typeOfUser.equalsIgnoreCase("Empleado")) {
                    auxAction = serverActionClubEmployeePQRSubAreas;
                }

                // The user type both selects the action above and travels as its own request
                // argument; areaCode is forwarded unchecked.
                String response = proxy.getServerActionPqrSubAreas(auxAction, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), idmember, "223", serverDeviceValue, gClubContext.getUserType(), areaCode);

                // TextUtils.isEmpty already treats null as empty, so a null reply and "" both skip
                // parsing and end at the null return.
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // The anonymous subclass keeps the full generic type at runtime, so
                        // Jackson builds a List of ClubSubArea instead of a list of plain maps.
                        TypeReference<ClubServerResponse<List<ClubSubArea>>> typeRef = new TypeReference<ClubServerResponse<List<ClubSubArea>>>() {
                        };
                        ClubServerResponse<List<ClubSubArea>> dashboard = mMapper.readValue(response, typeRef);
                        // A false status means the server refused the call; its message is carried
                        // to the caller inside the exception.
                        if (dashboard.status) {
                            return dashboard.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // JsonProcessingException extends IOException, so its handler must come first, or
                // this clause would catch it and the parse error would be rethrown instead of
                // logged. Other I/O errors, such as network failures, pass through unchanged.
                throw e;
            } catch (ServerDataException e) {
                // Rethrown explicitly so the generic handler below does not turn the server's own
                // error into a TimeOutException.
                throw e;
            } catch (Exception e) {
                // Everything else thrown in the try, such as a NullPointerException from a null
                // proxy or null user type, becomes TimeOutException.
                throw new TimeOutException();
            }
        }
        // Also reached after a logged JSON error, so null does not tell the caller why no data
        // came back.
        return null;
    }

    /**
     * Reports whether the photo-change action succeeded for the user identified by mobileKey,
     * which is sent where other methods send the member id. Employees use the employee action.
     */
    public boolean isUserChangedPhoto(Activity activity, String mobileKey)
            throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext gClubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String auxAction = serverActionIsUserChangedPhoto;

                String typeOfUser = gClubContext.getUserType();
                if (typeOfUser.equalsIgnoreCase("Empleado")) {
                    auxAction = serverActionIsEmployeeChangedPhoto;
                }

                String response = proxy.getServerMemberUserAction(auxAction, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), mobileKey, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // The data is read as a raw List and never used; only the status matters
                        // to this method.
                        TypeReference<ClubServerResponse<List>> typeRef = new TypeReference<ClubServerResponse<List>>() {
                        };
                        ClubServerResponse<List> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // Any true status counts, even when the data is null or empty.
                            return true;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        // False also covers a null activity, an empty reply, a null mapper and unparsable JSON, so
        // it does not by itself mean the server answered no.
        return false;
    }

    /**
     * Fetches the assistants available for a reservation slot. The server wraps the list inside
     * ClubReservationAssistantResponse entries, and only the response list of the first entry is
     * returned.
     */
    public List<ClubReservationAssistant> getAssistantsService(String date,
                                                               String hourFrom,
                                                               String hourTo,
                                                               boolean forWaitingList,
                                                               String idCategory,
                                                               String idTeacher,
                                                               String idReservation,
                                                               String trianingType)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {
                // Consultamos el ID del socio
                String idMember = gClubContext.getMemberInfo(null).idMember;
                // The flag travels as a string; for example, forWaitingList true sends "S" and
                // false sends "N".
                String waitingList = forWaitingList ? "S" : "N";

                // Arguments are forwarded positionally, so their order must follow
                // getActionDateHourActionWL; the member id comes from the context, not from the
                // caller.
                String response = proxy.getActionDateHourActionWL(serverActionAssistants, gClubContext.getCurrentIdClub(), idCategory, date, hourFrom, hourTo, "223", serverDeviceValue, gClubContext.getUserType(), waitingList, idTeacher, idMember, idReservation, trianingType);

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubReservationAssistantResponse>>> typeRef = new TypeReference<ClubServerResponse<List<ClubReservationAssistantResponse>>>() {
                        };
                        ClubServerResponse<List<ClubReservationAssistantResponse>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            if (dashboard.data != null) {
                                // Only the first wrapper is read. An empty data list makes get(0)
                                // throw IndexOutOfBoundsException, which the generic handler
                                // reports as TimeOutException.
                                return dashboard.data.get(0).response;
                            } else {
                                // A true status with null data is treated as a server error, so
                                // the caller gets a ServerDataException rather than null.
                                throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists the reservation modes for the element given by idElementType and idElement. Both ids
     * are forwarded without being checked for null or empty.
     */
    public List<ClubReservationMode> getModes(String idElementType, String idElement)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Consultamos el ID del socio
            String idMember = gClubContext.getMemberInfo(null).idMember;

            try {
                // No employee variant exists here; the user type is only sent as an argument.
                String response = proxy.getServerActionIDElement(serverActionModes, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), idMember, idElement, idElementType, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubReservationMode>>> typeRef = new TypeReference<ClubServerResponse<List<ClubReservationMode>>>() {
                        };
                        ClubServerResponse<List<ClubReservationMode>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data returns null, which looks the same to
                            // the caller as the no-reply and parse-error cases.
                            return dashboard.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the access parameters for the current member, or for an employee through the
     * employee action. Only the first element of the server's list is used.
     */
    public ClubAccessParameters getAccessParameters()
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Consultamos el ID del socio
            String idMember = gClubContext.getMemberInfo(null).idMember;

            try {
                String auxAction = serverActionAccessParameters;

                String typeOfUser = gClubContext.getUserType();
                if (typeOfUser.equalsIgnoreCase("Empleado")) {
                    auxAction = serverActionAccessEmployeeParameters;
                }

                String response = proxy.getServerMemberUserAction(auxAction, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, gClubContext.getUserType());

                // Unlike the other methods, only isEmpty is checked, which already covers a null
                // reply.
                if (!TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubAccessParameters>>> typeRef = new TypeReference<ClubServerResponse<List<ClubAccessParameters>>>() {
                        };
                        ClubServerResponse<List<ClubAccessParameters>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            if (dashboard.data != null) {
                                // An empty list makes get(0) throw IndexOutOfBoundsException,
                                // which the generic handler turns into TimeOutException.
                                return dashboard.data.get(0);
                            } else {
                                // Uses serverErrorData alone, without the response prefix or the
                                // server's message.
                                throw new ServerDataException(serverErrorData);
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // Parse errors were handled above, so only other I/O errors arrive here.
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns guest access entries. Unlike most methods, the action name and url come from the
     * caller, and mobilekey is sent in place of a member id.
     */
    public List<ClubAccessGuest> getGuestAccessForMember(String mobilekey, String action, String url)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {
                // No member id is read from the context here, so getMemberInfo cannot fail for
                // this call.
                String response = proxy.getServerQueryActionUser(action, gClubContext.getCurrentIdClub(), url, mobilekey, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubAccessGuest>>> typeRef = new TypeReference<ClubServerResponse<List<ClubAccessGuest>>>() {
                        };
                        ClubServerResponse<List<ClubAccessGuest>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data returns null.
                            return dashboard.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Sends the same kind of request as getGuestAccessForMember, but reads the context through an
     * Activity and parses the reply as contractor entries.
     */
    public List<ClubAccessContractor> getContractorAccessForMember(Activity activity,
                                                                   String mobilekey,
                                                                   String action,
                                                                   String url)
            throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext gClubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                // The caller chooses the action, so this method has no member/employee switch of
                // its own.
                String response = proxy.getServerQueryActionUser(action, gClubContext.getCurrentIdClub(), url, mobilekey, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubAccessContractor>>> typeRef = new TypeReference<ClubServerResponse<List<ClubAccessContractor>>>() {
                        };
                        ClubServerResponse<List<ClubAccessContractor>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            return dashboard.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Convenience overload that delegates to the five-argument version with the training id and
     * limit date in their places, and empty strings for the reservation id, profesor and categoria.
     */
    public ClubReservationMember getBeneficiaries(String idTrainance, String limitDate)
            throws IOException, TimeOutException, ServerDataException {
        try {
            // The full overload already logs parse errors raised inside its own try and returns
            // null, so these handlers act mainly on failures thrown before that try.
            return getBeneficiaries("", idTrainance, limitDate, "", "");
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            // A parse error that escapes the delegate is logged and answered with null, matching
            // the delegate's own behaviour.
            return null;
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            // A runtime failure raised outside the delegate's try, such as while reading the
            // member info, becomes TimeOutException here instead of reaching the caller unwrapped.
            throw new TimeOutException();
        }
    }

    /**
     * Fetches the members who can be added as beneficiaries. Unlike the list methods, the data is
     * a single ClubReservationMember object. The member id is read from the context before the
     * try.
     */
    public ClubReservationMember getBeneficiaries(String idReservation,
                                                  String idTraining,
                                                  String limitDate,
                                                  String profesor,
                                                  String categoria) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Consultamos el ID del socio
            String idMember = gClubContext.getMemberInfo(null).idMember;

            try {
                // Arguments are positional and their order differs from this method's parameter
                // order, so any change must follow getBeneficiaries on the port.
                String response = proxy.getBeneficiaries(serverActionBeneficiaries, idTraining, limitDate, profesor, gClubContext.getCurrentIdClub(), categoria, idReservation, idMember, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // The wrapper holds one object rather than a list, so no first-element
                        // step is needed.
                        TypeReference<ClubServerResponse<ClubReservationMember>> typeRef = new TypeReference<ClubServerResponse<ClubReservationMember>>() {
                        };
                        ClubServerResponse<ClubReservationMember> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data returns null.
                            return dashboard.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches one billing detail: the first element of the server's list. app_type is sent as the
     * action and trainingType as the next argument.
     */
    public ClubBilling getBillingDetail(String app_type,
                                        String col,
                                        String ano,
                                        String idCliente,
                                        String trainingType) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {
                // The user key comes from the context, while idCliente, col and ano come from the
                // caller unchanged.
                String response = proxy.getServerBillingDetailAction(app_type, trainingType, gClubContext.getCurrentIdClub(), col, ano, gClubContext.getKeyParamWSUserId(), idCliente, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubBilling>>> typeRef = new TypeReference<ClubServerResponse<List<ClubBilling>>>() {
                        };
                        ClubServerResponse<List<ClubBilling>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data skips this return and falls through to
                            // the final null instead of throwing.
                            if (dashboard.data != null) {
                                // An empty list makes get(0) throw, and the generic handler
                                // reports it as TimeOutException.
                                return dashboard.data.get(0);
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Looks up federation users by code through getFedegolfActionCode, the same endpoint
     * getFedegolfClub uses with a different action.
     */
    public List<ClubFedegolfUser> getHandicapUserCode(String handicapCode)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Consultamos el ID del socio
            String idMember = gClubContext.getMemberInfo(null).idMember;

            try {
                String response = proxy.getFedegolfActionCode(serverActionHandicapUserCode, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), idMember, handicapCode, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubFedegolfUser>>> typeRef = new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        };
                        ClubServerResponse<List<ClubFedegolfUser>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data skips this return and ends at the final
                            // null.
                            if (dashboard.data != null) {
                                return dashboard.data;
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Looks up federation users by name through their own endpoint; the reply has the same shape
     * as the lookup by code.
     */
    public List<ClubFedegolfUser> getHandicapUserName(String handicapName)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Consultamos el ID del socio
            String idMember = gClubContext.getMemberInfo(null).idMember;

            try {
                String response = proxy.getHandicapUserByName(serverActionHandicapUserName, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), idMember, handicapName, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubFedegolfUser>>> typeRef = new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        };
                        ClubServerResponse<List<ClubFedegolfUser>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data ends at the final null, like an empty
                            // reply.
                            if (dashboard.data != null) {
                                return dashboard.data;
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Looks up federation clubs by club code, reusing the getFedegolfActionCode endpoint with the
     * club action.
     */
    public List<ClubFedegolfClub> getFedegolfClub(String fedegolfClubCode)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Consultamos el ID del socio
            String idMember = gClubContext.getMemberInfo(null).idMember;

            try {
                String response = proxy.getFedegolfActionCode(serverActionFedeClub, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), idMember, fedegolfClubCode, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubFedegolfClub>>> typeRef = new TypeReference<ClubServerResponse<List<ClubFedegolfClub>>>() {
                        };
                        ClubServerResponse<List<ClubFedegolfClub>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data ends at the final null.
                            if (dashboard.data != null) {
                                return dashboard.data;
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Looks up federation fields for a club by field code and club code; fieldCode is forwarded
     * before clubCode.
     */
    public List<ClubFedegolfField> getFedegolfField(String clubCode, String fieldCode)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Consultamos el ID del socio
            String idMember = gClubContext.getMemberInfo(null).idMember;

            try {
                String response = proxy.getFieldFedeGolf(serverActionFedeField, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), idMember, fieldCode, clubCode, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubFedegolfField>>> typeRef = new TypeReference<ClubServerResponse<List<ClubFedegolfField>>>() {
                        };
                        ClubServerResponse<List<ClubFedegolfField>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data ends at the final null, like the other
                            // federation lookups.
                            if (dashboard.data != null) {
                                return dashboard.data;
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
     * Wraps a REST port with one method per server action of a club app: Fedegolf golf handicap data,
     * restaurant delivery catalogs, orders, dates and hours, QR validation, ads and club exchanges.
     * Each method reads the current club, user key and user type from the application's ClubContext.
     * It calls one proxy method with a fixed or caller-supplied action name, the device value and the
     * literal "223", then parses the returned JSON string with Jackson into a ClubServerResponse
     * wrapper. A true status yields the data and a false status becomes a ServerDataException carrying
     * the server message; JSON parse failures are logged and end in a null or zero result. Network
     * IOExceptions pass through unchanged, and every other exception is reported as TimeOutException.
     */

	/**
	 * Returns the Fedegolf brand list for a category, club and field, sending the current member
	 * id and user key alongside. Returns null when the context or mapper is null, the body is
	 * empty, the JSON fails to parse, or status is true with null data.
	 */
	public List<ClubFedegolfBrand> getFedegolfBrand(String idCategory,String idClub,String idField) throws IOException, TimeOutException, ServerDataException {

		if (gContext != null) {

			ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();
		    // getMemberInfo(null) is assumed to return a member; a null result would throw here,
		    // outside the try, so it propagates as a NullPointerException rather than a
		    // TimeOutException.
		    String idMember = app_context.getMemberInfo(null).idMember;

			// Same literal is sent as the phoneOperator argument in every request of this class.
			String phoneOperator = "223";
			String serverDevice = this.serverDeviceValue;

			try {
				String json = proxy.getBrandFedeGolf(this.serverActionFedeBrand,app_context.getCurrentIdClub(), app_context.getKeyParamWSUserId(), idMember, idField, idCategory, idClub, phoneOperator,serverDevice,app_context.getUserType());
				// TextUtils.isEmpty already covers null, so an empty or missing body simply skips
				// parsing and the method returns null.
				if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
					// The anonymous TypeReference keeps the generic type at runtime so Jackson
					// builds a List of ClubFedegolfBrand inside the wrapper instead of raw maps.
					ClubServerResponse<List<ClubFedegolfBrand>> lstResponse = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubFedegolfBrand>>>() {
					});
					if (lstResponse.status) {
						if (lstResponse.data != null) {
							return lstResponse.data;
						}
					} else {
						throw new ServerDataException(serverErrorResponse + " " + lstResponse.message);
					}

				}
			} catch (JsonProcessingException jpe) {
				Log.d("json_Error", jpe.toString());

			} catch (IOException ioe) {
				throw ioe;
			} catch (ServerDataException sde) {
				throw sde;
			}

			catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Fetches a single handicap value; the wrapper's Integer data is unboxed into the int return.
	 * Returns 0 when nothing is parsed or data is null, so callers cannot tell "no value" from a
	 * real handicap of 0.
	 */
	public int getHandicap(String idHandicap, String idField, String brandHandiCap,String idClub,String extraParam) throws IOException, TimeOutException, ServerDataException {

		if (gContext != null) {

			ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();
			String idMember = app_context.getMemberInfo(null).idMember;

			String phoneOperator = "223";

			String serverDevice = this.serverDeviceValue;

			try {
				// Argument order differs from getFedegolfBrand: field, brand and handicap id come
				// before member id, club and extraParam.
				String jsonStr = proxy.getHandicapFedeGolf(this.serverActionFedeHandicap,app_context.getCurrentIdClub(), idField, brandHandiCap, idHandicap, idMember, idClub, extraParam, phoneOperator,serverDevice,app_context.getUserType());


			if (jsonStr != null && !TextUtils.isEmpty(jsonStr) && mMapper != null) {
				ClubServerResponse<Integer> lstResponse = mMapper.readValue(jsonStr, new TypeReference<ClubServerResponse<Integer>>() {
				});
				if (lstResponse.status) {
					if (lstResponse.data != null) {
						return lstResponse.data;
					}

				}else{
					throw new ServerDataException(serverErrorResponse+" "+lstResponse.message);
				}
			}

		} catch (JsonProcessingException jpe) {
			Log.d("json_Error", jpe.toString());

		}
		catch (IOException ioe) {
			throw ioe;
		}
		catch (ServerDataException sde) {
			throw sde;
		}

		catch (Exception e) {
			throw new TimeOutException();
		}
	}
	return 0;




	}public ClubFedegolfUser  getFedegolfCard(String userCard) throws IOException, TimeOutException, ServerDataException {

	if (gContext != null) {

			ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();
			String phoneOperator = "223";
		    try {
				// Unlike the other Fedegolf calls, no member id or user key is sent, only the
				// club, card, operator, device and user type.
				String jsonStr= proxy.getServerMemberAction(this.serverActionFedegolfCardUser, app_context.getCurrentIdClub(),userCard,phoneOperator,this.serverDeviceValue,app_context.getUserType());
				if (jsonStr != null && !TextUtils.isEmpty(jsonStr) && mMapper != null) {

					ClubServerResponse<List<ClubFedegolfUser>> lstResponse = mMapper.readValue(jsonStr, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
					});

					if (lstResponse.status) {
						if (lstResponse.data != null) {

						    // If the list is present but empty, get(0) throws
						    // IndexOutOfBoundsException, which the generic catch below turns into
						    // TimeOutException.
						    return  lstResponse.data.get(0);
						}
					}else{
						throw new ServerDataException(serverErrorResponse+" "+lstResponse.message);
					}

				}

			} catch (JsonProcessingException jpe) {
				Log.d("json_Error", jpe.toString());

			}
			catch (IOException ioe) {
				throw ioe;
			}
			catch (ServerDataException sde) {
				throw sde;
			}

			catch (Exception e) {
				throw new TimeOutException();
			}
		}


		return null;



	}public List<ClubFedegolfHandicapGame> getHandicapGames(String idMarcaHandicap, String idSocio) throws IOException, TimeOutException, ServerDataException {

	if (gContext != null) {

		ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();
		String idMember = app_context.getMemberInfo(null).idMember;
		String phoneOperator = "223";

		try {

			String lstResponse =proxy.getListHandicapsAction(this.serverActionFedeGamesHandicap, app_context.getCurrentIdClub(), idMarcaHandicap, idMember, idSocio, phoneOperator, serverDeviceValue,app_context.getUserType());
			if (lstResponse != null && !TextUtils.isEmpty(lstResponse) && mMapper != null) {
				ClubServerResponse<List<ClubFedegolfHandicapGame>> listResponse = mMapper.readValue(lstResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapGame>>>() {
				});

				if (listResponse.status) {
					// Unlike the other list methods, a true status with null data is also treated
					// as a server error, so this method returns null only on an empty body, a null
					// mapper or a parse failure.
					if (listResponse.data != null) {
						return (listResponse.data);
					}else{

					throw new ServerDataException(serverErrorResponse+" "+listResponse.message);
				}
				}else{
					throw new ServerDataException(serverErrorResponse+" "+listResponse.message);
				}
			}

		} catch (JsonProcessingException jpe) {
			Log.d("json_Error", jpe.toString());

		}
		catch (IOException ioe) {
			throw ioe;
		}
		catch (ServerDataException sde) {
			throw sde;
		}

		catch (Exception e) {
			throw new TimeOutException();
		}
	}

	return null;

	}public ClubFedegolfHandicapDetail getHandicapDetail(String idSocioFedegolf, String idGolfFrom, String idGoldTo) throws IOException, TimeOutException, ServerDataException {

	if (gContext != null) {

		ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();
		String idMember = app_context.getMemberInfo(null).idMember;
		String phoneOperator = "223";

		try {

			String jsonStr = proxy.getHandicapDetailGamesAction(this.serverActionFedeDetailHandicap,app_context.getCurrentIdClub(), idSocioFedegolf, idMember, idGolfFrom,idGoldTo,phoneOperator,this.serverDeviceValue,app_context.getUserType());
			if (jsonStr != null && !TextUtils.isEmpty(jsonStr) && mMapper != null) {
				ClubServerResponse<List<ClubFedegolfHandicapDetail>> listResponse = mMapper.readValue(jsonStr, new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapDetail>>>() {
				});


				if (listResponse.status) {
					// The size check means an empty list gives null here, unlike getFedegolfCard
					// where an empty list ends in TimeOutException.
					if (listResponse.data != null && listResponse.data.size()>0) {

						return (listResponse.data.get(0));
					}
				}else{
					throw new ServerDataException(serverErrorResponse+" "+listResponse.message);
				}
			}

		} catch (JsonProcessingException jpe) {
			Log.d("json_Error", jpe.toString());

		}
		catch (IOException ioe) {
			throw ioe;
		}
		catch (ServerDataException sde) {
			throw sde;
		}

		catch (Exception e) {
			throw new TimeOutException();
		}
	}

	return null;

	}public List<ProductCategory> getProducts(String action, String idZone, String date) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {

            ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();

			try
			{

                // Here the user key is the second argument and the club id comes after zone and
                // date, the reverse of most other calls in this class.
                String lstProductsCategory= proxy.getServerActionDelivery(action,app_context.getKeyParamWSUserId(), idZone,date,app_context.getCurrentIdClub(),"223",this.serverDeviceValue,app_context.getUserType());

				if(lstProductsCategory != null && !TextUtils.isEmpty(lstProductsCategory) && mMapper!=null)
				{

					ClubServerResponse<List<ProductCategory>> response = mMapper.readValue(lstProductsCategory,  new TypeReference<ClubServerResponse<List<ProductCategory>>>(){});
					// A true status returns data as is, which may be null; only a false status
					// raises an error.
					if(response.status){
						return response.data;
					}else{
						throw new ServerDataException(serverErrorResponse+" "+response.message);
					}

				}

			} catch (JsonProcessingException jpe) {
				Log.d("json_Error", jpe.toString());

			}
			catch (IOException ioe) {
				throw ioe;
			}
			catch (ServerDataException sde) {
				throw sde;
			}

			catch (Exception e) {
				throw new TimeOutException();
			}

		}
		return null;

	}public List<DeliveryRestaurant> getRestaurantsDeliveries(String action, String zone) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {

            ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();

			try
			{

                String listRests =proxy.getServerMemberUserAction(action, app_context.getCurrentIdClub(),app_context.getKeyParamWSUserId(),zone,"223",this.serverDeviceValue,app_context.getUserType());
				if(listRests != null && !TextUtils.isEmpty(listRests) && mMapper!=null)
				{

                    ClubServerResponse<List<DeliveryRestaurant>> response = mMapper.readValue(listRests,  new TypeReference<ClubServerResponse<List<DeliveryRestaurant>>>(){});
					if(response.status){
						return response.data;
				    }else{
						throw new ServerDataException(serverErrorResponse+" "+response.message);
					}

                }

            } catch (JsonProcessingException jpe) {
				Log.d("json_Error", jpe.toString());

			}
			catch (IOException ioe) {
				throw ioe;
			}
			catch (ServerDataException sde) {
				throw sde;
			}

			catch (Exception e) {
				throw new TimeOutException();
			}

		}
		return null;

	}public List<OrderUser> getUserOrders(String action, String codOrder, String codCliente) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {

            ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();

			try{

                String jsonOrders= proxy.getServerDeliveryMemberAction(action,codCliente,app_context.getCurrentIdClub(),app_context.getKeyParamWSUserId(),codOrder,"223",this.serverDeviceValue,app_context.getUserType());

				if(jsonOrders != null && !TextUtils.isEmpty(jsonOrders) && mMapper!=null)
				{

                ClubServerResponse<List<OrderUser>> jsonResponse = mMapper.readValue(jsonOrders,  new TypeReference<ClubServerResponse<List<OrderUser>>>(){});
                // The null check guards the status read; a false status throws ServerDataException
                // with the server message.
                if(jsonResponse != null && jsonResponse.status){
					return jsonResponse.data;
				}
				else{
					throw new ServerDataException(serverErrorResponse+" "+jsonResponse.message);
				}

			}
		}catch(JsonProcessingException jpe)
			{
				Log.d("json_Error", jpe.toString());

			}catch ( IOException | ServerDataException ioe)
			{
				throw ioe;

			} catch (Exception e) {
				throw new TimeOutException();
			}


        }

		return null;


	}public List<Product> getProductsDeliverySearchTag(String action, String codOrder, String codCustomer, String tag) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {

            ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();

			try{
                // The tag is passed after the order code, otherwise the arguments match
                // getUserOrders.
                String listProducts = proxy.getServerDeliverySearchMemberAction(action, codCustomer,app_context.getCurrentIdClub(),app_context.getKeyParamWSUserId(),codOrder,tag,"223",this.serverDeviceValue,app_context.getUserType());

			if(listProducts != null && !TextUtils.isEmpty(listProducts) && mMapper!=null)
			{
				ClubServerResponse<List<Product>> jsonResponse = mMapper.readValue(listProducts,  new TypeReference<ClubServerResponse<List<Product>>>(){});
				if(jsonResponse != null && jsonResponse.status){
					return jsonResponse.data;
				}else{
					throw new ServerDataException(serverErrorResponse+" "+jsonResponse.message);
				}

			}
		}catch(JsonProcessingException jpe)
			{
				Log.d("json_Error", jpe.toString());

			}catch ( IOException | ServerDataException ioe)
			{
				throw ioe;

			}
               catch (Exception e) {
				throw new TimeOutException();
			}
        }

		return null;


	}public List<DelDate> getDeliveryDates(String action, String idZone, String idClient) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {

            ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();

			try{
                String strListDates = proxy.getServerActionDelivery(action, app_context.getKeyParamWSUserId(),idZone,idClient,app_context.getCurrentIdClub(),"223",this.serverDeviceValue,app_context.getUserType());

                if (strListDates != null && !TextUtils.isEmpty(strListDates) && mMapper != null) {
                    ClubServerResponse<List<DelDate>> jsonResponse = mMapper.readValue(strListDates, new TypeReference<ClubServerResponse<List<DelDate>>>() {
                    });
                    if (jsonResponse != null && jsonResponse.status) {
                        return jsonResponse.data;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + jsonResponse.message);
                    }

                }
            }catch(JsonProcessingException jpe)
			{
				Log.d("json_Error", jpe.toString());

			}catch ( IOException | ServerDataException ioe)
			{
				throw ioe;

			}

            catch (Exception e) {
				throw new TimeOutException();
			}
        }


		return null;

	}public List<DelHour> getDeliveryHours(String action, String idZone, String idDay) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {

            ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();
			String idMember = app_context.getMemberInfo(null).idMember;

			try{
                // The day id precedes the zone, the reverse of the order in this method's own
                // parameters.
                String strListHours = proxy.getDeliveryHoursAction(action,idDay,idZone,app_context.getCurrentIdClub(),app_context.getKeyParamWSUserId(),idMember,"223",this.serverDeviceValue,app_context.getUserType());

                if (strListHours != null && !TextUtils.isEmpty(strListHours) && mMapper != null) {
                    ClubServerResponse<List<DelHour>> jsonResponse = mMapper.readValue(strListHours, new TypeReference<ClubServerResponse<List<DelHour>>>() {
                    });
                    if (jsonResponse != null && jsonResponse.status) {
                        return jsonResponse.data;
                    } else {

                        throw new ServerDataException(serverErrorResponse + " " + jsonResponse.message);
                }

            }
        }catch(JsonProcessingException jpe)
			{
				Log.d("json_Error", jpe.toString());

			}catch ( IOException | ServerDataException ioe)
			{
				throw ioe;

			}

               catch (Exception e) {
				throw new TimeOutException();
			}
        }

		return null;

	}public ClubServerResponse validateQRRestaurant(String action, String codClient, String qrCodeValue) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {

            ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();


			String user = app_context.getMemberInfo(null).idMember;
			try{

                String strServerResponse = proxy.getServerActionDeliveryQR(action,app_context.getKeyParamWSUserId(),user,codClient,qrCodeValue,app_context.getCurrentIdClub(),"223",this.serverDeviceValue,app_context.getUserType());


                if (strServerResponse != null && !TextUtils.isEmpty(strServerResponse) && mMapper != null) {
                    // The raw ClubServerResponse type leaves data untyped, so Jackson fills it
                    // with generic maps, lists or scalars as the JSON dictates.
                    ClubServerResponse jsonResponse = mMapper.readValue(strServerResponse, new TypeReference<ClubServerResponse>() {
                    });
                    if (jsonResponse != null && jsonResponse.status) {

						return jsonResponse;

					} else {
						throw new ServerDataException(serverErrorResponse + " " + jsonResponse.message);
					}

				}
			}catch(JsonProcessingException jpe)
			{
				Log.d("json_Error", jpe.toString());

			}catch ( IOException | ServerDataException ioe)
			{
				throw ioe;

			}
               catch (Exception e) {
				throw new TimeOutException();
			}
        }

		return null;

	}public ClubAdResponse getAdsClub(Activity currentActivity,String zone) throws IOException,ServerDataException, TimeOutException {


    if (currentActivity != null) {

        ClubContext app_context = ((ClubApplication) currentActivity.getApplication()).getContext();

		try{

            String ads= proxy.getServerMemberUserAction(this.serverActionAds,app_context.getCurrentIdClub(),app_context.getKeyParamWSUserId(),zone,"223",this.serverDeviceValue,app_context.getUserType());

            if (ads != null && !TextUtils.isEmpty(ads) && mMapper != null) {

				ClubServerResponse<List<ClubAdResponse>> listAds = mMapper.readValue(ads, new TypeReference<ClubServerResponse<List<ClubAdResponse>>>() {
                });

				// Status is checked first so a refusal always throws, even when data is also
				// present.
				if (!listAds.status) {

					throw new ServerDataException(serverErrorResponse+" "+listAds.message);
				}
				// A true status with a null or empty list returns null instead of throwing.
				if (listAds.data!=null && listAds.data.size()>0) {
                    return listAds.data.get(0);

				}


					}
        	}
		catch(JsonProcessingException jpe)
		{
			Log.d("json_Error", jpe.toString());

			}
    	catch ( IOException |ServerDataException ioe)
		{
			throw ioe;

		}

           catch (Exception e) {
				throw new TimeOutException();
			}

    }

		return null;

	}public List<ClubExchange> getClubesExchanges(Activity currentActivity,String idCustomer,String from,String to) throws IOException,ServerDataException, TimeOutException {


        if (currentActivity != null) {

            ClubContext app_context = ((ClubApplication) currentActivity.getApplication()).getContext();


            // Null bounds are sent as empty strings so the proxy always receives non-null values
            // for both.
            if (from == null) {
                from = "";
            }
            if (to == null)
                to = "";
			try{
                // Variable name aside, this holds the exchange club list JSON.
                String ads= proxy.getServerExchangesClubesAction(this.serverActionClubExchange,app_context.getCurrentIdClub(),idCustomer,from,to,"223",this.serverDeviceValue,app_context.getUserType());

                if (ads != null && !TextUtils.isEmpty(ads) && mMapper != null) {

					ClubServerResponse<List<ClubExchange>> listClubs = mMapper.readValue(ads, new TypeReference<ClubServerResponse<List<ClubExchange>>>() {
                    });

                    if (listClubs != null && listClubs.status) {

						return listClubs.data;
					}else{

						throw new ServerDataException(serverErrorResponse+" "+listClubs.message);
					}


				}
			}catch(JsonProcessingException jpe)
			{
				Log.d("json_Error", jpe.toString());

			}catch ( IOException | ServerDataException ioe)
			{
				throw ioe;

			}

               catch (Exception e) {
				throw new TimeOutException();
			}
        }

		return null;


	}public List<ClubExchangeStory> getExchangesMember(Activity currentActivity, String idCustomer) throws IOException,ServerDataException, TimeOutException {


        if (currentActivity != null) {

            ClubContext app_context = ((ClubApplication) currentActivity.getApplication()).getContext();


			try{

                String ads= proxy.getServerMemberAction(this.serverActionExchangeMember,app_context.getCurrentIdClub(),idCustomer,"223",this.serverDeviceValue,app_context.getUserType());

                if (ads != null && !TextUtils.isEmpty(ads) && mMapper != null) {

					ClubServerResponse<List<ClubExchangeStory>> listStories = mMapper.readValue(ads, new TypeReference<ClubServerResponse<List<ClubExchangeStory>>>() {
                    });

                    // A true status returns data even when null; a false status throws with the
                    // server message.
                    if (listStories != null && listStories.status) {

				    return listStories.data;
					}else{

						throw new ServerDataException(serverErrorResponse + " " + listStories.message);

				}

				}
			}catch(JsonProcessingException jpe)
			{
				Log.d("json_Error", jpe.toString());


			}
                catch (IOException e)
                {
                     throw e;


                }
    			catch (ServerDataException sde)
                {
                     throw sde;


               }

               catch (Exception e) {
				throw new TimeOutException();
			}
        }

		return null;


	}

    /*
     * Wraps calls to a ClubServiceRestPort proxy for school exit authorizations, deliveries, hotel
     * bookings, notifications and payments, and turns each raw reply string into typed objects with a
     * Jackson ObjectMapper. Every method follows the same path. It gets the ClubContext from the
     * ClubApplication, through a passed Activity or Context or through the held gContext. It then
     * sends an action name or form together with the club id, member or user keys and fixed app,
     * device and user-type values, and parses the reply into a ClubServerResponse envelope. A false
     * status becomes a ServerDataException, a JSON failure is logged and yields null, I/O errors pass
     * through unchanged, and any other exception is rethrown as TimeOutException. The proxy, mMapper
     * and gContext fields are shared state that every call reads and none of these methods sets.
     */

   /**
    * Returns the students field of the getestudiantes reply for the given member. The result is
    * null when activity is null, the reply is empty, mMapper is null or the JSON fails to parse.
    */
   public List<SchoolStudent> getStudents(Activity activity, String idMember) throws  IOException, TimeOutException, ServerDataException{
        if(activity != null) {

            // The Activity's Application is cast to ClubApplication. Because the cast sits inside
            // the try, a failed cast surfaces as TimeOutException.
            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {
                // The literal 223 is the same value the POST methods send under serverAppVersion,
                // and the user type is read from ClubContext on every call.
                String serverResult = proxy.getServerMemberAction(serverActionSchoolStudents, clubContext.getCurrentIdClub(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                // TextUtils.isEmpty also returns true for null, so both a null and an empty reply
                // fall through to the final return null.
                if((serverResult != null && !TextUtils.isEmpty(serverResult))) {
                    if(mMapper != null) {
                        // The anonymous TypeReference keeps the generic argument at runtime, so
                        // Jackson builds a SchoolStudentResponse for data rather than a plain map.
                        ClubServerResponse<SchoolStudentResponse> serverResponse = mMapper.readValue(serverResult, new TypeReference<ClubServerResponse<SchoolStudentResponse>>(){});
                        // A false status carries the server's message into the exception; for a
                        // message X the text is the prefix, a space, then X.
                        if(!serverResponse.status){
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                        // If status is true but data is absent, reading students throws a
                        // NullPointerException, which the generic catch below reports as
                        // TimeOutException.
                        return serverResponse.data.students;
                    }
                }

            } catch (JsonProcessingException je){
                // JsonProcessingException extends IOException, so this catch must stay before the
                // IOException one. A malformed reply is only logged, and the method then falls
                // through to return null.
                Log.d("json_Error",je.toString());
            } catch (IOException ex){
                // Network and other I/O errors reach the caller unchanged, so the caller can tell
                // them apart from timeouts.
                throw ex;
            } catch (ServerDataException ex){
                throw ex;
            }catch (Exception e){
                // Everything else, including runtime errors from the proxy or from the cast above,
                // is reported as a timeout with no message or cause.
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Checks the second key with validasegundaclave and returns the whole envelope when status is
     * true, so the caller gets the message and status as well as the data.
     */
    public ClubServerResponse  validatePwd(Activity activity, String idMember, String word) throws  IOException, TimeOutException, ServerDataException{
        if(activity != null) {
            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {
                // The argument order differs from getServerMemberAction: the user key and word
                // come before the member id, and the club id follows them.
                String serverResult = proxy.schoolValidatePwd(serverActionSchoolValidate, clubContext.getKeyParamWSUserId(), word, idMember, clubContext.getCurrentIdClub(), "223", serverDeviceValue, clubContext.getUserType());
                if((serverResult != null && !TextUtils.isEmpty(serverResult))) {
                    if(mMapper != null) {
                        // Parsed with the raw ClubServerResponse type, so Jackson is given no
                        // element type for data.
                        ClubServerResponse serverResponse = mMapper.readValue(serverResult, new TypeReference<ClubServerResponse>(){});
                        if(!serverResponse.status){
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                        return serverResponse;
                    }
                }
            } catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            } catch (IOException ex){
                throw ex;
            } catch (ServerDataException ex){
                throw ex;
            }catch (Exception e){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches the member's exit authorizations and returns the data list itself. That list is null
     * whenever a successful reply carries no data.
     */
    public List<SchoolAuth> getAuthsSchoolMember(Activity activity, String idMember) throws  IOException, ClubServiceClient.TimeOutException, ServerDataException{
        if(activity != null) {
            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String serverResult = proxy.getServerMemberAction(serverActionAuthsMember, clubContext.getCurrentIdClub(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if((serverResult != null && !TextUtils.isEmpty(serverResult))) {
                    if(mMapper != null) {
                        ClubServerResponse<List<SchoolAuth>> serverResponse = mMapper.readValue(serverResult, new TypeReference<ClubServerResponse<List<SchoolAuth>>>(){});
                        if(!serverResponse.status){
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            } catch (IOException ex){
                throw ex;
            } catch (ServerDataException ex){
                throw ex;
            }catch (Exception e){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Cancels one authorization. The parameters arrive as auth id then member, but schoolDeletePwd
     * receives the member first and the auth id second.
     */
    public ClubServerResponse deleteAuth(Activity activity, String idShoolAuth, String idMember) throws  IOException, ClubServiceClient.TimeOutException, ServerDataException{
        if(activity != null) {
            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {
                // Unlike validatePwd, no user key is sent here; only the member, the authorization
                // and the club identify the request.
                String serverResult = proxy.schoolDeletePwd(serverActionSchoolDelete, idMember, idShoolAuth, clubContext.getCurrentIdClub(), "223", serverDeviceValue, clubContext.getUserType());
                if((serverResult != null && !TextUtils.isEmpty(serverResult))) {
                    if(mMapper != null) {
                        ClubServerResponse serverResponse = mMapper.readValue(serverResult, new TypeReference<ClubServerResponse>(){});
                        if(!serverResponse.status){
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                        return serverResponse;
                    }
                }
            } catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            } catch (IOException ex){
                throw ex;
            } catch (ServerDataException ex){
                throw ex;
            }catch (Exception e){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Reads ClubContext through gContext's application context rather than an Activity, so it
     * returns null when gContext is null.
     */
    public DelConfig getDeliveryConfig(String idDelivery, String Lang, String idMember) throws IOException, TimeOutException, ServerDataException{
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                // No action-name field is used. The delivery id, member, club, user key and Lang
                // are forwarded as given, followed by the common version, device and user-type
                // values.
                String serverResult = proxy.getServerDeliveryMemberAction(idDelivery, idMember, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), Lang, "223", serverDeviceValue, clubContext.getUserType());
                if ((serverResult != null && !TextUtils.isEmpty(serverResult))) {

                    if (mMapper != null) {
                        ClubServerResponse<List<DelConfig>> serverResponse = mMapper.readValue(serverResult, new TypeReference<ClubServerResponse<List<DelConfig>>>() {});
                        if (!serverResponse.status) {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                        // A missing or empty list yields null rather than an exception. With two
                        // or more entries only the first counts, so [A, B] returns A.
                        if (serverResponse.data == null || serverResponse.data.size() < 1) {
                            return null;
                        }
                        return serverResponse.data.get(0);
                    }
                }
            } catch (JsonProcessingException je) {
                Log.d("json_Error", je.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (ServerDataException ex) {
                throw ex;
            }catch (Exception e){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Deletes the delivery entry named by serialDel and returns the envelope when status is true.
     * Like getDeliveryConfig, it depends on gContext.
     */
    public ClubServerResponse deleteDelivery(String idDelivery, String idMember, String serialDel, String idlang ) throws IOException, TimeOutException, ServerDataException{
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                // idlang is forwarded second, right after idDelivery, and before the user key,
                // member and serial.
                String Result = proxy.deleteDelivery(idDelivery, idlang, clubContext.getKeyParamWSUserId(), idMember, serialDel, clubContext.getCurrentIdClub(), "223", serverDeviceValue, clubContext.getUserType());
                if (Result != null && !TextUtils.isEmpty(Result)) {
                    if (mMapper != null) {
                        ClubServerResponse serverResponse = mMapper.readValue(Result, new TypeReference<ClubServerResponse>() {
                        });
                        if (!serverResponse.status) {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                        return serverResponse;
                    }
                }
            } catch (JsonProcessingException je) {
                Log.d("json_Error", je.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (ServerDataException ex) {
                throw ex;
            }catch (Exception e){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

     /**
      * Loads the hotel configuration for the member stored in ClubContext rather than for one
      * passed in. It returns only the first configuration in the reply.
      */
     public ClubHotelConfiguration getConfigHotel() throws IOException, TimeOutException, ServerDataException{
        if(gContext != null) {
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            // This runs outside the try, so an exception from getMemberInfo or its result reaches
            // the caller as is instead of becoming TimeOutException.
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // Sends both the user key and the member id, unlike getStudents, which sends only
                // the member.
                String serverResult = proxy.getServerMemberUserAction(serverActionConfHotel, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if((serverResult != null && !TextUtils.isEmpty(serverResult))) {
                    if(mMapper != null) {
                        ClubServerResponse<List<ClubHotelConfiguration>> serverResponse = mMapper.readValue(serverResult, new TypeReference<ClubServerResponse<List<ClubHotelConfiguration>>>(){});
                        if(!serverResponse.status){
                            // The exception carries the server message with no prefix.
                            throw new ServerDataException(serverResponse.message);
                        }
                        // Missing or empty data gives null, while a list whose first entry is null
                        // raises ServerDataException; for example [] returns null but [null]
                        // throws.
                        if(serverResponse.data == null ||  serverResponse.data.size() < 1){
                            return null;
                        }
                        ClubHotelConfiguration resp = serverResponse.data.get(0);
                        if(resp != null) {
                            return serverResponse.data.get(0);
                        }else{
                            throw new ServerDataException(serverResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            } catch (IOException ex){
                throw ex;
            } catch (ServerDataException ex){
                throw ex;
            }catch (Exception e){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Validates a stay from dateIni to dateEnd for the member and returns the whole envelope. The
     * dates are passed to the proxy exactly as given, with no format check in this method.
     */
    public ClubServerResponse<List<ClubHotelResponse>> getRoomsAvalaible(Activity activity, String dateIni, String dateEnd, String idMember ) throws  IOException, TimeOutException, ServerDataException{
        if(activity != null) {
            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {

                // The club id and user key go before the two dates, and the member id goes after
                // them.
                String serverResult = proxy.getDateInitEndHotelValidateAction(serverActionRoomsHotel, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), dateIni, dateEnd, idMember, "223", serverDeviceValue, clubContext.getUserType());
                if((serverResult != null && !TextUtils.isEmpty(serverResult))) {
                    if(mMapper != null) {
                        ClubServerResponse<List<ClubHotelResponse>> serverResponse = mMapper.readValue(serverResult, new TypeReference<ClubServerResponse<List<ClubHotelResponse>>>(){});
                        if(!serverResponse.status){
                            throw new ServerDataException("" + " " + serverResponse.message);
                        }
                        return serverResponse;
                    }
                }

            } catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            } catch (IOException ex){
                throw ex;
            } catch (ServerDataException ex){
                throw ex;
            }catch (Exception e){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists the member's hotel guests from getmisinvitadoshotel. It has the same flow and null
     * cases as getStudents but returns data directly.
     */
    public List<ClubHotelGuess> getGuestHotel(Activity activity, String idMember) throws  IOException, ClubServiceClient.TimeOutException, ServerDataException{
        if(activity != null) {
            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {

                String serverResult = proxy.getServerMemberAction(serverActionGuestHotel, clubContext.getCurrentIdClub(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if((serverResult != null && !TextUtils.isEmpty(serverResult))) {
                    if(mMapper != null) {
                        ClubServerResponse<List<ClubHotelGuess>> serverResponse = mMapper.readValue(serverResult, new TypeReference<ClubServerResponse<List<ClubHotelGuess>>>(){});

                        if(!serverResponse.status){
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                        return serverResponse.data;
                    }
                }

            } catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            } catch (IOException ex){
                throw ex;
            } catch (ServerDataException ex){
                throw ex;
            }catch (Exception e){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Sends a hotel reservation as a form POST built by the caller. The common fields are added to
     * that same map, so the caller's map is changed by the call.
     */
    public ClubServerResponse sendPostHotelResAction(Context context, MultiValueMap multiValueMap) throws IOException, JsonProcessingException, TimeOutException, ServerDataException{
        try {
            // context is not null-checked. A null context, or one whose application is not a
            // ClubApplication, fails inside the try and comes back as TimeOutException.
            ClubContext clubContext = ((ClubApplication)context.getApplicationContext()).getContext();
            // MultiValueMap.add appends rather than replaces, so reusing one map for a second call
            // leaves each common key with two values.
            multiValueMap.add("IDClub", clubContext.getCurrentIdClub());
            multiValueMap.add(serverAppVersion, "223");
            multiValueMap.add(serverDevice, serverDeviceValue);
            multiValueMap.add(serverTypeApp, clubContext.getUserType());
            // LANG comes from the current locale language, whereas most GET methods send no
            // language at all.
            multiValueMap.add("LANG", clubContext.getCurrentLocaleLanguage());

            String serverResult = proxy.setServerPost(multiValueMap);
            if((serverResult != null && !TextUtils.isEmpty(serverResult))) {
                if(mMapper != null) {
                    // The data is read as a list of ClubHotelReservation, and the envelope holding
                    // it is what the caller receives.
                    ClubServerResponse<List<ClubHotelReservation>> serverResponse = mMapper.readValue(serverResult, new TypeReference<ClubServerResponse<List<ClubHotelReservation>>>(){});
                    if(!serverResponse.status){
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }
                    return serverResponse;
                }
            }
        } catch (JsonProcessingException je){
            // The catches run in a different order from the GET methods but behave the same,
            // because JsonProcessingException is still checked before its parent IOException.
            Log.d("json_Error",je.toString());
        } catch (ServerDataException ex){
            throw ex;
        }catch (IOException e){
            throw e;
        }catch (Exception e){
            throw new ClubServiceClient.TimeOutException();
        }

        return null;
    }

    /**
     * Uses the same POST flow as sendPostHotelResAction, but reads the context from gContext and
     * expects a single HotelOnlyDay object as data. When gContext is null, the map is left
     * untouched and the result is null.
     */
    public  ClubServerResponse<HotelOnlyDay> verifyOnlyDayResAction(MultiValueMap multiValueMap) throws IOException, JsonProcessingException, TimeOutException, ServerDataException{
        try {
           if(gContext != null) {
               ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
               // The same five common fields are appended here, so a map already holding any of
               // them ends up with duplicate values.
               multiValueMap.add("IDClub", clubContext.getCurrentIdClub());
               multiValueMap.add(serverAppVersion, "223");
               multiValueMap.add(serverDevice, serverDeviceValue);
               multiValueMap.add(serverTypeApp, clubContext.getUserType());
               multiValueMap.add("LANG", clubContext.getCurrentLocaleLanguage());

               String serverResult = proxy.setServerPost(multiValueMap);
               if ((serverResult != null && !TextUtils.isEmpty(serverResult))) {
                   if (mMapper != null) {
                       ClubServerResponse<HotelOnlyDay> serverResponse = mMapper.readValue(serverResult, new TypeReference<ClubServerResponse<HotelOnlyDay>>() {
                       });
                       if (!serverResponse.status) {
                           throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                       }
                       return serverResponse;
                   }
               }
           }
        } catch (JsonProcessingException je){
            Log.d("json_Error",je.toString());
        } catch (ServerDataException ex){
            throw ex;
        }catch (IOException e){
            throw e;
        }catch (Exception e){
            throw new ClubServiceClient.TimeOutException();
        }

        return null;
    }

    /**
     * Lists the member's hotel reservations. idMemb and idRes are both forwarded to
     * getServerMemberActionIdReservation without checks, after the club id.
     */
    public List<ClubHotelMemReservation>  getHotelMemberReservations(String idMemb, String idRes) throws  IOException, TimeOutException, ServerDataException{
        if(gContext != null) {
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try {

                String serverResult = proxy.getServerMemberActionIdReservation(serverActionHotelResMember, clubContext.getCurrentIdClub(), idMemb, idRes, "223", serverDeviceValue, clubContext.getUserType());
                if((serverResult != null && !TextUtils.isEmpty(serverResult))) {
                    if(mMapper != null) {
                        ClubServerResponse<List<ClubHotelMemReservation>> serverResponse = mMapper.readValue(serverResult, new TypeReference<ClubServerResponse<List<ClubHotelMemReservation>>>(){});
                        if(!serverResponse.status){
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                        return serverResponse.data;
                    }
                }

            } catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            } catch (IOException ex){
                throw ex;
            } catch (ServerDataException ex){
                throw ex;
            }catch (Exception e){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

   /**
    * Fetches the available hotel dates for the member in ClubContext. The type argument is
    * optional and only selects the kind of booking sent to the server.
    */
   public List<ClubHotelDate> getAvailableHotelDates(ClubHotelResType type) throws  IOException, TimeOutException, ServerDataException{
       if(gContext != null) {
           ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
           // This is resolved before the try, so a failure here propagates directly rather than as
           // TimeOutException.
           String idMember = clubContext.getMemberInfo(null).idMember;
           // memType stays empty unless type names one of the two known kinds. The match ignores
           // case but the sent value is normalised, so ESTADIA sends Estadia and Suite sends an
           // empty string.
           String memType = "";
           if (type != null && type.type != null) {
               if (type.type.equalsIgnoreCase("Estadia")) {
                   memType = "Estadia";
                   }
                else if (type.type.equalsIgnoreCase("Pasadia")) {
                       memType = "Pasadia";
                   }
               }
            try {
                // The argument order is the action, club, memType, user key and member, followed
                // by the common version, device and user-type values.
                String serverResult = proxy.getHotelAvailableDates(serverActionAvailableDatesHotel, clubContext.getCurrentIdClub(), memType, clubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if ((serverResult != null && !TextUtils.isEmpty(serverResult))) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHotelDate>> serverResponse = mMapper.readValue(serverResult, new TypeReference<ClubServerResponse<List<ClubHotelDate>>>() {
                        });
                        if (!serverResponse.status) {
                            // Like getConfigHotel, the exception carries the bare server message.
                            throw new ServerDataException(serverResponse.message);
                        }
                        if (serverResponse.data == null) {
                            return null;
                        }
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException je) {
                Log.d("json_Error", je.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            }catch (Exception e){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches the member's notifications from getnotificaciones. It follows the Activity-based
     * flow of getStudents and returns data directly, which may be null.
     */
    public List<ClubNotification> getNotificationsUser(Activity activity, String idMember) throws  IOException, TimeOutException, ServerDataException{
        if(activity != null) {

            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();

            try {
                // Only the club, the member and the common values are sent; no user key is
                // included.
                String serverResult = proxy.getServerMemberAction(serverActionMemberNotification, clubContext.getCurrentIdClub(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if((serverResult != null && !TextUtils.isEmpty(serverResult))) {
                    if(mMapper != null) {

                        ClubServerResponse<List<ClubNotification>> serverResponse = mMapper.readValue(serverResult, new TypeReference<ClubServerResponse<List<ClubNotification>>>(){});
                        if(!serverResponse.status){
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                        return serverResponse.data;
                    }
                }

            } catch (JsonProcessingException je){
                Log.d("json_Error",je.toString());
            } catch (IOException ex){
                throw ex;
            } catch (ServerDataException ex){
                throw ex;
            }catch (Exception e){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;

    }

    /**
     * Posts a payment form and parses data as a PayReservationRes. It shares the field-adding,
     * map-mutating and error flow of sendPostHotelResAction, including the missing null check on
     * context.
     */
    public ClubServerResponse sendPostPayAction(Context context, MultiValueMap multiValueMap) throws IOException, JsonProcessingException, TimeOutException, ServerDataException{
        try {
            ClubContext clubContext = ((ClubApplication)context.getApplicationContext()).getContext();
            multiValueMap.add("IDClub", clubContext.getCurrentIdClub());
            multiValueMap.add(serverAppVersion, "223");
            multiValueMap.add(serverDevice, serverDeviceValue);
            multiValueMap.add(serverTypeApp, clubContext.getUserType());
            multiValueMap.add("LANG", clubContext.getCurrentLocaleLanguage());

            String serverResult = proxy.setServerPost(multiValueMap);
            if((serverResult != null && !TextUtils.isEmpty(serverResult))) {
                if(mMapper != null) {
                    // An unparseable reply is logged and the method returns null, so callers must
                    // handle null as well as the declared exceptions.
                    ClubServerResponse<PayReservationRes> serverResponse = mMapper.readValue(serverResult, new TypeReference<ClubServerResponse<PayReservationRes>>(){});
                    if(!serverResponse.status){
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }
                    return serverResponse;
                }
            }
        } catch (JsonProcessingException je){
            Log.d("json_Error",je.toString());
        } catch (ServerDataException ex){
            throw ex;
        }catch (IOException e){
            throw e;
        }catch (Exception e){
            throw new ClubServiceClient.TimeOutException();
        }

        return null;
    }

    /*
     * Wraps the club back end's REST calls for classifieds, contact comments, submodules, web-view
     * modules, payment validation and guest or contractor access records, turning each raw JSON reply
     * into typed objects. Every method follows one path: get the ClubContext from the application,
     * pass the club id, user type, device value and other session values to a proxy call, parse the
     * text with the shared ObjectMapper into a ClubServerResponse, then check status and data.
     * Malformed JSON is logged and yields null, transport IOExceptions propagate, and server-reported
     * failures become ServerDataException. Any other exception inside the try becomes
     * TimeOutException. The proxy, context and mapper fields are shared by all calls and must be set
     * before any call is made.
     */
    /**
    * All list calls return the server's data only after both the status and the data have been
    * checked. The validate calls instead hand back the whole envelope, and the caller has to
    * interpret it.
    */
    /**
     * Returns null when gContext or the mapper is null, when the body is empty, or when the JSON
     * cannot be parsed. Throws ServerDataException when the status is false or the data is
     * missing, so a non-null result is always the server's list.
     */
    public List<ClassifiedCategory> getCategoriesClassified(String serviceId)
            throws IOException, ClubServiceClient.TimeOutException,
            ClubServiceClient.ServerDataException {
        if (gContext!=null) {
            ClubContext mContext = ((ClubApplication) (gContext
                    .getApplicationContext())).getContext();
            // The member id is read before the try. Any exception thrown while reading it
            // therefore reaches the caller as-is instead of becoming TimeOutException.
            String memberId = mContext.getMemberInfo(null).idMember;
            try {
                // Arguments are positional: action, service id, club id, web-service user key,
                // member id, the fixed "223" value, device and user type. Swapping two of them
                // changes what the server receives without any compile error, because all are
                // strings.
                String serverResponse = proxy.getServerMemberUserActionModuleID(
                        serverActionCategoryClassifieds, serviceId,
                        mContext.getCurrentIdClub(),
                        mContext.getKeyParamWSUserId(), memberId,
                        "223",
                        serverDeviceValue, mContext.getUserType());
                // TextUtils.isEmpty treats null as empty. A null or empty body skips parsing, and
                // the method falls through to return null.
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        // The anonymous TypeReference subclass keeps the full generic type.
                        // Jackson can then build ClassifiedCategory elements inside the envelope
                        // instead of untyped maps.
                        ClubServerResponse<List<ClassifiedCategory>> response = mMapper
                                .readValue(serverResponse,
                                        new TypeReference<ClubServerResponse<List<ClassifiedCategory>>>() {
                                        });
                        // A false status means the server rejected the request, and its message is
                        // carried into the exception.
                        if (!response.status) {
                            throw new ServerDataException(
                                    serverErrorResponse + " "
                                            + response.message);
                        } else {
                            // A true status with no data is also treated as a failure, so a
                            // successful reply never reaches the caller as null.
                            if (response.data==null) {
                                throw new ServerDataException(
                                        serverErrorResponse + " "
                                                + response.message);
                            }else{
                                return response.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // JsonProcessingException extends IOException, so this catch must stay before the
                // IOException one. Malformed JSON is only logged, and the method then returns
                // null.
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                // Other I/O failures from the proxy or the mapper reach the caller unchanged.
                throw e;
            } catch (ServerDataException e) {
                // Rethrown here so the catch-all below does not turn the server's own failure into
                // TimeOutException.
                throw e;
            }catch (Exception e) {
                // Everything else inside the try, such as a runtime exception from the proxy, is
                // reported as TimeOutException. The original cause is dropped.
                throw new TimeOutException();
            }
        }
        // Reached when gContext or the mapper is null, when the body is empty, or when parsing
        // failed.
        return null;
    }
    /**
     * Fetches one page of classifieds, filtered by category, search text and location. It follows
     * the same null, empty and exception rules as the category call, but its ServerDataException
     * carries only the server message.
     */
    public List<Classified> getClassifieds(String offset ,String limit ,String category
            ,String search ,String locationId)
            throws IOException, ClubServiceClient.TimeOutException,
            ClubServiceClient.ServerDataException {
        if (gContext!=null) {
            ClubContext mContext = ((ClubApplication) (gContext
                    .getApplicationContext())).getContext();
            // Read outside the try, so a failure here is not converted to TimeOutException.
            String memberId = mContext.getMemberInfo(null).idMember;
            try {
                // The proxy takes limit before offset, the reverse of this method's parameter
                // order. The positions here must follow getClassified's signature, not the order
                // of the method's own parameters.
                String serverResponse = proxy.getClassified(
                        serverActionClassifieds, locationId,
                        mContext.getCurrentIdClub(),
                        limit, offset, category,
                        mContext.getKeyParamWSUserId(), search, memberId,
                        "223",
                        serverDeviceValue, mContext.getUserType());
                // A null or empty body skips parsing and returns null.
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        ClubServerResponse<List<Classified>> response = mMapper
                                .readValue(serverResponse,
                                        new TypeReference<ClubServerResponse<List<Classified>>>() {
                                        });
                        // Failure status and missing data both raise ServerDataException with the
                        // bare server message.
                        if (!response.status) {
                            throw new ServerDataException(
                                    response.message);
                        } else {
                            if (response.data==null) {
                                throw new ServerDataException(
                                        response.message);
                            }else{
                                return response.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Bad JSON is logged and the call yields null, so callers cannot tell it apart
                // from an empty body.
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    /**
     * Asks the server to validate a reservation payment and returns the whole envelope without
     * checking status or data, so the caller must read status and message itself. Returns null
     * when the Activity or the mapper is null, the body is empty, or the JSON is invalid. It never
     * throws ServerDataException.
     */
    public ClubServerResponse validatePayReservation(Activity mActivity
            ,String paramsSrt,String reservationIdActivity)
            throws IOException, ClubServiceClient.TimeOutException {
        if (mActivity!=null) {
            // The context comes from the Activity's Application rather than from gContext, so this
            // call works even while gContext is null. An application that is not a ClubApplication
            // throws ClassCastException, which is outside the try and therefore not wrapped.
            ClubContext mContext = ((ClubApplication) (mActivity
                    .getApplication())).getContext();
            try {
                // Only the reservation id, action, club id, paramsSrt, the fixed value, device and
                // user type are sent. No member id or web-service user key goes with this call.
                String serverResponse = proxy.validatePayReservation(
                        reservationIdActivity, serverActionValidatePayRes,
                        mContext.getCurrentIdClub(), paramsSrt,
                        "223",
                        serverDeviceValue, mContext.getUserType());
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        ClubServerResponse clubServerResponse = mMapper
                                .readValue(serverResponse, new TypeReference<ClubServerResponse>() {});
                        return clubServerResponse;
                    }
                }
            } catch (JsonProcessingException e) {
                // Invalid JSON is logged and the method returns null.
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Validates a delivery order payment for a store and module, using gContext for the session.
     * Like the other validate calls, it returns the envelope unchecked, or null when the context
     * or mapper is missing, the body is empty or the JSON is bad.
     */
    public ClubServerResponse validatePayDelivery(String storeId,String paramsSrt
            ,String moduleId,String orderID)
            throws IOException, ClubServiceClient.TimeOutException {
        if (gContext!=null) {
            ClubContext mContext = ((ClubApplication) (gContext
                    .getApplicationContext())).getContext();
            try {
                // Positional order: module id, store id, order id, club id, web-service user key,
                // paramsSrt, the fixed value, device and user type.
                String serverResponse = proxy.validatePayDelivery(
                        moduleId, storeId,orderID,mContext.getCurrentIdClub(),
                        mContext.getKeyParamWSUserId(),
                        paramsSrt,"223",
                        serverDeviceValue, mContext.getUserType());
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        ClubServerResponse clubServerResponse = mMapper
                                .readValue(serverResponse, new TypeReference<ClubServerResponse>() {});
                        return clubServerResponse;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Uses the memberId given by the caller instead of the session member. Like the other validate
     * calls, it returns the envelope without reading its status.
     */
    public ClubServerResponse validatePayEvent(String category,String memberId,String eventId
            ,String orderId,String paramsSrt,String pass)
            throws IOException, ClubServiceClient.TimeOutException {
        if (gContext!=null) {
            ClubContext mContext = ((ClubApplication) (gContext
                    .getApplicationContext())).getContext();
            try {
                // eventId leads, then category, order id, paramsSrt and pass, followed by club id
                // and member id. The positions must match validatePayEvent on the proxy.
                String serverResponse = proxy.validatePayEvent(eventId,
                        category,orderId,paramsSrt,pass
                        ,mContext.getCurrentIdClub(),
                        memberId,"223",
                        serverDeviceValue, mContext.getUserType());
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        ClubServerResponse clubServerResponse = mMapper
                                .readValue(serverResponse, new TypeReference<ClubServerResponse>() {});
                        return clubServerResponse;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    /**
     * Same flow as validatePayReservation, but keyed by room id and sent with the hotel action
     * name. The Activity supplies the context.
     */
    public ClubServerResponse validatePayHotel(Activity mActivity
            ,String paramsSrt,String idRoom)
            throws IOException, ClubServiceClient.TimeOutException {
        if (mActivity!=null) {
            ClubContext mContext = ((ClubApplication) (mActivity
                    .getApplication())).getContext();
            try {
                // The room id takes the first position, where the reservation call puts its
                // reservation id.
                String serverResponse = proxy.validatePayHotel(
                        idRoom, serverActionValidatePayHotel,
                        mContext.getCurrentIdClub(), paramsSrt,
                        "223",
                        serverDeviceValue, mContext.getUserType());
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        ClubServerResponse clubServerResponse = mMapper
                                .readValue(serverResponse, new TypeReference<ClubServerResponse>() {});
                        // Returned even when status is false, so the caller decides what a failed
                        // validation means.
                        return clubServerResponse;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns a page of comments for contact id, filtered by search. Only status is checked, so a
     * successful reply without data returns null, the same result as an empty body or bad JSON.
     */
    public List<ClubContactComment> getContactComments(String id, String search ,String limit
            ,String offset)
            throws IOException, ClubServiceClient.TimeOutException,
            ClubServiceClient.ServerDataException {
        if (gContext!=null) {
            ClubContext mContext = ((ClubApplication) (gContext
                    .getApplicationContext())).getContext();
            String memberId = mContext.getMemberInfo(null).idMember;
            try {
                // limit comes before offset here, and the contact id follows both.
                String serverResponse = proxy.getContactComments(
                        limit, offset, id, search, mContext.getCurrentIdClub(),
                        mContext.getKeyParamWSUserId(), memberId,
                        "223",
                        serverDeviceValue, mContext.getUserType());
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        ClubServerResponse<List<ClubContactComment>> contactCommentsResponse = mMapper.readValue(serverResponse,
                                new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {});
                        // Unlike the classified calls, data is returned without a null check when
                        // status is true.
                        if (contactCommentsResponse.status) {
                            return contactCommentsResponse.data;
                        } else {
                            throw new ServerDataException(
                                    contactCommentsResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    /**
     * Lists the submodules of moduleID for pCode. Like getContactComments it checks only status,
     * so callers must handle a null list from a successful reply.
     */
    public List<ClubSubmodule> getSubModules(String moduleID,String pCode)
            throws IOException, ClubServiceClient.TimeOutException,
            ClubServiceClient.ServerDataException {
        if (gContext != null) {
            ClubContext mContext = ((ClubApplication) (gContext
                    .getApplicationContext())).getContext();
            try {
                // Module id and user key come before the action name in this proxy call, unlike
                // most others, where the action leads.
                String serverResponse = proxy.getSubmodules(
                        moduleID,mContext.getKeyParamWSUserId(),pCode,
                        serverGetSubmodules, mContext.getCurrentIdClub(),
                        "223",
                        serverDeviceValue, mContext.getUserType());
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        ClubServerResponse<List<ClubSubmodule>> submoduleResponse = mMapper.readValue(serverResponse,
                                new TypeReference<ClubServerResponse<List<ClubSubmodule>>>() {});
                        if (submoduleResponse.status) {
                            return submoduleResponse.data;
                        } else {
                            throw new ServerDataException(
                                    submoduleResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    /**
     * Returns the first web-view entry in the server's list, or null when the list is missing or
     * empty. Status is not read, and no ServerDataException is thrown.
     */
    public ClubWebView getWebViewModuleInfo(Activity mActivity
            ,String params,String moduleId)
            throws IOException, ClubServiceClient.TimeOutException {

        if (mActivity!=null) {
            ClubContext mContext = ((ClubApplication) (mActivity
                    .getApplication())).getContext();
            try {
                // params is sent as given. The module id leads and the action name follows.
                String serverResponse = proxy.getModuleMemberInfo(moduleId,
                        serverActionWebModule,
                        params,
                        mContext.getCurrentIdClub(),
                        "223",
                        serverDeviceValue, mContext.getUserType());
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        // Parsed as a list even though only one item is used. For example, a reply
                        // with three entries yields only the first.
                        ClubServerResponse<List<ClubWebView>> response = mMapper.readValue(serverResponse,
                                new TypeReference<ClubServerResponse<List<ClubWebView>>>() {});
                        // Both data checks must pass before get(0). An empty list falls through to
                        // null instead of throwing IndexOutOfBoundsException, which the catch-all
                        // would otherwise turn into TimeOutException.
                        if (true&(null!=response.data)&&(response.data.size()>0)) {
                            return response.data.get(0);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    /**
     * Returns one page of guest entry and exit records, starting at offset, for the active
     * service. A failure status or missing data becomes ServerDataException.
     */
    public List<ClubHistoryGuest> getHistoryGuestV1(Activity mActivity, String offset ,String serviceActive)
            throws IOException, ClubServiceClient.TimeOutException,
            ClubServiceClient.ServerDataException {
        if (mActivity != null) {
            ClubContext mContext = ((ClubApplication) (mActivity
                    .getApplication())).getContext();
            try {
                // serviceActive leads, then the action and the offset. No member id or user key is
                // sent.
                String serverResponse = proxy.getHistoryGuestv1(
                        serviceActive,serverActionHistoryGuestV1,
                        offset,
                        mContext.getCurrentIdClub(),
                        "223",
                        serverDeviceValue, mContext.getUserType());
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        ClubServerResponse<List<ClubHistoryGuest>> response = mMapper
                                .readValue(serverResponse,
                                        new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                                        });
                        if (!response.status) {
                            throw new ServerDataException(
                                    response.message);
                        } else {
                            if (response.data==null) {
                                throw new ServerDataException(
                                        response.message);
                            }else{
                                return response.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    /**
     * Lists guest invitation types for the active service, using the Activity for context. A
     * failure status or missing data becomes ServerDataException with the bare server message.
     */
    public List<ClubAccessGuestType> getGuestTypeListV1(Activity mActivity, String offset ,String serviceActive)
            throws IOException, ClubServiceClient.TimeOutException,
            ClubServiceClient.ServerDataException {
        if (mActivity!=null) {
            ClubContext mContext = ((ClubApplication) (mActivity
                    .getApplication())).getContext();
            try {
                // Same argument positions as the V1 history call, but sent through
                // getAccessGuestTypeListV1 with its own action name.
                String serverResponse = proxy.getAccessGuestTypeListV1(
                        serviceActive,serverActionGetAccessGuestTypeListV1,
                        offset,
                        mContext.getCurrentIdClub(),
                        "223",
                        serverDeviceValue, mContext.getUserType());
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        ClubServerResponse<List<ClubAccessGuestType>> response = mMapper
                                .readValue(serverResponse,
                                        new TypeReference<ClubServerResponse<List<ClubAccessGuestType>>>() {
                                        });
                        if (!response.status) {
                            throw new ServerDataException(
                                    response.message);
                        } else {
                            if (response.data==null) {
                                throw new ServerDataException(
                                        response.message);
                            }else{
                                return response.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    /**
     * Same shape as getHistoryGuestV1, but sent through getHistoryGuestv2 with a different action
     * name. Both return ClubHistoryGuest lists.
     */
    public List<ClubHistoryGuest> getHistoryGuestV2(Activity mActivity, String offset ,String serviceActive)
            throws IOException, ClubServiceClient.TimeOutException,
            ClubServiceClient.ServerDataException {
        if (mActivity != null) {
            ClubContext mContext = ((ClubApplication) (mActivity
                    .getApplication())).getContext();
            try {
                // serviceActive, action, offset, then the session values, in this order.
                String serverResponse = proxy.getHistoryGuestv2(
                        serviceActive,serverActionHistoryGuestV2,
                        offset,
                        mContext.getCurrentIdClub(),
                        "223",
                        serverDeviceValue, mContext.getUserType());
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        ClubServerResponse<List<ClubHistoryGuest>> response = mMapper
                                .readValue(serverResponse,
                                        new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                                        });
                        if (!response.status) {
                            throw new ServerDataException(
                                    response.message);
                        } else {
                            if (response.data==null) {
                                throw new ServerDataException(
                                        response.message);
                            }else{
                                return response.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Posts caller-built parameters instead of calling a dedicated proxy method. mActivity is not
     * read, so nothing is checked before the request.
     */
    public List<ClubAccessGuestType> getGuestTypeListAccessV2(Activity mActivity,MultiValueMap params)
            throws IOException, ClubServiceClient.TimeOutException,
            ClubServiceClient.ServerDataException {
        try {

            // putAll adds the general post parameters to the caller's map and changes that map.
            // For a key present in both, the general value list replaces the caller's, because
            // Map.putAll overwrites. A null params throws NullPointerException here, which becomes
            // TimeOutException.
            params.putAll(getPostGeneralParams());
            String serverResponse;

            // setServerPost receives only the map, so every value the server needs, including any
            // action name, must already be in it.
            serverResponse = proxy.setServerPost(params);

            // Only emptiness is tested, and TextUtils.isEmpty also covers null.
            if (!TextUtils.isEmpty(serverResponse)) {
                if (null != mMapper) {
                    ClubServerResponse<List<ClubAccessGuestType>> response = mMapper
                            .readValue(serverResponse,
                                    new TypeReference<ClubServerResponse<List<ClubAccessGuestType>>>() {
                                    });
                    // A failed status gets the serverErrorResponse prefix before the message,
                    // while the missing-data failure below uses the bare message.
                    if (!response.status) {
                        throw new ServerDataException(
                                serverErrorResponse + " "
                                        + response.message);
                    } else {
                        if (response.data==null) {
                            throw new ServerDataException(
                                    response.message);
                        }else{
                            return response.data;
                        }
                    }
                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error",e.toString());
        } catch (ServerDataException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    /**
     * The parameter order is (serviceActive, offset), the reverse of the guest history calls'
     * (offset, serviceActive). Callers must match it.
     */
    public List<ClubHistoryGuest> getHistoryContractor(Activity mActivity,String serviceActive,String offset)
            throws IOException, ClubServiceClient.TimeOutException,
            ClubServiceClient.ServerDataException {
        if (mActivity!=null) {
            ClubContext mContext = ((ClubApplication) (mActivity
                    .getApplication())).getContext();
            try {
                // offset leads, then the action, then serviceActive. The positions must follow
                // getHistoryContractors.
                String serverResponse = proxy.getHistoryContractors(
                        offset,serverActionHistoryContractors,
                        serviceActive,
                        mContext.getCurrentIdClub(),
                        "223",
                        serverDeviceValue, mContext.getUserType());
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        ClubServerResponse<List<ClubHistoryGuest>> response = mMapper
                                .readValue(serverResponse,
                                        new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                                        });
                        // A failure status or missing data raises ServerDataException with the
                        // bare server message.
                        if (!response.status) {
                            throw new ServerDataException(
                                    response.message);
                        } else {
                            if (response.data==null) {
                                throw new ServerDataException(
                                        response.message);
                            }else{
                                return response.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    /**
     * Lists contractor invitation types for the active service, using gContext and the session
     * member id. An exception while reading the member id escapes before the try.
     */
    public List<ClubAccessGuestType> getGuestTypeListContractor(String offset,String serviceActive)
            throws IOException, ClubServiceClient.TimeOutException,
            ClubServiceClient.ServerDataException {
        if (gContext!=null) {
            ClubContext mContext = ((ClubApplication) (gContext
                    .getApplicationContext())).getContext();
            String memberId = mContext.getMemberInfo(null).idMember;
            try {
                // The member id sits between offset and club id in this call.
                String serverResponse = proxy.getAccessGuestTypeListContractor(
                        serviceActive,serverActionContractorsGuestTypeList,
                        offset,
                        memberId,
                        mContext.getCurrentIdClub(),
                        "223",
                        serverDeviceValue, mContext.getUserType());
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        ClubServerResponse<List<ClubAccessGuestType>> response = mMapper
                                .readValue(serverResponse,
                                        new TypeReference<ClubServerResponse<List<ClubAccessGuestType>>>() {
                                        });
                        if (!response.status) {
                            throw new ServerDataException(
                                    response.message);
                        } else {
                            if (response.data==null) {
                                throw new ServerDataException(
                                        response.message);
                            }else{
                                // Reached only with a true status and non-null data.
                                return response.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    /**
     * Looks up documentId for the current club and member. A false status throws
     * ServerDataException, but a true status returns data even when it is null, so callers must
     * null-check.
     */
    public ClubAccessResponse verifyDocument(Activity mActivity,String documentId)
            throws IOException, ClubServiceClient.TimeOutException,
            ClubServiceClient.ServerDataException {
        if (mActivity!=null) {
            ClubContext mContext = ((ClubApplication) (mActivity
                    .getApplication())).getContext();
            try {
                // The member id is read inside the try here, so a failure while reading it becomes
                // TimeOutException instead of propagating as it does in the list calls.
                String serverResponse = proxy.getGuestDocument(
                        serverActionVerifyDocument,documentId,
                        mContext.getCurrentIdClub(),
                        "223",
                        serverDeviceValue, mContext.getUserType(),
                        mContext.getKeyParamWSUserId(),
                        mContext.getMemberInfo(null).idMember);
                if (null != serverResponse & !TextUtils.isEmpty(serverResponse)) {
                    if (null != mMapper) {
                        // data is a single ClubAccessResponse object rather than a list.
                        ClubServerResponse<ClubAccessResponse> response = mMapper
                                .readValue(serverResponse,
                                        new TypeReference<ClubServerResponse<ClubAccessResponse>>() {
                                        });
                        if (!response.status) {
                            throw new ServerDataException(
                                    response.message);
                        } else {
                            return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        // Reached when the Activity or the mapper is null, when the body is empty, or when parsing
        // failed.
        return null;
    }

    /*
     * Fetches configuration and member data from the club backend for the current club and user, each
     * public method making one request and decoding its JSON reply. Every method follows the same
     * path: get the ClubContext from the application, pass the club id, user key, user type and device
     * string to one proxy method, then read the reply with mMapper into a ClubServerResponse wrapper
     * whose status flag decides between returning data and throwing ServerDataException. The methods
     * share the fields proxy, mMapper and gContext. These must be set before a call: with gContext
     * null (or a null Activity argument), a method returns null without making a request.
     */

    /**
     * Returns the PQR state list for the signed-in member. Returns null when gContext is unset,
     * the reply is empty, mMapper is null or the JSON cannot be parsed. Throws ServerDataException
     * when the server reports status false.
     */
    public List<ClubPQRState> getPQRStates () throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            List<ClubPQRState> result = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            // This read is outside the try, so an unchecked exception thrown here reaches the
            // caller unchanged instead of being turned into TimeOutException.
            String idMemberUser = clubContext.getMemberInfo(null).idMember;
            try {
                String responseString = proxy.getServerMemberUserAction(serverActionGetPQRStates,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, "223", serverDeviceValue,
                        clubContext.getUserType());

                // A null or empty reply leaves result null, so callers get null rather than an
                // exception.
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    // The anonymous TypeReference subclass keeps the full generic type at runtime,
                    // letting Jackson build ClubPQRState elements inside the wrapper instead of
                    // plain maps.
                    ClubServerResponse<List<ClubPQRState>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubPQRState>>>() {
                    });
                    // With status false the data field is ignored and the server's message travels
                    // in the exception. A message may be null if the reply has none.
                    if (!response.status) throw new ServerDataException(response.message);

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                // JsonProcessingException extends IOException, so this catch must come before the
                // IOException one. Reversed, the compiler would reject it as unreachable. A
                // malformed reply is only logged, and the method returns null.
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                // Every other exception, unchecked ones included, is reported as a timeout
                // whatever its real cause.
                throw new ClubServiceClient.TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Like getPQRStates, but takes its ClubContext from the Activity's application, so it works
     * while gContext is null. startDate and endDate are passed through unchanged, and no member id
     * is sent.
     */
    public List<ClubSchedule> getSchedule (Activity activity, String startDate, String endDate) throws IOException, TimeOutException, ServerDataException
    {
        if (activity != null )   {
            List<ClubSchedule> result = null;
            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String responseString = proxy.getServerDateMemberAction(serverActionSchedule,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        startDate, endDate, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubSchedule>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubSchedule>>>() {
                    });
                    if (!response.status) throw new ServerDataException(response.message);

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }


            return result;
        }
        return null;
    }

    /**
     * Looks up one reservation and returns only the first element of the list the server sends
     * back. The reservation, employee and booking status arguments are forwarded as given, and the
     * user key is not sent.
     */
    public ClubMyReservation getReservationEmployeeById(String reservationID,String employeeId,String bookingStatus) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubMyReservation resultItem = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                // Unlike most methods here, the member id is read inside the try. An unchecked
                // failure while reading it therefore becomes TimeOutException.
                String idMemberUser = clubContext.getMemberInfo(null).idMember;
                String responseString = proxy.getServerEmployeeMemberActionIdReservation(serverActionMemberReservations,
                        clubContext.getCurrentIdClub(), reservationID, idMemberUser, employeeId,
                        "223",serverDeviceValue,bookingStatus, clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                    });
                    // An empty list counts as a server error. For example, status true with data
                    // [] gives size 0, so ServerDataException is thrown with whatever message the
                    // reply carried. Without this check, get(0) would throw and be reported as a
                    // timeout.
                    if (!response.status || response.data == null || response.data.size() <= 0) throw new ServerDataException(response.message);

                    resultItem = response.data.get(0);
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
            return resultItem;
        }
        return null;
    }

    /**
     * The server returns the mail result as a list, and only its first element is returned. An
     * empty or missing list throws ServerDataException. searchString is forwarded untouched,
     * together with the member id.
     */
    public ClubMailResponse getMails (String searchString) throws IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubMailResponse result = null;
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMemberUser = clubContext.getMemberInfo(null).idMember;
            try {
                String responseString = proxy.getServerQueryAction(serverGetMail,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, searchString, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubMailResponse>> response = mMapper.readValue(responseString,
                            new TypeReference<ClubServerResponse<List<ClubMailResponse>>>() {});
                    if (!response.status || response.data == null || response.data.size() <= 0) {
                        throw new ServerDataException(response.message);
                    }

                    result = response.data.get(0);
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Returns the mail type list as sent. An empty list is returned as is, unlike getMails, which
     * treats an empty list as an error.
     */
    public List<ClubMailType> getMailTypes () throws IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            List<ClubMailType> result = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMemberUser = clubContext.getMemberInfo(null).idMember;
            try {
                String responseString = proxy.getServerMemberUserAction(serverGetMailTypes,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubMailType>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubMailType>>>() {
                    });
                    if (!response.status) throw new ServerDataException(response.message);

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
            return result;
        }
        return null;
    }


    /**
     * Fetches poll or voting entries. campaignType is passed where the other methods pass an
     * action name, so it selects what the server returns. The user key comes before the club id in
     * this call.
     */
    public List<ClubPollResponse> getPollsUser(Activity activity, String campaignId, String searchString, String campaignType) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            List<ClubPollResponse> result = null;
            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String responseString = proxy.getPollsVotings(campaignType, clubContext.getKeyParamWSUserId(),
                        campaignId, searchString, clubContext.getCurrentIdClub(),
                        "223", serverDeviceValue, clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubPollResponse>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubPollResponse>>>() {
                    });
                    if (!response.status) throw new ServerDataException(response.message);

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Sends exactly the same request as getPollsUser but decodes data as a single object instead
     * of a list. The campaignType given must therefore be one whose reply has that shape, or the
     * parse fails and null is returned.
     */
    public ClubPollOtpConfig getPollOtpConfig(Activity activity, String campaignId, String searchString, String campaignType) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubPollOtpConfig result = null;

            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String responseString = proxy.getPollsVotings(campaignType, clubContext.getKeyParamWSUserId(),
                        campaignId, searchString, clubContext.getCurrentIdClub(),
                        "223", serverDeviceValue, clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<ClubPollOtpConfig> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ClubPollOtpConfig>>() {
                    });
                    if (!response.status) throw new ServerDataException(response.message);

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Returns the first entry of the mail configuration list. An empty list is treated as a server
     * error.
     */
    public ClubMailConfig getMailConfig () throws IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubMailConfig result = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMemberUser = clubContext.getMemberInfo(null).idMember;
            try {
                String responseString = proxy.getServerMemberUserAction(serverGetMailConfig,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubMailConfig>> response = mMapper.readValue(responseString,
                            new TypeReference<ClubServerResponse<List<ClubMailConfig>>>() {});
                    if (!response.status || response.data == null || response.data.size() <= 0) {
                        throw new ServerDataException(response.message);
                    }

                    result = response.data.get(0);
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Delegates with empty action and id, which makes the full overload fall back to the news
     * configuration action.
     */
    public  ClubNewsConfig getConfigNews(String searchString) throws  IOException, TimeOutException, ServerDataException {
        return getConfigNews(searchString, "", "");
    }

    /**
     * Returns the first news configuration entry, using action if it is non-empty. No member id is
     * read: searchString is sent in the slot where the member-based methods send the member id.
     */
    public  ClubNewsConfig getConfigNews(String searchString, String action, String idAction) throws  IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubNewsConfig result = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                // For example, getConfigNews("x") passes action "", which TextUtils.isEmpty
                // accepts, so action becomes "getconfiguracionnoticias" while idAction stays "".
                if (TextUtils.isEmpty(action)) action = serverActionGetNewsConfig;
                String responseString = proxy.getServerMemberUserActionModuleID(action, idAction,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        searchString, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubNewsConfig>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubNewsConfig>>>() {
                    });
                    if (!response.status || response.data == null || response.data.size() <= 0) {
                        throw new ServerDataException(response.message);
                    }

                    result = response.data.get(0);
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Unlike getConfigNews, an empty or missing data list is not an error here: the method falls
     * through and returns null. Only status false throws.
     */
    public ClassifiedConfig getClasifiedConfiguration (String searchString) throws IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMemberUser = clubContext.getMemberInfo(null).idMember;
            try {
                // searchString goes in the second slot, where getConfigNews puts idAction, and the
                // member id goes where getConfigNews puts searchString.
                String responseString = proxy.getServerMemberUserActionModuleID(serverClassifiedConfig,  searchString,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClassifiedConfig>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClassifiedConfig>>>() {
                    });
                    if (!response.status) throw new ServerDataException(response.message);

                    // Returns directly from inside the try. Every path that does not return here
                    // ends at the null return below.
                    if (response.data != null && response.data.size() > 0) return response.data.get(0);
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
            return null;
        }
        return null;
    }

    /**
     * Queries by a free parameter and value pair without the user key, and returns a single access
     * object. It needs only the Activity, not gContext.
     */
    public ClubAccessResponse searchGuest(Activity activity, String parameter, String value) throws IOException, TimeOutException, ServerDataException
    {
        if (activity != null) {
            ClubAccessResponse result = null;
            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();

            try {
                String responseString = proxy.getServerQueryActionUser(serverActionSearchTag,
                        clubContext.getCurrentIdClub(), parameter, value, "223",
                        serverDeviceValue, clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<ClubAccessResponse> response = mMapper.readValue(responseString,
                            new TypeReference<ClubServerResponse<ClubAccessResponse>>() {});
                    if (!response.status) {throw new ServerDataException(response.message);}

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }

            return result;
        }
        return null;
    }

    /**
     * The guest configuration arrives as a single object, not a list, so data is returned without
     * any emptiness check and may be null even when status is true.
     */
    public ConfigGuestV1 getConfigGuestV1 () throws IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ConfigGuestV1 result = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMemberUser = clubContext.getMemberInfo(null).idMember;
            try {
                String responseString = proxy.getServerMemberUserAction(serverGetCofigGuest,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<ConfigGuestV1> response = mMapper.readValue(responseString,
                            new TypeReference<ClubServerResponse<ConfigGuestV1>>() {});
                    if (!response.status) throw new ServerDataException(response.message);
                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Returns the dynamic guest form fields as sent. The member id is read inside the try, so a
     * failure there becomes TimeOutException.
     */
    public List<ClubField> getGuestDynamicFields () throws IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            List<ClubField> result = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

            try {
                String idMemberUser = clubContext.getMemberInfo(null).idMember;
                String responseString = proxy.getServerMemberUserAction(serverGetGuestDynamic,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubField>> response = mMapper.readValue(responseString,
                            new TypeReference<ClubServerResponse<List<ClubField>>>() {});
                    if (!response.status) throw new ServerDataException(response.message);

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Same request shape as getGuestDynamicFields with the contractor action. Here the member id
     * is read outside the try, so an unchecked failure while reading it propagates unchanged.
     */
    public List<ClubField> getContractorDynamicFields () throws IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            List<ClubField> result = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMemberUser = clubContext.getMemberInfo(null).idMember;
            try {
                String responseString = proxy.getServerMemberUserAction(serverGetContractorDynamic,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubField>> response = mMapper.readValue(responseString,
                            new TypeReference<ClubServerResponse<List<ClubField>>>() {});
                    // Status false throws, but an empty field list is still returned to the caller
                    // as an empty list.
                    if (!response.status) throw new ServerDataException(response.message);

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
            return result;
        }
        return null;
    }

    /*
     * Wraps calls to the club web service so each returns typed data or a clear exception. Every
     * public method follows the same path. It reads club and user identifiers from the ClubContext
     * held by the ClubApplication. It calls one ClubServiceRestPort operation with an action name, the
     * fixed "223" value and the device value, and gets back a JSON string. It decodes that string with
     * the shared ObjectMapper into a ClubServerResponse envelope and checks its status flag. Failures
     * are sorted into logged JSON errors, rethrown IO or server errors, and TimeOutException for
     * everything else. The proxy and mMapper fields must be set before any call, and so must gContext
     * for the methods that take no Activity.
     */
    /**
    * Holds no per-call state. The only shared state is in the fields below, and every method reads
    * them without changing them, so repeated calls with the same inputs send the same requests.
    */

    /**
     * Fetches the benefit categories for a module through getServerUserActionModuleID. The caller
     * supplies the action. Returns null when gContext or mMapper is null, when the body is empty,
     * or when the JSON cannot be decoded. Throws ServerDataException when the status is false or
     * the data is null.
     */
    public List<BenefitCategory> getCategoriesBenefit(String action,
                                                      String idModule,
                                                      String mobileKey) throws IOException, TimeOutException, ServerDataException {
        List<BenefitCategory> content = null;
        if (gContext != null) {
            // Cast outside the try block, so an application that is not a ClubApplication throws
            // ClassCastException straight to the caller instead of becoming TimeOutException.
            ClubApplication mApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = mApp.getContext();
            try {
                // Club id, WS user key and user type come from the current ClubContext on every
                // call, so a change of club in the context takes effect on the next request
                // without rebuilding this client.
                String respJson = proxy.getServerUserActionModuleID(action,
                        idModule,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        mobileKey,
                        "223",
                        serverDeviceValue,
                        context.getUserType());

                // Null and empty bodies both skip decoding. For example, a body of "" makes
                // TextUtils.isEmpty return true, and the method returns null with no exception.
                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        // The anonymous TypeReference subclass keeps the full generic type at
                        // runtime. Without it, the list elements would be decoded as generic maps
                        // instead of BenefitCategory objects.
                        ClubServerResponse<List<BenefitCategory>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<BenefitCategory>>>() {
                        });
                        // A false status and a true status with null data both throw
                        // ServerDataException with the server's message. Only a non-null list,
                        // which may be empty, is returned.
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            if (resp.data == null) {
                                throw new ServerDataException(resp.message);
                            } else {
                                content = resp.data;
                            }
                        }
                    }
                }

            } catch (JsonProcessingException e) {
                // JsonProcessingException is a subclass of IOException, so this handler must come
                // before the IOException one or it could never be reached. Malformed or mismatched
                // JSON is only logged, and the method returns null.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // Other IO failures from the proxy or the mapper reach the caller unchanged.
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                // Any remaining exception is replaced with TimeOutException, and the original
                // cause and message are not kept.
                throw new TimeOutException();
            }

        }
        // Null on every path except a decoded non-null list.
        return content;
    }

    /**
     * Fetches the benefits in one category through getBenefit. The caller supplies the action,
     * type, WS user id and timeout, and the club id, WS user key and user type are added from the
     * context. It checks the status and data in the same way as getCategoriesBenefit.
     */
    public List<Benefit> getBenefits(String action,
                                     String type,
                                     String idCategory,
                                     String mobileKey,
                                     String wsUserID,
                                     String timeout) throws IOException, TimeOutException, ServerDataException {
        List<Benefit> content = null;
        if (gContext != null) {
            ClubApplication mApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = mApp.getContext();
            try {
                // getBenefit puts mobileKey before idCategory and the caller's wsUserID before the
                // context's WS user key. Swapping any of these same-typed Strings still compiles,
                // but it sends the wrong values.
                String respJson = proxy.getBenefit(action,
                        type,
                        context.getCurrentIdClub(),
                        mobileKey,
                        idCategory,
                        wsUserID,
                        context.getKeyParamWSUserId(),
                        timeout,
                        "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<Benefit>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<Benefit>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            if (resp.data == null) {
                                throw new ServerDataException(resp.message);
                            } else {
                                content = resp.data;
                            }
                        }
                    }
                }

            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * Takes the Application from the given Activity instead of gContext. A null activity skips the
     * request and returns null.
     */
    public MissingObjConfig getMissingObjConfiguration(Activity activity, String mobileKey) throws IOException, TimeOutException, ServerDataException {
        MissingObjConfig content = null;
        if (activity != null) {
            // Activity.getApplication is cast outside the try block, so a ClassCastException
            // escapes unwrapped.
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                String respJson = proxy.getServerMemberUserAction(serverMissingObjConfig,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        mobileKey, "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        // The server wraps the single configuration in a list. Only element 0 is
                        // kept. For example, data [c1, c2] returns c1.
                        ClubServerResponse<List<MissingObjConfig>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<MissingObjConfig>>>() {
                        });
                        if (!resp.status) {
                            // Only a false status throws. Unlike the list methods, a null or empty
                            // data list returns null here, because content stays unset.
                            throw new ServerDataException(resp.message);
                        } else if (resp.data != null && resp.data.size() > 0) {
                            content = resp.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return content;
    }

    /**
     * Fetches the categories for lost objects, using the serverActionCategoryMissing action, and
     * returns the decoded list. It throws ServerDataException when the status is false or the data
     * is null, and returns null in the same cases as getCategoriesBenefit.
     */
    public List<MissingObjCategory> getCategoriesMissingObj(Activity activity, String mobileKey) throws IOException, TimeOutException, ServerDataException {
        List<MissingObjCategory> content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                String respJson = proxy.getServerMemberUserAction(serverActionCategoryMissing,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        mobileKey, "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<MissingObjCategory>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<MissingObjCategory>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            if (resp.data == null) {
                                throw new ServerDataException(resp.message);
                            } else {
                                content = resp.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }


    /**
     * Fetches lost objects for a category in the given order through the dedicated getMissingObj
     * proxy operation. The caller's wsUserID is sent together with the WS user key from the
     * context.
     */
    public List<MissingObj> getMissingObj(Activity activity, String mobileKey, String idCategory,
                                          String order, String wsUserID) throws IOException,
            TimeOutException, ServerDataException {
        List<MissingObj> content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                // Argument order for this operation: action, club id, category, mobile key, order,
                // WS user key, caller's WS user id, then the fixed value, device value and user
                // type.
                String respJson = proxy.getMissingObj(serverActionMissingObj,
                        context.getCurrentIdClub(), idCategory, mobileKey, order,
                        context.getKeyParamWSUserId(), wsUserID, "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<MissingObj>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            if (resp.data == null) {
                                throw new ServerDataException(resp.message);
                            } else {
                                content = resp.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * Fetches the current member's own lost-object requests. The call is the same as
     * getCategoriesMissingObj but uses a different action, and the result decodes into the same
     * MissingObj type that getMissingObj uses.
     */
    public List<MissingObj> getMemberMissingRequests(Activity activity, String mobileKey) throws IOException, TimeOutException, ServerDataException {
        List<MissingObj> content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                String respJson = proxy.getServerMemberUserAction(serverActionMissingUserObj,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        mobileKey, "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<MissingObj>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            if (resp.data == null) {
                                throw new ServerDataException(resp.message);
                            } else {
                                content = resp.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * Fetches personal document categories with the serverActionPersonalDocumentsV2 action and
     * returns them as a list of categories. A false status or null data throws
     * ServerDataException.
     */
    public List<ClubPersonalFileCategory> getPersonalDocuments(Activity activity, String mobileKey) throws IOException, TimeOutException, ServerDataException {
        List<ClubPersonalFileCategory> content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                String respJson = proxy.getServerMemberUserAction(serverActionPersonalDocumentsV2,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        mobileKey, "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        // The declaration is split from the assignment, but the behaviour is the
                        // same as the single-line form in the other methods.
                        ClubServerResponse<List<ClubPersonalFileCategory>> resp;
                        resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<ClubPersonalFileCategory>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            if (resp.data == null) {
                                throw new ServerDataException(resp.message);
                            } else {
                                content = resp.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return content;
    }

    /**
     * Fetches the job-vacancy configuration. The caller chooses the action. It keeps element 0 of
     * the data list, like getMissingObjConfiguration, so null or empty data returns null and only
     * a false status throws.
     */
    public JobVacancyConfig getJobObjConfiguration(String actionMethod, String key) throws IOException, TimeOutException, ServerDataException {
        JobVacancyConfig content = null;
        if (gContext != null) {
            ClubApplication mApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = mApp.getContext();
            try {
                String respJson = proxy.getServerMemberUserAction(actionMethod,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        key, "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<JobVacancyConfig>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<JobVacancyConfig>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else if (resp.data != null && resp.data.size() > 0) {
                            content = resp.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return content;
    }

    /**
     * Fetches a list of job vacancies using the action the caller passes. It needs gContext to be
     * set, and it returns null when gContext or mMapper is null or the body is empty.
     */
    public List<JobVacancy> getJobsUser(String actionMethod, String key) throws IOException, TimeOutException, ServerDataException {
        List<JobVacancy> content = null;
        if (gContext != null) {
            ClubApplication mApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = mApp.getContext();
            try {
                String respJson = proxy.getServerMemberUserAction(actionMethod,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        key, "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<JobVacancy>> resp;
                        resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<JobVacancy>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            // Unlike most list methods, a null data field is not treated as an
                            // error here. The method returns null, so callers must handle a null
                            // list even when the status is true.
                            content = resp.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }

        return content;
    }

    /**
     * Sends the removal of a hotel guest, identified by register id, guest key and user key. It
     * returns the whole decoded envelope instead of its data, so callers can read the message from
     * a successful reply.
     */
    public ClubServerResponse removeHotelGuest(Activity activity, String machineKey, String wsUser,
                                    String idRegister, String keyGuest, String keyUser) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                // The machine key is sent in the slot that the other operations use for the mobile
                // key. The caller's wsUser follows the WS user key from the context.
                String respJson = proxy.removeHotelGuest(serverRemoveHotelGuest,
                        machineKey, idRegister, keyGuest, keyUser,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(), wsUser, "223",
                        serverDeviceValue, context.getUserType());
                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        // Decoded as a raw ClubServerResponse with no element type, so any data
                        // field is left in Jackson's default form, such as maps or lists.
                        ClubServerResponse resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            content = resp;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return content;

    }

    /**
     * Fetches the vehicle delivery requests for a register id. The member key comes from the
     * current member info, not from the caller.
     */
    public List<ClubReqVehicle> getVehicles(Activity activity, String registerId) throws IOException, TimeOutException, ServerDataException {
        List<ClubReqVehicle> content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            // Read before the try block, so any exception from getMemberInfo or the idMember
            // access reaches the caller as is, and is not turned into TimeOutException.
            String userKey = context.getMemberInfo(null).idMember;
            try {
                // This operation takes the register id after the member key, in a position of its
                // own that the member-action operations do not have.
                String respJson = proxy.getServerPlateAction(serverActionGetReqVehicles,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        userKey,
                        registerId,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubReqVehicle>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<ClubReqVehicle>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            if (resp.data == null) {
                                throw new ServerDataException(resp.message);
                            } else {
                                content = resp.data;
                            }
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return content;
    }

    /**
     * Fetches the valet parking configuration for the current member. It takes no arguments and
     * relies on gContext, and the member key comes from getMemberInfo before the try block.
     */
    public ClubParkingConfig getParkingConfig() throws IOException, TimeOutException, ServerDataException {
        ClubParkingConfig content = null;
        if (gContext != null) {
            ClubApplication mApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = mApp.getContext();
            String userKey = context.getMemberInfo(null).idMember;
            try {

                String respJson = proxy.getServerMemberUserAction(serverGetParkingConfig,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        userKey,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubParkingConfig>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<ClubParkingConfig>>>() {
                        });
                        // Stricter than the other single-config methods. A false status, null data
                        // or an empty list all throw ServerDataException, so a returned value is
                        // always element 0 of a non-empty list.
                        if (!resp.status || resp.data == null || resp.data.size() <= 0) {
                            throw new ServerDataException(resp.message);
                        } else {
                            content = resp.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * Fetches the vehicles registered to the given user key. Unlike getParkingConfig, the key is
     * not looked up from the member info.
     */
    public List<ClubMemberVehicle> getVehiclesMember(Activity activity, String userKey) throws IOException, TimeOutException, ServerDataException {
        List<ClubMemberVehicle> content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {

                String respJson = proxy.getServerMemberUserAction(serverGetVehicles,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        userKey,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMemberVehicle>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<ClubMemberVehicle>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            // A null data field with a true status returns null instead of
                            // throwing, the same as getJobsUser.
                            content = resp.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return content;
    }

    /**
     * Fetches the voting configuration and keeps element 0 of the data list. A false status, null
     * data or an empty list all throw.
     */
    public ClubVotingConfig getConfigVoting(Activity activity, String key) throws IOException, TimeOutException, ServerDataException {
        ClubVotingConfig content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                String respJson = proxy.getServerMemberUserAction(serverActionVotingConfig,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        key, "223",
                        serverDeviceValue,
                        context.getUserType());
                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubVotingConfig>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<ClubVotingConfig>>>() {
                        });
                        if (!resp.status || resp.data == null || resp.data.size() <= 0) {
                            // The thrown message is serverErrorResponse, a space, and then the
                            // server message. When the message is null, the literal text "null" is
                            // appended.
                            throw new ServerDataException(serverErrorResponse + " " + resp.message);
                        } else {
                            content = resp.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return content;
    }

    /**
     * Fetches the configuration for one survey through getPollsVotings. The rules for the response
     * are the same as in getConfigVoting.
     */
    public ClubPollConfig getConfigPoll(Activity activity, String key, String idSurvey) throws IOException, TimeOutException, ServerDataException {
        ClubPollConfig content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                // This operation takes the survey id first and the action name fourth, unlike the
                // member-action calls, so the arguments cannot be reordered to match the other
                // calls.
                String respJson = proxy.getPollsVotings(idSurvey,
                        context.getKeyParamWSUserId(), key, serverActionPollConfig,
                        context.getCurrentIdClub(), "223", serverDeviceValue,
                        context.getUserType());
                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubPollConfig>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<ClubPollConfig>>>() {
                        });
                        // Any status, null or empty failure throws, with the same combined message
                        // as getConfigVoting. Success always returns the first configuration.
                        if (!resp.status || resp.data == null || resp.data.size() <= 0) {
                            throw new ServerDataException(serverErrorResponse + " " + resp.message);
                        } else {
                            content = resp.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return content;
    }

}
