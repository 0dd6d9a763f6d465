/*
 * Wraps a REST port with one method per server action of a club app: Fedegolf golf handicap data,
 * restaurant delivery catalogs, orders, dates and hours, QR validation, ads and club exchanges.
 * Each method reads the current club, user key and user type from the application's ClubContext.
 * It calls one proxy method with a fixed or caller-supplied action name, the device value and the
 * literal "223", then parses the returned JSON string with Jackson into a ClubServerResponse
 * wrapper. A true status yields the data and a false status becomes a ServerDataException carrying
 * the server message; JSON parse failures are logged and end in a null or zero result. Network
 * IOExceptions pass through unchanged, and every other exception is reported as TimeOutException.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.Product;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapDetail;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapGame;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

public class ClubServiceClient {

	/**
	 * Remote port that every method calls; each call returns the raw JSON response as a String,
	 * which is then parsed by mMapper.
	 */
	ClubServiceRestPort proxy;
	/**
	 * Jackson mapper shared by all methods; when it is null the response is never parsed and each
	 * method falls through to its null or zero result.
	 */
	private ObjectMapper mMapper;
	/**
	 * Source of the application's ClubContext for the Fedegolf and delivery methods; when null
	 * those methods skip the request entirely and return null, or 0 for getHandicap.
	 */
	Context gContext;
	/**
	 * Sent as the device argument of every request.
	 */
	String serverDeviceValue = "Android";
	/**
	 * Prefix of every ServerDataException message, joined to the server's message with a single
	 * space.
	 */
	String serverErrorResponse = "";
	/**
	 * Action names below are passed as the first proxy argument and select the server operation.
	 */
	String serverActionFedeBrand = "getmarcafedegolf";
	String serverActionFedegolfCardUser = "carnefedegolf";
	String serverActionFedeHandicap = "gethandicapfedegolf";
	String serverActionFedeGamesHandicap = "getgamesjugador";
	String serverActionFedeDetailHandicap = "getgamesfedegolf";
    String serverActionAds = "getpublicidad";
	String serverActionClubExchange = "getlistaclubes";
	String serverActionExchangeMember = "getsolicitudcanje";



	/**
	 * Inner (non-static) exception, so each instance is bound to a client; it replaces any
	 * unexpected exception raised during a request or its parsing.
	 */
	public class TimeOutException extends Exception { }

	/**
	 * Returns the Fedegolf brand list for a category, club and field, sending the current member
	 * id and user key alongside. Returns null when the context or mapper is null, the body is
	 * empty, the JSON fails to parse, or status is true with null data.
	 */
	public List<ClubFedegolfBrand> getFedegolfBrand(String idCategory,String idClub,String idField) throws IOException, TimeOutException, ServerDataException {

		if (gContext != null) {

			ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();
		    // getMemberInfo(null) is assumed to return a member; a null result would throw here,
		    // outside the try, so it propagates as a NullPointerException rather than a
		    // TimeOutException.
		    String idMember = app_context.getMemberInfo(null).idMember;

			// Same literal is sent as the phoneOperator argument in every request of this class.
			String phoneOperator = "223";
			String serverDevice = this.serverDeviceValue;

			try {
				String json = proxy.getBrandFedeGolf(this.serverActionFedeBrand,app_context.getCurrentIdClub(), app_context.getKeyParamWSUserId(), idMember, idField, idCategory, idClub, phoneOperator,serverDevice,app_context.getUserType());
				// TextUtils.isEmpty already covers null, so an empty or missing body simply skips
				// parsing and the method returns null.
				if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
					// The anonymous TypeReference keeps the generic type at runtime so Jackson
					// builds a List of ClubFedegolfBrand inside the wrapper instead of raw maps.
					ClubServerResponse<List<ClubFedegolfBrand>> lstResponse = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubFedegolfBrand>>>() {
					});
					if (lstResponse.status) {
						if (lstResponse.data != null) {
							return lstResponse.data;
						}
					} else {
						throw new ServerDataException(serverErrorResponse + " " + lstResponse.message);
					}

				}
			} catch (JsonProcessingException jpe) {
				Log.d("json_Error", jpe.toString());

			} catch (IOException ioe) {
				throw ioe;
			} catch (ServerDataException sde) {
				throw sde;
			}

			catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Fetches a single handicap value; the wrapper's Integer data is unboxed into the int return.
	 * Returns 0 when nothing is parsed or data is null, so callers cannot tell "no value" from a
	 * real handicap of 0.
	 */
	public int getHandicap(String idHandicap, String idField, String brandHandiCap,String idClub,String extraParam) throws IOException, TimeOutException, ServerDataException {

		if (gContext != null) {

			ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();
			String idMember = app_context.getMemberInfo(null).idMember;

			String phoneOperator = "223";

			String serverDevice = this.serverDeviceValue;

			try {
				// Argument order differs from getFedegolfBrand: field, brand and handicap id come
				// before member id, club and extraParam.
				String jsonStr = proxy.getHandicapFedeGolf(this.serverActionFedeHandicap,app_context.getCurrentIdClub(), idField, brandHandiCap, idHandicap, idMember, idClub, extraParam, phoneOperator,serverDevice,app_context.getUserType());


			if (jsonStr != null && !TextUtils.isEmpty(jsonStr) && mMapper != null) {
				ClubServerResponse<Integer> lstResponse = mMapper.readValue(jsonStr, new TypeReference<ClubServerResponse<Integer>>() {
				});
				if (lstResponse.status) {
					if (lstResponse.data != null) {
						return lstResponse.data;
					}

				}else{
					throw new ServerDataException(serverErrorResponse+" "+lstResponse.message);
				}
			}

		} catch (JsonProcessingException jpe) {
			Log.d("json_Error", jpe.toString());

		}
		catch (IOException ioe) {
			throw ioe;
		}
		catch (ServerDataException sde) {
			throw sde;
		}

		catch (Exception e) {
			throw new TimeOutException();
		}
	}
	return 0;





	}public ClubFedegolfUser  getFedegolfCard(String userCard) throws IOException, TimeOutException, ServerDataException {

	if (gContext != null) {

			ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();
			String phoneOperator = "223";
		    try {
				// Unlike the other Fedegolf calls, no member id or user key is sent, only the
				// club, card, operator, device and user type.
				String jsonStr= proxy.getServerMemberAction(this.serverActionFedegolfCardUser, app_context.getCurrentIdClub(),userCard,phoneOperator,this.serverDeviceValue,app_context.getUserType());
				if (jsonStr != null && !TextUtils.isEmpty(jsonStr) && mMapper != null) {

					ClubServerResponse<List<ClubFedegolfUser>> lstResponse = mMapper.readValue(jsonStr, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
					});

					if (lstResponse.status) {
						if (lstResponse.data != null) {

						    // If the list is present but empty, get(0) throws
						    // IndexOutOfBoundsException, which the generic catch below turns into
						    // TimeOutException.
						    return  lstResponse.data.get(0);
						}
					}else{
						throw new ServerDataException(serverErrorResponse+" "+lstResponse.message);
					}

				}

			} catch (JsonProcessingException jpe) {
				Log.d("json_Error", jpe.toString());

			}
			catch (IOException ioe) {
				throw ioe;
			}
			catch (ServerDataException sde) {
				throw sde;
			}

			catch (Exception e) {
				throw new TimeOutException();
			}
		}



		return null;




	}public List<ClubFedegolfHandicapGame> getHandicapGames(String idMarcaHandicap, String idSocio) throws IOException, TimeOutException, ServerDataException {

	if (gContext != null) {

		ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();
		String idMember = app_context.getMemberInfo(null).idMember;
		String phoneOperator = "223";

		try {

			String lstResponse =proxy.getListHandicapsAction(this.serverActionFedeGamesHandicap, app_context.getCurrentIdClub(), idMarcaHandicap, idMember, idSocio, phoneOperator, serverDeviceValue,app_context.getUserType());
			if (lstResponse != null && !TextUtils.isEmpty(lstResponse) && mMapper != null) {
				ClubServerResponse<List<ClubFedegolfHandicapGame>> listResponse = mMapper.readValue(lstResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapGame>>>() {
				});

				if (listResponse.status) {
					// Unlike the other list methods, a true status with null data is also treated
					// as a server error, so this method returns null only on an empty body, a null
					// mapper or a parse failure.
					if (listResponse.data != null) {
						return (listResponse.data);
					}else{

					throw new ServerDataException(serverErrorResponse+" "+listResponse.message);
				}
				}else{
					throw new ServerDataException(serverErrorResponse+" "+listResponse.message);
				}
			}

		} catch (JsonProcessingException jpe) {
			Log.d("json_Error", jpe.toString());

		}
		catch (IOException ioe) {
			throw ioe;
		}
		catch (ServerDataException sde) {
			throw sde;
		}

		catch (Exception e) {
			throw new TimeOutException();
		}
	}

	return null;

	}public ClubFedegolfHandicapDetail getHandicapDetail(String idSocioFedegolf, String idGolfFrom, String idGoldTo) throws IOException, TimeOutException, ServerDataException {

	if (gContext != null) {

		ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();
		String idMember = app_context.getMemberInfo(null).idMember;
		String phoneOperator = "223";

		try {

			String jsonStr = proxy.getHandicapDetailGamesAction(this.serverActionFedeDetailHandicap,app_context.getCurrentIdClub(), idSocioFedegolf, idMember, idGolfFrom,idGoldTo,phoneOperator,this.serverDeviceValue,app_context.getUserType());
			if (jsonStr != null && !TextUtils.isEmpty(jsonStr) && mMapper != null) {
				ClubServerResponse<List<ClubFedegolfHandicapDetail>> listResponse = mMapper.readValue(jsonStr, new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapDetail>>>() {
				});


				if (listResponse.status) {
					// The size check means an empty list gives null here, unlike getFedegolfCard
					// where an empty list ends in TimeOutException.
					if (listResponse.data != null && listResponse.data.size()>0) {

						return (listResponse.data.get(0));
					}
				}else{
					throw new ServerDataException(serverErrorResponse+" "+listResponse.message);
				}
			}

		} catch (JsonProcessingException jpe) {
			Log.d("json_Error", jpe.toString());

		}
		catch (IOException ioe) {
			throw ioe;
		}
		catch (ServerDataException sde) {
			throw sde;
		}

		catch (Exception e) {
			throw new TimeOutException();
		}
	}

	return null;

	}public List<ProductCategory> getProducts(String action, String idZone, String date) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {

            ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();

			try
			{

                // Here the user key is the second argument and the club id comes after zone and
                // date, the reverse of most other calls in this class.
                String lstProductsCategory= proxy.getServerActionDelivery(action,app_context.getKeyParamWSUserId(), idZone,date,app_context.getCurrentIdClub(),"223",this.serverDeviceValue,app_context.getUserType());

				if(lstProductsCategory != null && !TextUtils.isEmpty(lstProductsCategory) && mMapper!=null)
				{

					ClubServerResponse<List<ProductCategory>> response = mMapper.readValue(lstProductsCategory,  new TypeReference<ClubServerResponse<List<ProductCategory>>>(){});
					// A true status returns data as is, which may be null; only a false status
					// raises an error.
					if(response.status){
						return response.data;
					}else{
						throw new ServerDataException(serverErrorResponse+" "+response.message);
					}

				}

			} catch (JsonProcessingException jpe) {
				Log.d("json_Error", jpe.toString());

			}
			catch (IOException ioe) {
				throw ioe;
			}
			catch (ServerDataException sde) {
				throw sde;
			}

			catch (Exception e) {
				throw new TimeOutException();
			}

		}
		return null;

	}public List<DeliveryRestaurant> getRestaurantsDeliveries(String action, String zone) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {

            ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();

			try
			{

                String listRests =proxy.getServerMemberUserAction(action, app_context.getCurrentIdClub(),app_context.getKeyParamWSUserId(),zone,"223",this.serverDeviceValue,app_context.getUserType());
				if(listRests != null && !TextUtils.isEmpty(listRests) && mMapper!=null)
				{

                    ClubServerResponse<List<DeliveryRestaurant>> response = mMapper.readValue(listRests,  new TypeReference<ClubServerResponse<List<DeliveryRestaurant>>>(){});
					if(response.status){
						return response.data;
				    }else{
						throw new ServerDataException(serverErrorResponse+" "+response.message);
					}

                }

            } catch (JsonProcessingException jpe) {
				Log.d("json_Error", jpe.toString());

			}
			catch (IOException ioe) {
				throw ioe;
			}
			catch (ServerDataException sde) {
				throw sde;
			}

			catch (Exception e) {
				throw new TimeOutException();
			}

		}
		return null;

	}public List<OrderUser> getUserOrders(String action, String codOrder, String codCliente) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {

            ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();

			try{

                String jsonOrders= proxy.getServerDeliveryMemberAction(action,codCliente,app_context.getCurrentIdClub(),app_context.getKeyParamWSUserId(),codOrder,"223",this.serverDeviceValue,app_context.getUserType());

				if(jsonOrders != null && !TextUtils.isEmpty(jsonOrders) && mMapper!=null)
				{

                ClubServerResponse<List<OrderUser>> jsonResponse = mMapper.readValue(jsonOrders,  new TypeReference<ClubServerResponse<List<OrderUser>>>(){});
                // The null check guards the status read; a false status throws ServerDataException
                // with the server message.
                if(jsonResponse != null && jsonResponse.status){
					return jsonResponse.data;
				}
				else{
					throw new ServerDataException(serverErrorResponse+" "+jsonResponse.message);
				}

			}
		}catch(JsonProcessingException jpe)
			{
				Log.d("json_Error", jpe.toString());

			}catch ( IOException | ServerDataException ioe)
			{
				throw ioe;

			} catch (Exception e) {
				throw new TimeOutException();
			}


        }

		return null;



	}public List<Product> getProductsDeliverySearchTag(String action, String codOrder, String codCustomer, String tag) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {

            ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();

			try{
                // The tag is passed after the order code, otherwise the arguments match
                // getUserOrders.
                String listProducts = proxy.getServerDeliverySearchMemberAction(action, codCustomer,app_context.getCurrentIdClub(),app_context.getKeyParamWSUserId(),codOrder,tag,"223",this.serverDeviceValue,app_context.getUserType());

			if(listProducts != null && !TextUtils.isEmpty(listProducts) && mMapper!=null)
			{
				ClubServerResponse<List<Product>> jsonResponse = mMapper.readValue(listProducts,  new TypeReference<ClubServerResponse<List<Product>>>(){});
				if(jsonResponse != null && jsonResponse.status){
					return jsonResponse.data;
				}else{
					throw new ServerDataException(serverErrorResponse+" "+jsonResponse.message);
				}

			}
		}catch(JsonProcessingException jpe)
			{
				Log.d("json_Error", jpe.toString());

			}catch ( IOException | ServerDataException ioe)
			{
				throw ioe;

			}
               catch (Exception e) {
				throw new TimeOutException();
			}
        }

		return null;



	}public List<DelDate> getDeliveryDates(String action, String idZone, String idClient) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {

            ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();

			try{
                String strListDates = proxy.getServerActionDelivery(action, app_context.getKeyParamWSUserId(),idZone,idClient,app_context.getCurrentIdClub(),"223",this.serverDeviceValue,app_context.getUserType());

                if (strListDates != null && !TextUtils.isEmpty(strListDates) && mMapper != null) {
                    ClubServerResponse<List<DelDate>> jsonResponse = mMapper.readValue(strListDates, new TypeReference<ClubServerResponse<List<DelDate>>>() {
                    });
                    if (jsonResponse != null && jsonResponse.status) {
                        return jsonResponse.data;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + jsonResponse.message);
                    }

                }
            }catch(JsonProcessingException jpe)
			{
				Log.d("json_Error", jpe.toString());

			}catch ( IOException | ServerDataException ioe)
			{
				throw ioe;

			}

            catch (Exception e) {
				throw new TimeOutException();
			}
        }


		return null;

	}public List<DelHour> getDeliveryHours(String action, String idZone, String idDay) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {

            ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();
			String idMember = app_context.getMemberInfo(null).idMember;

			try{
                // The day id precedes the zone, the reverse of the order in this method's own
                // parameters.
                String strListHours = proxy.getDeliveryHoursAction(action,idDay,idZone,app_context.getCurrentIdClub(),app_context.getKeyParamWSUserId(),idMember,"223",this.serverDeviceValue,app_context.getUserType());

                if (strListHours != null && !TextUtils.isEmpty(strListHours) && mMapper != null) {
                    ClubServerResponse<List<DelHour>> jsonResponse = mMapper.readValue(strListHours, new TypeReference<ClubServerResponse<List<DelHour>>>() {
                    });
                    if (jsonResponse != null && jsonResponse.status) {
                        return jsonResponse.data;
                    } else {

                        throw new ServerDataException(serverErrorResponse + " " + jsonResponse.message);
                }

            }
        }catch(JsonProcessingException jpe)
			{
				Log.d("json_Error", jpe.toString());

			}catch ( IOException | ServerDataException ioe)
			{
				throw ioe;

			}

               catch (Exception e) {
				throw new TimeOutException();
			}
        }

		return null;

	}public ClubServerResponse validateQRRestaurant(String action, String codClient, String qrCodeValue) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {

            ClubContext app_context = ((ClubApplication) gContext.getApplicationContext()).getContext();


			String user = app_context.getMemberInfo(null).idMember;
			try{

                String strServerResponse = proxy.getServerActionDeliveryQR(action,app_context.getKeyParamWSUserId(),user,codClient,qrCodeValue,app_context.getCurrentIdClub(),"223",this.serverDeviceValue,app_context.getUserType());


                if (strServerResponse != null && !TextUtils.isEmpty(strServerResponse) && mMapper != null) {
                    // The raw ClubServerResponse type leaves data untyped, so Jackson fills it
                    // with generic maps, lists or scalars as the JSON dictates.
                    ClubServerResponse jsonResponse = mMapper.readValue(strServerResponse, new TypeReference<ClubServerResponse>() {
                    });
                    if (jsonResponse != null && jsonResponse.status) {

						return jsonResponse;

					} else {
						throw new ServerDataException(serverErrorResponse + " " + jsonResponse.message);
					}

				}
			}catch(JsonProcessingException jpe)
			{
				Log.d("json_Error", jpe.toString());

			}catch ( IOException | ServerDataException ioe)
			{
				throw ioe;

			}
               catch (Exception e) {
				throw new TimeOutException();
			}
        }

		return null;

	}public ClubAdResponse getAdsClub(Activity currentActivity,String zone) throws IOException,ServerDataException, TimeOutException {


    if (currentActivity != null) {

        ClubContext app_context = ((ClubApplication) currentActivity.getApplication()).getContext();

		try{

            String ads= proxy.getServerMemberUserAction(this.serverActionAds,app_context.getCurrentIdClub(),app_context.getKeyParamWSUserId(),zone,"223",this.serverDeviceValue,app_context.getUserType());

            if (ads != null && !TextUtils.isEmpty(ads) && mMapper != null) {

				ClubServerResponse<List<ClubAdResponse>> listAds = mMapper.readValue(ads, new TypeReference<ClubServerResponse<List<ClubAdResponse>>>() {
                });

				// Status is checked first so a refusal always throws, even when data is also
				// present.
				if (!listAds.status) {

					throw new ServerDataException(serverErrorResponse+" "+listAds.message);
				}
				// A true status with a null or empty list returns null instead of throwing.
				if (listAds.data!=null && listAds.data.size()>0) {
                    return listAds.data.get(0);

				}


					}
        	}
		catch(JsonProcessingException jpe)
		{
			Log.d("json_Error", jpe.toString());

			}
    	catch ( IOException |ServerDataException ioe)
		{
			throw ioe;

		}

           catch (Exception e) {
				throw new TimeOutException();
			}

    }

		return null;

	}public List<ClubExchange> getClubesExchanges(Activity currentActivity,String idCustomer,String from,String to) throws IOException,ServerDataException, TimeOutException {


        if (currentActivity != null) {

            ClubContext app_context = ((ClubApplication) currentActivity.getApplication()).getContext();



            // Null bounds are sent as empty strings so the proxy always receives non-null values
            // for both.
            if (from == null) {
                from = "";
            }
            if (to == null)
                to = "";
			try{
                // Variable name aside, this holds the exchange club list JSON.
                String ads= proxy.getServerExchangesClubesAction(this.serverActionClubExchange,app_context.getCurrentIdClub(),idCustomer,from,to,"223",this.serverDeviceValue,app_context.getUserType());

                if (ads != null && !TextUtils.isEmpty(ads) && mMapper != null) {

					ClubServerResponse<List<ClubExchange>> listClubs = mMapper.readValue(ads, new TypeReference<ClubServerResponse<List<ClubExchange>>>() {
                    });

                    if (listClubs != null && listClubs.status) {

						return listClubs.data;
					}else{

						throw new ServerDataException(serverErrorResponse+" "+listClubs.message);
					}



				}
			}catch(JsonProcessingException jpe)
			{
				Log.d("json_Error", jpe.toString());

			}catch ( IOException | ServerDataException ioe)
			{
				throw ioe;

			}

               catch (Exception e) {
				throw new TimeOutException();
			}
        }

		return null;


	}public List<ClubExchangeStory> getExchangesMember(Activity currentActivity, String idCustomer) throws IOException,ServerDataException, TimeOutException {


        if (currentActivity != null) {

            ClubContext app_context = ((ClubApplication) currentActivity.getApplication()).getContext();


			try{

                String ads= proxy.getServerMemberAction(this.serverActionExchangeMember,app_context.getCurrentIdClub(),idCustomer,"223",this.serverDeviceValue,app_context.getUserType());

                if (ads != null && !TextUtils.isEmpty(ads) && mMapper != null) {

					ClubServerResponse<List<ClubExchangeStory>> listStories = mMapper.readValue(ads, new TypeReference<ClubServerResponse<List<ClubExchangeStory>>>() {
                    });

                    // A true status returns data even when null; a false status throws with the
                    // server message.
                    if (listStories != null && listStories.status) {

				    return listStories.data;
					}else{

						throw new ServerDataException(serverErrorResponse + " " + listStories.message);

				}

				}
			}catch(JsonProcessingException jpe)
			{
				Log.d("json_Error", jpe.toString());


			}
                catch (IOException e)
                {
                     throw e;


                }
    			catch (ServerDataException sde)
                {
                     throw sde;


               }

               catch (Exception e) {
				throw new TimeOutException();
			}
        }

		return null;


	}
}
