/*
 * Shows a filter menu as an expandable list with three groups, Direction, Status and Date, each
 * holding two fixed choices built by the three list methods. A child click is turned into a filter
 * type and text and passed to the host activity's filterClick, using the same type numbers and
 * values that ConnectionList's FILTER_TYPE cases read. Expanding a group collapses the other
 * groups the listener finds expanded, and the click listener's position arithmetic assumes only
 * the clicked group is open. onAttach stores the callback before the view exists, and the click
 * listener depends on it.
 */
package com.tormevel.flexconnector.ui.connectionlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.tormevel.flexconnector.R;
import com.tormevel.flexlibrary.ui.menu.MenuListAdapter;
import com.tormevel.utilities.models.MenuParent;
import com.tormevel.utilities.util_Persist;

import java.util.ArrayList;

public class SyncMenu extends Fragment {

	private static final boolean DEBUG = true;

	Context context;

	private static final String NO_ELEMENTS = "...";

	ExpandableListView mExpandableList = null;
	
	/**
	 * Set in onAttach; filterClick receives the type and text mapped by mChildClickListener.
	 */
	private Callbacks mCallBacks;
	public interface Callbacks{
		void filterClick(final int type, final String filter_text);
	}
	
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       
		super.onCreate(savedInstanceState);
        
        context = getActivity();

        util_Persist.retrieveSession(context);

        @SuppressWarnings("unused")
		View view;
        view = inflater.inflate(R.layout.menu_list, null);

        // This is the inflated layout that is configured and returned as the fragment's view.
        View rootView = inflater.inflate(R.layout.menu_list, null);
        mExpandableList = (ExpandableListView) rootView
                .findViewById(R.id.expandableListViewMenu);

        mExpandableList.setIndicatorBounds(mExpandableList.getRight() - 50,
                mExpandableList.getWidth());

        // The order of adding fixes the group positions 0, 1 and 2 that the child click switch
        // relies on.
        ArrayList<MenuParent> arrayParents = new ArrayList<MenuParent>();
        
        MenuParent parentProjectTitle = new MenuParent();
        parentProjectTitle.setTitle("Direction");
        parentProjectTitle.setArrayChildren(getSyncList());
        arrayParents.add(parentProjectTitle);
        
        MenuParent parentFirstNameTitle = new MenuParent();
        parentFirstNameTitle.setTitle("Status");
        parentFirstNameTitle.setArrayChildren(getStatus());
        arrayParents.add(parentFirstNameTitle);

        MenuParent parentOrderTitle = new MenuParent();
        parentOrderTitle.setTitle("Date");
        parentOrderTitle.setArrayChildren(getDateSort());
        arrayParents.add(parentOrderTitle);

        mExpandableList.setAdapter(new MenuListAdapter(
                (Activity) getActivity(), arrayParents));

        mExpandableList.setOnChildClickListener(mChildClickListener);
        mExpandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                    int groupPosition, long id) {
                // Returning false lets the list do its default expand or collapse after the
                // scroll.
                parent.smoothScrollToPosition(groupPosition);
                return false;
            }
        });
        
        mExpandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {             
                    // Other groups found expanded are collapsed, so normally one group is open at
                    // a time.
                    for(int i = 0;i<mExpandableList.getChildCount();i++) {
                        if(i!=groupPosition && mExpandableList.isGroupExpanded(i)) {
                            mExpandableList.collapseGroup(i);
                        }
                    }
            }
        });
        
        return rootView;
    }
	
    /**
     * Maps the selected child to a filter type and value for the host activity.
     */
    private ExpandableListView.OnChildClickListener mChildClickListener = new ExpandableListView.OnChildClickListener() {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v,
                int groupPosition, int childPosition, long id) {

            String text = "";
            
            // With only the clicked group open, its flat position is group rows before it, plus
            // its own row, plus the child index: group 1, child 0 gives 2, the "Active" entry.
            String selectedItem = (String)parent.getItemAtPosition((childPosition + groupPosition) + 1);
            
            int TYPE = 0;
            text = "";
            switch(groupPosition)
            {
            case 0:
            	// Direction maps Download to "1" and Upload to "2", which ConnectionList uses as
            	// dir='1' or dir='2'.
            	TYPE = 1;
            	if(selectedItem.equalsIgnoreCase("Download")){
            		text 	= "1";
            	}
            	else{
            		text 	= "2";
            	}
                break;
            case 1:
            	// Status maps Active to "1" and Inactive to "0" for ConnectionList's active='...'
            	// selection.
            	TYPE = 2;
            	if(selectedItem.equalsIgnoreCase("Active")){
            		text 	= "1";
            	}
            	else{
            		text 	= "0";
            	}
                break;
            case 2:
            	// Completed gives "COM", which sorts by last sync; Next Due gives "DUE", which
            	// keeps the next-sync order.
            	TYPE = 3;
            	if(selectedItem.equalsIgnoreCase("Completed")){
            		text 	= "COM";
            	}
            	else{
            		text 	= "DUE";
            	}
                break;
            default:
            	text = selectedItem;
                break;
            }

            mCallBacks.filterClick(TYPE, text);
            // Returning false leaves the click unconsumed for the list's default handling.
            return false;
        }
    };
    
    /**
     * The labels below are compared by text in the click listener, so renaming one changes which
     * filter value it sends.
     */
    public ArrayList<String> getSyncList() {
        ArrayList<String> prj = new ArrayList<String>();
        prj.add("Download");
        prj.add("Upload");
        return prj;
    }
    
    public ArrayList<String> getStatus() {
        ArrayList<String> frp = new ArrayList<String>();
        frp.add("Active");
        frp.add("Inactive");
        
        return frp;
    }
    
    public ArrayList<String> getDateSort() {
        ArrayList<String> frp = new ArrayList<String>();
        frp.add("Completed");
        frp.add("Next Due");
        return frp;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Activities containing this fragment must implement its callbacks.
        if (!(activity instanceof Callbacks)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        // The instanceof check above throws first, so mCallBacks is never left unset after a
        // successful attach.
        mCallBacks = (Callbacks) activity;
    }
}
