/*
 * Shows data usage totals for the current month and the last week as readable byte counts, and
 * draws a seven-day line graph of received and sent megabytes. onCreate does all the work in one
 * pass: it reads usage records through Helper_DataUsage, sums them into fields, formats them with
 * humanReadableByteCount and writes them to six text views. It then fetches one record per day,
 * converts each to megabytes with round, pairs the values with dates counted back from today at
 * 09:00 and hands two series to GraphView. Tapping a graph point shows its megabyte value in a
 * toast.
 */
package com.tormevel.flexconnector.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevel.flexconnector.R;
import com.tormevel.flexlibrary.content.helper.Helper_DataUsage;
import com.tormevel.flexlibrary.content.model.utilities.DataUsage;
import com.tormevel.utilities.L;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.DateAsXAxisLabelFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.OnDataPointTapListener;
import com.jjoe64.graphview.series.Series;

import java.util.Calendar;
import java.util.Date;

public class TraficStatisticActivity extends Activity {

	Context context;
	TextView vReceived = null, vSent = null, vTotal = null,
			vReceivedMonthly = null, vSentMonthly = null, vTotalMonthly = null;
	/**
	 * Byte totals summed in onCreate; as numeric fields they all start at zero, which the += loops
	 * rely on.
	 */
	long receivedWeekly, sentWeekly, totalWeekly = 0, receivedMonthly,
			sentMonthly, totalMonthly = 0;
	String receivedReadable, sentReadable, totalReadable = "",
			receivedReadableMonth, sentReadableMonth, totalReadableMonth = "";
	/**
	 * Per-day graph values, first raw byte counts and then megabytes; index 1 holds the record
	 * fetched with argument 7, and toMB is the 1,048,576 divisor for the conversion.
	 */
	double received1, received2, received3, received4, received5, received6,
			received7, sent1 = 0, sent2 = 0, sent3 = 0, sent4 = 0, sent5 = 0,
			sent6 = 0, sent7 = 0, toMB = 1024 * 1024;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trafic_statistics);
		context = getApplicationContext();
		vReceived = (TextView) findViewById(R.id.received);
		vSent = (TextView) findViewById(R.id.sent);
		vTotal = (TextView) findViewById(R.id.total);
		vReceivedMonthly = (TextView) findViewById(R.id.receivedMonthly);
		vSentMonthly = (TextView) findViewById(R.id.sentMonthly);
		vTotalMonthly = (TextView) findViewById(R.id.totalMonthly);
		DataUsage[] monthUsage;
		Date date =new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
        int month = cal.get(Calendar.MONTH); // returns a value in the range 0-11
        // Pre-increment turns the 0-based month into 1-12 before the helper sees it; in March
        // MONTH is 2 and 3 is passed.
        monthUsage = Helper_DataUsage.filterByMonth(context,++month);
        // add up all the usages of the month
        if(monthUsage!=null && monthUsage.length>0)
        	for(DataUsage um : monthUsage)
        	{
        		receivedMonthly+=um.getRecived();
        		sentMonthly+=um.getSend();
        	}
        // With a null or empty array the loop is skipped and all three monthly values stay 0,
        // which humanReadableByteCount shows as "0 B".
        totalMonthly=receivedMonthly+sentMonthly;
		receivedReadableMonth = humanReadableByteCount(receivedMonthly, true);
		sentReadableMonth = humanReadableByteCount(sentMonthly, true);
		totalReadableMonth = humanReadableByteCount(totalMonthly, true);
		vReceivedMonthly.setText(receivedReadableMonth);
		vSentMonthly.setText(sentReadableMonth);
		vTotalMonthly.setText(totalReadableMonth);
		
		
		// Same summing as the monthly block, over the records filterLastWeek returns, with
		// 1000-based units for display.
		DataUsage[] dataUsages = Helper_DataUsage.filterLastWeek(context);
		if(dataUsages!=null && dataUsages.length>0)
			for(DataUsage u : dataUsages){
				receivedWeekly+=u.getRecived();
				sentWeekly+=u.getSend();
			}
		totalWeekly=receivedWeekly+sentWeekly;
		receivedReadable = humanReadableByteCount(receivedWeekly, true);
		sentReadable = humanReadableByteCount(sentWeekly, true);
		totalReadable = humanReadableByteCount(totalWeekly, true);
		vReceived.setText(receivedReadable);
		vSent.setText(sentReadable);
		vTotal.setText(totalReadable);
		// LETS DRAW THE GRAPH
		DataUsage du1 = Helper_DataUsage.getForDayOfTheWeek(context, 7);
		DataUsage du2 = Helper_DataUsage.getForDayOfTheWeek(context, 6);
		DataUsage du3 = Helper_DataUsage.getForDayOfTheWeek(context, 5);
		DataUsage du4 = Helper_DataUsage.getForDayOfTheWeek(context, 4);
		DataUsage du5 = Helper_DataUsage.getForDayOfTheWeek(context, 3);
		DataUsage du6 = Helper_DataUsage.getForDayOfTheWeek(context, 2);
		DataUsage du7 = Helper_DataUsage.getForDayOfTheWeek(context, 1);
		// Each day is converted from bytes to megabytes rounded to two places, e.g. 1,572,864 /
		// 1,048,576 = 1.5; a day with both counts 0 skips the conversion and a null record leaves
		// both values at 0.
		if (du1 != null) {
			received1 = du1.getRecived();
			sent1 = du1.getSend();
			if (received1 > 0 || sent1 > 0) {
				received1 = round(received1 / toMB, 2);
				sent1 = round(sent1 / toMB, 2);
			}
			L.i("Usa", received1 + "received1");
			L.i("Usa", sent1 + "sent1");
		}
		if (du2 != null) {
			received2 = du2.getRecived();
			sent2 = du2.getSend();
			L.i("Usa", received2 + "received2");
			L.i("Usa", sent2 + "sent2");
			if (received2 > 0 || sent2 > 0) {
				received2 = round(received2 / toMB, 2);
				sent2 = round(sent2 / toMB, 2);
			}
		}
		if (du3 != null) {
			received3 = du3.getRecived();
			sent3 = du3.getSend();
			L.i("Usa", received3 + "received3");
			L.i("Usa", sent3 + "sent3");
			if (received3 > 0 || sent3 > 0) {
				received3 = round(received3 / toMB, 2);
				sent3 = round(sent3 / toMB, 2);
			}
		}
		if (du4 != null) {
			received4 = du4.getRecived();
			sent4 = du4.getSend();
			L.i("Usa", received4 + "received4");
			L.i("Usa", sent4 + "sent4");
			if (received4 > 0 || sent4 > 0) {
				received4 = round(received4 / toMB, 2);
				sent4 = round(sent4 / toMB, 2);
			}
		}
		if (du5 != null) {
			received5 = du5.getRecived();
			sent5 = du5.getSend();
			L.i("Usa", received5 + "received5");
			L.i("Usa", sent5 + "sent5");
			if (received5 > 0 || sent5 > 0) {
				received5 = round(received5 / toMB, 2);
				sent5 = round(sent5 / toMB, 2);
			}
		}
		if (du6 != null) {
			received6 = du6.getRecived();
			sent6 = du6.getSend();
			L.i("Usa", received6 + "received6");
			L.i("Usa", sent6 + "sent6");
			if (received6 > 0 || sent6 > 0) {
				received6 = round(received6 / toMB, 2);
				sent6 = round(sent6 / toMB, 2);
			}
		}
		if (du7 != null) {
			received7 = du7.getRecived();
			sent7 = du7.getSend();
			L.i("Usa", received7 + "received7");
			L.i("Usa", sent7 + "sent7");
			if (received7 > 0 || sent7 > 0) {
				received7 = round(received7 / toMB, 2);
				sent7 = round(sent7 / toMB, 2);
			}
		}

		// X positions: today at 09:00:00 moved back seven days gives date7, each further day gives
		// the next date, and date1 ends up as yesterday at 09:00, so the value fetched with
		// argument 7 is plotted seven days back.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 9);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.add(Calendar.DAY_OF_MONTH, -7);// calendar back to
												// last week
		Date date7 = calendar.getTime();
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		Date date6 = calendar.getTime();
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		Date date5 = calendar.getTime();
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		Date date4 = calendar.getTime();
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		Date date3 = calendar.getTime();
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		Date date2 = calendar.getTime();
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		Date date1 = calendar.getTime();
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		calendar.getTime();

		GraphView graph = (GraphView) findViewById(R.id.graph);
		LineGraphSeries<DataPoint> series = new LineGraphSeries<DataPoint>(
				new DataPoint[] {
						new DataPoint(date7, received1),
						new DataPoint(date6, received2),
						new DataPoint(date5, received3),
						new DataPoint(date4, received4),
						new DataPoint(date3, received5),
						new DataPoint(date2, received6),
						new DataPoint(date1, received7), });
		graph.getGridLabelRenderer().setLabelFormatter(new DateAsXAxisLabelFormatter(context));
		graph.getGridLabelRenderer().setNumHorizontalLabels(3);
		// Fixing the X bounds to date7 through date1 keeps the axis on exactly the seven plotted
		// days, labelled as dates by the formatter above.
		graph.getViewport().setMinX(date7.getTime());
		graph.getViewport().setMaxX(date1.getTime());
		graph.getViewport().setXAxisBoundsManual(true);
		graph.getGridLabelRenderer().setHumanRounding(false);

		series.setColor(getResources().getColor(R.color.flex_orange));// set the
																		// first
																		// series
		series.setDrawDataPoints(true);
		series.setDataPointsRadius(10);
		series.setThickness(8);
		series.setOnDataPointTapListener(new OnDataPointTapListener() {

			@Override
			public void onTap(Series series, DataPointInterface dataPoint) {
				// Y already holds megabytes rounded to two places, so rounding again here leaves
				// it unchanged.
				Toast.makeText(context,
						round(dataPoint.getY(), 2) + " MB data received",
						Toast.LENGTH_SHORT).show();
			}
		});

		// add data sent
		LineGraphSeries<DataPoint> series2 = new LineGraphSeries<DataPoint>(
				new DataPoint[] { new DataPoint(date7, sent1),
						new DataPoint(date6, sent2), new DataPoint(date5, sent3),
						new DataPoint(date4, sent4),
						new DataPoint(date3, sent5),
						new DataPoint(date2, sent6),
						new DataPoint(date1, sent7) });
		series2.setColor(getResources().getColor(R.color.class_good));// set the
																		// second
																		// series
		series2.setOnDataPointTapListener(new OnDataPointTapListener() {

			@Override
			public void onTap(Series series, DataPointInterface dataPoint) {
				Toast.makeText(context,
						round(dataPoint.getY(), 2) + " MB data sent",
						Toast.LENGTH_SHORT).show();
			}
		});

		// Series are drawn in the order they are added, so the received line is painted after the
		// sent line.
		graph.addSeries(series2);// add the second series before the first
		graph.addSeries(series);// add the first series to the graph
	}

	/**
	 * Formats a byte count with a unit prefix, using powers of 1000 when si is true and 1024 with
	 * an "i" suffix otherwise. exp is the floor of the log of bytes in that base and picks the
	 * prefix letter; e.g. 1,500,000 with si gives exp 2, prefix "M" and "1.5 MB". Values below the
	 * unit, including 0 and negatives, come back as plain bytes.
	 */
	public static String humanReadableByteCount(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		if (bytes < unit)
			return bytes + " B";
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1)
				+ (si ? "" : "i");
		return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}

	/**
	 * Rounds to places decimals by scaling with 10^places, rounding to the nearest long and
	 * scaling back: 1.23456 with 2 places becomes 123.456, then 123, then 1.23. Negative places
	 * are rejected.
	 */
	public static double round(double value, int places) {
		if (places < 0)
			throw new IllegalArgumentException();

		long factor = (long) Math.pow(10, places);
		value = value * factor;
		long tmp = Math.round(value);
		return (double) tmp / factor;
	}
}
