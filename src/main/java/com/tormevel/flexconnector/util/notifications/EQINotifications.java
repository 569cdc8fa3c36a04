/*
 * Builds or clears the inbox-style notification that lists the session user's outstanding
 * equipment inspections. processNotifications fetches that list. If it is not empty, it posts
 * notification 201 with one styled line per item whose equipment is found; otherwise it cancels
 * 201. It also sets the session's inspection note flag to 1 and saves the session, so calls made
 * while the flag stays 1 do not vibrate. Tapping the notification sends a broadcast rather than
 * opening a screen directly.
 */
package com.tormevel.flexconnector.util.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.tormevel.flexconnector.R;
import com.tormevel.flexlibrary.content.helper.data.Helper_Employee;
import com.tormevel.flexlibrary.content.helper.data.Helper_FlexOption;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentInspections_Master;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentList;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_Inspections;
import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentList;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_Inspections;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_MasterInspections;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.utilities.util_Persist;

import java.util.ArrayList;

public class EQINotifications {

	public static void processNotifications(Context mContext, Session sess){
		ArrayList<Equipment_Inspections> items = Helper_Equipment_Inspections.getMyOutstanding(mContext, sess.getCompany(), sess.getSession_eid(), sess.getSession_usergroup());
		NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		
		if(items != null && items.size() > 0) {
			// When the EQ__ID option equals "1", ignoring case, each line shows the equipment
			// serial number; otherwise it shows the asset number.
			Boolean _SERIAL = Helper_FlexOption.getID(mContext, "EQ__ID").equalsIgnoreCase("1");
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);
			// This must be read before setNote_eqi(1) below. In the other order every call would
			// look old and the first alert would never vibrate.
			Boolean __NEW = (sess.getNote_eqi() != 1);
			
			sess.setNote_eqi(1);
			util_Persist.storeSession(mContext, sess);
			Employee emp = Helper_Employee.getEmployee(mContext, sess.getSession_eid());
			if(emp != null) mBuilder.setSubText(emp.getFirstname() + " " + emp.getSurname());

			// The light stays on for 500 ms and then off for 20000 ms.
			mBuilder.setLights(Color.parseColor("#FF7415"), 500, 20000);
			
			if(__NEW){
				mBuilder.setVibrate(new long[] { 200, 400, 200, 400});	
			}
			
			mBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),R.drawable.notification_inspection));
			mBuilder.setSmallIcon(R.drawable.note_eqi); 
			mBuilder.setAutoCancel(true);					
			// The badge count uses every outstanding item. Lines are added only for items whose
			// equipment is found, so the count can be larger than the number of lines.
			mBuilder.setNumber(items.size());
			mBuilder.setContentTitle((items.size() + " Inspections Outstanding"));
			
			// Build Inbox Style Multi Lines
			NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
			ForegroundColorSpan font = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));
			
			for(Equipment_Inspections item: items){
				Spannable sb;
				// Dividing currentTimeMillis by 1000 gives epoch seconds, so the due date is
				// compared in seconds. For example, a due date 60 seconds in the past gets the "!"
				// bullet on the class_bad background.
				if(item.getDuedate() < System.currentTimeMillis() / 1000 ) { //Equipment Overdue
					sb = new SpannableString("  !  "); // Generate Overdue Bullet Point
					BackgroundColorSpan fcs = new BackgroundColorSpan(mContext.getResources().getColor(R.color.class_bad));
					sb.setSpan(fcs, 0, sb.length(), 0);
				} else {  // Regular Inspection
					// Items not yet due get a non-breaking space and a check mark on the
					// class_good background instead.
					sb = new SpannableString(Html.fromHtml("&nbsp;&#x2713; ")); // Generate Regular Bullet Point
					BackgroundColorSpan fcs = new BackgroundColorSpan(mContext.getResources().getColor(R.color.class_good));
					sb.setSpan(fcs, 0, sb.length(), 0);
				}

				// Add White Font
				sb.setSpan(font, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Make Bold 
				sb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				// Get Equipment ID - Asset or Serial
				String _ID;
				// When the equipment lookup returns null, the item adds no line at all.
				EquipmentList eq = Helper_EquipmentList.getEquipment(mContext, item.getEquipmentid());
				
				if(eq != null){
					
					if(_SERIAL)
						_ID = eq.getSerialno();
					else
						_ID = eq.getAssetno();		
	
					// Get ID and add to bold
					CharSequence cs = TextUtils.concat(sb," : ", Html.fromHtml("<b>" + _ID + "</b>"));
					// Get inspection type
					Equipment_MasterInspections type = Helper_EquipmentInspections_Master.getID(mContext, item.getTypeid());

					// The inspection type title is optional. If it is found, it is added in
					// italics after the ID, for example "! : A123 - Title".
					if(type != null){
						CharSequence ex = Html.fromHtml(" - <i>" + type.getTitle() + "</i>");
						cs = TextUtils.concat(cs, ex);
					}
					
					inboxStyle.addLine(cs);
				}
	
			}
			
			Intent resultIntent = new Intent();
			resultIntent.setAction("com.tormevel.flexeq.viewEQIActive");
	
			// Request code 0 with FLAG_UPDATE_CURRENT makes each call reuse the same broadcast
			// PendingIntent and update it, rather than stacking new ones.
			PendingIntent resultPendingIntent = PendingIntent.getBroadcast(mContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	
			mBuilder.setContentIntent(resultPendingIntent);
			
			mBuilder.setStyle(inboxStyle);
			
			// ID 201 is shared with the cancel below, so each call replaces the shown notification
			// in place, and an empty list removes it.
			mNotificationManager.notify(201,mBuilder.build());
			
		} else { // Hide
			mNotificationManager.cancel(201); // Cancel that one
		}
	}
}
