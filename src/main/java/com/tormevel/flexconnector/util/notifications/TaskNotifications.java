package com.tormevel.flexconnector.util.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.tormevel.flexlibrary.content.helper.data.Helper_WorkOrder;
import com.tormevel.flexlibrary.content.helper.data.Helper_WorkorderCategory;
import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.data.WorkOrder;
import com.tormevel.flexlibrary.content.model.data.WorkOrderCatgeory;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.utilities.util_Persist;

import java.util.ArrayList;

public class TaskNotifications{

	static int TASK_MEDIUM = 2;
	static int TASK_HIGH   = 3;
	static String emptyText = "";
	int TASK_LOW = 1;
	
	public static void processNotifications(Context mContext, final Session sess)
	{
		//get notes unread
		ArrayList<WorkOrder> items = Helper_WorkOrder.getMyUnread(mContext,sess.getCompany(),sess.getSession_eid());
		NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		
		if(items != null && items.size() >0 ) //new items to show
		{
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);
			Boolean isNew = sess.getNote_task() != 1;
			
			sess.setNote_task(1);
			util_Persist.storeSession(mContext, sess);
			
			//get employee name
			Employee emp = Helper_Employee.getEmployee(mContext, sess.getSession_eid());
			
			if(emp != null)
			{
				mBuilder.setSubText(emp.getFirstname() + " " + emp.getSurname());
			}
			
			mBuilder.setLights(Color.parseColor("#FF7415"), 500, 20* 1000); //20 seconds
			if(isNew)
			{
				mBuilder.setVibrate(new long[] { 200, 400, 200, 400 });
			}
			mBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.notification_bubbles));
			
			mBuilder.setSmallIcon(R.drawable.note_task);
			mBuilder.setAutoCancel(true);

			mBuilder.setNumber(items.size());
			
			NotificationCompat.InboxStyle inboxStyle =       new NotificationCompat.InboxStyle();
			ForegroundColorSpan font = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));
			
			if(items.size() != 1)
			{
				//multi notification
				Spannable sb;
				BackgroundColorSpan fcs ;
				WorkOrder order = items.get(0);
				int my=0;
				int cc=0;
				
				
				mBuilder.setContentTitle(items.size() + " Tasks Require Attention ");
				
				for(WorkOrder item : items)
				{
					switch (item.getPriority()) 
					{
						case 2:	//med
							sb = new SpannableString(" M ");
							fcs = new  BackgroundColorSpan(mContext.getResources().getColor(R.color.class_warn));
							sb.setSpan(fcs, 0, sb.length(), 0);
							break;
							
						case 3:	//high
							sb = new SpannableString(" H ");
							fcs = new  BackgroundColorSpan(mContext.getResources().getColor(R.color.class_bad));
							sb.setSpan(fcs, 0, sb.length(), 0);
							break;
	
						default:
							sb = new SpannableString(" L ");
							fcs = new  BackgroundColorSpan(mContext.getResources().getColor(R.color.class_good));
							sb.setSpan(fcs, 0, sb.length(), 0);
							break;
					}
					
					sb.setSpan(font, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);	//font colour
					sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//bold type
					CharSequence cs = TextUtils.concat(sb," : ", Html.fromHtml("<b>" + item.getName() + "</b>")); 
					
					//get category
					WorkOrderCatgeory cat = Helper_WorkorderCategory.getCategory(mContext, item.getCategory());
					if(cat != null)
					{
						CharSequence ex = Html.fromHtml(" - <i>" + cat.getName() + "</i>");
						cs = TextUtils.concat(cs, ex);
					}		
					
					inboxStyle.addLine(cs);
					
					if(item.getCompanyid() == 0 && item.getOwner() == sess.getSession_eid())
					{
						my++;
					} else
					{
						cc++;
					}
				}
				
				//action buttons
				Intent resultIntent = new Intent();
				resultIntent.setAction("com.tormevel.flextask.viewMulti");
				
				//clear button
				Intent allReadIntent = new Intent();
				allReadIntent.setAction("com.tormevel.flextask.viewMulti_Read");
				
				Intent myIntent = new Intent();
				myIntent.setAction("com.tormevel.flextask.viewMy");
				
				Intent ccIntent = new Intent();
				ccIntent.setAction("com.tormevel.flextask.viewCC");
				
				PendingIntent resultPendingIntent = PendingIntent.getBroadcast(
						mContext, 0, myIntent, 
						PendingIntent.FLAG_UPDATE_CURRENT);
				
				PendingIntent readPendingIntent = PendingIntent.getBroadcast(
						mContext, 0, allReadIntent, 
						PendingIntent.FLAG_UPDATE_CURRENT);
				
				PendingIntent myPendingIntent = PendingIntent.getBroadcast(
						mContext, 0, myIntent, 
						PendingIntent.FLAG_UPDATE_CURRENT);
				
				PendingIntent ccPendingIntent = PendingIntent.getBroadcast(
						mContext, 0, ccIntent, 
						PendingIntent.FLAG_UPDATE_CURRENT);
				
				mBuilder.addAction(R.drawable.note_action_read, "Clear",readPendingIntent);
				mBuilder.addAction(R.drawable.note_action_employee, "" + my + " ",myPendingIntent);
				mBuilder.addAction(R.drawable.note_action_people4, "" + cc + " ",ccPendingIntent);
			}else
			{
				//single notification
				WorkOrder item = items.get(0);
				mBuilder.setContentTitle(item.getName() + " Updated");
				
				Spannable sb;
				BackgroundColorSpan fcs ;
				switch (item.getPriority()) 
				{
					case 2:	//med
						sb = new SpannableString(" M ");
						fcs = new  BackgroundColorSpan(mContext.getResources().getColor(R.color.class_warn));
						sb.setSpan(fcs, 0, sb.length(), 0);
						break;
						
					case 3:	//high
						sb = new SpannableString(" H ");
						fcs = new  BackgroundColorSpan(mContext.getResources().getColor(R.color.class_bad));
						sb.setSpan(fcs, 0, sb.length(), 0);
						break;

					default:
						sb = new SpannableString(" L ");
						fcs = new  BackgroundColorSpan(mContext.getResources().getColor(R.color.class_good));
						sb.setSpan(fcs, 0, sb.length(), 0);
						break;
				}
				
				
				sb.setSpan(font, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);	//font colour
				sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//bold type
				CharSequence cs = TextUtils.concat(sb," : ", Html.fromHtml("<b>" + item.getName() + "</b>")); 
				
				//get category
				WorkOrderCatgeory cat = Helper_WorkorderCategory.getCategory(mContext, item.getCategory());
				if(cat != null)
				{
					CharSequence ex = Html.fromHtml(" - <i>" + cat.getName() + "</i>");
					cs = TextUtils.concat(cs, ex);
				}		
				
				inboxStyle.addLine(cs);
				
				//open the single task
				Intent resultIntent = new Intent();
				resultIntent.setAction("com.tormevel.flextask.viewTask");
				
				Bundle b = new Bundle();
				b.putInt("woid", item.getWorkorderId());
				resultIntent.putExtras(b);

				PendingIntent resultPendingIntent = PendingIntent.getBroadcast(
						mContext, 0, resultIntent, 
						PendingIntent.FLAG_UPDATE_CURRENT);
				
				mBuilder.setContentIntent(resultPendingIntent);
				
			}
			
			mBuilder.setStyle(inboxStyle);
			
			mNotificationManager.notify(101, mBuilder.build());
			
		} else	//cancel notification
		{
			mNotificationManager.cancel(101);
		}
		
		
		
	}

}
