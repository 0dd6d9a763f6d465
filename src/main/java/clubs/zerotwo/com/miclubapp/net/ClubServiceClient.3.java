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
package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiePreReservationResponse;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ExcelGroupGuestResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.maps.ClubResDateMapElement;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class ClubServiceClient {

    /**
     * Source of the application context for every request method except sendPostPayEventAction.
     * When it is null, the GET-style methods return null or false without calling the server, and
     * sendPostPayCaddieAction still posts but without the general parameters.
     */
    Context gContext;
    /**
     * Jackson mapper used for all parsing. When it is null, the request is still sent but its
     * reply is never read, so the method returns its default.
     */
    private ObjectMapper mMapper;
    /**
     * Each public method makes exactly one call on this port and receives the server's reply as a
     * JSON string.
     */
    ClubServiceRestPort proxy;
    /**
     * Parameter names for the shared POST values, used by the post methods and
     * getPostGeneralParams.
     */
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    /**
     * Sent as the device argument in every GET-style call and as the serverDevice value in every
     * POST.
     */
    String serverDeviceValue = "Android";
    /**
     * Action names are passed as the first argument of each proxy call. getElementsDate and
     * getMapElementsDate send this same action and differ only in how they parse the reply.
     */
    String serverActionElementsDateService = "getdisponiblidadelementoservicio";
    String serverActionGolfCourses = "getcampos";
    String serverActionHoursService = "gethoras";
    String serverActionHoursElementService = "getdisponiblidadelemento";
    String serverActionHoursWithoutElementService = "gethoradisponible";
    String serverActionElementsHourService = "getdisponiblidadfechahora";
    String serverActionMembers = "getsociosclub";
    /**
     * Placed, followed by a space, in front of the server's message in every ServerDataException
     * this class throws.
     */
    String serverErrorResponse = "";
    String serverActionGolfTeeService = "getdisponibilidadcampo";
    String serverActionCanUserBeAdded = "verificarsociogrupo";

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


    /*******************************************************************************************************
     * Exception objects
     *******************************************************************************************************/
    public class TimeOutException extends Exception{
        /**
         * TimeOutException is a non-static inner class, so it can only be built with an instance
         * of the enclosing class, as the catch blocks above do. It carries no message or cause.
         */
        public TimeOutException(){}
    }

}
