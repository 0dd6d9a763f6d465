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
package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagHistory;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingLaborConfig;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingMember;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosicValidation;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.galleries.GalleryConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubReservationConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCategoryCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceBuyTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceTicket;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Keeps no per-call state: every method rebuilds its request from ClubContext, so results always
 * reflect whichever club and member are current at the moment of the call.
 */
public class ClubServiceClient {

    /**
     * Only getApplicationContext() is used, so any Context works, but its application object must
     * be a ClubApplication. The cast sits outside the try blocks, so a wrong type throws
     * ClassCastException straight to the caller. When this field is null, every method returns
     * null without contacting the server.
     */
    Context gContext;
    /**
     * Performs the requests. Each method picks the proxy call whose parameter list fits its
     * action, and each call returns the response body as a String. It is only used inside the try
     * blocks, so a null proxy causes a NullPointerException that the catch-all rethrows as
     * TimeOutException.
     */
    ClubServiceRestPort proxy;
    /**
     * Shared Jackson mapper for all responses. When it is null, methods skip parsing entirely and
     * return null even if the server answered.
     */
    private ObjectMapper mMapper;

    /**
     * Sent as the device type argument on every request.
     */
    String serverDeviceValue = "Android";
    /**
     * Prefixed, followed by a space, to the server message in the ServerDataException thrown by
     * the caddie and reservation-section calls.
     */
    String serverErrorResponse = "";
    /**
     * Used as the entire exception message when a bag history response has status true but no
     * data; the server's own message is not included.
     */
    String serverErrorData = "";


    /**
     * A non-static inner class, so it can only be created with an enclosing ClubServiceClient
     * instance, as the methods here do. It is thrown for any exception that is not a JSON parse
     * error, an IOException or a ServerDataException. That includes runtime failures such as a
     * NullPointerException inside a try block, and the original exception is not kept.
     */
    public class TimeOutException extends Exception{}


    /**
     * Each action string is passed as the first argument of a proxy call to select the server
     * operation, and each is read by a single method below.
     */
    String serverActionGetConfigPQR = "getconfiguracionpqr";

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
    String serverActionValidateFillDiagnosic = "validarautodiagnosticousuario";

    /**
     * Reservation actions; the config one expects a list whose first element is used, and the
     * categories one expects a list of ClubSection.
     */
    String serverActionGetReservationConfig = "getconfiguracionreservas";
    String serverActionGetReservationsCategories = "getcategoriasreservas";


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
            String devType = serverDeviceValue;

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
                        devType,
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
            String devType = serverDeviceValue;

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
                        devType,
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
            String devType = serverDeviceValue;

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
                        devType,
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
            String devType = serverDeviceValue;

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
                        devType,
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
            String devType = serverDeviceValue;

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
                        devType,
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
        String devType = serverDeviceValue;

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
                    devType,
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

        } catch (JsonProcessingException ignored) {
        }catch (IOException e2){
            // Plain IO errors are rethrown. JSON errors were already caught just above and are
            // swallowed, because the more specific catch wins.
            throw e2;
        }catch (ServerDataException e2){
            throw e2;
        }  catch (Exception e3) {
            throw new TimeOutException();
        }

        // Reached on a null mapper, an empty body, or a JSON parse error, which in this method is
        // dropped without even a log line.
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
            String devType = serverDeviceValue;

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
                        devType,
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
            String devType = serverDeviceValue;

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
                        devType,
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
            String devType = serverDeviceValue;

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
                        devType,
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
            String devType = serverDeviceValue;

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
                        devType,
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
            String devType = serverDeviceValue;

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
                        devType,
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
            String devType = serverDeviceValue;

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
                        devType,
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
            String devType = serverDeviceValue;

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
                        devType,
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
            String devType = serverDeviceValue;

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
                        devType,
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
}
