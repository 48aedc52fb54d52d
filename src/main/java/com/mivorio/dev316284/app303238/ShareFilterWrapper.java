package com.mivorio.dev316284.app303238;

import android.content.Intent;

/**
 * Reports a choice as handled only when the provider's filter is set and accepts it.
 */
final class ShareFilterWrapper implements OnChooseActivityListener {
    final ShareActionProvider provider;

    private ShareFilterWrapper(ShareActionProvider provider) {
        this.provider = provider;
    }

    ShareFilterWrapper(ShareActionProvider provider, byte b) {
        this(provider);
    }

    @Override
    public final boolean onChooseActivity(ChooserHistoryModel host, Intent intent) {
        return this.provider.actionFilter != null && this.provider.actionFilter.accept(intent);
    }
}
