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
package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResFilterElementDate;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

// Providers class to connect with web service and parse the results.
public class ClubServiceClient {
	/**
	 * Performs every request in this class; each method calls exactly one of its methods and
	 * treats the returned String as the JSON body. Failures inside that call other than
	 * IOException reach callers as TimeOutException.
	 */
	ClubServiceRestPort proxy;
	/**
	 * Source of the ClubApplication for every method without an Activity parameter; when it is
	 * null those methods return null at once and send no request.
	 */
	Context gContext;
    // Service variables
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
     * Prefixed, followed by a space, to the server message in every ServerDataException built
     * here, so the exception text always ends with apiServer.message.
     */
    String serverErrorResponse = "";
    /**
     * Sent by getMemberGuests and getPreviousGuestMember respectively; the two below are chosen by
     * the text and list filter-date wrappers.
     */
    String serverActionGuestMember = "getinvitado";
    String serverActionPreviousGuestMember = "getmisinvitados";
    String serverActionGetFilterTextElements = "getfiltroelementoportexto";
    String serverActionGetFilterListElements = "getfiltroelementoporboton";
    // JSON Map object to parse the results from service.
    private ObjectMapper mMapper;
	// Custom exceptions
	public class TimeOutException extends Exception {

	}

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
}
