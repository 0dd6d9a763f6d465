/*
 * Fetches club data from a web service and turns each JSON reply into a typed result. Each public
 * getter reads the current club id, user key, member id and user type from the application's
 * ClubContext. It passes them, with an action name, to the ClubServiceRestPort proxy, then parses
 * the reply with Jackson into a ClubServerResponse envelope. A false status becomes a
 * ServerDataException, a parse failure is logged and yields null, and an IOException from the
 * proxy passes through. All getters rely on gContext, proxy and mMapper being set before the first
 * call.
 */
package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesScheduleCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolConfig;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolMyRequest;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolResponse;
import clubs.zerotwo.com.miclubapp.wrappers.labor.LaborRejectType;
import clubs.zerotwo.com.miclubapp.wrappers.poll.PollHistory;
import clubs.zerotwo.com.miclubapp.wrappers.poll.VotingHistory;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleDate;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElement;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElementsResponse;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleService;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableConfig;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

/**
 * Most getters differ only in their action-name field, their proxy method and the target type, so
 * a new endpoint means one more field and a method that copies the same request, parse and
 * status-check steps.
 */
public class ClubServiceClient {

    /**
     * Only its application context is used, and it is cast to ClubApplication outside any try
     * block, so a context from another Application class throws ClassCastException straight to the
     * caller.
     */
    Context gContext;

    /**
     * Sends every request; each getter picks the proxy method whose String parameters fit the
     * endpoint, and a null proxy raises a NullPointerException inside the try that the catch-all
     * reports as TimeOutException.
     */
    ClubServiceRestPort proxy;
    /**
     * Sent as the device argument on every request, right after the fixed "223" argument.
     */
    String serverDeviceValue = "Android";
    /**
     * Put in front of the server's message, with a space between, only by the raffle getters; the
     * other getters pass the server message alone.
     */
    String serverErrorResponse = "";
    /**
     * Message that getPollsHistory and getVotingHistory attach when a successful envelope carries
     * no data.
     */
    String serverErrorData = "";

    //caddies schedule
    String serverActionGetScheduleCaddies = "getmiagendacaddie";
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

    /**
     * Checked for null only after the request, so with no mapper the request still goes out and
     * its reply is dropped with a null return.
     */
    private ObjectMapper mMapper;

    /**
     * A non-static inner class, so each instance belongs to a ClubServiceClient; the getters throw
     * it for any exception they don't handle by name, and it carries no message or cause.
     */
    @SuppressWarnings("serial")
	public class TimeOutException extends java.lang.Exception { }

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
            String  _keyMemberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // All arguments are Strings in the order action, club, user key, member, constant,
                // device, user type; the compiler cannot catch a swapped pair, so keep this order
                // when editing.
                String result = proxy.getServerMemberUserAction(serverActionGetScheduleCaddies, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), _keyMemberId, "223", serverDeviceValue,clubContext.getUserType());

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
        String  _keyMemberId = clubContext.getMemberInfo(null).idMember;
        try
        {
            // pollOption goes between the club id and the user key, and dateString goes after the
            // member id, following getServerPollsDateMemberAction's order.
            String result = proxy.getServerPollsDateMemberAction( pollsAction, clubContext.getCurrentIdClub(),pollOption, clubContext.getKeyParamWSUserId(), _keyMemberId, dateString,"223", serverDeviceValue,clubContext.getUserType());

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
            // Only IOException is rethrown as it is; parse failures fall silent above and every
            // other exception lands in the catch-all below.
            throw eIO;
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
        String  _keyMemberId = clubContext.getMemberInfo(null).idMember;
        try
        {
            // dateString comes right after the member id and before the fixed "223" argument.
            String result = proxy.getServerDateMemberAction( pollsAction, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), _keyMemberId, dateString, "223", serverDeviceValue, clubContext.getUserType());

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
            String  _keyMemberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // Uses the plain member-user call, so no service or date filter is sent.
                String result = proxy.getServerMemberUserAction(serverActionRaffleServices, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), _keyMemberId, "223", serverDeviceValue,clubContext.getUserType());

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
            String  _keyMemberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // serviceId sits between the club id and the user key in this proxy call.
                String result = proxy.getDateRaffle(serverActionRaffleDates, clubContext.getCurrentIdClub(), serviceId, clubContext.getKeyParamWSUserId(), _keyMemberId, "223", serverDeviceValue,clubContext.getUserType());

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
            String  _keyMemberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // dateId and then query follow the member id; serviceId stays third, as in
                // getDatesRaffle.
                String result = proxy.getSearchMemberRaffleQuery(serverActionRaffleMembers, clubContext.getCurrentIdClub(), serviceId, clubContext.getKeyParamWSUserId(), _keyMemberId, dateId, query, "223", serverDeviceValue,clubContext.getUserType());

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
            String  _keyMemberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // Here serviceId and dateId come after the member id, unlike getDatesRaffle, where
                // serviceId comes before the user key.
                String result = proxy.getRaffleElements(serverActionRaffleElements, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), _keyMemberId, serviceId, dateId, "223", serverDeviceValue,clubContext.getUserType());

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
            String  _keyMemberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // Same argument layout as getCaddiesSchedule; only the action name differs.
                String result = proxy.getServerMemberUserAction(serverActionGetUserRaffleServices, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), _keyMemberId, "223", serverDeviceValue,clubContext.getUserType());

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
            String  _keyMemberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                String result = proxy.getLaborRejectedTypesUserAction(serverActionLaborRejectTypes, clubContext.getCurrentIdClub(), param, clubContext.getKeyParamWSUserId(), _keyMemberId, "223", serverDeviceValue, clubContext.getUserType());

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
            String  _keyMemberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                String result = proxy.getServerMemberUserAction(serverActionGetConfigCarpool, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), _keyMemberId, "223", serverDeviceValue,clubContext.getUserType());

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
            String  _keyMemberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // origin and destination come right after the action and before the club id, the
                // reverse of getDatesRaffle, which puts its filter after the club id.
                String result = proxy.getCarpoolAvalaiblesAction(serverActionGetCarpoolAvalaibles, origin, destination, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), _keyMemberId, "223", serverDeviceValue,clubContext.getUserType());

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
            String  _keyMemberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // Plain member-user call; the action name is the only difference from
                // getCarpoolMyRequests.
                String result = proxy.getServerMemberUserAction(serverActionGetMyPublicationsCarpool, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), _keyMemberId, "223", serverDeviceValue,clubContext.getUserType());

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
            String  _keyMemberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                String result = proxy.getServerMemberUserAction(serverActionGetMyRequestCarpool, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), _keyMemberId, "223", serverDeviceValue,clubContext.getUserType());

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
            String  _keyMemberId = clubContext.getMemberInfo(null).idMember;
            try
            {
                // moduleId comes right after the action and before the club id, in
                // getServerMemberUserActionModuleID's order.
                String result = proxy.getServerMemberUserActionModuleID(serverActionReservationsTimeTableConfig, moduleId, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), _keyMemberId, "223", serverDeviceValue,clubContext.getUserType());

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

}
