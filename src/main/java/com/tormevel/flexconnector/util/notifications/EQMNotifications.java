/*
 * Builds or clears the inbox-style notification for the session user's outstanding maintenance
 * operations, following the same steps as the inspection notifier under ID 202.
 * processNotifications fetches the outstanding maintenance list. If it has items, it sets the
 * session's maintenance note flag to 1 and saves the session, builds one line per item whose
 * equipment is found, and posts the notification; otherwise it cancels 202. Vibration happens only
 * while the saved flag is not yet 1.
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
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentList;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentMaintenance_Master;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_Maintenance;
import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentList;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_Maintenance;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_MasterMaintenance;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Persist;

import java.util.ArrayList;

public class EQMNotifications {

	public static void processNotifications(Context mContext,Session sess){
		ArrayList<Equipment_Maintenance> items = Helper_Equipment_Maintenance.getMyOutstanding(mContext, sess.getCompany(), sess.getSession_eid(), sess.getSession_usergroup());
		NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		
		if(items != null && items.size() > 0) {
			L.i("NOTE", "Processing Maintenance");
			// When the EQ__ID option reads "1", ignoring case, lines show serial numbers instead
			// of asset numbers.
			Boolean _SERIAL = Helper_FlexOption.getID(mContext, "EQ__ID").equalsIgnoreCase("1");
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);
			// This captures whether the flag was unset before it is overwritten just below; the
			// order decides whether this alert vibrates.
			Boolean __NEW = (sess.getNote_eqm() != 1);
			
			sess.setNote_eqm(1);
			util_Persist.storeSession(mContext, sess);
			Employee emp = Helper_Employee.getEmployee(mContext, sess.getSession_eid());
			if(emp != null) mBuilder.setSubText(emp.getFirstname() + " " + emp.getSurname());
		
			// The light stays on for 500 ms and then off for 20000 ms.
			mBuilder.setLights(Color.parseColor("#FF7415"), 500, 20000);
			
			if(__NEW){
				mBuilder.setVibrate(new long[] { 200, 400, 200, 400});
			}
			
			mBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),R.drawable.notification_maintenance));
			mBuilder.setSmallIcon(R.drawable.note_eqm); 
			mBuilder.setAutoCancel(true);					
			// The number and title count every outstanding operation, even those that later get no
			// line because their equipment is missing.
			mBuilder.setNumber(items.size());
			mBuilder.setContentTitle((items.size() + " Operations Outstanding"));
			
			// Build Inbox Style Multi Lines
			NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
			ForegroundColorSpan font = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));
			
			for(Equipment_Maintenance item: items){
				// Logs each item's read value for tracing only; it has no effect on the output.
				L.i("EQM_NOTE", "READ TIME: " + item.getRead());
				Spannable sb;
				// Here the start date, not a due date, decides overdue. It is compared with the
				// current time in epoch seconds, so an operation that started 1 second ago already
				// shows the "!" bullet.
				if(item.getStartdate() < System.currentTimeMillis() / 1000 ) { //Equipment Overdue
					sb = new SpannableString("  !  "); // Generate Overdue Bullet Point
					BackgroundColorSpan fcs = new BackgroundColorSpan(mContext.getResources().getColor(R.color.class_bad));
					sb.setSpan(fcs, 0, sb.length(), 0);
				} else {  // Regular Operation
					// Operations that have not started yet get a check mark bullet on the
					// class_good background.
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
				// An operation whose equipment record is missing adds no inbox line.
				EquipmentList eq = Helper_EquipmentList.getEquipment(mContext, item.getEquipmentid());
				
				if(eq != null){
					// The serial or asset choice is made once per call, before the loop, and
					// applies to every line.
					if(_SERIAL)
						_ID = eq.getSerialno();
					else
						_ID = eq.getAssetno();					

					// Get ID and add to bold
					CharSequence cs = TextUtils.concat(sb," : ", Html.fromHtml("<b>" + _ID + "</b>"));
					// Get maintenance type
					Equipment_MasterMaintenance type = Helper_EquipmentMaintenance_Master.getID(mContext, item.getTypeid());
					// When the maintenance type is found, its title is added in italics; otherwise
					// the line ends at the bold ID.
					if(type != null){
						CharSequence ex = Html.fromHtml(" - <i>" + type.getTitle() + "</i>");
						cs = TextUtils.concat(cs, ex);
					}
				
					inboxStyle.addLine(cs);
				}
			}
			
			Intent resultIntent = new Intent();
			resultIntent.setAction("com.tormevel.flexeq.viewEQMActive");
	
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this action and
			// updates it on every call.
			PendingIntent resultPendingIntent = PendingIntent.getBroadcast(mContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	
			mBuilder.setContentIntent(resultPendingIntent);
			
			mBuilder.setStyle(inboxStyle);			
			// ID 202 must match the cancel below so the notification is replaced in place and
			// later removed when nothing is outstanding.
			mNotificationManager.notify(202,mBuilder.build());
			
		} else { // Hide
			mNotificationManager.cancel(202); // Cancel that one
		}
	}
	
}
