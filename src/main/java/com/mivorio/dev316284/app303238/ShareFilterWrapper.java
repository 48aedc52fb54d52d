/*
 * Adapts the provider's ActionFilter to the history model's selection listener. It reports the
 * choice as handled only when a filter is set and accepts the intent.
 */
package com.mivorio.dev316284.app303238;

import android.content.Intent;

final class ShareFilterWrapper implements OnChooseActivityListener {
    final ShareActionProvider provider;

    ShareFilterWrapper(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onChooseActivity(ChooserHistoryModel host, Intent intent) {
        return this.provider.actionFilter != null && this.provider.actionFilter.accept(intent);
    }
}
