/*
 * The club web service as AndroidAnnotations' rest client calls it: one GET a fetch, the action and
 * every value a query key, the reply's JSON as text; setServerPost posts a form. The root URL is
 * set by ClubServiceClient.init.
 */
package clubs.zerotwo.com.miclubapp.net;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.util.MultiValueMap;

/**
 * Replies are read by StringHttpMessageConverter, so every call returns the raw body text;
 * FormHttpMessageConverter is there for setServerPost's map. Arguments bind to placeholders by
 * name, not by position, which is why argument order often differs from query order. Each GET
 * sends AppVersion, Dispositivo and TipoApp from appVersion, device and userType. A key written
 * {keyParamWSUserId} takes its name from that argument; with ClubContext.getKeyParamWSUserId it is
 * IDSocio or IDEmpleado, so keyParamWSUserId IDSocio and idMember 42 give IDSocio=42. Below, that
 * key is called the dynamic key, and that key with the member id is called the member pair.
 */
@Rest(converters = {StringHttpMessageConverter.class, FormHttpMessageConverter.class})
public interface ClubServiceRestPort extends RestClientRootUrl, RestClientSupport {

    // Posts the map to the root URL itself, with no query string. String values go out as a
    // url-encoded form, while any non-String value makes FormHttpMessageConverter write multipart
    // instead. The reply body comes back as text.
    @Post("")
    String setServerPost(@Body MultiValueMap<String, Object> map);

    // The action is fixed to cancelarautorizacion and there is no dynamic key; the account and
    // employee travel under the fixed keys idAccount and employeeId, next to idAutorization.
    @Get("?action=cancelarautorizacion&idAccount={idAccount}&IDClub={idClub}&employeeId={employeeId}&idAutorization={idAutorization}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String cancelAutorizationAction(@Path String idAccount, @Path String idClub, @Path String employeeId, @Path String idAutorization, @Path String appVersion, @Path String device, @Path String userType);

    // Same layout as cancelAutorizationAction with the action cancelarinvitacion, and idGuest in
    // place of idAutorization; all other keys match in name and order.
    @Get("?action=cancelarinvitacion&idAccount={idAccount}&IDClub={idClub}&employeeId={employeeId}&idGuest={idGuest}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String cancelGuestInvitationAction(@Path String idAccount, @Path String idClub, @Path String employeeId, @Path String idGuest, @Path String appVersion, @Path String device, @Path String userType);

    // The action is fixed to eliminardomicilio. The language travels under idlang, and the member
    // pair sits between idlang and serialDel, e.g. IDEmpleado=42 for an employee session with
    // member id 42.
    @Get("?action=eliminardomicilio&idDelivery={idDelivery}&idlang={idlang}&{keyParamWSUserId}={idMember}&serialDel={serialDel}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String deleteDelivery(@Path String idDelivery, @Path String idlang, @Path String keyParamWSUserId, @Path String idMember, @Path String serialDel, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType);

    // The caller picks the action. The member uses the fixed key idMember, not the dynamic one,
    // and offset goes out as text like every other value here.
    @Get("?serviceActive={serviceActive}&action={action}&offset={offset}&idMember={idMember}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getAccessGuestTypeListContractor(@Path String serviceActive, @Path String action, @Path String offset, @Path String idMember, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType);

    // The query is identical to getHistoryGuestv1 and getHistoryGuestv2: serviceActive, action and
    // offset lead, then IDClub, and no member id is sent at all.
    @Get("?serviceActive={serviceActive}&action={action}&offset={offset}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getAccessGuestTypeListV1(@Path String serviceActive, @Path String action, @Path String offset, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType);

    // Same template as getGolfElements. After the member pair come chosenParam, chosenDate,
    // chosenTimeFrame and chosenHour, in that order, before AppVersion.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&chosenParam={chosenParam}&chosenDate={chosenDate}&chosenTimeFrame={chosenTimeFrame}&chosenHour={chosenHour}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getActionDateHourAction(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String chosenParam, @Path String chosenDate, @Path String chosenTimeFrame, @Path String chosenHour, @Path String appVersion, @Path String device, @Path String userType);

    // Fourteen arguments and no dynamic key. waitingList, idTeacher, idMember, idReservation and
    // trianingType are appended after TipoApp, so the member id uses the fixed key idMember.
    @Get("?action={action}&IDClub={idClub}&idCategory={idCategory}&date={date}&hourFrom={hourFrom}&hourTo={hourTo}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&waitingList={waitingList}&idTeacher={idTeacher}&idMember={idMember}&idReservation={idReservation}&trianingType={trianingType}")
    String getActionDateHourActionWL(@Path String action, @Path String idClub, @Path String idCategory, @Path String date, @Path String hourFrom, @Path String hourTo, @Path String appVersion, @Path String device, @Path String userType, @Path String waitingList, @Path String idTeacher, @Path String idMember, @Path String idReservation, @Path String trianingType);

    // No dynamic key: the member goes as idMember, among idResource, idReservation,
    // timeReservation and idTurn, each bound by its own placeholder name.
    @Get("?action={action}&IDClub={idClub}&idResource={idResource}&idReservation={idReservation}&idMember={idMember}&timeReservation={timeReservation}&idTurn={idTurn}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getActionSelfLoopsReservation(@Path String action, @Path String idClub, @Path String idResource, @Path String idReservation, @Path String idMember, @Path String timeReservation, @Path String idTurn, @Path String appVersion, @Path String device, @Path String userType);

    // No dynamic key; idReservation and idMember both travel under fixed names. Since binding is
    // by name, renaming an argument such as profesor or categoria means renaming its placeholder
    // to match.
    @Get("?action={action}&idTraining={idTraining}&limitDate={limitDate}&profesor={profesor}&IDClub={idClub}&categoria={categoria}&idReservation={idReservation}&idMember={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getBeneficiaries(@Path String action, @Path String idTraining, @Path String limitDate, @Path String profesor, @Path String idClub, @Path String categoria, @Path String idReservation, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // The dynamic key carries timeout, not a member id: with keyParamWSUserId IDSocio and timeout
    // 30 the query holds IDSocio=30. wsUserID is a separate fixed key earlier in the query.
    @Get("?action={action}&type={type}&IDClub={idClub}&mobileKey={mobileKey}&idCategory={idCategory}&wsUserID={wsUserID}&{keyParamWSUserId}={timeout}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getBenefit(@Path String action, @Path String type, @Path String idClub, @Path String mobileKey, @Path String idCategory, @Path String wsUserID, @Path String keyParamWSUserId, @Path String timeout, @Path String appVersion, @Path String device, @Path String userType);

    // The action is fixed to getpublicidadbeneficios. Both IDClub and idClubArg are sent as
    // separate keys, and idUser fills the dynamic key, e.g. IDSocio=42 for idUser 42.
    @Get("?action=getpublicidadbeneficios&typeOfData={typeOfData}&typeOfAd={typeOfAd}&IDClub={idClub}&idClubArg={idClubArg}&{keyParamWSUserId}={idUser}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getBenefitAds(@Path String typeOfData, @Path String typeOfAd, @Path String idClub, @Path String idClubArg, @Path String keyParamWSUserId, @Path String idUser, @Path String appVersion, @Path String device, @Path String userType);

    // The caller picks the action. data1, data2 and serial go before IDClub, then the member pair,
    // so for serial 7 and member 42 the query reads serial=7&IDClub=…&IDSocio=42.
    @Get("?action={action}&data1={data1}&data2={data2}&serial={serial}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getBillingDetailItems(@Path String action, @Path String data1, @Path String data2, @Path String serial, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // The member pair comes right after IDClub; idField, idCategory and idClubFedegolf follow as
    // separate fixed keys before AppVersion.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&idField={idField}&idCategory={idCategory}&idClubFedegolf={idClubFedegolf}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getBrandFedeGolf(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String idField, @Path String idCategory, @Path String idClubFedegolf, @Path String appVersion, @Path String device, @Path String userType);

    // Fourteen arguments. The dynamic key comes last and carries reservationCategoryServiceId, so
    // no member id is sent; with reservationCategoryServiceId 15 the query ends with IDSocio=15.
    @Get("?action={action}&IDClub={idClub}&idCostSchedule={idCostSchedule}&reservationDate={reservationDate}&idService={idService}&idScheduleService={idScheduleService}&caddieCostSchedule={caddieCostSchedule}&playerCount={playerCount}&reservationServiceQuantity={reservationServiceQuantity}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&{keyParamWSUserId}={reservationCategoryServiceId}")
    String getCaddieServiceAction(@Path String action, @Path String idClub, @Path String idCostSchedule, @Path String reservationDate, @Path String idService, @Path String idScheduleService, @Path String caddieCostSchedule, @Path String playerCount, @Path String reservationServiceQuantity, @Path String appVersion, @Path String device, @Path String userType, @Path String keyParamWSUserId, @Path String reservationCategoryServiceId);

    // Two user ids travel: idMember under its fixed key and idMemberSession under the dynamic key.
    // Swapping the two arguments would send each id under the other key.
    @Get("?action={action}&IDClub={idClub}&idMember={idMember}&{keyParamWSUserId}={idMemberSession}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getCaddiesMemberRequest(@Path String action, @Path String idClub, @Path String idMember, @Path String keyParamWSUserId, @Path String idMemberSession, @Path String appVersion, @Path String device, @Path String userType);

    // Thirteen arguments. idService, date, startHour, endHour, idElement and idCaddie precede the
    // member pair, which comes just before AppVersion.
    @Get("?action={action}&IDClub={idClub}&idService={idService}&date={date}&startHour={startHour}&endHour={endHour}&idElement={idElement}&idCaddie={idCaddie}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getCaddiesRequest(@Path String action, @Path String idClub, @Path String idService, @Path String date, @Path String startHour, @Path String endHour, @Path String idElement, @Path String idCaddie, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // origin and destination come straight after action and before IDClub; the member pair follows
    // IDClub.
    @Get("?action={action}&origin={origin}&destination={destination}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getCarpoolAvalaiblesAction(@Path String action, @Path String origin, @Path String destination, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // The dynamic key comes last and carries scheduleCostId, e.g. scheduleCostId 8 gives
    // IDSocio=8. memberServiceId is a separate fixed key, and no member pair is sent.
    @Get("?action={action}&IDClub={idClub}&memberServiceId={memberServiceId}&reservationDate={reservationDate}&idService={idService}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&{keyParamWSUserId}={scheduleCostId}")
    String getCategoryCaddieServiceAction(@Path String action, @Path String idClub, @Path String memberServiceId, @Path String reservationDate, @Path String idService, @Path String appVersion, @Path String device, @Path String userType, @Path String keyParamWSUserId, @Path String scheduleCostId);

    // The dynamic key carries search, not a user id, while the member travels as idMember; search
    // golf in a member session gives IDSocio=golf. limit, offset and category come before it.
    @Get("?action={action}&locationId={locationId}&IDClub={idClub}&limit={limit}&offset={offset}&category={category}&{keyParamWSUserId}={search}&idMember={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getClassified(@Path String action, @Path String locationId, @Path String idClub, @Path String limit, @Path String offset, @Path String category, @Path String keyParamWSUserId, @Path String search, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // The action is fixed to getcomentarioscontacto. limit, offset, id and search lead, then
    // IDClub and the member pair.
    @Get("?action=getcomentarioscontacto&limit={limit}&offset={offset}&id={id}&search={search}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getContactComments(@Path String limit, @Path String offset, @Path String id, @Path String search, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // dateIni fills the dynamic key while dateEnd keeps its own key, so the start date goes out
    // under IDSocio or IDEmpleado. The member travels separately as idMember.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={dateIni}&dateEnd={dateEnd}&idMember={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getDateInitEndHotelValidateAction(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String dateIni, @Path String dateEnd, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // The action is fixed to getfacturasusuario; twelve arguments in all. After the member pair
    // come useId, sucursal, cta and serial, in that order.
    @Get("?action=getfacturasusuario&dateInit={dateInit}&dateEnd={dateEnd}&IDClub={idClub}&{keyParamWSUserId}={idMember}&useId={useId}&sucursal={sucursal}&cta={cta}&serial={serial}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getDateInitEndMemberAction(@Path String dateInit, @Path String dateEnd, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String useId, @Path String sucursal, @Path String cta, @Path String serial, @Path String appVersion, @Path String device, @Path String userType);

    // serviceId sits between IDClub and the member pair; no date value is sent, only the service
    // id and the member.
    @Get("?action={action}&IDClub={idClub}&serviceId={serviceId}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getDateRaffle(@Path String action, @Path String idClub, @Path String serviceId, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // Same shape as getServiceCaddie plus idElement between idService and the member pair.
    @Get("?action={action}&IDClub={idClub}&idService={idService}&idElement={idElement}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getDatesCaddie(@Path String action, @Path String idClub, @Path String idService, @Path String idElement, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // idDay and idZone precede IDClub; the member pair follows IDClub.
    @Get("?action={action}&idDay={idDay}&idZone={idZone}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getDeliveryHoursAction(@Path String action, @Path String idDay, @Path String idZone, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // The action is fixed to getparametrospagoevento. idGaranteedOrWaiting, idEvent and
    // typeReservation lead, spelled as written, then IDClub and the member pair.
    @Get("?action=getparametrospagoevento&idGaranteedOrWaiting={idGaranteedOrWaiting}&idEvent={idEvent}&typeReservation={typeReservation}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getEventPayParams(@Path String idGaranteedOrWaiting, @Path String idEvent, @Path String typeReservation, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // The dynamic key carries idFaq, while the member travels separately as idMember after
    // idSection; idFaq 9 in an employee session reads IDEmpleado=9.
    @Get("?action={action}&IDClub={idClub}&idSection={idSection}&idMember={idMember}&{keyParamWSUserId}={idFaq}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getFaqQuestion(@Path String action, @Path String idClub, @Path String idSection, @Path String idMember, @Path String keyParamWSUserId, @Path String idFaq, @Path String appVersion, @Path String device, @Path String userType);

    // A single code follows the member pair; with member 42 and code 55 the query reads
    // IDSocio=42&code=55 for a member session. The caller picks the action.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&code={code}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getFedegolfActionCode(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String code, @Path String appVersion, @Path String device, @Path String userType);

    // fieldCode and clubCode follow the member pair, in that order.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&fieldCode={fieldCode}&clubCode={clubCode}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getFieldFedeGolf(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String fieldCode, @Path String clubCode, @Path String appVersion, @Path String device, @Path String userType);

    // Eleven arguments. Besides idReservation, id and idPartner, it sends the member pair and
    // idMemberSession under its own fixed key, so two member ids can travel.
    @Get("?action={action}&IDClub={idClub}&idReservation={idReservation}&id={id}&idPartner={idPartner}&{keyParamWSUserId}={idMember}&idMemberSession={idMemberSession}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getFieldsReservationForEdit(@Path String action, @Path String idClub, @Path String idReservation, @Path String id, @Path String idPartner, @Path String keyParamWSUserId, @Path String idMember, @Path String idMemberSession, @Path String appVersion, @Path String device, @Path String userType);

    // The dynamic key comes last and carries textSearching; idEmployee travels under its fixed
    // key, with idSubSection and moduleId beside it.
    @Get("?action={action}&IDClub={idClub}&idSubSection={idSubSection}&moduleId={moduleId}&idEmployee={idEmployee}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&{keyParamWSUserId}={textSearching}")
    String getFilterElementInDatesReservation(@Path String action, @Path String idClub, @Path String idSubSection, @Path String moduleId, @Path String idEmployee, @Path String appVersion, @Path String device, @Path String userType, @Path String keyParamWSUserId, @Path String textSearching);

    // idClubDirectory precedes IDClub; the member pair follows.
    @Get("?action={action}&idClubDirectory={idClubDirectory}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getFormCarSecurityMovility(@Path String action, @Path String idClubDirectory, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // The action is fixed to getdetallefoto. idAlbum and idPhoto lead, then IDClub and the member
    // pair.
    @Get("?action=getdetallefoto&idAlbum={idAlbum}&idPhoto={idPhoto}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getGalleryDetailPhoto(@Path String idAlbum, @Path String idPhoto, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // Query identical to getActionDateHourAction; only the Java method name differs, so both send
    // the same request for the same arguments.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&chosenParam={chosenParam}&chosenDate={chosenDate}&chosenTimeFrame={chosenTimeFrame}&chosenHour={chosenHour}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getGolfElements(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String chosenParam, @Path String chosenDate, @Path String chosenTimeFrame, @Path String chosenHour, @Path String appVersion, @Path String device, @Path String userType);

    // No member id at all. filter, filterType and selectedClubId precede IDClub, so selectedClubId
    // and IDClub are both sent.
    @Get("?action={action}&filter={filter}&filterType={filterType}&selectedClubId={selectedClubId}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getGuestAccess2Action(@Path String action, @Path String filter, @Path String filterType, @Path String selectedClubId, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType);

    // documentId leads; the member pair comes last, after TipoApp. getGuestDocumentAcces2 has the
    // same layout with docNumber and docType instead.
    @Get("?action={action}&documentId={documentId}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&{keyParamWSUserId}={idMember}")
    String getGuestDocument(@Path String action, @Path String documentId, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType, @Path String keyParamWSUserId, @Path String idMember);

    // Same layout as getGuestDocument, with docNumber and docType in place of documentId and the
    // member pair again last.
    @Get("?action={action}&docNumber={docNumber}&docType={docType}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&{keyParamWSUserId}={idMember}")
    String getGuestDocumentAcces2(@Path String action, @Path String docNumber, @Path String docType, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType, @Path String keyParamWSUserId, @Path String idMember);

    // No dynamic key. idSocioFedegolf and idMember are separate fixed keys, and the range keys are
    // spelled idGolfFrom and idGoldTo as written.
    @Get("?action={action}&IDClub={idClub}&idSocioFedegolf={idSocioFedegolf}&idMember={idMember}&idGolfFrom={idGolfFrom}&idGoldTo={idGoldTo}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getHandicapDetailGamesAction(@Path String action, @Path String idClub, @Path String idSocioFedegolf, @Path String idMember, @Path String idGolfFrom, @Path String idGoldTo, @Path String appVersion, @Path String device, @Path String userType);

    // Eleven arguments and no dynamic key: idField, brandHandiCap, idHandicap, idMember,
    // idClubFedegolf and extraParam sit between IDClub and AppVersion.
    @Get("?action={action}&IDClub={idClub}&idField={idField}&brandHandiCap={brandHandiCap}&idHandicap={idHandicap}&idMember={idMember}&idClubFedegolf={idClubFedegolf}&extraParam={extraParam}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getHandicapFedeGolf(@Path String action, @Path String idClub, @Path String idField, @Path String brandHandiCap, @Path String idHandicap, @Path String idMember, @Path String idClubFedegolf, @Path String extraParam, @Path String appVersion, @Path String device, @Path String userType);

    // handicapName follows the member pair; the caller picks the action.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&handicapName={handicapName}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getHandicapUserByName(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String handicapName, @Path String appVersion, @Path String device, @Path String userType);

    // offset leads the query, ahead of action and serviceActive; no member id is sent.
    @Get("?offset={offset}&action={action}&serviceActive={serviceActive}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getHistoryContractors(@Path String offset, @Path String action, @Path String serviceActive, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType);

    // Same query as getHistoryGuestv2 and getAccessGuestTypeListV1; which of them is called does
    // not change the request.
    @Get("?serviceActive={serviceActive}&action={action}&offset={offset}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getHistoryGuestv1(@Path String serviceActive, @Path String action, @Path String offset, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType);

    // Identical template to getHistoryGuestv1, so only the caller's action value can tell the two
    // requests apart.
    @Get("?serviceActive={serviceActive}&action={action}&offset={offset}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getHistoryGuestv2(@Path String serviceActive, @Path String action, @Path String offset, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType);

    // orderBy, beginDate and endDate precede IDClub; the member pair follows IDClub.
    @Get("?action={action}&orderBy={orderBy}&beginDate={beginDate}&endDate={endDate}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getHistoryMovility(@Path String action, @Path String orderBy, @Path String beginDate, @Path String endDate, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // memType sits between IDClub and the member pair.
    @Get("?action={action}&IDClub={idClub}&memType={memType}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getHotelAvailableDates(@Path String action, @Path String idClub, @Path String memType, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // The dynamic key comes last and carries week, so week 12 gives IDSocio=12 in a member
    // session; no member id is sent.
    @Get("?action={action}&IDClub={idClub}&chosenElement={chosenElement}&chosenDate={chosenDate}&chosenTimeFrame={chosenTimeFrame}&chosenTimeFrameValue={chosenTimeFrameValue}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&{keyParamWSUserId}={week}")
    String getHourElementAction(@Path String action, @Path String idClub, @Path String chosenElement, @Path String chosenDate, @Path String chosenTimeFrame, @Path String chosenTimeFrameValue, @Path String appVersion, @Path String device, @Path String userType, @Path String keyParamWSUserId, @Path String week);

    // Twelve arguments. After the member pair come domainName, chosenTime, minEdad,
    // chosenTimeFrameId and idSection.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&domainName={domainName}&chosenTime={chosenTime}&minEdad={minEdad}&chosenTimeFrameId={chosenTimeFrameId}&idSection={idSection}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getHourWithoutElementAction(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String domainName, @Path String chosenTime, @Path String minEdad, @Path String chosenTimeFrameId, @Path String idSection, @Path String appVersion, @Path String device, @Path String userType);

    // Like getDatesCaddie with date between idService and idElement, before the member pair.
    @Get("?action={action}&IDClub={idClub}&idService={idService}&date={date}&idElement={idElement}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getHoursElementCaddies(@Path String action, @Path String idClub, @Path String idService, @Path String date, @Path String idElement, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // idClubDirectory follows the member pair here, whereas getFormCarSecurityMovility sends it
    // before IDClub.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&idClubDirectory={idClubDirectory}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getLaborApprovalVacations(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String idClubDirectory, @Path String appVersion, @Path String device, @Path String userType);

    // The dynamic key carries typePermission; the dates go as starDate and endDate, then hdTimeOut
    // and qjTimeOut, and no member id is sent.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={typePermission}&starDate={starDate}&endDate={endDate}&hdTimeOut={hdTimeOut}&qjTimeOut={qjTimeOut}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getLaborEndDate(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String typePermission, @Path String starDate, @Path String endDate, @Path String hdTimeOut, @Path String qjTimeOut, @Path String appVersion, @Path String device, @Path String userType);

    // A single param value sits between IDClub and the member pair.
    @Get("?action={action}&IDClub={idClub}&param={param}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getLaborRejectedTypesUserAction(@Path String action, @Path String idClub, @Path String param, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // No dynamic key; idMember and idSocio both go out under fixed names, after idMarcaHandicap.
    @Get("?action={action}&IDClub={idClub}&idMarcaHandicap={idMarcaHandicap}&idMember={idMember}&idSocio={idSocio}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getListHandicapsAction(@Path String action, @Path String idClub, @Path String idMarcaHandicap, @Path String idMember, @Path String idSocio, @Path String appVersion, @Path String device, @Path String userType);

    // The dynamic key carries wsUserID and comes after order; idCategory and mobileKey precede it.
    @Get("?action={action}&IDClub={idClub}&idCategory={idCategory}&mobileKey={mobileKey}&order={order}&{keyParamWSUserId}={wsUserID}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getMissingObj(@Path String action, @Path String idClub, @Path String idCategory, @Path String mobileKey, @Path String order, @Path String keyParamWSUserId, @Path String wsUserID, @Path String appVersion, @Path String device, @Path String userType);

    // moduleId leads, ahead of action, and any extra data travels in the single params value; no
    // member id key is sent.
    @Get("?moduleId={moduleId}&action={action}&params={params}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getModuleMemberInfo(@Path String moduleId, @Path String action, @Path String params, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType);

    // The dynamic key carries sessionToken, e.g. IDSocio=<token>. pageNumber and sectionFinal
    // precede IDClub, and modeResult is appended after TipoApp.
    @Get("?action={action}&pageNumber={pageNumber}&sectionFinal={sectionFinal}&IDClub={idClub}&{keyParamWSUserId}={sessionToken}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&modeResult={modeResult}")
    String getNews(@Path String action, @Path String pageNumber, @Path String sectionFinal, @Path String idClub, @Path String keyParamWSUserId, @Path String sessionToken, @Path String appVersion, @Path String device, @Path String userType, @Path String modeResult);

    // The action value comes from campaignType, and the dynamic key carries campaignId, so
    // campaignId 5 gives IDSocio=5; searchString follows it.
    @Get("?action={campaignType}&{keyParamWSUserId}={campaignId}&searchString={searchString}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getPollsVotings(@Path String campaignType, @Path String keyParamWSUserId, @Path String campaignId, @Path String searchString, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType);

    // serviceId and dateId follow the member pair, in that order.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&serviceId={serviceId}&dateId={dateId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getRaffleElements(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String serviceId, @Path String dateId, @Path String appVersion, @Path String device, @Path String userType);

    // idSolicitud and member lead; the member pair comes last, after TipoApp, so both member and
    // the dynamic key are sent.
    @Get("?action={action}&IDClub={idClub}&idSolicitud={idSolicitud}&member={member}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&{keyParamWSUserId}={idMember}")
    String getReservationEventDetail(@Path String action, @Path String idClub, @Path String idSolicitud, @Path String member, @Path String appVersion, @Path String device, @Path String userType, @Path String keyParamWSUserId, @Path String idMember);

    // No dynamic key. idClubArg and IDClub are both sent, as are idMember and idMemberSession, and
    // idService is appended last.
    @Get("?action={action}&idClubArg={idClubArg}&IDClub={idClub}&idMember={idMember}&idMemberSession={idMemberSession}&dayFind={dayFind}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&idService={idService}")
    String getReservationHoursAction(@Path String action, @Path String idClubArg, @Path String idClub, @Path String idMember, @Path String idMemberSession, @Path String dayFind, @Path String appVersion, @Path String device, @Path String userType, @Path String idService);

    // Eleven arguments. The dynamic key carries idPartner, while idMember and idMemberSession go
    // under fixed keys, and idReservation closes the query.
    @Get("?action={action}&IDClub={idClub}&idSolicitud={idSolicitud}&idMember={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&{keyParamWSUserId}={idPartner}&idMemberSession={idMemberSession}&idReservation={idReservation}")
    String getReservationPartnerInfo(@Path String action, @Path String idClub, @Path String idSolicitud, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType, @Path String keyParamWSUserId, @Path String idPartner, @Path String idMemberSession, @Path String idReservation);

    // reservationSystem precedes IDClub; the member pair follows.
    @Get("?action={action}&reservationSystem={reservationSystem}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getReservationPayParams(@Path String action, @Path String reservationSystem, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // Thirteen arguments, no dynamic key. Service and tariff each go twice, as idService and
    // service and as idTariff and tariff, and idMember is appended last.
    @Get("?action={action}&IDClub={idClub}&idResource={idResource}&idService={idService}&idTariff={idTariff}&service={service}&tariff={tariff}&numAssistants={numAssistants}&idReservation={idReservation}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&idMember={idMember}")
    String getReservationServiceFields(@Path String action, @Path String idClub, @Path String idResource, @Path String idService, @Path String idTariff, @Path String service, @Path String tariff, @Path String numAssistants, @Path String idReservation, @Path String appVersion, @Path String device, @Path String userType, @Path String idMember);

    // reservationCode precedes IDClub; the member pair follows.
    @Get("?action={action}&reservationCode={reservationCode}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getReservationUserAction(@Path String action, @Path String reservationCode, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // reservationSystemGuid leads after action; reservationDate and guidService are appended after
    // TipoApp.
    @Get("?action={action}&reservationSystemGuid={reservationSystemGuid}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&reservationDate={reservationDate}&guidService={guidService}")
    String getReservationsTimeTableElements(@Path String action, @Path String reservationSystemGuid, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType, @Path String reservationDate, @Path String guidService);

    // reservationDate precedes IDClub, and guidClub is appended last, after TipoApp.
    @Get("?action={action}&reservationDate={reservationDate}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&guidClub={guidClub}")
    String getReservationsTimeTableServices(@Path String action, @Path String reservationDate, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType, @Path String guidClub);

    // moduleId and sectionId sit between IDClub and the member pair.
    @Get("?action={action}&IDClub={idClub}&moduleId={moduleId}&sectionId={sectionId}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getReservationsUserAction(@Path String action, @Path String idClub, @Path String moduleId, @Path String sectionId, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // serviceId precedes the member pair; dateId and the query text follow it.
    @Get("?action={action}&IDClub={idClub}&serviceId={serviceId}&{keyParamWSUserId}={idMember}&dateId={dateId}&query={query}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getSearchMemberRaffleQuery(@Path String action, @Path String idClub, @Path String serviceId, @Path String keyParamWSUserId, @Path String idMember, @Path String dateId, @Path String query, @Path String appVersion, @Path String device, @Path String userType);

    // No dynamic key. desde and cuantos go out as text, then chosenName, chosenSurname, idMember,
    // chosenFilter and idClubFilter.
    @Get("?action={action}&IDClub={idClub}&desde={desde}&cuantos={cuantos}&chosenName={chosenName}&chosenSurname={chosenSurname}&idMember={idMember}&chosenFilter={chosenFilter}&idClubFilter={idClubFilter}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getSearchMemberServiceQuery(@Path String action, @Path String idClub, @Path String desde, @Path String cuantos, @Path String chosenName, @Path String chosenSurname, @Path String idMember, @Path String chosenFilter, @Path String idClubFilter, @Path String appVersion, @Path String device, @Path String userType);

    // The dynamic key carries idZone, right after action, so idZone 3 gives IDSocio=3; no member
    // id is sent, and date follows.
    @Get("?action={action}&{keyParamWSUserId}={idZone}&date={date}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerActionDelivery(@Path String action, @Path String keyParamWSUserId, @Path String idZone, @Path String date, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType);

    // The member pair comes right after action, before codClient, qrCodeValue and IDClub.
    @Get("?action={action}&{keyParamWSUserId}={idMember}&codClient={codClient}&qrCodeValue={qrCodeValue}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerActionDeliveryQR(@Path String action, @Path String keyParamWSUserId, @Path String idMember, @Path String codClient, @Path String qrCodeValue, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType);

    // idElement and idElementType follow the member pair; the caller picks the action.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&idElement={idElement}&idElementType={idElementType}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerActionIDElement(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String idElement, @Path String idElementType, @Path String appVersion, @Path String device, @Path String userType);

    // pType is appended after TipoApp; the member pair precedes AppVersion.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&pType={pType}")
    String getServerActionIDType(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType, @Path String pType);

    // areaCode is appended after TipoApp; the member pair precedes AppVersion.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&areaCode={areaCode}")
    String getServerActionPqrSubAreas(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType, @Path String areaCode);

    // The action is fixed to getbolsasusuario. The dynamic key carries customerIdServer while
    // memberIdServer has its own key, and club is sent besides IDClub.
    @Get("?action=getbolsasusuario&memberIdServer={memberIdServer}&IDClub={idClub}&{keyParamWSUserId}={customerIdServer}&club={club}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerBagsAction(@Path String memberIdServer, @Path String idClub, @Path String keyParamWSUserId, @Path String customerIdServer, @Path String club, @Path String appVersion, @Path String device, @Path String userType);

    // The action value comes from app_type. trainingType precedes IDClub, col and ano follow it,
    // and the dynamic key carries idCliente.
    @Get("?action={app_type}&trainingType={trainingType}&IDClub={idClub}&col={col}&ano={ano}&{keyParamWSUserId}={idCliente}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerBillingDetailAction(@Path String app_type, @Path String trainingType, @Path String idClub, @Path String col, @Path String ano, @Path String keyParamWSUserId, @Path String idCliente, @Path String appVersion, @Path String device, @Path String userType);

    // A single date follows the member pair; the caller picks the action.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&date={date}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerDateMemberAction(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String date, @Path String appVersion, @Path String device, @Path String userType);

    // The dynamic key carries categoryList, with v before it and idMember, typeList and mode after
    // it.
    @Get("?action={action}&IDClub={idClub}&v={v}&{keyParamWSUserId}={categoryList}&idMember={idMember}&typeList={typeList}&mode={mode}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerDateReservationValidateAction(@Path String action, @Path String idClub, @Path String v, @Path String keyParamWSUserId, @Path String categoryList, @Path String idMember, @Path String typeList, @Path String mode, @Path String appVersion, @Path String device, @Path String userType);

    // The dynamic key carries domain, after idElement; idMember, timeFrame and hourStr follow
    // under fixed keys.
    @Get("?action={action}&IDClub={idClub}&idElement={idElement}&{keyParamWSUserId}={domain}&idMember={idMember}&timeFrame={timeFrame}&hourStr={hourStr}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerDateReservationValidateActionConsult(@Path String action, @Path String idClub, @Path String idElement, @Path String keyParamWSUserId, @Path String domain, @Path String idMember, @Path String timeFrame, @Path String hourStr, @Path String appVersion, @Path String device, @Path String userType);

    // Fourteen arguments. idEmployee and idMember both use fixed keys, the dynamic key after
    // TipoApp carries moduleKey, and idFilter and typeSearch close the query.
    @Get("?action={action}&idEmployee={idEmployee}&idSubSection={idSubSection}&IDClub={idClub}&serviceValue={serviceValue}&idMember={idMember}&elementsValue={elementsValue}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&{keyParamWSUserId}={moduleKey}&idFilter={idFilter}&typeSearch={typeSearch}")
    String getServerDateServiceAction(@Path String action, @Path String idEmployee, @Path String idSubSection, @Path String idClub, @Path String serviceValue, @Path String idMember, @Path String elementsValue, @Path String appVersion, @Path String device, @Path String userType, @Path String keyParamWSUserId, @Path String moduleKey, @Path String idFilter, @Path String typeSearch);

    // idCustomer precedes IDClub, and the dynamic key carries codOrder, so order 88 gives
    // IDSocio=88.
    @Get("?action={action}&idCustomer={idCustomer}&IDClub={idClub}&{keyParamWSUserId}={codOrder}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerDeliveryMemberAction(@Path String action, @Path String idCustomer, @Path String idClub, @Path String keyParamWSUserId, @Path String codOrder, @Path String appVersion, @Path String device, @Path String userType);

    // Like getServerDeliveryMemberAction with codCustomer instead of idCustomer and a tag after
    // codOrder.
    @Get("?action={action}&codCustomer={codCustomer}&IDClub={idClub}&{keyParamWSUserId}={codOrder}&tag={tag}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerDeliverySearchMemberAction(@Path String action, @Path String codCustomer, @Path String idClub, @Path String keyParamWSUserId, @Path String codOrder, @Path String tag, @Path String appVersion, @Path String device, @Path String userType);

    // No dynamic key. bookingStatus sits between Dispositivo and TipoApp, and idMember and
    // employeeId are both sent under fixed keys.
    @Get("?action={action}&IDClub={idClub}&reservationID={reservationID}&idMember={idMember}&employeeId={employeeId}&AppVersion={appVersion}&Dispositivo={device}&bookingStatus={bookingStatus}&TipoApp={userType}")
    String getServerEmployeeMemberActionIdReservation(@Path String action, @Path String idClub, @Path String reservationID, @Path String idMember, @Path String employeeId, @Path String appVersion, @Path String device, @Path String bookingStatus, @Path String userType);

    // The action value comes from sectionId and the dynamic key carries employeeID; eventDateValue
    // and sTypeFilter are appended after TipoApp.
    @Get("?action={sectionId}&moduleKey={moduleKey}&IDClub={idClub}&{keyParamWSUserId}={employeeID}&sSectionId={sSectionId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&eventDateValue={eventDateValue}&sTypeFilter={sTypeFilter}")
    String getServerEventSectionDateFilterAction(@Path String sectionId, @Path String moduleKey, @Path String idClub, @Path String keyParamWSUserId, @Path String employeeID, @Path String sSectionId, @Path String appVersion, @Path String device, @Path String userType, @Path String eventDateValue, @Path String sTypeFilter);

    // No member id; idCountry and idCity follow IDClub.
    @Get("?action={action}&IDClub={idClub}&idCountry={idCountry}&idCity={idCity}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerExchangesCitiesAction(@Path String action, @Path String idClub, @Path String idCountry, @Path String idCity, @Path String appVersion, @Path String device, @Path String userType);

    // No dynamic key; idCustomer and the from and to values follow IDClub.
    @Get("?action={action}&IDClub={idClub}&idCustomer={idCustomer}&from={from}&to={to}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerExchangesClubesAction(@Path String action, @Path String idClub, @Path String idCustomer, @Path String from, @Path String to, @Path String appVersion, @Path String device, @Path String userType);

    // Only idMember, under its fixed key, besides action, IDClub and the keys every GET sends.
    @Get("?action={action}&IDClub={idClub}&idMember={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerMemberAction(@Path String action, @Path String idClub, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // The keys are spelled idMemb and idRes here, unlike the idMember and idReservation keys of
    // the other methods.
    @Get("?action={action}&IDClub={idClub}&idMemb={idMemb}&idRes={idRes}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerMemberActionIdReservation(@Path String action, @Path String idClub, @Path String idMemb, @Path String idRes, @Path String appVersion, @Path String device, @Path String userType);

    // memberIdDate and idMember are separate fixed keys, followed by codeReservation.
    @Get("?action={action}&IDClub={idClub}&memberIdDate={memberIdDate}&idMember={idMember}&codeReservation={codeReservation}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerMemberActionIdReservationIDConsult(@Path String action, @Path String idClub, @Path String memberIdDate, @Path String idMember, @Path String codeReservation, @Path String appVersion, @Path String device, @Path String userType);

    // The action is fixed to getmiseventos. The argument pIDMember fills the key idMember, so key
    // and argument names differ; pModuleId and pRelUser keep their own names.
    @Get("?action=getmiseventos&idMember={pIDMember}&pModuleId={pModuleId}&IDClub={idClub}&pRelUser={pRelUser}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerMemberActionModuleID(@Path String pIDMember, @Path String pModuleId, @Path String idClub, @Path String pRelUser, @Path String appVersion, @Path String device, @Path String userType);

    // The dynamic key carries the value v, followed by type; v 1 in a member session gives
    // IDSocio=1.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={v}&type={type}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerMemberAknowledgeAction(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String v, @Path String type, @Path String appVersion, @Path String device, @Path String userType);

    // Only the member pair follows IDClub; userValue is whatever the caller puts under the dynamic
    // key.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={userValue}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerMemberUserAction(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String userValue, @Path String appVersion, @Path String device, @Path String userType);

    // Same keys in the same order as getServerUserActionModuleID, so the two send identical
    // requests for the same arguments.
    @Get("?action={action}&idModule={idModule}&IDClub={idClub}&{keyParamWSUserId}={userValue}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerMemberUserActionModuleID(@Path String action, @Path String idModule, @Path String idClub, @Path String keyParamWSUserId, @Path String userValue, @Path String appVersion, @Path String device, @Path String userType);

    // The dynamic key carries idRoute, then tag; the template matches getServerMemberUserActionTag
    // exactly.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idRoute}&tag={tag}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerMemberUserActionRoute(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idRoute, @Path String tag, @Path String appVersion, @Path String device, @Path String userType);

    // Identical template to getServerMemberUserActionRoute, argument names included.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idRoute}&tag={tag}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerMemberUserActionTag(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idRoute, @Path String tag, @Path String appVersion, @Path String device, @Path String userType);

    // The action value comes from sectionIdValue and the dynamic key carries employeeID;
    // moduleIdValue and subSectionIdValue follow.
    @Get("?action={sectionIdValue}&IDClub={idClub}&{keyParamWSUserId}={employeeID}&moduleIdValue={moduleIdValue}&subSectionIdValue={subSectionIdValue}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerMemberUserSubModuleAction(@Path String sectionIdValue, @Path String idClub, @Path String keyParamWSUserId, @Path String employeeID, @Path String moduleIdValue, @Path String subSectionIdValue, @Path String appVersion, @Path String device, @Path String userType);

    // The action value comes from pActionType and the dynamic key carries pPQRId, while pIdMember
    // has its own key; pPQRId 12 gives IDSocio=12.
    @Get("?action={pActionType}&IDClub={idClub}&{keyParamWSUserId}={pPQRId}&pIdMember={pIdMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerPQRAction(@Path String pActionType, @Path String idClub, @Path String keyParamWSUserId, @Path String pPQRId, @Path String pIdMember, @Path String appVersion, @Path String device, @Path String userType);

    // Like getNews without sectionFinal and modeResult, with idNews first; the dynamic key again
    // carries sessionToken.
    @Get("?action={action}&idNews={idNews}&pageNumber={pageNumber}&IDClub={idClub}&{keyParamWSUserId}={sessionToken}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerPageAction(@Path String action, @Path String idNews, @Path String pageNumber, @Path String idClub, @Path String keyParamWSUserId, @Path String sessionToken, @Path String appVersion, @Path String device, @Path String userType);

    // registerId follows the member pair; the caller picks the action.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&registerId={registerId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerPlateAction(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String registerId, @Path String appVersion, @Path String device, @Path String userType);

    // pollOption precedes the member pair and dateString follows it.
    @Get("?action={action}&IDClub={idClub}&pollOption={pollOption}&{keyParamWSUserId}={idMember}&dateString={dateString}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerPollsDateMemberAction(@Path String action, @Path String idClub, @Path String pollOption, @Path String keyParamWSUserId, @Path String idMember, @Path String dateString, @Path String appVersion, @Path String device, @Path String userType);

    // idAccount leads, ahead of action, and employeeID goes under its fixed key; there is no
    // dynamic key.
    @Get("?idAccount={idAccount}&action={action}&IDClub={idClub}&employeeID={employeeID}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerPreviousV1MemberAction(@Path String idAccount, @Path String action, @Path String idClub, @Path String employeeID, @Path String appVersion, @Path String device, @Path String userType);

    // searchString follows the member pair; the caller picks the action.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&searchString={searchString}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerQueryAction(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String searchString, @Path String appVersion, @Path String device, @Path String userType);

    // No member id. A url value and mobilekey follow IDClub; the key is written mobilekey here, in
    // lower case, unlike mobileKey elsewhere.
    @Get("?action={action}&IDClub={idClub}&url={url}&mobilekey={mobilekey}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerQueryActionUser(@Path String action, @Path String idClub, @Path String url, @Path String mobilekey, @Path String appVersion, @Path String device, @Path String userType);

    // reservationDate and guidService lead, before IDClub; the member pair follows.
    @Get("?action={action}&reservationDate={reservationDate}&guidService={guidService}&IDClub={idClub}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerReservationTimeTableGuest(@Path String action, @Path String reservationDate, @Path String guidService, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // The action is fixed to getgalerias. userID has its own key while the dynamic key carries
    // moduleId, then sSectionId.
    @Get("?action=getgalerias&userID={userID}&IDClub={idClub}&{keyParamWSUserId}={moduleId}&sSectionId={sSectionId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerSectionAction(@Path String userID, @Path String idClub, @Path String keyParamWSUserId, @Path String moduleId, @Path String sSectionId, @Path String appVersion, @Path String device, @Path String userType);

    // The action value comes from sectionId. idEmployee is a fixed key and the dynamic key carries
    // idAccount, followed by idSubSection.
    @Get("?action={sectionId}&moduleId={moduleId}&idEmployee={idEmployee}&IDClub={idClub}&{keyParamWSUserId}={idAccount}&idSubSection={idSubSection}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerSectionActionWithQueryModuleId(@Path String sectionId, @Path String moduleId, @Path String idEmployee, @Path String idClub, @Path String keyParamWSUserId, @Path String idAccount, @Path String idSubSection, @Path String appVersion, @Path String device, @Path String userType);

    // Two user ids: idMemberSession under the dynamic key, then idMember under its fixed key, then
    // serviceValue.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMemberSession}&idMember={idMember}&serviceValue={serviceValue}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerServiceAction(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMemberSession, @Path String idMember, @Path String serviceValue, @Path String appVersion, @Path String device, @Path String userType);

    // No dynamic key; pModuleId, pCodeService and pCodeReservation are sent under those exact key
    // names, then idMember.
    @Get("?action={action}&IDClub={idClub}&pModuleId={pModuleId}&pCodeService={pCodeService}&pCodeReservation={pCodeReservation}&idMember={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerServiceAssociateReservationsAction(@Path String action, @Path String idClub, @Path String pModuleId, @Path String pCodeService, @Path String pCodeReservation, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // chosenType, chosenDate and chosenTimeFrame follow the member pair, in that order.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&chosenType={chosenType}&chosenDate={chosenDate}&chosenTimeFrame={chosenTimeFrame}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerServiceDateAction(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String chosenType, @Path String chosenDate, @Path String chosenTimeFrame, @Path String appVersion, @Path String device, @Path String userType);

    // Fifteen arguments. memberId has its own key, the dynamic key carries sessionParam, and
    // restrictions and idLesson come after TipoApp.
    @Get("?action={action}&IDClub={idClub}&memberId={memberId}&minTime={minTime}&maxDate={maxDate}&timeFrameId={timeFrameId}&idSection={idSection}&serviceId={serviceId}&{keyParamWSUserId}={sessionParam}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&restrictions={restrictions}&idLesson={idLesson}")
    String getServerServiceDateTurnsAction(@Path String action, @Path String idClub, @Path String memberId, @Path String minTime, @Path String maxDate, @Path String timeFrameId, @Path String idSection, @Path String serviceId, @Path String keyParamWSUserId, @Path String sessionParam, @Path String appVersion, @Path String device, @Path String userType, @Path String restrictions, @Path String idLesson);

    // Differs from getServerServiceMemberActionIDConsult only in the last key: guidBenefit here,
    // guidService there.
    @Get("?action={action}&IDClub={idClub}&reservationSystem={reservationSystem}&reservationDate={reservationDate}&idMember={idMember}&guidBenefit={guidBenefit}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerServiceMemberActionConsult(@Path String action, @Path String idClub, @Path String reservationSystem, @Path String reservationDate, @Path String idMember, @Path String guidBenefit, @Path String appVersion, @Path String device, @Path String userType);

    // No dynamic key; reservationSystem, reservationDate and idMember precede guidService.
    @Get("?action={action}&IDClub={idClub}&reservationSystem={reservationSystem}&reservationDate={reservationDate}&idMember={idMember}&guidService={guidService}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerServiceMemberActionIDConsult(@Path String action, @Path String idClub, @Path String reservationSystem, @Path String reservationDate, @Path String idMember, @Path String guidService, @Path String appVersion, @Path String device, @Path String userType);

    // Sends the same request as getServerMemberUserActionModuleID for the same arguments.
    @Get("?action={action}&idModule={idModule}&IDClub={idClub}&{keyParamWSUserId}={userValue}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServerUserActionModuleID(@Path String action, @Path String idModule, @Path String idClub, @Path String keyParamWSUserId, @Path String userValue, @Path String appVersion, @Path String device, @Path String userType);

    // idService sits between IDClub and the member pair.
    @Get("?action={action}&IDClub={idClub}&idService={idService}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getServiceCaddie(@Path String action, @Path String idClub, @Path String idService, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // Thirteen arguments. clubId and IDClub are both sent, memberId and idMember are separate
    // fixed keys, and the dynamic key after TipoApp carries idReservation.
    @Get("?action={action}&IDClub={idClub}&clubId={clubId}&categoryId={categoryId}&typeId={typeId}&subtypeId={subtypeId}&memberId={memberId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&{keyParamWSUserId}={idReservation}&idMember={idMember}")
    String getServiceElementActionIDConsult(@Path String action, @Path String idClub, @Path String clubId, @Path String categoryId, @Path String typeId, @Path String subtypeId, @Path String memberId, @Path String appVersion, @Path String device, @Path String userType, @Path String keyParamWSUserId, @Path String idReservation, @Path String idMember);

    // No dynamic key; forDate and idMember precede AppVersion, and service, idMemberSession and
    // providerId follow TipoApp.
    @Get("?action={action}&IDClub={idClub}&forDate={forDate}&idMember={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&service={service}&idMemberSession={idMemberSession}&providerId={providerId}")
    String getServicePrevGuest(@Path String action, @Path String idClub, @Path String forDate, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType, @Path String service, @Path String idMemberSession, @Path String providerId);

    // moduleID leads and the dynamic key carries pCode, before action; pCode 4 gives IDSocio=4 in
    // a member session.
    @Get("?moduleID={moduleID}&{keyParamWSUserId}={pCode}&action={action}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getSubmodules(@Path String moduleID, @Path String keyParamWSUserId, @Path String pCode, @Path String action, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType);

    // idWaitingList, the member pair, identityWaitingList, IDClub and idResource appear in that
    // order.
    @Get("?action={action}&idWaitingList={idWaitingList}&{keyParamWSUserId}={idMember}&identityWaitingList={identityWaitingList}&IDClub={idClub}&idResource={idResource}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getWLBeneficiaries(@Path String action, @Path String idWaitingList, @Path String keyParamWSUserId, @Path String idMember, @Path String identityWaitingList, @Path String idClub, @Path String idResource, @Path String appVersion, @Path String device, @Path String userType);

    // idRequest precedes IDClub, idClubDirectory follows it, and the member pair comes last before
    // AppVersion.
    @Get("?action={action}&idRequest={idRequest}&IDClub={idClub}&idClubDirectory={idClubDirectory}&{keyParamWSUserId}={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String getWorkAidRejectedTypesUserAction(@Path String action, @Path String idRequest, @Path String idClub, @Path String idClubDirectory, @Path String keyParamWSUserId, @Path String idMember, @Path String appVersion, @Path String device, @Path String userType);

    // machineKey, idRegister, keyGuest and keyUser precede IDClub; the dynamic key carries wsUser.
    @Get("?action={action}&machineKey={machineKey}&idRegister={idRegister}&keyGuest={keyGuest}&keyUser={keyUser}&IDClub={idClub}&{keyParamWSUserId}={wsUser}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String removeHotelGuest(@Path String action, @Path String machineKey, @Path String idRegister, @Path String keyGuest, @Path String keyUser, @Path String idClub, @Path String keyParamWSUserId, @Path String wsUser, @Path String appVersion, @Path String device, @Path String userType);

    // No dynamic key; idMember and idShoolAuth, spelled as written, precede IDClub.
    @Get("?action={action}&idMember={idMember}&idShoolAuth={idShoolAuth}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String schoolDeletePwd(@Path String action, @Path String idMember, @Path String idShoolAuth, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType);

    // The dynamic key carries word, right after action; idMember follows under its fixed key.
    @Get("?action={action}&{keyParamWSUserId}={word}&idMember={idMember}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String schoolValidatePwd(@Path String action, @Path String keyParamWSUserId, @Path String word, @Path String idMember, @Path String idClub, @Path String appVersion, @Path String device, @Path String userType);

    // Fourteen arguments, no dynamic key. providerID, forDate, member, documento, telefono and
    // mail precede AppVersion, and serviceName, providerName and idMember follow TipoApp.
    @Get("?action={action}&providerID={providerID}&IDClub={idClub}&forDate={forDate}&member={member}&documento={documento}&telefono={telefono}&mail={mail}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}&serviceName={serviceName}&providerName={providerName}&idMember={idMember}")
    String validateCodeReservationExternalGuest(@Path String action, @Path String providerID, @Path String idClub, @Path String forDate, @Path String member, @Path String documento, @Path String telefono, @Path String mail, @Path String appVersion, @Path String device, @Path String userType, @Path String serviceName, @Path String providerName, @Path String idMember);

    // The action is fixed to validapagodomicilio; the dynamic key carries paramsSrt, after
    // moduleId, storeId and orderID.
    @Get("?action=validapagodomicilio&moduleId={moduleId}&storeId={storeId}&orderID={orderID}&IDClub={idClub}&{keyParamWSUserId}={paramsSrt}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String validatePayDelivery(@Path String moduleId, @Path String storeId, @Path String orderID, @Path String idClub, @Path String keyParamWSUserId, @Path String paramsSrt, @Path String appVersion, @Path String device, @Path String userType);

    // The action is fixed to validapagoevento. There is no dynamic key: paramsSrt and pass are
    // plain keys and the member goes as memberId.
    @Get("?action=validapagoevento&eventId={eventId}&category={category}&orderId={orderId}&paramsSrt={paramsSrt}&pass={pass}&IDClub={idClub}&memberId={memberId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String validatePayEvent(@Path String eventId, @Path String category, @Path String orderId, @Path String paramsSrt, @Path String pass, @Path String idClub, @Path String memberId, @Path String appVersion, @Path String device, @Path String userType);

    // idRoom leads, ahead of action; paramsSrt follows IDClub and no member id is sent.
    @Get("?idRoom={idRoom}&action={action}&IDClub={idClub}&paramsSrt={paramsSrt}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String validatePayHotel(@Path String idRoom, @Path String action, @Path String idClub, @Path String paramsSrt, @Path String appVersion, @Path String device, @Path String userType);

    // Same shape as validatePayHotel, with reservationIdActivity in place of idRoom.
    @Get("?reservationIdActivity={reservationIdActivity}&action={action}&IDClub={idClub}&paramsSrt={paramsSrt}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String validatePayReservation(@Path String reservationIdActivity, @Path String action, @Path String idClub, @Path String paramsSrt, @Path String appVersion, @Path String device, @Path String userType);

    // ticketCode follows the member pair; the caller picks the action.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&ticketCode={ticketCode}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={userType}")
    String validateTicketBuy(@Path String action, @Path String idClub, @Path String keyParamWSUserId, @Path String idMember, @Path String ticketCode, @Path String appVersion, @Path String device, @Path String userType);
}
