package com.quatedor.devicealive.lib.widgets;

import android.view.View;
import android.view.ViewGroup;

import com.quatedor.devicealive.lib.DAContent;

/**
 * Base of the widgets that show a View: init() puts mView on the activity's screen once it is
 * set, destroy() takes it off.
 */
public class CMView extends DAContent {
	protected View mView;


	@Override
	protected void init() {
		// The parent check keeps a view that is already on screen from being added a second time.
		if (mView != null && mView.getParent() == null) {
			mActivity.addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}


	@Override
	public void destroy() {
		// The view is taken off the screen first, then the content is dropped from the script's
		// list.
		if (mView != null && mView.getParent() != null) ((ViewGroup) mView.getParent()).removeView(mView);
		super.destroy();
	}
}
