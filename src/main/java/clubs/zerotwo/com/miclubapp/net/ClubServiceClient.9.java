/*
 * Fetches configuration and member data from the club backend for the current club and user, each
 * public method making one request and decoding its JSON reply. Every method follows the same
 * path: get the ClubContext from the application, pass the club id, user key, user type and device
 * string to one proxy method, then read the reply with mMapper into a ClubServerResponse wrapper
 * whose status flag decides between returning data and throwing ServerDataException. The methods
 * share the fields proxy, mMapper and gContext. These must be set before a call: with gContext
 * null (or a null Activity argument), a method returns null without making a request.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ConfigGuestV1;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollOtpConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

public class ClubServiceClient {
    /**
     * Decodes every reply string. When it is null, each method skips parsing and returns null
     * instead of failing.
     */
    private ObjectMapper mMapper;
    /**
     * Performs all network calls. Anything unchecked it throws, including a NullPointerException
     * when it is unset, reaches the catch-all blocks and comes back to callers as
     * TimeOutException.
     */
    ClubServiceRestPort proxy;
    /**
     * Sent as the device argument with every request, next to the fixed literal "223" that every
     * call also passes.
     */
    String serverDeviceValue = "Android";
    /**
     * Action names sent to the proxy. Each name is used by exactly one method below, except that
     * getConfigNews can be given a different action.
     */
    String serverActionMemberReservations = "getreservasocio";
    String serverActionGetPQRStates = "getestadopqr";
    String serverActionSchedule = "getagenda";
    String serverGetMail = "getcorrespondencia";
    String serverGetMailTypes = "gettipocorrespondencia";
    String serverGetMailConfig = "getconfiguracioncorrespondencia";
    String serverActionGetNewsConfig = "getconfiguracionnoticias";
    String serverClassifiedConfig = "getconfiguracionclasificado";
    String serverActionSearchTag = "getpresalida";
    String serverGetGuestDynamic = "getcamposinvitados";
    String serverGetCofigGuest = "getconfiguracioninvitadosv1";
    String serverGetContractorDynamic = "getcamposcontratista";
    /**
     * Source of the ClubContext for every method that takes no Activity. While it is null, those
     * methods return null at once.
     */
    Context gContext = null;


    /**
     * Non-static inner class, so each instance needs a ClubServiceClient. The methods below create
     * it with the implicit this inside their catch-all blocks. The caught exception is dropped, so
     * its cause and message do not reach the caller.
     */
    public class TimeOutException extends Exception {}

    /**
     * Returns the PQR state list for the signed-in member. Returns null when gContext is unset,
     * the reply is empty, mMapper is null or the JSON cannot be parsed. Throws ServerDataException
     * when the server reports status false.
     */
    public List<ClubPQRState> getPQRStates () throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            List<ClubPQRState> result = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            // This read is outside the try, so an unchecked exception thrown here reaches the
            // caller unchanged instead of being turned into TimeOutException.
            String idMemberUser = clubContext.getMemberInfo(null).idMember;
            try {
                String responseString = proxy.getServerMemberUserAction(serverActionGetPQRStates,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, "223", serverDeviceValue,
                        clubContext.getUserType());

                // A null or empty reply leaves result null, so callers get null rather than an
                // exception.
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    // The anonymous TypeReference subclass keeps the full generic type at runtime,
                    // letting Jackson build ClubPQRState elements inside the wrapper instead of
                    // plain maps.
                    ClubServerResponse<List<ClubPQRState>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubPQRState>>>() {
                    });
                    // With status false the data field is ignored and the server's message travels
                    // in the exception. A message may be null if the reply has none.
                    if (!response.status) throw new ServerDataException(response.message);

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                // JsonProcessingException extends IOException, so this catch must come before the
                // IOException one. Reversed, the compiler would reject it as unreachable. A
                // malformed reply is only logged, and the method returns null.
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                // Every other exception, unchecked ones included, is reported as a timeout
                // whatever its real cause.
                throw new ClubServiceClient.TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Like getPQRStates, but takes its ClubContext from the Activity's application, so it works
     * while gContext is null. startDate and endDate are passed through unchanged, and no member id
     * is sent.
     */
    public List<ClubSchedule> getSchedule (Activity activity, String startDate, String endDate) throws IOException, TimeOutException, ServerDataException
    {
        if (activity != null )   {
            List<ClubSchedule> result = null;
            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String responseString = proxy.getServerDateMemberAction(serverActionSchedule,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        startDate, endDate, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubSchedule>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubSchedule>>>() {
                    });
                    if (!response.status) throw new ServerDataException(response.message);

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }


            return result;
        }
        return null;
    }

    /**
     * Looks up one reservation and returns only the first element of the list the server sends
     * back. The reservation, employee and booking status arguments are forwarded as given, and the
     * user key is not sent.
     */
    public ClubMyReservation getReservationEmployeeById(String reservationID,String employeeId,String bookingStatus) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubMyReservation resultItem = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                // Unlike most methods here, the member id is read inside the try. An unchecked
                // failure while reading it therefore becomes TimeOutException.
                String idMemberUser = clubContext.getMemberInfo(null).idMember;
                String responseString = proxy.getServerEmployeeMemberActionIdReservation(serverActionMemberReservations,
                        clubContext.getCurrentIdClub(), reservationID, idMemberUser, employeeId,
                        "223",serverDeviceValue,bookingStatus, clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                    });
                    // An empty list counts as a server error. For example, status true with data
                    // [] gives size 0, so ServerDataException is thrown with whatever message the
                    // reply carried. Without this check, get(0) would throw and be reported as a
                    // timeout.
                    if (!response.status || response.data == null || response.data.size() <= 0) throw new ServerDataException(response.message);

                    resultItem = response.data.get(0);
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
            return resultItem;
        }
        return null;
    }

    /**
     * The server returns the mail result as a list, and only its first element is returned. An
     * empty or missing list throws ServerDataException. searchString is forwarded untouched,
     * together with the member id.
     */
    public ClubMailResponse getMails (String searchString) throws IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubMailResponse result = null;
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMemberUser = clubContext.getMemberInfo(null).idMember;
            try {
                String responseString = proxy.getServerQueryAction(serverGetMail,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, searchString, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubMailResponse>> response = mMapper.readValue(responseString,
                            new TypeReference<ClubServerResponse<List<ClubMailResponse>>>() {});
                    if (!response.status || response.data == null || response.data.size() <= 0) {
                        throw new ServerDataException(response.message);
                    }

                    result = response.data.get(0);
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Returns the mail type list as sent. An empty list is returned as is, unlike getMails, which
     * treats an empty list as an error.
     */
    public List<ClubMailType> getMailTypes () throws IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            List<ClubMailType> result = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMemberUser = clubContext.getMemberInfo(null).idMember;
            try {
                String responseString = proxy.getServerMemberUserAction(serverGetMailTypes,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubMailType>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubMailType>>>() {
                    });
                    if (!response.status) throw new ServerDataException(response.message);

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
            return result;
        }
        return null;
    }


    /**
     * Fetches poll or voting entries. campaignType is passed where the other methods pass an
     * action name, so it selects what the server returns. The user key comes before the club id in
     * this call.
     */
    public List<ClubPollResponse> getPollsUser(Activity activity, String campaignId, String searchString, String campaignType) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            List<ClubPollResponse> result = null;
            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String responseString = proxy.getPollsVotings(campaignType, clubContext.getKeyParamWSUserId(),
                        campaignId, searchString, clubContext.getCurrentIdClub(),
                        "223", serverDeviceValue, clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubPollResponse>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubPollResponse>>>() {
                    });
                    if (!response.status) throw new ServerDataException(response.message);

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Sends exactly the same request as getPollsUser but decodes data as a single object instead
     * of a list. The campaignType given must therefore be one whose reply has that shape, or the
     * parse fails and null is returned.
     */
    public ClubPollOtpConfig getPollOtpConfig(Activity activity, String campaignId, String searchString, String campaignType) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubPollOtpConfig result = null;

            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String responseString = proxy.getPollsVotings(campaignType, clubContext.getKeyParamWSUserId(),
                        campaignId, searchString, clubContext.getCurrentIdClub(),
                        "223", serverDeviceValue, clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<ClubPollOtpConfig> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ClubPollOtpConfig>>() {
                    });
                    if (!response.status) throw new ServerDataException(response.message);

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Returns the first entry of the mail configuration list. An empty list is treated as a server
     * error.
     */
    public ClubMailConfig getMailConfig () throws IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubMailConfig result = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMemberUser = clubContext.getMemberInfo(null).idMember;
            try {
                String responseString = proxy.getServerMemberUserAction(serverGetMailConfig,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubMailConfig>> response = mMapper.readValue(responseString,
                            new TypeReference<ClubServerResponse<List<ClubMailConfig>>>() {});
                    if (!response.status || response.data == null || response.data.size() <= 0) {
                        throw new ServerDataException(response.message);
                    }

                    result = response.data.get(0);
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Delegates with empty action and id, which makes the full overload fall back to the news
     * configuration action.
     */
    public  ClubNewsConfig getConfigNews(String searchString) throws  IOException, TimeOutException, ServerDataException {
        return getConfigNews(searchString, "", "");
    }

    /**
     * Returns the first news configuration entry, using action if it is non-empty. No member id is
     * read: searchString is sent in the slot where the member-based methods send the member id.
     */
    public  ClubNewsConfig getConfigNews(String searchString, String action, String idAction) throws  IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubNewsConfig result = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                // For example, getConfigNews("x") passes action "", which TextUtils.isEmpty
                // accepts, so action becomes "getconfiguracionnoticias" while idAction stays "".
                if (TextUtils.isEmpty(action)) action = serverActionGetNewsConfig;
                String responseString = proxy.getServerMemberUserActionModuleID(action, idAction,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        searchString, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubNewsConfig>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubNewsConfig>>>() {
                    });
                    if (!response.status || response.data == null || response.data.size() <= 0) {
                        throw new ServerDataException(response.message);
                    }

                    result = response.data.get(0);
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Unlike getConfigNews, an empty or missing data list is not an error here: the method falls
     * through and returns null. Only status false throws.
     */
    public ClassifiedConfig getClasifiedConfiguration (String searchString) throws IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMemberUser = clubContext.getMemberInfo(null).idMember;
            try {
                // searchString goes in the second slot, where getConfigNews puts idAction, and the
                // member id goes where getConfigNews puts searchString.
                String responseString = proxy.getServerMemberUserActionModuleID(serverClassifiedConfig,  searchString,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClassifiedConfig>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClassifiedConfig>>>() {
                    });
                    if (!response.status) throw new ServerDataException(response.message);

                    // Returns directly from inside the try. Every path that does not return here
                    // ends at the null return below.
                    if (response.data != null && response.data.size() > 0) return response.data.get(0);
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
            return null;
        }
        return null;
    }

    /**
     * Queries by a free parameter and value pair without the user key, and returns a single access
     * object. It needs only the Activity, not gContext.
     */
    public ClubAccessResponse searchGuest(Activity activity, String parameter, String value) throws IOException, TimeOutException, ServerDataException
    {
        if (activity != null) {
            ClubAccessResponse result = null;
            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();

            try {
                String responseString = proxy.getServerQueryActionUser(serverActionSearchTag,
                        clubContext.getCurrentIdClub(), parameter, value, "223",
                        serverDeviceValue, clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<ClubAccessResponse> response = mMapper.readValue(responseString,
                            new TypeReference<ClubServerResponse<ClubAccessResponse>>() {});
                    if (!response.status) {throw new ServerDataException(response.message);}

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }

            return result;
        }
        return null;
    }

    /**
     * The guest configuration arrives as a single object, not a list, so data is returned without
     * any emptiness check and may be null even when status is true.
     */
    public ConfigGuestV1 getConfigGuestV1 () throws IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            ConfigGuestV1 result = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMemberUser = clubContext.getMemberInfo(null).idMember;
            try {
                String responseString = proxy.getServerMemberUserAction(serverGetCofigGuest,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<ConfigGuestV1> response = mMapper.readValue(responseString,
                            new TypeReference<ClubServerResponse<ConfigGuestV1>>() {});
                    if (!response.status) throw new ServerDataException(response.message);
                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Returns the dynamic guest form fields as sent. The member id is read inside the try, so a
     * failure there becomes TimeOutException.
     */
    public List<ClubField> getGuestDynamicFields () throws IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            List<ClubField> result = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

            try {
                String idMemberUser = clubContext.getMemberInfo(null).idMember;
                String responseString = proxy.getServerMemberUserAction(serverGetGuestDynamic,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubField>> response = mMapper.readValue(responseString,
                            new TypeReference<ClubServerResponse<List<ClubField>>>() {});
                    if (!response.status) throw new ServerDataException(response.message);

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
            return result;
        }
        return null;
    }

    /**
     * Same request shape as getGuestDynamicFields with the contractor action. Here the member id
     * is read outside the try, so an unchecked failure while reading it propagates unchanged.
     */
    public List<ClubField> getContractorDynamicFields () throws IOException, TimeOutException, ServerDataException
    {
        if (gContext != null) {
            List<ClubField> result = null;
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMemberUser = clubContext.getMemberInfo(null).idMember;
            try {
                String responseString = proxy.getServerMemberUserAction(serverGetContractorDynamic,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMemberUser, "223", serverDeviceValue,
                        clubContext.getUserType());

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubField>> response = mMapper.readValue(responseString,
                            new TypeReference<ClubServerResponse<List<ClubField>>>() {});
                    // Status false throws, but an empty field list is still returned to the caller
                    // as an empty list.
                    if (!response.status) throw new ServerDataException(response.message);

                    result = response.data;
                }
            } catch (JsonProcessingException err) {
                Log.d("json_Error", err.toString());
            } catch (IOException err) {
                throw err;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new ClubServiceClient.TimeOutException();
            }
            return result;
        }
        return null;
    }
}
