package com.mivorio.dev316284.app303238;

import android.content.pm.ResolveInfo;

/**
 * An activity that takes the model's intent, with the weight its history gives it. Sorts by
 * weight, highest first.
 */
final class ActivityResolveInfo implements Comparable<ActivityResolveInfo> {
	final ResolveInfo resolveInfo;
	float weight;

	ActivityResolveInfo(ChooserHistoryModel model, ResolveInfo resolveInfo) {
		this.resolveInfo = resolveInfo;
	}

	@Override
	public int compareTo(ActivityResolveInfo another) {
		return Float.compare(another.weight, this.weight);
	}
}
