/*
 * Fetches club data from a remote service and turns each JSON reply into app objects. Every public
 * method follows the same path: it reads the current club, user key and user type from the
 * application's ClubContext, calls one ClubServiceRestPort method with a fixed action string, and
 * parses the returned text with Jackson into a ClubServerResponse whose status, message and data
 * fields decide the outcome. Most methods return the list or its first element.
 * getDiagnosicHistory and getContactsRegisterHistory instead write the result into ClubContext. A
 * null gContext, a null mapper or an empty reply yields null or no effect rather than an error.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeHistory;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.CandidateConfig;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.ClubCandidate;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.movility.MovilityHistory;
import clubs.zerotwo.com.miclubapp.wrappers.pasalapagina.PasalapaginaInfo;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPaGoConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResTurnType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCharacteristics;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Holds no per-call state beyond its fields, so its methods can be called in any order. Each call
 * reads the club and member values fresh from ClubContext, so they follow the current selection.
 */
public class ClubServiceClient {
	/**
	 * Carries every outgoing request. Each method returns the plain response text from one of its
	 * methods and passes it to mMapper, so a null here surfaces as a NullPointerException that the
	 * catch-all turns into TimeOutException.
	 */
	ClubServiceRestPort proxy;

    /**
     * Thrown by the catch-all clause of every method for any failure that is not an IOException, a
     * JSON error or, where caught separately, a ServerDataException. It therefore also stands for
     * runtime errors, not only slow replies.
     */
    public class TimeOutException extends Exception{
    }

    /**
     * Only used to reach the ClubApplication through getApplicationContext. When it is null, every
     * method skips the request and returns null or does nothing.
     */
    Context gContext;
    /**
     * Parses every reply. When it is null the parsing block is skipped and the method falls
     * through to its null return, so no error is raised.
     */
    private ObjectMapper mMapper;

    //server strings
    String serverDeviceValue = "Android";
    /**
     * Used as a prefix, joined with a space, in front of the server message in
     * getCharacteristicsServiceReservation and getCandidatesConfig.
     */
    String serverErrorResponse = "";
    /**
     * Used as the exception message when a reply reports success but carries no data, in
     * getDiagnosicHistory, getPGConfig and getContactsRegisterHistory.
     */
    String serverErrorData = "";

    /**
     * These action names go as the first argument of each proxy call and select the server
     * operation. Each is used by exactly one method below, so changing a value changes which
     * remote action that method reaches.
     */
    String serverActionGetMovilityHistory = "getmovilidadhistorial";
    String serverGetAknowledge = "getconfiguracionreconocimiento";
    String serverGetCategoryAknowledge = "getcategoriareconocimiento";
    String serverGetAknowledgeGroup = "getgruporeconocimiento";
    String serverActionAcknowledgeHistory = "getreconocimientoenviado";
    String serverActionGetReservationsTurnTypes = "gettiporeserva";
    String serverActionGetDiagnosicHistory = "getmisdiagnosticos";
    String serverActionGetPasalapaginaInfo = "getconfiguracionpasalapagina";
    String servergetActionServicesReservation = "getserviciosadicionales";
    String serverActionGetPaGoConfig = "getconfiguracionpago";
    String serverActionCandidatesConfig = "getconfiguracionpostulados";
    String serverActionGetCandidates = "getpostulados";
    String serverActionGetContactsRegisterHistory = "getmisregistroscontactos";
    String serverActionGetConfigVaccine = "getconfiguracionvacunacionv2";


    /**
     * Returns the mobility history of the logged-in member for a date range and ordering. The list
     * comes back as sent, so a successful reply without data returns null.
     */
    public List<MovilityHistory> getMovilityHistory(String beginDate, String endDate, String orderBy) throws IOException,
            ClubServiceClient.TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // This lookup sits outside the try block, so a failure here reaches the caller
            // directly instead of being wrapped as TimeOutException.
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // Arguments go to getHistoryMovility in this exact order: action, order, begin
                // date, end date, club, user key, member, the fixed "223" value, device name and
                // user type. Reordering them changes what the server receives.
                String info = proxy.getHistoryMovility(serverActionGetMovilityHistory, orderBy, beginDate, endDate, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),idMember,"223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<MovilityHistory>> clubServerResponse = null;
                // If the reply is null or empty, or the mapper is missing, nothing is parsed and
                // the method ends at the final return null.
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<MovilityHistory>>>() {

                            });
                    // Only the status decides failure here. The server's own message becomes the
                    // ServerDataException text shown to callers.
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    return clubServerResponse.data;
                }
            } catch (JsonProcessingException e) {
                // JsonProcessingException is a subclass of IOException, so this clause must come
                // first to be reached. An unparseable reply is only logged and the method returns
                // null instead of throwing.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                // Any other exception, including a NullPointerException from an unexpected reply,
                // is replaced by TimeOutException and its cause is not kept.
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    /**
     * Returns only the first configuration in the reply list. The reconocimiento argument is sent
     * in the member-user slot of getServerMemberUserAction.
     */
    public ClubAcknowledgeConfig getAcknowledge(String reconocimiento) throws IOException,
            clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String info = proxy.getServerMemberUserAction(serverGetAknowledge, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),reconocimiento,"223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubAcknowledgeConfig>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<ClubAcknowledgeConfig>>>() {

                            });
                    // Success requires a true status and at least one element. A true status with
                    // a null or empty list is reported the same way as a failed status, as a
                    // ServerDataException carrying the server message.
                    if (clubServerResponse.status && clubServerResponse.data!=null && clubServerResponse.data.size()>0) {
                        return clubServerResponse.data.get(0);
                    }else{
                        throw new ServerDataException(clubServerResponse.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    public List<ClubAcknowledgeCategory> getAcknowledgeCategories(String v, String type) throws IOException,
            clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                // Uses getServerMemberAknowledgeAction, which takes both v and type after the user
                // key. The mapper check is nested here, but the effect matches the other methods:
                // no mapper means a null return.
                String info = proxy.getServerMemberAknowledgeAction(serverGetCategoryAknowledge, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),v, type, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubAcknowledgeCategory>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info)) {
                    if (mMapper!=null) {
                        clubServerResponse = mMapper.readValue(info, new TypeReference<ClubServerResponse<List<ClubAcknowledgeCategory>>>() {

                        });
                        // A null list is an error, but an empty list counts as success and is
                        // returned as is. For example, status true with data [] gives the caller
                        // an empty list.
                        if (!clubServerResponse.status || clubServerResponse.data == null) {
                            throw new ServerDataException(clubServerResponse.message);
                        }
                        return clubServerResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    public List<ClubAcknowledgeGroup> getAcknowledgeGroups(String reconocimiento) throws IOException,
            clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                // Unlike getMovilityHistory, the member lookup is inside the try, so its failure
                // becomes TimeOutException.
                String idMember = clubContext.getMemberInfo(null).idMember;
                // getServerMemberUserActionTag receives the member id before the reconocimiento
                // value, both after the user key.
                String info = proxy.getServerMemberUserActionTag(serverGetAknowledgeGroup, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),idMember,reconocimiento, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubAcknowledgeGroup>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info)) {
                    if (mMapper!=null) {
                        clubServerResponse = mMapper.readValue(info,
                                new TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>>() {

                                });
                        if (!clubServerResponse.status || clubServerResponse.data == null) {
                            throw new ServerDataException(clubServerResponse.message);
                        }
                        return clubServerResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns acknowledgements already sent. The type argument travels in the slot that other
     * calls of getServerMemberUserAction use for a member or an item id.
     */
    public List<ClubAcknowledgeHistory> getAcknowledgeHistory(String type) throws IOException,
            clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String info = proxy.getServerMemberUserAction(serverActionAcknowledgeHistory, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), type, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubAcknowledgeHistory>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info)) {
                    if (mMapper!=null) {
                        clubServerResponse = mMapper.readValue(info,
                                new TypeReference<ClubServerResponse<List<ClubAcknowledgeHistory>>>() {
                                });
                        // The same rule applies as for categories: a failed status or missing list
                        // throws, while an empty list is returned.
                        if (!clubServerResponse.status || clubServerResponse.data == null) {
                            throw new ServerDataException(clubServerResponse.message);
                        }
                        return clubServerResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    /**
     * Returns the reservation turn types for the given category and type lists and mode. The v
     * argument is passed right after the club id.
     */
    public List<ClubResTurnType> getReservationsTurn(String categoryList, String typeList, String mode, String v) throws IOException,
            clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String idMember = clubContext.getMemberInfo(null).idMember;
                // Argument order for getServerDateReservationValidateAction: action, club, v, user
                // key, categories, member, types, mode, the fixed "223" value, device and user
                // type.
                String info = proxy.getServerDateReservationValidateAction(serverActionGetReservationsTurnTypes, clubContext.getCurrentIdClub(), v, clubContext.getKeyParamWSUserId(), categoryList, idMember,typeList, mode, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubResTurnType>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference< ClubServerResponse<List<ClubResTurnType>>>() {

                            });
                    // Only the status is checked, so a successful reply without data returns null
                    // to the caller.
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    return clubServerResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns nothing. On success the parsed diagnosis list is handed to ClubContext, and callers
     * read it from there afterwards.
     */
    public void getDiagnosicHistory(String v) throws IOException,
            clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String idClub = clubContext.getCurrentIdClub();
                String info = proxy.getServerMemberUserAction(serverActionGetDiagnosicHistory, idClub, clubContext.getKeyParamWSUserId(), v, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubHistoryDiagnosic>> clubServerResponse = null;
                // TextUtils.isEmpty is true for null as well, so this single check covers both a
                // null and an empty reply.
                if (!TextUtils.isEmpty(info)&& mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<ClubHistoryDiagnosic>>>() {

                            });
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    // This check runs only after the status check passes, so a failed status
                    // always reports the server message and a missing list reports
                    // serverErrorData.
                    if (clubServerResponse.data == null) {
                        throw new ServerDataException(serverErrorData);
                    }
                    // This is the only effect of a successful call. Nothing is written when the
                    // reply is empty or parsing fails.
                    clubContext.writeDiagnosic(clubServerResponse.data);
                }
            } catch (JsonProcessingException e) {
            } catch (IOException e) {
                // There is no separate ServerDataException clause in this method, so the two
                // ServerDataExceptions thrown above reach the catch-all and leave as
                // TimeOutException. A JSON error is dropped silently, without a log line.
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
    }

    /**
     * Returns the first payment configuration for the logged-in member, whose id is read before
     * the try block.
     */
    public PayPaGoConfig getPGConfig() throws IOException,
            clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                String idClub = clubContext.getCurrentIdClub();
                String info = proxy.getServerMemberUserAction(serverActionGetPaGoConfig, idClub, clubContext.getKeyParamWSUserId(), idMember,"223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<PayPaGoConfig>> clubServerResponse = null;
                if (!TextUtils.isEmpty(info)&& mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<PayPaGoConfig>>>() {

                            });
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    // An empty list counts as failure as well as a null one. For example, status
                    // true with data [] throws with serverErrorData instead of returning null.
                    if (clubServerResponse.data == null || clubServerResponse.data.size() == 0){
                        throw new ServerDataException(serverErrorData);
                    }
                    return clubServerResponse.data.get(0);
                }
            } catch (JsonProcessingException e) {
            } catch (IOException e) {
                // As in getDiagnosicHistory, no dedicated clause keeps ServerDataException, so the
                // failures above are reported as TimeOutException.
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    /**
     * Returns the first info entry for a discipline. The signature declares no
     * ServerDataException, and none is thrown here.
     */
    public PasalapaginaInfo getPasalapaginaIngo(String idDiscipline) throws IOException,
            clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String idClub = clubContext.getCurrentIdClub();
                String info = proxy.getServerMemberUserAction(serverActionGetPasalapaginaInfo, idClub, clubContext.getKeyParamWSUserId(), idDiscipline, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<PasalapaginaInfo>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<PasalapaginaInfo>>>() {

                            });
                    // The response status is not checked here; only the presence of data counts
                    if (clubServerResponse.data!=null && clubServerResponse.data.size()>0) {
                        // When the list is null or empty, execution leaves the if and reaches the
                        // final return null.
                        return clubServerResponse.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    /**
     * The clubId and memberId arguments are sent in addition to the current club id and the
     * logged-in member id read from ClubContext, so the request carries two club values and two
     * member values.
     */
    public List<ServiceCharacteristics> getCharacteristicsServiceReservation(String categoryId, String typeId, String subtypeId, String reservationId, String clubId,
                                                                             String memberId) throws IOException,
            clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String idMember = clubContext.getMemberInfo(null).idMember;
                // getServiceElementActionIDConsult takes a long argument list in this order:
                // action, current club, clubId, category, type, subtype, memberId, the fixed "223"
                // value, device, user type, user key, reservation and logged-in member.
                String info = proxy.getServiceElementActionIDConsult(servergetActionServicesReservation, clubContext.getCurrentIdClub(), clubId, categoryId, typeId, subtypeId,memberId,"223",serverDeviceValue,clubContext.getUserType(),clubContext.getKeyParamWSUserId(),reservationId,idMember);
                ClubServerResponse<List<ServiceCharacteristics>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<ServiceCharacteristics>>>() {

                            });
                    if (!clubServerResponse.status) {
                        // Both a failed status and a missing list produce the same text:
                        // serverErrorResponse, a space, then the server message.
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    }
                    if (clubServerResponse.data == null) {
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    }
                    return clubServerResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException |ServerDataException e) {
                // The multi-catch rethrows both checked types unchanged, so here
                // ServerDataException reaches the caller as itself.
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    /**
     * Returns the first candidate configuration. A failed status throws with the prefixed message,
     * but a successful reply with a null or empty list returns null instead of throwing.
     */
    public CandidateConfig getCandidatesConfig() throws IOException,
            clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                String info = proxy.getServerMemberUserAction(serverActionCandidatesConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<CandidateConfig>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<CandidateConfig>>>() {

                            });
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    }
                    if (clubServerResponse.data!=null && clubServerResponse.data.size()>0) {
                        return clubServerResponse.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    /**
     * Returns the candidate list for the given value, passed in the member-user slot. A null list
     * is an error, while an empty list is returned unchanged.
     */
    public List<ClubCandidate> getCandidates(String dato) throws IOException,
            clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String info = proxy.getServerMemberUserAction(serverActionGetCandidates, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), dato, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubCandidate>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<ClubCandidate>>>() {

                            });
                    if (!clubServerResponse.status || clubServerResponse.data == null) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    return clubServerResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    /**
     * Stores the contact-register history for memberKey in ClubContext and returns nothing,
     * following the same steps as getDiagnosicHistory.
     */
    public void getContactsRegisterHistory(String memberKey) throws IOException,
            clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String idClub = clubContext.getCurrentIdClub();
                String info = proxy.getServerMemberUserAction(serverActionGetContactsRegisterHistory, idClub, clubContext.getKeyParamWSUserId(), memberKey, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubHistoryContactRegister>> clubServerResponse = null;
                // A null or empty reply, or a missing mapper, leaves ClubContext unchanged and
                // raises no error.
                if (!TextUtils.isEmpty(info)&& mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<ClubHistoryContactRegister>>>() {

                            });
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    if (clubServerResponse.data == null) {
                        throw new ServerDataException(serverErrorData);
                    }
                    // Reached only after the status is true and the list is present, so
                    // writeContactsRegister never receives null from this call.
                    clubContext.writeContactsRegister(clubServerResponse.data);
                }
            } catch (JsonProcessingException e) {
            } catch (IOException e) {
                // Here too the ServerDataExceptions thrown above pass the IOException clause and
                // are converted to TimeOutException by the catch-all, and a JSON error is dropped
                // without logging.
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
    }

    /**
     * Returns the first vaccination configuration for the given value. Only a failed status
     * throws.
     */
    public ClubVaccineConfiguration getConfigVaccine(String dato) throws IOException,
            clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String info = proxy.getServerMemberUserAction(serverActionGetConfigVaccine, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), dato, "223",serverDeviceValue,clubContext.getUserType());
                ClubServerResponse<List<ClubVaccineConfiguration>> clubServerResponse = null;
                if (info != null && !TextUtils.isEmpty(info) && mMapper!=null) {
                    clubServerResponse = mMapper.readValue(info,
                            new TypeReference<ClubServerResponse<List<ClubVaccineConfiguration>>>() {

                            });
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    // A successful reply with no entries leaves this block and the method returns
                    // null, so callers must handle null even after the server reports success.
                    if (clubServerResponse.data!=null && clubServerResponse.data.size()>0) {
                        return clubServerResponse.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        // Also reached when gContext is null, the mapper is missing, the reply is empty or the
        // JSON could not be parsed. A null result therefore does not say which of these happened.
        return null;
    }
}
