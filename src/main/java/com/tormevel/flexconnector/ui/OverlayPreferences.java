/*
 * Shows the overlay preference screen and copies the hideOverlays checkbox into the stored
 * connection state, as overlay 1 when checked and 0 when cleared.
 */
package com.tormevel.flexconnector.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.tormevel.flexconnector.R;
import com.tormevel.flexlibrary.content.helper.Helper_ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Persist;

public class OverlayPreferences extends PreferenceActivity {
    public static final String TAG = "AccountPreferences";
    

    Context context;
    ConnectionState cState;
    boolean overlays;
    
    private boolean shouldForceSync = false;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        L.i("PREF", "on create");
        context = getApplicationContext();
		cState = util_Persist.retrieveConnectionState(context);
		

        addPreferencesFromResource(R.xml.overlay_preferences);
        /* Get the preference */
        		
        CheckBoxPreference checkboxPref = (CheckBoxPreference) getPreferenceManager().findPreference("hideOverlays");
        checkboxPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
        	
        	@Override
        	public boolean onPreferenceChange(Preference p, Object newValue) {
        		// For a checkbox, newValue is a Boolean, so its text is compared with true; each
        		// change re-reads the persisted state first, so the update starts from current
        		// values rather than from the copy loaded in onCreate.
        		if(newValue.toString().equals("true")){
	        		try {
						cState = util_Persist.retrieveConnectionState(context);
						cState.setOverlay(1);
						// A failure while updating is only printed; the listener still returns
						// true.
						Helper_ConnectionState.Update(context, cState);
						
					} catch (Exception e) {
						e.printStackTrace();
					}
        		}else{
        			try {
						cState = util_Persist.retrieveConnectionState(context);
						cState.setOverlay(0);
						Helper_ConnectionState.Update(context, cState);
						
					} catch (Exception e) {
						e.printStackTrace();
					}
        		}
        		
        		// Returning true lets the preference framework save the new checkbox value.
        		return true;
        	}
        });

    }


    /**
     * This signature is not an Activity lifecycle callback, so it runs only when called directly.
     */
    public void onStart(Intent intent, int startId) {

        getPrefs();
        L.i("PREF", "on start");
        

    }


    private void getPrefs() {
      // Reads the saved checkbox value, which defaults to false when it was never set.
      SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
      overlays = pref.getBoolean("hideOverlays", false);

    }
    
}
