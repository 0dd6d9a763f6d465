/*
 * Wraps the club web-service calls. Each method collects the current club, member and user-type
 * identifiers from the ClubContext held by the application, passes them with its own arguments to
 * the ClubServiceRestPort proxy, and decodes the JSON string that comes back with Jackson into a
 * ClubServerResponse envelope. A false status flag becomes a ServerDataException carrying the
 * server message. JSON parse failures are logged and give a null result, other IOExceptions are
 * mostly rethrown, and any remaining exception becomes a TimeOutException. The proxy, mMapper and
 * gContext fields are shared by every method; a null gContext or mapper gives null instead of a
 * result.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGalleryPhoto;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingDetailPay;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayBillingRes;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResField;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResGuestPrev;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.events.ReservationDetailEvent;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.myrecords.ClubMyResRecord;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.partners.PartnersInfo;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.partners.PartnersReservationInfo;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.partners.PartnersReservationMember;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

/**
 * Several signatures use the raw ClubServerResponse and MultiValueMap types, so raw and unchecked
 * warnings are suppressed for the whole class.
 */
@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public class ClubServiceClient {

    // Put in front of ServerDataException messages, followed by a space, in most methods;
    // getMyReservationRecords, getConfigBilling, getInfoPhotoDetail and getBillingDetailItems
    // throw the bare server message instead.
    String serverErrorResponse = "";
    // Action names like these are always the first argument of a proxy call and select the server
    // operation; other methods pass their action names as inline literals.
    String servergetActionPrevExternalGuest = "getinvitadosexternosreservas";
    String serverActionGetValidateExternalCode = "verificarcodigocortesiareservas";
    // Sent as the device argument of every GET-style request made through the proxy.
    String serverDeviceValue = "Android";
    String serverActionGetReservationRecords = "gethistorialmisreservas";
    String serverActionGetConfigBilling = "getconfiguracionfactura";


    // Every request goes through this proxy, which each method expects to return the raw response
    // body as a string; an empty or null string is treated as no result.
    ClubServiceRestPort proxy;
    // Used only to reach the application object, which is cast to ClubApplication outside the try
    // blocks, so a different application class raises ClassCastException straight to the caller.
    Context gContext;
    // Deserializes every response; while it is null, the methods skip parsing and return null even
    // after the request has been sent.
    private ObjectMapper mMapper;

    // Thrown for any exception that no earlier catch clause matches, including runtime errors such
    // as NullPointerException or IndexOutOfBoundsException; it carries no message or cause.
    public class TimeOutException extends Exception {
    }

    // Fetches the logged-in member's reservation history and returns the envelope's data, which
    // may itself be null if the server sends status true without data.
    public ClubMyResRecord getMyReservationRecords() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Read before the try, so any exception thrown while getting member info reaches the
            // caller unchanged instead of becoming a TimeOutException.
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // The literal "223" goes in the same argument position of every proxy call in this
                // class.
                responseString = proxy.getServerMemberUserAction(serverActionGetReservationRecords, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    // The anonymous TypeReference subclass keeps the full generic type, so data is
                    // built as a ClubMyResRecord and not as a plain map.
                    ClubServerResponse<ClubMyResRecord> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ClubMyResRecord>>() {});
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        // Reached when gContext is null, when the response is empty, when the mapper is null, or
        // after a logged parse failure.
        return null;
    }

    // Queries billing for a date range and returns only the first element of the server's list.
    public ClubBillingResponse getUserBillings(String dateInit, String useId, String sucursal, String cta, String serial, String dateEnd) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String respuesta = "";
            ClubBillingResponse data = null;
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                // dateEnd is given as the method's last parameter but goes to the proxy right
                // after dateInit, so the order here differs from the signature.
                respuesta = proxy.getDateInitEndMemberAction(dateInit, dateEnd, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, useId, sucursal, cta, serial, "223", serverDeviceValue, clubContext.getUserType());
                if (respuesta != null && !TextUtils.isEmpty(respuesta) && mMapper != null) {
                    ClubServerResponse<List<ClubBillingResponse>> serverResponse = mMapper.readValue(respuesta, new TypeReference<ClubServerResponse<List<ClubBillingResponse>>>() {});
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        // When data is null the method falls through and returns null rather than
                        // throwing.
                        if (serverResponse.data != null) {
                            // An empty list makes get(0) throw IndexOutOfBoundsException, which
                            // the generic catch turns into a TimeOutException; for example, data
                            // of [] gives TimeOutException, [null] gives ServerDataException and
                            // [bill] returns bill.
                            data = serverResponse.data.get(0);
                            if (data == null) {
                                throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                            } else {
                                return data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Loads the billing configuration for one module, with serverActionGetConfigBilling as the
    // action and idModule sent next to it.
    public ClubBillingConfig getConfigBilling(String idModule) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                responseString = proxy.getServerMemberUserActionModuleID(serverActionGetConfigBilling, idModule, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<ClubBillingConfig> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ClubBillingConfig>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Lists the external guests already registered for a service on a date; a null data list is
    // reported as a ServerDataException and not returned as null.
    public List<ClubResGuestPrev> getPreviusExternalGuestReservation(String idMember, String service, String forDate, String providerId) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String mamberId = clubContext.getMemberInfo(null).idMember;
            try {
                // Two member identifiers are sent: the idMember argument from the caller and
                // mamberId, which is the logged-in member read from the context.
                responseString = proxy.getServicePrevGuest(servergetActionPrevExternalGuest, clubContext.getCurrentIdClub(), forDate, idMember, "223", serverDeviceValue, clubContext.getUserType(), service, mamberId, providerId);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubResGuestPrev>> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubResGuestPrev>>>() {});
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Returns the details of one photo in an album, identified by idAlbum and idPhoto.
    public ClubGalleryPhoto getInfoPhotoDetail(String idAlbum, String idPhoto) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                responseString = proxy.getGalleryDetailPhoto(idAlbum, idPhoto, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        idMember, "223", serverDeviceValue, clubContext.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<ClubGalleryPhoto> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ClubGalleryPhoto>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Posts analytics parameters; unlike most methods it does not check gContext and returns the
    // whole envelope, not just its data.
    public ClubServerResponse sendAnalyticApp(MultiValueMap params) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        String responseString = "";
        try {
            // Adds the shared user parameters into the caller's map, so the map passed in is
            // changed; because MultiValueMap is a Map of lists, a key already present has its list
            // replaced rather than extended.
            params.putAll(getPostGeneralUserParams());
            responseString = proxy.setServerPost(params);
            if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                ClubServerResponse<Object> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<Object>>() {
                });
                if (!serverResponse.status) {
                    throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                } else {
                    return serverResponse;
                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (ServerDataException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    // Checks a courtesy code for an external guest reservation and returns the decoded envelope
    // without checking status, so callers must read status and message themselves.
    public ClubServerResponse validateCodeReservationExternalGuest(String providerID, String member, String documento, String telefono, String mail, String providerName, String serviceName, String forDate) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                // Fetched inside the try, so a failure here ends up as TimeOutException, unlike
                // the methods that read the member before the try.
                String idmember = clubContext.getMemberInfo(null).idMember;
                responseString = proxy.validateCodeReservationExternalGuest(serverActionGetValidateExternalCode, providerID, clubContext.getCurrentIdClub(), forDate, member, documento, telefono, mail, "223", serverDeviceValue, clubContext.getUserType(), serviceName, providerName, idmember);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    // The raw TypeReference leaves data as whatever generic structure Jackson
                    // builds for untyped JSON.
                    ClubServerResponse serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse>() {});
                    return serverResponse;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Fetches the editable fields of an existing reservation; the action name is given inline.
    public List<ClubResField> getFieldsEditionReservation(String idReservation, String id, String idPartner) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String idMember = clubContext.getMemberInfo(null).idMember;
                // The logged-in member id is passed twice, in two separate argument positions of
                // the proxy call.
                responseString = proxy.getFieldsReservationForEdit("getcamposreservaparaeditar", clubContext.getCurrentIdClub(), idReservation, id, idPartner, clubContext.getKeyParamWSUserId(), idMember, idMember, "223", serverDeviceValue, clubContext.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<ClubResField>> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubResField>>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        // A successful status with null data falls through to the final return
                        // null instead of raising an error.
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        }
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

    // Posts a billing payment with the shared user parameters and returns the typed envelope when
    // status is true; gContext must be non-null even though only the proxy and mapper are used.
    public ClubServerResponse<PayBillingRes> sendBillingPay(MultiValueMap params) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            try {
                params.putAll(getPostGeneralUserParams());
                responseString = proxy.setServerPost(params);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<PayBillingRes> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<PayBillingRes>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        return serverResponse;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (ServerDataException | IOException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Loads the itemized detail of one invoice; data1 and data2 are sent ahead of serial, in that
    // order, which is not the signature order.
    public ClubBillingDetailPay getBillingDetailItems(String serial, String data1, String data2) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                responseString = proxy.getBillingDetailItems("getdetallefacturadetallado", data1, data2, serial, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<ClubBillingDetailPay> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ClubBillingDetailPay>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else {
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Posts a guest payment using getPostGeneralParams, not the user variant, and does not need
    // gContext.
    public ClubServerResponse<PayResponse> setGuestPay(MultiValueMap params) throws IOException, TimeOutException, ServerDataException {
        String responseString = "";
        try {
            params.putAll(getPostGeneralParams());
            responseString = proxy.setServerPost(params);
            // There is no separate null check here; TextUtils.isEmpty also counts null as empty,
            // so a null body skips parsing.
            if (!TextUtils.isEmpty(responseString) && mMapper != null) {
                ClubServerResponse<PayResponse> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<PayResponse>>() {
                });
                if (!serverResponse.status) {
                    throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                } else {
                    return serverResponse;
                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    // Posts a guest payment validation and returns the raw envelope whatever its status, so a
    // false status is not raised as ServerDataException.
    public ClubServerResponse validatePayGuest(MultiValueMap params) throws IOException, TimeOutException, ServerDataException {
        String responseString = "";
        try {
            params.putAll(getPostGeneralParams());
            responseString = proxy.setServerPost(params);
            if (!TextUtils.isEmpty(responseString) && mMapper != null) {
                ClubServerResponse serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse>() {
                });
                return serverResponse;
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    // Returns the detail of one service request; the member argument and the logged-in member id
    // are sent as separate values.
    public ReservationDetailEvent getReservationEventDetail(String member, String idSolicitud) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                // getMemberInfo is called inside the argument list, so its failures also become
                // TimeOutException through the generic catch.
                responseString = proxy.getReservationEventDetail("getinformaciondetalleservicio", clubContext.getCurrentIdClub(), idSolicitud, member, "223", serverDeviceValue, clubContext.getUserType(), clubContext.getKeyParamWSUserId(), clubContext.getMemberInfo(null).idMember);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<ReservationDetailEvent> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ReservationDetailEvent>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        // Null data with a true status is reported as a ServerDataException, so a
                        // non-null return always holds data.
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    // Gets the partner enabling information for a request and service; the caller's idMember and
    // the logged-in mamberID are sent in different positions.
    public PartnersInfo getPartnersInfoServiceReservation(String idSokicitud, String idServicio, String idPartner, String idReserva, String idAction, String idMember) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String mamberID = clubContext.getMemberInfo(null).idMember;
                // Argument order differs from the method signature: idAction goes before
                // idSokicitud, and idReserva goes near the end, after the key parameter.
                responseString = proxy.getServiceElementActionIDConsult("getinfohabilitarsolicitudpartner", clubContext.getCurrentIdClub(), idAction, idSokicitud, idServicio, idPartner, idMember, "223", serverDeviceValue, clubContext.getUserType(), clubContext.getKeyParamWSUserId(), idReserva, mamberID);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<PartnersInfo> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<PartnersInfo>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Gets the reserved-element information for a partner request, sending idSolicitud first and
    // idReservation last.
    public PartnersReservationInfo getPartnersInfoReservation(String idMember, String idReservation, String idPartner, String idSolicitud) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String mamberID = clubContext.getMemberInfo(null).idMember;
                // The order here (solicitud, member, device fields, key, partner, logged-in
                // member, reservation) must match what the proxy method expects, not the order of
                // this method's parameters.
                responseString = proxy.getReservationPartnerInfo("getinfoelementoreservadosolicitudpartner", clubContext.getCurrentIdClub(), idSolicitud, idMember, "223", serverDeviceValue, clubContext.getUserType(), clubContext.getKeyParamWSUserId(), idPartner, mamberID, idReservation);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<PartnersReservationInfo> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<PartnersReservationInfo>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        // As in the related partner lookups, missing data is an error rather than
                        // an empty result.
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // Lists the logged-in member's partner reservation applications, using the same proxy method
    // as getMyReservationRecords with a different action name.
    public List<PartnersReservationMember> getMyPartnerReservationApplications() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            String responseString = "";
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                responseString = proxy.getServerMemberUserAction("getpostulacionesreservasocio", clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, clubContext.getUserType());
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ClubServerResponse<List<PartnersReservationMember>> serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<PartnersReservationMember>>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else {
                        // A true status with null data returns null here, so callers must handle
                        // both null and an empty list.
                        return serverResponse.data;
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
        // Reached when gContext is null, when the body is empty or the mapper is null, or after a
        // logged JSON parse error.
        return null;
    }
}
