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
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessConfiguration;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubLogGuest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Configuration;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2FilterType;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Guest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Object;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGalleryPhoto;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGeneralFilter;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeHistory;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagHistory;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagPlace;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagUser;
import clubs.zerotwo.com.miclubapp.wrappers.bags.StoreConfig;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.Benefit;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitCategory;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingDetailPay;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiePreReservationResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestCaddies;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestClubes;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestConfig;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestDates;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestHourElement;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestServices;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesReservationRequest;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesScheduleCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesStatusRequest;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.CandidateConfig;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.ClubCandidate;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolConfig;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolMyRequest;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolResponse;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingLaborConfig;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingLaborExtraHour;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingMember;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubContactRegConfig;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.Product;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMen;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMenConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosicValidation;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubPersonalFileCategory;
import clubs.zerotwo.com.miclubapp.wrappers.editprofile.ClubEditProfileValidation;
import clubs.zerotwo.com.miclubapp.wrappers.editprofile.ClubPhotoValidation;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCity;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCountry;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangesConfig;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.galleries.GalleryConfig;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubAccessGuestType;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ConfigGuestV1;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ExcelGroupGuestResponse;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfClub;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfConfiguration;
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
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubFilter;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborMyPermissions;
import clubs.zerotwo.com.miclubapp.wrappers.labor.LaborRejectType;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationDate;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjCategory;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjConfig;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.movility.MovilityConfig;
import clubs.zerotwo.com.miclubapp.wrappers.movility.MovilityHistory;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubCommentNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pasalapagina.PasalapaginaInfo;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayBillingRes;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayCodes;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayElectronicBillingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayEventLaterReservation;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPaGoConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationLaterReservation;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayWompiConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayWompiExtraParams;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayWompiFont;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollOtpConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubVotingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.PollHistory;
import clubs.zerotwo.com.miclubapp.wrappers.poll.PollMandatoryValidation;
import clubs.zerotwo.com.miclubapp.wrappers.poll.VotingHistory;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSCategory;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRService;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubSubArea;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleDate;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElement;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElementsResponse;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubAssociatedReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservationWaitingList;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResField;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResFilterElementDate;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResGuestPrev;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResTurnType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubReservationConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistantResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.confirmpay.ConfirmPayInfoReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.dateshours.ClubResDateHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.dateshours.ClubResDateHours;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.events.ReservationDetailEvent;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.fields.ClubReservationFieldFromDynamic;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.maps.ClubResDateMapElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.myrecords.ClubMyResRecord;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.partners.PartnersInfo;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.partners.PartnersMyReservationRequest;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.partners.PartnersReservationInfo;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.partners.PartnersReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.selfloops.ClubInfoSelfloop;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.selfloops.ClubResSelfloopVerification;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCategoryCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCharacteristics;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.tickets.TicketDiscount;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.waitinglist.ReservationWaitingListBeneficiary;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ClubReservationsTimeTableService;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableChild;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableElements;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableGuest;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableMyReservations;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceBuyTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubTicketsReservationsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollHistory;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityCar;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityHistory;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityConfig;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityFormsResponse;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineBrand;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubParkingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAid;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidConfig;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidRejectType;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidsMyRequest;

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
@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public class ClubServiceClient {


    /**
     * Used by the methods that take no Activity to reach ClubApplication; when null those methods
     * return null without calling the server.
     */
    /**
     * Only used to reach the ClubApplication through getApplicationContext. When it is null, every
     * method skips the request and returns null or does nothing.
     */
    /**
     * Source of the ClubApplication whose ClubContext supplies the club id, user key, member id
     * and user type. Every read method skips the request and returns null while this is null, and
     * each one casts the application object to ClubApplication.
     */
    /**
     * Used only to reach the ClubApplication through getApplicationContext(). When it is null,
     * every method skips the request and returns null. The application context must be a
     * ClubApplication: the cast runs outside the try block, so a ClassCastException reaches the
     * caller directly instead of becoming TimeOutException.
     */
    /**
     * Only getApplicationContext() is used, so any Context works, but its application object must
     * be a ClubApplication. The cast sits outside the try blocks, so a wrong type throws
     * ClassCastException straight to the caller. When this field is null, every method returns
     * null without contacting the server.
     */
    /**
     * Source of the ClubApplication whose ClubContext supplies club, user and member data. While
     * this is null, every method returns null without calling the server.
     */
    /**
     * Only its application context is used, and it is cast to ClubApplication outside any try
     * block, so a context from another Application class throws ClassCastException straight to the
     * caller.
     */
    /**
     * Every method checks this first. When it is null, no request is made and the method returns
     * null without throwing.
     */
    // Used only to reach the application object, which is cast to ClubApplication outside the try
    // blocks, so a different application class raises ClassCastException straight to the caller.
    /**
     * Every method except validatePayDigitalWallet checks this first and returns null without any
     * request when it is null. Its application context must be a ClubApplication, or the cast
     * throws.
     */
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
     * Carries every request; nothing in this class assigns it, so if it is still null the call
     * throws inside the try and surfaces to the caller as TimeOutException.
     */
    /**
     * Carries every outgoing request. Each method returns the plain response text from one of its
     * methods and passes it to mMapper, so a null here surfaces as a NullPointerException that the
     * catch-all turns into TimeOutException.
     */
    //region MEMBERS
    /**
     * Performs the actual requests. Each method hands it the action, the ids and the credentials,
     * and gets back the raw JSON body as a String. A null or empty String is treated by every
     * caller as no result, not as an error.
     */
    /**
     * Performs the requests. Each method picks the proxy call whose parameter list fits its
     * action, and each call returns the response body as a String. It is only used inside the try
     * blocks, so a null proxy causes a NullPointerException that the catch-all rethrows as
     * TimeOutException.
     */
    /**
     * Carries out each remote action and returns the raw response text, which the methods then
     * decode. All methods share this one proxy.
     */
    /**
     * Sends every request; each getter picks the proxy method whose String parameters fit the
     * endpoint, and a null proxy raises a NullPointerException inside the try that the catch-all
     * reports as TimeOutException.
     */
    //region Variables miembro
    // Every request goes through this proxy, which each method expects to return the raw response
    // body as a string; an empty or null string is treated as no result.
    /**
     * Performs the requests and returns the raw reply text; it is dereferenced without a null
     * check, so a failure there is reported as TimeOutException.
     */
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
     * Message used by getScorePollHistory when the server reports success but sends no data.
     */
    /**
     * Used as the exception message when a reply reports success but carries no data, in
     * getDiagnosicHistory, getPGConfig and getContactsRegisterHistory.
     */
    /**
     * Used as the entire exception message when a bag history response has status true but no
     * data; the server's own message is not included.
     */
    /**
     * Message that getPollsHistory and getVotingHistory attach when a successful envelope carries
     * no data.
     */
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
     * Prefix joined with a space to the server message only in getConfigScoringPoll's failure
     * path.
     */
    /**
     * Used as a prefix, joined with a space, in front of the server message in
     * getCharacteristicsServiceReservation and getCandidatesConfig.
     */
    /**
     * Joined with a single space in front of the server message in some ServerDataException texts
     * (vaccine brands, delivery men list, object creation); the other methods pass the server
     * message alone.
     */
    /**
     * Prefixed, followed by a space, to the server message in the ServerDataException thrown by
     * the caddie and reservation-section calls.
     */
    /**
     * Prepended, followed by a space, to the server message by the reservation, filter, country
     * and city methods. The caddie and exchange-config methods throw with the bare server message
     * instead.
     */
    /**
     * Put in front of the server's message, with a space between, only by the raffle getters; the
     * other getters pass the server message alone.
     */
    /**
     * Put in front of the server's message, with a space between, in most ServerDataException
     * texts. getReservationsTimeTableElements, getConfigBenefit, validateUserChangePhoto and
     * getReservationDateHoursFilters pass the message alone.
     */
    // Put in front of ServerDataException messages, followed by a space, in most methods;
    // getMyReservationRecords, getConfigBilling, getInfoPhotoDetail and getBillingDetailItems
    // throw the bare server message instead.
    /**
     * Used as a prefix, followed by a space, in some ServerDataException messages; other methods
     * pass the server message alone.
     */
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
     * Field names for the multipart POST in sendCreateObject. The read methods send the same
     * values positionally through the proxy instead, with the literal "223" in the position that
     * the POST sends under this AppVersion key.
     */
    /**
     * Parameter key names used only when getWompiPaysFonts builds its POST map by hand. The other
     * methods pass values positionally to the proxy.
     */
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
    /**
     * Passed as the device argument on every request.
     */
    //server strings
    /**
     * Device value sent with every request, both as a proxy argument and under the Dispositivo
     * field of the POST.
     */
    /**
     * Sent as the device argument on every request, always just before the user type.
     */
    /**
     * Sent as the device type argument on every request.
     */
    /**
     * Sent as the device argument on every request, so the server always sees the same device
     * value from this client.
     */
    /**
     * Sent as the device argument on every request, right after the fixed "223" argument.
     */
    /**
     * Sent as the device value on every request.
     */
    // Sent as the device argument of every GET-style request made through the proxy.
    /**
     * Sent as the device argument with every proxy request.
     */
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
    /**
     * Each action string is passed as the first argument of a proxy call to select the server
     * operation, and each is read by a single method below.
     */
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
    /**
     * Each of these action names is the first argument of a proxy call and selects what the server
     * returns; editing one changes which server action its method hits.
     */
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
    /**
     * These action names go as the first argument of each proxy call and select the server
     * operation. Each is used by exactly one method below, so changing a value changes which
     * remote action that method reaches.
     */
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
    //region SERVER VACCINATION
    String serverActionGetVaccines = "getvacunasv2";
    /**
     * Each action name is passed as the first proxy argument of its matching method.
     */
    String serverActionGetInfoUserVaccine = "getinformacionvacunacionv2";
    //endregion
    //region LABOR SERVER Constants
    String serverActionGetConfigLabor = "getconfiguracionlaboral";
    /**
     * Unlike the other labor actions, this one goes through proxy.getLaborEndDate, because that
     * call carries the date range and the two extra values.
     */
    String serverActionGetEndDateLabor = "getlaboralcalculafechafin";
    String serverActionGetMyPermissionsLabor = "getmissolicitudeslaborales";
    /**
     * Fixed action names passed to the proxy, each used by exactly one method of this class. The
     * WorkingAid methods receive their action from the caller instead, so none of those actions
     * has a field here.
     */
    String serverActionGetVacationsApproval = "getsolicitudeslaboralesporaprobar";
    String serverActionGetVacationsApprovalFilter = "getfiltrosolicitudeslaboralesporaprobar";
    String serverActionGetFilterTextElements = "getfiltroelementoportexto";
    String serverActionGetFilterListElements = "getfiltroelementoporboton";
    //endregion
    //region ACCESS 2 SERVER Constants
    String serverActionGetConfigAccess2 = "getconfiguracionautorizaciones";
    /**
     * Action name used only by getConfigAccess; the other methods pass their action strings
     * inline.
     */
    String serverActionGetConfigAccess = "getconfiguracionautorizacionesv1";
    /**
     * Used only by verifyDocumentAccess2. The history and objects actions below share
     * proxy.getGuestAccess2Action and differ only in this name and in what their two filter
     * arguments hold.
     */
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
    /**
     * Caddie actions, sent through the dedicated caddie proxy calls rather than
     * getServerMemberUserAction.
     */
    String servergetActionCaddiesReservation = "getcaddiesdisponibles";
    String servergetActionCategoryCaddiesReservation = "getcategoriascaddies";
    /**
     * Labor check-in and diagnosis actions, each sent through getServerMemberUserAction.
     */
    String serverActionGetConfigCheckinLabor = "getconfiguracioncheckinglaboral";
    String serverActionGetMyCheckingLabor = "getmicheckinglaboral";
    /**
     * Action names sent to the service, each selecting which operation the server runs. Each is
     * used by exactly one method below.
     */
    //Obtener mis horas extras
    String serverActionGetMyExtraHoursChekingLabor = "getmishorasextras";
    String serverActionValidateFillDiagnosic = "validarautodiagnosticousuario";
    /**
     * Reservation actions; the config one expects a list whose first element is used, and the
     * categories one expects a list of ClubSection.
     */
    String serverActionGetReservationConfig = "getconfiguracionreservas";
    String serverActionGetReservationsCategories = "getcategoriasreservas";
    /**
     * Action names sent as the first proxy argument. Each is used by exactly one method. The two
     * employee variants replace the matching member actions when the user type equals Empleado,
     * ignoring case.
     */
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
    //caddies schedule
    String serverActionGetScheduleCaddies = "getmiagendacaddie";
    String serverActionGetEmployeeClubesRequestCaddies = "getclubesagendacaddies";
    //raffle
    String serverActionRaffleServices = "getserviciossorteoturnos";
    /**
     * Read only by getDatesRaffle, which also sends the chosen service id.
     */
    String serverActionRaffleDates = "getfechassorteoturnos";
    /**
     * Read only by getClubMembersRaffleFilter, which adds service, date and query filters.
     */
    String serverActionRaffleMembers = "getsociossorteosclub";
    /**
     * Read only by getElementsRaffle, whose reply nests the list inside an elements field instead
     * of returning it directly as data.
     */
    String serverActionRaffleElements = "getelementofechasorteoturnos";
    /**
     * Read only by getRaffleReservationsUser and sent through the plain member-user proxy call.
     */
    String serverActionGetUserRaffleServices = "getmisreservasorteoturnos";
    //carpool
    String serverActionGetConfigCarpool = "getconfiguracioncarpool";
    /**
     * Read only by getCarpoolAvalaibles, the one carpool call that also sends origin and
     * destination.
     */
    String serverActionGetCarpoolAvalaibles = "getviajescarpooldisponibles";
    /**
     * Both this action and the next go through getServerMemberUserAction and parse to lists, but
     * to different element types.
     */
    String serverActionGetMyPublicationsCarpool = "getmisviajespublicadoscarpool";
    String serverActionGetMyRequestCarpool = "getmisviajessolicitadoscarpool";
    //reservations timetable
    String serverActionReservationsTimeTableConfig = "getconfiguracionreservahorario";
    //Obtener Servicios Horario
    String serverActionReservationsTimeTableServices = "getserviciosreservahorario";
    //Obtener Servicio Hijo
    String serverActionReservationsTimeTableChildList = "gethijosreservahorario";
    //Obtener Mis reservas
    String serverActionReservationsTimeTableMyReservations = "getmisreservashorario";
    //Obtener Las horas y elementos
    String serverActionReservationsTimeTableElements = "gethoraselementosreservahorario";
    //Obtener Invitados reserva
    String serverActionReservationsTimeTableGuestList = "getinvitadosreservahorario";
    //Obtener datos para pago
    String serverActionPayReservationParameters = "getparametrospagoreserva";
    //Obtener descuento de ticket reservas
    String servergetActionTicketDiscountReservation = "getticketsdescuentoservicio";
    String servergetActionExternalGuestReservation = "getcamposinvitadoexterno";
    String serverActionValidateChangePhoto = "validarcambiofotoperfilusuario";
    String serverActionGetReservationRecords = "gethistorialmisreservas";
    String serverActionGetConfigBilling = "getconfiguracionfactura";
    // Action names like these are always the first argument of a proxy call and select the server
    // operation; other methods pass their action names as inline literals.
    String servergetActionPrevExternalGuest = "getinvitadosexternosreservas";
    //endregion
    //region DELIVERY Menn Constants
    String serverActionGetConfigDeliveryMen = "getconfiguraciondomiciliarios";
    String serverActionGetValidateExternalCode = "verificarcodigocortesiareservas";

    /**
     * When null, every method skips parsing and returns null rather than failing, because each
     * parse is guarded by a null check on this field.
     */
    /**
     * Parses every reply. When it is null the parsing block is skipped and the method falls
     * through to its null return, so no error is raised.
     */
    /**
     * Parses every reply. While it is null no method parses anything, and each returns null
     * instead of throwing.
     */
    /**
     * Jackson mapper shared by all methods. When it is null the request is still sent, but the
     * body is never parsed, so the method returns null even after a successful reply.
     */
    /**
     * Shared Jackson mapper for all responses. When it is null, methods skip parsing entirely and
     * return null even if the server answered.
     */
    /**
     * Jackson mapper that turns response text into ClubServerResponse objects. When it is null,
     * methods skip decoding and return null even after a successful call.
     */
    /**
     * Checked for null only after the request, so with no mapper the request still goes out and
     * its reply is dropped with a null return.
     */
    /**
     * Parses every reply. When it is null, no method parses anything, and each returns null even
     * when the server answered.
     */
    // Deserializes every response; while it is null, the methods skip parsing and return null even
    // after the request has been sent.
    /**
     * When null, replies are still fetched but never parsed, so each method returns its initial
     * null.
     */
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

    /**
     * Inner (non-static) class, so each instance belongs to a ClubServiceClient; the methods
     * create it with no message or cause, so callers learn only that some non-I/O, non-server-data
     * exception occurred.
     */
    /**
     * Thrown by the catch-all clause of every method for any failure that is not an IOException, a
     * JSON error or, where caught separately, a ServerDataException. It therefore also stands for
     * runtime errors, not only slow replies.
     */
    //endregion
    //endregion
    //VACCINATION SERVER METHODS
    //region VACCINATION METHODS
    /**
     * Timout
     */
    /**
     * A non-static inner class, so it can only be created with an enclosing ClubServiceClient
     * instance, as the methods here do. It is thrown for any exception that is not a JSON parse
     * error, an IOException or a ServerDataException. That includes runtime failures such as a
     * NullPointerException inside a try block, and the original exception is not kept.
     */
    /**
     * Thrown when anything other than an IOException or ServerDataException escapes a method's try
     * block, so it also covers runtime failures, not only timeouts. Because it is a non-static
     * inner class, each instance belongs to a client instance; the methods create it through their
     * implicit this.
     */
    /**
     * A non-static inner class, so each instance belongs to a ClubServiceClient; the getters throw
     * it for any exception they don't handle by name, and it carries no message or cause.
     */
    /**
     * Thrown in place of any unexpected exception raised while calling the service or reading its
     * reply. As a non-static inner class it can only be created from within an instance of
     * ClubServiceClient, which is how every method here uses it.
     */
    // Thrown for any exception that no earlier catch clause matches, including runtime errors such
    // as NullPointerException or IndexOutOfBoundsException; it carries no message or cause.
    /**
     * A non-static inner class, so each instance is tied to an enclosing client. It is thrown for
     * any unexpected failure, not only timeouts, and carries no message.
     */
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
                        ClubServerResponse<List<ClubRestaurant>> serverResponse = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubRestaurant>>>() {
                                });
                        // The anonymous TypeReference keeps the full generic type, so Jackson
                        // builds ClubRestaurant objects instead of plain maps. A false status
                        // turns the server message into a ServerDataException; for a message
                        // "closed" the text is serverErrorResponse, a space, then "closed".
                        if (serverResponse.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        else {
                            // A successful reply without data skips this return and ends at return
                            // null below, unlike getDates, which throws in that case.
                            if (serverResponse.data != null) {
                                return serverResponse.data;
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
                        ClubServerResponse<EventConfig> serverResponse = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<EventConfig>>() {
                                });
                        // The status is checked before the data, so a failed reply throws even if
                        // it also carries data.
                        if (serverResponse.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        else {
                            if (serverResponse.data != null) {
                                // A true status with null data skips this return and ends in
                                // return null, so callers must check for null even after a
                                // successful reply.
                                return serverResponse.data;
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
                        ClubServerResponse<List<ClubEvents>> serverResponse = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubEvents>>>() {
                                });
                        // The data is returned as is, so a successful reply without data yields
                        // null, while an empty list stays an empty list.
                        if (serverResponse.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        else
                            return serverResponse.data;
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
                        ClubServerResponse<List<ClubGallery>> serverResponse = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubGallery>>>() {
                                });
                        // A false status throws before the data is read, whatever the data holds.
                        if (serverResponse.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        else
                            return serverResponse.data;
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
                        ClubServerResponse<List<ClubContact>> serverResponse = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubContact>>>() {
                                });
                        // Success returns the parsed list directly, so a reply without data gives
                        // null.
                        if (serverResponse.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        else
                            return serverResponse.data;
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
                        ClubServerResponse<List<ClubGuestMember>> serverResponse = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                                });
                        // The guest list is returned as parsed, null when the server sends no
                        // data.
                        if (serverResponse.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        else
                            return serverResponse.data;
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
                        ClubServerResponse<List<ClubGuestMember>> serverResponse = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                                });
                        // A false status throws before any list is returned, so the caller never
                        // receives a partial list from a failed reply.
                        if (serverResponse.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        else
                            return serverResponse.data;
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
                        ClubServerResponse serverResponse = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse>() {
                                });
                        // With the raw type, data has no declared element type, so Jackson fills
                        // it with plain JSON values such as maps and lists.
                        if (serverResponse.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        else
                            return serverResponse;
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
                        ClubServerResponse serverResponse = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse>() {
                                });
                        // A true status returns the raw response itself, so a non-null result
                        // always means the server accepted the cancel.
                        if (serverResponse.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        else
                            return serverResponse;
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
                        ClubServerResponse<List<ClubResService>> serverResponse = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                                });
                        // On success the list is returned as parsed, so null data gives null.
                        if (serverResponse.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        else
                            return serverResponse.data;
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
                        ClubServerResponse<List<ClubFile>> serverResponse = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubFile>>>() {
                                });
                        // A true status returns the document list as parsed, which may be null
                        // when the reply has no data.
                        if (serverResponse.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        else
                            return serverResponse.data;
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
                        ClubServerResponse<List<ClubResElement>> serverResponse = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubResElement>>>() {
                                });
                        if (serverResponse.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        else
                            return serverResponse.data;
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
                        ClubServerResponse<List<ClubResService>> serverResponse = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                                });
                        // Here a true status with null data is also an error and throws the same
                        // message-based ServerDataException, so a non-null return always has data.
                        if (serverResponse.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        else if (serverResponse.data != null) {
                            // The whole response is returned so callers keep the status and
                            // message alongside the list of dates.
                            return serverResponse;
                        } else
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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
                        ClubServerResponse<List<ClubResFilterElementDate>> serverResponse = mMapper.readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubResFilterElementDate>>>() {
                                });
                        // As in getDates, null data on a successful reply is treated as a server
                        // error, so callers get either data or an exception.
                        if (serverResponse.status == false)
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        else if (serverResponse.data != null) {
                            return serverResponse;
                        } else
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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

            // The club id, web-service user key and user type are read at call time, so they
            // reflect whichever club the shared ClubContext holds at that moment.
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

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

            // The club settings are read from the shared ClubContext on each call, the same way as
            // in getElementsDate.
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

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

            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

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

            // Only the club id, user type and web-service user key come from the context here.
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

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

            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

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

            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();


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
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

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

            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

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

            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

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


            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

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
                ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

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
                ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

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
                        ClubServerResponse<List<ClubSubArea>> serverResponse = mMapper.readValue(response, typeRef);
                        // A false status means the server refused the call; its message is carried
                        // to the caller inside the exception.
                        if (serverResponse.status) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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
                        ClubServerResponse<List> serverResponse = mMapper.readValue(response, typeRef);
                        if (serverResponse.status) {
                            // Any true status counts, even when the data is null or empty.
                            return true;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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
                        ClubServerResponse<List<ClubReservationAssistantResponse>> serverResponse = mMapper.readValue(response, typeRef);
                        if (serverResponse.status) {
                            if (serverResponse.data != null) {
                                // Only the first wrapper is read. An empty data list makes get(0)
                                // throw IndexOutOfBoundsException, which the generic handler
                                // reports as TimeOutException.
                                return serverResponse.data.get(0).response;
                            } else {
                                // A true status with null data is treated as a server error, so
                                // the caller gets a ServerDataException rather than null.
                                throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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
                        ClubServerResponse<List<ClubReservationMode>> serverResponse = mMapper.readValue(response, typeRef);
                        if (serverResponse.status) {
                            // A true status with null data returns null, which looks the same to
                            // the caller as the no-reply and parse-error cases.
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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
                        ClubServerResponse<List<ClubAccessParameters>> serverResponse = mMapper.readValue(response, typeRef);
                        if (serverResponse.status) {
                            if (serverResponse.data != null) {
                                // An empty list makes get(0) throw IndexOutOfBoundsException,
                                // which the generic handler turns into TimeOutException.
                                return serverResponse.data.get(0);
                            } else {
                                // Uses serverErrorData alone, without the response prefix or the
                                // server's message.
                                throw new ServerDataException(serverErrorData);
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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
                        ClubServerResponse<List<ClubAccessGuest>> serverResponse = mMapper.readValue(response, typeRef);
                        if (serverResponse.status) {
                            // A true status with null data returns null.
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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
                        ClubServerResponse<List<ClubAccessContractor>> serverResponse = mMapper.readValue(response, typeRef);
                        if (serverResponse.status) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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
                        ClubServerResponse<ClubReservationMember> serverResponse = mMapper.readValue(response, typeRef);
                        if (serverResponse.status) {
                            // A true status with null data returns null.
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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
                        ClubServerResponse<List<ClubBilling>> serverResponse = mMapper.readValue(response, typeRef);
                        if (serverResponse.status) {
                            // A true status with null data skips this return and falls through to
                            // the final null instead of throwing.
                            if (serverResponse.data != null) {
                                // An empty list makes get(0) throw, and the generic handler
                                // reports it as TimeOutException.
                                return serverResponse.data.get(0);
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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
                        ClubServerResponse<List<ClubFedegolfUser>> serverResponse = mMapper.readValue(response, typeRef);
                        if (serverResponse.status) {
                            // A true status with null data skips this return and ends at the final
                            // null.
                            if (serverResponse.data != null) {
                                return serverResponse.data;
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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
                        ClubServerResponse<List<ClubFedegolfUser>> serverResponse = mMapper.readValue(response, typeRef);
                        if (serverResponse.status) {
                            // A true status with null data ends at the final null, like an empty
                            // reply.
                            if (serverResponse.data != null) {
                                return serverResponse.data;
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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
                        ClubServerResponse<List<ClubFedegolfClub>> serverResponse = mMapper.readValue(response, typeRef);
                        if (serverResponse.status) {
                            // A true status with null data ends at the final null.
                            if (serverResponse.data != null) {
                                return serverResponse.data;
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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
                        ClubServerResponse<List<ClubFedegolfField>> serverResponse = mMapper.readValue(response, typeRef);
                        if (serverResponse.status) {
                            // A true status with null data ends at the final null, like the other
                            // federation lookups.
                            if (serverResponse.data != null) {
                                return serverResponse.data;
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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

			// Same literal is sent as the version argument in every request of this class.
			String version = "223";

			try {
				String json = proxy.getBrandFedeGolf(this.serverActionFedeBrand,app_context.getCurrentIdClub(), app_context.getKeyParamWSUserId(), idMember, idField, idCategory, idClub, version,serverDeviceValue,app_context.getUserType());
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

			String version = "223";


			try {
				// Argument order differs from getFedegolfBrand: field, brand and handicap id come
				// before member id, club and extraParam.
				String jsonStr = proxy.getHandicapFedeGolf(this.serverActionFedeHandicap,app_context.getCurrentIdClub(), idField, brandHandiCap, idHandicap, idMember, idClub, extraParam, version,serverDeviceValue,app_context.getUserType());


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
			String version = "223";
		    try {
				// Unlike the other Fedegolf calls, no member id or user key is sent, only the
				// club, card, version, device and user type.
				String jsonStr= proxy.getServerMemberAction(this.serverActionFedegolfCardUser, app_context.getCurrentIdClub(),userCard,version,this.serverDeviceValue,app_context.getUserType());
				if (jsonStr != null && !TextUtils.isEmpty(jsonStr) && mMapper != null) {

					ClubServerResponse<List<ClubFedegolfUser>> lstResponse = mMapper.readValue(jsonStr, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
					});

					if (lstResponse.status) {
						if (lstResponse.data != null && !lstResponse.data.isEmpty()) {

						    // An empty list, as for an unknown card, gives null like a missing one.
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
		String version = "223";

		try {

			String lstResponse =proxy.getListHandicapsAction(this.serverActionFedeGamesHandicap, app_context.getCurrentIdClub(), idMarcaHandicap, idMember, idSocio, version, serverDeviceValue,app_context.getUserType());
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
		String version = "223";

		try {

			String jsonStr = proxy.getHandicapDetailGamesAction(this.serverActionFedeDetailHandicap,app_context.getCurrentIdClub(), idSocioFedegolf, idMember, idGolfFrom,idGoldTo,version,this.serverDeviceValue,app_context.getUserType());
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
                String response= proxy.getServerExchangesClubesAction(this.serverActionClubExchange,app_context.getCurrentIdClub(),idCustomer,from,to,"223",this.serverDeviceValue,app_context.getUserType());

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

					ClubServerResponse<List<ClubExchange>> listClubs = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubExchange>>>() {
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

                String response= proxy.getServerMemberAction(this.serverActionExchangeMember,app_context.getCurrentIdClub(),idCustomer,"223",this.serverDeviceValue,app_context.getUserType());

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

					ClubServerResponse<List<ClubExchangeStory>> listStories = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubExchangeStory>>>() {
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
                String responseString = proxy.deleteDelivery(idDelivery, idlang, clubContext.getKeyParamWSUserId(), idMember, serialDel, clubContext.getCurrentIdClub(), "223", serverDeviceValue, clubContext.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString)) {
                    if (mMapper != null) {
                        ClubServerResponse serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse>() {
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
                // Same argument order as the other getPollsVotings calls: action first, survey id
                // fourth.
                String respJson = proxy.getPollsVotings(serverActionPollConfig,
                        context.getKeyParamWSUserId(), key, idSurvey,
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

    /*
     * Fetches club data from a remote service for the current user and turns each JSON reply into
     * typed model objects. Every public method follows the same path: it gets the club context from
     * the application, calls one method of the proxy with a fixed action name, the club id, a key
     * parameter, a member or route id, the number 223, a device value and the user type, and parses
     * the reply with Jackson into a ClubServerResponse. A true status yields the data, and a false
     * status throws ServerDataException. Parse errors are logged and yield null, I/O errors pass
     * through, and any other exception is rethrown as TimeOutException. The methods share the proxy,
     * mapper and context fields, and these must be set before a call or it returns null or fails.
     */

    /**
     * Returns the access fields for the member held in the current context. The result may be null
     * even on success, because the server's data is returned as is.
     */
    public List<ClubField> getFieldsEntryEmployee() throws IOException, TimeOutException, ServerDataException {
        List<ClubField> data = null;
        // Sent to the server as the decimal string "223"; every method in this class declares and
        // sends the same value.
        int TIMEOUT_WAIT_DATA = 223;
        if (gContext != null) {
            // Assumes the application object is a ClubApplication; any other type throws
            // ClassCastException here, outside the try, so it is not turned into TimeOutException.
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            // The member id comes from the stored member info, not from a parameter. This line
            // sits outside the try, so any runtime exception it raises reaches the caller
            // unwrapped.
            String idMember = userContext.getMemberInfo(null).idMember;
            try {
                String jResponse = proxy.getServerMemberUserAction(serverActionFieldsAccess, userContext.getCurrentIdClub(),
                            userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                // An empty or null reply, or a missing mapper, skips parsing, so the method
                // returns null without throwing.
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    // The anonymous TypeReference subclass keeps the full generic type, so Jackson
                    // builds a list of ClubField instead of a list of maps.
                    ClubServerResponse<List<ClubField>> resp = mMapper.readValue(jResponse,
                                new TypeReference<ClubServerResponse<List<ClubField>>>() {});
                    // A false status becomes an exception carrying the server's own message, so
                    // callers can tell a refused request apart from an empty reply.
                    if(resp.status) {
                        data = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                // This catch must come before the IOException one because JsonProcessingException
                // extends IOException. Moved below it, Java would not compile, and malformed JSON
                // would no longer be logged and turned into a null result.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // Network and stream failures reach the caller as they are, not as
                // TimeOutException.
                throw e;
            } catch(ServerDataException e) {
                // Rethrown on purpose so the broad Exception catch below does not turn the
                // server's refusal into a TimeOutException.
                throw e;
            } catch (Exception e) {
                // Catches every remaining exception, including runtime ones such as a null proxy,
                // and reports them all as TimeOutException.
                throw new TimeOutException();
            }
        }
        // Null here means one of these: no context, an empty reply, no mapper, unparsable JSON, or
        // a success reply whose data was null.
        return data;
    }

    /**
     * Same flow as getFieldsEntryEmployee, but the member id is a parameter and the application
     * comes from the given Activity instead of gContext.
     */
    public List<ClubDiagnosic> getDiagnosic(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException {
        List<ClubDiagnosic> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        // A null Activity skips the request completely and returns null.
        if (activity != null) {
            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext userContext = application.getContext();
            try {
                String jResponse = proxy.getServerMemberUserAction(serverActionGetDiagnosicFields, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubDiagnosic>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubDiagnosic>>>() {});
                    if(resp.status) {
                        data = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return data;
    }


    /**
     * Returns one contact registration config, the first element of the list the server sends.
     */
    public ClubContactRegConfig getConfigContactRegister(String idMember) throws IOException, TimeOutException, ServerDataException {
        int TIMEOUT_WAIT_DATA = 223;
        if (gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            try {
                String jResponse = proxy.getServerMemberUserAction(serverActionGetContactRegConfig, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubContactRegConfig>> resp = mMapper.readValue(jResponse, new TypeReference<ClubServerResponse<List<ClubContactRegConfig>>>() {
                    });
                    // Success also needs a non-empty list. For example, a true status with two
                    // entries returns the first entry, but a true status with an empty or null
                    // list throws ServerDataException with the server message, just as a false
                    // status does.
                    if (resp.status && resp.data != null && resp.data.size() > 0) {
                        return resp.data.get(0);
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        // Reached only without a context, on an empty reply, without a mapper, or after a logged
        // parse error; a successful parse always either returns at the line above or throws.
        return null;
    }

    /**
     * Sends the working-tools action for the given member and returns the parsed list unchanged,
     * or null when the server sends no data with a true status.
     */
    public List<ClubWorkingToolResponse> getWorkingTools(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException {
        List<ClubWorkingToolResponse> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if (activity != null) {
            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext userContext = application.getContext();
            try {
                String jResponse = proxy.getServerMemberUserAction(actionWorkingTools, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubWorkingToolResponse>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubWorkingToolResponse>>>() {});
                    if(resp.status) {
                        data = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch(ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return data;
    }

    /**
     * Returns the first scoring-poll config from the server's list, using the same non-empty-list
     * rule as getConfigContactRegister.
     */
    public ClubScorePollConfig getConfigScoringPoll(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException {
        int TIMEOUT_WAIT_DATA = 223;
        if (activity != null) {
            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext userContext = application.getContext();
            try {
                String jResponse = proxy.getServerMemberUserAction(serverActionGetConfigScorePoll, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubScorePollConfig>> resp = mMapper.readValue(jResponse, new TypeReference<ClubServerResponse<List<ClubScorePollConfig>>>() {
                    });
                    if (resp.status && resp.data != null && resp.data.size() > 0) {
                        return resp.data.get(0);
                    } else {
                        // The only failure message in this class that adds a prefix; it joins
                        // serverErrorResponse, a space and the server message.
                        throw new ServerDataException(serverErrorResponse + " " + resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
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
     * Returns the scoring poll for the member; the list is taken directly from the reply and may
     * be null when the server reports success.
     */
    public List<ClubScorePollResponse> getScorePoll(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException {
        List<ClubScorePollResponse> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(activity != null) {
            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext userContext = application.getContext();
            try {
                String jResponse = proxy.getServerMemberUserAction(serverActionGetScorePoll, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubScorePollResponse>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubScorePollResponse>>>() {});
                    if(resp.status) {
                        data = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return data;
    }

    /**
     * Gets the scored-poll history for the given date and for the member stored in the context.
     */
    public List<ClubScorePollHistory> getScorePollHistory(String date) throws IOException, TimeOutException, ServerDataException
    {
        List<ClubScorePollHistory> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            String idMember = userContext.getMemberInfo(null).idMember;
            try {
                // Uses the proxy's dated variant; the date goes between the member id and the 223
                // value.
                String jResponse = proxy.getServerDateMemberAction(serverActionGetScorePollHistoryList,
                        userContext.getCurrentIdClub(), userContext.getKeyParamWSUserId(), idMember,
                        date, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                // TextUtils.isEmpty is also true for null, so this single check covers both a null
                // and an empty reply.
                if (!TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubScorePollHistory>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubScorePollHistory>>>() {});
                    if (resp.status) {
                        if(resp.data != null) {
                            data = resp.data;
                        } else {
                            // Unlike the list methods above, success without data is treated as an
                            // error here, so a non-null return is guaranteed to hold a list.
                            throw new ServerDataException(serverErrorData);
                        }
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                // an unparsable response yields null
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return data;
    }

    /**
     * Fetches routes by route id and tag. No member id is sent, and a successful call always
     * returns a non-null list.
     */
    public List<ClubRoute> getRoutes(Activity activity, String idRoute, String tag) throws IOException, TimeOutException, ServerDataException
    {
        List<ClubRoute> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(activity != null) {
            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext userContext = application.getContext();
            try {
                // idRoute and tag take the place where the other methods send the member id,
                // followed by the tag; the remaining arguments match the other calls.
                String jResponse = proxy.getServerMemberUserActionTag(serverActionGetRoutes,
                        userContext.getCurrentIdClub(), userContext.getKeyParamWSUserId(), idRoute, tag,
                        String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubRoute>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubRoute>>>() {});
                    // Both a false status and missing data throw with the server message, so null
                    // is returned only on the quiet paths: no Activity, an empty reply, no mapper,
                    // or a parse error.
                    if (resp.status) {
                        if (resp.data != null) {
                            data = resp.data;
                        } else {
                            throw new ServerDataException(resp.message);
                        }
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return data;
    }

    /**
     * Same route and tag inputs as getRoutes but through a different proxy method and action. The
     * people on the route are still parsed as ClubRoute objects.
     */
    public List<ClubRoute> getPersonsRoute(Activity activity, String idRoute, String tag) throws IOException, TimeOutException, ServerDataException
    {
        List<ClubRoute> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(activity != null) {
            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext userContext = application.getContext();
            try {
                // Only the proxy method and the action name differ from getRoutes; the argument
                // order is the same.
                String jResponse = proxy.getServerMemberUserActionRoute(serverActionGetUsersRoute, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idRoute, tag, String.valueOf(TIMEOUT_WAIT_DATA),
                        serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubRoute>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubRoute>>>() {});
                    if (resp.status) {
                        if (resp.data != null) {
                            data = resp.data;
                        } else {
                            throw new ServerDataException(resp.message);
                        }
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return data;
    }

    /**
     * Returns the first FAQ configuration from the server's list for the given member.
     */
    public ClubFaqConfig getConfigFaqs(String idMember) throws IOException, TimeOutException, ServerDataException
    {
        ClubFaqConfig data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            try {
                String jResponse = proxy.getServerMemberUserAction(serverActionGetFaqConfig, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubFaqConfig>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubFaqConfig>>>() {});
                    // A true status with an empty list throws rather than returning null, so
                    // callers get either a config or an exception on every parsed reply.
                    if (resp.status && resp.data != null && resp.data.size() > 0) {
                        return resp.data.get(0);
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        // data is never assigned in this method, so this line always returns null; a successful
        // result returns earlier from inside the try.
        return data;
    }

    /**
     * Returns the FAQ categories for the member, and throws when the server reports success but
     * sends no list.
     */
    public List<ClubFaqCategory> getCategoriesFaq(String idMember) throws IOException, TimeOutException, ServerDataException {
        List<ClubFaqCategory> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            try {
                String jResponse = proxy.getServerMemberUserAction(serverActionCategoryFaq, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubFaqCategory>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubFaqCategory>>>() {});
                    if(resp.status) {
                        if(resp.data != null) {
                            data = resp.data;
                        } else {
                            throw new ServerDataException(resp.message);
                        }
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return data;
    }

    /**
     * Returns the questions for one FAQ section and FAQ id, and throws when the list is missing.
     */
    public List<ClubFaqQuestion> getFaqQuestions(String idMember, String idSection, String idFaq) throws IOException, TimeOutException, ServerDataException {
        List<ClubFaqQuestion> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            try {
                // The argument order differs from the other calls: section id and member id come
                // before the key parameter, and the FAQ id follows it. Changing the order here
                // silently sends the wrong values.
                String jResponse = proxy.getFaqQuestion(serverActionGetQuestionsFaq, userContext.getCurrentIdClub(), idSection, idMember,
                        userContext.getKeyParamWSUserId(), idFaq, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubFaqQuestion>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubFaqQuestion>>>() {});
                    if(resp.status) {
                        if(resp.data != null) {
                            data = resp.data;
                        } else {
                            throw new ServerDataException(resp.message);
                        }
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return data;
    }

    /**
     * Returns mobility entries for a module id, using the member id stored in the context.
     */
    public List<ClubMovility> getMovility(String idModule) throws IOException, TimeOutException, ServerDataException {
        List<ClubMovility> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            String idMember = userContext.getMemberInfo(null).idMember;
            try {
                // The module id goes directly after the action name, before the club id.
                String jResponse = proxy.getServerMemberUserActionModuleID(serverActionGetMovilityFields, idModule, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                // Without a reply or a mapper, the method returns null instead of throwing.
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubMovility>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubMovility>>>() {});
                    if (resp.status) {
                        data = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return data;
    }

    /**
     * Same request as getMovility with the config action, but the reply is read as one object, not
     * a list.
     */
    public MovilityConfig getConfigMovility(String idModule) throws IOException, TimeOutException, ServerDataException {
        MovilityConfig data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            String idMember = userContext.getMemberInfo(null).idMember;
            try {
                String jResponse = proxy.getServerMemberUserActionModuleID(serverActionGetMovilityConfig, idModule, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    // The data field is typed as a single MovilityConfig, so a reply whose data is
                    // a JSON array fails to bind. That failure is a JsonProcessingException, so it
                    // is logged and the method returns null.
                    ClubServerResponse<MovilityConfig> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<MovilityConfig>>() {});
                    if (resp.status) {
                        // A true status with no data leaves this null; unlike the FAQ and route
                        // methods, it does not throw.
                        data = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                // Any non-I/O, non-server failure, runtime exceptions included, reaches the caller
                // as TimeOutException, as in every method above.
                throw new TimeOutException();
            }
        }
        return data;
    }

    /*
     * Fetches club data from a remote service and turns each JSON reply into app objects. Every public
     * method follows the same path: it reads the current club, user key and user type from the
     * application's ClubContext, calls one ClubServiceRestPort method with a fixed action string, and
     * parses the returned text with Jackson into a ClubServerResponse whose status, message and data
     * fields decide the outcome. Most methods return the list or its first element.
     * getDiagnosicHistory and getContactsRegisterHistory instead write the result into ClubContext. A
     * null gContext, a null mapper or an empty reply yields null or no effect rather than an error.
     */
    /**
    * Holds no per-call state beyond its fields, so its methods can be called in any order. Each call
    * reads the club and member values fresh from ClubContext, so they follow the current selection.
    */


    /**
     * Returns the mobility history of the logged-in member for a date range and ordering. The list
     * comes back as sent, so a successful reply without data returns null.
     */
    public List<MovilityHistory> getMovilityHistory(String beginDate, String endDate, String orderBy) throws IOException,
            ClubServiceClient.TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // This lookup sits outside the try block, so a failure here reaches the caller
            // directly instead of being wrapped as TimeOutException.
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // Arguments go to getHistoryMovility in this exact order: action, order, begin
                // date, end date, club, user key, member, the fixed "223" value, device name and
                // user type. Reordering them changes what the server receives.
                String info = proxy.getHistoryMovility(serverActionGetMovilityHistory, orderBy, beginDate, endDate, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),idMember,"223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<MovilityHistory>> clubServerResponse = null;
                // If the reply is null or empty, or the mapper is missing, nothing is parsed and
                // the method ends at the final return null.
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<MovilityHistory>>>() {

                            });
                    // Only the status decides failure here. The server's own message becomes the
                    // ServerDataException text shown to callers.
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    return clubServerResponse.data;
                }
            } catch (JsonProcessingException e) {
                // JsonProcessingException is a subclass of IOException, so this clause must come
                // first to be reached. An unparseable reply is only logged and the method returns
                // null instead of throwing.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                // Any other exception, including a NullPointerException from an unexpected reply,
                // is replaced by TimeOutException and its cause is not kept.
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * Returns only the first configuration in the reply list. The reconocimiento argument is sent
     * in the member-user slot of getServerMemberUserAction.
     */
    public ClubAcknowledgeConfig getAcknowledge(String reconocimiento) throws IOException,
            TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String info = proxy.getServerMemberUserAction(serverGetAknowledge, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),reconocimiento,"223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubAcknowledgeConfig>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<ClubAcknowledgeConfig>>>() {

                            });
                    // Success requires a true status and at least one element. A true status with
                    // a null or empty list is reported the same way as a failed status, as a
                    // ServerDataException carrying the server message.
                    if (clubServerResponse.status && clubServerResponse.data!=null && clubServerResponse.data.size()>0) {
                        return clubServerResponse.data.get(0);
                    }else{
                        throw new ServerDataException(clubServerResponse.message);
                    }
                }
            } catch (JsonProcessingException e) {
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


    public List<ClubAcknowledgeCategory> getAcknowledgeCategories(String v, String type) throws IOException,
            TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                // Uses getServerMemberAknowledgeAction, which takes both v and type after the user
                // key. The mapper check is nested here, but the effect matches the other methods:
                // no mapper means a null return.
                String info = proxy.getServerMemberAknowledgeAction(serverGetCategoryAknowledge, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),v, type, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubAcknowledgeCategory>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info)) {
                    if (mMapper!=null) {
                        clubServerResponse = mMapper.readValue(info, new TypeReference<ClubServerResponse<List<ClubAcknowledgeCategory>>>() {

                        });
                        // A null list is an error, but an empty list counts as success and is
                        // returned as is. For example, status true with data [] gives the caller
                        // an empty list.
                        if (!clubServerResponse.status || clubServerResponse.data == null) {
                            throw new ServerDataException(clubServerResponse.message);
                        }
                        return clubServerResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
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


    public List<ClubAcknowledgeGroup> getAcknowledgeGroups(String reconocimiento) throws IOException,
            TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                // Unlike getMovilityHistory, the member lookup is inside the try, so its failure
                // becomes TimeOutException.
                String idMember = clubContext.getMemberInfo(null).idMember;
                // getServerMemberUserActionTag receives the member id before the reconocimiento
                // value, both after the user key.
                String info = proxy.getServerMemberUserActionTag(serverGetAknowledgeGroup, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),idMember,reconocimiento, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubAcknowledgeGroup>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info)) {
                    if (mMapper!=null) {
                        clubServerResponse = mMapper.readValue(info,
                                new TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>>() {

                                });
                        if (!clubServerResponse.status || clubServerResponse.data == null) {
                            throw new ServerDataException(clubServerResponse.message);
                        }
                        return clubServerResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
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
     * Returns acknowledgements already sent. The type argument travels in the slot that other
     * calls of getServerMemberUserAction use for a member or an item id.
     */
    public List<ClubAcknowledgeHistory> getAcknowledgeHistory(String type) throws IOException,
            TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String info = proxy.getServerMemberUserAction(serverActionAcknowledgeHistory, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), type, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubAcknowledgeHistory>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info)) {
                    if (mMapper!=null) {
                        clubServerResponse = mMapper.readValue(info,
                                new TypeReference<ClubServerResponse<List<ClubAcknowledgeHistory>>>() {
                                });
                        // The same rule applies as for categories: a failed status or missing list
                        // throws, while an empty list is returned.
                        if (!clubServerResponse.status || clubServerResponse.data == null) {
                            throw new ServerDataException(clubServerResponse.message);
                        }
                        return clubServerResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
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
     * Returns the reservation turn types for the given category and type lists and mode. The v
     * argument is passed right after the club id.
     */
    public List<ClubResTurnType> getReservationsTurn(String categoryList, String typeList, String mode, String v) throws IOException,
            TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String idMember = clubContext.getMemberInfo(null).idMember;
                // Argument order for getServerDateReservationValidateAction: action, club, v, user
                // key, categories, member, types, mode, the fixed "223" value, device and user
                // type.
                String info = proxy.getServerDateReservationValidateAction(serverActionGetReservationsTurnTypes, clubContext.getCurrentIdClub(), v, clubContext.getKeyParamWSUserId(), categoryList, idMember,typeList, mode, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubResTurnType>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference< ClubServerResponse<List<ClubResTurnType>>>() {

                            });
                    // Only the status is checked, so a successful reply without data returns null
                    // to the caller.
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    return clubServerResponse.data;
                }
            } catch (JsonProcessingException e) {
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
     * Returns nothing. On success the parsed diagnosis list is handed to ClubContext, and callers
     * read it from there afterwards.
     */
    public void getDiagnosicHistory(String v) throws IOException,
            TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String idClub = clubContext.getCurrentIdClub();
                String info = proxy.getServerMemberUserAction(serverActionGetDiagnosicHistory, idClub, clubContext.getKeyParamWSUserId(), v, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubHistoryDiagnosic>> clubServerResponse = null;
                // TextUtils.isEmpty is true for null as well, so this single check covers both a
                // null and an empty reply.
                if (!TextUtils.isEmpty(info)&& mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<ClubHistoryDiagnosic>>>() {

                            });
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    // This check runs only after the status check passes, so a failed status
                    // always reports the server message and a missing list reports
                    // serverErrorData.
                    if (clubServerResponse.data == null) {
                        throw new ServerDataException(serverErrorData);
                    }
                    // This is the only effect of a successful call. Nothing is written when the
                    // reply is empty or parsing fails.
                    clubContext.writeDiagnosic(clubServerResponse.data);
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
    }

    /**
     * Returns the first payment configuration for the logged-in member, whose id is read before
     * the try block.
     */
    public PayPaGoConfig getPGConfig() throws IOException,
            TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                String idClub = clubContext.getCurrentIdClub();
                String info = proxy.getServerMemberUserAction(serverActionGetPaGoConfig, idClub, clubContext.getKeyParamWSUserId(), idMember,"223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<PayPaGoConfig>> clubServerResponse = null;
                if (!TextUtils.isEmpty(info)&& mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<PayPaGoConfig>>>() {

                            });
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    // An empty list counts as failure as well as a null one. For example, status
                    // true with data [] throws with serverErrorData instead of returning null.
                    if (clubServerResponse.data == null || clubServerResponse.data.size() == 0){
                        throw new ServerDataException(serverErrorData);
                    }
                    return clubServerResponse.data.get(0);
                }
            } catch (JsonProcessingException e) {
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
     * Returns the first info entry for a discipline. The signature declares no
     * ServerDataException, and none is thrown here.
     */
    public PasalapaginaInfo getPasalapaginaIngo(String idDiscipline) throws IOException,
            TimeOutException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String idClub = clubContext.getCurrentIdClub();
                String info = proxy.getServerMemberUserAction(serverActionGetPasalapaginaInfo, idClub, clubContext.getKeyParamWSUserId(), idDiscipline, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<PasalapaginaInfo>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<PasalapaginaInfo>>>() {

                            });
                    // The response status is not checked here; only the presence of data counts
                    if (clubServerResponse.data!=null && clubServerResponse.data.size()>0) {
                        // When the list is null or empty, execution leaves the if and reaches the
                        // final return null.
                        return clubServerResponse.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * The clubId and memberId arguments are sent in addition to the current club id and the
     * logged-in member id read from ClubContext, so the request carries two club values and two
     * member values.
     */
    public List<ServiceCharacteristics> getCharacteristicsServiceReservation(String categoryId, String typeId, String subtypeId, String reservationId, String clubId,
                                                                             String memberId) throws IOException,
            TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String idMember = clubContext.getMemberInfo(null).idMember;
                // getServiceElementActionIDConsult takes a long argument list in this order:
                // action, current club, clubId, category, type, subtype, memberId, the fixed "223"
                // value, device, user type, user key, reservation and logged-in member.
                String info = proxy.getServiceElementActionIDConsult(servergetActionServicesReservation, clubContext.getCurrentIdClub(), clubId, categoryId, typeId, subtypeId,memberId,"223",serverDeviceValue,clubContext.getUserType(),clubContext.getKeyParamWSUserId(),reservationId,idMember);
                ClubServerResponse<List<ServiceCharacteristics>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<ServiceCharacteristics>>>() {

                            });
                    if (!clubServerResponse.status) {
                        // Both a failed status and a missing list produce the same text:
                        // serverErrorResponse, a space, then the server message.
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    }
                    if (clubServerResponse.data == null) {
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    }
                    return clubServerResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException |ServerDataException e) {
                // The multi-catch rethrows both checked types unchanged, so here
                // ServerDataException reaches the caller as itself.
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * Returns the first candidate configuration. A failed status throws with the prefixed message,
     * but a successful reply with a null or empty list returns null instead of throwing.
     */
    public CandidateConfig getCandidatesConfig() throws IOException,
            TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                String info = proxy.getServerMemberUserAction(serverActionCandidatesConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<CandidateConfig>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<CandidateConfig>>>() {

                            });
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    }
                    if (clubServerResponse.data!=null && clubServerResponse.data.size()>0) {
                        return clubServerResponse.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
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
     * Returns the candidate list for the given value, passed in the member-user slot. A null list
     * is an error, while an empty list is returned unchanged.
     */
    public List<ClubCandidate> getCandidates(String dato) throws IOException,
            TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String info = proxy.getServerMemberUserAction(serverActionGetCandidates, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), dato, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubCandidate>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<ClubCandidate>>>() {

                            });
                    if (!clubServerResponse.status || clubServerResponse.data == null) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    return clubServerResponse.data;
                }
            } catch (JsonProcessingException e) {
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
     * Stores the contact-register history for memberKey in ClubContext and returns nothing,
     * following the same steps as getDiagnosicHistory.
     */
    public void getContactsRegisterHistory(String memberKey) throws IOException,
            TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String idClub = clubContext.getCurrentIdClub();
                String info = proxy.getServerMemberUserAction(serverActionGetContactsRegisterHistory, idClub, clubContext.getKeyParamWSUserId(), memberKey, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubHistoryContactRegister>> clubServerResponse = null;
                // A null or empty reply, or a missing mapper, leaves ClubContext unchanged and
                // raises no error.
                if (!TextUtils.isEmpty(info)&& mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<ClubHistoryContactRegister>>>() {

                            });
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    if (clubServerResponse.data == null) {
                        throw new ServerDataException(serverErrorData);
                    }
                    // Reached only after the status is true and the list is present, so
                    // writeContactsRegister never receives null from this call.
                    clubContext.writeContactsRegister(clubServerResponse.data);
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
    }

    /**
     * Returns the first vaccination configuration for the given value. Only a failed status
     * throws.
     */
    public ClubVaccineConfiguration getConfigVaccine(String dato) throws IOException,
            TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String info = proxy.getServerMemberUserAction(serverActionGetConfigVaccine, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), dato, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubVaccineConfiguration>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<ClubVaccineConfiguration>>>() {

                            });
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    // A successful reply with no entries leaves this block and the method returns
                    // null, so callers must handle null even after the server reports success.
                    if (clubServerResponse.data!=null && clubServerResponse.data.size()>0) {
                        return clubServerResponse.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        // Also reached when gContext is null, the mapper is missing, the reply is empty or the
        // JSON could not be parsed. A null result therefore does not say which of these happened.
        return null;
    }

    /*
     * Wraps the club server's JSON actions for vaccination, labor permissions, guest access, delivery
     * staff and store configuration, and turns each reply into typed objects. Every read method
     * follows one path: it takes the shared ClubContext from the application held in gContext, passes
     * an action name plus club, user and device values to the proxy, parses the returned text with
     * mMapper into a ClubServerResponse, throws ServerDataException when the status is false, and
     * otherwise returns the data or null. The proxy, mapper and context fields must be set before any
     * call, because a missing context or mapper makes a call quietly return null. sendCreateObject is
     * the one POST path, and it takes its Context as an argument instead of using gContext.
     */

    /**
     * Fetches one user's vaccination record. The reply carries a list, and only its first element
     * is returned, so a missing or empty list gives null. idUser goes in the position where other
     * actions pass the logged-in member id.
     */
    public ClubVaccineUserInformation getInfoUserVaccine(String idUser) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            // This lookup sits inside the if but before the try, so a failing cast to
            // ClubApplication throws ClassCastException straight to the caller instead of being
            // turned into TimeOutException.
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {

                String responseVaccineInfo = proxy.getServerMemberUserAction(serverActionGetInfoUserVaccine, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idUser, "223", serverDeviceValue, clubContext.getUserType());
                // A null or empty body skips parsing and falls through to the final return null,
                // so callers cannot tell an empty reply from a missing record.
                if (responseVaccineInfo != null && !TextUtils.isEmpty(responseVaccineInfo)) {
                    if (mMapper != null) {
                        // The anonymous TypeReference subclass keeps the full generic type, so
                        // Jackson builds a list of ClubVaccineUserInformation objects rather than
                        // a list of maps.
                        ClubServerResponse<List<ClubVaccineUserInformation>> response = mMapper.readValue(responseVaccineInfo, new TypeReference<ClubServerResponse<List<ClubVaccineUserInformation>>>() {
                        });
                        // A false status means the server rejected the request. Its message
                        // becomes the exception text, and the multi-catch below rethrows the
                        // exception unchanged.
                        if (response.status == false) {
                            throw new ServerDataException(response.message);
                        }
                        if ((response.data != null) && (response.data.size() > 0)) {

                            return response.data.get(0);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Malformed JSON is only logged, and the method then returns null. This catch must
                // stay above the IOException catch because JsonProcessingException is a subclass
                // of IOException: in the other order it could never be reached and the code would
                // not compile.
                Log.d("json_Error", e.toString());

            } catch (IOException | ServerDataException e) {
                // Network failures and server rejections reach the caller as they were thrown.
                throw e;
            } catch (Exception e) {
                // Any other exception, runtime ones included, is reported as a TimeOutException,
                // which carries neither a message nor the original cause.
                throw new TimeOutException();

            }
        }
        return null;
    }

    /**
     * Se usa para obtener la lista de vacunas brands
     *
     * @return Lista de vacunas brands
     */

    public List<ClubVaccineBrand> getVaccineBrands() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // The member id is read before the try, so if getMemberInfo fails, its exception
            // escapes as it is instead of becoming a TimeOutException.
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {

                String responseVaccineBrands = proxy.getServerMemberUserAction(serverActionGetVaccines, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if (responseVaccineBrands != null && !TextUtils.isEmpty(responseVaccineBrands)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubVaccineBrand>> response = mMapper.readValue(responseVaccineBrands, new TypeReference<ClubServerResponse<List<ClubVaccineBrand>>>() {
                        });
                        if (response.status == false) {
                            // Unlike getInfoUserVaccine, this message is built from
                            // serverErrorResponse, a space and then the server message.
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        // An empty list is turned into null, so a caller checking only for null
                        // also covers the case of no brands.
                        if ((response.data != null) && (response.data.size() > 0)) {

                            return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();

            }
        }
        return null;
    }

    //endregion

    // LABOR SERVER METHODS
    //region LABOR METHODS

    /**
     * Metodo que retorna la configuracion Laboral
     * Segun el servicio llama una lista de un item por se ra un objeto
     * @param typePermission
     * @return ClubLaborConfiguration
     */

    public ClubLaborConfiguration getConfigLabor(String typePermission) throws IOException, TimeOutException,ServerDataException {

        if(gContext!= null) {
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try{
                // typePermission fills the argument position that other calls use for a member or
                // user id.
                String responseConfigLabor = proxy.getServerMemberUserAction(serverActionGetConfigLabor, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),typePermission, "223", serverDeviceValue, clubContext.getUserType());
                if (responseConfigLabor != null && !TextUtils.isEmpty(responseConfigLabor)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubLaborConfiguration>> response = mMapper.readValue(responseConfigLabor,
                                new TypeReference<ClubServerResponse<List<ClubLaborConfiguration>>>() {
                                });
                        if (response.status == false) {
                            throw new ServerDataException(response.message);
                        }
                        if ((response.data != null) && (response.data.size() > 0)) {

                            // The configuration arrives as a list. Only its first item is used,
                            // any further items are ignored, and an empty list yields null.
                            return response.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();

            }
        }

       return null;
    }

    /**
     * Metodo que retorna la fecha final Labor calculada por el servidor
     *
     * @param typePermission
     * @param starDate
     * @param endDate
     * @param hdTimeOut
     * @param qjTimeOut
     * @return VacationDate
     */

    public VacationDate getLaborEndDate(String typePermission, String starDate, String endDate,String hdTimeOut, String qjTimeOut) throws IOException, TimeOutException,ServerDataException {

        if(gContext!= null) {
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

            try {
                // The dates and the hdTimeOut and qjTimeOut values are forwarded exactly as the
                // caller formatted them. Nothing here checks their format or that starDate comes
                // before endDate.
                String responseLaborDate = proxy.getLaborEndDate(serverActionGetEndDateLabor, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), typePermission, starDate, endDate,hdTimeOut,qjTimeOut, "223", serverDeviceValue, clubContext.getUserType());

                if (responseLaborDate != null && !TextUtils.isEmpty(responseLaborDate)) {
                    if (mMapper != null) {
                        // Unlike the list-based labor actions, this reply's data is a single
                        // VacationDate object, so the TypeReference has no List layer.
                        ClubServerResponse<VacationDate> response = mMapper.readValue(responseLaborDate,
                                new TypeReference<ClubServerResponse<VacationDate>>() {
                                });

                        if (response.status == false) {
                            throw new ServerDataException(response.message);
                        }
                        if ( response.data != null ) {
                            return response.data;
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();

            }
        }
        return null;
    }
    /**
     * Metodo que retorna las solicitudes permisos laborales del socio
     *
     * @param typePermission
     * @return ClubLaborMyPermissions
     */

    public ClubLaborMyPermissions getLaborMyPermissions(String typePermission) throws IOException, TimeOutException,ServerDataException {

        if(gContext!= null) {
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

            try {
                // typePermission again takes the id position, as in getConfigLabor.
                String responseMyPermissions = proxy.getServerMemberUserAction(serverActionGetMyPermissionsLabor, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),typePermission, "223", serverDeviceValue, clubContext.getUserType());

                if (responseMyPermissions != null && !TextUtils.isEmpty(responseMyPermissions)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubLaborMyPermissions>> response = mMapper.readValue(responseMyPermissions,
                                new TypeReference<ClubServerResponse<List<ClubLaborMyPermissions>>>() {
                                });

                        if (response.status == false) {
                            throw new ServerDataException(response.message);
                        }
                        if ((response.data != null) && (response.data.size() > 0)) {
                            // Only the first entry is returned. Later entries are dropped, and an
                            // empty list yields null.
                            return response.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();

            }
        }
        return null;
    }

    //endregion
    //region ACCESS 2.0
    /* Obtiene la configuración de visitante */

    public ClubAccess2Configuration getConfigAccess2() throws IOException, TimeOutException ,ServerDataException{
        if(gContext != null){
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            // As in getVaccineBrands, the member id is read before the try, so a failure there is
            // not converted into TimeOutException.
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                String responseConfigAccess2 = proxy.getServerMemberUserAction(serverActionGetConfigAccess2, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember , "223", serverDeviceValue, clubContext.getUserType());
                if (responseConfigAccess2 != null && !TextUtils.isEmpty(responseConfigAccess2)) {
                    if (mMapper != null){
                        ClubServerResponse<List<ClubAccess2Configuration>> response =
                                mMapper.readValue(responseConfigAccess2, new TypeReference<ClubServerResponse<List<ClubAccess2Configuration>>>(){});

                        // Without braces, only the throw depends on this check. The data check
                        // below runs whenever the status is true.
                        if(response.status ==false)
                            throw new ServerDataException(response.message);

                        // First element only. An empty or null list gives null.
                        if ((response.data != null) && (response.data.size() > 0))
                            return response.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Consulta el invitado por número y tipo de documento
     * @param docNumber
     * @param docTypeFilter
     * @return ClubAccess2Guest
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public ClubAccess2Guest verifyDocumentAccess2(String docNumber, ClubAccess2FilterType docTypeFilter) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String docType = "";
            // A null filter, or a filter whose id is null, sends an empty document type instead of
            // failing.
            if(docTypeFilter != null && docTypeFilter.id != null){
                docType = docTypeFilter.id;
            }
            try {
                // Here the member id is read inside the try, so a failing lookup becomes a
                // TimeOutException, unlike in getConfigAccess2. The argument order also differs
                // from getServerMemberUserAction: the document number and type come first, and the
                // user key and member id come last.
                String responseVerifyUser = proxy.getGuestDocumentAcces2(serverActionVerifyDocument2,docNumber,docType, clubContext.getCurrentIdClub(), "223", serverDeviceValue, clubContext.getUserType(),clubContext.getKeyParamWSUserId(), clubContext.getMemberInfo(null).idMember);
                if (responseVerifyUser != null && !TextUtils.isEmpty(responseVerifyUser)) {
                    if (mMapper != null){
                        ClubServerResponse<ClubAccess2Guest> response =
                                mMapper.readValue(responseVerifyUser, new TypeReference<ClubServerResponse<ClubAccess2Guest>>(){});

                        if(response.status ==false)
                            throw new ServerDataException(response.message);

                        // data is returned without a null check, so a successful status with no
                        // guest also yields null.
                        return response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Este método se encarga de obtener los objetos a listar
     * @param filter
     * @param filterType
     * @param selectedClubId
     * @return List<ClubAccess2Object>
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ClubAccess2Object> getObjectsAccess2Guest(String filter, String filterType, String selectedClubId) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

            try {
                // This call sends the caller's filter and filterType, the selected club and the
                // current club, but not the user key parameter.
                String responseVerifyUser = proxy.getGuestAccess2Action(serverActionGetObjectsAccess2,filter, filterType,selectedClubId, clubContext.getCurrentIdClub(), "223", serverDeviceValue, clubContext.getUserType());
                if (responseVerifyUser != null && !TextUtils.isEmpty(responseVerifyUser)) {
                    if (mMapper != null){
                        ClubServerResponse<List<ClubAccess2Object>> response =
                                mMapper.readValue(responseVerifyUser, new TypeReference<ClubServerResponse<List<ClubAccess2Object>>>(){});

                        if(response.status ==false)
                            throw new ServerDataException(response.message);

                        // The list is returned as it came, so callers must handle both null and an
                        // empty list.
                        return response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Loads a guest's access history through the same proxy call as getObjectsAccess2Guest. The
     * result may be null or an empty list.
     */
    public List<ClubLogGuest> getStoryGuest2(String idGuest, String lastRecordsQuantity, String selectedClubId) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                // idGuest and lastRecordsQuantity take the two filter positions.
                // lastRecordsQuantity travels as text and is not checked as a number here.
                String responseVerifyUser = proxy.getGuestAccess2Action(serverActionGetStoryAccess2, idGuest, lastRecordsQuantity, selectedClubId, clubContext.getCurrentIdClub(), "223", serverDeviceValue, clubContext.getUserType());
                if (responseVerifyUser != null && !TextUtils.isEmpty(responseVerifyUser)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubLogGuest>> response =
                                mMapper.readValue(responseVerifyUser, new TypeReference<ClubServerResponse<List<ClubLogGuest>>>() {
                                });

                        if (response.status == false)
                            throw new ServerDataException(response.message);

                        return response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * Crea el nuevo objeto
     * @param context
     * @param multiparMap
     * @return
     * @throws IOException
     * @throws JsonProcessingException
     * @throws TimeOutException
     * @throws ServerDataException
     */

    public ClubServerResponse<ClubAccess2Object> sendCreateObject(Context context, MultiValueMap multiparMap)
            throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        // There is no gContext check here because the caller supplies the context. Since the
        // lookup sits inside the try, a null context or a failing cast surfaces as
        // TimeOutException.
        try {
            ClubContext clubContext = ((ClubApplication)context.getApplicationContext()).getContext();

            // These add calls change the caller's map and append values rather than replace them,
            // so reusing one map for a second call sends each of these fields twice.
            multiparMap.add("IDClub",clubContext.getCurrentIdClub());
            multiparMap.add(serverAppVersion, "223");
            multiparMap.add(serverDevice,serverDeviceValue);
            multiparMap.add(serverTypeApp,clubContext.getUserType());
            // The language is taken from the shared context's current locale at the moment of the
            // call.
            multiparMap.add("LANG", clubContext.getCurrentLocaleLanguage());

            // Apart from the fields added above, the map carries only what the caller put in it.
            // Nothing here adds an action name.
            String responseCreateObject = proxy.setServerPost(multiparMap);
            // TextUtils.isEmpty treats null as empty, so a null body also leads to the final
            // return null.
            if (!TextUtils.isEmpty(responseCreateObject) ) {
                if (mMapper != null){
                    ClubServerResponse<ClubAccess2Object> response =
                            mMapper.readValue(responseCreateObject, new TypeReference<ClubServerResponse<ClubAccess2Object>>(){});
                    if(response.status ==false) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // The whole wrapper is returned rather than just its data, so the caller also
                    // gets the status and message of a successful reply.
                    return response;
                }
            }

        } catch (JsonProcessingException e) {
            // Although JsonProcessingException is declared, a parse error is caught here and
            // logged, and the method returns null.
            Log.d("json_Error", e.toString());
        } catch (ServerDataException e) {
            // ServerDataException and IOException are rethrown in separate catches, with the same
            // effect as the multi-catch in the read methods.
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    //endregion

    //region DELIVERY MENN
    /**
     * Metodo en donde se trae la configuración de los pedidos de domiciliarios
     * @return DeliveryMenConfiguration
     */
    public DeliveryMenConfiguration getDeliveryMenConfiguration(String idClubType) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {

                // idClubType goes in the id position of the shared member action call.
                String responseDelivery = proxy.getServerMemberUserAction(serverActionGetConfigDeliveryMen, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),idClubType,"223", serverDeviceValue, clubContext.getUserType());
                if (responseDelivery != null && !TextUtils.isEmpty(responseDelivery)){
                    if (mMapper != null){
                        // This reply's data is a single configuration object, not a list.
                        ClubServerResponse<DeliveryMenConfiguration > response = mMapper.readValue(responseDelivery,new TypeReference<ClubServerResponse<DeliveryMenConfiguration>>(){});
                        if(response.status == false){
                            throw new ServerDataException(response.message);
                        }
                        if(response.data != null){
                            return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    /**
     *  Obtiene la lista de los domiciliarios con el parametro de dirección
     * @param keyDeliveryMen
     * @param clubTypeId
     * @param addressId
     * @return  List<DeliveryMen>
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<DeliveryMen> getDeliveryMenList(String keyDeliveryMen,String clubTypeId, String addressId) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                // The action name comes from the caller as keyDeliveryMen.
                // getServerMemberUserActionTag takes addressId as an extra argument after
                // clubTypeId.
                String responseDeliveryMenList = proxy.getServerMemberUserActionTag(keyDeliveryMen, clubContext.getCurrentIdClub(),clubContext.getKeyParamWSUserId(), clubTypeId, addressId, "223", serverDeviceValue, clubContext.getUserType());
                if (responseDeliveryMenList != null && !TextUtils.isEmpty(responseDeliveryMenList)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<DeliveryMen>> response = mMapper.readValue(responseDeliveryMenList, new TypeReference<ClubServerResponse<List<DeliveryMen>>>() {
                        });
                        if (response.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        // An empty list of delivery men becomes null, as in getVaccineBrands.
                        if ((response.data != null) && (response.data.size() > 0)) {

                            return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();

            }
        }
        return null;
    }
    //endregion


    /**
     * Obtiene la configuración de la tienda
     */
    public StoreConfig getConfigBag(String serverAction) throws IOException, TimeOutException,ServerDataException {
        if(gContext != null){
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            // The member id is read before the try, so a failing lookup is not converted into
            // TimeOutException.
            String idMember = clubContext.getMemberInfo(null).idMember;
            try{

                // The caller chooses the action name, so any action whose reply has the
                // StoreConfig shape can use this method.
                String responseConfig = proxy.getServerMemberUserAction(serverAction, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if(responseConfig != null && !TextUtils.isEmpty(responseConfig)){
                    if(mMapper != null){
                        ClubServerResponse<List<StoreConfig>> response = mMapper.readValue( responseConfig,
                                new TypeReference<ClubServerResponse<List<StoreConfig>>>(){});
                        if(response.status == false){
                            throw new ServerDataException(response.message);
                        }
                        if((response.data != null) && (response.data.size() > 0)){
                            // Only the first configuration is used, and an empty list yields null.
                            return response.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();

            }
        }
        return null;
    }

    /**
     * Obtiene Los lugares
     */

    public List<BagPlace> getPlacesBag(String serverAction) throws IOException, TimeOutException,ServerDataException {
        if(gContext != null){
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            // The member id is read outside the try here as well.
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // Same call shape as getConfigBag. Only the caller's action name and the parsed
                // type differ.
                String responsePlace = proxy.getServerMemberUserAction(serverAction, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, clubContext.getUserType());

                if (responsePlace != null && !TextUtils.isEmpty(responsePlace)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<BagPlace>> response = mMapper.readValue(responsePlace,
                                new TypeReference<ClubServerResponse<List<BagPlace>>>() {
                                });
                        if (response.status == false) {
                            throw new ServerDataException(response.message);
                        }
                        // Only null is filtered, so an empty list of places is returned as it is.
                        // In getConfigBag an empty list gives null.
                        if (response.data != null){
                                return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();

            }
        }
        return null;
    }

    /*
     * Wraps a set of remote calls made on behalf of the signed-in member. Each public method reads the
     * club id, the web-service user key, the user type and usually the member id from the ClubContext
     * held by the application. It passes them, with an action name, the fixed "223" value and the
     * device string, to a ClubServiceRestPort method, then parses the returned JSON string with a
     * Jackson ObjectMapper into a ClubServerResponse envelope. A false status becomes a
     * ServerDataException carrying the server message. A true status yields the data, or its first
     * element for the configuration calls. gContext, proxy and mMapper must be set before any call.
     */


    /**
     * Method to get user bags
     */
    public List<BagUser> getUserBags(String memberIdServer, String customerIdServer, String idClubDirectory) throws IOException, TimeOutException, ServerDataException {
        // Without a context there is nothing to read credentials from, so the whole request is
        // skipped and null is returned.
        if (gContext != null) {
            // ClubContext supplies the current club id, the web-service user key and the user type
            // sent with the request.
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String club = idClubDirectory;
            // Unlike the other methods, a null directory id is replaced by an empty string before
            // it reaches the proxy, so this request always carries a value for it.
            if(idClubDirectory == null) {
                club = "";
            }
            try {
                // The member and customer ids come from the caller rather than from the stored
                // member info, so this method is the only one that never calls getMemberInfo.
                String response = proxy.getServerBagsAction(memberIdServer,clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), customerIdServer,
                        club, "223",
                        serverDeviceValue, clubContext.getUserType());
                // A null or empty body, or a missing mapper, skips parsing and falls through to
                // return null.
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    // The anonymous TypeReference keeps the full generic type, so Jackson builds
                    // BagUser elements inside the list rather than plain maps.
                    ClubServerResponse<List<BagUser>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<BagUser>>>() {});
                    // A false status means the server refused the request. Its message goes to the
                    // caller unchanged; for example, status false with message M throws
                    // ServerDataException(M).
                    if(!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else if(serverResponse.data != null) {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // Other I/O failures from the proxy or the mapper reach the caller unchanged.
                throw e;
            } catch (ServerDataException e) {
                // Rethrown explicitly so that the generic handler below does not turn a
                // server-side refusal into a timeout.
                throw e;
            } catch (Exception e) {
                // Any other exception raised inside the try, including runtime ones such as a null
                // field in the parsed envelope, is reported as TimeOutException. The original
                // cause is not attached.
                throw new TimeOutException();
            }
        }
        // Reached when there is no context, no mapper, an empty body, unparseable JSON or a true
        // status with null data.
        return null;
    }

    /**
     * Method to get user requests
     */
    public List<VacationAppovalRequest> getVacationsRequest(String idClubDirectory) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // getMemberInfo(null) runs outside the try block. If it returns null, the
            // NullPointerException reaches the caller directly rather than becoming
            // TimeOutException.
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // Uses the fixed vacations-approval action together with the member id and the
                // caller's directory id. The directory id is passed through as given, even when it
                // is null.
                String response = proxy.getLaborApprovalVacations(serverActionGetVacationsApproval,clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,idClubDirectory,
                        "223", serverDeviceValue, clubContext.getUserType());
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    // Each element of data is bound to VacationAppovalRequest. The list is
                    // returned as Jackson built it, so an empty array from the server gives an
                    // empty list, not null.
                    ClubServerResponse<List<VacationAppovalRequest>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<VacationAppovalRequest>>>() {});
                    if(!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else if(serverResponse.data != null) {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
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
     * Fetches the filter options for the approval list. It sends no directory id and goes through
     * getServerMemberUserAction, the same proxy call as the security and configuration methods.
     */
    public List<ClubFilter> getVacationsFilters() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // Only the action differs from the other getServerMemberUserAction calls; club id,
                // user key, member id, "223", device and user type follow in the same order.
                String response = proxy.getServerMemberUserAction(serverActionGetVacationsApprovalFilter,clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, clubContext.getUserType());
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubFilter>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubFilter>>>() {});
                    if(!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else if(serverResponse.data != null) {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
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
     * Returns only the first configuration in the list the server sends. For example, a list of
     * two configurations returns the first and ignores the second, while an empty list or null
     * data gives null.
     */
    public WorkingAidConfig getConfigWorkingAid(String action, String idClubDirectory) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // The action comes from the caller, so this same proxy call also serves the
                // WorkingAid list, approval and own-request methods. idClubDirectory is sent right
                // after the action, ahead of the club id.
                String response = proxy.getServerMemberUserActionModuleID(action,idClubDirectory,clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, clubContext.getUserType());
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<WorkingAidConfig>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<WorkingAidConfig>>>() {});
                    if(!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else if(serverResponse.data != null && serverResponse.data.size() > 0) {
                        return serverResponse.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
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
     * Obtain all requests from GA
     */
    public List<WorkingAid> getWorkingAids(String action, String idClubDirectory) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // The request is identical to getConfigWorkingAid's; only the caller's action and
                // the target type of the parse differ.
                String response = proxy.getServerMemberUserActionModuleID(action,idClubDirectory,clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, clubContext.getUserType());
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    // Parsed as a full list of WorkingAid and returned whole, with no
                    // first-element selection.
                    ClubServerResponse<List<WorkingAid>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<WorkingAid>>>() {});
                    if(!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else if(serverResponse.data != null) {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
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
     * Obtain all requests from member for GA if it is the boss
     */
    public List<WorkingAidAppovalRequest> getWorkingAidRequest(String action, String idClubDirectory) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // Same request as getWorkingAids. The action chosen by the caller and the
                // WorkingAidAppovalRequest element type are what set this list apart.
                String response = proxy.getServerMemberUserActionModuleID(action,idClubDirectory,clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, clubContext.getUserType());
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<WorkingAidAppovalRequest>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<WorkingAidAppovalRequest>>>() {});
                    if(!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else if(serverResponse.data != null) {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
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
     * Needs the id of one specific request, which is sent right after the action.
     */
    public List<WorkingAidRejectType> getWorkingAidRejectTypes(String action, String idRequest, String idClubDirectory) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // The argument order differs from getServerMemberUserActionModuleID: here the club
                // id comes before the directory id. Swapping them would send each value in the
                // other's position.
                String response = proxy.getWorkAidRejectedTypesUserAction(action, idRequest, clubContext.getCurrentIdClub(), idClubDirectory, clubContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, clubContext.getUserType());
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<WorkingAidRejectType>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<WorkingAidRejectType>>>() {});
                    if(!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else if(serverResponse.data != null) {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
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
     * Same call as getWorkingAids with a caller-given action, but the reply is parsed into
     * WorkingAidsMyRequest items.
     */
    public List<WorkingAidsMyRequest> getMyWorkingAidsRequest(String action, String idClubDirectory) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                String response = proxy.getServerMemberUserActionModuleID(action,idClubDirectory,clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, clubContext.getUserType());
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    // If the server's items do not fit WorkingAidsMyRequest, Jackson throws a
                    // JsonProcessingException; that is only logged, and the method returns null.
                    ClubServerResponse<List<WorkingAidsMyRequest>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<WorkingAidsMyRequest>>>() {});
                    if(!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else if(serverResponse.data != null) {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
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
     * Fetches the member's cars through the fixed getcarrosseguridadvial action. No directory id
     * is involved.
     */
    public List<ClubSecurityCar> getSecurityCars() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                String response = proxy.getServerMemberUserAction(serverActionGetSecurityCars,clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, clubContext.getUserType());
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    // The whole list is returned, so an empty array from the server reaches the
                    // caller as an empty list rather than null.
                    ClubServerResponse<List<ClubSecurityCar>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubSecurityCar>>>() {});
                    if(!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else if(serverResponse.data != null) {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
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

    public ClubSecurityMovilityConfig getSecurityVialConfig() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // Uses the fixed configuration action with no directory id, like getSecurityCars
                // and getSecurityHistory.
                String response = proxy.getServerMemberUserAction(serverActionGetSecurityMovilityConfig,clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, clubContext.getUserType());
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    // The envelope's data here is a single object, not a list, so no size check or
                    // first-element selection is needed.
                    ClubServerResponse<ClubSecurityMovilityConfig> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<ClubSecurityMovilityConfig>>() {});
                    if(!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else if(serverResponse.data != null) {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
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

    public ClubSecurityMovilityFormsResponse getSecurityVialForms(String idClubDirectory) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // Goes through its own proxy method, getFormCarSecurityMovility, with the
                // directory id placed before the club id, as in the ModuleID calls.
                String response = proxy.getFormCarSecurityMovility(serverActionGetSecurityMovility,idClubDirectory,clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, clubContext.getUserType());
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    // Expects one forms object as data; a JSON array there fails to bind and is
                    // treated like any other malformed JSON.
                    ClubServerResponse<ClubSecurityMovilityFormsResponse> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<ClubSecurityMovilityFormsResponse>>() {});
                    if(!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else if(serverResponse.data != null) {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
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

    public List<ClubSecurityHistory> getSecurityHistory() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // Sends the fixed history action for the current member only; no directory id or
                // paging values are passed.
                String response = proxy.getServerMemberUserAction(serverActionGetSecurityMovilityHistory,clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, clubContext.getUserType());
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    // Each history entry is bound to ClubSecurityHistory, and the list is handed
                    // back unchanged.
                    ClubServerResponse<List<ClubSecurityHistory>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubSecurityHistory>>>() {});
                    if(!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else if(serverResponse.data != null) {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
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

    public ClubFedegolfConfiguration getConfigFedegolf() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // Same request shape as the other fixed-action calls. Only the action constant
                // selects the configuration that is returned.
                String response = proxy.getServerMemberUserAction(serverActionGetConfigFedegolf, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, clubContext.getUserType());
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubFedegolfConfiguration>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubFedegolfConfiguration>>>() {});
                    if(!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else if(serverResponse.data != null && serverResponse.data.size() > 0) {
                        return serverResponse.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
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

    public ClubTicketsReservationsConfig getConfigServicesTickets() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // Uses the fixed tickets-configuration action with the member id; no directory id
                // is sent.
                String response = proxy.getServerMemberUserAction(serverActionGetConfigServicesTickets, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, clubContext.getUserType());
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubTicketsReservationsConfig>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubTicketsReservationsConfig>>>() {});
                    if(!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else if(serverResponse.data != null && serverResponse.data.size() > 0) {
                        return serverResponse.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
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
     * Wraps the club server's member actions in typed Java calls for tickets, caddies, bag history,
     * labor check-in, PQR, diagnosis, directory, gallery and reservation data. Each public method
     * reads the current club id, WS user key, member id and user type from the ClubContext held by the
     * application. It passes them with an action name to a ClubServiceRestPort call and parses the
     * returned text with Jackson into a ClubServerResponse of the wanted type. A false status becomes
     * a ServerDataException carrying the server message, transport errors surface as IOException, and
     * most other failures are reported as TimeOutException. The methods share only gContext, proxy and
     * mMapper, which must be set before any call returns anything but null, and no call order between
     * the methods is required.
     */
    /**
    * Keeps no per-call state: every method rebuilds its request from ClubContext, so results always
    * reflect whichever club and member are current at the moment of the call.
    */


    /**
     * Fetches the ticket books offered to the current member. Returns null when gContext or
     * mMapper is null, the body is empty, JSON parsing fails (logged only), or status is true but
     * data is absent. A false status throws ServerDataException with the server message.
     */
    public List<ClubServiceTicket> getServicesTickets() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null){
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            // getMemberInfo is called outside the try block, so any exception it raises reaches
            // the caller unwrapped instead of becoming TimeOutException.
            String idMember = context.getMemberInfo(null).idMember;
            // Version value sent with every request; each method declares its own copy, so a
            // change has to be made in every method.
            String version = "223";

            String resp = "";

            try {
                String clubId = context.getCurrentIdClub();
                // Both ids are read on every call, so a change of club or login in ClubContext is
                // picked up without rebuilding this client.
                String kId = context.getKeyParamWSUserId();
                resp = proxy.getServerMemberUserAction(
                        serverActionGetServicesTickets,
                        clubId,
                        kId,
                        idMember,
                        version,
                        serverDeviceValue,
                        context.getUserType());

                // TextUtils.isEmpty is true for both null and zero-length strings, so an empty
                // body skips parsing and falls through to the final return null.
                if (resp != null && !TextUtils.isEmpty(resp)) {
                    if (mMapper != null) {
                        // The anonymous TypeReference subclass keeps the full generic type at
                        // runtime, so Jackson builds ClubServiceTicket elements inside the list
                        // instead of plain maps.
                        TypeReference<ClubServerResponse<List<ClubServiceTicket>>> typeRef =
                                new TypeReference<ClubServerResponse<List<ClubServiceTicket>>>() {};

                        ClubServerResponse<List<ClubServiceTicket>> response = mMapper.readValue(resp, typeRef);

                        // Status is checked before data, so a failed response throws even if it
                        // also carries data.
                        if (!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if (response.data != null){
                            // A true status with null data skips this return and ends at return
                            // null, without throwing.
                            return response.data;
                        }

                }

            }

            } catch (JsonProcessingException e2) {
                // JsonProcessingException is a subclass of IOException, so this catch has to stay
                // ahead of the IOException one. As a result, a malformed body is logged and the
                // method returns null instead of throwing.
                Log.d("json_Error", e2.toString());
            }catch (IOException e2){
                throw e2;
            }catch (ServerDataException e2){
                throw e2;
            }  catch (Exception e3) {
                // Catch-all for everything else, including runtime exceptions from ClubContext or
                // the proxy, reported to the caller as TimeOutException.
                throw new TimeOutException();
            }

        }


        return null;
    }

    /**
     * Same request and error handling as getServicesTickets; it differs only in the action name
     * and in the element type, ClubServiceBuyTicket.
     */
    public List<ClubServiceBuyTicket> getServicesTicketsStateAccount() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null){
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String idMember = context.getMemberInfo(null).idMember;
            String version = "223";

            String resp = "";

            try {
                String clubId = context.getCurrentIdClub();
                String kId = context.getKeyParamWSUserId();
                resp = proxy.getServerMemberUserAction(
                        serverActionGetStateAccountTickets,
                        clubId,
                        kId,
                        idMember,
                        version,
                        serverDeviceValue,
                        context.getUserType());

                if (resp != null && !TextUtils.isEmpty(resp)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubServiceBuyTicket>>> typeRef =
                                new TypeReference<ClubServerResponse<List<ClubServiceBuyTicket>>>() {};

                        ClubServerResponse<List<ClubServiceBuyTicket>> response = mMapper.readValue(resp, typeRef);

                        if (!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if (response.data != null){
                            return response.data;
                        }

                    }

                }

            } catch (JsonProcessingException e2) {
                Log.d("json_Error", e2.toString());

            }catch (IOException e2){
                throw e2;
            }catch (ServerDataException e2){
                throw e2;
            }  catch (Exception e3) {
                throw new TimeOutException();
            }

        }

        // Reached when gContext or mMapper is null, the body is empty, parsing failed, or status
        // was true but data was null.
        return null;
    }


    /**
     * Sends ticketCode to the validation action and returns the parsed response as is. Unlike the
     * list methods it never checks status, so the caller must read status and message itself, and
     * a server refusal arrives as a normal return value rather than an exception.
     */
    public ClubServerResponse validateTicketBuy(String ticketCode) throws IOException, TimeOutException {
        if (gContext != null){
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String idMember = context.getMemberInfo(null).idMember;
            String version = "223";

            String resp = "";

            try {
                String clubId = context.getCurrentIdClub();
                String kId = context.getKeyParamWSUserId();
                // Uses the dedicated proxy call that carries ticketCode between the member id and
                // the version.
                resp = proxy.validateTicketBuy(
                        serverActionValidateTicketBuy,
                        clubId,
                        kId,
                        idMember,
                        ticketCode,
                        version,
                        serverDeviceValue,
                        context.getUserType());

                if (resp != null && !TextUtils.isEmpty(resp)) {
                    if (mMapper != null) {
                        // The raw TypeReference gives no type for data, so Jackson fills it with
                        // generic JSON forms such as maps, lists or scalars.
                        TypeReference<ClubServerResponse> typeRef =
                                new TypeReference<ClubServerResponse>() {};

                        ClubServerResponse response = mMapper.readValue(resp, typeRef);

                        return response;
                    }

                }

            } catch (JsonProcessingException e2) {
                Log.d("json_Error", e2.toString());

            }catch (IOException e2){
                throw e2;
            }  catch (Exception e3) {
                // Any non-IO failure, such as a null proxy or missing context data, becomes
                // TimeOutException.
                throw new TimeOutException();
            }

        }


        return null;
    }

    /**
     * Lists the caddies available for a reservation slot. All arguments are forwarded unchanged as
     * strings, so the caller is responsible for formatting dates and counts. Unlike the ticket
     * methods, a true status with null data also throws, so null only comes back when gContext or
     * mMapper is null, the body is empty, or parsing fails.
     */
    public List<ServiceCaddie> getCadiesServiceReservation(String reservationDate,
                                                   String idService,
                                                   String idScheduleService,
                                                   String caddieCostSchedule,
                                                   String playerCount, String reservationServiceQuantity,
                                                   String reservationCategoryServiceId,
                                                   String idCostSchedule) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null){
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            // No member id is read here; the request carries the user only through the WS user key
            // and user type.
            String version = "223";

            String resp = "";

            try {
                String clubId = context.getCurrentIdClub();
                // The argument order sent differs from this method's parameter order:
                // idCostSchedule goes right after the club id, and reservationCategoryServiceId
                // goes last, after the user key. Keep this order matched to ClubServiceRestPort
                // when adding parameters.
                resp = proxy.getCaddieServiceAction(
                        servergetActionCaddiesReservation,
                        clubId,
                        idCostSchedule,
                        reservationDate,
                        idService,
                        idScheduleService,
                        caddieCostSchedule,
                        playerCount,
                        reservationServiceQuantity,
                        version,
                        serverDeviceValue,
                        context.getUserType(),
                        context.getKeyParamWSUserId(),
                        reservationCategoryServiceId);

                if (resp != null && !TextUtils.isEmpty(resp)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ServiceCaddie>>> typeRef =
                                new TypeReference<ClubServerResponse<List<ServiceCaddie>>>() {};

                        ClubServerResponse<List<ServiceCaddie>> response = mMapper.readValue(resp, typeRef);

                        if (!response.status){
                            // Both failure cases build the same message: the serverErrorResponse
                            // prefix, a space, then response.message. If the server sent no
                            // message, string concatenation renders it as the text null.
                            throw new ServerDataException(serverErrorResponse +" " + response.message);
                        }
                        if (response.data == null){
                            throw new ServerDataException(serverErrorResponse +" " + response.message);
                        }
                        return response.data;

                    }

                }

            } catch (JsonProcessingException e2) {
                Log.d("json_Error", e2.toString());

            }catch (IOException | ServerDataException e2){
                // The multi-catch rethrows both kinds unchanged, so they reach the caller without
                // going through the catch-all below.
                throw e2;
            }  catch (Exception e3) {
                throw new TimeOutException();
            }

        }


        return null;
    }

    /**
     * Lists the caddie categories for a service on a date. memberServiceId is sent right after the
     * club id and scheduleCostId last, so the order sent is not the parameter order. Here a true
     * status with null data returns null, whereas getCadiesServiceReservation throws in that case.
     */
    public List<ServiceCategoryCaddie> getCategoriesCadies(String reservationDate, String idService, String scheduleCostId, String memberServiceId) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null){
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();
            String version = "223";

            String resp = "";

            try {
                String clubId = context.getCurrentIdClub();
                resp = proxy.getCategoryCaddieServiceAction(
                        servergetActionCategoryCaddiesReservation,
                        clubId,
                        memberServiceId,
                        reservationDate,
                        idService,
                        version,
                        serverDeviceValue,
                        context.getUserType(),
                        context.getKeyParamWSUserId(),
                        scheduleCostId);

                if (resp != null && !TextUtils.isEmpty(resp)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ServiceCategoryCaddie>>> typeRef =
                                new TypeReference<ClubServerResponse<List<ServiceCategoryCaddie>>>() {};

                        ClubServerResponse<List<ServiceCategoryCaddie>> response = mMapper.readValue(resp, typeRef);

                        if (!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if (response.data != null){
                            return response.data;
                        }

                    }

                }

            } catch (JsonProcessingException e2) {
                Log.d("json_Error", e2.toString());

            }catch (IOException e2){
                throw e2;
            }catch (ServerDataException e2){
                throw e2;
            }  catch (Exception e3) {
                throw new TimeOutException();
            }

        }


        return null;
    }

    /**
     * Returns bag history for bagHistoryRange using the action name supplied by the caller instead
     * of a field, so one method serves whichever history action the caller chooses. A null
     * gContext returns immediately as a guard clause rather than wrapping the whole body.
     */
    public List<BagHistory> getBagHistory(String serverActionHistory, String bagHistoryRange) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null){
            return null;
        }

        ClubApplication app = (ClubApplication) gContext.getApplicationContext();
        ClubContext context = app.getContext();

        String idMember = context.getMemberInfo(null).idMember;
        String version = "223";

        String resp = "";

        try {
            String clubId = context.getCurrentIdClub();
            String kId = context.getKeyParamWSUserId();
            resp = proxy.getServerDateMemberAction(
                    serverActionHistory,
                    clubId,
                    kId,
                    idMember,
                    bagHistoryRange,
                    version,
                    serverDeviceValue,
                    context.getUserType());

            // Only emptiness is tested; isEmpty already covers a null body.
            if (!TextUtils.isEmpty(resp)) {
                if (mMapper != null) {
                    TypeReference<ClubServerResponse<List<BagHistory>>> typeRef =
                            new TypeReference<ClubServerResponse<List<BagHistory>>>() {};

                    ClubServerResponse<List<BagHistory>> response = mMapper.readValue(resp, typeRef);

                    if (!response.status){
                        throw new ServerDataException(response.message);
                    }
                    // Here status true without data is treated as an error, so a successful return
                    // from the parsing path is never null.
                    if (response.data == null){
                        throw new ServerDataException(serverErrorData);
                    }
                    return response.data;
                }
            }

        } catch (JsonProcessingException e1) {
            Log.d("json_Error", e1.toString());
        }catch (IOException e2){
            // Plain IO errors are rethrown. JSON errors were already caught just above and are
            // logged, because the more specific catch wins.
            throw e2;
        }catch (ServerDataException e2){
            throw e2;
        }  catch (Exception e3) {
            throw new TimeOutException();
        }

        // Reached on a null mapper, an empty body, or a JSON parse error.
        return null;
    }


    /**
     * Loads the labor check-in configuration as a single object rather than a list. It returns
     * null on a null context or mapper, an empty body, a parse failure or missing data, and throws
     * ServerDataException on a false status.
     */
    public ClubCheckingLaborConfig getCheckingLaborConfig() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null){
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String idMember = context.getMemberInfo(null).idMember;
            String version = "223";

            String resp = "";

            try {
                String clubId = context.getCurrentIdClub();
                String kId = context.getKeyParamWSUserId();
                resp = proxy.getServerMemberUserAction(
                        serverActionGetConfigCheckinLabor,
                        clubId,
                        kId,
                        idMember,
                        version,
                        serverDeviceValue,
                        context.getUserType());

                if (resp != null && !TextUtils.isEmpty(resp)) {
                    if (mMapper != null) {
                        // Data is typed as a single object, so the body's data field must be a
                        // JSON object; if it is an array, parsing fails, the error is logged, and
                        // null is returned.
                        TypeReference<ClubServerResponse<ClubCheckingLaborConfig>> typeRef =
                                new TypeReference<ClubServerResponse<ClubCheckingLaborConfig>>() {};

                        ClubServerResponse<ClubCheckingLaborConfig> response = mMapper.readValue(resp, typeRef);

                        if (!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if (response.data != null){
                            return response.data;
                        }

                    }

                }

            } catch (JsonProcessingException e2) {
                Log.d("json_Error", e2.toString());

            }catch (IOException | ServerDataException e2){
                throw e2;
            }  catch (Exception e3) {
                throw new TimeOutException();
            }

        }


        return null;
    }

    /**
     * Fetches the current member's own labor check-in record, with the same flow and the same null
     * and exception cases as getCheckingLaborConfig.
     */
    public ClubCheckingMember getCheckingLaborUser() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null){
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String idMember = context.getMemberInfo(null).idMember;
            String version = "223";

            String resp = "";

            try {
                String clubId = context.getCurrentIdClub();
                String kId = context.getKeyParamWSUserId();
                resp = proxy.getServerMemberUserAction(
                        serverActionGetMyCheckingLabor,
                        clubId,
                        kId,
                        idMember,
                        version,
                        serverDeviceValue,
                        context.getUserType());

                if (resp != null && !TextUtils.isEmpty(resp)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<ClubCheckingMember>> typeRef =
                                new TypeReference<ClubServerResponse<ClubCheckingMember>>() {};

                        ClubServerResponse<ClubCheckingMember> response = mMapper.readValue(resp, typeRef);

                        if (!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if (response.data != null){
                            return response.data;
                        }

                    }

                }

            } catch (JsonProcessingException e2) {
                Log.d("json_Error", e2.toString());

            }catch (IOException | ServerDataException e2){
                throw e2;
            }  catch (Exception e3) {
                throw new TimeOutException();
            }

        }


        return null;
    }


    /**
     * Same single-object flow as the check-in calls, using the PQR configuration action and
     * parsing into ClubPQRConfig.
     */
    public ClubPQRConfig getPQRConfig() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null){
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String idMember = context.getMemberInfo(null).idMember;
            String version = "223";

            String resp = "";

            try {
                String clubId = context.getCurrentIdClub();
                String kId = context.getKeyParamWSUserId();
                resp = proxy.getServerMemberUserAction(
                        serverActionGetConfigPQR,
                        clubId,
                        kId,
                        idMember,
                        version,
                        serverDeviceValue,
                        context.getUserType());

                if (resp != null && !TextUtils.isEmpty(resp)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<ClubPQRConfig>> typeRef =
                                new TypeReference<ClubServerResponse<ClubPQRConfig>>() {};

                        ClubServerResponse<ClubPQRConfig> response = mMapper.readValue(resp, typeRef);

                        if (!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if (response.data != null){
                            return response.data;
                        }

                    }

                }

            } catch (JsonProcessingException e2) {
                Log.d("json_Error", e2.toString());

            }catch (IOException | ServerDataException e2){
                throw e2;
            }  catch (Exception e3) {
                throw new TimeOutException();
            }

        }


        return null;

    }


    /**
     * Calls the diagnosis validation action and returns its parsed data. A false status throws
     * ServerDataException rather than producing a result object, so callers must treat that
     * exception as one of the possible outcomes.
     */
    public ClubDiagnosicValidation validateUserFillDiagnosic() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null){
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String idMember = context.getMemberInfo(null).idMember;
            String version = "223";

            String resp = "";

            try {
                String clubId = context.getCurrentIdClub();
                String kId = context.getKeyParamWSUserId();
                resp = proxy.getServerMemberUserAction(
                        serverActionValidateFillDiagnosic,
                        clubId,
                        kId,
                        idMember,
                        version,
                        serverDeviceValue,
                        context.getUserType());

                if (resp != null && !TextUtils.isEmpty(resp)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<ClubDiagnosicValidation>> typeRef =
                                new TypeReference<ClubServerResponse<ClubDiagnosicValidation>>() {};

                        ClubServerResponse<ClubDiagnosicValidation> response = mMapper.readValue(resp, typeRef);

                        if (!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if (response.data != null){
                            return response.data;
                        }

                    }

                }

            } catch (JsonProcessingException e2) {
                Log.d("json_Error", e2.toString());

            }catch (IOException | ServerDataException e2){
                throw e2;
            }  catch (Exception e3) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Loads the directory configuration for one module, sending card_directory right after the
     * action through the ModuleID proxy variant. The server returns a list but only its first
     * element is used: a list of three configs yields the first one, and an empty list yields null
     * rather than an exception.
     */
    public ClubContactsConfig getConfigDirectory(String serverActionDirectory, String card_directory) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null){
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String idMember = context.getMemberInfo(null).idMember;
            String version = "223";

            String resp = "";

            try {
                String clubId = context.getCurrentIdClub();
                String kId = context.getKeyParamWSUserId();
                resp = proxy.getServerMemberUserActionModuleID(
                        serverActionDirectory,
                        card_directory,
                        clubId,
                        kId,
                        idMember,
                        version,
                        serverDeviceValue,
                        context.getUserType());

                if (resp != null && !TextUtils.isEmpty(resp)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubContactsConfig>>> typeRef =
                                new TypeReference<ClubServerResponse<List<ClubContactsConfig>>>() {};

                        ClubServerResponse<List<ClubContactsConfig>> response = mMapper.readValue(resp, typeRef);

                        if (!response.status){
                            throw new ServerDataException(response.message);
                        }
                        // The size check guards get(0), which would otherwise throw
                        // IndexOutOfBoundsException on an empty list, and the catch-all would turn
                        // that into TimeOutException.
                        if (response.data != null && response.data.size() > 0){
                            return response.data.get(0);
                        }

                    }

                }

            } catch (JsonProcessingException e2) {
                Log.d("json_Error", e2.toString());

            }catch (IOException e2){
                throw e2;
            }catch (ServerDataException e2){
                throw e2;
            }  catch (Exception e3) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Takes two action names, picks one according to the user type, and returns the first
     * GalleryConfig in the list, or null when the list is empty or missing.
     */
    public GalleryConfig getConfigGallery(String serverActionGallery, String serverActionGalleryEmployee) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null){
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String idMember = context.getMemberInfo(null).idMember;
            String version = "223";

            String resp = "";

            try {
                // Employees use their own gallery action
                String action = context.getUserType().equalsIgnoreCase("Empleado") ?
                        serverActionGalleryEmployee :
                        serverActionGallery;

                // The choice above ignores case, so EMPLEADO and empleado both select the employee
                // action. A null user type throws NullPointerException there, which surfaces as
                // TimeOutException.
                String clubId = context.getCurrentIdClub();
                String kId = context.getKeyParamWSUserId();
                resp = proxy.getServerMemberUserAction(
                        action,
                        clubId,
                        kId,
                        idMember,
                        version,
                        serverDeviceValue,
                        context.getUserType());

                if (resp != null && !TextUtils.isEmpty(resp)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<GalleryConfig>>> typeRef =
                                new TypeReference<ClubServerResponse<List<GalleryConfig>>>() {};

                        ClubServerResponse<List<GalleryConfig>> response = mMapper.readValue(resp, typeRef);

                        if (!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if (response.data != null && response.data.size() > 0){
                            return response.data.get(0);
                        }

                    }

                }

            } catch (JsonProcessingException e2) {
                Log.d("json_Error", e2.toString());

            }catch (IOException e2){
                throw e2;
            }catch (ServerDataException e2){
                throw e2;
            }  catch (Exception e3) {
                throw new TimeOutException();
            }

        }


        return null;
    }

    /**
     * Returns the first reservation config in the server list. It is stricter than the directory
     * and gallery calls: a false status, missing data and an empty list all throw
     * ServerDataException, so a null return only comes from a null context or mapper, an empty
     * body, or a parse failure.
     */
    public ClubReservationConfig getReservationConfig() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null){
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String idMember = context.getMemberInfo(null).idMember;
            String version = "223";

            String resp = "";

            try {
                String clubId = context.getCurrentIdClub();
                String kId = context.getKeyParamWSUserId();
                resp = proxy.getServerMemberUserAction(
                        serverActionGetReservationConfig,
                        clubId,
                        kId,
                        idMember,
                        version,
                        serverDeviceValue,
                        context.getUserType());

                if (resp != null && !TextUtils.isEmpty(resp)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubReservationConfig>>> typeRef =
                                new TypeReference<ClubServerResponse<List<ClubReservationConfig>>>() {};

                        ClubServerResponse<List<ClubReservationConfig>> response = mMapper.readValue(resp, typeRef);

                        // The conditions short-circuit left to right, so size() is only evaluated
                        // on non-null data. An empty list throws here instead of failing later
                        // inside get(0).
                        if (!response.status || response.data == null || response.data.size() <= 0){
                            throw new ServerDataException(response.message);
                        }

                        // Any entries after the first are ignored.
                        return response.data.get(0);
                    }

                }

            } catch (JsonProcessingException e2) {
                Log.d("json_Error", e2.toString());
            }catch (IOException | ServerDataException e2){
                throw e2;
            }  catch (Exception e3) {
                throw new TimeOutException();
            }

        }


        return null;
    }

    /**
     * Returns reservation categories as ClubSection items. Only a false status counts as an error;
     * with a true status the data is returned as is, so the result may be null or an empty list,
     * and callers must handle both.
     */
    public List<ClubSection> getSectionsReservations() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null){
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String idMember = context.getMemberInfo(null).idMember;
            String version = "223";

            String resp = "";

            try {
                String clubId = context.getCurrentIdClub();
                String kId = context.getKeyParamWSUserId();
                resp = proxy.getServerMemberUserAction(
                        serverActionGetReservationsCategories,
                        clubId,
                        kId,
                        idMember,
                        version,
                        serverDeviceValue,
                        context.getUserType());

                if (resp != null && !TextUtils.isEmpty(resp)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubSection>>> typeRef =
                                new TypeReference<ClubServerResponse<List<ClubSection>>>() {};

                        ClubServerResponse<List<ClubSection>> response = mMapper.readValue(resp, typeRef);

                        if (!response.status){
                            // The message uses the serverErrorResponse prefix and a space, in the
                            // same form as the caddie call.
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }

                        return response.data;

                    }

                }

            } catch (JsonProcessingException e2) {
                Log.d("json_Error", e2.toString());

            }catch (IOException e2){
                throw e2;
            }  catch (ServerDataException e2){
                // Rethrown unchanged so the server's refusal is not hidden behind the
                // TimeOutException of the catch-all below.
                throw e2;
            }  catch (Exception e3) {
                throw new TimeOutException();
            }

        }


        // Reached on a null context or mapper, an empty body, or a logged parse error. A null
        // result therefore cannot be told apart from a successful response whose data was null.
        return null;
    }

    /*
     * Wraps a remote club service for the reservation, exchange and caddie features. Each public
     * method reads the current club, user key, member id and user type from the application's
     * ClubContext and passes them, with an action name, to the ClubServiceRestPort proxy. It then
     * decodes the returned JSON with the shared Jackson mapper into a ClubServerResponse envelope: a
     * true status yields the payload, and a false status raises ServerDataException with the server
     * message. Transport errors are rethrown as IOException, and anything else unexpected becomes
     * TimeOutException. Unparseable JSON is only logged, and a missing context, a missing mapper or an
     * empty response also end in null, so callers must handle null as well as the three exceptions.
     */

    //Obtener los clubes asociados para reservas
    public List<ClubAssociatedReservation> getClubesAssociatedReservations() throws IOException, ClubServiceClient.TimeOutException, ServerDataException {
        // Without a context no request is made, and the method goes straight to returning null.
        if(gContext != null) {

            // The cast and the member lookup below run outside the try, so a failure here reaches
            // the caller as it is and is not converted to TimeOutException.
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            // The member id read here is sent as the member argument of the request.
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {

                // Sends the action with the current club id, the user key parameter, the member
                // id, a fixed literal used by every call in this class, the device value and the
                // user type. The order must match the proxy method's parameter list.
                String response = proxy.getServerMemberUserAction(
                        serverActionGetClubesAsociatedReservations,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        "223",
                        serverDeviceValue,
                        clubContext.getUserType());

                // TextUtils.isEmpty is true for both null and zero-length text, so an empty body
                // falls through to return null rather than throwing.
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // The anonymous TypeReference keeps the full generic type, so Jackson
                        // builds ClubAssociatedReservation items inside the list instead of plain
                        // maps.
                        ClubServerResponse<List<ClubAssociatedReservation>> clubesreservas =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubAssociatedReservation>>>() {});
                        // With status true, data is returned as it is, which may itself be null or
                        // an empty list.
                        if (clubesreservas.status) {
                            return clubesreservas.data;
                        } else
                            throw new ServerDataException(serverErrorResponse + " " + clubesreservas.message);
                    }
                }
            } catch (JsonProcessingException e) {
                // JsonProcessingException extends IOException, so this catch must stay ahead of
                // the IOException catch. Malformed JSON is only logged, and execution continues to
                // return null.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // Network and I/O failures from the proxy reach the caller unchanged.
                throw e;
            } catch (ServerDataException e) {
                // Rethrown here so that the catch-all below does not turn a server rejection into
                // TimeOutException.
                throw e;
            } catch (Exception e) {
                // Any other exception, including runtime ones raised inside the try, is reported
                // as TimeOutException, and the original cause is not kept.
                throw new ClubServiceClient.TimeOutException();
            }
        }

        // Reached when the context or mapper is null, the response is empty, or the JSON failed to
        // parse.
        return null;
    }

    //Obtener los filtros generales de la acción indicada
    public List<ClubGeneralFilter> getFilter(String action) throws IOException, ClubServiceClient.TimeOutException, ServerDataException {
        if(gContext != null) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {

                // Same request shape as getClubesAssociatedReservations, except that the caller
                // chooses the action. One method therefore serves any filter list whose response
                // decodes into ClubGeneralFilter items.
                String response = proxy.getServerMemberUserAction(
                        action,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        "223",
                        serverDeviceValue,
                        clubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Example: status true with a data array of two filter objects returns a
                        // two-element list. Status false throws ServerDataException with the
                        // prefixed server message.
                        ClubServerResponse<List<ClubGeneralFilter>> clubesreservas =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubGeneralFilter>>>() {});
                        if (clubesreservas.status) {
                            return clubesreservas.data;
                        } else
                            throw new ServerDataException(serverErrorResponse + " " + clubesreservas.message);
                    }
                }
            } catch (JsonProcessingException e) {
                // Same ordering rule as above: parse errors are logged and end in null rather than
                // an exception.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
        }

        // Null here covers a missing context or mapper, an empty response and unparseable JSON
        // alike, so the caller cannot tell these cases apart.
        return null;
    }

    //Obtener la configuracion de intercambios de usuario
    public ClubExchangesConfig getExchangesConfig(String action) throws IOException, ClubServiceClient.TimeOutException, ServerDataException {
        if(gContext != null) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {

                // The caller-chosen action is sent with the same member arguments as in getFilter.
                String response = proxy.getServerMemberUserAction(
                        action,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        "223",
                        serverDeviceValue,
                        clubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // The configuration arrives as a list, and only its first element is used.
                        ClubServerResponse<List<ClubExchangesConfig>> clubesreservas =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubExchangesConfig>>>() {});
                        // A false status throws ServerDataException with only the server message,
                        // without the serverErrorResponse prefix that the list methods add.
                        if (clubesreservas.status) {
                            // With status true, null or empty data gives null rather than an
                            // error. For example, data with three entries returns entry 0 and
                            // ignores the other two.
                            if(clubesreservas.data!=null) {
                                if (clubesreservas.data.size() > 0) {
                                    return clubesreservas.data.get(0);
                                }
                            }
                        } else
                            throw new ServerDataException(clubesreservas.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
        }

        // Also reached when the status is true but there are no configuration entries.
        return null;
    }

    //Obtener la lista de paises según configuracion
    public List<ClubExchangeCountry> getCountriesClubExchanges(String action, String idCountry, String idCity) throws IOException, ClubServiceClient.TimeOutException, ServerDataException {
        // No member id is read or sent here, so the request depends only on the club, the country
        // and the optional city.
        if (gContext != null) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String client;
            String response;
            // A null idCity is normalized to empty so the branch below needs one test. For
            // example, idCity null or "" sends the country-level request, while idCity "12" sends
            // the city request with "12".
            if (idCity==null) {
                client = "";
            } else {
                client = idCity;
            }
            try {
                if(TextUtils.isEmpty(client)) {
                    // Without a city, only the action, club, country and the shared trailing
                    // arguments are sent.
                    response = proxy.getServerMemberAction(
                            action,
                            clubContext.getCurrentIdClub(),
                            idCountry,
                            "223",
                            serverDeviceValue,
                            clubContext.getUserType());

                }else{
                    // With a city, the same action goes through the exchanges-cities call, with
                    // the city value placed after the country.
                    response = proxy.getServerExchangesCitiesAction(
                            action,
                            clubContext.getCurrentIdClub(),
                            idCountry,
                            client,
                            "223",
                            serverDeviceValue,
                            clubContext.getUserType());

                }

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // The result is always decoded as countries, whichever of the two calls
                        // produced it.
                        ClubServerResponse<List<ClubExchangeCountry>> clubesreservas =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubExchangeCountry>>>() {
                                });
                        if (clubesreservas.status) {
                            return clubesreservas.data;
                        } else
                            throw new ServerDataException(serverErrorResponse + " " + clubesreservas.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                // As in the other methods, unexpected runtime failures from either proxy call
                // surface as TimeOutException.
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    //Obtener la lista de ciudades según configuracion
    public List<ClubExchangeCity> getCitiesClubExchanges(String action, String idCountry, String idCity) throws IOException, ClubServiceClient.TimeOutException, ServerDataException {
        // Request selection is identical to getCountriesClubExchanges; only the decoded item type
        // differs.
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String client;
            String response;
            // A null idCity becomes empty, so it picks the same branch as an empty string.
            if (idCity == null) {
                client = "";
            } else {
                client = idCity;
            }
            try {
                if(TextUtils.isEmpty(client)){
                    response = proxy.getServerMemberAction(
                            action,
                            clubContext.getCurrentIdClub(),
                            idCountry,
                            "223",
                            serverDeviceValue,
                            clubContext.getUserType());
                }else{
                    response = proxy.getServerExchangesCitiesAction(
                            action,
                            clubContext.getCurrentIdClub(),
                            idCountry,
                            client,
                            "223",
                            serverDeviceValue,
                            clubContext.getUserType());
                }


                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Decoded as ClubExchangeCity items, so the response from either call must
                        // have that shape to parse. Otherwise the parse error is logged and null
                        // is returned.
                        ClubServerResponse<List<ClubExchangeCity>> clubesreservas =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubExchangeCity>>>() {
                                });
                        if (clubesreservas.status) {
                            return clubesreservas.data;
                        } else
                            throw new ServerDataException(serverErrorResponse + " " + clubesreservas.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        // Null for the same cases as in getCountriesClubExchanges.
        return null;
    }

    //Obtener los datos de configuracion de solicitudes de caddies
    public CaddiesRequestConfig getCaddiesConfig() throws IOException, ClubServiceClient.TimeOutException, ServerDataException {
        if(gContext != null) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {

                // Fetches the caddie configuration using the member request shape and its own
                // fixed action.
                String response = proxy.getServerMemberUserAction(
                        serverActionGetConfigRequestCaddies,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        "223",
                        serverDeviceValue,
                        clubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Here data is a single object, not a list.
                        ClubServerResponse<CaddiesRequestConfig> caddiesConfig =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<CaddiesRequestConfig>>() {});
                        // Status true with null data falls through to return null instead of
                        // throwing.
                        if (caddiesConfig.status) {
                            if(caddiesConfig.data!=null) {
                                    return caddiesConfig.data;
                            }
                        } else
                            throw new ServerDataException(caddiesConfig.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                // The multi-catch rethrows either type unchanged. It still sits after the
                // JsonProcessingException catch, so parse errors are logged, not rethrown.
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
        }

        return null;
    }

    //Obtener la lista de clubes asociados a caddies
    public List<CaddiesRequestClubes> getClubesCaddies() throws IOException, ClubServiceClient.TimeOutException, ServerDataException {
        if(gContext != null) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {

                //Los empleados usan la acción de agenda de caddies
                String tempServUrl = serverActionGetClubesRequestCaddies;


                // Because equalsIgnoreCase is used, any casing of Empleado switches to the
                // employee action. Every other user type, including an empty one, keeps the member
                // action, and the user type is still sent as the last argument either way.
                if (clubContext.getUserType().equalsIgnoreCase("Empleado")) {
                    tempServUrl = serverActionGetEmployeeClubesRequestCaddies;
                }
                // Only the action name differs between members and employees; all other arguments
                // are identical.
                String response = proxy.getServerMemberUserAction(
                        tempServUrl,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        "223",
                        serverDeviceValue,
                        clubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<CaddiesRequestClubes>> caddiesConfig =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<CaddiesRequestClubes>>>() {});
                        // Status true with null data returns null, and a false status throws with
                        // the bare server message.
                        if (caddiesConfig.status) {
                            if(caddiesConfig.data!=null) {
                                    return caddiesConfig.data;
                            }
                        } else
                            throw new ServerDataException(caddiesConfig.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
        }

        return null;
    }

    //Obtener los servicios de caddies
    public List<CaddiesRequestServices> getServicesCaddies(String idService) throws IOException, ClubServiceClient.TimeOutException, ServerDataException {
        if(gContext != null) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {

                // Uses the caddie-service call, which places idService between the club id and the
                // user key. idService is forwarded without a null check.
                String response = proxy.getServiceCaddie(
                        serverActionGetServicesRequestCaddies,
                        clubContext.getCurrentIdClub(),
                        idService,
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        "223",
                        serverDeviceValue,
                        clubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<CaddiesRequestServices>> servicesList =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<CaddiesRequestServices>>>() {});
                        // Status true with null data falls through to return null.
                        if (servicesList.status) {
                            if(servicesList.data!=null) {
                                    return servicesList.data;
                            }
                        } else
                            throw new ServerDataException(servicesList.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
        }

        return null;
    }

    //Obtener las fechas de disponibilidad de caddies
    public List<CaddiesRequestDates> getDatesCaddies(String idService, String idElement) throws IOException, ClubServiceClient.TimeOutException, ServerDataException {
        if(gContext != null) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {

                // idService and idElement are forwarded unchanged, in that order, right after the
                // club id.
                String response = proxy.getDatesCaddie(
                        serverActionGetDatesRequestCaddies,
                        clubContext.getCurrentIdClub(),
                        idService,
                        idElement,
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        "223",
                        serverDeviceValue,
                        clubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<CaddiesRequestDates>> servicesList =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<CaddiesRequestDates>>>() {});
                        // Status true returns the dates list only when it is present; otherwise
                        // the method ends in null.
                        if (servicesList.status) {
                            if(servicesList.data!=null) {
                                    return servicesList.data;
                            }
                        } else
                            throw new ServerDataException(servicesList.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
        }

        return null;
    }

    //Obtener las horas disponibles de caddies
    public List<CaddiesRequestHourElement> getHourElementsCaddies(String idService, String date, String idElement) throws IOException, ClubServiceClient.TimeOutException, ServerDataException {
        if(gContext != null) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {

                // date is forwarded as given, with no formatting or validation here, between the
                // service id and the element id.
                String response = proxy.getHoursElementCaddies(
                        serverActionGetHourElementsRequestCaddies,
                        clubContext.getCurrentIdClub(),
                        idService,
                        date,
                        idElement,
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        "223",
                        serverDeviceValue,
                        clubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<CaddiesRequestHourElement>> servicesList =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<CaddiesRequestHourElement>>>() {});
                        // A false status throws ServerDataException with the server message; a
                        // true status with null data returns null.
                        if (servicesList.status) {
                            if(servicesList.data!=null) {
                                    return servicesList.data;
                            }
                        } else
                            throw new ServerDataException(servicesList.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
        }

        return null;
    }

    //Obtener la lista disponibles de caddies
    public List<CaddiesRequestCaddies> getCaddiesRequest(String idService, String date, String startHour, String endHour, String idElement, String idCaddie) throws IOException, ClubServiceClient.TimeOutException, ServerDataException {
        if(gContext != null) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {

                // All six caller values are forwarded unchanged, in parameter order, between the
                // club id and the user key. None are checked for null here.
                String response = proxy.getCaddiesRequest(
                        serverActionGetCaddiesRequestCaddies,
                        clubContext.getCurrentIdClub(),
                        idService,
                        date,
                        startHour,
                        endHour,
                        idElement,
                        idCaddie,
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        "223",
                        serverDeviceValue,
                        clubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<CaddiesRequestCaddies>> servicesList =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<CaddiesRequestCaddies>>>() {});
                        // Status true with null data returns null rather than an empty list.
                        if (servicesList.status) {
                            if(servicesList.data!=null) {
                                    return servicesList.data;
                            }
                        } else
                            throw new ServerDataException(servicesList.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
        }

        return null;
    }

    //Obtener el estado de las solicitudes de caddies
    public ClubServerResponse<List<CaddiesStatusRequest>> getStateCaddiesRequest() throws IOException, ClubServiceClient.TimeOutException, ServerDataException {
        if(gContext != null) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {

                // Uses the member request shape with the status action and no extra filters.
                String response = proxy.getServerMemberUserAction(
                        serverActionGetStatusRequestCaddies,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        "223",
                        serverDeviceValue,
                        clubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Unlike the other methods, this returns the whole envelope on success, so
                        // callers get status, message and data together. Data may be null.
                        ClubServerResponse<List<CaddiesStatusRequest>> servicesList =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<CaddiesStatusRequest>>>() {});
                        // A false status still throws, so any envelope returned here has status
                        // true.
                        if (servicesList.status) {
                            return servicesList;
                        } else
                            throw new ServerDataException(servicesList.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
        }

        return null;
    }

    //Obtener las solicitudes generadas haciendo uso del servicio de caddies (propio usuario)
    public List<CaddiesReservationRequest> getCaddiesMemberReservation(String idMember) throws IOException, ClubServiceClient.TimeOutException, ServerDataException {
        // The caller's idMember chooses whose reservations are requested. myIdMember, read from
        // the context, identifies the logged-in member, and both are sent.
        if(gContext != null) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String myIdMember = clubContext.getMemberInfo(null).idMember;

            try {

                //Los empleados consultan sus propias reservas de caddies
                String tempServUrl = serverActionGetMemberRequestCaddies;

                // Employees get the employee action with exactly the same arguments as members.
                if (clubContext.getUserType().equalsIgnoreCase("Empleado")) {
                    tempServUrl = serverActionGetEmployeeRequestCaddies;
                }

                // The requested member id goes right after the club id, and the logged-in member
                // id goes after the user key.
                String response = proxy.getCaddiesMemberRequest(
                        tempServUrl,
                        clubContext.getCurrentIdClub(),
                        idMember,
                        clubContext.getKeyParamWSUserId(),
                        myIdMember,
                        "223",
                        serverDeviceValue,
                        clubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<CaddiesReservationRequest>> servicesList =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<CaddiesReservationRequest>>>() {});
                        // Status true with null data returns null, and a false status throws with
                        // the bare server message.
                        if (servicesList.status) {
                            if(servicesList.data!=null) {
                                    return servicesList.data;
                            }
                        } else
                            throw new ServerDataException(servicesList.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
        }

        // Reached when the context or mapper is null, the response is empty, the JSON failed to
        // parse, or data was null.
        return null;
    }

    /*
     * Fetches club data from a web service and turns each JSON reply into a typed result. Each public
     * getter reads the current club id, user key, member id and user type from the application's
     * ClubContext. It passes them, with an action name, to the ClubServiceRestPort proxy, then parses
     * the reply with Jackson into a ClubServerResponse envelope. A false status becomes a
     * ServerDataException, a parse failure is logged and yields null, and an IOException from the
     * proxy passes through. All getters rely on gContext, proxy and mMapper being set before the first
     * call.
     */
    /**
    * Most getters differ only in their action-name field, their proxy method and the target type, so
    * a new endpoint means one more field and a method that copies the same request, parse and
    * status-check steps.
    */

    /**
     * Returns the member's caddie schedule as one object. It returns null when gContext is null,
     * the reply is empty, mMapper is null, the JSON fails to parse, or a successful envelope has
     * no data.
     */
    public CaddiesScheduleCaddie getCaddiesSchedule () throws java.io.IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            // Runs before the try, so a null member info here reaches the caller as a raw
            // NullPointerException rather than TimeOutException.
            String  memberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // All arguments are Strings in the order action, club, user key, member, constant,
                // device, user type; the compiler cannot catch a swapped pair, so keep this order
                // when editing.
                String result = proxy.getServerMemberUserAction(serverActionGetScheduleCaddies, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberId, "223", serverDeviceValue,clubContext.getUserType());

                // TextUtils.isEmpty is true for null as well as zero length, so either kind of
                // missing reply skips parsing and ends at the null return.
                if(result != null && !TextUtils.isEmpty(result)){
                    if (mMapper != null) {
                        // The anonymous TypeReference subclass keeps the generic argument at
                        // runtime, so Jackson builds data as a CaddiesScheduleCaddie instead of a
                        // plain map.
                        ClubServerResponse<CaddiesScheduleCaddie> serverResponse = mMapper.readValue(result, new TypeReference<ClubServerResponse<CaddiesScheduleCaddie>>() {});
                        // A false status means the server refused the call; its own message goes
                        // into the exception so the caller can show it.
                        if (serverResponse.status == false) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        }

                    }
                }

            }
            catch (JsonProcessingException ex)
            {
                // JsonProcessingException extends IOException, so this catch must come before the
                // IOException one, and Java rejects the reverse order; malformed JSON is only
                // logged and the method returns null.
                Log.d("json_Error",ex.toString());
            } catch (java.io.IOException eIO) {
                // Network and stream failures from the proxy reach the caller unchanged, not
                // wrapped.
                throw eIO;
            } catch (ServerDataException ex) {
                // Rethrown by name so the catch-all below does not turn a server refusal into
                // TimeOutException.
                throw ex;
            } catch (Exception ex) {
                // Any other exception, such as a NullPointerException from a null proxy or a null
                // envelope, is reported as TimeOutException.
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches poll history for one date; the caller supplies the action name and poll option
     * instead of reading them from fields. A null gContext returns null before any request.
     */
    public List<PollHistory> getPollsHistory (String pollsAction, String dateString, String pollOption ) throws java.io.IOException, TimeOutException, ServerDataException {

        if (gContext == null) {
            return null;
        }
        ClubApplication application = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = application.getContext();
        // Outside the try, like in the other getters, so failures reading member info are not
        // turned into TimeOutException.
        String  memberId = clubContext.getMemberInfo(null).idMember;
        try
        {
            // pollOption goes between the club id and the user key, and dateString goes after the
            // member id, following getServerPollsDateMemberAction's order.
            String result = proxy.getServerPollsDateMemberAction( pollsAction, clubContext.getCurrentIdClub(),pollOption, clubContext.getKeyParamWSUserId(), memberId, dateString,"223", serverDeviceValue,clubContext.getUserType());

            // Unlike the other getters there is no separate null test, because isEmpty already
            // covers null.
            if(!TextUtils.isEmpty(result))
            {
                if (mMapper != null)
                {
                    // Parsed as a list of PollHistory, so the server must send data as a JSON
                    // array.
                    ClubServerResponse<List<PollHistory>> serverResponse = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<PollHistory>>>() {});
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else
                    {
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        }
                        throw new ServerDataException(serverErrorData);
                    }
                }
            }
        } catch (JsonProcessingException ex) {
        } catch (java.io.IOException eIO) {
            // IOException and ServerDataException are rethrown as they are; parse failures fall
            // silent above and every other exception lands in the catch-all below.
            throw eIO;
        } catch (ServerDataException e) {
            throw e;
        }
        catch (Exception ex) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Fetches voting history for one date through getServerDateMemberAction, which takes no poll
     * option; apart from that it follows getPollsHistory step for step.
     */
    public List<VotingHistory> getVotingHistory ( String pollsAction, String dateString  ) throws java.io.IOException, TimeOutException, ServerDataException {
        if(gContext == null){
            return null;
        }
        ClubApplication application = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = application.getContext();
        String  memberId = clubContext.getMemberInfo(null).idMember;
        try
        {
            // dateString comes right after the member id and before the fixed "223" argument.
            String result = proxy.getServerDateMemberAction( pollsAction, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberId, dateString, "223", serverDeviceValue, clubContext.getUserType());

            if(!TextUtils.isEmpty(result))
            {
                if (mMapper != null)
                {
                    // Parsed as a list of VotingHistory, so a data value that is an object and not
                    // an array fails parsing and yields null.
                    ClubServerResponse<List<VotingHistory>> serverResponse = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<VotingHistory>>>() {});
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    else
                    {
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        }
                        throw new ServerDataException(serverErrorData);
                    }
                }
            }
        } catch (JsonProcessingException ex) {
        } catch (java.io.IOException eIO) {
            // Proxy I/O failures reach the caller unchanged; the JsonProcessingException catch
            // above must stay ahead of this one.
            throw eIO;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception ex) {
            throw  new TimeOutException();
        }
        return null;

    }

    /**
     * Lists the raffle services. A successful envelope returns its data as it is, so a reply with
     * no data gives null, the same as an empty reply or bad JSON.
     */
    public List<ClubRaffleService> getRaffleServices () throws java.io.IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            String  memberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // Uses the plain member-user call, so no service or date filter is sent.
                String result = proxy.getServerMemberUserAction(serverActionRaffleServices, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberId, "223", serverDeviceValue,clubContext.getUserType());

                if(result != null && !TextUtils.isEmpty(result)){
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubRaffleService>> serverResponse = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubRaffleService>>>() {});
                        if (serverResponse.status == false) {
                            // The message is serverErrorResponse, then a space, then the server's
                            // text, so callers see both parts.
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                        else
                        {
                            // Null data is not checked here, unlike getClubMembersRaffleFilter, so
                            // callers must handle a null list.
                            return serverResponse.data;
                        }

                    }
                }

            }
            catch (JsonProcessingException ex)
            {
                Log.d("json_Error",ex.toString());
            } catch (java.io.IOException eIO) {
                throw eIO;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Lists the raffle dates of one service; serviceId is passed through without any check.
     */
    public List<ClubRaffleDate> getDatesRaffle (String serviceId ) throws java.io.IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            String  memberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // serviceId sits between the club id and the user key in this proxy call.
                String result = proxy.getDateRaffle(serverActionRaffleDates, clubContext.getCurrentIdClub(), serviceId, clubContext.getKeyParamWSUserId(), memberId, "223", serverDeviceValue,clubContext.getUserType());

                if(result != null && !TextUtils.isEmpty(result)){
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubRaffleDate>> serverResponse = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubRaffleDate>>>() {});
                        if (serverResponse.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                        else
                        {
                            // Like getRaffleServices, null data is returned as it is and no
                            // exception is raised.
                            return serverResponse.data;
                        }

                    }
                }

            }
            catch (JsonProcessingException ex)
            {
                Log.d("json_Error",ex.toString());
            } catch (java.io.IOException eIO) {
                throw eIO;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Searches club members for one raffle service and date, filtered by query. A refusal and a
     * success without data both throw ServerDataException with the composed message.
     */
    public List<ClubMember> getClubMembersRaffleFilter (String serviceId, String dateId, String query ) throws java.io.IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            String  memberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // dateId and then query follow the member id; serviceId stays third, as in
                // getDatesRaffle.
                String result = proxy.getSearchMemberRaffleQuery(serverActionRaffleMembers, clubContext.getCurrentIdClub(), serviceId, clubContext.getKeyParamWSUserId(), memberId, dateId, query, "223", serverDeviceValue,clubContext.getUserType());

                if(result != null && !TextUtils.isEmpty(result)){
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMember>> serverResponse = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubMember>>>() {});
                        if (serverResponse.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                        else{
                            // A successful envelope without data is treated as an error, so only a
                            // failure before this point returns null.
                            if (serverResponse.data != null) {
                                return serverResponse.data;
                            }
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }

                    }
                }

            }
            catch (JsonProcessingException ex)
            {
                Log.d("json_Error",ex.toString());
            } catch (java.io.IOException eIO) {
                throw eIO;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Lists the elements of one raffle service on one date. The server wraps them in a
     * ClubRaffleElementsResponse, and only its elements list is returned.
     */
    public List<ClubRaffleElement> getElementsRaffle (String serviceId , String dateId) throws java.io.IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            String  memberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // Here serviceId and dateId come after the member id, unlike getDatesRaffle, where
                // serviceId comes before the user key.
                String result = proxy.getRaffleElements(serverActionRaffleElements, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberId, serviceId, dateId, "223", serverDeviceValue,clubContext.getUserType());

                if(result != null && !TextUtils.isEmpty(result)){
                    if (mMapper != null) {
                        ClubServerResponse<ClubRaffleElementsResponse> serverResponse = mMapper.readValue(result, new TypeReference<ClubServerResponse<ClubRaffleElementsResponse>>() {});
                        if (serverResponse.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                        else
                        {
                            // Both the wrapper and its list must be present; a missing one throws,
                            // and any other wrapper fields are discarded.
                            if (serverResponse.data != null && serverResponse.data.elements != null) {
                                return serverResponse.data.elements;
                            }
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }

                    }
                }

            }
            catch (JsonProcessingException ex)
            {
                Log.d("json_Error",ex.toString());
            } catch (java.io.IOException eIO) {
                throw eIO;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Lists the current member's raffle reservations through the plain member-user call; null data
     * is returned as it is.
     */
    public List<ClubRaffleMyReservation> getRaffleReservationsUser () throws java.io.IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            String  memberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // Same argument layout as getCaddiesSchedule; only the action name differs.
                String result = proxy.getServerMemberUserAction(serverActionGetUserRaffleServices, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberId, "223", serverDeviceValue,clubContext.getUserType());

                if(result != null && !TextUtils.isEmpty(result)){
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubRaffleMyReservation>> serverResponse = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubRaffleMyReservation>>>() {});


                        if (serverResponse.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                        else
                        {
                            return serverResponse.data;
                        }

                    }
                }

            }
            catch (JsonProcessingException ex)
            {
                Log.d("json_Error",ex.toString());
            } catch (java.io.IOException eIO) {
                throw eIO;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Lists labor reject types. The action name comes from the caller instead of a field, and
     * param is sent third, between the club id and the user key.
     */
    public List<LaborRejectType> getLaborRejectTypes ( String serverActionLaborRejectTypes, String param) throws java.io.IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            String  memberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                String result = proxy.getLaborRejectedTypesUserAction(serverActionLaborRejectTypes, clubContext.getCurrentIdClub(), param, clubContext.getKeyParamWSUserId(), memberId, "223", serverDeviceValue, clubContext.getUserType());

                if(result != null && !TextUtils.isEmpty(result)){
                    if (mMapper != null) {
                        ClubServerResponse<List<LaborRejectType>> serverResponse = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<LaborRejectType>>>() {});


                        // Unlike the raffle getters, the refusal message is passed alone, without
                        // serverErrorResponse in front.
                        if (serverResponse.status == false) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        else
                        {
                            // Null data falls through to the final null return instead of
                            // throwing.
                            if (serverResponse.data != null) {
                                return serverResponse.data;
                            }

                        }

                    }
                }

            }
            catch (JsonProcessingException ex)
            {
                Log.d("json_Error",ex.toString());
            } catch (java.io.IOException eIO) {
                throw eIO;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the carpool configuration as one object; null data, an empty reply or bad JSON all
     * give null.
     */
    public CarpoolConfig getCarpoolConfig() throws java.io.IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            String  memberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                String result = proxy.getServerMemberUserAction(serverActionGetConfigCarpool, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberId, "223", serverDeviceValue,clubContext.getUserType());

                if(result != null && !TextUtils.isEmpty(result)){
                    if (mMapper != null) {
                        // Parsed as a single CarpoolConfig, not a list, so the server must send
                        // data as a JSON object.
                        ClubServerResponse<CarpoolConfig> serverResponse = mMapper.readValue(result, new TypeReference<ClubServerResponse<CarpoolConfig>>() {});
                        if (serverResponse.status == false) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        }

                    }
                }

            }
            catch (JsonProcessingException ex)
            {
                Log.d("json_Error",ex.toString());
            } catch (java.io.IOException eIO) {
                throw eIO;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Lists the carpool trips on offer between origin and destination; both are passed through
     * without any check.
     */
    public List<CarpoolResponse> getCarpoolAvalaibles(String origin, String destination)throws java.io.IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            String  memberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // origin and destination come right after the action and before the club id, the
                // reverse of getDatesRaffle, which puts its filter after the club id.
                String result = proxy.getCarpoolAvalaiblesAction(serverActionGetCarpoolAvalaibles, origin, destination, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberId, "223", serverDeviceValue,clubContext.getUserType());

                if(result != null && !TextUtils.isEmpty(result)){
                    if (mMapper != null) {
                        ClubServerResponse<List<CarpoolResponse>> serverResponse = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<CarpoolResponse>>>() {});
                        if (serverResponse.status == false) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        }

                    }
                }

            }
            catch (JsonProcessingException ex)
            {
                Log.d("json_Error",ex.toString());
            } catch (java.io.IOException eIO) {
                throw eIO;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * Lists the trips the member has published; it uses the same CarpoolResponse type as
     * getCarpoolAvalaibles but sends no route filter.
     */
    public List<CarpoolResponse> getCarpoolMyPublications()throws java.io.IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            String  memberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // Plain member-user call; the action name is the only difference from
                // getCarpoolMyRequests.
                String result = proxy.getServerMemberUserAction(serverActionGetMyPublicationsCarpool, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberId, "223", serverDeviceValue,clubContext.getUserType());

                if(result != null && !TextUtils.isEmpty(result)){
                    if (mMapper != null) {
                        ClubServerResponse<List<CarpoolResponse>> serverResponse = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<CarpoolResponse>>>() {});
                        if (serverResponse.status == false) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        }

                    }
                }

            }
            catch (JsonProcessingException ex)
            {
                Log.d("json_Error",ex.toString());
            } catch (java.io.IOException eIO) {
                throw eIO;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists the trips the member has requested, parsed into CarpoolMyRequest instead of
     * CarpoolResponse.
     */
    public List<CarpoolMyRequest> getCarpoolMyRequests()throws java.io.IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            String  memberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                String result = proxy.getServerMemberUserAction(serverActionGetMyRequestCarpool, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberId, "223", serverDeviceValue,clubContext.getUserType());

                if(result != null && !TextUtils.isEmpty(result)){
                    if (mMapper != null) {
                        ClubServerResponse<List<CarpoolMyRequest>> serverResponse = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<CarpoolMyRequest>>>() {});
                        if (serverResponse.status == false) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        if (serverResponse.data != null) {
                            // Null data skips this return and ends at the null at the bottom,
                            // without an exception.
                            return serverResponse.data;
                        }

                    }
                }

            }
            catch (JsonProcessingException ex)
            {
                Log.d("json_Error",ex.toString());
            } catch (java.io.IOException eIO) {
                throw eIO;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Returns the reservations timetable settings for one module; moduleId is passed through
     * without any check.
     */
    public ReservationsTimeTableConfig getReservationsTimeTableConfig (String moduleId ) throws java.io.IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            String  memberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // moduleId comes right after the action and before the club id, in
                // getServerMemberUserActionModuleID's order.
                String result = proxy.getServerMemberUserActionModuleID(serverActionReservationsTimeTableConfig, moduleId, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberId, "223", serverDeviceValue,clubContext.getUserType());

                if(result != null && !TextUtils.isEmpty(result)){
                    if (mMapper != null) {
                        // Parsed as a single ReservationsTimeTableConfig object, so a data array
                        // here fails parsing and yields null.
                        ClubServerResponse<ReservationsTimeTableConfig> serverResponse = mMapper.readValue(result, new TypeReference<ClubServerResponse<ReservationsTimeTableConfig>>() {});
                        if (serverResponse.status == false) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        }

                    }
                }

            }
            catch (JsonProcessingException ex)
            {
                Log.d("json_Error",ex.toString());
            } catch (java.io.IOException eIO) {
                throw eIO;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                // As in every getter, an exception not caught by name is reported as
                // TimeOutException.
                throw new TimeOutException();
            }
        }
        return null;

    }

    /*
     * Fetches reservation, benefit, payment, overtime and profile-photo data from the club's web
     * service and turns the JSON replies into app model objects. Every public method follows the same
     * path: read the current club, user type and member from the ClubApplication's ClubContext, call
     * one proxy method with an action name plus app-version and device values, then parse the reply
     * with mMapper into a ClubServerResponse wrapper. A true status yields the wrapped data. A false
     * status becomes a ServerDataException. Bad JSON is logged and gives null, and any other non-I/O
     * failure becomes TimeOutException. The methods share only the proxy, mapper, context and
     * action-name fields, so they can be called in any order.
     */


    //endregion

    /** - get Reservation Services
     *
     * @param guidClub  club
     * @return lista de reservation service
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ClubReservationsTimeTableService> getReservationsTimeTableServices(String guidClub, String reservationDate)
            throws IOException, TimeOutException, ServerDataException {

        // Stays null unless the context, a non-empty reply and the mapper are all present and the
        // server reports success. Callers must therefore treat null as "no data", not as an empty
        // list.
        List<ClubReservationsTimeTableService> benefitList = null;

        //Context del applicacion
        if (gContext != null) {

            // Assumes the application object is a ClubApplication. Because this runs before the
            // try block, a failed cast reaches the caller as is, not as TimeOutException.
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            // Looked up outside the try. Any exception from getMemberInfo or a null member
            // therefore propagates unwrapped, unlike failures inside the try.
            String userId    = context.getMemberInfo(null).idMember;

            String response;
            try {

                // The app version is hard-coded in each method separately, so changing it means
                // editing every method.
                String APP_VERSION = "223";
                // Argument order must match the proxy signature. The date goes right after the
                // action, and guidClub goes last, after the user type.
                response = proxy.getReservationsTimeTableServices(serverActionReservationsTimeTableServices, reservationDate,
                                                                  context.getCurrentIdClub(), context.getKeyParamWSUserId(),
                                                                  userId, APP_VERSION, serverDeviceValue, context.getUserType(),
                                                                  guidClub);

                // Treats a null reply and an empty string the same way: nothing is parsed and null
                // is returned.
                if ((response != null) && (!TextUtils.isEmpty(response))) {

                    ClubServerResponse<List<ClubReservationsTimeTableService>> benefits = null;

                    if (mMapper != null) {

                        // The anonymous TypeReference subclass keeps the full generic type, so
                        // Jackson builds a list of service objects instead of plain maps.
                        benefits = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<ClubReservationsTimeTableService>>>() {});

                        // A successful status with a null data field still returns null here.
                        // There is no separate check.
                        if (benefits.status) {
                            benefitList = benefits.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + benefits.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {

                // Malformed or mismatched JSON is only logged, and the method returns null. This
                // catch must stay before the IOException catch, because JsonProcessingException is
                // a subclass of IOException and would otherwise be unreachable.
                Log.d("json_Error", e.toString());

            } catch (IOException e) {
                // Network and stream errors reach the caller as they are. Rethrowing here keeps
                // them out of the general Exception catch below.
                throw e;
            } catch (ServerDataException e) {
                // Rethrown so a server-side rejection keeps its message instead of becoming a
                // TimeOutException.
                throw e;
            } catch (Exception e) {
                // Any other exception, runtime ones included, is turned into TimeOutException
                // without the original exception attached.
                throw new TimeOutException();
            }
        }

        List<ClubReservationsTimeTableService> userList = benefitList;
        return userList;
    }


    /** - Obtener hijos de reservas de horario
     * @return lista de servicios
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ReservationsTimeTableChild> getReservationsTimeTableChild(final String guidService)
            throws IOException, TimeOutException, ServerDataException {

        // Same flow as getReservationsTimeTableServices. The difference is that guidService
        // travels in the generic id slot of getServerMemberUserActionModuleID.
        List<ReservationsTimeTableChild> benefitList = null;

        //Context del applicacion
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();
            String userId    = context.getMemberInfo(null).idMember;

            String response;
            try {
                String APP_VERSION = "223";
                // The service GUID goes right after the action name, followed by the club, the
                // user-id key name, the member id, the version, the device and the user type.
                response = proxy.getServerMemberUserActionModuleID(serverActionReservationsTimeTableChildList, guidService,
                                                                   context.getCurrentIdClub(), context.getKeyParamWSUserId(),
                                                                   userId, APP_VERSION, serverDeviceValue, context.getUserType());

                if ((response != null) && (!TextUtils.isEmpty(response))) {

                    ClubServerResponse<List<ReservationsTimeTableChild>> benefits;

                    if (mMapper != null) {

                        benefits = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<ReservationsTimeTableChild>>>() {});

                        if (benefits.status) {
                            benefitList = benefits.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + benefits.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        List<ReservationsTimeTableChild> userList = benefitList;
        return userList;
    }

    /** - Obtener mis reservas de horario
     *
     * @return
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ReservationsTimeTableMyReservations> getReservationsTimeTableMyReservations(String reservationDate)
            throws IOException, TimeOutException, ServerDataException {

        List<ReservationsTimeTableMyReservations> benefitList = null;

        //Context del applicacion
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();
            String userId    = context.getMemberInfo(null).idMember;

            String response;
            try {
                String APP_VERSION = "223";
                // Reuses the generic proxy call used for child services, but puts the reservation
                // date where that method puts the service GUID.
                response = proxy.getServerMemberUserActionModuleID(serverActionReservationsTimeTableMyReservations, reservationDate,
                                                                   context.getCurrentIdClub(), context.getKeyParamWSUserId(),
                                                                   userId, APP_VERSION, serverDeviceValue, context.getUserType());

                if ((response != null) && (!TextUtils.isEmpty(response))) {

                    ClubServerResponse<List<ReservationsTimeTableMyReservations>> benefits;

                    if (mMapper != null) {

                        benefits = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<ReservationsTimeTableMyReservations>>>() {});

                        if (benefits.status) {
                            benefitList = benefits.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + benefits.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        List<ReservationsTimeTableMyReservations> userList = benefitList;
        return userList;
    }

    /** - Obtener horas y elementos de reservas de horario
     * @return lista de reservas
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ReservationsTimeTableElements> getReservationsTimeTableElements(String reservationDate, String guidService, String reservationSystemGuid)
            throws IOException, TimeOutException, ServerDataException {

        // Returns the hour and element slots for one date and service, or null under the same
        // conditions as the other list methods.
        List<ReservationsTimeTableElements> benefitList = null;

        //Context del applicacion
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();
            String userId    = context.getMemberInfo(null).idMember;

            String response;
            try {
                String APP_VERSION = "223";
                // The reservation-system GUID comes second, while the date and the service GUID
                // are appended after the user type.
                response = proxy.getReservationsTimeTableElements(serverActionReservationsTimeTableElements, reservationSystemGuid,
                                                                  context.getCurrentIdClub(), context.getKeyParamWSUserId(),
                                                                  userId, APP_VERSION, serverDeviceValue,context.getUserType(),
                                                                  reservationDate, guidService);

                if ((response != null) && (!TextUtils.isEmpty(response))) {

                    ClubServerResponse<List<ReservationsTimeTableElements>> benefits;

                    if (mMapper != null) {

                        benefits = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<ReservationsTimeTableElements>>>() {});

                        if (benefits.status) {
                            // A successful reply with null data leaves the list null, so success
                            // and "no data" look the same to the caller.
                            if(benefits.data != null) {
                                benefitList = benefits.data;
                            }

                        } else {
                            // Uses the server's message alone, with no serverErrorResponse prefix.
                            throw new ServerDataException(benefits.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        List<ReservationsTimeTableElements> userList = benefitList;
        return userList;
    }

    /** - Obtener invitados de reservas de horario
     * @return lista de invitados
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public ArrayList<ReservationsTimeTableGuest> getReservationsTimeTableGuestList(String guidService, String reservationDate)
            throws IOException, TimeOutException, ServerDataException {

        // Declared as ArrayList, not List, so Jackson builds an ArrayList and callers get that
        // concrete type.
        ArrayList<ReservationsTimeTableGuest> benefitList = null;

        //Context del applicacion
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();
            String userId    = context.getMemberInfo(null).idMember;

            String response;
            try {
                String APP_VERSION = "223";
                // The date goes before the service GUID here, the reverse of this method's
                // parameter order.
                response = proxy.getServerReservationTimeTableGuest(serverActionReservationsTimeTableGuestList, reservationDate, guidService,
                                                                    context.getCurrentIdClub(), context.getKeyParamWSUserId(),
                                                                    userId, APP_VERSION, serverDeviceValue, context.getUserType());

                if ((response != null) && (!TextUtils.isEmpty(response))) {

                    ClubServerResponse<ArrayList<ReservationsTimeTableGuest>> benefits;

                    if (mMapper != null) {

                        benefits = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<ArrayList<ReservationsTimeTableGuest>>>() {});

                        if (benefits.status) {
                            benefitList = benefits.data;

                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + benefits.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        ArrayList<ReservationsTimeTableGuest> userList = benefitList;
        return userList;
    }

    /**
     * Action para obtener la configuracion de Beneficio
     * @param idBenefit
     */
    public BenefitConfiguration getConfigBenefit(final String action, String idBenefit, String idService) throws IOException, TimeOutException, ServerDataException {

        // No member lookup is done. The caller supplies the action, and idService is sent in the
        // slot after the user-id key name.
        BenefitConfiguration benefit = null;

        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String response;

            try {
                String APP_VERSION = "223";
                // Argument order: action, benefit id, current club, user-id key name, idService,
                // version, device, user type.
                response = proxy.getServerUserActionModuleID(action,idBenefit, context.getCurrentIdClub(),
                                                             context.getKeyParamWSUserId(),idService,APP_VERSION,
                                                             serverDeviceValue,context.getUserType());

                if ((response != null) && (!TextUtils.isEmpty(response))) {

                    ClubServerResponse<BenefitConfiguration> result;

                    if (mMapper != null) {

                        result = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<BenefitConfiguration>>() {});

                        if (result.status) {
                            if(result.data != null) {
                                benefit = result.data;
                            }
                        }else{
                            throw new ServerDataException(result.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        BenefitConfiguration userList = benefit;

        return userList;
    }


    /** - Obtener datos para pago + reservas
     * @return respuesta con los datos de pago
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public ClubServerResponse<PayReservationLaterReservation> getDataPayReservation(String reservationSystem) throws IOException, TimeOutException, ServerDataException {

        // Returns the whole server wrapper, not just its data, so callers must check status and
        // message themselves.
        ClubServerResponse<PayReservationLaterReservation> payData = null;

        //Context del applicacion
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();
            String userId    = context.getMemberInfo(null).idMember;

            String response;
            try {
                String APP_VERSION = "223";
                response = proxy.getReservationPayParams(serverActionPayReservationParameters, reservationSystem,
                                                                context.getCurrentIdClub(), context.getKeyParamWSUserId(),
                                                                userId, APP_VERSION, serverDeviceValue, context.getUserType());

                if ((response != null) && (!TextUtils.isEmpty(response))) {

                    if (mMapper != null) {

                        // No status check is made, and a false status does not throw. The parsed
                        // wrapper is returned as it is.
                        payData = mMapper.readValue(response,
                                                    new TypeReference<ClubServerResponse<PayReservationLaterReservation>>() {});
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {
                // Unlike the other methods, there is no separate ServerDataException catch.
                // Anything that is not an IOException becomes TimeOutException.
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return  payData;
    }

    /** - Obtener tickets con descuentos reserva
     *
     * @return lista de tickets
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<TicketDiscount> getTicketsServiceReservation(String guidBenefit, String reservationDate, String reservationSystem)
            throws IOException, TimeOutException, ServerDataException {

        // Returns the discount tickets for a reservation. A successful reply without data is
        // treated as an error, not as an empty result.
        List<TicketDiscount> benefitList = null;

        //Context del applicacion
        if (gContext != null) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String userId    = context.getMemberInfo(null).idMember;

            String response;
            try {
                String APP_VERSION = "223";
                // The club goes before the reservation system and date, and guidBenefit comes
                // after the member id.
                response = proxy.getServerServiceMemberActionConsult(servergetActionTicketDiscountReservation,
                                                                     context.getCurrentIdClub(), reservationSystem, reservationDate,
                                                                     userId, guidBenefit, APP_VERSION, serverDeviceValue,
                                                                     context.getUserType());

                if ((response != null) && (!TextUtils.isEmpty(response))) {

                    ClubServerResponse<List<TicketDiscount>> benefits;

                    if (mMapper != null) {

                        benefits = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<TicketDiscount>>>() {
                        });

                        if (benefits.status) {

                            if(benefits.data != null) {
                                benefitList = benefits.data;
                            }else{
                                // Status true with null data still throws, carrying the server's
                                // message, so a non-null return always holds the server's list.
                                throw new ServerDataException(serverErrorResponse + " " + benefits.message);
                            }

                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + benefits.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        List<TicketDiscount> userList = benefitList;
        return userList;
    }


    /** - Obtener campos de invitado externo
     *
     * @param guidService   servicio
     * @param reservationDate
     * @param reservationSystem
     * @return lista con campos
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ClubField> getExternalGuestFieldsService(String guidService, String reservationDate, String reservationSystem)
            throws IOException, TimeOutException, ServerDataException {

        // Returns the field definitions for an external guest. As with tickets, a successful reply
        // without data throws instead of returning null.
        List<ClubField> benefitList = null;

        //Context del applicacion
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String response;
            try {
                // Unlike most methods, the member lookup sits inside the try. An unexpected
                // failure here is therefore reported as TimeOutException.
                String userId    = context.getMemberInfo(null).idMember;

                String APP_VERSION = "223";
                response = proxy.getServerServiceMemberActionIDConsult(servergetActionExternalGuestReservation,
                                                                       context.getCurrentIdClub(), reservationSystem, reservationDate,
                                                                       userId, guidService, APP_VERSION, serverDeviceValue,
                                                                       context.getUserType());

                if ((response != null) && (!TextUtils.isEmpty(response))) {

                    ClubServerResponse<List<ClubField>> benefits;

                    if (mMapper != null) {

                        benefits = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<ClubField>>>() {});

                        if (benefits.status) {

                            if(benefits.data != null) {
                                benefitList = benefits.data;
                            }else{
                                // Same rule as the ticket method: success with null data throws
                                // with the server's message.
                                throw new ServerDataException(serverErrorResponse + " " + benefits.message);
                            }

                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + benefits.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        List<ClubField> userList = benefitList;
        return userList;
    }

    /** - Obtener fuentes disponiblesa  wompi
     */
    public List<PayWompiFont> getWompiPaysFonts(PayWompiConfig config)
            throws IOException, TimeOutException, ServerDataException {

        // Builds the form parameters itself and posts them, instead of using a dedicated proxy
        // method.
        List<PayWompiFont> payList = null;

        //Context del applicacion
        if (gContext != null) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String userId    = context.getMemberInfo(null).idMember;

            String response;
            try {
                //Los datos
                MultiValueMap<String, Object> vars = new LinkedMultiValueMap<String, Object>();

                //Action
                String serverGetWompiPayActionFonts = "getfuentespagowompi";
                // LinkedMultiValueMap keeps insertion order and allows several values per key.
                // Adding a key twice appends a second value and does not replace the first.
                vars.add("action", serverGetWompiPayActionFonts);

                //Id miembro
                String keyParamWSUserId = context.getKeyParamWSUserId();
                // The key name for the member id comes from the context, not from a fixed string.
                vars.add(keyParamWSUserId, userId);

                // Extra parameters are added only when both config and its list are present. A
                // null config simply sends the request without them.
                if (config != null && config.extraParams != null) {
                    for (PayWompiExtraParams extraParam : config.extraParams) {
                        // An extra parameter whose key matches one added later, such as IDClub,
                        // produces two values for that key instead of overriding it.
                        vars.add(extraParam.key, extraParam.value);
                    }
                }

                //Id del club
                vars.add("IDClub", context.getCurrentIdClub());

                //Version
                String APP_VERSION = "223";
                // Sends the version, device and user type under the key names held in the fields,
                // plus the current locale language under "LANG".
                vars.add(serverAppVersion, APP_VERSION);
                vars.add(serverDevice, serverDeviceValue);
                vars.add(serverTypeApp, context.getUserType());
                vars.add("LANG", context.getCurrentLocaleLanguage());

                //Resultado
                response = proxy.setServerPost(vars);

                // From here on the reply is handled exactly as in the other list methods.
                if ((response != null) && (!TextUtils.isEmpty(response))) {

                    ClubServerResponse<List<PayWompiFont>> pays = null;

                    if (mMapper != null) {
                        pays = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<PayWompiFont>>>() {
                                });

                        if (pays.status) {
                            payList = pays.data;

                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + pays.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        List<PayWompiFont> userList = payList;
        return userList;
    }


    /** - Obtener historial de horas extras
     * @return lista de horas extras
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ClubCheckingLaborExtraHour> getCheckingLaborExtraHours(String guidAction)
            throws IOException, TimeOutException, ServerDataException {

        // Returns the overtime history. A successful reply with no data throws ServerDataException
        // rather than returning null.
        List<ClubCheckingLaborExtraHour> result = null;

        //Context del applicacion
        if (gContext != null) {
            ClubApplication app = (ClubApplication)gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String response;
            try {
                // No member lookup is done. guidAction is passed right after the user-id key name,
                // where other calls to this proxy method pass the member id.
                response = proxy.getServerMemberUserAction(serverActionGetMyExtraHoursChekingLabor,
                                                           context.getCurrentIdClub(), context.getKeyParamWSUserId(),
                                                           guidAction, "223", serverDeviceValue,
                                                           context.getUserType());

                if ((response != null) && (!TextUtils.isEmpty(response))) {

                    ClubServerResponse<List<ClubCheckingLaborExtraHour>> exHours = null;

                    if (mMapper != null) {
                        exHours = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<ClubCheckingLaborExtraHour>>>() {
                                });

                        if (exHours.status) {
                            if(exHours.data != null) {
                                result = exHours.data;
                            }else{
                                // Status true with null data is treated as an error, so a non-null
                                // return always carries the list.
                                throw new ServerDataException(serverErrorResponse + " " + exHours.message);
                            }

                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + exHours.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return result;
    }


    /** - Obtiene confirmacion de cambio de foto de usuairo
     */
    public ClubPhotoValidation validateUserChangePhoto() throws IOException, TimeOutException, ServerDataException {

        // Returns the server's verdict on a profile-photo change, or null when there is no
        // context, no reply, no mapper or no data.
        ClubPhotoValidation result = null;
        String response;

        //Context del applicacion
        if (gContext != null) {
            try {
                // Both the application cast and the context lookup are inside the try, so a
                // failure in either becomes TimeOutException.
                ClubApplication app = (ClubApplication)gContext.getApplicationContext();
                ClubContext context = app.getContext();

                String userId    = context.getMemberInfo(null).idMember;

                // Passes the member id right after the user-id key name, with the version written
                // inline.
                response = proxy.getServerMemberUserAction(this.serverActionValidateChangePhoto,
                        context.getCurrentIdClub(), context.getKeyParamWSUserId(),
                        userId, "223", this.serverDeviceValue,
                        context.getUserType());

                if ((response != null) && (!TextUtils.isEmpty(response))) {

                    ClubServerResponse<ClubPhotoValidation> benefits;

                    if (mMapper != null) {

                        benefits = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<ClubPhotoValidation>>() {}
                        );

                        if (benefits.status) {

                            if(benefits.data != null) {
                                result = benefits.data;
                            }

                        } else {
                            throw new ServerDataException(benefits.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return result;
    }


    /** - Obtener fechas y horas reservas filtro
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ClubResDateHours> getReservationDateHoursFilters(String action, String idClub,String idService,String idMember,String dayFind)
            throws IOException, TimeOutException, ServerDataException {

        // Returns the bookable hours for a day. The reply is wrapped in one ClubResDateHour object
        // whose hours list is extracted.
        List<ClubResDateHours> benefitList = null;

        //Context del applicacion
        if (gContext != null) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            String userId    = context.getMemberInfo(null).idMember;

            String response;
            try {
                String APP_VERSION = "223";
                // The caller's idClub and idMember are sent alongside the context's current club
                // and member id. dayFind goes before the version, and idService is appended last.
                response = proxy.getReservationHoursAction(action, idClub,
                                                                  context.getCurrentIdClub(), idMember,
                                                                  userId, dayFind, APP_VERSION, serverDeviceValue,
                                                                  context.getUserType(), idService);

                if ((response != null) && (!TextUtils.isEmpty(response))) {

                    ClubServerResponse<ClubResDateHour> benefits;

                    if (mMapper != null) {

                        // The reply is parsed as a single object, not a list. The list comes from
                        // its hours field.
                        benefits = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<ClubResDateHour>>() {});

                        if (benefits.status) {

                            // A null data object or a null hours list both leave the result null
                            // without an error.
                            if (benefits.data != null && benefits.data.hours != null) {
                                benefitList = benefits.data.hours;
                            }

                        } else {
                            // Sends the server's message without the serverErrorResponse prefix.
                            throw new ServerDataException(benefits.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        List<ClubResDateHours> userList = benefitList;
        return userList;
    }

    /*
     * Wraps the club web-service calls. Each method collects the current club, member and user-type
     * identifiers from the ClubContext held by the application, passes them with its own arguments to
     * the ClubServiceRestPort proxy, and decodes the JSON string that comes back with Jackson into a
     * ClubServerResponse envelope. A false status flag becomes a ServerDataException carrying the
     * server message. JSON parse failures are logged and give a null result, other IOExceptions are
     * mostly rethrown, and any remaining exception becomes a TimeOutException. The proxy, mMapper and
     * gContext fields are shared by every method; a null gContext or mapper gives null instead of a
     * result.
     */
    /**
    * Several signatures use the raw ClubServerResponse and MultiValueMap types, so raw and unchecked
    * warnings are suppressed for the whole class.
    */

    // Fetches the logged-in member's reservation history and returns the envelope's data, which
    // may itself be null if the server sends status true without data.
    public ClubMyResRecord getMyReservationRecords() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Read before the try, so any exception thrown while getting member info reaches the
            // caller unchanged instead of becoming a TimeOutException.
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // The literal "223" goes in the same argument position of every proxy call in this
                // class.
                responseString = proxy.getServerMemberUserAction(serverActionGetReservationRecords, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    // The anonymous TypeReference subclass keeps the full generic type, so data is
                    // built as a ClubMyResRecord and not as a plain map.
                    ClubServerResponse<ClubMyResRecord> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ClubMyResRecord>>() {});
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        // Reached when gContext is null, when the response is empty, when the mapper is null, or
        // after a logged parse failure.
        return null;
    }

    // Queries billing for a date range and returns only the first element of the server's list.
    public ClubBillingResponse getUserBillings(String dateInit, String useId, String sucursal, String cta, String serial, String dateEnd) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String respuesta = "";
            ClubBillingResponse data = null;
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // dateEnd is given as the method's last parameter but goes to the proxy right
                // after dateInit, so the order here differs from the signature.
                respuesta = proxy.getDateInitEndMemberAction(dateInit, dateEnd, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, useId, sucursal, cta, serial, "223", serverDeviceValue, clubContext.getUserType());
                if (respuesta != null && !TextUtils.isEmpty(respuesta) && mMapper != null) {
                    ClubServerResponse<List<ClubBillingResponse>> serverResponse = mMapper.readValue(respuesta, new TypeReference<ClubServerResponse<List<ClubBillingResponse>>>() {});
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        // When data is null the method falls through and returns null rather than
                        // throwing.
                        if (serverResponse.data != null) {
                            // An empty list makes get(0) throw IndexOutOfBoundsException, which
                            // the generic catch turns into a TimeOutException; for example, data
                            // of [] gives TimeOutException, [null] gives ServerDataException and
                            // [bill] returns bill.
                            data = serverResponse.data.get(0);
                            if (data == null) {
                                throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                            } else {
                                return data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Loads the billing configuration for one module, with serverActionGetConfigBilling as the
    // action and idModule sent next to it.
    public ClubBillingConfig getConfigBilling(String idModule) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                responseString = proxy.getServerMemberUserActionModuleID(serverActionGetConfigBilling, idModule, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<ClubBillingConfig> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ClubBillingConfig>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Lists the external guests already registered for a service on a date; a null data list is
    // reported as a ServerDataException and not returned as null.
    public List<ClubResGuestPrev> getPreviusExternalGuestReservation(String idMember, String service, String forDate, String providerId) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String memberId = clubContext.getMemberInfo(null).idMember;
            try {
                // Two member identifiers are sent: the idMember argument from the caller and
                // memberId, which is the logged-in member read from the context.
                responseString = proxy.getServicePrevGuest(servergetActionPrevExternalGuest, clubContext.getCurrentIdClub(), forDate, idMember, "223", serverDeviceValue, clubContext.getUserType(), service, memberId, providerId);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubResGuestPrev>> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubResGuestPrev>>>() {});
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Returns the details of one photo in an album, identified by idAlbum and idPhoto.
    public ClubGalleryPhoto getInfoPhotoDetail(String idAlbum, String idPhoto) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                responseString = proxy.getGalleryDetailPhoto(idAlbum, idPhoto, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMember, "223", serverDeviceValue, clubContext.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<ClubGalleryPhoto> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ClubGalleryPhoto>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Posts analytics parameters; unlike most methods it does not check gContext and returns the
    // whole envelope, not just its data.
    public ClubServerResponse sendAnalyticApp(MultiValueMap params) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        String responseString = "";
        try {
            // Adds the shared user parameters into the caller's map, so the map passed in is
            // changed; because MultiValueMap is a Map of lists, a key already present has its list
            // replaced rather than extended.
            params.putAll(getPostGeneralUserParams());
            responseString = proxy.setServerPost(params);
            if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                ClubServerResponse<Object> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<Object>>() {
                });
                if (!serverResponse.status) {
                    throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                } else {
                    return serverResponse;
                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (ServerDataException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    // Checks a courtesy code for an external guest reservation and returns the decoded envelope
    // without checking status, so callers must read status and message themselves.
    public ClubServerResponse validateCodeReservationExternalGuest(String providerID, String member, String documento, String telefono, String mail, String providerName, String serviceName, String forDate) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                // Fetched inside the try, so a failure here ends up as TimeOutException, unlike
                // the methods that read the member before the try.
                String idmember = clubContext.getMemberInfo(null).idMember;
                responseString = proxy.validateCodeReservationExternalGuest(serverActionGetValidateExternalCode, providerID, clubContext.getCurrentIdClub(), forDate, member, documento, telefono, mail, "223", serverDeviceValue, clubContext.getUserType(), serviceName, providerName, idmember);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    // The raw TypeReference leaves data as whatever generic structure Jackson
                    // builds for untyped JSON.
                    ClubServerResponse serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse>() {});
                    return serverResponse;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Fetches the editable fields of an existing reservation; the action name is given inline.
    public List<ClubResField> getFieldsEditionReservation(String idReservation, String id, String idPartner) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String idMember = clubContext.getMemberInfo(null).idMember;
                // The logged-in member id is passed twice, in two separate argument positions of
                // the proxy call.
                responseString = proxy.getFieldsReservationForEdit("getcamposreservaparaeditar", clubContext.getCurrentIdClub(), idReservation, id, idPartner, clubContext.getKeyParamWSUserId(), idMember, idMember, "223", serverDeviceValue, clubContext.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubResField>> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubResField>>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        // A successful status with null data falls through to the final return
                        // null instead of raising an error.
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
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

    // Posts a billing payment with the shared user parameters and returns the typed envelope when
    // status is true; gContext must be non-null even though only the proxy and mapper are used.
    public ClubServerResponse<PayBillingRes> sendBillingPay(MultiValueMap params) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            try {
                params.putAll(getPostGeneralUserParams());
                responseString = proxy.setServerPost(params);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<PayBillingRes> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<PayBillingRes>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        return serverResponse;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (ServerDataException | IOException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Loads the itemized detail of one invoice; data1 and data2 are sent ahead of serial, in that
    // order, which is not the signature order.
    public ClubBillingDetailPay getBillingDetailItems(String serial, String data1, String data2) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                responseString = proxy.getBillingDetailItems("getdetallefacturadetallado", data1, data2, serial, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<ClubBillingDetailPay> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ClubBillingDetailPay>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Posts a guest payment using getPostGeneralParams, not the user variant, and does not need
    // gContext.
    public ClubServerResponse<PayResponse> setGuestPay(MultiValueMap params) throws IOException, TimeOutException, ServerDataException {
        String responseString = "";
        try {
            params.putAll(getPostGeneralParams());
            responseString = proxy.setServerPost(params);
            // There is no separate null check here; TextUtils.isEmpty also counts null as empty,
            // so a null body skips parsing.
            if (!TextUtils.isEmpty(responseString) && mMapper != null) {
                ClubServerResponse<PayResponse> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<PayResponse>>() {
                });
                if (!serverResponse.status) {
                    throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                } else {
                    return serverResponse;
                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    // Posts a guest payment validation and returns the raw envelope whatever its status, so a
    // false status is not raised as ServerDataException.
    public ClubServerResponse validatePayGuest(MultiValueMap params) throws IOException, TimeOutException, ServerDataException {
        String responseString = "";
        try {
            params.putAll(getPostGeneralParams());
            responseString = proxy.setServerPost(params);
            if (!TextUtils.isEmpty(responseString) && mMapper != null) {
                ClubServerResponse serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse>() {
                });
                return serverResponse;
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    // Returns the detail of one service request; the member argument and the logged-in member id
    // are sent as separate values.
    public ReservationDetailEvent getReservationEventDetail(String member, String idSolicitud) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                // getMemberInfo is called inside the argument list, so its failures also become
                // TimeOutException through the generic catch.
                responseString = proxy.getReservationEventDetail("getinformaciondetalleservicio", clubContext.getCurrentIdClub(), idSolicitud, member, "223", serverDeviceValue, clubContext.getUserType(), clubContext.getKeyParamWSUserId(), clubContext.getMemberInfo(null).idMember);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<ReservationDetailEvent> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ReservationDetailEvent>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        // Null data with a true status is reported as a ServerDataException, so a
                        // non-null return always holds data.
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    // Gets the partner enabling information for a request and service; the caller's idMember and
    // the logged-in mamberID are sent in different positions.
    public PartnersInfo getPartnersInfoServiceReservation(String idSokicitud, String idServicio, String idPartner, String idReserva, String idAction, String idMember) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String memberId = clubContext.getMemberInfo(null).idMember;
                // Argument order differs from the method signature: idAction goes before
                // idSokicitud, and idReserva goes near the end, after the key parameter.
                responseString = proxy.getServiceElementActionIDConsult("getinfohabilitarsolicitudpartner", clubContext.getCurrentIdClub(), idAction, idSokicitud, idServicio, idPartner, idMember, "223", serverDeviceValue, clubContext.getUserType(), clubContext.getKeyParamWSUserId(), idReserva, memberId);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<PartnersInfo> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<PartnersInfo>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Gets the reserved-element information for a partner request, sending idSolicitud first and
    // idReservation last.
    public PartnersReservationInfo getPartnersInfoReservation(String idMember, String idReservation, String idPartner, String idSolicitud) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String memberId = clubContext.getMemberInfo(null).idMember;
                // The order here (solicitud, member, device fields, key, partner, logged-in
                // member, reservation) must match what the proxy method expects, not the order of
                // this method's parameters.
                responseString = proxy.getReservationPartnerInfo("getinfoelementoreservadosolicitudpartner", clubContext.getCurrentIdClub(), idSolicitud, idMember, "223", serverDeviceValue, clubContext.getUserType(), clubContext.getKeyParamWSUserId(), idPartner, memberId, idReservation);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<PartnersReservationInfo> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<PartnersReservationInfo>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        // As in the related partner lookups, missing data is an error rather than
                        // an empty result.
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Lists the logged-in member's partner reservation applications, using the same proxy method
    // as getMyReservationRecords with a different action name.
    public List<PartnersReservationMember> getMyPartnerReservationApplications() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                responseString = proxy.getServerMemberUserAction("getpostulacionesreservasocio", clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<PartnersReservationMember>> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<PartnersReservationMember>>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        // A true status with null data returns null here, so callers must handle
                        // both null and an empty list.
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        // Reached when gContext is null, when the body is empty or the mapper is null, or after a
        // logged JSON parse error.
        return null;
    }

    /*
     * Fetches and unwraps JSON replies from a remote club server: reservation partner requests, event
     * payment data, self-loop checks, profile and poll validation, payment codes, electronic billing
     * settings, ads and waiting-list beneficiaries. Most methods read the club id, member id, user key
     * and user type from the ClubContext held by the application. They pass these to one proxy method
     * with a fixed action string, the literal "223" and serverDeviceValue. Jackson then parses the
     * reply into a ClubServerResponse envelope whose status, message and data are unwrapped. gContext,
     * proxy and mMapper are shared by every call. Errors are sorted the same way throughout: malformed
     * JSON is logged and yields null, other IOExceptions and server-side failures are rethrown, and
     * anything else becomes TimeOutException.
     */
    /**
    * Keeps no per-call state: every method reads the three shared fields and builds its request from
    * scratch, so methods can be called in any order.
    */

    /**
     * Returns the envelope's data when status is true and throws ServerDataException when it is
     * false. It returns null when gContext or mMapper is null, the reply is empty, or the JSON
     * cannot be parsed.
     */
    public PartnersMyReservationRequest getMyReservationPartnerRequest(String reservationCode) throws IOException, TimeOutException, ServerDataException{
        PartnersMyReservationRequest reservation = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // This lookup runs outside the try block, so any exception it raises reaches the
            // caller unchanged instead of being turned into TimeOutException.
            String identityMember = context.getMemberInfo(null).idMember;
            try {
                String responseString = proxy.getReservationUserAction("getsolicitudespartnerreservasocio", reservationCode, context.getCurrentIdClub(), context.getKeyParamWSUserId(), identityMember, "223", serverDeviceValue, context.getUserType());
                // TextUtils.isEmpty is true for both null and zero-length strings. This braceless
                // if governs only the nested mapper check.
                if (responseString != null && !TextUtils.isEmpty(responseString))
                    if (mMapper != null) {
                        ClubServerResponse<PartnersMyReservationRequest> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<PartnersMyReservationRequest>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            return response.data;
                        }
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return reservation;
    }


    /**
     * Returns the whole envelope without checking status, so callers must inspect status and
     * message themselves. Note that the proxy takes idGaranteedOrWaiting before idEvent.
     */
    public ClubServerResponse<PayEventLaterReservation> getDataPayEvent(String idEvent, String idGaranteedOrWaiting, String typeReservation) throws  IOException, TimeOutException, ServerDataException{
        ClubServerResponse<PayEventLaterReservation> response = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String identityMember = context.getMemberInfo(null).idMember;
            try {
                String responseString = proxy.getEventPayParams(idGaranteedOrWaiting, idEvent, typeReservation, context.getCurrentIdClub(), context.getKeyParamWSUserId(), identityMember, "223", serverDeviceValue, context.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString))
                    if (mMapper != null) {
                        response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<PayEventLaterReservation>>() {});
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (Exception faultEx){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return response;
    }


    /**
     * For example, a reply with status true yields its data. A reply with status false and message
     * "X" throws ServerDataException("X") with no prefix.
     */
    public ClubAccessConfiguration getConfigAccess() throws IOException, TimeOutException, ServerDataException{
        ClubAccessConfiguration accessConfig = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String identityMember = context.getMemberInfo(null).idMember;
            try {
                String accessConfigResponse = proxy.getServerMemberUserAction(serverActionGetConfigAccess, context.getCurrentIdClub(), context.getKeyParamWSUserId(), identityMember, "223", serverDeviceValue, context.getUserType());
                if (accessConfigResponse != null && !TextUtils.isEmpty(accessConfigResponse))
                    if (mMapper != null) {
                        ClubServerResponse<ClubAccessConfiguration> response = mMapper.readValue(accessConfigResponse, new TypeReference<ClubServerResponse<ClubAccessConfiguration>>() {});
                        if (response.status) {
                            accessConfig = response.data;
                        } else {
                            throw new ServerDataException(response.message);
                        }
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return accessConfig;
    }

    /**
     * Uses the same proxy call as getSelfLoopData and differs only in the action string. It
     * returns the raw envelope, so callers check status themselves.
     */
    public ClubServerResponse<ClubResSelfloopVerification> verifiySelfLoops(String idReservation, String idResource, String idTurn, String timeReservation) throws IOException, TimeOutException, ServerDataException{
        ClubServerResponse<ClubResSelfloopVerification> response = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String identityMember = context.getMemberInfo(null).idMember;
                // Argument order matters: club id, then idResource, idReservation and member id,
                // then timeReservation before idTurn, which differs from this method's own
                // parameter order.
                String responseJson = proxy.getActionSelfLoopsReservation("verificainformacionselfloops", context.getCurrentIdClub(), idResource,  idReservation, identityMember, timeReservation, idTurn, "223", serverDeviceValue, context.getUserType());
                if (responseJson != null && !TextUtils.isEmpty(responseJson))
                    if (mMapper != null) {
                        response = mMapper.readValue(responseJson, new TypeReference<ClubServerResponse<ClubResSelfloopVerification>>() {});
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (Exception faultEx){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return response;
    }


    /**
     * Returns only the data field and never checks status, so a failed reply comes back as
     * whatever data it carried, possibly null.
     */
    public ClubInfoSelfloop getSelfLoopData(String idReservation, String idResource, String idTurn, String timeReservation) throws IOException, TimeOutException, ServerDataException{
        ClubInfoSelfloop clubInfoSelfloop = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String identityMember = context.getMemberInfo(null).idMember;
                String responseJson = proxy.getActionSelfLoopsReservation("getinformacionselfloops", context.getCurrentIdClub(), idResource,  idReservation, identityMember, timeReservation, idTurn, "223", serverDeviceValue, context.getUserType());
                if (responseJson != null && !TextUtils.isEmpty(responseJson))
                    if (mMapper != null) {
                        ClubServerResponse<ClubInfoSelfloop> response = mMapper.readValue(responseJson, new TypeReference<ClubServerResponse<ClubInfoSelfloop>>() {});
                        clubInfoSelfloop = response.data;
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (Exception faultEx){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return clubInfoSelfloop;
    }


    /**
     * Same flow as getConfigAccess, but the context and member lookups sit inside the try, so
     * failures there become TimeOutException.
     */
    public ClubEditProfileValidation validateUserEditProfile() throws IOException, TimeOutException, ServerDataException{
        ClubEditProfileValidation clubEditProfileValidation = null;
        if(gContext != null) {
            try {
                ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
                String idMember = context.getMemberInfo(null).idMember;
                String editProfileResponse = proxy.getServerMemberUserAction("validareditarperfilusuario", context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, context.getUserType());
                if(editProfileResponse != null && !TextUtils.isEmpty(editProfileResponse))
                    if(mMapper != null) {
                        ClubServerResponse<ClubEditProfileValidation> response = mMapper.readValue(editProfileResponse, new TypeReference<ClubServerResponse<ClubEditProfileValidation>>() {});
                        if(response.status) {
                            clubEditProfileValidation = response.data;
                        } else
                            throw new ServerDataException(response.message);
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return clubEditProfileValidation;
    }

    /**
     * Merges the general post parameters into the caller's own map with Map.putAll, which replaces
     * the value lists of keys already present. It does not check gContext.
     */
    public ClubServerResponse validatePayDigitalWallet(MultiValueMap params) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse response = null;
        try {
            params.putAll(getPostGeneralParams());

            // There is no IOException clause in this method, so a network IOException other than a
            // JSON error is reported as TimeOutException.
            String responseString = proxy.setServerPost(params);
            if (!TextUtils.isEmpty(responseString)) {
                if (mMapper != null) {
                    // The raw TypeReference leaves data without a concrete type, and status is not
                    // checked before returning.
                    response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse>() {});
                }
            }
        } catch (JsonProcessingException ex) {
            Log.d("json_Error", ex.toString());
        } catch (Exception faultEx){
            throw new ClubServiceClient.TimeOutException();
        }
        return response;

    }

    /**
     * Returns the data field on a true status, throws ServerDataException with the bare server
     * message on false, and returns null for empty or unparsable replies.
     */
    public PayCodes getListCodesForPay() throws IOException, TimeOutException, ServerDataException{
        PayCodes payCodes = null;
        if(gContext != null) {
            try {
                ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
                String idMember = context.getMemberInfo(null).idMember;
                String payCodesResponse = proxy.getServerMemberUserAction("getcodigosredenciondisponibles", context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, context.getUserType());
                if(payCodesResponse != null && !TextUtils.isEmpty(payCodesResponse))
                    if(mMapper != null) {
                        ClubServerResponse<PayCodes> response = mMapper.readValue(payCodesResponse, new TypeReference<ClubServerResponse<PayCodes>>() {});
                        if(response.status) {
                            payCodes = response.data;
                        } else
                            throw new ServerDataException(response.message);
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return payCodes;
    }

    /**
     * Does not declare ServerDataException and returns the envelope without checking status.
     */
    public ClubServerResponse<ClubReservationFieldFromDynamic> getReservationServiceFields(String idResource, String idService, String idTariff, String service, String tariff, String numAssistants, String idReservation) throws IOException, TimeOutException {
        ClubServerResponse<ClubReservationFieldFromDynamic> response = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String idMember = context.getMemberInfo(null).idMember;
                // The proxy takes the member id last, after the user type, unlike most other calls
                // here.
                String responseString = proxy.getReservationServiceFields("getcamposreservageneral", context.getCurrentIdClub(), idResource, idService, idTariff, service, tariff, numAssistants, idReservation, "223", serverDeviceValue, context.getUserType(), idMember);
                if (responseString != null && !TextUtils.isEmpty(responseString))
                    if (mMapper != null) {
                        response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ClubReservationFieldFromDynamic>>() {});
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return response;
    }

    /**
     * The local has no initializer; the compiler accepts the later read because the else branch
     * always throws, so the value is assigned whenever it is read.
     */
    public PayElectronicBillingConfig getElectronicBillingConfig() throws IOException, TimeOutException, ServerDataException{
        PayElectronicBillingConfig electronicBillingConfig;
        if(gContext != null) {
            try {
                ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
                String idMember = context.getMemberInfo(null).idMember;
                String electronicbillingConfigResponse = proxy.getServerMemberUserAction("getconfiguracionfacturaelectronicaenpagos", context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, context.getUserType());
                if(electronicbillingConfigResponse != null && !TextUtils.isEmpty(electronicbillingConfigResponse))
                    if(mMapper != null) {
                        ClubServerResponse<PayElectronicBillingConfig> response = mMapper.readValue(electronicbillingConfigResponse, new TypeReference<ClubServerResponse<PayElectronicBillingConfig>>() {});
                        if(response.status) {
                            electronicBillingConfig = response.data;
                        } else
                            throw new ServerDataException(response.message);
                        // A true status with null data does not return here and ends in the final
                        // return null, the same result as an empty reply.
                        if(electronicBillingConfig != null) {
                            return electronicBillingConfig;
                        }
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Declares JsonProcessingException but catches and logs it. The gContext check is inside the
     * try, and the shared user parameters are merged into the caller's map before posting.
     */
    public ClubServerResponse<ConfirmPayInfoReservation> confirmReservationpayIngo(MultiValueMap params) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        ClubServerResponse<ConfirmPayInfoReservation> response = null;
        try {
            if(gContext != null) {
                params.putAll(getPostGeneralUserParams());
                String responseString = proxy.setServerPost(params);
                if (!TextUtils.isEmpty(responseString)) {
                    if (mMapper != null) {
                        response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ConfirmPayInfoReservation>>() {
                        });
                        // The envelope is returned only when status is true. A false status throws
                        // with serverErrorResponse and a space prepended to the message.
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }

                    }
                }
            }
        } catch (JsonProcessingException ex) {
            Log.d("json_Error", ex.toString());
        } catch (ServerDataException | IOException ex) {
            throw ex;
        } catch (Exception faultEx){
            throw new ClubServiceClient.TimeOutException();
        }
        return response;

    }

    /**
     * Sends both the context's current club id and the idClub argument, and uses the idUser
     * argument rather than the context's member id.
     */
    public ClubAdResponse getBenefitsAds(String typeOfData, String typeOfAd, String idClub, String idUser) throws IOException, TimeOutException, ServerDataException {
        ClubAdResponse response = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String adConfigResponse = proxy.getBenefitAds(typeOfData, typeOfAd, context.getCurrentIdClub(), idClub, context.getKeyParamWSUserId(), idUser, "223", serverDeviceValue, context.getUserType());
                if (adConfigResponse != null && !TextUtils.isEmpty(adConfigResponse))
                    if (mMapper != null) {
                        ClubServerResponse<ClubAdResponse> serverResponse = mMapper.readValue(adConfigResponse, new TypeReference<ClubServerResponse<ClubAdResponse>>() {});
                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        } else {
                            // A true status with null data is also treated as a failure. For
                            // example, {status:true, data:null, message:"M"} throws
                            // ServerDataException("M").
                            if (serverResponse.data != null) {
                                return serverResponse.data;
                            } else
                                throw new ServerDataException(serverResponse.message);
                        }
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        // The local is never assigned, so this returns null only for empty, unparsed or unparsable
        // replies, or when gContext is null.
        return response;
    }


    /**
     * The request uses the member id from the context. The result is the data of a true-status
     * reply, and a false status throws with the bare server message.
     */
    public PollMandatoryValidation validateUserFillMandatoryPoll(String identityUser) throws IOException, TimeOutException, ServerDataException{
        PollMandatoryValidation pollMandatoryValidation = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // The member lookup sits outside the try, so its exceptions propagate unchanged.
            String idMember = context.getMemberInfo(null).idMember;
            try {
                String editProfileResponse = proxy.getServerMemberUserAction("validarregistroencuestausuario", context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, context.getUserType());
                if (editProfileResponse != null && !TextUtils.isEmpty(editProfileResponse))
                    if (mMapper != null) {
                        ClubServerResponse<PollMandatoryValidation> response = mMapper.readValue(editProfileResponse, new TypeReference<ClubServerResponse<PollMandatoryValidation>>() {});
                        if (response.status) {
                            pollMandatoryValidation = response.data;
                        } else
                            throw new ServerDataException(response.message);
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return pollMandatoryValidation;
    }

    /**
     * Returns the list from a true-status reply directly, which may be null if the server sends no
     * data. A false status with message "full" throws ServerDataException with
     * serverErrorResponse, a space and "full".
     */
    public List<ReservationWaitingListBeneficiary> getBeneficiariesFromWaitingList(String idWaitingList, String idResource, String identityWaitingList) throws IOException, TimeOutException, ServerDataException {
        List<ReservationWaitingListBeneficiary> clubBeneficiaries = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String responseString = null;
            try {
                String idMember = context.getMemberInfo(null).idMember;
                // The proxy takes idWaitingList, the user key, the member id and
                // identityWaitingList before the club id and idResource.
                responseString = proxy.getWLBeneficiaries("getbeneficiarioslistaespera", idWaitingList, context.getKeyParamWSUserId(), idMember, identityWaitingList, context.getCurrentIdClub(), idResource, "223", serverDeviceValue, context.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString))
                    if (mMapper != null) {
                        ClubServerResponse<List<ReservationWaitingListBeneficiary>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ReservationWaitingListBeneficiary>>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else
                            return response.data;
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return clubBeneficiaries;
    }

}
