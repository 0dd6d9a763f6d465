/*
 * Fetches club data from a remote service and turns each JSON reply into app model objects. Every
 * public method follows the same path: it reads the current ClubContext from the application,
 * through an Activity or the stored gContext. It then picks an action name and calls one endpoint
 * of the ClubServiceRestPort proxy, passing the club id, user key, member id, device value and
 * user type. The string reply is parsed with the shared Jackson mapper into a ClubServerResponse
 * wrapper. A true status yields the data, a false status becomes a ServerDataException with the
 * server's message, and malformed JSON is only logged, so the method returns null or false. A null
 * gContext or mMapper makes methods return their default, while a null proxy fails inside the try
 * and reaches the caller as TimeOutException.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfClub;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfField;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubSubArea;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistantResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

public class ClubServiceClient {

    /**
     * Application context used by most methods to reach ClubApplication; getClubPQRSubAreas,
     * isUserChangedPhoto and getContractorAccessForMember take an Activity instead. While it is
     * null, the methods that use it skip the request entirely and return null.
     */
    Context gContext;

    /**
     * Port that performs the requests and hands back the raw reply as a String; each public method
     * calls exactly one of its endpoints, and every call happens inside that method's try block.
     */
    ClubServiceRestPort proxy;

    /**
     * Device value sent with every request, always next to the same fixed "223" argument.
     */
    String serverDeviceValue = "Android";

    /**
     * Prefix placed, followed by a space, before the server's message in every ServerDataException
     * built from a false status.
     */
    String serverErrorResponse = "";
    /**
     * Message used only by getAccessParameters, when the server reports a true status but sends no
     * data.
     */
    String serverErrorData = "";

    /**
     * Action names sent as the first request argument; each employee variant replaces its member
     * counterpart when the user type equals "Empleado", ignoring case.
     */
    String serverActionClubEmployeePQRSubAreas = "getsubareaclubfuncionario";
    String serverActionClubPQRSubAreas = "getsubareaclub";
    /**
     * Same member/employee pairing as the sub-area actions above, selected in isUserChangedPhoto.
     */
    String serverActionIsUserChangedPhoto = "getactualizarfotosocio";
    String serverActionIsEmployeeChangedPhoto = "getactualizarfotoempleado";

    /**
     * Fixed actions for getAssistantsService and getModes; neither has an employee variant.
     */
    String serverActionAssistants = "getauxiliares";
    String serverActionModes = "getmodalidades";

    /**
     * Access-parameter actions chosen between in getAccessParameters by the same "Empleado" check.
     */
    String serverActionAccessParameters = "getparametroacceso";
    String serverActionAccessEmployeeParameters = "getparametrosempleados";

    /**
     * Action used by the five-argument getBeneficiaries, and so also by its two-argument overload.
     */
    String serverActionBeneficiaries = "getbeneficiarios";

    /**
     * The user-code and club actions share the getFedegolfActionCode endpoint, while the user-name
     * and field actions each have their own endpoint.
     */
    String serverActionHandicapUserCode = "getusuariocodigofedegolf";
    String serverActionHandicapUserName = "getusuarionombrefedegolf";
    String serverActionFedeClub = "getclubfedegolf";
    String serverActionFedeField = "getcanchafedegolf";

    /**
     * Jackson mapper shared by every method; when it is null no reply is parsed, and each method
     * falls through to its null or false return without any error.
     */
    private ObjectMapper mMapper;

    /**
     * Thrown for any failure that is neither an IOException nor a ServerDataException, such as a
     * runtime exception raised inside a method's try block. The original exception is not
     * attached. Being a non-static inner class, it can only be created through an instance of
     * ClubServiceClient.
     */
    public class TimeOutException extends Exception {
    }

    /**
     * Returns the PQR sub-areas of areaCode for the current user, or null when activity is null,
     * the reply is empty, mMapper is null or the JSON cannot be read. The context comes from the
     * Activity's application, so a caller needs a live Activity.
     */
    public List<ClubSubArea> getClubPQRSubAreas(Activity activity, String areaCode)
            throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext gClubContext = ((ClubApplication) activity.getApplication()).getContext();
            // Read before the try, so a runtime failure here, for example from a null member info,
            // reaches the caller unwrapped rather than as TimeOutException.
            String idmember = gClubContext.getMemberInfo(null).idMember;

            try {
                String auxAction = serverActionClubPQRSubAreas;

                // A null user type would throw on equalsIgnoreCase inside the try, and the caller
                // would see TimeOutException.
                String typeOfUser = gClubContext.getUserType();
                if (typeOfUser.equalsIgnoreCase("Empleado")) {
                    auxAction = serverActionClubEmployeePQRSubAreas;
                }

                // The user type both selects the action above and travels as its own request
                // argument; areaCode is forwarded unchecked.
                String response = proxy.getServerActionPqrSubAreas(auxAction, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), idmember, "223", serverDeviceValue, gClubContext.getUserType(), areaCode);

                // TextUtils.isEmpty already treats null as empty, so a null reply and "" both skip
                // parsing and end at the null return.
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // The anonymous subclass keeps the full generic type at runtime, so
                        // Jackson builds a List of ClubSubArea instead of a list of plain maps.
                        TypeReference<ClubServerResponse<List<ClubSubArea>>> typeRef = new TypeReference<ClubServerResponse<List<ClubSubArea>>>() {
                        };
                        ClubServerResponse<List<ClubSubArea>> dashboard = mMapper.readValue(response, typeRef);
                        // A false status means the server refused the call; its message is carried
                        // to the caller inside the exception.
                        if (dashboard.status) {
                            return dashboard.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // JsonProcessingException extends IOException, so its handler must come first, or
                // this clause would catch it and the parse error would be rethrown instead of
                // logged. Other I/O errors, such as network failures, pass through unchanged.
                throw e;
            } catch (ServerDataException e) {
                // Rethrown explicitly so the generic handler below does not turn the server's own
                // error into a TimeOutException.
                throw e;
            } catch (Exception e) {
                // Everything else thrown in the try, such as a NullPointerException from a null
                // proxy or null user type, becomes TimeOutException.
                throw new TimeOutException();
            }
        }
        // Also reached after a logged JSON error, so null does not tell the caller why no data
        // came back.
        return null;
    }

    /**
     * Reports whether the photo-change action succeeded for the user identified by mobileKey,
     * which is sent where other methods send the member id. Employees use the employee action.
     */
    public boolean isUserChangedPhoto(Activity activity, String mobileKey)
            throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext gClubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String auxAction = serverActionIsUserChangedPhoto;

                String typeOfUser = gClubContext.getUserType();
                if (typeOfUser.equalsIgnoreCase("Empleado")) {
                    auxAction = serverActionIsEmployeeChangedPhoto;
                }

                String response = proxy.getServerMemberUserAction(auxAction, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), mobileKey, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // The data is read as a raw List and never used; only the status matters
                        // to this method.
                        TypeReference<ClubServerResponse<List>> typeRef = new TypeReference<ClubServerResponse<List>>() {
                        };
                        ClubServerResponse<List> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // Any true status counts, even when the data is null or empty.
                            return true;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        // False also covers a null activity, an empty reply, a null mapper and unparsable JSON, so
        // it does not by itself mean the server answered no.
        return false;
    }

    /**
     * Fetches the assistants available for a reservation slot. The server wraps the list inside
     * ClubReservationAssistantResponse entries, and only the response list of the first entry is
     * returned.
     */
    public List<ClubReservationAssistant> getAssistantsService(String date,
                                                               String hourFrom,
                                                               String hourTo,
                                                               boolean forWaitingList,
                                                               String idCategory,
                                                               String idTeacher,
                                                               String idReservation,
                                                               String trianingType)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {
                // Consultamos el ID del socio
                String idMember = gClubContext.getMemberInfo(null).idMember;
                // The flag travels as a string; for example, forWaitingList true sends "S" and
                // false sends "N".
                String waitingList = forWaitingList ? "S" : "N";

                // Arguments are forwarded positionally, so their order must follow
                // getActionDateHourActionWL; the member id comes from the context, not from the
                // caller.
                String response = proxy.getActionDateHourActionWL(serverActionAssistants, gClubContext.getCurrentIdClub(), idCategory, date, hourFrom, hourTo, "223", serverDeviceValue, gClubContext.getUserType(), waitingList, idTeacher, idMember, idReservation, trianingType);

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubReservationAssistantResponse>>> typeRef = new TypeReference<ClubServerResponse<List<ClubReservationAssistantResponse>>>() {
                        };
                        ClubServerResponse<List<ClubReservationAssistantResponse>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            if (dashboard.data != null) {
                                // Only the first wrapper is read. An empty data list makes get(0)
                                // throw IndexOutOfBoundsException, which the generic handler
                                // reports as TimeOutException.
                                return dashboard.data.get(0).response;
                            } else {
                                // A true status with null data is treated as a server error, so
                                // the caller gets a ServerDataException rather than null.
                                throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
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
     * Lists the reservation modes for the element given by idElementType and idElement. Both ids
     * are forwarded without being checked for null or empty.
     */
    public List<ClubReservationMode> getModes(String idElementType, String idElement)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Consultamos el ID del socio
            String idMember = gClubContext.getMemberInfo(null).idMember;

            try {
                // No employee variant exists here; the user type is only sent as an argument.
                String response = proxy.getServerActionIDElement(serverActionModes, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), idMember, idElement, idElementType, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubReservationMode>>> typeRef = new TypeReference<ClubServerResponse<List<ClubReservationMode>>>() {
                        };
                        ClubServerResponse<List<ClubReservationMode>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data returns null, which looks the same to
                            // the caller as the no-reply and parse-error cases.
                            return dashboard.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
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
     * Returns the access parameters for the current member, or for an employee through the
     * employee action. Only the first element of the server's list is used.
     */
    public ClubAccessParameters getAccessParameters()
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Consultamos el ID del socio
            String idMember = gClubContext.getMemberInfo(null).idMember;

            try {
                String auxAction = serverActionAccessParameters;

                String typeOfUser = gClubContext.getUserType();
                if (typeOfUser.equalsIgnoreCase("Empleado")) {
                    auxAction = serverActionAccessEmployeeParameters;
                }

                String response = proxy.getServerMemberUserAction(auxAction, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, gClubContext.getUserType());

                // Unlike the other methods, only isEmpty is checked, which already covers a null
                // reply.
                if (!TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubAccessParameters>>> typeRef = new TypeReference<ClubServerResponse<List<ClubAccessParameters>>>() {
                        };
                        ClubServerResponse<List<ClubAccessParameters>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            if (dashboard.data != null) {
                                // An empty list makes get(0) throw IndexOutOfBoundsException,
                                // which the generic handler turns into TimeOutException.
                                return dashboard.data.get(0);
                            } else {
                                // Uses serverErrorData alone, without the response prefix or the
                                // server's message.
                                throw new ServerDataException(serverErrorData);
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // Parse errors were handled above, so only other I/O errors arrive here.
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns guest access entries. Unlike most methods, the action name and url come from the
     * caller, and mobilekey is sent in place of a member id.
     */
    public List<ClubAccessGuest> getGuestAccessForMember(String mobilekey, String action, String url)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {
                // No member id is read from the context here, so getMemberInfo cannot fail for
                // this call.
                String response = proxy.getServerQueryActionUser(action, gClubContext.getCurrentIdClub(), url, mobilekey, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubAccessGuest>>> typeRef = new TypeReference<ClubServerResponse<List<ClubAccessGuest>>>() {
                        };
                        ClubServerResponse<List<ClubAccessGuest>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data returns null.
                            return dashboard.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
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
     * Sends the same kind of request as getGuestAccessForMember, but reads the context through an
     * Activity and parses the reply as contractor entries.
     */
    public List<ClubAccessContractor> getContractorAccessForMember(Activity activity,
                                                                   String mobilekey,
                                                                   String action,
                                                                   String url)
            throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext gClubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                // The caller chooses the action, so this method has no member/employee switch of
                // its own.
                String response = proxy.getServerQueryActionUser(action, gClubContext.getCurrentIdClub(), url, mobilekey, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubAccessContractor>>> typeRef = new TypeReference<ClubServerResponse<List<ClubAccessContractor>>>() {
                        };
                        ClubServerResponse<List<ClubAccessContractor>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            return dashboard.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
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
     * Convenience overload that delegates to the five-argument version with empty strings for its
     * last three parameters.
     */
    public ClubReservationMember getBeneficiaries(String idTrainance, String limitDate)
            throws IOException, TimeOutException, ServerDataException {
        try {
            // The full overload already logs parse errors raised inside its own try and returns
            // null, so these handlers act mainly on failures thrown before that try.
            return getBeneficiaries(idTrainance, limitDate, "", "", "");
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            // A parse error that escapes the delegate is logged and answered with null, matching
            // the delegate's own behaviour.
            return null;
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            // A runtime failure raised outside the delegate's try, such as while reading the
            // member info, becomes TimeOutException here instead of reaching the caller unwrapped.
            throw new TimeOutException();
        }
    }

    /**
     * Fetches the members who can be added as beneficiaries. Unlike the list methods, the data is
     * a single ClubReservationMember object. The member id is read from the context before the
     * try.
     */
    public ClubReservationMember getBeneficiaries(String idReservation,
                                                  String idTraining,
                                                  String limitDate,
                                                  String profesor,
                                                  String categoria) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Consultamos el ID del socio
            String idMember = gClubContext.getMemberInfo(null).idMember;

            try {
                // Arguments are positional and their order differs from this method's parameter
                // order, so any change must follow getBeneficiaries on the port.
                String response = proxy.getBeneficiaries(serverActionBeneficiaries, idTraining, limitDate, profesor, gClubContext.getCurrentIdClub(), categoria, idReservation, idMember, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // The wrapper holds one object rather than a list, so no first-element
                        // step is needed.
                        TypeReference<ClubServerResponse<ClubReservationMember>> typeRef = new TypeReference<ClubServerResponse<ClubReservationMember>>() {
                        };
                        ClubServerResponse<ClubReservationMember> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data returns null.
                            return dashboard.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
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
     * Fetches one billing detail: the first element of the server's list. app_type is sent as the
     * action and trainingType as the next argument.
     */
    public ClubBilling getBillingDetail(String app_type,
                                        String col,
                                        String ano,
                                        String idCliente,
                                        String trainingType) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {
                // The user key comes from the context, while idCliente, col and ano come from the
                // caller unchanged.
                String response = proxy.getServerBillingDetailAction(app_type, trainingType, gClubContext.getCurrentIdClub(), col, ano, gClubContext.getKeyParamWSUserId(), idCliente, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubBilling>>> typeRef = new TypeReference<ClubServerResponse<List<ClubBilling>>>() {
                        };
                        ClubServerResponse<List<ClubBilling>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data skips this return and falls through to
                            // the final null instead of throwing.
                            if (dashboard.data != null) {
                                // An empty list makes get(0) throw, and the generic handler
                                // reports it as TimeOutException.
                                return dashboard.data.get(0);
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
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
     * Looks up federation users by code through getFedegolfActionCode, the same endpoint
     * getFedegolfClub uses with a different action.
     */
    public List<ClubFedegolfUser> getHandicapUserCode(String handicapCode)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Consultamos el ID del socio
            String idMember = gClubContext.getMemberInfo(null).idMember;

            try {
                String response = proxy.getFedegolfActionCode(serverActionHandicapUserCode, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), idMember, handicapCode, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubFedegolfUser>>> typeRef = new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        };
                        ClubServerResponse<List<ClubFedegolfUser>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data skips this return and ends at the final
                            // null.
                            if (dashboard.data != null) {
                                return dashboard.data;
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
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
     * Looks up federation users by name through their own endpoint; the reply has the same shape
     * as the lookup by code.
     */
    public List<ClubFedegolfUser> getHandicapUserName(String handicapName)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Consultamos el ID del socio
            String idMember = gClubContext.getMemberInfo(null).idMember;

            try {
                String response = proxy.getHandicapUserByName(serverActionHandicapUserName, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), idMember, handicapName, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubFedegolfUser>>> typeRef = new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        };
                        ClubServerResponse<List<ClubFedegolfUser>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data ends at the final null, like an empty
                            // reply.
                            if (dashboard.data != null) {
                                return dashboard.data;
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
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
     * Looks up federation clubs by club code, reusing the getFedegolfActionCode endpoint with the
     * club action.
     */
    public List<ClubFedegolfClub> getFedegolfClub(String fedegolfClubCode)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Consultamos el ID del socio
            String idMember = gClubContext.getMemberInfo(null).idMember;

            try {
                String response = proxy.getFedegolfActionCode(serverActionFedeClub, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), idMember, fedegolfClubCode, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubFedegolfClub>>> typeRef = new TypeReference<ClubServerResponse<List<ClubFedegolfClub>>>() {
                        };
                        ClubServerResponse<List<ClubFedegolfClub>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data ends at the final null.
                            if (dashboard.data != null) {
                                return dashboard.data;
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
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
     * Looks up federation fields for a club by field code and club code; fieldCode is forwarded
     * before clubCode.
     */
    public List<ClubFedegolfField> getFedegolfField(String clubCode, String fieldCode)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Consultamos el ID del socio
            String idMember = gClubContext.getMemberInfo(null).idMember;

            try {
                String response = proxy.getFieldFedeGolf(serverActionFedeField, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), idMember, fieldCode, clubCode, "223", serverDeviceValue, gClubContext.getUserType());

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubFedegolfField>>> typeRef = new TypeReference<ClubServerResponse<List<ClubFedegolfField>>>() {
                        };
                        ClubServerResponse<List<ClubFedegolfField>> dashboard = mMapper.readValue(response, typeRef);
                        if (dashboard.status) {
                            // A true status with null data ends at the final null, like the other
                            // federation lookups.
                            if (dashboard.data != null) {
                                return dashboard.data;
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + dashboard.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Ignore error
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
