package com.mivorio.dev316284.app303238;
import android.content.pm.ResolveInfo;
// PLACEHOLDER: to be written for real
final class ActivityResolveInfo {
	final ResolveInfo resolveInfo;
	float weight;
	ActivityResolveInfo(ChooserHistoryModel model, ResolveInfo resolveInfo) { this.resolveInfo = resolveInfo; }
}
