/*
 * Pulls project map records from a remote sync service page by page, stores them through the
 * content provider, then records sync timing and history. doSync keeps posting a JSON download
 * request. Each returned file is decoded into a ProjectMap and the page is bulk-inserted via
 * insertList and insertmoduleList. The request's update date then moves forward until the server
 * reports no more pages. A clean sync afterwards deletes rows whose ids were not received.
 * initalSync does the same decode and insert from a supplied JSON array without the network, and
 * the static helpers query or delete through Provider_ProjectMap.CONTENT_URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.helper.Helper_Base;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.helper.Helper_SyncHistory;
import com.tormevel.flexlibrary.content.model.data.ProjectMap;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.flexlibrary.content.model.utilities.SyncPull;
import com.tormevel.flexlibrary.content.provider.data.Provider_ProjectMap;
import com.tormevel.utilities.util_Customer;
import com.tormevel.utilities.util_Network;
import com.tormevel.utilities.util_String;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Helper_ProjectMap implements Helper_Base{

public static String TAG = Helper_ProjectMap.class.getSimpleName();
	
	Session sess;
	ConnectionState cState;
	
	/**
	 * Runs the paged download loop, then updates history always but saves the SyncMaster only when
	 * the whole pull succeeded; exceptions are rethrown before any history is written.
	 */
	public void doSync(final Context context,final ConnectionState cState,  final SyncMaster sync, SyncHistory history,Boolean _cleanSync) throws Exception
	{
		SyncPull sp = new SyncPull();
		Boolean continueSync,result;
		SyncPull.Request reqAction = sp.new Request();
		SyncPull.SyncResponse syncReponse;
		reqAction.setAction("download");
		//check if we have nothing yet
		reqAction.setType("PPMap");
		
		reqAction.setRecordCount(10);
		// lastsync is held in milliseconds and sent in seconds, so 90,000 becomes 90.
		reqAction.setUpdatedate(sync.getLastsync()/1000L);

		reqAction.setNewSync(true);
		
		// A clean sync, or a lastsync under 1000 ms (which divides to 0), starts the request from
		// 1 instead.
		if(_cleanSync || reqAction.getUpdatedate() == 0) //force clean sync
			reqAction.setUpdatedate(1L);
		
		int reqCount;
		ArrayList<String> control;
		Long timestamp;
		
		try
		{

			result = false;
			continueSync = true;
			reqCount = 0;
			// Gathers every id received across all pages so a clean sync can prune the rows that
			// were not sent.
			control = new ArrayList<>();
			
			do
			{
				
				
				// Taken before each request, so after the loop it holds the start time of the last
				// page, which becomes lastsync.
				timestamp = System.currentTimeMillis();
				
				ProjectMap item;
				syncReponse = util_Network.postSync(cState, new Gson().toJson(reqAction), reqAction.getQueueid());
					
				if(syncReponse != null)
				{
					switch (syncReponse.getResult()) 
					{
						case 1:
								result = true;
								
								ArrayList<ProjectMap> dataList = new ArrayList<ProjectMap>();
								
								if(syncReponse != null)
								{
									if(syncReponse.getResult() == 1)
									{
										// The server's "more" flag alone decides whether another
										// page is requested.
										continueSync = syncReponse.isMore();
										
										for(SyncPull.Files file : syncReponse.getFiles())
										{
											
											 item = new Gson().fromJson(file.getData(), ProjectMap.class);
											control.add(item.getProjectmapId() + "");
											dataList.add(item);
											reqCount++;
										}
										
										if(dataList.size() > 0)
										{
											insertList(context, dataList);
										}
										dataList.clear();
										
										// Later pages are marked as continuations and resume from
										// the update time the server returned.
										reqAction.setNewSync(false);
										
										reqAction.setUpdatedate(syncReponse.getUpdateTime());
										
										result = true;
									}	
								}
								
							break;

						// continueSync is left unchanged here, so the loop posts the same request
						// again after the local rows are cleared.
						case 99053: //reset: clear the local rows
							Helper_ProjectMap.deleteAllRows(context);
							break;

						case 99103: //stop syncing
							result = true;
							continueSync = false;
							break;

						// Any other code, like a null response, ends the loop with result false,
						// so the SyncMaster is not saved though history is still inserted.
						default:
							result = false;
							continueSync = false;
							break;
					}
				}
				else
				{
					result = false;
					continueSync = false;
				}
			
			} while (continueSync);	//keep iterating till we run out of records
			
			// Pruning happens only after a successful clean sync, and only when at least one id
			// arrived, so an empty reply never wipes the table.
			if(_cleanSync && result)
			{
				if(control.size() > 0)
					Helper_ProjectMap.deleteExceptIDS(context, control);	
			}	
		}catch(Exception ex)
		{
			throw ex;
		}
		
		//process the results
		history.setRecords(reqCount);
		sync.setSearchname(util_Customer.replaceVariables(context, sync.getDisplayname()));

		// Success needs both a good result and a finished loop; e.g. reset 100 becomes 101, which
		// passes 100, so history is cleaned and the counter returns to 0.
		if(result && !continueSync) //nothing left todo
		{
			history.setResult(1);
			
			sync.setLastsync(timestamp);
			sync.setNextsync(timestamp + sync.getFrequency());
			
			sync.setReset(sync.getReset() +1);
			if(sync.getReset() > 100)
			{
				sync.setReset(0);
				Helper_SyncHistory.cleanHistory(context, sync.getName());
			}
			
			Helper_Sync.saveSync(context, sync);
		}
			
		Helper_SyncHistory.insert(context, history);
	}

	/**
	 * Imports a JSON array of sync files in one pass; unlike doSync it writes no history, and a
	 * null parse leaves the SyncMaster untouched.
	 */
	public void initalSync(final Context context,final ConnectionState cState,  final SyncMaster sync, String filedata) throws Exception
	{
		Boolean result = false;
		
		try
		{
			int reqCount = 0;
			ArrayList<String> control = new ArrayList<>();

			ProjectMap item;
			SyncPull.Files[] syncReponse = new Gson().fromJson(filedata, SyncPull.Files[].class);

			if(syncReponse != null)
			{
					result = true;
					
					ArrayList<ProjectMap> dataList = new ArrayList<ProjectMap>();
					
						for(SyncPull.Files file : syncReponse)
						{
							
							 item = new Gson().fromJson(file.getData(), ProjectMap.class);
							control.add(item.getProjectmapId() + "");
							dataList.add(item);
							reqCount++;
						}
						
						if(dataList.size() > 0)
						{
							insertList(context, dataList);
						}
						dataList.clear();
						
			}
		}catch(Exception ex)
		{
			throw ex;
		}
		
		//process the results
		sync.setSearchname(util_Customer.replaceVariables(context, sync.getDisplayname()));

		if(result) //nothing left todo
		{
			// Lastsync and nextsync use two separate clock reads, so nextsync can exceed lastsync
			// plus frequency by a few milliseconds.
			sync.setLastsync(System.currentTimeMillis());
			sync.setNextsync(System.currentTimeMillis() + sync.getFrequency());
			
			sync.setReset(sync.getReset() +1);
			if(sync.getReset() > 100)
			{
				sync.setReset(0);
				Helper_SyncHistory.cleanHistory(context, sync.getName());
			}
			
			Helper_Sync.saveSync(context, sync);
		}
			
		
	}
	
	@Override
	public boolean insertList(final Context context,final ArrayList dataList)
	{
		// The raw list is copied into a ProjectMap array, so every element must be a ProjectMap or
		// toArray throws ArrayStoreException.
		Helper_ProjectMap.insertmoduleList(context, (ProjectMap[]) dataList.toArray(new ProjectMap[dataList.size()]));
		return true;
	}
	
	public static void insertmoduleList(final  Context context,final ProjectMap[] moduleList) 
    {
		// An empty array returns before any ContentValues or bulkInsert call is made.
		if(moduleList.length == 0) return;
		
        ArrayList<ContentValues> values = new ArrayList<ContentValues>();
        
            for (ProjectMap module : moduleList) 
            {
                    values.add(getContentValue(module));
            }
            
            // All rows of one page go to the provider in a single bulkInsert call.
            context.getContentResolver().bulkInsert(Provider_ProjectMap.CONTENT_URI,
                            values.toArray(new ContentValues[values.size()]));

    }
	
	public static int totalCount(final  Context context)
	{
		// Run query
        Uri uri = Provider_ProjectMap.CONTENT_URI;

        String SELECTION = null; // Retrieve all items
        // The count(*) projection yields one row whose only column, index 0, holds the total.
        String[] PROJECTION = new String[] { "count(*) AS count" };
        Cursor countCursor = context.getContentResolver().query(uri, PROJECTION, SELECTION, null, null);
        
        countCursor.moveToFirst();
        int count = countCursor.getInt(0);
        countCursor.close();
        return count;
	}
	
	/**
	 * Maps the cursor's current row, so the caller must position it first; an empty cursor yields
	 * null, and the column names must match getContentValue.
	 */
	private static ProjectMap getmoduleFromCursor(Cursor cursor) 
	{
		ProjectMap dataFromCursor = null;
		
		 if (cursor.getCount() == 0) 
	        {
	                dataFromCursor= null;
	        }
	        else
	        {
	        	dataFromCursor= new ProjectMap();

	        	dataFromCursor.setProjectmapId(cursor.getInt(cursor.getColumnIndex("_id")));
	        	dataFromCursor.setProjectid(cursor.getInt(cursor.getColumnIndex("projectid")));
	        	dataFromCursor.setName(cursor.getString(cursor.getColumnIndex("name")));
	        	dataFromCursor.setFilename(cursor.getString(cursor.getColumnIndex("filename")));
	        	dataFromCursor.setDisplayorder(cursor.getInt(cursor.getColumnIndex("displayorder")));
	        	dataFromCursor.setActive(cursor.getInt(cursor.getColumnIndex("active")));
	        	dataFromCursor.setProjectReference(cursor.getString(cursor.getColumnIndex("projectReference")));
	        	dataFromCursor.setFiledata(cursor.getString(cursor.getColumnIndex("filedata")));
	        }
		
	        return dataFromCursor;
	}
	
	private static ContentValues getContentValue(ProjectMap item) {
		
		
		ContentValues values = new ContentValues();

		// projectmapId is stored as _id, the column that getMapID appends to the URI and
		// deleteExceptIDS compares against.
		values.put("_id", item.getProjectmapId());
		values.put("projectid", item.getProjectid());
		values.put("name", item.getName());
		values.put("filename", item.getFilename());
		values.put("displayorder", item.getDisplayorder());
		values.put("active", item.getActive());
		values.put("projectReference", item.getProjectReference());
		values.put("filedata", item.getFiledata());
	   return values;

	}
	
	/**
	 * A null selection deletes every row; the provider's deleted count is returned.
	 */
	public static int deleteAllRows(Context context) {
		
        String where = null;
        String[] args = null;
        return context.getContentResolver().delete(Provider_ProjectMap.CONTENT_URI,
                        where, args);
	}
	
	/**
	 * Builds a NOT IN clause from the ids; with ids 4 and 9 and implode joining on ", " the clause
	 * reads _id NOT IN (4, 9).
	 */
	public static int deleteExceptIDS(Context context,ArrayList<String> ids)
	{
		String where = null;
        String[] args = null;
        
        String[] valArray = new String[ids.size()];
		valArray = ids.toArray(valArray);
		where = "_id NOT IN (" + util_String.implode(", ",valArray) + ")";

		return context.getContentResolver().delete(Provider_ProjectMap.CONTENT_URI,
                where, args);
        
	}
	
	/**
	 * Looks up one row by appending the id to the content URI; no match gives an empty cursor and
	 * so null.
	 */
	public static ProjectMap getMapID(final  Context context, int projectmapId) 
	{
		ProjectMap dataFromCursor = null;
        Uri uri = ContentUris.withAppendedId(Provider_ProjectMap.CONTENT_URI,projectmapId);
        String[] projection = null;
        String where = null;
        String[] args = null;

        Cursor cursor = context.getContentResolver().query(uri, projection,
                        where, args, null);

        if (cursor != null) 
        {
	        cursor.moveToFirst();
	        dataFromCursor = getmoduleFromCursor(cursor);
                cursor.close();
        }
        
        return dataFromCursor;
	}
	
	/**
	 * Returns only active rows for the project, one ProjectMap per row in cursor order, and null
	 * rather than an empty list when the query returns no cursor.
	 */
	public static ArrayList<ProjectMap> getProjectMaps(final  Context context, int projectid) 
	{
		ArrayList<ProjectMap> dataFromCursor = new ArrayList<>();
        
        String where = "projectid='" + projectid + "' AND active ='1'";

        Cursor cursor = context.getContentResolver().query(Provider_ProjectMap.CONTENT_URI, null,
                        where, null, null);

        if (cursor != null) 
        {
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) 
	        {
	            dataFromCursor.add(getmoduleFromCursor(cursor));
	            cursor.moveToNext();
	        }
                cursor.close();
        }
        else dataFromCursor = null;
        return dataFromCursor;
	}
}
