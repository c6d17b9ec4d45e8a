/*
 * Loads JSON into an AudioContainer with Gson. An online parse needs a 200 response, parses the
 * body, then saves the same bytes under the asset name in the app's files directory, and it lets
 * IOException reach the caller. An offline parse prefers that saved copy over the bundled asset
 * and returns null on any error.
 */
package com.brabelor.code.parser;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Parses the version and article JSON into an AudioContainer. The online parses fetch the URL and
 * keep a copy in the app's files under the asset's name; the offline parses read that copy, or
 * the bundled asset when there is none.
 */
public class ParserHelper {
	/**
	 * Fifteen seconds, used for both the connect and the read timeout.
	 */
	private static final int TIMEOUT_MS = 15000;
	private final Context mContext;
	private final Gson gson = new Gson();

	public ParserHelper(Context context) {
		mContext = context;
	}

	public AudioContainer parseVersion(String strUrl, String strAssetName) throws IOException {
		return parseOnline(strUrl, strAssetName);
	}

	public AudioContainer parseOfflineVersionJson(String strUrl, String strAssetName) {
		return parseOffline(strAssetName);
	}

	public AudioContainer parseArticles(String strUrl, String strAssetName) throws IOException {
		return parseOnline(strUrl, strAssetName);
	}

	public AudioContainer parseOffLineArticleJson(String strUrl, String strAssetName) {
		return parseOffline(strAssetName);
	}

	private AudioContainer parseOnline(String strUrl, String strAssetName) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(strUrl).openConnection();
		connection.setConnectTimeout(TIMEOUT_MS);
		connection.setReadTimeout(TIMEOUT_MS);
		byte[] data;
		try {
			// Any status other than 200 fails before the body is read, so such a response is never
			// parsed or saved.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + strUrl);
			}
			data = readAll(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
		// Parsing comes before saving, so a body Gson cannot parse throws and leaves the earlier
		// saved copy as it was.
		AudioContainer container = gson.fromJson(new String(data, "UTF-8"), AudioContainer.class);
		FileOutputStream out = new FileOutputStream(new File(mContext.getFilesDir(), strAssetName));
		try {
			out.write(data);
		} finally {
			out.close();
		}
		return container;
	}

	private AudioContainer parseOffline(String strAssetName) {
		try {
			File copy = new File(mContext.getFilesDir(), strAssetName);
			// A copy saved by an earlier online parse wins over the asset, so the latest fetched
			// data is used offline.
			InputStream in = copy.exists() ? new FileInputStream(copy) : mContext.getAssets().open(strAssetName);
			return gson.fromJson(new String(readAll(in), "UTF-8"), AudioContainer.class);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads the stream to its end in 8 KB chunks and closes it even when a read fails.
	 */
	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
