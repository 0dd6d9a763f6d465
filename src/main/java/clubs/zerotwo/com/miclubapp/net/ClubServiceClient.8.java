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
package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubAccessGuestType;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

/**
 * All list calls return the server's data only after both the status and the data have been
 * checked. The validate calls instead hand back the whole envelope, and the caller has to
 * interpret it.
 */
public class ClubServiceClient {

    /**
     * Checked exception with no fields, thrown for any unexpected exception during a call and its
     * parsing. It is an inner, non-static class, so code outside an instance needs an enclosing
     * ClubServiceClient to create one.
     */
    public class TimeOutException extends Exception {
    }

    /**
     * Proxy whose methods take positional string arguments and return the raw response body. If it
     * is null, every call fails inside the try, and the caller sees a TimeOutException.
     */
    ClubServiceRestPort proxy;
    /**
     * Context for the methods that take no Activity. Its application context is cast to
     * ClubApplication to reach the ClubContext. When it is null, those methods return null without
     * calling the server.
     */
    Context gContext;
    /**
     * Shared mapper for all replies. When it is null, every method skips parsing and returns null,
     * even after a successful network call.
     */
    private ObjectMapper mMapper;

    /**
     * Device value sent with every request, next to the user type.
     */
    String serverDeviceValue = "Android";
    /**
     * Prefix placed before the server message in the ServerDataException for the category call and
     * the V2 guest-type call.
     */
    String serverErrorResponse = "";

    /**
     * Action name passed to the proxy together with the request values.
     */
    String serverActionCategoryClassifieds = "getcatagoriaclasificado";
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

    String serverActionClassifieds = "getclasificado";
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

    String serverActionValidatePayRes = "validapagoreserva";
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

    String serverActionValidatePayHotel = "validapagoreservahotel";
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

    String serverGetSubmodules = "getsubmodulo";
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

    String serverActionWebModule = "getmodulowebview";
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

    String serverActionHistoryGuestV1 = "getingresosalidainvitadov1";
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

    String serverActionGetAccessGuestTypeListV1 = "gettipoinvitacioninvitadosv1";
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

    String serverActionHistoryGuestV2 = "getingresosalidaautorizacionesinvitados";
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

    String serverActionHistoryContractors = "getingresosalidaautorizacionescontratista";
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

    String serverActionContractorsGuestTypeList = "gettipoinvitacioninvitadoscontratista";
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

    String serverActionVerifyDocument = "getinvitadodocumento";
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
}
