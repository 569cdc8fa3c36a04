/*
 * Fragment that shows and changes how often a sync entry runs. onCreateView looks the entry up by
 * the "SYNC_NAME" argument, shows its stored millisecond frequency as a number plus a MINUTES,
 * HOURS or DAYS unit, and wires the cancel and submit buttons. Submit converts the typed number
 * back to milliseconds, saves it through Helper_Sync and recomputes the next sync time. Closing, a
 * successful save and a missing entry are reported through the processReturn callback, which
 * onAttach requires the host activity to implement.
 */
package com.tormevel.flexconnector.ui.connectionlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevel.flexconnector.R;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentList;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Customer;
import com.tormevel.utilities.util_Persist;

import java.util.ArrayList;
import java.util.List;

public class ActionSettings extends Fragment {
	Context context;
	Spinner categoryOptions;
	ConnectionState cState;
	EquipmentList aEquipment = null;
	SyncMaster item = null;
	 /**
	  * Set in onAttach, which the fragment lifecycle runs before onCreateView, so both the
	  * missing-entry path and the button handlers can call it.
	  */
	 processReturn aCallback;

	
	// implemented by the host activity to be notified when the sync settings are done
		public interface processReturn {
			/**
			 * Called on cancel, after a successful save, and when the requested sync entry is not
			 * found.
			 */
			public void syncUpdated();
		}
		
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	View view = inflater.inflate(R.layout.sync_settime, container,
			false);
	context = getActivity();
	cState = util_Persist.retrieveConnectionState(context);
	String _id=getArguments().getString("SYNC_NAME");
	item=Helper_Sync.getSyncName(context, _id);
	// No entry for the given name: the host is told at once and a null view is returned.
	if(item==null){
		aCallback.syncUpdated(); 
		view = null;
	}else{
		TextView title = (TextView) view.findViewById(R.id.action_title2);
		title.setText("");
		if (!item
				.getDisplayname().equalsIgnoreCase("")) {
			if(item
					.getDisplayname().contains(
							"%")){
				item
				.setDisplayname(util_Customer
						.replaceVariables(
								context,
								item
				.getDisplayname()));
			}
			title.setText("Update frequency - " + item
					.getDisplayname());
			}
		GradientDrawable shape2 = new GradientDrawable();
		shape2.setCornerRadius(12);
		// The title background colour comes from the persisted connection state's light colour
		// string.
		shape2.setColor(Color.parseColor(cState.getColour_light()));
		title.setBackgroundDrawable(shape2);
		categoryOptions = (Spinner) view
					.findViewById(R.id.decom_category);
			List<String> list = new ArrayList<String>();
			list.add("MINUTES");
			list.add("HOURS");
			list.add("DAYS");
	
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					context, android.R.layout.simple_spinner_item, list);
	
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			categoryOptions.setAdapter(dataAdapter);
			// DAYS is preselected and only overridden below when the stored frequency is non-zero.
			categoryOptions.setSelection(2);
		final EditText vNumber = (EditText) view.findViewById(R.id.sync_number);
		vNumber.setText("");
		// get the freq from sync
		long freq = item.getFrequency();
			// Picks the largest unit that fits and truncates; e.g. 5,400,000 ms (90 minutes) is
			// not under one hour, so it shows 1 with HOURS and the extra 30 minutes are not
			// displayed.
			if (freq != 0 && freq < 1000 * 60 * 60)// less than hour display
													// in minutes
			{
				vNumber
						.setText((freq / (1000 * 60) % 60) + "");
				categoryOptions.setSelection(0);
			} else if (freq != 0 && freq < 1000 * 60 * 60 * 24)// less than a
																// day display
																// in hours
			{
				vNumber.setText((freq / (1000 * 60 * 60) % 24) + "");
				categoryOptions.setSelection(1);
			} else if (freq != 0 && freq >= 1000 * 60 * 60 * 24)// more than a
																// day display
																// in days
			{
				vNumber.setText((freq / (1000 * 60 * 60 * 24) % 365) + "");
				categoryOptions.setSelection(2);
			} else {
				// A zero frequency shows "0" with DAYS still selected.
				vNumber.setText(freq + "");
			}
	
			Button cancel = (Button) view.findViewById(R.id.decom_close);
			cancel.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					// Closes without saving anything.
					aCallback.syncUpdated();
				}
			});
			Button submit = (Button) view.findViewById(R.id.decom_submit);
			submit.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
						int num;
							L.i("SYNC_SET",
									"Current Next : "
											+ item.getNextsync());
							if (categoryOptions.getSelectedItem() != "") {
								L.i("SYNC_SET",
										"NUM: "
												+ vNumber
														.getText()
														.toString());
								String catName = (String) categoryOptions
										.getSelectedItem();
								// determine number value over type
								try {
									// A non-integer entry shows a toast and returns without saving
									// or closing.
									num = Integer.parseInt(vNumber.getText()
											.toString());
								} catch (NumberFormatException e) {
									Toast.makeText(context,
											"Not valid number", Toast.LENGTH_SHORT)
											.show();
									e.printStackTrace();
									return;
								}
								L.i("SYNC_SET", "NUM: " + num);
								long freq = 0;
								if (catName.equalsIgnoreCase("MINUTES")) {
									// Multiplying by 1000L makes the arithmetic long, so e.g. 30
									// DAYS gives 2,592,000,000 ms, beyond the int range.
									freq = num * 1000L * 60;
								} else if (catName.equalsIgnoreCase("HOURS")) {
									freq = num * 1000L * 60 * 60;
								} else if (catName.equalsIgnoreCase("DAYS")) {
									freq = num * 1000L * 60 * 60 * 24;
								}
								L.i("SYNC_SET", "New Freq : " + freq);
								// if frequency is zero then don't allow the update
								if (freq == 0) {
									Toast.makeText(context,
											"Update number must be bigger than 0", 100000)
											.show();
								} else if (freq > 0) {
									// only update the whole thing if it is greater than 0
									// save the frequency first
									item.setFrequency(freq);
									// Next sync is only recomputed when a last sync time exists:
									// last sync plus the new frequency; otherwise the stored next
									// sync is kept.
									if(item.getLastsync()>0)
										item.setNextsync(item.getLastsync()+ item.getFrequency());
									Helper_Sync.saveSync(context, item);
									aCallback.syncUpdated();
								}
							}
							
							L.i("SYNC_SET",
									"New Next : "
											+ item.getNextsync());
						}
	
				
	
			});
			}
	
		return view;
	
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// the host activity must implement the callback interface
		try {
			// A host that does not implement processReturn fails here, at attach time, rather than
			// later on the first callback.
			aCallback = (processReturn) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnHeadlineSelectedListener");
		}

	}
}
