/*
 * Asks the push server for a test push configuration on a background thread, stores the raw reply,
 * and starts downloads of any image materials it names that are not cached yet. The constructor
 * builds a JiceTestPushFinder, and findTestPush starts it. The finder posts device info plus the
 * stored user profile, saves the response, and parses the first array element into a
 * JicePushConfig. requestMatural then starts one DownLoadMatericalThread per missing vertical or
 * horizontal material. Each thread GETs its URL and writes the bytes to the material's path.
 */
package com.solmevan.jice.analysis;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solmevan.jice.conf.HttpConfig;
import com.solmevan.jice.conf.JicePushConfig;
import com.solmevan.jice.conf.JicePushConfig.JCMaterial;
import com.solmevan.jice.util.FileUtils;
import com.solmevan.jice.util.HttpURLRequest;
import com.solmevan.jice.util.LOG;
import com.solmevan.jice.util.ManagerUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiceTestPushManager {

	private final static String TAG = "JiceSDK.JiceTestPushManager";
	/**
	 * The appkey argument is appended to this name, so each key gets its own preferences file; the
	 * finder passes its token as that key.
	 */
	private final static String SHAREDPREFERENCES_STORE_TESTPUSHCONFIG = "com.solmevan.jice.testpushconfig";// name for SharedPreferences
	private final static String SHAREDPREFERENCES_KEY_TESTCONFIGLIST = "testconfiglist";

	private HttpURLRequest mHttpRequest;
	private Context mContext;
	private JiceTestPushFinder mTestPushFinder = null;

	public JiceTestPushManager(Context context, HttpURLRequest request, String events, String token) {
		mContext = context;
		mHttpRequest = request;
		// Device info is gathered here, on the constructing thread, not later inside run.
		mTestPushFinder = new JiceTestPushFinder(events, token);
	}

	public class DownLoadMatericalThread extends Thread {

		private JCMaterial mMaterical;

		public DownLoadMatericalThread(JCMaterial m) {
			mMaterical = m;
		}

		private void cacheImageMaterical(byte[] fileData) {
			// Without storage access the download is discarded after logging; nothing is written.
			if (!ManagerUtils.canWrite(mContext)) {
				LOG.e(TAG, "Read or Write Permission Denied," + "image matericals can`t be cache");
				return;
			}

			String filePath = mMaterical.getPath();
			// only cache files smaller than 10 MB
			if (fileData.length < 10485760) {
				boolean writeResult = FileUtils.writeFile(filePath, fileData);
				debug("JCMaterial:" + mMaterical + "`s url:" + mMaterical.getUrl() + "cache state:" + writeResult);
			} else {
				debug("download image file is too larger to cache.");
			}
		}

		@Override
		public void run() {
			String matericalUrl = mMaterical.getUrl();
			byte[] downloadData = null;
			try {
				// An empty or null URL ends the thread before any request is made.
				if (!TextUtils.isEmpty(matericalUrl)) {
					downloadData = mHttpRequest.performGet(matericalUrl, null);
				} else {
					debug("JCMaterial:" + mMaterical + "`s url:" + matericalUrl + "is illegal format");
					return;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (downloadData != null && downloadData.length > 0) {
				cacheImageMaterical(downloadData);
			} else {
				debug("JCMaterial:" + mMaterical + "`s url:" + matericalUrl + "download failed");
			}
		}

	}

	private void debug(String meg) {
	}

	/**
	 * Thread.start may run only once per thread object, so a second call on the same manager
	 * throws IllegalThreadStateException.
	 */
	public void findTestPush() {
		mTestPushFinder.start();
	}

	private synchronized void saveTestConfigList(String testConfigList, String appkey) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(SHAREDPREFERENCES_STORE_TESTPUSHCONFIG + appkey, 0);
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.putString(SHAREDPREFERENCES_KEY_TESTCONFIGLIST, testConfigList);
		mEditor.commit();
	}

	/**
	 * Returns null when nothing has been saved for this key.
	 */
	public synchronized static String loadTestConfigLists(Context mContext, String appkey) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(SHAREDPREFERENCES_STORE_TESTPUSHCONFIG + appkey, 0);
		return mSharedPreferences.getString(SHAREDPREFERENCES_KEY_TESTCONFIGLIST, null);
	}

	public synchronized static void deleteTestConfigLists(Context mContext, String appkey) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(SHAREDPREFERENCES_STORE_TESTPUSHCONFIG + appkey, 0);
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.remove(SHAREDPREFERENCES_KEY_TESTCONFIGLIST);
		mEditor.commit();
	}

	private void requestMatural(JicePushConfig testPushConfig) {

		// Any exception from reading the config is logged here, so neither download starts.
		try {
			int testId = testPushConfig.getPushId();
			JCMaterial m = testPushConfig.getVertical();
			JCMaterial m1 = testPushConfig.getHorizontal();

			debug("id:" + testId + "  ver:" + (m != null ? m.toString() : "null") + "  hor:"
					+ (m1 != null ? m1.toString() : null));
			// A material that already has a cached image is skipped; otherwise each one gets its
			// own thread, so up to two downloads run at once.
			if (m != null && !testPushConfig.hasCacheImage(m)) {
				new DownLoadMatericalThread(m).start();
			}
			if (m1 != null && !testPushConfig.hasCacheImage(m1)) {
				new DownLoadMatericalThread(m1).start();
			}
		} catch (Exception e) {
			LOG.e(TAG, "Test JCMaterial parsing failed.", e);
		}

	}

	public class JiceTestPushFinder extends Thread {

		private JSONObject deviceinfos = null;
		private String token = "";
		private String campaignId = null;

		public JiceTestPushFinder(String events, String token) {
			deviceinfos = ManagerUtils.getDeviceInfo(mContext, token);
			this.token = token;
			campaignId = events;
		}

		@Override
		public void run() {
			String result = null;
			try {
				// With no network the thread ends before anything is sent or saved.
				if (!mHttpRequest.isNetWorkEnabled(mContext)) {
					debug("network is disable!");
					return;
				}
				
				JSONObject dataBody = new JSONObject();
				if (deviceinfos == null)
					deviceinfos = new JSONObject();
				dataBody.put("system", deviceinfos);
				StoreManager pman = StoreManager.getInstance(mContext);
				String profiles = pman.getUserIdentifiers();
				// The stored profile is parsed as a JSON object; the "" default becomes {}.
				// Unparseable text throws, is caught below, and stops the request.
				dataBody.put("profile", !TextUtils.isEmpty(profiles) ? new JSONObject(profiles) : new JSONObject());
				// The events constructor argument travels as the testId query parameter.
				String url = HttpConfig.getPushServerURL() + "?testId=" + campaignId;

				byte[] response = mHttpRequest.performPost(url, dataBody.toString(), null);
				if (response != null) {
					result = new String(response);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (!TextUtils.isEmpty(result)) {
					// The raw reply is saved before parsing, so even a reply that fails to parse
					// is kept in preferences.
					saveTestConfigList(result, token);
					JSONArray mJSONArray = new JSONArray(result);
					// Only the first element is used; an empty array throws JSONException, which
					// is logged below.
					JSONObject mJSONObject = mJSONArray.getJSONObject(0);
					JicePushConfig mJiceTestConfig = new JicePushConfig(token, mJSONObject);
					requestMatural(mJiceTestConfig);
				}
			} catch (JSONException e) {
				LOG.e(TAG, "Constructor JiceTestConfig failed!", e);
			}
			debug("requestTestPushConfig:" + result);
		}
	}
}
