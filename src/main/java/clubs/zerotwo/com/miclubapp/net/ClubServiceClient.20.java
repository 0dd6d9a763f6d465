/*
 * Fetches and unwraps JSON replies from a remote club server: reservation partner requests, event
 * payment data, self-loop checks, profile and poll validation, payment codes, electronic billing
 * settings, ads and waiting-list beneficiaries. Most methods read the club id, member id, user key
 * and user type from the ClubContext held by the application. They pass these to one proxy method
 * with a fixed action string, the literal "223" and serverDeviceValue. Jackson then parses the
 * reply into a ClubServerResponse envelope whose status, message and data are unwrapped. gContext,
 * proxy and mMapper are shared by every call. Errors are sorted the same way throughout: malformed
 * JSON is logged and yields null, other IOExceptions and server-side failures are rethrown, and
 * anything else becomes TimeOutException.
 */
package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.editprofile.ClubEditProfileValidation;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayCodes;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayElectronicBillingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayEventLaterReservation;
import clubs.zerotwo.com.miclubapp.wrappers.poll.PollMandatoryValidation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.confirmpay.ConfirmPayInfoReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.fields.ClubReservationFieldFromDynamic;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.partners.PartnersMyReservationRequest;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.selfloops.ClubInfoSelfloop;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.selfloops.ClubResSelfloopVerification;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.waitinglist.ReservationWaitingListBeneficiary;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

/**
 * Keeps no per-call state: every method reads the three shared fields and builds its request from
 * scratch, so methods can be called in any order.
 */
public class ClubServiceClient {

    /**
     * Every method except validatePayDigitalWallet checks this first and returns null without any
     * request when it is null. Its application context must be a ClubApplication, or the cast
     * throws.
     */
    Context gContext;
    /**
     * Sent as the device argument with every proxy request.
     */
    String serverDeviceValue = "Android";
    /**
     * Used as a prefix, followed by a space, in some ServerDataException messages; other methods
     * pass the server message alone.
     */
    String serverErrorResponse = "";
    /**
     * Action name used only by getConfigAccess; the other methods pass their action strings
     * inline.
     */
    String serverActionGetConfigAccess = "getconfiguracionautorizacionesv1";

    /**
     * Performs the requests and returns the raw reply text; it is dereferenced without a null
     * check, so a failure there is reported as TimeOutException.
     */
    ClubServiceRestPort proxy;
    /**
     * When null, replies are still fetched but never parsed, so each method returns its initial
     * null.
     */
    private ObjectMapper mMapper;

    /**
     * Returns the envelope's data when status is true and throws ServerDataException when it is
     * false. It returns null when gContext or mMapper is null, the reply is empty, or the JSON
     * cannot be parsed.
     */
    public PartnersMyReservationRequest getMyReservationPartnerRequest(String reservationCode) throws IOException, TimeOutException, ServerDataException{
        PartnersMyReservationRequest reservation = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // This lookup runs outside the try block, so any exception it raises reaches the
            // caller unchanged instead of being turned into TimeOutException.
            String identityMember = context.getMemberInfo(null).idMember;
            try {
                String MyReservationPartnerRequest = proxy.getReservationUserAction("getsolicitudespartnerreservasocio", reservationCode, context.getCurrentIdClub(), context.getKeyParamWSUserId(), identityMember, "223", serverDeviceValue, context.getUserType());
                // TextUtils.isEmpty is true for both null and zero-length strings. This braceless
                // if governs only the nested mapper check.
                if (MyReservationPartnerRequest != null && !TextUtils.isEmpty(MyReservationPartnerRequest))
                    if (mMapper != null) {
                        ClubServerResponse<PartnersMyReservationRequest> response = mMapper.readValue(MyReservationPartnerRequest, new TypeReference<ClubServerResponse<PartnersMyReservationRequest>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            return response.data;
                        }
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return reservation;
    }


    /**
     * Returns the whole envelope without checking status, so callers must inspect status and
     * message themselves. Note that the proxy takes idGaranteedOrWaiting before idEvent.
     */
    public ClubServerResponse<PayEventLaterReservation> getDataPayEvent(String idEvent, String idGaranteedOrWaiting, String typeReservation) throws  IOException, TimeOutException, ServerDataException{
        ClubServerResponse<PayEventLaterReservation> response = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String identityMember = context.getMemberInfo(null).idMember;
            try {
                String MyReservationPartnerRequest = proxy.getEventPayParams(idGaranteedOrWaiting, idEvent, typeReservation, context.getCurrentIdClub(), context.getKeyParamWSUserId(), identityMember, "223", serverDeviceValue, context.getUserType());
                if (MyReservationPartnerRequest != null && !TextUtils.isEmpty(MyReservationPartnerRequest))
                    if (mMapper != null) {
                        response = mMapper.readValue(MyReservationPartnerRequest, new TypeReference<ClubServerResponse<PayEventLaterReservation>>() {});
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (Exception faultEx){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return response;
    }


    /**
     * For example, a reply with status true yields its data. A reply with status false and message
     * "X" throws ServerDataException("X") with no prefix.
     */
    public ClubAccessConfiguration getConfigAccess() throws IOException, TimeOutException, ServerDataException{
        ClubAccessConfiguration accessConfig = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String identityMember = context.getMemberInfo(null).idMember;
            try {
                String accessConfigResponse = proxy.getServerMemberUserAction(serverActionGetConfigAccess, context.getCurrentIdClub(), context.getKeyParamWSUserId(), identityMember, "223", serverDeviceValue, context.getUserType());
                if (accessConfigResponse != null && !TextUtils.isEmpty(accessConfigResponse))
                    if (mMapper != null) {
                        ClubServerResponse<ClubAccessConfiguration> response = mMapper.readValue(accessConfigResponse, new TypeReference<ClubServerResponse<ClubAccessConfiguration>>() {});
                        if (response.status) {
                            accessConfig = response.data;
                        } else {
                            throw new ServerDataException(response.message);
                        }
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return accessConfig;
    }

    /**
     * Uses the same proxy call as getSelfLoopData and differs only in the action string. It
     * returns the raw envelope, so callers check status themselves.
     */
    public ClubServerResponse<ClubResSelfloopVerification> verifiySelfLoops(String idReservation, String idResource, String idTurn, String timeReservation) throws IOException, TimeOutException, ServerDataException{
        ClubServerResponse<ClubResSelfloopVerification> response = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String identityMember = context.getMemberInfo(null).idMember;
                // Argument order matters: club id, then idResource, idReservation and member id,
                // then timeReservation before idTurn, which differs from this method's own
                // parameter order.
                String responseJson = proxy.getActionSelfLoopsReservation("verificainformacionselfloops", context.getCurrentIdClub(), idResource,  idReservation, identityMember, timeReservation, idTurn, "223", serverDeviceValue, context.getUserType());
                if (responseJson != null && !TextUtils.isEmpty(responseJson))
                    if (mMapper != null) {
                        response = mMapper.readValue(responseJson, new TypeReference<ClubServerResponse<ClubResSelfloopVerification>>() {});
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (Exception faultEx){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return response;
    }


    /**
     * Returns only the data field and never checks status, so a failed reply comes back as
     * whatever data it carried, possibly null.
     */
    public ClubInfoSelfloop getSelfLoopData(String idReservation, String idResource, String idTurn, String timeReservation) throws IOException, TimeOutException, ServerDataException{
        ClubInfoSelfloop clubInfoSelfloop = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String identityMember = context.getMemberInfo(null).idMember;
                String responseJson = proxy.getActionSelfLoopsReservation("getinformacionselfloops", context.getCurrentIdClub(), idResource,  idReservation, identityMember, timeReservation, idTurn, "223", serverDeviceValue, context.getUserType());
                if (responseJson != null && !TextUtils.isEmpty(responseJson))
                    if (mMapper != null) {
                        ClubServerResponse<ClubInfoSelfloop> response = mMapper.readValue(responseJson, new TypeReference<ClubServerResponse<ClubInfoSelfloop>>() {});
                        clubInfoSelfloop = response.data;
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (Exception faultEx){
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return clubInfoSelfloop;
    }


    /**
     * Same flow as getConfigAccess, but the context and member lookups sit inside the try, so
     * failures there become TimeOutException.
     */
    public ClubEditProfileValidation validateUserEditProfile() throws IOException, TimeOutException, ServerDataException{
        ClubEditProfileValidation clubEditProfileValidation = null;
        if(gContext != null) {
            try {
                ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
                String idMember = context.getMemberInfo(null).idMember;
                String editProfileResponse = proxy.getServerMemberUserAction("validareditarperfilusuario", context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, context.getUserType());
                if(editProfileResponse != null && !TextUtils.isEmpty(editProfileResponse))
                    if(mMapper != null) {
                        ClubServerResponse<ClubEditProfileValidation> response = mMapper.readValue(editProfileResponse, new TypeReference<ClubServerResponse<ClubEditProfileValidation>>() {});
                        if(response.status) {
                            clubEditProfileValidation = response.data;
                        } else
                            throw new ServerDataException(response.message);
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return clubEditProfileValidation;
    }

    /**
     * Merges the general post parameters into the caller's own map with Map.putAll, which replaces
     * the value lists of keys already present. It does not check gContext.
     */
    public ClubServerResponse validatePayDigitalWallet(MultiValueMap params) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse response = null;
        try {
            params.putAll(getPostGeneralParams());

            // There is no IOException clause in this method, so a network IOException other than a
            // JSON error is reported as TimeOutException.
            String responseString = proxy.setServerPost(params);
            if (!TextUtils.isEmpty(responseString)) {
                if (mMapper != null) {
                    // The raw TypeReference leaves data without a concrete type, and status is not
                    // checked before returning.
                    response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse>() {});
                }
            }
        } catch (JsonProcessingException ex) {
            Log.d("json_Error", ex.toString());
        } catch (Exception faultEx){
            throw new ClubServiceClient.TimeOutException();
        }
        return response;

    }

    /**
     * Returns the data field on a true status, throws ServerDataException with the bare server
     * message on false, and returns null for empty or unparsable replies.
     */
    public PayCodes getListCodesForPay() throws IOException, TimeOutException, ServerDataException{
        PayCodes payCodes = null;
        if(gContext != null) {
            try {
                ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
                String idMember = context.getMemberInfo(null).idMember;
                String payCodesResponse = proxy.getServerMemberUserAction("getcodigosredenciondisponibles", context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, context.getUserType());
                if(payCodesResponse != null && !TextUtils.isEmpty(payCodesResponse))
                    if(mMapper != null) {
                        ClubServerResponse<PayCodes> response = mMapper.readValue(payCodesResponse, new TypeReference<ClubServerResponse<PayCodes>>() {});
                        if(response.status) {
                            payCodes = response.data;
                        } else
                            throw new ServerDataException(response.message);
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return payCodes;
    }

    /**
     * Does not declare ServerDataException and returns the envelope without checking status.
     */
    public ClubServerResponse<ClubReservationFieldFromDynamic> getReservationServiceFields(String idResource, String idService, String idTariff, String service, String tariff, String numAssistants, String idReservation) throws IOException, TimeOutException {
        ClubServerResponse<ClubReservationFieldFromDynamic> response = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String idMember = context.getMemberInfo(null).idMember;
                // The proxy takes the member id last, after the user type, unlike most other calls
                // here.
                String responseString = proxy.getReservationServiceFields("getcamposreservageneral", context.getCurrentIdClub(), idResource, idService, idTariff, service, tariff, numAssistants, idReservation, "223", serverDeviceValue, context.getUserType(), idMember);
                if (responseString != null && !TextUtils.isEmpty(responseString))
                    if (mMapper != null) {
                        response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ClubReservationFieldFromDynamic>>() {});
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return response;
    }

    /**
     * The local has no initializer; the compiler accepts the later read because the else branch
     * always throws, so the value is assigned whenever it is read.
     */
    public PayElectronicBillingConfig getElectronicBillingConfig() throws IOException, TimeOutException, ServerDataException{
        PayElectronicBillingConfig electronicBillingConfig;
        if(gContext != null) {
            try {
                ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
                String idMember = context.getMemberInfo(null).idMember;
                String electronicbillingConfigResponse = proxy.getServerMemberUserAction("getconfiguracionfacturaelectronicaenpagos", context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, context.getUserType());
                if(electronicbillingConfigResponse != null && !TextUtils.isEmpty(electronicbillingConfigResponse))
                    if(mMapper != null) {
                        ClubServerResponse<PayElectronicBillingConfig> response = mMapper.readValue(electronicbillingConfigResponse, new TypeReference<ClubServerResponse<PayElectronicBillingConfig>>() {});
                        if(response.status) {
                            electronicBillingConfig = response.data;
                        } else
                            throw new ServerDataException(response.message);
                        // A true status with null data does not return here and ends in the final
                        // return null, the same result as an empty reply.
                        if(electronicBillingConfig != null) {
                            return electronicBillingConfig;
                        }
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Declares JsonProcessingException but catches and logs it. The gContext check is inside the
     * try, and the shared user parameters are merged into the caller's map before posting.
     */
    public ClubServerResponse<ConfirmPayInfoReservation> confirmReservationpayIngo(MultiValueMap params) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        ClubServerResponse<ConfirmPayInfoReservation> response = null;
        try {
            if(gContext != null) {
                params.putAll(getPostGeneralUserParams());
                String responseString = proxy.setServerPost(params);
                if (!TextUtils.isEmpty(responseString)) {
                    if (mMapper != null) {
                        response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ConfirmPayInfoReservation>>() {
                        });
                        // The envelope is returned only when status is true. A false status throws
                        // with serverErrorResponse and a space prepended to the message.
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }

                    }
                }
            }
        } catch (JsonProcessingException ex) {
            Log.d("json_Error", ex.toString());
        } catch (ServerDataException | IOException ex) {
            throw ex;
        } catch (Exception faultEx){
            throw new ClubServiceClient.TimeOutException();
        }
        return response;

    }

    /**
     * Sends both the context's current club id and the idClub argument, and uses the idUser
     * argument rather than the context's member id.
     */
    public ClubAdResponse getBenefitsAds(String typeOfData, String typeOfAd, String idClub, String idUser) throws IOException, TimeOutException, ServerDataException {
        ClubAdResponse response = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String adConfigResponse = proxy.getBenefitAds(typeOfData, typeOfAd, context.getCurrentIdClub(), idClub, context.getKeyParamWSUserId(), idUser, "223", serverDeviceValue, context.getUserType());
                if (adConfigResponse != null && !TextUtils.isEmpty(adConfigResponse))
                    if (mMapper != null) {
                        ClubServerResponse<ClubAdResponse> serverResponse = mMapper.readValue(adConfigResponse, new TypeReference<ClubServerResponse<ClubAdResponse>>() {});
                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        } else {
                            // A true status with null data is also treated as a failure. For
                            // example, {status:true, data:null, message:"M"} throws
                            // ServerDataException("M").
                            if (serverResponse.data != null) {
                                return serverResponse.data;
                            } else
                                throw new ServerDataException(serverResponse.message);
                        }
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        // The local is never assigned, so this returns null only for empty, unparsed or unparsable
        // replies, or when gContext is null.
        return response;
    }


    /**
     * The request uses the member id from the context. The result is the data of a true-status
     * reply, and a false status throws with the bare server message.
     */
    public PollMandatoryValidation validateUserFillMandatoryPoll(String identityUser) throws IOException, TimeOutException, ServerDataException{
        PollMandatoryValidation pollMandatoryValidation = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // The member lookup sits outside the try, so its exceptions propagate unchanged.
            String idMember = context.getMemberInfo(null).idMember;
            try {
                String editProfileResponse = proxy.getServerMemberUserAction("validarregistroencuestausuario", context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, context.getUserType());
                if (editProfileResponse != null && !TextUtils.isEmpty(editProfileResponse))
                    if (mMapper != null) {
                        ClubServerResponse<PollMandatoryValidation> response = mMapper.readValue(editProfileResponse, new TypeReference<ClubServerResponse<PollMandatoryValidation>>() {});
                        if (response.status) {
                            pollMandatoryValidation = response.data;
                        } else
                            throw new ServerDataException(response.message);
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return pollMandatoryValidation;
    }

    /**
     * Returns the list from a true-status reply directly, which may be null if the server sends no
     * data. A false status with message "full" throws ServerDataException with
     * serverErrorResponse, a space and "full".
     */
    public List<ReservationWaitingListBeneficiary> getBeneficiariesFromWaitingList(String idWaitingList, String idResource, String identityWaitingList) throws IOException, TimeOutException, ServerDataException {
        List<ReservationWaitingListBeneficiary> clubBeneficiaries = null;
        if(gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String responseString = null;
            try {
                String idMember = context.getMemberInfo(null).idMember;
                // The proxy takes idWaitingList, the user key, the member id and
                // identityWaitingList before the club id and idResource.
                responseString = proxy.getWLBeneficiaries("getbeneficiarioslistaespera", idWaitingList, context.getKeyParamWSUserId(), idMember, identityWaitingList, context.getCurrentIdClub(), idResource, "223", serverDeviceValue, context.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString))
                    if (mMapper != null) {
                        ClubServerResponse<List<ReservationWaitingListBeneficiary>> response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ReservationWaitingListBeneficiary>>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else
                            return response.data;
                    }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception faultEx) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return clubBeneficiaries;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing client. It is thrown for
     * any unexpected failure, not only timeouts, and carries no message.
     */
    public class TimeOutException extends Exception{}
}
