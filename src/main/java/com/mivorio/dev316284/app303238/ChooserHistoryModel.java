/*
 * Keeps one shared model per history file name, listing the activities that can handle a share
 * intent. The list is ordered by a sorter that reads weighted past choices. getInstance returns
 * the cached model and, on first lookup, queues a HistoryLoader on a single background thread.
 * setIntent asks the package manager for matching activities and sorts them. chooseActivity and
 * setDefaultActivity each append a history record, which trims the list to historySize, queues a
 * HistoryPersister and sorts again, notifying observers.
 */
package com.mivorio.dev316284.app303238;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class ChooserHistoryModel extends DataSetObservable {
	static final String TAG = ChooserHistoryModel.class.getSimpleName();
	final Object lock = new Object();
	private OnChooseActivityListener selectionPolicy;
	final Context context;
	private static final Object instanceLock = new Object();
	/**
	 * Keyed by the name as passed, before the constructor adds ".xml". So "share" and "share.xml"
	 * give two separate models that have the same historyFileName.
	 */
	private static final Map<String, ChooserHistoryModel> instances = new HashMap<String, ChooserHistoryModel>();
	private Intent intent;
	private final List<ActivityResolveInfo> activities = new ArrayList<ActivityResolveInfo>();
	final List<HistoricalRecord> historyRecords = new ArrayList<HistoricalRecord>();
	/**
	 * A single thread, so loads and saves for all models run one at a time in the order they were
	 * submitted.
	 */
	private static final Executor persistExecutor = Executors.newSingleThreadExecutor();
	private ActivitySorter sortingStrategy = new DefaultActivitySorter(this);
	private int historySize = 50;
	/**
	 * getInstance loads only while both needsInitialRead and needsPersist are true. Queuing a save
	 * clears needsPersist and sets needsInitialRead, so another load waits until needsPersist is
	 * set again.
	 */
	private boolean needsInitialRead = true;
	private boolean historicalDataRead = false;
	boolean needsPersist = true;
	final String historyFileName;
	final Handler handler = new Handler();

	public static ChooserHistoryModel getInstance(Context context, String historyFileName) {
		ChooserHistoryModel dataModel;
		synchronized (instanceLock) {
			dataModel = instances.get(historyFileName);
			if (dataModel == null) {
				dataModel = new ChooserHistoryModel(context, historyFileName);
				instances.put(historyFileName, dataModel);
			}
			synchronized (dataModel.lock) {
				if (dataModel.needsInitialRead && dataModel.needsPersist) {
					dataModel.needsInitialRead = false;
					dataModel.historicalDataRead = true;
					if (!TextUtils.isEmpty(dataModel.historyFileName)) {
						persistExecutor.execute(new HistoryLoader(dataModel));
					}
				}
			}
		}
		return dataModel;
	}

	private ChooserHistoryModel(Context context, String historyFileName) {
		this.context = context.getApplicationContext();
		// "history" becomes "history.xml"; a null or empty name is kept as it is.
		if (TextUtils.isEmpty(historyFileName) || historyFileName.endsWith(".xml")) {
			this.historyFileName = historyFileName;
		} else {
			this.historyFileName = historyFileName + ".xml";
		}
	}

	/**
	 * Appends under the lock, then trims, queues a save and sorts again. It throws
	 * IllegalStateException if getInstance never marked the model as read.
	 */
	private boolean addHistoricalRecord(HistoricalRecord historicalRecord) {
		boolean added;
		synchronized (this.lock) {
			added = this.historyRecords.add(historicalRecord);
			if (added) {
				this.needsPersist = true;
				trimHistory();
				synchronized (this.lock) {
					if (!this.historicalDataRead) {
						throw new IllegalStateException("No preceding call to #readHistoricalData");
					} else if (this.needsPersist) {
						this.needsPersist = false;
						this.needsInitialRead = true;
						if (!TextUtils.isEmpty(this.historyFileName)) {
							persistExecutor.execute(new HistoryPersister(this));
						}
					}
				}
				sortAndNotify();
			}
		}
		return added;
	}

	final void sortAndNotify() {
		synchronized (this.lock) {
			// With no sorter or no activities there is no sort and no change notification.
			if (this.sortingStrategy == null || this.activities.isEmpty()) {
				return;
			}
			// The sorter gets a read-only view of the history, so it can reorder activities but
			// cannot edit records.
			this.sortingStrategy.sort(this.activities, Collections.unmodifiableList(this.historyRecords));
			notifyChanged();
		}
	}

	final void trimHistory() {
		List<HistoricalRecord> hr = this.historyRecords;
		int oldSize = hr.size();
		// Remove all but the most recent items
		final int overLimit = oldSize - this.historySize;
		if (overLimit > 0) {
			this.needsPersist = true;
			for (int i = 0; i < overLimit; i++) {
				hr.remove(0);
			}
		}
	}

	public final int getActivityCount() {
		synchronized (this.lock) {
			return this.activities.size();
		}
	}

	/**
	 * Matches by reference rather than equals and returns -1 when the activity is absent. It reads
	 * the list without taking the lock.
	 */
	public final int getActivityIndex(ResolveInfo activity) {
		int i = this.activities.size();
		for (int j = 0; j < i; j++) {
			if (this.activities.get(j).resolveInfo == activity) {
				return j;
			}
		}
		return -1;
	}

	public final ResolveInfo getActivity(int index) {
		synchronized (this.lock) {
			return this.activities.get(index).resolveInfo;
		}
	}

	public final void setIntent(Intent newIntent) {
		synchronized (this.lock) {
			// Passing the same Intent object again does nothing: no new query and no notification.
			if (this.intent != newIntent) {
				this.intent = newIntent;
				this.activities.clear();
				if (this.intent != null) {
					List<ResolveInfo> resolveInfos = this.context.getPackageManager().queryIntentActivities(newIntent, 0);
					int i = resolveInfos.size();
					for (int counter = 0; counter < i; counter++) {
						this.activities.add(new ActivityResolveInfo(this, resolveInfos.get(counter)));
					}
					sortAndNotify();
				} else {
					// A null intent leaves the list empty and still notifies observers.
					notifyChanged();
				}
			}
		}
	}

	public final void setSelectionPolicy(OnChooseActivityListener selectionPolicy) {
		this.selectionPolicy = selectionPolicy;
	}

	/**
	 * Returns the intent aimed at the activity at index, or null when the selection policy reports
	 * it handled the choice. Only the unhandled path records the choice, with weight 1.0.
	 */
	public final Intent chooseActivity(int index) {
		ActivityResolveInfo activity = this.activities.get(index);

		ComponentName chosenName = new ComponentName(activity.resolveInfo.activityInfo.packageName,
		        activity.resolveInfo.activityInfo.name);

		Intent choiceIntent = new Intent(this.intent);
		choiceIntent.setComponent(chosenName);

		if (this.selectionPolicy != null) {
			// The policy receives a copy, so changes it makes do not reach the returned intent.
			Intent choice = new Intent(choiceIntent);
			boolean handled = this.selectionPolicy.onChooseActivity(this, choice);
			if (handled) {
				return null;
			}
		}

		addHistoricalRecord(new HistoricalRecord(chosenName, System.currentTimeMillis(), 1.0F));

		return choiceIntent;
	}

	public final ResolveInfo getDefaultActivity() {
		synchronized (this.lock) {
			if (!this.activities.isEmpty()) {
				return this.activities.get(0).resolveInfo;
			}
		}
		return null;
	}

	/**
	 * Records the chosen activity with a weight of 5 plus how far it trails the current first
	 * entry. For example, a first weight of 3 and a chosen weight of 1 give 5 + (3 - 1) = 7.
	 */
	public final void setDefaultActivity(int index) {
		float weight;
		ActivityResolveInfo chosenActivity = this.activities.get(index);
		ActivityResolveInfo defaultActivity = this.activities.get(0);
		if (defaultActivity != null) {
			weight = 5.0F + (defaultActivity.weight - chosenActivity.weight);
		} else {
			weight = 1.0F;
		}

		ComponentName defaultName = new ComponentName(chosenActivity.resolveInfo.activityInfo.packageName,
		        chosenActivity.resolveInfo.activityInfo.name);

		addHistoricalRecord(new HistoricalRecord(defaultName, System.currentTimeMillis(), weight));
	}
}
