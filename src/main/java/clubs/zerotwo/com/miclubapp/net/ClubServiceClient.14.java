/*
 * Wraps a set of remote calls made on behalf of the signed-in member. Each public method reads the
 * club id, the web-service user key, the user type and usually the member id from the ClubContext
 * held by the application. It passes them, with an action name, the fixed "223" value and the
 * device string, to a ClubServiceRestPort method, then parses the returned JSON string with a
 * Jackson ObjectMapper into a ClubServerResponse envelope. A false status becomes a
 * ServerDataException carrying the server message. A true status yields the data, or its first
 * element for the configuration calls. gContext, proxy and mMapper must be set before any call.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagUser;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubFilter;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubTicketsReservationsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityCar;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityHistory;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityConfig;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityFormsResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAid;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidConfig;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidRejectType;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidsMyRequest;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

public class ClubServiceClient {
    /**
     * Performs the actual requests. Each method hands it the action, the ids and the credentials,
     * and gets back the raw JSON body as a String. A null or empty String is treated by every
     * caller as no result, not as an error.
     */
    ClubServiceRestPort proxy;
    /**
     * Used only to reach the ClubApplication through getApplicationContext(). When it is null,
     * every method skips the request and returns null. The application context must be a
     * ClubApplication: the cast runs outside the try block, so a ClassCastException reaches the
     * caller directly instead of becoming TimeOutException.
     */
    Context gContext;
    /**
     * Jackson mapper shared by all methods. When it is null the request is still sent, but the
     * body is never parsed, so the method returns null even after a successful reply.
     */
    private ObjectMapper mMapper;
    /**
     * Sent as the device argument on every request, always just before the user type.
     */
    String serverDeviceValue = "Android";
    /**
     * Fixed action names passed to the proxy, each used by exactly one method of this class. The
     * WorkingAid methods receive their action from the caller instead, so none of those actions
     * has a field here.
     */
    String serverActionGetVacationsApproval = "getsolicitudeslaboralesporaprobar";
    String serverActionGetVacationsApprovalFilter = "getfiltrosolicitudeslaboralesporaprobar";
    String serverActionGetSecurityMovilityConfig = "getconfiguracionseguridadvial";
    String serverActionGetSecurityMovility = "getseguridadvial";
    String serverActionGetSecurityCars = "getcarrosseguridadvial";
    String serverActionGetSecurityMovilityHistory = "gethistorialseguridadvial";
    String serverActionGetConfigFedegolf = "getconfiguracionfedegolf";
    String serverActionGetConfigServicesTickets = "getconfiguraciontaloneras";

    /**
     * Timout
     */
    public class TimeOutException extends Exception {}



    /**
     * Method to get user bags
     */
    public List<BagUser> getUserBags(String memberIdServer, String customerIdServer, String idClubDirectory) throws IOException, TimeOutException, ServerDataException {
        // Without a context there is nothing to read credentials from, so the whole request is
        // skipped and null is returned.
        if (gContext != null) {
            // ClubContext supplies the current club id, the web-service user key and the user type
            // sent with the request.
            ClubContext penContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String club = idClubDirectory;
            // Unlike the other methods, a null directory id is replaced by an empty string before
            // it reaches the proxy, so this request always carries a value for it.
            if(idClubDirectory == null) {
                club = "";
            }
            try {
                // The member and customer ids come from the caller rather than from the stored
                // member info, so this method is the only one that never calls getMemberInfo.
                String aux = proxy.getServerBagsAction(memberIdServer,penContext.getCurrentIdClub(), penContext.getKeyParamWSUserId(), customerIdServer,
                        club, "223",
                        serverDeviceValue, penContext.getUserType());
                // A null or empty body, or a missing mapper, skips parsing and falls through to
                // return null.
                if (aux != null && !TextUtils.isEmpty(aux) && mMapper != null) {
                    // The anonymous TypeReference keeps the full generic type, so Jackson builds
                    // BagUser elements inside the list rather than plain maps.
                    ClubServerResponse<List<BagUser>> ob = mMapper.readValue(aux, new TypeReference<ClubServerResponse<List<BagUser>>>() {});
                    // A false status means the server refused the request. Its message goes to the
                    // caller unchanged; for example, status false with message M throws
                    // ServerDataException(M).
                    if(!ob.status) {
                        throw new ServerDataException(ob.message);
                    }
                    else if(ob.data != null) {
                        return ob.data;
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
            ClubContext penContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // getMemberInfo(null) runs outside the try block. If it returns null, the
            // NullPointerException reaches the caller directly rather than becoming
            // TimeOutException.
            String idMember = penContext.getMemberInfo(null).idMember;
            try {
                // Uses the fixed vacations-approval action together with the member id and the
                // caller's directory id. The directory id is passed through as given, even when it
                // is null.
                String aux = proxy.getLaborApprovalVacations(serverActionGetVacationsApproval,penContext.getCurrentIdClub(), penContext.getKeyParamWSUserId(), idMember,idClubDirectory,
                        "223", serverDeviceValue, penContext.getUserType());
                if (aux != null && !TextUtils.isEmpty(aux) && mMapper != null) {
                    // Each element of data is bound to VacationAppovalRequest. The list is
                    // returned as Jackson built it, so an empty array from the server gives an
                    // empty list, not null.
                    ClubServerResponse<List<VacationAppovalRequest>> ob = mMapper.readValue(aux, new TypeReference<ClubServerResponse<List<VacationAppovalRequest>>>() {});
                    if(!ob.status) {
                        throw new ServerDataException(ob.message);
                    }
                    else if(ob.data != null) {
                        return ob.data;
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
            ClubContext penContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = penContext.getMemberInfo(null).idMember;
            try {
                // Only the action differs from the other getServerMemberUserAction calls; club id,
                // user key, member id, "223", device and user type follow in the same order.
                String aux = proxy.getServerMemberUserAction(serverActionGetVacationsApprovalFilter,penContext.getCurrentIdClub(), penContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, penContext.getUserType());
                if (aux != null && !TextUtils.isEmpty(aux) && mMapper != null) {
                    ClubServerResponse<List<ClubFilter>> ob = mMapper.readValue(aux, new TypeReference<ClubServerResponse<List<ClubFilter>>>() {});
                    if(!ob.status) {
                        throw new ServerDataException(ob.message);
                    }
                    else if(ob.data != null) {
                        return ob.data;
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
            ClubContext penContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = penContext.getMemberInfo(null).idMember;
            try {
                // The action comes from the caller, so this same proxy call also serves the
                // WorkingAid list, approval and own-request methods. idClubDirectory is sent right
                // after the action, ahead of the club id.
                String aux = proxy.getServerMemberUserActionModuleID(action,idClubDirectory,penContext.getCurrentIdClub(), penContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, penContext.getUserType());
                if (aux != null && !TextUtils.isEmpty(aux) && mMapper != null) {
                    ClubServerResponse<List<WorkingAidConfig>> ob = mMapper.readValue(aux, new TypeReference<ClubServerResponse<List<WorkingAidConfig>>>() {});
                    if(!ob.status) {
                        throw new ServerDataException(ob.message);
                    }
                    else if(ob.data != null && ob.data.size() > 0) {
                        return ob.data.get(0);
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
            ClubContext penContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = penContext.getMemberInfo(null).idMember;
            try {
                // The request is identical to getConfigWorkingAid's; only the caller's action and
                // the target type of the parse differ.
                String aux = proxy.getServerMemberUserActionModuleID(action,idClubDirectory,penContext.getCurrentIdClub(), penContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, penContext.getUserType());
                if (aux != null && !TextUtils.isEmpty(aux) && mMapper != null) {
                    // Parsed as a full list of WorkingAid and returned whole, with no
                    // first-element selection.
                    ClubServerResponse<List<WorkingAid>> ob = mMapper.readValue(aux, new TypeReference<ClubServerResponse<List<WorkingAid>>>() {});
                    if(!ob.status) {
                        throw new ServerDataException(ob.message);
                    }
                    else if(ob.data != null) {
                        return ob.data;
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
            ClubContext penContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = penContext.getMemberInfo(null).idMember;
            try {
                // Same request as getWorkingAids. The action chosen by the caller and the
                // WorkingAidAppovalRequest element type are what set this list apart.
                String aux = proxy.getServerMemberUserActionModuleID(action,idClubDirectory,penContext.getCurrentIdClub(), penContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, penContext.getUserType());
                if (aux != null && !TextUtils.isEmpty(aux) && mMapper != null) {
                    ClubServerResponse<List<WorkingAidAppovalRequest>> ob = mMapper.readValue(aux, new TypeReference<ClubServerResponse<List<WorkingAidAppovalRequest>>>() {});
                    if(!ob.status) {
                        throw new ServerDataException(ob.message);
                    }
                    else if(ob.data != null) {
                        return ob.data;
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
            ClubContext penContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = penContext.getMemberInfo(null).idMember;
            try {
                // The argument order differs from getServerMemberUserActionModuleID: here the club
                // id comes before the directory id. Swapping them would send each value in the
                // other's position.
                String aux = proxy.getWorkAidRejectedTypesUserAction(action, idRequest, penContext.getCurrentIdClub(), idClubDirectory, penContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, penContext.getUserType());
                if (aux != null && !TextUtils.isEmpty(aux) && mMapper != null) {
                    ClubServerResponse<List<WorkingAidRejectType>> ob = mMapper.readValue(aux, new TypeReference<ClubServerResponse<List<WorkingAidRejectType>>>() {});
                    if(!ob.status) {
                        throw new ServerDataException(ob.message);
                    }
                    else if(ob.data != null) {
                        return ob.data;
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
            ClubContext penContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = penContext.getMemberInfo(null).idMember;
            try {
                String aux = proxy.getServerMemberUserActionModuleID(action,idClubDirectory,penContext.getCurrentIdClub(), penContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, penContext.getUserType());
                if (aux != null && !TextUtils.isEmpty(aux) && mMapper != null) {
                    // If the server's items do not fit WorkingAidsMyRequest, Jackson throws a
                    // JsonProcessingException; that is only logged, and the method returns null.
                    ClubServerResponse<List<WorkingAidsMyRequest>> ob = mMapper.readValue(aux, new TypeReference<ClubServerResponse<List<WorkingAidsMyRequest>>>() {});
                    if(!ob.status) {
                        throw new ServerDataException(ob.message);
                    }
                    else if(ob.data != null) {
                        return ob.data;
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
            ClubContext penContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = penContext.getMemberInfo(null).idMember;
            try {
                String aux = proxy.getServerMemberUserAction(serverActionGetSecurityCars,penContext.getCurrentIdClub(), penContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, penContext.getUserType());
                if (aux != null && !TextUtils.isEmpty(aux) && mMapper != null) {
                    // The whole list is returned, so an empty array from the server reaches the
                    // caller as an empty list rather than null.
                    ClubServerResponse<List<ClubSecurityCar>> ob = mMapper.readValue(aux, new TypeReference<ClubServerResponse<List<ClubSecurityCar>>>() {});
                    if(!ob.status) {
                        throw new ServerDataException(ob.message);
                    }
                    else if(ob.data != null) {
                        return ob.data;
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
            ClubContext penContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = penContext.getMemberInfo(null).idMember;
            try {
                // Uses the fixed configuration action with no directory id, like getSecurityCars
                // and getSecurityHistory.
                String aux = proxy.getServerMemberUserAction(serverActionGetSecurityMovilityConfig,penContext.getCurrentIdClub(), penContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, penContext.getUserType());
                if (aux != null && !TextUtils.isEmpty(aux) && mMapper != null) {
                    // The envelope's data here is a single object, not a list, so no size check or
                    // first-element selection is needed.
                    ClubServerResponse<ClubSecurityMovilityConfig> ob = mMapper.readValue(aux, new TypeReference<ClubServerResponse<ClubSecurityMovilityConfig>>() {});
                    if(!ob.status) {
                        throw new ServerDataException(ob.message);
                    }
                    else if(ob.data != null) {
                        return ob.data;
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
            ClubContext penContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = penContext.getMemberInfo(null).idMember;
            try {
                // Goes through its own proxy method, getFormCarSecurityMovility, with the
                // directory id placed before the club id, as in the ModuleID calls.
                String aux = proxy.getFormCarSecurityMovility(serverActionGetSecurityMovility,idClubDirectory,penContext.getCurrentIdClub(), penContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, penContext.getUserType());
                if (aux != null && !TextUtils.isEmpty(aux) && mMapper != null) {
                    // Expects one forms object as data; a JSON array there fails to bind and is
                    // treated like any other malformed JSON.
                    ClubServerResponse<ClubSecurityMovilityFormsResponse> ob = mMapper.readValue(aux, new TypeReference<ClubServerResponse<ClubSecurityMovilityFormsResponse>>() {});
                    if(!ob.status) {
                        throw new ServerDataException(ob.message);
                    }
                    else if(ob.data != null) {
                        return ob.data;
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
            ClubContext penContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = penContext.getMemberInfo(null).idMember;
            try {
                // Sends the fixed history action for the current member only; no directory id or
                // paging values are passed.
                String aux = proxy.getServerMemberUserAction(serverActionGetSecurityMovilityHistory,penContext.getCurrentIdClub(), penContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, penContext.getUserType());
                if (aux != null && !TextUtils.isEmpty(aux) && mMapper != null) {
                    // Each history entry is bound to ClubSecurityHistory, and the list is handed
                    // back unchanged.
                    ClubServerResponse<List<ClubSecurityHistory>> ob = mMapper.readValue(aux, new TypeReference<ClubServerResponse<List<ClubSecurityHistory>>>() {});
                    if(!ob.status) {
                        throw new ServerDataException(ob.message);
                    }
                    else if(ob.data != null) {
                        return ob.data;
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
            ClubContext penContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = penContext.getMemberInfo(null).idMember;
            try {
                // Same request shape as the other fixed-action calls. Only the action constant
                // selects the configuration that is returned.
                String aux = proxy.getServerMemberUserAction(serverActionGetConfigFedegolf, penContext.getCurrentIdClub(), penContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, penContext.getUserType());
                if (aux != null && !TextUtils.isEmpty(aux) && mMapper != null) {
                    ClubServerResponse<List<ClubFedegolfConfiguration>> ob = mMapper.readValue(aux, new TypeReference<ClubServerResponse<List<ClubFedegolfConfiguration>>>() {});
                    if(!ob.status) {
                        throw new ServerDataException(ob.message);
                    }
                    else if(ob.data != null && ob.data.size() > 0) {
                        return ob.data.get(0);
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
            ClubContext penContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = penContext.getMemberInfo(null).idMember;
            try {
                // Uses the fixed tickets-configuration action with the member id; no directory id
                // is sent.
                String aux = proxy.getServerMemberUserAction(serverActionGetConfigServicesTickets, penContext.getCurrentIdClub(), penContext.getKeyParamWSUserId(), idMember,
                        "223", serverDeviceValue, penContext.getUserType());
                if (aux != null && !TextUtils.isEmpty(aux) && mMapper != null) {
                    ClubServerResponse<List<ClubTicketsReservationsConfig>> ob = mMapper.readValue(aux, new TypeReference<ClubServerResponse<List<ClubTicketsReservationsConfig>>>() {});
                    if(!ob.status) {
                        throw new ServerDataException(ob.message);
                    }
                    else if(ob.data != null && ob.data.size() > 0) {
                        return ob.data.get(0);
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
}
