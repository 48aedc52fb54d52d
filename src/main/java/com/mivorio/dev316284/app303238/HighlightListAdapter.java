package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter for the Dashboard list menu.
 *
 */
public final class HighlightListAdapter 
	extends DashboardListAdapter {
	
	/**
	 * Instantiates a new dashboard list adapter.
	 *
	 * @param context the context
	 */
	public HighlightListAdapter(final Context context) {
		super(context);
	}

	/**
	 * Gets the view.
	 *
	 * @param position {@inheritDoc}
	 * @param convertView {@inheritDoc}
	 * @param parent {@inheritDoc}
	 * @return {@inheritDoc}
	 */
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		// The background is set on every call, recycled views included, and overrides whatever the
		// parent adapter applied. A null view from the parent is returned as is.
		View returnView = super.getView(position, convertView, parent);
		if(returnView != null) {
			returnView.setBackgroundResource(R.drawable.dash_list_selector_holo_light);
		}
		return returnView;
	}
}
