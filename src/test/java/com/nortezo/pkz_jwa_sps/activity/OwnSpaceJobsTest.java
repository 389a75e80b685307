/*
 * Robolectric tests that drive the owner's parking-space screens against the local test server
 * from the base class, with the owner's number passed to it. Helpers first set up server state
 * directly through ApiClient: applyFor creates spaces, share toggles their flag, and driverParks
 * produces paid orders. The screens are then started and clicked through. Each check reads either
 * the views or the server again through ownSpaces, so a screen action is confirmed by what the
 * server stored. driverParks switches the signed-in user to a driver and must end by signing the
 * owner back in, because every later call and screen acts as whoever is signed in.
 * TestSupport.idleUntil polls a condition for up to 5000 ms and is used wherever loading or upload
 * runs asynchronously.
 */
package com.nortezo.pkz_jwa_sps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Income;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.network.ParkingApi;
import com.nortezo.pkz_jwa_sps.requestBean.ApplyParkingRequest;
import com.nortezo.pkz_jwa_sps.requestBean.BookingOrderRequest;
import com.nortezo.pkz_jwa_sps.requestBean.OwnParkingRequest;
import com.nortezo.pkz_jwa_sps.requestBean.PaymentRequest;
import com.nortezo.pkz_jwa_sps.requestBean.SpaceRequest;
import com.nortezo.pkz_jwa_sps.view.PickerView;
import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Own parking spaces: apply, my spaces and their details, income, locks, deregistration, move-car records. */
@RunWith(RobolectricTestRunner.class)
public class OwnSpaceJobsTest extends TestSupport.FileProviderServerTest {

    /**
     * The owner's number is handed to the base class and reused by driverParks to sign the owner
     * back in after acting as a driver.
     */
    private static final String MOBILE = "13700137000";

    public OwnSpaceJobsTest() {
        super(MOBILE);
    }

    /**
     * Blocks on the first emission of the private-parkings query sent with an empty request and
     * returns its rows. Tests index the result by position, so they rely on the server keeping one
     * order across calls.
     */
    private List<OwnParking> ownSpaces() {
        return ApiClient.getInstance().queryPrivateParkings(new OwnParkingRequest()).blockingFirst().getData().getRows();
    }

    /** The signed-in user applies for the spaces of the civic-centre car park, rented all day. */
    private List<OwnParking> applyFor(String spaceNums) {
        // A fixed application for one named car park; spaceNums is a comma-separated list, so
        // "SMB107,SMB108" yields two own spaces.
        ApplyParkingRequest request = new ApplyParkingRequest();
        request.setCorporateName("张三");
        request.setParkingName("市民中心地下停车场");
        request.setSpaceNums(spaceNums);
        request.setParkingAddress("福田区福中三路");
        request.setRetalPeriod("0:0-23:59");
        request.setAttr1("a.jpg");
        request.setAttr2("b.jpg");
        request.setPhoto("c.jpg");
        // Asserting status 200 here makes a failed application fail at this point instead of later
        // as an empty or short space list.
        assertEquals(200, ApiClient.getInstance().applyPrivateParking(request).blockingFirst().getStatus());
        return ownSpaces();
    }

    /**
     * Writes the given enabled flag for one space through the freeze-audit call; it needs both the
     * car-park space id and the user-space id, and tests pass "y" to share.
     */
    private void share(OwnParking space, String flag) {
        SpaceRequest request = new SpaceRequest();
        request.setSpaceId(space.getSpaceId());
        request.setUserSpaceId(space.getId());
        request.setEnabledFlag(flag);
        assertEquals(200, ApiClient.getInstance().addFreezeAudit(request).blockingFirst().getStatus());
    }

    /** A driver books the shared space, parks for the minutes and pays from the wallet: the owner earns. */
    private void driverParks(String driver, String plate, OwnParking space, long minutes) {
        // From here on every ApiClient call carries the driver's identity, until the owner is
        // signed in again at the end.
        TestSupport.signIn(server, driver);
        ParkingApi api = ApiClient.getInstance();
        // The plate is registered first because the booking names it through setPlaId.
        api.addPlate(TestSupport.parts("carNo", plate, "type", "02", "enginNo", "E12345")).blockingFirst();
        BookingOrderRequest booking = new BookingOrderRequest();
        booking.setSpaceId(space.getSpaceId());
        booking.setParkingId(space.getParkingId());
        booking.setPlaId(plate);
        assertEquals(200, api.createReservation(booking).blockingFirst().getStatus());
        // The test server is told about arrival and departure by space number, with its clock
        // moved on by the given minutes in between, so the stay lasts that long.
        server.carArrives(space.getParkingSpace().getSpaceNum());
        server.passMinutes(minutes);
        server.carLeaves(space.getParkingSpace().getSpaceNum());
        // The wallet is topped up after the stay and before paying, so every balance payment below
        // can succeed.
        server.setBalance(driver, 500);
        String userId = server.userId(driver);
        // Pays every unpaid order on the first page (up to 10) of this driver; each payment must
        // return 200 or the helper fails.
        for (OrderDetail order : api.queryOrdersByStatus(1, 10, userId, "unpay").blockingFirst().getData().getRows()) {
            PaymentRequest payment = new PaymentRequest();
            payment.setOrderId(order.getOrderId());
            assertEquals(200, api.payBalance(payment).blockingFirst().getStatus());
        }
        // The owner is signed back in so the caller's following ownSpaces calls and screens see
        // the owner's data.
        TestSupport.signIn(server, MOBILE);
    }

    /** My spaces -> the first space's details, once its car park's spaces have loaded. */
    private OwnSpaceDetailActivity openDetails(int spaces) {
        OwnSpaceNUmActivity mine = TestSupport.start(OwnSpaceNUmActivity.class);
        // The first row exists only once the list has loaded, so the click waits until the adapter
        // holds the expected number of spaces.
        assertTrue(TestSupport.idleUntil(() -> mine.adapter.getItemCount() == spaces, 5000));
        TestSupport.row(mine.rvList, 0).performClick();
        OwnSpaceDetailActivity detail = TestSupport.startNext(OwnSpaceDetailActivity.class);
        // The detail screen loads its car park's spaces separately; waiting for parkingList to
        // reach the same count keeps later checks from reading a half-built page.
        assertTrue(TestSupport.idleUntil(() -> detail.parkingList.size() == spaces, 5000));
        return detail;
    }

    /** The camera takes a photo for the button; the form previews and uploads it. */
    private void takePhoto(ApplySpaceActivity apply, View button, BooleanSupplier uploaded) throws Exception {
        // The button click must start the camera for a result, which is read back from the shadow
        // activity right after.
        button.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written under szparking/img on external storage with the last path segment
        // of the requested output URI, which is where the form looks for it; a 400 by 300 image is
        // enough to preview and upload.
        TestSupport.writePhoto(new File(Environment.getExternalStorageDirectory(), "szparking/img/" + output.getLastPathSegment()), 400, 300);
        // Returning RESULT_OK with the same intent triggers the form's preview and upload; the
        // caller's predicate then tells when the upload has set its path.
        shadowOf(apply).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(TestSupport.idleUntil(uploaded, 5000));
    }

    @Test
    public void applyToShareSpace() throws Exception {
        // Camera and storage permissions are granted up front, so each photo button goes straight
        // to the camera, as takePhoto expects.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        OwnSpaceNUmActivity mine = TestSupport.start(OwnSpaceNUmActivity.class);
        // With no spaces yet, the list screen shows the no-space tip.
        assertTrue(TestSupport.texts(mine).contains(app.getString(R.string.tips_no_space)));
        mine.btnAdd.performClick();
        ApplySpaceActivity apply = TestSupport.startNext(ApplySpaceActivity.class);

        apply.edtName.setText("张三");
        apply.edtParking.setText("市民中心");
        apply.edtSpaceNum.setText("SMB107");
        apply.edtPlate.setText("粤B12345");
        apply.edtArea.setText("福田区福中三路");
        apply.edtAddress.setText("市民中心B1层");
        // Each of the three photo buttons fills its own path field; the form is not submitted
        // until all three uploads have finished.
        takePhoto(apply, apply.img1, () -> apply.imagePath1 != null);
        takePhoto(apply, apply.img2, () -> apply.imagePath2 != null);
        takePhoto(apply, apply.img3, () -> apply.imagePath3 != null);
        // The uploaded path must be a URL on the local test server's file store, with the server's
        // own port.
        assertTrue(apply.imagePath1, apply.imagePath1.startsWith("http://127.0.0.1:" + server.port() + "/img/oss/file/"));

        apply.tvTime.performClick();
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        // The picker's current values are read before confirming, so hours is whatever the picker
        // shows, joined as start hour:minute-end hour:minute.
        String hours = ((PickerView) picker.findViewById(R.id.pv_start_hour)).getTime() + ":"
                + ((PickerView) picker.findViewById(R.id.pv_start_minute)).getTime() + "-"
                + ((PickerView) picker.findViewById(R.id.pv_end_hour)).getTime() + ":"
                + ((PickerView) picker.findViewById(R.id.pv_end_minute)).getTime();
        picker.findViewById(R.id.img_confirm).performClick();
        // Confirming writes exactly that joined string into the time field.
        assertEquals(hours, apply.tvTime.getText().toString());
        apply.ckEdt1.performClick();
        apply.ckEdt3.performClick();
        apply.tvDescription.performClick();
        PopupWindow choices = shadowOf(app).getLatestPopupWindow();
        TextView first = choices.getContentView().findViewById(R.id.tv_description_1);
        first.performClick();
        // Choosing a description closes the popup and copies the chosen text into the field.
        assertFalse(choices.isShowing());
        assertEquals(first.getText().toString(), apply.tvDescription.getText().toString());

        apply.btnSubmit.performClick();
        // A successful submit shows the success toast and finishes the form.
        assertTrue(TestSupport.toastShows(app.getString(R.string.submit_success)));
        assertTrue(apply.isFinishing());
        List<OwnParking> spaces = ownSpaces();
        assertEquals(1, spaces.size());
        assertEquals("SMB107", spaces.get(0).getParkingSpace().getSpaceNum());
        // The server keeps begin and end separately, and joining them with "-" must give back the
        // string picked in the form.
        assertEquals(hours, spaces.get(0).getBeginDate() + "-" + spaces.get(0).getEndDate());
    }

    @Test
    public void mySpacesSwipeShareAndRentalTimes() {
        // Two spaces with only the second shared make the share switch differ between the two
        // pages.
        List<OwnParking> own = applyFor("SMB107,SMB108");
        share(own.get(1), "y");
        OwnSpaceDetailActivity detail = openDetails(2);
        assertEquals("市民中心地下停车场", detail.tvParking.getText().toString());
        // The total text counts the spaces, and llIndex holds one indicator per space: two here.
        assertEquals("共2个车位", detail.tvTotalSpace.getText().toString());
        assertEquals(2, detail.llIndex.getChildCount());
        // The first page shows the first space, which was not shared.
        assertFalse(detail.swIsopen.isChecked());

        // swiping shows the other space's share state, and back again leaves the first one unshared
        detail.rvUpdate.smoothScrollToPosition(1);
        // After the swipe the switch follows the shown space, which was shared.
        assertTrue(TestSupport.idleUntil(() -> detail.swIsopen.isChecked(), 5000));
        detail.rvUpdate.smoothScrollToPosition(0);
        assertTrue(TestSupport.idleUntil(() -> !detail.swIsopen.isChecked(), 5000));
        // An extra 500 ms of looper time lets any delayed work from the swipes run. The first
        // space still reading "n" and no dialog having opened show that switching pages never
        // toggles sharing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("n", ownSpaces().get(0).getEnabledFlag());
        assertNull(ShadowDialog.getLatestDialog());

        // share on at once; off after confirming
        detail.swIsopen.performClick();
        // Turning sharing on needs no confirmation; the server flag changes to "y".
        assertTrue(TestSupport.idleUntil(() -> "y".equals(ownSpaces().get(0).getEnabledFlag()), 5000));
        detail.swIsopen.performClick();
        // Turning it off instead opens a message dialog with the share tip, and only its confirm
        // button goes on.
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(dialog).contains(app.getString(R.string.tips_share_space)));
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(TestSupport.toastShows(app.getString(R.string.tips_examine_waiting)));
        // After confirming, the waiting-for-examination toast shows and the server flag is already
        // back to "n".
        assertEquals("n", ownSpaces().get(0).getEnabledFlag());

        // rental days and hours of the shown space
        View page = TestSupport.row(detail.rvUpdate, 0);
        // The saved period "1,2,3,4,5" shows that days 6 and 7 were checked on this page and these
        // clicks cleared them.
        page.findViewById(R.id.ck_item_space_detail_6).performClick();
        page.findViewById(R.id.ck_item_space_detail_7).performClick();
        page.findViewById(R.id.rl_item_space_detail_date).performClick();
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        String hours = ((PickerView) picker.findViewById(R.id.pv_start_hour)).getTime() + ":"
                + ((PickerView) picker.findViewById(R.id.pv_start_minute)).getTime() + "-"
                + ((PickerView) picker.findViewById(R.id.pv_end_hour)).getTime() + ":"
                + ((PickerView) picker.findViewById(R.id.pv_end_minute)).getTime();
        picker.findViewById(R.id.img_confirm).performClick();
        // The update button on the page saves that space's days and hours to the server.
        page.findViewById(R.id.tv_item_space_detail_update).performClick();
        assertTrue(TestSupport.toastShows(app.getString(R.string.update_success)));
        assertEquals("1,2,3,4,5", ownSpaces().get(0).getRentalPeriod());

        // A fresh pair of screens shows that the saved hours and days come back from the server,
        // not from the old views.
        OwnSpaceDetailActivity again = openDetails(2);
        View shown = TestSupport.row(again.rvUpdate, 0);
        assertEquals(hours, ((TextView) shown.findViewById(R.id.tv_item_space_detail_date)).getText().toString());
        assertTrue(((CheckBox) shown.findViewById(R.id.ck_item_space_detail_5)).isChecked());
        assertFalse(((CheckBox) shown.findViewById(R.id.ck_item_space_detail_6)).isChecked());
    }

    @Test
    public void incomePerSpace() {
        // Both spaces are shared so each driver can book one.
        List<OwnParking> own = applyFor("SMB107,SMB108");
        share(own.get(0), "y");
        share(own.get(1), "y");
        // Different stays on different spaces (90 and 180 minutes) give each space its own income
        // rows.
        driverParks("13700137001", "粤B11111", own.get(0), 90);
        driverParks("13700137002", "粤B22222", own.get(1), 180);
        // my spaces show this month's income of each space
        String month = ownSpaces().get(1).getAttr1();
        assertFalse(month, Double.parseDouble(month) == 0);
        OwnSpaceNUmActivity mine = TestSupport.start(OwnSpaceNUmActivity.class);
        assertTrue(TestSupport.idleUntil(() -> mine.adapter.getItemCount() == 2, 5000));
        // The second row of my spaces shows that same amount inside its monthly-charge text.
        assertTrue(TestSupport.texts(TestSupport.row(mine.rvList, 1)).contains("本月累计收费：" + month + "元"));

        OwnSpaceDetailActivity detail = openDetails(2);
        detail.tvIncome.performClick();
        OwnIncomeActivity income = TestSupport.startNext(OwnIncomeActivity.class);
        // One income row per paid stay, so two in all.
        assertTrue(TestSupport.idleUntil(() -> income.adapter.getItemCount() == 2, 5000));
        List<String> shown = TestSupport.texts(TestSupport.row(income.rvList, 0));
        // The first row is the stay of the second driver, on SMB108.
        assertTrue(shown.toString(), shown.contains("粤B22222") && shown.contains("SMB108"));

        // the search button picks one space
        TestSupport.waitClickGuard();
        // The toolbar's right button opens a popup listing the spaces to filter by.
        income.findViewById(R.id.toolbar_right).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView spaces = popup.getContentView().findViewById(R.id.rv_popview_space_list);
        // Picking the first space closes the popup and reloads the income for SMB107 alone,
        // leaving the first driver's single row.
        TestSupport.row(spaces, 0).performClick();
        assertFalse(popup.isShowing());
        assertTrue(TestSupport.idleUntil(() -> income.adapter.getItemCount() == 1, 5000));
        Income only = income.adapter.getItems().get(0);
        assertEquals("SMB107", only.getParkingSpace().getSpaceNum());
        assertEquals("粤B11111", only.getPlate().getCarNumber());
        // The row shows the order's real money after a "¥" sign.
        assertTrue(TestSupport.texts(TestSupport.row(income.rvList, 0)).contains("¥" + only.getRealMoney()));
    }

    @Test
    public void lockOpensAndCloses() {
        applyFor("SMB107");
        OwnSpaceDetailActivity detail = openDetails(1);
        detail.tvLock.performClick();
        OwnSpaceLockActivity locks = TestSupport.startNext(OwnSpaceLockActivity.class);
        TextView button = TestSupport.row(locks.rvList, 0).findViewById(R.id.btn_item_lock);
        // The button label and the space's lockl flag change together: a click on 关锁 leaves lockl
        // "n" and the label 开锁, and a click on that turns lockl back to "y".
        assertEquals("关锁", button.getText().toString());
        button.performClick();
        assertTrue(TestSupport.toastShows(app.getString(R.string.operation_success)));
        assertEquals("n", ownSpaces().get(0).getParkingSpace().getLockl());
        // The row is looked up again so the check reads the button as redrawn after the change.
        TextView opened = TestSupport.row(locks.rvList, 0).findViewById(R.id.btn_item_lock);
        assertEquals("开锁", opened.getText().toString());
        // Clearing the toasts keeps the second success check from being met by the first toast.
        ShadowToast.reset();
        opened.performClick();
        assertTrue(TestSupport.toastShows(app.getString(R.string.operation_success)));
        assertEquals("y", ownSpaces().get(0).getParkingSpace().getLockl());
        assertEquals("关锁", ((TextView) TestSupport.row(locks.rvList, 0).findViewById(R.id.btn_item_lock)).getText().toString());
    }

    /** Picks today in the date popup and the space (or "all" after the spaces) in the choice dialog. */
    private void pickDateAndSpace(SingOutOwnSpaceActivity signOut, int which) {
        signOut.rlDate.performClick();
        // The date popup is walked by position: the first child of its first child is the day that
        // gets picked.
        ViewGroup datePicker = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0).performClick();
        signOut.rlSpaceNum.performClick();
        // The space choice is an AlertDialog list: the spaces in order, then "all", so with two
        // spaces 1 picks SMB108 and 2 picks all.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item click passes a null view with position and id both set to which.
        choice.getListView().performItemClick(null, which, which);
    }

    @Test
    public void deregisterSpace() {
        applyFor("SMB107,SMB108");
        OwnSpaceDetailActivity detail = openDetails(2);
        detail.btnSignout.performClick();
        SingOutOwnSpaceActivity signOut = TestSupport.startNext(SingOutOwnSpaceActivity.class);
        signOut.btnSubmit.performClick();
        // Submitting with nothing picked is refused, and the date is checked first.
        assertEquals(app.getString(R.string.tips_select_date), ShadowToast.getTextOfLatestToast());
        pickDateAndSpace(signOut, 1);
        // The picked date is shown with a trailing 日.
        assertTrue(signOut.tvDate.getText().toString().endsWith("日"));
        assertEquals("SMB108", signOut.tvSpaceNum.getText().toString());
        signOut.btnSubmit.performClick();
        assertTrue(TestSupport.toastShows(app.getString(R.string.logoff_submitted_successfully)));
        assertTrue(signOut.isFinishing());

        // the same space again is refused with the server's word; "all" takes the rest
        SingOutOwnSpaceActivity again = TestSupport.start(SingOutOwnSpaceActivity.class, new Intent(signOut.getIntent()));
        pickDateAndSpace(again, 1);
        again.btnSubmit.performClick();
        // The server refuses a second deregistration of SMB108; its message is toasted and the
        // screen stays open.
        assertTrue(TestSupport.toastShows("该车位已提交注销申请"));
        assertFalse(again.isFinishing());
        pickDateAndSpace(again, 2);
        // Index 2, just after the two spaces, is the all choice.
        assertEquals(app.getString(R.string.all), again.tvSpaceNum.getText().toString());
        again.btnSubmit.performClick();
        assertTrue(TestSupport.toastShows(app.getString(R.string.logoff_submitted_successfully)));
        assertTrue(again.isFinishing());
    }

    @Test
    public void applyRefusesMissingFields() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ApplySpaceActivity apply = TestSupport.start(ApplySpaceActivity.class);
        // With an empty form the name check comes first.
        apply.btnSubmit.performClick();
        assertEquals(app.getString(R.string.tips_input_name), ShadowToast.getTextOfLatestToast());
        apply.edtName.setText("张三");
        // A car park the test server does not know lets every local check pass and leaves the
        // refusal to the server.
        apply.edtParking.setText("不存在的停车场");
        apply.edtSpaceNum.setText("SMB107");
        apply.edtPlate.setText("粤B12345");
        apply.edtArea.setText("福田区福中三路");
        apply.edtAddress.setText("B1层");
        takePhoto(apply, apply.img1, () -> apply.imagePath1 != null);
        takePhoto(apply, apply.img2, () -> apply.imagePath2 != null);
        // With two photos of three the identity-photo tip shows, so all three are required.
        apply.btnSubmit.performClick();
        assertEquals(app.getString(R.string.tips_upload_id_photo), ShadowToast.getTextOfLatestToast());
        takePhoto(apply, apply.img3, () -> apply.imagePath3 != null);
        apply.btnSubmit.performClick();
        // The lease hours are checked before the days.
        assertEquals(app.getString(R.string.tips_input_lease_period), ShadowToast.getTextOfLatestToast());
        apply.tvTime.performClick();
        // Confirming the picker as it opens is enough to set the hours.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.img_confirm).performClick();
        // a day checked and unchecked again is no day
        apply.ckEdt2.performClick();
        // The second click clears the day again, leaving no day checked.
        apply.ckEdt2.performClick();
        apply.btnSubmit.performClick();
        // The checked days are checked separately from the hours, with their own tip.
        assertEquals(app.getString(R.string.tips_input_lease_period_), ShadowToast.getTextOfLatestToast());
        apply.ckEdt2.performClick();
        apply.btnSubmit.performClick();
        // The description is the last local check.
        assertEquals(app.getString(R.string.tips_parking_space_description), ShadowToast.getTextOfLatestToast());
        apply.tvDescription.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_description_2).performClick();

        // the server knows no such car park: its word is shown and the form stays
        apply.btnSubmit.performClick();
        // The server's refusal is toasted, the form stays open and no space is created.
        assertTrue(TestSupport.toastShows("未找到该停车场"));
        assertFalse(apply.isFinishing());
        assertTrue(ownSpaces().isEmpty());
    }

    /** Lets the pull animations run (looper clock) until the list's refresh or load is over. */
    private static boolean settles(ApplyRecordActivity records) {
        // Each poll moves the looper clock on by 100 ms so the pull animations can finish; the
        // state going back to None means the refresh or load is over.
        return TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return records.viewRefresh.getState() == RefreshState.None;
        }, 5000);
    }

    @Test
    public void moveCarApplyRecordsRefresh() {
        ApplyRecordActivity records = TestSupport.start(ApplyRecordActivity.class);
        // The first load shows 11 records from the test server.
        assertEquals(11, records.adapter.getItemCount());
        // autoLoadMore returns true once it has started; the next page brings the list to 13.
        assertTrue(records.viewRefresh.autoLoadMore());
        assertTrue(TestSupport.idleUntil(() -> records.adapter.getItemCount() == 13, 5000));
        assertTrue(settles(records));
        // A refresh replaces the list with the server's current records, two of them; the looper
        // clock is moved on while waiting so the refresh can complete.
        assertTrue(records.viewRefresh.autoRefresh());
        assertTrue(TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return records.adapter.getItemCount() == 2;
        }, 5000));
        assertTrue(settles(records));
        // The second record's row shows its plate, its time and its notice type, in that order.
        assertEquals(List.of("粤B234567", "2019-08-21 15:15", "手机通知"), TestSupport.texts(TestSupport.row(records.recyclerView, 1)));
    }
}
