package cn.velvania;

import static org.junit.Assert.assertEquals;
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
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
		activity.findViewById(box).performClick();
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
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
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("商户认证已提交，等待审核", ((TextView) dialog.findViewById(R.id.dialog_message)).getText());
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
		takePhoto(activity, R.id.zhengmian_view);
		takePhoto(activity, R.id.fanmian_view);
		activity.findViewById(R.id.querenbingtijiao).performClick();
		assertEquals("请拍摄营业执照和门头照！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.count("uploadAttach"));
	}
}
