package com.mivorio.dev316284.app303238;

import java.util.List;

/**
 * Orders a model's activities by its history.
 */
interface ActivitySorter {

	/**
	 * Sorts activities (of {@link ActivityResolveInfo}) in place by historicalRecords (of
	 * {@link HistoricalRecord}, oldest first), which must not be changed.
	 */
	void sort(List<ActivityResolveInfo> activities, List<HistoricalRecord> historicalRecords);
}
