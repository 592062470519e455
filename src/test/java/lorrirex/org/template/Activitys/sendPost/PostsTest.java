/*
 * Tests the posts feed (PostsFragment inside mainActive), the single-post screen, the per-user
 * post list, and creating, editing, reporting and deleting posts against a shared BackendServer.
 * Posts are put straight on the server through server.social.run("add_post_user", …) with a
 * generated JPEG stored in server.store.images, and last() reads the newest post back. signedIn
 * writes the user into the app's temp preferences and starts FirstPageLoading; feed then opens the
 * posts tab. row() forces a layout, so Robolectric has view holders to click. New posts come
 * through MainShowPickerInsta from either the MediaStore gallery or a faked camera2 device, then
 * through CropImage and AddEdit_Post, and publish() checks what arrives on the server and in the
 * reloaded feed.
 */
package lorrirex.org.template.Activitys.sendPost;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.provider.MediaStore;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powermenu.PowerMenuItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import app.core.ui.utils.picker.simple.camera.base.SizeCollector;
import app.feed.ui.PostsFragment;
import backend.BackendServer;
import backend.SocialCommands;
import backend.Store;
import com.yoozcar.app.R;
import core.app.template.utils.imagepicker.commons.cameraview.legacy.CameraPreview;
import lorrirex.org.template.App;
import lorrirex.org.template.Activitys.FirstPageLoading;
import lorrirex.org.template.Activitys.mainActive;
import lorrirex.org.template.Utils.SelectImage.crop.CropImage;
import lorrirex.org.template.datas.ClassGetPost;
import start.AppRunner;
import start.CameraPicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.*;

/** The feed, one post, a user's posts, and a new post with its photo from the gallery or the camera. */
@RunWith(AppRunner.class)
public class PostsTest {

    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = server();
    }

    static Store.User writer(String mob, String city) {
        // Created with account type 1 and given a name and city, so its posts show in that city's
        // feed and the profile title reads "رضا کریمی".
        Store.User user = newAccount(server, mob, 1);
        user.name = "رضا";
        user.family = "کریمی";
        user.cityID = city;
        return user;
    }

    /** A post saved as the app saves one, with an uploaded image; its id. */
    static String post(Store.User by, String text) {
        // A random key keeps each post's image separate in server.store.images.
        String photo = java.util.UUID.randomUUID().toString();
        server.store.images.put(photo, jpeg());
        // The text is placed in the JSON unescaped, so it must not contain quotes or backslashes.
        server.social.run("add_post_user", "{\"id_post\":\"-9n-\",\"Main_Photo\":\"" + photo + "\",\"Details\":\"" + text + "\"}", by.key, new HashMap<>());
        // The id is read from the newest post on the server, so this relies on add_post_user
        // appending to the end of the posts list.
        return "" + last().id;
    }

    static SocialCommands.Post last() {
        return server.social.posts.get(server.social.posts.size() - 1);
    }

    static byte[] jpeg() {
        // A plain 300x200 red bitmap, compressed to JPEG at quality 90, is enough to serve as an
        // image for the server and the cropper.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    static mainActive signedIn(Store.User user) {
        // commit() writes at once, so FirstPageLoading, started on the next line, already finds
        // the signed-in user.
        temp().edit().putString("userjson", server.account.userJson(user)).putString("U_S_E_R", user.key).commit();
        return (mainActive) next(Robolectric.buildActivity(FirstPageLoading.class).setup().get(), WAIT);
    }

    /** The posts tab, once its first page is shown. */
    static PostsFragment feed(mainActive main) {
        clickText(main, "پست ها");
        // Waits both for the tab's fragment to exist and for its first page to arrive; later calls
        // read main.nearFragment directly.
        assertTrue(waitFor(() -> main.nearFragment != null && main.nearFragment.adapter.getItemCount() > 0, WAIT));
        return main.nearFragment;
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A 480x4000 measure and layout makes the RecyclerView bind rows under Robolectric;
        // without it, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks the item of the post's open menu. */
    static void menu(Activity screen, String item) {
        // The PowerMenu popup lives in its own window, so every window root of the activity is
        // searched for the menu's ListView.
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews()) {
            ListView list = root.findViewById(com.skydoves.powermenu.R.id.power_menu_listView);
            for (int i = 0; list != null && i < list.getCount(); i++) {
                if (((PowerMenuItem) list.getItemAtPosition(i)).getTitle().toString().equals(item)) {
                    list.performItemClick(list, i, i);
                    settle(300);
                    return;
                }
            }
        }
        // Reached only if no open window lists an item with this title.
        throw new AssertionError("no menu item " + item);
    }

    @Test
    public void feedPagesTheCityPostsAndLikes() {
        Store.User writer = writer("09129000101", "5");
        // A post from city 6, which must never appear in the city-5 feed checked below.
        post(writer("09129000102", "6"), "پستی از شهری دیگر");
        for (int i = 1; i <= 17; i++) {
            post(writer, "پست " + i);
        }
        Store.User me = newAccount(server, "09129000103", 0);
        me.cityID = "5";
        PostsFragment feed = feed(signedIn(me));
        RecyclerView list = feed.loader.recyclerView;
        // 17 matching posts, but the first page stops at 15, with the newest (post 17) first.
        assertEquals(15, feed.adapter.getItemCount());
        assertEquals("پست 17", feed.adapter.posts.get(0).Details);
        // Scrolling far past the end makes the feed load its next page, which brings in posts 2
        // and 1.
        list.scrollBy(0, 100000);
        assertTrue(waitFor(() -> feed.adapter.getItemCount() == 17, WAIT));
        for (ClassGetPost post : feed.adapter.posts) {
            assertEquals(writer.userID, post.userID);
        }

        View first = row(list, 0);
        assertEquals("۰ لایک", text(first, R.id.txtLikes));
        first.findViewById(R.id.btnLink).performClick();
        // The like button toggles: the first click raises the count to one and puts this user's id
        // in the post's likes on the server.
        assertTrue(waitFor(() -> text(row(list, 0), R.id.txtLikes).equals("۱ لایک"), WAIT));
        assertEquals(Arrays.asList(me.userID), new java.util.ArrayList<>(last().likes));
        // row() is called again because the row view can be rebound after the update; the second
        // click takes the like back.
        row(list, 0).findViewById(R.id.btnLink).performClick();
        assertTrue(waitFor(() -> text(row(list, 0), R.id.txtLikes).equals("۰ لایک"), WAIT));
        assertTrue(last().likes.isEmpty());
    }

    @Test
    public void aPostIsReportedAndShared() {
        Store.User writer = writer("09129000111", "7");
        String id = post(writer, "تعمیر گیربکس");
        Store.User me = newAccount(server, "09129000112", 0);
        me.cityID = "7";
        mainActive main = signedIn(me);
        RecyclerView list = feed(main).loader.recyclerView;
        row(list, 0).findViewById(R.id.menuOption).performClick();
        settle(300);
        menu(main, "اشتراک لینک استادکار");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Sharing starts a chooser, and the text is read from the Intent wrapped in it.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains(App.profileUrl + writer.imgPersonnel));

        row(list, 0).findViewById(R.id.menuOption).performClick();
        settle(300);
        menu(main, "گزارش");
        View form = root(dialogWith(R.id.layoutCheckBoxes));
        click(form, R.id.btnSend);
        // Sending without choosing a reason only shows a toast, and no report is stored.
        assertEquals("لطفا یکی از موارد را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        clickText(main, "تبلیغات و هرزنامه");
        click(form, R.id.btnSend);
        expectDialog("گزارش با موفقیت ارسال شد");
        SocialCommands.Report report = server.social.reports.get(server.social.reports.size() - 1);
        assertEquals(id, "" + report.postId);
        // Choosing this reason gives report type "2".
        assertEquals("2", report.type);
        assertEquals(me.userID, report.userID);
    }

    @Test
    public void ownPostsAreEditedWithTheirImageAndDeleted() {
        Store.User me = writer("09129000121", "8");
        post(me, "پست اول");
        String id = post(me, "پست دوم");
        String photo = last().photo;
        mainActive main = signedIn(me);
        PostsFragment feed = feed(main);
        row(feed.loader.recyclerView, 0).findViewById(R.id.menuOption).performClick();
        settle(300);
        menu(main, "ویرایش");
        AddEdit_Post edit = (AddEdit_Post) next(main, WAIT);
        assertEquals("پست دوم", edit.etText.getText().toString());
        // The image count is saved so the check below can show that editing without a new photo
        // uploads nothing.
        int images = server.store.images.size();
        type(root(edit), R.id.etText, "پست دوم، ویرایش شده");
        edit.getToolBar().textBtn.performClick();
        expectDialog("پست شما با موفقیت ویرایش شد");
        assertEquals("پست دوم، ویرایش شده", last().details);
        // Editing only the text keeps the same photo key.
        assertEquals(photo, last().photo);
        assertEquals(images, server.store.images.size());

        row(feed.loader.recyclerView, 0).findViewById(R.id.menuOption).performClick();
        settle(300);
        menu(main, "حذف");
        answer("واقعا میخوای این پست رو حذف کنی؟", "بله");
        answer("حذف پست با موفقیت انجام شد", "تایید");
        assertTrue(waitFor(() -> main.nearFragment.adapter.getItemCount() == 1, WAIT));
        // After the delete the feed reloads and only the other post remains.
        assertEquals("پست اول", main.nearFragment.adapter.posts.get(0).Details);
        // The reloaded feed's loader took the place of the first.
        assertEquals(1, main.nearFragment.getChildFragmentManager().getFragments().size());
        assertFalse(server.social.posts.stream().anyMatch(p -> id.equals("" + p.id)));
    }

    @Test
    public void aPostGoneMeanwhileIsNeitherDeletedNorEdited() {
        Store.User me = writer("09129000171", "13");
        String id = post(me, "پست رفته");
        mainActive main = signedIn(me);
        RecyclerView list = feed(main).loader.recyclerView;
        // Deleted from his other device.
        server.social.run("delete_post", id, me.key, new HashMap<>());
        row(list, 0).findViewById(R.id.menuOption).performClick();
        settle(300);
        menu(main, "حذف");
        answer("واقعا میخوای این پست رو حذف کنی؟", "بله");
        // Deleting a post that no longer exists ends in a failure dialog.
        answer("کاربرگرامی متاسفانه ثبت نشد", "تایید");
        row(list, 0).findViewById(R.id.menuOption).performClick();
        settle(300);
        menu(main, "ویرایش");
        AddEdit_Post edit = (AddEdit_Post) next(main, WAIT);
        edit.getToolBar().textBtn.performClick();
        expectDialog("کاربرگرامی متاسفانه اطلاعات شما نامعتبر است");
        // The failed edit must not bring the post back.
        assertTrue(server.social.posts.stream().noneMatch(p -> id.equals("" + p.id)));
    }

    @Test
    public void aLongPostOpensWhole() {
        Store.User me = writer("09129000131", "9");
        StringBuilder text = new StringBuilder();
        // Appends the phrase until the text is at least 200 characters, which is longer than the
        // feed shows.
        while (text.length() < 200) {
            text.append("متن بلند پست ");
        }
        post(me, text.toString());
        mainActive main = signedIn(me);
        View first = row(feed(main).loader.recyclerView, 0);
        // The feed shows the text cut to 152 characters, and txtMore opens the post whole.
        assertEquals(152, text(first, R.id.txtDetails).length());
        first.findViewById(R.id.txtMore).performClick();
        ShowSinglePost single = (ShowSinglePost) next(main, WAIT);
        assertTrue(waitFor(() -> single.getAdapter().getItemCount() == 1, WAIT));
        assertEquals(text.toString(), text(row(single.getFragment().recyclerView, 0), R.id.txtDetails));
    }

    @Test
    public void myPostsAndAnotherUsersPosts() {
        Store.User me = writer("09129000141", "10");
        Store.User other = writer("09129000142", "10");
        post(me, "مال من");
        post(other, "مال او ۱");
        String theirs = post(other, "مال او ۲");
        signedIn(me);
        ShowMyPosts mine = Robolectric.buildActivity(ShowMyPosts.class).setup().get();
        // With no extras the screen lists the signed-in user's own posts: one.
        assertTrue(waitFor(() -> mine.getAdapter().getItemCount() == 1, WAIT));
        mine.getToolBar().textBtn.performClick();
        // On the own list, the toolbar button opens the photo picker for a new post.
        assertEquals(MainShowPickerInsta.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowMyPosts.class)
                .putExtra("id", "" + other.userID).putExtra("title", "رضا کریمی");
        ShowMyPosts his = Robolectric.buildActivity(ShowMyPosts.class, intent).setup().get();
        assertTrue(waitFor(() -> his.getAdapter().getItemCount() == 2, WAIT));
        assertEquals("پست های رضا کریمی", his.getToolBar().textTitle.getText().toString());
        row(his.getFragment().recyclerView, 0).performClick();
        ShowSinglePost single = (ShowSinglePost) next(his, WAIT);
        // Row 0 is the newer of the two, so the single post opened is the second one posted.
        assertEquals(theirs, single.postId);
    }

    /** Crops the picker's photo and opens the new post with it. */
    static AddEdit_Post cropAndOpen(MainShowPickerInsta picker) {
        // The picker has started CropImage; that Intent is run here by hand, and its result is
        // sent back to the picker.
        Intent cropping = shadowOf(picker).getNextStartedActivity();
        CropImage crop = Robolectric.buildActivity(CropImage.class, cropping).setup().get();
        click(root(crop), R.id.btnCropSave);
        // receiveResult passes the crop's result code and Intent to the picker, just as the system
        // would after CropImage finishes.
        shadowOf(picker).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        return (AddEdit_Post) next(picker, WAIT);
    }

    /** Sends the new post and checks that the feed shows it with its uploaded photo. */
    static void publish(AddEdit_Post post, Store.User me) {
        // 1001 characters, one past the limit named in the message, so sending is refused.
        char[] tooLong = new char[1001];
        Arrays.fill(tooLong, 'x');
        type(root(post), R.id.etText, new String(tooLong));
        post.getToolBar().textBtn.performClick();
        answer("تعداد کارکترهای متن بایست کمتر از 1000 کارکتر باشد", "تایید");
        // Counted after the refused try, so the +1 below shows that only the valid post was
        // stored.
        int posts = server.social.posts.size();
        type(root(post), R.id.etText, "پست تازه");
        post.getToolBar().textBtn.performClick();
        answer("پست شما با موفقیت ارسال شد", "تایید");
        assertEquals(posts + 1, server.social.posts.size());
        SocialCommands.Post saved = last();
        assertEquals("پست تازه", saved.details);
        assertEquals(me.userID, saved.userID);
        // The uploaded photo must exist in the image store and hold at least one byte.
        assertTrue(server.store.images.get(saved.photo).length > 0);
        // After sending, AddEdit_Post goes on to mainActive, and its feed shows the new post first
        // with the same photo key.
        assertEquals(saved.photo, feed((mainActive) next(post, WAIT)).adapter.posts.get(0).Main_Photo);
    }

    @Test
    public void aNewPostFromTheGallery() throws IOException {
        Store.User me = writer("09129000151", "11");
        signedIn(me);
        // A photo on the device.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "car.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting the row gives the image a path in MediaStore.Images.Media.DATA; the bytes are
        // written to that file below.
        android.net.Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            // The parent folders may not exist yet, so they are created before the file is opened.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(jpeg());
            }
        }
        MainShowPickerInsta picker = Robolectric.buildActivity(MainShowPickerInsta.class).setup().get();
        // The gallery lists exactly the one image written above.
        assertEquals(1, picker.galleryPicker.adapter.getItemCount());
        picker.getToolBar().textBtn.performClick();
        publish(cropAndOpen(picker), me);
    }

    @Test
    @Config(shadows = CameraPicture.class)
    public void aNewPostFromTheCamera() {
        Store.User me = writer("09129000161", "12");
        signedIn(me);
        // The device's back camera.
        CameraCharacteristics info = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = Shadow.extract(info);
        // A back-facing lens, so the picker finds a camera to open.
        camera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // 0x21: the camera's JPEG (BLOB) format.
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(640, 480)).addOutputSize(new Size(640, 480)).build());
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE)).addCamera("0", info);

        MainShowPickerInsta picker = Robolectric.buildActivity(MainShowPickerInsta.class).setup().get();
        clickText(picker, "دوربین");
        SizeCollector controller = (SizeCollector) picker.photoCapture.mCameraPhotoView.controller;
        // The camera opens asynchronously, so the test waits before touching the preview.
        assertTrue(waitFor(() -> controller.camera != null, WAIT));
        // The preview's surface comes.
        SurfaceHolder holder = ((CameraPreview) controller.preview).surfaceView.getHolder();
        // Robolectric never creates a real surface, so each registered callback is told that the
        // surface was created and is 480x640.
        for (SurfaceHolder.Callback callback : shadowOf(((CameraPreview) controller.preview).surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 480, 640);
        }
        // The capture session exists only after the surface is ready, and taking a photo before
        // that point could not proceed.
        assertTrue(waitFor(() -> controller.captureSession != null, WAIT));
        click(picker.photoCapture.getView(), R.id.mBtnTakePhoto);
        // The camera delivers its JPEG.
        CameraPicture.jpeg = jpeg();
        // Locking and posting a canvas on the ImageReader's surface is what produces the frame
        // delivered to the reader.
        Canvas frame = controller.imageReader.getSurface().lockCanvas(null);
        controller.imageReader.getSurface().unlockCanvasAndPost(frame);
        settle(300);
        publish(cropAndOpen(picker), me);
    }
}
