/*
 * Downloads an archive from the init URL stored in the persisted connection state, unpacks it into
 * a Flex/Init folder on external storage, and passes each extracted file to an import helper
 * loaded by reflection, then moves on to the login screen. The three AsyncTasks run in a chain
 * through their onPostExecute callbacks: DownloadFileAsync calls doUnzip, UnzipFilesAsync fills
 * processList and calls doImport, and ProcessFilesAsync calls doneImport. They share fullPath,
 * _filename, processList, newTitle and one mProgressDialog, which each task replaces by calling
 * onCreateDialog in its onPreExecute. A failed or incomplete download skips straight to
 * doneImport.
 */
package com.tormevel.flexconnector.ui;

import android.accounts.AccountAuthenticatorActivity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.tormevel.flexconnector.R;
import com.tormevel.flexconnector.sync.SyncUtils;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Customer;
import com.tormevel.utilities.util_FileSystem;
import com.tormevel.utilities.util_Persist;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;

public class InitDataActivity extends AccountAuthenticatorActivity   {
	public static String TAG = InitDataActivity.class.getSimpleName();

	public static final int CONNECTION_TIMEOUT = 180000;
	public static final int READ_TIMEOUT = 180000;
	
	EditText				mCustomerID, mPasscode;
	ViewFlipper				flipper;
	Button					mSetupButton;
	CheckBox				mPersonal;
	PowerManager.WakeLock wl;
	Context context;
	ConnectionState cState;
	/**
	 * Download task started from onCreate; its completion starts the rest of the chain.
	 */
	DownloadFileAsync dow;
	/**
	 * Target folder for the archive and its extracted files; it is set in onCreate before any task
	 * runs, and the tasks read it from background threads.
	 */
	String fullPath = "";
	String newTitle;
	private Button startBtn;
	public static String SUCCESS = "SUCCESS";
	/**
	 * Shared by all three tasks; it always holds the dialog from the latest onCreateDialog call,
	 * so the progress callbacks update the current phase's dialog.
	 */
	private ProgressDialog mProgressDialog;
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	public static final int DIALOG_UNZIPPING_PROGRESS = 2;
	public static final int DIALOG_IMPORTING_PROGRESS = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
		cState = util_Persist.retrieveConnectionState(getApplicationContext());
		setContentView(R.layout.connection_setup);

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		else
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		
		long freeSize = 0L;
		long totalSize = 0L;
		long usedSize = -1L;
		
		freeSize = Runtime.getRuntime().freeMemory(); 
		totalSize = Runtime.getRuntime().totalMemory(); 
		usedSize = totalSize - freeSize;
		
		fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + '/' + "/Flex" + "/Init/";
		
		
		// The download starts only after a completed setup that has a connection code and an
		// encryption key; otherwise the activity just shows its layout and nothing else runs.
		if (cState.getSetupComplete() && cState.getConnectionCode() != null 
				&& cState.getEncryptionKey() != null){

			// The task keeps its own copy of the URL, so clearing and persisting the stored init
			// URL right after execute does not affect the running download.
			dow = new DownloadFileAsync(cState.getInitUrl());
			dow.execute();
			cState.setInitUrl("");
			util_Persist.storeConnectionState(context, cState);
		}
	}
	
	
	/**
	 * Runs only after the download reached 100 percent, because the unzip reads the archive
	 * written at fullPath plus _filename.
	 */
	public void doUnzip() {
		UnzipFilesAsync uza = new UnzipFilesAsync();
		uza.execute();
	}
	
	/**
	 * Depends on processList having been built by UnzipFilesAsync; ProcessFilesAsync reads its
	 * size in onPreExecute.
	 */
	public void doImport() {
		ProcessFilesAsync pfa = new ProcessFilesAsync();
		pfa.execute();
	}
	
	/**
	 * Final step on both the success path and the download-failure path: it enables the sync
	 * account, clears the init URL again, persists the state and opens PersonalSetupActivity, then
	 * closes this activity so Back does not return to it.
	 */
	public void doneImport() {
		SyncUtils.enableSyncAccount(context);
		cState.setInitUrl("");
		util_Persist.storeConnectionState(context, cState);
		Intent intent = new Intent(this, PersonalSetupActivity.class);
		startActivity(intent);
		
		finish();
	}
	
	class DownloadFileAsync extends AsyncTask<String, String, String>   
	{

		String targetURL;		
		public DownloadFileAsync(String targetUrl)
		{
			this.targetURL = targetUrl;		
		}	
		
		/**
		 * Last percentage seen in onProgressUpdate; onPostExecute uses this value, not the
		 * returned string, to choose between unzipping and finishing.
		 */
		int complete = 0;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Calling onCreateDialog directly builds, shows and stores mProgressDialog before any
			// progress update arrives.
			InitDataActivity.this.onCreateDialog(DIALOG_DOWNLOAD_PROGRESS);
		}

		@Override
		protected String doInBackground(String... aurl) {

			String proto = this.targetURL.length() >= 5 ? this.targetURL.substring(0, 5) : this.targetURL;

			if (proto.equalsIgnoreCase("https")){
				HttpsURLConnection connection = null;
				L.i("HTTPS", "Secure Server");		
				try{	
					URL url = new URL(this.targetURL);						
					connection = (HttpsURLConnection)url.openConnection();
					connection.setRequestMethod("POST");
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					connection.setRequestProperty("Content-Language", "en-US");
					connection.setRequestProperty("Cache-Control", "no-cache");
					connection.setUseCaches(false);
					connection.setDoInput(true);
					connection.setDoOutput(true);
					connection.setConnectTimeout(CONNECTION_TIMEOUT);
					connection.setReadTimeout(READ_TIMEOUT);
					connection.connect();
					// used to show a 0-100% progress bar
					int lenghtOfFile = connection.getContentLength();

					// Creates the folder tree on first run; an existing archive is removed so the
					// new download starts from an empty file.
					File dirr = new File(fullPath);  
					if (!dirr.exists()) {  
						dirr.mkdirs();  
					}

					File filename = new File(fullPath, _filename);
					L.i("FILE", fullPath + _filename);
					if (filename.exists()) {
						filename.delete();
					}
					filename.createNewFile();  
					// download the file
					InputStream input = connection.getInputStream();

					OutputStream output = new FileOutputStream(filename);

					byte data[] = new byte[1024];
					long total = 0;
					int _count;

					// The percentage is integer division of bytes read so far by the declared
					// length: with a 2048-byte body, 1024 bytes gives 50 and 2048 gives 100.
					while ((_count = input.read(data)) != -1) {
						total += _count;
						//publishing the progress......
						if (lenghtOfFile > 0)
							publishProgress(""+(int)((total*100)/lenghtOfFile));
						output.write(data, 0, _count);
					}
					// When the server sends no length, getContentLength returns -1, so a single
					// 100 is published after the copy so that onPostExecute goes on to unzip.
					if (lenghtOfFile <= 0)
						publishProgress("100");

					output.flush();
					output.close();
					input.close();
				}catch(Exception e){
					e.printStackTrace();
					// Returning null leaves complete below 100, so onPostExecute skips the unzip
					// and calls doneImport.
					return null;
				}
				finally{
					if(connection!=null){
						connection.disconnect();
					}			
				}
				return "done";		
			}else{
				HttpURLConnection connection = null;
				try{	
					URL url = new URL(this.targetURL);						
					connection = (HttpURLConnection)url.openConnection();
					connection.setRequestMethod("POST");
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					connection.setRequestProperty("Content-Language", "en-US");
					connection.setRequestProperty("Cache-Control", "no-cache");
					connection.setUseCaches(false);
					connection.setDoInput(true);
					connection.setDoOutput(true);
					connection.setConnectTimeout(CONNECTION_TIMEOUT);
					connection.setReadTimeout(READ_TIMEOUT);
					connection.connect();

					// used to show a 0-100% progress bar
					int lenghtOfFile = connection.getContentLength();

					File dirr = new File(fullPath);  
					if (!dirr.exists()) {  
						dirr.mkdirs();  
					}

					File filename = new File(fullPath, _filename);
					L.i("FILE", fullPath + _filename);
					if (filename.exists()) {
						filename.delete();
					}
					filename.createNewFile();  
					// download the file
					InputStream input = connection.getInputStream();

					OutputStream output = new FileOutputStream(filename);

					byte data[] = new byte[1024];
					long total = 0;
					int _count;

					while ((_count = input.read(data)) != -1) {
						total += _count;
						//publishing the progress......
						if (lenghtOfFile > 0)
							publishProgress(""+(int)((total*100)/lenghtOfFile));
						output.write(data, 0, _count);
					}
					if (lenghtOfFile <= 0)
						publishProgress("100");

					output.flush();
					output.close();
					input.close();
				}catch(Exception e){
					// This branch returns done on failure as well, but complete still decides what
					// follows, so a transfer that never reached 100 ends in doneImport.
					return "done";
				}
				finally{
					if(connection!=null){
						connection.disconnect();
					}			
				}
				return "done";		
			}
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			// Values arrive as decimal strings from publishProgress and fill the bar, whose
			// default maximum is 100.
			mProgressDialog.setProgress(Integer.parseInt(progress[0]));
			complete = Integer.parseInt(progress[0]);
		}

		@Override
		protected void onPostExecute(String unused) {

			mProgressDialog.dismiss();
			// Any value below 100, including 0 after a failed connection or a body shorter than
			// its declared length, ends the flow without unzipping.
			if(complete == 100)
				doUnzip();
			else
				doneImport();
		}
	}


	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_DOWNLOAD_PROGRESS: //we set this to 0
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage("Downloading file..");
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
			return mProgressDialog;
		case DIALOG_IMPORTING_PROGRESS:
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage("Importing Data..");
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
			return mProgressDialog;
		case DIALOG_UNZIPPING_PROGRESS:

			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage("Unziping file..");
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
			return mProgressDialog;
		default:
			return null;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		L.i("TAG", "onDestroy");
		// Dismissing a dialog that is still showing when the activity is destroyed stops its
		// window from outliving the activity.
		if (mProgressDialog != null) {
			if(mProgressDialog.isShowing())
				mProgressDialog.dismiss();
		}
		System.gc();
		Runtime.getRuntime().gc();
	} 

	/**
	 * Requires mProgressDialog to already exist.
	 */
	public void updateMax(int max) 
	{
		mProgressDialog.setMax(max);
	}

	class ProcessFilesAsync extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			InitDataActivity.this.onCreateDialog(DIALOG_IMPORTING_PROGRESS);
			// The bar counts files, so its maximum is the number of entries the unzip step listed.
			mProgressDialog.setMax(processList.size());
		}

		@Override
		protected String doInBackground(String... params) {
			int count = 0;
			for (String file : processList){
				try
				{
					L.i("Import1", file);
					File f = new File(file);
					// Splits only at the last dot, because the lookahead allows no further dot
					// after it: Customers.json gives Customers and a.b.json gives a.b; a name with
					// no dot stays whole in temp[0].
					String[] temp = f.getName().split("\\.(?=[^\\.]+$)");
					// The base name selects the sync definition; when none exists, continue skips
					// both the file's deletion and its progress update, so the file stays on disk.
					SyncMaster eo = Helper_Sync.getSyncAPI(context, temp[0]);
					if(eo == null){
						L.i("Import_Helper", temp[0] + " not found");
						continue;
					}
					newTitle = "Importing : " + util_Customer.replaceVariables(context, eo.getDisplayname());
					
					// newTitle is written on this background thread and read by changeMessage on
					// the UI thread.
					runOnUiThread(changeMessage);
					L.i("Import3", temp[0]);
					String jData = util_FileSystem.getStringFromFile(file);
					L.i("Import2", jData);
					/****Import****/
					Object c = null;
					try {
						// The helper class named by the definition is loaded by name and needs a
						// public no-argument constructor and a public initalSync method that takes
						// the context, the connection state, the definition and the file text.
						Class<?> classDefinition = Class.forName(eo.getHelper());
						try {
							c = classDefinition.newInstance();
						} catch (InstantiationException e) {
							e.printStackTrace();
							L.i("SYNC", "InstantiationException: " + eo.getDisplayname());
						}
						Method method = classDefinition.getMethod("initalSync", Context.class, ConnectionState.class,SyncMaster.class, String.class );
						method.invoke(c, context, cState, eo, jData);
					} catch (ClassNotFoundException e1) {
						e1.printStackTrace();
						L.i("Import", "ClassNotFoundException: " + eo.getDisplayname());
					}catch (NoSuchMethodException e2) {
						e2.printStackTrace();
						L.i("SYNC", "NoSuchMethodException: " + eo.getDisplayname());
					} catch (IllegalArgumentException e3) {
						e3.printStackTrace();
						L.i("SYNC", "IllegalArgumentException: " + eo.getDisplayname());
					} catch (IllegalAccessException e4) {
						e4.printStackTrace();
						L.i("SYNC", "IllegalAccessException: " + eo.getDisplayname());
					} catch (InvocationTargetException e5) {
						e5.printStackTrace();
						L.i("SYNC", "InvocationTargetException: " + eo.getDisplayname());
					} 
					
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				}catch (Exception e) 
				{
					e.printStackTrace();
				}
				// Every file that got past the lookup is deleted whatever the import outcome, so a
				// failed import is not retried from this folder.
				File imported = new File(file);
				if (imported.exists()) {
					imported.delete();
				}
				
				System.gc();
				Runtime.getRuntime().gc();
				// Progress is published before count is incremented, so with three files the bar
				// receives 0, 1 and 2.
				publishProgress(""+count);
				count++;
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			mProgressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String unused) {
			mProgressDialog.dismiss();
			doneImport();
		}
	}
    
	/**
	 * Name of the downloaded archive inside fullPath; the download, unzip and cleanup steps all
	 * use it.
	 */
	String _filename = "connect.zip";
    /**
     * Posted with runOnUiThread because dialog text may only change on the UI thread; it shows
     * whatever newTitle holds when it runs.
     */
    private Runnable changeMessage = new Runnable() {
        @Override
        public void run() {
        	mProgressDialog.setMessage(newTitle);
        }
    };
	
	/**
	 * Absolute paths of extracted files, created fresh in UnzipFilesAsync.onPreExecute and read in
	 * order by ProcessFilesAsync.
	 */
	ArrayList<String> processList;
	class UnzipFilesAsync extends AsyncTask<String, String, String>
	{
		FileInputStream in;

		int FileCount = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			InitDataActivity.this.onCreateDialog(DIALOG_UNZIPPING_PROGRESS);
			processList = new ArrayList<String>();
		}

		@Override
		protected String doInBackground(String... params) 
		{
			try 
			{
				int FileCount = 0;
				FileInputStream in = new FileInputStream(fullPath + _filename);
				ZipInputStream zipStream = new ZipInputStream(in);
				ZipEntry zEntry = null;
				byte[] buffer = new byte[1024];
				int _count;
				while ((zEntry = zipStream.getNextEntry()) != null) 
				{
					FileCount++;
					// Directory entries only create folders and are never added to processList.
					if (zEntry.isDirectory()) 
					{
						_dirChecker(zEntry.getName());
						continue;
					} 
					else
					{
						try 
						{
							// A file entry whose parent folder was not created by an earlier
							// directory entry fails to open, lands in the catch and is skipped.
							File filename = new File(fullPath, zEntry.getName());
							// Entries that resolve outside the base folder are skipped without
							// being written or listed.
							if (!_isInsideBase(filename))
							{
								continue;
							}
							if (filename.exists()) 
							{
								filename.delete();
							}

							FileOutputStream fout = new FileOutputStream(filename);
							newTitle = "Unzipping : " + filename.getName();
							runOnUiThread(changeMessage);
							
							
							// read returns -1 at the end of the current entry, not of the whole
							// archive, so this loop copies exactly one file.
							while ((_count = zipStream.read(buffer)) != -1) 
							{
								fout.write(buffer, 0, _count);
							}
							fout.close(); 
						}catch (Exception e) 
						{
							e.printStackTrace();
							continue;
						}
					}

					// Only entries written without error reach this line, so processList holds
					// just the extracted files.
					processList.add(fullPath + zEntry.getName());
					zipStream.closeEntry();
					publishProgress();
				}
				zipStream.close();
				in.close(); 
			}catch (Exception e) 
			{
				// An error on the archive itself stops extraction, but onPostExecute still deletes
				// the archive and imports whatever was listed so far.
				e.printStackTrace();
			} 
			return null;
		}

		private void _dirChecker(String dir) {
			// Entry names are appended to fullPath, which ends in a separator; for example, data/
			// becomes fullPath plus data/.
			File f = new File(fullPath + dir);
			if (!_isInsideBase(f)) {
				return;
			}
			if (!f.isDirectory()) {
				f.mkdirs();
			}
		}

		private boolean _isInsideBase(File f) {
			try {
				// The separator added to the base makes the base folder itself fail the prefix
				// test and stops a sibling such as Init2 from matching; ../x.json resolves outside
				// and returns false, as does any IOException.
				String base = new File(fullPath).getCanonicalPath() + File.separator;
				return f.getCanonicalPath().startsWith(base);
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			// the entry count is unknown, so the bar just cycles
			int x = mProgressDialog.getProgress();
			x++;
			if(x >= 100)
				x = 0;

			mProgressDialog.setProgress(x);
		}

		@Override
		protected void onPostExecute(String unused) {
			mProgressDialog.dismiss();
			// The archive is removed once it has been extracted, so only the listed files remain
			// for the import.
			File filename = new File(fullPath, _filename);
			L.i("FILE", fullPath + _filename);
			if (filename.exists()) {
				filename.delete();
			}
			doImport();
		}


	}
}
