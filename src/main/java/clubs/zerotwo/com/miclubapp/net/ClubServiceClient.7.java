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
package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelDate;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelGuess;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelMemReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResType;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.HotelOnlyDay;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

public class ClubServiceClient {
    //GENERIC
    Context gContext;
    /**
     * Parses every reply. When it is null, each method skips parsing and returns null even though
     * the request has already been sent.
     */
    private ObjectMapper mMapper;
    /**
     * Performs the actual requests and returns the raw reply text. The GET-style methods pass
     * their action name or ids as the first arguments.
     */
    ClubServiceRestPort proxy;

    /**
     * Form keys that the POST methods add to the caller's map alongside IDClub and LANG. The GET
     * methods pass the matching values positionally to the proxy instead.
     */
    String serverAppVersion    = "AppVersion";
    String serverDevice        = "Dispositivo";
    String serverTypeApp       = "TipoApp";
    String serverDeviceValue   = "Android";
    /**
     * Most methods put this value, followed by a space, in front of the server message in
     * ServerDataException text. getConfigHotel and getAvailableHotelDates use the bare message
     * instead.
     */
    String serverErrorResponse = "";

    //PERMISSIONS
    String serverActionSchoolStudents      = "getestudiantes";
    /**
     * Action names sent as the first proxy argument. Each one, like getestudiantes above, is used
     * by exactly one method below; the delivery and POST methods use none.
     */
    String serverActionSchoolValidate      = "validasegundaclave";
    String serverActionAuthsMember         = "getmisautorizacionessalida";
    String serverActionSchoolDelete        = "cancelaautorizacionsalida";
    String serverActionRoomsHotel          = "getvalidafecha";
    String serverActionGuestHotel          = "getmisinvitadoshotel";
    String serverActionHotelResMember      = "getmisreservashotel";
    String serverActionConfHotel           = "getconfiguracionhotel";
    String serverActionAvailableDatesHotel = "getfechasdisponibleshotel";
    String serverActionMemberNotification  = "getnotificaciones";

    /**
     * Thrown for any failure other than I/O, JSON or server-status errors, so it covers far more
     * than timeouts. As an inner non-static class, each instance is bound to the enclosing client.
     */
    public class TimeOutException extends Exception {}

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
}
