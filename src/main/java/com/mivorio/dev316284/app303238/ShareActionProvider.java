package com.mivorio.dev316284.app303238;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.actionbarsherlock.view.ActionProvider;
// PLACEHOLDER: to be written for real
public class ShareActionProvider extends ActionProvider {
	final Context c;
	String d = "share_history.xml";
	ActionFilter e_2;
	public ShareActionProvider(Context context) { super(context); c = context; }
	public View onCreateActionView() { return null; }
	public void setShareIntent(Intent intent) {}
}
