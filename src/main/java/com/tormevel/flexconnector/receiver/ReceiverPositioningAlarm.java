/*
 * Takes one GPS fix each time the broadcast arrives and stores it. onReceive registers a shared
 * static listener with the GPS provider and immediately passes the last known location to
 * gotLocation. gotLocation keeps the previous and current fixes; when the fix time differs, it
 * notifies registered OnNewLocationListener callbacks, writes latitude and longitude to the GPS
 * record with local id 99, and removes the updates. If GPS is off, the location settings screen
 * opens instead. All state is static, so it is shared across receiver instances and outlives a
 * single broadcast.
 */
package com.tormevel.flexconnector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.tormevel.flexlibrary.content.helper.Helper_GPS;
import com.tormevel.flexlibrary.content.model.utilities.FlexGPS;
import com.tormevel.utilities.L;

import java.util.ArrayList;

public class ReceiverPositioningAlarm extends BroadcastReceiver
{
	public static final int SENDER_ACT_DOCUMENT = 0;
	/**
	 * Static so that gotLocation, which the listener calls later, can still reach a Context for
	 * Helper_GPS.Update.
	 */
	private static Context _context;
	private static Intent _intent;
	private static LocationManager locationManager;
	/**
	 * A single shared listener, so removeUpdates in stopLocationListener detaches exactly the
	 * registration made in onReceive.
	 */
	private static LocationListener locationListener = new LocationListener()
	{
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
			try
			{
				switch (status)
				{
					case 1:
					case 2:
					case 3:
					case 4:
						break;
					default:
						String.valueOf(status);
						break;
				}
			} catch (Exception e){
				e.printStackTrace();
			}
		}
		
		@Override
		public void onLocationChanged(Location location)
		{
			try
			{
				// Exceptions from saving or notifying are swallowed, so they do not propagate into
				// the platform's location callback.
				gotLocation(location);
			} catch (Exception e){}
		}
		
		@Override
		public void onProviderDisabled(String provider)
		{
		}
		
		@Override
		public void onProviderEnabled(String provider)
		{
		}
	};
	private String provider = LocationManager.GPS_PROVIDER;
	public static final int MIN_TIME_REQUEST = 1000;
	
	private static Location currentLocation;
	private static Location prevLocation;
	
    static ArrayList<OnNewLocationListener> arrOnNewLocationListener = new ArrayList<OnNewLocationListener>();
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		_context = context;
		_intent = intent;
		
		// Acquire a reference to the system Location Manager 		
	    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		// Register the listener with the Location Manager to receive location updates
		if (locationManager.isProviderEnabled(provider))
		{
		    // Asks for updates at most every 1000 milliseconds and only after at least 5 metres of
		    // movement.
		    locationManager.requestLocationUpdates(provider, MIN_TIME_REQUEST, 5, locationListener);
		    // The last known fix can be null when the provider has none yet. gotLocation then
		    // records null as current and isLocationNew returns false, so nothing is saved and the
		    // listener stays registered for a real fix.
		    Location gotLoc = locationManager.getLastKnownLocation(provider);
		    gotLocation(gotLoc);
		}
		else
		{
			Intent settinsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			settinsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			_context.startActivity(settinsIntent);
		}
	}
	
	private static void gotLocation(Location location)
	{
		// Copies the old current fix before replacing it, so isLocationNew compares two separate
		// objects.
		prevLocation = (currentLocation == null ? null : new Location(currentLocation));
		currentLocation = (location);
		
		if(isLocationNew()){
			
			L.i("GPS", "saving location");
			OnNewLocationReceived(location);
			FlexGPS gps = new FlexGPS();
			gps.setLocalId(99);
			gps.setLat(""+location.getLatitude());
			gps.setLon(""+location.getLongitude());
			L.i("GPS", gps.toString());
			Helper_GPS.Update(_context, gps);
			
			// Removing updates after the first accepted fix makes each broadcast produce one saved
			// position.
			stopLocationListener();
		}
	}
	
	/**
	 * A fix counts as new when there is no previous fix, or when its timestamp differs from the
	 * previous one. For example, a fix with time 1000 delivered after another fix with time 1000
	 * is not saved again.
	 */
	private static boolean isLocationNew(){
		boolean isNew = false;
		if (currentLocation != null){
			
			if (prevLocation == null){
				isNew = true;
			} else{
				if (currentLocation.getTime() != prevLocation.getTime()) 
					isNew = true;
			}
		}
		return isNew;
	}
	
	public static void stopLocationListener()
	{
		locationManager.removeUpdates(locationListener);
	}
	
	/**
	 * Listeners are appended without a duplicate check, so a listener added twice fires twice.
	 * clearOnNewLocationListener removes only its first occurrence.
	 */
	public static void setOnNewLocationListener(OnNewLocationListener listener){
		arrOnNewLocationListener.add(listener);
	}
	
	public static void clearOnNewLocationListener(OnNewLocationListener listener){
		arrOnNewLocationListener.remove(listener);
	}
	
	/**
	 * This "event" will be called when we got a location 
	 * @param location
	 */
	private static void OnNewLocationReceived(Location location)
	{
		if(arrOnNewLocationListener!=null){
			// Walks from the last index down to 0, so a callback that removes itself through
			// clearOnNewLocationListener does not cause the next listener to be skipped.
			for(int i=(arrOnNewLocationListener.size()-1); i>=0 ; i--){
				arrOnNewLocationListener.get(i).onNewLocationReceived(location);
			}
		}
	}
}
