package com.tormevel.flexconnector.util;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.tormevel.flexconnector.R;

/** 
 * @category Util_Support
 * @description	Used to provide menu iconography functionality when two types of menus (Sherlock || Native)
 * 				are required either individually or inline
 */
public class MenuController {
	/**
	 * Single shared instance, created by getMenuSelector and dropped by finish.
	 */
	private static MenuController mRef;

	/** Controls the type of menu used and must pass through correct menu as required **/
	public enum menuConfigurations {
		STANDARD_SCREEN,
		HOME_SCREEN,
		STANDARD_SCREEN_RESET_OPTION
	}
	
	/**
	 * @description	Used to return correct menu based on required configuration types
	 * @param configuration Menu configuration as required from screen
	 * @return Integer ID of resource menu file
	 */
	public static int getMenuId(menuConfigurations configuration){
		// Set Default Menu
		int iMenuId = R.menu.menu_dual;
		
		// Select Custom Menu Required
		switch (configuration){
			case HOME_SCREEN:
				iMenuId = R.menu.menu_single_menu;
				break;
			case STANDARD_SCREEN_RESET_OPTION:
				iMenuId = R.menu.menu_connect;
				break;
			default:
				break;
		}
		
		return iMenuId;
	}
	
	
	
	/**
	 * Last requested sync icon state, which syncIconUpdate reapplies; static, so shared by every
	 * instance.
	 */
	private static boolean mDisplaySync = false;
	private static boolean DEBUG_HIDE_SYNC_ICON = false;
	/**
	 * @description	Used to specifically handle Sherlock based Menu Item (Sync Icon) display.
	 */
	public static void setMenuSyncingVisible(Menu menu, boolean val){
		// While DEBUG_HIDE_SYNC_ICON is set the icon stays hidden, whatever val is.
		if(DEBUG_HIDE_SYNC_ICON)
			val = false;
		
		MenuItem syncing = menu.findItem(R.id.menu_sync_notification);
		// Menus without the sync item are left untouched.
		if(syncing != null)
			syncing.setVisible(val);
	}
	
	private static void setMenuSyncingVisible(android.view.Menu menu, boolean val){
		if(DEBUG_HIDE_SYNC_ICON)
			val = false;
		
		android.view.MenuItem syncing = menu.findItem(R.id.menu_sync_notification);
		if(syncing != null)
			syncing.setVisible(val);
	}
	
	public static void setMenuSyncingVisible(boolean val){
		// Updates only the native menu and leaves mDisplaySync unchanged, so a later
		// syncIconUpdate restores the stored state.
		if(MenuController.mMenuAbs != null)
			MenuController.setMenuSyncingVisible(MenuController.mMenuAbs, val);
	}
	
	/**
	 * @description	Used to provide menu display amendments to display filter system reset option
	 * @param menu Conventional Native Menu
	 */
	public static void setMenuResetVisible(android.view.Menu menu, boolean val){
		// Precondition: the menu must contain menu_reset_search_filters, since the item is used
		// without a null check.
		android.view.MenuItem reset = menu.findItem(R.id.menu_reset_search_filters);
		reset.setVisible(val);
	}
	
	public void syncIconDisplay(){
		if(mMenuAbs != null){
			mDisplaySync = true;
			setMenuSyncingVisible(mMenuAbs, mDisplaySync);
		}
			
		if(mMenu != null){
			mDisplaySync = true;
			setMenuSyncingVisible(mMenu, mDisplaySync);
		}
	}
	
	public void syncIconHide(){
		if(mMenuAbs != null){
			mDisplaySync = false;
			setMenuSyncingVisible(mMenuAbs, mDisplaySync);
		}
			
		if(mMenu != null){
			mDisplaySync = false;
			setMenuSyncingVisible(mMenu, mDisplaySync);
		}
	}
	
	/**
	 * Reapplies the stored state, for example after setMenu has supplied a newly created menu.
	 */
	public void syncIconUpdate(){
		if(mMenuAbs != null)
			setMenuSyncingVisible(mMenuAbs, mDisplaySync);
		
		if(mMenu != null)
			setMenuSyncingVisible(mMenu, mDisplaySync);
	}
	
	/**
	 * mMenuAbs holds the native menu and mMenu the Sherlock menu.
	 */
	private static android.view.Menu mMenuAbs;
	private static Menu mMenu;
	public void setMenu(android.view.Menu menu){
		mMenuAbs = menu;
	}
	
	public void setMenu(Menu menu){
		mMenu = menu;
	}

	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized MenuController getMenuSelector(){
		if(mRef == null)
			mRef = new MenuController();
		
		return mRef;
	}
	
	public boolean isSyncIconVisible(){
		return mDisplaySync;
	}
	
	/**
	 * Blocks copies so getMenuSelector stays the only source of an instance.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException{
		throw new CloneNotSupportedException();
	}
	
	/**
	 * Only the instance reference is cleared; the static menus and sync state survive into the
	 * next instance.
	 */
	public void finish(){
		if(mRef != null)
			mRef = null;
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
		finish();
	}
}
