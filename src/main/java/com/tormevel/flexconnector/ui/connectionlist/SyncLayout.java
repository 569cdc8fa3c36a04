/*
 * Adapter that renders each SyncMaster record as one connection row for the list in
 * ConnectionList. For every position it inflates the row layout given to the constructor and fills
 * in a direction icon, a countdown to the next sync, the sync frequency, the last sync time, the
 * display name and a record count obtained by reflection from the record's helper class. It tags
 * the row's connection_master view with the connection name, which ConnectionList's click
 * listeners read back and pass to the host activity.
 */
package com.tormevel.flexconnector.ui.connectionlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormevel.flexconnector.R;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Customer;
import com.tormevel.utilities.util_Date;
import com.tormevel.utilities.util_Persist;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class SyncLayout extends ArrayAdapter<SyncMaster> {
	
	private static final String TAG = SyncLayout.class.getSimpleName();
	ArrayList<SyncMaster> list;
	int layout;
	Context context;
	ConnectionState cState;
	
	/**
	 * Holds the countdown view of the most recently built row; each getCustomView call replaces
	 * it.
	 */
	private TextView countDown;
	

	/**
	 * The same list is handed to ArrayAdapter and kept in list, so getCustomView's positions index
	 * the records the adapter counts.
	 */
	public SyncLayout(Context context, int textViewResourceId, ArrayList<SyncMaster> objects) {
		super(context, textViewResourceId, objects);
	    list = objects;
	    L.i("LAYOUT", "Size: "+list.size());
	    layout = textViewResourceId;
	    this.context = context;
	    cState = util_Persist.retrieveConnectionState(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    return getCustomView(position, convertView, parent);
	}

	public View getCustomView(int position, View convertView, ViewGroup parent) {
	    SyncMaster item = list.get(position);
	    
	    L.i("CON", "["+position+"] "+item.getName());
	    
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // A new row is inflated on every call and convertView is not reused, so nothing from a
	    // previous position carries over.
	    View view = inflater.inflate(layout, parent, false);
	    
	    TextView nextsync = (TextView)view.findViewById(R.id.sync_next);
    	TextView lastsync = (TextView)view.findViewById(R.id.sync_last);
    	TextView norecords = (TextView)view.findViewById(R.id.count_number);
    	TextView vDisplayName = (TextView)view.findViewById(R.id.sync_name);
    	
    	LinearLayout iid = (LinearLayout)view.findViewById(R.id.connection_master);
    	
    	countDown = (TextView)view.findViewById(R.id.countDown);
    	
    	
    	ImageView dataDirection = (ImageView)view.findViewById(R.id.data_direction);
    	
    	int data = item.getDirection();
		
		// Direction 1 shows the download icon; any other value, such as 2 from the menu filter,
		// shows upload.
		if(data == 1){
			dataDirection.setBackgroundResource(R.drawable.icon_download1);
		}
		else{
			dataDirection.setBackgroundResource(R.drawable.icon_upload1);
		}
    	
    	
    	GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.OVAL);
        gradient.setColor(Color.rgb(213, 37, 37));
        gradient.setSize(20, 20);
    	
    	long startTime = System.currentTimeMillis();
		// A null next sync gives -1 and a past time gives a negative value, and both leave the
		// countdown text as the layout sets it.
		long millisUntilFinished = item.getNextsync() != null ? item.getNextsync() - startTime : -1L;
		if(millisUntilFinished >= 0){
			
			// Over a day shows days and leftover hours: 90000000 ms gives 90000000/86400000 = 1
			// day and 25 % 24 = 1 hour, so "1D\n1H".
			if(millisUntilFinished > 86400000L){
				countDown.setText((millisUntilFinished/86400000L % 365L)+"D\n"+(millisUntilFinished / 3600000L % 24L)+"H");
			}
			else if(millisUntilFinished > 3600000l){
				countDown.setText((millisUntilFinished/3600000L % 24L)+"H\n"+(millisUntilFinished / 60000L % 60L)+"M");
			}
			else if(millisUntilFinished < 3600000l){
				// Under an hour only minutes are shown; 150000 ms gives "2 M".
				countDown.setText((millisUntilFinished/60000L % 60L)+" M");
			}
			else{
				countDown.setText("Pending");
			}
		}
    	
		nextsync.setText(" ");
		if(item.getNextsync() != null){
			long freq = item.getFrequency();
			// Frequency is shown in its largest unit: 5400000 ms is not under an hour, so it shows
			// 5400000/3600000 % 24 = "1 Hour(s)".
			if(freq < 3600000l){
	    		nextsync.setText((freq/60000L % 60L)+" Min(s)");
	    	}
			else if(freq < 86400000l){
	    		nextsync.setText((freq/3600000L % 24L)+" Hour(s)");
	    	}
			else if(freq >= 86400000l){
	    		nextsync.setText((freq/86400000L % 365L)+" Day(s)");
	    	}
			else{
				nextsync.setText(""+freq);
			}
    	}
		
		lastsync.setText(" ");
		if(item.getLastsync() != null){
    		// Last sync is formatted as day, month and time on two lines.
    		lastsync.setText(util_Date.getDate(item.getLastsync(), "dd MMM\nHH:mm", false));
    	}
		
		vDisplayName.setText("");
		if(!item.getDisplayname().equalsIgnoreCase("")){
			// The resolved name is written back into the record, so the shared list keeps the
			// replaced text for later calls.
			if(item.getDisplayname().contains("%")){
				item.setDisplayname(util_Customer.replaceVariables(context, item.getDisplayname()));
			}
			vDisplayName.setText(item.getDisplayname());
		}
		
		norecords.setText("");
		// Any failure below is only printed, and the count text stays empty.
		try {
            Class<?> cls;
            Object obj = null;
            Method method;
            // The record names its helper class; it is created with its no-argument constructor
            // and its public totalCount(Context) supplies the row count.
            cls = Class.forName(item.getHelper());
    		
    		try {
    			obj = (Object)cls.newInstance();
    		} catch (InstantiationException e) {
    			e.printStackTrace();
    		}
            
            Method[] methods = cls.getDeclaredMethods();
            method = cls.getMethod("totalCount", Context.class);
            // If instantiation failed, obj is null, and Method.invoke then succeeds only when
            // totalCount is static.
            int count =	(Integer)method.invoke(obj, context);
            
            norecords.setText(count+"");
		} catch (Fragment.InstantiationException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		
		if(iid != null){
			// This tag is what ConnectionList's click and long-click listeners read to identify
			// the connection.
			iid.setTag(item.getName());
		}
		
	    return view;
	}
}
