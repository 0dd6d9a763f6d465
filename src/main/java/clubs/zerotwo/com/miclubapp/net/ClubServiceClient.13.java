/*
 * Wraps the club server's JSON actions for vaccination, labor permissions, guest access, delivery
 * staff and store configuration, and turns each reply into typed objects. Every read method
 * follows one path: it takes the shared ClubContext from the application held in gContext, passes
 * an action name plus club, user and device values to the proxy, parses the returned text with
 * mMapper into a ClubServerResponse, throws ServerDataException when the status is false, and
 * otherwise returns the data or null. The proxy, mapper and context fields must be set before any
 * call, because a missing context or mapper makes a call quietly return null. sendCreateObject is
 * the one POST path, and it takes its Context as an argument instead of using gContext.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubLogGuest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Configuration;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2FilterType;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Guest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Object;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagPlace;
import clubs.zerotwo.com.miclubapp.wrappers.bags.StoreConfig;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMen;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMenConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborMyPermissions;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationDate;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineBrand;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

public class ClubServiceClient {
    //region MEMBERS

    ClubServiceRestPort proxy;
    /**
     * Parses every reply. While it is null no method parses anything, and each returns null
     * instead of throwing.
     */
    private ObjectMapper mMapper;

    /**
     * Source of the ClubApplication whose ClubContext supplies the club id, user key, member id
     * and user type. Every read method skips the request and returns null while this is null, and
     * each one casts the application object to ClubApplication.
     */
    Context gContext;

    /**
     * Joined with a single space in front of the server message in some ServerDataException texts
     * (vaccine brands, delivery men list, object creation); the other methods pass the server
     * message alone.
     */
    String serverErrorResponse = "";

    /**
     * Field names for the multipart POST in sendCreateObject. The read methods send the same
     * values positionally through the proxy instead, with the literal "223" in the position that
     * the POST sends under this AppVersion key.
     */
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    /**
     * Device value sent with every request, both as a proxy argument and under the Dispositivo
     * field of the POST.
     */
    String serverDeviceValue = "Android";

    //region SERVER VACCINATION

    String serverActionGetVaccines = "getvacunasv2";
    /**
     * Each action name is passed as the first proxy argument of its matching method.
     */
    String serverActionGetInfoUserVaccine = "getinformacionvacunacionv2";
    //endregion

    //region LABOR SERVER Constants
    String serverActionGetConfigLabor = "getconfiguracionlaboral";
    /**
     * Unlike the other labor actions, this one goes through proxy.getLaborEndDate, because that
     * call carries the date range and the two extra values.
     */
    String serverActionGetEndDateLabor = "getlaboralcalculafechafin";
    String serverActionGetMyPermissionsLabor = "getmissolicitudeslaborales";
    //endregion

    //region ACCESS 2 SERVER Constants

    String serverActionGetConfigAccess2 = "getconfiguracionautorizaciones";
    /**
     * Used only by verifyDocumentAccess2. The history and objects actions below share
     * proxy.getGuestAccess2Action and differ only in this name and in what their two filter
     * arguments hold.
     */
    String serverActionVerifyDocument2 = "getinvitadodocumento2";
    String serverActionGetStoryAccess2 = "gethistorialaccesosinvitado";
    String serverActionGetObjectsAccess2 = "getobjetossugeridosinvitado";

    //endregion

    //region DELIVERY Menn Constants

    String serverActionGetConfigDeliveryMen = "getconfiguraciondomiciliarios";
    //endregion
    //endregion

    //VACCINATION SERVER METHODS
    //region VACCINATION METHODS
    public class TimeOutException extends Exception {
    }

    /**
     * Fetches one user's vaccination record. The reply carries a list, and only its first element
     * is returned, so a missing or empty list gives null. idUser goes in the position where other
     * actions pass the logged-in member id.
     */
    public ClubVaccineUserInformation getInfoUserVaccine(String idUser) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            // This lookup sits inside the if but before the try, so a failing cast to
            // ClubApplication throws ClassCastException straight to the caller instead of being
            // turned into TimeOutException.
            ClubContext sharedClub = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {

                String responseVaccineInfo = proxy.getServerMemberUserAction(serverActionGetInfoUserVaccine, sharedClub.getCurrentIdClub(), sharedClub.getKeyParamWSUserId(), idUser, "223", serverDeviceValue, sharedClub.getUserType());
                // A null or empty body skips parsing and falls through to the final return null,
                // so callers cannot tell an empty reply from a missing record.
                if (responseVaccineInfo != null && !TextUtils.isEmpty(responseVaccineInfo)) {
                    if (mMapper != null) {
                        // The anonymous TypeReference subclass keeps the full generic type, so
                        // Jackson builds a list of ClubVaccineUserInformation objects rather than
                        // a list of maps.
                        ClubServerResponse<List<ClubVaccineUserInformation>> response = mMapper.readValue(responseVaccineInfo, new TypeReference<ClubServerResponse<List<ClubVaccineUserInformation>>>() {
                        });
                        // A false status means the server rejected the request. Its message
                        // becomes the exception text, and the multi-catch below rethrows the
                        // exception unchanged.
                        if (response.status == false) {
                            throw new ServerDataException(response.message);
                        }
                        if ((response.data != null) && (response.data.size() > 0)) {

                            return (ClubVaccineUserInformation) response.data.get(0);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // Malformed JSON is only logged, and the method then returns null. This catch must
                // stay above the IOException catch because JsonProcessingException is a subclass
                // of IOException: in the other order it could never be reached and the code would
                // not compile.
                Log.d("json_Error", e.toString());

            } catch (IOException | ServerDataException e) {
                // Network failures and server rejections reach the caller as they were thrown.
                throw e;
            } catch (Exception e) {
                // Any other exception, runtime ones included, is reported as a TimeOutException,
                // which carries neither a message nor the original cause.
                throw new TimeOutException();

            }
        }
        return null;
    }

    /**
     * Se usa para obtener la lista de vacunas brands
     *
     * @return Lista de vacunas brands
     */

    public List<ClubVaccineBrand> getVaccineBrands() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext sharedClub = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // The member id is read before the try, so if getMemberInfo fails, its exception
            // escapes as it is instead of becoming a TimeOutException.
            String idMember = sharedClub.getMemberInfo(null).idMember;
            try {

                String responseVaccineBrands = proxy.getServerMemberUserAction(serverActionGetVaccines, sharedClub.getCurrentIdClub(), sharedClub.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, sharedClub.getUserType());
                if (responseVaccineBrands != null && !TextUtils.isEmpty(responseVaccineBrands)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubVaccineBrand>> response = mMapper.readValue(responseVaccineBrands, new TypeReference<ClubServerResponse<List<ClubVaccineBrand>>>() {
                        });
                        if (response.status == false) {
                            // Unlike getInfoUserVaccine, this message is built from
                            // serverErrorResponse, a space and then the server message.
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        // An empty list is turned into null, so a caller checking only for null
                        // also covers the case of no brands.
                        if ((response.data != null) && (response.data.size() > 0)) {

                            return response.data;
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

    //endregion

    // LABOR SERVER METHODS
    //region LABOR METHODS

    /**
     * Metodo que retorna la configuracion Laboral
     * Segun el servicio llama una lista de un item por se ra un objeto
     * @param typePermission
     * @return ClubLaborConfiguration
     */

    public ClubLaborConfiguration getConfigLabor(String typePermission) throws IOException, TimeOutException,ServerDataException {

        if(gContext!= null) {
            ClubContext sharedClub = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try{
                // typePermission fills the argument position that other calls use for a member or
                // user id.
                String responseConfigLabor = proxy.getServerMemberUserAction(serverActionGetConfigLabor, sharedClub.getCurrentIdClub(), sharedClub.getKeyParamWSUserId(),typePermission, "223", serverDeviceValue, sharedClub.getUserType());
                if (responseConfigLabor != null && !TextUtils.isEmpty(responseConfigLabor)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubLaborConfiguration>> response = mMapper.readValue(responseConfigLabor,
                                new TypeReference<ClubServerResponse<List<ClubLaborConfiguration>>>() {
                                });
                        if (response.status == false) {
                            throw new ServerDataException(response.message);
                        }
                        if ((response.data != null) && (response.data.size() > 0)) {

                            // The configuration arrives as a list. Only its first item is used,
                            // any further items are ignored, and an empty list yields null.
                            return response.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();

            }
        }

       return null;
    }

    /**
     * Metodo que retorna la fecha final Labor calculada por el servidor
     *
     * @param typePermission
     * @param starDate
     * @param endDate
     * @param hdTimeOut
     * @param qjTimeOut
     * @return VacationDate
     */

    public VacationDate getLaborEndDate(String typePermission, String starDate, String endDate,String hdTimeOut, String qjTimeOut) throws IOException, TimeOutException,ServerDataException {

        if(gContext!= null) {
            ClubContext sharedClub = ((ClubApplication)gContext.getApplicationContext()).getContext();

            try {
                // The dates and the hdTimeOut and qjTimeOut values are forwarded exactly as the
                // caller formatted them. Nothing here checks their format or that starDate comes
                // before endDate.
                String responseLaborDate = proxy.getLaborEndDate(serverActionGetEndDateLabor, sharedClub.getCurrentIdClub(), sharedClub.getKeyParamWSUserId(), typePermission, starDate, endDate,hdTimeOut,qjTimeOut, "223", serverDeviceValue, sharedClub.getUserType());

                if (responseLaborDate != null && !TextUtils.isEmpty(responseLaborDate)) {
                    if (mMapper != null) {
                        // Unlike the list-based labor actions, this reply's data is a single
                        // VacationDate object, so the TypeReference has no List layer.
                        ClubServerResponse<VacationDate> response = mMapper.readValue(responseLaborDate,
                                new TypeReference<ClubServerResponse<VacationDate>>() {
                                });

                        if (response.status == false) {
                            throw new ServerDataException(response.message);
                        }
                        if ( response.data != null ) {
                            return response.data;
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();

            }
        }
        return null;
    }
    /**
     * Metodo que retorna las solicitudes permisos laborales del socio
     *
     * @param typePermission
     * @return ClubLaborMyPermissions
     */

    public ClubLaborMyPermissions getLaborMyPermissions(String typePermission) throws IOException, TimeOutException,ServerDataException {

        if(gContext!= null) {
            ClubContext sharedClub = ((ClubApplication)gContext.getApplicationContext()).getContext();

            try {
                // typePermission again takes the id position, as in getConfigLabor.
                String responseMyPermissions = proxy.getServerMemberUserAction(serverActionGetMyPermissionsLabor, sharedClub.getCurrentIdClub(), sharedClub.getKeyParamWSUserId(),typePermission, "223", serverDeviceValue, sharedClub.getUserType());

                if (responseMyPermissions != null && !TextUtils.isEmpty(responseMyPermissions)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubLaborMyPermissions>> response = mMapper.readValue(responseMyPermissions,
                                new TypeReference<ClubServerResponse<List<ClubLaborMyPermissions>>>() {
                                });

                        if (response.status == false) {
                            throw new ServerDataException(response.message);
                        }
                        if ((response.data != null) && (response.data.size() > 0)) {
                            // Only the first entry is returned. Later entries are dropped, and an
                            // empty list yields null.
                            return response.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();

            }
        }
        return null;
    }

    //endregion
    //region ACCESS 2.0
    /* Obtiene la configuración de visitante */

    public ClubAccess2Configuration getConfigAccess2() throws IOException, TimeOutException ,ServerDataException{
        if(gContext != null){
            ClubContext sharedClub = ((ClubApplication)gContext.getApplicationContext()).getContext();
            // As in getVaccineBrands, the member id is read before the try, so a failure there is
            // not converted into TimeOutException.
            String idMember = sharedClub.getMemberInfo(null).idMember;
            try {
                String responseConfigAccess2 = proxy.getServerMemberUserAction(serverActionGetConfigAccess2, sharedClub.getCurrentIdClub(), sharedClub.getKeyParamWSUserId(), idMember , "223", serverDeviceValue, sharedClub.getUserType());
                if (responseConfigAccess2 != null && !TextUtils.isEmpty(responseConfigAccess2)) {
                    if (mMapper != null){
                        ClubServerResponse<List<ClubAccess2Configuration>> response =
                                mMapper.readValue(responseConfigAccess2, new TypeReference<ClubServerResponse<List<ClubAccess2Configuration>>>(){});

                        // Without braces, only the throw depends on this check. The data check
                        // below runs whenever the status is true.
                        if(response.status ==false)
                            throw new ServerDataException(response.message);

                        // First element only. An empty or null list gives null.
                        if ((response.data != null) && (response.data.size() > 0))
                            return response.data.get(0);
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

    /**
     * Consulta el invitado por número y tipo de documento
     * @param docNumber
     * @param docTypeFilter
     * @return ClubAccess2Guest
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public ClubAccess2Guest verifyDocumentAccess2(String docNumber, ClubAccess2FilterType docTypeFilter) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){
            ClubContext sharedClub = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String docType = "";
            // A null filter, or a filter whose id is null, sends an empty document type instead of
            // failing.
            if(docTypeFilter != null && docTypeFilter.id != null){
                docType = docTypeFilter.id;
            }
            try {
                // Here the member id is read inside the try, so a failing lookup becomes a
                // TimeOutException, unlike in getConfigAccess2. The argument order also differs
                // from getServerMemberUserAction: the document number and type come first, and the
                // user key and member id come last.
                String responseVerifyUser = proxy.getGuestDocumentAcces2(serverActionVerifyDocument2,docNumber,docType, sharedClub.getCurrentIdClub(), "223", serverDeviceValue, sharedClub.getUserType(),sharedClub.getKeyParamWSUserId(), sharedClub.getMemberInfo(null).idMember);
                if (responseVerifyUser != null && !TextUtils.isEmpty(responseVerifyUser)) {
                    if (mMapper != null){
                        ClubServerResponse<ClubAccess2Guest> response =
                                mMapper.readValue(responseVerifyUser, new TypeReference<ClubServerResponse<ClubAccess2Guest>>(){});

                        if(response.status ==false)
                            throw new ServerDataException(response.message);

                        // data is returned without a null check, so a successful status with no
                        // guest also yields null.
                        return response.data;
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

    /**
     * Este método se encarga de obtener los objetos a listar
     * @param filter
     * @param filterType
     * @param selectedClubId
     * @return List<ClubAccess2Object>
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ClubAccess2Object> getObjectsAccess2Guest(String filter, String filterType, String selectedClubId) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){
            ClubContext sharedClub = ((ClubApplication)gContext.getApplicationContext()).getContext();

            try {
                // This call sends the caller's filter and filterType, the selected club and the
                // current club, but not the user key parameter.
                String responseVerifyUser = proxy.getGuestAccess2Action(serverActionGetObjectsAccess2,filter, filterType,selectedClubId, sharedClub.getCurrentIdClub(), "223", serverDeviceValue, sharedClub.getUserType());
                if (responseVerifyUser != null && !TextUtils.isEmpty(responseVerifyUser)) {
                    if (mMapper != null){
                        ClubServerResponse<List<ClubAccess2Object>> response =
                                mMapper.readValue(responseVerifyUser, new TypeReference<ClubServerResponse<List<ClubAccess2Object>>>(){});

                        if(response.status ==false)
                            throw new ServerDataException(response.message);

                        // The list is returned as it came, so callers must handle both null and an
                        // empty list.
                        return response.data;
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

    /**
     * Loads a guest's access history through the same proxy call as getObjectsAccess2Guest. The
     * result may be null or an empty list.
     */
    public List<ClubLogGuest> getStoryGuest2(String idGuest, String lastRecordsQuantity, String selectedClubId) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext sharedClub = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                // idGuest and lastRecordsQuantity take the two filter positions.
                // lastRecordsQuantity travels as text and is not checked as a number here.
                String responseVerifyUser = proxy.getGuestAccess2Action(serverActionGetStoryAccess2, idGuest, lastRecordsQuantity, selectedClubId, sharedClub.getCurrentIdClub(), "223", serverDeviceValue, sharedClub.getUserType());
                if (responseVerifyUser != null && !TextUtils.isEmpty(responseVerifyUser)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubLogGuest>> response =
                                mMapper.readValue(responseVerifyUser, new TypeReference<ClubServerResponse<List<ClubLogGuest>>>() {
                                });

                        if (response.status == false)
                            throw new ServerDataException(response.message);

                        return response.data;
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


    /**
     * Crea el nuevo objeto
     * @param context
     * @param multiparMap
     * @return
     * @throws IOException
     * @throws JsonProcessingException
     * @throws TimeOutException
     * @throws ServerDataException
     */

    public ClubServerResponse<ClubAccess2Object> sendCreateObject(Context context, MultiValueMap multiparMap)
            throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        // There is no gContext check here because the caller supplies the context. Since the
        // lookup sits inside the try, a null context or a failing cast surfaces as
        // TimeOutException.
        try {
            ClubContext sharedClub = ((ClubApplication)context.getApplicationContext()).getContext();

            // These add calls change the caller's map and append values rather than replace them,
            // so reusing one map for a second call sends each of these fields twice.
            multiparMap.add("IDClub",sharedClub.getCurrentIdClub());
            multiparMap.add(serverAppVersion, "223");
            multiparMap.add(serverDevice,serverDeviceValue);
            multiparMap.add(serverTypeApp,sharedClub.getUserType());
            // The language is taken from the shared context's current locale at the moment of the
            // call.
            multiparMap.add("LANG", sharedClub.getCurrentLocaleLanguage());

            // Apart from the fields added above, the map carries only what the caller put in it.
            // Nothing here adds an action name.
            String responseCreateObject = proxy.setServerPost(multiparMap);
            // TextUtils.isEmpty treats null as empty, so a null body also leads to the final
            // return null.
            if (!TextUtils.isEmpty(responseCreateObject) ) {
                if (mMapper != null){
                    ClubServerResponse<ClubAccess2Object> response =
                            mMapper.readValue(responseCreateObject, new TypeReference<ClubServerResponse<ClubAccess2Object>>(){});
                    if(response.status ==false) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // The whole wrapper is returned rather than just its data, so the caller also
                    // gets the status and message of a successful reply.
                    return response;
                }
            }

        } catch (JsonProcessingException e) {
            // Although JsonProcessingException is declared, a parse error is caught here and
            // logged, and the method returns null.
            Log.d("json_Error", e.toString());
        } catch (ServerDataException e) {
            // ServerDataException and IOException are rethrown in separate catches, with the same
            // effect as the multi-catch in the read methods.
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    //endregion

    //region DELIVERY MENN
    /**
     * Metodo en donde se trae la configuración de los pedidos de domiciliarios
     * @return DeliveryMenConfiguration
     */
    public DeliveryMenConfiguration getDeliveryMenConfiguration(String idClubType) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){
            ClubContext sharedClub = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {

                // idClubType goes in the id position of the shared member action call.
                String responseDelivery = proxy.getServerMemberUserAction(serverActionGetConfigDeliveryMen, sharedClub.getCurrentIdClub(), sharedClub.getKeyParamWSUserId(),idClubType,"223", serverDeviceValue, sharedClub.getUserType());
                if (responseDelivery != null && !TextUtils.isEmpty(responseDelivery)){
                    if (mMapper != null){
                        // This reply's data is a single configuration object, not a list.
                        ClubServerResponse<DeliveryMenConfiguration > response = mMapper.readValue(responseDelivery,new TypeReference<ClubServerResponse<DeliveryMenConfiguration>>(){});
                        if(response.status == false){
                            throw new ServerDataException(response.message);
                        }
                        if(response.data != null){
                            return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    /**
     *  Obtiene la lista de los domiciliarios con el parametro de dirección
     * @param keyDeliveryMen
     * @param clubTypeId
     * @param addressId
     * @return  List<DeliveryMen>
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<DeliveryMen> getDeliveryMenList(String keyDeliveryMen,String clubTypeId, String addressId) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null){
            ClubContext sharedClub = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                // The action name comes from the caller as keyDeliveryMen.
                // getServerMemberUserActionTag takes addressId as an extra argument after
                // clubTypeId.
                String responseDeliveryMenList = proxy.getServerMemberUserActionTag(keyDeliveryMen, sharedClub.getCurrentIdClub(),sharedClub.getKeyParamWSUserId(), clubTypeId, addressId, "223", serverDeviceValue, sharedClub.getUserType());
                if (responseDeliveryMenList != null && !TextUtils.isEmpty(responseDeliveryMenList)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<DeliveryMen>> response = mMapper.readValue(responseDeliveryMenList, new TypeReference<ClubServerResponse<List<DeliveryMen>>>() {
                        });
                        if (response.status == false) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        // An empty list of delivery men becomes null, as in getVaccineBrands.
                        if ((response.data != null) && (response.data.size() > 0)) {

                            return response.data;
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
    //endregion



    /**
     * Obtiene la configuración de la tienda
     */
    public StoreConfig getConfigBag(String serverAction) throws IOException, TimeOutException,ServerDataException {
        if(gContext != null){
            ClubContext sharedClub = ((ClubApplication)gContext.getApplicationContext()).getContext();
            // The member id is read before the try, so a failing lookup is not converted into
            // TimeOutException.
            String idMember = sharedClub.getMemberInfo(null).idMember;
            try{

                // The caller chooses the action name, so any action whose reply has the
                // StoreConfig shape can use this method.
                String responseConfig = proxy.getServerMemberUserAction(serverAction, sharedClub.getCurrentIdClub(), sharedClub.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, sharedClub.getUserType());
                if(responseConfig != null && !TextUtils.isEmpty(responseConfig)){
                    if(mMapper != null){
                        ClubServerResponse<List<StoreConfig>> response = mMapper.readValue( responseConfig,
                                new TypeReference<ClubServerResponse<List<StoreConfig>>>(){});
                        if(response.status == false){
                            throw new ServerDataException(response.message);
                        }
                        if((response.data != null) && (response.data.size() > 0)){
                            // Only the first configuration is used, and an empty list yields null.
                            return response.data.get(0);
                        }
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());

            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();

            }
        }
        return null;
    }

    /**
     * Obtiene Los lugares
     */

    public List<BagPlace> getPlacesBag(String serverAction) throws IOException, TimeOutException,ServerDataException {
        if(gContext != null){
            ClubContext sharedClub = ((ClubApplication)gContext.getApplicationContext()).getContext();
            // The member id is read outside the try here as well.
            String idMember = sharedClub.getMemberInfo(null).idMember;
            try {
                // Same call shape as getConfigBag. Only the caller's action name and the parsed
                // type differ.
                String responsePlace = proxy.getServerMemberUserAction(serverAction, sharedClub.getCurrentIdClub(), sharedClub.getKeyParamWSUserId(), idMember, "223", serverDeviceValue, sharedClub.getUserType());

                if (responsePlace != null && !TextUtils.isEmpty(responsePlace)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<BagPlace>> response = mMapper.readValue(responsePlace,
                                new TypeReference<ClubServerResponse<List<BagPlace>>>() {
                                });
                        if (response.status == false) {
                            throw new ServerDataException(response.message);
                        }
                        // Only null is filtered, so an empty list of places is returned as it is.
                        // In getConfigBag an empty list gives null.
                        if (response.data != null){
                                return response.data;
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

}
