/*
 * Fetches club data from a remote service for the current user and turns each JSON reply into
 * typed model objects. Every public method follows the same path: it gets the club context from
 * the application, calls one method of the proxy with a fixed action name, the club id, a key
 * parameter, a member or route id, the number 223, a device value and the user type, and parses
 * the reply with Jackson into a ClubServerResponse. A true status yields the data, and a false
 * status throws ServerDataException. Parse errors are logged and yield null, I/O errors pass
 * through, and any other exception is rethrown as TimeOutException. The methods share the proxy,
 * mapper and context fields, and these must be set before a call or it returns null or fails.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubContactRegConfig;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.movility.MovilityConfig;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollHistory;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

public class ClubServiceClient {
    /**
     * Inner (non-static) class, so each instance belongs to a ClubServiceClient; the methods
     * create it with no message or cause, so callers learn only that some non-I/O, non-server-data
     * exception occurred.
     */
    public class TimeOutException extends Exception {
    }

    /**
     * Carries every request; nothing in this class assigns it, so if it is still null the call
     * throws inside the try and surfaces to the caller as TimeOutException.
     */
    ClubServiceRestPort proxy;
    /**
     * When null, every method skips parsing and returns null rather than failing, because each
     * parse is guarded by a null check on this field.
     */
    private ObjectMapper mMapper;

    /**
     * Used by the methods that take no Activity to reach ClubApplication; when null those methods
     * return null without calling the server.
     */
    Context gContext;

    /**
     * Passed as the device argument on every request.
     */
    String serverDeviceValue = "Android";
    /**
     * Prefix joined with a space to the server message only in getConfigScoringPoll's failure
     * path.
     */
    String serverErrorResponse = "";
    /**
     * Message used by getScorePollHistory when the server reports success but sends no data.
     */
    String serverErrorData = "";
    /**
     * Each of these action names is the first argument of a proxy call and selects what the server
     * returns; editing one changes which server action its method hits.
     */
    String serverActionFieldsAccess = "getcampoacceso";
    String serverActionGetDiagnosicFields = "getdiagnostico";
    String serverActionGetContactRegConfig = "getconfiguracionregistrocontacto";
    String actionWorkingTools = "getdotacion";
    String serverActionGetConfigScorePoll = "getconfiguracionencuestacalificacion";
    String serverActionGetScorePoll = "getencuestacalificacion";
    String serverActionGetScorePollHistoryList = "getmisencuestascalificadashistorial";
    String serverActionGetRoutes = "getrutas";
    String serverActionGetUsersRoute = "getpersonasruta";
    String serverActionGetFaqConfig = "getconfiguracionfaq";
    String serverActionCategoryFaq = "getcategoriasfaq";
    String serverActionGetQuestionsFaq = "getpreguntasfaq";
    String serverActionGetMovilityFields = "getmovilidad";
    String serverActionGetMovilityConfig = "getconfiguracionmovilidad";

    /**
     * Returns the access fields for the member held in the current context. The result may be null
     * even on success, because the server's data is returned as is.
     */
    public List<ClubField> getFieldsEntryEmployee() throws IOException, TimeOutException, ServerDataException {
        List<ClubField> data = null;
        // Sent to the server as the decimal string "223"; every method in this class declares and
        // sends the same value.
        int TIMEOUT_WAIT_DATA = 223;
        if (gContext != null) {
            // Assumes the application object is a ClubApplication; any other type throws
            // ClassCastException here, outside the try, so it is not turned into TimeOutException.
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            // The member id comes from the stored member info, not from a parameter. This line
            // sits outside the try, so any runtime exception it raises reaches the caller
            // unwrapped.
            String idMember = userContext.getMemberInfo(null).idMember;
            try {
                String jResponse = proxy.getServerMemberUserAction(serverActionFieldsAccess, userContext.getCurrentIdClub(),
                            userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                // An empty or null reply, or a missing mapper, skips parsing, so the method
                // returns null without throwing.
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    // The anonymous TypeReference subclass keeps the full generic type, so Jackson
                    // builds a list of ClubField instead of a list of maps.
                    ClubServerResponse<List<ClubField>> resp = mMapper.readValue(jResponse,
                                new TypeReference<ClubServerResponse<List<ClubField>>>() {});
                    // A false status becomes an exception carrying the server's own message, so
                    // callers can tell a refused request apart from an empty reply.
                    if(resp.status) {
                        data = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                // This catch must come before the IOException one because JsonProcessingException
                // extends IOException. Moved below it, Java would not compile, and malformed JSON
                // would no longer be logged and turned into a null result.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // Network and stream failures reach the caller as they are, not as
                // TimeOutException.
                throw e;
            } catch(ServerDataException e) {
                // Rethrown on purpose so the broad Exception catch below does not turn the
                // server's refusal into a TimeOutException.
                throw e;
            } catch (Exception e) {
                // Catches every remaining exception, including runtime ones such as a null proxy,
                // and reports them all as TimeOutException.
                throw new TimeOutException();
            }
        }
        // Null here means one of these: no context, an empty reply, no mapper, unparsable JSON, or
        // a success reply whose data was null.
        return data;
    }

    /**
     * Same flow as getFieldsEntryEmployee, but the member id is a parameter and the application
     * comes from the given Activity instead of gContext.
     */
    public List<ClubDiagnosic> getDiagnosic(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException {
        List<ClubDiagnosic> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        // A null Activity skips the request completely and returns null.
        if (activity != null) {
            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext userContext = application.getContext();
            try {
                String jResponse = proxy.getServerMemberUserAction(serverActionGetDiagnosicFields, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubDiagnosic>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubDiagnosic>>>() {});
                    if(resp.status) {
                        data = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return data;
    }


    /**
     * Returns one contact registration config, the first element of the list the server sends.
     */
    public ClubContactRegConfig getConfigContactRegister(String idMember) throws IOException, TimeOutException, ServerDataException {
        int TIMEOUT_WAIT_DATA = 223;
        if (gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            try {
                String jResponse = proxy.getServerMemberUserAction(serverActionGetContactRegConfig, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubContactRegConfig>> resp = mMapper.readValue(jResponse, new TypeReference<ClubServerResponse<List<ClubContactRegConfig>>>() {
                    });
                    // Success also needs a non-empty list. For example, a true status with two
                    // entries returns the first entry, but a true status with an empty or null
                    // list throws ServerDataException with the server message, just as a false
                    // status does.
                    if (resp.status && resp.data != null && resp.data.size() > 0) {
                        return resp.data.get(0);
                    } else {
                        throw new ServerDataException(resp.message);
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
        // Reached only without a context, on an empty reply, without a mapper, or after a logged
        // parse error; a successful parse always either returns at the line above or throws.
        return null;
    }

    /**
     * Sends the working-tools action for the given member and returns the parsed list unchanged,
     * or null when the server sends no data with a true status.
     */
    public List<ClubWorkingToolResponse> getWorkingTools(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException {
        List<ClubWorkingToolResponse> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if (activity != null) {
            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext userContext = application.getContext();
            try {
                String jResponse = proxy.getServerMemberUserAction(actionWorkingTools, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubWorkingToolResponse>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubWorkingToolResponse>>>() {});
                    if(resp.status) {
                        data = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch(ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return data;
    }

    /**
     * Returns the first scoring-poll config from the server's list, using the same non-empty-list
     * rule as getConfigContactRegister.
     */
    public ClubScorePollConfig getConfigScoringPoll(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException {
        int TIMEOUT_WAIT_DATA = 223;
        if (activity != null) {
            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext userContext = application.getContext();
            try {
                String jResponse = proxy.getServerMemberUserAction(serverActionGetConfigScorePoll, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubScorePollConfig>> resp = mMapper.readValue(jResponse, new TypeReference<ClubServerResponse<List<ClubScorePollConfig>>>() {
                    });
                    if (resp.status && resp.data != null && resp.data.size() > 0) {
                        return resp.data.get(0);
                    } else {
                        // The only failure message in this class that adds a prefix; it joins
                        // serverErrorResponse, a space and the server message.
                        throw new ServerDataException(serverErrorResponse + " " + resp.message);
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
     * Returns the scoring poll for the member; the list is taken directly from the reply and may
     * be null when the server reports success.
     */
    public List<ClubScorePollResponse> getScorePoll(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException {
        List<ClubScorePollResponse> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(activity != null) {
            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext userContext = application.getContext();
            try {
                String jResponse = proxy.getServerMemberUserAction(serverActionGetScorePoll, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubScorePollResponse>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubScorePollResponse>>>() {});
                    if(resp.status) {
                        data = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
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
        return data;
    }

    /**
     * Gets the scored-poll history for the given date and for the member stored in the context.
     */
    public List<ClubScorePollHistory> getScorePollHistory(String date) throws IOException, TimeOutException, ServerDataException
    {
        List<ClubScorePollHistory> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            String idMember = userContext.getMemberInfo(null).idMember;
            try {
                // Uses the proxy's dated variant; the date goes between the member id and the 223
                // value.
                String jResponse = proxy.getServerDateMemberAction(serverActionGetScorePollHistoryList,
                        userContext.getCurrentIdClub(), userContext.getKeyParamWSUserId(), idMember,
                        date, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                // TextUtils.isEmpty is also true for null, so this single check covers both a null
                // and an empty reply.
                if (!TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubScorePollHistory>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubScorePollHistory>>>() {});
                    if (resp.status) {
                        if(resp.data != null) {
                            data = resp.data;
                        } else {
                            // Unlike the list methods above, success without data is treated as an
                            // error here, so a non-null return is guaranteed to hold a list.
                            throw new ServerDataException(serverErrorData);
                        }
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                // an unparsable response yields null
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return data;
    }

    /**
     * Fetches routes by route id and tag. No member id is sent, and a successful call always
     * returns a non-null list.
     */
    public List<ClubRoute> getRoutes(Activity activity, String idRoute, String tag) throws IOException, TimeOutException, ServerDataException
    {
        List<ClubRoute> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(activity != null) {
            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext userContext = application.getContext();
            try {
                // idRoute and tag take the place where the other methods send the member id,
                // followed by the tag; the remaining arguments match the other calls.
                String jResponse = proxy.getServerMemberUserActionTag(serverActionGetRoutes,
                        userContext.getCurrentIdClub(), userContext.getKeyParamWSUserId(), idRoute, tag,
                        String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubRoute>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubRoute>>>() {});
                    // Both a false status and missing data throw with the server message, so null
                    // is returned only on the quiet paths: no Activity, an empty reply, no mapper,
                    // or a parse error.
                    if (resp.status) {
                        if (resp.data != null) {
                            data = resp.data;
                        } else {
                            throw new ServerDataException(resp.message);
                        }
                    } else {
                        throw new ServerDataException(resp.message);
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
        return data;
    }

    /**
     * Same route and tag inputs as getRoutes but through a different proxy method and action. The
     * people on the route are still parsed as ClubRoute objects.
     */
    public List<ClubRoute> getPersonsRoute(Activity activity, String idRoute, String tag) throws IOException, TimeOutException, ServerDataException
    {
        List<ClubRoute> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(activity != null) {
            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext userContext = application.getContext();
            try {
                // Only the proxy method and the action name differ from getRoutes; the argument
                // order is the same.
                String jResponse = proxy.getServerMemberUserActionRoute(serverActionGetUsersRoute, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idRoute, tag, String.valueOf(TIMEOUT_WAIT_DATA),
                        serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubRoute>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubRoute>>>() {});
                    if (resp.status) {
                        if (resp.data != null) {
                            data = resp.data;
                        } else {
                            throw new ServerDataException(resp.message);
                        }
                    } else {
                        throw new ServerDataException(resp.message);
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
        return data;
    }

    /**
     * Returns the first FAQ configuration from the server's list for the given member.
     */
    public ClubFaqConfig getConfigFaqs(String idMember) throws IOException, TimeOutException, ServerDataException
    {
        ClubFaqConfig data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            try {
                String jResponse = proxy.getServerMemberUserAction(serverActionGetFaqConfig, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubFaqConfig>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubFaqConfig>>>() {});
                    // A true status with an empty list throws rather than returning null, so
                    // callers get either a config or an exception on every parsed reply.
                    if (resp.status && resp.data != null && resp.data.size() > 0) {
                        return resp.data.get(0);
                    } else {
                        throw new ServerDataException(resp.message);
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
        // data is never assigned in this method, so this line always returns null; a successful
        // result returns earlier from inside the try.
        return data;
    }

    /**
     * Returns the FAQ categories for the member, and throws when the server reports success but
     * sends no list.
     */
    public List<ClubFaqCategory> getCategoriesFaq(String idMember) throws IOException, TimeOutException, ServerDataException {
        List<ClubFaqCategory> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            try {
                String jResponse = proxy.getServerMemberUserAction(serverActionCategoryFaq, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubFaqCategory>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubFaqCategory>>>() {});
                    if(resp.status) {
                        if(resp.data != null) {
                            data = resp.data;
                        } else {
                            throw new ServerDataException(resp.message);
                        }
                    } else {
                        throw new ServerDataException(resp.message);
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
        return data;
    }

    /**
     * Returns the questions for one FAQ section and FAQ id, and throws when the list is missing.
     */
    public List<ClubFaqQuestion> getFaqQuestions(String idMember, String idSection, String idFaq) throws IOException, TimeOutException, ServerDataException {
        List<ClubFaqQuestion> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            try {
                // The argument order differs from the other calls: section id and member id come
                // before the key parameter, and the FAQ id follows it. Changing the order here
                // silently sends the wrong values.
                String jResponse = proxy.getFaqQuestion(serverActionGetQuestionsFaq, userContext.getCurrentIdClub(), idSection, idMember,
                        userContext.getKeyParamWSUserId(), idFaq, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubFaqQuestion>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubFaqQuestion>>>() {});
                    if(resp.status) {
                        if(resp.data != null) {
                            data = resp.data;
                        } else {
                            throw new ServerDataException(resp.message);
                        }
                    } else {
                        throw new ServerDataException(resp.message);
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
        return data;
    }

    /**
     * Returns mobility entries for a module id, using the member id stored in the context.
     */
    public List<ClubMovility> getMovility(String idModule) throws IOException, TimeOutException, ServerDataException {
        List<ClubMovility> data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            String idMember = userContext.getMemberInfo(null).idMember;
            try {
                // The module id goes directly after the action name, before the club id.
                String jResponse = proxy.getServerMemberUserActionModuleID(serverActionGetMovilityFields, idModule, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                // Without a reply or a mapper, the method returns null instead of throwing.
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubMovility>> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<List<ClubMovility>>>() {});
                    if (resp.status) {
                        data = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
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
        return data;
    }

    /**
     * Same request as getMovility with the config action, but the reply is read as one object, not
     * a list.
     */
    public MovilityConfig getConfigMovility(String idModule) throws IOException, TimeOutException, ServerDataException {
        MovilityConfig data = null;
        int TIMEOUT_WAIT_DATA = 223;
        if(gContext != null) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext userContext = application.getContext();
            String idMember = userContext.getMemberInfo(null).idMember;
            try {
                String jResponse = proxy.getServerMemberUserActionModuleID(serverActionGetMovilityConfig, idModule, userContext.getCurrentIdClub(),
                        userContext.getKeyParamWSUserId(), idMember, String.valueOf(TIMEOUT_WAIT_DATA), serverDeviceValue, userContext.getUserType());
                if (jResponse != null && !TextUtils.isEmpty(jResponse) && mMapper != null) {
                    // The data field is typed as a single MovilityConfig, so a reply whose data is
                    // a JSON array fails to bind. That failure is a JsonProcessingException, so it
                    // is logged and the method returns null.
                    ClubServerResponse<MovilityConfig> resp = mMapper.readValue(jResponse,
                            new TypeReference<ClubServerResponse<MovilityConfig>>() {});
                    if (resp.status) {
                        // A true status with no data leaves this null; unlike the FAQ and route
                        // methods, it does not throw.
                        data = resp.data;
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                // Any non-I/O, non-server failure, runtime exceptions included, reaches the caller
                // as TimeOutException, as in every method above.
                throw new TimeOutException();
            }
        }
        return data;
    }

}
