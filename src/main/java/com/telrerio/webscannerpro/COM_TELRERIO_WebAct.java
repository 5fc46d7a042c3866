package com.telrerio.webscannerpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web scan screen. The page serves its QR code for linking only to desktop browsers, so the
 * WebView presents itself as one.
 */
public class COM_TELRERIO_WebAct extends Activity {
	WebView web;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_telrerio_act_web);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		web=(WebView) findViewById(R.id.web);
		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().setDomStorageEnabled(true);
		web.getSettings().setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36");
		// Keeps links inside the app instead of handing them to the browser.
		web.setWebViewClient(new WebViewClient());
		web.loadUrl("https://web.whatsapp.com/");
	}

}
