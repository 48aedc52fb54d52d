package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * The viewer's share item: a sub-menu of the activities that take the share intent, those chosen
 * most in the history file first. Declared in the menu XML, so it keeps the (Context) constructor.
 */
public class ShareActionProvider extends ActionProvider {
	/** History file used unless another is set. */
	static final String DEFAULT_SHARE_HISTORY_FILE_NAME = "share_history.xml";
	final Context context;
	/** Name of the history file in the app's files folder. */
	String historyFileName = DEFAULT_SHARE_HISTORY_FILE_NAME;
	/** When set and accepting, a choice is left to it: nothing starts and nothing is recorded. */
	ActionFilter actionFilter;

	public ShareActionProvider(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * No view of its own: the item shows its title and opens the sub-menu.
	 */
	@Override
	public View onCreateActionView() {
		return null;
	}

	@Override
	public boolean hasSubMenu() {
		return true;
	}

	/**
	 * Lists the model's activities in its order; each item's id is the activity's index.
	 */
	@Override
	public void onPrepareSubMenu(SubMenu subMenu) {
		subMenu.clear();
		ChooserHistoryModel model = ChooserHistoryModel.getInstance(this.context, this.historyFileName);
		PackageManager packageManager = this.context.getPackageManager();
		for (int i = 0; i < model.getActivityCount(); i++) {
			ResolveInfo activity = model.getActivity(i);
			subMenu.add(0, i, i, activity.loadLabel(packageManager)).setIcon(activity.loadIcon(packageManager))
			        .setOnMenuItemClickListener(new ShareItemClickListener(this));
		}
	}

	/**
	 * Lists the activities that take this intent; the chosen one gets a copy of it.
	 */
	public void setShareIntent(Intent intent) {
		ChooserHistoryModel model = ChooserHistoryModel.getInstance(this.context, this.historyFileName);
		model.setSelectionPolicy(new ShareFilterWrapper(this));
		model.setIntent(intent);
	}
}
