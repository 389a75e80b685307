/*
 * Declares the HTTP endpoints of the parking server as a Retrofit service. ApiClient builds the
 * implementation with a base URL made of the stored server address plus "api/YOUR_APP_ID/", so
 * each relative path here is resolved below that prefix. Every method returns an RxJava
 * Observable, and all but requestAuthToken expect a BaseResponseData envelope, which ApiObserver
 * unwraps by its status. Multipart methods send each PartMap entry as a form part named by its
 * key. @Body arguments are written as JSON by ApiClient's Gson, which keeps null fields and
 * formats dates as yyyy-MM-dd HH:mm:ss. A request is made only when its Observable is subscribed.
 */
package com.nortezo.pkz_jwa_sps.network;

import com.nortezo.pkz_jwa_sps.ResponseBean.APPUse;
import com.nortezo.pkz_jwa_sps.ResponseBean.Area;
import com.nortezo.pkz_jwa_sps.ResponseBean.AutoToken;
import com.nortezo.pkz_jwa_sps.ResponseBean.BanlacePayment;
import com.nortezo.pkz_jwa_sps.ResponseBean.DeductionBean;
import com.nortezo.pkz_jwa_sps.ResponseBean.IllegalBean;
import com.nortezo.pkz_jwa_sps.ResponseBean.Income;
import com.nortezo.pkz_jwa_sps.ResponseBean.LimitRowCity;
import com.nortezo.pkz_jwa_sps.ResponseBean.MessageRes;
import com.nortezo.pkz_jwa_sps.ResponseBean.MonthCard;
import com.nortezo.pkz_jwa_sps.ResponseBean.MonthCardPrice;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingConsultingData;
import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingInfo;
import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingSpace;
import com.nortezo.pkz_jwa_sps.ResponseBean.PayBackResult;
import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.ResponseBean.SearchCar;
import com.nortezo.pkz_jwa_sps.ResponseBean.UpdataUserRequest;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.ResponseBean.VIPDeposit;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseResponseData;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.PageData;
import com.nortezo.pkz_jwa_sps.requestBean.AppealRequest;
import com.nortezo.pkz_jwa_sps.requestBean.ApplyParkingRequest;
import com.nortezo.pkz_jwa_sps.requestBean.BackRequest;
import com.nortezo.pkz_jwa_sps.requestBean.BookingOrderRequest;
import com.nortezo.pkz_jwa_sps.requestBean.CancelBookRequest;
import com.nortezo.pkz_jwa_sps.requestBean.FeedBack;
import com.nortezo.pkz_jwa_sps.requestBean.NearByParkingRequest;
import com.nortezo.pkz_jwa_sps.requestBean.OwnParkingRequest;
import com.nortezo.pkz_jwa_sps.requestBean.PayMonthCardRequest;
import com.nortezo.pkz_jwa_sps.requestBean.PaymentRequest;
import com.nortezo.pkz_jwa_sps.requestBean.RechargeRequest;
import com.nortezo.pkz_jwa_sps.requestBean.RoadOrderRequest;
import com.nortezo.pkz_jwa_sps.requestBean.SpaceNumRequest;
import com.nortezo.pkz_jwa_sps.requestBean.SpaceRequest;
import com.nortezo.pkz_jwa_sps.requestBean.UpdateOwnParkingRequest;
import com.nortezo.pkz_jwa_sps.requestBean.UploadPlateNumRequest;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ParkingApi {


    // ======================= 用户认证与密码管理 =======================
    @Multipart
    @POST("app/oauth/token")
    Observable<Response<AutoToken>> requestAuthToken(@PartMap Map<String, RequestBody> nv);

    @Multipart
    @POST("app/appUser/getSmsCode")
    Observable<BaseResponseData<String>> getSmsCode(@PartMap Map<String, RequestBody> nv);

    /**
     * With data typed as Object, Gson reads whatever JSON the server puts there into maps, lists,
     * strings, numbers as Double, or null, so no fixed response class is needed. The same holds
     * for each Object response below.
     */
    @Multipart
    @POST("app/appUser/changePassword")
    Observable<BaseResponseData<Object>> changePassword(@PartMap Map<String, RequestBody> nv);

    @Multipart
    @POST("app/appUser/changeMobile")
    Observable<BaseResponseData<Object>> changeMobile(@PartMap Map<String, RequestBody> nv);

    @Multipart
    @POST("app/appUser/settingPassword")
    Observable<BaseResponseData<Object>> setPassword(@PartMap Map<String, RequestBody> nv);

    // ======================= 用户信息 =======================
    @PUT("parking/appUser/id")
    Observable<BaseResponseData<UserInfo>> updateUserInfo(@Body UpdataUserRequest updataUserRequest);

    /**
     * userId is URL-encoded into the {userId} segment, so a "/" in it becomes %2F and stays inside
     * that one segment.
     */
    @GET("parking/appUser/{userId}")
    Observable<BaseResponseData<UserInfo>> getUserInfo(@Path("userId") String userId);

    // ======================= 车牌管理 =======================
    @Multipart
    @POST("parking/plate/addPlate")
    Observable<BaseResponseData<Object>> addPlate(@PartMap Map<String, RequestBody> nv);

    /**
     * The PlateNum body is sent as JSON; the reply carries a BaseDataList of plates rather than a
     * single plate.
     */
    @PUT("parking/plate/update")
    Observable<BaseResponseData<BaseDataList<PlateNum>>> updatePlate(@Body PlateNum plateNum);

    /**
     * A POST without parameters; Retrofit sends it with an empty request body.
     */
    @POST("parking/plate/queryCityList")
    Observable<BaseResponseData<com.alibaba.fastjson.JSONArray>> queryCityList();

    @Multipart
    @POST("parking/plate/qureyCityLimitRow")
    Observable<BaseResponseData<LimitRowCity>> queryCityLimitRows(@PartMap Map<String, RequestBody> nv);

    @Multipart
    @POST("parking/plate/scoreDeductionInquiry")
    Observable<BaseResponseData<DeductionBean>> queryScoreDeduction(@PartMap Map<String, RequestBody> nv);

    @Multipart
    @POST("parking/plate/recordsOfViolations")
    Observable<BaseResponseData<IllegalBean>> queryViolations(@PartMap Map<String, RequestBody> nv);

    /**
     * The path from the server's root replaces the base URL's path for this call only. The
     * interceptors added in ApiClient still run. Each list element is sent as its own part, in
     * list order.
     */
    @Multipart
    @POST("/img/oss/upload")
    Observable<BaseResponseData<String>> uploadImage(@Part List<MultipartBody.Part> partList);

    /**
     * A null userId is dropped from the query string, while page and limit, being int, are always
     * sent. For example, page 1, limit 10 and userId "u1" give ?page=1&limit=10&userId=u1.
     */
    @GET("parking/plate/page")
    Observable<BaseResponseData<BaseDataList<PlateNum>>> getPlatePage(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("userId") String userId
    );

    /**
     * Posts the UploadPlateNumRequest as a JSON body rather than as multipart form fields.
     */
    @POST("parking/plateAuditRecord")
    Observable<BaseResponseData<Object>> uploadPlateAudit(@Body UploadPlateNumRequest request);

    // ======================= 车位管理 =======================
    @GET("parking/parkingSpace/queryLicensePlateBySpace")
    Observable<BaseResponseData<ParkingInfo>> getLicensePlateBySpace(@Query("plateNumber") String plateNumber);

    /**
     * Coordinates are taken as strings and sent exactly as the caller formats them, with no
     * numeric conversion.
     */
    @GET("parking/parkingSpace/oneClickReservation")
    Observable<BaseResponseData<PageData>> oneClickReservation(
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("type") String type
    );

    /**
     * Fetches a single space by POSTing the SpaceNumRequest as JSON instead of passing the number
     * in the URL.
     */
    @POST("parking/parkingSpace/one")
    Observable<BaseResponseData<ParkingSpace>> getParkingSpace(@Body SpaceNumRequest spaceNumRequest);

    @Multipart
    @POST("parking/parkingSpace/queryRoadSpaceInfo")
    Observable<BaseResponseData<ParkingInfo>> queryRoadSpaceInfo(@PartMap Map<String, RequestBody> nv);

    /**
     * A GET that sets the lock state. All three values travel in the query string in parameter
     * order, and any null one is left out.
     */
    @GET("parking/dev/oprateCarLock")
    Observable<BaseResponseData<Object>> operateCarLock(
            @Query("lockStatus") String lockStatus,
            @Query("spaceId") String spaceId,
            @Query("userId") String userId
    );

    // ======================= 路边和私有车位 =======================
    @POST("parking/parking/queryNearbyParking")
    Observable<BaseResponseData<BaseDataList<Parking>>> queryNearbyParking(@Body NearByParkingRequest request);

    /**
     * "pid" is a literal path segment, not a placeholder, so no argument is substituted into it.
     */
    @PUT("parking/userParkingSpace/pid")
    Observable<BaseResponseData<Object>> updateOwnParking(@Body UpdateOwnParkingRequest request);

    /**
     * Although it only reads data, it sends its filters as a JSON body in a POST.
     */
    @POST("parking/parkingOrdersOS/queryPrivateUserAndParking")
    Observable<BaseResponseData<BaseDataList<OwnParking>>> queryPrivateParkings(@Body OwnParkingRequest request);

    @POST("parking/privateLotAuditRecord")
    Observable<BaseResponseData<Object>> applyPrivateParking(@Body ApplyParkingRequest applyParkingRequest);

    // ======================= 停车记录 =======================
    @GET("parking/userMoncards/queryMonthCardByUserId")
    Observable<BaseResponseData<BaseDataList<MonthCard>>> getUserMonthCards(@Query("userId") String userId);

    /**
     * Query order follows parameter order, so limit comes before page here, unlike the other paged
     * calls.
     */
    @GET("parking/parkingOrdersOS/queryPrivateUserSpaceOrder")
    Observable<BaseResponseData<BaseDataList<Income>>> querySpaceIncome(
            @Query("limit") int limit,
            @Query("page") int page,
            @Query("spaceId") String spaceId
    );

    /**
     * enabledFlag is a string, so a null leaves that filter out of the query instead of sending a
     * default.
     */
    @GET("parking/parkingAdvisory/page")
    Observable<BaseResponseData<BaseDataList<ParkingConsultingData>>> getParkingAdvisoryPage(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("enabledFlag") String enabledFlag
    );

    /**
     * Same endpoint as queryOrdersByStatusAndType; this form never sends orderType, and a null
     * status also drops orderStatus.
     */
    @GET("parking/parkingOrders/queryByOrderStatus")
    Observable<BaseResponseData<BaseDataList<OrderDetail>>> queryOrdersByStatus(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("userId") String userId,
            @Query("orderStatus") String status
    );

    /**
     * Adds orderType to the same query; a null orderType yields the same request as
     * queryOrdersByStatus.
     */
    @GET("parking/parkingOrders/queryByOrderStatus")
    Observable<BaseResponseData<BaseDataList<OrderDetail>>> queryOrdersByStatusAndType(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("userId") String userId,
            @Query("orderStatus") String status,
            @Query("orderType") String orderType
    );

    /**
     * Sends no paging values, so the page size is whatever the server applies.
     */
    @GET("parking/parkingOrdersRS/appOrderPage")
    Observable<BaseResponseData<BaseDataList<OrderDetail>>> getAppOrderPage(
            @Query("userId") String userId,
            @Query("orderStatus") String status
    );

    // ======================= 车位预定与支付 =======================
    @GET("parking/reservatRecord/queryReserverAndParking")
    Observable<BaseResponseData<OrderDetail>> queryReservation(
            @Query("userId") String userId,
            @Query("reservatState") String reservatState
    );

    /**
     * Either filter can be null to leave it out of the query.
     */
    @GET("parking/parking/queryMonthlyCardByParking")
    Observable<BaseResponseData<BaseDataList<Parking>>> getMonthlyCardParkings(
            @Query("parkingType") String parkingType,
            @Query("parkingName") String parkingName
    );

    /**
     * Only the name filter is sent; paging is left to the server's defaults.
     */
    @GET("parking/parking/page")
    Observable<BaseResponseData<BaseDataList<Parking>>> searchParkingByName(@Query("parkingName") String parkingName);

    /**
     * areaId fills the {areaId} segment and is URL-encoded like userId above.
     */
    @GET("parking/parkingArea/{areaId}")
    Observable<BaseResponseData<Area>> getParkingArea(@Path("areaId") String areaId);

    /**
     * Takes no parameters; the reply's data is a BaseDataList of APPUse entries.
     */
    @GET("parking/instructions/page")
    Observable<BaseResponseData<BaseDataList<APPUse>>> getInstructionsPage();

    // ======================= 用户账户和设置 =======================
    @GET("dict/dictValue/type/parking_config")
    Observable<BaseResponseData<BaseDataList<VIPDeposit>>> getParkingConfig();

    /**
     * Uses the same page, limit and userId query pattern as getPlatePage.
     */
    @GET("parking/userMessage/page")
    Observable<BaseResponseData<BaseDataList<MessageRes>>> getUserMessagePage(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("userId") String userId
    );

    // ======================= 费用计算 =======================
    @GET("charge/chargeRulesType/queryByIdAndParkingId")
    Observable<BaseResponseData<List<MonthCardPrice>>> getMonthCardPrices(
            @Query("parkingId") String parkingId,
            @Query("chargeRuleId") String chargeRuleId,
            @Query("carType") String carType
    );

    // ======================= 订单相关 =======================
    @GET("charge/chargeRulesType/queryCostByIdAndParkingId")
    Observable<BaseResponseData<Object>> queryChargeCost(
            @Query("chargeRuleType") int chargeRuleType,
            @Query("parkingId") String parkingId,
            @Query("carType") String carType,
            @Query("beginDate") String beginDate,
            @Query("endDate") String endDate,
            @Query("type") String type,
            @Query("orderNum") String orderNum
    );

    // 完整地址由调用方传入
    @GET("{url}")
    Observable<BaseResponseData<SearchCar>> searchCar(@Path(encoded = true, value = "url") String url,
            @Query("spaceId") String spaceId);

    /**
     * Each POST from here on sends its request object as a JSON body through ApiClient's Gson,
     * with null fields written as null rather than omitted.
     */
    @POST("parking/parkingOrdersRS/placeOrder")
    Observable<BaseResponseData<Object>> placeRoadOrder(@Body RoadOrderRequest request);

    @POST("parking/parkingOrdersOS/placeVipReservatOrder")
    Observable<BaseResponseData<Object>> placeVipReservation(@Body BookingOrderRequest request);

    @POST("parking/userMessageRs")
    Observable<BaseResponseData<Object>> submitAppeal(@Body AppealRequest appealRequest);

    @POST("parking/parkingOrders/vip_refund")
    Observable<BaseResponseData<Object>> refundVipOrder(@Body BackRequest backRequest);

    @POST("parking/userFeedback")
    Observable<BaseResponseData<Object>> submitFeedback(@Body FeedBack feedBack);

    @POST("parking/parkingOrdersOS/buyMonthCard")
    Observable<BaseResponseData<Object>> buyMonthCard(@Body PayMonthCardRequest payMonthCardRequest);

    /**
     * This and addFreezeAudit take the same SpaceRequest body and differ only in their endpoint
     * path.
     */
    @POST("parking/cancellationAuditRecords/addCancellationAuditRecords")
    Observable<BaseResponseData<Object>> addCancellationAudit(@Body SpaceRequest spaceRequest);

    @POST("parking/freezeAuditRecords/addFreezeAudit")
    Observable<BaseResponseData<Object>> addFreezeAudit(@Body SpaceRequest spaceRequest);

    /**
     * Unlike most POSTs here, this and rechargeAccount return a typed result in data instead of
     * Object.
     */
    @POST("parking/parkingOrdersRS/appBanlacePayment")
    Observable<BaseResponseData<BanlacePayment>> payBalance(@Body PaymentRequest paymentRequest);

    @POST("parking/parkingOrders/recharge")
    Observable<BaseResponseData<PayBackResult>> rechargeAccount(@Body RechargeRequest rechargeRequest);

    /**
     * Shares BookingOrderRequest with placeVipReservation but posts it to a different endpoint.
     */
    @POST("parking/reservatRecord")
    Observable<BaseResponseData<Object>> createReservation(@Body BookingOrderRequest bookingOrderRequest);

    /**
     * The second argument, named reservatState, fills {id} in the path; the CancelBookRequest is
     * sent as the JSON body of the PUT.
     */
    @PUT("parking/reservatRecord/{id}")
    Observable<BaseResponseData<Object>> cancelReservation(@Body CancelBookRequest cancelBookRequest, @Path("id") String reservatState);

}
