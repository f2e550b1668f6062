package cn.velvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShrenzhengActivityTest {
	@Rule
	public TestServer server = new TestServer();

	/** The device's media scanner, which the camera intent asks for the photo's Uri: the file's own. */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private ShrenzhengActivity open(String name, String address) {
		Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
		TestServer.loggedIn("A", "N");
		ShrenzhengActivity activity = Robolectric.setupActivity(ShrenzhengActivity.class);
		((EditText) activity.findViewById(R.id.acct_info_mendian)).setText(name);
		((EditText) activity.findViewById(R.id.dizhi)).setText(address);
		return activity;
	}

	/** Clicks a photo box and answers as a camera app: writes the photo where asked, returns OK. */
	private void takePhoto(Activity activity, int box) throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		camera(activity, box, jpeg.toByteArray(), Activity.RESULT_OK);
	}

	/** Clicks a photo box; the camera app writes photo (if any) where asked and returns result. */
	private void camera(Activity activity, int box, byte[] photo, int result) throws Exception {
		activity.findViewById(box).performClick();
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		if (photo != null) {
			Files.write(new File(output.getPath()).toPath(), photo);
		}
		shadowOf(activity).receiveResult(camera, result, null);
	}

	@Test
	public void photosAreUploadedThenTheShopIsApplied() throws Exception {
		server.answer("uploadAttach", "{\"respCode\":\"000\",\"respDesc\":\"上传成功\"}");
		server.answer("applyCorpName", "{\"respCode\":\"000\",\"respDesc\":\"认证已提交\"}");
		ShrenzhengActivity activity = open("小店", "北京路1号");
		takePhoto(activity, R.id.zhengmian_view);
		takePhoto(activity, R.id.fanmian_view);
		takePhoto(activity, R.id.mentou_view);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.mentou_img).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.mentou_txt).getVisibility());

		activity.findViewById(R.id.querenbingtijiao).performClick();
		TestServer.idle();

		assertEquals(3, server.count("uploadAttach"));
		assertTrue(server.bodies("uploadAttach").get(2).contains("营业执照+门头照.jpg"));
		assertEquals("北京路1号", server.form("applyCorpName").get("corpAddr"));
		assertEquals("认证已提交", ShadowToast.getTextOfLatestToast());

		// the shop is prefilled when the screen opens again
		ShrenzhengActivity again = Robolectric.setupActivity(ShrenzhengActivity.class);
		assertEquals("小店", ((EditText) again.findViewById(R.id.acct_info_mendian)).getText().toString());
	}

	@Test
	public void aRefusedUploadStopsAndShowsTheDialog() throws Exception {
		server.answer("uploadAttach", "{\"respCode\":\"005\",\"respDesc\":\"附件为空\"}");
		ShrenzhengActivity activity = open("小店", "北京路1号");
		takePhoto(activity, R.id.zhengmian_view);
		takePhoto(activity, R.id.fanmian_view);
		takePhoto(activity, R.id.mentou_view);
		activity.findViewById(R.id.querenbingtijiao).performClick();
		TestServer.idle();

		assertEquals(1, server.count("uploadAttach"));
		assertEquals(0, server.count("applyCorpName"));
		assertFalse(activity.dialog.isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("附件为空", ((TextView) dialog.findViewById(R.id.dialog_message)).getText());
		dialog.findViewById(R.id.dialog_positive).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void submitChecksNameAddressThenEachPhoto() throws Exception {
		String[][] cases = { { "", "北京路1号", "请填写门店经营名称！" }, { "小店", "", "请填写门店地址！" },
				{ "小店", "北京路1号", "请拍摄身份证和银行卡正面！" } };
		for (String[] c : cases) {
			open(c[0], c[1]).findViewById(R.id.querenbingtijiao).performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		ShrenzhengActivity activity = open("小店", "北京路1号");
		camera(activity, R.id.zhengmian_view, null, Activity.RESULT_CANCELED);
		activity.findViewById(R.id.querenbingtijiao).performClick();
		assertEquals("请拍摄身份证和银行卡正面！", ShadowToast.getTextOfLatestToast());
		takePhoto(activity, R.id.zhengmian_view);
		takePhoto(activity, R.id.fanmian_view);
		activity.findViewById(R.id.querenbingtijiao).performClick();
		assertEquals("请拍摄营业执照和门头照！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.count("uploadAttach"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void anUnreadablePhotoIsAskedForAgain() throws Exception {
		ShrenzhengActivity activity = open("小店", "北京路1号");
		camera(activity, R.id.zhengmian_view, "不是照片".getBytes(StandardCharsets.UTF_8), Activity.RESULT_OK);
		activity.findViewById(R.id.querenbingtijiao).performClick();
		assertEquals("请拍摄身份证和银行卡正面！", ShadowToast.getTextOfLatestToast());
	}
}
