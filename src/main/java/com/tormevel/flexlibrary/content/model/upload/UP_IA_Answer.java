package com.tormevel.flexlibrary.content.model.upload;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row holder for one answer pushed through Push_IA_Answer. Some fields are stored under column
 * names that differ from the field names, so map them by the Constants values, not by the field
 * names.
 */
public class UP_IA_Answer extends Model_Base {

	/**
	 * childTrigger is stored under the column "schildTrigger" (C_CHILDTRIGGER), not
	 * "childTrigger".
	 */
	int parentid, hasChildren, childTrigger;
	int _na,mandatory;

	int rc,rl,rr;
	/**
	 * Stored under the column "wo_owner" through the constant C_WOASSIGNED.
	 */
	int wo_owner;

	public int getRc() {
		return rc;
	}
	public void setRc(int rc) {
		this.rc = rc;
	}
	public int getRl() {
		return rl;
	}
	public void setRl(int rl) {
		this.rl = rl;
	}
	public int getRr() {
		return rr;
	}
	public void setRr(int rr) {
		this.rr = rr;
	}
	public int getWo_owner() {
		return wo_owner;
	}
	public void setWo_owner(int wo_owner) {
		this.wo_owner = wo_owner;
	}

	int qid, localId;


	/**
	 * @return the qid
	 */
	public int getQid() {
		return qid;
	}



	/**
	 * @param qid the qid to set
	 */
	public void setQid(int qid) {
		this.qid = qid;
	}



	/**
	 * @return the localId
	 */
	public int getLocalId() {
		return localId;
	}



	/**
	 * @param localId the localId to set
	 */
	public void setLocalId(int localId) {
		this.localId = localId;
	}



	/**
	 * displayorder is stored under the column "do" (C_DO), and correctiveaction through C_WO.
	 */
	int aid, sid, displayorder;
	String answer, comment, correctiveaction;

	String special;

	/**
	 * Strings start as "", so getters return null only after a setter passes null. _na is set to
	 * 0, the same as its default.
	 */
	public UP_IA_Answer()
	{
		this.answer = "";
		this.comment = "";
		this.correctiveaction = "";
		this.special = "";
		this._na = 0;
	}

	/**
	 * @return the aid
	 */
	public int getAid() {
		return aid;
	}

	/**
	 * @param aid the aid to set
	 */
	public void setAid(int aid) {
		this.aid = aid;
	}

	/**
	 * @return the sid
	 */
	public int getSid() {
		return sid;
	}

	/**
	 * @param sid the sid to set
	 */
	public void setSid(int sid) {
		this.sid = sid;
	}

	/**
	 * @return the displayorder
	 */
	public int getDisplayorder() {
		return displayorder;
	}

	/**
	 * @param displayorder the displayorder to set
	 */
	public void setDisplayorder(int displayorder) {
		this.displayorder = displayorder;
	}

	/**
	 * @return the answer
	 */
	public String getAnswer() {
		return answer;
	}

	/**
	 * @param answer the answer to set
	 */
	public void setAnswer(String answer) {
		this.answer = answer;
	}

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment the comment to set
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * @return the correctiveaction
	 */
	public String getCorrectiveaction() {
		return correctiveaction;
	}

	/**
	 * @param correctiveaction the correctiveaction to set
	 */
	public void setCorrectiveaction(String correctiveaction) {
		this.correctiveaction = correctiveaction;
	}

	/**
	 * @return the special
	 */
	public String getSpecial() {
		return special;
	}

	/**
	 * @param special the special to set
	 */
	public void setSpecial(String special) {
		this.special = special;
	}

	/**
	 * @return the parentid
	 */
	public int getParentid() {
		return parentid;
	}

	/**
	 * @param parentid the parentid to set
	 */
	public void setParentid(int parentid) {
		this.parentid = parentid;
	}

	/**
	 * @return the hasChildren
	 */
	public int getHasChildren() {
		return hasChildren;
	}

	/**
	 * @param hasChildren the hasChildren to set
	 */
	public void setHasChildren(int hasChildren) {
		this.hasChildren = hasChildren;
	}

	/**
	 * @return the childTrigger
	 */
	public int getChildTrigger() {
		return childTrigger;
	}

	/**
	 * @param childTrigger the childTrigger to set
	 */
	public void setChildTrigger(int childTrigger) {
		this.childTrigger = childTrigger;
	}

	/**
	 * @return the _na
	 */
	public int get_na() {
		return _na;
	}

	/**
	 * @param _na the _na to set
	 */
	public void set_na(int _na) {
		this._na = _na;
	}


	/**
	 * @return the mandatory
	 */
	public int getMandatory() {
		return mandatory;
	}


	/**
	 * @param mandatory the mandatory to set
	 */
	public void setMandatory(int mandatory) {
		this.mandatory = mandatory;
	}
}
