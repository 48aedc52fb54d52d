package com.mivorio.dev316284.app303238;

import android.content.ComponentName;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives each activity the summed weights of its history records, matched by component name, and
 * sorts the highest first. Activities of equal weight keep their order.
 */
final class DefaultActivitySorter implements ActivitySorter {

	DefaultActivitySorter(ChooserHistoryModel model) {
	}

	@Override
	public void sort(List<ActivityResolveInfo> activities, List<HistoricalRecord> historicalRecords) {
		Map<ComponentName, ActivityResolveInfo> activitiesByName = new HashMap<ComponentName, ActivityResolveInfo>();
		for (int i = 0; i < activities.size(); i++) {
			ActivityResolveInfo activity = activities.get(i);
			activity.weight = 0.0F;
			activitiesByName.put(new ComponentName(activity.resolveInfo.activityInfo.packageName,
			        activity.resolveInfo.activityInfo.name), activity);
		}
		for (int i = 0; i < historicalRecords.size(); i++) {
			HistoricalRecord record = historicalRecords.get(i);
			ActivityResolveInfo activity = activitiesByName.get(record.activity);
			if (activity != null) {
				activity.weight += record.weight;
			}
		}
		// Collections.sort is stable.
		Collections.sort(activities);
	}
}
