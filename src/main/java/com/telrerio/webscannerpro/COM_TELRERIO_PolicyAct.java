/*
 * Inflates the policy layout in onCreate, then sets the window's fullscreen flag, which hides the
 * status bar while this screen is shown.
 */
package com.telrerio.webscannerpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Privacy policy screen: the policy text, which scrolls.
 */
public class COM_TELRERIO_PolicyAct extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_telrerio_act_policy);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

}
