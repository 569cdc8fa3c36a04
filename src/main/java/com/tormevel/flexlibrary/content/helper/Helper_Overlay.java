package com.tormevel.flexlibrary.content.helper;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.utilities.Provider_HelpOverlay;
import com.tormevel.flexlibrary.content.model.utilities.HelpOverlay;

/**
 * Help overlays already shown (SYS_overlay).
 */
public class Helper_Overlay {

	public static void Save(Context context, HelpOverlay overlay) {
		context.getContentResolver().insert(Provider_HelpOverlay.CONTENT_URI, overlay.toValues());
	}
}
