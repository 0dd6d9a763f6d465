/*
 * Wraps calls to the club web service so each returns typed data or a clear exception. Every
 * public method follows the same path. It reads club and user identifiers from the ClubContext
 * held by the ClubApplication. It calls one ClubServiceRestPort operation with an action name, the
 * fixed "223" value and the device value, and gets back a JSON string. It decodes that string with
 * the shared ObjectMapper into a ClubServerResponse envelope and checks its status flag. Failures
 * are sorted into logged JSON errors, rethrown IO or server errors, and TimeOutException for
 * everything else. The proxy and mMapper fields must be set before any call, and so must gContext
 * for the methods that take no Activity.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.Benefit;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitCategory;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubPersonalFileCategory;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancy;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancyConfig;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjCategory;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubVotingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubParkingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Holds no per-call state. The only shared state is in the fields below, and every method reads
 * them without changing them, so repeated calls with the same inputs send the same requests.
 */
public class ClubServiceClient {

    //Web Service Methods
    String serverDeviceValue = "Android";
    /**
     * Action names sent as the first or action argument of the proxy calls. Each one selects the
     * server operation for one method below, so changing a value points that method at a different
     * operation.
     */
    String serverActionGetReqVehicles = "getsolicitudentrega";
    String serverActionMissingObj = "getobjetosperdidos";
    String serverRemoveHotelGuest = "seteliminainvitadohotel";
    String serverActionCategoryMissing = "getcategoriaobjetosperdidos";
    String serverMissingObjConfig = "getconfiguracionobjetosperdidos";
    String serverActionMissingUserObj = "getmissolictudesobjetosperdidos";
    String serverActionPersonalDocumentsV2 = "getdocumentopersonalv2";
    String serverGetParkingConfig = "getconfiguracionvalet";
    String serverGetVehicles = "getvehiculoregistradosocio";
    String serverActionVotingConfig = "getconfiguracionvotacion";
    String serverActionPollConfig = "getconfiguracionencuesta";

    /**
     * Put in front of the server message, with a single space between them, by getConfigVoting and
     * getConfigPoll before they throw ServerDataException.
     */
    String serverErrorResponse = "";
    /**
     * Transport for every request. Each method calls a different proxy operation and passes its
     * arguments by position, so the order of arguments in each call must match that operation's
     * parameter order.
     */
    ClubServiceRestPort proxy;
    /**
     * Decodes every response body. When it is null, each method skips decoding and returns null
     * without throwing, even after a successful network call.
     */
    private ObjectMapper mMapper;
    /**
     * Application source for the methods that take no Activity: getCategoriesBenefit, getBenefits,
     * getJobObjConfiguration, getJobsUser and getParkingConfig. When it is null, those methods
     * make no request and return null.
     */
    Context gContext;

    /**
     * Thrown by the final catch-all handler of every method, so it stands for any exception that
     * is neither IO nor ServerDataException, runtime errors included. It is a non-static inner
     * class, so callers refer to it as ClubServiceClient.TimeOutException.
     */
    public class TimeOutException extends Exception { }

    /**
     * Fetches the benefit categories for a module through getServerUserActionModuleID. The caller
     * supplies the action. Returns null when gContext or mMapper is null, when the body is empty,
     * or when the JSON cannot be decoded. Throws ServerDataException when the status is false or
     * the data is null.
     */
    public List<BenefitCategory> getCategoriesBenefit(String action,
                                                      String idModule,
                                                      String mobileKey) throws IOException, TimeOutException, ServerDataException {
        List<BenefitCategory> content = null;
        if (gContext != null) {
            // Cast outside the try block, so an application that is not a ClubApplication throws
            // ClassCastException straight to the caller instead of becoming TimeOutException.
            ClubApplication mApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = mApp.getContext();
            try {
                // Club id, WS user key and user type come from the current ClubContext on every
                // call, so a change of club in the context takes effect on the next request
                // without rebuilding this client.
                String respJson = proxy.getServerUserActionModuleID(action,
                        idModule,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        mobileKey,
                        "223",
                        serverDeviceValue,
                        context.getUserType());

                // Null and empty bodies both skip decoding. For example, a body of "" makes
                // TextUtils.isEmpty return true, and the method returns null with no exception.
                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        // The anonymous TypeReference subclass keeps the full generic type at
                        // runtime. Without it, the list elements would be decoded as generic maps
                        // instead of BenefitCategory objects.
                        ClubServerResponse<List<BenefitCategory>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<BenefitCategory>>>() {
                        });
                        // A false status and a true status with null data both throw
                        // ServerDataException with the server's message. Only a non-null list,
                        // which may be empty, is returned.
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            if (resp.data == null) {
                                throw new ServerDataException(resp.message);
                            } else {
                                content = resp.data;
                            }
                        }
                    }
                }

            } catch (JsonProcessingException e) {
                // JsonProcessingException is a subclass of IOException, so this handler must come
                // before the IOException one or it could never be reached. Malformed or mismatched
                // JSON is only logged, and the method returns null.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // Other IO failures from the proxy or the mapper reach the caller unchanged.
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                // Any remaining exception is replaced with TimeOutException, and the original
                // cause and message are not kept.
                throw new TimeOutException();
            }

        }
        // Null on every path except a decoded non-null list.
        return content;
    }

    /**
     * Fetches the benefits in one category through getBenefit. The caller supplies the action,
     * type, WS user id and timeout, and the club id, WS user key and user type are added from the
     * context. It checks the status and data in the same way as getCategoriesBenefit.
     */
    public List<Benefit> getBenefits(String action,
                                     String type,
                                     String idCategory,
                                     String mobileKey,
                                     String wsUserID,
                                     String timeout) throws IOException, TimeOutException, ServerDataException {
        List<Benefit> content = null;
        if (gContext != null) {
            ClubApplication mApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = mApp.getContext();
            try {
                // getBenefit puts mobileKey before idCategory and the caller's wsUserID before the
                // context's WS user key. Swapping any of these same-typed Strings still compiles,
                // but it sends the wrong values.
                String respJson = proxy.getBenefit(action,
                        type,
                        context.getCurrentIdClub(),
                        mobileKey,
                        idCategory,
                        wsUserID,
                        context.getKeyParamWSUserId(),
                        timeout,
                        "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<Benefit>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<Benefit>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            if (resp.data == null) {
                                throw new ServerDataException(resp.message);
                            } else {
                                content = resp.data;
                            }
                        }
                    }
                }

            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * Takes the Application from the given Activity instead of gContext. A null activity skips the
     * request and returns null.
     */
    public MissingObjConfig getMissingObjConfiguration(Activity activity, String mobileKey) throws IOException, TimeOutException, ServerDataException {
        MissingObjConfig content = null;
        if (activity != null) {
            // Activity.getApplication is cast outside the try block, so a ClassCastException
            // escapes unwrapped.
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                String respJson = proxy.getServerMemberUserAction(serverMissingObjConfig,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        mobileKey, "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        // The server wraps the single configuration in a list. Only element 0 is
                        // kept. For example, data [c1, c2] returns c1.
                        ClubServerResponse<List<MissingObjConfig>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<MissingObjConfig>>>() {
                        });
                        if (!resp.status) {
                            // Only a false status throws. Unlike the list methods, a null or empty
                            // data list returns null here, because content stays unset.
                            throw new ServerDataException(resp.message);
                        } else if (resp.data != null && resp.data.size() > 0) {
                            content = resp.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return content;
    }

    /**
     * Fetches the categories for lost objects, using the serverActionCategoryMissing action, and
     * returns the decoded list. It throws ServerDataException when the status is false or the data
     * is null, and returns null in the same cases as getCategoriesBenefit.
     */
    public List<MissingObjCategory> getCategoriesMissingObj(Activity activity, String mobileKey) throws IOException, TimeOutException, ServerDataException {
        List<MissingObjCategory> content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                String respJson = proxy.getServerMemberUserAction(serverActionCategoryMissing,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        mobileKey, "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<MissingObjCategory>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<MissingObjCategory>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            if (resp.data == null) {
                                throw new ServerDataException(resp.message);
                            } else {
                                content = resp.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }


    /**
     * Fetches lost objects for a category in the given order through the dedicated getMissingObj
     * proxy operation. The caller's wsUserID is sent together with the WS user key from the
     * context.
     */
    public List<MissingObj> getMissingObj(Activity activity, String mobileKey, String idCategory,
                                          String order, String wsUserID) throws IOException,
            TimeOutException, ServerDataException {
        List<MissingObj> content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                // Argument order for this operation: action, club id, category, mobile key, order,
                // WS user key, caller's WS user id, then the fixed value, device value and user
                // type.
                String respJson = proxy.getMissingObj(serverActionMissingObj,
                        context.getCurrentIdClub(), idCategory, mobileKey, order,
                        context.getKeyParamWSUserId(), wsUserID, "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<MissingObj>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            if (resp.data == null) {
                                throw new ServerDataException(resp.message);
                            } else {
                                content = resp.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * Fetches the current member's own lost-object requests. The call is the same as
     * getCategoriesMissingObj but uses a different action, and the result decodes into the same
     * MissingObj type that getMissingObj uses.
     */
    public List<MissingObj> getMemberMissingRequests(Activity activity, String mobileKey) throws IOException, TimeOutException, ServerDataException {
        List<MissingObj> content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                String respJson = proxy.getServerMemberUserAction(serverActionMissingUserObj,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        mobileKey, "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<MissingObj>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            if (resp.data == null) {
                                throw new ServerDataException(resp.message);
                            } else {
                                content = resp.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * Fetches personal document categories with the serverActionPersonalDocumentsV2 action and
     * returns them as a list of categories. A false status or null data throws
     * ServerDataException.
     */
    public List<ClubPersonalFileCategory> getPersonalDocuments(Activity activity, String mobileKey) throws IOException, TimeOutException, ServerDataException {
        List<ClubPersonalFileCategory> content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                String respJson = proxy.getServerMemberUserAction(serverActionPersonalDocumentsV2,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        mobileKey, "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        // The declaration is split from the assignment, but the behaviour is the
                        // same as the single-line form in the other methods.
                        ClubServerResponse<List<ClubPersonalFileCategory>> resp;
                        resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<ClubPersonalFileCategory>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            if (resp.data == null) {
                                throw new ServerDataException(resp.message);
                            } else {
                                content = resp.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return content;
    }

    /**
     * Fetches the job-vacancy configuration. The caller chooses the action. It keeps element 0 of
     * the data list, like getMissingObjConfiguration, so null or empty data returns null and only
     * a false status throws.
     */
    public JobVacancyConfig getJobObjConfiguration(String actionMethod, String key) throws IOException, TimeOutException, ServerDataException {
        JobVacancyConfig content = null;
        if (gContext != null) {
            ClubApplication mApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = mApp.getContext();
            try {
                String respJson = proxy.getServerMemberUserAction(actionMethod,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        key, "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<JobVacancyConfig>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<JobVacancyConfig>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else if (resp.data != null && resp.data.size() > 0) {
                            content = resp.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return content;
    }

    /**
     * Fetches a list of job vacancies using the action the caller passes. It needs gContext to be
     * set, and it returns null when gContext or mMapper is null or the body is empty.
     */
    public List<JobVacancy> getJobsUser(String actionMethod, String key) throws IOException, TimeOutException, ServerDataException {
        List<JobVacancy> content = null;
        if (gContext != null) {
            ClubApplication mApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = mApp.getContext();
            try {
                String respJson = proxy.getServerMemberUserAction(actionMethod,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        key, "223",
                        serverDeviceValue,
                        context.getUserType());

                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<JobVacancy>> resp;
                        resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<JobVacancy>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            // Unlike most list methods, a null data field is not treated as an
                            // error here. The method returns null, so callers must handle a null
                            // list even when the status is true.
                            content = resp.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }

        return content;
    }

    /**
     * Sends the removal of a hotel guest, identified by register id, guest key and user key. It
     * returns the whole decoded envelope instead of its data, so callers can read the message from
     * a successful reply.
     */
    public ClubServerResponse removeHotelGuest(Activity activity, String machineKey, String wsUser,
                                    String idRegister, String keyGuest, String keyUser) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                // The machine key is sent in the slot that the other operations use for the mobile
                // key. The caller's wsUser follows the WS user key from the context.
                String respJson = proxy.removeHotelGuest(serverRemoveHotelGuest,
                        machineKey, idRegister, keyGuest, keyUser,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(), wsUser, "223",
                        serverDeviceValue, context.getUserType());
                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        // Decoded as a raw ClubServerResponse with no element type, so any data
                        // field is left in Jackson's default form, such as maps or lists.
                        ClubServerResponse resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            content = resp;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return content;

    }

    /**
     * Fetches the vehicle delivery requests for a register id. The member key comes from the
     * current member info, not from the caller.
     */
    public List<ClubReqVehicle> getVehicles(Activity activity, String registerId) throws IOException, TimeOutException, ServerDataException {
        List<ClubReqVehicle> content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            // Read before the try block, so any exception from getMemberInfo or the idMember
            // access reaches the caller as is, and is not turned into TimeOutException.
            String userKey = context.getMemberInfo(null).idMember;
            try {
                // This operation takes the register id after the member key, in a position of its
                // own that the member-action operations do not have.
                String respJson = proxy.getServerPlateAction(serverActionGetReqVehicles,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        userKey,
                        registerId,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubReqVehicle>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<ClubReqVehicle>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            if (resp.data == null) {
                                throw new ServerDataException(resp.message);
                            } else {
                                content = resp.data;
                            }
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return content;
    }

    /**
     * Fetches the valet parking configuration for the current member. It takes no arguments and
     * relies on gContext, and the member key comes from getMemberInfo before the try block.
     */
    public ClubParkingConfig getParkingConfig() throws IOException, TimeOutException, ServerDataException {
        ClubParkingConfig content = null;
        if (gContext != null) {
            ClubApplication mApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = mApp.getContext();
            String userKey = context.getMemberInfo(null).idMember;
            try {

                String respJson = proxy.getServerMemberUserAction(serverGetParkingConfig,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        userKey,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubParkingConfig>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<ClubParkingConfig>>>() {
                        });
                        // Stricter than the other single-config methods. A false status, null data
                        // or an empty list all throw ServerDataException, so a returned value is
                        // always element 0 of a non-empty list.
                        if (!resp.status || resp.data == null || resp.data.size() <= 0) {
                            throw new ServerDataException(resp.message);
                        } else {
                            content = resp.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * Fetches the vehicles registered to the given user key. Unlike getParkingConfig, the key is
     * not looked up from the member info.
     */
    public List<ClubMemberVehicle> getVehiclesMember(Activity activity, String userKey) throws IOException, TimeOutException, ServerDataException {
        List<ClubMemberVehicle> content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {

                String respJson = proxy.getServerMemberUserAction(serverGetVehicles,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        userKey,
                        "223",
                        serverDeviceValue,
                        context.getUserType());
                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMemberVehicle>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<ClubMemberVehicle>>>() {
                        });
                        if (!resp.status) {
                            throw new ServerDataException(resp.message);
                        } else {
                            // A null data field with a true status returns null instead of
                            // throwing, the same as getJobsUser.
                            content = resp.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return content;
    }

    /**
     * Fetches the voting configuration and keeps element 0 of the data list. A false status, null
     * data or an empty list all throw.
     */
    public ClubVotingConfig getConfigVoting(Activity activity, String key) throws IOException, TimeOutException, ServerDataException {
        ClubVotingConfig content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                String respJson = proxy.getServerMemberUserAction(serverActionVotingConfig,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        key, "223",
                        serverDeviceValue,
                        context.getUserType());
                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubVotingConfig>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<ClubVotingConfig>>>() {
                        });
                        if (!resp.status || resp.data == null || resp.data.size() <= 0) {
                            // The thrown message is serverErrorResponse, a space, and then the
                            // server message. When the message is null, the literal text "null" is
                            // appended.
                            throw new ServerDataException(serverErrorResponse + " " + resp.message);
                        } else {
                            content = resp.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return content;
    }

    /**
     * Fetches the configuration for one survey through getPollsVotings. The rules for the response
     * are the same as in getConfigVoting.
     */
    public ClubPollConfig getConfigPoll(Activity activity, String key, String idSurvey) throws IOException, TimeOutException, ServerDataException {
        ClubPollConfig content = null;
        if (activity != null) {
            ClubApplication mApp = (ClubApplication) activity.getApplication();
            ClubContext context = mApp.getContext();
            try {
                // This operation takes the survey id first and the action name fourth, unlike the
                // member-action calls, so the arguments cannot be reordered to match the other
                // calls.
                String respJson = proxy.getPollsVotings(idSurvey,
                        context.getKeyParamWSUserId(), key, serverActionPollConfig,
                        context.getCurrentIdClub(), "223", serverDeviceValue,
                        context.getUserType());
                if (respJson != null && !TextUtils.isEmpty(respJson)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubPollConfig>> resp = mMapper.readValue(respJson, new TypeReference<ClubServerResponse<List<ClubPollConfig>>>() {
                        });
                        // Any status, null or empty failure throws, with the same combined message
                        // as getConfigVoting. Success always returns the first configuration.
                        if (!resp.status || resp.data == null || resp.data.size() <= 0) {
                            throw new ServerDataException(serverErrorResponse + " " + resp.message);
                        } else {
                            content = resp.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return content;
    }
}
