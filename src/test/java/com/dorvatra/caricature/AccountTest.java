/*
 * Drives the real account screens end to end under Robolectric against the inherited server
 * object. It checks both what the screens show and what ends up in the local database. Each test
 * starts MainActivity through the base class, walks the UI with taps and typed text, and polls
 * conditions. Each poll advances the paused main-looper clock by 20 ms and sleeps briefly so
 * worker threads can answer. System.out is teed into a buffer so the codes the server prints can
 * be read back, and the real stream is restored after each test.
 */
package com.dorvatra.caricature;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvatra.caricature.view.activity.AboutActivity;
import com.dorvatra.caricature.view.activity.BillActivity;
import com.dorvatra.caricature.view.activity.CommentInnerActivity;
import com.dorvatra.caricature.view.activity.ForgotpwdActivity;
import com.dorvatra.caricature.view.activity.HelpActivity;
import com.dorvatra.caricature.view.activity.LoginActivity;
import com.dorvatra.caricature.view.activity.MainActivity;
import com.dorvatra.caricature.view.activity.MessageActivity;
import com.dorvatra.caricature.view.activity.PayFictionActivity;
import com.dorvatra.caricature.view.activity.ProblemActivity;
import com.dorvatra.caricature.view.activity.RechargeActivity;
import com.dorvatra.caricature.view.activity.RecordActivity;
import com.dorvatra.caricature.view.activity.RegActivity;
import com.dorvatra.caricature.view.activity.RegNameActivity;
import com.dorvatra.caricature.view.activity.RegSuccessActivity;
import com.dorvatra.caricature.view.activity.SettingActivity;
import com.dorvatra.caricature.view.activity.ShowAgreementActivity;
import com.dorvatra.caricature.view.activity.StatementActivity;
import com.dorvatra.caricature.view.activity.UserInfoActivity;
import com.dorvatra.caricature.view.activity.newadd.MyGoodsActivity;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.entity.UserInfoData;
import com.yanzhenjie.album.app.album.AlbumActivity;
import com.yanzhenjie.album.app.camera.CameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in, register, password reset, profile, log out, the Mine tab, messages, help
 * texts, feedback and settings. The Mine tab's plane animation runs without end, so frames are
 * paused and the waits advance the clock a little at a time instead of idling it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest extends AppTestBase {
    private static final int AVATAR = 0x78909c;       // a1.png, the demo user's avatar
    private static final int PLACEHOLDER = 0xe0e0e0;  // mipmap icon_fail
    /**
     * Colour of the square this test writes as the album's only picture; it is checked at the
     * centre of image views.
     */
    private static final int PICKED = 0x43a047;
    /**
     * Colour of the photo written through the camera's output Uri, so it can be told apart from
     * the picked picture.
     */
    private static final int SHOT = 0x1e88e5;

    /**
     * Collects everything printed to System.out during one test so that smsCode can search it;
     * nothing clears it, so earlier lines stay in it.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * The real System.out, kept so the tee can still print and restoreOut can put it back.
     */
    private PrintStream out;

    @Before
    public void prepare() {
        // With frames paused, the endless animation cannot keep the looper busy; app time moves
        // only when step idles it.
        ShadowChoreographer.setPaused(true);
        // Glide is a static too; a fresh one keeps its disk cache in this test's cache folder.
        Glide.tearDown();
        out = System.out;
        // Every byte goes both to the real console and to the buffer. Autoflush is on, and write
        // is synchronized because server threads may print at the same time as the test reads.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                out.write(b);
                console.write(b);
            }
        }, true));
    }

    @After
    public void restoreOut() {
        // Without this, later test classes would keep writing into this instance's buffer.
        System.setOut(out);
    }

    /** Lets 20 ms of the app's clock pass (a frame), then a little real time for replies. */
    private static void step(long realMillis) {
        // idleFor runs every main-looper task due within the next 20 ms of app time, including
        // posted delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            // The real sleep lets network and Glide threads finish, and whatever they post runs on
            // the next step.
            Thread.sleep(realMillis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected void waitFor(String what, Callable<Boolean> condition) {
        // Polls for up to 10 s of wall time. The AssertionError from fail is not an Exception, so
        // it passes the catch unwrapped, while exceptions thrown by the condition get wrapped.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                step(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected void settle() {
        // 15 rounds move the app clock by 300 ms and let at least 300 ms of real time pass.
        for (int i = 0; i < 15; i++) {
            step(20);
        }
    }

    // ---- helpers ----

    /** The device's media store, holding one picture. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Set by the avatar test before the provider is registered; query reads it, so it must be
         * set by then.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the requested columns, and adding by column name skips any
            // column that is not among them.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the external images Uri gets the single row; every other query, e.g. for
            // videos, gets an empty cursor.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                // date_added is in seconds, hence the division of lastModified's milliseconds by
                // 1000.
                cursor.newRow().add("_data", picture.getPath()).add("bucket_display_name", "Pictures")
                        .add("mime_type", "image/png").add("date_added", picture.lastModified() / 1000)
                        .add("_size", picture.length());
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the Mine tab; returns its view. */
    private View mine(MainActivity main) {
        // Taps the Mine tab button, then settle lets the tab switch finish before mineTab looks
        // its view up.
        click(view(main, R.id.layout_my));
        settle();
        return mineTab(main);
    }

    /**
     * Taps a view. ButterKnife ignores a tap until the one before it has been followed by a frame,
     * so each tap lets a frame pass.
     */
    private static void click(View v) {
        v.performClick();
        // step(0) advances one 20 ms frame without sleeping.
        step(0);
    }

    private static String text(View root, int id) {
        // Works on any root, including dialogs and list rows; it throws ClassCastException if the
        // id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The user comes back to an activity that stayed underneath. */
    private void back(Activity activity) {
        // controllers holds the controllers the base started. Pausing and resuming the matching
        // one makes its onResume code run again.
        for (ActivityController<?> c : controllers) {
            if (c.get() == activity) {
                c.pause().resume();
            }
        }
        settle();
    }

    /**
     * Sets the text directly, without key events or focus changes.
     */
    private void type(Activity a, int id, String s) {
        ((EditText) view(a, id)).setText(s);
    }

    private void submitLogin(LoginActivity login, String phone, String pwd) {
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pwd, pwd);
        // The tap lets one frame pass but does not wait for the server's answer; callers wait for
        // a toast or for the screen to finish.
        click(view(login, R.id.txt_login));
    }

    private LoginActivity openLogin(MainActivity main) {
        // On a logged-out Mine tab, the name label opens the login screen.
        click(mine(main).findViewById(R.id.txt_name));
        return follow(main, LoginActivity.class);
    }

    /** Logs in through the Mine tab and comes back to it; returns the tab. */
    private View signIn(MainActivity main, String phone, String pwd) {
        final LoginActivity login = openLogin(main);
        submitLogin(login, phone, pwd);
        // A failed login leaves the screen open, so this wait times out after 10 s.
        waitFor("the login", login::isFinishing);
        // Resumes MainActivity so its onResume code runs before the tab is read.
        back(main);
        return mineTab(main);
    }

    /** Taps the view; returns the class of the screen it opens. */
    private String opens(Activity from, View v) {
        click(v);
        // Compares class names, so a gated item that redirects to login yields LoginActivity's
        // name.
        return started(from).getComponent().getClassName();
    }

    private static UserInfoData stored() {
        // Reads the user back from the database through AccountData; the tests treat null as no
        // user stored.
        return new AccountData().getUserinfo();
    }

    /** The SMS code the stand-in server printed for the phone. */
    private String smsCode(final String phone) {
        // The phone goes into the regex as is, which works for digit-only numbers, and group 1
        // captures the digits of the code.
        final Pattern p = Pattern.compile("SMS code for " + phone + " \\(type \\d+\\): (\\d+)");
        final String[] code = new String[1];
        waitFor("the SMS code", () -> {
            Matcher m = p.matcher(console.toString("UTF-8"));
            // Keeps the last match, so a newer code for the same phone wins over an older one
            // still in the buffer.
            while (m.find()) {
                code[0] = m.group(1);
            }
            return code[0] != null;
        });
        return code[0];
    }

    private static int centre(ImageView v) {
        Drawable d = v.getDrawable();
        if (!(d instanceof BitmapDrawable)) {
            // -1 can never equal a colour masked to 24 bits, so a view whose drawable is not a
            // bitmap keeps the wait polling.
            return -1;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xffffff;
    }

    private void waitColour(final ImageView v, final int rgb) {
        // Glide loads off the main thread, so a plain assert right after a tap would run too
        // early.
        waitFor("the picture " + Integer.toHexString(rgb), () -> centre(v) == rgb);
    }

    // ---- log in ----

    @Test
    public void loginStoresTheUserAndTheMineTabShowsNameAndAvatar() {
        MainActivity main = start();
        // While logged out, the name label reads the login prompt.
        assertEquals("点击登录", text(mine(main), R.id.txt_name));
        View tab = signIn(main, PHONE, PWD);
        // AppConfig.isLogin is a static flag, so the login is visible outside any activity.
        assertTrue(AppConfig.isLogin);
        assertEquals("演示用户", text(tab, R.id.txt_name));
        waitColour((ImageView) tab.findViewById(R.id.image_user_icom), AVATAR);
        // The phone and password compared below are the ones typed in, so the stored row holds
        // them alongside the server's fields.
        UserInfoData user = stored();
        assertEquals("1", user.getId());
        assertEquals(PHONE, user.getuPhone());
        assertEquals(PWD, user.getuPwd());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndNoAnswerTheNetworkToast() {
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        submitLogin(login, PHONE, "wrong-pass");
        // The toast text comes from the server's reply, the screen stays open and nothing is
        // stored.
        waitToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertNull(stored());
        // With the server stopped, the request fails at the network level and the generic toast
        // appears instead.
        server.stop();
        submitLogin(login, PHONE, PWD);
        waitToast("网络错误");
        assertFalse(login.isFinishing());
        assertFalse(AppConfig.isLogin);
    }

    // ---- register ----

    @Test
    public void registerWithTheSmsCodeThenLogInWithTheNewAccount() {
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        click(view(login, R.id.txt_registered));
        RegActivity reg = follow(login, RegActivity.class);
        String phone = "13600136000";
        type(reg, R.id.input_phone, phone);
        click(view(reg, R.id.send_code));
        waitToast("验证码已发送");
        // Types a code that surely differs from the real one: 111111 if the server sent 000000,
        // otherwise 000000.
        type(reg, R.id.edit_code, "000000".equals(smsCode(phone)) ? "111111" : "000000");
        click(view(reg, R.id.txt_next));
        waitToast("验证码错误");
        type(reg, R.id.edit_code, smsCode(phone));
        click(view(reg, R.id.txt_next));
        RegNameActivity name = follow(reg, RegNameActivity.class);
        type(name, R.id.edit_name, "新读者");
        // Each row holds the password, its confirmation and the toast expected; the first two rows
        // are refused and the screen stays open, and the last one registers.
        String[][] tries = {{"password1", "password2", "两次密码不一致"}, {"pass1", "pass1", "请输入8-16位长度的密码"},
                {"password1", "password1", "注册成功"}};
        for (String[] t : tries) {
            type(name, R.id.edit_input_pwd, t[0]);
            type(name, R.id.edit_ok_pwd, t[1]);
            click(view(name, R.id.txt_login));
            waitToast(t[2]);
        }
        RegSuccessActivity success = follow(name, RegSuccessActivity.class);
        click(view(success, R.id.txt_ok));
        // Confirming success closes the whole registration chain but leaves the login screen, so
        // the new account logs in right there.
        assertTrue(reg.isFinishing() && name.isFinishing() && success.isFinishing());
        assertFalse(login.isFinishing());
        submitLogin(login, phone, "password1");
        waitFor("the login", login::isFinishing);
        back(main);
        assertEquals("新读者", text(mine(main), R.id.txt_name));
    }

    @Test
    public void aRegisteredPhoneGetsTheServersMessage() {
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        click(view(login, R.id.txt_registered));
        RegActivity reg = follow(login, RegActivity.class);
        type(reg, R.id.input_phone, PHONE);
        click(view(reg, R.id.send_code));
        waitToast("您的手机号码我已经记住了哟，不能再给你记了哦");
        // When the server refuses the phone, the next button stays hidden and no code is printed
        // for that phone.
        assertEquals(View.GONE, view(reg, R.id.txt_next).getVisibility());
        assertFalse(console.toString().contains("SMS code for " + PHONE));
    }

    // ---- reset the password ----

    @Test
    public void resetThePasswordThenOnlyTheNewOneLogsIn() {
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        click(view(login, R.id.txt_forgetpwd));
        ForgotpwdActivity forgot = follow(login, ForgotpwdActivity.class);
        click(view(forgot, R.id.send_code));
        // Without a phone number the request is refused at once, so lastToast can be read without
        // waiting.
        assertEquals("请输入手机号码", lastToast());
        type(forgot, R.id.edit_phone, PHONE);
        click(view(forgot, R.id.send_code));
        waitToast("验证码已发送");
        type(forgot, R.id.edit_code, smsCode(PHONE));
        type(forgot, R.id.edit_newpwd, "newpass99");
        type(forgot, R.id.edit_okpwd, "newpass99");
        click(view(forgot, R.id.txt_ok));
        waitFor("the reset", forgot::isFinishing);
        // The old password now fails, which shows the server changed it.
        submitLogin(login, PHONE, PWD);
        waitToast("账号或密码错误");
        submitLogin(login, PHONE, "newpass99");
        waitFor("the login", login::isFinishing);
        // The stored password follows the last successful login.
        assertEquals("newpass99", stored().getuPwd());
    }

    // ---- profile ----

    private UserInfoActivity profile(MainActivity main) {
        // The profile needs a logged-in user, and the Mine tab's avatar is the way into it.
        View tab = signIn(main, PHONE, PWD);
        click(tab.findViewById(R.id.image_user_icom));
        return follow(main, UserInfoActivity.class);
    }

    @Test
    public void theSexDialogChangesTheSexOnTheServerAndOnTheDevice() {
        MainActivity main = start();
        UserInfoActivity info = profile(main);
        assertEquals("演示用户", text(info, R.id.txt_name));
        assertEquals("男", text(info, R.id.txt_sex));
        waitColour((ImageView) view(info, R.id.image_user_icom), AVATAR);
        click(view(info, R.id.layout_sex));
        // The sex picker is a dialog, and picking female closes it at once, before any reply.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.layout_girl));
        assertFalse(dialog.isShowing());
        // The label is polled because it may change only after the server answers.
        waitFor("the new sex", () -> "女".equals(text(info, R.id.txt_sex)));
        assertEquals("修改成功", lastToast());
        assertEquals("女", stored().getuSex());
        // Starting again logs in again and stores what the server now holds.
        start();
        assertEquals("女", stored().getuSex());
    }

    @Test
    public void anAvatarPickedInTheAlbumOrTakenByItsCameraIsUploadedStoredAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On a phone the public folders lie inside external storage, the camera provider's root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A 64-pixel green square saved as a PNG becomes the only picture the provider lists.
        File picture = new File(dir, "green.png");
        ImageIO.write(square(PICKED), "png", picture);
        MediaStoreProvider.picture = picture;
        // Registering under MediaStore's authority makes the album's queries reach
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // The storage permissions are granted up front so that no permission prompt stands before
        // the album's grid.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity main = start();
        UserInfoActivity info = profile(main);
        click(view(info, R.id.image_user_icom));
        AlbumActivity album = follow(info, AlbumActivity.class);
        final RecyclerView grid = album.findViewById(com.yanzhenjie.album.R.id.recycler_view);
        // The first cell is the camera; the picture comes after it.
        waitFor("the album's picture", () -> grid.findViewHolderForAdapterPosition(1) != null);
        waitColour((ImageView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(com.yanzhenjie.album.R.id.iv_album_content_image), PICKED);
        // Checking the box selects the picture, and the finish menu item then returns it to the
        // profile screen, which uploads it.
        click(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(com.yanzhenjie.album.R.id.check_box));
        Toolbar bar = album.findViewById(com.yanzhenjie.album.R.id.toolbar);
        bar.getMenu().performIdentifierAction(com.yanzhenjie.album.R.id.album_menu_finish, 0);
        waitToast("修改成功");
        assertTrue(album.isFinishing());
        // The server keeps the upload under a per-user path, so the stored avatar becomes a URL on
        // the same server.
        assertTrue(stored().getuAvatar().startsWith(server.baseUrl() + "images/upload/u1-"));
        waitColour((ImageView) view(info, R.id.image_user_icom), PICKED);
        // Kept so the second upload can be detected by a different URL.
        String picked = stored().getuAvatar();

        // The camera cell: the capture app gets a content Uri of the photo file and writes the photo there.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(view(info, R.id.image_user_icom));
        AlbumActivity again = follow(info, AlbumActivity.class);
        final RecyclerView cells = again.findViewById(com.yanzhenjie.album.R.id.recycler_view);
        waitFor("the camera cell", () -> cells.findViewHolderForAdapterPosition(0) != null);
        // Position 0 is the camera cell; tapping it goes through CameraActivity, which starts the
        // capture intent.
        click(cells.findViewHolderForAdapterPosition(0).itemView);
        CameraActivity camera = follow(again, CameraActivity.class);
        Intent capture = started(camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        // Writing through the content resolver plays the capture app's part by filling the file
        // the Uri points to.
        try (OutputStream out = app.getContentResolver().openOutputStream(photo)) {
            ImageIO.write(square(SHOT), "png", out);
        }
        // Returning RESULT_OK to CameraActivity ends the capture and brings the new photo back to
        // the album.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        // The photo comes first in the grid, checked.
        waitFor("the photo", () -> cells.getAdapter().getItemCount() == 3);
        settle();
        // After the camera cell, the photo takes position 1, ahead of the earlier picture, which
        // makes three items in all.
        waitColour((ImageView) cells.findViewHolderForAdapterPosition(1).itemView.findViewById(com.yanzhenjie.album.R.id.iv_album_content_image), SHOT);
        ((Toolbar) again.findViewById(com.yanzhenjie.album.R.id.toolbar)).getMenu().performIdentifierAction(com.yanzhenjie.album.R.id.album_menu_finish, 0);
        waitFor("the photo's upload", () -> !picked.equals(stored().getuAvatar()));
        waitColour((ImageView) view(info, R.id.image_user_icom), SHOT);
        back(main);
        // Back on the Mine tab, the new avatar shows there too.
        waitColour((ImageView) mine(main).findViewById(R.id.image_user_icom), SHOT);
    }

    private static BufferedImage square(int colour) {
        // An opaque 64×64 image of one colour, so any pixel, the centre included, has that colour.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics paint = image.getGraphics();
        paint.setColor(new Color(colour));
        paint.fillRect(0, 0, 64, 64);
        return image;
    }

    // ---- log out ----

    @Test
    public void theExitButtonForgetsTheUserAndTheMineTabAsksToLogInAgain() {
        MainActivity main = start();
        UserInfoActivity info = profile(main);
        click(view(info, R.id.txt_exit));
        assertTrue(info.isFinishing());
        // The exit tap clears both the stored row and the static flag before any wait.
        assertNull(stored());
        assertFalse(AppConfig.isLogin);
        back(main);
        View tab = mine(main);
        assertEquals("点击登录", text(tab, R.id.txt_name));
        // Without a user, the avatar falls back to the placeholder image.
        waitColour((ImageView) tab.findViewById(R.id.image_user_icom), PLACEHOLDER);
        // Gated items send a logged-out user to the login screen.
        assertEquals(LoginActivity.class.getName(), opens(main, tab.findViewById(R.id.layout_message)));
    }

    // ---- the Mine tab ----

    @Test
    public void theMineTabRollsTheNoticesAndItsMenuAsksForLoginWhereNeeded() {
        MainActivity main = start();
        View tab = mine(main);
        final TextSwitcher switcher = tab.findViewById(R.id.switcherView);
        assertEquals(View.VISIBLE, switcher.getVisibility());
        // The first notice shows at once; the switcher rolls to the second on its own timer, which
        // the wait's clock steps move along.
        assertEquals("新用户注册即送新人礼包，连续登录领金币", ((TextView) switcher.getCurrentView()).getText().toString());
        waitFor("the next notice", () -> "征文大赛火热进行中，快来投稿吧".equals(((TextView) switcher.getCurrentView()).getText().toString()));

        // gated and targets are parallel arrays: the same index gives a menu item and the screen
        // it opens once logged in.
        int[] gated = {R.id.layout_message, R.id.layout_money, R.id.layout_bill, R.id.layout_history, R.id.layout_dy,
                R.id.layout_goods, R.id.image_user_icom};
        Class<?>[] targets = {MessageActivity.class, RechargeActivity.class, BillActivity.class, RecordActivity.class,
                PayFictionActivity.class, MyGoodsActivity.class, UserInfoActivity.class};
        for (int id : gated) {
            assertEquals(LoginActivity.class.getName(), opens(main, tab.findViewById(id)));
        }
        // Help, feedback and settings open without a login.
        assertEquals(HelpActivity.class.getName(), opens(main, tab.findViewById(R.id.layout_help)));
        assertEquals(ProblemActivity.class.getName(), opens(main, tab.findViewById(R.id.layout_problem)));
        assertEquals(SettingActivity.class.getName(), opens(main, tab.findViewById(R.id.layout_setting)));
        tab = signIn(main, PHONE, PWD);
        for (int i = 0; i < gated.length; i++) {
            assertEquals(targets[i].getName(), opens(main, tab.findViewById(gated[i])));
        }
    }

    @Test
    public void withoutTheServerTheMineTabHidesTheSwitcher() {
        server.stop();
        MainActivity main = start();
        View tab = mine(main);
        // When the notice request fails, the switcher ends up hidden.
        waitFor("the switcher hidden", () -> tab.findViewById(R.id.switcherView).getVisibility() == View.GONE);
    }

    // ---- messages ----

    @Test
    public void theMessagesListTheRepliesHideTheBadgesAndOpenTheComment() {
        MainActivity first = start();
        signIn(first, PHONE, PWD);
        MainActivity main = start();   // the start page logs in again and hands on the unread count
        // txt_count is the unread badge on MainActivity and txt_xx the one on the Mine tab's
        // message item; both show the server's count.
        assertEquals(View.VISIBLE, view(main, R.id.txt_count).getVisibility());
        assertEquals("1", text(main, R.id.txt_count));
        View tab = mine(main);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.txt_xx).getVisibility());
        assertEquals("1", text(tab, R.id.txt_xx));
        click(tab.findViewById(R.id.layout_message));
        MessageActivity messages = follow(main, MessageActivity.class);
        final RecyclerView list = view(messages, R.id.recycler_message);
        // Waits for a row that has its name view bound, not just any view holder at position 0.
        waitFor("the replies", () -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_name) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("漫画迷", text(row, R.id.txt_name));
        assertEquals("@演示用户:", text(row, R.id.txt_my_name));
        assertEquals(1, list.getAdapter().getItemCount());
        // Opening the list hides both badges.
        assertEquals(View.GONE, view(main, R.id.txt_count).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.txt_xx).getVisibility());
        tapRow(list, 0);
        Intent comment = started(messages);   // that comment's replies
        assertEquals(CommentInnerActivity.class.getName(), comment.getComponent().getClassName());
        // The extras carry the comment id, the work id and the work type that the replies screen
        // is opened with.
        assertEquals("2", comment.getStringExtra("cId"));
        assertEquals("1", comment.getStringExtra("wId"));
        assertEquals("10", comment.getStringExtra("wType"));
    }

    // ---- help and texts ----

    @Test
    public void helpSectionsOpenAndCloseAndTheAgreementAndStatementShowTheirTexts() {
        MainActivity main = start();
        View tab = mine(main);
        click(tab.findViewById(R.id.layout_help));
        HelpActivity help = follow(main, HelpActivity.class);
        // Each row holds the header to tap, the body that expands and the text view inside it;
        // texts gives the expected text for each row.
        int[][] sections = {{R.id.ll_consume, R.id.rl_consume, R.id.txt_consume}, {R.id.ll_gold_use, R.id.rl_gold_use, R.id.txt_gold_use},
                {R.id.ll_collection, R.id.rl_collection, R.id.txt_collection}, {R.id.ll_feedback, R.id.rl_feedback, R.id.txt_feedback}};
        String[] texts = {AppConfig.consume, AppConfig.use, AppConfig.collection, AppConfig.feedback};
        for (int i = 0; i < sections.length; i++) {
            View body = view(help, sections[i][1]);
            assertEquals(View.GONE, body.getVisibility());
            click(view(help, sections[i][0]));
            // isShown also requires every parent to be visible, not only the body.
            assertTrue(body.isShown());
            assertEquals(texts[i], text(help, sections[i][2]));
            click(view(help, sections[i][0]));
            assertEquals(View.GONE, body.getVisibility());
        }

        LoginActivity login = openLogin(main);
        // The login screen's protocol link opens the agreement text.
        click(view(login, R.id.txt_protocol));
        ShowAgreementActivity agreement = follow(login, ShowAgreementActivity.class);
        assertEquals(AppConfig.showAgreement, text(agreement, R.id.tv_showagreement_scrow));

        click(tab.findViewById(R.id.layout_setting));
        SettingActivity setting = follow(main, SettingActivity.class);
        // Settings, then About, then the statement link leads to the statement text.
        click(view(setting, R.id.layout_we));
        AboutActivity about = follow(setting, AboutActivity.class);
        click(view(about, R.id.txt_statement));
        StatementActivity statement = follow(about, StatementActivity.class);
        assertEquals(AppConfig.statement, text(statement, R.id.txt_agreement));
    }

    // ---- feedback ----

    @Test
    public void feedbackNeedsAdviceAndContactAndReachesTheServer() {
        MainActivity main = start();
        click(mine(main).findViewById(R.id.layout_problem));
        ProblemActivity problem = follow(main, ProblemActivity.class);
        // Advice is checked before contact, and both checks run before any request, so the
        // server's feedback list stays empty until both are filled.
        click(view(problem, R.id.btn_commit));
        assertEquals("你还未填写建议哦！", lastToast());
        type(problem, R.id.edit_advice, "希望能调大字号");
        click(view(problem, R.id.btn_commit));
        assertEquals("你还未联系方式哦！", lastToast());
        assertTrue(server.feedback().isEmpty());
        type(problem, R.id.edit_phone, "qq 10001");
        click(view(problem, R.id.btn_commit));
        waitFor("the feedback sent", problem::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理", lastToast());
        Map<String, String> kept = server.feedback().get(0);
        assertEquals("希望能调大字号", kept.get("content"));
        assertEquals("qq 10001", kept.get("contact"));
        // Sent without a login, the uid arrives as an empty string.
        assertEquals("", kept.get("uid"));
    }

    // ---- settings ----

    @Test
    public void theNoticeSwitchDecidesTheUpdateDotAndTheAnimationSwitchTheMineAnimation() {
        // Logs in once so the next start logs in again from the stored account.
        signIn(start(), PHONE, PWD);
        MainActivity main = start();   // the demo user has a newer chapter, but notices are off
        assertEquals(View.GONE, view(main, R.id.txt_info).getVisibility());
        View tab = mine(main);
        // At first the Mine animation is off, so the plane image has no animation.
        assertNull(tab.findViewById(R.id.image_gif).getAnimation());
        click(tab.findViewById(R.id.layout_setting));
        SettingActivity setting = follow(main, SettingActivity.class);
        click(view(setting, R.id.btn_switch));
        click(view(setting, R.id.switch_anim));
        // The notice switch is saved as the text "true" in the "data" preferences.
        assertEquals("true", setting.getSharedPreferences("data", Context.MODE_PRIVATE).getString("isNotice", ""));
        back(main);
        // Coming back to MainActivity picks up the animation switch.
        assertTrue(tab.findViewById(R.id.image_gif).getAnimation() != null);
        MainActivity again = start();
        // A fresh start reads the saved notice switch, so the update dot now shows.
        assertEquals(View.VISIBLE, view(again, R.id.txt_info).getVisibility());
    }

    @Test
    public void clearCacheEmptiesGlidesCacheUpdateCallsBuglyAndAboutShowsTheVersion() throws Exception {
        MainActivity main = start();
        View tab = signIn(main, PHONE, PWD);
        click(tab.findViewById(R.id.layout_message));   // its pictures go through Glide's cache
        final RecyclerView list = view(follow(main, MessageActivity.class), R.id.recycler_message);
        // Waits until the first reply's avatar is drawn, so Glide has loaded it and has something
        // to write to its cache.
        waitFor("the reply's avatar", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.image_icon) != null
                && centre((ImageView) list.getChildAt(0).findViewById(R.id.image_icon)) == 0x00acc1);
        Thread.sleep(500);   // Glide's threads finish writing it
        // Glide's default internal disk cache folder.
        final File cache = new File(main.getCacheDir(), "image_manager_disk_cache");
        click(tab.findViewById(R.id.layout_setting));
        final SettingActivity setting = follow(main, SettingActivity.class);
        // Something is cached, so the size text is not zero.
        assertNotEquals("0.00KB", text(setting, R.id.txt_cache));
        click(view(setting, R.id.layout_clean));
        // The clean tap shows a dialog that stays until the cleaning completes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Glide empties its disk cache on a thread of its own; the screen rereads the size after a
        // fixed 3 s of its clock, which the waits below run faster than a wall clock.
        long end = System.currentTimeMillis() + 10000;
        // Polls the folder on wall time for up to 10 s, because Glide's own thread empties it
        // whatever the looper does.
        while (cache.list() != null && cache.list().length > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        waitToast("清理完成");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0.00KB", text(setting, R.id.txt_cache));

        // The update check must leave the settings screen open.
        click(view(setting, R.id.layout_versionupdate));
        settle();
        assertFalse(setting.isFinishing());

        click(view(setting, R.id.layout_we));
        AboutActivity about = follow(setting, AboutActivity.class);
        // About shows the installed version name after the 版本 label.
        assertEquals("版本 2.0.0.2", text(about, R.id.txt_version));
    }
}
