/*
 * Collects a store's name and address plus three photos, then sends them to a server. init
 * pre-fills the text fields from the "shticationInfo" preferences and fixes three JPEG paths under
 * DCIM/Camera. Tapping a photo area starts a camera capture that writes to that area's path with
 * request code 1, 2 or 3, and onActivityResult shrinks the photo in place and shows a preview.
 * tijiao checks the input, writes it back to preferences and starts AuthsTask, which uploads the
 * three files in order and then posts the name and address. The tasks share the activity's
 * ProgressDialog, shown in onPreExecute.
 */
package cn.velvania;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.velvania.http.HttpRequest;
import cn.velvania.util.CommUtil;
import cn.velvania.util.Constants;
import cn.velvania.view.CustomDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ShrenzhengActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Destination files for the three photos. Their names are fixed once in init, so retaking a
	 * photo overwrites the same file, and tijiao and AuthsTask read them from here.
	 */
	private File zhengmian_imgfile,fanmian_imgfile,mentou_imgfile;
	private Button btnBack,btnNext,btnsl;
	private EditText storeNameEdit,storeAddressEdit;
	private ImageView zhengmian_img,fanmian_img,mentou_img;
	private RelativeLayout zhengmian_view,fanmian_view,mentou_view;
	private TextView zhengmian_txt,fanmian_txt,mentou_txt;
	/**
	 * Holds the most recent downscaled bitmap decoded by save.
	 */
	private Bitmap miniBitmap = null;
	private SharedPreferences sp;
	protected ProgressDialog dialog;
	/**
	 * Preferences file "shticationInfo": read in init to pre-fill the fields and rewritten by
	 * tijiao on each submit.
	 */
	private SharedPreferences authenticationInfo = null;
	private String isFirstTrans;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shrenzheng);
		allActivity.add(this);
		sp = getSharedPreferences("velvania", MODE_PRIVATE);
		dialog = new ProgressDialog(this);
		// sp must be assigned before init, which reads it.
		init();
	}

	private void init() {
		authenticationInfo = getSharedPreferences("shticationInfo", MODE_PRIVATE);  
		btnBack = (Button)findViewById(R.id.btn_back);
		btnNext = (Button)findViewById(R.id.querenbingtijiao);
		storeNameEdit = (EditText)findViewById(R.id.acct_info_mendian);
		storeAddressEdit = (EditText)findViewById(R.id.dizhi);
		zhengmian_img = (ImageView)findViewById(R.id.zhengmian_img);
		fanmian_img = (ImageView)findViewById(R.id.fanmian_img);
		mentou_img = (ImageView)findViewById(R.id.mentou_img);
		zhengmian_txt = (TextView)findViewById(R.id.zhengmian_txt);
		fanmian_txt = (TextView)findViewById(R.id.fanmian_txt);
		mentou_txt = (TextView)findViewById(R.id.mentou_txt);
		zhengmian_view = (RelativeLayout)findViewById(R.id.zhengmian_view);
		fanmian_view = (RelativeLayout)findViewById(R.id.fanmian_view);
		mentou_view = (RelativeLayout)findViewById(R.id.mentou_view);
		btnsl = (Button)findViewById(R.id.btn_shili);
		
		btnBack.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		storeNameEdit.setOnClickListener(this);
		storeAddressEdit.setOnClickListener(this);
		zhengmian_view.setOnClickListener(this);
		fanmian_view.setOnClickListener(this);
		mentou_view.setOnClickListener(this);
		btnsl.setOnClickListener(this);

		sp.getString("merId", "");
		String corpName = authenticationInfo.getString("corpName", "");
		String corpAddr = authenticationInfo.getString("corpAddr", "");
		storeNameEdit.setText(corpName);
		storeAddressEdit.setText(corpAddr);
		// The camera app writes here through EXTRA_OUTPUT, so the folder is created if missing
		// before any capture.
		String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
		// One prefix from CommUtil's date and time strings is shared by all three files of this
		// screen, which differ only in their suffix.
		String timeStamp = CommUtil.getDate() + CommUtil.getTime();
		File file = new File(root);
		if(!file.exists()){
			file.mkdirs();
		}
		zhengmian_imgfile = new File(root + timeStamp + "sh_cardPositive.jpg");
		fanmian_imgfile = new File(root + timeStamp + "sh_cardReverse.jpg");
		mentou_imgfile = new File(root + timeStamp + "sh_manCard.jpg");
	}

	@Override
	public void onClick(View v) {
		// The three photo areas all go to camera with their own view id, and camera maps each id
		// to a file and request code.
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_shili:
			Intent shiliIntent = new Intent(ShrenzhengActivity.this, ChakanshiliActivity.class);
			startActivity(shiliIntent);
			break;
		case R.id.zhengmian_view:
			camera(v.getId());
			break;
		case R.id.mentou_view:
			camera(v.getId());
			break;
		case R.id.fanmian_view:
			camera(v.getId());
			break;
		case R.id.querenbingtijiao:
			tijiao();
			break;
		default:
			break;
		}
	}

	/**
	 * 拍照
	 * 
	 * @param id
	 * @throws IllegalArgumentException
	 */
	private void camera(int id) throws IllegalArgumentException {
		// Request codes 1, 2 and 3 stand for front, reverse and storefront; onActivityResult
		// branches on the same numbers.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		int result_id = 0;
		Uri mPhotoOnSDCardUri = null;
		if(id==R.id.zhengmian_view){
			mPhotoOnSDCardUri = Uri.fromFile(zhengmian_imgfile);
			result_id = 1;
		}else if(id==R.id.fanmian_view){
			mPhotoOnSDCardUri = Uri.fromFile(fanmian_imgfile);
			result_id = 2;
		}else if(id==R.id.mentou_view){
			mPhotoOnSDCardUri = Uri.fromFile(mentou_imgfile);
			result_id = 3;
		}
		// With EXTRA_OUTPUT the camera writes the full image into the file instead of returning it
		// in the result Intent, which is why onActivityResult never reads data.
		intent.putExtra(MediaStore.EXTRA_OUTPUT,mPhotoOnSDCardUri);
		startActivityForResult(intent, result_id);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode != RESULT_OK){
			//没有拍照，保留原来的照片
			return;
		}
		// Each branch rewrites the full photo as a smaller JPEG through save, then decodes a
		// preview sized for about 240 px. If save deleted the file, decoding returns null, and the
		// ImageView is cleared but still shown.
		if(requestCode==1){
			//正面
			save(zhengmian_imgfile.getAbsolutePath(),zhengmian_imgfile);
			System.out.println(zhengmian_imgfile.getAbsolutePath()+"---------------------");
			zhengmian_img.setImageBitmap(decodeSampledBitmapFromFile(zhengmian_imgfile.getAbsolutePath(), 240, 240));
			zhengmian_img.setVisibility(View.VISIBLE);
			zhengmian_txt.setVisibility(View.INVISIBLE);
		}else if(requestCode==2){
			//反面
			save(fanmian_imgfile.getAbsolutePath(),fanmian_imgfile);
			System.out.println(fanmian_imgfile.getAbsolutePath()+"---------------------");
			fanmian_img.setImageBitmap(decodeSampledBitmapFromFile(fanmian_imgfile.getAbsolutePath(), 240, 240));
			fanmian_img.setVisibility(View.VISIBLE);
			fanmian_txt.setVisibility(View.INVISIBLE);
		}else if(requestCode==3){
			//门头
			save(mentou_imgfile.getAbsolutePath(),mentou_imgfile);
			System.out.println(mentou_imgfile.getAbsolutePath()+"---------------------");
			mentou_img.setImageBitmap(decodeSampledBitmapFromFile(mentou_imgfile.getAbsolutePath(), 240, 240));
			mentou_img.setVisibility(View.VISIBLE);
			mentou_txt.setVisibility(View.INVISIBLE);
		}
	}


	/**
	 * Two decode passes: with inJustDecodeBounds set, the first pass only fills outWidth and
	 * outHeight, which pick the sample size for the real decode.
	 */
	public static Bitmap decodeSampledBitmapFromFile(
			String pathName, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(pathName, options);
	}
	/**
	 * Returns the smaller of the rounded height and width ratios. Example: a 3264x2448 image with
	 * 240x240 gives round(10.2)=10 and round(13.6)=14, so 10, which BitmapFactory rounds down to a
	 * power of two, 8. If the image already fits, or its bounds could not be read (outWidth and
	 * outHeight stay -1), the result is 4.
	 */
	public static int calculateInSampleSize(
			BitmapFactory.Options options, int reqWidth, int reqHeight) {	
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 4;

		if (height > reqHeight|| width > reqWidth) {
			final int heightRatio = Math.round((float) height/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightRatio < widthRatio? heightRatio : widthRatio;
		}
		return inSampleSize;
	}
	/**
	 * Same two-pass decode with an 800-high, 480-wide target. Example: 3264 wide by 2448 high
	 * gives round(3.06)=3 and round(6.8)=7, so 3, which the decoder applies as 2.
	 */
	public static Bitmap getSmallBitmap(String filePath) {  
		final BitmapFactory.Options options = new BitmapFactory.Options();  
		options.inJustDecodeBounds = true;  
		BitmapFactory.decodeFile(filePath, options);  

		options.inSampleSize = calculateInSampleSize(options, 480, 800);  

		options.inJustDecodeBounds = false;  
		return BitmapFactory.decodeFile(filePath, options);    
	}
	/**
	 * Callers pass the same file as both arguments, so the downscaled JPEG at quality 40 replaces
	 * the full-size photo the camera wrote.
	 */
	private void save(String mCurrentPhotoPath,File minFile) {
		if (mCurrentPhotoPath != null) {
			boolean saved = false;
			try {
				miniBitmap = getSmallBitmap(mCurrentPhotoPath);  
				FileOutputStream out = new FileOutputStream(minFile);  
				// The short-circuit skips compress when decoding failed, so a missing or
				// unreadable photo counts as not saved.
				saved = miniBitmap != null && miniBitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
				out.close();
			} catch (Exception e) {
				saved = false;
			}
			if (!saved) {
				//读不出或写不成的照片不留，提交时会要求重拍
				minFile.delete();
			}
		}
	}
	/**
	 * Checks run in order and only the first failure shows a toast. File.length() is 0 for a file
	 * that does not exist as well as for an empty one, so both mean the photo is not taken.
	 */
	private void tijiao() {
		String storeName = storeNameEdit.getText().toString();
		String storeAddress = storeAddressEdit.getText().toString();
		if(storeName.length() == 0){
			Toast.makeText(ShrenzhengActivity.this, "请填写门店经营名称！", Toast.LENGTH_SHORT).show();
		}else if(storeAddress.length() == 0){
			Toast.makeText(ShrenzhengActivity.this, "请填写门店地址！", Toast.LENGTH_SHORT).show();
		}else if(zhengmian_imgfile ==null || zhengmian_imgfile.length() == 0){//相机打开时会先建空文件，空的不算已拍
			Toast.makeText(ShrenzhengActivity.this, "请拍摄身份证和银行卡正面！", Toast.LENGTH_SHORT).show();
		}else if(fanmian_imgfile ==null || fanmian_imgfile.length() == 0){
			Toast.makeText(ShrenzhengActivity.this, "请拍摄身份证和银行卡反面！", Toast.LENGTH_SHORT).show();
		}else if(mentou_imgfile ==null || mentou_imgfile.length() == 0){
			Toast.makeText(ShrenzhengActivity.this, "请拍摄营业执照和门头照！", Toast.LENGTH_SHORT).show();
		}else{
			// The values are stored before the upload starts, so they are in preferences even if
			// the upload then fails.
			String merId = sp.getString("merId", "");
			/*
			 * 添加Sharepreference对象
			 */
			SharedPreferences.Editor authEdit = authenticationInfo.edit(); 
			authEdit.putString("authMerId", merId);
			authEdit.putString("corpName", storeName);
			authEdit.putString("corpAddr", storeAddress);
			authEdit.putString("zhengmian_view", zhengmian_imgfile.getAbsolutePath());//正面
			authEdit.putString("yingyezhizhao_view", fanmian_imgfile.getAbsolutePath());//反面
			authEdit.putString("yinhangka_view", mentou_imgfile.getAbsolutePath());//门头
			// commit writes synchronously, so the preferences are on disk before the task is
			// started.
			authEdit.commit();
			AuthsTask atask= new AuthsTask();
			// The argument order merId, name, address is the order AuthsTask's params indexes
			// expect.
			atask.execute(merId,storeName,storeAddress);
			
		}
	}
	/**
	 * Uploads the three photos and then registers the store's name and address, returning a map
	 * with respCode and respDesc that onPostExecute turns into a toast or a dialog.
	 */
	class AuthsTask extends AsyncTask<String, Integer, HashMap<String, String>> {
		protected void onPreExecute() {
			dialog.setMessage("正在加载...");
			dialog.show();
		}
		@Override
		protected HashMap<String, String> doInBackground(String... params) {
			HashMap<String, String> returnMap= new HashMap<String, String>();
			String responseStr;
			// One multipart request per photo, in order front, reverse, storefront. The loop stops
			// at the first response that is the "999999" marker, has a code other than "000", or
			// throws; only when all three return "000" does the name and address request run.
			for (int i = 0; i < 3; i++) {
				try {
					HashMap<String, String> stringMap=new HashMap<String, String>();
					HashMap<String, File> fileMap = new HashMap<String, File>();
					stringMap.put("merId", params[0]);//merId
					if(i==0){
						stringMap.put("attachName", "身份证正面+银行卡正面.jpg");
						fileMap.put("attachPath", zhengmian_imgfile);
					}else if(i==1){
						stringMap.put("attachName", "身份证反面+银行卡反面.jpg");
						fileMap.put("attachPath", fanmian_imgfile);
					}else if(i==2){
						stringMap.put("attachName", "营业执照+门头照.jpg");
						fileMap.put("attachPath", mentou_imgfile);
					}
					String requestUrl=Constants.server_host+Constants.server_uploadAttach_url;
					responseStr= HttpRequest.getResponse(requestUrl, stringMap, fileMap);
					//网络中断
					if("999999".equals(responseStr)){
						// The marker is mapped to code 999, and any parse or request exception
						// below to 998, so onPostExecute only has to tell "000" from the rest.
						returnMap.put("respCode", "999");
						returnMap.put("respDesc","网络异常");
						return returnMap;
					}else{
						JSONTokener jsonParser = new JSONTokener(responseStr);
						JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
						String respCode = jsonObj.getString("respCode");
						String respDesc = jsonObj.getString("respDesc");
						returnMap.put("respCode", respCode);
						returnMap.put("respDesc",respDesc);
						if(respCode.equals("000")){
							continue;
						}else{
							return returnMap;
						}
					}
				} catch (Exception e) {
					returnMap.put("respCode", "998");
					returnMap.put("respDesc","系统异常");
					return returnMap;
				}
			}
			// This last response overwrites the codes left by the uploads, so on this path the
			// result reflects only the name and address request.
			try {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("merId",params[0]);
				map.put("corpName", params[1]);
				map.put("corpAddr", params[2]);
				String requestUrl=Constants.server_host+Constants.server_applyCorpName_url;
				responseStr= HttpRequest.getResponse(requestUrl, map);
				//网络中断
				if("999999".equals(responseStr)){
					returnMap.put("respCode", "999");
					returnMap.put("respDesc","网络异常");
				}else{
					JSONTokener jsonParser = new JSONTokener(responseStr);
					JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
					String respCode = jsonObj.getString("respCode");
					String respDesc = jsonObj.getString("respDesc");
					returnMap.put("respCode", respCode);
					returnMap.put("respDesc",respDesc);
				}
			} catch (Exception e) {
				e.printStackTrace();
				returnMap.put("respCode", "998");
				returnMap.put("respDesc","系统异常");
			}
			return returnMap;
		}
		/**
		 * On "000" the dialog is hidden and the server text toasted, and the activity stays open.
		 * Any other code, including a missing one, shows a CustomDialog whose confirm button
		 * finishes the activity.
		 */
		protected void onPostExecute(HashMap<String, String>  resultMap) {
			String respCode= resultMap.get("respCode");
			String respDesc=resultMap.get("respDesc");
			if("000".equals(respCode) ){
				dialog.hide();
				Toast.makeText(ShrenzhengActivity.this, respDesc,Toast.LENGTH_SHORT).show();
			}else{
				if(!"000".equals(respCode)){
					dialog.hide();
					final CustomDialog.Builder builder = new CustomDialog.Builder(ShrenzhengActivity.this);
					builder.setMessage(respDesc);
					builder.setPositiveButton("确认", 
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, 
								int which) {
							finish();
						}
					});
					builder.create().show();
				}
			}
		}
	}
	/**
	 * Posts merId, name and address to the same applyCorpName URL. On "000" it also copies
	 * isAuthentication and isFirstTrans from the JSON; if either is absent, getString throws and
	 * the result becomes 998.
	 */
	class InitTask extends AsyncTask<String, Integer, HashMap<String, String>> {
		protected void onPreExecute() {
		
		}
		@Override
		protected HashMap<String, String> doInBackground(String... params) {
			HashMap<String, String> returnMap= new HashMap<String, String>();
			
			try {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("merId",params[0]);
				map.put("corpName", params[1]);
				map.put("corpAddr", params[2]);
				String requestUrl=Constants.server_host+Constants.server_applyCorpName_url;
				String responseStr = HttpRequest.getResponse(requestUrl, map);
				//网络中断
				if("999999".equals(responseStr)){
					returnMap.put("respCode", "999");
					returnMap.put("respDesc","网络异常");
				}else{
					JSONTokener jsonParser = new JSONTokener(responseStr);
					JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
					String respCode = jsonObj.getString("respCode");
					String respDesc = jsonObj.getString("respDesc");
					returnMap.put("respCode", respCode);
					returnMap.put("respDesc",respDesc);
					if(respCode.equals("000")){
						returnMap.put("isAuthentication", jsonObj.getString("isAuthentication"));
						returnMap.put("isFirstTrans", jsonObj.getString("isFirstTrans"));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				returnMap.put("respCode", "998");
				returnMap.put("respDesc","系统异常");
			}
			return returnMap;
		}
		
	}
	/**
	 * Posts only merId to the applyCorpName URL and maps the reply to respCode and respDesc with
	 * the same 999/998 rules. onPreExecute shows the shared ProgressDialog with a loading message.
	 */
	class PopularizeCode extends AsyncTask<String, Integer, HashMap<String, String>> {
		protected void onPreExecute() {
			dialog.setMessage("正在加载，请稍后...");
			dialog.show();
		}

		@Override
		protected HashMap<String, String> doInBackground(String... params) {
			HashMap<String, String> returnMap= new HashMap<String, String>();
			
			try {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("merId",params[0]);
				String requestUrl=Constants.server_host+Constants.server_applyCorpName_url;
				String responseStr = HttpRequest.getResponse(requestUrl, map);
				//网络中断
				if("999999".equals(responseStr)){
					returnMap.put("respCode", "999");
					returnMap.put("respDesc","网络异常");
				}else{
					JSONTokener jsonParser = new JSONTokener(responseStr);
					JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
					String respCode = jsonObj.getString("respCode");
					String respDesc = jsonObj.getString("respDesc");
					returnMap.put("respCode", respCode);
					returnMap.put("respDesc",respDesc);
				}
			} catch (Exception e) {
				e.printStackTrace();
				returnMap.put("respCode", "998");
				returnMap.put("respDesc","系统异常");
			}
			return returnMap;
		}
		
	}

}
