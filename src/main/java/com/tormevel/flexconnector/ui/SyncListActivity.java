/*
 * Activity that checks on each resume that the companion package is installed, loads the persisted
 * session and connection state, and checks the logged-in employee or sub-employee. It then either
 * kills the session and finishes, or builds the home screen. setHome sets up the sliding menu,
 * installs a SyncMenu fragment and calls setTaskList, which rebuilds a ConnectionList fragment
 * from the shared fields FILTER_TYPE, FILTER_TEXT and lastTopScroll. The search dialog,
 * clear-filters item, filterClick callback and back key change those fields and call setTaskList
 * again, and onSaveInstanceState carries them across recreation. A connectivity receiver flips
 * hideAddUpdate so the update menu item is shown only while a network is connected.
 */
package com.tormevel.flexconnector.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevel.flexconnector.R;
import com.tormevel.flexconnector.SyncCheckService;
import com.tormevel.flexconnector.receiver.NetworkChangeReceiver;
import com.tormevel.flexconnector.ui.connectionlist.ActionSettings;
import com.tormevel.flexconnector.ui.connectionlist.ConnectionList;
import com.tormevel.flexconnector.ui.connectionlist.SyncMenu;
import com.tormevel.flexlibrary.content.helper.Helper_Overlay;
import com.tormevel.flexlibrary.content.helper.data.Helper_Employee;
import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_SubEmployee;
import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SubEmployee;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.HelpOverlay;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Device;
import com.tormevel.utilities.util_Login;
import com.tormevel.utilities.util_Persist;
import com.tormevel.utilities.util_Session;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

/**
 * Hosts two swappable fragments in history_frame, the ConnectionList and the ActionSettings
 * screen, and receives callbacks from both and from SyncMenu.
 */
public class SyncListActivity extends SlidingFragmentActivity implements SyncMenu.Callbacks,ConnectionList.clickBack,ConnectionList.longClickBack,ConnectionList.scrollUpdate,ActionSettings.processReturn
	{
		/* Context Object */
		Context context;
		/* Dialog Helper */
		Dialog dialog;
		/* Connection Service */
		SyncCheckService service;
		/* Connection State */
		ConnectionState cState;
		/* Session Object */
		Session sess;
		/* Call Check */
		int callCheck = 0;
		/* Service Status */
		Boolean serviceConnected = false;
		int control = 1;
		final Handler handler = new Handler();
		/**
		 * Saved and restored under the key "serviceControl"; defaults to true on a fresh start.
		 */
		Boolean serviceCheck = true;
		/* Debug Flags */
		Boolean OVER_DEBUG = false;
		/* Receiver Action */
		final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
		/*Hide Add/Update option*/
		boolean hideAddUpdate = false ;
		/** BROADCAST RECEIVER **/
		private final NetworkChangeReceiver changeWifiReceiver = new NetworkChangeReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					// Other actions are ignored; only the connectivity-change action toggles the
					// update item.
					if (CONNECTIVITY_CHANGE_ACTION.equals(action))
						{
							boolean con = SyncListActivity.this.isConnected(context);
							if(con){
							hideAddUpdate = false;
							// invalidateOptionsMenu makes the system call onCreateOptionsMenu
							// again, which reads hideAddUpdate to show or hide the update item.
							invalidateOptionsMenu();
							}else{
								hideAddUpdate = true;
								invalidateOptionsMenu();
							}
						}
				}
			};
		/** SEARCH METHOD **/
		int FILTER_TYPE = 0;
		/**
		 * An empty string means no text filter, and onKeyDown relies on this to decide whether
		 * Back clears a filter or leaves.
		 */
		String FILTER_TEXT = "";
		
		Boolean fragmentControl = true;		
		
		/**
		 * Top scroll position reported by ConnectionList through updateScroll; reset to 0 whenever
		 * the filter changes so new results start at the top.
		 */
		int lastTopScroll = 0;
		/**
		 * True only when there is an active network and it reports connected; a null active
		 * network, as when no network is available, gives false.
		 */
		public boolean isConnected(Context context) {
			ConnectivityManager cm =
					(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			return activeNetwork != null &&
					activeNetwork.isConnected();
		}
		
		/**
		 * Filter type is saved under "FILTER__TYPE" with two underscores, matching the read in
		 * onCreate, while the fragment arguments in setTaskList use "FILTER_TYPE" with one; the
		 * two key sets must stay separate.
		 */
		@Override
		public void onSaveInstanceState(final Bundle savedInstanceState)
			{
				super.onSaveInstanceState(savedInstanceState);
				savedInstanceState.putBoolean("serviceControl", serviceCheck);
				// putFragment is only called for a non-null menu fragment, so getFragment in
				// onCreate may return null after recreation.
				if(menuFragement!=null)
					getSupportFragmentManager().putFragment(savedInstanceState, "menuFragment", menuFragement);
				savedInstanceState.putInt("FILTER__TYPE", FILTER_TYPE);
				savedInstanceState.putString("FILTER_TEXT", FILTER_TEXT);
				savedInstanceState.putInt("LAST_SCROLL", lastTopScroll);
			}
		
		/**
		 * Returns whether the companion package is installed. If it is not, a dialog is shown
		 * whose OK button opens the store listing through ACTION_VIEW, and onResume skips all
		 * session handling.
		 */
		public Boolean checkConnect()
			{
				Boolean inst = util_Device.appInstalled("com.tormevel.flexconnector", context);
				if(!inst)
					{
						// FlexConnect missing: offer the store page
						AlertDialog alertDialog = new AlertDialog.Builder(this).create();
						alertDialog.setTitle("FlexConnect Application");
						alertDialog
						.setMessage("All Flex Apps require FlexConnect to be installed before they can be used.");
						alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() { 
								public void onClick(DialogInterface dialog, int which) { 
										Intent intent = new Intent(Intent.ACTION_VIEW);
										intent.setData(Uri.parse("market://details?id=com.tormevel.flexconnector"));
										startActivity(intent);
									}});
						alertDialog.setIcon(R.drawable.icon_chartclip);
						alertDialog.show();
					}
				return inst;
			}
		
		public void onCreate(Bundle savedInstanceState)
			{
				com.tormevel.utilities.L.i("ERR", "ListActivity onCreate");
				super.onCreate(savedInstanceState);
				// The application context outlives this activity and is used for persistence,
				// toasts and broadcasts, including inside dialog callbacks.
				context = getApplicationContext();
				setTitle(R.string.app_name);
				setContentView(R.layout.sync_pending);
				
				// permitAll lifts every StrictMode thread check, so disk and network calls made on
				// the main thread here are not flagged.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
				
				// Only a recreated activity has a bundle; missing keys fall back to type 0, empty
				// text and scroll 0.
				if (savedInstanceState != null)
					{
						serviceCheck = savedInstanceState.getBoolean("serviceControl");
						menuFragement = getSupportFragmentManager().getFragment(savedInstanceState, "menuFragment");
						fragmentControl = false;
						L.i("My", "FILTER FROM BUNDLE");
						FILTER_TYPE = savedInstanceState.getInt("FILTER__TYPE", 0);
						FILTER_TEXT = savedInstanceState.getString("FILTER_TEXT", "");
						lastTopScroll = savedInstanceState.getInt("LAST_SCROLL", 0);
					}
				L.i("My", "Filter Type: " + FILTER_TYPE);
				L.i("My", "Filter TEXT: " + FILTER_TEXT);
				control = 1;

				// Placeholder behind view; setHome replaces it once the session is confirmed.
				setBehindContentView(R.layout.home_screen);
			}
		
		public void onResume()
			{
				super.onResume();
				// Receiver registration and session checks run only when checkConnect returns
				// true.
				if(checkConnect() == true){
				cState = util_Persist.retrieveConnectionState(context);
				sess = util_Persist.retrieveSession(context);
				com.tormevel.utilities.L.i("SESS", sess.toString());
				IntentFilter filter = new IntentFilter(CONNECTIVITY_CHANGE_ACTION);
				registerReceiver(changeWifiReceiver, filter);
				// A session is valid when the employee id is positive and either the device is
				// marked personal, which ignores the timeout, or the timeout is still in the
				// future. For example, a timeout 5000 ms ahead passes, while a past timeout on a
				// non-personal device kills the session.
				if ((sess.getSession_eid() > 0) && ((cState.getPersonalDevice() == true) || (sess.getSession_timeout() > System.currentTimeMillis())))
					{
						L.i("SESS", "Check Point 1");
						// A company of 0 takes the Employee lookup; any other value takes the
						// SubEmployee lookup.
						if (sess.getCompany() == 0)
							{
								L.i("SESS", "Check Point 2");
								Employee emp = Helper_Employee.getEmployee(context, sess.getSession_eid());
								if (emp != null)
									{
										// The username "support", in any case, skips the status
										// checks; any other employee needs both status and
										// user_active equal to 1 to stay logged in.
										if ((!emp.getUsername().equalsIgnoreCase("support")) && (emp.getStatus() != 1 || emp.getUser_active() != 1))
											{
												util_Session.killSession(context, PersonalSetupActivity.class);
												finish();
											}
										else
											{
												// store this session
												sess.setSession_usergroup(emp.getUsergroup());
												// Sliding expiry: each resume pushes the timeout to
												// one session time (an hour) from now.
												sess.setSession_timeout(System.currentTimeMillis() + util_Login.SESSION_TIME);
												// The new usergroup and timeout are persisted before
												// setHome, so later reads of the stored session see
												// them.
												util_Persist.storeSession(context, sess);

												// go to home screen
												setHome();
											}
									}
								else
									{
										// No employee record for the session id ends the session
										// as well.
										util_Session.killSession(context, PersonalSetupActivity.class);
										finish();
									}
							}
						else
							{
								L.i("SESS", "Check Point 3");
								SubEmployee emp = Helper_SubEmployee.getSubemployee(context, sess.getSession_eid());
								if (emp != null)
									{
										// Sub-employees are checked on status alone; they have no
										// user_active test.
										if (emp.getStatus() == 1)
											{
												// store this session
												sess.setSession_usergroup(emp.getUsergroup());
												sess.setSession_timeout(System.currentTimeMillis() + util_Login.SESSION_TIME);
												util_Persist.storeSession(context, sess);

												// go to home screen
												setHome();
											}
										else
											{
												util_Session.killSession(context, PersonalSetupActivity.class);
												finish();
											}
									}
								else
									{
										util_Session.killSession(context, PersonalSetupActivity.class);
										finish();
									}
							}
					}
				else
					{
						// Reached when the employee id is not positive, or the timeout has passed
						// on a non-personal device.
						util_Session.killSession(context, PersonalSetupActivity.class);
						finish();
					}
			}
				
			}
		
		public void onPause()
			{
				super.onPause();
			}

		/** HOME SCREEN **/
		Boolean homeSet = false;
		/* Fragments */
		Fragment currentFragement = null;
		/**
		 * Restored from the bundle in onCreate, but setHome replaces it with a new SyncMenu on
		 * every call.
		 */
		Fragment menuFragement = null;
		/**
		 * Set true while the ActionSettings fragment occupies history_frame, and set false again
		 * by syncUpdated.
		 */
		Boolean SettingsEnabled = false;

		/**
		 * Runs on every successful resume. The layout is set each time, but the sliding menu is
		 * configured only once per instance, guarded by homeSet.
		 */
		public void setHome()
			{

				// Resetting the content view gives fresh menu_frame and history_frame containers
				// for the fragment transactions below.
				setContentView(R.layout.home_responsive);
				if (!homeSet)
					{
						// The employee lookup only decides whether the title is set; a null result
						// leaves the title unchanged.
						Employee emp = Helper_Employee.getEmployee(context, sess.getSession_eid());
						if (emp != null)
							{
								setTitle("Connect");

							}

						// Layout variants decide the menu style: without an inline menu_frame, the
						// menu goes into the sliding behind view and sliding is enabled.
						if (findViewById(R.id.menu_frame) == null)
							{
								// No inline menu frame: menu lives behind the content
								L.i("HOME", "Dehind");
								setBehindContentView(R.layout.menu_frame);
								getSlidingMenu().setSlidingEnabled(true);
								getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

								// Masks the screen-size bits and compares them, so both large and
								// extra-large screens get the 800-wide side navigation.
								Boolean LARGE_SCREEN = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
								if (LARGE_SCREEN)
									{
										getSlidingMenu().setSideNavigationWidth(800);
									}
							}
						else
							{
								// Menu frame is part of the layout: disable sliding
								L.i("HOME", "Menu Visible");
								// The sliding library needs some behind view, so an empty View is
								// used while sliding and touch are turned off.
								View v = new View(this);
								setBehindContentView(v);
								getSlidingMenu().setSlidingEnabled(false);
								getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

							}

						SlidingMenu sm = getSlidingMenu();
						sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
						sm.setShadowWidthRes(R.dimen.shadow_width);
						sm.setShadowDrawable(R.drawable.shadow);
						sm.setBehindScrollScale(0.25f);
						sm.setFadeDegree(0.25f);

						// Starts with the content shown and the menu closed.
						sm.showContent();
						homeSet = true;
					}

				menuFragement = new SyncMenu();

				try
					{
						// Exceptions from the transaction, such as a commit after state has been
						// saved, are printed and otherwise ignored.
						getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, menuFragement).commit();
					}
				catch (Exception e)
					{
						e.printStackTrace();
					}

				// overlay
				new Handler().postDelayed(new Runnable() {
						public void run()
							{
								showActivityOverlay();
							}
					}, 500);

				setTaskList();
			}

		/**
		 * Builds a new ConnectionList on each call, passing the current filter and scroll through
		 * its arguments, and replaces whatever fragment is in history_frame, including
		 * ActionSettings.
		 */
		public void setTaskList()
			{
				try
					{

						currentFragement = new ConnectionList();
						Bundle cb = new Bundle();
						cb.putInt("FILTER_TYPE", FILTER_TYPE);
						cb.putString("FILTER_TEXT", FILTER_TEXT);
						cb.putInt("LAST_SCROLL", lastTopScroll);
						currentFragement.setArguments(cb);

						getSupportFragmentManager().beginTransaction().replace(R.id.history_frame, currentFragement).commit();
					}
				catch (Exception e)
					{
						e.printStackTrace();
					}
			}

		/**
		 * unregisterReceiver throws IllegalArgumentException when onResume never registered the
		 * receiver, for example when checkConnect returned false; that case is caught here.
		 */
		protected void onDestroy()
			{
				try
					{
						unregisterReceiver(changeWifiReceiver);
					}
				catch (IllegalArgumentException e)
					{
						// receiver was never registered
					}
				super.onDestroy();
			}

		@Deprecated
		public void onClick(View v)
			{

			}

		/**
		 * Opens SyncHistoryActivity with the clicked id passed as the "type" extra.
		 */
		@Override
		public void onItemClick(String _id)
			{
				Intent intent = new Intent(this,SyncHistoryActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("type", _id);
				intent.putExtras(bundle);
				startActivity(intent);
			}

		/**
		 * Swaps the list for an ActionSettings fragment for the long-clicked sync name;
		 * syncUpdated later swaps the list back.
		 */
		@Override
		public void onLongClick(String _id) 
			{
				SettingsEnabled = true;
				L.i("CONN", "Long Click " + _id);
			    Fragment actionFragment = new ActionSettings();
				Bundle cb = new Bundle();
				cb.putString("SYNC_NAME", _id);
				actionFragment.setArguments(cb);
                
				getSupportFragmentManager().beginTransaction().replace(R.id.history_frame, actionFragment).commit();
			}

		@Override
		public boolean onCreateOptionsMenu(Menu menu)
			{
				// Inflate the menu; this adds items to the action bar if it is
				// present.
				getMenuInflater().inflate(R.menu.menu_home, menu);
				// The update item is hidden while the connectivity receiver has seen no
				// connection.
				MenuItem update = menu.findItem(R.id.mnu_update);
				if(hideAddUpdate)
					update.setVisible(false);
				else
					update.setVisible(true);
				return true;
			}

		public boolean onOptionsItemSelected(android.view.MenuItem item)
			{
				switch (item.getItemId())
					{
						case R.id.mnu_search:
							{
								// The dialog's listeners capture the EditText and the dialog
								// itself, so both are declared final.
								final Dialog d = new Dialog(this);
								d.setContentView(R.layout.search_box);
								d.setTitle("Search");

								Button searchButton = (Button) d.findViewById(R.id.search_button);
								Button cancel = (Button) d.findViewById(R.id.cancel_search);
								final EditText searchEditText = (EditText) d.findViewById(R.id.searchEdit);
								d.show();
								cancel.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v)
											{
												d.cancel();
											}
									});

								searchButton.setOnClickListener(new android.view.View.OnClickListener() {

										public void onClick(View v)
											{
												// Resets the scroll so the search results start at
												// the top.
												lastTopScroll = 0;
												FILTER_TEXT = "";

												String editText = searchEditText.getText().toString();

												// The search dialog always uses filter type 4
												// together with the typed text.
												FILTER_TYPE = 4;
												FILTER_TEXT = editText;

												L.i("CONNECT",FILTER_TYPE + "" + FILTER_TEXT);

												setTaskList();
												setTitle("Search : " + FILTER_TEXT + "");
												d.cancel();
											}
									});
							}
							break;
						// Resets the filter to type 0 with empty text and restores the default
						// title.
						case R.id.mnu_clearFilters:
							{
								lastTopScroll = 0;
								
								FILTER_TYPE = 0;
								FILTER_TEXT = "";
								setTaskList();
								setTitle("Connect");
								Toast.makeText(context, "Filters Cleared", Toast.LENGTH_SHORT).show();
							}
							break;
						case R.id.mnu_update:
							{
								// Broadcasts a sync request action; this activity only sends it
								// and does not handle the result.
								Intent triggerPush = new Intent();
								triggerPush.setAction("com.tormevel.flexconnect.doSync");
								sendBroadcast(triggerPush);
								Toast.makeText(context, "Update Requested", Toast.LENGTH_SHORT).show();
								break;
							}
						case R.id.mnu_traffic:
							{
								Intent intent = new Intent(this, TraficStatisticActivity.class);
								startActivity(intent);
							}
							break;
						case R.id.mnu_logout:
							{
								AlertDialog.Builder builder = new AlertDialog.Builder(this);
								builder.setMessage("Are you sure you want to logout?");
								builder.setCancelable(true);
								builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id)
											{
												// A stored session with employee id -1 fails the
												// positive-id check in onResume, so the next resume
												// kills the session.
												Session sess = new Session();
												sess.setSession_eid(-1);
												util_Persist.storeSession(context, sess);

												Intent logoutBroadcast = new Intent();
												logoutBroadcast.setAction("com.tormevel.flexconnector.EmployeeLogout");
												context.sendBroadcast(logoutBroadcast);

												Toast.makeText(context, "Logout Complete", Toast.LENGTH_SHORT).show();

												finish();
											}
									});

								builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id)
											{
												dialog.cancel();
											}
									});

								AlertDialog alert11 = builder.create();
								alert11.show();
							}
							break;
					}
				// Handled items still fall through to the superclass, and its result is what is
				// returned.
				return super.onOptionsItemSelected(item);
			}

		/**
		 * SyncMenu callback. It applies the chosen filter, resets the scroll, rebuilds the list
		 * and closes the sliding menu so the results are visible.
		 */
		@Override
		public void filterClick(int type, String criteria)
			{
				L.i("Connect","filter click");
				FILTER_TYPE = type;
				FILTER_TEXT = criteria;
				lastTopScroll = 0;
				setTaskList();
				setTitle("Connect");
				getSlidingMenu().showContent();
			}

		/** SHOW SCREEN OVERLAY HELPER **/
		private void showActivityOverlay()
			{
				// The overlay is shown when Helper_Overlay.showScreen says so for this screen,
				// company and employee, or whenever OVER_DEBUG is set.
				if (Helper_Overlay.showScreen(this, "com.tormevel.flexconnector.ui.SyncListActivity", sess.getCompany(), sess.getSession_eid())
						|| OVER_DEBUG)
					{
						
						if(this.dialog!=null)
							if(this.dialog.isShowing()){
								this.dialog.cancel();
								this.dialog = null;
							}
						final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
						dialog.setContentView(R.layout.overlay_connect);
						TextView tv = (TextView) dialog.findViewById(R.id.textView1);
						TextView tv2 = (TextView) dialog.findViewById(R.id.textView2);
						TextView tv3 = (TextView) dialog.findViewById(R.id.textView3);
						TextView tv4 = (TextView) dialog.findViewById(R.id.textView4);
						TextView tv5 = (TextView) dialog.findViewById(R.id.textView5);
						TextView tv6 = (TextView) dialog.findViewById(R.id.textView6);
						final TextView doneButton = (TextView) dialog.findViewById(R.id.doneButton);
	
						// The font is loaded from assets and applied to all six overlay text
						// views.
						Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Chantelli_Antiqua.ttf");
						tv.setTypeface(font);
						tv2.setTypeface(font);
						tv3.setTypeface(font);
						tv4.setTypeface(font);
						tv5.setTypeface(font);
						tv6.setTypeface(font);
	
						// Done dismisses the overlay and saves a HelpOverlay record with the
						// screen name, company, employee id and current time.
						doneButton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View arg0)
									{
										dialog.dismiss();
	
										HelpOverlay item = new HelpOverlay();
										item.setScreen("com.tormevel.flexconnector.ui.SyncListActivity");
										item.setCompany(sess.getCompany());
										item.setEmployeeid(sess.getSession_eid());
										item.setDate(System.currentTimeMillis());
										Helper_Overlay.Save(context, item);
									}
							});
	
						if (!dialog.isShowing())
							{
								dialog.show();
							}
				}
			}

/**
 * Only positive positions are kept, so a report of 0 leaves the last value; for example, 12
 * followed by 0 keeps 12.
 */
@Override
public void updateScroll(int _id)
    {
	if(_id>0)
	 lastTopScroll = _id;
    }

/**
 * Callback from ActionSettings. It clears SettingsEnabled and puts the ConnectionList back into
 * history_frame.
 */
@Override
public void syncUpdated()
    {
	SettingsEnabled = false;
	setTaskList();
    }

/**
 * On the first Back press with non-empty filter text, the filter is cleared instead of leaving,
 * and the method returns false. A filter type with empty text, such as one set by filterClick with
 * empty criteria, does not stop Back. Any other key goes to the superclass.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event)
 {
     boolean handled = false;
     // Back with an active filter clears the filter instead of leaving
     if (keyCode == KeyEvent.KEYCODE_BACK
             && event.getRepeatCount() == 0
             && !FILTER_TEXT.equalsIgnoreCase("")) {
        	FILTER_TYPE = 0;
        	FILTER_TEXT = "";
			setTaskList();
			setTitle("Connect");
     } else {
            handled = super.onKeyDown(keyCode, event);
     }

     return handled; 
 }
}
