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
package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingLaborExtraHour;
import clubs.zerotwo.com.miclubapp.wrappers.editprofile.ClubPhotoValidation;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationLaterReservation;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayWompiConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayWompiExtraParams;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayWompiFont;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.dateshours.ClubResDateHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.dateshours.ClubResDateHours;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.tickets.TicketDiscount;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ClubReservationsTimeTableService;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableChild;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableElements;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableGuest;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableMyReservations;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class ClubServiceClient
{
    /**
     * Thrown in place of any unexpected exception raised while calling the service or reading its
     * reply. As a non-static inner class it can only be created from within an instance of
     * ClubServiceClient, which is how every method here uses it.
     */
    public class TimeOutException extends Exception {
        /**
         * Excepcion de tiempo
         */
        public TimeOutException() {
            super();
        }
    }

    //region Variables miembro

    ClubServiceRestPort proxy;

    /**
     * Parses every reply. When it is null, no method parses anything, and each returns null even
     * when the server answered.
     */
    private ObjectMapper mMapper;
    /**
     * Every method checks this first. When it is null, no request is made and the method returns
     * null without throwing.
     */
    Context        gContext;

    /**
     * Parameter key names used only when getWompiPaysFonts builds its POST map by hand. The other
     * methods pass values positionally to the proxy.
     */
    String serverAppVersion                             = "AppVersion";
    String serverDevice                                 = "Dispositivo";
    String serverTypeApp                                = "TipoApp";
    /**
     * Sent as the device value on every request.
     */
    String serverDeviceValue                            = "Android";
    /**
     * Put in front of the server's message, with a space between, in most ServerDataException
     * texts. getReservationsTimeTableElements, getConfigBenefit, validateUserChangePhoto and
     * getReservationDateHoursFilters pass the message alone.
     */
    String serverErrorResponse                          = "";

    /**
     * Action names sent to the service, each selecting which operation the server runs. Each is
     * used by exactly one method below.
     */
    String serverActionGetMyExtraHoursChekingLabor  = "getmishorasextras"; //Obtener mis horas extras

    String serverActionReservationsTimeTableServices = "getserviciosreservahorario"; //Obtener Servicios Horario
    String serverActionReservationsTimeTableChildList = "gethijosreservahorario"; //Obtener Servicio Hijo
    String serverActionReservationsTimeTableMyReservations = "getmisreservashorario"; //Obtener Mis reservas
    String serverActionReservationsTimeTableElements = "gethoraselementosreservahorario"; //Obtener Las horas y elementos
    String serverActionReservationsTimeTableGuestList = "getinvitadosreservahorario"; //Obtener Invitados reserva
    String serverActionPayReservationParameters = "getparametrospagoreserva"; //Obtener datos para pago

    //Obtener descuento de ticket reservas
    String servergetActionTicketDiscountReservation = "getticketsdescuentoservicio";
    String servergetActionExternalGuestReservation  = "getcamposinvitadoexterno";

    String serverActionValidateChangePhoto = "validarcambiofotoperfilusuario";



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
                                                                  userId, APP_VERSION, serverDeviceValue.toString(), context.getUserType(),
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
                                                                   userId, APP_VERSION, serverDeviceValue.toString(), context.getUserType());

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
                                                                   userId, APP_VERSION, serverDeviceValue.toString(), context.getUserType());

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
                                                                  userId, APP_VERSION, serverDeviceValue.toString(),context.getUserType(),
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
                                                                    userId, APP_VERSION, serverDeviceValue.toString(), context.getUserType());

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
                                                             serverDeviceValue.toString(),context.getUserType());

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
                                                                userId, APP_VERSION, serverDeviceValue.toString(), context.getUserType());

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
                                                                     userId, guidBenefit, APP_VERSION, serverDeviceValue.toString(),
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
                                                                       userId, guidService, APP_VERSION, serverDeviceValue.toString(),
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
                vars.add(serverDevice, serverDeviceValue.toString());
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
                                                           guidAction, "223", serverDeviceValue.toString(),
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
                        userId, "223", this.serverDeviceValue.toString(),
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
                                                                  userId, dayFind, APP_VERSION, serverDeviceValue.toString(),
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
}
