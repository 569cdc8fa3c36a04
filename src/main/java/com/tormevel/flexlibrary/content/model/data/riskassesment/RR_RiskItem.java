/*
 * Item row under an rrid whose displayorder is a String, unlike the Integer displayorder of
 * RR_RiskItemMaster.
 */
package com.tormevel.flexlibrary.content.model.data.riskassesment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the RR_RiskItem data set: the columns of Provider_RR_RiskItem, in the types its bulkInsert casts.
 */
public class RR_RiskItem extends Model_Base {
	Integer _id;
	Integer type;
	Integer rrid;
	String details;
	String displayorder;
	Integer active;
}
