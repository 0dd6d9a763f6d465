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
package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGeneralFilter;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestCaddies;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestClubes;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestConfig;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestDates;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestHourElement;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestServices;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesReservationRequest;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesStatusRequest;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCity;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCountry;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangesConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubAssociatedReservation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

public class ClubServiceClient {
    /**
     * Source of the ClubApplication whose ClubContext supplies club, user and member data. While
     * this is null, every method returns null without calling the server.
     */
    Context gContext = null;
    /**
     * Carries out each remote action and returns the raw response text, which the methods then
     * decode. All methods share this one proxy.
     */
    ClubServiceRestPort proxy = null;
    /**
     * Jackson mapper that turns response text into ClubServerResponse objects. When it is null,
     * methods skip decoding and return null even after a successful call.
     */
    private ObjectMapper mMapper = null;
    /**
     * Sent as the device argument on every request, so the server always sees the same device
     * value from this client.
     */
    String serverDeviceValue = "Android";
    /**
     * Prepended, followed by a space, to the server message by the reservation, filter, country
     * and city methods. The caddie and exchange-config methods throw with the bare server message
     * instead.
     */
    String serverErrorResponse = "";

    /**
     * Thrown when anything other than an IOException or ServerDataException escapes a method's try
     * block, so it also covers runtime failures, not only timeouts. Because it is a non-static
     * inner class, each instance belongs to a client instance; the methods create it through their
     * implicit this.
     */
    public class TimeOutException extends Exception {
    }

    /**
     * Action names sent as the first proxy argument. Each is used by exactly one method. The two
     * employee variants replace the matching member actions when the user type equals Empleado,
     * ignoring case.
     */
    String serverActionGetClubesAsociatedReservations ="getclubesasociadosreserva";
    String serverActionGetConfigRequestCaddies ="getconfiguracioncaddies";
    String serverActionGetClubesRequestCaddies ="getclubescaddies";
    String serverActionGetServicesRequestCaddies ="getservicioscaddies";
    String serverActionGetDatesRequestCaddies ="getfechasdisponiblesserviciocaddies";
    String serverActionGetHourElementsRequestCaddies ="getdisponibilidadelementoserviciocaddie";
    String serverActionGetCaddiesRequestCaddies ="getcaddiesdisponiblescaddies";
    String serverActionGetStatusRequestCaddies ="getestadosolicitudcaddierappi";
    String serverActionGetMemberRequestCaddies ="getmisreservascaddiessocio";
    String serverActionGetEmployeeRequestCaddies ="getmisreservascaddiesempleado";
    String serverActionGetEmployeeClubesRequestCaddies ="getclubesagendacaddies";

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

}
