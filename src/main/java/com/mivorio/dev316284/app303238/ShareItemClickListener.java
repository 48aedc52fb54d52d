/*
 * Handles a share menu click by using the item id as the activity index in the provider's history
 * model and starting the returned intent. A null intent means the filter handled the choice, so
 * nothing starts; the click is consumed in every case.
 */
package com.mivorio.dev316284.app303238;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = ChooserHistoryModel.getInstance(this.provider.context, this.provider.historyFileName)
                .chooseActivity(menuItem.getItemId());
        if (intent != null) {
            this.provider.context.startActivity(intent);
        }
        return true;
    }
}
