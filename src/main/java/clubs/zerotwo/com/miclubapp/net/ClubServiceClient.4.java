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
package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSCategory;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservationWaitingList;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Client for web services calls
 */
public class ClubServiceClient {

    /**
     * Does the network round trip for every method here; each method turns any non-IO failure
     * inside its call into a TimeOutException.
     */
    ClubServiceRestPort proxy;

    /**
     * Parses every reply. While it is null, every method skips parsing and returns null, even when
     * the server answered.
     */
    private ObjectMapper mMapper;
    /**
     * Gives access to the application's ClubContext. Most methods return null at once without
     * calling the server while this is null; the Activity-based methods and sendPostAction use
     * their own argument instead.
     */
    Context gContext;

    //Server Response Error Text
    String serverErrorResponse = "";

    //Server Post Mobile CLub Context Params
    String serverAppVersion = "AppVersion";
    /**
     * These keys are paired with values in sendPostAction: AppVersion gets the literal "223",
     * Dispositivo gets serverDeviceValue and TipoApp gets the user type.
     */
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";

    /**
     * Sent as the device value on every request, both POST and GET.
     */
    String serverDeviceValue = "Android";

    //Members Reservations
    String serverActionMemberReservations = "getreservasocio";

    /**
     * Used by getReservationsWaitingList; the next action is used by getReservationsInGroup. Both
     * go through getServerMemberAction with the related user.
     */
    String serverActionmMemberReservationsWaitingList = "getlistaesperareservasocio";
    String serverActionInGroupMemberReservations = "getreservasocioinvitado";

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
    String serverActionGetPQREmployeeTypes ="gettipopqrfuncionario";

    /**
     * The member and employee service actions are chosen in getClubPQRServices on the same
     * user-type test.
     */
    String serverActionClubPQRServices ="getserviciopqr";
    String serverActionClubEmployeePQRService ="getserviciopqrfuncionario";

    /**
     * The category actions are chosen in getClubPQRCategories, which also sends the requested
     * type.
     */
    String serverActionClubPQRCategories = "getcategoriapqr";
    String serverActionClubEmployeePQRCategories = "getcategoriapqrfuncionario";

    /**
     * Used only by getAssociatedReservations.
     */
    String serverActionAssociatedReservations = "getreservaasociada";

    /**
     * Thrown for any exception a method does not map to IOException or ServerDataException, so it
     * carries neither a message nor the original cause. It is an inner class, so creating it needs
     * an enclosing ClubServiceClient.
     */
    public class TimeOutException extends Exception {}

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


}
