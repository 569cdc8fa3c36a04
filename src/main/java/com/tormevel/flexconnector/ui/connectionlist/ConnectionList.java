/*
 * Builds the list screen of active sync connections. onCreateView reads a filter type, a filter
 * text and a saved scroll position from the fragment arguments, turns them into a SQL selection
 * and sort order, and loads the matching SyncMaster records through Helper_Sync. A non-empty
 * result is shown through a SyncLayout adapter whose rows carry the connection name as a tag, and
 * the click, long-click and scroll listeners forward that name or position to the host activity
 * through the three callback interfaces set in onAttach. A null or empty result shows an error
 * layout instead, and either layout gets the stored company logo scaled to the screen.
 */
package com.tormevel.flexconnector.ui.connectionlist;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormevel.flexconnector.R;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Persist;
import com.tormevel.utilities.util_PhotoManipulation;

import java.util.ArrayList;
import java.util.HashMap;

public class ConnectionList extends Fragment {
	
	private Activity context;
	Session sess;
	Cursor mCursor = null;
	  
	View view;
	ListView adapterHolder;
	ContentProviderClient mCpc;
	SyncLayout mAdapterDetails;
	
	ArrayList<HashMap<String, String>> Items;
	
	/**
	 * Assigned in onAttach from the host activity, which the fragment lifecycle runs before
	 * onCreateView, so the listeners can call them.
	 */
	clickBack mCallbacks;
	longClickBack lCallbacks;
	scrollUpdate mScroll;
	
	/**
	 * Selects the query in onCreateView: 0 lists every active connection by next sync, 1 filters
	 * by direction, 2 by the active flag, 3 only changes the sort order, and 4 searches the search
	 * name.
	 */
	int FILTER_TYPE = 0;
	String FILTER_TEXT = "";
	long futureUpdate = 0;
	/**
	 * Index of the first visible row to restore, read from the LAST_SCROLL argument; 0 means no
	 * restore.
	 */
	int _scroll = 0;
	
	@Override
    public View onCreateView(
    		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
		context = getActivity();
        sess = util_Persist.retrieveSession(context);
        
        Bundle bundle = this.getArguments();
		if(bundle != null){
			FILTER_TYPE = bundle.getInt("FILTER_TYPE", 0);
			FILTER_TEXT = bundle.getString("FILTER_TEXT", "");
			_scroll = bundle.getInt("LAST_SCROLL", 0);
		}
		
		L.i("CURRENT", "Filter Type: "+ FILTER_TYPE);
		L.i("CURRENT", "Filter TEXT: "+ FILTER_TEXT);
        
		ArrayList<SyncMaster> connectionlist = new ArrayList<SyncMaster>();
		// These defaults are used for type 0 and for any unknown type.
		String selection = "active='1' ";
    	String sortOrder = "nextsync ASC";
    	
    	// Quotes are doubled so the filter text stays inside the SQL literal
    	String filterText = FILTER_TEXT.replace("'", "''");
    	
		switch(FILTER_TYPE){
			case 1:
				selection = "dir='"+filterText+"' AND active='1' ";
				break;
			case 2:
				// Type 2 replaces the active='1' default, so inactive connections can be listed;
				// text "0" gives active='0' sorted by display name.
				selection = "active='"+filterText+"'";
		    	sortOrder = "displayname ASC";
				break;
			case 3:
				// Only the text COM changes anything here, sorting by last sync; any other text
				// keeps the active-only selection ordered by next sync.
				if(FILTER_TEXT.equalsIgnoreCase("COM")){
					sortOrder = "lastsync ASC";
				}
				break;
			case 4:
				// Text "ab" becomes searchname LIKE '%ab%', which matches the text anywhere in the
				// name.
				selection = "searchname LIKE '%"+filterText+"%' AND active='1' ";
				break;
			default:
				break;
		}
    	
		L.i("CON", selection);
		L.i("CON", sortOrder);
		connectionlist = Helper_Sync._execute(context, selection, sortOrder);
		
		// Both a null result and an empty list lead to the error layout below.
		if(connectionlist != null && connectionlist.size() > 0){
			L.i("WO", "Size: "+connectionlist.size());
			view = inflater.inflate(R.layout.list_background, null);
			
			mAdapterDetails= new SyncLayout(context, R.layout.list_connections, connectionlist); 
	        
	        adapterHolder	= (ListView) ((RelativeLayout)view).findViewById(R.id.list_clear);
	        adapterHolder.setAdapter(mAdapterDetails);
	        adapterHolder.setOnItemClickListener(new  AdapterView.OnItemClickListener() {
				 @Override
				 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					 // The connection_master tag is the connection name set in
					 // SyncLayout.getCustomView, so the callback gets the name, not the row
					 // position.
					 LinearLayout v = (LinearLayout) view.findViewById(R.id.connection_master);
					 mCallbacks.onItemClick(v.getTag().toString());
				 }
			});
	        
	        adapterHolder.setLongClickable(true);
	        adapterHolder.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
	           @Override
	           public boolean onItemLongClick(AdapterView<?> parent, View view, int position,long id) {
	        	   L.i("CON", "Long Click");
	        	   LinearLayout vv = (LinearLayout) view.findViewById(R.id.connection_master);
		           lCallbacks.onLongClick(vv.getTag().toString());
	               // Returning true consumes the long press, so the normal item click does not
	               // also fire.
	               return true;
	           }
	        });
	        
	        adapterHolder.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) { }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                	// Position 0 is never reported, so scrolling back to the top leaves the host
                	// holding the last non-zero position.
                	if(firstVisibleItem > 0){
                		mScroll.updateScroll(firstVisibleItem);
                	}
                }
			});
	        
	        if(_scroll > 0){
	        	adapterHolder.setSelection(_scroll);
	        }
		}
		else{
			// The error layout is created with the container as parent but not attached, as a
			// fragment view must be.
			view = inflater.inflate(R.layout.list_error_background, container, false);

	    	TextView error = (TextView) view.findViewById(R.id.error_box);
	    	error.setText("No API's Match");
		}
		
		ConnectionState cState = util_Persist.retrieveConnectionState(context);
		
		ImageView logo = (ImageView)view.findViewById(R.id.home_companylogo);
		// The logo view is looked up in whichever layout was inflated and may be absent, hence the
		// null check.
		if(logo != null){
			Drawable bm = util_PhotoManipulation.getImageDrawable(context, cState.getClogo(), "");
			if(bm != null){
				logo.setImageDrawable(bm);
				
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		        Display display = wm.getDefaultDisplay();
		        Point size = new Point();
		        display.getSize(size);
		        float scaleW = (float)size.x / (float)bm.getIntrinsicWidth();
		        float scaleH = (float)size.y / (float)bm.getIntrinsicHeight();
		         
		        // The smaller ratio keeps the whole image on screen; a 540x200 image on a
		        // 1080x1920 display gives scaleW 2 and scaleH 9.6, so scale 2 and a 972x360 logo
		        // after the 0.9 margin.
		        float scale = (scaleW > scaleH)?scaleH:scaleW;
		         
		        int _width 	= (int)(((float)bm.getIntrinsicWidth()*scale)*0.9); 
		        int _height = (int)(((float)bm.getIntrinsicHeight()*scale)*0.9); 
		        
		        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(_width, _height);
		        params.addRule(RelativeLayout.CENTER_IN_PARENT);
		        logo.setLayoutParams(params);
			}
		}
		
		L.i("CURRENT", "RETURNING");
		return view;
	}
	
    public interface clickBack{
		void onItemClick(final String get_ID);
	}
    
    public interface longClickBack{
		void onLongClick(final String get_ID);
	}
    
    public interface scrollUpdate{
    	void updateScroll(int _position);
	}
    
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		L.i("CURRENT", "ATTACH");
	    // The host activity must implement the fragment's callbacks.
	    mCallbacks = (clickBack)activity;
	    // The activity must implement all three interfaces; each cast throws ClassCastException
	    // when one is missing.
	    lCallbacks = (longClickBack)activity;
	    mScroll	= (scrollUpdate)activity;
	    if (!(activity instanceof clickBack)) {
	        throw new IllegalStateException("Activity must implement fragment's callbacks.");
	    }
	}
}
